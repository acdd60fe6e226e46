/*
 * Binds the item_headline layout, exposing a ScaleImageView cover and two TextViews for time and
 * title beneath a LinearLayout root. inflate builds the tree and bind resolves the three children
 * once, failing on the first absent one; the fields then give callers direct access without
 * further lookups.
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
import com.dy.brush.widget.ScaleImageView;

public final class ItemHeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView headlineItemCover;

  @NonNull
  public final TextView headlineItemTime;

  @NonNull
  public final TextView headlineItemTitle;

  private ItemHeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView headlineItemCover, @NonNull TextView headlineItemTime,
      @NonNull TextView headlineItemTitle) {
    this.rootView = rootView;
    this.headlineItemCover = headlineItemCover;
    this.headlineItemTime = headlineItemTime;
    this.headlineItemTitle = headlineItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching happens in addView below. So
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadlineBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      // Order is cover, time, title. If the time view is absent, the message ends in
      // headlineItemTime and the title is never searched, so the message reports only the first
      // gap.
      id = R.id.headline_item_cover;
      missingId = "headlineItemCover";
      ScaleImageView headlineItemCover = rootView.findViewById(id);
      if (headlineItemCover == null) {
        break missingId;
      }

      id = R.id.headline_item_time;
      missingId = "headlineItemTime";
      TextView headlineItemTime = rootView.findViewById(id);
      if (headlineItemTime == null) {
        break missingId;
      }

      id = R.id.headline_item_title;
      missingId = "headlineItemTitle";
      TextView headlineItemTitle = rootView.findViewById(id);
      if (headlineItemTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. It runs only after all three lookups pass, so a wrong
      // root throws ClassCastException rather than the missing-view message.
      return new ItemHeadlineBinding((LinearLayout) rootView, headlineItemCover, headlineItemTime,
          headlineItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
