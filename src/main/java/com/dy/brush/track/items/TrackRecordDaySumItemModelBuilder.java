/*
 * Lists the chainable setters for a day row built from a TrailListBean, returning the builder from
 * each call. This lets the row's id, span size, data and callbacks be set in one statement, in any
 * order.
 */
package com.dy.brush.track.items;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dy.brush.track.bean.TrailListBean;

/**
 * Chainable builder surface for TrackRecordDaySumItemModel_, used inside an Epoxy controller.
 */
public interface TrackRecordDaySumItemModelBuilder {
    TrackRecordDaySumItemModelBuilder id(long id);

    TrackRecordDaySumItemModelBuilder id(long id1, long id2);

    TrackRecordDaySumItemModelBuilder id(CharSequence key);

    /**
     * The varargs key overloads let the id combine several strings. An implementation forwards
     * them to the base model.
     */
    TrackRecordDaySumItemModelBuilder id(CharSequence key1, CharSequence... others);

    TrackRecordDaySumItemModelBuilder id(CharSequence key, long id);

    TrackRecordDaySumItemModelBuilder id(Number... ids);

    /**
     * Takes the callback that decides how many grid spans this row fills.
     */
    TrackRecordDaySumItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The only value the row requires before it can be added; the model class rejects null.
     */
    TrackRecordDaySumItemModelBuilder data(TrailListBean data);

    /**
     * The callback receives the concrete model and its bound view.
     */
    TrackRecordDaySumItemModelBuilder onBind(OnModelBoundListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> listener);

    TrackRecordDaySumItemModelBuilder onUnbind(OnModelUnboundListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> listener);

    TrackRecordDaySumItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> listener);

    TrackRecordDaySumItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> listener);
}
