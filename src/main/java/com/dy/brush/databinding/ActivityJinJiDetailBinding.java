/*
 * Binds the activity_jin_ji_detail layout, whose CoordinatorLayout root must contain five views:
 * an AppBarLayout, a FrameLayout named fragmentPage, an ImageView named headImage, a TabLayout
 * named navTab and a Toolbar. The inflate overloads feed the inflated tree into bind. bind
 * searches for the five ids in field order and throws a NullPointerException naming the first one
 * missing. On success, the private constructor stores all five next to the root.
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

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityJinJiDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout fragmentPage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance passes bind's checks first and none of the five fields is null.
   */
  private ActivityJinJiDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout fragmentPage, @NonNull ImageView headImage,
      @NonNull TabLayout navTab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentPage = fragmentPage;
    this.headImage = headImage;
    this.navTab = navTab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJinJiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJinJiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching happens next, and only when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_jin_ji_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJinJiDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is overwritten before each search, so after a break it names exactly the view that
    // was not found. Example: if toolbar is missing, the first four are found and the message ends
    // "toolbar".
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityJinJiDetailBinding((CoordinatorLayout) rootView, appbar, fragmentPage,
          headImage, navTab, toolbar);
    }
    // Only reachable through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
