/*
 * Wraps the activity_edit_user_info layout so callers get each of its eleven id'd child views as a
 * typed, non-null field instead of calling findViewById themselves. Both inflate overloads lead to
 * bind. bind looks up every view under the root in field order and stops at the first one that is
 * absent, throwing with its name. Only when all eleven are found does it call the private
 * constructor. The root must be a LinearLayout, and getRoot returns it with that type.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.DiscolorButton;
import com.dy.dylib.weight.CircleImageView;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final DiscolorButton confirm;

  @NonNull
  public final EditText forever;

  @NonNull
  public final EditText nickName;

  @NonNull
  public final EditText phone;

  @NonNull
  public final AppCompatRadioButton radioNan;

  @NonNull
  public final AppCompatRadioButton radioNv;

  @NonNull
  public final RelativeLayout selectedPictureContainer;

  @NonNull
  public final EditText signature;

  @NonNull
  public final CircleImageView userPicture;

  /**
   * Private, so instances come only from bind. bind has already null-checked every argument, which
   * keeps the public fields from ever holding null.
   */
  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView birthday, @NonNull DiscolorButton confirm, @NonNull EditText forever,
      @NonNull EditText nickName, @NonNull EditText phone, @NonNull AppCompatRadioButton radioNan,
      @NonNull AppCompatRadioButton radioNv, @NonNull RelativeLayout selectedPictureContainer,
      @NonNull EditText signature, @NonNull CircleImageView userPicture) {
    this.rootView = rootView;
    this.address = address;
    this.birthday = birthday;
    this.confirm = confirm;
    this.forever = forever;
    this.nickName = nickName;
    this.phone = phone;
    this.radioNan = radioNan;
    this.radioNv = radioNv;
    this.selectedPictureContainer = selectedPictureContainer;
    this.signature = signature;
    this.userPicture = userPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build the root's layout params from the
    // parent without attaching it. Attaching is done separately below so bind always receives the
    // inflated root rather than the parent, which the inflater would return if attaching here.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each lookup writes its name into missingId before searching, so a break out of this labeled
    // block leaves the name of the first absent view for the exception below. Views after that one
    // are never looked up. Example: if the layout lacks nickName, address through forever are
    // found, the block exits at nickName, and the message reads "Missing required view with ID:
    // nickName".
    missingId: {
      missingId = "address";
      TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      missingId = "birthday";
      TextView birthday = rootView.findViewById(R.id.birthday);
      if (birthday == null) {
        break missingId;
      }

      missingId = "confirm";
      DiscolorButton confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "forever";
      EditText forever = rootView.findViewById(R.id.forever);
      if (forever == null) {
        break missingId;
      }

      missingId = "nickName";
      EditText nickName = rootView.findViewById(R.id.nickName);
      if (nickName == null) {
        break missingId;
      }

      missingId = "phone";
      EditText phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "radioNan";
      AppCompatRadioButton radioNan = rootView.findViewById(R.id.radioNan);
      if (radioNan == null) {
        break missingId;
      }

      missingId = "radioNv";
      AppCompatRadioButton radioNv = rootView.findViewById(R.id.radioNv);
      if (radioNv == null) {
        break missingId;
      }

      missingId = "selectedPictureContainer";
      RelativeLayout selectedPictureContainer = rootView.findViewById(R.id.selectedPictureContainer);
      if (selectedPictureContainer == null) {
        break missingId;
      }

      missingId = "signature";
      EditText signature = rootView.findViewById(R.id.signature);
      if (signature == null) {
        break missingId;
      }

      missingId = "userPicture";
      CircleImageView userPicture = rootView.findViewById(R.id.userPicture);
      if (userPicture == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityEditUserInfoBinding((LinearLayout) rootView, address, birthday, confirm,
          forever, nickName, phone, radioNan, radioNv, selectedPictureContainer, signature,
          userPicture);
    }
    // Reachable only through a break, so missingId always holds the name of the view that was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
