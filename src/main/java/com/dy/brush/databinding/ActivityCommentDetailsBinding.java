/*
 * Binds the comment-details layout, a FrameLayout root with one EditText, and exposes that text
 * field as a final field. Both inflate overloads end in bind, which requires et_comment to be
 * present under the root.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityCommentDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etComment;

  private ActivityCommentDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etComment) {
    this.rootView = rootView;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailsBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup so a missing one can be named.
    String missingId;
    // With one view the labeled block has a single exit: a missing et_comment produces "Missing
    // required view with ID: etComment".
    missingId: {
      missingId = "etComment";
      EditText etComment = rootView.findViewById(R.id.et_comment);
      if (etComment == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new ActivityCommentDetailsBinding((FrameLayout) rootView, etComment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
