/*
 * Binds the daren-authenticate layout and exposes two text views and two nested LinearLayouts as
 * final fields. The inflate overloads create the view tree and delegate to bind. bind resolves the
 * four children in field order and builds the binding only when all are present; otherwise it
 * throws, naming the first one missing.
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

public final class ActivityDarenAuthenticateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView authenticate;

  @NonNull
  public final LinearLayout darenRoot;

  @NonNull
  public final LinearLayout starRoot;

  /**
   * Reached only from bind with four non-null views.
   */
  private ActivityDarenAuthenticateBinding(@NonNull LinearLayout rootView, @NonNull TextView apply,
      @NonNull TextView authenticate, @NonNull LinearLayout darenRoot,
      @NonNull LinearLayout starRoot) {
    this.rootView = rootView;
    this.apply = apply;
    this.authenticate = authenticate;
    this.darenRoot = darenRoot;
    this.starRoot = starRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDarenAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDarenAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params and attaches by hand only when asked.
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_daren_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDarenAuthenticateBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup so a missing one can be named.
    String missingId;
    missingId: {
      // The search stops at the first absent view. With apply and authenticate found but
      // daren_root missing, the message names darenRoot and star_root is never looked up.
      missingId = "apply";
      TextView apply = rootView.findViewById(R.id.apply);
      if (apply == null) {
        break missingId;
      }

      missingId = "authenticate";
      TextView authenticate = rootView.findViewById(R.id.authenticate);
      if (authenticate == null) {
        break missingId;
      }

      missingId = "darenRoot";
      LinearLayout darenRoot = rootView.findViewById(R.id.daren_root);
      if (darenRoot == null) {
        break missingId;
      }

      missingId = "starRoot";
      LinearLayout starRoot = rootView.findViewById(R.id.star_root);
      if (starRoot == null) {
        break missingId;
      }

      // Fails with ClassCastException when the bound root is not a LinearLayout.
      return new ActivityDarenAuthenticateBinding((LinearLayout) rootView, apply, authenticate,
          darenRoot, starRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
