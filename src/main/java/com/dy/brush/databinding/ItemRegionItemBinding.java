/*
 * Binds the item_region_item layout, whose root is itself a TextView, and exposes it again through
 * regionNameTv; inflate creates the view and bind resolves the ID.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ItemRegionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView regionNameTv;

  private ItemRegionItemBinding(@NonNull TextView rootView, @NonNull TextView regionNameTv) {
    this.rootView = rootView;
    this.regionNameTv = regionNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_region_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      id = R.id.region_name_tv;
      missingId = "regionNameTv";
      // A TextView has no children, so findViewById returns the root only when its own ID is
      // region_name_tv, and null otherwise. A found view is therefore the same object as rootView,
      // and a missing ID throws with a message ending in regionNameTv.
      TextView regionNameTv = rootView.findViewById(id);
      if (regionNameTv == null) {
        break missingId;
      }

      return new ItemRegionItemBinding((TextView) rootView, regionNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
