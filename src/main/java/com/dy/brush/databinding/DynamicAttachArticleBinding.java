/*
 * Binds the dynamic_attach_article layout: a RelativeLayout holding an ArcImageView background, a
 * CircleImageView picture, three text views and an inner RelativeLayout container. An instance is
 * built by inflate, then bind, then the private constructor. bind resolves the six children in
 * field order and throws on the first absent one. Every field is final and set once, so a binding
 * stays tied to the one tree it was built from.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.dylib.weight.ArcImageView;
import com.dy.dylib.weight.CircleImageView;

public final class DynamicAttachArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArcImageView articleBg;

  @NonNull
  public final CircleImageView articleHeadPicture;

  @NonNull
  public final TextView articleNickName;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleType;

  /**
   * Kept apart from rootView although both are RelativeLayout. This one is found by
   * R.id.attachArticleContainer, while getRoot returns whatever view was passed to bind.
   */
  @NonNull
  public final RelativeLayout attachArticleContainer;

  private DynamicAttachArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ArcImageView articleBg, @NonNull CircleImageView articleHeadPicture,
      @NonNull TextView articleNickName, @NonNull TextView articleTitle,
      @NonNull TextView articleType, @NonNull RelativeLayout attachArticleContainer) {
    this.rootView = rootView;
    this.articleBg = articleBg;
    this.articleHeadPicture = articleHeadPicture;
    this.articleNickName = articleNickName;
    this.articleTitle = articleTitle;
    this.articleType = articleType;
    this.attachArticleContainer = attachArticleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAttachArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAttachArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters. Attaching happens in the next
    // step, and only on request.
    View root = inflater.inflate(R.layout.dynamic_attach_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAttachArticleBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      // Lookups run in a fixed order, so when several IDs are absent only the earliest is named.
      // For example, with both articleTitle and articleType missing, the message names
      // articleTitle.
      missingId = "articleBg";
      ArcImageView articleBg = rootView.findViewById(R.id.articleBg);
      if (articleBg == null) {
        break missingId;
      }

      missingId = "articleHeadPicture";
      CircleImageView articleHeadPicture = rootView.findViewById(R.id.articleHeadPicture);
      if (articleHeadPicture == null) {
        break missingId;
      }

      missingId = "articleNickName";
      TextView articleNickName = rootView.findViewById(R.id.articleNickName);
      if (articleNickName == null) {
        break missingId;
      }

      missingId = "articleTitle";
      TextView articleTitle = rootView.findViewById(R.id.articleTitle);
      if (articleTitle == null) {
        break missingId;
      }

      missingId = "articleType";
      TextView articleType = rootView.findViewById(R.id.articleType);
      if (articleType == null) {
        break missingId;
      }

      missingId = "attachArticleContainer";
      RelativeLayout attachArticleContainer = rootView.findViewById(R.id.attachArticleContainer);
      if (attachArticleContainer == null) {
        break missingId;
      }

      // The six children are passed in constructor order. The root cast throws ClassCastException
      // if the top view is not a RelativeLayout.
      return new DynamicAttachArticleBinding((RelativeLayout) rootView, articleBg,
          articleHeadPicture, articleNickName, articleTitle, articleType, attachArticleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
