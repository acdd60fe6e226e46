/*
 * Wraps the four text views of the action_bar6 layout in one object so callers use typed fields
 * instead of repeated ID lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind resolves every view and either returns a filled holder or throws, and a caller that
 * already has an inflated view can call bind directly.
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

public final class ActionBar6Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so a root of any other
   * type fails with ClassCastException, but only after all four lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBarLeft;

  @NonNull
  public final TextView actionBarRight;

  @NonNull
  public final TextView actionBarRight1;

  @NonNull
  public final TextView actionBarTitle;

  private ActionBar6Binding(@NonNull RelativeLayout rootView, @NonNull TextView actionBarLeft,
      @NonNull TextView actionBarRight, @NonNull TextView actionBarRight1,
      @NonNull TextView actionBarTitle) {
    this.rootView = rootView;
    this.actionBarLeft = actionBarLeft;
    this.actionBarRight = actionBarRight;
    this.actionBarRight1 = actionBarRight1;
    this.actionBarTitle = actionBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBar6Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBar6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root, and attaching is left
    // to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.action_bar6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBar6Binding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order and the first null breaks out with missingId already set. For
    // example, a layout without action_bar_right yields "Missing required view with ID:
    // actionBarRight", and action_bar_right1 is never searched.
    missingId: {
      missingId = "actionBarLeft";
      TextView actionBarLeft = rootView.findViewById(R.id.action_bar_left);
      if (actionBarLeft == null) {
        break missingId;
      }

      missingId = "actionBarRight";
      TextView actionBarRight = rootView.findViewById(R.id.action_bar_right);
      if (actionBarRight == null) {
        break missingId;
      }

      missingId = "actionBarRight1";
      TextView actionBarRight1 = rootView.findViewById(R.id.action_bar_right1);
      if (actionBarRight1 == null) {
        break missingId;
      }

      missingId = "actionBarTitle";
      TextView actionBarTitle = rootView.findViewById(R.id.action_bar_title);
      if (actionBarTitle == null) {
        break missingId;
      }

      return new ActionBar6Binding((RelativeLayout) rootView, actionBarLeft, actionBarRight,
          actionBarRight1, actionBarTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
