/*
 * Binds the dynamic_attach_video_picture layout, which shares its IDs with the video attachment
 * layout but holds a plain ImageView where that one holds a player. An ArcLayout root contains an
 * ArcLayout container and the image. inflate feeds bind, and bind builds an instance only when
 * both children are present.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.ArcLayout;

public final class DynamicAttachVideoPictureBinding implements ViewBinding {
  @NonNull
  private final ArcLayout rootView;

  @NonNull
  public final ArcLayout attachVideoContainer;

  /**
   * Shares its ID with the JzvdStd field in DynamicAttachVideoBinding, but here the view is only
   * an ImageView.
   */
  @NonNull
  public final ImageView videoPlayerView;

  private DynamicAttachVideoPictureBinding(@NonNull ArcLayout rootView,
      @NonNull ArcLayout attachVideoContainer, @NonNull ImageView videoPlayerView) {
    this.rootView = rootView;
    this.attachVideoContainer = attachVideoContainer;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ArcLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAttachVideoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAttachVideoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attaching is left to the step below.
    View root = inflater.inflate(R.layout.dynamic_attach_video_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAttachVideoPictureBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "attachVideoContainer";
      ArcLayout attachVideoContainer = rootView.findViewById(R.id.attachVideoContainer);
      if (attachVideoContainer == null) {
        break missingId;
      }

      missingId = "videoPlayerView";
      // Assigning to ImageView succeeds for any ImageView subclass found under this ID. A view
      // that is not an ImageView throws ClassCastException instead of reaching the null check.
      ImageView videoPlayerView = rootView.findViewById(R.id.videoPlayerView);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new DynamicAttachVideoPictureBinding((ArcLayout) rootView, attachVideoContainer,
          videoPlayerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
