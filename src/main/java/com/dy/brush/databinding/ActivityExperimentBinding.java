/*
 * Binds the activity_experiment layout, whose LinearLayout root must contain one required
 * ImageView with id photo. Both inflate overloads pass the inflated tree to bind. bind throws a
 * NullPointerException naming photo when it is absent, and otherwise wraps the root and the view
 * together.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityExperimentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  /**
   * Private, so bind's null check on photo always runs before an instance exists.
   */
  private ActivityExperimentBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is done by hand so bind gets the
    // inflated view itself. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_experiment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperimentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is set before the lookup so the break below reports which id was absent.
    missingId: {
      missingId = "photo";
      ImageView photo = rootView.findViewById(R.id.photo);
      if (photo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityExperimentBinding((LinearLayout) rootView, photo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
