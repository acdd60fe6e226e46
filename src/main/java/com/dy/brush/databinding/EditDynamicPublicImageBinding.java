/*
 * Binds the edit_dynamic_public_image layout: a RelativeLayout root holding an ArcImageView and an
 * ImageView. Both inflate overloads inflate the layout and route the root through bind, which
 * finds the two children by id and builds the binding only when both exist, so neither field is
 * null once an instance exists.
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

public final class EditDynamicPublicImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArcImageView editDynamicImage;

  @NonNull
  public final ImageView editDynamicImageDel;

  private EditDynamicPublicImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ArcImageView editDynamicImage, @NonNull ImageView editDynamicImageDel) {
    this.rootView = rootView;
    this.editDynamicImage = editDynamicImage;
    this.editDynamicImageDel = editDynamicImageDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDynamicPublicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDynamicPublicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.edit_dynamic_public_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDynamicPublicImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String idName;
    missingId: {
      id = R.id.editDynamicImage;
      idName = "editDynamicImage";
      ArcImageView editDynamicImage = rootView.findViewById(id);
      if (editDynamicImage == null) {
        break missingId;
      }

      id = R.id.editDynamicImageDel;
      idName = "editDynamicImageDel";
      // Checked only after editDynamicImage was found, so a layout missing both reports
      // editDynamicImage.
      ImageView editDynamicImageDel = rootView.findViewById(id);
      if (editDynamicImageDel == null) {
        break missingId;
      }

      return new EditDynamicPublicImageBinding((RelativeLayout) rootView, editDynamicImage,
          editDynamicImageDel);
    }
    // idName holds the name set by the last assignment before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
