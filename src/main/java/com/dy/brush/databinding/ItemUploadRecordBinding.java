/*
 * Wraps the inflated item_upload_record layout and keeps direct references to its eight child
 * views, so callers need no repeated findViewById calls. Both inflate overloads go through the
 * layout inflater and then into bind. bind resolves every child by ID and throws on the first one
 * it cannot find; only after all are found does it run the private constructor. All view fields
 * are final and set once, so an instance always points at the same views.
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

public final class ItemUploadRecordBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calorieBlackTv;

  @NonNull
  public final TextView dateTv;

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

  @NonNull
  public final TextView uploadTv;

  /**
   * Only stores references; bind is the sole caller and has already done every lookup and null
   * check.
   */
  private ItemUploadRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView calorieBlackTv,
      @NonNull TextView dateTv, @NonNull TextView distanceTv, @NonNull TextView durationBlackTv,
      @NonNull TextView speedTv, @NonNull TextView timeTv, @NonNull ImageView trackIv,
      @NonNull TextView uploadTv) {
    this.rootView = rootView;
    this.calorieBlackTv = calorieBlackTv;
    this.dateTv = dateTv;
    this.distanceTv = distanceTv;
    this.durationBlackTv = durationBlackTv;
    this.speedTv = speedTv;
    this.timeTv = timeTv;
    this.trackIv = trackIv;
    this.uploadTv = uploadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes get no parent-derived LayoutParams until
   * the caller adds the view to a container.
   */
  @NonNull
  public static ItemUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; parent is still passed so matching LayoutParams can be built.
    View root = inflater.inflate(R.layout.item_upload_record, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // A break out of this labeled block skips the return and lands on the throw, carrying the name
    // assigned last: if calorie_black_tv is found but date_tv is not, missingId is "dateTv" at the
    // break.
    missingId: {
      id = R.id.calorie_black_tv;
      missingId = "calorieBlackTv";
      TextView calorieBlackTv = rootView.findViewById(id);
      if (calorieBlackTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      missingId = "dateTv";
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      missingId = "distanceTv";
      TextView distanceTv = rootView.findViewById(id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.duration_black_tv;
      missingId = "durationBlackTv";
      TextView durationBlackTv = rootView.findViewById(id);
      if (durationBlackTv == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      missingId = "speedTv";
      TextView speedTv = rootView.findViewById(id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.track_iv;
      missingId = "trackIv";
      ImageView trackIv = rootView.findViewById(id);
      if (trackIv == null) {
        break missingId;
      }

      id = R.id.upload_tv;
      missingId = "uploadTv";
      TextView uploadTv = rootView.findViewById(id);
      if (uploadTv == null) {
        break missingId;
      }

      // Every child is known non-null here; the cast throws ClassCastException if the given root
      // is not a LinearLayout.
      return new ItemUploadRecordBinding((LinearLayout) rootView, calorieBlackTv, dateTv,
          distanceTv, durationBlackTv, speedTv, timeTv, trackIv, uploadTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
