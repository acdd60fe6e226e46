/*
 * Gives typed, non-null access to the cancel and confirm text views of the dialog_unbind layout,
 * inflating it first when needed. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches. Both end in bind, the only path to the
 * private constructor.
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

public final class DialogUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unbindCancelTv;

  @NonNull
  public final TextView unbindConfirmTv;

  private DialogUnbindBinding(@NonNull LinearLayout rootView, @NonNull TextView unbindCancelTv,
      @NonNull TextView unbindConfirmTv) {
    this.rootView = rootView;
    this.unbindCancelTv = unbindCancelTv;
    this.unbindConfirmTv = unbindConfirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unbind, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "unbindCancelTv";
      TextView unbindCancelTv = rootView.findViewById(R.id.unbind_cancel_tv);
      if (unbindCancelTv == null) {
        break missingId;
      }

      missingId = "unbindConfirmTv";
      TextView unbindConfirmTv = rootView.findViewById(R.id.unbind_confirm_tv);
      if (unbindConfirmTv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new DialogUnbindBinding((LinearLayout) rootView, unbindCancelTv, unbindConfirmTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
