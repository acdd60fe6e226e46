/*
 * Reuses the news row for a collected news item, adding the collection header and a tap that opens
 * ZxDetailActivity with the item's id.
 */
package com.dy.brush.ui.mine.adapter;

import android.content.Intent;
import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.ui.index.adapter.RaceZxHolder;
import com.dy.brush.ui.race.ZxDetailActivity;

import org.xutils.x;

public class MyCollectZiXunHolder extends RaceZxHolder {

    public MyCollectZiXunHolder(ViewGroup parent) {
        super(parent, R.layout.collect_zixun);
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(EntireDynamicBean data) {
        super.setData(data);
        MyCollectHeadView myCollectHeadView = new MyCollectHeadView(itemView);
        myCollectHeadView.setTypeCode(data,getContext());

        itemView.setOnClickListener(view -> {
            // The item is stored in the static IntentBean.listToZxDetail before the activity
            // starts, alongside the id extra.
            IntentBean.listToZxDetail = data;
            Intent intent = new Intent(getContext(), ZxDetailActivity.class);
            intent.putExtra("id", data.id);
            getContext().startActivity(intent);
        });
    }
}
