/*
 * Exposes only the LinearLayout root of the fragment_zuzhi layout, and no child view has a field.
 * Both inflate overloads end in bind, which rejects null and casts the root.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class FragmentZuzhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentZuzhiBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZuzhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZuzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, if requested, happens through addView on
    // the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zuzhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZuzhiBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before it can reach the cast or be
    // stored for getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentZuzhiBinding((LinearLayout) rootView);
  }
}
