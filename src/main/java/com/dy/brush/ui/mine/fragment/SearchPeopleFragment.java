/*
 * Lists the people the user follows, loading them once from getFavoritesList when init runs. Each
 * response is a wrapper object: its count goes into attentCount and its favorites_list is handed
 * to processListData. Rows reuse NearbyPeopleHolder, with the check-in button relabelled "已关注" and
 * turned into an unfollow action.
 */
package com.dy.brush.ui.mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.index.adapter.NearbyPeopleHolder;
import com.dy.brush.ui.mine.bean.GetFavoritesList;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.ToastUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_nearby)
public class SearchPeopleFragment extends ListFragment<GetFavoritesList> {
    /**
     * Total from the most recent response; each load overwrites it.
     */
    private int attentCount;
    @Override
    protected void init() {
        super.init();
        // The first load happens only after the base init has run.
        onRefresh();
    }

    @Override
    public Observable<HttpResponse<GetFavoritesList>> getObservable(Map<String, Object> params) {
        return Api.services.getFavoritesList(params);
    }

    @Override
    public void onNotCollection(GetFavoritesList getFavoritesList) {
        attentCount = getFavoritesList.count;
        processListData(getFavoritesList.favorites_list);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NearbyPeopleHolder(parent) {
            @Override
            public void holderView(View itemView, PeopleBean bean) {
                super.holderView(itemView, bean);
                // The label and visibility are set on every bind, so recycled rows always show the
                // unfollow button.
                headCheckIn.setText("已关注");
                headCheckIn.setVisibility(View.VISIBLE);
                headCheckIn.setOnClickListener(v -> {
                    // The row leaves the adapter right away, before unfollowUser is sent; the
                    // toast appears only from the request's callback.
                    adapter.remove(bean);
                    Map params = Api.newParams();
                    // The server identifies the person to unfollow by the bean's user_token.
                    params.put("user_token", bean.user_token);
                    Api.unfollowUser(activity(), params, s -> ToastUtil.show(getActivity(), "取关成功"));
                });
            }

            private void showFollowSuccess(String msg) {
                ToastUtil.show(getActivity(), "关注成功");
            }
        };
    }
}
