/*
 * Binds the activity_mydevice layout, exposing its LinearLayout root plus an ImageView under
 * backIv and a TextView under rightTv; inflate creates the tree and bind resolves both views
 * before building the binding.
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

public final class ActivityMydeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView rightTv;

  /**
   * Reached only through bind, which has already rejected null for both views.
   */
  private ActivityMydeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMydeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but attachment waits for addView; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mydevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMydeviceBinding bind(@NonNull View rootView) {
    // backIv is checked before rightTv, so when both are absent only backIv is named. A view of
    // the wrong class under either ID throws ClassCastException at its assignment.
    ImageView backIv = rootView.findViewById(R.id.backIv);
    if (backIv == null) {
      String missingId = "backIv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView rightTv = rootView.findViewById(R.id.rightTv);
    if (rightTv == null) {
      String missingId = "rightTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
    // after both child lookups succeed.
    return new ActivityMydeviceBinding((LinearLayout) rootView, backIv, rightTv);
  }
}
