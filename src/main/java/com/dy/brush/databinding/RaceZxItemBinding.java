/*
 * Binds the race_zx_item layout: under a LinearLayout root, four views (an ArcImageView, two
 * TextViews and a TimeFormatTextView) are looked up by id and kept as final fields. inflate builds
 * the layout and hands its top view to bind. bind returns a binding only when all four are found,
 * and otherwise throws with the first missing field name.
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
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.ArcImageView;

public final class RaceZxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcImageView raceZxCover;

  @NonNull
  public final TextView raceZxReadCount;

  @NonNull
  public final TimeFormatTextView raceZxTime;

  @NonNull
  public final TextView raceZxTitle;

  private RaceZxItemBinding(@NonNull LinearLayout rootView, @NonNull ArcImageView raceZxCover,
      @NonNull TextView raceZxReadCount, @NonNull TimeFormatTextView raceZxTime,
      @NonNull TextView raceZxTitle) {
    this.rootView = rootView;
    this.raceZxCover = raceZxCover;
    this.raceZxReadCount = raceZxReadCount;
    this.raceZxTime = raceZxTime;
    this.raceZxTitle = raceZxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceZxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceZxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call, so root is the layout's own top view; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.race_zx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast on assignment to the declared type, so a raceZxCover id on a view that is
   * not an ArcImageView throws ClassCastException before its null check runs.
   */
  @NonNull
  public static RaceZxItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String missingId;
    // Order decides the report: with raceZxTime and raceZxTitle both absent, the message names
    // raceZxTime.
    missingId: {
      missingId = "raceZxCover";
      ArcImageView raceZxCover = rootView.findViewById(R.id.raceZxCover);
      if (raceZxCover == null) {
        break missingId;
      }

      missingId = "raceZxReadCount";
      TextView raceZxReadCount = rootView.findViewById(R.id.raceZxReadCount);
      if (raceZxReadCount == null) {
        break missingId;
      }

      missingId = "raceZxTime";
      TimeFormatTextView raceZxTime = rootView.findViewById(R.id.raceZxTime);
      if (raceZxTime == null) {
        break missingId;
      }

      missingId = "raceZxTitle";
      TextView raceZxTitle = rootView.findViewById(R.id.raceZxTitle);
      if (raceZxTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even after all four ids were found.
      return new RaceZxItemBinding((LinearLayout) rootView, raceZxCover, raceZxReadCount,
          raceZxTime, raceZxTitle);
    }
    // Reached only via a break, for example giving "Missing required view with ID:
    // raceZxReadCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
