/*
 * Binds the video_player layout, a RelativeLayout root holding an ImageView, actionBarLeft, and a
 * JzvdStd player view, videoPlayerView. Both inflate overloads build the tree and pass it to bind.
 * bind requires both views before it calls the private constructor.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.dy.brush.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBarLeft;

  @NonNull
  public final JzvdStd videoPlayerView;

  private VideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionBarLeft,
      @NonNull JzvdStd videoPlayerView) {
    this.rootView = rootView;
    this.actionBarLeft = actionBarLeft;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately, so the returned
    // view is always the RelativeLayout root.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingName;
    // actionBarLeft is looked up first, then videoPlayerView, and the first null breaks out with
    // its field name.
    missingId: {
      missingName = "actionBarLeft";
      // The resource id is action_bar_left, but a missing view is reported as "actionBarLeft",
      // taken from missingName.
      ImageView actionBarLeft = rootView.findViewById(R.id.action_bar_left);
      if (actionBarLeft == null) {
        break missingId;
      }

      missingName = "videoPlayerView";
      // The assignment casts at runtime, so a view with this id of another class throws
      // ClassCastException.
      JzvdStd videoPlayerView = rootView.findViewById(R.id.videoPlayerView);
      if (videoPlayerView == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this throws ClassCastException after both lookups
      // succeed.
      return new VideoPlayerBinding((RelativeLayout) rootView, actionBarLeft, videoPlayerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
