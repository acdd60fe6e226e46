package com.dy.brush.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.GetFansResult;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.index.adapter.NearbyPeopleHolder;
import com.dy.brush.util.UserManager;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Follower list. Rows reuse the nearby-people holder and add a follow/unfollow toggle on the
 * holder's headCheckIn view.
 */
@ContentView(R.layout.activity_my_fensi)
public class MyFenSiActivity extends ListActivity<GetFansResult> {


    @ViewInject(R.id.dynamicCount)
    TextView dynamicCount;

    private int attentCount;
    private String currentUserToken;

    @Override
    protected void init() {
        super.init();
        currentUserToken = UserManager.getInstance().getToken();
        setToolbarTitle("粉丝");
        // The first load starts here; the base class's init is not relied on to fetch the list.
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        return new NearbyPeopleHolder(parent) {

            @Override
            public void holderView(View convertView, final PeopleBean bean) {
                super.holderView(convertView, bean);
                // Only "2" gets the mutual label. Any other value, including null, shows the
                // follow button; the constant-first equals avoids a null dereference.
                if ("2".equals(bean.is_guanzhu)) {
                    headCheckIn.setText("互相关注");

                } else {
                    headCheckIn.setText("+ 关注");
                }
                headCheckIn.setVisibility(View.VISIBLE);
                // The flag is read when the user taps, not when the row is bound. After a
                // successful toggle, the next tap takes the opposite branch. Label and flag change
                // only in onSuccess, so a failed request leaves both as they were.
                headCheckIn.setOnClickListener(v -> {
                    Map<String, Object> params = Api.newParams();
                    params.put("user_token", bean.user_token);
                    if ("2".equals(bean.is_guanzhu)) {
                        Api.unfollowUser(MyFenSiActivity.this.context, params, new Callback<String>() {

                            @Override
                            public void onSuccess(String s) {
                                headCheckIn.setText("+ 关注");
                                bean.is_guanzhu = "1";
                            }
                        });

                    } else {
                        Api.followUser(MyFenSiActivity.this.context, params, new Callback<String>() {

                            @Override
                            public void onSuccess(String s) {
                                headCheckIn.setText("互相关注");
                                bean.is_guanzhu = "2";
                            }
                        });
                    }
                });
            }
        };


    }


    @Override
    public Observable<HttpResponse<GetFansResult>> getObservable(Map<String, Object> params) {
        // The optional "token" extra chooses whose followers are listed. When it is absent, no
        // token key is added here.
        String designationToken = getIntent().getStringExtra("token");
        if (designationToken != null) {
            params.put("token", designationToken);
        }
        return Api.services.getFansList(params);
    }

    @Override
    public void onNotCollection(GetFansResult result) {
        // The total count is stored before the page's fans_list is handed to the base list
        // handling.
        attentCount = result.count;

        processListData(result.fans_list);

    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }
}
