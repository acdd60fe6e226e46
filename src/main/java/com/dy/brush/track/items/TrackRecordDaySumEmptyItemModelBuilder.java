/*
 * Lists the chainable setters for a placeholder day row built from a TrailListBean. Every method
 * returns the builder, so one statement can set the row's id, span size, data and listeners in any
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
 * Chainable builder surface for TrackRecordDaySumEmptyItemModel_, used inside an Epoxy controller.
 */
public interface TrackRecordDaySumEmptyItemModelBuilder {
    TrackRecordDaySumEmptyItemModelBuilder id(long id);

    TrackRecordDaySumEmptyItemModelBuilder id(long id1, long id2);

    TrackRecordDaySumEmptyItemModelBuilder id(CharSequence key);

    /**
     * Each id overload gives the row its identity from a different key shape. An implementation
     * forwards the values to the base model rather than storing them itself.
     */
    TrackRecordDaySumEmptyItemModelBuilder id(CharSequence key1, CharSequence... others);

    TrackRecordDaySumEmptyItemModelBuilder id(CharSequence key, long id);

    TrackRecordDaySumEmptyItemModelBuilder id(Number... ids);

    TrackRecordDaySumEmptyItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The data setter is the one value a row needs before it is added to a controller; the model
     * class rejects null here.
     */
    TrackRecordDaySumEmptyItemModelBuilder data(TrailListBean data);

    /**
     * Each listener type takes the model and view types as parameters, so a callback receives the
     * concrete model and its view without casting.
     */
    TrackRecordDaySumEmptyItemModelBuilder onBind(OnModelBoundListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> listener);

    TrackRecordDaySumEmptyItemModelBuilder onUnbind(OnModelUnboundListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> listener);

    TrackRecordDaySumEmptyItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> listener);

    TrackRecordDaySumEmptyItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> listener);
}
