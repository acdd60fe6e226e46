/*
 * Binds the dialog_upload_hint layout to a close image and an upload text view held in public
 * final fields. Callers either inflate through this class, which then calls bind, or pass an
 * existing root straight to bind. Each path checks both children and throws a NullPointerException
 * naming the first absent field, rather than returning a partial binding.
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

public final class DialogUploadHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView uploadHintCloseIv;

  @NonNull
  public final TextView uploadHintUploadTv;

  private DialogUploadHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView uploadHintCloseIv, @NonNull TextView uploadHintUploadTv) {
    this.rootView = rootView;
    this.uploadHintCloseIv = uploadHintCloseIv;
    this.uploadHintUploadTv = uploadHintUploadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view a dialog or container
    // should display.
    return rootView;
  }

  @NonNull
  public static DialogUploadHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadHintBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "uploadHintCloseIv";
      // findViewById searches the root's subtree, and its result is assigned straight to
      // ImageView. A view with this ID but of another type therefore throws ClassCastException
      // here rather than being reported as missing.
      ImageView uploadHintCloseIv = rootView.findViewById(R.id.upload_hint_close_iv);
      if (uploadHintCloseIv == null) {
        break missingId;
      }

      missingId = "uploadHintUploadTv";
      TextView uploadHintUploadTv = rootView.findViewById(R.id.upload_hint_upload_tv);
      if (uploadHintUploadTv == null) {
        break missingId;
      }

      return new DialogUploadHintBinding((LinearLayout) rootView, uploadHintCloseIv,
          uploadHintUploadTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
