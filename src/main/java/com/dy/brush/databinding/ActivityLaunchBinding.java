/*
 * Binds the activity_launch layout, whose RelativeLayout root must contain an ImageView,
 * advertPicture, and a TextView, advertShowTime. inflate builds the tree and passes it to bind.
 * bind finds both views in that order, throws naming the first one missing, and otherwise builds
 * the binding. getRoot returns the root typed as RelativeLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView advertPicture;

  @NonNull
  public final TextView advertShowTime;

  /**
   * Private, so both fields are set only after bind has found their views.
   */
  private ActivityLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView advertPicture, @NonNull TextView advertShowTime) {
    this.rootView = rootView;
    this.advertPicture = advertPicture;
    this.advertShowTime = advertShowTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. A true attachToParent needs a non-null parent for the
    // addView that follows.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // If advertPicture is absent the block exits at once, advertShowTime is never searched, and
    // the message names "advertPicture".
    missingId: {
      missingId = "advertPicture";
      ImageView advertPicture = rootView.findViewById(R.id.advertPicture);
      if (advertPicture == null) {
        break missingId;
      }

      missingId = "advertShowTime";
      TextView advertShowTime = rootView.findViewById(R.id.advertShowTime);
      if (advertShowTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ActivityLaunchBinding((RelativeLayout) rootView, advertPicture, advertShowTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
