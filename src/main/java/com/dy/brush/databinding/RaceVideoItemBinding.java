/*
 * Binds the race_video_item layout: under a LinearLayout root, two TextViews and a RecyclerView
 * are found by id and kept as final fields. inflate builds the layout and passes its top view to
 * bind, which throws if any of the three is absent, so a returned binding has no null field.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class RaceVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView videoRecyclerView;

  private RaceVideoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull TextView name, @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.more = more;
    this.name = name;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so root is the layout's own top view, which bind needs. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.race_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any LinearLayout whose subtree has views with ids more, name and video_recycler_view.
   */
  @NonNull
  public static RaceVideoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String missingId;
    // Checks run in field order: with both name and video_recycler_view absent, the message names
    // name.
    missingId: {
      missingId = "more";
      TextView more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "videoRecyclerView";
      RecyclerView videoRecyclerView = rootView.findViewById(R.id.video_recycler_view);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when all
      // three ids are found.
      return new RaceVideoItemBinding((LinearLayout) rootView, more, name, videoRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
