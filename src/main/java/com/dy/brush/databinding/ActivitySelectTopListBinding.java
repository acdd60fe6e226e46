/*
 * Wraps the activity_select_top_list layout, exposing its root and its one child,
 * llNotActiveTopic. Both inflate overloads go through bind. With only one required child, bind
 * skips the labelled-block pattern and throws directly when the lookup fails.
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

public final class ActivitySelectTopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotActiveTopic;

  private ActivitySelectTopListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotActiveTopic) {
    this.rootView = rootView;
    this.llNotActiveTopic = llNotActiveTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the returned view the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_select_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTopListBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException here without a message, before any cast.
    LinearLayout llNotActiveTopic = rootView.findViewById(R.id.ll_not_active_topic);
    if (llNotActiveTopic == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("llNotActiveTopic"));
    }

    return new ActivitySelectTopListBinding((LinearLayout) rootView, llNotActiveTopic);
  }
}
