/*
 * Binds the flow_text_item layout: a RelativeLayout root with an ImageView named close and a
 * TextView named searchTxt. Instances come from inflate, which inflates then binds, or from bind
 * on an existing view; bind finds close first, then searchTxt, and builds the binding only when
 * both are present.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class FlowTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView searchTxt;

  private FlowTextItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView searchTxt) {
    this.rootView = rootView;
    this.close = close;
    this.searchTxt = searchTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent without adding it.
    View root = inflater.inflate(R.layout.flow_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups search only the root's own subtree, not the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FlowTextItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String idName;
    missingId: {
      id = R.id.close;
      idName = "close";
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.searchTxt;
      idName = "searchTxt";
      // Reached only when close was found; if both are missing, the error names close.
      TextView searchTxt = rootView.findViewById(id);
      if (searchTxt == null) {
        break missingId;
      }

      return new FlowTextItemBinding((RelativeLayout) rootView, close, searchTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
