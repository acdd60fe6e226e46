/*
 * Builds the square screen's grid of entrance links and fills it from the server. refresh() sends
 * the request through Api.retrofitWrapper, and the response body arrives as a JSON string that is
 * parsed into SquareLinksBean items. On error, a null list is installed so the grid shows no
 * cells. The inner adapter binds each item's name and icon, opens WebActivity with the item's URL
 * on tap, and reuses rows through a view cache held in each row's tag. The holder keeps the
 * activity through a weak reference, while the adapter holds the activity it received at
 * construction.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.SquareLinksBean;
import com.dy.brush.ui.index.WebActivity;
import com.dy.brush.variable.Config;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.weight.CircleImageView;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SquareLinksHolder {
    private WeakReference<BaseActivity> mContext;
    private GridView gview;
    private MyAdapter adapter;
    private View rootView;
    private ViewGroup parent;

    public SquareLinksHolder(BaseActivity context) {
        this.mContext = new WeakReference<>(context);
        initWidget();
    }

    public SquareLinksHolder(BaseActivity context, ViewGroup parent) {
        this.mContext = new WeakReference<>(context);
        this.parent = parent;
        initWidget();
    }

    private void initWidget() {
        // Inflated with no parent, so the stored parent field plays no part in layout params here;
        // callers attach getRootView() themselves.
        rootView = LayoutInflater.from(mContext.get()).inflate(R.layout.layout_square_links, null, false);
        if (rootView == null)
            return;
        gview = rootView.findViewById(R.id.gview);
        // The adapter gets the activity as dereferenced at this moment and keeps it as a plain
        // Context.
        adapter = new MyAdapter(mContext.get(), new ArrayList<SquareLinksBean>());
        gview.setAdapter(adapter);
    }

    public void refresh() {
        post(Api.newParams());
    }

    @Nullable
    public View getRootView() {
        // Null once the activity is gone; callers must check before adding the view.
        if (mContext == null || mContext.get() == null)
            return null;
        if (rootView == null)
            new View(mContext.get());
        return rootView;
    }

    public Observable<HttpResponse<String>> getObservable(Map<String, Object> params) {
        // The service returns the payload as a raw string rather than typed beans, and post parses
        // it.
        return Api.services.getEntrance(params);
    }

    void post(Map<String, Object> params) {
        Observable<HttpResponse<String>> observable = getObservable(params);
        BaseActivity loadingContext = mContext.get();
        Api.retrofitWrapper.execute(loadingContext, observable, new Callback<String>() {
            @Override
            public void onSuccess(String str) {
                Log.d("getEntrance", "getEntrance  " + str);
                // fastjson turns the JSON array text into a list of SquareLinksBean.
                List<SquareLinksBean> squareLinksBeans = JSON.parseArray(str, SquareLinksBean.class);
                refreshRecyclerView(squareLinksBeans);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("getEntrance", "getEntrance   onError " + e.getMessage());
                // Null makes getCount return 0, clearing any links shown before.
                refreshRecyclerView(null);
            }
        });
    }

    private void refreshRecyclerView(List<SquareLinksBean> data) {
        // No trimming or visibility change happens here; the whole list is shown.
        adapter.setList(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Per-row view cache stored as the row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    public class SqureLinksHolder {
        private CircleImageView mIv;
        private TextView mTv;
        private LinearLayout mLlRoot;

    }

    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<SquareLinksBean> list;

        public void setList(List<SquareLinksBean> list) {
            this.list = list;
        }

        public MyAdapter(Context context, List<SquareLinksBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SqureLinksHolder holder;
            // convertView is null only for a brand-new row; recycled rows carry their holder in
            // the tag.
            if (convertView == null) {
                holder = new SqureLinksHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_square_links_item, parent, false);
                holder.mIv = convertView.findViewById(R.id.iv_square_icon);
                holder.mTv = convertView.findViewById(R.id.tv_square_title);
                holder.mLlRoot = convertView.findViewById(R.id.ll_root);

                convertView.setTag(holder);
            } else {
                holder = (SqureLinksHolder) convertView.getTag();
            }
            holder.mTv.setText(list.get(position).getEntrance_name());
            Glide.with(context).
                    load(Config.getImageUrl(list.get(position).getEntrance_icon())).
                    centerInside().
                    into(holder.mIv);
            // The listener is reset on every bind, so a recycled row opens the URL of its current
            // position.
            holder.mLlRoot.setOnClickListener(v -> {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", list.get(position).getUrl());
                context.startActivity(intent);
            });
            return convertView;
        }

    }
}
