/*
 * Inflates or wraps the track_rank_item layout, which has a RelativeLayout root, and exposes nine
 * of its views as final fields: an avatar frame and image, name, rank, distance and like texts,
 * two ImageViews and a LinearLayout container. The inflate overloads produce the root and hand it
 * to bind. bind resolves each view by ID in declaration order and throws on the first missing one.
 * Each instance therefore holds a complete set of non-null references to one inflated row.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.dylib.weight.CircleImageView;

public final class TrackRankItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarFl;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final ImageView ivIsAuth;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final LinearLayout llIconContainer;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rankTv;

  /**
   * Private, so bind is the only way to build an instance, and bind rejects every null lookup
   * result before calling this.
   */
  private TrackRankItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout avatarFl,
      @NonNull CircleImageView avatarIv, @NonNull TextView distanceTv, @NonNull ImageView ivIsAuth,
      @NonNull ImageView likeIv, @NonNull TextView likeTv, @NonNull LinearLayout llIconContainer,
      @NonNull TextView nameTv, @NonNull TextView rankTv) {
    this.rootView = rootView;
    this.avatarFl = avatarFl;
    this.avatarIv = avatarIv;
    this.distanceTv = distanceTv;
    this.ivIsAuth = ivIsAuth;
    this.likeIv = likeIv;
    this.likeTv = likeTv;
    this.llIconContainer = llIconContainer;
    this.nameTv = nameTv;
    this.rankTv = rankTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while a non-null parent still supplies layout
    // parameters. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.track_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackRankItemBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the lookup in progress, so a break leaves the name of the first absent
    // view. For example, if only like_tv is missing, the exception names likeTv after the first
    // five lookups have succeeded.
    missingId: {
      missingId = "avatarFl";
      // findViewById searches the root and all its descendants, so each view is found however
      // deeply it is nested inside the row.
      FrameLayout avatarFl = rootView.findViewById(R.id.avatar_fl);
      if (avatarFl == null) {
        break missingId;
      }

      missingId = "avatarIv";
      CircleImageView avatarIv = rootView.findViewById(R.id.avatar_iv);
      if (avatarIv == null) {
        break missingId;
      }

      missingId = "distanceTv";
      TextView distanceTv = rootView.findViewById(R.id.distance_tv);
      if (distanceTv == null) {
        break missingId;
      }

      missingId = "ivIsAuth";
      ImageView ivIsAuth = rootView.findViewById(R.id.iv_is_auth);
      if (ivIsAuth == null) {
        break missingId;
      }

      missingId = "likeIv";
      ImageView likeIv = rootView.findViewById(R.id.like_iv);
      if (likeIv == null) {
        break missingId;
      }

      missingId = "likeTv";
      TextView likeTv = rootView.findViewById(R.id.like_tv);
      if (likeTv == null) {
        break missingId;
      }

      missingId = "llIconContainer";
      LinearLayout llIconContainer = rootView.findViewById(R.id.ll_icon_container);
      if (llIconContainer == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "rankTv";
      TextView rankTv = rootView.findViewById(R.id.rank_tv);
      if (rankTv == null) {
        break missingId;
      }

      return new TrackRankItemBinding((RelativeLayout) rootView, avatarFl, avatarIv, distanceTv,
          ivIsAuth, likeIv, likeTv, llIconContainer, nameTv, rankTv);
    }
    // Only reached through a break, so missingId always holds one of the nine field names here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
