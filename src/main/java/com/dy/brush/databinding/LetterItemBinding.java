/*
 * Binds the letter_item layout: a LinearLayout root with two TextViews found by the IDs catalog
 * and name. bind looks them up in that order, throws a NullPointerException carrying the missing
 * field's name, and otherwise wraps the root and both views.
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

public final class LetterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final TextView name;

  private LetterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached and only added with addView when attachToParent is true, so a
    // null parent is allowed only with false.
    View root = inflater.inflate(R.layout.letter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    missingId: {
      missingId = "catalog";
      TextView catalog = rootView.findViewById(R.id.catalog);
      if (catalog == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; other root types fail with a ClassCastException.
      return new LetterItemBinding((LinearLayout) rootView, catalog, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
