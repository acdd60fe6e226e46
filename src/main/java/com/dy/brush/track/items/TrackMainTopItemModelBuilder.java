/*
 * Declares the chainable setters for a TrackMainTopItem list model: identity overloads, span size,
 * bind, unbind and visibility callbacks, and a data value of type UserTrailSumBean. Every method
 * returns the builder, so calls can be chained.
 */
package com.dy.brush.track.items;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dy.brush.track.bean.UserTrailSumBean;

public interface TrackMainTopItemModelBuilder {
  TrackMainTopItemModelBuilder id(long id);

  TrackMainTopItemModelBuilder id(long id, long id2);

  TrackMainTopItemModelBuilder id(CharSequence id);

  TrackMainTopItemModelBuilder id(CharSequence id, long id2);

  /**
   * The first key is combined with any further keys passed in idKey.
   */
  TrackMainTopItemModelBuilder id(CharSequence id, CharSequence... idKey);

  TrackMainTopItemModelBuilder id(Number... ids);

  TrackMainTopItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  TrackMainTopItemModelBuilder onBind(
      OnModelBoundListener<TrackMainTopItemModel_, TrackMainTopItem> listener);

  TrackMainTopItemModelBuilder onUnbind(
      OnModelUnboundListener<TrackMainTopItemModel_, TrackMainTopItem> listener);

  TrackMainTopItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackMainTopItemModel_, TrackMainTopItem> listener);

  TrackMainTopItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackMainTopItemModel_, TrackMainTopItem> listener);

  /**
   * data is the only setter here for the item's content; the other setters cover identity, layout
   * span and callbacks.
   */
  TrackMainTopItemModelBuilder data(UserTrailSumBean data);
}
