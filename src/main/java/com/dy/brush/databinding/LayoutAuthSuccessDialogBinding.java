/*
 * Binds the layout_auth_success_dialog layout, a FrameLayout root with a confirm Button, an
 * ImageView, a CircleImageView and a title TextView. inflate hands the new root to bind, which
 * resolves the four children by ID and throws naming the first absent one. When all are found,
 * bind builds the binding through the private constructor.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.dylib.weight.CircleImageView;

public final class LayoutAuthSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btAuthSuccessConfirm;

  @NonNull
  public final ImageView ivAuthIcon;

  @NonNull
  public final CircleImageView mineHeadPicture;

  @NonNull
  public final TextView tvAuthSuccessTitle;

  private LayoutAuthSuccessDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btAuthSuccessConfirm, @NonNull ImageView ivAuthIcon,
      @NonNull CircleImageView mineHeadPicture, @NonNull TextView tvAuthSuccessTitle) {
    this.rootView = rootView;
    this.btAuthSuccessConfirm = btAuthSuccessConfirm;
    this.ivAuthIcon = ivAuthIcon;
    this.mineHeadPicture = mineHeadPicture;
    this.tvAuthSuccessTitle = tvAuthSuccessTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without parent LayoutParams, since no parent is supplied.
   */
  @NonNull
  public static LayoutAuthSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the dialog layout's root rather than the parent;
    // attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_auth_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthSuccessDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // IDs in either style map to field names in the message: bt_auth_success_confirm is reported
    // as "btAuthSuccessConfirm", while mineHeadPicture keeps its name.
    missingId: {
      id = R.id.bt_auth_success_confirm;
      missingId = "btAuthSuccessConfirm";
      Button btAuthSuccessConfirm = rootView.findViewById(id);
      if (btAuthSuccessConfirm == null) {
        break missingId;
      }

      id = R.id.iv_auth_icon;
      missingId = "ivAuthIcon";
      ImageView ivAuthIcon = rootView.findViewById(id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      id = R.id.mineHeadPicture;
      missingId = "mineHeadPicture";
      CircleImageView mineHeadPicture = rootView.findViewById(id);
      if (mineHeadPicture == null) {
        break missingId;
      }

      id = R.id.tv_auth_success_title;
      missingId = "tvAuthSuccessTitle";
      TextView tvAuthSuccessTitle = rootView.findViewById(id);
      if (tvAuthSuccessTitle == null) {
        break missingId;
      }

      // All four views were found; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new LayoutAuthSuccessDialogBinding((FrameLayout) rootView, btAuthSuccessConfirm,
          ivAuthIcon, mineHeadPicture, tvAuthSuccessTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
