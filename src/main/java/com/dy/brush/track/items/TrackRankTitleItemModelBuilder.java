package com.dy.brush.track.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link TrackRankTitleItemModel_ TrackRankTitleItemModel_} instances.
 */
public interface TrackRankTitleItemModelBuilder {
  /**
   * An identifier for this model.
   *
   * @param id A stable unique ID representing the view this model produces.
   */
  TrackRankTitleItemModelBuilder id(long id);

  /**
   * An identifier for this model.
   *
   * @param id2 A secondary ID, used to disambiguate the first in case of a collision
   */
  TrackRankTitleItemModelBuilder id(long id, long id2);

  /**
   * An identifier for this model.
   *
   * @param key A string key identifying this model
   */
  TrackRankTitleItemModelBuilder id(CharSequence key);

  /**
   * An identifier for this model.
   *
   * @param key A string key identifying this model
   */
  TrackRankTitleItemModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * An identifier for this model.
   *
   * @param s A string key identifying this model
   */
  TrackRankTitleItemModelBuilder id(CharSequence s, long id);

  /**
   * An identifier for this model.
   *
   * @param ids Number identifiers.
   */
  TrackRankTitleItemModelBuilder id(Number... ids);

  /**
   * Register a listener to be invoked when this model is bound to a view.
   */
  TrackRankTitleItemModelBuilder onBind(
      OnModelBoundListener<TrackRankTitleItemModel_, TrackRankTitleItem> listener);

  /**
   * Register a listener to be invoked when this model is unbound from a view.
   */
  TrackRankTitleItemModelBuilder onUnbind(
      OnModelUnboundListener<TrackRankTitleItemModel_, TrackRankTitleItem> listener);

  /**
   * Register a listener to be invoked when the visibility of this model changes.
   */
  TrackRankTitleItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackRankTitleItemModel_, TrackRankTitleItem> listener);

  /**
   * Register a listener to be invoked when the visibility state of this model changes.
   */
  TrackRankTitleItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackRankTitleItemModel_, TrackRankTitleItem> listener);

  /**
   * Plain View listener, for when the handler does not need the model.
   */
  TrackRankTitleItemModelBuilder clickListener(
      View.OnClickListener onClickListener);

  /**
   * Alternative to the View overload. The listener also receives the model, the parent view, the
   * clicked view and the adapter position.
   */
  TrackRankTitleItemModelBuilder clickListener(
      OnModelClickListener<TrackRankTitleItemModel_, TrackRankTitleItem> clickListener);

  /**
   * Only affects grid layouts. The callback gets the total span count, position and item count,
   * and returns how many spans this item uses.
   */
  TrackRankTitleItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);
}
