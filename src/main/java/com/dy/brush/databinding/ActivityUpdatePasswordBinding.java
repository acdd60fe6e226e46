/*
 * Finds the confirm DiscolorButton and four EditText fields in the activity_update_password layout
 * and keeps them as public final fields beside the LinearLayout root. inflate creates the view
 * tree and hands its root to bind, so every instance passes the same lookups whichever entry point
 * made it. The private constructor is called only from bind after all five checks succeed, so a
 * binding never holds a null view.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.DiscolorButton;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscolorButton confirm;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final EditText reInputPassword;

  @NonNull
  public final EditText smsVerify;

  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull DiscolorButton confirm, @NonNull EditText inputPassword,
      @NonNull EditText inputPhone, @NonNull EditText reInputPassword,
      @NonNull EditText smsVerify) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.reInputPassword = reInputPassword;
    this.smsVerify = smsVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only supplies layout parameters; it is added by
    // hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing
    String missingId;
    // Each lookup sets missingId before searching, and a null result breaks out of the labeled
    // block straight to the throw. The error therefore names only the first absent view in this
    // order: a layout lacking both inputPhone and smsVerify reports inputPhone.
    missingId: {
      missingId = "confirm";
      DiscolorButton confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "inputPassword";
      EditText inputPassword = rootView.findViewById(R.id.inputPassword);
      if (inputPassword == null) {
        break missingId;
      }

      missingId = "inputPhone";
      EditText inputPhone = rootView.findViewById(R.id.inputPhone);
      if (inputPhone == null) {
        break missingId;
      }

      missingId = "reInputPassword";
      EditText reInputPassword = rootView.findViewById(R.id.reInputPassword);
      if (reInputPassword == null) {
        break missingId;
      }

      missingId = "smsVerify";
      EditText smsVerify = rootView.findViewById(R.id.smsVerify);
      if (smsVerify == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, confirm, inputPassword,
          inputPhone, reInputPassword, smsVerify);
    }
    // The message carries the field name rather than a resource name, for example "Missing
    // required view with ID: smsVerify".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
