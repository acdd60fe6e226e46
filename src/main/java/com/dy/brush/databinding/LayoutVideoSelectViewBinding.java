/*
 * Wraps the layout_video_select_view layout, exposing one RecyclerView under a LinearLayout root.
 * The inflate overloads inflate the layout and hand the root to bind, which requires the rv child
 * before constructing.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutVideoSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private LayoutVideoSelectViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout params. A
    // true attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_video_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSelectViewBinding bind(@NonNull View rootView) {
    // With one child, a missing rv throws directly with the message ending in rv, and no labelled
    // block is needed.
    int id = R.id.rv;
    RecyclerView rv = rootView.findViewById(id);
    if (rv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rv"));
    }

    // The root must be a LinearLayout; otherwise the cast throws ClassCastException even though rv
    // was found.
    return new LayoutVideoSelectViewBinding((LinearLayout) rootView, rv);
  }
}
