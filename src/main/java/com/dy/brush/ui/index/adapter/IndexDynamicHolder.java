/*
 * Binds one feed entry to a shared row layout and wires its taps. setData first fills the reply
 * preview, then picks one of two modes: a non-empty category hands the row to a conversation or
 * recommendation holder, while an ordinary post resets the header, re-attaches listeners through
 * processViewClick and shows the image, video, article or topic attachment. Click handlers keep a
 * reference to the bound bean and mutate it in place, so counts, like, follow and collect flags
 * persist when the row is rebound. Follow state is also shared through
 * IndexFragment.favoritesTokenList, which every bind consults.
 */
package com.dy.brush.ui.index.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.FullPictureActivity;
import com.dy.brush.ui.index.ArticleDetailActivity;
import com.dy.brush.ui.index.fragment.IndexFragment;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.ui.phase3.activity.RegionDetailActivity;
import com.dy.brush.ui.top.TopDetailActivity;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.variable.Config;
import com.dy.brush.variable.Constant;
import com.dy.brush.widget.ArcLayout;
import com.dy.brush.widget.AutoHeightGridView;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.LevelTextView;
import com.dy.brush.widget.RecomendHolder;
import com.dy.brush.widget.SquareConversationHolder;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ToastUtil;
import com.dy.dylib.weight.CircleImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Recycled view holder for one feed entry. Its injected views are reused across entries, so every
 * bind must reset each view it may have changed for an earlier entry.
 */
public class IndexDynamicHolder extends BaseViewHolder<EntireDynamicBean> {

    /**
     * Same text as the literal that setData compares type against to decide whether the section
     * name is shown.
     */
    public static final String TYPE_FOLLOW_SECTION = "follow_section";
    @ViewInject(R.id.headSectionName)
    public TextView headSectionName;
    @ViewInject(R.id.dynamic_comment_head_iv1)
    public CircleImageView dynamicCommentHeadIv1;
    @ViewInject(R.id.dynamic_comment_head_iv2)
    public CircleImageView dynamicCommentHeadIv2;
    @ViewInject(R.id.dynamic_comment_content_tv1)
    public TextView dynamicCommentHeadTv1;
    @ViewInject(R.id.dynamic_comment_content_tv2)
    public TextView dynamicCommentHeadTv2;
    @ViewInject(R.id.dynamic_comment_ll)
    public LinearLayout dynamicCommentLl;
    @ViewInject(R.id.ll_common_container)
    public LinearLayout commonContent;
    @ViewInject(R.id.ll_topic_container)
    public LinearLayout topicContent;
    @ViewInject(R.id.headPicture)
    public ImageView headPicture;
    @ViewInject(R.id.headNickName)
    public TextView headNickName;
    @ViewInject(R.id.ivIsAuth)
    ImageView isAuth;
    //普通动态头部
    @ViewInject(R.id.headLevel)
    public LevelTextView headLevel;
    @ViewInject(R.id.mineHeadSex)
    TextView mineHeadSex;
    @ViewInject(R.id.headCheckIn)
    public TextView headCheckIn;
    @ViewInject(R.id.headTime)
    public TimeFormatTextView headTime;
    //普通动态内容
    @ViewInject(R.id.speakTitle)
    public Folder3TextView speakTitle;
    @ViewInject(R.id.speakContent)
    public Folder3TextView speakContent;
    @ViewInject(R.id.attachImageContainer)
    LinearLayout attachImageContainer;
    @ViewInject(R.id.dynamicPicture)
    AutoHeightGridView autoHeightGridView;
    //视频动态内容
    @ViewInject(R.id.attachVideoContainer)
    ArcLayout attachVideoContainer;
    @ViewInject(R.id.videoPlayerView)
    public JzvdStd videoPlayerView;
    //文章动态内容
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
    //动态话题内容
    @ViewInject(R.id.attachTopicContainer)
    ConstraintLayout attachTopicContainer;
    @ViewInject(R.id.topNameTv)
    public TextView topNameTv;
    //动态底部栏
    @ViewInject(R.id.commentCount)
    TextView commentCount;
    @ViewInject(R.id.loveCount)
    CheckBox loveCount;
    @ViewInject(R.id.commentDynamic)
    LinearLayout commentDynamic;
    @ViewInject(R.id.forwardDynamic)
    LinearLayout forwardDynamic;
    @ViewInject(R.id.collectItemMenu)
    public ImageView collectItemMenu;

