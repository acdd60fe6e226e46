/*
 * Loads system messages for the signed-in user through getSystemMsg, once in init, and shows each
 * with MessageHolder.
 */
package com.dy.brush.ui.mine.fragment;

import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.EntireMessageBean;
import com.dy.brush.ui.mine.adapter.MessageHolder;
import com.dy.brush.util.UserManager;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.common_easy_list_view)
public class SysMessageFragment extends ListFragment<List<EntireMessageBean>> implements RecyclerArrayAdapter.OnItemClickListener {
    @Override
    protected void init() {
        super.init();
        adapter.setOnItemClickListener(this);
        // The first load runs only after the base init and the listener setup.
        onRefresh();
    }

    @Override
    public Observable<HttpResponse<List<EntireMessageBean>>> getObservable(Map<String, Object> params) {
        // The user id is read from UserManager on every request, so a reload follows whichever
        // member is current.
        params.put("user_id", UserManager.getInstance().getMemberInfoBean().id);
        return Api.services.getSystemMsg(params);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(parent);
    }

    @Override
    public void onItemClick(int position) {

    }
}
