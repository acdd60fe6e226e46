/*
 * Builds a horizontally scrolling strip of recommended-user cards inside an activity and fills it
 * from the hot-user API. Either constructor inflates the layout and wires up the RecyclerView.
 * refresh then requests six users, and the callback passes the list, or an empty one on error, to
 * refreshRecyclerView, which shows or hides the whole strip. RecomendAdapter binds each
 * RecomendListBean to a RecomendViewHolder card: a tap opens that user's home page, and the follow
 * button toggles follow state through the API while keeping the bean and the static
 * IndexFragment.favoritesTokenList in step.
 */
package com.dy.brush.widget;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.RecomendListBean;
import com.dy.brush.ui.index.fragment.IndexFragment;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.ui.recomend.RecomendListActivity;
import com.dy.brush.util.DisplayUtils;
import com.dy.brush.variable.Config;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.ToastUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecomendHolder extends BaseHolder {

    private final int DEFAULT_PAGE_SIZE = 10;

    private RecyclerView mRv;
    private View rootView;
    /**
     * The activity is held weakly, so every use goes through get(). get() returns null once the
     * activity has been collected, and getRootView then returns null.
     */
    private WeakReference<BaseActivity> mContext;
    /**
     * Only the two-argument constructor sets this. It is used as the inflation parent so the root
     * gets that parent's layout params, while attachToRoot false leaves adding the view to the
     * caller.
     */
    private ViewGroup parent;

    /**
     * Created once in initWidget with an empty list. Each fetched list later replaces its data
     * through setData.
     */
    private RecomendAdapter adapter;

    public RecomendHolder(BaseActivity context) {
        mContext = new WeakReference<>(context);

        initWidget();
    }

    public RecomendHolder(BaseActivity context, ViewGroup parent) {
        mContext = new WeakReference<>(context);
        this.parent = parent;

        initWidget();
    }

    /**
     * Identifies this holder as the recommended-user kind to code that switches on BaseHolder
     * types.
     */
    @Override
    public HoerType getHoerType() {
        return HoerType.RECOMENDUSER;
    }

    private void initWidget() {
        // With the one-argument constructor the parent is null, so the layout is inflated without
        // parent layout params.
        rootView = LayoutInflater.from(mContext.get()).inflate(R.layout.layout_recomend_holder, parent, false);

        if (rootView == null)
            return;

        // Starts hidden until a fetched list is large enough to show; see refreshRecyclerView.
        rootView.setVisibility(View.GONE);

        rootView.findViewById(R.id.ll_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title row opens the full recommendation list screen.
                mContext.get().startActivity(new Intent(mContext.get(), RecomendListActivity.class));
            }
        });

        mRv = rootView.findViewById(R.id.rv_recomend);
        adapter = new RecomendAdapter(mContext, new ArrayList<>());
        // Horizontal and not reversed, so cards scroll sideways from left to right.
        mRv.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.HORIZONTAL, false));

        RecyclerView.ItemAnimator animator = mRv.getItemAnimator();
        // A zero change duration means notifyDataSetChanged after a follow toggle swaps card
        // contents without a change animation.
        animator.setChangeDuration(0);
        mRv.setAdapter(adapter);
    }

    /**
     * Starts a request with fresh params. The strip updates later, when the callback fires.
     */
    public void refresh() {
        post(Api.newParams());
    }

    public View getRootView() {
        if (mContext == null || mContext.get() == null)
            return null;

        if (rootView == null)
            new View(mContext.get());

        return rootView;
    }

    public Observable<HttpResponse<List<RecomendListBean>>> getObservable(Map<String, Object> params) {
        // Always asks for the first page with six entries, overwriting any pageno or pagesize
        // already in params. Six is also the minimum refreshRecyclerView needs before it shows the
        // strip.
        params.put("pageno", 0);
        params.put("pagesize", 6);
        Observable<HttpResponse<List<RecomendListBean>>> observable = Api.services.getHotUserList(params);

        return observable;
    }

    void post(Map<String, Object> params) {

        Observable<HttpResponse<List<RecomendListBean>>> observable = getObservable(params);
        // Both outcomes go through refreshRecyclerView. An error is treated as an empty result,
        // which hides the strip.
        Api.retrofitWrapper.execute(mContext.get(), observable, new Callback<List<RecomendListBean>>() {
            @Override
            public void onSuccess(List<RecomendListBean> _data) {
                refreshRecyclerView(_data);
            }

            @Override
            public void onError(Throwable e) {
                refreshRecyclerView(null);
            }
        });
    }

    private void refreshRecyclerView(List<RecomendListBean> _data) {
        if (adapter == null || mRv == null)
            return;
        // Null from the error path becomes an empty list, so the size checks below need no null
        // case.
        if (_data == null) _data = new ArrayList<>();

        if (_data.isEmpty()) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }

        // The list object is stored as it is, not copied, so the adapter binds against the
        // caller's list.
        adapter.setData(_data);
        adapter.notifyDataSetChanged();
        // This check runs after the empty check above and decides the final visibility. With 6
        // items the strip is visible, while 3 items hide it just as 0 do.
        if (_data.size() >= 6) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    public class RecomendAdapter extends RecyclerView.Adapter<RecomendViewHolder> {

        /**
         * This is the holder's own weak reference, passed in and shared rather than created again.
         */
        private WeakReference<BaseActivity> mContext;
        private List<RecomendListBean> data;

        public void setData(List<RecomendListBean> data) {
            this.data = data;
        }

        public RecomendAdapter(WeakReference<BaseActivity> context, List<RecomendListBean> data) {
            this.mContext = context;
            this.data = data;
        }

        @Override
        public RecomendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecomendViewHolder holder = new RecomendViewHolder(LayoutInflater.from(mContext.get()).inflate(R.layout.layout_recomend_item, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecomendViewHolder holder, final int position) {
            // Skips binding when data is null, the position is out of range, or the bean is null.
            if (data == null || position < 0 || position >= data.size() || data.get(position) == null)
                return;

            //更新下布局
            if (position == data.size() - 1) {//最后一个
                // Every card is 100×150 dp; only the margins differ. The last card gets a 100 dp
                // right margin, the first 10 dp on both sides, and the rest 10 dp on the right.
                // With a single item, position 0 is also the last, so it takes the last-card
                // branch and gets no left margin.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(DisplayUtils.$dp2px(100), DisplayUtils.$dp2px(150));
                params.setMargins(0, 0, DisplayUtils.$dp2px(100), 0);
                holder.mConsRoot.setLayoutParams(params);
            } else if (position == 0) {
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(DisplayUtils.$dp2px(100), DisplayUtils.$dp2px(150));
                params.setMargins(DisplayUtils.$dp2px(10), 0, DisplayUtils.$dp2px(10), 0);
                holder.mConsRoot.setLayoutParams(params);
            } else {
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(DisplayUtils.$dp2px(100), DisplayUtils.$dp2px(150));
                params.setMargins(0, 0, DisplayUtils.$dp2px(10), 0);
                holder.mConsRoot.setLayoutParams(params);
            }

            holder.headNickName.setText(data.get(position).getNickname());

            // auth_type "1" and "2" select the two label texts. Any other value, including null,
            // hides the label but keeps its space, because it uses INVISIBLE rather than GONE.
            if ("1".equals(data.get(position).getAuth_type())) {//刷刷达人
                holder.headMemberInfo.setVisibility(View.VISIBLE);
                holder.headMemberInfo.setText("刷刷达人");
            } else if ("2".equals(data.get(position).getAuth_type())) {//刷刷明星
                holder.headMemberInfo.setVisibility(View.VISIBLE);
                holder.headMemberInfo.setText("刷刷明星");
            } else {//无认证
                holder.headMemberInfo.setVisibility(View.INVISIBLE);
            }

            try {
                // Glide is scoped to the activity, and the avatar URL comes from
                // Config.getImageUrl. Any exception while building or starting the request is
                // logged, so binding still carries on to the click handlers.
                RequestBuilder<Drawable> request = Glide.with(mContext.get()).load(Config.getImageUrl(data.get(position).getAvatar())).placeholder(R.mipmap.icon_def_avator);

                request.into(holder.headPicture);
            } catch (Exception e) {
                CLogger.e(e);
            }

            //点击进入个人主页
            holder.mConsRoot.setOnClickListener((v) -> {
                // position is captured at bind time. The tap opens the home page of the user at
                // that index, passing their token as the "token" extra.
                Intent intent = new Intent(mContext.get(), HomePageActivity.class);
                intent.putExtra("token", data.get(position).getToken());
                mContext.get().startActivity(intent);
            });

            //初始化关注
            if (data.get(position).getIs_guanzhu() || IndexFragment.favoritesTokenList.contains(data.get(position).getToken())) {
                // A user shows as followed if either the bean says so or their token is in the
                // static list in IndexFragment, which this adapter also updates on each toggle.
                holder.headCheckIn.setText("已关注");
            } else {
                holder.headCheckIn.setText("+ 关注");
            }

            holder.headCheckIn.setOnClickListener((v) -> {
                try {
                    // The button's current text, not the bean, decides between unfollow and
                    // follow. The label set during binding therefore governs the next tap.
                    Map params = Api.newParams();
                    params.put("user_token", data.get(position).getToken());
                    String text = holder.headCheckIn.getText().toString();
                    if ("已关注".equals(text)) {
                        // On success the token leaves the shared list and the bean is cleared. The
                        // whole adapter then rebinds, so the label returns to "+ 关注".
                        Api.unfocusUser(mContext.get(), params, s -> {
                            ToastUtil.show(AppApplication.get(), "取关成功");
                            IndexFragment.favoritesTokenList.remove(data.get(position).getToken());
                            data.get(position).setIs_guanzhu(false);

                            adapter.notifyDataSetChanged();
                        });
                    } else {
                        // Mirrors the unfollow path: it adds the token and marks the bean, so the
                        // rebind shows "已关注".
                        Api.focusUser(mContext.get(), params, s -> {
                            ToastUtil.show(AppApplication.get(), "关注成功");
                            IndexFragment.favoritesTokenList.add(data.get(position).getToken());
                            data.get(position).setIs_guanzhu(true);

                            adapter.notifyDataSetChanged();
                        });
                    }
                } catch (Exception ex) {
                    // Any exception thrown while preparing the request is only printed, and the
                    // tap does nothing else.
                    ex.printStackTrace();
                }
            });

            // The badge shows only when user_auth_status is "1" and auth_type is "1" or "2", each
            // with its own image. auth_type "0", any other status, or any other type removes it
            // with GONE.
            String auth_type = data.get(position).getAuth_type();
            if ("0".equals(auth_type) || !"1".equals(data.get(position).getUser_auth_status())) {
                holder.isAuth.setVisibility(View.GONE);
            } else {
                if ("1".equals(auth_type)) {
                    holder.isAuth.setVisibility(View.VISIBLE);
                    holder.isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
                } else if ("2".equals(auth_type)) {
                    holder.isAuth.setVisibility(View.VISIBLE);
                    holder.isAuth.setImageResource(R.mipmap.ic_shuashua_start);
                } else
                    holder.isAuth.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Null data counts as zero items.
            return data == null ? 0 : data.size();
        }
    }

    public class RecomendViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each card view's children are looked up once here and reused on every rebind.
         */
        private ImageView headPicture, isAuth;
        private TextView headNickName, headMemberInfo, headCheckIn;
        private ConstraintLayout mConsRoot;

        public RecomendViewHolder(View itemView) {
            super(itemView);

            headNickName = itemView.findViewById(R.id.headNickName);
            headMemberInfo = itemView.findViewById(R.id.headMemberInfo);
            headCheckIn = itemView.findViewById(R.id.headCheckIn);
            headPicture = itemView.findViewById(R.id.headPicture);
            isAuth = itemView.findViewById(R.id.ivIsAuth);
            mConsRoot = itemView.findViewById(R.id.cons_root);
        }
    }

}
