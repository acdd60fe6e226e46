/*
 * Binds the layout_recomend_item layout to six typed views under a ConstraintLayout root: a nested
 * ConstraintLayout, three TextViews, a CircleImageView and an ImageView. The two inflate overloads
 * and bind form one path: inflate creates the tree, and bind resolves every view by id before
 * calling the private constructor. If any lookup returns null, bind throws a NullPointerException
 * naming the first missing view, so a partly filled binding is never returned. The fields are
 * final, so each binding keeps the references found at bind time for its lifetime.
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
import com.dy.dylib.weight.CircleImageView;

public final class LayoutRecomendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final TextView headCheckIn;

  @NonNull
  public final TextView headMemberInfo;

  @NonNull
  public final TextView headNickName;

  /**
   * The type comes from a separate library package. findViewById returns it through an unchecked
   * generic cast, so a view with this id but a different class fails when it is assigned here.
   */
  @NonNull
  public final CircleImageView headPicture;

  @NonNull
  public final ImageView ivIsAuth;

  private LayoutRecomendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull TextView headCheckIn,
      @NonNull TextView headMemberInfo, @NonNull TextView headNickName,
      @NonNull CircleImageView headPicture, @NonNull ImageView ivIsAuth) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.headCheckIn = headCheckIn;
    this.headMemberInfo = headMemberInfo;
    this.headNickName = headNickName;
    this.headPicture = headPicture;
    this.ivIsAuth = ivIsAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecomendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches only when attachToParent is true; a null parent is accepted only together with false.
   */
  @NonNull
  public static LayoutRecomendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recomend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: consRoot, headCheckIn, headMemberInfo, headNickName, headPicture, ivIsAuth.
   * Only the first missing one is reported.
   */
  @NonNull
  public static LayoutRecomendItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    missingId: {
      // The reported name differs from the resource spelling: a missing R.id.cons_root appears as
      // "consRoot".
      missingId = "consRoot";
      ConstraintLayout consRoot = rootView.findViewById(R.id.cons_root);
      if (consRoot == null) {
        break missingId;
      }

      missingId = "headCheckIn";
      TextView headCheckIn = rootView.findViewById(R.id.headCheckIn);
      if (headCheckIn == null) {
        break missingId;
      }

      missingId = "headMemberInfo";
      TextView headMemberInfo = rootView.findViewById(R.id.headMemberInfo);
      if (headMemberInfo == null) {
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
      ImageView ivIsAuth = rootView.findViewById(R.id.ivIsAuth);
      if (ivIsAuth == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // after all six lookups pass.
      return new LayoutRecomendItemBinding((ConstraintLayout) rootView, consRoot, headCheckIn,
          headMemberInfo, headNickName, headPicture, ivIsAuth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
