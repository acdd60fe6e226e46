/*
 * Gives typed access to the ten child views of the fen_si_header_item layout: a check box, two
 * image views, several text views, a LevelTextView and a CircleImageView inside a RelativeLayout
 * container. Both inflate overloads inflate the layout and hand the root to bind. bind resolves
 * each child by ID in a fixed order and constructs the instance only when all ten are present. As
 * a result, every public field is non-null and cannot be reassigned once construction succeeds.
 * The root must be a RelativeLayout for the final cast to hold.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.LevelTextView;
import com.dy.dylib.weight.CircleImageView;

public final class FenSiHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private FenSiHeaderItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox headCheckIn,
      @NonNull ImageView headLevel, @NonNull ImageView ivIsAuth,
      @NonNull TextView nearbyPeopleDistance, @NonNull LevelTextView nearbyPeopleLevel,
      @NonNull TextView nearbyPeopleNickName, @NonNull CircleImageView nearbyPeoplePicture,
      @NonNull RelativeLayout nearbyPeoplePictureContainer, @NonNull TextView nearbyPeopleSex,
      @NonNull TextView nearbyPeopleSign) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenSiHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenSiHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false so it can use parent for layout params without attaching.
    // The attach happens separately below, which means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fen_si_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenSiHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first one to return null
      // decides the exception message, and no later view is searched for.
      id = R.id.headCheckIn;
      CheckBox headCheckIn = rootView.findViewById(id);
      if (headCheckIn == null) {
        missingId = "headCheckIn";
        break missingId;
      }

      id = R.id.headLevel;
      ImageView headLevel = rootView.findViewById(id);
      if (headLevel == null) {
        missingId = "headLevel";
        break missingId;
      }

      // The resource ID is iv_isAuth, but the field and the name recorded for the error message
      // are ivIsAuth. A missing-view message therefore names the field, not the ID as written in
      // the layout.
      id = R.id.iv_isAuth;
      ImageView ivIsAuth = rootView.findViewById(id);
      if (ivIsAuth == null) {
        missingId = "ivIsAuth";
        break missingId;
      }

      id = R.id.nearbyPeopleDistance;
      TextView nearbyPeopleDistance = rootView.findViewById(id);
      if (nearbyPeopleDistance == null) {
        missingId = "nearbyPeopleDistance";
        break missingId;
      }

      id = R.id.nearbyPeopleLevel;
      // The lookup result is assigned straight to the LevelTextView type. A view under this ID
      // that is not a LevelTextView fails with ClassCastException rather than the missing-view
      // message.
      LevelTextView nearbyPeopleLevel = rootView.findViewById(id);
      if (nearbyPeopleLevel == null) {
        missingId = "nearbyPeopleLevel";
        break missingId;
      }

      id = R.id.nearbyPeopleNickName;
      TextView nearbyPeopleNickName = rootView.findViewById(id);
      if (nearbyPeopleNickName == null) {
        missingId = "nearbyPeopleNickName";
        break missingId;
      }

      id = R.id.nearbyPeoplePicture;
      // Like the level view, this lookup relies on the view under nearbyPeoplePicture being a
      // CircleImageView; only a null result leads to the break.
      CircleImageView nearbyPeoplePicture = rootView.findViewById(id);
      if (nearbyPeoplePicture == null) {
        missingId = "nearbyPeoplePicture";
        break missingId;
      }

      id = R.id.nearbyPeoplePictureContainer;
      RelativeLayout nearbyPeoplePictureContainer = rootView.findViewById(id);
      if (nearbyPeoplePictureContainer == null) {
        missingId = "nearbyPeoplePictureContainer";
        break missingId;
      }

      id = R.id.nearbyPeopleSex;
      TextView nearbyPeopleSex = rootView.findViewById(id);
      if (nearbyPeopleSex == null) {
        missingId = "nearbyPeopleSex";
        break missingId;
      }

      id = R.id.nearbyPeopleSign;
      TextView nearbyPeopleSign = rootView.findViewById(id);
      if (nearbyPeopleSign == null) {
        missingId = "nearbyPeopleSign";
        break missingId;
      }

      // All ten views were found, so the cast of the root to RelativeLayout is the last check. A
      // root of another type throws ClassCastException here, not the missing-view exception.
      return new FenSiHeaderItemBinding((RelativeLayout) rootView, headCheckIn, headLevel, ivIsAuth,
          nearbyPeopleDistance, nearbyPeopleLevel, nearbyPeopleNickName, nearbyPeoplePicture,
          nearbyPeoplePictureContainer, nearbyPeopleSex, nearbyPeopleSign);
    }
    // Reached only through a break. For example, if nearbyPeopleSex is absent but every earlier
    // view exists, the message ends in nearbyPeopleSex and nearbyPeopleSign is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
