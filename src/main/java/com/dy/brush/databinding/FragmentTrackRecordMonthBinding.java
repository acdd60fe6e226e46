/*
 * Binds the fragment_track_record_month layout to typed fields: a LinearLayout root plus an
 * indicator image, an EpoxyRecyclerView, a SmartRefreshLayout and a ScrollChartView. Both inflate
 * overloads inflate that layout and pass the root to bind. bind resolves the four views in order
 * and returns an instance only when each one is present. The class has the same fields as the day
 * binding, but the two share no type beyond ViewBinding.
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

public final class FragmentTrackRecordMonthBinding implements ViewBinding {
  /**
   * Root of the month layout, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorIv;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollChartView scrollChartView;

  private FragmentTrackRecordMonthBinding(@NonNull LinearLayout rootView,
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

  /**
   * No parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentTrackRecordMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackRecordMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the addView below is the only attach, made only on request.
    View root = inflater.inflate(R.layout.fragment_track_record_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackRecordMonthBinding bind(@NonNull View rootView) {
    // When a view is missing, missingId holds the name of its field.
    String missingId;
    // Runs the lookups in field order. The first null breaks out, leaving missingId on that
    // field's name.
    missingId: {
      missingId = "indicatorIv";
      ImageView indicatorIv = rootView.findViewById(R.id.indicatorIv);
      if (indicatorIv == null) {
        break missingId;
      }

      missingId = "recyclerView";
      EpoxyRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // Looked up by the ID scrollChartView. If the tree has that ID on a different class, the
      // assignment throws ClassCastException before the null check is reached.
      missingId = "scrollChartView";
      ScrollChartView scrollChartView = rootView.findViewById(R.id.scrollChartView);
      if (scrollChartView == null) {
        break missingId;
      }

      return new FragmentTrackRecordMonthBinding((LinearLayout) rootView, indicatorIv, recyclerView,
          refreshLayout, scrollChartView);
    }
    // Example: a month layout that lacks refresh_layout but has indicatorIv and recyclerView fails
    // here, and the message ends in refreshLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
