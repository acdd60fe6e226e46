/*
 * Wraps the ConstraintLayout root of the fragment_my_fankui layout, with no child view fields.
 * Both inflate overloads create the tree and pass it to bind, which only checks and casts the
 * root.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class FragmentMyFankuiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMyFankuiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFankuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFankuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_fankui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, the root is checked directly: null throws NullPointerException
   * with the message "rootView" before the cast, and a root that is not a ConstraintLayout throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMyFankuiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMyFankuiBinding((ConstraintLayout) rootView);
  }
}
