/*
 * Lists the setters a controller calls to configure a chart item, each returning the builder so
 * that calls chain. It covers id overloads, span size, the chart's data and type, lifecycle and
 * visibility listeners, and a click listener in plain or model-aware form.
 */
package com.dy.brush.track.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dy.brush.track.bean.UserTrailSumBean;

import java.util.List;

/**
 * Chainable builder surface for TrackChartViewItemModel_, used inside an Epoxy controller.
 */
public interface TrackChartViewItemModelBuilder {
    /**
     * The id overloads give the model a stable id built from numbers, strings or a mix of both;
     * the controller's diff treats models with equal ids as the same item.
     */
    TrackChartViewItemModelBuilder id(long id);

    TrackChartViewItemModelBuilder id(long id1, long id2);

    TrackChartViewItemModelBuilder id(CharSequence key);

    TrackChartViewItemModelBuilder id(CharSequence key1, CharSequence... others);

    TrackChartViewItemModelBuilder id(CharSequence key, long id);

    TrackChartViewItemModelBuilder id(Number... ids);

    TrackChartViewItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The trail sums the chart draws, together with a type string passed on to the item.
     */
    TrackChartViewItemModelBuilder data(List<UserTrailSumBean> data);

    TrackChartViewItemModelBuilder type(String type);

    TrackChartViewItemModelBuilder onBind(OnModelBoundListener<TrackChartViewItemModel_, TrackChartViewItem> listener);

    TrackChartViewItemModelBuilder onUnbind(OnModelUnboundListener<TrackChartViewItemModel_, TrackChartViewItem> listener);

    TrackChartViewItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackChartViewItemModel_, TrackChartViewItem> listener);

    TrackChartViewItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TrackChartViewItemModel_, TrackChartViewItem> listener);

    /**
     * Two forms of listener: a plain view listener, or one that also receives the model and its
     * view.
     */
    TrackChartViewItemModelBuilder clickListener(View.OnClickListener clickListener);

    TrackChartViewItemModelBuilder clickListener(OnModelClickListener<TrackChartViewItemModel_, TrackChartViewItem> clickListener);
}
