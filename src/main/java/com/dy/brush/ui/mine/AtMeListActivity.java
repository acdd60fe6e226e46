/*
 * Lists the posts in which other users mentioned the current user, loaded through the ListActivity
 * base from Api.services.getLetMe and refreshed once from init. Each row is bound by
 * ViewHolder.setData and shows the mentioning user, the mention text, an auth badge and a preview
 * of the mentioned dynamic. That preview is a video frame, the first picture or the article
 * background, or the current user's avatar when none of these exists. Because rows are recycled,
 * setData first cancels the thumbnail job and Glide loads left over from the previous item before
 * starting new ones.
 */
package com.dy.brush.ui.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.AtMeListItemBean;
import com.dy.brush.track.util.BitmapUtil;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.Folder3ClickTextView;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.ToastUtil;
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
public class AtMeListActivity extends ListActivity<List<AtMeListItemBean>> {

    @Override
    protected void init() {
        super.init();
        setToolbarTitle("@我的");
        // The list loads only on this explicit refresh.
        onRefresh();
    }

    @Override
    public Observable<HttpResponse<List<AtMeListItemBean>>> getObservable(Map<String, Object> params) {
        return Api.services.getLetMe(params);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same holder.
        return new ViewHolder(parent);
    }

    @Override
    protected int getStatusBarColor() {
        // Status bar color for this screen, the same resource used for the mention highlight.
        return R.color.theme_color1;
    }


    public static class ViewHolder extends BaseViewHolder<AtMeListItemBean> {
        @ViewInject(R.id.iv_avatar)
        ImageView ivAvatar;
        @ViewInject(R.id.tv_name)
        TextView tvName;
        @ViewInject(R.id.tv_date)
        TimeFormatTextView tvDate;
        @ViewInject(R.id.tv_content)
        Folder3TextView tvContent;
        @ViewInject(R.id.iv_pic)
        ImageView ivPic;
        @ViewInject(R.id.tv_name_2)
        TextView tvName2;
        @ViewInject(R.id.tv_content_2)
        Folder3ClickTextView tvContent2;
        @ViewInject(R.id.layout_dongtai)
        View layoutDongtai;

        @ViewInject(R.id.iv_is_auth)
        ImageView isAuth;

