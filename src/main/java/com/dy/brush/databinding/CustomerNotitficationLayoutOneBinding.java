/*
 * Binds the customer_notitfication_layout_one layout, a LinearLayout root holding one ImageView
 * and two TextViews. The inflate overloads build the tree and call bind, which finds the three
 * children in a fixed order and keeps them in final fields, so callers use the fields instead of
 * their own lookups.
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

public final class CustomerNotitficationLayoutOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final TextView mText;

  @NonNull
  public final TextView mTitle;

  private CustomerNotitficationLayoutOneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIcon, @NonNull TextView mText, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mIcon = mIcon;
    this.mText = mText;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerNotitficationLayoutOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerNotitficationLayoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The addView below does the attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_notitfication_layout_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerNotitficationLayoutOneBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs before leaving the block on a miss.
    String missingId;
    missingId: {
      // Lookups run in the order mIcon, mText, mTitle, so only the first missing one in that order
      // is named, such as mIcon when all three are absent.
      ImageView mIcon = (ImageView) rootView.findViewById(R.id.m_icon);
      if (mIcon == null) {
        missingId = "mIcon";
        break missingId;
      }

      TextView mText = (TextView) rootView.findViewById(R.id.m_text);
      if (mText == null) {
        missingId = "mText";
        break missingId;
      }

      TextView mTitle = (TextView) rootView.findViewById(R.id.m_title);
      if (mTitle == null) {
        missingId = "mTitle";
        break missingId;
      }

      return new CustomerNotitficationLayoutOneBinding((LinearLayout) rootView, mIcon, mText,
          mTitle);
    }
    // Reached only through a break, and the message carries the binding field name rather than the
    // XML ID, such as mText for m_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
