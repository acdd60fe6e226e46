/*
 * Binds the activity_web layout: an AVLoadingIndicatorView, a WebView and a ProgressBar under a
 * RelativeLayout root. inflate creates the view tree and hands its root to bind. bind finds the
 * three views in field order and throws a NullPointerException naming the first one absent.
 * Callers reach the views through the public final fields, which are always non-null once an
 * instance exists.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView cameraSurfaceLoad;

  @NonNull
  public final WebView webContent;

  @NonNull
  public final ProgressBar webProgressbar;

  private ActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView cameraSurfaceLoad, @NonNull WebView webContent,
      @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.cameraSurfaceLoad = cameraSurfaceLoad;
    this.webContent = webContent;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout parameters; attaching is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing
    String missingId;
    // Each name is set before its lookup, so a break leaves missingId naming the view that was not
    // found.
    missingId: {
      missingId = "cameraSurfaceLoad";
      // The field name cameraSurfaceLoad is the camel-case form of the id camera_surface_load; an
      // error reports the field name.
      AVLoadingIndicatorView cameraSurfaceLoad = rootView.findViewById(R.id.camera_surface_load);
      if (cameraSurfaceLoad == null) {
        break missingId;
      }

      missingId = "webContent";
      WebView webContent = rootView.findViewById(R.id.web_content);
      if (webContent == null) {
        break missingId;
      }

      missingId = "webProgressbar";
      ProgressBar webProgressbar = rootView.findViewById(R.id.web_progressbar);
      if (webProgressbar == null) {
        break missingId;
      }

      // Unlike the LinearLayout roots of the other bindings here, this root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new ActivityWebBinding((RelativeLayout) rootView, cameraSurfaceLoad, webContent,
          webProgressbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
