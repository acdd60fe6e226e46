/*
 * Exposes the twelve views of the activity_video_cut layout as final fields set once by a private
 * constructor. These are a video view, a list, two image buttons, two labels, three linear
 * containers and two plain line views. Either inflate variant builds the tree from the layout and
 * passes its root to bind. bind resolves every view by ID in declaration order and constructs the
 * holder only when all twelve are found. A missing view stops the lookups at that point and raises
 * NullPointerException naming the field.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.FloatLayout;

public final class ActivityVideoCutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final FloatLayout layout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCutTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Typed as plain View, so any view class at view_bottom_line satisfies the binding without a
   * cast failure. The same holds for viewTopLine.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * viewCenterLine, viewLeft and viewRight must be LinearLayout instances. A different class at
   * those IDs makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout viewCenterLine;

  @NonNull
  public final LinearLayout viewLeft;

  @NonNull
  public final LinearLayout viewRight;

  @NonNull
  public final View viewTopLine;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private ActivityVideoCutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPlayButton, @NonNull FloatLayout layout, @NonNull RecyclerView rv,
      @NonNull TextView tvComplete, @NonNull TextView tvCutTime, @NonNull VideoView videoView,
      @NonNull View viewBottomLine, @NonNull LinearLayout viewCenterLine,
      @NonNull LinearLayout viewLeft, @NonNull LinearLayout viewRight, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPlayButton = ivPlayButton;
    this.layout = layout;
    this.rv = rv;
    this.tvComplete = tvComplete;
    this.tvCutTime = tvCutTime;
    this.videoView = videoView;
    this.viewBottomLine = viewBottomLine;
    this.viewCenterLine = viewCenterLine;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attachment happens separately, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each check breaks out at the first null. For example, if videoView is missing, six lookups
    // succeed, the message ends with "videoView", and the five line and side views after it are
    // never searched.
    missingId: {
      missingId = "ivClose";
      // The IDs are snake_case while missingId holds the camelCase field name, so a missing
      // iv_close is reported as "ivClose".
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivPlayButton";
      ImageView ivPlayButton = rootView.findViewById(R.id.iv_play_button);
      if (ivPlayButton == null) {
        break missingId;
      }

      missingId = "layout";
      FloatLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "tvComplete";
      TextView tvComplete = rootView.findViewById(R.id.tv_complete);
      if (tvComplete == null) {
        break missingId;
      }

      missingId = "tvCutTime";
      TextView tvCutTime = rootView.findViewById(R.id.tv_cut_time);
      if (tvCutTime == null) {
        break missingId;
      }

      missingId = "videoView";
      // ActivityVideoPreviewBinding looks up the same videoView and iv_play_button IDs. Each
      // binding searches only the tree under its own root, so the two never share view instances.
      VideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      missingId = "viewBottomLine";
      View viewBottomLine = rootView.findViewById(R.id.view_bottom_line);
      if (viewBottomLine == null) {
        break missingId;
      }

      missingId = "viewCenterLine";
      LinearLayout viewCenterLine = rootView.findViewById(R.id.view_center_line);
      if (viewCenterLine == null) {
        break missingId;
      }

      missingId = "viewLeft";
      LinearLayout viewLeft = rootView.findViewById(R.id.view_left);
      if (viewLeft == null) {
        break missingId;
      }

      missingId = "viewRight";
      LinearLayout viewRight = rootView.findViewById(R.id.view_right);
      if (viewRight == null) {
        break missingId;
      }

      missingId = "viewTopLine";
      View viewTopLine = rootView.findViewById(R.id.view_top_line);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twelve views are found, so a wrong root
      // type surfaces here.
      return new ActivityVideoCutBinding((FrameLayout) rootView, ivClose, ivPlayButton, layout, rv,
          tvComplete, tvCutTime, videoView, viewBottomLine, viewCenterLine, viewLeft, viewRight,
          viewTopLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
