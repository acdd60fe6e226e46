/*
 * Binds the item_comprehensive layout, whose FrameLayout root holds a single FrameLayout child
 * exposed as content; inflate builds the tree and bind looks the child up once.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ItemComprehensiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ItemComprehensiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComprehensiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The manual addView afterwards needs that
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_comprehensive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComprehensiveBinding bind(@NonNull View rootView) {
    // With one view to find, the check throws directly instead of tracking a missing name. The
    // root must still be a FrameLayout for the cast below to succeed.
    FrameLayout content = rootView.findViewById(R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("content"));
    }

    return new ItemComprehensiveBinding((FrameLayout) rootView, content);
  }
}
