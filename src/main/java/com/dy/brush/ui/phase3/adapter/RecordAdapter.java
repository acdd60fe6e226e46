/*
 * Binds a list of `RecordBean` items to `item_upload_record` rows in a `ListView`, showing date,
 * distance, duration, speed and calories. The adapter reads the list it was given directly, so the
 * owner changes that list and then calls `notifyDataSetChanged`. Views are reused through a
 * `ViewHolder` stored in each row's tag. A tap on a row's upload view is passed to the
 * `OnItemClick` callback together with that row's bean.
 */
package com.dy.brush.ui.phase3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.brush.ui.phase3.bean.RecordBean;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
    private List<RecordBean> mData;
    private Context mContext;
    private OnItemClick onItemClick;

    public RecordAdapter(List<RecordBean> mData, Context mContext, OnItemClick onItemClick) {
        this.mData = mData;
        this.mContext = mContext;
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(RecordBean bean);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, but `getItem` and `getView` assume a non-null list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecordBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the adapter offers no per-item ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; otherwise the holder is taken
        // from the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.dateTv.setText(mData.get(position).getDate());
        viewHolder.distanceTv.setText(mData.get(position).getDistance());
        viewHolder.timeTv.setText(mData.get(position).getTime());
        viewHolder.speedTv.setText(mData.get(position).getSpeed());
        viewHolder.rlTv.setText(mData.get(position).getRl());
        // The listener is replaced on every bind, so a recycled row always reports the record at
        // its current position.
        viewHolder.uploadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(mData.get(position));
            }
        });
        return convertView;
    }

    /**
     * Caches the six child views so that `findViewById` runs once per inflated row; `timeTv` shows
     * the duration and `rlTv` shows calories.
     */
    class ViewHolder {
        TextView dateTv;
        TextView distanceTv;
        TextView timeTv;
        TextView speedTv;
        TextView rlTv;
        TextView uploadTv;

        public ViewHolder(View view) {
            dateTv = view.findViewById(R.id.date_tv);
            distanceTv = view.findViewById(R.id.distance_tv);
            timeTv = view.findViewById(R.id.duration_black_tv);
            speedTv = view.findViewById(R.id.speed_tv);
            rlTv = view.findViewById(R.id.calorie_black_tv);
            uploadTv = view.findViewById(R.id.upload_tv);
        }
    }
}
