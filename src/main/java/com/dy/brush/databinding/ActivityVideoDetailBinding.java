/*
 * Binds the activity_video_detail layout, holding a RelativeLayout videoPlayerContainer and a
 * JzvdStd videoPlayerView under a LinearLayout root. inflate delegates to bind, which resolves
 * videoPlayerContainer first and videoPlayerView second. It constructs the binding only when both
 * views exist and otherwise throws, naming the first view that is missing.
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

import cn.jzvd.JzvdStd;

import com.dy.brush.R;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout videoPlayerContainer;

  @NonNull
  public final JzvdStd videoPlayerView;

  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout videoPlayerContainer, @NonNull JzvdStd videoPlayerView) {
    this.rootView = rootView;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters; the root is added by hand only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing
    String missingId;
    // A null lookup breaks straight to the throw, so a missing videoPlayerContainer is reported
    // without videoPlayerView ever being searched.
    missingId: {
      missingId = "videoPlayerContainer";
      RelativeLayout videoPlayerContainer = rootView.findViewById(R.id.videoPlayerContainer);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      missingId = "videoPlayerView";
      // findViewById takes its type from the assignment, so a view with this id that is not a
      // JzvdStd throws ClassCastException here rather than being reported missing.
      JzvdStd videoPlayerView = rootView.findViewById(R.id.videoPlayerView);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityVideoDetailBinding((LinearLayout) rootView, videoPlayerContainer,
          videoPlayerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
