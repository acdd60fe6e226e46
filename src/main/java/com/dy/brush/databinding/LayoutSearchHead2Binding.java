/*
 * Binds the layout_search_head2 layout to a search ImageView and an EditText under a LinearLayout
 * root. inflate builds the tree and calls bind. bind requires both views and throws, naming the
 * first that is missing.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutSearchHead2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchEdit;

  private LayoutSearchHead2Binding(@NonNull LinearLayout rootView, @NonNull ImageView searchBtn,
      @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves the inflater for layout params; it receives the view only when attachToParent is
   * true, and must then be non-null.
   */
  @NonNull
  public static LayoutSearchHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHead2Binding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // searchBtn is checked before searchEdit, so a tree lacking both reports "searchBtn".
    missingId: {
      missingId = "searchBtn";
      ImageView searchBtn = rootView.findViewById(R.id.searchBtn);
      if (searchBtn == null) {
        break missingId;
      }

      missingId = "searchEdit";
      // Uses the same R.id.searchEdit and R.id.searchBtn as LayoutSearchHeadBinding, so code that
      // switches between the two bindings finds these two views by the same ids.
      EditText searchEdit = rootView.findViewById(R.id.searchEdit);
      if (searchEdit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutSearchHead2Binding((LinearLayout) rootView, searchBtn, searchEdit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
