/*
 * Shows one post, its header view, and tabs for its comments and likes. It also lets the user like
 * the post, comment on it, reply to a comment, collect it, share it and report it. init only
 * starts a detail request. The success callback stores the parsed bean in IntentBean.listToDetail
 * and currentBean, and flag 0 then builds every view through initData. Each later action
 * re-fetches with flag 1, which refreshes only the tab titles and the like state. mFrom and
 * mReplyId remember the last comment target, so onResume can reopen the input after the
 * commentHeader returns from its at-user screen.
 */
package com.dy.brush.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.CommentBean;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.bean.TextTabEntity;
import com.dy.brush.common.SimpleCommKeyWordHead;
import com.dy.brush.ui.index.adapter.DynamicDetailHolder;
import com.dy.brush.ui.index.fragment.DynamicCommentFragment;
import com.dy.brush.ui.index.fragment.DynamicUserFragment;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.variable.Constant;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hyphenate.easeui.model.event.EventBusBean;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 详情
 */
@ContentView(R.layout.activity_dynamic_detail)
public class DynamicDetailActivity extends BaseActivity{

    @ViewInject(R.id.navTab)
    CommonTabLayout navTab;
    @ViewInject(R.id.dynamicDetailHead)
    FrameLayout dynamicContent;
    @ViewInject(R.id.funBarComment)
    LinearLayout funBarComment;
    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(R.id.action_bar_right)
    ImageView actionBarRight;
    @ViewInject(R.id.checkLike)
    CheckBox checkLike;

    /**
     * Kept in a field so a successful reply can refresh the comment list directly.
     */
    private DynamicCommentFragment dynamicCommentFragment;
    private EntireDynamicBean currentBean;
    /**
     * Set from the "jumpReplyId" extra at the start of every httpToDetail call, before any request
     * is sent.
     */
    private String jumpReplyId;

    /**
     * Already set once init has run, because init calls httpToDetail synchronously; it is null
     * when the intent has no such extra.
     */
    public String getJumpReplyId() {
        return jumpReplyId;
    }

    /**
     * Position 0 holds the comment fragment and position 1 the like-user fragment; onResume casts
     * by these positions.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab selected when the tabs are first built, taken from the "index" extra.
     */
    private int index = 0;
    private boolean showSoft = false;
    /**
     * 0 means a top-level comment and 1 means a reply; both fields are reused by onResume to
     * reopen the same input.
     */
    private int mFrom = 0;
    private String mReplyId = "";

    /**
     * The views depend on the server response, so currentBean stays null until the first detail
     * request succeeds; like clicks before then return early.
     */
    @Override
    protected void init() {
        setToolbarTitle("详情");
        actionBarRight.setImageResource(R.mipmap.icon_bar_more);
        httpToDetail(0);


    }

    /**
     * Runs only from a flag 0 detail response, so IntentBean.listToDetail has just been filled by
     * that response.
     */
    private void initData() {
        currentBean = IntentBean.listToDetail;

        isCollect = currentBean.is_collected;

        checkLike.setChecked(currentBean.is_zan);

        index = getIntent().getIntExtra("index", 0);
        showSoft = getIntent().getBooleanExtra("showSoft", false);

        // Registers the top-level comment handler and opens the keyboard, which the next line
        // closes at once, so the keyboard does not appear unless showSoft asks for it.
        preClickCommentButton(0, "");
        SystemUtil.closeSoftInputWindow(this);
        initDynamicView();
        initFragmentGroup();

        new Handler().postDelayed(() -> {
            if (showSoft) {
                preClickCommentButton(mFrom, "");
            }
        }, 100);
    }

