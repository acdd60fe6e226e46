/*
 * Binds the dialog_putid layout, a LinearLayout root with two TextViews, an ImageView and an
 * EditText. Each inflate overload builds the view tree and ends in bind, which finds all four
 * children by ID, fails on the first absent one, and hands them to the private constructor to hold
 * as final fields.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class DialogPutidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView putidBindTv;

  @NonNull
  public final ImageView putidCloseIv;

  @NonNull
  public final TextView putidCloseTv;

  @NonNull
  public final EditText putidEdit;

  private DialogPutidBinding(@NonNull LinearLayout rootView, @NonNull TextView putidBindTv,
      @NonNull ImageView putidCloseIv, @NonNull TextView putidCloseTv,
      @NonNull EditText putidEdit) {
    this.rootView = rootView;
    this.putidBindTv = putidBindTv;
    this.putidCloseIv = putidCloseIv;
    this.putidCloseTv = putidCloseTv;
    this.putidEdit = putidEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPutidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPutidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so attaching stays under the attachToParent flag below, and with that
    // flag true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_putid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPutidBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs before leaving the block on a miss.
    String missingId;
    missingId: {
      // Lookups follow the field order putidBindTv, putidCloseIv, putidCloseTv, putidEdit. A view
      // found under one of these IDs but of another widget type throws ClassCastException instead.
      TextView putidBindTv = (TextView) rootView.findViewById(R.id.putid_bind_tv);
      if (putidBindTv == null) {
        missingId = "putidBindTv";
        break missingId;
      }

      ImageView putidCloseIv = (ImageView) rootView.findViewById(R.id.putid_close_iv);
      if (putidCloseIv == null) {
        missingId = "putidCloseIv";
        break missingId;
      }

      TextView putidCloseTv = (TextView) rootView.findViewById(R.id.putid_close_tv);
      if (putidCloseTv == null) {
        missingId = "putidCloseTv";
        break missingId;
      }

      EditText putidEdit = (EditText) rootView.findViewById(R.id.putid_edit);
      if (putidEdit == null) {
        missingId = "putidEdit";
        break missingId;
      }

      // Reached only when all four lookups have succeeded, though the root cast to LinearLayout
      // can still throw for another root type.
      return new DialogPutidBinding((LinearLayout) rootView, putidBindTv, putidCloseIv,
          putidCloseTv, putidEdit);
    }
    // Example: if putid_close_tv is absent, the message ends in putidCloseTv and putid_edit is
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
