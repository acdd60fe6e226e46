/*
 * Describes one list row for a RecyclerView-based list built with the Epoxy library: it stores a
 * UserTrailSumBean and a type string, creates a TrackRecordSumItem view in code, and pushes the
 * two values into that view when bound. A controller fills the model through the chained setters
 * and then calls addTo, which fails unless both values were set. Binding runs handlePreBind, then
 * bind (full, or only the changed fields against a previous model), then handlePostBind. Optional
 * lifecycle and visibility listeners are stored on the model and called from the matching
 * callbacks.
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
import com.dy.brush.track.bean.UserTrailSumBean;

import java.util.BitSet;

public class TrackRecordSumItemModel_ extends EpoxyModel<TrackRecordSumItem>
        implements GeneratedModel<TrackRecordSumItem>, TrackRecordSumItemModelBuilder {
  /**
   * Bit 0 records that data was set and bit 1 that type was set; addTo reads them, and reset
   * clears them.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private OnModelBoundListener<TrackRecordSumItemModel_, TrackRecordSumItem> boundListener;

  private OnModelUnboundListener<TrackRecordSumItemModel_, TrackRecordSumItem> unboundListener;

  private OnModelVisibilityStateChangedListener<TrackRecordSumItemModel_, TrackRecordSumItem> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TrackRecordSumItemModel_, TrackRecordSumItem> visibilityChangedListener;

  private UserTrailSumBean data;

  private String type;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Both setters reject null, so a model after reset or a fresh one must have data and type set
    // again before it can be added.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setType");
    }
  }

  @Override
  public TrackRecordSumItem buildView(ViewGroup parent) {
    // The view is created in code with full width and content height, which is why both
    // layout-resource methods below throw.
    TrackRecordSumItem v = new TrackRecordSumItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrackRecordSumItem object,
      final int position) {
    // Epoxy compares the model's state now with its state when it was added, so changing data or
    // type in between fails here; hashCode below covers both fields.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TrackRecordSumItem object) {
    super.bind(object);
    object.setData(data);
    object.setType(type);
  }

  @Override
  public void bind(TrackRecordSumItem object, EpoxyModel previousModel) {
    // With no comparable previous model of this class, every field is pushed as in a full bind.
    if (!(previousModel instanceof TrackRecordSumItemModel_)) {
      bind(object);
      return;
    }
    TrackRecordSumItemModel_ that = (TrackRecordSumItemModel_) previousModel;
    super.bind(object);
    // Only changed fields reach the view: if the previous model had type "a" and this one has "a",
    // setType is skipped, while data still updates if it differs by equals.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      object.setType(type);
    }
  }

  @Override
  public void handlePostBind(final TrackRecordSumItem object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // The bound listener runs before this check, so a listener that changes the model is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setTitle runs after every bind path and after the bound listener.
    object.setTitle();
  }

  @Override
  public TrackRecordSumItemModel_ onBind(
      OnModelBoundListener<TrackRecordSumItemModel_, TrackRecordSumItem> listener) {
    // Every setter calls onMutation before changing a field so that Epoxy can detect a change made
    // after the model was added.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(TrackRecordSumItem object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public TrackRecordSumItemModel_ onUnbind(
      OnModelUnboundListener<TrackRecordSumItemModel_, TrackRecordSumItem> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TrackRecordSumItem object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TrackRecordSumItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackRecordSumItemModel_, TrackRecordSumItem> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TrackRecordSumItem object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TrackRecordSumItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackRecordSumItemModel_, TrackRecordSumItem> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public TrackRecordSumItemModel_ data(UserTrailSumBean data) {
    // Rejecting null here means the null branches in bind, equals and hashCode only matter for a
    // model that was reset or never set.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // The flag is set before onMutation and the field write, so addTo accepts the model once this
    // call returns.
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public UserTrailSumBean data() {
    return data;
  }

  @Override
  public TrackRecordSumItemModel_ type(String type) {
    if (type == null) {
      throw new IllegalArgumentException("type cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.type = type;
    return this;
  }

  public String type() {
    return type;
  }

  @Override
  public TrackRecordSumItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrackRecordSumItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrackRecordSumItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrackRecordSumItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrackRecordSumItemModel_ id(CharSequence key1, CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public TrackRecordSumItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrackRecordSumItemModel_ layout(int layoutRes) {
    // Always throws, because buildView supplies the view and there is no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TrackRecordSumItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TrackRecordSumItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrackRecordSumItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrackRecordSumItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same reason as layout(int): there is never a layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TrackRecordSumItemModel_ reset() {
    // Listeners, flags and both fields are cleared, so the model must be fully set up again before
    // reuse.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    type = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TrackRecordSumItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TrackRecordSumItemModel_ that = (TrackRecordSumItemModel_) o;
    // Listeners are compared only by whether they are present, so swapping one listener for
    // another keeps two models equal and does not by itself cause a rebind.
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
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals: models that differ only in which listener object
    // they hold get the same hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrackRecordSumItemModel_{" +
        "data_UserTrailSumBean=" + data +
        ", type_String=" + type +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns the fixed value 0 for every instance of this model.
    return 0;
  }
}
