/*
 * Wraps the checkin_progress_group layout, a LinearLayout root, in an object holding twenty-two
 * children. These are seven background ImageViews, seven day TextViews and seven label TextViews,
 * each numbered 1 to 7, plus one ProgressBar. Both inflate overloads end in bind, which resolves
 * every child under the root in a fixed order. It throws on the first child that is missing, so a
 * returned binding has all twenty-two fields set.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class CheckinProgressGroupBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of seven ImageViews, tsCheckInBg1 to tsCheckInBg7, each found under its own R.id of the
   * same name.
   */
  @NonNull
  public final ImageView tsCheckInBg1;

  @NonNull
  public final ImageView tsCheckInBg2;

  @NonNull
  public final ImageView tsCheckInBg3;

  @NonNull
  public final ImageView tsCheckInBg4;

  @NonNull
  public final ImageView tsCheckInBg5;

  @NonNull
  public final ImageView tsCheckInBg6;

  @NonNull
  public final ImageView tsCheckInBg7;

  /**
   * tsCheckInDay1 to tsCheckInDay7 are seven separate TextView fields, not an array, so code that
   * walks all seven must name each one.
   */
  @NonNull
  public final TextView tsCheckInDay1;

  @NonNull
  public final TextView tsCheckInDay2;

  @NonNull
  public final TextView tsCheckInDay3;

  @NonNull
  public final TextView tsCheckInDay4;

  @NonNull
  public final TextView tsCheckInDay5;

  @NonNull
  public final TextView tsCheckInDay6;

  @NonNull
  public final TextView tsCheckInDay7;

  /**
   * Likewise tsCheckInLabel1 to tsCheckInLabel7 are seven separate fields, each bound to its own
   * ID.
   */
  @NonNull
  public final TextView tsCheckInLabel1;

  @NonNull
  public final TextView tsCheckInLabel2;

  @NonNull
  public final TextView tsCheckInLabel3;

  @NonNull
  public final TextView tsCheckInLabel4;

  @NonNull
  public final TextView tsCheckInLabel5;

  @NonNull
  public final TextView tsCheckInLabel6;

  @NonNull
  public final TextView tsCheckInLabel7;

  /**
   * The single ProgressBar, which bind looks up last.
   */
  @NonNull
  public final ProgressBar tsProgress;

  /**
   * Private and called only from bind after all twenty-two lookups succeed; the arguments come in
   * the order Bg 1–7, Day 1–7, Label 1–7, then the progress bar.
   */
  private CheckinProgressGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tsCheckInBg1, @NonNull ImageView tsCheckInBg2,
      @NonNull ImageView tsCheckInBg3, @NonNull ImageView tsCheckInBg4,
      @NonNull ImageView tsCheckInBg5, @NonNull ImageView tsCheckInBg6,
      @NonNull ImageView tsCheckInBg7, @NonNull TextView tsCheckInDay1,
      @NonNull TextView tsCheckInDay2, @NonNull TextView tsCheckInDay3,
      @NonNull TextView tsCheckInDay4, @NonNull TextView tsCheckInDay5,
      @NonNull TextView tsCheckInDay6, @NonNull TextView tsCheckInDay7,
      @NonNull TextView tsCheckInLabel1, @NonNull TextView tsCheckInLabel2,
      @NonNull TextView tsCheckInLabel3, @NonNull TextView tsCheckInLabel4,
      @NonNull TextView tsCheckInLabel5, @NonNull TextView tsCheckInLabel6,
      @NonNull TextView tsCheckInLabel7, @NonNull ProgressBar tsProgress) {
    this.rootView = rootView;
    this.tsCheckInBg1 = tsCheckInBg1;
    this.tsCheckInBg2 = tsCheckInBg2;
    this.tsCheckInBg3 = tsCheckInBg3;
    this.tsCheckInBg4 = tsCheckInBg4;
    this.tsCheckInBg5 = tsCheckInBg5;
    this.tsCheckInBg6 = tsCheckInBg6;
    this.tsCheckInBg7 = tsCheckInBg7;
    this.tsCheckInDay1 = tsCheckInDay1;
    this.tsCheckInDay2 = tsCheckInDay2;
    this.tsCheckInDay3 = tsCheckInDay3;
    this.tsCheckInDay4 = tsCheckInDay4;
    this.tsCheckInDay5 = tsCheckInDay5;
    this.tsCheckInDay6 = tsCheckInDay6;
    this.tsCheckInDay7 = tsCheckInDay7;
    this.tsCheckInLabel1 = tsCheckInLabel1;
    this.tsCheckInLabel2 = tsCheckInLabel2;
    this.tsCheckInLabel3 = tsCheckInLabel3;
    this.tsCheckInLabel4 = tsCheckInLabel4;
    this.tsCheckInLabel5 = tsCheckInLabel5;
    this.tsCheckInLabel6 = tsCheckInLabel6;
    this.tsCheckInLabel7 = tsCheckInLabel7;
    this.tsProgress = tsProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinProgressGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinProgressGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is this layout's
    // LinearLayout root, which bind casts; a parent passed here still supplies layout params.
    View root = inflater.inflate(R.layout.checkin_progress_group, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinProgressGroupBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by name.
    String missingId;
    // Lookups go through all seven backgrounds, then the seven day texts, then the seven labels,
    // then the progress bar; the first null breaks out to the throw and the rest are never looked
    // up.
    missingId: {
      missingId = "tsCheckInBg1";
      ImageView tsCheckInBg1 = rootView.findViewById(R.id.tsCheckInBg1);
      if (tsCheckInBg1 == null) {
        break missingId;
      }

      missingId = "tsCheckInBg2";
      ImageView tsCheckInBg2 = rootView.findViewById(R.id.tsCheckInBg2);
      if (tsCheckInBg2 == null) {
        break missingId;
      }

      missingId = "tsCheckInBg3";
      ImageView tsCheckInBg3 = rootView.findViewById(R.id.tsCheckInBg3);
      if (tsCheckInBg3 == null) {
        break missingId;
      }

      missingId = "tsCheckInBg4";
      ImageView tsCheckInBg4 = rootView.findViewById(R.id.tsCheckInBg4);
      if (tsCheckInBg4 == null) {
        break missingId;
      }

      missingId = "tsCheckInBg5";
      ImageView tsCheckInBg5 = rootView.findViewById(R.id.tsCheckInBg5);
      if (tsCheckInBg5 == null) {
        break missingId;
      }

      missingId = "tsCheckInBg6";
      ImageView tsCheckInBg6 = rootView.findViewById(R.id.tsCheckInBg6);
      if (tsCheckInBg6 == null) {
        break missingId;
      }

      missingId = "tsCheckInBg7";
      ImageView tsCheckInBg7 = rootView.findViewById(R.id.tsCheckInBg7);
      if (tsCheckInBg7 == null) {
        break missingId;
      }

      // Reaching here means all seven background images were found.
      missingId = "tsCheckInDay1";
      TextView tsCheckInDay1 = rootView.findViewById(R.id.tsCheckInDay1);
      if (tsCheckInDay1 == null) {
        break missingId;
      }

      missingId = "tsCheckInDay2";
      TextView tsCheckInDay2 = rootView.findViewById(R.id.tsCheckInDay2);
      if (tsCheckInDay2 == null) {
        break missingId;
      }

      missingId = "tsCheckInDay3";
      TextView tsCheckInDay3 = rootView.findViewById(R.id.tsCheckInDay3);
      if (tsCheckInDay3 == null) {
        break missingId;
      }

      missingId = "tsCheckInDay4";
      TextView tsCheckInDay4 = rootView.findViewById(R.id.tsCheckInDay4);
      if (tsCheckInDay4 == null) {
        break missingId;
      }

      missingId = "tsCheckInDay5";
      TextView tsCheckInDay5 = rootView.findViewById(R.id.tsCheckInDay5);
      if (tsCheckInDay5 == null) {
        break missingId;
      }

      missingId = "tsCheckInDay6";
      TextView tsCheckInDay6 = rootView.findViewById(R.id.tsCheckInDay6);
      if (tsCheckInDay6 == null) {
        break missingId;
      }

      missingId = "tsCheckInDay7";
      TextView tsCheckInDay7 = rootView.findViewById(R.id.tsCheckInDay7);
      if (tsCheckInDay7 == null) {
        break missingId;
      }

      // Reaching here means all background and day views were found.
      missingId = "tsCheckInLabel1";
      TextView tsCheckInLabel1 = rootView.findViewById(R.id.tsCheckInLabel1);
      if (tsCheckInLabel1 == null) {
        break missingId;
      }

      missingId = "tsCheckInLabel2";
      TextView tsCheckInLabel2 = rootView.findViewById(R.id.tsCheckInLabel2);
      if (tsCheckInLabel2 == null) {
        break missingId;
      }

      missingId = "tsCheckInLabel3";
      TextView tsCheckInLabel3 = rootView.findViewById(R.id.tsCheckInLabel3);
      if (tsCheckInLabel3 == null) {
        break missingId;
      }

      missingId = "tsCheckInLabel4";
      TextView tsCheckInLabel4 = rootView.findViewById(R.id.tsCheckInLabel4);
      if (tsCheckInLabel4 == null) {
        break missingId;
      }

      missingId = "tsCheckInLabel5";
      TextView tsCheckInLabel5 = rootView.findViewById(R.id.tsCheckInLabel5);
      if (tsCheckInLabel5 == null) {
        break missingId;
      }

      missingId = "tsCheckInLabel6";
      TextView tsCheckInLabel6 = rootView.findViewById(R.id.tsCheckInLabel6);
      if (tsCheckInLabel6 == null) {
        break missingId;
      }

      missingId = "tsCheckInLabel7";
      TextView tsCheckInLabel7 = rootView.findViewById(R.id.tsCheckInLabel7);
      if (tsCheckInLabel7 == null) {
        break missingId;
      }

      // Checked last, so a layout lacking only the progress bar still runs all twenty-one earlier
      // lookups before failing.
      missingId = "tsProgress";
      ProgressBar tsProgress = rootView.findViewById(R.id.tsProgress);
      if (tsProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails here with ClassCastException
      // rather than the missing-view exception.
      return new CheckinProgressGroupBinding((LinearLayout) rootView, tsCheckInBg1, tsCheckInBg2,
          tsCheckInBg3, tsCheckInBg4, tsCheckInBg5, tsCheckInBg6, tsCheckInBg7, tsCheckInDay1,
          tsCheckInDay2, tsCheckInDay3, tsCheckInDay4, tsCheckInDay5, tsCheckInDay6, tsCheckInDay7,
          tsCheckInLabel1, tsCheckInLabel2, tsCheckInLabel3, tsCheckInLabel4, tsCheckInLabel5,
          tsCheckInLabel6, tsCheckInLabel7, tsProgress);
    }
    // Names only the first gap in lookup order: if tsCheckInDay2 and tsCheckInBg5 are both absent,
    // the message is "Missing required view with ID: tsCheckInBg5", since every background is
    // checked before any day text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
