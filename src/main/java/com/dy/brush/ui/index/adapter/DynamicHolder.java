/*
 * Binds one feed post (EntireDynamicBean) into a list row: the author header with follow button
 * and badge, title and text, one attachment block (picture grid, video, or article card), a topic
 * tag, and comment, like and share counts. setData first resets the row and works out the author
 * token. It then rewires every click handler through processViewClick, fills the views and picks
 * the attachment from dongtai_type. Last, it calls processDataAndView so subclasses can add to the
 * row. The handlers change the bound bean in place and hand it to detail screens through the
 * static IntentBean fields, and follow state is shared across rows through
 * IndexFragment.favoritesTokenList. isUseThumb picks thumbnail or full image URLs for avatars,
 * covers and backgrounds.
 */
package com.dy.brush.ui.index.adapter;

import android.content.Intent;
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
import com.dy.brush.ui.phase3.viselog.ViseLog;
import com.dy.brush.ui.top.TopDetailActivity;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.variable.Config;
import com.dy.brush.variable.Constant;
import com.dy.brush.widget.ArcLayout;
import com.dy.brush.widget.AutoHeightGridView;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.LevelTextView;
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
 * Row holder reused by the list adapter; every setData call must fully overwrite what the previous
 * bound item left in the views.
 */
public class DynamicHolder extends BaseViewHolder<EntireDynamicBean> {

    @ViewInject(R.id.headPicture)
    public ImageView headPicture;
    @ViewInject(R.id.ivIsAuth)
    ImageView isAuth;
    @ViewInject(R.id.headLevel)
    public LevelTextView headLevel;
    @ViewInject(R.id.headNickName)
    public TextView headNickName;
    @ViewInject(R.id.mineHeadSex)
    TextView mineHeadSex;
    @ViewInject(R.id.headCheckIn)
    public TextView headCheckIn;
    @ViewInject(R.id.collectItemMenu)
    public ImageView collectItemMenu;
    //标题
    @ViewInject(R.id.speakTitle)
    public Folder3TextView speakTitle;
    @ViewInject(R.id.speakContent)
    public Folder3TextView speakContent;
    //附加图片视频
    @ViewInject(R.id.dynamicPicture)
    AutoHeightGridView autoHeightGridView;
    @ViewInject(R.id.attachImageContainer)
    LinearLayout attachImageContainer;
    @ViewInject(R.id.attachVideoContainer)
    ArcLayout attachVideoContainer;
    @ViewInject(R.id.videoPlayerView)
    public JzvdStd videoPlayerView;
    //附加文章
    @ViewInject(R.id.attachArticleContainer)
    RelativeLayout attachArticleContainer;
    @ViewInject(R.id.articleBg)
    ImageView articleBg;
    @ViewInject(R.id.articleTitle)
    TextView articleTitle;
    @ViewInject(R.id.articleHeadPicture)
    CircleImageView articleHeadPicture;
    @ViewInject(R.id.articleNickName)
    TextView articleNickName;
    @ViewInject(R.id.articleType)
    TextView articleType;
    //附加话题
    @ViewInject(R.id.attachTopicContainer)
    ConstraintLayout attachTopicContainer;
    @ViewInject(R.id.topNameTv)
    public TextView topNameTv;
    //底部选项
    @ViewInject(R.id.commentCount)
    TextView commentCount;
    @ViewInject(R.id.loveCount)
    CheckBox loveCount;
    @ViewInject(R.id.shareCount)
    TextView shareCount;
    @ViewInject(R.id.headTime)
    public TimeFormatTextView headTime;


    @ViewInject(R.id.commentDynamic)
    LinearLayout commentDynamic;//评论
    @ViewInject(R.id.forwardDynamic)
    LinearLayout forwardDynamic;//转发

    /**
     * Author token read by the avatar click at click time; recomputed on every setData so a
     * recycled row opens the right profile.
     */
    private String token = "";
    /**
     * When true, avatars, the video cover and the article background load through thumbnail URLs;
     * attached pictures use thumbnails whatever this says.
     */
    private boolean isUseThumb = false;

    /**
     * Must be called before setData, since the flag is only read while binding.
     */
    public void setUseThumb(boolean useThumb) {
        isUseThumb = useThumb;
    }

    /**
     * Inflates the default shell layout and then injects the annotated fields from the inflated
     * itemView.
     */
    public DynamicHolder(ViewGroup parent) {
        super(parent, R.layout.dynamic_content_shell);
        x.view().inject(this, itemView);
    }

