/*
 * Binds the activity_my_message layout's Material TabLayout and ViewPager alongside its
 * LinearLayout root. inflate builds the tree, and bind looks up the two children and throws on the
 * first one that is missing.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dy.brush.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the Material Components TabLayout, unlike the project's own TabLayout in
   * ActivityMyDynamicBinding; both bindings use the navTab ID but expect different classes there.
   */
  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyMessageBinding(@NonNull LinearLayout rootView, @NonNull TabLayout navTab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.navTab = navTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    TabLayout navTab = rootView.findViewById(R.id.navTab);
    if (navTab == null) {
      String missingId = "navTab";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The resource ID is view_pager while the error message says viewPager, the field name, so
    // search the layout for view_pager if this check fires.
    ViewPager viewPager = rootView.findViewById(R.id.view_pager);
    if (viewPager == null) {
      String missingId = "viewPager";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityMyMessageBinding((LinearLayout) rootView, navTab, viewPager);
  }
}
