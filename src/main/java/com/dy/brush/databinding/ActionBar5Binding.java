/*
 * Binds the action_bar5 layout's LinearLayout root to its left ImageView and to TextViews for the
 * right slot and the title. inflate creates the layout, adds it to a parent only on request and
 * then calls bind. bind checks the three IDs in order and throws NullPointerException with the
 * field name of the first missing view.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActionBar5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionBarLeft;

  @NonNull
  public final TextView actionBarRight;

  @NonNull
  public final TextView actionBarTitle;

  private ActionBar5Binding(@NonNull LinearLayout rootView, @NonNull ImageView actionBarLeft,
      @NonNull TextView actionBarRight, @NonNull TextView actionBarTitle) {
    this.rootView = rootView;
    this.actionBarLeft = actionBarLeft;
    this.actionBarRight = actionBarRight;
    this.actionBarTitle = actionBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBar5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBar5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.action_bar5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBar5Binding bind(@NonNull View rootView) {
    // Each lookup records the name of the view so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "actionBarLeft";
      ImageView actionBarLeft = rootView.findViewById(R.id.action_bar_left);
      if (actionBarLeft == null) {
        break missingId;
      }

      missingId = "actionBarRight";
      // Here action_bar_right must be a TextView, whereas ActionBar3Binding expects an ImageView
      // under the same ID; the wrong class throws ClassCastException.
      TextView actionBarRight = rootView.findViewById(R.id.action_bar_right);
      if (actionBarRight == null) {
        break missingId;
      }

      missingId = "actionBarTitle";
      TextView actionBarTitle = rootView.findViewById(R.id.action_bar_title);
      if (actionBarTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout fails at
      // this cast.
      return new ActionBar5Binding((LinearLayout) rootView, actionBarLeft, actionBarRight,
          actionBarTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
