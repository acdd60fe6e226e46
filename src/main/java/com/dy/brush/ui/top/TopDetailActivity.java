/*
 * Shows one topic's detail page: a header filled from the server, two tabbed lists of the topic's
 * posts, and popups for sharing, collecting, reporting, commenting and publishing into the topic.
 * The topic comes first from the static IntentBean.topListBean set by the caller. httpToDetail
 * replaces it on each resume and after each successful reply, and refreshViews then redraws the
 * header and resyncs isCollect. The fragments are built once in initFragmentGroup from the first
 * bean's id, so initData must run before any handler that touches topDetailNewFragment. Comment
 * input goes through commentHeader, which is unbound in onPause.
 */
package com.dy.brush.ui.top;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.bean.TextTabEntity;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.common.SimpleCommKeyWordHead;
import com.dy.brush.ui.index.EditDynamicActivity;
import com.dy.brush.ui.index.fragment.TopDetailNewFragment;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.ui.phase3.activity.EditPostActivity;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.variable.Constant;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.util.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeui.model.event.EventBusBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/***
 * 话题详情
 */

@ContentView(R.layout.activity_top_detail)
public class TopDetailActivity extends BaseActivity {
    @ViewInject(R.id.fragmentPage)
    FrameLayout fragmentPage;

    @ViewInject(R.id.appbar)
    AppBarLayout appbar;
    @ViewInject(R.id.navTab)
    CommonTabLayout navTab;
    @ViewInject(R.id.toolbar)
    Toolbar toolbar;

    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(R.id.action_bar_title)
    TextView actionBarTitle;
    @ViewInject(R.id.action_bar_right)
    ImageView actionBarRight;

    @ViewInject(R.id.topDetailHead)
    ConstraintLayout topContent;
    @ViewInject(R.id.bt_active_topic)
    Button btActiveTopic;
    @ViewInject(R.id.loveCount)
    CheckBox loveCount;
    @ViewInject(R.id.titleTv)
    TextView titleTv;
    @ViewInject(R.id.dongTaiTv)
    TextView dongTaiTv;
    @ViewInject(R.id.contentIv)
    ImageView contentIv;
    @ViewInject(R.id.headContentTv)
    TextView headContentTv;
    @ViewInject(R.id.activeNumTv)
    TextView activeNumTv;


    /**
     * Holds the two tab fragments in tab order. The tab listener casts entries by position, so
     * this order must match the order of tabsList.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    // 标签页，如果是从其他页面跳转过来是有不同的页面
    private int index = 0;
    /**
     * Taken from the intent extra and never null after initData; passed to both tab fragments.
     */
    private String topicTitle = "";

    /**
     * The topic currently shown: first the bean handed over through IntentBean, later the copy
     * parsed from the server.
     */
    private TopListBean listItemBean;

    /**
     * The first ("最新") tab; it is the only fragment refreshed after a reply is posted.
     */
    private TopDetailNewFragment topDetailNewFragment;
    private TopDetailNewFragment topDetailHotFragment;

    private int mFrom = 0;
    private String mReplyId = "";
    /**
     * Shared comment-input helper. It supplies the @-mentioned person and is unbound in onPause.
     */
    private SimpleCommKeyWordHead commentHeader = new SimpleCommKeyWordHead();

    /**
     * Mirrors the server's collection state. refreshViews and successful collect/cancel calls set
     * it; it picks which request doCollect sends and the label of the share popup's collect
     * button.
     */
    private boolean isCollect = false;

    @Override
    protected void init() {
        setToolbarTitle("详情");
        actionBarRight.setImageResource(R.mipmap.new_share);
        initData();
    }
    private void initData() {
        // Must be read before initFragmentGroup, which builds both fragments from this bean's id.
        listItemBean = IntentBean.topListBean;
        // Chooses the starting tab: 0 opens "最新", 1 opens "热门".
        index = getIntent().getIntExtra("index", 0);
        topicTitle = getIntent().getStringExtra("topicTitle");
        if (topicTitle == null) topicTitle = "";
        initFragmentGroup();
    }

