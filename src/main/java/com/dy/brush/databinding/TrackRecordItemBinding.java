/*
 * Inflates or wraps the track_record_item layout, a LinearLayout root exposing five TextViews and
 * one ImageView as final fields. The inflate overloads hand the root to bind. bind checks six IDs
 * in declaration order and throws a NullPointerException naming the first one missing. It shares
 * the time_tv ID with TrackRecordEmptyItemBinding, but each lookup is confined to the root passed
 * in.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class TrackRecordItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calorieBlackTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView durationBlackTv;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView trackIv;

  /**
   * Private, so bind is the only source of instances, and bind rejects each null lookup before
   * reaching it.
   */
  private TrackRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calorieBlackTv, @NonNull TextView distanceTv,
      @NonNull TextView durationBlackTv, @NonNull TextView speedTv, @NonNull TextView timeTv,
      @NonNull ImageView trackIv) {
    this.rootView = rootView;
    this.calorieBlackTv = calorieBlackTv;
    this.distanceTv = distanceTv;
    this.durationBlackTv = durationBlackTv;
    this.speedTv = speedTv;
    this.timeTv = timeTv;
    this.trackIv = trackIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, when non-null, only supplies layout
    // parameters, and attaching by hand below requires it to be non-null.
    View root = inflater.inflate(R.layout.track_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackRecordItemBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup, so a break leaves the first absent view's name. For
    // example, with the first four IDs present and time_tv absent, the message reads "Missing
    // required view with ID: timeTv" and track_iv is never searched.
    missingId: {
      missingId = "calorieBlackTv";
      TextView calorieBlackTv = rootView.findViewById(R.id.calorie_black_tv);
      if (calorieBlackTv == null) {
        break missingId;
      }

      missingId = "distanceTv";
      TextView distanceTv = rootView.findViewById(R.id.distance_tv);
      if (distanceTv == null) {
        break missingId;
      }

      missingId = "durationBlackTv";
      TextView durationBlackTv = rootView.findViewById(R.id.duration_black_tv);
      if (durationBlackTv == null) {
        break missingId;
      }

      missingId = "speedTv";
      TextView speedTv = rootView.findViewById(R.id.speed_tv);
      if (speedTv == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "trackIv";
      ImageView trackIv = rootView.findViewById(R.id.track_iv);
      if (trackIv == null) {
        break missingId;
      }

      return new TrackRecordItemBinding((LinearLayout) rootView, calorieBlackTv, distanceTv,
          durationBlackTv, speedTv, timeTv, trackIv);
    }
    // The reported name is the field name, e.g. durationBlackTv rather than duration_black_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
