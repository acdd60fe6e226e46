/*
 * Binds the layout_hot_search_item layout, whose root is itself a TextView, to a single
 * hotSearchTitle field. inflate builds the view and passes it to bind, which requires the view
 * with id hotSearchTitle.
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

public final class LayoutHotSearchItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hotSearchTitle;

  private LayoutHotSearchItemBinding(@NonNull TextView rootView,
      @NonNull TextView hotSearchTitle) {
    this.rootView = rootView;
    this.hotSearchTitle = hotSearchTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only when attachToParent is true. parent is still passed to the inflater,
   * so layout params can come from it.
   */
  @NonNull
  public static LayoutHotSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hot_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotSearchItemBinding bind(@NonNull View rootView) {
    // Holds the name of the view that was being looked up when the block was left.
    String missingId;
    missingId: {
      missingId = "hotSearchTitle";
      // A TextView has no child views, so this lookup can succeed only when the root itself
      // carries the id. When bind returns, hotSearchTitle and getRoot() therefore refer to the
      // same object.
      TextView hotSearchTitle = rootView.findViewById(R.id.hotSearchTitle);
      if (hotSearchTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a TextView.
      return new LayoutHotSearchItemBinding((TextView) rootView, hotSearchTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
