/*
 * Wraps the dynamic_attach_video layout: an ArcLayout root, an inner ArcLayout container and a
 * JzvdStd player view. inflate hands the tree to bind, which resolves both children and throws on
 * the first missing one. The binding therefore only exists with both fields set.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.dy.brush.R;
import com.dy.brush.widget.ArcLayout;

public final class DynamicAttachVideoBinding implements ViewBinding {
  @NonNull
  private final ArcLayout rootView;

  @NonNull
  public final ArcLayout attachVideoContainer;

  @NonNull
  public final JzvdStd videoPlayerView;

  private DynamicAttachVideoBinding(@NonNull ArcLayout rootView,
      @NonNull ArcLayout attachVideoContainer, @NonNull JzvdStd videoPlayerView) {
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
  public static DynamicAttachVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAttachVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_attach_video, parent, false);
    // addView runs only when attachToParent is true, and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAttachVideoBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "attachVideoContainer";
      ArcLayout attachVideoContainer = rootView.findViewById(R.id.attachVideoContainer);
      if (attachVideoContainer == null) {
        break missingId;
      }

      missingId = "videoPlayerView";
      // DynamicAttachVideoPictureBinding reads the same R.id.videoPlayerView as an ImageView, but
      // here it must be a JzvdStd. A view of another type throws ClassCastException at this
      // assignment rather than being reported as missing.
      JzvdStd videoPlayerView = rootView.findViewById(R.id.videoPlayerView);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The root must itself be an ArcLayout for this cast to succeed.
      return new DynamicAttachVideoBinding((ArcLayout) rootView, attachVideoContainer,
          videoPlayerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
