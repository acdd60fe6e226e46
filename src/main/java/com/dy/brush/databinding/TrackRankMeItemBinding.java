/*
 * Inflates or wraps the track_rank_me_item layout, whose root is a CardView, and exposes seven of
 * its views as final fields. It shares the avatar_fl, avatar_iv, distance_tv, iv_is_auth, name_tv
 * and rank_tv IDs with TrackRankItemBinding. It has ll_distance_container in place of the like
 * views. Each ID is resolved only within the root passed to bind, so the shared IDs never reach
 * across layouts.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.dylib.weight.CircleImageView;

public final class TrackRankMeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to CardView, so binding a RelativeLayout row
   * from track_rank_item here throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout avatarFl;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final ImageView ivIsAuth;

  @NonNull
  public final LinearLayout llDistanceContainer;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rankTv;

  /**
   * Private, so instances come only from bind, which has checked every view for null first.
   */
  private TrackRankMeItemBinding(@NonNull CardView rootView, @NonNull FrameLayout avatarFl,
      @NonNull CircleImageView avatarIv, @NonNull TextView distanceTv, @NonNull ImageView ivIsAuth,
      @NonNull LinearLayout llDistanceContainer, @NonNull TextView nameTv,
      @NonNull TextView rankTv) {
    this.rootView = rootView;
    this.avatarFl = avatarFl;
    this.avatarIv = avatarIv;
    this.distanceTv = distanceTv;
    this.ivIsAuth = ivIsAuth;
    this.llDistanceContainer = llDistanceContainer;
    this.nameTv = nameTv;
    this.rankTv = rankTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackRankMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackRankMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, supplies layout parameters without attaching; attaching is done
    // in the next step and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.track_rank_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackRankMeItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each assignment to missingId precedes its lookup, so breaking out reports the first view in
    // this order that is absent. For example, a root lacking ll_distance_container but holding the
    // other IDs yields "Missing required view with ID: llDistanceContainer".
    missingId: {
      missingId = "avatarFl";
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

      missingId = "llDistanceContainer";
      LinearLayout llDistanceContainer = rootView.findViewById(R.id.ll_distance_container);
      if (llDistanceContainer == null) {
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

      return new TrackRankMeItemBinding((CardView) rootView, avatarFl, avatarIv, distanceTv,
          ivIsAuth, llDistanceContainer, nameTv, rankTv);
    }
    // The message uses field names such as llDistanceContainer, not resource names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