    @Event({R.id.action_bar_right,R.id.bt_active_topic })
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_right:
                showFunPopupWindow();
                break;
            case R.id.bt_active_topic:
                showCommentPopupWindow();
                break;
        }
    }

    /** 点击评论 */
    public void preClickCommentButton(int from, String replyId) {
        mFrom = from;
        mReplyId = replyId;
        // The observer's onSuccess receives the typed text s, which becomes the reply content; the
        // trailing 1 is passed unchanged to commentHeader1.
        commentHeader.commentHeader1(new SimpleObsever() {
            @Override
            public void onSuccess(String s) {
                Map params = Api.newParams();
                params.put("dongtai_id", listItemBean.getId());
                params.put("reply_id", replyId);
                params.put("content", s);
                // from 0 sends reply_level 1 and from 1 sends 2; any other value leaves
                // reply_level out of the request.
                if (from == 0) {
                    params.put("reply_level", 1);
                } else if (from == 1) {
                    params.put("reply_level", 2);
                }
                // On success it refreshes the first tab, broadcasts an EventBusBean carrying the
                // intent's id, and refetches the topic header.
                Api.replyDongTai(context, params, response -> {
                    topDetailNewFragment.onRefresh();
                    EventBus.getDefault().post(new EventBusBean(1, getIntent().getStringExtra("id")));
                    httpToDetail(1);

                    // If someone was @-mentioned, a second request notifies that user with the
                    // same text. The mention is then cleared so the next comment does not repeat
                    // it.
                    if(commentHeader != null && commentHeader.getAtPeople() != null){
                        PeopleBean peopleBean = commentHeader.getAtPeople();
                        Map atParams = Api.newParams();
                        atParams.put("from_token", UserManager.getInstance().getToken());
                        atParams.put("token", peopleBean.user_token);
                        atParams.put("dongtai_id", listItemBean.getId());
                        atParams.put("content", s);
                        Api.replyATDongTai(context, atParams, r->{

                        });
                        commentHeader.clearAtPeople();
                    }
                });
            }
        }, 1);
    }

    /** 点击评论 */
    public void preClickSimpleButton(int from, String replyId) {
        // Same flow as preClickCommentButton but with input mode 2 and with no @-mention
        // notification.
        mFrom = from;
        mReplyId = replyId;
        commentHeader.commentHeader1(new SimpleObsever() {
            @Override
            public void onSuccess(String s) {
                Map params = Api.newParams();
                params.put("dongtai_id", listItemBean.getId());
                params.put("reply_id", replyId);
                params.put("content", s);
                if (from == 0) {
                    params.put("reply_level", 1);
                } else if (from == 1) {
                    params.put("reply_level", 2);
                }
                Api.replyDongTai(context, params, response -> {
                    topDetailNewFragment.onRefresh();
                    EventBus.getDefault().post(new EventBusBean(1, getIntent().getStringExtra("id")));
                    httpToDetail(1);
                });
            }
        }, 2);
    }


    private void initFragmentGroup() {


        // Clearing first keeps a rebuild from appending a second pair of fragments.
        fragments.clear();
        // Both tabs are the same fragment class over the same topic id; only the first argument
        // differs, 1 for "最新" and 0 for "热门".
        topDetailNewFragment = TopDetailNewFragment.newInstance(1,listItemBean.getId(),topicTitle);
        topDetailHotFragment = TopDetailNewFragment.newInstance(0,listItemBean.getId(),topicTitle);

        fragments.add(topDetailNewFragment);
        fragments.add(topDetailHotFragment);

        ArrayList<String> tabsList = new ArrayList<>();
        tabsList.add("最新");
        tabsList.add("热门");

        ArrayList<CustomTabEntity> tabTitles = new ArrayList<CustomTabEntity>();
        for (int i = 0; i < tabsList.size(); i++) {
            tabTitles.add(new TextTabEntity(tabsList.get(i)));
        }

        // Selecting a tab refreshes that tab's fragment, looked up in fragments by the same
        // position.
        navTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TopDetailNewFragment fragment =  (TopDetailNewFragment)fragments.get(position);
                fragment.onRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Hosts the fragments in the fragmentPage container, showing the one for the selected tab.
        navTab.setTabData(tabTitles,  this, R.id.fragmentPage, fragments);

        navTab.setCurrentTab(index);
    }

    private void showFunPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share2, null);
        ShareBean shareBean = new ShareBean();
        // Share text, image, title and link are filled only when a topic is loaded.
        if (listItemBean != null) {
            shareBean.setContent("分享一个有意思的话题给你：#" + listItemBean.getName() + "#");
            shareBean.setImg(Config.getImageUrl(listItemBean.thumb_url));
            shareBean.setTitle("刷刷轮滑");
            shareBean.setUrl(Constant.getShareUrl("topic", "topic_id", listItemBean.id));
        }
        CustomPopup popupWindow = new CustomPopup(view);
        new ShareUmUtil().onAuxiliaryShare(view, shareBean, popupWindow);
        TextView collectTv = view.findViewById(R.id.tv_collect_status);
        // The label reflects isCollect at the moment the popup opens.
        collectTv.setText(isCollect?"取消收藏":"收藏");

        view.findViewById(R.id.collect).setOnClickListener(v -> {
            popupWindow.dismiss();
            doCollect();
        });

        view.findViewById(R.id.reincarnation).setOnClickListener(v -> {
            popupWindow.dismiss();
            ComplaintActivity.newIntent(context,"dongtai","",listItemBean.getId(),"");
        });

        view.findViewById(R.id.close).setOnClickListener(v -> popupWindow.dismiss());
        // Anchored with bottom gravity, so the sheet appears at the bottom of the window.
        popupWindow.showAtLocation(actionBarLeft, Gravity.BOTTOM, 0, 0);
    }
    /**
     * 收藏
     */
    private void doCollect() {
        String objId = listItemBean.getId();
        // A tap on loveCount has already toggled the box; this puts it back to the current state,
        // and it changes only when onSuccess confirms the server call.
        loveCount.setChecked(isCollect);
        Map<String, Object> params = Api.newParams();
        params.put("type_code", "7");
        params.put("obj_id", objId);
        // Acts as a toggle: a collected topic is uncollected, any other is collected. isCollect
        // and the checkbox change only inside onSuccess.
        if (isCollect) {
            Api.cancelCollection(context, params, new Callback<String>() {

                @Override
                public void onSuccess(String result) {
                    isCollect = false;
                    loveCount.setChecked(false);
                    ToastUtil.show(AppApplication.get(), "已取消收藏");
                }
            });
        } else {
            Api.addCollection(context, params, new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    isCollect = true;
                    loveCount.setChecked(true);
                    ToastUtil.show(AppApplication.get(), "收藏成功");
                }
            });
        }
    }

    /**
     * Offers two ways to publish into this topic, a dynamic (EditDynamicActivity) or an article
     * (EditPostActivity), each given the topic id and name. Always returns true.
     */
    public boolean showCommentPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.topic_active_list, null);
        CustomPopup popupWindow = new CustomPopup(view);
        view.findViewById(R.id.ll_publish_dongtai).setOnClickListener(v -> {
            popupWindow.dismiss();
            Intent intent = new Intent(this, EditDynamicActivity.class);
            intent.putExtra("topic_id", listItemBean.getId());
            intent.putExtra("topic_name", listItemBean.getName());
            startActivity(intent);
        });
        view.findViewById(R.id.ll_publish_wenzhang).setOnClickListener(v -> {
            popupWindow.dismiss();
            Intent intent = new Intent(this, EditPostActivity.class);
            intent.putExtra("topic_id", listItemBean.getId());
            intent.putExtra("topic_name", listItemBean.getName());
            startActivity(intent);
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(btActiveTopic, Gravity.BOTTOM, 0, 0);
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume updates counts and collect state after changes made on other
        // screens.
        httpToDetail(1);
        if (fragments.size() > 1) {
            navTab.getCurrentTab();
        }

    }

    /**
     * Requests the topic whose id came in the intent's "id" extra, sent as topic_id. Errors are
     * ignored, so the header keeps what it showed before.
     */
    private void httpToDetail(int opType) {
        String dongtai_id = getIntent().getStringExtra("id");
        Map<String, Object> params = Api.newParams();
        params.put("topic_id", dongtai_id);
        Api.getTopDetail(context, params, new Callback<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(String result) {
                List<TopListBean> list = JSONObject.parseArray(result, TopListBean.class);
                // The reply is a JSON array; its first element becomes the current topic and is
                // also written back to IntentBean.
                IntentBean.topListBean = list.get(0);
                listItemBean = IntentBean.topListBean;
                refreshViews();
            }
        });
    }

    /**
     * Rebinds every header view from listItemBean; for example partake_number 12 shows "12人参与".
     * Also resyncs isCollect from the server flag.
     */
    private void refreshViews() {
        Glide.with(this)
                .load(Config.getImageUrl(listItemBean.getTopic_bill()))
                .into(contentIv);
        titleTv.setText(listItemBean.getName());
        activeNumTv.setText(String.format("%s人参与", listItemBean.getPartake_number()));
        dongTaiTv.setText(String.format("%s条动态", listItemBean.getDongtai_number()));
        headContentTv.setText(listItemBean.getDescribes());
        isCollect = listItemBean.isIs_collected();
        loveCount.setChecked(listItemBean.isIs_collected());
        // setOnClickListener replaces the previous listener, so repeated refreshes leave one click
        // handler.
        loveCount.setOnClickListener(v -> doCollect());
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releases the comment helper whenever the screen leaves the foreground.
        commentHeader.unBinder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