        /**
         * Text colors read from the layout at construction; they are restored when a row with a
         * live dynamic follows one that showed the deleted-message color.
         */
        private ColorStateList content2Colors;
        /**
         * Pending background job that extracts a video frame; it is disposed on rebind so a frame
         * for an old item never lands in a recycled row.
         */
        private Disposable thumbnailDisposable;
        /**
         * Glide target for the single-picture case, kept so it can be cleared on rebind; it is not
         * attached to ivPic, so clearing the view alone would not reach it.
         */
        private SimpleTarget<Drawable> picTarget;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_at_me_list);
            // Binds the @ViewInject fields; this must run before tvContent2 is read on the next
            // line.
            x.view().inject(this, itemView);
            content2Colors = tvContent2.getTextColors();
        }

        @Override
        public void setData(AtMeListItemBean data) {
            // Cancels work started for the previous item bound to this recycled holder before any
            // load for the new item begins.
            if (thumbnailDisposable != null) {
                thumbnailDisposable.dispose();
            }
            if (picTarget != null) {
                Glide.with(getContext()).clear(picTarget);
            }
            Glide.with(getContext()).clear(ivPic);
            Glide.with(getContext())
                    .load(Config.getImageUrl(data.from_avatar))
                    .into(ivAvatar);
            tvName.setText(data.from_nickname);
            tvDate.setFormatText(data.create_time);
            tvContent.setMentionTextColor(R.color.theme_color1);
            tvContent.setFormatText(data.content);

            // The local user_auth_status holds data.auth_type, while the field
            // data.user_auth_status is read directly below.
            String user_auth_status=data.auth_type;

            // The badge shows only when data.user_auth_status is "1" and auth_type is "1" or "2":
            // auth_type "2" with user_auth_status "1" shows the second icon, while auth_type "1"
            // with user_auth_status "0" hides the badge.
            if("0".equals(user_auth_status)||!"1".equals(data.user_auth_status)){//未认证
                isAuth.setVisibility(View.GONE);
            }else if("1".equals(user_auth_status)){//人才
                isAuth.setVisibility(View.VISIBLE);
                isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
            }else if("2".equals(user_auth_status)){
                isAuth.setVisibility(View.VISIBLE);
                isAuth.setImageResource(R.mipmap.ic_shuashua_start);
            }else{
                isAuth.setVisibility(View.GONE);
            }

            AtMeListItemBean.Dongtai dongtai = data.dongtai;
            if (dongtai == null) {
                //该动态已被删除
                Glide.with(getContext())
                        .load(Config.getImageUrl(UserManager.getInstance().getMemberInfoBean().avatar))
                        .into(ivPic);
                // In the deleted case the preview shows the current user's avatar, the text and
                // its color mark the removal, and tapping only shows a toast.
                tvContent2.setText("抱歉, 原动态已被作者删除.");
                tvContent2.setTextColor(AppApplication.get().getResources().getColor(R.color.btn_answer_pressed));
                layoutDongtai.setOnClickListener(v ->
                        ToastUtil.show(AppApplication.get(), "该动态已被删除"));
            } else {
                // Puts back the layout's original colors, which an earlier deleted row may have
                // overwritten.
                tvContent2.setTextColor(content2Colors);
                String videoUrl = dongtai.video_url;
                String pic_urls = dongtai.pic_urls;
                String article_backgroud = dongtai.article_backgroud;

                // Preview priority: a non-blank video_url, then pic_urls, then article_backgroud,
                // then the current user's avatar.
                if (videoUrl != null && !videoUrl.trim().isEmpty()) {
                    // Glide first tries to load the video URL as an image, with a thumbnail
                    // request at 10% size; if that fails, a frame is extracted from the video
                    // instead.
                    Glide.with(getContext())
                            .load(Config.getImageUrl(videoUrl))
                            .thumbnail(0.1f)
                            .into(new DrawableImageViewTarget(ivPic) {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    ivPic.setImageDrawable(resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // Extracts a mini-kind frame on the io scheduler and sets it
                                    // on the main thread; a null bitmap or any error leaves the
                                    // view as Glide left it.
                                    thumbnailDisposable = Flowable
                                            .just(Config.getVideoUrl(videoUrl))
                                            .map(s -> BitmapUtil.createVideoThumbnail(Config.getVideoUrl(videoUrl), MediaStore.Images.Thumbnails.MINI_KIND))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(bitmap -> {
                                                if (bitmap != null) {
                                                    ivPic.setImageBitmap(bitmap);
                                                }
                                            }, throwable -> {
                                            });
                                }
                            });
                } else if (pic_urls != null && !pic_urls.trim().isEmpty()) {
                    // Strips JSON-array punctuation: the stored text [\"a.jpg\",\"b.jpg\"] becomes
                    // a.jpg,b.jpg, and the first entry is loaded.
                    pic_urls = pic_urls.replace("[", "").replace("]", "").replace("\\\"", "");
                    if (pic_urls.contains(",")) {
                        String[] picUrls = pic_urls.split(",");
                        // split drops trailing empty strings, so a value made only of commas, such
                        // as ",", gives an empty array and the else branch loads from videoUrl.
                        if (picUrls.length > 0) {
                            Glide.with(getContext())
                                    .load(Config.getImageUrl(picUrls[0]))
                                    .into(ivPic);
                        } else {
                            Glide.with(getContext())
                                    .load(Config.getImageUrl(videoUrl))
                                    .into(ivPic);
                        }
                    } else {
                        // A single URL goes through the stored SimpleTarget so setData can clear
                        // it later; if loading fails, the current user's avatar is shown.
                        picTarget = Glide.with(getContext())
                                .load(Config.getImageUrl(pic_urls))
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        ivPic.setImageDrawable(resource);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        Glide.with(getContext())
                                                .load(Config.getImageUrl(UserManager.getInstance().getMemberInfoBean().avatar))
                                                .into(ivPic);
                                    }

                                });
                    }
                } else if (article_backgroud != null && !article_backgroud.trim().isEmpty()) {
                    Glide.with(getContext())
                            .load(Config.getImageUrl(article_backgroud))
                            .into(ivPic);
                } else {
                    Glide.with(getContext())
                            .load(Config.getImageUrl(UserManager.getInstance().getMemberInfoBean().avatar))
                            .into(ivPic);
                }
                tvContent2.setText(dongtai.zhuan_content);
                // Dynamics of type "3" show their article title; all others show their content.
                if (data.dongtai.dongtai_type.equals("3")) {
                    tvContent2.setText(data.dongtai.article_title);
                } else {
                    tvContent2.setText(data.dongtai.content);
                }
                // Posted so getLineCount() is read after the text has been laid out, since before
                // layout it returns 0. Text under four lines is set up without the click behavior,
                // and longer text with it.
                tvContent2.post(() -> {
                    if (tvContent2.getLineCount() < 4) {
                        tvContent2.initNotClick();
                    } else {
                        tvContent2.init();
                    }
                });

                // Opens the dynamic's detail page, passing data.dongtai_id as the "id" extra.
                layoutDongtai.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                    intent.putExtra("id", data.dongtai_id);
                    getContext().startActivity(intent);
                });
            }
            // The second name line falls back to the current user's nickname when the dynamic is
            // gone or has an empty nickname.
            String nickname = dongtai == null ? null : dongtai.nickname;
            tvName2.setText(TextUtils.isEmpty(nickname) ?
                    UserManager.getInstance().getMemberInfoBean().nickname : nickname);
        }
    }

}
