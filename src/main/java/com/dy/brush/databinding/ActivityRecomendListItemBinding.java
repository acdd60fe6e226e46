/*
 * Binds eight required child views of the activity_recomend_list_item layout, among them a
 * ConstraintLayout, a LevelTextView and a CircleImageView, under a ConstraintLayout root. inflate
 * builds the tree and ends in bind, which searches the views in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding therefore has every
 * public field set, and the fields stay tied to the tree that was bound.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.LevelTextView;
import com.dy.dylib.weight.CircleImageView;

public final class ActivityRecomendListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final TextView headCheckIn;

  @NonNull
  public final LevelTextView headLevel;

  @NonNull
  public final TextView headNickName;

  @NonNull
  public final CircleImageView headPicture;

  @NonNull
  public final ImageView ivIsAuth;

  @NonNull
  public final TextView mineHeadSex;

  @NonNull
  public final TextView signTv;

  private ActivityRecomendListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull TextView headCheckIn,
      @NonNull LevelTextView headLevel, @NonNull TextView headNickName,
      @NonNull CircleImageView headPicture, @NonNull ImageView ivIsAuth,
      @NonNull TextView mineHeadSex, @NonNull TextView signTv) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.headCheckIn = headCheckIn;
    this.headLevel = headLevel;
    this.headNickName = headNickName;
    this.headPicture = headPicture;
    this.ivIsAuth = ivIsAuth;
    this.mineHeadSex = mineHeadSex;
    this.signTv = signTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecomendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecomendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the result is the item root; addView runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recomend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecomendListItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Lookup order is consRoot, headCheckIn, headLevel, headNickName, headPicture, ivIsAuth,
    // mineHeadSex, signTv; each sets missingId first, so a tree missing only signTv passes seven
    // lookups and then reports signTv.
    missingId: {
      missingId = "consRoot";
      // findViewById searches rootView and its descendants, returning the first view carrying the
      // id cons_root.
      ConstraintLayout consRoot = rootView.findViewById(R.id.cons_root);
      if (consRoot == null) {
        break missingId;
      }

      missingId = "headCheckIn";
      TextView headCheckIn = rootView.findViewById(R.id.headCheckIn);
      if (headCheckIn == null) {
        break missingId;
      }

      missingId = "headLevel";
      LevelTextView headLevel = rootView.findViewById(R.id.headLevel);
      if (headLevel == null) {
        break missingId;
      }

      missingId = "headNickName";
      TextView headNickName = rootView.findViewById(R.id.headNickName);
      if (headNickName == null) {
        break missingId;
      }

      missingId = "headPicture";
      CircleImageView headPicture = rootView.findViewById(R.id.headPicture);
      if (headPicture == null) {
        break missingId;
      }

      missingId = "ivIsAuth";
      // Resource id iv_isAuth maps to the field ivIsAuth; the error text uses the field name.
      ImageView ivIsAuth = rootView.findViewById(R.id.iv_isAuth);
      if (ivIsAuth == null) {
        break missingId;
      }

      missingId = "mineHeadSex";
      TextView mineHeadSex = rootView.findViewById(R.id.mineHeadSex);
      if (mineHeadSex == null) {
        break missingId;
      }

      missingId = "signTv";
      TextView signTv = rootView.findViewById(R.id.signTv);
      if (signTv == null) {
        break missingId;
      }

      // Built only when all eight lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityRecomendListItemBinding((ConstraintLayout) rootView, consRoot, headCheckIn,
          headLevel, headNickName, headPicture, ivIsAuth, mineHeadSex, signTv);
    }
    // Only reached by a break, so missingId is always one of the eight field names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
