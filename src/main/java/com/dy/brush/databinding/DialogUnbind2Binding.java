/*
 * Inflates the dialog_unbind2 layout, or wraps one already inflated, and hands back typed
 * references to its cancel text, close image and confirm text views. Both inflate overloads lead
 * into bind, which checks that every child exists before the private constructor stores them, so a
 * returned instance never holds a null view.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class DialogUnbind2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unbind2CancelTv;

  @NonNull
  public final ImageView unbind2CloseIv;

  @NonNull
  public final TextView unbind2ConfirmTv;

  private DialogUnbind2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView unbind2CancelTv, @NonNull ImageView unbind2CloseIv,
      @NonNull TextView unbind2ConfirmTv) {
    this.rootView = rootView;
    this.unbind2CancelTv = unbind2CancelTv;
    this.unbind2CloseIv = unbind2CloseIv;
    this.unbind2ConfirmTv = unbind2ConfirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbind2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbind2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only supplies layout parameters and
    // any attaching happens below. Passing true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_unbind2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbind2Binding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its field name.
    String missingId;
    // The block is left by break as soon as one lookup fails. For example, if unbind2_close_iv is
    // absent, missingId is "unbind2CloseIv", the cancel view already found is dropped and the
    // throw below runs.
    missingId: {
      missingId = "unbind2CancelTv";
      TextView unbind2CancelTv = rootView.findViewById(R.id.unbind2_cancel_tv);
      if (unbind2CancelTv == null) {
        break missingId;
      }

      missingId = "unbind2CloseIv";
      ImageView unbind2CloseIv = rootView.findViewById(R.id.unbind2_close_iv);
      if (unbind2CloseIv == null) {
        break missingId;
      }

      missingId = "unbind2ConfirmTv";
      TextView unbind2ConfirmTv = rootView.findViewById(R.id.unbind2_confirm_tv);
      if (unbind2ConfirmTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogUnbind2Binding((LinearLayout) rootView, unbind2CancelTv, unbind2CloseIv,
          unbind2ConfirmTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
