/*
 * Binds the item_img layout, exposing two ImageViews, a ProgressBar and a TextView under a
 * RelativeLayout root. Both inflate overloads finish in bind, which finds the four children once
 * by ID and throws on the first absent one.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullPicture;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView save;

  @NonNull
  public final TextView tvSave;

  private ItemImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fullPicture,
      @NonNull ProgressBar progressBar, @NonNull ImageView save, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.fullPicture = fullPicture;
    this.progressBar = progressBar;
    this.save = save;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from the parent, but attaching is left to addView below. That call needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      // Lookups go fullPicture, progressBar, save, tv_save. If progressBar is absent, the message
      // ends in progressBar and save and tvSave are not searched.
      id = R.id.fullPicture;
      missingId = "fullPicture";
      ImageView fullPicture = rootView.findViewById(id);
      if (fullPicture == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      missingId = "save";
      ImageView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The resource ID is tv_save while the field and error text say tvSave, so a failure here
      // reports tvSave.
      id = R.id.tv_save;
      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout; otherwise the cast throws
      // ClassCastException after all four lookups succeed.
      return new ItemImgBinding((RelativeLayout) rootView, fullPicture, progressBar, save, tvSave);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
