/*
 * Binds the layout_square_conversation layout to two LinearLayouts and a GridView under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds the three children
 * by id in a fixed order, throws a NullPointerException naming the first one that is missing, and
 * otherwise returns a binding with final references.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutSquareConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTopicHot;

  /**
   * Despite the rv prefix, the field is a GridView, and a view with this id must be a GridView for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final GridView rvConversation;

  private LayoutSquareConversationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTopicHot,
      @NonNull GridView rvConversation) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.llTopicHot = llTopicHot;
    this.rvConversation = rvConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSquareConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is separate from inflation. parent is added to only when attachToParent is true, and
   * it must then be non-null.
   */
  @NonNull
  public static LayoutSquareConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_square_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSquareConversationBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // Check order is llTitle, llTopicHot, rvConversation; a tree missing the last two reports
    // "llTopicHot".
    missingId: {
      missingId = "llTitle";
      // R.id.ll_title is also the id that LayoutRecomendHolderBinding binds to its llTitle field.
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "llTopicHot";
      LinearLayout llTopicHot = rootView.findViewById(R.id.ll_topic_hot);
      if (llTopicHot == null) {
        break missingId;
      }

      missingId = "rvConversation";
      GridView rvConversation = rootView.findViewById(R.id.rv_conversation);
      if (rvConversation == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after the
      // three lookups pass.
      return new LayoutSquareConversationBinding((LinearLayout) rootView, llTitle, llTopicHot,
          rvConversation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
