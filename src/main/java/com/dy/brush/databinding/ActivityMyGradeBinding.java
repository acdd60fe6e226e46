/*
 * Binds the activity_my_grade layout: three TextViews, a CheckInProgressView, an
 * AutoHeightListView and a Space, held in final fields beside the LinearLayout root. Either
 * inflate overload routes through bind. bind finds the six children by ID in declaration order and
 * throws at the first absent one, so a returned binding has every field set.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.AutoHeightListView;
import com.dy.brush.widget.CheckInProgressView;

public final class ActivityMyGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckInProgressView checkInContainer;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView integral;

  /**
   * Typed as AutoHeightListView, so the element under the list ID must be that class; a plain
   * ListView there throws ClassCastException in bind.
   */
  @NonNull
  public final AutoHeightListView list;

  @NonNull
  public final TextView signDay;

  /**
   * bind still requires the spaceView ID to exist, so removing this Space from the layout breaks
   * binding even though nothing else here touches it.
   */
  @NonNull
  public final Space spaceView;

  private ActivityMyGradeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckInProgressView checkInContainer, @NonNull TextView grade,
      @NonNull TextView integral, @NonNull AutoHeightListView list, @NonNull TextView signDay,
      @NonNull Space spaceView) {
    this.rootView = rootView;
    this.checkInContainer = checkInContainer;
    this.grade = grade;
    this.integral = integral;
    this.list = list;
    this.signDay = signDay;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_my_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGradeBinding bind(@NonNull View rootView) {
    // For example, a layout missing both grade and signDay fails with the message naming grade,
    // because grade is checked first.
    CheckInProgressView checkInContainer = rootView.findViewById(R.id.checkInContainer);
    if (checkInContainer == null) {
      String missingId = "checkInContainer";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView grade = rootView.findViewById(R.id.grade);
    if (grade == null) {
      String missingId = "grade";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView integral = rootView.findViewById(R.id.integral);
    if (integral == null) {
      String missingId = "integral";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AutoHeightListView list = rootView.findViewById(R.id.list);
    if (list == null) {
      String missingId = "list";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView signDay = rootView.findViewById(R.id.signDay);
    if (signDay == null) {
      String missingId = "signDay";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    Space spaceView = rootView.findViewById(R.id.spaceView);
    if (spaceView == null) {
      String missingId = "spaceView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after all six lookups, so a non-LinearLayout root is reported only once
    // every child is present.
    return new ActivityMyGradeBinding((LinearLayout) rootView, checkInContainer, grade, integral,
        list, signDay, spaceView);
  }
}
