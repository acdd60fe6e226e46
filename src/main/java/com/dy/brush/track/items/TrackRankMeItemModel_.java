/*
 * Epoxy model that builds a TrackRankMeItem view in code, holds one required TrailRankBean and
 * pushes it into the view when bound. Callers set the bean with data(...), and optionally an id
 * and listeners, then call addTo, which throws if data(...) was never called. A full bind always
 * calls setData, while a diff bind against an earlier model of this class calls it only when the
 * beans differ by equals. Each listener setter calls onMutation first, and handlePreBind and
 * handlePostBind check that the model was not changed after it was added. equals and hashCode
 * compare listeners only by whether they are set, plus the bean's own equals and hashCode.
 */
package com.dy.brush.track.items;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dy.brush.track.bean.TrailRankBean;

import java.util.BitSet;

/**
 * Implements the builder interface so chained setters return this concrete type. The generic
 * listeners receive this model and the TrackRankMeItem view.
 */
public class TrackRankMeItemModel_ extends EpoxyModel<TrackRankMeItem> implements GeneratedModel<TrackRankMeItem>, TrackRankMeItemModelBuilder {
  private OnModelBoundListener<TrackRankMeItemModel_, TrackRankMeItem> onModelBoundListener;
  private OnModelUnboundListener<TrackRankMeItemModel_, TrackRankMeItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<TrackRankMeItemModel_, TrackRankMeItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<TrackRankMeItemModel_, TrackRankMeItem> onModelVisibilityChangedListener;
  /**
   * Bit 0 records whether data(...) has been called. data(...) sets it, reset() clears it and
   * addTo reads it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private TrailRankBean data_TrailRankBean;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-data check comes after both add calls, so addTo throws whenever data(...) was
    // never called or its value was cleared by reset().
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public TrackRankMeItem buildView(ViewGroup parent) {
    TrackRankMeItem v = new TrackRankMeItem(parent.getContext());
    // MarginLayoutParams with MATCH_PARENT width and WRAP_CONTENT height, so the row spans the
    // parent and is as tall as its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final TrackRankMeItem object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TrackRankMeItem object) {
    super.bind(object);
    object.setData(data_TrailRankBean);
  }

  @Override
  public void bind(TrackRankMeItem object, EpoxyModel previousModel) {
    // A previous model of any other class, or null, gives no usable earlier bean, so this falls
    // back to a full bind.
    if (!(previousModel instanceof TrackRankMeItemModel_)) {
      bind(object);
      return;
    }
    TrackRankMeItemModel_ that = (TrackRankMeItemModel_) previousModel;
    super.bind(object);
    // A null-safe comparison of the two beans. If both are null, or the current bean equals the
    // previous one, setData is skipped. Example: previous bean A and a new bean that equals A
    // leaves the view untouched. A new bean B that is not equal to A is set.
    if ((data_TrailRankBean != null ? !data_TrailRankBean.equals(that.data_TrailRankBean) : that.data_TrailRankBean != null)) {
      object.setData(data_TrailRankBean);
    }
  }

  @Override
  public void handlePostBind(final TrackRankMeItem object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // This runs after the bound listener, so a listener that mutates the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrackRankMeItemModel_ onBind(
      OnModelBoundListener<TrackRankMeItemModel_, TrackRankMeItem> listener) {
    // onMutation runs before the field changes. The same pattern in every setter lets Epoxy reject
    // changes made after the model was added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(TrackRankMeItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public TrackRankMeItemModel_ onUnbind(
      OnModelUnboundListener<TrackRankMeItemModel_, TrackRankMeItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TrackRankMeItem object) {
    // The visibility listeners run before the superclass callback, in both visibility methods.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TrackRankMeItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackRankMeItemModel_, TrackRankMeItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TrackRankMeItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TrackRankMeItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackRankMeItemModel_, TrackRankMeItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public TrackRankMeItemModel_ data(TrailRankBean data) {
    // Null is rejected before the bit is set, so a set bit always means a non-null bean was given.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // The bit is set before onMutation. If onMutation throws, the bit stays set even though the
    // field keeps its old value.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_TrailRankBean = data;
    return this;
  }

  public TrailRankBean data() {
    return data_TrailRankBean;
  }

  @Override
  public TrackRankMeItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrackRankMeItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrackRankMeItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrackRankMeItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrackRankMeItemModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public TrackRankMeItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Views are built in buildView, not inflated, so a layout resource cannot be used.
   */
  @Override
  public TrackRankMeItemModel_ layout(int arg) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TrackRankMeItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg) {
    super.spanSizeOverride(arg);
    return this;
  }

  @Override
  public TrackRankMeItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrackRankMeItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrackRankMeItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TrackRankMeItemModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    // After this clear, addTo throws again until data(...) is called anew.
    assignedAttributes_epoxyGeneratedModel.clear();
    data_TrailRankBean = null;
    // Fields are cleared first, then the superclass resets its own state.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TrackRankMeItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TrackRankMeItemModel_ that = (TrackRankMeItemModel_) o;
    // Only the presence of each listener matters, so two models that hold different non-null
    // listener instances can still compare equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // The bean is compared with the same null-safe rule used in the diff bind.
    if ((data_TrailRankBean != null ? !data_TrailRankBean.equals(that.data_TrailRankBean) : that.data_TrailRankBean != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These lines mirror equals. Each listener adds 1 if set and 0 if not, keeping equal models'
    // hashes equal.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // A null bean contributes 0. Otherwise the bean's own hashCode is used, which must agree with
    // its equals.
    result = 31 * result + (data_TrailRankBean != null ? data_TrailRankBean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the bean is printed here; the superclass string is appended after it.
    return "TrackRankMeItemModel_{"
        + "data_TrailRankBean=" + data_TrailRankBean
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
