/*
 * Binds the dialog_put_remarks layout, a LinearLayout root holding an ImageView, two TextViews and
 * an EditText. The inflate overloads create the tree and pass it to bind, which finds the four
 * children in a fixed order and stores them in final fields, and a single missing ID stops the
 * whole binding. Instances come only from these static methods because the constructor is private.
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

public final class DialogPutRemarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView putremarkCloseIv;

  @NonNull
  public final TextView putremarkCloseTv;

  @NonNull
  public final TextView putremarkConfirmTv;

  @NonNull
  public final EditText putremarkEdit;

  private DialogPutRemarksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView putremarkCloseIv, @NonNull TextView putremarkCloseTv,
      @NonNull TextView putremarkConfirmTv, @NonNull EditText putremarkEdit) {
    this.rootView = rootView;
    this.putremarkCloseIv = putremarkCloseIv;
    this.putremarkCloseTv = putremarkCloseTv;
    this.putremarkConfirmTv = putremarkConfirmTv;
    this.putremarkEdit = putremarkEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPutRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPutRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The addView below attaches it, so a null parent
    // combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_put_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPutRemarksBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs before leaving the block on a miss.
    String missingId;
    missingId: {
      // The order matters for reporting: the first absent ID in the sequence putremarkCloseIv,
      // putremarkCloseTv, putremarkConfirmTv, putremarkEdit is the one named.
      ImageView putremarkCloseIv = (ImageView) rootView.findViewById(R.id.putremark_close_iv);
      if (putremarkCloseIv == null) {
        missingId = "putremarkCloseIv";
        break missingId;
      }

      TextView putremarkCloseTv = (TextView) rootView.findViewById(R.id.putremark_close_tv);
      if (putremarkCloseTv == null) {
        missingId = "putremarkCloseTv";
        break missingId;
      }

      TextView putremarkConfirmTv = (TextView) rootView.findViewById(R.id.putremark_confirm_tv);
      if (putremarkConfirmTv == null) {
        missingId = "putremarkConfirmTv";
        break missingId;
      }

      // The EditText is looked up last, so its absence is reported only if the other three were
      // found.
      EditText putremarkEdit = (EditText) rootView.findViewById(R.id.putremark_edit);
      if (putremarkEdit == null) {
        missingId = "putremarkEdit";
        break missingId;
      }

      return new DialogPutRemarksBinding((LinearLayout) rootView, putremarkCloseIv,
          putremarkCloseTv, putremarkConfirmTv, putremarkEdit);
    }
    // The message names the Java field, such as putremarkEdit, rather than the XML ID
    // putremark_edit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
