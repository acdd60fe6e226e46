/*
 * Wraps the inflated article-detail layout and exposes ten of its child views as final fields, so
 * callers reach them without doing their own lookups. Callers start at an inflate overload or at
 * bind with a view they already have. Both inflate paths end in bind, which finds every child by
 * ID under the root and passes them to the private constructor. The fields never change after
 * that, and getRoot returns the same LinearLayout that was bound.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;
import com.dy.brush.widget.webview.widget.X5WebView;
import com.google.android.material.appbar.AppBarLayout;
import com.sendtion.xrichtext.RichTextView;

public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type, which is narrower
   * than the View type the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView articleCoverIv;

  @NonNull
  public final X5WebView articleDetailWebview;

  @NonNull
  public final LinearLayout articleFullView;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final FrameLayout fragmentPage;

  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final TextView originate;

  @NonNull
  public final RichTextView tvNoteContent;

  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView articleCoverIv,
      @NonNull X5WebView articleDetailWebview, @NonNull LinearLayout articleFullView,
      @NonNull TextView articleTitle, @NonNull TextView dateTv, @NonNull FrameLayout fragmentPage,
      @NonNull TabLayout navTab, @NonNull TextView originate,
      @NonNull RichTextView tvNoteContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.articleCoverIv = articleCoverIv;
    this.articleDetailWebview = articleDetailWebview;
    this.articleFullView = articleFullView;
    this.articleTitle = articleTitle;
    this.dateTv = dateTv;
    this.fragmentPage = fragmentPage;
    this.navTab = navTab;
    this.originate = originate;
    this.tvNoteContent = tvNoteContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root. The inflater is always told not
    // to attach, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup so a missing one can be named.
    String missingId;
    // The first missing view breaks out of this labeled block, so later views are never searched
    // and only that first gap is reported. For example, if appbar is found but article_cover_iv is
    // not, missingId stays "articleCoverIv".
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "articleCoverIv";
      ImageView articleCoverIv = rootView.findViewById(R.id.article_cover_iv);
      if (articleCoverIv == null) {
        break missingId;
      }

      missingId = "articleDetailWebview";
      X5WebView articleDetailWebview = rootView.findViewById(R.id.article_detail_webview);
      if (articleDetailWebview == null) {
        break missingId;
      }

      missingId = "articleFullView";
      LinearLayout articleFullView = rootView.findViewById(R.id.articleFullView);
      if (articleFullView == null) {
        break missingId;
      }

      missingId = "articleTitle";
      TextView articleTitle = rootView.findViewById(R.id.article_title);
      if (articleTitle == null) {
        break missingId;
      }

      missingId = "dateTv";
      TextView dateTv = rootView.findViewById(R.id.date_tv);
      if (dateTv == null) {
        break missingId;
      }

      missingId = "fragmentPage";
      FrameLayout fragmentPage = rootView.findViewById(R.id.fragmentPage);
      if (fragmentPage == null) {
        break missingId;
      }

      missingId = "navTab";
      TabLayout navTab = rootView.findViewById(R.id.navTab);
      if (navTab == null) {
        break missingId;
      }

      missingId = "originate";
      TextView originate = rootView.findViewById(R.id.originate);
      if (originate == null) {
        break missingId;
      }

      missingId = "tvNoteContent";
      RichTextView tvNoteContent = rootView.findViewById(R.id.tv_note_content);
      if (tvNoteContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all ten children were found.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, appbar, articleCoverIv,
          articleDetailWebview, articleFullView, articleTitle, dateTv, fragmentPage, navTab,
          originate, tvNoteContent);
    }
    // Reached only through a break. The message names the field, not the resource ID, e.g.
    // "Missing required view with ID: articleCoverIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
