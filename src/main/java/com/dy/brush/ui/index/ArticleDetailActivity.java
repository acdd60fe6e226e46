/*
 * Detail screen for one post or article held in the static IntentBean.listToDetail. init renders
 * the body in one of two ways: as decoded HTML in an X5 web view when dongtai_type is "4", or as
 * rich text with inline images otherwise. It then builds the comment and like tabs and opens the
 * comment input. Liking, commenting and every resume call httpToDetail. That method fetches the
 * post again, replaces both the static and the local bean, and redraws the tab counts. The
 * top-right menu offers sharing, toggling the collection state tracked in isCollect, and filing a
 * complaint. The static is cleared only when the activity is really finishing.
 */
package com.dy.brush.ui.index;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.bean.TextTabEntity;
import com.dy.brush.common.CommKeyWordHead;
import com.dy.brush.ui.index.fragment.DynamicCommentFragment;
import com.dy.brush.ui.index.fragment.DynamicUserFragment;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.util.StringUtils;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.variable.Constant;
import com.dy.brush.widget.webview.widget.X5WebView;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.util.SystemUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hyphenate.easeui.model.event.EventBusBean;
import com.sendtion.xrichtext.ItemPhotoData;
import com.sendtion.xrichtext.RichTextView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_article_detail)
public class ArticleDetailActivity extends BaseActivity {

    @ViewInject(R.id.action_bar_right)
    ImageView actionBarRight;

    @ViewInject(R.id.navTab)
    CommonTabLayout navTab;

    @ViewInject(R.id.checkLike)
    CheckBox checkLike;
    @ViewInject(R.id.funBarComment)
    LinearLayout funBarComment;

    @ViewInject(R.id.article_title)
    TextView title;
    @ViewInject(R.id.originate)
    TextView originate;
    @ViewInject(R.id.date_tv)
    TextView date_tv;
    @ViewInject(R.id.article_cover_iv)
    ImageView article_cover_iv;
    @ViewInject(R.id.tv_note_content)
    RichTextView tvNoteContent;

    @ViewInject(R.id.article_detail_webview)
    X5WebView webView;

    /**
     * Starts as the object in IntentBean.listToDetail and is replaced together with it after each
     * successful detail fetch.
     */
    private EntireDynamicBean bean;

    /**
     * Index 0 holds the comment fragment and index 1 the like fragment; onResume casts by these
     * positions.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private DynamicCommentFragment dynamicCommentFragment;
    private DynamicUserFragment dynamicLikeFragment;

    /**
     * Lets the first onResume, which follows init straight away, skip reloading the comment list
     * that was just created.
     */
    private boolean first = true;
    private CommKeyWordHead commentHeader = new CommKeyWordHead();

