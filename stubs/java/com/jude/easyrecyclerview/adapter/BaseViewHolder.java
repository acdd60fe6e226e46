/* Stand-in for the EasyRecyclerView library (com.jude:easyrecyclerview), which no registry serves: only the members this app calls. */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder of a {@link RecyclerArrayAdapter}; subclasses fill their views in {@link #setData}. */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {
    /** Set by the adapter that created this holder. */
    RecyclerArrayAdapter<?> owner;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Inflates res into a new row view, with parent's layout params but not attached to it. */
    public BaseViewHolder(ViewGroup parent, int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** Called on each bind with the row's item; empty by default. */
    public void setData(M data) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The adapter this holder belongs to, or null if it was built outside one. */
    public RecyclerArrayAdapter<?> getOwnerAdapter() {
        if (owner == null && getBindingAdapter() instanceof RecyclerArrayAdapter) {
            owner = (RecyclerArrayAdapter<?>) getBindingAdapter();
        }
        return owner;
    }

    /** The row's position among the adapter's data, that is without the headers. */
    public int getDataPosition() {
        int p = getBindingAdapterPosition();
        if (p == RecyclerView.NO_POSITION) p = getLayoutPosition();
        RecyclerArrayAdapter<?> a = getOwnerAdapter();
        return a == null || p < 0 ? p : p - a.getHeaderCount();
    }
}
