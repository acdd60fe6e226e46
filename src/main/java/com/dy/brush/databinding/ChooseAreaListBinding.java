/*
 * Gives typed access to the views of the choose_area_list layout, a LinearLayout root holding one
 * LinearLayout and two TextViews. Both inflate overloads end in bind, which finds every child once
 * by ID and stores it in a final field, so callers read the fields instead of repeating lookups.
 * Instances come only from these static methods, because the constructor is private.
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

public final class ChooseAreaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameContent;

  private ChooseAreaListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvName, @NonNull TextView tvNameContent) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvNameContent = tvNameContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, and the
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAreaListBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs before leaving the block on a miss.
    String missingId;
    missingId: {
      // findViewById also checks the root itself, so if the root carries ll_root, llRoot and
      // getRoot return the same view.
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        missingId = "llRoot";
        break missingId;
      }

      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      TextView tvNameContent = (TextView) rootView.findViewById(R.id.tv_name_content);
      if (tvNameContent == null) {
        missingId = "tvNameContent";
        break missingId;
      }

      return new ChooseAreaListBinding((LinearLayout) rootView, llRoot, tvName, tvNameContent);
    }
    // Reached only through a break: a layout without tv_name throws with a message ending in
    // tvName, and no lookup after the first miss is tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
