/*
 * Binds the single MentionEditText with id editComment from the activity_pinglun_full layout,
 * under a LinearLayout root. Both inflate overloads end in bind, which either returns a binding
 * whose field is non-null or throws.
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
import com.dy.brush.widget.mention.MentionEditText;

public final class ActivityPinglunFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MentionEditText editComment;

  private ActivityPinglunFullBinding(@NonNull LinearLayout rootView,
      @NonNull MentionEditText editComment) {
    this.rootView = rootView;
    this.editComment = editComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinglunFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinglunFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached but with the given parent for layout params; it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pinglun_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinglunFullBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // With one required view the labelled block has one exit: a null editComment breaks out and
    // the message names editComment.
    missingId: {
      missingId = "editComment";
      MentionEditText editComment = rootView.findViewById(R.id.editComment);
      if (editComment == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for any other root type.
      return new ActivityPinglunFullBinding((LinearLayout) rootView, editComment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
