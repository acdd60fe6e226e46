/*
 * Declares the chained setup calls for a title row model in the same list: ids, span size, click
 * handling, a list of TrailListBean, and lifecycle and visibility listeners. Each method returns
 * the builder type, so calls can be chained on one expression.
 */
package com.dy.brush.track.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dy.brush.track.bean.TrailListBean;

import java.util.List;

public interface TrackRecordTitleItemModelBuilder {
  /**
   * The six id overloads accept a number, a pair of numbers, text keys or a mix of these.
   */
  TrackRecordTitleItemModelBuilder id(long id);

  TrackRecordTitleItemModelBuilder id(long id1, long id2);

  TrackRecordTitleItemModelBuilder id(CharSequence key);

  TrackRecordTitleItemModelBuilder id(Number... ids);

  TrackRecordTitleItemModelBuilder id(CharSequence key1, CharSequence... others);

  TrackRecordTitleItemModelBuilder id(CharSequence key, long id);

  TrackRecordTitleItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Two click overloads: one receives the model, view and position through the model-aware
   * listener type, the other takes a plain Android click listener.
   */
  TrackRecordTitleItemModelBuilder clickListener(
      OnModelClickListener<TrackRecordTitleItemModel_, TrackRecordTitleItem> clickListener);

  TrackRecordTitleItemModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Takes the whole list of TrailListBean items shown by the title row, not a single item.
   */
  TrackRecordTitleItemModelBuilder data(List<TrailListBean> data);

  /**
   * The four listener setters mirror the bound, unbound and visibility callbacks of the matching
   * model class.
   */
  TrackRecordTitleItemModelBuilder onBind(
      OnModelBoundListener<TrackRecordTitleItemModel_, TrackRecordTitleItem> listener);

  TrackRecordTitleItemModelBuilder onUnbind(
      OnModelUnboundListener<TrackRecordTitleItemModel_, TrackRecordTitleItem> listener);

  TrackRecordTitleItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackRecordTitleItemModel_, TrackRecordTitleItem> listener);

  TrackRecordTitleItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackRecordTitleItemModel_, TrackRecordTitleItem> listener);
}
