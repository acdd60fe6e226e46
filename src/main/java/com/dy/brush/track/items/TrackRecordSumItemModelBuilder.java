package com.dy.brush.track.items;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dy.brush.track.bean.UserTrailSumBean;

/**
 * Chainable builder surface for TrackRecordSumItemModel_, used inside an Epoxy controller.
 */
public interface TrackRecordSumItemModelBuilder {
    TrackRecordSumItemModelBuilder id(long id);

    TrackRecordSumItemModelBuilder id(long id1, long id2);

    TrackRecordSumItemModelBuilder id(CharSequence key);

    TrackRecordSumItemModelBuilder id(CharSequence key1, CharSequence... others);

    TrackRecordSumItemModelBuilder id(CharSequence key, long id);

    TrackRecordSumItemModelBuilder id(Number... ids);

    TrackRecordSumItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    TrackRecordSumItemModelBuilder data(UserTrailSumBean data);

    TrackRecordSumItemModelBuilder type(String type);

    TrackRecordSumItemModelBuilder onBind(OnModelBoundListener<TrackRecordSumItemModel_, TrackRecordSumItem> listener);

    TrackRecordSumItemModelBuilder onUnbind(OnModelUnboundListener<TrackRecordSumItemModel_, TrackRecordSumItem> listener);

    TrackRecordSumItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackRecordSumItemModel_, TrackRecordSumItem> listener);

    TrackRecordSumItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TrackRecordSumItemModel_, TrackRecordSumItem> listener);
}
