/*
 * Holds typed references to the account_login_registered layout's root LinearLayout and its named
 * child views, so callers reach them as fields instead of repeated lookups. inflate builds the
 * layout and, if asked, adds it to a parent, then hands the root to bind. bind finds each child by
 * ID in a fixed order and either builds the object or throws NullPointerException naming the first
 * child it could not find. The constructor is private, so inflate and bind are the only ways to
 * get an instance.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.DiscolorButton;

public final class AccountLoginRegisteredBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; bind casts it, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is set once and is non-null, because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView canNotLogin;

  @NonNull
  public final CheckBox checkProtocol;

  @NonNull
  public final DiscolorButton confirm;

  @NonNull
  public final RelativeLayout confirmPassWordContainer;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final AppCompatImageView editFun1;

  @NonNull
  public final AppCompatImageView editFun2;

  @NonNull
  public final ImageView ivSeletArea;

  @NonNull
  public final RelativeLayout loginHelpContainer;

  @NonNull
  public final LinearLayout loginTipContainer;

  @NonNull
  public final LinearLayout loginTitleContainer;

  @NonNull
  public final TextView notReceivedVerifyCode;

  @NonNull
  public final TextView tipMessage;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvSeletArea;

  @NonNull
  public final TextView verifyCodeLogin;

  private AccountLoginRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView canNotLogin,
      @NonNull CheckBox checkProtocol, @NonNull DiscolorButton confirm,
      @NonNull RelativeLayout confirmPassWordContainer, @NonNull EditText confirmPassword,
      @NonNull EditText editContent, @NonNull AppCompatImageView editFun1,
      @NonNull AppCompatImageView editFun2, @NonNull ImageView ivSeletArea,
      @NonNull RelativeLayout loginHelpContainer, @NonNull LinearLayout loginTipContainer,
      @NonNull LinearLayout loginTitleContainer, @NonNull TextView notReceivedVerifyCode,
      @NonNull TextView tipMessage, @NonNull ImageView titleIcon, @NonNull TextView titleName,
      @NonNull TextView tvSeletArea, @NonNull TextView verifyCodeLogin) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.canNotLogin = canNotLogin;
    this.checkProtocol = checkProtocol;
    this.confirm = confirm;
    this.confirmPassWordContainer = confirmPassWordContainer;
    this.confirmPassword = confirmPassword;
    this.editContent = editContent;
    this.editFun1 = editFun1;
    this.editFun2 = editFun2;
    this.ivSeletArea = ivSeletArea;
    this.loginHelpContainer = loginHelpContainer;
    this.loginTipContainer = loginTipContainer;
    this.loginTitleContainer = loginTitleContainer;
    this.notReceivedVerifyCode = notReceivedVerifyCode;
    this.tipMessage = tipMessage;
    this.titleIcon = titleIcon;
    this.titleName = titleName;
    this.tvSeletArea = tvSeletArea;
    this.verifyCodeLogin = verifyCodeLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to resolve against and the
    // returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent, when given, only supplies layout
    // params and the inflated view itself is returned rather than the parent; addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.account_login_registered, parent, false);
    // attachToParent true needs a non-null parent; with a null one, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView and its descendants, and the first miss ends the search, so only one
   * name is ever reported. Example: if confirm and titleName are both absent, the message names
   * confirm, because confirm is looked up earlier.
   */
  @NonNull
  public static AccountLoginRegisteredBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view so a missing one can be reported.
    String missingId;
    // break leaves this labelled block and skips the return, so the throw below runs only after a
    // failed lookup, with missingId naming that view.
    missingId: {
      missingId = "bottomContainer";
      // findViewById is generic, so a view of another class under this ID fails with
      // ClassCastException here, not with the missing-view message.
      LinearLayout bottomContainer = rootView.findViewById(R.id.bottomContainer);
      if (bottomContainer == null) {
        break missingId;
      }

      missingId = "canNotLogin";
      TextView canNotLogin = rootView.findViewById(R.id.canNotLogin);
      if (canNotLogin == null) {
        break missingId;
      }

      missingId = "checkProtocol";
      CheckBox checkProtocol = rootView.findViewById(R.id.checkProtocol);
      if (checkProtocol == null) {
        break missingId;
      }

      missingId = "confirm";
      DiscolorButton confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "confirmPassWordContainer";
      RelativeLayout confirmPassWordContainer = rootView.findViewById(R.id.confirmPassWordContainer);
      if (confirmPassWordContainer == null) {
        break missingId;
      }

      missingId = "confirmPassword";
      EditText confirmPassword = rootView.findViewById(R.id.confirmPassword);
      if (confirmPassword == null) {
        break missingId;
      }

      missingId = "editContent";
      EditText editContent = rootView.findViewById(R.id.editContent);
      if (editContent == null) {
        break missingId;
      }

      missingId = "editFun1";
      AppCompatImageView editFun1 = rootView.findViewById(R.id.editFun1);
      if (editFun1 == null) {
        break missingId;
      }

      missingId = "editFun2";
      AppCompatImageView editFun2 = rootView.findViewById(R.id.editFun2);
      if (editFun2 == null) {
        break missingId;
      }

      missingId = "ivSeletArea";
      ImageView ivSeletArea = rootView.findViewById(R.id.ivSeletArea);
      if (ivSeletArea == null) {
        break missingId;
      }

      missingId = "loginHelpContainer";
      RelativeLayout loginHelpContainer = rootView.findViewById(R.id.loginHelpContainer);
      if (loginHelpContainer == null) {
        break missingId;
      }

      missingId = "loginTipContainer";
      LinearLayout loginTipContainer = rootView.findViewById(R.id.loginTipContainer);
      if (loginTipContainer == null) {
        break missingId;
      }

      missingId = "loginTitleContainer";
      LinearLayout loginTitleContainer = rootView.findViewById(R.id.loginTitleContainer);
      if (loginTitleContainer == null) {
        break missingId;
      }

      missingId = "notReceivedVerifyCode";
      TextView notReceivedVerifyCode = rootView.findViewById(R.id.notReceivedVerifyCode);
      if (notReceivedVerifyCode == null) {
        break missingId;
      }

      missingId = "tipMessage";
      TextView tipMessage = rootView.findViewById(R.id.tipMessage);
      if (tipMessage == null) {
        break missingId;
      }

      missingId = "titleIcon";
      ImageView titleIcon = rootView.findViewById(R.id.titleIcon);
      if (titleIcon == null) {
        break missingId;
      }

      missingId = "titleName";
      TextView titleName = rootView.findViewById(R.id.titleName);
      if (titleName == null) {
        break missingId;
      }

      missingId = "tvSeletArea";
      TextView tvSeletArea = rootView.findViewById(R.id.tvSeletArea);
      if (tvSeletArea == null) {
        break missingId;
      }

      missingId = "verifyCodeLogin";
      TextView verifyCodeLogin = rootView.findViewById(R.id.verifyCodeLogin);
      if (verifyCodeLogin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new AccountLoginRegisteredBinding((LinearLayout) rootView, bottomContainer,
          canNotLogin, checkProtocol, confirm, confirmPassWordContainer, confirmPassword,
          editContent, editFun1, editFun2, ivSeletArea, loginHelpContainer, loginTipContainer,
          loginTitleContainer, notReceivedVerifyCode, tipMessage, titleIcon, titleName, tvSeletArea,
          verifyCodeLogin);
    }
    // The message holds the name recorded just before the failing lookup; in this class those
    // names match the R.id names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
