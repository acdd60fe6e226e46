/*
 * Shows a list of MessageType items fetched from Api.services.aboutMeReply, with each row bound by
 * MessageTypeHolder. The toolbar title comes from the "title" extra of the launching intent. init
 * attaches the activity as the item-click listener and then calls onRefresh.
 */
package com.dy.brush.ui.mine;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.ui.mine.bean.MessageType;
import com.dy.brush.ui.mine.holder.MessageTypeHolder;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_message_type)
public class MessageTypeActivity extends ListActivity<List<MessageType>> implements RecyclerArrayAdapter
        .OnItemClickListener {
    /**
     * Holds the "title" intent extra read in init; it is null when the launcher did not supply
     * one.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();
        setToolbarTitle(title = getIntent().getStringExtra("title"));
        // The listener is attached before onRefresh, so rows from the first load are already wired
        // to onItemClick.
        adapter.setOnItemClickListener(this);
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MessageTypeHolder(parent);
    }

    @Override
    public Observable<HttpResponse<List<MessageType>>> getObservable(Map<String, Object> params) {
        // Each call builds a new request from the params the list base passes in.
        return Api.services.aboutMeReply(params);
    }

    @Override
    public void onItemClick(int position) {
    }
}
