/*
 * Holds typed references to the views of the activity_region layout, so callers reach them without
 * their own lookups. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated tree to bind directly. bind resolves all seven
 * child views by ID and constructs an instance only when every one is found, so each public field
 * is non-null once an instance exists.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout regionActAppbar;

  @NonNull
  public final FrameLayout regionActContentFl;

  @NonNull
  public final TabLayout regionActNavTab;

  @NonNull
  public final ImageView regionActNoticeIv;

  @NonNull
  public final TextView regionActNoticeTv;

  @NonNull
  public final Toolbar regionActToolbar;

  @NonNull
  public final ConstraintLayout topDetailHead;

  /**
   * Private, so bind is the only caller, and bind has already checked every view argument for
   * null.
   */
  private ActivityRegionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout regionActAppbar, @NonNull FrameLayout regionActContentFl,
      @NonNull TabLayout regionActNavTab, @NonNull ImageView regionActNoticeIv,
      @NonNull TextView regionActNoticeTv, @NonNull Toolbar regionActToolbar,
      @NonNull ConstraintLayout topDetailHead) {
    this.rootView = rootView;
    this.regionActAppbar = regionActAppbar;
    this.regionActContentFl = regionActContentFl;
    this.regionActNavTab = regionActNavTab;
    this.regionActNoticeIv = regionActNoticeIv;
    this.regionActNoticeTv = regionActNoticeTv;
    this.regionActToolbar = regionActToolbar;
    this.topDetailHead = topDetailHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent. The parent, if given, is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_region, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found, used in the error message.
    String missingId;
    // Each lookup first records the field name, then breaks out of this labelled block on a null
    // result. Control then reaches the throw with missingId naming the first absent view. For
    // example, if region_act_appbar is found but region_act_content_fl is not, the message ends in
    // regionActContentFl.
    missingId: {
      missingId = "regionActAppbar";
      AppBarLayout regionActAppbar = rootView.findViewById(R.id.region_act_appbar);
      if (regionActAppbar == null) {
        break missingId;
      }

      missingId = "regionActContentFl";
      FrameLayout regionActContentFl = rootView.findViewById(R.id.region_act_content_fl);
      if (regionActContentFl == null) {
        break missingId;
      }

      missingId = "regionActNavTab";
      TabLayout regionActNavTab = rootView.findViewById(R.id.region_act_nav_tab);
      if (regionActNavTab == null) {
        break missingId;
      }

      missingId = "regionActNoticeIv";
      ImageView regionActNoticeIv = rootView.findViewById(R.id.region_act_notice_iv);
      if (regionActNoticeIv == null) {
        break missingId;
      }

      missingId = "regionActNoticeTv";
      TextView regionActNoticeTv = rootView.findViewById(R.id.region_act_notice_tv);
      if (regionActNoticeTv == null) {
        break missingId;
      }

      missingId = "regionActToolbar";
      Toolbar regionActToolbar = rootView.findViewById(R.id.region_act_toolbar);
      if (regionActToolbar == null) {
        break missingId;
      }

      missingId = "topDetailHead";
      ConstraintLayout topDetailHead = rootView.findViewById(R.id.topDetailHead);
      if (topDetailHead == null) {
        break missingId;
      }

      // Reached only when all seven lookups return views.
      return new ActivityRegionBinding((LinearLayout) rootView, regionActAppbar,
          regionActContentFl, regionActNavTab, regionActNoticeIv, regionActNoticeTv,
          regionActToolbar, topDetailHead);
    }
    // The message reports the field name, not the resource entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
