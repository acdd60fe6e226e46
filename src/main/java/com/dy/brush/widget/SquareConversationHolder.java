/*
 * Builds the recommended-topics block of a square screen: a hidden layout with a clickable title
 * and a grid of topic cards. refresh() requests the first page of recommended topics through
 * Api.retrofitWrapper. Both the success and the error callback feed refreshRecyclerView, which
 * trims the result to three entries, hands it to the inner adapter, and shows the block only when
 * something is left. The holder and its adapter share one weak reference to the activity, used for
 * inflating, image loading and starting activities. Tapping a card stores a TopListBean copy in
 * IntentBean.topListBean before opening the detail screen.
 */
package com.dy.brush.widget;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.bean.TopRecomendListBean;
import com.dy.brush.ui.top.TopDetailActivity;
import com.dy.brush.ui.top.TopListActivity;
import com.dy.brush.variable.Config;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.weight.CircleImageView;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SquareConversationHolder extends BaseHolder {
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Weak reference to the hosting activity; the adapter receives this same reference, so every
     * inflate, Glide call and startActivity dereferences it at the moment of use.
     */
    private WeakReference<BaseActivity> mContext;
    private GridView mRv;
    private SquareConversationAdapter adapter;
    private View rootView;
    /**
     * Optional parent, used by inflate only for layout params; the root is never attached to it
     * here.
     */
    private ViewGroup parent;

    public SquareConversationHolder(BaseActivity context) {
        this.mContext = new WeakReference<>(context);
        initWidget();
    }

    public SquareConversationHolder(BaseActivity context, ViewGroup parent) {
        this.mContext = new WeakReference<>(context);
        this.parent = parent;
        initWidget();
    }

    @Override
    public HoerType getHoerType() {
        // Tells BaseHolder callers that this block is the topic type.
        return HoerType.TOPIC;
    }

    private void initWidget() {
        // Inflated against parent with attachToRoot false, so the caller must add getRootView() to
        // a container itself.
        rootView = LayoutInflater.from(mContext.get()).inflate(R.layout.layout_square_conversation, parent, false);
        if (rootView == null)
            return;
        // Stays hidden until refreshRecyclerView receives at least one topic, so an empty or
        // failed load never shows a bare header.
        rootView.setVisibility(View.GONE);
        LinearLayout mLlTitle = rootView.findViewById(R.id.ll_title);
        mLlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header opens the full topic list.
                mContext.get().startActivity(new Intent(mContext.get(), TopListActivity.class));
            }
        });
        mRv = rootView.findViewById(R.id.rv_conversation);
        // Starts empty so the grid can be attached before any data arrives; getCount handles the
        // empty list.
        adapter = new SquareConversationAdapter(mContext, new ArrayList<TopRecomendListBean>());
        mRv.setAdapter(adapter);
    }

    public void refresh() {
        // Api.newParams() supplies the base parameter map, which getObservable then extends with
        // paging values.
        post(Api.newParams());
    }

    public View getRootView() {
        // Returns null once the activity has been collected, so callers must null-check before
        // adding the view.
        if (mContext == null || mContext.get() == null)
            return null;
        if (rootView == null)
            new View(mContext.get());
        return rootView;
    }

    public Observable<HttpResponse<List<TopRecomendListBean>>> getObservable(Map<String, Object> params) {
        // Always asks for page 0 with 10 entries; at most three of these are displayed.
        params.put("pageno", 0);
        params.put("pagesize", 10);
        return Api.services.getRecommentTopicList(params);
    }

    void post(Map<String, Object> params) {
        Observable<HttpResponse<List<TopRecomendListBean>>> observable = getObservable(params);
        // Dereferenced once here and handed to the wrapper as the request context.
        BaseActivity loadingContext = mContext.get();
        Api.retrofitWrapper.execute(loadingContext, observable, new Callback<List<TopRecomendListBean>>() {
            @Override
            public void onSuccess(List<TopRecomendListBean> data) {
                refreshRecyclerView(data);
            }

            @Override
            public void onError(Throwable e) {
                // A failure is treated as an empty result, which hides the block.
                refreshRecyclerView(null);
            }
        });
    }

    private void refreshRecyclerView(List<TopRecomendListBean> data) {
        // Does nothing if initWidget returned early before creating the adapter and grid.
        if (adapter != null && mRv != null) {
            if (data == null) {
                data = new ArrayList<>();
            }
            // show at most three topics
            if (data.size() > 3) {
                // subList returns a view backed by the server list, so with 10 topics the adapter
                // gets entries 0 to 2.
                adapter.setData(data.subList(0, 3));
            } else {
                adapter.setData(data);
            }
            // Visibility follows the untrimmed list: 10 topics give 3 cards and a visible block,
            // while null or 0 topics give an empty grid and GONE.
            adapter.notifyDataSetChanged();
            if (data.isEmpty())
                rootView.setVisibility(View.GONE);
            else
                rootView.setVisibility(View.VISIBLE);
        }
    }

    public class SquareConversationViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private TextView mTvNum;
        private ImageView mIvImg;
        private ConstraintLayout mLlRoot;

        public SquareConversationViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mIvImg = itemView.findViewById(R.id.iv_img);
            mLlRoot = itemView.findViewById(R.id.ll_root);

        }
    }

    public class SquareConversationAdapter extends BaseAdapter {

        /**
         * The same weak reference object that the holder owns.
         */
        private WeakReference<BaseActivity> mContext;
        /**
         * Replaced wholesale by setData; getCount reads its size, and getView and the click
         * listener index into it by position.
         */
        private List<TopRecomendListBean> data;

        public void setData(List<TopRecomendListBean> data) {
            this.data = data;
        }

        public SquareConversationAdapter(WeakReference<BaseActivity> mContext, List<TopRecomendListBean> data) {
            this.mContext = mContext;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so the views and
            // listener below are always freshly bound.
            View inflate = LayoutInflater.from(mContext.get()).inflate(R.layout.layout_square_conversation_item, null);

            TextView mTvTitle = inflate.findViewById(R.id.tv_title);
            mTvTitle.setText(data.get(position).getName());
            TextView mTvNum = inflate.findViewById(R.id.tv_num);
            // Shows the topic's post count followed by a fixed suffix.
            mTvNum.setText(String.format("%s条动态", data.get(position).getDongtai_number()));
            ImageView mIvImg = inflate.findViewById(R.id.iv_img);
            CircleImageView head1 = inflate.findViewById(R.id.head1);
            CircleImageView head2 = inflate.findViewById(R.id.head2);
            CircleImageView head3 = inflate.findViewById(R.id.head3);
            CircleImageView head4 = inflate.findViewById(R.id.head4);
            // All four avatar slots start hidden, and setHead reveals one per avatar present, so a
            // topic with two avatars shows only head1 and head2.
            head1.setVisibility(View.GONE);
            head2.setVisibility(View.GONE);
            head3.setVisibility(View.GONE);
            head4.setVisibility(View.GONE);
            // Any exception while loading images or binding avatars, such as a null avatar list,
            // is logged and leaves the remaining slots hidden; the title and count are already set
            // by then.
            try {
                Glide.with(mContext.get()).
                        load(Config.getImageUrl(data.get(position).getThumbnail_img())).
                        thumbnail(0.1f).
                        placeholder(R.mipmap.icon_def_avator).
                        into(mIvImg);
                List<TopRecomendListBean.MemberAvatars> member_avatars = data.get(position).getMember_avatars();
                // Only indexes 0 to 3 match a case, so avatars beyond the fourth are skipped.
                for (int i = 0; i < member_avatars.size(); i++) {
                    switch (i) {
                        case 0:
                            setHead(member_avatars.get(i).getAvatar(), head1);
                            break;
                        case 1:
                            setHead(member_avatars.get(i).getAvatar(), head2);
                            break;
                        case 2:
                            setHead(member_avatars.get(i).getAvatar(), head3);
                            break;
                        case 3:
                            setHead(member_avatars.get(i).getAvatar(), head4);
                            break;
                    }
                }
            } catch (Exception ignore) {
                CLogger.e(ignore);
            }

            // The listener captures position and reads data only when tapped, so it sees whatever
            // list setData installed last.
            inflate.setOnClickListener(v -> {
                // Copies the recommended-topic fields into a TopListBean for the detail screen.
                TopListBean topListBean = new TopListBean();
                topListBean.setCreate_time(data.get(position).getCreate_time());
                topListBean.setDescribes(data.get(position).getDescribes());
                topListBean.setDongtai_number(data.get(position).getDongtai_number());
                topListBean.setId(data.get(position).getId());
                topListBean.setName(data.get(position).getName());
                topListBean.setPartake_number(data.get(position).getPartake_number());
                topListBean.setSort(data.get(position).getSort());
                topListBean.setTopic_bill(data.get(position).getTopic_bill());
                topListBean.setUpdate_time(data.get(position).getUpdate_time());
                topListBean.setThumbnail_img(data.get(position).getThumbnail_img());
                topListBean.setIs_collected(data.get(position).isIs_collected());
                // Stored in a static field on IntentBean; only id and topicTitle travel as Intent
                // extras.
                IntentBean.topListBean = topListBean;
                Intent intent = new Intent(mContext.get(), TopDetailActivity.class);
                intent.putExtra("id", data.get(position).getId());
                intent.putExtra("topicTitle", data.get(position).getName());
                mContext.get().startActivity(intent);
            });

            return inflate;
        }

        private void setHead(String avatar, CircleImageView imageView) {
            // Made visible before loading, so the slot shows the default avatar placeholder while
            // Glide fetches the image, with a tenth-size thumbnail first.
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext.get()).
                    load(Config.getImageUrl(avatar)).
                    thumbnail(0.1f).
                    placeholder(R.mipmap.icon_def_avator).
                    into(imageView);
        }
    }
}
