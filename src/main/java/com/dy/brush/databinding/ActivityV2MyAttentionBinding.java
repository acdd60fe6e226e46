/*
 * Binds the activity_v2_my_attention layout: a dialog TextView, a SideBar from
 * com.dy.brush.widget, and the ll_search_container subtree wrapped in its own
 * LayoutSearchHead2Binding. bind finds each view under the LinearLayout root in field order and
 * builds the nested binding from the container view before moving on. Callers reach the search
 * head's views through llSearchContainer.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.SideBar;

public final class ActivityV2MyAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final LayoutSearchHead2Binding llSearchContainer;

  @NonNull
  public final SideBar sideBar;

  private ActivityV2MyAttentionBinding(@NonNull LinearLayout rootView, @NonNull TextView dialog,
      @NonNull LayoutSearchHead2Binding llSearchContainer, @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.llSearchContainer = llSearchContainer;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityV2MyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityV2MyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters during inflation; the root is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_v2_my_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityV2MyAttentionBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing
    String missingId;
    missingId: {
      missingId = "dialog";
      TextView dialog = rootView.findViewById(R.id.dialog);
      if (dialog == null) {
        break missingId;
      }

      missingId = "llSearchContainer";
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View llSearchContainer = rootView.findViewById(R.id.ll_search_container);
      if (llSearchContainer == null) {
        break missingId;
      }
      // LayoutSearchHead2Binding.bind runs before sideBar is checked; an exception it throws
      // leaves this method at once instead of reaching the missingId throw below.
      LayoutSearchHead2Binding binding_llSearchContainer = LayoutSearchHead2Binding.bind(llSearchContainer);

      missingId = "sideBar";
      SideBar sideBar = rootView.findViewById(R.id.sideBar);
      if (sideBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityV2MyAttentionBinding((LinearLayout) rootView, dialog, binding_llSearchContainer, sideBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
