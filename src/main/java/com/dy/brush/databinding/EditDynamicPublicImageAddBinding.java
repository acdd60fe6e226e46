/*
 * Wraps the RelativeLayout root of the edit_dynamic_public_image_add layout, which exposes no
 * child views; the inflate overloads inflate it and pass the root to bind, which only checks for
 * null and casts.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class EditDynamicPublicImageAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private EditDynamicPublicImageAddBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDynamicPublicImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDynamicPublicImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_dynamic_public_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDynamicPublicImageAddBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, a null root is the one case checked, and the
    // message names the parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EditDynamicPublicImageAddBinding((RelativeLayout) rootView);
  }
}
