/*
 * Binds the activity_account layout's LinearLayout root and its accountContent FrameLayout.
 * inflate builds the layout and optionally attaches it, and bind throws NullPointerException
 * naming accountContent when that view is absent.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout accountContent;

  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout accountContent) {
    this.rootView = rootView;
    this.accountContent = accountContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is returned; addView then attaches
    // it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "accountContent";
      FrameLayout accountContent = rootView.findViewById(R.id.accountContent);
      if (accountContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another class throws
      // ClassCastException.
      return new ActivityAccountBinding((LinearLayout) rootView, accountContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
