/*
 * Gives typed access to the checkbox in the activity_shield_handle layout together with its
 * LinearLayout root. inflate hands the inflated root to bind. bind finds shieldSwitch by ID and
 * throws NullPointerException naming it if the view is absent, so every constructed instance
 * carries a non-null checkbox.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityShieldHandleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox shieldSwitch;

  private ActivityShieldHandleBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox shieldSwitch) {
    this.rootView = rootView;
    this.shieldSwitch = shieldSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShieldHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShieldHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shield_handle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShieldHandleBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found, used in the error message.
    String missingId;
    // Uses the labelled-block pattern even for a single view, so the error message has the same
    // form as in the multi-view bindings.
    missingId: {
      missingId = "shieldSwitch";
      CheckBox shieldSwitch = rootView.findViewById(R.id.shieldSwitch);
      if (shieldSwitch == null) {
        break missingId;
      }

      return new ActivityShieldHandleBinding((LinearLayout) rootView, shieldSwitch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
