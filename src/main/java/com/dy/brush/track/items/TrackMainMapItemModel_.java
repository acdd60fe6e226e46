/*
 * Builds a TrackMainMapItem view in code, hands it two click listeners on bind, and clears them on
 * unbind, while also passing bind, unbind and visibility events to optional listeners. Every
 * setter calls onMutation before it changes a field. The add, pre-bind and post-bind steps compare
 * the model's state with its state when it was added, so all setters must run before addTo.
 * Equality and hashing look only at whether each listener is set, not at which object it is, and
 * bind(object, previousModel) uses the same test to skip work.
 */
package com.dy.brush.track.items;

import android.view.View.OnClickListener;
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

import java.util.BitSet;

public class TrackMainMapItemModel_ extends EpoxyModel<TrackMainMapItem> implements GeneratedModel<TrackMainMapItem>, TrackMainMapItemModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind and the two visibility setters; each is called
   * only when non-null, and reset clears all four.
   */
  private OnModelBoundListener<TrackMainMapItemModel_, TrackMainMapItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TrackMainMapItemModel_, TrackMainMapItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TrackMainMapItemModel_, TrackMainMapItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TrackMainMapItemModel_, TrackMainMapItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by either clickListener setter and bit 1 by either locationClickListener setter,
   * even when the listener passed is null; reset clears both bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private OnClickListener clickListener_OnClickListener;
  private OnClickListener locationClickListener_OnClickListener;

  public TrackMainMapItemModel_() {
    super();
    this.clickListener_OnClickListener = null;
    this.locationClickListener_OnClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registering through addWithDebugValidation lets the later
    // validateStateHasNotChangedSinceAdded calls detect a setter run after the model was added.
    addWithDebugValidation(controller);
  }

  @Override
  public TrackMainMapItem buildView(ViewGroup parent) {
    TrackMainMapItem view = new TrackMainMapItem(parent.getContext());
    // The item takes the parent's full width and wraps its content's height; MarginLayoutParams
    // lets the parent apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrackMainMapItem object,
      final int position) {
    // Fails the bind if any setter ran after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TrackMainMapItem object) {
    super.bind(object);
    // A full bind always pushes both listeners, including null ones, so the view never keeps a
    // listener from an earlier model.
    object.setClickListener(clickListener_OnClickListener);
    object.locationClickListener(locationClickListener_OnClickListener);
  }

  @Override
  public void bind(TrackMainMapItem object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so a full bind
    // is done instead.
    if (!(previousModel instanceof TrackMainMapItemModel_)) {
      bind(object);
      return;
    }
    TrackMainMapItemModel_ that = (TrackMainMapItemModel_) previousModel;
    super.bind(object);
    // A listener is pushed again only when it went from set to unset or back; two different
    // non-null listeners count as the same here, as they do in equals.
    if ((this.clickListener_OnClickListener== null) != (that.clickListener_OnClickListener== null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if ((this.locationClickListener_OnClickListener == null) != (that.locationClickListener_OnClickListener == null)) {
      object.locationClickListener(locationClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final TrackMainMapItem object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a mutation made inside that listener is
    // reported as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrackMainMapItemModel_ onBind(
      OnModelBoundListener<TrackMainMapItemModel_, TrackMainMapItem> listener) {
    // onMutation must run before the field changes so a change to a model that is already added
    // can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TrackMainMapItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing both listeners keeps a recycled view from calling back into this model after
    // unbind.
    object.setClickListener(null);
    object.locationClickListener(null);
  }

  @Override
  public TrackMainMapItemModel_ onUnbind(
      OnModelUnboundListener<TrackMainMapItemModel_, TrackMainMapItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TrackMainMapItem object) {
    // The registered listener is told first, then the base class handles the same visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TrackMainMapItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackMainMapItemModel_, TrackMainMapItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, TrackMainMapItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public TrackMainMapItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackMainMapItemModel_, TrackMainMapItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TrackMainMapItemModel_ clickListener(
      OnModelClickListener<TrackMainMapItemModel_, TrackMainMapItem> listener) {
    // Marks the click attribute as assigned whichever overload is used, and also when the listener
    // is null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // The wrapper turns the model-aware listener into a plain OnClickListener that the view can
      // store.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TrackMainMapItemModel_ clickListener(OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public TrackMainMapItemModel_ locationClickListener(
      OnModelClickListener<TrackMainMapItemModel_, TrackMainMapItem> listener) {
    // Bit 1 tracks the location click attribute in the same way as bit 0 tracks the main click.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    if (listener == null) {
      this.locationClickListener_OnClickListener = null;
    } else {
      this.locationClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TrackMainMapItemModel_ locationClickListener(OnClickListener locationClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.locationClickListener_OnClickListener = locationClickListener;
    return this;
  }

  public OnClickListener locationClickListener() {
    return locationClickListener_OnClickListener;
  }

  @Override
  public TrackMainMapItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrackMainMapItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrackMainMapItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrackMainMapItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrackMainMapItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TrackMainMapItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrackMainMapItemModel_ layout(int layoutRes) {
    // The view comes from buildView, so there is no layout resource to set; getDefaultLayout
    // refuses in the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TrackMainMapItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public TrackMainMapItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrackMainMapItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrackMainMapItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TrackMainMapItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    // The chained assignment sets both click listeners to null before the base state is reset.
    this.locationClickListener_OnClickListener = this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TrackMainMapItemModel_)) return false;
    // The base class compares its own state first; only then are this class's listener fields
    // checked.
    if (!super.equals(o)) return false;
    TrackMainMapItemModel_ that = (TrackMainMapItemModel_) o;
    // Each listener is compared by whether it is set, so models whose listeners are different
    // non-null objects are still equal.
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
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    if ((locationClickListener_OnClickListener == null) != (that.locationClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 and each unset one adds 0, keeping the hash consistent with equals.
    // For example, with a base hash of 0 and only clickListener set, the result goes 0, 0, 0, 0,
    // then 1, then 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (locationClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two click listeners are printed; the base class's text follows the closing brace.
    return "TrackMainMapItemModel_{" +
        "clickListener_OnClickListener=" + clickListener_OnClickListener +
        ", locationClickListener_OnClickListener=" + locationClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 as the view type for every instance of this model.
    return 0;
  }
}
