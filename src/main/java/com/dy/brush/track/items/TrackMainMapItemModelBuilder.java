/*
 * Chainable builder for TrackMainMapItemModel_: each method returns the builder, so id, listeners
 * and span settings can be set in one expression. Both the location click and the general click
 * accept either a model-aware OnModelClickListener or a plain View.OnClickListener.
 */
package com.dy.brush.track.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link TrackMainMapItemModel_} models.
 */
public interface TrackMainMapItemModelBuilder {

  /**
   * The id overloads combine numbers and character keys into the model's id in different ways.
   */
  TrackMainMapItemModelBuilder id(long id);

  TrackMainMapItemModelBuilder id(long id1, long id2);

  TrackMainMapItemModelBuilder id(CharSequence key);

  TrackMainMapItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TrackMainMapItemModelBuilder id(CharSequence key, long id);

  TrackMainMapItemModelBuilder id(Number... ids);

  /**
   * The model-aware form receives the model and view on click, unlike the plain
   * View.OnClickListener overload below.
   */
  TrackMainMapItemModelBuilder locationClickListener(
      OnModelClickListener<TrackMainMapItemModel_, TrackMainMapItem> locationClickListener);

  TrackMainMapItemModelBuilder locationClickListener(View.OnClickListener locationClickListener);

  TrackMainMapItemModelBuilder clickListener(
      OnModelClickListener<TrackMainMapItemModel_, TrackMainMapItem> clickListener);

  TrackMainMapItemModelBuilder clickListener(
      View.OnClickListener clickListener);

  TrackMainMapItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Each lifecycle callback receives the typed TrackMainMapItemModel_ and TrackMainMapItem.
   */
  TrackMainMapItemModelBuilder onBind(
      OnModelBoundListener<TrackMainMapItemModel_, TrackMainMapItem> onModelBoundListener);

  TrackMainMapItemModelBuilder onUnbind(
      OnModelUnboundListener<TrackMainMapItemModel_, TrackMainMapItem> onModelUnboundListener);

  TrackMainMapItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackMainMapItemModel_, TrackMainMapItem> onModelVisibilityStateChangedListener);

  TrackMainMapItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackMainMapItemModel_, TrackMainMapItem> onModelVisibilityChangedListener);
}
