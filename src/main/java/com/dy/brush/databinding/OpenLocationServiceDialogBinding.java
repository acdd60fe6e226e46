/*
 * Gives typed access to the four required views of the open_location_service_dialog layout under a
 * FrameLayout root. bind finds each child by ID in order and throws a NullPointerException naming
 * the first absent one. Otherwise it wraps all four in one immutable instance; the inflate
 * overloads just build the tree first.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class OpenLocationServiceDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView cconfirmTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView msgTv;

  private OpenLocationServiceDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView cconfirmTv, @NonNull ImageView closeIv,
      @NonNull TextView msgTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.cconfirmTv = cconfirmTv;
    this.closeIv = closeIv;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenLocationServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLocationServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.open_location_service_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLocationServiceDialogBinding bind(@NonNull View rootView) {
    // Each lookup first records its view name so the exception can report the missing one.
    String missingId;
    // Lookup order is cancelTv, cconfirmTv, closeIv, msgTv; if both close_iv and msg_tv are
    // absent, only closeIv is named because the search stops there.
    missingId: {
      missingId = "cancelTv";
      TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      // The message uses the field name cconfirmTv, while the lookup uses the resource ID
      // cconfirm_tv.
      missingId = "cconfirmTv";
      TextView cconfirmTv = rootView.findViewById(R.id.cconfirm_tv);
      if (cconfirmTv == null) {
        break missingId;
      }

      missingId = "closeIv";
      ImageView closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      missingId = "msgTv";
      TextView msgTv = rootView.findViewById(R.id.msg_tv);
      if (msgTv == null) {
        break missingId;
      }

      // Casting requires the root handed to bind to be a FrameLayout.
      return new OpenLocationServiceDialogBinding((FrameLayout) rootView, cancelTv, cconfirmTv,
          closeIv, msgTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
