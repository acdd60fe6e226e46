/*
 * Gives typed access to the five TextViews of the pop_comment_list layout, whose root is a
 * LinearLayout. bind looks each up by ID, throws a NullPointerException naming the first one
 * absent, and otherwise returns an immutable instance holding all five. The inflate overloads
 * build the tree and then call bind.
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

public final class PopCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the comment_cancle ID; a missing view is reported under the field name commentCancle.
   */
  @NonNull
  public final TextView commentCancle;

  @NonNull
  public final TextView commentComplaint;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentCopy;

  @NonNull
  public final TextView commentReply;

  private PopCommentListBinding(@NonNull LinearLayout rootView, @NonNull TextView commentCancle,
      @NonNull TextView commentComplaint, @NonNull TextView commentContent,
      @NonNull TextView commentCopy, @NonNull TextView commentReply) {
    this.rootView = rootView;
    this.commentCancle = commentCancle;
    this.commentComplaint = commentComplaint;
    this.commentContent = commentContent;
    this.commentCopy = commentCopy;
    this.commentReply = commentReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off at inflation, so the parent, when given, only supplies layout
    // params; addView below attaches the root and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.pop_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommentListBinding bind(@NonNull View rootView) {
    // Each lookup first records its view name so the exception can report the missing one.
    String missingId;
    // Searches go in field order and end at the first null; if comment_content is missing, the
    // message names commentContent, and commentCopy and commentReply are never looked up.
    missingId: {
      missingId = "commentCancle";
      TextView commentCancle = rootView.findViewById(R.id.comment_cancle);
      if (commentCancle == null) {
        break missingId;
      }

      missingId = "commentComplaint";
      TextView commentComplaint = rootView.findViewById(R.id.comment_complaint);
      if (commentComplaint == null) {
        break missingId;
      }

      missingId = "commentContent";
      TextView commentContent = rootView.findViewById(R.id.comment_content);
      if (commentContent == null) {
        break missingId;
      }

      missingId = "commentCopy";
      TextView commentCopy = rootView.findViewById(R.id.comment_copy);
      if (commentCopy == null) {
        break missingId;
      }

      missingId = "commentReply";
      TextView commentReply = rootView.findViewById(R.id.comment_reply);
      if (commentReply == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new PopCommentListBinding((LinearLayout) rootView, commentCancle, commentComplaint,
          commentContent, commentCopy, commentReply);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
