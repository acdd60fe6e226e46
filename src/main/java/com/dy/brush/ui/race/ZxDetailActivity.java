/*
 * Displays one news item's detail page: title, HTML body in a WebView, author and time, a collect
 * toggle, either an image grid or a video player, and two tabs whose fragments list comments and
 * likes. The item comes from the static IntentBean.listToZxDetail when a caller set it; otherwise
 * it is fetched by the "id" extra and stored there first, so initData always reads from that
 * field. Like, collect and comment actions change the shared bean in place and rebuild the tab
 * titles from its counts. The SimpleCommKeyWordHead input bar delivers typed text to callbacks
 * that post comments or replies; onDestroy unbinds it and clears the static item.
 */
package com.dy.brush.ui.race;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.bean.CommentBean;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.bean.TextTabEntity;
import com.dy.brush.common.CommHttpRequest;
import com.dy.brush.common.SimpleCommKeyWordHead;
import com.dy.brush.ui.FullPictureActivity;
import com.dy.brush.ui.index.adapter.DynamicAttachPicture;
import com.dy.brush.ui.index.fragment.DynamicCommentFragment;
import com.dy.brush.ui.index.fragment.DynamicUserFragment;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.util.HtmlUtils;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.util.TextUtil;
import com.dy.brush.variable.Config;
import com.dy.brush.variable.Constant;
import com.dy.brush.widget.ArcLayout;
import com.dy.brush.widget.AutoHeightGridView;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_zx_detail)
public class ZxDetailActivity extends BaseActivity {
    @ViewInject(R.id.navTab)
    CommonTabLayout navTab;
    @ViewInject(R.id.fragmentPage)
    FrameLayout fragmentPage;
    @ViewInject(R.id.commitLike)
    CheckBox commitLike;
    @ViewInject(R.id.commitShare)
    ImageView commitShare;
    @ViewInject(R.id.commitLayout)
    LinearLayout commitLayout;
    @ViewInject(R.id.toolbar)
    Toolbar toolbar;
    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(com.dy.dylib.R.id.action_bar_right)
    ImageView actionBarRight;
    @ViewInject(com.dy.brush.R.id.action_bar_title)
    TextView actionBarTitle;
    @ViewInject(R.id.appbar)
    AppBarLayout appbar;
    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.web_view)
    WebView webView;
    @ViewInject(R.id.nickName)
    TextView nickName;
    @ViewInject(R.id.checkProtocol)
    CheckBox checkProtocol;
    /**
     * Made visible and set up only when the item has a video, in fullViewToAttachGroup.
     */
    @ViewInject(R.id.videoPlayerView)
    public JzvdStd videoPlayerView;
    @ViewInject(R.id.attachVideoContainer)
    ArcLayout attachVideoContainer;
    /**
     * Image grid filled in fullViewToAttachGroup when the item carries pictures instead of a
     * video.
     */
    @ViewInject(R.id.dynamicPicture)
    AutoHeightGridView autoHeightGridView;
    @ViewInject(R.id.attachImageContainer)
    LinearLayout attachImageContainer;
    @ViewInject(R.id.time)
    TextView time;
    @ViewInject(R.id.commitAiTe)
    ImageView commitAiTe;
    @ViewInject(R.id.attachContentContainer)
    FrameLayout attachContentContainer;
    /**
     * The item on screen, taken from IntentBean.listToZxDetail; like, collect and comment handlers
     * change is_zan, is_collected, love_count and comment_count on it directly.
     */
    private EntireDynamicBean bean;
    /**
     * mFrom and mReplyId hold the arguments of the last comment-input call so onResume can reopen
     * the same input after returning from another screen.
     */
    private int mFrom = 0;
    private String mReplyId = "";
    private DynamicCommentFragment commentFragment;
    private DynamicUserFragment userFragment;
    /**
     * Comment input helper, created with the activity; rebound to webView on every resume and
     * released in onDestroy.
     */
    private SimpleCommKeyWordHead commKeyWordHead = new SimpleCommKeyWordHead();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window format and hardware acceleration are set before the base onCreate runs.
        // Build.VERSION.SDK is a string, so it is parsed; any failure is swallowed and the flags
        // stay as they were.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume the helper is rebound and its @ button hidden. If it reports a return
        // from the mention screen, input is reopened after 300 ms through preClickCommentButton
        // with the saved mFrom and mReplyId.
        if (commKeyWordHead != null) {
            commKeyWordHead.setView(webView);
            commKeyWordHead.hideAtBtn();
            if (commKeyWordHead.isToAiTeActivity()) {
                commitLayout.postDelayed(() -> preClickCommentButton(mFrom, mReplyId), 300);
            }
        }
    }

    @Override
    protected void init() {
        setToolbarTitle("资讯详情");
        // No item handed over means this screen was opened by id, so it loads the detail from the
        // server; initData then runs from the response callback.
        if (IntentBean.listToZxDetail == null) {
            httpToDetail();
        } else {
            initData();
        }
    }

    private void initData() {
        bean = IntentBean.listToZxDetail;
        initViewWidget();
        initDataToView();
        // Arms the input bar for a top-level comment (empty reply id). That call also shows the
        // keyboard, so the next line hides it again and the page opens without it.
        preClickCommentButton(0, "");
        SystemUtil.closeSoftInputWindow(this);
    }

    private void initDataToView() {
        //文章数据
        title.setText(bean.article_title);
        //富文本
        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtmlData(bean.content), "text/html", "utf-8", null);
        //其他文字
        time.setText(bean.create_time);
        nickName.setText("作者:" + bean.article_author);
        //数据绑定
        checkProtocol.setChecked(bean.is_collected);
        // The request is sent with the pre-click is_collected value, then the local flag is
        // flipped at once without waiting for a response, so the next click sends the new state.
        checkProtocol.setOnClickListener(v -> {
            CommHttpRequest.getInstance().httpCollect(context, "6", bean.id, bean.is_collected);
            bean.is_collected = !bean.is_collected;
        });
        //附件处理
        fullViewToAttachGroup();
    }

    private void fullViewToAttachGroup() {
        // When TextUtil.checkEmpty(video_url) is true, pic_urls is handled as a JSON array of
        // image keys; otherwise the video branch below runs.
        if (TextUtil.checkEmpty(bean.video_url)) {
            try {
                // Backslashes are removed so escaped JSON parses. For example the text
                // [\"k1\",\"k2\"] becomes ["k1","k2"] and yields two keys. Any exception here,
                // such as null or malformed pic_urls, is swallowed and the image container is not
                // made visible.
                bean.pic_urls = bean.pic_urls.replaceAll("\\\\", "");
                List<String> imageList = JSONArray.parseArray(bean.pic_urls, String.class);
                List<String> list = new ArrayList<>();
                for (String url : imageList) {
                    // Each entry is a stored key; Config gives its URL.
                    list.add(Config.getImageUrl(url));
                }
                attachImageContainer.setVisibility(View.VISIBLE);
                DynamicAttachPicture pictureAdapter = new DynamicAttachPicture(context, list);
                autoHeightGridView.setAdapter(pictureAdapter);
                // A tap opens the full-screen viewer with the whole URL list serialized as JSON
                // plus the tapped position.
                autoHeightGridView.setOnItemClickListener((parent, view, position, id) -> {
                    Intent intent = new Intent(context, FullPictureActivity.class);
                    intent.putExtra("full_picture", JSON.toJSONString(list));
                    intent.putExtra("full_picture_index", position);
                    context.startActivity(intent);
                });
            } catch (Exception e) {
            }
        } else {
            attachVideoContainer.setVisibility(View.VISIBLE);
            // The player gets the resolved video URL with an empty title, its fullscreen button is
            // hidden, and Glide loads the thumbnail from the same video URL.
            videoPlayerView.setUp(Config.getVideoUrl(bean.video_url), "", 0);
            videoPlayerView.fullscreenButton.setVisibility(View.GONE);
            Glide.with(context).load(Config.getVideoUrl(bean.video_url)).into(videoPlayerView.thumbImageView);
        }
    }

    private void initViewWidget() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Order matters: index 0 is the comment list and index 1 the like list, matching the title
        // order built below and the setCurrentTab(0) call.
        commentFragment = DynamicCommentFragment.newInstance(DynamicCommentFragment.Type.ZIXUN, 2, bean.id);
        userFragment = DynamicUserFragment.newInstance(DynamicUserFragment.Type.ZX_DIANZAN, bean.id);
        fragments.add(commentFragment);
        fragments.add(userFragment);
        commitLike.setChecked(bean.is_zan);
        List<String> mTitles = new ArrayList<>();
        // A zero count gives a bare label; otherwise the count is appended, so comment_count 3
        // gives "评论3". The like, unlike and comment callbacks rebuild titles the same way and must
        // stay consistent with this.
        if (bean.comment_count == 0) {
            mTitles.add("评论" );
        } else {
            mTitles.add("评论" + bean.comment_count);
        }
        if (bean.love_count == 0) {
            mTitles.add("赞");
        } else {
            mTitles.add("赞" + bean.love_count);
        }
        //滑动控件
        ArrayList<CustomTabEntity> tabEntities1 = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            tabEntities1.add(new TextTabEntity(mTitles.get(i)));
        }
        // This overload attaches the fragments to fragmentPage. Later updates use the one-argument
        // setTabData, which changes only the titles and keeps these fragments.
        navTab.setTabData(tabEntities1, this, R.id.fragmentPage, fragments);
        navTab.setCurrentTab(0);
    }

    @Event({R.id.commitBtn, R.id.commitLike, R.id.commitShare, R.id.checkProtocol, R.id.commitAiTe})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commitBtn:
                // Clicks the comment layout, then arms the input bar for a top-level comment and
                // shows the keyboard.
                commitLayout.performClick();
                preClickCommentButton(0, "");
                break;
            case R.id.commitLike:
                Map<String, Object> param = Api.newParams();
                param.put("zixun_id", bean.id);
                param.put("type", 1);
                // The request chosen depends on the current is_zan. Local state, the checkbox and
                // the like count change only inside the success callback.
                if (bean.is_zan) {
                    Api.cancelZixunZan(context, param, response -> {
                        commitLike.setChecked(false);
                        bean.is_zan = false;
                        // Example: love_count 1 drops to 0, so the like tab falls back to the bare
                        // label "赞".
                        bean.love_count--;
                        List<String> mTitles = new ArrayList<>();
                        if (bean.comment_count == 0) {
                            mTitles.add("评论" );
                        } else {
                            mTitles.add("评论" + bean.comment_count);
                        }
                        if (bean.love_count == 0) {
                            mTitles.add("赞");
                        } else {
                            mTitles.add("赞" + bean.love_count);
                        }
                        //滑动控件
                        ArrayList<CustomTabEntity> tabEntities1 = new ArrayList<>();
                        for (int i = 0; i < mTitles.size(); i++) {
                            tabEntities1.add(new TextTabEntity(mTitles.get(i)));
                        }
                        navTab.setTabData(tabEntities1);
                        // The like list is reloaded so the current user is removed from it; the
                        // like branch below reloads it to add them.
                        userFragment.onRefresh();
                    });
                } else {
                    Api.commendZiXun(context, param, response -> {
                        commitLike.setChecked(true);
                        bean.is_zan = true;
                        bean.love_count++;
                        List<String> mTitles = new ArrayList<>();
                        if (bean.comment_count == 0) {
                            mTitles.add("评论" );
                        } else {
                            mTitles.add("评论" + bean.comment_count);
                        }
                        if (bean.love_count == 0) {
                            mTitles.add("赞");
                        } else {
                            mTitles.add("赞" + bean.love_count);
                        }
                        ArrayList<CustomTabEntity> tabEntities1 = new ArrayList<>();
                        for (int i = 0; i < mTitles.size(); i++) {
                            tabEntities1.add(new TextTabEntity(mTitles.get(i)));
                        }
                        navTab.setTabData(tabEntities1);
                        userFragment.onRefresh();
                    });
                }
                break;
            case R.id.commitShare:
                ShareBean shareBean = new ShareBean();
                // The share text prefers jijin_title, then article_title. If both are empty no
                // content is set, and with a null bean an empty ShareBean is still passed to the
                // platform picker.
                if (bean != null) {
                    if(!TextUtils.isEmpty(bean.jijin_title)){
                        shareBean.setContent("赛事资讯：" + bean.jijin_title);
                    }else if(!TextUtils.isEmpty(bean.article_title)){
                        shareBean.setContent("赛事资讯：" + bean.article_title);
                    }
                    shareBean.setImg(Config.getImageUrl(bean.pic));
                    shareBean.setTitle("刷刷轮滑");
                    shareBean.setUrl(Constant.getShareUrl("real-time-info", "zixun_id", bean.id));
                }
                new ShareUmUtil().showPlatform(view, shareBean);
                break;
            case R.id.checkProtocol:
                break;
            case R.id.commitAiTe:
                break;
        }
    }

    /**
     * 展示键盘,点击回复
     */
    public void preClickCommentButton(int mFrom, String replyId) {
        // Stores the mode for onResume, then registers a submit callback with the helper using
        // mode 1. Submitted text is posted with reply_id; an empty id is a top-level comment.
        this.mFrom = mFrom;
        this.mReplyId = replyId;
        commKeyWordHead.commentHeader1(new SimpleObsever() {
            @Override
            public void onSuccess(String s) {
                Map<String, Object> param = Api.newParams();
                param.put("zixun_id", bean.id);
                param.put("reply_id", replyId);
                param.put("content", s);
                Api.replyZiXun(context, param, response -> {
                    // Only a top-level comment raises comment_count and retitles the tabs; a reply
                    // changes no count, and in both cases the comment list is reloaded.
                    if (TextUtils.isEmpty(replyId)) {
                        bean.comment_count++;
                        List<String> mTitles = new ArrayList<>();
                        if (bean.comment_count == 0) {
                            mTitles.add("评论" );
                        } else {
                            mTitles.add("评论" + bean.comment_count);
                        }
                        if (bean.love_count == 0) {
                            mTitles.add("赞");
                        } else {
                            mTitles.add("赞" + bean.love_count);
                        }
                        //滑动控件
                        ArrayList<CustomTabEntity> tabEntities1 = new ArrayList<>();
                        for (int i = 0; i < mTitles.size(); i++) {
                            tabEntities1.add(new TextTabEntity(mTitles.get(i)));
                        }
                        navTab.setTabData(tabEntities1);
                    }
                    commentFragment.onRefresh();
                });
            }
        }, 1);
        SystemUtil.showSoftInputWindow(this, commitLayout);
    }

    public void preClickSimpleButton(int mFrom, String replyId) {
        // Same flow as preClickCommentButton, but the helper is given mode 2; the comment popup
        // uses it to reply to a specific comment id.
        this.mFrom = mFrom;
        this.mReplyId = replyId;
        commKeyWordHead.commentHeader1(new SimpleObsever() {
            @Override
            public void onSuccess(String s) {
                Map<String, Object> param = Api.newParams();
                param.put("zixun_id", bean.id);
                param.put("reply_id", replyId);
                param.put("content", s);
                Api.replyZiXun(context, param, response -> {
                    if (TextUtils.isEmpty(replyId)) {
                        bean.comment_count++;
                        List<String> mTitles = new ArrayList<>();
                        // Written with > 0 instead of == 0; this gives the same titles for any
                        // non-negative count.
                        if (bean.comment_count > 0) {
                            mTitles.add("评论" + bean.comment_count);
                        } else {
                            mTitles.add("评论");
                        }
                        if (bean.love_count > 0) {
                            mTitles.add("赞" + bean.love_count);
                        } else {
                            mTitles.add("赞");
                        }
                        //滑动控件
                        ArrayList<CustomTabEntity> tabEntities1 = new ArrayList<>();
                        for (int i = 0; i < mTitles.size(); i++) {
                            tabEntities1.add(new TextTabEntity(mTitles.get(i)));
                        }
                        navTab.setTabData(tabEntities1);
                    }
                    commentFragment.onRefresh();
                });
            }
        }, 2);
        SystemUtil.showSoftInputWindow(this, commitLayout);
    }

    /**
     * Returns false for a null comment and true once the popup is shown at the bottom of
     * commitLayout. The parameter shadows the bean field, so bean here is the tapped comment.
     */
    public boolean showCommentPopupWindow(CommentBean bean) {
        if (bean == null) {
            return false;
        }
        View commentPop = LayoutInflater.from(this).inflate(R.layout.pop_comment_list, null);
        CustomPopup popupWindow = new CustomPopup(commentPop);
        TextView commentTitle = commentPop.findViewById(R.id.comment_content);
        commentTitle.setText(String.format("%s:%s", bean.replyer_nickname, bean.content));
        commentTitle.setOnClickListener(v -> popupWindow.dismiss());
        commentPop.findViewById(R.id.comment_reply).setOnClickListener(v -> {
            popupWindow.dismiss();
            // Replying opens the input 300 ms after the popup is dismissed, passing the comment's
            // id as reply_id through preClickSimpleButton.
            new Handler().postDelayed(() -> preClickSimpleButton(1, bean.id), 300);
        });
        commentPop.findViewById(R.id.comment_copy).setOnClickListener(v -> {
            popupWindow.dismiss();
            ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Only the comment text is copied, without the nickname shown in the popup title.
            ClipData mClipData = ClipData.newPlainText("Label", bean.content);
            clip.setPrimaryClip(mClipData);
            ToastUtil.show(AppApplication.get(), "已复制到剪贴板");
        });
        commentPop.findViewById(R.id.comment_complaint).setOnClickListener(v -> {
            popupWindow.dismiss();
            // Opens the complaint screen with the "comment" type and this comment's id.
            ComplaintActivity.newIntent(context, "comment", "", "", bean.id);
        });
        commentPop.findViewById(R.id.comment_cancle).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(commitLayout, Gravity.BOTTOM, 0, 0);
        return true;
    }

    private void httpToDetail() {
        // The item id comes from the "id" intent extra. The parsed response is stored in
        // IntentBean.listToZxDetail first, because initData reads the item from there.
        String id = getIntent().getStringExtra("id");
        Map<String, Object> param = Api.newParams();
        param.put("zixun_id", id);
        Api.getInfoDetail(context, param, response -> {
            IntentBean.listToZxDetail = JSONObject.parseObject(response, EntireDynamicBean.class);
            initData();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the input helper and clears the static item, so a later launch without a
        // freshly set item fetches the detail by id.
        commKeyWordHead.unBinder();
        IntentBean.listToZxDetail = null;
    }
}
