/*
 * Shows one video item with its author, a collect box, like, share and comment controls, a row of
 * sibling items, and comment and like tabs. onCreate takes the item and course from the IntentBean
 * statics and the type and album id from the intent, all before super.onCreate runs. mType picks
 * one of two API families: 2 or 3 use the video endpoints, any other value uses the album
 * endpoints. Counts live as strings on the shared data bean. After each successful call they are
 * parsed, changed by one, written back, and the tab titles are rebuilt from them. Tapping a
 * sibling tile finishes this screen and starts a new one for that item.
 */
package com.dy.brush.ui.race;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.CommentBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.bean.TextTabEntity;
import com.dy.brush.bean.ZhuanJiItemBean;
import com.dy.brush.common.SimpleCommKeyWordHead;
import com.dy.brush.ui.index.fragment.DynamicCommentFragment;
import com.dy.brush.ui.index.fragment.DynamicUserFragment;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.ui.video.bean.VideoCourseDetailBean;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.variable.Config;
import com.dy.brush.variable.Constant;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.brush.widget.tab.TabLayout;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;
import com.dy.dylib.weight.CircleImageView;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hyphenate.easeui.model.event.EventBusBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 专辑封面
 *
 */
@ContentView(R.layout.activity_zhuan_ji_cover)
public class VideoActionActivity extends BaseActivity {

    /**
     * Item on screen, taken from IntentBean.videoActionBean in onCreate. Its count fields are
     * strings that the callbacks parse and rewrite, so a non-numeric value leaves that count
     * unchanged.
     */
    VideoCourseDetailBean.DataBean data;
    @ViewInject(R.id.name)
    TextView name;
    @ViewInject(R.id.summaryContent)
    Folder3TextView summaryContent;
    @ViewInject(R.id.titleName)
    TextView titleName;
    @ViewInject(R.id.collectCount)
    TextView collectCount;
    @ViewInject(R.id.courseCount)
    TextView courseCount;

    @ViewInject(R.id.headPicture)
    CircleImageView headPicture;
    @ViewInject(R.id.headTime)
    TimeFormatTextView headTime;
    @ViewInject(R.id.checkProtocol)
    CheckBox checkProtocol;
    @ViewInject(R.id.introductionTitle)
    TextView introductionTitle;
    @ViewInject(R.id.navTab)
    TabLayout navTab;

    @ViewInject(R.id.headVideo)
    JzvdStd videoPlayerView;

    /**
     * Tab pages in tab order: the comment fragment first, then the like-user fragment, matching
     * the two titles built in initFragmentGroup.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Read from the "fromSource" extra in fullInfoToView, default 0. It selects the type codes
     * sent to the server: collection "3" or "5", like "1" or "3", comment "1" or "2".
     */
    private int fromSource;


    @ViewInject(com.dy.brush.R.id.action_bar_title)
    TextView actionBarTitle;
    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(com.dy.dylib.R.id.action_bar_right)
    ImageView actionBarRight;
    @ViewInject(R.id.zhuanjiHead)
    RelativeLayout zhuanjiHead;

    @ViewInject(R.id.commitLayout)
    LinearLayout commitLayout;


    @ViewInject(R.id.commitAiTe)
    ImageView commitAiTe;

    @ViewInject(R.id.commitLike)
    CheckBox commitLike;
    @ViewInject(R.id.commitShare)
    ImageView commitShare;


    /**
     * Kept so the callbacks can refresh the right page: commentFragment after a comment is posted,
     * userFragment after a like changes.
     */
    private DynamicCommentFragment commentFragment;
    private DynamicUserFragment userFragment;


