/*
 * Describes one record row: it creates a TrackRecordItem in code and gives it a click listener and
 * a UserTrailDetailBean on bind. data(...) is required and recorded in assignedAttributes, which
 * addTo checks; the click listener is optional and may be a plain view listener or a model-aware
 * one wrapped on entry. A rebind from an earlier model of this class pushes data only when it
 * differs by equals, and the click listener only when its presence changes. Unbind clears the
 * click listener from the view. equals and hashCode follow the same presence-only rule for every
 * listener.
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
import com.dy.brush.track.bean.UserTrailDetailBean;

import java.util.BitSet;

/**
 * Model for one record row. data must be set before the model is added; the click listener
 * may stay unset.
 */
public class TrackRecordItemModel_ extends EpoxyModel<TrackRecordItem>
        implements GeneratedModel<TrackRecordItem>, TrackRecordItemModelBuilder {
  /**
   * Holds one bit at index 0, for data only; clickListener is optional and is not tracked.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private OnModelBoundListener<TrackRecordItemModel_, TrackRecordItem> boundListener;

  private OnModelUnboundListener<TrackRecordItemModel_, TrackRecordItem> unboundListener;

  private OnModelVisibilityStateChangedListener<TrackRecordItemModel_, TrackRecordItem> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TrackRecordItemModel_, TrackRecordItem> visibilityChangedListener;

  /**
   * This field is non-null after a successful data(...) call and null after reset.
   */
  private UserTrailDetailBean data;

  /**
   * Holds either a listener given as is or a WrappedEpoxyModelClickListener; null means the row
   * gets no handler.
   */
  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the model is in the controller, so a row added without data throws from addTo.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public TrackRecordItem buildView(ViewGroup parent) {
    // Built in code, full width and as tall as its content.
    TrackRecordItem v = new TrackRecordItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrackRecordItem object,
      final int position) {
    // Fails if a setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TrackRecordItem object) {
    super.bind(object);
    // The click listener is set before data on every full bind, including when it is null.
    object.setClickListener(clickListener);
    object.setData(data);
  }

  /**
   * Partial rebind: only what differs from the previous model is set on the view.
   */
  @Override
  public void bind(TrackRecordItem object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared, so the full bind runs.
    if (!(previousModel instanceof TrackRecordItemModel_)) {
      bind(object);
      return;
    }
    TrackRecordItemModel_ that = (TrackRecordItemModel_) previousModel;
    super.bind(object);
    // Listeners are compared by presence only, as in equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      // Worked example: if the previous model had listener A and this one has listener B, both are
      // non-null, so the view keeps A until a full bind or an unbind.
      object.setClickListener(clickListener);
    }
    // Uses the null-safe equals check on UserTrailDetailBean; an equal bean leaves the view
    // untouched.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final TrackRecordItem object, int position) {
    // The bound listener runs after the view has its data and click handler, and the check below
    // rejects any change it makes.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrackRecordItemModel_ onBind(OnModelBoundListener<TrackRecordItemModel_, TrackRecordItem> listener) {
    // Each setter reports the change through onMutation before writing its field.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(TrackRecordItem object) {
    super.unbind(object);
    if (unboundListener != null) {
      // Runs before the click handler is cleared, so the listener still sees the view as bound.
      unboundListener.onModelUnbound(this, object);
    }
    // A recycled view keeps no handler of this model.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public TrackRecordItemModel_ onUnbind(OnModelUnboundListener<TrackRecordItemModel_, TrackRecordItem> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TrackRecordItem object) {
    // The listener hears the state change before the base model does.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TrackRecordItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrackRecordItemModel_, TrackRecordItem> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TrackRecordItem object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The base callback follows the listener, the same order as for the visibility state.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TrackRecordItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TrackRecordItemModel_, TrackRecordItem> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public TrackRecordItemModel_ data(UserTrailDetailBean data) {
    // Null is refused before the flag is set.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // Records data for the check in addTo.
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Returns null until data(...) is called, and again after reset.
   */
  public UserTrailDetailBean data() {
    return data;
  }

  @Override
  public TrackRecordItemModel_ clickListener(
      OnModelClickListener<TrackRecordItemModel_, TrackRecordItem> clickListener) {
    onMutation();
    // Passing null clears any earlier listener of either kind.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The wrapper hands this model and its view to the model-aware listener.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public TrackRecordItemModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // A plain view listener is stored unwrapped, so it receives only the clicked view, not the
    // model.
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Returns the stored listener, which may be the wrapper rather than the object passed in.
   */
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public TrackRecordItemModel_ id(long id) {
    // All id overloads forward to the base model and return this as TrackRecordItemModel_ for
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public TrackRecordItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrackRecordItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrackRecordItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrackRecordItemModel_ id(CharSequence key1, CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public TrackRecordItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrackRecordItemModel_ layout(int layoutRes) {
    // Always throws, because buildView supplies the view.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TrackRecordItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TrackRecordItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrackRecordItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrackRecordItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws, because the view is created in code and no layout id exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TrackRecordItemModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    // After this, addTo fails until data(...) is called again.
    assignedAttributes.clear();
    data = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TrackRecordItemModel_)) {
      return false;
    }
    // Base model state is compared first; the fields of this class are compared only if it
    // matches.
    if (!super.equals(o)) {
      return false;
    }
    TrackRecordItemModel_ that = (TrackRecordItemModel_) o;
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
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    // The click listener counts only by presence, so models that differ only in which listener
    // they hold are equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with a base hash of 0, data null and only clickListener set, every step
    // leaves 0 except the last, which gives 1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    // Counts the click listener by presence, matching equals.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data and the stored listener, which may be the wrapper, before the base model's
    // string.
    return "TrackRecordItemModel_{"
        + "data_UserTrailDetailBean=" + data
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, because the layout path throws.
    return 0;
  }
}
