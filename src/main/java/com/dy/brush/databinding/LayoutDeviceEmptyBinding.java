/*
 * Binds the layout_device_empty layout to a TextView, a nested LinearLayout and the LinearLayout
 * root. Callers go through inflate or bind; bind resolves both children by id and throws if either
 * one is missing.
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

public final class LayoutDeviceEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceEmptyBindTv;

  @NonNull
  public final LinearLayout deviceEmptyRootLl;

  private LayoutDeviceEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceEmptyBindTv, @NonNull LinearLayout deviceEmptyRootLl) {
    this.rootView = rootView;
    this.deviceEmptyBindTv = deviceEmptyBindTv;
    this.deviceEmptyRootLl = deviceEmptyRootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the returned root has no parent, and the caller decides where to
   * add it.
   */
  @NonNull
  public static LayoutDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceEmptyBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    missingId: {
      // The reported name is the Java-style field name, not the resource spelling. A missing
      // R.id.device_empty_bind_tv is reported as "deviceEmptyBindTv", so search the layout for the
      // underscore form.
      missingId = "deviceEmptyBindTv";
      TextView deviceEmptyBindTv = rootView.findViewById(R.id.device_empty_bind_tv);
      if (deviceEmptyBindTv == null) {
        break missingId;
      }

      missingId = "deviceEmptyRootLl";
      // Looked up by id like any other child, so the code does not require this view to differ
      // from the root; it is only required to be found and to be a LinearLayout.
      LinearLayout deviceEmptyRootLl = rootView.findViewById(R.id.device_empty_root_ll);
      if (deviceEmptyRootLl == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw ClassCastException here.
      return new LayoutDeviceEmptyBinding((LinearLayout) rootView, deviceEmptyBindTv,
          deviceEmptyRootLl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
