/*
 * Gives typed access to five required views of the people_item1 layout under a RelativeLayout
 * root. The inflate overloads create the tree and pass it to bind. bind finds each child by ID,
 * throws a NullPointerException naming the first absent one, and otherwise stores all five in one
 * immutable instance.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class PeopleItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares ID names with NearbyPeopleItemBinding, but here this view is a plain TextView and
   * nearbyPeopleSex is an ImageView, so code written against one binding's field types does not
   * fit the other.
   */
  @NonNull
  public final TextView nearbyPeopleLevel;

  @NonNull
  public final TextView nearbyPeopleNickName;

  @NonNull
  public final ImageView nearbyPeoplePicture;

  @NonNull
  public final ImageView nearbyPeopleSex;

  @NonNull
  public final TextView nearbyPeopleSign;

  private PeopleItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView nearbyPeopleLevel, @NonNull TextView nearbyPeopleNickName,
      @NonNull ImageView nearbyPeoplePicture, @NonNull ImageView nearbyPeopleSex,
      @NonNull TextView nearbyPeopleSign) {
    this.rootView = rootView;
    this.nearbyPeopleLevel = nearbyPeopleLevel;
    this.nearbyPeopleNickName = nearbyPeopleNickName;
    this.nearbyPeoplePicture = nearbyPeoplePicture;
    this.nearbyPeopleSex = nearbyPeopleSex;
    this.nearbyPeopleSign = nearbyPeopleSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the parent, if any, only supplies layout params; addView below
    // attaches when asked, and a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.people_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleItem1Binding bind(@NonNull View rootView) {
    // Each lookup first records its view name so the exception can report the missing one.
    String missingId;
    // Lookups stop at the first null in this order; for example, a layout lacking nearbyPeopleSex
    // reports that name and never searches for nearbyPeopleSign.
    missingId: {
      missingId = "nearbyPeopleLevel";
      TextView nearbyPeopleLevel = rootView.findViewById(R.id.nearbyPeopleLevel);
      if (nearbyPeopleLevel == null) {
        break missingId;
      }

      missingId = "nearbyPeopleNickName";
      TextView nearbyPeopleNickName = rootView.findViewById(R.id.nearbyPeopleNickName);
      if (nearbyPeopleNickName == null) {
        break missingId;
      }

      missingId = "nearbyPeoplePicture";
      ImageView nearbyPeoplePicture = rootView.findViewById(R.id.nearbyPeoplePicture);
      if (nearbyPeoplePicture == null) {
        break missingId;
      }

      missingId = "nearbyPeopleSex";
      ImageView nearbyPeopleSex = rootView.findViewById(R.id.nearbyPeopleSex);
      if (nearbyPeopleSex == null) {
        break missingId;
      }

      missingId = "nearbyPeopleSign";
      TextView nearbyPeopleSign = rootView.findViewById(R.id.nearbyPeopleSign);
      if (nearbyPeopleSign == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root passed to bind must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new PeopleItem1Binding((RelativeLayout) rootView, nearbyPeopleLevel,
          nearbyPeopleNickName, nearbyPeoplePicture, nearbyPeopleSex, nearbyPeopleSign);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
