/*
 * Shows a paged list of posts for one topic, loaded through the ListFragment base class, and binds
 * each post into a row with an author header, text, counters and at most one attachment: an image
 * grid, a video player or an article card. The topic id, type and title come from the arguments
 * bundle written by newInstance and read in init. getObservable puts the id and type into each
 * list request, and onCreateHolder hands the title to every Holder. Each Holder.setData resets its
 * row, rewires click listeners for the bound item and picks the attachment from dongtai_type. Rows
 * share state through two statics: IndexFragment.favoritesTokenList for followed authors and
 * IntentBean.listToDetail for data handed to detail screens.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.bean.TopDetailListBean;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.FullPictureActivity;
import com.dy.brush.ui.index.ArticleDetailActivity;
import com.dy.brush.ui.index.adapter.DynamicAttachPicture;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.ui.phase3.viselog.ViseLog;
import com.dy.brush.util.DisplayUtils;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.variable.Constant;
import com.dy.brush.widget.ArcLayout;
import com.dy.brush.widget.AutoHeightGridView;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.LevelTextView;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.PrefUtils;
import com.dy.dylib.weight.CircleImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The xUtils ContentView annotation names the layout used by this fragment.
 */
@ContentView(R.layout.common_easy_list_view)
public class TopDetailNewFragment extends ListFragment<List<TopDetailListBean>> implements RecyclerArrayAdapter.OnItemClickListener {


    /**
     * Topic id sent as topic_id with every list request; it stays null until init reads the
     * arguments.
     */
    private String id;
    /**
     * Sent as topic_type; stays 1 when there are no arguments or the key is missing.
     */
    private int topicType = 1;
    /**
     * Shown in every row's topic label and in share text; if it stays null, rows show the
     * placeholder label instead.
     */
    private String topicTitle;

    /**
     * Android re-creates fragments through a public no-argument constructor, so all inputs travel
     * in the arguments bundle instead.
     */
    public TopDetailNewFragment() {

    }

    /**
     * Puts the values in the arguments bundle so they survive re-creation; init reads them back
     * under the same three keys.
     */
    public static TopDetailNewFragment newInstance(int topicType, String id, String topicTitle) {
        TopDetailNewFragment frag = new TopDetailNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("topicType", topicType);
        bundle.putString("topicTitle", topicTitle);
        frag.setArguments(bundle);

        return frag;
    }

    /**
     * View holder for one post row. Rows are recycled, so setData must reset every visibility and
     * listener that a previous item may have changed.
     */
    public class Holder extends BaseViewHolder<TopDetailListBean> {
        @ViewInject(R.id.attachImageContainer)
        LinearLayout attachImageContainer;
        @ViewInject(R.id.dynamicPicture)
        AutoHeightGridView autoHeightGridView;
        @ViewInject(R.id.attachVideoContainer)
        ArcLayout attachVideoContainer;
        @ViewInject(R.id.headPicture)
        public CircleImageView headPicture;
        @ViewInject(R.id.headNickName)
        public TextView headNickName;
        @ViewInject(R.id.headTime)
        public TimeFormatTextView headTime;
        @ViewInject(R.id.headCheckIn)
        public TextView headCheckIn;
        @ViewInject(R.id.headLevel)
        LevelTextView headLevel;
        @ViewInject(R.id.commentCount)
        TextView commentCount;
        @ViewInject(R.id.commentDynamic)
        LinearLayout commentDynamic;
        @ViewInject(R.id.forwardDynamic)
        LinearLayout forwardDynamic;
        @ViewInject(R.id.loveCount)
        CheckBox loveCount;
        @ViewInject(R.id.speakTitle)
        public Folder3TextView speakTitle;
        @ViewInject(R.id.speakContent)
        public Folder3TextView speakContent;
        @ViewInject(R.id.shareCount)
        TextView shareCount;
        @ViewInject(R.id.topNameTv)
        TextView topNameTv;
        @ViewInject(R.id.videoPlayerView)
        public JzvdStd videoPlayerView;
        @ViewInject(R.id.attachArticleContainer)
        RelativeLayout attachArticleContainer;
        @ViewInject(R.id.articleBg)
        ImageView articleBg;
        @ViewInject(R.id.articleTitle)
        TextView articleTitle;
        @ViewInject(R.id.articleType)
        TextView articleType;
        @ViewInject(R.id.articleHeadPicture)
        CircleImageView articleHeadPicture;
        @ViewInject(R.id.articleNickName)
        TextView articleNickName;
        @ViewInject(R.id.consItem)
        ConstraintLayout consItem;

