/*
 * Wraps the activity_top_list layout, exposing only its LinearLayout root and no child views. Both
 * inflate overloads delegate to bind, which checks the root for null and casts it.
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

public final class ActivityTopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTopListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_top_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopListBinding bind(@NonNull View rootView) {
    // A cast of null would pass and leave getRoot returning null, so this check is the only guard
    // on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTopListBinding((LinearLayout) rootView);
  }
}
