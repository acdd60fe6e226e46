/*
 * Binds the item_follow_section layout and exposes two ImageViews and a TextView as typed fields.
 * Both inflate overloads end in bind, which finds the three children by ID in order and throws on
 * the first that is absent; getRoot hands back the LinearLayout root.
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

public final class ItemFollowSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView followSectionFgIv;

  @NonNull
  public final ImageView followSectionHeadIv;

  @NonNull
  public final TextView followSectionNameTv;

  private ItemFollowSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView followSectionFgIv, @NonNull ImageView followSectionHeadIv,
      @NonNull TextView followSectionNameTv) {
    this.rootView = rootView;
    this.followSectionFgIv = followSectionFgIv;
    this.followSectionHeadIv = followSectionHeadIv;
    this.followSectionNameTv = followSectionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to addView below. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_follow_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowSectionBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      // Lookup order is follow_section_fg_iv, then follow_section_head_iv, then
      // follow_section_name_tv. If the head image is missing, the message ends in
      // followSectionHeadIv and the name TextView is not searched.
      id = R.id.follow_section_fg_iv;
      missingId = "followSectionFgIv";
      ImageView followSectionFgIv = rootView.findViewById(id);
      if (followSectionFgIv == null) {
        break missingId;
      }

      id = R.id.follow_section_head_iv;
      missingId = "followSectionHeadIv";
      ImageView followSectionHeadIv = rootView.findViewById(id);
      if (followSectionHeadIv == null) {
        break missingId;
      }

      id = R.id.follow_section_name_tv;
      missingId = "followSectionNameTv";
      TextView followSectionNameTv = rootView.findViewById(id);
      if (followSectionNameTv == null) {
        break missingId;
      }

      // All three views were found, so the constructor receives only non-null values. The root
      // itself must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemFollowSectionBinding((LinearLayout) rootView, followSectionFgIv,
          followSectionHeadIv, followSectionNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
