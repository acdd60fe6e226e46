/*
 * Wraps the activity_track_detail layout and exposes only its ConstraintLayout root. The inflate
 * overloads produce the tree and optionally attach it, then bind checks the root for null and
 * casts it before construction.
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

public final class ActivityTrackDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTrackDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root even when a parent is given;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_track_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackDetailBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without it a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTrackDetailBinding((ConstraintLayout) rootView);
  }
}
