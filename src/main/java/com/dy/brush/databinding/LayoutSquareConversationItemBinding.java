/*
 * Holds typed references to the views of the layout_square_conversation_item layout: a
 * ConstraintLayout root with four CircleImageView slots, an ImageView, an inner ConstraintLayout
 * and two TextViews. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or call bind on a view they already have. bind looks up each child by ID in a
 * fixed order and throws a NullPointerException naming the first one absent, so a returned
 * instance holds no null view.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.dylib.weight.CircleImageView;

public final class LayoutSquareConversationItemBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which returns it typed as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView head1;

  @NonNull
  public final CircleImageView head2;

  @NonNull
  public final CircleImageView head3;

  @NonNull
  public final CircleImageView head4;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private LayoutSquareConversationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView head1, @NonNull CircleImageView head2,
      @NonNull CircleImageView head3, @NonNull CircleImageView head4, @NonNull ImageView ivImg,
      @NonNull ConstraintLayout llRoot, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.ivImg = ivImg;
    this.llRoot = llRoot;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSquareConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSquareConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // always refused here and done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_square_conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSquareConversationItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each step sets missingId before its lookup, so a break lands on the throw with the name of
    // the view that failed; if head1 and tvNum were both absent, the message would name head1
    // because it is checked first.
    missingId: {
      missingId = "head1";
      CircleImageView head1 = rootView.findViewById(R.id.head1);
      if (head1 == null) {
        break missingId;
      }

      missingId = "head2";
      CircleImageView head2 = rootView.findViewById(R.id.head2);
      if (head2 == null) {
        break missingId;
      }

      missingId = "head3";
      CircleImageView head3 = rootView.findViewById(R.id.head3);
      if (head3 == null) {
        break missingId;
      }

      missingId = "head4";
      CircleImageView head4 = rootView.findViewById(R.id.head4);
      if (head4 == null) {
        break missingId;
      }

      missingId = "ivImg";
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingId = "llRoot";
      ConstraintLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutSquareConversationItemBinding((ConstraintLayout) rootView, head1, head2,
          head3, head4, ivImg, llRoot, tvNum, tvTitle);
    }
    // The message carries the field name, not the resource name, so a missing R.id.iv_img is
    // reported as ivImg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
