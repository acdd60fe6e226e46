/*
 * Binds the track_chart_view_item layout, holding its LinearLayout root and one ScrollChartView
 * found by ID. inflate creates the tree and passes it to bind. bind returns the binding only if
 * the chart view exists and the root is a LinearLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.track.widget.ScrollChartView;

public final class TrackChartViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollChartView scrollChartView;

  private TrackChartViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollChartView scrollChartView) {
    this.rootView = rootView;
    this.scrollChartView = scrollChartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackChartViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackChartViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.track_chart_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackChartViewItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.scrollChartView;
      // The view found under this ID must be a ScrollChartView or a subclass; any other type makes
      // the assignment throw ClassCastException.
      ScrollChartView scrollChartView = rootView.findViewById(id);
      if (scrollChartView == null) {
        missingId = "scrollChartView";
        break missingId;
      }

      return new TrackChartViewItemBinding((LinearLayout) rootView, scrollChartView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
