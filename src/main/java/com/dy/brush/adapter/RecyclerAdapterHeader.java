package com.dy.brush.adapter;

import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A list header: subclasses build its view in onCreateView and fill it in onMyBindView, which runs
 * each time the adapter binds the header.
 */
public abstract class RecyclerAdapterHeader implements RecyclerArrayAdapter.ItemView {

    @Override
    public void onBindView(View headerView) {
        onMyBindView(headerView);
    }

    public abstract void onMyBindView(View headerView);
}
