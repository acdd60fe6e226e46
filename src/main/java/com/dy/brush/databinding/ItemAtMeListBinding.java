/*
 * Binds the item_at_me_list layout: a LinearLayout root with an avatar, two images, a nested
 * LinearLayout and five text views of several app-specific classes. Each inflate overload ends in
 * bind, which looks up the nine children in a fixed order. It stops at the first absent one with a
 * NullPointerException naming its field. Only when all nine are present does it cast the root and
 * build the binding, whose fields are all final.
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
import com.dy.brush.widget.Folder3ClickTextView;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.CircleImageView;

public final class ItemAtMeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the com.dy.dylib.weight package rather than the app's widget
   * package; the cast in bind needs the layout to use that class at iv_avatar.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivIsAuth;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout layoutDongtai;

  /**
   * Typed Folder3TextView, while tvContent2 is Folder3ClickTextView; each cast in bind needs the
   * layout to declare the matching class at its ID.
   */
  @NonNull
  public final Folder3TextView tvContent;

  @NonNull
  public final Folder3ClickTextView tvContent2;

  /**
   * bind casts the view at tv_date to the app's TimeFormatTextView, so a plain TextView there
   * fails with a ClassCastException.
   */
  @NonNull
  public final TimeFormatTextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  private ItemAtMeListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivIsAuth, @NonNull ImageView ivPic, @NonNull LinearLayout layoutDongtai,
      @NonNull Folder3TextView tvContent, @NonNull Folder3ClickTextView tvContent2,
      @NonNull TimeFormatTextView tvDate, @NonNull TextView tvName, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIsAuth = ivIsAuth;
    this.ivPic = ivPic;
    this.layoutDongtai = layoutDongtai;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtMeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent, and leaves
    // attachment to the addView below or to the caller.
    View root = inflater.inflate(R.layout.item_at_me_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtMeListBinding bind(@NonNull View rootView) {
    // Remembers the binding name of the view being looked up, for the error message.
    String missingId;
    // Lookups follow field order; if both iv_pic and tv_date are missing, ivPic is named because
    // its check comes first.
    missingId: {
      missingId = "ivAvatar";
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivIsAuth";
      ImageView ivIsAuth = (ImageView) rootView.findViewById(R.id.iv_is_auth);
      if (ivIsAuth == null) {
        break missingId;
      }

      missingId = "ivPic";
      ImageView ivPic = (ImageView) rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      missingId = "layoutDongtai";
      LinearLayout layoutDongtai = (LinearLayout) rootView.findViewById(R.id.layout_dongtai);
      if (layoutDongtai == null) {
        break missingId;
      }

      missingId = "tvContent";
      Folder3TextView tvContent = (Folder3TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvContent2";
      // The resource ID is tv_content_2 while the field is tvContent2; missingId follows the
      // field, so an absent view is reported as tvContent2.
      Folder3ClickTextView tvContent2 = (Folder3ClickTextView) rootView.findViewById(R.id.tv_content_2);
      if (tvContent2 == null) {
        break missingId;
      }

      missingId = "tvDate";
      TimeFormatTextView tvDate = (TimeFormatTextView) rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvName2";
      TextView tvName2 = (TextView) rootView.findViewById(R.id.tv_name_2);
      if (tvName2 == null) {
        break missingId;
      }

      // The root cast happens only after all nine children were found, so a missing child is
      // always reported before a root that is not a LinearLayout would be.
      return new ItemAtMeListBinding((LinearLayout) rootView, ivAvatar, ivIsAuth, ivPic,
          layoutDongtai, tvContent, tvContent2, tvDate, tvName, tvName2);
    }
    // The message carries the field name set just before the failed lookup, for example tvName2
    // when tv_name_2 is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
