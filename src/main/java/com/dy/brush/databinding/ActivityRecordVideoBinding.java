/*
 * Binds four required views of the activity_record_video layout under a RelativeLayout root: a
 * plain View, a TextView, a CheckBox and a GLSurfaceView. inflate creates the tree and always
 * finishes in bind, which resolves the views in order and throws a NullPointerException naming the
 * first missing one, so every field of a returned binding is non-null.
 */
package com.dy.brush.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityRecordVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the id actionBarContainer satisfies bind.
   */
  @NonNull
  public final View actionBarContainer;

  @NonNull
  public final TextView recordProgress;

  @NonNull
  public final CheckBox recordSwitch;

  @NonNull
  public final GLSurfaceView surfaceView;

  private ActivityRecordVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull View actionBarContainer, @NonNull TextView recordProgress,
      @NonNull CheckBox recordSwitch, @NonNull GLSurfaceView surfaceView) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainer;
    this.recordProgress = recordProgress;
    this.recordSwitch = recordSwitch;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method can return the layout root; attaching to parent happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.activity_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVideoBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Order is actionBarContainer, recordProgress, recordSwitch, surfaceView; with recordSwitch
    // and surfaceView both absent the message names recordSwitch.
    missingId: {
      missingId = "actionBarContainer";
      View actionBarContainer = rootView.findViewById(R.id.actionBarContainer);
      if (actionBarContainer == null) {
        break missingId;
      }

      missingId = "recordProgress";
      TextView recordProgress = rootView.findViewById(R.id.recordProgress);
      if (recordProgress == null) {
        break missingId;
      }

      missingId = "recordSwitch";
      CheckBox recordSwitch = rootView.findViewById(R.id.recordSwitch);
      if (recordSwitch == null) {
        break missingId;
      }

      missingId = "surfaceView";
      GLSurfaceView surfaceView = rootView.findViewById(R.id.surfaceView);
      if (surfaceView == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a RelativeLayout makes the cast throw.
      return new ActivityRecordVideoBinding((RelativeLayout) rootView, actionBarContainer,
          recordProgress, recordSwitch, surfaceView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
