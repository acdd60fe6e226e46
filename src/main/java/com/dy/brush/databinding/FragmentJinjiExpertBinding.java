/*
 * Wraps the fragment_jinji_expert layout, which exposes no child views, only its ConstraintLayout
 * root. The inflate overloads inflate the layout and pass the root to bind. bind checks the root
 * for null and casts it, so there is no lookup step that could fail.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class FragmentJinjiExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentJinjiExpertBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJinjiExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJinjiExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so parent only supplies layout params. When attachToParent is true, the
    // addView call below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jinji_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJinjiExpertBinding bind(@NonNull View rootView) {
    // The argument is checked at run time despite its annotation, so a null root fails immediately
    // with the message rootView instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, so any ConstraintLayout root binds successfully; a root of
    // another type throws ClassCastException.
    return new FragmentJinjiExpertBinding((ConstraintLayout) rootView);
  }
}
