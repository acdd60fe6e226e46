/*
 * Binds the X5WebView found under the id post_webview in the activity_post layout, with a
 * LinearLayout root. inflate builds the tree and hands it to bind; bind throws if the web view is
 * absent, so postWebview is never null in a returned binding.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.webview.widget.X5WebView;

public final class ActivityPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5WebView postWebview;

  private ActivityPostBinding(@NonNull LinearLayout rootView, @NonNull X5WebView postWebview) {
    this.rootView = rootView;
    this.postWebview = postWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; the addView below
    // is what attaches it when requested.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // The field is called postWebview while the resource id is post_webview; the error message
    // uses the field name, so a missing view reports postWebview.
    missingId: {
      missingId = "postWebview";
      X5WebView postWebview = rootView.findViewById(R.id.post_webview);
      if (postWebview == null) {
        break missingId;
      }

      return new ActivityPostBinding((LinearLayout) rootView, postWebview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
