/*
 * Binds the video_student_item layout, a LinearLayout root holding a TextView and an included
 * layout. The included layout is exposed as a nested DynamicAttachVideoPictureBinding rather than
 * as a plain view. The inflate overloads create the tree and call bind. bind finds the include's
 * root, binds it, and then looks up the title.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class VideoStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a whole binding for the included layout, so its children are reached through this field,
   * not through separate fields here.
   */
  @NonNull
  public final DynamicAttachVideoPictureBinding videoPlayer;

  @NonNull
  public final TextView videoTitle;

  private VideoStudentItemBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicAttachVideoPictureBinding videoPlayer, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root returns for bind. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.video_student_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStudentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingName;
    missingId: {
      missingName = "videoPlayer";
      // Looked up as a plain View because the id marks the include's root, which is handed to the
      // nested binding below.
      View videoPlayer = rootView.findViewById(R.id.videoPlayer);
      if (videoPlayer == null) {
        break missingId;
      }
      // Runs before videoTitle is looked up, so any exception thrown inside the nested bind
      // surfaces first.
      DynamicAttachVideoPictureBinding binding_videoPlayer = DynamicAttachVideoPictureBinding.bind(videoPlayer);

      missingName = "videoTitle";
      TextView videoTitle = rootView.findViewById(R.id.videoTitle);
      if (videoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VideoStudentItemBinding((LinearLayout) rootView, binding_videoPlayer, videoTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
