/*
 * Binds the grid_item_content1 layout, whose root is the app's ArcLayout, to one image view and
 * two text views. The inflate overloads create the tree and pass it to bind, which finds each
 * child in order and throws a NullPointerException naming the first one missing. Only once all
 * three are found does it cast the root to ArcLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.ArcLayout;

public final class GridItemContent1Binding implements ViewBinding {
  /**
   * Typed as ArcLayout, so getRoot gives callers that class directly without a cast of their own.
   */
  @NonNull
  private final ArcLayout rootView;

  @NonNull
  public final ImageView attachPicture;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvName;

  private GridItemContent1Binding(@NonNull ArcLayout rootView, @NonNull ImageView attachPicture,
      @NonNull TextView title, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.attachPicture = attachPicture;
    this.title = title;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ArcLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_item_content1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemContent1Binding bind(@NonNull View rootView) {
    // Remembers the binding name of the view being looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "attachPicture";
      // The resource ID here is the camel-case attachPicture, while tvName is looked up at
      // tv_name; in both cases missingId holds the field name, not the resource name.
      ImageView attachPicture = (ImageView) rootView.findViewById(R.id.attachPicture);
      if (attachPicture == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not an ArcLayout or a subclass of it fails here with a ClassCastException.
      return new GridItemContent1Binding((ArcLayout) rootView, attachPicture, title, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
