/*
 * Binds the dynamic_attach_picture_grid_item layout, whose ArcLayout root holds a single
 * ScaleImageView. inflate passes the new root to bind, which finds that one child and either
 * builds the binding or throws naming attachPicture.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.ArcLayout;
import com.dy.brush.widget.ScaleImageView;

public final class DynamicAttachPictureGridItemBinding implements ViewBinding {
  @NonNull
  private final ArcLayout rootView;

  @NonNull
  public final ScaleImageView attachPicture;

  private DynamicAttachPictureGridItemBinding(@NonNull ArcLayout rootView,
      @NonNull ScaleImageView attachPicture) {
    this.rootView = rootView;
    this.attachPicture = attachPicture;
  }

  @Override
  @NonNull
  public ArcLayout getRoot() {
    // Returns the ArcLayout passed to bind, not the attachPicture child.
    return rootView;
  }

  @NonNull
  public static DynamicAttachPictureGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAttachPictureGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_attach_picture_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAttachPictureGridItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      // With a single child there is only one possible message: "Missing required view with ID:
      // attachPicture".
      missingId = "attachPicture";
      ScaleImageView attachPicture = rootView.findViewById(R.id.attachPicture);
      if (attachPicture == null) {
        break missingId;
      }

      // Needs an ArcLayout root; any other top view throws ClassCastException on this cast.
      return new DynamicAttachPictureGridItemBinding((ArcLayout) rootView, attachPicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
