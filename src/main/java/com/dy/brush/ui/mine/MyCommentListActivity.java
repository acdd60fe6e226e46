/*
 * Lists replies from Api.services.aboutMeReply, each drawn by the nested ViewHolder. A row shows
 * the replier's avatar, name, time, reply text and auth badge, plus a preview of the original post
 * with its text, author and one picture. The picture is chosen from the post's video, then its
 * first picture, then its article background, then the current user's avatar. Because rows are
 * recycled, the holder keeps its pending Glide target and frame-extraction task in fields and
 * cancels both at the start of every bind.
 */
package com.dy.brush.ui.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.dy.brush.track.util.BitmapUtil;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.mine.bean.MessageType;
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
public class MyCommentListActivity extends ListActivity<List<MessageType>> {
    @Override
    protected void init() {
        super.init();
        setToolbarTitle("所有评论");
        onRefresh();
    }


    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public Observable<HttpResponse<List<MessageType>>> getObservable(Map<String, Object> params) {
        return Api.services.aboutMeReply(params);
    }


    /**
     * Binds one reply row. The videoTarget and frameTask fields carry work from the previous bind
     * into the next one so that it can be cancelled.
     */
    public static class ViewHolder extends BaseViewHolder<MessageType> {
        @ViewInject(R.id.iv_avatar)
        ImageView ivAvatar;
        @ViewInject(R.id.tv_name)
        TextView tvName;
        @ViewInject(R.id.tv_date)
        TimeFormatTextView tvDate;
        @ViewInject(R.id.tv_content)
        Folder3TextView tvContent;
        @ViewInject(R.id.layout_dongtai)
        View layoutDongtai;
        @ViewInject(R.id.iv_pic)
        ImageView ivPic;
        @ViewInject(R.id.tv_content_2)
        Folder3ClickTextView tvContent2;
        @ViewInject(R.id.tv_name_2)
        TextView tvName2;
        @ViewInject(R.id.iv_is_auth)
        ImageView isAuth;
        /**
         * Glide target for the async picture load. It is kept only for video thumbnails and for
         * posts with a single picture.
         */
        private SimpleTarget<Drawable> videoTarget;
        /**
         * Background extraction of a video frame, started only when the Glide video thumbnail
         * fails.
         */
        private Disposable frameTask;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_at_me_list);
            x.view().inject(this, itemView);
        }

        @Override
        public void setData(MessageType data) {
            Glide.with(getContext()).load(Config.getImageUrl(data.replyer_avatar)).into(ivAvatar);
            // Tapping the avatar opens HomePageActivity only when the reply carries a replier
            // token; with an empty token the tap does nothing.
            ivAvatar.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(data.replyer_token)) {
                    Intent intent = new Intent(getContext(), HomePageActivity.class);
                    intent.putExtra("token", data.replyer_token);
                    getContext().startActivity(intent);
                }
            });

            tvName.setText(data.replyer_nickname);
            tvDate.setFormatText(data.create_time);
            tvContent.setFormatText(data.content);
            String auth_type = data.auth_type;
            // The badge shows only when user_auth_status is "1". An auth_type of "1" or "2" picks
            // the icon, and "0" or any other value hides it. For example, auth_type "2" with
            // status "0" stays hidden.
            if ("0".equals(auth_type) || !"1".equals(data.user_auth_status)) {
                isAuth.setVisibility(View.GONE);
            } else {
                if ("1".equals(auth_type)) {
                    isAuth.setVisibility(View.VISIBLE);
                    isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
                } else if ("2".equals(auth_type)) {
                    isAuth.setVisibility(View.VISIBLE);
                    isAuth.setImageResource(R.mipmap.ic_shuashua_start);
                } else {
                    isAuth.setVisibility(View.GONE);
                }
            }

            if ("夜猫".equals(data.content.trim())) {
                Log.e("1", "1");
            }
            // Starts from dongtaicontent, then is overwritten by the post's article title when
            // dongtai_type is "3", or by its content otherwise. The deleted-post branch below
            // overwrites it again.
            tvContent2.setText(data.dongtaicontent);
            if (data.dongtai != null) {
                if (data.dongtai.dongtai_type.equals("3")) {
                    tvContent2.setText(data.dongtai.article_title);
                } else {
                    tvContent2.setText(data.dongtai.content);
                }
            }

            // Runs after layout, because getLineCount is 0 before the text is laid out. Since it
            // runs later, it measures the final text, including the deleted-post message. Under 4
            // lines uses initNotClick, and 4 or more uses init.
            tvContent2.post(() -> {
                if (tvContent2.getLineCount() < 4) {
                    tvContent2.initNotClick();
                } else {
                    tvContent2.init();
                }
            });

            // Opens the post detail scrolled to this reply; the deleted-post branch below clears
            // this listener again.
            layoutDongtai.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", data.dongtai_id);
                intent.putExtra("jumpReplyId", data.id);
                getContext().startActivity(intent);
            });

            // Cancels the previous row's video thumbnail or single-picture work so it cannot reach
            // this recycled row.
            if (videoTarget != null) {
                Glide.with(getContext()).clear(videoTarget);
                videoTarget = null;
            }
            if (frameTask != null) {
                frameTask.dispose();
                frameTask = null;
            }
            MessageType.Dongtai dongtai = data.dongtai;
            // With no post, the preview shows the current user's avatar and a deleted-post
            // message, and the click-through set above is removed.
            if (dongtai == null) {
                Glide.with(getContext()).load(Config.getImageUrl(UserManager.getInstance().getMemberInfoBean()
                        .avatar)).into(ivPic);
                tvContent2.setText("抱歉, 原动态已被作者删除.");
                layoutDongtai.setOnClickListener(null);
            } else {
                String videoUrl = dongtai.video_url;
                String pic_urls = dongtai.pic_urls;
                String article_backgroud = dongtai.article_backgroud;

                if (videoUrl != null && !videoUrl.trim().isEmpty()) {
                    // Loads the video URL through Glide with a 10% thumbnail request first. The
                    // target is kept so that the next bind can clear it.
                    videoTarget = Glide.with(getContext()).load(Config.getImageUrl(videoUrl)).thumbnail(0.1f).into(new
                            SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            ivPic.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // fall back to a frame grabbed from the video itself
                            frameTask = Flowable.just(Config.getVideoUrl(videoUrl))
                                    .map(sPath -> BitmapUtil.createVideoThumbnail(Config.getVideoUrl(videoUrl), 1))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(value -> {
                                        // A null frame leaves the picture view unchanged.
                                        if (value != null)
                                            ivPic.setImageBitmap(value);
                                    }, throwable -> {
                                    });
                        }
                    });

                } else if (pic_urls != null && !pic_urls.trim().isEmpty()) {
                    // Strips brackets and escaped quotes to get a comma-separated list. For
                    // example, [\"a.jpg\",\"b.jpg\"] becomes a.jpg,b.jpg, and only a.jpg is shown.
                    pic_urls = pic_urls.replace("[", "");
                    pic_urls = pic_urls.replace("]", "");
                    pic_urls = pic_urls.replace("\\\"", "");
                    String url = pic_urls;
                    if (pic_urls.contains(",")) {
                        String[] split = pic_urls.split(",");
                        if (split.length > 0) {
                            Glide.with(getContext()).load(Config.getImageUrl(split[0])).into(ivPic);
                        } else {
                            Glide.with(getContext()).load(Config.getImageUrl(videoUrl)).into(ivPic);
                        }
                    } else {
                        // A single picture is loaded through a kept target so that it can be
                        // cleared on rebind. If it fails, the current user's avatar is shown
                        // instead.
                        videoTarget = Glide.with(getContext()).load(Config.getImageUrl(url)).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                ivPic.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);

                                Glide.with(getContext()).load(Config.getImageUrl(UserManager.getInstance()
                                        .getMemberInfoBean().avatar)).into(ivPic);
                            }
                        });
                    }
                } else if (article_backgroud != null && !article_backgroud.trim().isEmpty()) {
                    // Article background is used only when the post has neither a video nor
                    // pictures.
                    Glide.with(getContext()).load(Config.getImageUrl(article_backgroud)).into(ivPic);
                } else {
                    Glide.with(getContext()).load(Config.getImageUrl(UserManager.getInstance().getMemberInfoBean()
                            .avatar)).into(ivPic);
                }
            }

            // The author name falls back to the current user's nickname when the post is missing
            // or has an empty nickname.
            tvName2.setText(data.dongtai == null || TextUtils.isEmpty(data.dongtai.nickname) ? UserManager.getInstance().getMemberInfoBean()
                    .nickname : data.dongtai.nickname);

        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }
}
