/*
 * Declares the chained setters for TrackRecordItemModel_: ids, span size, the data bean, bind,
 * unbind and visibility listeners, and click listeners. Every method returns the builder, so a
 * single expression can configure an item.
 */
package com.dy.brush.track.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dy.brush.track.bean.UserTrailDetailBean;

/**
 * Each setter returns the builder itself, so calls can be chained in any order.
 */
public interface TrackRecordItemModelBuilder {
    TrackRecordItemModelBuilder id(long id);

    TrackRecordItemModelBuilder id(long id1, long id2);

    TrackRecordItemModelBuilder id(CharSequence key);

    TrackRecordItemModelBuilder id(CharSequence key1, CharSequence... key2);

    TrackRecordItemModelBuilder id(CharSequence key, long id1);

    /**
     * Takes any number of numeric values to form one id.
     */
    TrackRecordItemModelBuilder id(Number... ids);

    TrackRecordItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    TrackRecordItemModelBuilder data(UserTrailDetailBean data);

    TrackRecordItemModelBuilder onBind(OnModelBoundListener<TrackRecordItemModel_, TrackRecordItem> listener);

    TrackRecordItemModelBuilder onUnbind(OnModelUnboundListener<TrackRecordItemModel_, TrackRecordItem> listener);

    TrackRecordItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackRecordItemModel_, TrackRecordItem> listener);

    TrackRecordItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TrackRecordItemModel_, TrackRecordItem> listener);

    /**
     * Two click-listener forms: a plain View listener, or one that also receives the model and its
     * view.
     */
    TrackRecordItemModelBuilder clickListener(View.OnClickListener listener);

    TrackRecordItemModelBuilder clickListener(OnModelClickListener<TrackRecordItemModel_, TrackRecordItem> listener);
}
