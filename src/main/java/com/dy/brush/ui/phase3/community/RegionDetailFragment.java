/*
 * Shows a region's posts as a paged list and fills the host activity's header from the same
 * response. A factory packs four arguments into the fragment's Bundle, init reads them back and
 * starts the first load, and getObservable sends them with the user token on every request. The
 * inner Holder binds each row: it resets the recycled views, rewires click handlers for the
 * current bean, and shows an image grid, a video player or an article card depending on the post
 * type. Several handlers pass data to the next screen through the static IntentBean.listToDetail
 * rather than through the Intent.
 */
package com.dy.brush.ui.phase3.community;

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
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.FullPictureActivity;
import com.dy.brush.ui.index.ArticleDetailActivity;
import com.dy.brush.ui.index.adapter.DynamicAttachPicture;
import com.dy.brush.ui.index.fragment.IndexFragment;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.ui.phase3.activity.RegionDetailActivity;
import com.dy.brush.ui.phase3.bean.RegionDetailBean;
import com.dy.brush.ui.phase3.bean.RegionDetailResponse;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Each page's payload is a RegionDetailResponse, and each row is a RegionDetailBean that Holder
 * binds.
 */
@ContentView(R.layout.common_easy_list_view)
public class RegionDetailFragment extends ListFragment<RegionDetailResponse> {
    /**
     * These query values are copied from the arguments in init and sent unchanged with each
     * request, so they stay fixed for the fragment's lifetime.
     */
    private String dataId;
    private int type;
    private int sta;
    private int sectionType;

    /**
     * The keys written here must match the keys read in init. If a key is missing there, it falls
     * back to an empty data_id or to 0.
     */
    public static RegionDetailFragment newInstance(String dataId, int type, int sta, int sectionType) {
        RegionDetailFragment fragment = new RegionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_id", dataId);
        bundle.putInt("type", type);
        bundle.putInt("sta", sta);
        bundle.putInt("section_type", sectionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getArguments();
        // Without arguments the fields keep their Java defaults, a null dataId and zeros, and the
        // request still goes out with those values.
        if (bundle != null) {
            dataId = bundle.getString("data_id", "");
            type = bundle.getInt("type", 0);
            sta = bundle.getInt("sta", 0);
            sectionType = bundle.getInt("section_type", 0);
        }
        // The fields must be set before this refresh, because the request built in getObservable
        // reads them.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A shared preference flag asks for one reload. It is cleared before onRefresh, so a later
        // resume does not reload again until something sets the flag to true once more.
        if (PrefUtils.getBoolean(getContext(), "is_publish_refresh_home")) {
            PrefUtils.save(getContext(), "is_publish_refresh_home", false);
            onRefresh();
        }
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public Observable<HttpResponse<RegionDetailResponse>> getObservable(Map<String, Object> params) {
        // Adds the token and the four argument values to the caller's map, overwriting any entries
        // with the same keys, then returns the area-detail request.
        params.put("token", UserManager.getInstance().getToken());
        params.put("data_id", dataId);
        params.put("type", type);
        params.put("sta", sta);
        params.put("section_type", sectionType);
        return Api.services.getAreaDetail(params);
    }

    @Override
    public void onNotCollection(RegionDetailResponse response) {
        // The rows go to the list handling. The header part of the response (picture,
        // announcement, follow state) is shown only when the host is a RegionDetailActivity; under
        // any other host it is dropped.
        processListData(response.getData());
        if (getActivity() instanceof RegionDetailActivity) {
            ((RegionDetailActivity) getActivity()).showBackground(response.getPicture(), response.getAnnouncement(), response.getIs_follow());
        }
    }

    public class Holder extends BaseViewHolder<RegionDetailBean> {

        public Holder(ViewGroup parent) {
            super(parent, R.layout.dynamic_content_shell);
            x.view().inject(this, itemView);
        }

        @ViewInject(R.id.videoPlayerView)
        public JzvdStd videoPlayerView;
        @ViewInject(R.id.headPicture)
        public CircleImageView headPicture;
        @ViewInject(R.id.speakTitle)
        public Folder3TextView speakTitle;
        @ViewInject(R.id.speakContent)
        public Folder3TextView speakContent;
        @ViewInject(R.id.dynamicPicture)
        AutoHeightGridView autoHeightGridView;
        @ViewInject(R.id.attachImageContainer)
        LinearLayout attachImageContainer;
        @ViewInject(R.id.attachVideoContainer)
        ArcLayout attachVideoContainer;
        @ViewInject(R.id.attachArticleContainer)
        RelativeLayout attachArticleContainer;
        @ViewInject(R.id.articleBg)
        ImageView articleBg;
        @ViewInject(R.id.articleHeadPicture)
        CircleImageView articleHeadPicture;
        @ViewInject(R.id.articleType)
        TextView articleType;
        @ViewInject(R.id.articleNickName)
        TextView articleNickName;
        @ViewInject(R.id.shareCount)
        TextView shareCount;
        @ViewInject(R.id.articleTitle)
        TextView articleTitle;
        @ViewInject(R.id.headNickName)
        public TextView headNickName;
        @ViewInject(R.id.consItem)
        ConstraintLayout consItem;

        @ViewInject(R.id.headTime)
        public TimeFormatTextView headTime;
        @ViewInject(R.id.headLevel)
        LevelTextView headLevel;
        @ViewInject(R.id.commentCount)
        TextView commentCount;
        @ViewInject(R.id.loveCount)
        CheckBox loveCount;
        @ViewInject(R.id.forwardDynamic)
        LinearLayout forwardDynamic;
        @ViewInject(R.id.commentDynamic)
        LinearLayout commentDynamic;

        @ViewInject(R.id.attachTopicContainer)
        ConstraintLayout attachTopicContainer;
        @ViewInject(R.id.topIcon)
        ImageView topIcon;
        @ViewInject(R.id.topNameTv)
        TextView topNameTv;
        @ViewInject(R.id.headCheckIn)
        public TextView headCheckIn;

        @ViewInject(R.id.mineHeadSex)
        TextView mineHeadSex;

        /**
         * Runs on every bind, so each listener is replaced and its lambda captures the bean now
         * shown. A recycled row therefore never acts on an earlier post.
         */
        private void processViewClick(RegionDetailBean bean) {
            headPicture.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), HomePageActivity.class);
                intent.putExtra("token", bean.getUser_token());
                getContext().startActivity(intent);
            });

