/*
 * Gives typed access to the layout_video_preview_view layout: a FrameLayout container, a
 * RecyclerView and a plain View, all under a LinearLayout root. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up the three children by ID in that order and
 * builds the instance only when all exist, so every field is non-null afterwards.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutVideoPreviewViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View viewLine;

  private LayoutVideoPreviewViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView rv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rv = rv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that parent only supplies layout params. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_video_preview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPreviewViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // The underscored IDs fl_container and view_line are recorded under the field names
      // flContainer and viewLine, so missing-view messages show those names.
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        missingId = "flContainer";
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        missingId = "rv";
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view under this ID is accepted; only a null result leads to
      // the break.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        missingId = "viewLine";
        break missingId;
      }

      return new LayoutVideoPreviewViewBinding((LinearLayout) rootView, flContainer, rv, viewLine);
    }
    // Reached only by a break. For example, a root with fl_container and rv but no view_line gives
    // a message ending in viewLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