    @ViewInject(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 视频课程消息体
     */
    private VideoCourseDetailBean courseData;

    /**
     * Reply id of the last comment input that was opened. onResume reuses it to reopen the same
     * input after coming back from the @ page.
     */
    private String mReplyId = "";

    /**
     * 专辑id
     */
    private String mZhuanJiId = "";
    /**
     * courseData is replaced only when the static is non-null, but data is taken as-is. mType
     * falls back to 2 when the "type" extra is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (IntentBean.videoCourseBean != null) {
            this.courseData = IntentBean.videoCourseBean;
        }
        data = IntentBean.videoActionBean;
        mZhuanJiId = getIntent().getStringExtra("zhuanji_id");
        mType = getIntent().getIntExtra("type",2);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        // Hides the @ button of the input header. If the header reports a return from the @ page,
        // the comment input is reopened 300 ms later on commitLayout's thread, with the stored
        // reply id.
        super.onResume();
        if (commKeyWordHead!=null){
            commKeyWordHead.hideAtBtn();
            if (commKeyWordHead.isToAiTeActivity()){
                commitLayout.postDelayed(() -> preClickCommentButton(0,mReplyId),300);
            }
        }
    }
    /**
     * Order matters: the views and tabs are filled from data first. Then preClickCommentButton(0,
     * "") registers a submit handler and opens the keyboard, so a comment box is ready as soon as
     * the screen appears.
     */
    @Override
    protected void init() {
        setToolbarTitle(data.name);
        fullInfoToView();
        initFragmentGroup();
        preClickCommentButton( 0,"");
    }

    /**
     * Binds data to the header, player and counters, wires the collect box and the play listener,
     * then loads the sibling row chosen by mType and mZhuanJiId.
     */
    private void fullInfoToView() {
        fromSource = getIntent().getIntExtra("fromSource", 0);
        commitLike.setChecked(data.is_zan);
        checkProtocol.setChecked(data.is_collection);
        checkProtocol.setOnClickListener(v -> {
            // A CheckBox toggles itself before its click listener runs, so this resets it to the
            // stored state. It changes only when the server call succeeds.
            checkProtocol.setChecked(data.is_collection);
            Map<String, Object> params = Api.newParams();
            params.put("type_code", (fromSource == 0) ? "3" : "5");
            params.put("obj_id", data.id);
            // Already collected means cancel, otherwise add. Both calls send the same type_code
            // and obj_id.
            if (data.is_collection) {
                Api.cancelCollection(context, params, new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        data.is_collection = false;
                        checkProtocol.setChecked(false);
                        try {
                            // Example: collection_count "12" becomes "11" and shows "11收藏". If the
                            // value is null or not a number, the catch leaves the old text while
                            // the flag and box still update.
                            int collectCount = Integer.parseInt(data.collection_count);
                            // Same rule as the cancel branch, plus one: "12" becomes "13".
                            data.collection_count = collectCount - 1 + "";
                            VideoActionActivity.this.collectCount.setText(data.collection_count + "收藏");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Api.addCollection(context, params, new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        data.is_collection = true;
                        checkProtocol.setChecked(true);
                        try {
                            int collectCount = Integer.parseInt(data.collection_count);
                            data.collection_count = collectCount + 1 + "";
                            VideoActionActivity.this.collectCount.setText(data.collection_count + "收藏");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // Counts are shown as the raw strings from the bean, with a label appended.
        courseCount.setText(data.look_count + "观看");
        collectCount.setText(data.collection_count + "收藏");
        introductionTitle.setText("专辑介绍");

        Glide.with(context)
                .load(Config.getImageUrl(data.author_img))
                .fitCenter()
                .into(headPicture);

        name.setText(data.author_name);
        summaryContent.setText(data.desc);
        titleName.setText((data).name);

        // Loads the video URL with an empty title and screen mode 0. The thumbnail is cropped to
        // fill its view.
        videoPlayerView.setUp(Config.getVideoUrl((data).video_url), "", 0);
        videoPlayerView.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(Config.getImageUrl((data).thumb_url))
                .into(videoPlayerView.thumbImageView);

        //播放监听
        videoPlayerView.setPlayListener(() -> {

            Map<String, Object> params2 = Api.newParams();
            if (mType==2||mType==3){
                params2.put("video_id", data.id);
                Api.AddLookCountJiJinVideo(context, params2, result -> {
                    try {
                        // The shown value is look_count + 1, but data.look_count is not updated.
                        // With look_count "40", every play shows "41观看".
                        int lookcount = Integer.parseInt(data.look_count);
                        courseCount.setText((lookcount + 1) + "观看");

                        //上报 浏览量+1.
                        EventBus.getDefault().post(new EventBusBean(7, data.id));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
            }else {
                params2.put("zhuanji_id", data.id);
                Api.addLookCountJiJinZhuanji(context, params2, result -> {
                    try {
                        int lookcount = Integer.parseInt(data.look_count);
                        courseCount.setText((lookcount + 1) + "观看");

                        //上报 浏览量+1.
                        EventBus.getDefault().post(new EventBusBean(8, data.id));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
            }

        });

        // With an album id, mType 2 or 3 loads a video list and other types load an album item
        // list. Without an id, the row holds only the current item.
        if (mType==2||mType==3){
            if (!TextUtils.isEmpty(mZhuanJiId)) {
                getJiJinZuanjiList();
            } else {
                setJijinList(null);
            }
        }else {
            if (!TextUtils.isEmpty(mZhuanJiId)) {
                getJiJinZuanjiList2();
            } else {
                setJijinList(null);
            }
        }

    }
    //点击
    private void clickItemAction(View view, VideoCourseDetailBean.DataBean item) {
        view.setOnClickListener(v -> {
            // This instance finishes before its replacement starts. The replacement reads the item
            // and courseData from the IntentBean statics in onCreate; onDestroy here leaves them to
            // it.
            VideoActionActivity.this.finish();
            IntentBean.videoActionBean = item;
            IntentBean.videoCourseBean = VideoActionActivity.this.courseData;
            Intent intent = new Intent(context, VideoActionActivity.class);
            intent.putExtra("id", data.id);
            intent.putExtra("type", mType);
            intent.putExtra("fromSource", fromSource);
            intent.putExtra("zhuanji_id", mZhuanJiId);
            startActivity(intent);
        });
    }

    //普通类型的列表list
    private void getJiJinZuanjiList() {
        // Asks for page 0 with up to 100 entries, so the row shows at most 100 siblings. A null
        // response falls back to the single-item row.
        Map<String, Object> params = Api.newParams();
        params.put("pageno", 0);
        params.put("pagesize", 100);
        params.put("jijin_id", mZhuanJiId);
        Api.getJiJinVideoList(context, params, list -> {
            setVideoCourseList(list == null ? null : list.data);
        });
    }

    /**
     * Same request shape as getJiJinZuanjiList, but the endpoint returns ZhuanJiItemBean entries,
     * which setJijinList maps.
     */
    private void getJiJinZuanjiList2() {
        Map<String, Object> params = Api.newParams();
        params.put("pageno", 0);
        params.put("pagesize", 100);
        params.put("jijin_id", mZhuanJiId);
        Api.getJiJinZuanjiList2(context, params, array -> {
            setJijinList(array);
        });
    }


    private void setVideoCourseList(List<VideoCourseDetailBean.DataBean> array) {
        // Clearing first keeps repeated loads from stacking tiles.
        horizontalMenuGroup.removeAllViews();
        // A null or empty list still shows one tile for the current item, bound to data itself, so
        // tapping it reopens this same item.
        if (array == null || array.size() == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_zhuanji_action, horizontalMenuGroup, false);
            ImageView picture = view.findViewById(R.id.picture);
            TextView name = view.findViewById(R.id.name);
            Glide.with(context).load(Config.getImageUrl(data.thumb_url)).into(picture);
            name.setText(data.name);
            horizontalMenuGroup.addView(view);
            clickItemAction(view, data);
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            VideoCourseDetailBean.DataBean item = array.get(i);

            View view = LayoutInflater.from(context).inflate(R.layout.item_zhuanji_action, horizontalMenuGroup, false);
            ImageView picture = view.findViewById(R.id.picture);
            TextView name = view.findViewById(R.id.name);
            Glide.with(context).load(Config.getImageUrl(item.thumb_url)).into(picture);
            name.setText(item.name);
            horizontalMenuGroup.addView(view);

            // Each tile gets its own fresh bean copied field by field. Only the fields listed here
            // reach the new screen.
            VideoCourseDetailBean.DataBean childItem = new VideoCourseDetailBean.DataBean();
            childItem.id = item.id;
            childItem.jijin_id = item.jijin_id;
            childItem.name = item.name;
            childItem.is_zan = item.is_zan;
            childItem.is_collection = item.is_collection;
            childItem.collection_count = item.collection_count;
            childItem.look_count = item.look_count;
            childItem.author_img = item.author_img;
            childItem.author_name = item.author_name;
            childItem.desc = item.desc;
            childItem.video_url = item.video_url;
            childItem.thumb_url = item.thumb_url;
            childItem.love_count = item.love_count;
            childItem.comment_count = item.comment_count;

            clickItemAction(view, childItem);
        }
    }


    /**
     * Handles the comment bar's buttons. The @ button does nothing in this method.
     */
    @Event({R.id.commitBtn, R.id.commitLike, R.id.commitShare, R.id.commitAiTe})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commitAiTe:
                break;
            case R.id.commitShare:
                // Types 2 and 3 share as a teaching video. Other types share as a race video with
                // an extra "2" in the URL builder. If data is null the bean stays empty and the
                // share panel still opens.
                if (mType==2||mType==3){
                    ShareBean bean = new ShareBean();
                    if (data != null) {
                        bean.setContent("教学视频："+data.name);
                        bean.setImg(Config.getImageUrl(data.thumb_url));
                        bean.setTitle("刷刷轮滑");
                        bean.setUrl(Constant.getJiaoXueVideoShareUrl(this.data.id,this.data.jijin_id));
                    }
                    new ShareUmUtil().showPlatform(view, bean);
                }else {
                    ShareBean bean = new ShareBean();
                    if (data != null) {
                        bean.setContent("赛事视频："+data.name);
                        bean.setImg(Config.getImageUrl(data.thumb_url));
                        bean.setTitle("刷刷轮滑");
                        bean.setUrl(Constant.getJijinVideoShareUrl(this.data.id,this.data.jijin_id,"2"));
                    }
                    new ShareUmUtil().showPlatform(view, bean);
                }

                break;
            case R.id.commitBtn:
                // Fires commitLayout's own click, then opens a top-level comment input with an
                // empty reply id.
                commitLayout.performClick();
                preClickCommentButton(0,"");
                break;
            case R.id.commitLike:
                // video_id and a type code ("1" when fromSource is 0, else "3") go to whichever
                // like call is chosen below.
                Map<String, Object> params = Api.newParams();
                params.put("video_id", data.id);
                params.put("type", (fromSource == 0) ? "1" : "3");
                //已点赞
                if (data.is_zan) {
                    Api.cancelVideoZan(context, params, result -> {
                        data.is_zan = !data.is_zan;
                        try {
                            int zanCount = Integer.parseInt(data.love_count);
                            // Example: love_count "1" becomes "0", so the like tab below shows the
                            // bare "赞".
                            data.love_count = (zanCount - 1) + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //刷头
                        ArrayList<String> titles = new ArrayList<>();
                        // Tab title rule: an empty or "0" count gives the bare label, anything
                        // else is appended. comment_count "5" gives "评论5".
                        if (TextUtils.isEmpty(data.comment_count) || data.comment_count.equals("0")) {
                            titles.add("评论");
                        } else {
                            titles.add("评论" + data.comment_count);
                        }
                        if (TextUtils.isEmpty(data.love_count) || data.love_count.equals("0")) {
                            titles.add("赞");
                        } else {
                            titles.add("赞" + data.love_count);
                        }
                        ArrayList<CustomTabEntity> titleList = new ArrayList<>();
                        for (int i = 0; i < titles.size(); i++) {
                            titleList.add(new TextTabEntity(titles.get(i)));
                        }
                        // Only relabels the existing tabs. The fragments stay as attached in
                        // initFragmentGroup.
                        navTab.setTabData(titleList);
                        userFragment.onRefresh();
                    });
                    //未点赞
                } else {
                    if (fromSource == 0) {
                        Api.videoFab(context, params, result -> {
                            data.is_zan = !data.is_zan;
                            try {
                                int zanCount = Integer.parseInt(data.love_count);
                                // Example: love_count "2" becomes "3" and the tab reads "赞3".
                                data.love_count = (zanCount + 1) + "";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //刷头
                            ArrayList<String> titles = new ArrayList<>();
                            if (TextUtils.isEmpty(data.comment_count) || data.comment_count.equals("0")) {
                                titles.add("评论");
                            } else {
                                titles.add("评论" + data.comment_count);
                            }
                            if (TextUtils.isEmpty(data.love_count) || data.love_count.equals("0")) {
                                titles.add("赞");
                            } else {
                                titles.add("赞" + data.love_count);
                            }
                            ArrayList<CustomTabEntity> titleList = new ArrayList<>();
                            for (int i = 0; i < titles.size(); i++) {
                                titleList.add(new TextTabEntity(titles.get(i)));
                            }
                            navTab.setTabData(titleList);
                            userFragment.onRefresh();
                        });
                    } else {
                        // For a non-zero fromSource, adding a like goes through this endpoint
                        // instead of videoFab, with the same callback steps.
                        Api.commendVideo(context, params, result -> {
                            data.is_zan = !data.is_zan;
                            try {
                                int zanCount = Integer.parseInt(data.love_count);
                                data.love_count = (zanCount + 1) + "";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //刷头
                            ArrayList<String> titles = new ArrayList<>();
                            if (TextUtils.isEmpty(data.comment_count) || data.comment_count.equals("0")) {
                                titles.add("评论");
                            } else {
                                titles.add("评论" + data.comment_count);
                            }
                            if (TextUtils.isEmpty(data.love_count) || data.love_count.equals("0")) {
                                titles.add("赞");
                            } else {
                                titles.add("赞" + data.love_count);
                            }
                            ArrayList<CustomTabEntity> titleList = new ArrayList<>();
                            for (int i = 0; i < titles.size(); i++) {
                                titleList.add(new TextTabEntity(titles.get(i)));
                            }
                            navTab.setTabData(titleList);
                            userFragment.onRefresh();
                        });
                    }
                }
        }
    }

    /**
     * Clears the list first so a second call does not add duplicate pages. The comment page always
     * gets mType and the item id. The like-user page type depends on mType in the same 2-or-3
     * split.
     */
    private void initFragmentGroup() {
        fragments.clear();
        fragments.add(commentFragment = DynamicCommentFragment.newInstance(DynamicCommentFragment.Type.VIDEO,mType,data.id));
        if (mType==2||mType==3){
            fragments.add(userFragment = DynamicUserFragment.newInstance(DynamicUserFragment.Type.VIDEO_DIANZAN,data.id));
        }else {
            fragments.add(userFragment = DynamicUserFragment.newInstance(DynamicUserFragment.Type.VIDEO_DIANZAN_JIJIN,data.id));
        }



        ArrayList<String> titles = new ArrayList<>();
        if (TextUtils.isEmpty(data.comment_count) || data.comment_count.equals("0")) {
            titles.add("评论");
        } else {
            titles.add("评论" + data.comment_count);
        }
        if (TextUtils.isEmpty(data.love_count) || data.love_count.equals("0")) {
            titles.add("赞");
        } else {
            titles.add("赞" + data.love_count);
        }

        ArrayList<CustomTabEntity> titleList = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            titleList.add(new TextTabEntity(titles.get(i)));
        }

        // Attaches the fragments into R.id.fragmentPage under the computed titles and selects the
        // comment tab.
        navTab.setTabData(titleList, this, R.id.fragmentPage, fragments);
        navTab.setCurrentTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the statics so a later launch does not reuse this item. A screen turned or rebuilt
        // by the system reads them again, and a replacement started from clickItemAction keeps
        // its own.
        if (isFinishing() && IntentBean.videoActionBean == data) {
            IntentBean.videoActionBean = null;
            IntentBean.videoCourseBean = null;
        }
    }

    protected void onPause() {
        super.onPause();
        // Stops all players whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Shared input header. Each preClick call replaces its submit handler, so only the most
     * recently opened input posts.
     */
    private SimpleCommKeyWordHead commKeyWordHead = new SimpleCommKeyWordHead();
    /**
     * The field starts at 2 when the object is built, but onCreate overwrites it from the "type"
     * extra.
     */
    private int mType = 2;

    /**
     * Stores the reply id, registers a submit handler in header mode 1 and opens the keyboard. A
     * null reply id posts through videoComment. Any other id, including "", posts through
     * zixunjijinReplyVideo.
     */
    public void preClickCommentButton( int position,String replyId) {
        mReplyId = replyId;
        //键盘输入完毕后的响应
        commKeyWordHead.commentHeader1(new SimpleObsever() {
            @Override
            public void onSuccess(String result) {

                //对接Api
                Map<String, Object> params = Api.newParams();
                params.put("video_id", data.id);
                params.put("reply_id", replyId);
                params.put("content", result);
                params.put("type", (fromSource == 0) ? "1" : "2");

                // Only a null id takes this branch. Callers in this class pass "" or a comment id,
                // so they reach the reply endpoint.
                if (replyId == null) {
                    Api.videoComment(context, params, result1 -> {
                        try {
                            int count = Integer.parseInt(data.comment_count);
                            data.comment_count = (count + 1) + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //刷头
                        ArrayList<String> titles = new ArrayList<>();
                        if (TextUtils.isEmpty(data.comment_count) || data.comment_count.equals("0")) {
                            titles.add("评论");
                        } else {
                            titles.add("评论" + data.comment_count);
                        }
                        if (TextUtils.isEmpty(data.love_count) || data.love_count.equals("0")) {
                            titles.add("赞");
                        } else {
                            titles.add("赞" + data.love_count);
                        }

                        ArrayList<CustomTabEntity> titleList = new ArrayList<>();
                        for (int i = 0; i < titles.size(); i++) {
                            titleList.add(new TextTabEntity(titles.get(i)));
                        }

                        navTab.setTabData(titleList);

                        commentFragment.onRefresh();
                    });
                } else {
                    Api.zixunjijinReplyVideo(context, params, result1 -> {
                        //被公开回复
                        if (TextUtils.isEmpty(replyId)) {

                            try {
                                int count = Integer.parseInt(data.comment_count);
                                data.comment_count = (count + 1) + "";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //刷头
                            ArrayList<String> titles = new ArrayList<>();
                            if (TextUtils.isEmpty(data.comment_count) || data.comment_count.equals("0")) {
                                titles.add("评论");
                            } else {
                                titles.add("评论" + data.comment_count);
                            }
                            if (TextUtils.isEmpty(data.love_count) || data.love_count.equals("0")) {
                                titles.add("赞");
                            } else {
                                titles.add("赞" + data.love_count);
                            }

                            ArrayList<CustomTabEntity> titleList = new ArrayList<>();
                            for (int i = 0; i < titles.size(); i++) {
                                titleList.add(new TextTabEntity(titles.get(i)));
                            }

                            navTab.setTabData(titleList);
                        }

                        commentFragment.onRefresh();
                    });
                }
            }
        }, 1);
        SystemUtil.showSoftInputWindow(this, commitLayout);
    }

    /**
     * Same flow as preClickCommentButton, but with header mode 2. The popup's reply action calls
     * it with the chosen comment's id, so the post takes the reply branch and leaves the comment
     * count unchanged.
     */
    public void preClickSimpleButton( int position,String replyId) {
        mReplyId = replyId;
        //键盘输入完毕后的响应
        commKeyWordHead.commentHeader1(new SimpleObsever() {
            @Override
            public void onSuccess(String result) {

                //对接Api
                Map<String, Object> params = Api.newParams();
                params.put("video_id", data.id);
                params.put("reply_id", replyId);
                params.put("content", result);
                params.put("type", (fromSource == 0) ? "1" : "2");

                // A null id posts a new comment and bumps comment_count, as in
                // preClickCommentButton.
                if (replyId == null) {
                    Api.videoComment(context, params, result1 -> {
                        try {
                            int count = Integer.parseInt(data.comment_count);
                            data.comment_count = (count + 1) + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //刷头
                        ArrayList<String> titles = new ArrayList<>();
                        if (TextUtils.isEmpty(data.comment_count) || data.comment_count.equals("0")) {
                            titles.add("评论");
                        } else {
                            titles.add("评论" + data.comment_count);
                        }
                        if (TextUtils.isEmpty(data.love_count) || data.love_count.equals("0")) {
                            titles.add("赞");
                        } else {
                            titles.add("赞" + data.love_count);
                        }

                        ArrayList<CustomTabEntity> titleList = new ArrayList<>();
                        for (int i = 0; i < titles.size(); i++) {
                            titleList.add(new TextTabEntity(titles.get(i)));
                        }

                        navTab.setTabData(titleList);

                        commentFragment.onRefresh();
                    });
                } else {
                    Api.zixunjijinReplyVideo(context, params, result1 -> {
                        //被公开回复
                        if (TextUtils.isEmpty(replyId)) {

                            try {
                                int count = Integer.parseInt(data.comment_count);
                                data.comment_count = (count + 1) + "";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //刷头
                            ArrayList<String> titles = new ArrayList<>();
                            if (TextUtils.isEmpty(data.comment_count) || data.comment_count.equals("0")) {
                                titles.add("评论");
                            } else {
                                titles.add("评论" + data.comment_count);
                            }
                            if (TextUtils.isEmpty(data.love_count) || data.love_count.equals("0")) {
                                titles.add("赞");
                            } else {
                                titles.add("赞" + data.love_count);
                            }

                            ArrayList<CustomTabEntity> titleList = new ArrayList<>();
                            for (int i = 0; i < titles.size(); i++) {
                                titleList.add(new TextTabEntity(titles.get(i)));
                            }

                            navTab.setTabData(titleList);
                        }

                        commentFragment.onRefresh();
                    });
                }
            }
        }, 2);
        SystemUtil.showSoftInputWindow(this, commitLayout);
    }


    /**
     * Returns false without showing anything for a null comment. Otherwise it shows a bottom popup
     * anchored to commitLayout and returns true.
     */
    public boolean showCommentPopupWindow(CommentBean bean) {
        if (bean == null) {
            return false;
        }
        View pop = LayoutInflater.from(this).inflate(R.layout.pop_comment_list, null);

        CustomPopup popup = new CustomPopup(pop);

        TextView content = pop.findViewById(R.id.comment_content);
        // Shows the comment as "nickname:content". Tapping the text closes the popup.
        content.setText(String.format("%s:%s", bean.replyer_nickname, bean.content));
        content.setOnClickListener(view -> popup.dismiss());

        pop.findViewById(R.id.comment_reply).setOnClickListener(view -> {
            popup.dismiss();
            // Dismisses first, then opens the reply input 300 ms later on the main thread's
            // Handler, with the comment id as the reply id.
            new Handler().postDelayed(() -> preClickSimpleButton(1,bean.id),300);

        });

        pop.findViewById(R.id.comment_copy).setOnClickListener(view -> {
            popup.dismiss();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies only the comment text, not the nickname, then confirms with a toast.
            ClipData clip = ClipData.newPlainText("Label", bean.content);
            clipboard.setPrimaryClip(clip);
            ToastUtil.show(AppApplication.get(), "已复制到剪贴板");
        });

        pop.findViewById(R.id.comment_complaint).setOnClickListener(view -> {
            popup.dismiss();
            //转投诉
            ComplaintActivity.newIntent(context, "comment", "", "", bean.id);
        });

        pop.findViewById(R.id.comment_cancle).setOnClickListener(view -> popup.dismiss());

        popup.showAtLocation(commitLayout, Gravity.BOTTOM, 0, 0);

        return true;
    }

    /**
     * If the player consumes the back press, the screen stays open. Otherwise normal back handling
     * runs.
     */
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Row of sibling tiles, rebuilt by setVideoCourseList or setJijinList.
     */
    @ViewInject(R.id.action_menu_horizontal_gorup)
    LinearLayout horizontalMenuGroup;

    /**
     * Works like setVideoCourseList, but for album item beans. The tile title and the copied name
     * both come from jijin_title.
     */
    private void setJijinList(List<ZhuanJiItemBean> array) {
        horizontalMenuGroup.removeAllViews();
        if (array == null || array.size() == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_zhuanji_action, horizontalMenuGroup, false);
            ImageView picture = view.findViewById(R.id.picture);
            TextView name = view.findViewById(R.id.name);
            Glide.with(context).load(Config.getImageUrl(data.thumb_url)).into(picture);
            name.setText(data.name);
            horizontalMenuGroup.addView(view);
            clickItemAction(view, data);
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            ZhuanJiItemBean item = array.get(i);

            View view = LayoutInflater.from(context).inflate(R.layout.item_zhuanji_action, horizontalMenuGroup, false);
            ImageView picture = view.findViewById(R.id.picture);
            TextView name = view.findViewById(R.id.name);
            Glide.with(context).load(Config.getImageUrl(item.thumb_url)).into(picture);
            name.setText(item.jijin_title);
            horizontalMenuGroup.addView(view);

            // Maps each album item into a fresh DataBean, so clickItemAction can hand the new
            // screen the same bean type it reads in onCreate.
            VideoCourseDetailBean.DataBean childItem = new VideoCourseDetailBean.DataBean();
            childItem.id = item.id;
            childItem.jijin_id = item.jijin_id;
            childItem.name = item.jijin_title;
            childItem.is_zan = item.is_zan;
            childItem.is_collection = item.is_collection;
            childItem.collection_count = item.collection_count;
            childItem.look_count = item.look_count;
            childItem.author_img = item.author_img;
            childItem.author_name = item.author_name;
            childItem.desc = item.desc;
            childItem.video_url = item.video_url;
            childItem.thumb_url = item.thumb_url;
            childItem.love_count = item.love_count;
            childItem.comment_count = item.comment_count;
            clickItemAction(view, childItem);
        }
    }
}
