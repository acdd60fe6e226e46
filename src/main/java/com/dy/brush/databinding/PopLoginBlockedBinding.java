/*
 * Binds the pop_login_blocked layout to typed fields: a root RelativeLayout and three TextViews,
 * set once in the private constructor. Callers either use an inflate overload, which builds the
 * tree and then calls bind, or call bind directly on an existing tree. bind either returns a fully
 * filled instance or throws.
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

public final class PopLoginBlockedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView loginBlocked;

  @NonNull
  public final TextView retrievePassWord;

  private PopLoginBlockedBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView loginBlocked, @NonNull TextView retrievePassWord) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.loginBlocked = loginBlocked;
    this.retrievePassWord = retrievePassWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoginBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_login_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginBlockedBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "cancel";
      // findViewById searches rootView and all its descendants, so the view may sit at any depth.
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        // break jumps past the return to the throw below, leaving missingId set to this view's
        // name.
        break missingId;
      }

      missingId = "loginBlocked";
      TextView loginBlocked = rootView.findViewById(R.id.loginBlocked);
      if (loginBlocked == null) {
        break missingId;
      }

      missingId = "retrievePassWord";
      TextView retrievePassWord = rootView.findViewById(R.id.retrievePassWord);
      if (retrievePassWord == null) {
        break missingId;
      }

      // The cast assumes the tree's top view is a RelativeLayout; any other type throws
      // ClassCastException.
      return new PopLoginBlockedBinding((RelativeLayout) rootView, cancel, loginBlocked,
          retrievePassWord);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
