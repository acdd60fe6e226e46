/*
 * Describes one placeholder day row: it builds a TrackRecordDaySumEmptyItem view in code and
 * passes its single TrailListBean to that view on bind. Each setter reports the change through
 * onMutation and stores the value, and addTo refuses the model unless data has been recorded in
 * assignedAttributes. A full bind always sets data. A rebind against an earlier model of this
 * class sets it only when equals shows the data differs. equals and hashCode cover the data and
 * whether each listener is present, and the checks before and after bind fail if the model is
 * changed once added or while bound.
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
import com.dy.brush.track.bean.TrailListBean;

import java.util.BitSet;

/**
 * Model for the placeholder day row shown while there are no records. data must be set
 * before the model is added.
 */
public class TrackRecordDaySumEmptyItemModel_ extends EpoxyModel<TrackRecordDaySumEmptyItem>
        implements GeneratedModel<TrackRecordDaySumEmptyItem>, TrackRecordDaySumEmptyItemModelBuilder {
  /**
   * Holds one bit at index 0, set by data(...) and cleared by reset. addTo reads it to require the
   * data value.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private OnModelBoundListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> boundListener;

  private OnModelUnboundListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> unboundListener;

  private OnModelVisibilityStateChangedListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> visibilityChangedListener;

  /**
   * This field is non-null once data(...) has run, since that setter rejects null, and null again
   * after reset.
   */
  private TrailListBean data;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller, so a row added without
    // data surfaces as an IllegalStateException from addTo.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public TrackRecordDaySumEmptyItem buildView(ViewGroup parent) {
    // Built in code, full width and as tall as its content.
    TrackRecordDaySumEmptyItem v = new TrackRecordDaySumEmptyItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrackRecordDaySumEmptyItem object,
      final int position) {
    // Fails with this message if a setter such as data(...) was called on the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TrackRecordDaySumEmptyItem object) {
    super.bind(object);
    // For a model that passed addTo, data is non-null here.
    object.setData(data);
  }

  /**
   * Partial rebind: only what differs from the previous model is set on the view.
   */
  @Override
  public void bind(TrackRecordDaySumEmptyItem object, EpoxyModel previousModel) {
    // A previous model of another class has no comparable data, so the whole view is set through
    // bind(object).
    if (!(previousModel instanceof TrackRecordDaySumEmptyItemModel_)) {
      bind(object);
      return;
    }
    TrackRecordDaySumEmptyItemModel_ that = (TrackRecordDaySumEmptyItemModel_) previousModel;
    super.bind(object);
    // Makes a null-safe comparison with TrailListBean.equals. For example, if the previous model
    // held an equal bean or the same instance, setData is skipped and the view keeps what it
    // already shows.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final TrackRecordDaySumEmptyItem object, int position) {
    if (boundListener != null) {
      // The listener runs after the view has its data, so the check below also catches any change
      // the listener makes to this model.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ onBind(OnModelBoundListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> listener) {
    // Reports the change to the base model before the field is written; every setter in this class
    // does the same.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(TrackRecordDaySumEmptyItem object) {
    super.unbind(object);
    if (unboundListener != null) {
      // The listener receives the view after the base model has finished unbinding it.
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ onUnbind(OnModelUnboundListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TrackRecordDaySumEmptyItem object) {
    if (visibilityStateChangedListener != null) {
      // The listener hears the new state before the base model does; the visibility callback below
      // uses the same order.
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TrackRecordDaySumEmptyItem object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackRecordDaySumEmptyItemModel_, TrackRecordDaySumEmptyItem> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ data(TrailListBean data) {
    // Null is refused before anything is recorded, so a set bit always means a real value is held.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // Sets the flag that addTo checks.
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Returns null until data(...) is called, and again after reset.
   */
  public TrailListBean data() {
    return data;
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ id(long id) {
    // Each id overload forwards to the base model and returns this as the concrete type, so a
    // chain keeps access to data(...) and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ id(CharSequence key1, CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ layout(int layoutRes) {
    // Views come only from buildView, so a layout resource is never used and this setter always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws; buildView creates the view, so no layout id is ever needed.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TrackRecordDaySumEmptyItemModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    // Clearing the bit means a reused instance must receive data(...) again, or addTo throws.
    assignedAttributes.clear();
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TrackRecordDaySumEmptyItemModel_)) {
      return false;
    }
    // Base model state is compared first; listener presence and data are compared only if it
    // matches.
    if (!super.equals(o)) {
      return false;
    }
    TrackRecordDaySumEmptyItemModel_ that = (TrackRecordDaySumEmptyItemModel_) o;
    // Listeners are compared by presence only.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Uses the same null-safe data comparison as the partial bind, so models whose data are equal
    // count as equal.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with a base hash of 0, only boundListener set and data null, the steps give
    // 1, 31, 961, 29791 and 923521. Larger values wrap in int arithmetic.
    int result = super.hashCode();
    // Each listener adds 1 or 0 by presence, matching equals, so equal models always hash alike.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows data through its own toString, then appends the base model's string.
    return "TrackRecordDaySumEmptyItemModel_{"
        + "data_TrailListBean=" + data
        + "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id; the layout path would throw.
    return 0;
  }
}
