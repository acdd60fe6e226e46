/*
 * Gives typed access to the ten required child views of the nearby_people_item layout, rooted in a
 * RelativeLayout. The inflate overloads create the tree and hand it to bind, which looks up the
 * children one at a time in a fixed order. The first miss ends the search with a
 * NullPointerException naming that view, and the immutable binding is built only when all ten are
 * found.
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

/**
 * Instances come only from bind through the private constructor, so each public field below holds
 * a view already confirmed present in the tree under getRoot.
 */
public final class NearbyPeopleItemBinding implements ViewBinding {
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

  /**
   * bind assigns the lookup result to this CircleImageView type, so a layout that declares another
   * view class under this ID fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CircleImageView nearbyPeoplePicture;

  @NonNull
  public final RelativeLayout nearbyPeoplePictureContainer;

  @NonNull
  public final TextView nearbyPeopleSex;

  @NonNull
  public final TextView nearbyPeopleSign;

  private NearbyPeopleItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox headCheckIn,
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
  public static NearbyPeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyPeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here even when a parent is given, so the parent only supplies layout
    // params; the later addView does the attaching.
    View root = inflater.inflate(R.layout.nearby_people_item, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyPeopleItemBinding bind(@NonNull View rootView) {
    // Each lookup first records its view name so the exception can report the missing one.
    String missingId;
    // Searches run in the order below and stop at the first null; for example, if
    // nearbyPeopleDistance is absent, the exception names it and the six views after it are never
    // searched.
    missingId: {
      missingId = "headCheckIn";
      CheckBox headCheckIn = rootView.findViewById(R.id.headCheckIn);
      if (headCheckIn == null) {
        break missingId;
      }

      missingId = "headLevel";
      ImageView headLevel = rootView.findViewById(R.id.headLevel);
      if (headLevel == null) {
        break missingId;
      }

      // The recorded name is the field name, not the resource name, so a missing iv_is_auth view
      // is reported as ivIsAuth.
      missingId = "ivIsAuth";
      ImageView ivIsAuth = rootView.findViewById(R.id.iv_is_auth);
      if (ivIsAuth == null) {
        break missingId;
      }

      missingId = "nearbyPeopleDistance";
      TextView nearbyPeopleDistance = rootView.findViewById(R.id.nearbyPeopleDistance);
      if (nearbyPeopleDistance == null) {
        break missingId;
      }

      missingId = "nearbyPeopleLevel";
      LevelTextView nearbyPeopleLevel = rootView.findViewById(R.id.nearbyPeopleLevel);
      if (nearbyPeopleLevel == null) {
        break missingId;
      }

      missingId = "nearbyPeopleNickName";
      TextView nearbyPeopleNickName = rootView.findViewById(R.id.nearbyPeopleNickName);
      if (nearbyPeopleNickName == null) {
        break missingId;
      }

      missingId = "nearbyPeoplePicture";
      CircleImageView nearbyPeoplePicture = rootView.findViewById(R.id.nearbyPeoplePicture);
      if (nearbyPeoplePicture == null) {
        break missingId;
      }

      missingId = "nearbyPeoplePictureContainer";
      RelativeLayout nearbyPeoplePictureContainer =
          rootView.findViewById(R.id.nearbyPeoplePictureContainer);
      if (nearbyPeoplePictureContainer == null) {
        break missingId;
      }

      missingId = "nearbyPeopleSex";
      TextView nearbyPeopleSex = rootView.findViewById(R.id.nearbyPeopleSex);
      if (nearbyPeopleSex == null) {
        break missingId;
      }

      missingId = "nearbyPeopleSign";
      TextView nearbyPeopleSign = rootView.findViewById(R.id.nearbyPeopleSign);
      if (nearbyPeopleSign == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new NearbyPeopleItemBinding((RelativeLayout) rootView, headCheckIn, headLevel, ivIsAuth,
          nearbyPeopleDistance, nearbyPeopleLevel, nearbyPeopleNickName, nearbyPeoplePicture,
          nearbyPeoplePictureContainer, nearbyPeopleSex, nearbyPeopleSign);
    }
    // Reached only through a break, so missingId always holds the name of the view whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
