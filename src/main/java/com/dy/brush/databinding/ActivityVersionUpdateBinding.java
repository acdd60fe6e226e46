/*
 * Binds the activity_version_update layout, keeping three TextViews (functionIntroduction,
 * updateVersion and version) and the LinearLayout root. inflate delegates to bind, which finds the
 * three views in that order and throws a NullPointerException naming the first one absent. A
 * constructed binding therefore holds only non-null views.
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

public final class ActivityVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView functionIntroduction;

  @NonNull
  public final TextView updateVersion;

  @NonNull
  public final TextView version;

  private ActivityVersionUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView functionIntroduction, @NonNull TextView updateVersion,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.functionIntroduction = functionIntroduction;
    this.updateVersion = updateVersion;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent set the layout parameters; the root is added to parent by
    // hand only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpdateBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing
    String missingId;
    // missingId is reassigned before each lookup so that a break leaves it naming the view that
    // failed. For example, with version absent the message ends in version, after both earlier
    // views were found.
    missingId: {
      missingId = "functionIntroduction";
      TextView functionIntroduction = rootView.findViewById(R.id.functionIntroduction);
      if (functionIntroduction == null) {
        break missingId;
      }

      missingId = "updateVersion";
      TextView updateVersion = rootView.findViewById(R.id.updateVersion);
      if (updateVersion == null) {
        break missingId;
      }

      missingId = "version";
      TextView version = rootView.findViewById(R.id.version);
      if (version == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityVersionUpdateBinding((LinearLayout) rootView, functionIntroduction,
          updateVersion, version);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
