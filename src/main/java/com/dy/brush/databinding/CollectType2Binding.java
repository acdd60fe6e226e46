/*
 * Exposes the collect_type2 layout through its LinearLayout root only, with no child fields. Both
 * inflate overloads funnel into bind, which rejects null and casts the view, so a root of another
 * class throws ClassCastException.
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

public final class CollectType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CollectType2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and when attachToParent is true the addView below attaches it, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.collect_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectType2Binding bind(@NonNull View rootView) {
    // Runtime guard behind the annotation, naming rootView in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CollectType2Binding((LinearLayout) rootView);
  }
}
