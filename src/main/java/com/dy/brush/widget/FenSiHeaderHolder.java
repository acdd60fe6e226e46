/*
 * Builds a standalone header view that holds a vertical list of people. The header starts hidden,
 * and refreshRecyclerView swaps in a new list, showing the header only when that list is
 * non-empty. Each row shows avatar, nickname, signature, level, gender, an optional distance and
 * an auth badge. Tapping a row opens HomePageActivity with the person's token, and the follow
 * button calls the follow or unfollow API, updating both its label and the bean on success. The
 * holder and the adapter share one WeakReference to the activity, so neither keeps it alive.
 */
package com.dy.brush.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.variable.Config;
import com.dy.dylib.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FenSiHeaderHolder {

    private WeakReference<BaseActivity> mContext;
    private ViewGroup parent;
    private View rootView;
    private RecyclerView mRv;
    private FenSiHeaderAdapter adapter;

    public FenSiHeaderHolder(BaseActivity context) {
        mContext = new WeakReference<>(context);
        initWidget();
    }

    /**
     * parent is used only to supply layout params during inflation; the view is not attached, so
     * the caller must add getRootView() itself. The other constructor inflates with no parent.
     */
    public FenSiHeaderHolder(BaseActivity context, ViewGroup parent) {
        mContext = new WeakReference<>(context);
        this.parent = parent;
        initWidget();
    }


    private void initWidget() {

        rootView = LayoutInflater.from(mContext.get()).inflate(R.layout.layout_fen_si_header, parent, false);
        if (rootView == null) {
            return;
        }
        // The header stays hidden until refreshRecyclerView receives a non-empty list.
        rootView.setVisibility(View.GONE);
        mRv = (RecyclerView) rootView.findViewById(R.id.rv_fen_si_header);
        adapter = new FenSiHeaderAdapter(mContext, new ArrayList<>());
        mRv.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false));
        // Setting the change duration to zero removes the cross-fade when rows are rebound.
        mRv.getItemAnimator().setChangeDuration(0);
        mRv.setAdapter(adapter);

    }

    /**
     * Returns null once the activity has been collected, even though rootView still exists.
     */
    public View getRootView() {
        if (mContext == null || mContext.get() == null) {
            return null;
        }
        if (rootView == null) {
            View view = new View(mContext.get());
        }
        return rootView;
    }


    /**
     * A null list is treated as empty. The adapter stores the given list object itself, so the
     * header's visibility reflects this list's size at the moment of the call.
     */
    public void refreshRecyclerView(List<PeopleBean> dataSet) {
        if (adapter == null || mRv == null) {
            return;
        }
        if (dataSet == null) {
            dataSet = new ArrayList<>();
        }

        if (dataSet.isEmpty()) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        adapter.setData(dataSet);
        adapter.notifyDataSetChanged();

    }


    /**
     * Inner adapter that binds PeopleBean entries to rows and drives each row's follow toggle
     * through the Api calls.
     */
    public class FenSiHeaderAdapter extends RecyclerView.Adapter<FenSiHeaderViewHolder> {
        private WeakReference<BaseActivity> mContext;
        private List<PeopleBean> data;

        public void setData(List<PeopleBean> data) {
            this.data = data;
        }

        public FenSiHeaderAdapter(WeakReference<BaseActivity> mContext, List<PeopleBean> data) {
            this.mContext = mContext;
            this.data = data;
        }

        @NonNull
        @Override
        public FenSiHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View root = LayoutInflater.from(mContext.get()).inflate(R.layout.fen_si_header_item, parent, false);
            return new FenSiHeaderViewHolder(root);
        }

        /**
         * Out-of-range positions and null entries leave the row's views unchanged.
         */
        @Override
        public void onBindViewHolder(@NonNull FenSiHeaderViewHolder holder, int position) {


            if (data == null) {
                return;
            }
            if (position < 0 || position >= data.size()) {
                return;
            }
            if (data.get(position) == null) {
                return;
            }

            PeopleBean bean = data.get(position);

            Glide.with(mContext.get())
                    .load(Config.getImageUrl(bean.avatar))
                    .placeholder(R.mipmap.icon_def_avator)
                    .into(holder.nearbyPeoplePicture);
            holder.nearbyPeopleNickName.setText(bean.nickname);
            holder.nearbyPeopleSign.setText(bean.sign);
            holder.nearbyPeopleLevel.setLevel(bean.levels);
            // A gender of 0 uses the sex_nv icon, and any other value uses sex_nan.
            holder.nearbyPeopleSex.setBackgroundResource(bean.gender == 0 ? R.mipmap.sex_nv : R.mipmap.sex_nan);//性别;
            // The distance text is cleared when no distance is present.
            if (!TextUtils.isEmpty(bean.distance)) {
                // A distance of "150", for example, is displayed as 距离150m以内.
                holder.nearbyPeopleDistance.setText("距离" + bean.distance + "m以内");

            } else {
                holder.nearbyPeopleDistance.setText("");
            }

            holder.itemView.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext.get(), HomePageActivity.class);
                // user_token is preferred, and token is used only when user_token is empty.
                if (!TextUtils.isEmpty(bean.user_token)) {
                    intent.putExtra("token", bean.user_token);
                } else {
                    intent.putExtra("token", bean.token);
                }
                mContext.get().startActivity(intent);
            });


            String auth_type = bean.auth_type;//0未认证，1达人
            // The badge shows only when user_auth_status is "1". Then auth_type "1" uses the
            // talent icon and "2" the start icon; auth_type "2" with status "0" is hidden, and
            // unknown types are hidden too.
            if ("0".equals(auth_type) || !"1".equals(bean.user_auth_status)) {
                holder.isAuth.setVisibility(View.GONE);
            } else if ("1".equals(auth_type)) {
                holder.isAuth.setVisibility(View.VISIBLE);
                holder.isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
            } else if ("2".equals(auth_type)) {
                holder.isAuth.setVisibility(View.VISIBLE);
                holder.isAuth.setImageResource(R.mipmap.ic_shuashua_start);
            } else {
                holder.isAuth.setVisibility(View.GONE);
            }

            // The label is recomputed from the bean on every bind, so a recycled row shows the
            // state of the bean it is now bound to.
            if ("2".equals(bean.is_guanzhu)) {
                holder.headCheckIn.setText("互相关注");
            } else {
                holder.headCheckIn.setText("+ 关注");
            }
            holder.headCheckIn.setVisibility(View.VISIBLE);

            // is_guanzhu is read at click time, so after a successful follow the next click
            // unfollows. The request sends user_token only, without the token fallback.
            holder.headCheckIn.setOnClickListener((v) -> {
                Map<String, Object> params = Api.newParams();
                params.put("user_token", bean.user_token);

                if ("2".equals(bean.is_guanzhu)) {
                    Api.unfollowUser(mContext.get(), params, new Callback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            holder.headCheckIn.setText("+ 关注");
                            // The bean is updated alongside the label, so a later rebind keeps the
                            // unfollowed state.
                            bean.is_guanzhu = "1";

                        }
                    });

                } else {
                    Api.followUser(mContext.get(), params, new Callback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            holder.headCheckIn.setText("互相关注");
                            // Setting "2" makes both the next bind and the next click treat the
                            // user as followed.
                            bean.is_guanzhu = "2";


                        }
                    });
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return data == null ? 0 : data.size();
        }
    }

    /**
     * Looks up each row's views once. headCheckIn is package-private so the adapter can set its
     * label and click handler directly.
     */
    public class FenSiHeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView nearbyPeoplePicture;
        private RelativeLayout nearbyPeoplePictureContainer;
        private TextView nearbyPeopleNickName;
        private LevelTextView nearbyPeopleLevel;
        private TextView nearbyPeopleSex;
        private TextView nearbyPeopleSign;
        private TextView nearbyPeopleDistance;
        private ImageView isAuth;
        CheckBox headCheckIn;

        public FenSiHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            nearbyPeoplePicture = (ImageView) itemView.findViewById(R.id.nearbyPeoplePicture);
            nearbyPeoplePictureContainer = (RelativeLayout) itemView.findViewById(R.id.nearbyPeoplePictureContainer);
            nearbyPeopleNickName = (TextView) itemView.findViewById(R.id.nearbyPeopleNickName);
            nearbyPeopleLevel = (LevelTextView) itemView.findViewById(R.id.nearbyPeopleLevel);
            nearbyPeopleSex = (TextView) itemView.findViewById(R.id.nearbyPeopleSex);
            nearbyPeopleSign = (TextView) itemView.findViewById(R.id.nearbyPeopleSign);
            nearbyPeopleDistance = (TextView) itemView.findViewById(R.id.nearbyPeopleDistance);
            isAuth = itemView.findViewById(R.id.iv_isAuth);
            headCheckIn = (CheckBox) itemView.findViewById(R.id.headCheckIn);

        }
    }
}
