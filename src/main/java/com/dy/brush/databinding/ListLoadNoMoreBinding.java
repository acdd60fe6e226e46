/*
 * Binds the list_load_no_more layout, a LinearLayout root that must contain a LinearLayout with
 * the ID llNoMoreRoot. The inflate overloads build the layout and hand it to bind, which returns
 * both views or throws a NullPointerException naming llNoMoreRoot.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ListLoadNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoMoreRoot;

  private ListLoadNoMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoMoreRoot) {
    this.rootView = rootView;
    this.llNoMoreRoot = llNoMoreRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, never by the inflater; a true flag with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.list_load_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadNoMoreBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    missingId: {
      missingId = "llNoMoreRoot";
      // findViewById also matches the view it is called on, so if the root itself carried this ID
      // both fields would refer to the same view.
      LinearLayout llNoMoreRoot = rootView.findViewById(R.id.llNoMoreRoot);
      if (llNoMoreRoot == null) {
        break missingId;
      }

      return new ListLoadNoMoreBinding((LinearLayout) rootView, llNoMoreRoot);
    }
    // Reached only through the break above, so missingId is always llNoMoreRoot here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