    /**
     * Inflates the caller-supplied layout resource in place of the default shell.
     */
    public DynamicHolder(ViewGroup parent, int resId) {
        super(parent, resId);
    }

    /**
     * Called on every bind so each lambda captures the current bean; a recycled row would
     * otherwise keep acting on the previous item.
     */
    private void processViewClick(EntireDynamicBean entireDynamicBean) {
        headPicture.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HomePageActivity.class);
            intent.putExtra("token", token);
            getContext().startActivity(intent);
        });
        // Stores the bean in IntentBean.listToDetail before starting the detail screen, and passes
        // showSoft true where the plain row click passes false.
        commentDynamic.setOnClickListener(v -> {
            IntentBean.listToDetail = entireDynamicBean;
            Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
            intent.putExtra("id", entireDynamicBean.id);
            intent.putExtra("index", 0);
            intent.putExtra("showSoft", true);
            getContext().startActivity(intent);
        });
        // By the time onClick runs the CheckBox has already toggled, so isChecked is the new
        // state. The count changes at once, for example 5 becomes 6 on checking. Unlike setData,
        // this shows the number even when it drops to 0.
        loveCount.setOnClickListener(v -> {
            boolean isLove = loveCount.isChecked();
            int count = entireDynamicBean.love_count;
            if (isLove) {
                count += 1;
            } else {
                count -= 1;
            }
            entireDynamicBean.love_count = count;
            loveCount.setText(String.valueOf(entireDynamicBean.love_count));
            entireDynamicBean.is_zan = isLove;
            // Both requests pass a null activity and an empty success callback, so the local count
            // and is_zan stand as set above.
            if (isLove) {
                Map params = Api.newParams();
                params.put("dongtai_id", entireDynamicBean.id);
                Api.commendDongTai(null, params, new Callback() {
                    @Override
                    public void onSuccess(Object object) {

                    }
                });
            } else {
                Map params = Api.newParams();
                params.put("dongtai_id", entireDynamicBean.id);
                Api.cancelZanDongTai(null, params, new Callback() {
                    @Override
                    public void onSuccess(Object object) {

                    }
                });
            }


        });
        forwardDynamic.setOnClickListener(v -> {
            showFunPopupWindow(entireDynamicBean, v);
        });
        // user_info is not null here, because setData replaces a null user_info with an empty
        // PeopleBean before the row can be clicked. Its user_token falls back to the bean-level
        // token when null. The catch also covers the cast failing when the context is not a
        // BaseActivity.
        headCheckIn.setOnClickListener(v -> {
            try {
                Map params = Api.newParams();
                params.put("user_token", entireDynamicBean.user_info.user_token == null ? entireDynamicBean.user_token : entireDynamicBean.user_info.user_token);
                Api.focusUser((BaseActivity) getContext(), params, new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        // On success the bean is marked followed and the bean's user_token is
                        // added to the shared list. The whole adapter is then refreshed so rebound
                        // rows consult the updated list.
                        ToastUtil.show(AppApplication.get(), "关注成功");
                        entireDynamicBean.is_guanzhu = true;
                        IndexFragment.favoritesTokenList.add(entireDynamicBean.user_token);
                        getOwnerAdapter().notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The article screen gets its data only through the static IntentBean.listToDetail, with
        // no intent extras.
        attachArticleContainer.setOnClickListener(v -> {
            IntentBean.listToDetail = entireDynamicBean;
            Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
            getContext().startActivity(intent);
        });
        // Builds a topic bean from the post's own fields, with sort, partake, dongtai and
        // describes left as empty strings. It is published through IntentBean.topListBean, while
        // its id and name also go as extras.
        attachTopicContainer.setOnClickListener(v -> {
            TopListBean topListBean1 = new TopListBean();
            topListBean1.setId(entireDynamicBean.topic_id);
            topListBean1.setName(entireDynamicBean.topic_name);
            topListBean1.setIs_collected(entireDynamicBean.is_collected);
            topListBean1.setThumbnail_img(entireDynamicBean.thumb_url);
            topListBean1.setUpdate_time(entireDynamicBean.update_time);
            topListBean1.setTopic_bill(entireDynamicBean.pic_urls);
            topListBean1.setSort("");
            topListBean1.setPartake_number("");
            topListBean1.setDongtai_number("");
            topListBean1.setDescribes("");
            topListBean1.setCreate_time(entireDynamicBean.create_time);
            topListBean1.setLove_count(entireDynamicBean.love_count);
            topListBean1.setIs_zan(entireDynamicBean.is_zan);
            topListBean1.setType_code(entireDynamicBean.type_code);
            IntentBean.topListBean = topListBean1;
            Intent intent = new Intent(getContext(), TopDetailActivity.class);
            intent.putExtra("id", IntentBean.topListBean.getId());
            intent.putExtra("topicTitle", IntentBean.topListBean.getName());
            getContext().startActivity(intent);
        });

        // Whole-row tap opens the same detail screen as the comment button with showSoft false,
        // and it does not set IntentBean.listToDetail.
        itemView.setOnClickListener(v ->{
            Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
            intent.putExtra("id", entireDynamicBean.id);
            intent.putExtra("index", 0);
            intent.putExtra("showSoft", false);
            getContext().startActivity(intent);
        });

    }

    @Override
    public void setData(EntireDynamicBean entireDynamicBean) {
        // user_info may be null; each branch below falls back to the bean-level author fields in
        // that case.
        PeopleBean authInfo = entireDynamicBean.user_info;
        if (authInfo == null) {
            ViseLog.d(this);
            headCheckIn.setVisibility(View.GONE);
        }
        // The follow button is hidden only when the author's user_token is already in the shared
        // followed list. The else branch also shows it when user_info is missing, overriding the
        // hide just above.
        if (authInfo != null && IndexFragment.favoritesTokenList.contains(authInfo.user_token)) {
            headCheckIn.setVisibility(View.GONE);
        } else {
            headCheckIn.setVisibility(View.VISIBLE);
        }
        // Token order is user_info.user_token, then user_info.token, then the bean's user_token.
        // For example, user_token "" with token "abc" gives "abc", and with both empty the
        // bean-level value is used.
        token = "";
        if (authInfo != null) {
            token = authInfo.user_token;
            if (TextUtils.isEmpty(token)) token = authInfo.token;
        }
        if (TextUtils.isEmpty(token)) {
            token = entireDynamicBean.user_token;
        }
        // Records this row's data position on the player before the video is set up.
        videoPlayerView.positionInList = getDataPosition();
        // Blanks the avatar, name and content first so a recycled row does not show the previous
        // author while new images load.
        clearViewData();
        processViewClick(entireDynamicBean);
        mineHeadSex.setVisibility(View.GONE);
        // The button stays hidden if the bean is already followed or the list check above hid it;
        // otherwise it is shown.
        if (entireDynamicBean.is_guanzhu || headCheckIn.getVisibility() == View.GONE) {
            headCheckIn.setVisibility(View.GONE);
        } else {
            headCheckIn.setVisibility(View.VISIBLE);
        }


        // All four attachment blocks start hidden; the branches below re-show only the one that
        // applies, so a recycled row never keeps an old attachment.
        attachImageContainer.setVisibility(View.GONE);
        attachVideoContainer.setVisibility(View.GONE);
        attachArticleContainer.setVisibility(View.GONE);
        attachTopicContainer.setVisibility(View.GONE);

        // auth_type "0" never gets a badge. Otherwise a badge appears only when user_auth_status
        // is "1" and auth_type is "1" or "2", each with its own icon; any other combination hides
        // it.
        String authUserType = entireDynamicBean.auth_type;
        if ("0".equals(authUserType)) {
            // 普通用户
            isAuth.setVisibility(View.GONE);
        } else if ("1".equals(entireDynamicBean.user_auth_status)) {
            if ("1".equals(authUserType)) {
                isAuth.setVisibility(View.VISIBLE);
                isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
            } else if ("2".equals(authUserType)) {
                isAuth.setVisibility(View.VISIBLE);
                isAuth.setImageResource(R.mipmap.ic_shuashua_start);
            } else {
                isAuth.setVisibility(View.GONE);
            }
        } else {
            isAuth.setVisibility(View.GONE);
        }


        // Avatar and display name come from user_info when present, else from the bean itself. The
        // alias is used unless it is empty or the literal string "false", in which case the
        // nickname is shown.
        if (authInfo != null) {
            if (isUseThumb) {
                Glide.with(getContext())
                        .load(Config.getImageThumbUrl(authInfo.avatar))
                        .override(100, 100)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .into(headPicture);
            } else {
                Glide.with(getContext())
                        .load(Config.getImageUrl(authInfo.avatar))
                        .override(100, 100)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .into(headPicture);
            }
            if (!TextUtils.isEmpty(authInfo.alias_name) && !"false".equals(authInfo.alias_name)) {
                headNickName.setText(authInfo.alias_name);
            } else {
                headNickName.setText(authInfo.nickname);
            }

        } else {
            if (isUseThumb) {
                Glide.with(getContext())
                        .load(Config.getImageThumbUrl(entireDynamicBean.avatar))
                        .override(100, 100)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .into(headPicture);
            } else {
                Glide.with(getContext())
                        .load(Config.getImageUrl(entireDynamicBean.avatar))
                        .override(100, 100)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .into(headPicture);
            }
            if (!TextUtils.isEmpty(entireDynamicBean.alias_name) && !"false".equals(entireDynamicBean.alias_name)) {
                headNickName.setText(entireDynamicBean.alias_name);
            } else {
                headNickName.setText(entireDynamicBean.nickname);
            }
        }
        // An empty or null create_time is passed as "" so the time view never keeps the previous
        // row's text.
        headLevel.setLevel(entireDynamicBean.levels);
        if (!TextUtils.isEmpty(entireDynamicBean.create_time)) {
            headTime.setFormatText(entireDynamicBean.create_time);
        } else {
            headTime.setFormatText("");
        }

        //标题设置


        speakTitle.setOrginSpannableText(null);
        // The spannable text is cleared first so a previous item's formatting is not reused; the
        // title shows only when article_title is non-empty.
        if (TextUtils.isEmpty(entireDynamicBean.article_title)) {
            speakTitle.setVisibility(View.GONE);
        } else {
            speakTitle.setVisibility(View.VISIBLE);
            speakTitle.setText(entireDynamicBean.article_title);
        }


        speakContent.setFormatText(entireDynamicBean.content);
        // Zero or negative counts show the label text instead of a number; a count of 3 shows "3".
        if (entireDynamicBean.comment_count > 0) {
            commentCount.setText(String.valueOf(entireDynamicBean.comment_count));
        } else {
            commentCount.setText("评论");
        }
        if (entireDynamicBean.love_count > 0) {
            loveCount.setText(String.valueOf(entireDynamicBean.love_count));
        } else {
            loveCount.setText("点赞");
        }
        loveCount.setChecked(entireDynamicBean.is_zan);
        // The share count is always shown as a number, even 0.
        shareCount.setText("" + entireDynamicBean.zhuan_count);
        String dongtai_type = entireDynamicBean.dongtai_type;
        // Types "1" and "2" share one branch, where an empty video_url means pictures and anything
        // else means video. The catch stops a malformed or null pic_urls or video_url from
        // breaking the bind, though a block may already be visible when it fails.
        if ("1".equals(dongtai_type) || "2".equals(dongtai_type)) {
            try {
                if (TextUtils.isEmpty(entireDynamicBean.video_url)) {
                    // The regex removes every backslash so escaped JSON parses. The cleaned string
                    // is written back into the bean, and stripping it again on a later bind
                    // changes nothing.
                    entireDynamicBean.pic_urls = entireDynamicBean.pic_urls.replaceAll("\\\\", "");
                    List<String> list = JSONArray.parseArray(entireDynamicBean.pic_urls, String.class);
                    final List<String> listT = new ArrayList<>();
                    for (String s : list) {
                        // Each parsed entry is a stored key and becomes its URL on the file host.
                        listT.add(Config.getImageUrl(s));
                    }
                    attachImageContainer.setVisibility(View.VISIBLE);
                    // One picture gets a single full-width column, and any other count uses three,
                    // so 4 pictures lay out as a row of 3 and a row of 1.
                    int gridNumColumns = 3;
                    if (listT.size() == 1) {
                        gridNumColumns = 1;
                    }
                    autoHeightGridView.setNumColumns(gridNumColumns);
                    // A new adapter is built on each bind from the URL list above, and its column
                    // count must match the grid's.
                    DynamicAttachPicture dynamicAttachPicture = new DynamicAttachPicture(getContext(), listT);
                    dynamicAttachPicture.setUseThumb(true);
                    dynamicAttachPicture.setGridNumColumns(gridNumColumns);
                    autoHeightGridView.setAdapter(dynamicAttachPicture);
                    // The full-screen viewer receives every picture URL as a JSON array plus the
                    // tapped index.
                    autoHeightGridView.setOnItemClickListener((parent, view, position, id) -> {
                        Intent intent = new Intent(getContext(), FullPictureActivity.class);
                        intent.putExtra("full_picture", JSON.toJSONString(listT));
                        intent.putExtra("full_picture_index", position);
                        getContext().startActivity(intent);
                    });
                } else {
                    attachVideoContainer.setVisibility(View.VISIBLE);
                    String url = entireDynamicBean.video_url;
                    // video_url may be a plain key or a JSON array string. When it contains "[",
                    // backslashes are stripped and the first element is used, so a one-element
                    // array yields that element.
                    if (entireDynamicBean.video_url.contains("[")) {
                        entireDynamicBean.video_url = entireDynamicBean.video_url.replaceAll("\\\\", "");
                        url = (String) JSONArray.parseArray(entireDynamicBean.video_url).get(0);
                    }


                    // Posted so it runs after layout, when the container's measured size is known;
                    // the player is then given the same width and height.
                    attachVideoContainer.post(()->{
                        int widthx = attachVideoContainer.getMeasuredWidth();
                        int heightx = attachVideoContainer.getMeasuredHeight();
                        videoPlayerView.setMeasuredWidth(widthx);
                        videoPlayerView.setMeasuredHeight(heightx);
                    });

                    // The player gets the full video URL and an empty title.
                    videoPlayerView.setUp(Config.getVideoUrl(url), "", 0);

                    // In thumbnail mode the cover comes from the video thumbnail URL; otherwise
                    // the same video key is resolved as an image URL.
                    if (isUseThumb) {
                        Glide.with(getContext())
                                .load(Config.getVideoThumbImage(url))
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .thumbnail(0.1f)
                                .dontAnimate()
                                .into(videoPlayerView.thumbImageView);
                    } else {
                        Glide.with(getContext())
                                .load(Config.getImageUrl(url))
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .thumbnail(0.1f)
                                .dontAnimate()
                                .into(videoPlayerView.thumbImageView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("3".equals(dongtai_type) || "4".equals(dongtai_type)) {
            attachArticleContainer.setVisibility(View.VISIBLE);
            if (isUseThumb) {
                // If the background fails to load, the article_def image is shown instead.
                Glide.with(getContext())
                        .load(Config.getImageThumbUrl(entireDynamicBean.article_backgroud))
                        .error(R.mipmap.article_def)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .into(articleBg);
            } else {
                Glide.with(getContext())
                        .load(Config.getImageUrl(entireDynamicBean.article_backgroud))
                        .error(R.mipmap.article_def)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .into(articleBg);
            }

            articleTitle.setText(entireDynamicBean.article_title);
            if ("3".equals(dongtai_type)) {
                articleType.setText("文章");
            } else {
                articleType.setText("帖子");
            }
            // The card's author line follows the same alias rule and thumbnail choice as the row
            // header.
            if (authInfo != null) {
                if (!TextUtils.isEmpty(authInfo.alias_name) && !"false".equals(authInfo.alias_name)) {
                    articleNickName.setText(authInfo.alias_name);
                } else {
                    articleNickName.setText(authInfo.nickname);
                }

                if (isUseThumb) {
                    Glide.with(getContext())
                            .load(Config.getImageThumbUrl(authInfo.avatar))
                            .override(100, 100)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .thumbnail(0.1f)
                            .dontAnimate()
                            .into(articleHeadPicture);
                } else {
                    Glide.with(getContext())
                            .load(Config.getImageUrl(authInfo.avatar))
                            .override(100, 100)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .thumbnail(0.1f)
                            .dontAnimate()
                            .into(articleHeadPicture);
                }
            } else {
                // Inline form of the same alias and thumbnail rules, used when the post has no
                // user_info.
                articleNickName.setText(!TextUtils.isEmpty(entireDynamicBean.alias_name) && !"false".equals(entireDynamicBean.alias_name) ? entireDynamicBean.alias_name : entireDynamicBean.nickname);
                Glide.with(getContext())
                        .load(isUseThumb ? Config.getImageThumbUrl(entireDynamicBean.avatar) : Config.getImageUrl(entireDynamicBean.avatar))
                        .override(100, 100)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .into(articleHeadPicture);
            }
        }
        // Done after binding so later clicks, such as follow, can read user_info without a null
        // check; the empty object stays in the list data.
        if (entireDynamicBean.user_info == null) {
            entireDynamicBean.user_info = new PeopleBean();
        }
        // A topic_id other than "0", including null, shows the tag, but an empty topic_name hides
        // it again, so the tag needs both a non-"0" id and a name.
        if (!"0".equals(entireDynamicBean.topic_id)) {
            attachTopicContainer.setVisibility(View.VISIBLE);
            topNameTv.setText(entireDynamicBean.topic_name);
                if (TextUtils.isEmpty(entireDynamicBean.topic_name)) {
                    attachTopicContainer.setVisibility(View.GONE);
                }
        } else {
            attachTopicContainer.setVisibility(View.GONE);
        }


        // Content is set again after its spannable text is cleared, and the view is hidden when
        // the content is empty.
        speakContent.setOrginSpannableText(null);
        speakContent.setFormatText(entireDynamicBean.content);

        if (TextUtils.isEmpty(entireDynamicBean.content)) {
            speakContent.setVisibility(View.GONE);
        } else {
            speakContent.setVisibility(View.VISIBLE);
        }



        // Tapping the text opens detail like the row click, but it also publishes the bean through
        // IntentBean.listToDetail.
        speakContent.setOnClickListener(v->{
            IntentBean.listToDetail = entireDynamicBean;
            Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
            intent.putExtra("id", entireDynamicBean.id);
            intent.putExtra("index", 0);
            intent.putExtra("showSoft", false);
            getContext().startActivity(intent);
        });
        // Called last so a subclass override can change anything bound above.
        processDataAndView(entireDynamicBean, itemView);
    }

    // Hook for subclasses to bind extra data; does nothing by default
    public void processDataAndView(EntireDynamicBean entireDynamicBean, View inflateView) {
    }

    /**
     * Only the avatar, nickname and content are blanked; every other view is overwritten later in
     * setData.
     */
    private void clearViewData() {
        headPicture.setImageResource(R.mipmap.default_load);
        headNickName.setText("");
        speakContent.setText("");
    }


    /**
     * The popup view and the share data are built fresh on each tap, so the collect label reflects
     * the bean's current is_collected.
     */
    private void showFunPopupWindow(EntireDynamicBean entireDynamicBean, View anchor) {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_share2, null);

        ShareBean shareBean = new ShareBean();
        if (entireDynamicBean != null) {
            // The share text starts with the author's nickname, or nothing when user_info or its
            // nickname is null, and the share link carries the post id.
            shareBean.setContent((entireDynamicBean.user_info != null && entireDynamicBean.user_info.nickname != null ? entireDynamicBean.user_info.nickname : "") + "在刷刷轮滑APP发了一条超棒的动态");
            shareBean.setImg(Config.getImageThumbUrl(entireDynamicBean.thumb_url));
            shareBean.setTitle("刷刷轮滑");
            shareBean.setUrl(Constant.getShareUrl("dynamic", "dongtai_id", entireDynamicBean.id));
        }
        CustomPopup popupWindow = new CustomPopup(popView);
        ShareUmUtil shareUmUtil = new ShareUmUtil();
        shareUmUtil.onAuxiliaryShare(popView, shareBean, popupWindow);

        TextView collectStatus = popView.findViewById(R.id.tv_collect_status);
        collectStatus.setText(entireDynamicBean.is_collected ? "取消收藏" : "收藏");

        // The popup is dismissed before the request is sent. type_code "1" is sent with the post
        // id, and is_collected flips only in the success callback, so a failed request leaves the
        // label unchanged next time.
        popView.findViewById(R.id.collect).setOnClickListener(v -> {
            //收藏
            popupWindow.dismiss();
            String targetId = entireDynamicBean.id;
            Map params = Api.newParams();
            params.put("type_code", "1");
            params.put("obj_id", targetId);
            if (entireDynamicBean.is_collected) {
                Api.cancelCollection((BaseActivity) getContext(), params, new Callback<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        entireDynamicBean.is_collected = false;

                    }
                });
            } else {
                Api.addCollection((BaseActivity) getContext(), params, new Callback<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        entireDynamicBean.is_collected = true;
                    }
                });
            }
        });
        // Opens the complaint screen for this post id with the "dongtai" type.
        popView.findViewById(R.id.reincarnation).setOnClickListener(v -> {
            //投诉
            popupWindow.dismiss();
            ComplaintActivity.newIntent(getContext(), "dongtai", "", entireDynamicBean.id, "");
        });

        popView.findViewById(R.id.close).setOnClickListener(v -> popupWindow.dismiss());

        // Shown at the bottom of the window that holds the forward button.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

}
