/*
 * Binds the split_title_bar layout, exposing its LinearLayout root and two TextViews found by ID.
 * inflate creates the tree and delegates to bind, which either returns a ready binding or fails
 * with a NullPointerException naming the first missing view.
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

public final class SplitTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTxt;

  @NonNull
  public final TextView rightTxt;

  private SplitTitleBarBinding(@NonNull LinearLayout rootView, @NonNull TextView leftTxt,
      @NonNull TextView rightTxt) {
    this.rootView = rootView;
    this.leftTxt = leftTxt;
    this.rightTxt = rightTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, if given, only shapes the layout parameters, and
    // addView is called separately when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.split_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.leftTxt;
      TextView leftTxt = rootView.findViewById(id);
      if (leftTxt == null) {
        missingId = "leftTxt";
        break missingId;
      }

      id = R.id.rightTxt;
      TextView rightTxt = rootView.findViewById(id);
      if (rightTxt == null) {
        missingId = "rightTxt";
        break missingId;
      }

      // Requires the root to be a LinearLayout. leftTxt is checked before rightTxt, so if both are
      // missing the message names leftTxt.
      return new SplitTitleBarBinding((LinearLayout) rootView, leftTxt, rightTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
