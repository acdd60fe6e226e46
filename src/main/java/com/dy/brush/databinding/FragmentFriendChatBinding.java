/*
 * Binds the fragment_friend_chat layout: three ImageViews and three RelativeLayouts held under a
 * LinearLayout root. The static inflate methods create the view tree and pass its root to bind.
 * bind checks the six IDs in sequence and either returns a binding with every field non-null or
 * throws before any object is built.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class FragmentFriendChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final RelativeLayout layoutAtMe;

  @NonNull
  public final RelativeLayout layoutMyComment;

  @NonNull
  public final RelativeLayout layoutPraise;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentFriendChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogo1, @NonNull ImageView ivLogo2, @NonNull RelativeLayout layoutAtMe,
      @NonNull RelativeLayout layoutMyComment, @NonNull RelativeLayout layoutPraise) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.layoutAtMe = layoutAtMe;
    this.layoutMyComment = layoutMyComment;
    this.layoutPraise = layoutPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching even when a parent is given; attaching happens in the
    // next step with addView, which appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_friend_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendChatBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The labeled block gives one exit for every missing view: a break jumps past the return to
    // the throw, carrying the name set at the failing step, for example layoutAtMe if the fourth
    // lookup finds nothing.
    missingId: {
      id = R.id.iv_logo;
      missingName = "ivLogo";
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_1;
      missingName = "ivLogo1";
      ImageView ivLogo1 = rootView.findViewById(id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.iv_logo_2;
      missingName = "ivLogo2";
      ImageView ivLogo2 = rootView.findViewById(id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.layout_at_me;
      missingName = "layoutAtMe";
      RelativeLayout layoutAtMe = rootView.findViewById(id);
      if (layoutAtMe == null) {
        break missingId;
      }

      id = R.id.layout_my_comment;
      missingName = "layoutMyComment";
      RelativeLayout layoutMyComment = rootView.findViewById(id);
      if (layoutMyComment == null) {
        break missingId;
      }

      id = R.id.layout_praise;
      missingName = "layoutPraise";
      RelativeLayout layoutPraise = rootView.findViewById(id);
      if (layoutPraise == null) {
        break missingId;
      }

      return new FragmentFriendChatBinding((LinearLayout) rootView, ivLogo, ivLogo1, ivLogo2,
          layoutAtMe, layoutMyComment, layoutPraise);
    }
    // String.concat appends the field name, giving "Missing required view with ID: ivLogo2" when
    // iv_logo_2 is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
