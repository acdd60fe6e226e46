/*
 * Shows one member's dynamic posts as a list. The MemberInfo is taken from the hosting
 * HomePageActivity, and a header row shows that member's post count. Each load calls
 * getUserDongTaiList with the member's token, and IndexDynamicHolder draws the rows.
 * BaseEventFragment supplies the adapter and the refresh flow.
 */
package com.dy.brush.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.brush.adapter.RecyclerAdapterHeader;
import com.dy.brush.api.Api;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.ui.index.adapter.IndexDynamicHolder;
import com.dy.brush.ui.index.fragment.BaseEventFragment;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_attention)
public class HomePageDynamicFragment extends BaseEventFragment<List<EntireDynamicBean>> {

    private MemberInfo memberInfo;

    @Override
    protected void init() {
        // Read before super.init so the member is already set when the base init runs; the cast
        // ties this fragment to HomePageActivity.
        memberInfo = ((HomePageActivity) getActivity()).getMemberInfo();
        super.init();
        addListHeader();
        onRefresh();
    }

    private void addListHeader() {
        adapter.addHeader(new RecyclerAdapterHeader() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(getContext()).inflate(R.layout.home_dynamic_header, null);
            }

            @Override
            public void onMyBindView(View headerView) {
                // With no member the header keeps its layout text.
                if (memberInfo == null) return;
                TextView dynamicCount = (TextView) headerView.findViewById(R.id.dynamicCount);
                dynamicCount.setText(getResources().getString(R.string.all_dynamic_title, memberInfo.dongtais_count));
            }
        });
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new IndexDynamicHolder(parent);
    }

    @Override
    public Observable<HttpResponse<List<EntireDynamicBean>>> getObservable(Map<String, Object> params) {
        // Without a member no user_token is sent, so the request carries only type "0".
        if (memberInfo != null) {
            params.put("user_token", memberInfo.token);
        }
        params.put("type", "0");
        return Api.services.getUserDongTaiList(params);
    }
}
