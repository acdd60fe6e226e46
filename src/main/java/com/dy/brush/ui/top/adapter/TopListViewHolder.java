/*
 * Fills one row of the topic ranking list from a TopListBean: it binds the row's views from
 * top_list_item by annotation, loads the cover image, then writes the topic name and two counts.
 */
package com.dy.brush.ui.top.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.variable.Config;
import com.dy.dylib.util.CLogger;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TopListViewHolder extends BaseViewHolder<TopListBean> {

    @ViewInject(R.id.img)
    ImageView img;

    @ViewInject(R.id.title)
    TextView title;

    @ViewInject(R.id.userNum)
    TextView userNum;

    @ViewInject(R.id.dongTaiNum)
    TextView dongTaiNum;


    public TopListViewHolder(ViewGroup parent) {
        super(parent, R.layout.top_list_item);
        // The annotated fields stay null until this injection runs, and it must come after super,
        // which inflates itemView.
        x.view().inject(this,itemView);
    }

    @Override
    public void setData(TopListBean topListBean) {
        // Any exception from building or starting the image load is only logged, so the three text
        // fields below are still filled.
        try{
            Glide.with(getContext()).load(Config.getImageUrl(topListBean.getTopic_bill())).placeholder(R.mipmap.icon_def_avator).into(img);
        }catch (Exception e){
            CLogger.e(e);
        }
        title.setText(topListBean.getName());
        userNum.setText(String.format("%s用户参与话题",topListBean.getPartake_number()));
        dongTaiNum.setText(String.format("%s条动态",topListBean.getDongtai_number()));
    }
}
