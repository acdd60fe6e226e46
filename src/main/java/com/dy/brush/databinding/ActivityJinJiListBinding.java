/*
 * Binds the activity_jin_ji_list layout, which has no id'd child views, so the binding holds only
 * its LinearLayout root.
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

public final class ActivityJinJiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityJinJiListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJinJiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJinJiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation goes through bind so the null check and cast below also apply to freshly inflated
    // roots.
    View root = inflater.inflate(R.layout.activity_jin_ji_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJinJiListBinding bind(@NonNull View rootView) {
    // This is the only guard, since there are no child lookups to fail. Without it, a null root
    // would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityJinJiListBinding((LinearLayout) rootView);
  }
}
