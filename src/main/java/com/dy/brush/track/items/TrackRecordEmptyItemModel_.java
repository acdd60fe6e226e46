/*
 * Wraps a UserTrailDetailBean as an Epoxy list model that builds a TrackRecordEmptyItem view in
 * code and pushes the bean into it on bind. Callers chain the builder setters (data is required,
 * along with an id and optional listeners), then add the model to an EpoxyController; addTo
 * refuses the model if data was never set. During binding, Epoxy's pre-bind and post-bind checks
 * throw if any setter ran after the model was added. Each setter calls onMutation, which is what
 * lets those checks see the change.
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
import com.dy.brush.track.bean.UserTrailDetailBean;

import java.util.BitSet;

public class TrackRecordEmptyItemModel_
        extends EpoxyModel<TrackRecordEmptyItem>
        implements GeneratedModel<TrackRecordEmptyItem>,
                   TrackRecordEmptyItemModelBuilder {
    private OnModelBoundListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> onModelBoundListener;
    private OnModelUnboundListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> onModelVisibilityChangedListener;
    /**
     * One bit per required attribute; bit 0 records that data(...) has been called, and reset()
     * clears it.
     */
    private final BitSet assignedAttributes = new BitSet(1);


    private UserTrailDetailBean data;

    /**
     * Adds the model to the controller, then rejects it if data was never assigned, so an empty
     * model fails at add time rather than at bind time.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    /**
     * Creates the view in code instead of inflating a layout; it fills the parent's width and
     * wraps its content's height.
     */
    @Override
    public TrackRecordEmptyItem buildView(ViewGroup parent) {
        TrackRecordEmptyItem v = new TrackRecordEmptyItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Throws if the model's state no longer matches what it was when it was added to the
     * controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TrackRecordEmptyItem object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(TrackRecordEmptyItem object) {
        super.bind(object);
        object.setData(data);
    }

    /**
     * Diff-aware bind used when a view is rebound from an earlier model; if that model is another
     * type, it falls back to a full bind.
     */
    @Override
    public void bind(TrackRecordEmptyItem object, EpoxyModel previousModel) {
        if (!(previousModel instanceof TrackRecordEmptyItemModel_)) {
            bind(object);
            return;
        }
        TrackRecordEmptyItemModel_ that = (TrackRecordEmptyItemModel_) previousModel;
        super.bind(object);
        // Calls setData only when the bean differs by equals, so rebinding an equal bean leaves
        // the view untouched.
        if ((data != null ? !data.equals(that.data) : that.data != null)) {
            object.setData(data);
        }
    }

    /**
     * Runs the bound listener first, then checks again so that a setter called from inside the
     * listener or bind is caught.
     */
    @Override
    public void handlePostBind(final TrackRecordEmptyItem object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The listener and visibility setters below each call onMutation before storing their value,
     * so a change after adding can be detected.
     */
    @Override
    public TrackRecordEmptyItemModel_ onBind(OnModelBoundListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> listener) {
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(TrackRecordEmptyItem object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public TrackRecordEmptyItemModel_ onUnbind(OnModelUnboundListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    /**
     * The listener sees the new state before the base class handles it.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, TrackRecordEmptyItem object) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TrackRecordEmptyItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TrackRecordEmptyItem object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TrackRecordEmptyItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TrackRecordEmptyItemModel_, TrackRecordEmptyItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    /**
     * Rejects null, marks the required bit and records the mutation, so a model built without this
     * call cannot be added.
     */
    @Override
    public TrackRecordEmptyItemModel_ data(UserTrailDetailBean data) {
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.data = data;
        return this;
    }

    public UserTrailDetailBean data() {
        return data;
    }

    /**
     * The id overloads only delegate to the base class and return this so calls can be chained.
     */
    @Override
    public TrackRecordEmptyItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TrackRecordEmptyItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TrackRecordEmptyItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TrackRecordEmptyItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TrackRecordEmptyItemModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public TrackRecordEmptyItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Any layout resource is refused because buildView always constructs the view directly.
     */
    @Override
    public TrackRecordEmptyItemModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TrackRecordEmptyItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public TrackRecordEmptyItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TrackRecordEmptyItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TrackRecordEmptyItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Clears all listeners, the required-attribute bit and the bean before the base reset, leaving
     * the model as if newly created.
     */
    @Override
    public TrackRecordEmptyItemModel_ reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        assignedAttributes.clear();
        data = null;
        super.reset();
        return this;
    }

    /**
     * Listeners are compared only by whether each is set, not by identity, so replacing one
     * non-null listener with another does not count as a change; the bean is compared with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TrackRecordEmptyItemModel_)) return false;
        if (!super.equals(o)) return false;
        TrackRecordEmptyItemModel_ that = (TrackRecordEmptyItemModel_) o;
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
        if ((data != null ? !data.equals(that.data) : that.data != null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals by adding 1 or 0 per listener; for example, with no listeners and no data the
     * result is super.hashCode() multiplied by 31 five times.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TrackRecordEmptyItemModel_{" +
                "data_UserTrailDetailBean=" + data +
                "}" + super.toString();
    }

    /**
     * Returns a fixed view type of 0 for this model.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
