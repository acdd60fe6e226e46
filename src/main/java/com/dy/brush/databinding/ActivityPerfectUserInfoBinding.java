/*
 * Binds the nine required child views of the activity_perfect_user_info layout to typed public
 * fields under a LinearLayout root. Callers either inflate the layout through an inflate overload,
 * which always ends in bind, or hand an inflated view straight to bind. bind looks each view up by
 * id in a fixed order and throws on the first one it cannot find, so a constructed binding never
 * holds a null field. All fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.DiscolorButton;
import com.dy.dylib.weight.ArcImageView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityPerfectUserInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; typed as LinearLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthdayDate;

  @NonNull
  public final LinearLayout chooseBirthday;

  @NonNull
  public final ArcImageView chooseHeadPortrait;

  @NonNull
  public final LinearLayout chooseRegion;

  @NonNull
  public final DiscolorButton confirm;

  @NonNull
  public final AppCompatRadioButton nanRadio;

  @NonNull
  public final EditText nickName;

  @NonNull
  public final AppCompatRadioButton nvRadio;

  @NonNull
  public final TextView regionInput;

  private ActivityPerfectUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView birthdayDate, @NonNull LinearLayout chooseBirthday,
      @NonNull ArcImageView chooseHeadPortrait, @NonNull LinearLayout chooseRegion,
      @NonNull DiscolorButton confirm, @NonNull AppCompatRadioButton nanRadio,
      @NonNull EditText nickName, @NonNull AppCompatRadioButton nvRadio,
      @NonNull TextView regionInput) {
    this.rootView = rootView;
    this.birthdayDate = birthdayDate;
    this.chooseBirthday = chooseBirthday;
    this.chooseHeadPortrait = chooseHeadPortrait;
    this.chooseRegion = chooseRegion;
    this.confirm = confirm;
    this.nanRadio = nanRadio;
    this.nickName = nickName;
    this.nvRadio = nvRadio;
    this.regionInput = regionInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built for it, but attachToRoot stays
    // false so the call returns the layout root; attaching happens only in the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_perfect_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectUserInfoBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each step records the name before its lookup, so a break leaves missingId naming the absent
    // view; e.g. if birthdayDate and chooseBirthday resolve but chooseHeadPortrait does not, the
    // message ends in chooseHeadPortrait and the later ids are never searched.
    missingId: {
      missingId = "birthdayDate";
      TextView birthdayDate = rootView.findViewById(R.id.birthdayDate);
      if (birthdayDate == null) {
        break missingId;
      }

      missingId = "chooseBirthday";
      LinearLayout chooseBirthday = rootView.findViewById(R.id.chooseBirthday);
      if (chooseBirthday == null) {
        break missingId;
      }

      missingId = "chooseHeadPortrait";
      ArcImageView chooseHeadPortrait = rootView.findViewById(R.id.chooseHeadPortrait);
      if (chooseHeadPortrait == null) {
        break missingId;
      }

      missingId = "chooseRegion";
      LinearLayout chooseRegion = rootView.findViewById(R.id.chooseRegion);
      if (chooseRegion == null) {
        break missingId;
      }

      missingId = "confirm";
      DiscolorButton confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "nanRadio";
      AppCompatRadioButton nanRadio = rootView.findViewById(R.id.nanRadio);
      if (nanRadio == null) {
        break missingId;
      }

      missingId = "nickName";
      EditText nickName = rootView.findViewById(R.id.nickName);
      if (nickName == null) {
        break missingId;
      }

      missingId = "nvRadio";
      AppCompatRadioButton nvRadio = rootView.findViewById(R.id.nvRadio);
      if (nvRadio == null) {
        break missingId;
      }

      missingId = "regionInput";
      TextView regionInput = rootView.findViewById(R.id.regionInput);
      if (regionInput == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityPerfectUserInfoBinding((LinearLayout) rootView, birthdayDate,
          chooseBirthday, chooseHeadPortrait, chooseRegion, confirm, nanRadio, nickName, nvRadio,
          regionInput);
    }
    // Only reachable through a break, so missingId is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
