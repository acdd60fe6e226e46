/*
 * Binds the collect_item_head layout, a LinearLayout root with one ImageView and one TextView. The
 * inflate overloads create the view tree and hand it to bind, which finds both children by ID,
 * fails on the first missing one, and keeps them in final fields for callers.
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

public final class CollectItemHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectItemMenu;

  @NonNull
  public final TextView collectItemName;

  private CollectItemHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectItemMenu, @NonNull TextView collectItemName) {
    this.rootView = rootView;
    this.collectItemMenu = collectItemMenu;
    this.collectItemName = collectItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.collect_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemHeadBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs before leaving the block on a miss.
    String missingId;
    missingId: {
      // The casts assume the layout declares these IDs with these widget types, and a view of a
      // different type throws ClassCastException here rather than later.
      ImageView collectItemMenu = (ImageView) rootView.findViewById(R.id.collectItemMenu);
      if (collectItemMenu == null) {
        missingId = "collectItemMenu";
        break missingId;
      }

      TextView collectItemName = (TextView) rootView.findViewById(R.id.collectItemName);
      if (collectItemName == null) {
        missingId = "collectItemName";
        break missingId;
      }

      return new CollectItemHeadBinding((LinearLayout) rootView, collectItemMenu, collectItemName);
    }
    // Example: a layout without collectItemName throws with a message ending in collectItemName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
