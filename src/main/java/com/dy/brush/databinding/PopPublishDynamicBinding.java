/*
 * Binds the pop_publish_dynamic layout to typed fields: a root FrameLayout, three TextViews and
 * one LinearLayout. inflate builds the tree and calls bind. bind checks the four children in a
 * fixed order and either returns an instance holding all of them or throws, naming the first one
 * absent. The root type here is FrameLayout, so bind's final cast expects that type.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class PopPublishDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView publishDt;

  @NonNull
  public final TextView publishGz;

  @NonNull
  public final LinearLayout publishGzLl;

  @NonNull
  public final TextView publishTz;

  private PopPublishDynamicBinding(@NonNull FrameLayout rootView, @NonNull TextView publishDt,
      @NonNull TextView publishGz, @NonNull LinearLayout publishGzLl,
      @NonNull TextView publishTz) {
    this.rootView = rootView;
    this.publishDt = publishDt;
    this.publishGz = publishGz;
    this.publishGzLl = publishGzLl;
    this.publishTz = publishTz;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent's layout params apply, while the caller decides
    // through attachToParent whether the view is added.
    View root = inflater.inflate(R.layout.pop_publish_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPublishDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "publishDt";
      TextView publishDt = rootView.findViewById(R.id.publishDt);
      if (publishDt == null) {
        break missingId;
      }

      missingId = "publishGz";
      TextView publishGz = rootView.findViewById(R.id.publishGz);
      if (publishGz == null) {
        break missingId;
      }

      // The reported name is the field name publishGzLl, while the resource looked up is
      // publishGz_Ll, so a message naming publishGzLl points at that underscored ID.
      missingId = "publishGzLl";
      // The found view is cast to LinearLayout on assignment; a view of another class under this
      // ID throws ClassCastException.
      LinearLayout publishGzLl = rootView.findViewById(R.id.publishGz_Ll);
      if (publishGzLl == null) {
        break missingId;
      }

      missingId = "publishTz";
      TextView publishTz = rootView.findViewById(R.id.publishTz);
      if (publishTz == null) {
        break missingId;
      }

      // Casting to FrameLayout fails if the layout's top view is of another type.
      return new PopPublishDynamicBinding((FrameLayout) rootView, publishDt, publishGz, publishGzLl,
          publishTz);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
