/*
 * Holds the eight text rows of the activity_setting layout as typed fields beside its LinearLayout
 * root. The inflate overloads build the view tree and delegate to bind, the one place an instance
 * is constructed. bind resolves the eight TextViews by ID in declaration order and constructs the
 * binding only when all are present. Callers can therefore use any field without a null check, but
 * the layout must keep every listed ID and a LinearLayout root.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blackList;

  @NonNull
  public final TextView clearSession;

  @NonNull
  public final TextView delAccount;

  @NonNull
  public final TextView endLogin;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView shieldSetting;

  @NonNull
  public final TextView updatePassword;

  @NonNull
  public final TextView updateVersion;

  /**
   * Argument order matches both the field order and the lookup order in bind.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView blackList,
      @NonNull TextView clearSession, @NonNull TextView delAccount, @NonNull TextView endLogin,
      @NonNull TextView protocol, @NonNull TextView shieldSetting,
      @NonNull TextView updatePassword, @NonNull TextView updateVersion) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.clearSession = clearSession;
    this.delAccount = delAccount;
    this.endLogin = endLogin;
    this.protocol = protocol;
    this.shieldSetting = shieldSetting;
    this.updatePassword = updatePassword;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found, used in the error message.
    String missingId;
    // The labelled block lets each failed lookup skip straight to one shared throw. For example, a
    // layout lacking only delAccount and endLogin reports delAccount, since it is checked third
    // and endLogin fourth.
    missingId: {
      missingId = "blackList";
      TextView blackList = rootView.findViewById(R.id.blackList);
      if (blackList == null) {
        break missingId;
      }

      missingId = "clearSession";
      TextView clearSession = rootView.findViewById(R.id.clearSession);
      if (clearSession == null) {
        break missingId;
      }

      missingId = "delAccount";
      TextView delAccount = rootView.findViewById(R.id.delAccount);
      if (delAccount == null) {
        break missingId;
      }

      missingId = "endLogin";
      TextView endLogin = rootView.findViewById(R.id.endLogin);
      if (endLogin == null) {
        break missingId;
      }

      missingId = "protocol";
      TextView protocol = rootView.findViewById(R.id.protocol);
      if (protocol == null) {
        break missingId;
      }

      missingId = "shieldSetting";
      TextView shieldSetting = rootView.findViewById(R.id.shieldSetting);
      if (shieldSetting == null) {
        break missingId;
      }

      missingId = "updatePassword";
      TextView updatePassword = rootView.findViewById(R.id.updatePassword);
      if (updatePassword == null) {
        break missingId;
      }

      missingId = "updateVersion";
      TextView updateVersion = rootView.findViewById(R.id.updateVersion);
      if (updateVersion == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned views.
      return new ActivitySettingBinding((LinearLayout) rootView, blackList, clearSession, delAccount,
          endLogin, protocol, shieldSetting, updatePassword, updateVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
