/*
 * Binds the edit_dynamic_public_video layout: a RelativeLayout root with a nested RelativeLayout
 * container, an ArcImageView and an ImageView. inflate builds the view tree and defers to bind,
 * which resolves the three children in the order attachFunContainer, editVideoCover, editVideoDel
 * and constructs the object only if all are present. The root and the three children are fixed at
 * construction and read through final fields and getRoot.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.dylib.weight.ArcImageView;

public final class EditDynamicPublicVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout attachFunContainer;

  @NonNull
  public final ArcImageView editVideoCover;

  @NonNull
  public final ImageView editVideoDel;

  private EditDynamicPublicVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout attachFunContainer, @NonNull ArcImageView editVideoCover,
      @NonNull ImageView editVideoDel) {
    this.rootView = rootView;
    this.attachFunContainer = attachFunContainer;
    this.editVideoCover = editVideoCover;
    this.editVideoDel = editVideoDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDynamicPublicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDynamicPublicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root, not the parent, is returned; attaching
    // happens afterwards under attachToParent.
    View root = inflater.inflate(R.layout.edit_dynamic_public_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDynamicPublicVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String idName;
    missingId: {
      // Lookups follow the field order and the first null decides the reported name; if only
      // editVideoDel is missing, the error names editVideoDel.
      id = R.id.attachFunContainer;
      idName = "attachFunContainer";
      RelativeLayout attachFunContainer = rootView.findViewById(id);
      if (attachFunContainer == null) {
        break missingId;
      }

      id = R.id.editVideoCover;
      idName = "editVideoCover";
      ArcImageView editVideoCover = rootView.findViewById(id);
      if (editVideoCover == null) {
        break missingId;
      }

      id = R.id.editVideoDel;
      idName = "editVideoDel";
      ImageView editVideoDel = rootView.findViewById(id);
      if (editVideoDel == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a RelativeLayout.
      return new EditDynamicPublicVideoBinding((RelativeLayout) rootView, attachFunContainer,
          editVideoCover, editVideoDel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
