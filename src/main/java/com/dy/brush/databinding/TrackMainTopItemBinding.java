/*
 * Inflates or wraps the track_main_top_item layout, whose root is a LinearLayout, and exposes five
 * TextViews from it as final fields. The inflate overloads delegate to bind. bind looks the views
 * up in a fixed order and throws a NullPointerException naming the first one that is absent, so an
 * instance is never built with a missing view.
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

public final class TrackMainTopItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a root of another type
   * throws ClassCastException before any lookup result is used.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalCalorieTv;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView totalDaysTv;

  @NonNull
  public final TextView totalDistanceTv;

  @NonNull
  public final TextView trackMainDeviceTv;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a non-null value for
   * every view field.
   */
  private TrackMainTopItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalCalorieTv, @NonNull TextView totalCountTv,
      @NonNull TextView totalDaysTv, @NonNull TextView totalDistanceTv,
      @NonNull TextView trackMainDeviceTv) {
    this.rootView = rootView;
    this.totalCalorieTv = totalCalorieTv;
    this.totalCountTv = totalCountTv;
    this.totalDaysTv = totalDaysTv;
    this.totalDistanceTv = totalDistanceTv;
    this.trackMainDeviceTv = trackMainDeviceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation: null parent and no attaching, so this overload cannot reach
   * the addView call.
   */
  @NonNull
  public static TrackMainTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackMainTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens in the next
    // step, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.track_main_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackMainTopItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order below, and only the first absent ID is reported even if several are
    // missing. For example, with total_days_tv and total_distance_tv both absent, the message
    // names totalDaysTv.
    missingId: {
      missingId = "totalCalorieTv";
      TextView totalCalorieTv = rootView.findViewById(R.id.total_calorie_tv);
      if (totalCalorieTv == null) {
        break missingId;
      }

      missingId = "totalCountTv";
      TextView totalCountTv = rootView.findViewById(R.id.total_count_tv);
      if (totalCountTv == null) {
        break missingId;
      }

      missingId = "totalDaysTv";
      TextView totalDaysTv = rootView.findViewById(R.id.total_days_tv);
      if (totalDaysTv == null) {
        break missingId;
      }

      missingId = "totalDistanceTv";
      TextView totalDistanceTv = rootView.findViewById(R.id.total_distance_tv);
      if (totalDistanceTv == null) {
        break missingId;
      }

      missingId = "trackMainDeviceTv";
      TextView trackMainDeviceTv = rootView.findViewById(R.id.track_main_device_tv);
      if (trackMainDeviceTv == null) {
        break missingId;
      }

      return new TrackMainTopItemBinding((LinearLayout) rootView, totalCalorieTv, totalCountTv,
          totalDaysTv, totalDistanceTv, trackMainDeviceTv);
    }
    // The message carries the field name rather than the resource name, e.g. "totalCountTv"
    // instead of total_count_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
