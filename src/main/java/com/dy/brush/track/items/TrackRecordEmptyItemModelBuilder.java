/*
 * Lists the chainable setters for an empty record row whose data is a UserTrailDetailBean. Each
 * call returns the builder, so id, span size, data and callbacks can be set together in one
 * statement.
 */
package com.dy.brush.track.items;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dy.brush.track.bean.UserTrailDetailBean;

/**
 * Chainable builder surface for TrackRecordEmptyItemModel_, used inside an Epoxy controller.
 */
public interface TrackRecordEmptyItemModelBuilder {
    TrackRecordEmptyItemModelBuilder id(long id);

    TrackRecordEmptyItemModelBuilder id(long id1, long id2);

    TrackRecordEmptyItemModelBuilder id(CharSequence key);

    /**
     * Builds the id from one or more strings; the other overloads cover longs, Numbers and mixed
     * keys.
     */
    TrackRecordEmptyItemModelBuilder id(CharSequence key1, CharSequence... others);

    TrackRecordEmptyItemModelBuilder id(CharSequence key, long id);

    TrackRecordEmptyItemModelBuilder id(Number... ids);

    /**
     * Takes the callback that sets how many grid spans the row occupies.
     */
    TrackRecordEmptyItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Unlike the day rows, this row takes a UserTrailDetailBean as its data.
     */
    TrackRecordEmptyItemModelBuilder data(UserTrailDetailBean data);

    /**
     * The listener's type parameters name the model and view it will be given.
     */
    TrackRecordEmptyItemModelBuilder onBind(OnModelBoundListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> listener);

    TrackRecordEmptyItemModelBuilder onUnbind(OnModelUnboundListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> listener);

    TrackRecordEmptyItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> listener);

    TrackRecordEmptyItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> listener);
}
