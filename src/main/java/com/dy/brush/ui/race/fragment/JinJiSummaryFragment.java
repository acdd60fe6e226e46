/*
 * Shows the summary of one collection taken from IntentBean.listToJinJiDetail: title, lesson and
 * favourite counts, author picture and name, and the folded description. The CheckBox marks or
 * unmarks the collection as a favourite through Api.addCollection or Api.cancelCollection.
 * data.is_collected, the box and collect_count change only on a successful response. The new count
 * is then posted on EventBus as code 6 with data "id,count".
 */
package com.dy.brush.ui.race.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.base.BaseFragment;
import com.hyphenate.easeui.model.event.EventBusBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_jinji_summary)
public class JinJiSummaryFragment extends BaseFragment {

    @ViewInject(R.id.checkProtocol)
    CheckBox checkProtocol;
    @ViewInject(R.id.titleName)
    TextView titleName;
    @ViewInject(R.id.courseCount)
    TextView courseCount;
    @ViewInject(R.id.collectCount)
    TextView collectCount;
    @ViewInject(R.id.introductionTitle)
    TextView introductionTitle;
    @ViewInject(R.id.headPicture)
    ImageView headPicture;
    @ViewInject(R.id.name)
    TextView name;
    @ViewInject(R.id.headTime)
    TimeFormatTextView headTime;
    @ViewInject(R.id.summaryContent)
    Folder3TextView summaryContent;

    EntireDynamicBean data;
    @Override
    protected void init() {
        super.init();
        // data is the same object held in IntentBean, so the later changes to is_collected and
        // collect_count are visible to anything else holding that reference.
        data = IntentBean.listToJinJiDetail;
        fullInfoToView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void fullInfoToView() {
        titleName.setText(data.article_title);
        checkProtocol.setChecked(data.is_collected);
        // The counts are shown as stored strings followed by a fixed suffix; collect_count is
        // parsed as an int only when it changes.
        courseCount.setText(data.series_count + "课时");
        collectCount.setText(data.collect_count + "收藏");
        introductionTitle.setText("专辑介绍");
        Glide.with(getContext()).load(Config.getImageUrl(data.author_img)).into(headPicture);
        name.setText(data.author_name);
        summaryContent.setText(data.article_des);
        // The request direction comes from data.is_collected, not from the CheckBox. A click has
        // already flipped the box before this runs, so the box is set back to data.is_collected
        // and only shows the new state once the server reports success.
        checkProtocol.setOnClickListener(v -> {
            checkProtocol.setChecked(data.is_collected);
            Map<String,Object> map = Api.newParams();
            // type_code is sent as "4" and obj_id is the collection's id, for both the add and the
            // cancel request.
            map.put("type_code","4");
            map.put("obj_id",data.id);
            // The stored flag picks the request: collected means cancel, not collected means add.
            if(data.is_collected){
                Api.cancelCollection(activity(),map, new Callback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The flag and box are updated before the count is parsed, so they change
                        // even if collect_count is not numeric; in that case the count text and
                        // the event are skipped.
                        data.is_collected = false;
                        checkProtocol.setChecked(false);
                        try {
                            int count = Integer.parseInt(data.collect_count);
                            // For example, a count of "7" becomes "6", and the event data is id +
                            // ",6".
                            data.collect_count = (count-1)+"";
                            collectCount.setText(data.collect_count + "收藏");
                            EventBus.getDefault().post(new EventBusBean(6,data.id+","+data.collect_count));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }else{
                Api.addCollection(activity(),map, new Callback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        data.is_collected = true;
                        checkProtocol.setChecked(true);
                        try {
                            int count = Integer.parseInt(data.collect_count);
                            // For example, "7" becomes "8", and the posted event then carries id +
                            // ",8".
                            data.collect_count = (count+1)+"";
                            collectCount.setText(data.collect_count + "收藏");
                            EventBus.getDefault().post(new EventBusBean(6,data.id+","+data.collect_count));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