    /**
     * When true, the header time view shows an age label and city instead of the formatted
     * creation time.
     */
    private boolean isRecomendList = false;
    /**
     * Gates checkInClickListener: the listener is called after a successful follow only when this
     * is true and a listener is set.
     */
    private boolean needRefreshAll = false;
    private OnCheckInClickListener checkInClickListener;

    public IndexDynamicHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.dynamic_content_shell);
        x.view().inject(this, itemView);
    }

    /**
     * Same as the one-argument constructor but records a list type; passing the "follow_section"
     * literal makes each bind show the entry's section name.
     */
    public IndexDynamicHolder(ViewGroup viewGroup, String type) {
        super(viewGroup, R.layout.dynamic_content_shell);
        x.view().inject(this, itemView);
        this.type = type;
    }

    public void setRecomendList(boolean recomendList) {
        isRecomendList = recomendList;
    }

    /**
     * Re-registers every tap handler for the bean being bound, replacing the handlers from the
     * previous entry this recycled row held. It runs only for ordinary posts.
     */
    private void processViewClick(final EntireDynamicBean baseAdapterBean) {
        // Reads the token field when the tap happens, not when it is registered. setData resolves
        // that field just before this method runs.
        headPicture.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HomePageActivity.class);
            intent.putExtra("token", token);
            getContext().startActivity(intent);
        });
        headSectionName.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), RegionDetailActivity.class);
            intent.putExtra("data_id", baseAdapterBean.data_id);
            intent.putExtra("data_name", baseAdapterBean.data_name);
            // Always sends section_type "1" along with the section id and name.
            intent.putExtra("section_type", "1");
            getContext().startActivity(intent);
        });
        commentDynamic.setOnClickListener(v -> {
            // Passes the bean through a static slot on IntentBean rather than the intent. The
            // detail screen is opened with showSoft true, while a tap on the text opens it with
            // false.
            IntentBean.listToDetail = baseAdapterBean;
            Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
            intent.putExtra("id", baseAdapterBean.id);
            intent.putExtra("index", 0);
            intent.putExtra("showSoft", true);
            getContext().startActivity(intent);
        });
        speakContent.setOnClickListener(v -> {
            IntentBean.listToDetail = baseAdapterBean;
            Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
            intent.putExtra("id", baseAdapterBean.id);
            intent.putExtra("index", 0);
            intent.putExtra("showSoft", false);
            getContext().startActivity(intent);
        });
        // Updates the count and flag on the bean before the request is sent, and both requests
        // pass null callbacks, so the UI never waits for or reacts to the server. Example:
        // love_count 4 and the box becomes checked gives 5. The count is written as a plain number
        // here, so the placeholder text only reappears on the next bind.
        loveCount.setOnClickListener(v -> {
            boolean isChecked = loveCount.isChecked();
            int count = baseAdapterBean.love_count;
            if (isChecked) {
                count++;
            } else {
                count--;
            }
            baseAdapterBean.love_count = count;
            loveCount.setText(String.valueOf(baseAdapterBean.love_count));
            baseAdapterBean.is_zan = isChecked;
            if (isChecked) {
                Map<String, Object> params = Api.newParams();
                params.put("dongtai_id", baseAdapterBean.id);
                Api.commendDongTai(null, params, null);
            } else {
                Map<String, Object> params = Api.newParams();
                params.put("dongtai_id", baseAdapterBean.id);
                Api.cancelZanDongTai(null, params, null);
            }
        });
        forwardDynamic.setOnClickListener(v -> {
            showFunPopupWindow(baseAdapterBean, v);
        });
        // Requires the context to be a BaseActivity. The cast and the request sit inside the try,
        // so a failure is only printed.
        headCheckIn.setOnClickListener(v -> {
            try {
                Map<String, Object> params = Api.newParams();
                String userToken = baseAdapterBean.user_token;
                // setData replaces a null user_info with an empty PeopleBean before any tap can
                // fire, so only the nested token can be null here. When it is non-null it takes
                // precedence over the bean's own token.
                if (baseAdapterBean.user_info.user_token != null) {
                    userToken = baseAdapterBean.user_info.user_token;
                }
                params.put("user_token", userToken);
                Api.focusUser(((BaseActivity) getContext()), params, result -> {
                    ToastUtil.show(AppApplication.get(), "关注成功");
                    // Stores the bean's own user_token, not the resolved userToken, in the shared
                    // followed list. Setting is_guanzhu and rebinding then hide the follow button
                    // on this row.
                    IndexFragment.favoritesTokenList.add(baseAdapterBean.user_token);
                    baseAdapterBean.is_guanzhu = true;
                    setData(baseAdapterBean);
                    if (needRefreshAll && checkInClickListener != null) {
                        checkInClickListener.onCheckInClick(baseAdapterBean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The article screen gets no extras and relies entirely on the static IntentBean slot.
        attachArticleContainer.setOnClickListener(v -> {
            IntentBean.listToDetail = baseAdapterBean;
            Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
            getContext().startActivity(intent);
        });
        attachTopicContainer.setOnClickListener(v -> {
            // Builds a TopListBean from the dynamic's fields so the topic screen has one to read.
            // Sort, participant count, dynamic count and description are set to empty strings
            // because the bean has no source for them.
            TopListBean topListBean = new TopListBean();
            topListBean.setId(baseAdapterBean.topic_id);
            topListBean.setName(baseAdapterBean.topic_name);
            topListBean.setIs_collected(baseAdapterBean.is_collected);
            topListBean.setThumbnail_img(baseAdapterBean.thumb_url);
            topListBean.setUpdate_time(baseAdapterBean.update_time);
            topListBean.setTopic_bill(baseAdapterBean.pic_urls);
            topListBean.setSort("");
            topListBean.setPartake_number("");
            topListBean.setDongtai_number("");
            topListBean.setDescribes("");
            topListBean.setCreate_time(baseAdapterBean.create_time);
            topListBean.setLove_count(baseAdapterBean.love_count);
            topListBean.setIs_zan(baseAdapterBean.is_zan);
            topListBean.setType_code(baseAdapterBean.type_code);

            IntentBean.topListBean = topListBean;

            Intent intent = new Intent(getContext(), TopDetailActivity.class);
            // Reads id and title back from the static slot just filled, so the extras match what
            // TopDetailActivity finds in IntentBean.
            intent.putExtra("id", IntentBean.topListBean.getId());
            intent.putExtra("topicTitle", IntentBean.topListBean.getName());
            getContext().startActivity(intent);
        });
        // A tap anywhere else on the row opens the same detail screen without the keyboard. Unlike
        // the comment and text handlers, it does not fill IntentBean.listToDetail.
        itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
            intent.putExtra("id", baseAdapterBean.id);
            intent.putExtra("index", 0);
            intent.putExtra("showSoft", false);
            getContext().startActivity(intent);
        });
    }

    /**
     * Poster token resolved by each setData and read lazily by the avatar tap handler.
     */
    private String token = "";
    /**
     * Set only by the two-argument constructor; compared with the "follow_section" literal during
     * binding.
     */
    private String type="";

    @Override
    public void setData(EntireDynamicBean baseAdapterBean) {
        // Shows at most the first two replies; a null or empty list hides the whole preview block.
        List<EntireDynamicBean.ReplyArr> reply_arr = baseAdapterBean.reply_arr;
        if (reply_arr != null && reply_arr.size() > 0) {
            dynamicCommentLl.setVisibility(View.VISIBLE);
            SpannableStringBuilder span = new SpannableStringBuilder();
            span.append(reply_arr.get(0).nickname);
            span.append("：");
            span.append(reply_arr.get(0).content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4A90E2"));
            // Colors the nickname plus the full-width colon that follows it. Example: nickname
            // "Amy" gives the range 0 to 4, which covers "Amy：" and leaves the reply content
            // uncolored.
            span.setSpan(foregroundColorSpan, 0, reply_arr.get(0).nickname.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            Glide.with(getContext())
                    .load(Config.getImageThumbUrl(reply_arr.get(0).avatar))
                    .placeholder(R.mipmap.default_load)
                    .into(this.dynamicCommentHeadIv1);
            dynamicCommentHeadTv1.setText(span);

            if (reply_arr.size() > 1) {
                dynamicCommentHeadIv2.setVisibility(View.VISIBLE);
                dynamicCommentHeadTv2.setVisibility(View.VISIBLE);
                // The builder is emptied and refilled for the second reply, and the same color
                // span object is attached again over the new nickname range.
                span.clear();
                span.append(reply_arr.get(1).nickname);
                span.append("：");
                span.append(reply_arr.get(1).content);
                span.setSpan(foregroundColorSpan, 0, reply_arr.get(1).nickname.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                Glide.with(getContext())
                        .load(Config.getImageThumbUrl(reply_arr.get(1).avatar))
                        .placeholder(R.mipmap.default_load)
                        .into(this.dynamicCommentHeadIv2);
                dynamicCommentHeadTv2.setText(span);
            } else {
                dynamicCommentHeadIv2.setVisibility(View.GONE);
                dynamicCommentHeadTv2.setVisibility(View.GONE);
            }
        } else {
            dynamicCommentLl.setVisibility(View.GONE);
        }

        // Resolves the token in order: user_info.user_token, then user_info.token, then the bean's
        // user_token. Each empty value falls through to the next, so the result may still be
        // empty.
        PeopleBean userInfo = baseAdapterBean.user_info;
        this.token = "";
        if (userInfo != null) {
            this.token = userInfo.user_token;
            if (TextUtils.isEmpty(this.token)) {
                this.token = userInfo.token;
            }
        }
        if (TextUtils.isEmpty(this.token)) {
            this.token = baseAdapterBean.user_token;
        }

        String authType = baseAdapterBean.auth_type;
        // The badge shows only when auth_type is not "0" and user_auth_status is "1". Type "1" and
        // type "2" each get their own icon, and any other combination hides the badge.
        if (!"0".equals(authType)) {
            if ("1".equals(baseAdapterBean.user_auth_status)) {
                if ("1".equals(authType)) {
                    isAuth.setVisibility(View.VISIBLE);
                    isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
                } else if ("2".equals(authType)) {
                    isAuth.setVisibility(View.VISIBLE);
                    isAuth.setImageResource(R.mipmap.ic_shuashua_start);
                } else {
                    isAuth.setVisibility(View.GONE);
                }
            } else {
                isAuth.setVisibility(View.GONE);
            }
        } else {
            isAuth.setVisibility(View.GONE);
        }

        String category = baseAdapterBean.category;
        // A non-empty category replaces the whole post layout. The container is emptied first
        // because the row is recycled. "topic" and "user" each build a holder, store it as the tag
        // and refresh it, while any other category leaves the container visible but empty.
        if (!TextUtils.isEmpty(category)) {
            topicContent.setVisibility(View.VISIBLE);
            commonContent.setVisibility(View.GONE);
            topicContent.removeAllViews();
            if ("topic".equals(category)) {
                SquareConversationHolder holder=new SquareConversationHolder(((BaseActivity) getContext()), topicContent);
                topicContent.addView(holder.getRootView());
                topicContent.setTag(holder);
                holder.refresh();
            } else if ("user".equals(category)) {
                RecomendHolder holder=new RecomendHolder(((BaseActivity) getContext()), topicContent);
                topicContent.addView(holder.getRootView());
                topicContent.setTag(holder);
                holder.refresh();
            }
        } else {
            topicContent.setVisibility(View.GONE);
            commonContent.setVisibility(View.VISIBLE);
            // 动态头信息
            clearViewData();
            processViewClick(baseAdapterBean);
            if (userInfo == null) {
                headCheckIn.setVisibility(View.GONE);
            }
            if (userInfo != null && IndexFragment.favoritesTokenList.contains(userInfo.user_token)) {
                headCheckIn.setVisibility(View.GONE);
            } else {
                headCheckIn.setVisibility(View.VISIBLE);
            }
            // This last check decides the button's final state: it hides when the bean is marked
            // followed or its user's token is in the shared followed list, and shows otherwise,
            // including when user_info is null.
            if (baseAdapterBean.user_info != null && (baseAdapterBean.is_guanzhu || IndexFragment.favoritesTokenList.contains(baseAdapterBean.user_info.user_token))) {
                headCheckIn.setVisibility(View.GONE);
            } else {
                headCheckIn.setVisibility(View.VISIBLE);
            }
            // 附加内容
            attachImageContainer.setVisibility(View.GONE);
            attachVideoContainer.setVisibility(View.GONE);
            attachArticleContainer.setVisibility(View.GONE);
            attachTopicContainer.setVisibility(View.GONE);
            //设置性别
            int levels = baseAdapterBean.levels != -1 ? baseAdapterBean.levels : -1;
            int gender = baseAdapterBean.gender != -1 ? baseAdapterBean.gender : -1;
            if (userInfo != null) {
                Glide.with(getContext()).load(Config.getImageThumbUrl(userInfo.avatar)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).override(100, 100).thumbnail(0.1f).dontAnimate().into(headPicture);
                //nickName?alias:nickName
                if (TextUtils.isEmpty(userInfo.alias_name) || "false".equals(userInfo.alias_name)) {
                    headNickName.setText(userInfo.nickname);
                } else {
                    headNickName.setText(userInfo.alias_name);
                }
                if ("follow_section".equals(type)) {
                    headSectionName.setText(baseAdapterBean.data_name);
                    headSectionName.setVisibility(View.VISIBLE);
                } else {
                    headSectionName.setVisibility(View.GONE);
                }

                levels = levels == -1 ? userInfo.levels : levels;
                gender = baseAdapterBean.gender == -1 ? userInfo.gender : gender;

            }
            levels = levels == -1 ? 0 : levels;
            gender = gender == -1 ? 0 : gender;

            headLevel.setLevel(levels);
            // Gender 0 uses the sex_nv background and any other value uses sex_nan, so an unknown
            // gender, turned into 0 above, gets sex_nv.
            mineHeadSex.setBackgroundResource(gender == 0 ? R.mipmap.sex_nv : R.mipmap.sex_nan);

            // 动态底部信息
            if (baseAdapterBean.comment_count > 0) {
                commentCount.setText(String.valueOf(baseAdapterBean.comment_count));
            } else {
                commentCount.setText("评论");
            }
            if (baseAdapterBean.love_count > 0) {
                loveCount.setText(String.valueOf(baseAdapterBean.love_count));
            } else {
                loveCount.setText("点赞");
            }
            loveCount.setChecked(baseAdapterBean.is_zan);
            // Clears any original spannable text kept by the folding views from a previous entry
            // before new text is set.
            speakTitle.setOrginSpannableText(null);
            speakContent.setOrginSpannableText(null);
            speakContent.setFormatText(baseAdapterBean.content);

            if (TextUtils.isEmpty(baseAdapterBean.article_title)) {
                speakTitle.setVisibility(View.GONE);
            } else {
                speakTitle.setVisibility(View.VISIBLE);
                speakTitle.setText(baseAdapterBean.article_title);
            }

            String dongtaiType = baseAdapterBean.dongtai_type;
            // 附加内容
            if ("1".equals(dongtaiType) || "2".equals(dongtaiType)) {
                try {
                    if (TextUtils.isEmpty(baseAdapterBean.video_url)) {
                        attachImageContainer.setVisibility(View.VISIBLE);
                        // 显示图片
                        baseAdapterBean.pic_urls = baseAdapterBean.pic_urls.replaceAll("\\\\", "");
                        List<String> fullPictureList = JSONArray.parseArray(baseAdapterBean.pic_urls, String.class);
                        if (fullPictureList == null) {
                            fullPictureList = new ArrayList<>();
                        }
                        final List<String> picList = new ArrayList<>();
                        for (String item : fullPictureList) {
                            picList.add(Config.getImageUrl(item));
                        }
                        // A single picture uses one column; any other count, zero included, uses
                        // three. The adapter is given the same count so its cell sizing matches
                        // the grid.
                        int col = picList.size() == 1 ? 1 : 3;
                        autoHeightGridView.setNumColumns(col);
                        DynamicAttachPicture dynamicAttachPicture = new DynamicAttachPicture(getContext(), picList);
                        dynamicAttachPicture.setUseThumb(true);
                        dynamicAttachPicture.setGridNumColumns(col);
                        autoHeightGridView.setAdapter(dynamicAttachPicture);
                        autoHeightGridView.setOnItemClickListener((parent, view, position, id) -> {
                            Intent intent = new Intent(getContext(), FullPictureActivity.class);
                            // The viewer receives the full list as JSON together with the tapped
                            // position as its starting index.
                            intent.putExtra("full_picture", JSON.toJSONString(picList));
                            intent.putExtra("full_picture_index", position);
                            getContext().startActivity(intent);
                        });
                    } else {
                        attachVideoContainer.setVisibility(View.VISIBLE);
                        // 显示视频
                        String videoPlayUrl = baseAdapterBean.video_url;

                        // A value containing "[" is treated as an escaped JSON array: backslashes
                        // are stripped from the bean's field, and the first element becomes the
                        // play URL.
                        if (baseAdapterBean.video_url.contains("[")) {
                            baseAdapterBean.video_url = baseAdapterBean.video_url.replaceAll("\\\\", "");
                            videoPlayUrl = (String) JSONArray.parseArray(baseAdapterBean.video_url).get(0);
                        }

                        // Posted so the container's measured size is read after layout, then
                        // copied onto the player so it fills the rounded container.
                        attachVideoContainer.post(() -> {
                            int width = attachVideoContainer.getMeasuredWidth();
                            int height = attachVideoContainer.getMeasuredHeight();
                            videoPlayerView.setMeasuredWidth(width);
                            videoPlayerView.setMeasuredHeight(height);
                        });
                        // The player gets an empty title and the last argument 0; its cover image
                        // is loaded separately from the thumbnail URL for the same video.
                        videoPlayerView.setUp(Config.getVideoUrl(videoPlayUrl), "", 0);
                        Glide.with(getContext()).load(Config.getVideoThumbImage(videoPlayUrl)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).dontAnimate().into(videoPlayerView.thumbImageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("3".equals(dongtaiType) || "4".equals(dongtaiType)) {
                attachArticleContainer.setVisibility(View.VISIBLE);
                // 显示文章
                Glide.with(getContext()).load(Config.getImageThumbUrl(baseAdapterBean.article_backgroud)).error(R.mipmap.article_def).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).dontAnimate().into(articleBg);
                articleTitle.setText(baseAdapterBean.article_title);
                if ("3".equals(dongtaiType)) {
                    articleType.setText("文章");
                } else if ("4".equals(dongtaiType)) {
                    articleType.setText("帖子");
                }
                if (userInfo != null) {

                    if (TextUtils.isEmpty(userInfo.alias_name) || "false".equals(userInfo.alias_name)) {
                        articleNickName.setText(userInfo.nickname);
                    } else {
                        articleNickName.setText(userInfo.alias_name);
                    }
                    Glide.with(getContext()).load(Config.getImageThumbUrl(userInfo.avatar)).override(100, 100).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).dontAnimate().into(articleHeadPicture);
                }
            }
            // Replaced here so the tap handlers and the age/city code below can read user_info
            // fields without a null check.
            if (baseAdapterBean.user_info == null) {
                baseAdapterBean.user_info = new PeopleBean();
            }
            // The topic bar shows only when topic_id is not "0" and topic_name is non-empty. A
            // null topic_id also passes the first test.
            if (!"0".equals(baseAdapterBean.topic_id)) {
                attachTopicContainer.setVisibility(View.VISIBLE);
                topNameTv.setText(baseAdapterBean.topic_name);
                if (TextUtils.isEmpty(baseAdapterBean.topic_name)) {
                    attachTopicContainer.setVisibility(View.GONE);
                }
            } else {
                attachTopicContainer.setVisibility(View.GONE);
            }
            if (isRecomendList) {
                String cityName = baseAdapterBean.user_info.citys;
                String age = baseAdapterBean.user_info.birthday;
                String ageEnd = "";
                if (!TextUtils.isEmpty(age)) {
                    // Builds a decade label from the first characters of birthday. Example:
                    // "1995-03-02" gives substring "9" and "90后"; any value starting with "20"
                    // gives "00后". Other prefixes give no label, and then only the city is shown.
                    if (age.startsWith("20")) {
                        ageEnd = "00后";
                    } else if (age.startsWith("19")) {
                        if (age.length() >= 3) {
                            ageEnd = age.substring(2, 3) + "0后";
                        }
                    }
                }
                if (TextUtils.isEmpty(ageEnd)) {
                    headTime.setText(cityName);
                } else {
                    // Age label and city are separated by four spaces.
                    headTime.setText(String.format("%s    %s", ageEnd, cityName));
                }
            } else {
                if (!TextUtils.isEmpty(baseAdapterBean.create_time)) {
                    headTime.setFormatText(baseAdapterBean.create_time);
                } else {
                    headTime.setFormatText("");
                }
            }

            processDataAndView(baseAdapterBean, itemView);
        }
    }

    /**
     * Resets only the header and text views; attachment visibility and the follow button are
     * handled separately in setData.
     */
    private void clearViewData() {
        headPicture.setImageResource(R.mipmap.default_load);
        headNickName.setText("");
        speakTitle.setText("");
        speakContent.setText("");
    }

    public void processDataAndView(EntireDynamicBean baseAdapterBean, View rootView) {

    }

    /**
     * Builds and shows a share and action sheet anchored at the bottom of the parent view. Share
     * text, image, title and URL come from the bean, while the collect and report actions act on
     * the bean's id.
     */
    private void showFunPopupWindow(EntireDynamicBean baseAdapterBean, View popupParent) {
        Log.d("showFunPopupWindow", "showFunPopupWindow   " + baseAdapterBean.toString());

        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_share2, null);

        ShareBean shareBean = new ShareBean();
        if (baseAdapterBean != null) {

            // Falls back to an empty name when user_info or its nickname is null, so the share
            // sentence still forms.
            shareBean.setContent(((baseAdapterBean.user_info != null && baseAdapterBean.user_info.nickname != null) ? baseAdapterBean.user_info.nickname : "") + "在刷刷轮滑APP发了一条超棒的动态");
            shareBean.setImg(Config.getImageThumbUrl(baseAdapterBean.thumb_url));
            shareBean.setTitle("刷刷轮滑");
            shareBean.setUrl(Constant.getShareUrl("dynamic", "dongtai_id", baseAdapterBean.id));
        }

        CustomPopup popupWindow = new CustomPopup(popupView);

        // Share buttons in the popup view are wired by ShareUmUtil, which also receives the popup
        // so it can dismiss it.
        new ShareUmUtil().onAuxiliaryShare(popupView, shareBean, popupWindow);
        TextView tvCollectStatus = popupView.findViewById(R.id.tv_collect_status);
        // The label is chosen once, when the sheet opens, from the bean's current collected flag.
        tvCollectStatus.setText(baseAdapterBean.is_collected ? "取消收藏" : "收藏");
        popupView.findViewById(R.id.collect).setOnClickListener(v -> {
            popupWindow.dismiss();
            String id = baseAdapterBean.id;
            Map<String, Object> params = Api.newParams();
            // Collections use type_code "1" with the dynamic id as obj_id. Either request requires
            // a BaseActivity context.
            params.put("type_code", "1");
            params.put("obj_id", id);
            if (baseAdapterBean.is_collected) {
                Api.cancelCollection(((BaseActivity) getContext()), params, new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The flag flips only in the success callback, so a failed request leaves
                        // the next label unchanged.
                        baseAdapterBean.is_collected = false;
                    }
                });
            } else {
                Api.addCollection(((BaseActivity) getContext()), params, new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        baseAdapterBean.is_collected = true;
                    }
                });
            }
        });
        popupView.findViewById(R.id.reincarnation).setOnClickListener(v -> {
            popupWindow.dismiss();
            // Opens the complaint screen with the "dongtai" kind and this dynamic's id; the other
            // two arguments are empty strings.
            ComplaintActivity.newIntent(getContext(), "dongtai", "", baseAdapterBean.id, "");
        });
        popupView.findViewById(R.id.close).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(popupParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Told after a follow from this row succeeds, when the host updates every row of that user.
     */
    public void setCheckInClickListener(OnCheckInClickListener checkInClickListener) {
        this.checkInClickListener = checkInClickListener;
    }

    /**
     * Must be true, together with a listener set through setCheckInClickListener, for a successful
     * follow to be reported to the host.
     */
    public void setNeedRefreshAll(boolean needRefreshAll) {
        this.needRefreshAll = needRefreshAll;
    }

    /**
     * Receives the bean whose author was just followed, after its is_guanzhu flag is set and this
     * row is rebound.
     */
    public interface OnCheckInClickListener {
        void onCheckInClick(EntireDynamicBean bean);
    }
}
