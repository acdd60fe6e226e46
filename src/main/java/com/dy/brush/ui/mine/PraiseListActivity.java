/*
 * Lists the likes other users gave on the current user's posts. The ListActivity base loads pages
 * through getObservable, which calls the aboutMeZan service, and builds rows through
 * onCreateHolder. init sets the title and triggers the first load. Each row shows the liker's
 * avatar, name, time and auth badge, plus a preview of the liked post. The preview picture comes
 * from the video, the picture list, the article background or the current user's avatar, and
 * tapping the preview opens DynamicDetailActivity. Because holders are reused, setData cancels the
 * image load and thumbnail work left from the previous bind before starting new ones.
 */
package com.dy.brush.ui.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.AboutMeZanBean;
import com.dy.brush.track.util.BitmapUtil;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.Folder3ClickTextView;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_attention)
public class PraiseListActivity extends ListActivity<List<AboutMeZanBean>> {
    @Override
    protected void init() {
        super.init();
        setToolbarTitle("赞");
        // Starts the first load right after the base setup.
        this.onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public Observable<HttpResponse<List<AboutMeZanBean>>> getObservable(Map<String, Object> params) {
        return Api.services.aboutMeZan(params);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }

    /**
     * Binds one AboutMeZanBean into a recycled item_at_me_list row.
     */
    public class ViewHolder extends BaseViewHolder<AboutMeZanBean> {

        @ViewInject(R.id.layout_dongtai)
        View layoutDongtai;

        @ViewInject(R.id.iv_avatar)
        ImageView ivAvatar;
        @ViewInject(R.id.tv_name)
        TextView tvName;
        @ViewInject(R.id.tv_date)
        TimeFormatTextView tvDate;
        @ViewInject(R.id.tv_content)
        Folder3TextView tvContent;//赞了这条动态
        @ViewInject(R.id.tv_content_2)
        Folder3ClickTextView tvContent2;
        @ViewInject(R.id.iv_pic)
        ImageView ivPic;
        @ViewInject(R.id.iv_is_auth)
        ImageView isAuth;
        @ViewInject(R.id.tv_name_2)
        TextView tvName2;

        /**
         * These track the async picture work of the last bind so a rebind can cancel it; without
         * this, a late result for an old row could overwrite ivPic.
         */
        SimpleTarget<Drawable> picTarget;
        Disposable thumbDisposable;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_at_me_list);
            // Fills the @ViewInject fields of this holder from the row view.
            x.view().inject(this, itemView);
        }

