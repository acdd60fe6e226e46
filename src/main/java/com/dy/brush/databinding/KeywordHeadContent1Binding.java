/*
 * Binds the keyword_head_content1 layout, a LinearLayout root holding a MentionEditText, a send
 * TextView, two ImageViews and two nested LinearLayouts. Callers either inflate or pass an
 * existing view to bind. bind resolves all six children by ID, throws on the first absent one, and
 * only then calls the private constructor, so every public field is non-null.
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

public final class KeywordHeadContent1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MentionEditText comment;

  @NonNull
  public final ImageView detailedComment;

  /**
   * Resolved by its own ID; if the root itself carries that ID, findViewById returns the root and
   * this field is the same object as rootView.
   */
  @NonNull
  public final LinearLayout pingLunHead;

  @NonNull
  public final TextView sendComment;

  @NonNull
  public final ImageView startToAiTe;

  @NonNull
  public final LinearLayout startToAiTeRoot;

  private KeywordHeadContent1Binding(@NonNull LinearLayout rootView,
      @NonNull MentionEditText comment, @NonNull ImageView detailedComment,
      @NonNull LinearLayout pingLunHead, @NonNull TextView sendComment,
      @NonNull ImageView startToAiTe, @NonNull LinearLayout startToAiTeRoot) {
    this.rootView = rootView;
    this.comment = comment;
    this.detailedComment = detailedComment;
    this.pingLunHead = pingLunHead;
    this.sendComment = sendComment;
    this.startToAiTe = startToAiTe;
    this.startToAiTeRoot = startToAiTeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root's layout_* attributes are not applied as LayoutParams until the
   * view is added to a container.
   */
  @NonNull
  public static KeywordHeadContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordHeadContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps bind working on the inflated root. Attaching is done next and needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.keyword_head_content1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordHeadContent1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // The lookup order decides which name is reported when several views are absent: with both
    // comment and sendComment missing, only "comment" appears.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new KeywordHeadContent1Binding((LinearLayout) rootView, comment, detailedComment,
          pingLunHead, sendComment, startToAiTe, startToAiTeRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
