/*
 * Wraps the activity_zhuan_ji_cover layout in an object that holds its root LinearLayout and
 * fourteen named children, two of them as nested bindings of included layouts. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or pass an
 * already inflated root straight to bind. bind looks each child up under the root in a fixed
 * order. It either returns a fully filled binding or throws on the first view it cannot find, so
 * no instance ever holds a null field.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityZhuanJiCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionBarLeft;

  @NonNull
  public final ImageView actionBarRight;

  @NonNull
  public final LinearLayout actionMenu;

  @NonNull
  public final LinearLayout actionMenuHorizontalGorup;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A nested binding, not a view: bind finds the included root under R.id.commitLayout and stores
   * what LayoutCommitBinding.bind returns for it.
   */
  @NonNull
  public final LayoutCommitBinding commitLayout;

  @NonNull
  public final FrameLayout fragmentPage;

  @NonNull
  public final JzvdStd headVideo;

  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final View spaceLine1;

  @NonNull
  public final View spaceLine2;

  /**
   * Follows the same pattern as commitLayout, holding what FragmentJinjiSummaryBinding.bind
   * returns for the view under R.id.summaryPage.
   */
  @NonNull
  public final FragmentJinjiSummaryBinding summaryPage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout zhuanjiHead;

  /**
   * Private, so the only instances come from bind after every lookup has succeeded; the arguments
   * are stored as given.
   */
  private ActivityZhuanJiCoverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionBarLeft, @NonNull ImageView actionBarRight,
      @NonNull LinearLayout actionMenu, @NonNull LinearLayout actionMenuHorizontalGorup,
      @NonNull AppBarLayout appbar, @NonNull LayoutCommitBinding commitLayout,
      @NonNull FrameLayout fragmentPage, @NonNull JzvdStd headVideo, @NonNull TabLayout navTab,
      @NonNull View spaceLine1, @NonNull View spaceLine2,
      @NonNull FragmentJinjiSummaryBinding summaryPage, @NonNull Toolbar toolbar,
      @NonNull FrameLayout zhuanjiHead) {
    this.rootView = rootView;
    this.actionBarLeft = actionBarLeft;
    this.actionBarRight = actionBarRight;
    this.actionMenu = actionMenu;
    this.actionMenuHorizontalGorup = actionMenuHorizontalGorup;
    this.appbar = appbar;
    this.commitLayout = commitLayout;
    this.fragmentPage = fragmentPage;
    this.headVideo = headVideo;
    this.navTab = navTab;
    this.spaceLine1 = spaceLine1;
    this.spaceLine2 = spaceLine2;
    this.summaryPage = summaryPage;
    this.toolbar = toolbar;
    this.zhuanjiHead = zhuanjiHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuanJiCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent and is not attached
    // anywhere; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuanJiCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching, so inflate returns the
    // layout's own root rather than the parent; a parent, if given, is still used to build layout
    // params.
    View root = inflater.inflate(R.layout.activity_zhuan_ji_cover, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; parent must be non-null whenever attachToParent is true,
      // otherwise this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuanJiCoverBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by name.
    String missingId;
    // The labeled block replaces a chain of nested ifs: any failed lookup jumps past the return to
    // the throw below, with missingId naming the view that failed.
    missingId: {
      missingId = "actionBarLeft";
      ImageView actionBarLeft = rootView.findViewById(R.id.action_bar_left);
      if (actionBarLeft == null) {
        break missingId;
      }

      missingId = "actionBarRight";
      // This ID comes from the com.dy.dylib resource class rather than the app's own R, so the
      // view in the layout must carry that module's ID.
      ImageView actionBarRight = rootView.findViewById(com.dy.dylib.R.id.action_bar_right);
      if (actionBarRight == null) {
        break missingId;
      }

      missingId = "actionMenu";
      LinearLayout actionMenu = rootView.findViewById(R.id.action_menu);
      if (actionMenu == null) {
        break missingId;
      }

      missingId = "actionMenuHorizontalGorup";
      LinearLayout actionMenuHorizontalGorup = rootView.findViewById(R.id.action_menu_horizontal_gorup);
      if (actionMenuHorizontalGorup == null) {
        break missingId;
      }

      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "commitLayout";
      // Looked up as a plain View because only its binding is kept; the null check comes before
      // LayoutCommitBinding.bind, so a missing include is reported as commitLayout.
      View commitLayout = rootView.findViewById(R.id.commitLayout);
      if (commitLayout == null) {
        break missingId;
      }
      LayoutCommitBinding binding_commitLayout = LayoutCommitBinding.bind(commitLayout);

      missingId = "fragmentPage";
      FrameLayout fragmentPage = rootView.findViewById(R.id.fragmentPage);
      if (fragmentPage == null) {
        break missingId;
      }

      missingId = "headVideo";
      JzvdStd headVideo = rootView.findViewById(R.id.headVideo);
      if (headVideo == null) {
        break missingId;
      }

      missingId = "navTab";
      TabLayout navTab = rootView.findViewById(R.id.navTab);
      if (navTab == null) {
        break missingId;
      }

      missingId = "spaceLine1";
      View spaceLine1 = rootView.findViewById(R.id.spaceLine1);
      if (spaceLine1 == null) {
        break missingId;
      }

      missingId = "spaceLine2";
      View spaceLine2 = rootView.findViewById(R.id.spaceLine2);
      if (spaceLine2 == null) {
        break missingId;
      }

      missingId = "summaryPage";
      View summaryPage = rootView.findViewById(R.id.summaryPage);
      if (summaryPage == null) {
        break missingId;
      }
      FragmentJinjiSummaryBinding binding_summaryPage = FragmentJinjiSummaryBinding.bind(summaryPage);

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "zhuanjiHead";
      FrameLayout zhuanjiHead = rootView.findViewById(R.id.zhuanjiHead);
      if (zhuanjiHead == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type gets this far and throws
      // ClassCastException instead of the NullPointerException below.
      return new ActivityZhuanJiCoverBinding((LinearLayout) rootView, actionBarLeft, actionBarRight,
          actionMenu, actionMenuHorizontalGorup, appbar, binding_commitLayout, fragmentPage,
          headVideo, navTab, spaceLine1, spaceLine2, binding_summaryPage, toolbar, zhuanjiHead);
    }
    // Reports only the first missing view in lookup order; with both navTab and toolbar absent the
    // message reads "Missing required view with ID: navTab". The name is the field name, not the
    // resource entry, for example actionBarLeft for R.id.action_bar_left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
