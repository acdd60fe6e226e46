/*
 * Typed holder for the activity_zhuan_ji_detail layout. It covers two action-bar image views, a
 * header frame with an image and a JzvdStd video player, the app's own tab bar, a fragment
 * container and an embedded commit section. Unlike the other fields, commitLayout holds a nested
 * LayoutCommitBinding built from that section's subtree while bind runs. inflate builds the tree
 * and passes its root to bind. bind resolves everything in declaration order and constructs the
 * holder only when all eight entries exist.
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
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;

public final class ActivityZhuanJiDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView here, while ActionBar6Binding types the same action_bar_left ID as TextView.
   * Each binding checks the type only within its own layout.
   */
  @NonNull
  public final ImageView actionBarLeft;

  @NonNull
  public final ImageView actionBarRight;

  /**
   * A nested binding rather than a View. Its views are reached through this object, not by
   * separate lookups on the root.
   */
  @NonNull
  public final LayoutCommitBinding commitLayout;

  @NonNull
  public final FrameLayout fragmentPage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final JzvdStd headVideo;

  /**
   * This is the app's widget.tab.TabLayout, not the Material TabLayout used by
   * ActivityVideoCoverBinding.
   */
  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final FrameLayout zhuanjiHead;

  private ActivityZhuanJiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionBarLeft, @NonNull ImageView actionBarRight,
      @NonNull LayoutCommitBinding commitLayout, @NonNull FrameLayout fragmentPage,
      @NonNull ImageView headImage, @NonNull JzvdStd headVideo, @NonNull TabLayout navTab,
      @NonNull FrameLayout zhuanjiHead) {
    this.rootView = rootView;
    this.actionBarLeft = actionBarLeft;
    this.actionBarRight = actionBarRight;
    this.commitLayout = commitLayout;
    this.fragmentPage = fragmentPage;
    this.headImage = headImage;
    this.headVideo = headVideo;
    this.navTab = navTab;
    this.zhuanjiHead = zhuanjiHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuanJiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuanJiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is explicit below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zhuan_ji_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuanJiDetailBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // For example, if headVideo is absent, the commit subtree has already been bound, the message
    // ends with "headVideo", and navTab and zhuanjiHead are never searched.
    missingId: {
      missingId = "actionBarLeft";
      ImageView actionBarLeft = rootView.findViewById(R.id.action_bar_left);
      if (actionBarLeft == null) {
        break missingId;
      }

      missingId = "actionBarRight";
      ImageView actionBarRight = rootView.findViewById(R.id.action_bar_right);
      if (actionBarRight == null) {
        break missingId;
      }

      missingId = "commitLayout";
      // Looked up as a plain View because only its subtree is needed, to be handed to the nested
      // bind.
      View commitLayout = rootView.findViewById(R.id.commitLayout);
      if (commitLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Whatever the nested bind throws propagates as is and is
      // not reported through missingId.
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

      missingId = "zhuanjiHead";
      FrameLayout zhuanjiHead = rootView.findViewById(R.id.zhuanjiHead);
      if (zhuanjiHead == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup and the nested bind have completed.
      return new ActivityZhuanJiDetailBinding((LinearLayout) rootView, actionBarLeft, actionBarRight,
          binding_commitLayout, fragmentPage, headImage, headVideo, navTab, zhuanjiHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
