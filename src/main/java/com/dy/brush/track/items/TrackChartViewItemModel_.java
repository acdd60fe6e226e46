/*
 * Epoxy model that creates a TrackChartViewItem in code and feeds it a list of UserTrailSumBean, a
 * type string and an optional click listener. Each setter marks its attribute in a bit set and
 * calls onMutation, and addTo rejects the model if data or type was never set. During binding,
 * bind pushes the values into the view; when the previous model is of this class, it pushes only
 * the values that differ. handlePostBind then runs the bound listener and calls setChartView.
 * unbind clears the view's click listener, and reset returns every field to its unset state.
 */
package com.dy.brush.track.items;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.dy.brush.track.bean.UserTrailSumBean;

import java.util.BitSet;
import java.util.List;

public class TrackChartViewItemModel_ extends EpoxyModel<TrackChartViewItem>
    implements GeneratedModel<TrackChartViewItem>, TrackChartViewItemModelBuilder {
  private OnModelBoundListener<TrackChartViewItemModel_, TrackChartViewItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TrackChartViewItemModel_, TrackChartViewItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TrackChartViewItemModel_, TrackChartViewItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TrackChartViewItemModel_, TrackChartViewItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records data, bit 1 type and bit 2 the click listener; addTo checks only bits 0 and 1,
   * so the click listener stays optional.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private List<UserTrailSumBean> data_List;
  private String type_String;
  /**
   * Null means no listener; unbind always pushes null to the view regardless of this value.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, and only then are the required attributes checked; for
    // example, a model with only bit 0 set fails with "A value is required for setType".
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setType");
    }
  }

  @Override
  public TrackChartViewItem buildView(ViewGroup parent) {
    TrackChartViewItem v = new TrackChartViewItem(parent.getContext());
    // The view fills the parent's width and wraps its content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrackChartViewItem object,
      final int position) {
    // Throws with this message if the model's state changed after it was added to the controller,
    // which catches setters called too late.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TrackChartViewItem object) {
    super.bind(object);
    // Setters run in this order: listener, then data, then type; the chart itself is drawn later
    // in handlePostBind, once all three are in place.
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_List);
    object.setType(type_String);
  }

  @Override
  public void bind(TrackChartViewItem object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so the full bind
    // runs.
    if (!(previousModel instanceof TrackChartViewItemModel_)) {
      bind(object);
      return;
    }
    TrackChartViewItemModel_ that = (TrackChartViewItemModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null, so replacing one non-null listener
    // with another does not call setClickListener on this path.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Data is compared with List.equals, element by element, so a new list with equal contents
    // skips setData.
    if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) {
      object.setData(data_List);
    }
    if (type_String != null ? !type_String.equals(that.type_String) : that.type_String != null) {
      object.setType(type_String);
    }
  }

  @Override
  public void handlePostBind(final TrackChartViewItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // setChartView runs after every bind, including a diffed bind where no setter was called.
      object.setChartView();
  }

  @Override
  public TrackChartViewItemModel_ onBind(
      OnModelBoundListener<TrackChartViewItemModel_, TrackChartViewItem> listener) {
    // onMutation comes before the store so the base class can reject changes to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TrackChartViewItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's listener so a recycled view does not keep the old click handler.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public TrackChartViewItemModel_ onUnbind(
      OnModelUnboundListener<TrackChartViewItemModel_, TrackChartViewItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TrackChartViewItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered listener is notified before the base class handles the state change.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TrackChartViewItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackChartViewItemModel_, TrackChartViewItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TrackChartViewItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TrackChartViewItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TrackChartViewItemModel_, TrackChartViewItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TrackChartViewItemModel_ data(List<UserTrailSumBean> data) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model unchanged and addTo
    // still reports data as missing.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_List = data;
    return this;
  }

  public List<UserTrailSumBean> data() {
    return data_List;
  }

  @Override
  public TrackChartViewItemModel_ type(String type) {
    if (type == null) {
      throw new IllegalArgumentException("type cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.type_String = type;
    return this;
  }

  public String type() {
    return type_String;
  }

  @Override
  public TrackChartViewItemModel_ clickListener(
      OnModelClickListener<TrackChartViewItemModel_, TrackChartViewItem> clickListener) {
    // Bit 2 is set even when clearing with null; a non-null model listener is wrapped so it can
    // act as a plain View.OnClickListener on the view.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public TrackChartViewItemModel_ clickListener(View.OnClickListener clickListener) {
    // The plain listener is stored as is; passing null clears it and still marks bit 2.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public TrackChartViewItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrackChartViewItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrackChartViewItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrackChartViewItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrackChartViewItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TrackChartViewItemModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public TrackChartViewItemModel_ layout(int layoutRes) {
    // Always throws because the view is built in buildView, not inflated from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TrackChartViewItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TrackChartViewItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrackChartViewItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrackChartViewItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TrackChartViewItemModel_ reset() {
    // Clears all listeners, attribute bits and values, so addTo fails again until data and type
    // are set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_List = null;
    type_String = null;
    clickListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TrackChartViewItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TrackChartViewItemModel_ that = (TrackChartViewItemModel_) o;
    // Listeners count only by null-ness, so two models that differ only in which non-null listener
    // they hold compare equal, while data and type are compared by value.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) {
      return false;
    }
    if (type_String != null ? !type_String.equals(that.type_String) : that.type_String != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, and data and type add their own hash codes, so
    // equal models always hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    result = 31 * result + (type_String != null ? type_String.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrackChartViewItemModel_{"
        + "data_List=" + data_List
        + ", type_String=" + type_String
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }
}
