/*
 * Binds the layout_search_head layout to a left ImageView, a search ImageView and an EditText
 * under a LinearLayout root. It resolves the same searchBtn and searchEdit ids as
 * LayoutSearchHead2Binding, plus action_bar_left. Both inflate overloads end in bind, which builds
 * the object only when all three views are found.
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

public final class LayoutSearchHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionBarLeft;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchEdit;

  private LayoutSearchHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionBarLeft,
      @NonNull ImageView searchBtn, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.actionBarLeft = actionBarLeft;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater for layout params; addView is called only when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * actionBarLeft is looked up first, so a layout that carries only the two search views fails
   * here with "actionBarLeft" before they are checked.
   */
  @NonNull
  public static LayoutSearchHeadBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    missingId: {
      missingId = "actionBarLeft";
      // The resource id is action_bar_left, but the reported name is "actionBarLeft".
      ImageView actionBarLeft = rootView.findViewById(R.id.action_bar_left);
      if (actionBarLeft == null) {
        break missingId;
      }

      missingId = "searchBtn";
      ImageView searchBtn = rootView.findViewById(R.id.searchBtn);
      if (searchBtn == null) {
        break missingId;
      }

      missingId = "searchEdit";
      EditText searchEdit = rootView.findViewById(R.id.searchEdit);
      if (searchEdit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and otherwise throws ClassCastException.
      return new LayoutSearchHeadBinding((LinearLayout) rootView, actionBarLeft, searchBtn,
          searchEdit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
