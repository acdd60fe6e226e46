/*
 * Binds the capture layout, whose root is a RelativeLayout, and exposes two image views, a frame
 * layout and a text view as final fields. inflate builds the view tree and hands it to bind. bind
 * resolves the four children in order and throws on the first one it cannot find.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot hands callers the concrete layout type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView captureCloseIv;

  @NonNull
  public final ImageView captureLightIv;

  @NonNull
  public final FrameLayout captureRootFl;

  @NonNull
  public final TextView textContext;

  /**
   * Reached only from bind once all four views are known to be non-null.
   */
  private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView captureCloseIv, @NonNull ImageView captureLightIv,
      @NonNull FrameLayout captureRootFl, @NonNull TextView textContext) {
    this.rootView = rootView;
    this.captureCloseIv = captureCloseIv;
    this.captureLightIv = captureLightIv;
    this.captureRootFl = captureRootFl;
    this.textContext = textContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent is given only so its layout params
    // apply to the new root.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup so a missing one can be named.
    String missingId;
    missingId: {
      // If capture_close_iv is missing, the block is left at once and the message names
      // captureCloseIv. capture_light_iv and the rest are never looked up.
      missingId = "captureCloseIv";
      ImageView captureCloseIv = rootView.findViewById(R.id.capture_close_iv);
      if (captureCloseIv == null) {
        break missingId;
      }

      missingId = "captureLightIv";
      ImageView captureLightIv = rootView.findViewById(R.id.capture_light_iv);
      if (captureLightIv == null) {
        break missingId;
      }

      missingId = "captureRootFl";
      FrameLayout captureRootFl = rootView.findViewById(R.id.capture_root_fl);
      if (captureRootFl == null) {
        break missingId;
      }

      missingId = "textContext";
      TextView textContext = rootView.findViewById(R.id.text_context);
      if (textContext == null) {
        break missingId;
      }

      // The view passed to bind must be the RelativeLayout root; any other View type fails this
      // cast.
      return new ActivityCaptureBinding((RelativeLayout) rootView, captureCloseIv, captureLightIv,
          captureRootFl, textContext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
