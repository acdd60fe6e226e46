/*
 * Binds the track_record_title_item layout, whose RelativeLayout root must contain one TextView,
 * allRecordTv. The inflate overloads build the tree and hand it to bind, which checks for that
 * view before calling the private constructor.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class TrackRecordTitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allRecordTv;

  private TrackRecordTitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allRecordTv) {
    this.rootView = rootView;
    this.allRecordTv = allRecordTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackRecordTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackRecordTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. The parent only
    // supplies layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.track_record_title_item, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackRecordTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingName;
    missingId: {
      missingName = "allRecordTv";
      TextView allRecordTv = rootView.findViewById(R.id.allRecordTv);
      if (allRecordTv == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, this throws ClassCastException after the lookup
      // succeeds.
      return new TrackRecordTitleItemBinding((RelativeLayout) rootView, allRecordTv);
    }
    // With a single lookup, missingName here is always "allRecordTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
