/*
 * Wraps the activity_zhuan_ji_detail_new layout, whose root is a CoordinatorLayout, in an object
 * holding that root and eight children, one of which is the nested binding for the included commit
 * layout. Both inflate overloads end in bind, which resolves each child under the root in a fixed
 * order and throws on the first one missing, so a returned binding has every field set.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityZhuanJiDetailNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds the binding that LayoutCommitBinding.bind returns for the included layout under
   * R.id.commitLayout, not the view itself.
   */
  @NonNull
  public final LayoutCommitBinding commitLayout;

  @NonNull
  public final FrameLayout fragmentPage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final JzvdStd headVideo;

  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout zhuanjiHead;

  /**
   * Reachable only from bind, which calls it once all eight lookups have succeeded.
   */
  private ActivityZhuanJiDetailNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LayoutCommitBinding commitLayout,
      @NonNull FrameLayout fragmentPage, @NonNull ImageView headImage,
      @NonNull JzvdStd headVideo, @NonNull TabLayout navTab, @NonNull Toolbar toolbar,
      @NonNull FrameLayout zhuanjiHead) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commitLayout = commitLayout;
    this.fragmentPage = fragmentPage;
    this.headImage = headImage;
    this.headVideo = headVideo;
    this.navTab = navTab;
    this.toolbar = toolbar;
    this.zhuanjiHead = zhuanjiHead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuanJiDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuanJiDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here regardless of the flag, so the returned view is the
    // layout root itself and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_zhuan_ji_detail_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuanJiDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by name.
    String missingId;
    // Any null lookup breaks out of this block to the throw, skipping every lookup after it.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "commitLayout";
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

      missingId = "headImage";
      ImageView headImage = rootView.findViewById(R.id.headImage);
      if (headImage == null) {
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

      // Casting the root to CoordinatorLayout throws ClassCastException if bind is given a root of
      // another type, even when every child was found.
      return new ActivityZhuanJiDetailNewBinding((CoordinatorLayout) rootView, appbar,
          binding_commitLayout, fragmentPage, headImage, headVideo, navTab, toolbar, zhuanjiHead);
    }
    // Names the first missing child by field name, e.g. "Missing required view with ID: headImage"
    // when headImage is absent but appbar, commitLayout and fragmentPage were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
