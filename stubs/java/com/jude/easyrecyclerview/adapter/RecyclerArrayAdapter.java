/* Stand-in for the EasyRecyclerView library (com.jude:easyrecyclerview), which no registry serves: only the members this app calls. */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over a data list, with header rows before the data and one load-more footer after
 * it. The footer shows, while there is data, the more view (armed: binding it calls onMoreShow
 * once), the no-more view after {@link #stopMore} or the error view after {@link #pauseMore}.
 * A non-empty {@link #addAll} re-arms it; an empty one stops it. Listener positions are data
 * positions, without the headers.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** A header row: its view is made by onCreateView and refreshed by onBindView. */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    private static final int TYPE_FOOTER = -999;
    private static final int MORE = 0, LOADING = 1, NO_MORE = 2, ERROR = 3;
    private static final Object REBIND = new Object();

    private final List<T> data = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    private int nextHeaderType = -1000;
    private OnItemClickListener itemClick;
    private OnItemLongClickListener itemLongClick;

    private int state = MORE;
    private int loadSeq;
    /** Footer views by kind (0 more, 1 no more, 2 error): a given view, or a layout inflated on first use. */
    private final int[] footRes = new int[3];
    private final View[] footView = new View[3];
    private OnMoreListener more;
    private OnNoMoreListener noMore;
    private OnErrorListener error;
    private Handler handler;

    /**
     * The context is ignored in this stub, unlike the library's adapter, which keeps it and
     * returns it from getContext.
     */
    public RecyclerArrayAdapter(Context context) {
    }

    /** Makes the holder of a data row. */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** View type of the data row at this data position; 0 by default. */
    public int getViewType(int position) {
        return 0;
    }

    // ---- data ----

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** A copy of the data list. */
    public List<T> getAllData() {
        return new ArrayList<>(data);
    }

    public void addAll(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            stopMore();
            if (data.isEmpty()) notifyDataSetChanged();
            return;
        }
        boolean had = footerShown();
        int start = headers.size() + data.size();
        data.addAll(items);
        state = MORE;
        notifyItemRangeInserted(start, items.size());
        footerChanged(had, true);
    }

    public void remove(T item) {
        int i = data.indexOf(item);
        if (i >= 0) remove(i);
    }

    public void remove(int position) {
        boolean had = footerShown();
        data.remove(position);
        notifyItemRemoved(headers.size() + position);
        footerChanged(had, false);
    }

    public void removeAll() {
        data.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        removeAll();
    }

    // ---- headers and footer ----

    public void addHeader(ItemView view) {
        headers.add(view);
        headerTypes.add(nextHeaderType--);
        notifyItemInserted(headers.size() - 1);
    }

    public void removeAllHeader() {
        int n = headers.size();
        headers.clear();
        headerTypes.clear();
        if (n > 0) notifyItemRangeRemoved(0, n);
    }

    /**
     * This count is package-private in this stub, so only BaseViewHolder can read it; in the
     * library, getHeaderCount is public.
     */
    int getHeaderCount() {
        return headers.size();
    }

    /** Drops the load-more footer with its views and listeners. */
    public void removeAllFooter() {
        boolean had = footerShown();
        for (int k = 0; k < 3; k++) {
            footRes[k] = 0;
            footView[k] = null;
        }
        more = null;
        noMore = null;
        error = null;
        footerChanged(had, false);
    }

    public void setMore(int res, OnMoreListener listener) {
        boolean had = footerShown();
        footRes[0] = res;
        footView[0] = null;
        more = listener;
        footerChanged(had, true);
    }

    public void setNoMore(View view, OnNoMoreListener listener) {
        boolean had = footerShown();
        footRes[1] = 0;
        footView[1] = view;
        noMore = listener;
        footerChanged(had, true);
    }

    public void setError(int res, OnErrorListener listener) {
        boolean had = footerShown();
        footRes[2] = res;
        footView[2] = null;
        error = listener;
        footerChanged(had, true);
    }

    /** Shows the error footer in place of the more footer. */
    public void pauseMore() {
        setState(ERROR);
    }

    /** Shows the more footer again; once bound it calls onMoreShow. */
    public void resumeMore() {
        setState(MORE);
    }

    /** Shows the no-more footer in place of the more footer. */
    public void stopMore() {
        setState(NO_MORE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClick = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClick = listener;
    }

    private int kind() {
        return state == NO_MORE ? 1 : state == ERROR ? 2 : 0;
    }

    private boolean footerShown() {
        int k = kind();
        return !data.isEmpty() && (footRes[k] != 0 || footView[k] != null);
    }

    private void setState(int s) {
        boolean had = footerShown();
        state = s;
        footerChanged(had, true);
    }

    private void footerChanged(boolean had, boolean rebind) {
        int pos = headers.size() + data.size();
        boolean has = footerShown();
        if (had && !has) notifyItemRemoved(pos);
        else if (!had && has) notifyItemInserted(pos);
        else if (has && rebind) notifyItemChanged(pos, REBIND);
    }

    private void post(Runnable r) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return headers.size() + data.size() + (footerShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int h = headers.size();
        if (position < h) return headerTypes.get(position);
        if (position < h + data.size()) return getViewType(position - h);
        return TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            box.setMinimumHeight(1);
            box.setOnClickListener(v -> {
                int k = kind();
                if (k == 0 && more != null) more.onMoreClick();
                else if (k == 1 && noMore != null) noMore.onNoMoreClick();
                else if (k == 2 && error != null) error.onErrorClick();
            });
            return new BaseViewHolder<Object>(box);
        }
        int i = headerTypes.indexOf(viewType);
        if (i >= 0) {
            View v = headers.get(i).onCreateView(parent);
            if (v.getLayoutParams() == null) {
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder<Object>(v);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.owner = this;
        if (itemClick != null) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getBindingAdapterPosition() - headers.size();
                if (itemClick != null && p >= 0 && p < data.size()) itemClick.onItemClick(p);
            });
        }
        if (itemLongClick != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int p = holder.getBindingAdapterPosition() - headers.size();
                return itemLongClick != null && p >= 0 && p < data.size() && itemLongClick.onItemLongClick(p);
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int h = headers.size();
        if (position < h) headers.get(position).onBindView(holder.itemView);
        else if (position < h + data.size()) holder.setData(data.get(position - h));
        else bindFooter((FrameLayout) holder.itemView);
    }

    private void bindFooter(FrameLayout box) {
        int k = kind();
        View v = footView[k];
        if (v == null && footRes[k] != 0) {
            v = LayoutInflater.from(box.getContext()).inflate(footRes[k], box, false);
            footView[k] = v;
        }
        if (v == null) {
            box.removeAllViews();
            return;
        }
        if (v.getParent() != box) {
            box.removeAllViews();
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            box.addView(v);
        }
        if (state == MORE) {
            state = LOADING;
            final int seq = ++loadSeq;
            final OnMoreListener l = more;
            if (l != null) post(() -> {
                if (state == LOADING && seq == loadSeq && l == more) l.onMoreShow();
            });
        } else if (state == NO_MORE && noMore != null) {
            post(noMore::onNoMoreShow);
        } else if (state == ERROR && error != null) {
            post(error::onErrorShow);
        }
    }
}
