/*
 * Describes one row of a list built with the Epoxy library: it holds a TrailRankBean and a click
 * listener, builds a TrackRankItem view in code, and pushes both values onto that view when bound.
 * Each setter records the assignment in a bit set and calls onMutation, so the base class can
 * notice changes made after the model was added to a controller. The pre-bind and post-bind checks
 * rely on that. equals and hashCode compare the bean by value but listeners only by whether they
 * are present, and the diffing bind overload uses the same rules to decide what to re-apply.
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
import com.dy.brush.track.bean.TrailRankBean;

import java.util.BitSet;

public class TrackRankItemModel_ extends EpoxyModel<TrackRankItem>
    implements GeneratedModel<TrackRankItem>, TrackRankItemModelBuilder {
  private OnModelBoundListener<TrackRankItemModel_, TrackRankItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TrackRankItemModel_, TrackRankItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TrackRankItemModel_, TrackRankItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TrackRankItemModel_, TrackRankItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks data as assigned and bit 1 the click listener. Only bit 0 is ever checked, in
   * addTo, and reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private TrailRankBean data_TrailRankBean;
  /**
   * Stays null unless a listener setter is called, and bind passes it to the view as is.
   */
  private View.OnClickListener zanClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Runs after the model is added, so a row whose data was never set fails here instead of
    // binding a null bean later.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public TrackRankItem buildView(ViewGroup parent) {
    TrackRankItem trackRankItem = new TrackRankItem(parent.getContext());
    // The row fills the parent's width and sizes its height to its content.
    trackRankItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return trackRankItem;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrackRankItem object,
      final int position) {
    // Fails if the model's state moved on between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TrackRankItem object) {
    super.bind(object);
    object.setData(data_TrailRankBean);
    object.setZanClickListener(zanClickListener_OnClickListener);
  }

  @Override
  public void bind(final TrackRankItem object, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to compare, so every value is applied
    // through the full bind.
    if (!(previousModel instanceof TrackRankItemModel_)) {
      bind(object);
      return;
    }
    TrackRankItemModel_ that = (TrackRankItemModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: the bean is re-applied only when it differs by equals. Two null beans
    // skip the call, and one null and one non-null apply it.
    if (data_TrailRankBean != null ? !data_TrailRankBean.equals(that.data_TrailRankBean) : that.data_TrailRankBean != null) {
      object.setData(data_TrailRankBean);
    }
    // Only a change between set and unset re-applies the listener here, the same presence test
    // that equals uses.
    if ((zanClickListener_OnClickListener == null) != (that.zanClickListener_OnClickListener == null)) {
      object.setZanClickListener(zanClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final TrackRankItem object, int position) {
    // The bound listener is called before the second check, so a model change it makes during bind
    // is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrackRankItemModel_ onBind(OnModelBoundListener<TrackRankItemModel_, TrackRankItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TrackRankItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The view's listener is cleared on unbind so a recycled view does not keep it. The bean stays
    // until the next bind.
    object.setZanClickListener(null);
  }

  @Override
  public TrackRankItemModel_ onUnbind(OnModelUnboundListener<TrackRankItemModel_, TrackRankItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TrackRankItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TrackRankItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackRankItemModel_, TrackRankItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TrackRankItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TrackRankItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TrackRankItemModel_, TrackRankItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TrackRankItemModel_ data(TrailRankBean data) {
    // Rejecting null here means bit 0, once set, always stands for a non-null bean.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation lets the base class detect changes to a model that is already added.
    onMutation();
    this.data_TrailRankBean = data;
    return this;
  }

  public TrailRankBean data() {
    return data_TrailRankBean;
  }

  @Override
  public TrackRankItemModel_ zanClickListener(OnModelClickListener<TrackRankItemModel_, TrackRankItem> listener) {
    // Even a null listener marks bit 1 as assigned.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    if (listener == null) {
      this.zanClickListener_OnClickListener = null;
    } else {
      // The wrapper adapts the model-aware listener into a plain View.OnClickListener, so the
      // click reports this model and its view.
      this.zanClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TrackRankItemModel_ zanClickListener(View.OnClickListener listener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // The plain listener is stored without wrapping.
    this.zanClickListener_OnClickListener = listener;
    return this;
  }

  public View.OnClickListener zanClickListener() {
    return zanClickListener_OnClickListener;
  }


  @Override
  public TrackRankItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrackRankItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrackRankItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrackRankItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrackRankItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TrackRankItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TrackRankItemModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TrackRankItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TrackRankItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrackRankItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrackRankItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // With no layout resource to supply, the default layout is refused just like layout().
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public TrackRankItemModel_ reset() {
    // Every field and the assignment bits go back to their initial state, so the instance can be
    // filled again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_TrailRankBean = null;
    zanClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TrackRankItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TrackRankItemModel_ that = (TrackRankItemModel_) o;
    // Listeners count as equal when both are null or both are set, whatever object they are.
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
    if (data_TrailRankBean != null ? !data_TrailRankBean.equals(that.data_TrailRankBean) : that.data_TrailRankBean != null) {
      return false;
    }
    if ((zanClickListener_OnClickListener == null) != (that.zanClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 1 or 0 so the hash agrees with equals. For example, a model with
    // only the bound listener set gets 31 * base + 1 at this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The bean contributes its own hash, matching the value comparison in equals.
    result = 31 * result + (data_TrailRankBean != null ? data_TrailRankBean.hashCode() : 0);
    result = 31 * result + (zanClickListener_OnClickListener == null ? 0 : 1);

    return result;
  }

  @Override
  public String toString() {
    // Prints the bean and the listener, followed by the base model's description.
    return "TrackRankItemModel_{"
        + "data_TrailRankBean=" + data_TrailRankBean
        + ", zanClickListener_OnClickListener=" + zanClickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
