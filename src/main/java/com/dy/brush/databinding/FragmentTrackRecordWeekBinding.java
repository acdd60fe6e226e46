/*
 * Binds the fragment_track_record_week layout's four named views to typed fields. inflate inflates
 * the layout under an optional parent and passes the root to bind. bind looks each ID up beneath
 * that root and either builds the binding or throws a NullPointerException naming the first absent
 * view. getRoot returns the top LinearLayout.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dy.brush.R;
import com.dy.brush.track.widget.ScrollChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTrackRecordWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorIv;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view with ID scroll_chart_view must be a ScrollChartView or subclass, or the implicit cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollChartView scrollChartView;

  private FragmentTrackRecordWeekBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorIv, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollChartView scrollChartView) {
    this.rootView = rootView;
    this.indicatorIv = indicatorIv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollChartView = scrollChartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackRecordWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackRecordWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not parent, comes back; parent only
    // supplies layout params, and it must be non-null when attachToParent is true for addView to
    // succeed.
    View root = inflater.inflate(R.layout.fragment_track_record_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackRecordWeekBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.indicator_iv;
      missingName = "indicatorIv";
      ImageView indicatorIv = rootView.findViewById(id);
      if (indicatorIv == null) {
        break missingId;
      }

      // This ID is R.id.recyclerView, camelCase unlike the other IDs, so renaming it in the layout
      // means changing this line as well.
      id = R.id.recyclerView;
      missingName = "recyclerView";
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_chart_view;
      missingName = "scrollChartView";
      ScrollChartView scrollChartView = rootView.findViewById(id);
      if (scrollChartView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTrackRecordWeekBinding((LinearLayout) rootView, indicatorIv, recyclerView,
          refreshLayout, scrollChartView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
