/*
 * Binds the collect_topic layout, whose one named child is an included section bound through
 * DynamicContentBinding rather than as a plain view. bind finds that section by ID and then passes
 * it to DynamicContentBinding.bind, so any failure there also surfaces from this call.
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

public final class CollectTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicContentBinding llDynacHolder;

  private CollectTopicBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicContentBinding llDynacHolder) {
    this.rootView = rootView;
    this.llDynacHolder = llDynacHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collect_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectTopicBinding bind(@NonNull View rootView) {
    // Kept as a plain View because it is only handed to the nested binding, and a miss here throws
    // before the nested binding runs.
    View llDynacHolder = rootView.findViewById(R.id.ll_dynac_holder);
    if (llDynacHolder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("llDynacHolder"));
    }
    DynamicContentBinding binding_llDynacHolder = DynamicContentBinding.bind(llDynacHolder);

    // The root is cast to LinearLayout only after the nested binding has succeeded.
    return new CollectTopicBinding((LinearLayout) rootView, binding_llDynacHolder);
  }
}
