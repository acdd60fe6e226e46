/*
 * Binds the video_category_item layout, a FrameLayout root holding three TextViews and an
 * ArcImageView. The inflate overloads produce the tree and pass it to bind. bind requires all four
 * views in turn and then builds the binding through the private constructor.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.dylib.weight.ArcImageView;

public final class VideoCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final ArcImageView coverPicture;

  @NonNull
  public final TextView lessonCount;

  @NonNull
  public final TextView title;

  private VideoCategoryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView collectCount,
      @NonNull ArcImageView coverPicture, @NonNull TextView lessonCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.collectCount = collectCount;
    this.coverPicture = coverPicture;
    this.lessonCount = lessonCount;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the layout params, and inflate returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.video_category_item, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingName;
    // Lookups run in field order: collectCount, coverPicture, lessonCount, title. The first null
    // breaks out with its name already in missingName. For example, a layout with no lessonCount
    // gives "Missing required view with ID: lessonCount".
    missingId: {
      missingName = "collectCount";
      TextView collectCount = rootView.findViewById(R.id.collectCount);
      if (collectCount == null) {
        break missingId;
      }

      missingName = "coverPicture";
      // The runtime cast in this assignment throws ClassCastException, not the missing-view
      // exception, if the view with this id is not an ArcImageView.
      ArcImageView coverPicture = rootView.findViewById(R.id.coverPicture);
      if (coverPicture == null) {
        break missingId;
      }

      missingName = "lessonCount";
      TextView lessonCount = rootView.findViewById(R.id.lessonCount);
      if (lessonCount == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this throws ClassCastException after the four lookups
      // succeed.
      return new VideoCategoryItemBinding((FrameLayout) rootView, collectCount, coverPicture,
          lessonCount, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
