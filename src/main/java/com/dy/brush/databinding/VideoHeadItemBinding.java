/*
 * Binds the video_head_item layout, whose root is an ArcLayout holding an ImageView, headBg, and a
 * TextView, headTitle. The inflate overloads create the tree and call bind. bind requires both
 * children and then calls the private constructor.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.ArcLayout;

public final class VideoHeadItemBinding implements ViewBinding {
  @NonNull
  private final ArcLayout rootView;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final TextView headTitle;

  private VideoHeadItemBinding(@NonNull ArcLayout rootView, @NonNull ImageView headBg,
      @NonNull TextView headTitle) {
    this.rootView = rootView;
    this.headBg = headBg;
    this.headTitle = headTitle;
  }

  @Override
  @NonNull
  public ArcLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot false keeps the ArcLayout root as the
    // returned view.
    View root = inflater.inflate(R.layout.video_head_item, parent, false);
    // Calls addView on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHeadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingName;
    // headBg is checked before headTitle. If both are absent, the message names "headBg", because
    // the first null ends the block.
    missingId: {
      missingName = "headBg";
      ImageView headBg = rootView.findViewById(R.id.headBg);
      if (headBg == null) {
        break missingId;
      }

      missingName = "headTitle";
      TextView headTitle = rootView.findViewById(R.id.headTitle);
      if (headTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the inflated root is an ArcLayout.
      return new VideoHeadItemBinding((ArcLayout) rootView, headBg, headTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
