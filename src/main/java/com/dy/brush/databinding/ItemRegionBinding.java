/*
 * Binds the item_region layout, exposing an AutoHeightGridView and a TextView under a LinearLayout
 * root. inflate builds the tree and bind resolves both children once, throwing
 * NullPointerException that names the first absent one.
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
import com.dy.brush.widget.AutoHeightGridView;

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoHeightGridView itemRegionGv;

  @NonNull
  public final TextView itemRegionTv;

  /**
   * Private so instances come only from bind, after both children have been found.
   */
  private ItemRegionBinding(@NonNull LinearLayout rootView,
      @NonNull AutoHeightGridView itemRegionGv, @NonNull TextView itemRegionTv) {
    this.rootView = rootView;
    this.itemRegionGv = itemRegionGv;
    this.itemRegionTv = itemRegionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      // The grid view is searched first, so if both views are absent the message ends in
      // itemRegionGv alone.
      id = R.id.item_region_gv;
      missingId = "itemRegionGv";
      AutoHeightGridView itemRegionGv = rootView.findViewById(id);
      if (itemRegionGv == null) {
        break missingId;
      }

      id = R.id.item_region_tv;
      missingId = "itemRegionTv";
      TextView itemRegionTv = rootView.findViewById(id);
      if (itemRegionTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when both
      // children were found.
      return new ItemRegionBinding((LinearLayout) rootView, itemRegionGv, itemRegionTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
