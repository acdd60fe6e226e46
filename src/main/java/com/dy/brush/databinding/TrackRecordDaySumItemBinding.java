/*
 * Inflates or wraps the track_record_day_sum_item layout, a LinearLayout root with three required
 * TextViews exposed as calorieGrayTv, dateTv and durationGrayTv. The inflate overloads delegate to
 * bind. bind looks up the three IDs in that order and throws a NullPointerException naming the
 * first absent one, so a built binding never holds a null view.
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

public final class TrackRecordDaySumItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calorieGrayTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView durationGrayTv;

  private TrackRecordDaySumItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calorieGrayTv, @NonNull TextView dateTv,
      @NonNull TextView durationGrayTv) {
    this.rootView = rootView;
    this.calorieGrayTv = calorieGrayTv;
    this.dateTv = dateTv;
    this.durationGrayTv = durationGrayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackRecordDaySumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackRecordDaySumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while a non-null parent supplies layout parameters;
    // attaching is done by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.track_record_day_sum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackRecordDaySumItemBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the lookup in progress, so a break leaves the first view not found. For
    // example, with calorie_gray_tv present and date_tv absent, the message ends in "dateTv" and
    // duration_gray_tv is never searched.
    missingId: {
      missingId = "calorieGrayTv";
      TextView calorieGrayTv = rootView.findViewById(R.id.calorie_gray_tv);
      if (calorieGrayTv == null) {
        break missingId;
      }

      missingId = "dateTv";
      TextView dateTv = rootView.findViewById(R.id.date_tv);
      if (dateTv == null) {
        break missingId;
      }

      missingId = "durationGrayTv";
      TextView durationGrayTv = rootView.findViewById(R.id.duration_gray_tv);
      if (durationGrayTv == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new TrackRecordDaySumItemBinding((LinearLayout) rootView, calorieGrayTv, dateTv,
          durationGrayTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
