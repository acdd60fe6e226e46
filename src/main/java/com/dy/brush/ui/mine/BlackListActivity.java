/*
 * Shows the user's block list, loaded through ListActivity from Api.services.getBlackUserList and
 * refreshed once from init. Tapping a row opens a confirmation dialog. Confirming calls
 * Api.moveFromBlackList with that user's token and, on success, removes the row from the adapter.
 */
package com.dy.brush.ui.mine;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.index.adapter.NearbyPeopleHolder;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.ToastUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_black_list)
public class BlackListActivity extends ListActivity<List<PeopleBean>> implements RecyclerArrayAdapter.OnItemClickListener {

    @Override
    protected void init() {
        super.init();
        setToolbarTitle("黑名单");
        // Adapter-level item clicks also route to onItemClick, alongside the per-row listener set
        // in holderView.
        adapter.setOnItemClickListener(this);
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder's own row click opens the user's page; here a tap asks to remove instead.
        return new NearbyPeopleHolder(parent) {
            @Override
            public void holderView(View item, PeopleBean data) {
                // getAdapterPosition() is read at tap time, so it already reflects rows removed
                // earlier.
                item.setOnClickListener(v -> onItemClick(getAdapterPosition()));
            }
        };
    }

    @Override
    public Observable<HttpResponse<List<PeopleBean>>> getObservable(Map<String, Object> params) {
        return Api.services.getBlackUserList(params);
    }

    @Override
    public void onItemClick(int position) {

        //确定解除黑名单?
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否移除黑名单")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    // The position captured when the dialog opened is the one used on
                    // confirmation.
                    httpUnBlockList(position);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void httpUnBlockList(int pos) {
        // The bean is fetched before the request and removed by reference on success, so the right
        // row goes even if positions shift while the call is pending.
        PeopleBean bean = (PeopleBean) adapter.getItem(pos);
        Map<String, Object> params = Api.newParams();
        params.put("user_token", bean.user_token);
        Api.moveFromBlackList(context, params, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.show(context, "移除成功");
                adapter.remove(bean);
            }

        });
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }
}
