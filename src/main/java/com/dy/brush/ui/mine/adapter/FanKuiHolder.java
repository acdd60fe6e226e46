/*
 * Binds one feedback entry to its list row: the author's name and avatar, a processed or
 * unprocessed status label, the short description and a formatted creation time.
 */
package com.dy.brush.ui.mine.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.FanKuiBean;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.CircleImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FanKuiHolder extends BaseViewHolder<FanKuiBean> {


    @ViewInject(R.id.picture)
    CircleImageView picture;
    @ViewInject(R.id.title)
    TextView tvName;
    @ViewInject(R.id.status)
    TextView tvStatus;
    @ViewInject(R.id.content)
    TextView tvContent;
    @ViewInject(R.id.time)
    TimeFormatTextView tvTime;


    public FanKuiHolder(ViewGroup parent) {
        super(parent, R.layout.item_fankui);
        // This fills the @ViewInject fields from the inflated row, and setData relies on it having
        // run.
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(FanKuiBean data) {
        super.setData(data);
        tvName.setText(data.nickname);
        // Only the exact string "0" counts as unprocessed; any other value, including null, shows
        // the processed label in its own color.
        if ("0".equals(data.status)) {
            tvStatus.setText("未处理");
            tvStatus.setTextColor(Color.parseColor("#FF5B8C2A"));
        } else {
            tvStatus.setText("已处理");
            tvStatus.setTextColor(Color.parseColor("#FFFF8A4B"));
        }
        tvContent.setText(data.breif_desc);
        tvTime.setFormatText(data.create_time);
        Glide.with(getContext()).load(Config.getImageUrl(data.avatar)).into(picture);
    }
}
