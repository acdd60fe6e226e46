/*
 * Wraps the activity_track_path_share layout, exposing only its ConstraintLayout root and no
 * children. Every path into an instance runs through bind, which throws on a null root and casts
 * it to ConstraintLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityTrackPathShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTrackPathShareBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackPathShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackPathShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_track_path_share, parent, false);
    if (attachToParent) {
      // Valid only when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackPathShareBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what guarantees a non-null root; the message
    // is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException.
    return new ActivityTrackPathShareBinding((ConstraintLayout) rootView);
  }
}
