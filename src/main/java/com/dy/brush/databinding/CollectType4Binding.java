/*
 * Gives a typed handle to the collect_type4 layout, which binds only its LinearLayout root and no
 * child views. The single-argument inflate uses no parent and no attaching, and both routes end in
 * bind, which null-checks and casts the root.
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

public final class CollectType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CollectType4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.collect_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectType4Binding bind(@NonNull View rootView) {
    // Throws with the message rootView, because the annotation alone does not stop null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CollectType4Binding((LinearLayout) rootView);
  }
}
