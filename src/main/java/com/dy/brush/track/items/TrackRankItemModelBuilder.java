/*
 * A chaining interface for building a ranking row whose view is a TrackRankItem. Every method
 * returns the builder, so calls can be strung together to set ids, a TrailRankBean, the
 * zanClickListener, lifecycle and visibility listeners, and span size.
 */
package com.dy.brush.track.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dy.brush.track.bean.TrailRankBean;

public interface TrackRankItemModelBuilder {
  TrackRankItemModelBuilder id(long id);

  TrackRankItemModelBuilder id(Number... ids);

  TrackRankItemModelBuilder id(long id, long suffix);

  TrackRankItemModelBuilder id(CharSequence key);

  TrackRankItemModelBuilder id(CharSequence key, CharSequence... others);

  TrackRankItemModelBuilder id(CharSequence key, long suffix);

  TrackRankItemModelBuilder data(TrailRankBean data);

  /**
   * There are two forms. One takes Epoxy's model-aware click listener, which is handed the model
   * and the views involved, and the other takes a plain View.OnClickListener.
   */
  TrackRankItemModelBuilder zanClickListener(OnModelClickListener<TrackRankItemModel_, TrackRankItem> zanClickListener);

  TrackRankItemModelBuilder zanClickListener(View.OnClickListener zanClickListener);

  /**
   * These listener types are tied to TrackRankItemModel_ and TrackRankItem, so callbacks receive
   * the concrete model and view without casting.
   */
  TrackRankItemModelBuilder onBind(OnModelBoundListener<TrackRankItemModel_, TrackRankItem> listener);

  TrackRankItemModelBuilder onUnbind(OnModelUnboundListener<TrackRankItemModel_, TrackRankItem> listener);

  TrackRankItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackRankItemModel_, TrackRankItem> listener);

  TrackRankItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TrackRankItemModel_, TrackRankItem> listener);

  TrackRankItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