            commentDynamic.setOnClickListener(v -> {
                // The detail screen receives this snapshot through the static
                // IntentBean.listToDetail. The Intent carries only id, index and showSoft, which
                // is true here.
                EntireDynamicBean bean2 = new EntireDynamicBean();
                bean2.id = bean.getId();
                bean2.is_collected = bean.isIs_collected();
                bean2.comment_count = bean.getComment_count();
                bean2.is_zan = bean.isIs_zan();
                bean2.love_count = parseLoveCount(bean.getLove_count());
                bean2.article_title = bean.getArticle_title();
                bean2.create_time = bean.getCreate_time();
                bean2.article_remark = bean.getArticle_remark();
                bean2.article_backgroud = bean.getArticle_backgroud();
                bean2.article_des = bean.getArticle_des();
                bean2.user_token = bean.getUser_token();
                bean2.nickname = bean.getUser_info().nickname;
                IntentBean.listToDetail = bean2;
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("index", 0);
                intent.putExtra("showSoft", true);
                getContext().startActivity(intent);
            });

            loveCount.setOnClickListener(v -> {
                // A CheckBox has already toggled when its click listener runs, so isChecked is the
                // new state. With love_count "12", checking gives 13 and sends the like request;
                // unchecking gives 11 and sends the cancel request.
                boolean nowCheck = loveCount.isChecked();
                int loveCountNumber = parseLoveCount(bean.getLove_count());
                if (nowCheck) {
                    loveCountNumber++;
                } else {
                    loveCountNumber--;
                }
                // The bean and label are updated before the request, and no callback is passed, so
                // the row does not wait for a server reply. The bean is changed in place, so a
                // rebind shows the new count.
                bean.setLove_count(String.valueOf(loveCountNumber));
                loveCount.setText(String.valueOf(bean.getLove_count()));
                bean.setIs_zan(nowCheck);
                if (nowCheck) {
                    Map<String, Object> params = Api.newParams();
                    params.put("dongtai_id", bean.getId());
                    Api.commendDongTai(null, params, null);
                } else {
                    Map<String, Object> params = Api.newParams();
                    params.put("dongtai_id", bean.getId());
                    Api.cancelZanDongTai(null, params, null);
                }
            });

