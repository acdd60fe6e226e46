/*
 * Describes one RecyclerView row for the Epoxy library: the row's view, a TrackMainTopItem, is
 * built in code and receives a single UserTrailSumBean. A caller sets the required bean through
 * data(), may attach bound, unbound and visibility listeners, then adds the model to an
 * EpoxyController, and addTo rejects the model if data was never set. On bind the bean is pushed
 * into the view through setData, and a rebind against an earlier model of the same type skips that
 * push when the beans are equal. equals and hashCode look at the bean and at whether each listener
 * is present, which is what the controller's diffing sees.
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

public class TrackMainTopItemModel_ extends EpoxyModel<TrackMainTopItem>
    implements GeneratedModel<TrackMainTopItem>, TrackMainTopItemModelBuilder {
  private OnModelBoundListener<TrackMainTopItemModel_, TrackMainTopItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TrackMainTopItemModel_, TrackMainTopItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TrackMainTopItemModel_, TrackMainTopItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TrackMainTopItemModel_, TrackMainTopItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds one bit per required attribute. Bit 0 records that data() has been called; addTo checks
   * it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private UserTrailSumBean data_UserTrailSumBean;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller, so a model without data
    // fails with an IllegalStateException rather than binding a null bean.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public TrackMainTopItem buildView(ViewGroup parent) {
    // The view is made in code at full parent width and content height. No layout resource exists,
    // which is why layout() and getDefaultLayout() throw.
    TrackMainTopItem v = new TrackMainTopItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrackMainTopItem object,
      final int position) {
    // Asks the superclass to compare the model's current state with its state when it was added.
    // The message marks this point as before bind, so a change can be told apart from one made
    // during bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void bind(TrackMainTopItem object) {
    super.bind(object);
    object.setData(data_UserTrailSumBean);
  }

  /**
   * Rebinds only what changed. If the previous model on this view was also a
   * TrackMainTopItemModel_, setData runs only when the beans differ, so two models holding equal
   * beans leave the view untouched. Any other previous model falls back to a full bind.
   */
  public void bind(TrackMainTopItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TrackMainTopItemModel_)) {
      bind(object);
      return;
    }
    TrackMainTopItemModel_ that = (TrackMainTopItemModel_) previousModel;
    super.bind(object);
    // Null-safe inequality: when this bean is null, a change is seen only if the previous bean was
    // non-null.
    if ((data_UserTrailSumBean != null ? !data_UserTrailSumBean.equals(that.data_UserTrailSumBean) : that.data_UserTrailSumBean != null)) {
      object.setData(data_UserTrailSumBean);
    }
  }

  @Override
  public void handlePostBind(final TrackMainTopItem object, int position) {
    // The listener runs before the post-bind check, so a listener that alters the model is caught
    // by that check too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public TrackMainTopItemModel_ onBind(
      OnModelBoundListener<TrackMainTopItemModel_, TrackMainTopItem> listener) {
    // Each setter calls onMutation first, so the superclass can react to a change to a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TrackMainTopItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public TrackMainTopItemModel_ onUnbind(
      OnModelUnboundListener<TrackMainTopItemModel_, TrackMainTopItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TrackMainTopItem object) {
    // The listener hears about the new state before the superclass hook runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TrackMainTopItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackMainTopItemModel_, TrackMainTopItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TrackMainTopItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TrackMainTopItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackMainTopItemModel_, TrackMainTopItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public TrackMainTopItemModel_ data(UserTrailSumBean data) {
    // Null is refused, so once data() succeeds the bean stays non-null until reset().
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // Marks the required attribute as set, which is what lets addTo pass.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_UserTrailSumBean = data;
    return this;
  }

  public UserTrailSumBean data() {
    return data_UserTrailSumBean;
  }

  // Predetermined Epoxy model overrides
  @Override
  public TrackMainTopItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrackMainTopItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrackMainTopItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrackMainTopItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrackMainTopItemModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public TrackMainTopItemModel_ id(CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public TrackMainTopItemModel_ layout(int arg0) {
    // Any layout resource is refused because the view is always built in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TrackMainTopItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public TrackMainTopItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrackMainTopItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrackMainTopItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TrackMainTopItemModel_ reset() {
    // Clears every listener, the required bit and the bean, so a reused model must have data()
    // called again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_UserTrailSumBean = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
        return true;
    }

    if (!(o instanceof TrackMainTopItemModel_)) {
        return false;
    }
    if (!super.equals(o)) return false;

    TrackMainTopItemModel_ that = (TrackMainTopItemModel_) o;
    // Listeners are compared only by presence, not by identity. Swapping one non-null listener for
    // another therefore leaves two models equal and does not by itself force a rebind.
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
    // Bean equality decides whether the content changed, matching the test used in the partial
    // bind.
    if ((data_UserTrailSumBean != null ? !data_UserTrailSumBean.equals(that.data_UserTrailSumBean) : that.data_UserTrailSumBean != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if present and 0 if absent, and the bean adds its own
    // hash. Each is folded in by multiplying the running result by 31. For example, with a
    // superclass hash h, only a bound listener and a null bean give ((((31h+1)·31)·31)·31)·31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_UserTrailSumBean != null ? data_UserTrailSumBean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the bean, followed by the superclass's own description.
    return "TrackMainTopItemModel_{" +
        "data_UserTrailSumBean=" + data_UserTrailSumBean +
        "}" + super.toString();
  }
}
