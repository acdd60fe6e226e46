/*
 * Wraps the layout_video_cut_view_item layout, exposing one ImageView under a LinearLayout root.
 * The inflate overloads inflate the layout and pass the root to bind, which requires the iv child
 * to be present before constructing.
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

public final class LayoutVideoCutViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  private LayoutVideoCutViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCutViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCutViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with parent gives the root layout params without attaching. A true
    // attachToParent calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_video_cut_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCutViewItemBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block. A missing iv throws at once with the message
    // ending in iv.
    int id = R.id.iv;
    ImageView iv = rootView.findViewById(id);
    if (iv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("iv"));
    }

    // The root must be a LinearLayout; otherwise the cast throws ClassCastException even though iv
    // was found.
    return new LayoutVideoCutViewItemBinding((LinearLayout) rootView, iv);
  }
}