        @Override
        public void setData(AboutMeZanBean bean) {
            Glide.with(getContext()).load(Config.getImageUrl(bean.zan_avatar)).into(ivAvatar);
            tvName.setText(bean.zan_nickname);
            tvDate.setFormatText(bean.create_time);
            tvContent.setFormatText("赞了这条动态");

            String auth_type = bean.auth_type;
            // The badge is hidden when auth_type is "0" or user_auth_status is not "1". Otherwise
            // "1" shows the talent icon, "2" shows the star icon and any other value hides it. For
            // example, auth_type "2" with status "1" shows the star, and with status "0" it is
            // hidden.
            if ("0".equals(auth_type) || "1".equals(bean.user_auth_status) == false) {
                isAuth.setVisibility(View.GONE);
            } else {
                if ("1".equals(auth_type)) {//刷刷达人
                    isAuth.setVisibility(View.VISIBLE);
                    isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
                } else if ("2".equals(auth_type)) {//刷客之星
                    isAuth.setVisibility(View.VISIBLE);
                    isAuth.setImageResource(R.mipmap.ic_shuashua_start);
                } else {
                    isAuth.setVisibility(View.GONE);
                }
            }
            if (picTarget != null) {
                Glide.with(getContext()).clear(picTarget);
                picTarget = null;
            }
            if (thumbDisposable != null) {
                thumbDisposable.dispose();
                thumbDisposable = null;
            }
            // Clears any plain Glide load still bound to the view so a reused row does not show
            // the previous picture.
            Glide.with(getContext()).clear(ivPic);
            AboutMeZanBean.Dongtai dongtai = bean.dongtai;
            // For a deleted post, the current user's avatar fills the picture and the click
            // listener is removed, so a reused row cannot open some other post.
            if (dongtai == null) {
                Glide.with(getContext()).load(Config.getImageUrl(UserManager.getInstance().getMemberInfoBean().avatar)).into(ivPic);
                tvContent2.setText("抱歉, 原动态已被作者删除.");
                layoutDongtai.setOnClickListener(null);
            } else {
                String videoUrl = dongtai.video_url;
                String pic_urls = dongtai.pic_urls;
                String article_backgroud = dongtai.article_backgroud;
                // For a video, Glide first tries the URL as an image with a 0.1 thumbnail. If that
                // fails, a frame is taken from the video URL on the io scheduler and set on the
                // main thread. Errors are ignored, and a null bitmap leaves the view as it is.
                if (videoUrl != null && !videoUrl.trim().isEmpty()) {//视频
                    picTarget = Glide.with(getContext()).load(Config.getImageUrl(videoUrl))
                            .thumbnail(0.1f).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            ivPic.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            thumbDisposable = Flowable.just(Config.getVideoUrl(videoUrl))
                                    .map((url) -> BitmapUtil.createVideoThumbnail(Config.getVideoUrl(videoUrl), 1))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((bitmap) -> {
                                        if (bitmap != null) {
                                            ivPic.setImageBitmap(bitmap);
                                        }
                                    }, throwable -> {
                                    });
                        }
                    });
                } else {
                    if (pic_urls != null && !pic_urls.trim().isEmpty()) {
                        // pic_urls is treated as an array string: brackets and backslash-quote
                        // pairs are removed and the rest is split on commas. For example,
                        // [\"a.jpg\",\"b.jpg\"] becomes a.jpg,b.jpg, and a.jpg is shown.
                        String result = pic_urls.replace("[", "").replace("]", "").replace("\\\"", "");
                        if (result.contains(",")) {
                            String[] split = result.split(",");
                            if (split.length > 0) {
                                Glide.with(getContext()).load(Config.getImageUrl(split[0])).into(ivPic);
                            } else {
                                Glide.with(getContext()).load(Config.getImageUrl(videoUrl)).into(ivPic);
                            }
                        } else {
                            // A single picture uses its own target so a failed load can fall back
                            // to the current user's avatar.
                            picTarget = Glide.with(getContext()).load(Config.getImageUrl(result)).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    ivPic.setImageDrawable(resource);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    Glide.with(getContext()).load(Config.getImageUrl(UserManager.getInstance().getMemberInfoBean().avatar)).into(ivPic);
                                }
                            });
                        }

                    } else if (article_backgroud != null && !article_backgroud.trim().isEmpty()) {
                        Glide.with(getContext()).load(Config.getImageUrl(article_backgroud)).into(ivPic);
                    } else {
                        Glide.with(getContext()).load(Config.getImageUrl(UserManager.getInstance().getMemberInfoBean().avatar)).into(ivPic);
                    }
                }
                // Article posts (type "3") show their title and other posts show their content;
                // either way the text is capped at two lines with an ending ellipsis.
                if (dongtai.dongtai_type.equals("3")) {//文章
                    tvContent2.setText(dongtai.article_title);
                    tvContent2.setMaxLines(2);
                    tvContent2.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    tvContent2.setText(dongtai.content);
                    tvContent2.setMaxLines(2);
                    tvContent2.setEllipsize(TextUtils.TruncateAt.END);
                }

                layoutDongtai.setOnClickListener((v) -> {
                    Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                    // The tapped post is identified by the bean's dongtai_id, not by the nested
                    // dongtai object.
                    intent.putExtra("id", bean.dongtai_id);
                    intent.putExtra("index", 1);
                    getContext().startActivity(intent);
                });

                // Runs after layout so getLineCount reflects the bound text. Under 4 lines uses
                // initNotClick and otherwise init.
                tvContent2.post(() -> {
                    if (tvContent2.getLineCount() < 4) {
                        tvContent2.initNotClick();
                    } else {
                        tvContent2.init();
                    }
                });
            }
            // Shows the post author's nickname, or the current user's nickname when the post is
            // missing or its nickname is empty.
            tvName2.setText(dongtai == null || TextUtils.isEmpty(bean.dongtai.nickname) ? UserManager.getInstance().getMemberInfoBean().nickname : bean.dongtai.nickname);
        }
    }
}
