/*
 * Shows a refreshable list of recommended users fetched through getHotUserList. ListActivity
 * supplies the adapter, the request parameters and the refresh cycle, while this class supplies
 * the request and the row holder. Each row binds one RecomendListBean: avatar, nickname, level,
 * sign, gender badge and authentication badge. Tapping a row opens that user's HomePageActivity by
 * token. The follow button calls focusUser or unfocusUser, then flips the bean's flag and redraws
 * the whole adapter, so the button's visibility follows the new state.
 */
package com.dy.brush.ui.recomend;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.RecomendListBean;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.LevelTextView;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.CLogger;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_recomend_list)
public class RecomendListActivity extends ListActivity<List<RecomendListBean>> implements RecyclerArrayAdapter.OnItemClickListener {

    @Override
    protected void init() {
        super.init();

        setToolbarTitle("推荐用户");

        // The listener is attached before onRefresh, so rows from the very first load already send
        // clicks here.
        adapter.setOnItemClickListener(this);
        // Starts the first load as soon as the screen is initialised.
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new RecomendViewHolder(parent);
    }

    @Override
    public Observable<HttpResponse<List<RecomendListBean>>> getObservable(Map<String, Object> params) {

        // The params map is passed on to the service exactly as ListActivity built it.
        return Api.services.getHotUserList(params);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * It is an inner, non-static class so its click handlers can reach the activity's adapter and
     * pass the activity to the follow calls.
     */
    public class RecomendViewHolder extends BaseViewHolder<RecomendListBean> {


        @ViewInject(R.id.headPicture)
        ImageView headPicture;


        @ViewInject(R.id.headNickName)
        TextView headNickName;


        @ViewInject(R.id.headLevel)
        LevelTextView headLevel;


        @ViewInject(R.id.headCheckIn)
        TextView headCheckIn;


        @ViewInject(R.id.signTv)
        TextView signTv;

        @ViewInject(R.id.cons_root)
        ConstraintLayout mConsRoot;
        @ViewInject(R.id.iv_isAuth)
        ImageView isAuth;

        @ViewInject(R.id.mineHeadSex)
        TextView tvSex;


        public RecomendViewHolder(ViewGroup parent) {
            super(parent, R.layout.activity_recomend_list_item);
            // Fields are injected from itemView, the row layout inflated by super, so they are
            // null until this line runs.
            x.view().inject(this, itemView);
        }

        @Override
        public void setData(RecomendListBean data) {
            super.setData(data);

            headNickName.setText(data.getNickname());
            try {
                Glide.with(getContext())
                        .load(Config.getImageUrl(data.getAvatar()))
                        .placeholder(R.mipmap.icon_def_avator)
                        .into(headPicture);
            } catch (Exception e) {
                CLogger.e(e);
            }

            // The listener is replaced on every bind, so a recycled row always opens the profile
            // of the bean it currently shows.
            mConsRoot.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), HomePageActivity.class);
                intent.putExtra("token", data.getToken());
                getContext().startActivity(intent);
            });
            // The button is shown only for users who are not yet followed; after a follow, the
            // redraw in the callback hides it.
            if (data.getIs_guanzhu()) {
                headCheckIn.setVisibility(View.GONE);
            } else {
                headCheckIn.setVisibility(View.VISIBLE);
            }
            headCheckIn.setOnClickListener(v -> {
                try {
                    Map<String, Object> map1 = Api.newParams();
                    // The same user token serves as user_token here and as the "token" extra for
                    // the profile screen.
                    map1.put("user_token", data.getToken());
                    // already followed: unfollow, otherwise follow
                    if ("已关注".equals(headCheckIn.getText().toString())) {
                        // Which call runs depends on the button's current label, not on
                        // getIs_guanzhu; each callback updates the bean, then notifyDataSetChanged
                        // rebinds every row.
                        Api.unfocusUser(RecomendListActivity.this, map1, result -> {
                            data.setIs_guanzhu(false);
                            adapter.notifyDataSetChanged();
                        });
                    } else {
                        Api.focusUser(RecomendListActivity.this, map1, result -> {
                            data.setIs_guanzhu(true);
                            adapter.notifyDataSetChanged();
                        });
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            });
            String auth_type = data.getAuth_type();
            // The badge shows only when user_auth_status is "1" and auth_type is "1" or "2". For
            // example, auth_type "2" with status "1" shows ic_shuashua_start, while status "0"
            // hides it whatever the type.
            if ("0".equals(auth_type) || !"1".equals(data.getUser_auth_status())) {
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
            headLevel.setLevel(data.getLevels());
            // gender is parsed as an integer: 0 selects sex_nv and any other number selects
            // sex_nan.
            tvSex.setBackgroundResource(Integer.parseInt(data.getGender()) == 0 ? R.mipmap.sex_nv : R.mipmap.sex_nan);
            signTv.setText(data.getSign());
        }

    }
}
