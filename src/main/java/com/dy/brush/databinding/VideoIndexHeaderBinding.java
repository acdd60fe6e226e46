/*
 * Binds the video_index_header layout, a LinearLayout root that must contain one
 * AutoHeightGridView, videoCategory. The inflate overloads build the tree and pass it to bind,
 * which checks for that view before calling the private constructor.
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
import com.dy.brush.widget.AutoHeightGridView;

public final class VideoIndexHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoHeightGridView videoCategory;

  private VideoIndexHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoHeightGridView videoCategory) {
    this.rootView = rootView;
    this.videoCategory = videoCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the LinearLayout root, not the parent, comes back for bind. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.video_index_header, parent, false);
    // A null parent with attachToParent true makes this throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoIndexHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingName;
    // Only one lookup runs, so a failure always reports "videoCategory".
    missingId: {
      missingName = "videoCategory";
      AutoHeightGridView videoCategory = rootView.findViewById(R.id.videoCategory);
      if (videoCategory == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated or passed view is not a
      // LinearLayout.
      return new VideoIndexHeaderBinding((LinearLayout) rootView, videoCategory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