            forwardDynamic.setOnClickListener(v -> {
                EntireDynamicBean bb = new EntireDynamicBean();
                bb.id = bean.getId();
                bb.is_collected = bean.isIs_collected();
                bb.comment_count = bean.getComment_count();
                bb.is_zan = bean.isIs_zan();
                bb.love_count = parseLoveCount(bean.getLove_count());
                bb.topic_name = bean.getTopic_name();
                // The popup gets only the id, collection, comment, like and topic fields. Other
                // fields of bb are left unset here.
                showFunPopupWindow(bean, bb, v);
            });
            headCheckIn.setOnClickListener(v -> {
                if (bean.getUser_info() == null) {
                    return;
                }
                try {
                    Map<String, Object> map = Api.newParams();
                    // Falls back to user_info.token when user_token is null.
                    String followToken = bean.getUser_info().user_token == null ? bean.getUser_info().token : bean.getUser_info().user_token;
                    map.put("user_token", followToken);
                    // The cast needs the row's context to be a BaseActivity. A failed cast, or any
                    // other exception in this block, is caught below and only printed.
                    Api.focusUser((BaseActivity) getContext(), map, hr -> {
                        // On success the token goes into the static
                        // IndexFragment.favoritesTokenList and the whole adapter is refreshed.
                        // setData then hides the follow button on this row and on any other row
                        // whose user_info.user_token is in that list.
                        IndexFragment.favoritesTokenList.add(followToken);
                        bean.setIs_guanzhu(true);
                        getOwnerAdapter().notifyDataSetChanged();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            attachArticleContainer.setOnClickListener(v -> {
                // Builds the same snapshot as the comment button, plus video_url and dongtai_type.
                // ArticleDetailActivity gets no extras and reads only IntentBean.listToDetail.
                EntireDynamicBean bb = new EntireDynamicBean();
                bb.id = bean.getId();
                bb.is_collected = bean.isIs_collected();
                bb.comment_count = bean.getComment_count();
                bb.is_zan = bean.isIs_zan();
                bb.love_count = parseLoveCount(bean.getLove_count());
                bb.article_title = bean.getArticle_title();
                bb.create_time = bean.getCreate_time();
                bb.article_remark = bean.getArticle_remark();
                bb.article_backgroud = bean.getArticle_backgroud();
                bb.article_des = bean.getArticle_des();
                bb.user_token = bean.getUser_token();
                bb.nickname = bean.getUser_info().nickname;
                bb.video_url = bean.getVideo_url();
                bb.dongtai_type = bean.getDongtai_type();
                IntentBean.listToDetail = bb;
                Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                getContext().startActivity(intent);
            });

            itemView.setOnClickListener(v -> {
                // Unlike the other detail launches, this one leaves IntentBean.listToDetail as it
                // was and opens the detail with showSoft false.
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("index", 0);
                intent.putExtra("showSoft", false);
                getContext().startActivity(intent);
            });
        }

        private int parseLoveCount(String loveCountText) {
            // Null or empty text counts as 0. Any other text that is not a whole number makes
            // Integer.parseInt throw NumberFormatException.
            return TextUtils.isEmpty(loveCountText) ? 0 : Integer.parseInt(loveCountText);
        }

        /**
         * Resets the head views of a recycled row before the new bean is shown. The remaining
         * views are set or hidden one by one in setData.
         */
        private void clearViewData() {
            headPicture.setImageResource(R.mipmap.default_load);
            headNickName.setText("");
            speakTitle.setText("");
            speakContent.setText("");
        }

        @Override
        public void setData(RegionDetailBean bean) {
            super.setData(bean);
            // Clearing comes first so that a bean without user_info shows the default image and an
            // empty name instead of the previous post's.
            clearViewData();
            processViewClick(bean);
            topNameTv.setVisibility(View.GONE);
            topIcon.setVisibility(View.GONE);
            // The follow button shows only when the bean is not marked followed, user_info is
            // present and the static list lacks the token.
            if (!bean.isIs_guanzhu() && bean.getUser_info() != null && !IndexFragment.favoritesTokenList.contains(bean.getUser_info().user_token)) {
                headCheckIn.setVisibility(View.VISIBLE);
            } else {
                headCheckIn.setVisibility(View.GONE);
            }

            // All three attachment areas start hidden. The dongtai_type branch below shows at most
            // one of them, and any type other than 1 to 4 leaves them all hidden.
            attachImageContainer.setVisibility(View.GONE);
            attachVideoContainer.setVisibility(View.GONE);
            attachArticleContainer.setVisibility(View.GONE);
            // Level comes from the bean, else from user_info, else 0. For example, bean levels -1
            // and user_info levels 3 give 3; both -1 give 0.
            int level = -1;
            if (bean.getLevels() != -1) {
                level = bean.getLevels();
            }
            // A gender of -1 on the bean becomes 0. A value of 0 picks the sex_nv background, and
            // any other value picks sex_nan.
            int sex = -1;
            if (bean.getGender() != -1) {
                sex = bean.getGender();
            }
            PeopleBean peopleBean = bean.getUser_info();
            if (peopleBean != null) {
                Glide.with(getContext())
                        .load(Config.getImageUrl(peopleBean.avatar))
                        .override(100, 100)
                        .into(headPicture);
                // An empty alias or the literal text "false" counts as no alias, so the nickname
                // is shown instead.
                if (TextUtils.isEmpty(peopleBean.alias_name) || "false".equals(peopleBean.alias_name)) {
                    headNickName.setText(peopleBean.nickname);
                } else {
                    headNickName.setText(peopleBean.alias_name);
                }
                if (level == -1) {
                    level = peopleBean.levels;
                }
            }
            if (level == -1) {
                level = 0;
            }
            if (sex == -1) {
                sex = 0;
            }
            headLevel.setLevel(level);
            mineHeadSex.setBackgroundResource(sex == 0 ? R.mipmap.sex_nv : R.mipmap.sex_nan);

            if (!TextUtils.isEmpty(bean.getCreate_time())) {
                headTime.setFormatText(bean.getCreate_time());
            } else {
                headTime.setFormatText("");
            }

            speakContent.setFormatText(bean.getContent());
            // Hidden when the text is null, empty or only whitespace. The trim call is reached
            // only when the first check finds text.
            if (TextUtils.isEmpty(bean.getContent()) || TextUtils.isEmpty(bean.getContent().trim())) {
                speakContent.setVisibility(View.GONE);
            } else {
                speakContent.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(bean.getArticle_title())) {
                speakTitle.setVisibility(View.GONE);
            } else {
                speakTitle.setFormatText(bean.getArticle_title());
                speakTitle.setVisibility(View.VISIBLE);
            }
            speakContent.setExpand(true);
            speakContent.setCanClick(false);

            // Shows the count only when it is above zero; zero or a negative count falls back to
            // the fixed label.
            if (bean.getComment_count() > 0) {
                commentCount.setText(String.valueOf(bean.getComment_count()));
            } else {
                commentCount.setText("评论");
            }

            // An empty or "0" count shows the fixed like label instead of a number. setChecked
            // below does not run the click listener, so binding never sends a like request.
            if (!TextUtils.isEmpty(bean.getLove_count()) && !bean.getLove_count().equals("0")) {
                loveCount.setText(bean.getLove_count());
            } else {
                loveCount.setText("点赞");
            }
            loveCount.setChecked(bean.isIs_zan());

            shareCount.setText(bean.getZhuan_count() + "");
            final String dongtai_type = bean.getDongtai_type();
            // Types 1 and 2 carry media: an empty video_url means pictures, otherwise a video.
            // Parse errors in either path are caught and only printed.
            if ("1".equals(dongtai_type) || "2".equals(dongtai_type)) {
                try {
                    if (TextUtils.isEmpty(bean.getVideo_url())) {
                        attachImageContainer.setVisibility(View.VISIBLE);
                        // All backslashes are removed before parsing, so [\"a.jpg\"] becomes
                        // ["a.jpg"]. The cleaned string is written back to the bean.
                        bean.setPic_urls(bean.getPic_urls().replaceAll("\\\\", ""));
                        List<String> list = JSONArray.parseArray(bean.getPic_urls(), String.class);
                        if (list == null) {
                            list = new ArrayList<>();
                        }

                        final List<String> fullPictureList = new ArrayList<>();
                        for (String s : list) {
                            fullPictureList.add(Config.getImageUrl(s));
                        }
                        // One picture gets a single column; any other count, zero included, gets
                        // three. The adapter is given the same count as the grid.
                        int lastNumColumns = 1;
                        if (fullPictureList.size() == 1) {
                            lastNumColumns = 1;
                        } else {
                            lastNumColumns = 3;
                        }
                        autoHeightGridView.setNumColumns(lastNumColumns);
                        DynamicAttachPicture adapter = new DynamicAttachPicture(getContext(), fullPictureList);
                        adapter.setUseThumb(true);
                        adapter.setGridNumColumns(lastNumColumns);
                        autoHeightGridView.setAdapter(adapter);
                        // The picture viewer receives the full-size URL list as JSON plus the
                        // tapped position.
                        autoHeightGridView.setOnItemClickListener((parent, view, position, id) -> {
                            Intent intent = new Intent(getContext(), FullPictureActivity.class);
                            intent.putExtra("full_picture", JSON.toJSONString(fullPictureList));
                            intent.putExtra("full_picture_index", position);
                            getContext().startActivity(intent);
                        });
                    } else {
                        attachVideoContainer.setVisibility(View.VISIBLE);
                        String videoUrl = bean.getVideo_url();
                        // A value containing [ is treated as a JSON array after its backslashes
                        // are removed, and its first element is played. A plain URL is used as it
                        // is.
                        if (bean.getVideo_url().contains("[")) {
                            bean.setVideo_url(bean.getVideo_url().replaceAll("\\\\", ""));
                            List<Object> video_url = JSONArray.parseArray(bean.getVideo_url());
                            videoUrl = (String) video_url.get(0);
                        }
                        // The container's measured size is only known after layout, so it is read
                        // in a posted runnable and copied to the player so the player fills the
                        // container.
                        attachVideoContainer.post(() -> {
                            int width = attachVideoContainer.getMeasuredWidth();
                            int height = attachVideoContainer.getMeasuredHeight();
                            videoPlayerView.setMeasuredWidth(width);
                            videoPlayerView.setMeasuredHeight(height);
                        });
                        videoPlayerView.setUp(Config.getVideoUrl(videoUrl), "", 0);
                        Glide.with(getContext())
                                .load(Config.getVideoThumbImage(videoUrl))
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .thumbnail(0.1f)
                                .dontAnimate()
                                .into(videoPlayerView.thumbImageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("3".equals(dongtai_type) || "4".equals(dongtai_type)) {
                // Types 3 and 4 show the article card. Type 3 gets the 文章 label and type 4 the 帖子
                // label, and the author name follows the same alias rule as the header.
                attachArticleContainer.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(Config.getImageThumbUrl(bean.getArticle_backgroud()))
                        .error(R.mipmap.article_def)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .into(articleBg);
                articleTitle.setText(bean.getArticle_title());
                if ("3".equals(dongtai_type)) {
                    articleType.setText("文章");
                } else {
                    articleType.setText("帖子");
                }
                if (peopleBean != null) {
                    if (TextUtils.isEmpty(peopleBean.alias_name) || "false".equals(peopleBean.alias_name)) {
                        articleNickName.setText(peopleBean.nickname);
                    } else {
                        articleNickName.setText(peopleBean.alias_name);
                    }
                    Glide.with(getContext())
                            .load(Config.getImageThumbUrl(peopleBean.avatar))
                            .override(100, 100)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .thumbnail(0.1f)
                            .dontAnimate()
                            .into(articleHeadPicture);
                }
            }
            // The topic tag shows only when topic_id is not "0" and topic_name is non-empty. A
            // null topic_id counts as not "0".
            if (!"0".equals(bean.getTopic_id())) {
                attachTopicContainer.setVisibility(View.VISIBLE);
                topNameTv.setText(bean.getTopic_name());
                if (TextUtils.isEmpty(bean.getTopic_name())) {
                    attachTopicContainer.setVisibility(View.GONE);
                }
            } else {
                attachTopicContainer.setVisibility(View.GONE);
            }

            // Content taps pass only the id, collection, comment and like fields through
            // IntentBean.listToDetail, then open the detail with showSoft false.
            speakContent.setOnClickListener(v -> {
                EntireDynamicBean bb = new EntireDynamicBean();
                bb.id = bean.getId();
                bb.is_collected = bean.isIs_collected();
                bb.comment_count = bean.getComment_count();
                bb.is_zan = bean.isIs_zan();
                bb.love_count = parseLoveCount(bean.getLove_count());
                IntentBean.listToDetail = bb;
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("index", 0);
                intent.putExtra("showSoft", false);
                getContext().startActivity(intent);
            });
        }

        private void showFunPopupWindow(RegionDetailBean item, EntireDynamicBean bb, View v) {
            // Inflated with no parent, so the root's layout parameters from the XML are not
            // applied. CustomPopup wraps this view and ShareUmUtil wires the share actions on it.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_share2, null);// 获取布局
            ShareBean shareBean = new ShareBean();
            if (bb != null) {
                // The topic name is wrapped in # marks, so a topic Skate gives "#Skate#". The link
                // targets the dynamic page for bb.id.
                shareBean.setContent("分享一个有意思的话题给你：" + "#" + bb.topic_name + "#");
                shareBean.setImg(Config.getImageUrl(bb.thumb_url));
                shareBean.setTitle("刷刷轮滑");
                shareBean.setUrl(Constant.getShareUrl("dynamic", "dongtai_id", bb.id));
            }
            CustomPopup popup = new CustomPopup(view);
            new ShareUmUtil().onAuxiliaryShare(view, shareBean, popup);
            TextView tvCollect = view.findViewById(R.id.tv_collect_status);
            // The label reflects bb at the moment the popup opens. Each forward tap rebuilds bb
            // from the row's bean, so the callbacks below also update that bean to keep the next
            // popup's label right.
            tvCollect.setText(bb.is_collected ? "取消收藏" : "收藏");
            view.findViewById(R.id.collect).setOnClickListener(v1 -> {
                // The popup is dismissed before the request, so the new collection state shows
                // only the next time the popup is opened.
                popup.dismiss();
                String id = bb.id;
                Map<String, Object> map = Api.newParams();
                map.put("type_code", "1");
                map.put("obj_id", id);

                // Sends cancel or add depending on bb.is_collected. The callback updates bb and the
                // row's bean.
                if (bb.is_collected) {
                    Api.cancelCollection((BaseActivity) getContext(), map, hr -> {
                        bb.is_collected = false;
                        item.setIs_collected(false);
                    });
                } else {
                    Api.addCollection((BaseActivity) getContext(), map, hr -> {
                        bb.is_collected = true;
                        item.setIs_collected(true);
                    });
                }

            });
            // Opens the complaint screen for this post, passing the dongtai kind and the post id.
            view.findViewById(R.id.reincarnation).setOnClickListener(v2 -> {
                popup.dismiss();
                ComplaintActivity.newIntent(getContext(), "dongtai", "", bb.id, "");
            });
            view.findViewById(R.id.close).setOnClickListener(v2 -> {
                popup.dismiss();
            });
            // Shown at the bottom edge of the window that holds v, with no offset.
            popup.showAtLocation(v, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
        }
    }
}
