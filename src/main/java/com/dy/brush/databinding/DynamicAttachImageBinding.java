/*
 * Exposes the dynamic_attach_image layout as a LinearLayout root, an inner LinearLayout container
 * and an AutoHeightGridView. Callers get an instance from inflate, which routes through bind, or
 * from bind on an existing view. bind confirms both children exist before the private constructor
 * stores them.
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
import com.dy.brush.widget.AutoHeightGridView;

public final class DynamicAttachImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.attachImageContainer and held apart from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout attachImageContainer;

  @NonNull
  public final AutoHeightGridView dynamicPicture;

  private DynamicAttachImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachImageContainer, @NonNull AutoHeightGridView dynamicPicture) {
    this.rootView = rootView;
    this.attachImageContainer = attachImageContainer;
    this.dynamicPicture = dynamicPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAttachImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAttachImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_attach_image, parent, false);
    // The inflater was told not to attach, so this addView is the only attachment. It throws if
    // parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAttachImageBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "attachImageContainer";
      LinearLayout attachImageContainer = rootView.findViewById(R.id.attachImageContainer);
      if (attachImageContainer == null) {
        break missingId;
      }

      missingId = "dynamicPicture";
      // A view with this ID that is not an AutoHeightGridView fails with ClassCastException at
      // this assignment instead of taking the missing-view path.
      AutoHeightGridView dynamicPicture = rootView.findViewById(R.id.dynamicPicture);
      if (dynamicPicture == null) {
        break missingId;
      }

      return new DynamicAttachImageBinding((LinearLayout) rootView, attachImageContainer,
          dynamicPicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
