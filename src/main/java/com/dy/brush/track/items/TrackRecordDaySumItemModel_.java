/*
 * Describes one day row: it creates a TrackRecordDaySumItem in code and hands it a TrailListBean
 * when bound. Setters call onMutation before storing a value, and data(...) also sets the single
 * bit that addTo demands. A first bind always sets data. A rebind from an earlier model of this
 * class sets it only if the beans differ by equals. Listener presence and data drive equals and
 * hashCode, and the pre- and post-bind checks fail when the model is changed after being added or
 * during bind.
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
 * Model for one day row of the records: its date, time and calories. data must be set before
 * the model is added.
 */
public class TrackRecordDaySumItemModel_ extends EpoxyModel<TrackRecordDaySumItem>
        implements GeneratedModel<TrackRecordDaySumItem>, TrackRecordDaySumItemModelBuilder {
  /**
   * Holds one bit at index 0, which records whether data(...) has been called since creation or
   * the last reset.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private OnModelBoundListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> boundListener;

  private OnModelUnboundListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> unboundListener;

  private OnModelVisibilityStateChangedListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> visibilityChangedListener;

  /**
   * This field is non-null after a successful data(...) call and null after reset.
   */
  private TrailListBean data;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This test comes after the controller has already received the model, so the error is thrown
    // from addTo itself.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public TrackRecordDaySumItem buildView(ViewGroup parent) {
    // Built in code, full width and as tall as its content.
    TrackRecordDaySumItem v = new TrackRecordDaySumItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrackRecordDaySumItem object,
      final int position) {
    // Fails if any setter ran on this model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TrackRecordDaySumItem object) {
    super.bind(object);
    // Passes the stored bean without copying or checking it again.
    object.setData(data);
  }

  /**
   * Partial rebind: only what differs from the previous model is set on the view.
   */
  @Override
  public void bind(TrackRecordDaySumItem object, EpoxyModel previousModel) {
    // An earlier model of a different class has nothing to compare with, so the full bind runs.
    if (!(previousModel instanceof TrackRecordDaySumItemModel_)) {
      bind(object);
      return;
    }
    TrackRecordDaySumItemModel_ that = (TrackRecordDaySumItemModel_) previousModel;
    super.bind(object);
    // Compares the beans with null-safe equals. For example, the same bean instance on both models
    // means setData is not called and the view is left as it was.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final TrackRecordDaySumItem object, int position) {
    if (boundListener != null) {
      // The listener runs after data is on the view, and the following check rejects any change
      // the listener makes to this model.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrackRecordDaySumItemModel_ onBind(OnModelBoundListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> listener) {
    // Every setter calls onMutation before storing its value, as here.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(TrackRecordDaySumItem object) {
    super.unbind(object);
    if (unboundListener != null) {
      // The listener is told only after the base unbind has run.
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public TrackRecordDaySumItemModel_ onUnbind(OnModelUnboundListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TrackRecordDaySumItem object) {
    if (visibilityStateChangedListener != null) {
      // The listener hears first, then the base model.
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TrackRecordDaySumItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TrackRecordDaySumItem object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The base callback runs after the listener, the same order as above.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TrackRecordDaySumItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackRecordDaySumItemModel_, TrackRecordDaySumItem> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public TrackRecordDaySumItemModel_ data(TrailListBean data) {
    // Rejects null before touching the flag, so the bit never marks a missing value.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // Marks data as provided for the check in addTo.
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
  public TrackRecordDaySumItemModel_ id(long id) {
    // The id overloads only forward to the base model and return this, so a chain can continue
    // with data(...).
    super.id(id);
    return this;
  }

  @Override
  public TrackRecordDaySumItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrackRecordDaySumItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrackRecordDaySumItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrackRecordDaySumItemModel_ id(CharSequence key1, CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public TrackRecordDaySumItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrackRecordDaySumItemModel_ layout(int layoutRes) {
    // Always throws, because buildView supplies the view and no layout resource is involved.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TrackRecordDaySumItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TrackRecordDaySumItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrackRecordDaySumItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrackRecordDaySumItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws for the same reason: the view is created in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TrackRecordDaySumItemModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    // Once the bit is cleared, a reused instance fails in addTo until data(...) is called again.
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
    if (!(o instanceof TrackRecordDaySumItemModel_)) {
      return false;
    }
    // Base model state is compared first, then listener presence, then data.
    if (!super.equals(o)) {
      return false;
    }
    TrackRecordDaySumItemModel_ that = (TrackRecordDaySumItemModel_) o;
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
    // Compares data null-safely by equals, so two distinct but equal beans count as equal.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with a base hash of 0 and only data set, whose hash is 5, the four listener
    // steps leave 0 and the last step gives 5. Larger values wrap in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Includes the bean's own toString, then the base model's string.
    return "TrackRecordDaySumItemModel_{"
        + "data_TrailListBean=" + data
        + "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, because the layout path throws.
    return 0;
  }
}
