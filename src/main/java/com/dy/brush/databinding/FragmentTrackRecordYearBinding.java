/*
 * Binds the fragment_track_record_year layout to typed fields for the same four IDs the week
 * binding uses. inflate inflates that layout, optionally adds it to parent, and passes its root to
 * bind. bind resolves each ID beneath the root and returns a binding only when all are present,
 * otherwise it throws a NullPointerException naming the first missing view. getRoot exposes the
 * top LinearLayout.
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

public final class FragmentTrackRecordYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorIv;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view with ID scroll_chart_view must be a ScrollChartView or subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollChartView scrollChartView;

  private FragmentTrackRecordYearBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTrackRecordYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackRecordYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself; parent, when given, only
    // shapes its layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_track_record_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackRecordYearBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    int id;
    String missingName;
    // Any failed lookup breaks to the throw after this block, so the return inside it runs only
    // when all four views exist.
    missingId: {
      id = R.id.indicator_iv;
      missingName = "indicatorIv";
      ImageView indicatorIv = rootView.findViewById(id);
      if (indicatorIv == null) {
        break missingId;
      }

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

      // Requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException at this cast.
      return new FragmentTrackRecordYearBinding((LinearLayout) rootView, indicatorIv, recyclerView,
          refreshLayout, scrollChartView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
