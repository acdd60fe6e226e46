/*
 * Exposes the twelve child views of the v2_my_attention_item layout as typed final fields over a
 * LinearLayout root. Some fields use other types, such as CheckBox, LevelTextView, CircleImageView
 * and RelativeLayout. The inflate overloads create the tree and delegate to bind. bind looks up
 * each view in a fixed order, fails on the first one that is absent, and only then builds the
 * binding through the private constructor.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.LevelTextView;
import com.dy.dylib.weight.CircleImageView;

public final class V2MyAttentionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox headCheckIn;

  @NonNull
  public final ImageView headLevel;

  @NonNull
  public final ImageView ivIsAuth;

  @NonNull
  public final TextView nearbyPeopleDistance;

  @NonNull
  public final LevelTextView nearbyPeopleLevel;

  @NonNull
  public final TextView nearbyPeopleNickName;

  @NonNull
  public final CircleImageView nearbyPeoplePicture;

  @NonNull
  public final RelativeLayout nearbyPeoplePictureContainer;

  @NonNull
  public final TextView nearbyPeopleSex;

  @NonNull
  public final TextView nearbyPeopleSign;

  @NonNull
  public final RelativeLayout rlContentContainer;

  @NonNull
  public final TextView tag;

  private V2MyAttentionItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox headCheckIn,
      @NonNull ImageView headLevel, @NonNull ImageView ivIsAuth,
      @NonNull TextView nearbyPeopleDistance, @NonNull LevelTextView nearbyPeopleLevel,
      @NonNull TextView nearbyPeopleNickName, @NonNull CircleImageView nearbyPeoplePicture,
      @NonNull RelativeLayout nearbyPeoplePictureContainer, @NonNull TextView nearbyPeopleSex,
      @NonNull TextView nearbyPeopleSign, @NonNull RelativeLayout rlContentContainer,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.headCheckIn = headCheckIn;
    this.headLevel = headLevel;
    this.ivIsAuth = ivIsAuth;
    this.nearbyPeopleDistance = nearbyPeopleDistance;
    this.nearbyPeopleLevel = nearbyPeopleLevel;
    this.nearbyPeopleNickName = nearbyPeopleNickName;
    this.nearbyPeoplePicture = nearbyPeoplePicture;
    this.nearbyPeoplePictureContainer = nearbyPeoplePictureContainer;
    this.nearbyPeopleSex = nearbyPeopleSex;
    this.nearbyPeopleSign = nearbyPeopleSign;
    this.rlContentContainer = rlContentContainer;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2MyAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2MyAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. attachToRoot stays false so the layout
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.v2_my_attention_item, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2MyAttentionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingName;
    // missingName is updated before every lookup, so the thrown message always names the first
    // view that was not found. For example, if headCheckIn and headLevel exist but ivIsAuth does
    // not, the message ends with "ivIsAuth".
    missingId: {
      missingName = "headCheckIn";
      CheckBox headCheckIn = rootView.findViewById(R.id.headCheckIn);
      if (headCheckIn == null) {
        break missingId;
      }

      missingName = "headLevel";
      ImageView headLevel = rootView.findViewById(R.id.headLevel);
      if (headLevel == null) {
        break missingId;
      }

      missingName = "ivIsAuth";
      ImageView ivIsAuth = rootView.findViewById(R.id.ivIsAuth);
      if (ivIsAuth == null) {
        break missingId;
      }

      missingName = "nearbyPeopleDistance";
      TextView nearbyPeopleDistance = rootView.findViewById(R.id.nearbyPeopleDistance);
      if (nearbyPeopleDistance == null) {
        break missingId;
      }

      missingName = "nearbyPeopleLevel";
      // findViewById returns its type parameter, so this assignment casts at runtime. A view with
      // this id that is not a LevelTextView throws ClassCastException rather than breaking out of
      // the block.
      LevelTextView nearbyPeopleLevel = rootView.findViewById(R.id.nearbyPeopleLevel);
      if (nearbyPeopleLevel == null) {
        break missingId;
      }

      missingName = "nearbyPeopleNickName";
      TextView nearbyPeopleNickName = rootView.findViewById(R.id.nearbyPeopleNickName);
      if (nearbyPeopleNickName == null) {
        break missingId;
      }

      missingName = "nearbyPeoplePicture";
      CircleImageView nearbyPeoplePicture = rootView.findViewById(R.id.nearbyPeoplePicture);
      if (nearbyPeoplePicture == null) {
        break missingId;
      }

      missingName = "nearbyPeoplePictureContainer";
      RelativeLayout nearbyPeoplePictureContainer = rootView.findViewById(R.id.nearbyPeoplePictureContainer);
      if (nearbyPeoplePictureContainer == null) {
        break missingId;
      }

      missingName = "nearbyPeopleSex";
      TextView nearbyPeopleSex = rootView.findViewById(R.id.nearbyPeopleSex);
      if (nearbyPeopleSex == null) {
        break missingId;
      }

      missingName = "nearbyPeopleSign";
      TextView nearbyPeopleSign = rootView.findViewById(R.id.nearbyPeopleSign);
      if (nearbyPeopleSign == null) {
        break missingId;
      }

      missingName = "rlContentContainer";
      // The field name differs from the resource id. A missing rl_content_container is reported as
      // "rlContentContainer", because the message uses missingName.
      RelativeLayout rlContentContainer = rootView.findViewById(R.id.rl_content_container);
      if (rlContentContainer == null) {
        break missingId;
      }

      missingName = "tag";
      TextView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and this is checked only
      // after all twelve lookups pass.
      return new V2MyAttentionItemBinding((LinearLayout) rootView, headCheckIn, headLevel, ivIsAuth,
          nearbyPeopleDistance, nearbyPeopleLevel, nearbyPeopleNickName, nearbyPeoplePicture,
          nearbyPeoplePictureContainer, nearbyPeopleSex, nearbyPeopleSign, rlContentContainer, tag);
    }
    // Reached only through a break, so missingName is always one of the twelve names set above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