    @Override
    protected void init() {
        // The caller must set IntentBean.listToDetail before starting this screen; the next lines
        // read the bean outside the try block.
        bean = IntentBean.listToDetail;
        isCollect = bean.is_collected;
        actionBarRight.setImageResource(R.mipmap.icon_bar_more);
        checkLike.setChecked(bean.is_zan);
        // An exception anywhere in rendering is only printed, and it also skips the tab setup and
        // comment input that follow it in this block.
        try {
            title.setText(bean.article_title);
            date_tv.setText(bean.create_time);
            originate.setText(bean.article_remark);
            Glide.with(this).load(Config.getImageUrl(bean.article_backgroud))
                    .error(R.mipmap.article_def).into(article_cover_iv);

            if(bean.article_des!=null){
                if(bean.dongtai_type.equals("4")){ //贴子
                    setToolbarTitle("贴子详情");
                    // Replaces each '%' that is not followed by two hex digits with "%25" so
                    // URLDecoder does not throw. For example, "50%off" becomes "50%25off", which
                    // decodes back to "50%off", while "%3C" decodes to "<". URLDecoder also turns
                    // each '+' into a space.
                    String des = bean.article_des.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    des = URLDecoder.decode(des, "utf-8");
                    // The step above turned "%u" into "%25u", so decoding restored it as "%u".
                    // This line swaps it for a literal backslash-u; no Unicode conversion happens
                    // here.
                    des = des.replace("%u", "\\u");

                    webView.loadData(des, "text/html; charset=utf-8", "utf-8");
                    webView.setVisibility(View.VISIBLE);
                    tvNoteContent.setVisibility(View.GONE);
                }else { //文章
                    setToolbarTitle("文章详情");
                    webView.setVisibility(View.GONE);
                    tvNoteContent.setVisibility(View.VISIBLE);
                    // The article body is split at image tags, and each piece is added at its own
                    // index i so the order is kept. A piece whose photo data cannot be parsed is
                    // skipped, but i still advances.
                    List<String> textList = StringUtils.cutStringByImgTag(bean.article_des);
                    for (int i = 0; i < textList.size(); i++) {
                        String text = textList.get(i);
                        if (text.contains("<img://")) {
                            ItemPhotoData itemPhotoData = StringUtils.getItemPhotoData(text);
                            if (itemPhotoData != null) {
                                // The stored src is turned into a full URL before the image view
                                // loads it.
                                itemPhotoData.src = Config.getImageUrl(itemPhotoData.src);
                                tvNoteContent.addImageViewAtIndex(i, itemPhotoData);
                            }
                        } else {
                            tvNoteContent.addTextViewAtIndex(i, text);
                        }
                    }
                }
            }
            initFragmentGroup();
            preClickCommentButton(0,"");
            SystemUtil.closeSoftInputWindow(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFragmentGroup(){
        fragments.clear();
        // Both fragments are keyed by bean.id, so they show the comments and likes of the post on
        // screen.
        dynamicCommentFragment = DynamicCommentFragment.newInstance(DynamicCommentFragment.Type.DYNAMIC, 2, bean.id);
        dynamicLikeFragment = DynamicUserFragment.newInstance(DynamicUserFragment.Type.DT_DIANZAN, bean.id);

        fragments.add(dynamicCommentFragment);
        fragments.add(dynamicLikeFragment);

        ArrayList<String> mTitles = new ArrayList<>();
        // A count of 3 gives the title "评论3", while a count of 0 or less gives just "评论"; the like
        // tab follows the same rule.
        if(bean.comment_count>0){
            mTitles.add("评论"+bean.comment_count);
        }else {
            mTitles.add("评论");
        }
        if(bean.love_count>0){
            mTitles.add("赞"+bean.love_count);
        }else {
            mTitles.add("赞");
        }

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            mTabEntities.add(new TextTabEntity(mTitles.get(i)));
        }

        // This overload attaches the fragments into R.id.fragmentPage. Later refreshes use the
        // one-argument form, which only changes the titles.
        navTab.setTabData(mTabEntities,this,R.id.fragmentPage,fragments);
        navTab.setCurrentTab(0);
    }

    @Event(value = {R.id.action_bar_right,R.id.checkLike,
            R.id.funBarComment})
    private void onViewClicked(View view){
        switch(view.getId()){
            case R.id.action_bar_right: showFunPopupWindow();
                break;

            case R.id.funBarComment: preClickCommentButton(0,"");
                break;

            case R.id.checkLike:
                // The checkbox stays disabled until httpToDetail answers, so a second tap cannot
                // start a second request; both the success and error callbacks enable it again.
                checkLike.setEnabled(false);
                // The like state is flipped locally before the request. The checkbox has already
                // changed its own checked state on the click.
                bean.is_zan = !bean.is_zan;
                Map<String, Object> params = Api.newParams();
                params.put("dongtai_id", bean.id);
                if( bean.is_zan){ //点赞
                    Api.commendDongTai(context, params, response->{
                        httpToDetail(1);
                        EventBus.getDefault().post(new EventBusBean(2,bean.id));//发送通知
                    });
                }else { //取消点赞
                    Api.cancelZanDongTai(context, params, response->{
                        httpToDetail(1);
                        EventBus.getDefault().post(new EventBusBean(3,bean.id)); //发送通知
                    });
                }
                break;

        }
    }

    /**
     * flag 1 also redraws the tab titles from the new counts; every call shown here passes 1.
     */
    private void httpToDetail(int flag){
        Map<String, Object> params = Api.newParams();
        params.put("dongtai_id", bean.id);
        Api.getDongTaiDetail(context, params, new Callback<String>(){
            @Override
            public void onSuccess(String s) {
                checkLike.setEnabled(true);
                // The static is replaced as well, so it stays the same object this screen works
                // on. isCollect and the like checkbox are not reset from the new bean.
                IntentBean.listToDetail = JSONObject.parseObject(s,EntireDynamicBean.class);
                bean = IntentBean.listToDetail;

                if(flag==1){ //更新tab标题
                    ArrayList<String> mTitles = new ArrayList<>();
                    if(bean.comment_count>0){
                        mTitles.add("评论"+bean.comment_count);
                    }else {
                        mTitles.add("评论");
                    }
                    if(bean.love_count>0){
                        mTitles.add("赞"+bean.love_count);
                    }else {
                        mTitles.add("赞");
                    }

                    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
                    for (int i = 0; i < mTitles.size(); i++) {
                        mTabEntities.add(new TextTabEntity(mTitles.get(i)));
                    }

                    navTab.setTabData(mTabEntities);
                }
            }

            @Override
            public void onError(Throwable e) {
                checkLike.setEnabled(true);
            }
        });
    }

    private int mFrom = 0;
    private String mReplyId = "";

    /**
     * The target is stored so that onResume can reopen the input for the same reply after
     * returning from the mention screen.
     */
    public void preClickCommentButton(int from, String replyId) {
        this.mFrom = from;
        this.mReplyId = replyId;

        // When the comment bar delivers text, it is posted as a reply to the replyId captured
        // here. After that succeeds, the comment list is reloaded, an event is posted and the
        // counts are fetched again.
        commentHeader.commentHeader1(new SimpleObsever() {
            @Override
            public void onSuccess(String message) {
                Map<String, Object> params = Api.newParams();
                params.put("dongtai_id", bean.id);
                params.put("reply_id", replyId);
                params.put("content", message);

                Api.replyDongTai(context, params, response->{
                    dynamicCommentFragment.onRefresh();//刷新评论
                    EventBus.getDefault().post(new EventBusBean(1, bean.id));//发送通知
                    httpToDetail(1); //刷新评论数
                    //艾特
                    if(commentHeader != null && commentHeader.getAtPeople() != null){
                        PeopleBean peopleBean = commentHeader.getAtPeople();
                        Map<String, Object> params2 = Api.newParams();
                        params2.put("from_token", UserManager.getInstance().getToken());
                        params2.put("token", peopleBean.user_token);
                        params2.put("dongtai_id", bean.id);
                        params2.put("content", message);
                        Api.replyATDongTai(context, params2, response2->{
                            //艾特成功
                        });
                        commentHeader.clearAtPeople();
                    }
                });
            }
        });
        // Runs right after the comment bar is armed, so every call opens the keyboard at
        // funBarComment.
        SystemUtil.showSoftInputWindow(this,funBarComment);
    }

    /**
     * 显示菜单pop
     */
    private void showFunPopupWindow() {
        View mPopupView = LayoutInflater.from(this).inflate(R.layout.pop_share2, null);
        ShareBean shareBean = new ShareBean();
        // With a null bean the share data keeps its defaults.
        if(bean != null){
            shareBean.setContent(bean.nickname+"在刷刷轮滑APP发了一条超棒的动态");
            shareBean.setImg(Config.getImageUrl(bean.thumb_url));
            shareBean.setTitle("刷刷轮滑");
            shareBean.setUrl(Constant.getShareUrl("dynamic", "dongtai_id", bean.id));
        }
        final CustomPopup popup = new CustomPopup(mPopupView);
        new ShareUmUtil().onAuxiliaryShare(mPopupView, shareBean, popup);

        TextView collect = mPopupView.findViewById(R.id.tv_collect_status);
        // The label shows the collection state at the moment the menu opens.
        collect.setText(isCollect ? "取消收藏" : "收藏");

        // 收藏
        mPopupView.findViewById(R.id.collect).setOnClickListener(v -> {
            popup.dismiss();

            String id = bean.id;
            Map<String, Object> params = Api.newParams();
            params.put("type_code", "1");
            params.put("obj_id", id);
            // isCollect changes only when the server reports success; a failed request leaves both
            // the flag and the next label as they were.
            if (isCollect) {
                Api.cancelCollection(context, params, new Callback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        isCollect = false;
                    }
                });
            } else {
                Api.addCollection(context, params, new Callback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        isCollect = true;
                    }
                });
            }
        });
        mPopupView.findViewById(R.id.reincarnation).setOnClickListener(v -> {
            popup.dismiss();
            ComplaintActivity.newIntent(context, "dongtai","",bean.id,"");
        });
        mPopupView.findViewById(R.id.close).setOnClickListener(v -> {
            popup.dismiss();
        });
        popup.showAtLocation(actionBarRight, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Set from bean.is_collected in init; after that, only the collection callbacks change it.
     */
    boolean isCollect = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume fetches the detail again, including the first one right after init.
        httpToDetail(1); //请求详情
        // The size check is passed only once initFragmentGroup has run; if init failed before that
        // point, nothing is reloaded.
        if(fragments.size()>1){
            switch (navTab.getCurrentTab()) {
                case 0:
                    // The comment tab reloads on every resume except the first, while the like tab
                    // reloads on every resume it is selected.
                    if(!first){
                        ((DynamicCommentFragment)fragments.get(0)).onRefresh();
                    }
                    first = false;
                    break;
                case 1:
                    ((DynamicUserFragment)fragments.get(1)).onRefresh();
                    break;
            }
        }
        // After returning from the mention screen, the input is reopened 300 ms later with the
        // stored reply target.
        if(commentHeader != null && commentHeader.isToAiTeActivity()){
            funBarComment.postDelayed(()->{
                preClickCommentButton(mFrom,mReplyId);
            },300);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen turned or rebuilt by the system reads the same post again.
        if (isFinishing()) {
            IntentBean.listToDetail = null;
        }
        // Releases the comment bar's bindings on every destroy, whether or not the activity is
        // finishing.
        commentHeader.unBinder();
    }
}