    @Event(value = {R.id.action_bar_right, R.id.checkLike, R.id.funBarComment})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_right:
                showFunPopupWindow();
                break;
            case R.id.checkLike:
                if (currentBean == null) {
                    return;
                }
                // Stays disabled until a detail callback re-enables it, which happens only after
                // the like or unlike request calls httpToDetail.
                checkLike.setEnabled(false);
                // The flag is flipped before the request so it picks the branch; for example,
                // is_zan false becomes true and sends commendDongTai.
                currentBean.is_zan = !currentBean.is_zan;
                Map map = Api.newParams();
                map.put("dongtai_id", currentBean.id);
                if (currentBean.is_zan) {
                    //点赞
                    Api.commendDongTai(context, map, s -> {
                        httpToDetail(1);
                        // Code 2 marks a like and code 3 an unlike, each carrying the post id.
                        EventBus.getDefault().post(new EventBusBean(2, currentBean.id));
                    });
                } else {
                    //取消点赞
                    Api.cancelZanDongTai(context, map, s -> {
                        httpToDetail(1);
                        EventBus.getDefault().post(new EventBusBean(3, currentBean.id));
                    });
                }
                break;
            case R.id.funBarComment:
                preClickCommentButton(0, "");
                break;
        }
    }

    /**
     * The handler passed to commentHeader1 (mode 1) receives the typed text. A from value of 0
     * sends reply_level 1 and 1 sends level 2; any other value sends no level. After the reply
     * succeeds, the comment list is refreshed, event code 1 is posted with the intent id, and the
     * detail is re-fetched for new counts.
     */
    public void preClickCommentButton(int from, String replyId) {
        mFrom = from;
        mReplyId = replyId;

        commentHeader.commentHeader1(new SimpleObsever() {
            @Override
            public void onSuccess(String s) {
                Map map = Api.newParams();
                map.put("dongtai_id", currentBean.id);
                map.put("reply_id", replyId);
                map.put("content", s);
                if (from == 0) {
                    //评论
                    map.put("reply_level", 1);
                } else if (from == 1) {
                    //回复
                    map.put("reply_level", 2);
                }
                Api.replyDongTai(context, map, response -> {
                    dynamicCommentFragment.onRefresh();
                    EventBus.getDefault().post(new EventBusBean(1, getIntent().getStringExtra("id")));
                    httpToDetail(1);
                    /**艾特用户**/
                    if (commentHeader != null && commentHeader.getAtPeople() != null) {
                        PeopleBean data = commentHeader.getAtPeople();
                        Map params = Api.newParams();
                        params.put("from_token",UserManager.getInstance().getToken());
                        params.put("token",data.user_token);
                        params.put("dongtai_id", currentBean.id);
                        params.put("content", s);
                        Api.replyATDongTai(context, params, response1 -> {
                        });
                        commentHeader.clearAtPeople();
                    }

                });
            }
        }, 1);
        // Opens the keyboard anchored to the comment bar, so the input shows as soon as the
        // handler is registered.
        SystemUtil.showSoftInputWindow(this, funBarComment);
    }

    /**
     * Same reply request as preClickCommentButton but uses header mode 2 and skips the at-user
     * notice; the comment popup calls it with from 1 and a comment id.
     */
    public void preClickSimpleButton(int from, String replyId) {
        mFrom = from;
        mReplyId = replyId;
        commentHeader.commentHeader1(new SimpleObsever() {
            @Override
            public void onSuccess(String commentContent) {
                Map map = Api.newParams();
                map.put("dongtai_id", currentBean.id);
                map.put("reply_id", replyId);
                map.put("content", commentContent);
                if (from == 0) {
                    //评论
                    map.put("reply_level", 1);
                } else if (from == 1) {
                    //回复
                    map.put("reply_level", 2);
                }
                Api.replyDongTai(context, map, response -> {
                    dynamicCommentFragment.onRefresh();
                    EventBus.getDefault().post(new EventBusBean(1, getIntent().getStringExtra("id")));
                    httpToDetail(1);
                });
            }
        }, 2);
        SystemUtil.showSoftInputWindow(this, funBarComment);
    }

    private void initFragmentGroup() {
        // Cleared so a rebuild does not leave stale fragments ahead of the new ones, which would
        // break the position-based casts.
        fragments.clear();
        dynamicCommentFragment = DynamicCommentFragment.newInstance(DynamicCommentFragment.Type.DYNAMIC,
                2, currentBean.id);
        fragments.add(dynamicCommentFragment);
        fragments.add(DynamicUserFragment.newInstance(DynamicUserFragment.Type.DT_DIANZAN, currentBean.id));

        ArrayList<String> titles = new ArrayList<>();
        // Title order must match the fragment order; for example, comment_count 5 gives "评论5" and
        // 0 gives plain "评论".
        if (currentBean.comment_count > 0) {
            titles.add("评论" + currentBean.comment_count);
        } else {
            titles.add("评论");
        }
        if (currentBean.love_count > 0) {
            titles.add("赞" + currentBean.love_count);
        } else {
            titles.add("赞");
        }

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            tabs.add(new TextTabEntity(titles.get(i)));
        }
        // Hosts the fragments in R.id.fragmentPage and ties tab i to fragments.get(i).
        navTab.setTabData(tabs, this, R.id.fragmentPage, fragments);
        navTab.setCurrentTab(index);
    }

    private void initDynamicView() {
        DynamicDetailHolder dynamicDetailHolder = new DynamicDetailHolder(dynamicContent);
        // Thumbnail mode is switched off before setData so the bean renders in full-detail form.
        dynamicDetailHolder.setUseThumb(false);
        View view = dynamicDetailHolder.itemView;
        // Adds a new holder view on every call, so it relies on initData running once.
        dynamicContent.addView(view);

        dynamicDetailHolder.setData(currentBean);
    }

    /**
     * Set from the bean in initData and flipped only after a collection request succeeds, so the
     * popup label shows the last confirmed state.
     */
    private boolean isCollect = false;
    private void showFunPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share2, null);
        ShareBean shareBen = new ShareBean();
        // With no bean loaded the share bean stays empty, but the popup still opens.
        if (currentBean != null) {
            shareBen.setContent(currentBean.nickname + "在刷刷轮滑APP发了一条超棒的动态");
            shareBen.setImg(Config.getImageUrl(currentBean.thumb_url));
            shareBen.setTitle("刷刷轮滑");
            shareBen.setUrl(Constant.getShareUrl("dynamic", "dongtai_id", currentBean.id));
        }
        CustomPopup popupWindow = new CustomPopup(view);
        new ShareUmUtil().onAuxiliaryShare(view, shareBen, popupWindow);
        ((TextView) view.findViewById(R.id.tv_collect_status)).setText(
                isCollect ? "取消收藏" : "收藏"
        );
        /*收藏*/
        view.findViewById(R.id.collect).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (currentBean == null) {
                return;
            }
            Map map = Api.newParams();
            map.put("type_code", "1");
            map.put("obj_id", currentBean.id);
            // The current state picks the request: a collected post is cancelled, otherwise it is
            // added, both with type_code "1" and the post id.
            if (isCollect) {
                Api.cancelCollection(context, map, s -> {
                    isCollect = false;
                });
            } else {
                Api.addCollection(context, map, s -> {
                    isCollect = true;
                });
            }
        });
        /*举报*/
        view.findViewById(R.id.reincarnation).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (currentBean == null) {
                return;
            }
            ComplaintActivity.newIntent(context, "dongtai", "", currentBean.id, "");
        });
        view.findViewById(R.id.close).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(actionBarLeft, Gravity.BOTTOM, 0, 0);
    }

    /**
     * A null bean opens nothing; otherwise each action dismisses the popup before acting.
     */
    public void showCommentPopupWindow(CommentBean bean) {
        if (bean == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_comment_list, null);
        CustomPopup popupWindow = new CustomPopup(view);
        TextView tvComment = view.findViewById(R.id.comment_content);
        tvComment.setText(String.format("%s:%s", bean.replyer_nickname, bean.content));
        tvComment.setOnClickListener(v -> popupWindow.dismiss());
        /*回复*/
        view.findViewById(R.id.comment_reply).setOnClickListener(v -> {
            popupWindow.dismiss();
            // Waits 300 ms after dismissing so the reply input opens after the popup is gone; from
            // 1 makes it a level-2 reply to this comment's id.
            new Handler().postDelayed(() -> preClickSimpleButton(1, bean.id), 300);
        });
        /*复制*/
        view.findViewById(R.id.comment_copy).setOnClickListener(v -> {
            popupWindow.dismiss();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", bean.content);
            // 将ClipData内容放到系统剪贴板里。
            clipboard.setPrimaryClip(mClipData);
            ToastUtil.show(AppApplication.get(), "已复制到剪贴板");
        });
        /*举报*/
        view.findViewById(R.id.comment_complaint).setOnClickListener(v -> {
            popupWindow.dismiss();
            // Reports the comment by passing its id in the last argument, with the post id left
            // empty.
            ComplaintActivity.newIntent(context, "comment", "", "", bean.id);
        });
        view.findViewById(R.id.comment_cancle).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(funBarComment, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Also runs right after the first launch, so a flag 1 request is sent alongside init's flag 0
     * request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        httpToDetail(1);
        // Guards the casts, since fragments stays empty until the first flag 0 response builds the
        // tabs.
        if (fragments.size() > 1) {
            switch (navTab.getCurrentTab()) {
                case 0:
                    ((DynamicCommentFragment) fragments.get(0)).onRefresh();
                    break;
                case 1:
                    ((DynamicUserFragment) fragments.get(1)).onRefresh();
                    break;
            }
        }

        // When the header went to its at-user screen, the last comment target is restored 300 ms
        // later.
        if (commentHeader != null && commentHeader.isToAiTeActivity()) {
                funBarComment.postDelayed(() -> preClickCommentButton(mFrom, mReplyId),300);
        }
    }

    /**
     * Both branches send the intent "id" as dongtai_id; "useUniqueId" picks the endpoint. Flag 0
     * runs the full build and flag 1 only updates tab titles and the like box. Each callback
     * re-enables checkLike, including on error.
     */
    private void httpToDetail(int flag) {
        jumpReplyId = getIntent().getStringExtra("jumpReplyId");
        boolean useUniqueId = getIntent().getBooleanExtra("useUniqueId",false);
        String id = getIntent().getStringExtra("id");
        Map<String, Object> map = Api.newParams();
        map.put("dongtai_id", id);
        if (useUniqueId) {
            Api.GetDongTaiDetailByUniqueId(context, map, new Callback<String>() {
                @Override
                public void onSuccess(String response) {
                    checkLike.setEnabled(true);
                    // Overwrites the shared static bean, which initData then reads.
                    IntentBean.listToDetail = JSONObject.parseObject(response, EntireDynamicBean.class);
                    currentBean = IntentBean.listToDetail;

                    if (flag == 1) {
                        ArrayList<String> titles = new ArrayList<>();
                        if (currentBean.comment_count > 0) {
                            titles.add("评论" + currentBean.comment_count);
                        } else {
                            titles.add("评论");
                        }
                        if (currentBean.love_count > 0) {
                            titles.add("赞" + currentBean.love_count);
                        } else {
                            titles.add("赞");
                        }

                        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
                        for (int i = 0; i < titles.size(); i++) {
                            tabs.add(new TextTabEntity(titles.get(i)));
                        }
                        // Sets titles only and keeps the fragments attached by initFragmentGroup.
                        navTab.setTabData(tabs);
                        checkLike.setChecked(currentBean.is_zan);
                    } else {
                        initData();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    checkLike.setEnabled(true);
                }
            });
        } else {
            Api.getDongTaiDetail(context, map, new Callback<String>() {
                @Override
                public void onSuccess(String response) {
                    checkLike.setEnabled(true);
                    IntentBean.listToDetail = JSONObject.parseObject(response, EntireDynamicBean.class);
                    currentBean = IntentBean.listToDetail;

                    if (flag == 1) {
                        ArrayList<String> titles = new ArrayList<>();
                        if (currentBean.comment_count > 0) {
                            titles.add("评论" + currentBean.comment_count);
                        } else {
                            titles.add("评论");
                        }
                        if (currentBean.love_count > 0) {
                            titles.add("赞" + currentBean.love_count);
                        } else {
                            titles.add("赞");
                        }

                        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
                        for (int i = 0; i < titles.size(); i++) {
                            tabs.add(new TextTabEntity(titles.get(i)));
                        }
                        navTab.setTabData(tabs);
                        checkLike.setChecked(currentBean.is_zan);
                    } else {
                        initData();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    checkLike.setEnabled(true);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the comment header's bindings when the screen closes.
        commentHeader.unBinder();
    }

    /**
     * Built at construction, so the null checks on it always pass.
     */
    private SimpleCommKeyWordHead commentHeader = new SimpleCommKeyWordHead();
}
