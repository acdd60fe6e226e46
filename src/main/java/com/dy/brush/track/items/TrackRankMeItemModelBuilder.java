/*
 * Declares the chainable setters used to configure a TrackRankMeItem row model: ids, bound,
 * unbound and visibility listeners, the TrailRankBean data and span size. Each method returns the
 * builder so calls can be strung together.
 */
package com.dy.brush.track.items;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dy.brush.track.bean.TrailRankBean;

/**
 * A builder interface to build more easily from apps.
 */
public interface TrackRankMeItemModelBuilder {

  TrackRankMeItemModelBuilder id(long id);

  TrackRankMeItemModelBuilder id(long id1, long id2);

  TrackRankMeItemModelBuilder id(CharSequence key);

  TrackRankMeItemModelBuilder id(CharSequence key, long id);

  TrackRankMeItemModelBuilder id(CharSequence key1, CharSequence... key2);

  TrackRankMeItemModelBuilder id(Number... key);

  TrackRankMeItemModelBuilder onBind(OnModelBoundListener<TrackRankMeItemModel_, TrackRankMeItem> listener);

  TrackRankMeItemModelBuilder onUnbind(OnModelUnboundListener<TrackRankMeItemModel_, TrackRankMeItem> listener);

  TrackRankMeItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackRankMeItemModel_, TrackRankMeItem> listener);

  TrackRankMeItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TrackRankMeItemModel_, TrackRankMeItem> listener);

  /**
   * Supplies the TrailRankBean shown in the row.
   */
  TrackRankMeItemModelBuilder data(TrailRankBean data);

  /**
   * Sets the callback that decides how many grid spans the row occupies.
   */
  TrackRankMeItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
