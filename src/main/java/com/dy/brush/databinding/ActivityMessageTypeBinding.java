/*
 * Wraps the root of the activity_message_type layout, which has no child views bound by ID, so the
 * binding only exposes that root as a LinearLayout; inflate builds the tree and defers to bind.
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

public final class ActivityMessageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMessageTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageTypeBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only thing that rejects a null root,
    // throwing NullPointerException with the message rootView; the cast below would let null
    // through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMessageTypeBinding((LinearLayout) rootView);
  }
}
