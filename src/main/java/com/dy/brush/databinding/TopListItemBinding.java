/*
 * Binds the top_list_item layout to a ConstraintLayout root plus a nested ConstraintLayout, an
 * ImageView and three TextViews. Both inflate overloads end in bind, which resolves the five views
 * by ID. It either throws a NullPointerException naming the first missing one or returns a binding
 * through the private constructor.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class TopListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the root view itself has the cons_root ID, findViewById returns the root, so this field and
   * getRoot() would be the same object.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final TextView dongTaiNum;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userNum;

  private TopListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull TextView dongTaiNum, @NonNull ImageView img,
      @NonNull TextView title, @NonNull TextView userNum) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.dongTaiNum = dongTaiNum;
    this.img = img;
    this.title = title;
    this.userNum = userNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. The root is added to parent only when attachToParent is
   * true, so that case needs a non-null parent.
   */
  @NonNull
  public static TopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // Checks follow field-name order: consRoot, dongTaiNum, img, title, userNum. If img and
    // userNum are both absent, the message reports img.
    missingId: {
      id = R.id.cons_root;
      ConstraintLayout consRoot = rootView.findViewById(id);
      if (consRoot == null) {
        missingId = "consRoot";
        break missingId;
      }

      id = R.id.dongTaiNum;
      TextView dongTaiNum = rootView.findViewById(id);
      if (dongTaiNum == null) {
        missingId = "dongTaiNum";
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        missingId = "img";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.userNum;
      TextView userNum = rootView.findViewById(id);
      if (userNum == null) {
        missingId = "userNum";
        break missingId;
      }

      // Requires the passed root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new TopListItemBinding((ConstraintLayout) rootView, consRoot, dongTaiNum, img, title,
          userNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
