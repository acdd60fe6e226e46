/*
 * Binds the item_follow_user layout, exposing a CircleImageView and a TextView as typed fields
 * under a LinearLayout root. inflate builds the tree and bind looks each child up once, throwing
 * on the first absent one.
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
import com.dy.dylib.weight.CircleImageView;

public final class ItemFollowUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView followUserHeadIv;

  @NonNull
  public final TextView followUserNameTv;

  /**
   * Private so instances come only from bind, after every child has been found.
   */
  private ItemFollowUserBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView followUserHeadIv, @NonNull TextView followUserNameTv) {
    this.rootView = rootView;
    this.followUserHeadIv = followUserHeadIv;
    this.followUserNameTv = followUserNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; with attachToParent true, addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowUserBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      // The image is looked up before the name text, so if both are absent the message names only
      // followUserHeadIv.
      id = R.id.follow_user_head_iv;
      missingId = "followUserHeadIv";
      CircleImageView followUserHeadIv = rootView.findViewById(id);
      if (followUserHeadIv == null) {
        break missingId;
      }

      id = R.id.follow_user_name_tv;
      missingId = "followUserNameTv";
      TextView followUserNameTv = rootView.findViewById(id);
      if (followUserNameTv == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root. A different root type throws ClassCastException even
      // when both children exist.
      return new ItemFollowUserBinding((LinearLayout) rootView, followUserHeadIv, followUserNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
