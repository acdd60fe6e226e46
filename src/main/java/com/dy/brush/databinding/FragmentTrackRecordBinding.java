/*
 * Holds the five child views of the fragment_track_record layout under its LinearLayout root: two
 * image views, a title RelativeLayout, a TabLayout and a ViewPager2. Callers inflate through
 * either inflate overload or bind an existing view. Each path ends in bind, which checks the views
 * in field order and builds the instance only when none is missing. All fields are final, so one
 * instance stays tied to the view tree it was bound to.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dy.brush.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTrackRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tarckRecordTitleRl;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; bind is the only caller, after all five lookups have returned non-null views.
   */
  private FragmentTrackRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView shareIv, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout tarckRecordTitleRl, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.shareIv = shareIv;
    this.tabLayout = tabLayout;
    this.tarckRecordTitleRl = tarckRecordTitleRl;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, when given, only supplies layout params. The root joins it through
    // the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_track_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackRecordBinding bind(@NonNull View rootView) {
    // When a view is missing, missingId holds the name of its field.
    String missingId;
    // On the first null lookup the break skips the return, so no instance can exist with a missing
    // view.
    missingId: {
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "shareIv";
      ImageView shareIv = rootView.findViewById(R.id.share_iv);
      if (shareIv == null) {
        break missingId;
      }

      missingId = "tabLayout";
      // tabLayout and viewPager2 use camel-case resource IDs, while the others use snake-case IDs.
      // Each lookup uses the resource name exactly as written.
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tarckRecordTitleRl";
      RelativeLayout tarckRecordTitleRl = rootView.findViewById(R.id.tarck_record_title_rl);
      if (tarckRecordTitleRl == null) {
        break missingId;
      }

      missingId = "viewPager2";
      ViewPager2 viewPager2 = rootView.findViewById(R.id.viewPager2);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new FragmentTrackRecordBinding((LinearLayout) rootView, backIv, shareIv, tabLayout,
          tarckRecordTitleRl, viewPager2);
    }
    // If both tabLayout and viewPager2 are absent, the message names tabLayout, because it is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
