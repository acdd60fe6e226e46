/*
 * Binds the keyword_head_content_simple layout, a LinearLayout root with two MentionEditText
 * inputs, a send and a confirm TextView, two ImageViews and three nested LinearLayouts. bind
 * resolves all nine children by ID in a fixed order and throws naming the first absent one. The
 * private constructor runs only when every child is present. Both inflate overloads end in bind,
 * so freshly inflated layouts pass the same check.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.mention.MentionEditText;

public final class KeywordHeadContentSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.comment, while editSimpleComment is looked up under edit_simple_comment;
   * because a view has one ID, the two fields always refer to different views.
   */
  @NonNull
  public final MentionEditText comment;

  @NonNull
  public final ImageView detailedComment;

  @NonNull
  public final MentionEditText editSimpleComment;

  @NonNull
  public final LinearLayout pingLunHead;

  @NonNull
  public final TextView sendComment;

  @NonNull
  public final LinearLayout simpleCommentRoot;

  @NonNull
  public final ImageView startToAiTe;

  @NonNull
  public final LinearLayout startToAiTeRoot;

  @NonNull
  public final TextView tvConfirm;

  private KeywordHeadContentSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull MentionEditText comment, @NonNull ImageView detailedComment,
      @NonNull MentionEditText editSimpleComment, @NonNull LinearLayout pingLunHead,
      @NonNull TextView sendComment, @NonNull LinearLayout simpleCommentRoot,
      @NonNull ImageView startToAiTe, @NonNull LinearLayout startToAiTeRoot,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.comment = comment;
    this.detailedComment = detailedComment;
    this.editSimpleComment = editSimpleComment;
    this.pingLunHead = pingLunHead;
    this.sendComment = sendComment;
    this.simpleCommentRoot = simpleCommentRoot;
    this.startToAiTe = startToAiTe;
    this.startToAiTeRoot = startToAiTeRoot;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no parent-derived LayoutParams are attached to the root.
   */
  @NonNull
  public static KeywordHeadContentSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordHeadContentSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root that bind requires; parent
    // serves only for building LayoutParams.
    View root = inflater.inflate(R.layout.keyword_head_content_simple, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordHeadContentSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // Nine lookups run in order, and a break exits with missingId holding the field name rather
    // than the layout ID.
    missingId: {
      id = R.id.comment;
      missingId = "comment";
      MentionEditText comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.detailedComment;
      missingId = "detailedComment";
      ImageView detailedComment = rootView.findViewById(id);
      if (detailedComment == null) {
        break missingId;
      }

      // The message uses the camel-case field name, so a missing edit_simple_comment is reported
      // as "editSimpleComment".
      id = R.id.edit_simple_comment;
      missingId = "editSimpleComment";
      MentionEditText editSimpleComment = rootView.findViewById(id);
      if (editSimpleComment == null) {
        break missingId;
      }

      id = R.id.pingLunHead;
      missingId = "pingLunHead";
      LinearLayout pingLunHead = rootView.findViewById(id);
      if (pingLunHead == null) {
        break missingId;
      }

      id = R.id.sendComment;
      missingId = "sendComment";
      TextView sendComment = rootView.findViewById(id);
      if (sendComment == null) {
        break missingId;
      }

      id = R.id.simple_comment_root;
      missingId = "simpleCommentRoot";
      LinearLayout simpleCommentRoot = rootView.findViewById(id);
      if (simpleCommentRoot == null) {
        break missingId;
      }

      id = R.id.startToAiTe;
      missingId = "startToAiTe";
      ImageView startToAiTe = rootView.findViewById(id);
      if (startToAiTe == null) {
        break missingId;
      }

      id = R.id.startToAiTeRoot;
      missingId = "startToAiTeRoot";
      LinearLayout startToAiTeRoot = rootView.findViewById(id);
      if (startToAiTeRoot == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new KeywordHeadContentSimpleBinding((LinearLayout) rootView, comment, detailedComment,
          editSimpleComment, pingLunHead, sendComment, simpleCommentRoot, startToAiTe,
          startToAiTeRoot, tvConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
