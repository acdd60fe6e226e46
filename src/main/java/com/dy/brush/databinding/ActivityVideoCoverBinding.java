/*
 * Bundles a large image view, a Material tab strip and a NoScrollViewPager from
 * activity_video_cover for typed access. inflate creates the tree and bind resolves the three
 * views by ID. A holder is returned only when all three are present; otherwise an exception names
 * the first one missing.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVideoCoverBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view passed to bind to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLarge;

  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityVideoCoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLarge,
      @NonNull TabLayout navTab, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivLarge = ivLarge;
    this.navTab = navTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the root is added
    // explicitly below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCoverBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Order is ivLarge, navTab, viewPager. If navTab is absent, the message ends with "navTab" and
    // viewPager is never searched.
    missingId: {
      missingId = "ivLarge";
      ImageView ivLarge = rootView.findViewById(R.id.ivLarge);
      if (ivLarge == null) {
        break missingId;
      }

      missingId = "navTab";
      TabLayout navTab = rootView.findViewById(R.id.navTab);
      if (navTab == null) {
        break missingId;
      }

      missingId = "viewPager";
      NoScrollViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens after the three lookups, so a root of the wrong type fails here with
      // ClassCastException.
      return new ActivityVideoCoverBinding((LinearLayout) rootView, ivLarge, navTab, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