        /**
         * Copy of the fragment's topic title, set once by onCreateHolder and used for the topic
         * label and the share text.
         */
        private String topicTitle;

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public Holder(ViewGroup parent) {
            super(parent, R.layout.top_detail_list_item);
            x.view().inject(this, itemView);
        }

        /**
         * Called on each bind so the lambdas capture the current bean; without it a recycled row
         * would act on the item it showed before.
         */
        private void processViewClick(final TopDetailListBean bean) {
            headPicture.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), HomePageActivity.class);
                intent.putExtra("token", bean.getUser_token());
                getContext().startActivity(intent);
            });
            // Opens the detail screen with showSoft true, unlike the plain row tap. The summary
            // built here also carries article fields and the author nickname.
            commentDynamic.setOnClickListener(v -> {
                EntireDynamicBean fragmentBean = new EntireDynamicBean();
                fragmentBean.id = bean.getId();
                fragmentBean.is_collected = bean.isIs_collected();
                fragmentBean.comment_count = Integer.parseInt(bean.getComment_count());
                fragmentBean.is_zan = bean.isIs_zan();
                fragmentBean.love_count = parseLoveCount(bean.getLove_count());

                fragmentBean.article_title = bean.getArticle_title();
                fragmentBean.create_time = bean.getCreate_time();
                fragmentBean.article_remark = bean.getArticle_remark();
                fragmentBean.article_backgroud = bean.getArticle_backgroud();
                fragmentBean.article_des = bean.getArticle_des();
                fragmentBean.user_token = bean.getUser_token();
                fragmentBean.nickname = bean.getUser_info().nickname;
                // The summary goes through the static IntentBean.listToDetail, assigned before
                // startActivity; the intent itself carries only id, index and showSoft.
                IntentBean.listToDetail = fragmentBean;

                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("index", 0);
                intent.putExtra("showSoft", true);
                getContext().startActivity(intent);
            });
            // A CheckBox flips its own state before its click listener runs, so isChecked is
            // already the new state. Example: count "5" becomes 6 when checked and 4 when
            // unchecked.
            loveCount.setOnClickListener(v -> {
                boolean isChecked = loveCount.isChecked();

                int num = parseLoveCount(bean.getLove_count());
                if (isChecked) {
                    num++;
                } else {
                    num--;
                }
                // The bean is updated in place, so a later rebind of this row shows the new count
                // and like state.
                bean.setLove_count(String.valueOf(num));
                loveCount.setText(String.valueOf(bean.getLove_count()));
                bean.setIs_zan(isChecked);
                // Both server calls have empty callbacks, so the row keeps the new count and state
                // whatever the server replies.
                if (isChecked) {
                    Map<String, Object> params = Api.newParams();
                    params.put("dongtai_id", bean.getId());
                    Api.commendDongTai(null, params, data -> {
                    });
                } else {
                    Map<String, Object> params = Api.newParams();
                    params.put("dongtai_id", bean.getId());
                    Api.cancelZanDongTai(null, params, new Callback<String>() {
                        @Override
                        public void onSuccess(String data) {

                        }
                    });
                }
            });
            // Builds a reduced summary for the share popup; topic_name is taken from the holder's
            // title so the share text can name the topic.
            forwardDynamic.setOnClickListener(v -> {
                EntireDynamicBean dataBean = new EntireDynamicBean();
                dataBean.id = bean.getId();
                dataBean.is_collected = bean.isIs_collected();
                dataBean.comment_count = Integer.parseInt(bean.getComment_count());
                dataBean.is_zan = bean.isIs_zan();
                dataBean.love_count = parseLoveCount(bean.getLove_count());
                dataBean.topic_name = topicTitle;

                showFunPopupWindow(bean, dataBean, v);
            });
            // Follows the author. Only on success is the token added to the shared
            // IndexFragment.favoritesTokenList and the bean flagged, and the adapter refresh lets
            // setData hide the follow button.
            headCheckIn.setOnClickListener(v -> {
                if (bean.getUser_info() != null) {
                    try {
                        Map<String, Object> params = Api.newParams();
                        // Uses user_token, falling back to token when user_token is null; the same
                        // choice is repeated when recording the follow.
                        params.put("user_token", bean.getUser_info().user_token == null ? bean.getUser_info().token : bean.getUser_info().user_token);
                        Api.focusUser((BaseActivity) getContext(), params, data -> {
                            IndexFragment.favoritesTokenList.add(bean.getUser_info().user_token == null ? bean.getUser_info().token : bean.getUser_info().user_token);
                            bean.setIs_guanzhu(true);
                            getOwnerAdapter().notifyDataSetChanged();
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Opens the article screen with no extras; everything it gets, including dongtai_type,
            // goes through IntentBean.listToDetail.
            attachArticleContainer.setOnClickListener(v -> {
                EntireDynamicBean dataBean = new EntireDynamicBean();
                dataBean.id = bean.getId();
                dataBean.is_collected = bean.isIs_collected();
                dataBean.comment_count = Integer.parseInt(bean.getComment_count());
                dataBean.is_zan = bean.isIs_zan();
                dataBean.love_count = parseLoveCount(bean.getLove_count());

                dataBean.article_title = bean.getArticle_title();
                dataBean.create_time = bean.getCreate_time();
                dataBean.article_remark = bean.getArticle_remark();
                dataBean.article_backgroud = bean.getArticle_backgroud();
                dataBean.article_des = bean.getArticle_des();
                dataBean.user_token = bean.getUser_token();
                dataBean.nickname = bean.getUser_info().nickname;
                dataBean.dongtai_type = bean.getDongtai_type();
                IntentBean.listToDetail = dataBean;
                Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                getContext().startActivity(intent);
            });
            // A tap anywhere else on the row opens the detail screen with showSoft false and
            // leaves IntentBean.listToDetail untouched.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("index", 0);
                intent.putExtra("showSoft", false);
                getContext().startActivity(intent);
            });
        }

        /**
         * Clears only the avatar, nickname and content; the other views are overwritten later in
         * setData.
         */
        private void clearViewData() {
            headPicture.setImageResource(R.mipmap.default_load);
            headNickName.setText("");
            speakContent.setText("");
        }

        @Override
        public void setData(TopDetailListBean item) {
            super.setData(item);

            clearViewData();

            processViewClick(item);

            // An empty or null title shows the fixed placeholder label.
            if (TextUtils.isEmpty(topicTitle)) {
                topNameTv.setText("话题名称");
            } else {
                topNameTv.setText(topicTitle);
            }

            ViseLog.d(item);
            // The follow button is hidden if the server marks the author as followed, or if the
            // author's user_token is in the shared list that the follow action fills.
            if (item.isIs_guanzhu() || (item.getUser_info() != null && IndexFragment.favoritesTokenList.contains(item.getUser_info().user_token))) {
                headCheckIn.setVisibility(View.GONE);
            } else {
                headCheckIn.setVisibility(View.VISIBLE);
            }

            // Hides all three attachment containers so a recycled row shows only the one chosen
            // below.
            hideDynamicComponent();

            PeopleBean user_info = item.getUser_info();
            if (user_info != null) {
                Glide.with(getContext())
                        .load(Config.getImageUrl(user_info.avatar))
                        .override(100, 100)
                        .into(headPicture);
                // alias_name wins unless it is empty or the literal string "false"; for example
                // alias "false" shows the nickname.
                if (!TextUtils.isEmpty(user_info.alias_name) && !"false".equals(user_info.alias_name)) {
                    headNickName.setText(user_info.alias_name);
                } else
                    headNickName.setText(user_info.nickname);
            }


            headLevel.setLevel(item.getLevels());

            // An empty create_time is formatted as an empty string so the old row's time doesn't
            // remain.
            if (!TextUtils.isEmpty(item.getCreate_time())) {
                headTime.setFormatText(item.getCreate_time());
            } else {
                headTime.setFormatText("");
            }

            speakTitle.setOrginSpannableText(null);
            if (!TextUtils.isEmpty(item.getArticle_title())) {
                speakTitle.setVisibility(View.VISIBLE);
                speakTitle.setText(item.getArticle_title());
            } else {
                speakTitle.setVisibility(View.GONE);
            }
            speakContent.setFormatText(item.getContent());
            // Content counts as present only if it is non-blank after trimming, so "   " hides it
            // here.
            if (!TextUtils.isEmpty(item.getContent()) && !TextUtils.isEmpty(item.getContent().trim())) {
                speakContent.setVisibility(View.VISIBLE);
            } else {
                speakContent.setVisibility(View.GONE);
            }

            speakContent.setExpand(true);
            speakContent.setCanClick(false);


            // A zero or empty count shows a placeholder word instead of a number; the like count
            // follows the same rule.
            if (TextUtils.isEmpty(item.getComment_count()) || item.getComment_count().equals("0")) {
                commentCount.setText("评论");
            } else {
                commentCount.setText(item.getComment_count());
            }
            if (TextUtils.isEmpty(item.getLove_count()) || item.getLove_count().equals("0")) {
                loveCount.setText("点赞");
            } else {
                loveCount.setText(item.getLove_count());
            }
            // setChecked does not fire the click listener, so binding never sends a like request.
            loveCount.setChecked(item.isIs_zan());
            shareCount.setText(item.getZhuan_count() + "");

            String dongtai_type = item.getDongtai_type();
            // Types "1" and "2" are media posts: an empty video_url means pictures, otherwise a
            // video. An exception is printed and swallowed, and in the picture branch it leaves
            // the row with no attachment because the container is shown only after parsing.
            if ("1".equals(dongtai_type) || "2".equals(dongtai_type)) {
                try {
                    if (TextUtils.isEmpty(item.getVideo_url())) {
                        //图片
                        item.setPic_urls(item.getPic_urls().replaceAll("\\\\", ""));
                        List<String> data = JSONArray.parseArray(item.getPic_urls(), String.class);
                        List<String> pictures = new ArrayList<>();
                        for (String s : data) {
                            pictures.add(Config.getImageUrl(s));
                        }
                        attachImageContainer.setVisibility(View.VISIBLE);
                        // A single picture gets one column and any other count gets three; for
                        // example 4 pictures fill two rows of three. The adapter is given the same
                        // column count.
                        int numColumn = 3;
                        if (pictures.size() == 1) {
                            numColumn = 1;
                        }
                        autoHeightGridView.setNumColumns(numColumn);
                        DynamicAttachPicture ada = new DynamicAttachPicture(getContext(), pictures);
                        ada.setGridNumColumns(numColumn);
                        autoHeightGridView.setAdapter(ada);
                        // Opens the full picture viewer with the whole list as JSON and the tapped
                        // position as the starting index.
                        autoHeightGridView.setOnItemClickListener((parent, view, position, id) -> {
                            Intent intent = new Intent(getContext(), FullPictureActivity.class);
                            intent.putExtra("full_picture", JSON.toJSONString(pictures));
                            intent.putExtra("full_picture_index", position);
                            getContext().startActivity(intent);
                        });
                    } else {
                        //视频
                        attachVideoContainer.setVisibility(View.VISIBLE);
                        String video_url = item.getVideo_url();

                        // video_url is either a plain path or a JSON array; an array is unescaped
                        // the same way and only its first entry is used, for example
                        // [\"v.mp4\",\"w.mp4\"] gives "v.mp4".
                        if (item.getVideo_url().contains("[")) {
                            item.setVideo_url(item.getVideo_url().replaceAll("\\\\", ""));
                            JSONArray param = JSONArray.parseArray(item.getVideo_url());
                            video_url = (String) param.get(0);
                        }

                        // Posting delays the read until after layout, when the container has a
                        // measured size to copy to the player.
                        attachVideoContainer.post(() -> {
                            int width = attachVideoContainer.getMeasuredWidth();
                            int height = attachVideoContainer.getMeasuredHeight();
                            videoPlayerView.setMeasuredWidth(width);
                            videoPlayerView.setMeasuredHeight(height);
                        });

                        videoPlayerView.setUp(
                                Config.getVideoUrl(video_url)
                                , "", 0);
                        // The thumbnail loads at 100x100 with a 10% preview first, cached on disk
                        // for all versions.
                        Glide.with(getContext())
                                .load(Config.getVideoThumbImage(video_url))
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(100, 100)
                                .thumbnail(0.1f)
                                .dontAnimate()
                                .into(videoPlayerView.thumbImageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("3".equals(dongtai_type) || "4".equals(dongtai_type)) {
                //图文
                attachArticleContainer.setVisibility(View.VISIBLE);
                // Types "3" and "4" show the article card; "3" gets one type label and "4" the
                // other. The background falls back to article_def if loading fails.
                Glide.with(getContext())
                        .load(Config.getImageUrl(item.getArticle_backgroud()))
                        .error(R.mipmap.article_def)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .centerCrop()
                        .into(articleBg);
                articleTitle.setText(item.getArticle_title());
                if ("3".equals(dongtai_type))
                    articleType.setText("文章");
                else
                    articleType.setText("帖子");
                // The card's author name and avatar follow the same alias rule and are set only
                // when user_info exists.
                if (user_info != null) {
                    if (!TextUtils.isEmpty(user_info.alias_name) && !"false".equals(user_info.alias_name)) {
                        articleNickName.setText(user_info.alias_name);
                    } else
                        articleNickName.setText(user_info.nickname);
                    Glide.with(getContext())
                            .load(Config.getImageUrl(user_info.avatar))
                            .override(100, 100)
                            .into(articleHeadPicture);
                }
            }

            // Content is bound again after the attachment. This check uses isEmpty without
            // trimming, and it decides the final visibility, so "   " ends up visible.
            speakContent.setOrginSpannableText(null);
            speakContent.setFormatText(item.getContent());
            if (TextUtils.isEmpty(item.getContent())) {
                speakContent.setVisibility(View.GONE);
            } else {
                speakContent.setVisibility(View.VISIBLE);
            }


            // Tapping the text opens the detail screen with a summary that has only id, counts and
            // flags, unlike the comment action.
            speakContent.setOnClickListener(v -> {
                EntireDynamicBean dataBean = new EntireDynamicBean();
                dataBean.id = item.getId();
                dataBean.is_collected = item.isIs_collected();
                dataBean.comment_count = Integer.parseInt(item.getComment_count());
                dataBean.is_zan = item.isIs_zan();
                dataBean.love_count = parseLoveCount(item.getLove_count());

                IntentBean.listToDetail = dataBean;
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("index", 0);
                intent.putExtra("showSoft", false);
                getContext().startActivity(intent);
            });
        }

        private void hideDynamicComponent() {
            attachImageContainer.setVisibility(View.GONE);
            attachVideoContainer.setVisibility(View.GONE);
            attachArticleContainer.setVisibility(View.GONE);
        }


        /**
         * Inflates the share layout, fills a ShareBean from dataBean, lets ShareUmUtil wire the
         * share targets to the popup, then adds collect, report and close actions. The popup is
         * shown at the bottom of the screen and anchored to the tapped view.
         */
        private void showFunPopupWindow(TopDetailListBean item, EntireDynamicBean dataBean, View v){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_share2, null);

            ShareBean shareBean = new ShareBean();
            if (dataBean != null) {
                // For a topic titled "Skate" the content ends with "#Skate#"; the share URL is
                // built from the post id.
                shareBean.setContent("分享一个有意思的话题给你：#" + dataBean.topic_name + '#');
                shareBean.setImg(Config.getImageUrl(dataBean.thumb_url));
                shareBean.setTitle("极速溜冰");
                shareBean.setUrl(Constant.getShareUrl("dynamic", "dongtai_id", dataBean.id));
            }
            CustomPopup customPopup = new CustomPopup(view);

            ShareUmUtil shareUmUtil = new ShareUmUtil();
            shareUmUtil.onAuxiliaryShare(view, shareBean, customPopup);

            TextView tv_collect_status = (TextView) view.findViewById(R.id.tv_collect_status);
            // The popup and its summary are rebuilt on every forward tap, so the label reflects
            // the row's latest collection flag.
            tv_collect_status.setText(dataBean.is_collected ? "取消收藏" : "收藏");

            // The collection state toggles from the flag on the copy built for this popup. That
            // flag, and the row's own, change only after the server call succeeds.
            view.findViewById(R.id.collect).setOnClickListener(v1 -> {
                customPopup.dismiss();

                String id = dataBean.id;
                //收藏+取消收藏
                Map<String, Object> param = Api.newParams();
                // Add and cancel send the same parameters: type_code "1" and the post id as
                // obj_id.
                param.put("type_code", "1");
                param.put("obj_id", id);
                if (dataBean.is_collected) {
                    Api.cancelCollection((BaseActivity) getContext(), param, new Callback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            dataBean.is_collected = false;
                            item.setIs_collected(false);
                        }
                    });
                } else {
                    Api.addCollection((BaseActivity) getContext(), param, new Callback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            dataBean.is_collected = true;
                            item.setIs_collected(true);
                        }
                    });
                }
            });
            // Opens the report screen for kind "dongtai" and this post's id.
            view.findViewById(R.id.reincarnation).setOnClickListener(v1 -> {
                customPopup.dismiss();

                ComplaintActivity.newIntent(
                        getContext(),
                        "dongtai",
                        "",
                        dataBean.id,
                        ""
                );
            });
            view.findViewById(R.id.close).setOnClickListener(v1 -> customPopup.dismiss());
            customPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }

        /**
         * Empty or null gives 0 and "12" gives 12; non-numeric text makes Integer.parseInt throw
         * NumberFormatException.
         */
        private int parseLoveCount(String loveCountText) {
            return TextUtils.isEmpty(loveCountText) ? 0 : Integer.parseInt(loveCountText);
        }
    }

    @Override
    protected void init() {
        // Assigns the inherited paddingBottom, 60dp converted to pixels, before super.init runs.
        paddingBottom = DisplayUtils.$dp2px(60.0F);

        super.init();
        setDefaultPageNo(0);

        // The arguments are read after super.init but before onRefresh, so the first request
        // already has the topic id and type.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            topicType = bundle.getInt("topicType", 1);
            topicTitle = bundle.getString("topicTitle", topicTitle);
        }

        // onItemClick does nothing; row taps are handled by each Holder's own itemView listener.
        adapter.setOnItemClickListener(this);

        // Starts the first load of the list.
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag before refreshing so one publish causes one refresh; the preference is
        // shared, so other readers of this key also see it cleared.
        if (PrefUtils.getBoolean(getContext(), "is_publish_refresh_home")) {
            PrefUtils.save(getContext(), "is_publish_refresh_home", false);
            onRefresh();
        }
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each holder gets the fragment's topic title when it is created.
        Holder holder = new Holder(parent);
        holder.setTopicTitle(topicTitle);
        return holder;
    }

    @Override
    public Observable<HttpResponse<List<TopDetailListBean>>> getObservable(Map<String, Object> params) {
        // Adds the user token, topic id, topic type and a fixed type 0 to the map passed in by the
        // caller, then returns the service request built from it.
        params.put("token", UserManager.getInstance().getToken());
        params.put("topic_id", id);
        params.put("topic_type", topicType);
        params.put("type", 0);

        return Api.services.getTopicDongtaiList(params);
    }


    /**
     * No action; navigation is done by the listeners set in Holder.
     */
    @Override
    public void onItemClick(int position) {

    }
}
