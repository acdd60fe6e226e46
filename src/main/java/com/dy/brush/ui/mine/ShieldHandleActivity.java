/*
 * Shows a list screen built on ListActivity, which pulls its data through getObservable and builds
 * rows through onCreateHolder. Each row is a ShieldHolder whose views are bound by xUtils
 * injection after the BaseViewHolder constructor has inflated the row layout.
 */
package com.dy.brush.ui.mine;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.TestBean;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 屏蔽相关界面
 */
@ContentView(R.layout.activity_shield_handle)
public class ShieldHandleActivity extends ListActivity<String> {

    @ViewInject(R.id.shieldSwitch)
    CheckBox shieldSwitch;
    @ViewInject(R.id.easyRecycler)
    EasyRecyclerView easyRecycler;

    private RecyclerArrayAdapter<TestBean> adapter;

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }

    @Override
    protected void init() {
        super.init();
        setToolbarTitle("屏蔽设置");
        onRefresh();
    }

    @Override
    public Observable<HttpResponse<String>> getObservable(Map<String, Object> params) {
        // Uses the params that ListActivity supplies. The HttpResponse<String> type must match the
        // ListActivity<String> type parameter.
        return Api.services.getSearch(params);
    }

    @Event(2131297378)
    private void onViewClicked(View view) {
    }

    private void showFunctionDialog() {
        View view = LayoutInflater.from(ShieldHandleActivity.this).inflate(R.layout.pop_shield_menu, null);
        CustomPopup popup = new CustomPopup(view);
        view.findViewById(R.id.lookUserHome).setOnClickListener(v -> {
            //查看对方主页
        });

        view.findViewById(R.id.relieveShield).setOnClickListener(v -> {
            //解除屏蔽
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            //取消
        });

        popup.showAtLocation(shieldSwitch, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row shares the same holder and layout.
        return new ShieldHolder(parent);
    }

    /**
     * An inner, non-static holder, so each instance keeps a reference to the enclosing activity.
     */
    public class ShieldHolder extends BaseViewHolder<TestBean> {
        @ViewInject(R.id.nearbyPeoplePicture)
        ImageView nearbyPeoplePicture;
        @ViewInject(R.id.nearbyPeopleNickName)
        TextView nearbyPeopleNickName;
        @ViewInject(R.id.nearbyPeopleSex)
        ImageView nearbyPeopleSex;
        @ViewInject(R.id.nearbyPeopleLevel)
        TextView nearbyPeopleLevel;
        @ViewInject(R.id.nearbyPeopleSign)
        TextView nearbyPeopleSign;

        public ShieldHolder(ViewGroup parent) {
            super(parent, R.layout.people_item1);
            // Injection has to follow super() because itemView exists only once the base
            // constructor has inflated the layout.
            x.view().inject(this, itemView);
        }

        @Override
        public void setData(TestBean s) {

        }
    }

}
