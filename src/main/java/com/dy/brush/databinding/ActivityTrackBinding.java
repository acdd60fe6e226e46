/*
 * Wraps the activity_track layout, exposing just its ConstraintLayout root. inflate builds the
 * tree, optionally adds it to a parent, and passes it to bind, which rejects null and casts the
 * root.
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

public final class ActivityTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTrackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a ConstraintLayout throws ClassCastException.
    return new ActivityTrackBinding((ConstraintLayout) rootView);
  }
}
