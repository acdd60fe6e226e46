/*
 * Wraps the layout_tab layout, a ConstraintLayout root with a FrameLayout and two TextViews, and
 * exposes them as final fields. Construction goes only through inflate or bind; both end in bind,
 * which checks newMsg, newMsgNum and tabContent in that order and throws a NullPointerException
 * with the first missing name.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutTabBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout newMsg;

  @NonNull
  public final TextView newMsgNum;

  @NonNull
  public final TextView tabContent;

  private LayoutTabBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout newMsg,
      @NonNull TextView newMsgNum, @NonNull TextView tabContent) {
    this.rootView = rootView;
    this.newMsg = newMsg;
    this.newMsgNum = newMsgNum;
    this.tabContent = tabContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind sees the layout's own root; addView then attaches it when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    missingId: {
      missingId = "newMsg";
      FrameLayout newMsg = rootView.findViewById(R.id.new_msg);
      if (newMsg == null) {
        break missingId;
      }

      missingId = "newMsgNum";
      TextView newMsgNum = rootView.findViewById(R.id.new_msg_num);
      if (newMsgNum == null) {
        break missingId;
      }

      missingId = "tabContent";
      TextView tabContent = rootView.findViewById(R.id.tab_content);
      if (tabContent == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutTabBinding((ConstraintLayout) rootView, newMsg, newMsgNum, tabContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
