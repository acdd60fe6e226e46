/*
 * Shows a list of regions, each with a title and a grid of sub-regions, loaded from one of two API
 * calls depending on the host activity. The host activity decides what happens on a sub-region
 * tap. Inside ChoiceCommunityActivity the call is the category request filtered by sectionType,
 * and a tap returns the choice as an activity result. Anywhere else the call is the plain area
 * request, and a tap opens RegionDetailActivity. Each list row builds its own GridAdapter over
 * that region's getSon() list.
 */
package com.dy.brush.ui.phase3.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.ui.phase3.activity.ChoiceCommunityActivity;
import com.dy.brush.ui.phase3.activity.RegionDetailActivity;
import com.dy.brush.ui.phase3.bean.RegionBean;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.common_easy_list_view)
public class RegionFragment extends ListFragment<List<RegionBean>> {

    /**
     * Filter sent with the category request; it is read from the arguments in init().
     */
    private int sectionType;

    /**
     * Put sectionType in the arguments Bundle so the fragment framework keeps it if it recreates
     * the fragment; init() reads it back from there, so instances must come from this factory or
     * getArguments() is null.
     */
    public static RegionFragment newInstance(int sectionType) {

        Bundle args = new Bundle();
        args.putInt("sectionType", sectionType);
        RegionFragment fragment = new RegionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Refresh and load-more are switched off and the list is then filled once by the explicit
        // onRefresh() call.
        this.sectionType = getArguments().getInt("sectionType");
        refreshEnable = false;
        loadMoreEnable = false;
        super.init();
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        return new RegionViewHolder(viewGroup);
    }

    @Override
    public Observable<HttpResponse<List<RegionBean>>> getObservable(Map<String, Object> map) {
        // In the chooser, the caller's map gets sectionType and goes to the category request;
        // elsewhere the map is ignored and a fresh parameter set from Api.newParams() is sent
        // instead.
        if (getActivity() instanceof ChoiceCommunityActivity) {
            map.put("sectionType", sectionType);
            return Api.services.getAreaCategoryData(map);
        } else {
            return Api.services.getAreaData(Api.newParams());
        }
    }

    class RegionViewHolder extends BaseViewHolder<RegionBean> {

        TextView name;
        GridView gridView;

        public RegionViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_region);
            name = itemView.findViewById(R.id.item_region_tv);
            gridView = itemView.findViewById(R.id.item_region_gv);
        }

        @Override
        public void setData(RegionBean data) {
            super.setData(data);
            name.setText(data.getName());
            // A new adapter per bound row, so a recycled holder always shows the sub-regions of
            // the region it is bound to now.
            GridAdapter mAdapter = new GridAdapter(getContext(), data.getSon());
            gridView.setAdapter(mAdapter);
            gridView.setOnItemClickListener((adapterView, view, i, l) -> {
                Intent intent = new Intent();
                // Position i indexes straight into data.getSon(), the same list the adapter draws,
                // since GridAdapter.getItem returns nothing; section_type is always the string
                // "1", whatever sectionType this fragment holds.
                intent.putExtra("data_id", data.getSon().get(i).getId());
                intent.putExtra("data_name", data.getSon().get(i).getName());
                intent.putExtra("section_type", "1");
                // In the chooser the extras become the activity result and the activity closes;
                // otherwise the same intent, now with an explicit class, opens the detail screen.
                if (getActivity() instanceof ChoiceCommunityActivity) {
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    intent.setClass(getContext(), RegionDetailActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Backs a region row's grid with one text cell per sub-region; only the sub-region name is
     * shown.
     */
    class GridAdapter extends BaseAdapter {
        private Context mContext;
        private List<RegionBean.Son> mData;

        public GridAdapter(Context mContext, List<RegionBean.Son> mData) {
            this.mContext = mContext;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            // A region with a null sub-region list shows an empty grid instead of failing.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int i) {
            // No item or id is offered; the click listener reads the sub-region from the list
            // itself.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            View view = convertView;
            ViewHolder holder;
            // Inflate and tag a holder only for a new cell; a recycled convertView reuses the
            // holder in its tag, so findViewById runs once per cell view.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_region_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.name.setText(mData.get(i).getName());
            return view;
        }

        class ViewHolder {
            TextView name;

            public ViewHolder(View view) {
                name = view.findViewById(R.id.region_name_tv);
            }
        }
    }
}
