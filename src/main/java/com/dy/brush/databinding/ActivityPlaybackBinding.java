/*
 * Binds the progressBar and video SurfaceView of the activity_playback layout under a
 * RelativeLayout root. inflate creates the tree and delegates to bind, which looks the two views
 * up in order and throws a NullPointerException naming the first one missing, so a returned
 * binding always has both fields set.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SurfaceView video;

  private ActivityPlaybackBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SurfaceView video) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // progressBar is checked before video, so if both are absent the message reports progressBar.
    missingId: {
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "video";
      SurfaceView video = rootView.findViewById(R.id.video);
      if (video == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new ActivityPlaybackBinding((RelativeLayout) rootView, progressBar, video);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
