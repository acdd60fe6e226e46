/*
 * Binds the collect_zixun layout at the root level only, so the binding holds its LinearLayout
 * root and nothing else. Inflation and binding share one path, inflate then bind, where the view
 * is null-checked and cast to LinearLayout.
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

public final class CollectZixunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CollectZixunBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectZixunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectZixunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by the inflater, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.collect_zixun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectZixunBinding bind(@NonNull View rootView) {
    // A null view throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CollectZixunBinding((LinearLayout) rootView);
  }
}
