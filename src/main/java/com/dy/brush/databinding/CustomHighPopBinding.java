/*
 * Binds the custom_high_pop layout, a RelativeLayout root holding a LinearLayout named
 * contentGroup. The inflate overloads create the tree and pass it to bind, which finds
 * contentGroup by ID, throws naming it when it is absent, and casts the root to RelativeLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class CustomHighPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentGroup;

  private CustomHighPopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentGroup) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHighPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHighPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and the addView below attaches it when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_high_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHighPopBinding bind(@NonNull View rootView) {
    LinearLayout contentGroup = (LinearLayout) rootView.findViewById(R.id.contentGroup);
    if (contentGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("contentGroup"));
    }

    // The root cast runs only after the lookup succeeds, so a missing contentGroup is reported
    // before a wrong root type.
    return new CustomHighPopBinding((RelativeLayout) rootView, contentGroup);
  }
}
