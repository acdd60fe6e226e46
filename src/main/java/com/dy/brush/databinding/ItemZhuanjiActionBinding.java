/*
 * Binds the item_zhuanji_action layout, a LinearLayout root holding a TextView and an
 * ArcImageView, so callers can reach both children as fields. bind checks both IDs before it
 * constructs anything, so a returned instance never holds a null view.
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
import com.dy.dylib.weight.ArcImageView;

public final class ItemZhuanjiActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ArcImageView picture;

  private ItemZhuanjiActionBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ArcImageView picture) {
    this.rootView = rootView;
    this.name = name;
    this.picture = picture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhuanjiActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhuanjiActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root, and parent
    // only supplies LayoutParams. The manual addView below throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_zhuanji_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhuanjiActionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // If name is missing, the block is left with missingId "name" and picture is never looked up.
    missingId: {
      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picture;
      missingId = "picture";
      ArcImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemZhuanjiActionBinding((LinearLayout) rootView, name, picture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
