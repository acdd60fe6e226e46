/*
 * Binds the layout_recomend_holder layout to a title LinearLayout and a RecyclerView under a
 * LinearLayout root. inflate creates the tree and calls bind. bind finds both children by id and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutRecomendHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvRecomend;

  private LayoutRecomendHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvRecomend) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rvRecomend = rvRecomend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecomendHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it receives the root through
   * addView. With false, it only informs the inflater's layout params.
   */
  @NonNull
  public static LayoutRecomendHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recomend_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecomendHolderBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // llTitle is checked before rvRecomend, so a tree missing both reports "llTitle".
    missingId: {
      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "rvRecomend";
      // The id is rv_recomend, and the reported name on failure is "rvRecomend".
      RecyclerView rvRecomend = rootView.findViewById(R.id.rv_recomend);
      if (rvRecomend == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other types throw ClassCastException here.
      return new LayoutRecomendHolderBinding((LinearLayout) rootView, llTitle, rvRecomend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
