/*
 * Describes the ranking header for an Epoxy controller. It builds the TrackRankTitleItem view in
 * code, sets the click listener on bind and clears it on unbind. Each setter calls onMutation
 * first, so a change made after the model is added to a controller can be reported. handlePreBind
 * and handlePostBind repeat that check around binding. equals and hashCode see listeners only as
 * present or absent, and this decides whether the controller counts two models as changed.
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

/**
 * Model for the header above the ranking list. Only a click listener can be set, and it may
 * stay unset.
 */
public class TrackRankTitleItemModel_ extends EpoxyModel<TrackRankTitleItem>
        implements GeneratedModel<TrackRankTitleItem>, TrackRankTitleItemModelBuilder {
  /**
   * The four lifecycle listeners are optional; each one is called only when it is non-null.
   */
  private OnModelBoundListener<TrackRankTitleItemModel_, TrackRankTitleItem> boundListener;

  private OnModelUnboundListener<TrackRankTitleItemModel_, TrackRankTitleItem> unboundListener;

  private OnModelVisibilityStateChangedListener<TrackRankTitleItemModel_, TrackRankTitleItem> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TrackRankTitleItemModel_, TrackRankTitleItem> visibilityChangedListener;

  /**
   * The listener actually put on the view; a model-aware listener is stored here already wrapped.
   */
  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the controller's debug checks see whether the model changes after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public TrackRankTitleItem buildView(ViewGroup parent) {
    // Built in code, full width and as tall as its content.
    TrackRankTitleItem v = new TrackRankTitleItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrackRankTitleItem object,
      final int position) {
    // Fails if the model changed after it was added, since the controller's diff would then no
    // longer match what gets bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TrackRankTitleItem object) {
    super.bind(object);
    object.setClickListener(clickListener);
  }

  /**
   * Partial rebind: only what differs from the previous model is set on the view.
   */
  @Override
  public void bind(TrackRankTitleItem object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare against, so a full bind
    // runs.
    if (!(previousModel instanceof TrackRankTitleItemModel_)) {
      bind(object);
      return;
    }
    TrackRankTitleItemModel_ that = (TrackRankTitleItemModel_) previousModel;
    super.bind(object);
    // Listeners are compared by presence only, as in equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      // Example: the old model had a listener and the new one has none, so the view gets null. If
      // both have one, the view keeps the listener it already holds.
      object.setClickListener(clickListener);
    }
  }

  @Override
  public void handlePostBind(final TrackRankTitleItem object, int position) {
    if (boundListener != null) {
      // Runs after the view is bound, with its adapter position; the check that follows catches a
      // listener that changes this model.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrackRankTitleItemModel_ onBind(OnModelBoundListener<TrackRankTitleItemModel_, TrackRankTitleItem> listener) {
    // onMutation comes before the field changes, so a model already added to a controller reports
    // the mutation instead of silently differing.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(TrackRankTitleItem object) {
    super.unbind(object);
    if (unboundListener != null) {
      // The unbound listener still sees the view with its click listener in place; it is cleared
      // only afterwards.
      unboundListener.onModelUnbound(this, object);
    }
    // A recycled view keeps no handler of this model.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public TrackRankTitleItemModel_ onUnbind(OnModelUnboundListener<TrackRankTitleItemModel_, TrackRankTitleItem> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TrackRankTitleItem object) {
    if (visibilityStateChangedListener != null) {
      // The user listener runs before the base handling and gets the state value unchanged.
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TrackRankTitleItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackRankTitleItemModel_, TrackRankTitleItem> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TrackRankTitleItem object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TrackRankTitleItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackRankTitleItemModel_, TrackRankTitleItem> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public TrackRankTitleItemModel_ clickListener(
      OnModelClickListener<TrackRankTitleItemModel_, TrackRankTitleItem> clickListener) {
    onMutation();
    if (clickListener == null) {
      // Null clears the listener outright, so the presence checks in equals and bind see none.
      this.clickListener = null;
    } else {
      // The wrapper hands this model and its view to the model-aware listener.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public TrackRankTitleItemModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Stored as given, unlike the model-aware form, so the view receives this exact instance.
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Returns the stored listener, which is a wrapper if the model-aware form was used.
   */
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public TrackRankTitleItemModel_ id(long id) {
    // Each id overload defers to the base model and returns this typed model, so a chain keeps
    // this type.
    super.id(id);
    return this;
  }

  @Override
  public TrackRankTitleItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrackRankTitleItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrackRankTitleItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrackRankTitleItemModel_ id(CharSequence key1, CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public TrackRankTitleItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrackRankTitleItemModel_ layout(int layoutRes) {
    // The view is made in buildView, so a layout resource has no use here and is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TrackRankTitleItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TrackRankTitleItemModel_ show() {
    // show, hide and show(boolean) only add the typed return to the base behaviour.
    super.show();
    return this;
  }

  @Override
  public TrackRankTitleItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrackRankTitleItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // As with layout, a view made in code has no default layout to give.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TrackRankTitleItemModel_ reset() {
    // Clears every listener before the base reset, so the model returns to the state of a new
    // instance.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TrackRankTitleItemModel_)) {
      return false;
    }
    // The base comparison runs first; the only thing added after it is listener presence.
    if (!super.equals(o)) {
      return false;
    }
    TrackRankTitleItemModel_ that = (TrackRankTitleItemModel_) o;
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
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence counts as 1 and absence as 0, matching equals. Example: with base hash h and only a
    // click listener set, the five steps give 31^5·h + 1, with int overflow wrapping.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click listener is printed, followed by the base model's own text.
    return "TrackRankTitleItemModel_{"
        + "clickListener=" + clickListener
        + "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since getDefaultLayout throws and has none to give.
    return 0;
  }
}
