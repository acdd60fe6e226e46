/*
 * Wraps the layout_video_select_view_item layout, exposing one ImageView under a LinearLayout
 * root. The inflate overloads inflate the layout and pass the root to bind, which requires the iv
 * child before it constructs the instance.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutVideoSelectViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  private LayoutVideoSelectViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSelectViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSelectViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attaching is always deferred. A true
    // attachToParent calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_video_select_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSelectViewItemBinding bind(@NonNull View rootView) {
    // With one child, a missing iv throws immediately with the message ending in iv, so no
    // labelled block is needed.
    int id = R.id.iv;
    ImageView iv = rootView.findViewById(id);
    if (iv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("iv"));
    }

    // The root must be a LinearLayout; a root of another type throws ClassCastException here after
    // iv has been found.
    return new LayoutVideoSelectViewItemBinding((LinearLayout) rootView, iv);
  }
}
