/*
 * Gives typed access to the activity_video_preview layout: a video view, a play button, a bottom
 * bar with cover and cut containers, and a toolbar view. inflate builds the tree and forwards its
 * root to bind. bind resolves the six views in declaration order and returns the holder only if
 * every one exists. Otherwise bind throws NullPointerException naming the first absent field, and
 * no partially filled object is ever returned.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCoverContainer;

  @NonNull
  public final LinearLayout llCutContainer;

  /**
   * Declared as plain View, so whatever class sits at tool_bar is accepted. Callers that need a
   * specific toolbar type must cast it themselves.
   */
  @NonNull
  public final View toolBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so only bind can create an instance, and it does so only after all six lookups have
   * succeeded.
   */
  private ActivityVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayButton, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCoverContainer, @NonNull LinearLayout llCutContainer,
      @NonNull View toolBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivPlayButton = ivPlayButton;
    this.llBottom = llBottom;
    this.llCoverContainer = llCoverContainer;
    this.llCutContainer = llCutContainer;
    this.toolBar = toolBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is added explicitly below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups go ivPlayButton, llBottom, llCoverContainer, llCutContainer, toolBar, videoView. If
    // ll_cut_container is absent, the message ends with "llCutContainer" and the last two are not
    // searched.
    missingId: {
      missingId = "ivPlayButton";
      ImageView ivPlayButton = rootView.findViewById(R.id.iv_play_button);
      if (ivPlayButton == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "llCoverContainer";
      LinearLayout llCoverContainer = rootView.findViewById(R.id.ll_cover_container);
      if (llCoverContainer == null) {
        break missingId;
      }

      missingId = "llCutContainer";
      LinearLayout llCutContainer = rootView.findViewById(R.id.ll_cut_container);
      if (llCutContainer == null) {
        break missingId;
      }

      missingId = "toolBar";
      // The camelCase field name, not the tool_bar ID, is what appears in the exception message.
      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      missingId = "videoView";
      VideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type fails here with
      // ClassCastException.
      return new ActivityVideoPreviewBinding((ConstraintLayout) rootView, ivPlayButton, llBottom,
          llCoverContainer, llCutContainer, toolBar, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
