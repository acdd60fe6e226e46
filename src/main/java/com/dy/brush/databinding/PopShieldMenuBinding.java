/*
 * Binds the pop_shield_menu layout to typed fields: a root RelativeLayout and three TextViews.
 * inflate creates the tree and delegates to bind. bind finds cancel, lookUserHome and
 * relieveShield in that order and throws on the first absent one, so a returned binding always has
 * all three.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class PopShieldMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView lookUserHome;

  @NonNull
  public final TextView relieveShield;

  private PopShieldMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView lookUserHome, @NonNull TextView relieveShield) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lookUserHome = lookUserHome;
    this.relieveShield = relieveShield;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShieldMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShieldMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, whatever attachToParent says; the next step attaches it only
    // when requested.
    View root = inflater.inflate(R.layout.pop_shield_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShieldMenuBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "cancel";
      // findViewById checks rootView itself, then its descendants; the result is cast to TextView
      // on assignment.
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "lookUserHome";
      TextView lookUserHome = rootView.findViewById(R.id.lookUserHome);
      if (lookUserHome == null) {
        break missingId;
      }

      missingId = "relieveShield";
      TextView relieveShield = rootView.findViewById(R.id.relieveShield);
      if (relieveShield == null) {
        // Ending here means cancel and lookUserHome were found, so the message will name
        // relieveShield.
        break missingId;
      }

      return new PopShieldMenuBinding((RelativeLayout) rootView, cancel, lookUserHome, relieveShield);
    }
    // The message is the fixed prefix followed by missingId, for example "Missing required view
    // with ID: lookUserHome".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
