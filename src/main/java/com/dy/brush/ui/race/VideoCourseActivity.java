/*
 * Shows a video course album loaded by its "id" intent extra: name, cover, author, description,
 * lesson and collection counts, a favourite checkbox, and one button per lesson. httpToDetail
 * fetches a VideoCourseDetailBean into the data field, and fullInfoToView fills the views from it.
 * The favourite toggle and the share button read the same field. Tapping a lesson stores the album
 * and the chosen lesson in static IntentBean fields and opens VideoActionActivity.
 */
package com.dy.brush.ui.race;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.ui.video.bean.VideoCourseDetailBean;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.variable.Config;
import com.dy.brush.variable.Constant;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.weight.CircleImageView;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 视频课程
 */
@ContentView(R.layout.activity_zhuan_ji_course)
public class VideoCourseActivity extends BaseActivity {

    @ViewInject(R.id.headPicture)
    CircleImageView headPicture;
    @ViewInject(R.id.name)
    TextView name;
    @ViewInject(R.id.headTime)
    TimeFormatTextView headTime;
    @ViewInject(R.id.zhuanjiHead)
    RelativeLayout zhuanjiHead;
    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(com.dy.brush.R.id.action_bar_title)
    TextView actionBarTitle;
    @ViewInject(com.dy.dylib.R.id.action_bar_right)
    ImageView actionBarRight;
    @ViewInject(R.id.toolbar)
    Toolbar toolbar;
    @ViewInject(R.id.titleName)
    TextView titleName;
    @ViewInject(R.id.collectCount)
    TextView collectCount;
    @ViewInject(R.id.checkProtocol)
    CheckBox checkProtocol;
    @ViewInject(R.id.courseCount)
    TextView courseCount;
    @ViewInject(R.id.introductionTitle)
    TextView introductionTitle;
    @ViewInject(R.id.coverPicture)
    ImageView coverPicture;
    @ViewInject(R.id.summaryContent)
    Folder3TextView summaryContent;
    @ViewInject(R.id.action_menu)
    LinearLayout actionMenu;

    private VideoCourseDetailBean data;

    @Override
    protected void init() {
        // The views stay empty until the detail request calls back into fullInfoToView.
        httpToDetail();
    }

    private void fullInfoToView() {
        this.<String>setToolbarTitle(data.name);
        actionBarRight.setImageResource(R.mipmap.icon_bar_more);

        titleName.setText(data.name);
        checkProtocol.setChecked(data.is_collection);
        // The request is picked from data.is_collection, not from the checkbox state. The stored
        // flag, the box and the count change only when the request succeeds.
        checkProtocol.setOnClickListener(v -> {
            // The CheckBox has already toggled itself before this listener runs, so it is put back
            // to the stored state at once.
            checkProtocol.setChecked(data.is_collection);
            Map map = Api.newParams();
            // Adding and cancelling send the same parameters: type_code "2" with the album id as
            // obj_id.
            map.put("type_code", "2");
            map.put("obj_id", data.id);
            if (data.is_collection) {
                Api.cancelCollection(context, map, o -> {
                    data.is_collection = false;
                    checkProtocol.setChecked(false);
                    try {
                        // collection_count is held as a string, so removing a favourite turns "10"
                        // into "9". If it does not parse, the flag and the box still change but
                        // the count text stays as it was.
                        int l = Integer.parseInt(data.collection_count);
                        data.collection_count = "" + (l - 1);
                        collectCount.setText(data.collection_count + "收藏");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                Api.addCollection(context, map, o -> {
                    data.is_collection = true;
                    checkProtocol.setChecked(true);
                    try {
                        // Adding works the same way in the other direction, so "10" becomes "11".
                        int l = Integer.parseInt(data.collection_count);
                        data.collection_count = "" + (l + 1);
                        collectCount.setText(data.collection_count + "收藏");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });

        courseCount.setText(data.video_count + "课时");
        collectCount.setText(data.collection_count + "收藏");
        introductionTitle.setText("专辑介绍");
        String path = Config.getImageUrl(data.pic);
        Glide.with(context).load(path).into(coverPicture);
        path = Config.getImageUrl(data.author_img);
        Glide.with(context).load(path).into(headPicture);
        name.setText(data.author_name);
        summaryContent.setText(data.desc);
        // This local list hides the data field, which is why the code below uses this.data; a null
        // lesson list leaves the menu empty.
        List<VideoCourseDetailBean.DataBean> data = this.data.data;
        if (data == null) return;
        for (VideoCourseDetailBean.DataBean actionInfo : data) {
            // Each lesson view is inflated with actionMenu as its parent only for layout
            // parameters, then attached through addView.
            TextView actionView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_course_action, actionMenu, false);
            actionView.setText(actionInfo.name);
            actionMenu.addView(actionView);
            actionView.setOnClickListener(v -> {
                // The album and the lesson go through static fields, while the intent carries type
                // 2, the lesson id, and the lesson's jijin_id under "zhuanji_id".
                IntentBean.videoCourseBean = this.data;
                IntentBean.videoActionBean = actionInfo;
                Intent intent = new Intent(context, VideoActionActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", actionInfo.id);
                intent.putExtra("zhuanji_id", actionInfo.jijin_id);
                startActivity(intent);
            });
        }

    }

    private void httpToDetail() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        Map map = Api.newParams();
        map.put("jijin_id", id);
        // The callback stores the bean in the field before fullInfoToView runs, because that
        // method and the click handlers all read this.data.
        Api.getJiJinVideoList(context, map, data -> {
            this.data = data;
            fullInfoToView();
        });
    }


    @Event({R.id.action_bar_right})
    private void onViewClicked(View view) {
        if (view.getId() == com.dy.dylib.R.id.action_bar_right) {
            ShareBean shareBean = new ShareBean();
            // data is null until the detail has loaded, and in that case the share panel opens
            // with an empty ShareBean.
            if (data != null) {
                shareBean.setContent("教学视频专辑：" + data.name);
                shareBean.setImg(Config.getImageUrl(data.pic));
                shareBean.setTitle("刷刷轮滑");
                // The share link is built under "teaching-video" with the album id as jijin_id.
                shareBean.setUrl(Constant.getShareUrl("teaching-video", "jijin_id", data.id));
            }
            ShareUmUtil shareUmUtil = new ShareUmUtil();
            shareUmUtil.showPlatform(view, shareBean);
        }

    }


}
