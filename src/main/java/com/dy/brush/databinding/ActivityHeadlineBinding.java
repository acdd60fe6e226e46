/*
 * Binds the activity_headline layout, which has no child views with ids, so the binding carries
 * only its LinearLayout root.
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

public final class ActivityHeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityHeadlineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation still goes through bind so the root's null check and LinearLayout cast apply here
    // too.
    View root = inflater.inflate(R.layout.activity_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadlineBinding bind(@NonNull View rootView) {
    // With no views to look up, this explicit check is the only rejection of a null root. A cast
    // of null would succeed, and getRoot would then return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHeadlineBinding((LinearLayout) rootView);
  }
}
