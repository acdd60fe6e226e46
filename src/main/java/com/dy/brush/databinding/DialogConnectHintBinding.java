/*
 * Binds the dialog_connect_hint layout, a LinearLayout root with two TextViews and one ImageView
 * found by ID. Both inflate overloads produce the view tree and finish in bind, which looks up the
 * three children in turn and builds the binding only when all are present. The constructor is
 * private, so these static methods are the only way to get an instance.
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

public final class DialogConnectHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectCancelTv;

  @NonNull
  public final ImageView connectCloseIv;

  @NonNull
  public final TextView connectConfirmTv;

  private DialogConnectHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectCancelTv, @NonNull ImageView connectCloseIv,
      @NonNull TextView connectConfirmTv) {
    this.rootView = rootView;
    this.connectCancelTv = connectCancelTv;
    this.connectCloseIv = connectCloseIv;
    this.connectConfirmTv = connectConfirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create matching layout params
    // without adding the view. The conditional addView does the adding and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_connect_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectHintBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs before leaving the block on a miss.
    String missingId;
    missingId: {
      // Each cast assumes the declared widget type, so a view with this ID but of another type
      // throws ClassCastException rather than the missing-view exception.
      TextView connectCancelTv = (TextView) rootView.findViewById(R.id.connect_cancel_tv);
      if (connectCancelTv == null) {
        missingId = "connectCancelTv";
        break missingId;
      }

      ImageView connectCloseIv = (ImageView) rootView.findViewById(R.id.connect_close_iv);
      if (connectCloseIv == null) {
        missingId = "connectCloseIv";
        break missingId;
      }

      TextView connectConfirmTv = (TextView) rootView.findViewById(R.id.connect_confirm_tv);
      if (connectConfirmTv == null) {
        missingId = "connectConfirmTv";
        break missingId;
      }

      return new DialogConnectHintBinding((LinearLayout) rootView, connectCancelTv, connectCloseIv,
          connectConfirmTv);
    }
    // Example: with connect_close_iv absent, connectCancelTv is found, the break leaves with
    // connectCloseIv, and connectConfirmTv is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
