/*
 * Binds the list_load_error layout, a LinearLayout root with an ImageView and a TextView whose IDs
 * listErrorImg and listErrorMsg match the field names. Callers inflate it or bind an existing
 * view; bind returns a binding only when both children are found and otherwise throws a
 * NullPointerException naming the first missing one.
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

public final class ListLoadErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listErrorImg;

  @NonNull
  public final TextView listErrorMsg;

  private ListLoadErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView listErrorImg,
      @NonNull TextView listErrorMsg) {
    this.rootView = rootView;
    this.listErrorImg = listErrorImg;
    this.listErrorMsg = listErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens by addView, which throws on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadErrorBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // listErrorImg is checked before listErrorMsg, so when both are missing the message names
    // listErrorImg.
    missingId: {
      missingId = "listErrorImg";
      ImageView listErrorImg = rootView.findViewById(R.id.listErrorImg);
      if (listErrorImg == null) {
        break missingId;
      }

      missingId = "listErrorMsg";
      TextView listErrorMsg = rootView.findViewById(R.id.listErrorMsg);
      if (listErrorMsg == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root view is not a LinearLayout.
      return new ListLoadErrorBinding((LinearLayout) rootView, listErrorImg, listErrorMsg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
