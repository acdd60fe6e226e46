/*
 * Binds the list_load_empty layout, a LinearLayout root with an ImageView and a TextView whose IDs
 * listEmptyImg and listEmptyMsg match the field names. Callers inflate it or bind an existing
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

public final class ListLoadEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listEmptyImg;

  @NonNull
  public final TextView listEmptyMsg;

  private ListLoadEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView listEmptyImg,
      @NonNull TextView listEmptyMsg) {
    this.rootView = rootView;
    this.listEmptyImg = listEmptyImg;
    this.listEmptyMsg = listEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens by addView, which throws on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_load_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadEmptyBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // listEmptyImg is checked before listEmptyMsg, so when both are missing the message names
    // listEmptyImg.
    missingId: {
      missingId = "listEmptyImg";
      ImageView listEmptyImg = rootView.findViewById(R.id.listEmptyImg);
      if (listEmptyImg == null) {
        break missingId;
      }

      missingId = "listEmptyMsg";
      TextView listEmptyMsg = rootView.findViewById(R.id.listEmptyMsg);
      if (listEmptyMsg == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root view is not a LinearLayout.
      return new ListLoadEmptyBinding((LinearLayout) rootView, listEmptyImg, listEmptyMsg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
