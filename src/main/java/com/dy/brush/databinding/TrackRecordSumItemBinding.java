/*
 * Holds typed references to the fifteen child views of the track_record_sum_item layout and to its
 * LinearLayout root, so callers read fields instead of repeating findViewById. Both inflate
 * overloads build the view tree and pass it to bind, and bind is the only code that calls the
 * private constructor. Callers can also call bind directly on a root that is already inflated.
 * Every field is final and set once, so each binding stays tied to the one view tree it was built
 * from.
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

public final class TrackRecordSumItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root after binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgSpeedTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView indicatorIv;

  @NonNull
  public final TextView recordCountTv;

  @NonNull
  public final TextView recordGoUploadTv;

  @NonNull
  public final LinearLayout recordUploadLl;

  @NonNull
  public final ImageView remarksEditIv;

  @NonNull
  public final LinearLayout remarksLl;

  @NonNull
  public final TextView remarksTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalCalorieTv;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView totalDistanceTv;

  @NonNull
  public final TextView totalTimeTv;

  /**
   * Private, so the only way in is through bind, which passes views it has already checked for
   * null.
   */
  private TrackRecordSumItemBinding(@NonNull LinearLayout rootView, @NonNull TextView avgSpeedTv,
      @NonNull TextView distanceTv, @NonNull TextView emptyTv, @NonNull ImageView indicatorIv,
      @NonNull TextView recordCountTv, @NonNull TextView recordGoUploadTv,
      @NonNull LinearLayout recordUploadLl, @NonNull ImageView remarksEditIv,
      @NonNull LinearLayout remarksLl, @NonNull TextView remarksTv, @NonNull TextView titleTv,
      @NonNull TextView totalCalorieTv, @NonNull TextView totalCountTv,
      @NonNull TextView totalDistanceTv, @NonNull TextView totalTimeTv) {
    this.rootView = rootView;
    this.avgSpeedTv = avgSpeedTv;
    this.distanceTv = distanceTv;
    this.emptyTv = emptyTv;
    this.indicatorIv = indicatorIv;
    this.recordCountTv = recordCountTv;
    this.recordGoUploadTv = recordGoUploadTv;
    this.recordUploadLl = recordUploadLl;
    this.remarksEditIv = remarksEditIv;
    this.remarksLl = remarksLl;
    this.remarksTv = remarksTv;
    this.titleTv = titleTv;
    this.totalCalorieTv = totalCalorieTv;
    this.totalCountTv = totalCountTv;
    this.totalDistanceTv = totalDistanceTv;
    this.totalTimeTv = totalTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackRecordSumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackRecordSumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attachToRoot false, so LayoutInflater uses it only to build layout
    // params of the right type. The call then returns the layout's own root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.track_record_sum_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackRecordSumItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingName;
    // Each step sets missingName before its lookup, so a break always carries the name of the view
    // that failed. Lookups run in field order and stop at the first null. For example, if the
    // layout lacks remarksTv, the first nine lookups succeed and the exception reads "Missing
    // required view with ID: remarksTv".
    missingId: {
      missingName = "avgSpeedTv";
      TextView avgSpeedTv = rootView.findViewById(R.id.avgSpeedTv);
      if (avgSpeedTv == null) {
        break missingId;
      }

      missingName = "distanceTv";
      TextView distanceTv = rootView.findViewById(R.id.distanceTv);
      if (distanceTv == null) {
        break missingId;
      }

      missingName = "emptyTv";
      TextView emptyTv = rootView.findViewById(R.id.emptyTv);
      if (emptyTv == null) {
        break missingId;
      }

      missingName = "indicatorIv";
      ImageView indicatorIv = rootView.findViewById(R.id.indicatorIv);
      if (indicatorIv == null) {
        break missingId;
      }

      missingName = "recordCountTv";
      TextView recordCountTv = rootView.findViewById(R.id.recordCountTv);
      if (recordCountTv == null) {
        break missingId;
      }

      missingName = "recordGoUploadTv";
      TextView recordGoUploadTv = rootView.findViewById(R.id.recordGoUploadTv);
      if (recordGoUploadTv == null) {
        break missingId;
      }

      missingName = "recordUploadLl";
      LinearLayout recordUploadLl = rootView.findViewById(R.id.recordUploadLl);
      if (recordUploadLl == null) {
        break missingId;
      }

      missingName = "remarksEditIv";
      ImageView remarksEditIv = rootView.findViewById(R.id.remarksEditIv);
      if (remarksEditIv == null) {
        break missingId;
      }

      missingName = "remarksLl";
      LinearLayout remarksLl = rootView.findViewById(R.id.remarksLl);
      if (remarksLl == null) {
        break missingId;
      }

      missingName = "remarksTv";
      TextView remarksTv = rootView.findViewById(R.id.remarksTv);
      if (remarksTv == null) {
        break missingId;
      }

      missingName = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      missingName = "totalCalorieTv";
      TextView totalCalorieTv = rootView.findViewById(R.id.totalCalorieTv);
      if (totalCalorieTv == null) {
        break missingId;
      }

      missingName = "totalCountTv";
      TextView totalCountTv = rootView.findViewById(R.id.totalCountTv);
      if (totalCountTv == null) {
        break missingId;
      }

      missingName = "totalDistanceTv";
      TextView totalDistanceTv = rootView.findViewById(R.id.totalDistanceTv);
      if (totalDistanceTv == null) {
        break missingId;
      }

      missingName = "totalTimeTv";
      TextView totalTimeTv = rootView.findViewById(R.id.totalTimeTv);
      if (totalTimeTv == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this throws ClassCastException, and it does so only
      // after all fifteen lookups have succeeded.
      return new TrackRecordSumItemBinding((LinearLayout) rootView, avgSpeedTv, distanceTv,
          emptyTv, indicatorIv, recordCountTv, recordGoUploadTv, recordUploadLl, remarksEditIv,
          remarksLl, remarksTv, titleTv, totalCalorieTv, totalCountTv, totalDistanceTv,
          totalTimeTv);
    }
    // Reached only through a break. The message holds the Java field name, not necessarily the
    // resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
