/*
 * Drives the header strip shared by the collection list rows: it labels the row with the kind of
 * collected item and opens a bottom menu to pin, unpin or remove it. Each request goes through Api
 * with the row's context cast to BaseActivity. On success it shows a toast and asks the open
 * MyCollectActivity, if there is one, to reload so the list reflects the change. A new instance is
 * built on every bind, so it keeps no state beyond its two views and the last type code.
 */
package com.dy.brush.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.ui.mine.MyCollectActivity;
import com.dy.brush.window.CustomHighPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ActivityManager;
import com.dy.dylib.util.ToastUtil;

import java.util.Map;

/**
 * @description: 收藏item头部： 置顶 删除
 */

public class MyCollectHeadView {

    private TextView collectItemName;
    private ImageView collectItemMenu;

    /**
     * The views are looked up in the row passed in, so every layout using this header must contain
     * collectItemName and collectItemMenu.
     */
    public MyCollectHeadView(View view) {
        collectItemName = view.findViewById(R.id.collectItemName);
        collectItemMenu = view.findViewById(R.id.collectItemMenu);
    }
    private int typeCode;
    public void setTypeCode(EntireDynamicBean data, Context context) {
        typeCode = data.type_code;
        // Type codes 1 to 7 each map to a fixed label, and any other value leaves the label's text
        // unchanged.
        if (typeCode == 1) {
            collectItemName.setText("动态");
        } else if (typeCode == 2) {
            collectItemName.setText("视频-教学专辑");
        } else if (typeCode == 3) {
            collectItemName.setText("视频-教学视频");
        } else if (typeCode == 4) {
            collectItemName.setText("视频-集锦专辑");
        } else if (typeCode == 5) {
            collectItemName.setText("视频-集锦视频");
        } else if (typeCode == 6) {
            collectItemName.setText("资讯");
        } else if (typeCode == 7) {
            collectItemName.setText("话题");
        }

        collectItemMenu.setOnClickListener(view -> {
            CustomHighPopup select = new CustomHighPopup(context);
            // The first entry toggles: an item whose ding equals 1 counts as pinned and offers
            // unpinning, and any other value offers pinning.
            select.addItem(data.ding == 1 ? "取消置顶" : "置顶", v -> {
                if (data.ding == 1){
                    // The pin calls identify the item by its collection record id, while deletion
                    // identifies it by obj_id and type_code.
                    httpCancelToTop(context,data.collection_id,data.type_code);
                }else {
                   httpToTop(context,data.collection_id,data.type_code);
                }
                select.dismiss();

            }).addItem("删除", v -> {
                httpToDelete(context,data.obj_id,data.type_code);
                select.dismiss();
            }).addItem("取消", v -> {
                select.dismiss();
            }).showAtBottom(view);
        });
    }

    /**
     * @param collection_id 收藏表id
     */
    private void httpToTop(Context context,String collection_id,int type) {
        Map<String, Object> params = Api.newParams();
        params.put("type",type);
        params.put("collection_id",collection_id);
        // Because of this cast, the method must be called with a BaseActivity context, otherwise
        // it throws ClassCastException.
        Api.setTopCollection((BaseActivity) context, params, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.show(context,"置顶成功");
                // 刷新
                Activity activity = ActivityManager.getInstance().getSingleActivity(MyCollectActivity.class);
                if(activity!=null){
                    ((MyCollectActivity)activity).onRefresh();
                }
            }
        });
    }

    /**
     * @param collection_id 收藏表id
     */
    private void httpCancelToTop(Context context,String collection_id,int type) {
        Map<String, Object> params = Api.newParams();
        params.put("type",type);
        params.put("collection_id",collection_id);
        // This mirrors httpToTop and differs only in the endpoint and the toast text.
        Api.cancelTopCollection((BaseActivity) context, params, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.show(context,"取消置顶成功");
                // 刷新
                Activity activity = ActivityManager.getInstance().getSingleActivity(MyCollectActivity.class);
                if(activity!=null){
                    ((MyCollectActivity)activity).onRefresh();
                }
            }
        });
    }

    /**
     * @param record_id 收藏对象id
     */
    private void httpToDelete(Context context,String record_id,int typeCode) {
        Map<String, Object> params = Api.newParams();
        params.put("type_code",typeCode);
        params.put("obj_id",record_id);
        Api.cancelCollection((BaseActivity) context, params, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.show(context,"删除成功");
                // 刷新
                Activity activity = ActivityManager.getInstance().getSingleActivity(MyCollectActivity.class);
                if(activity!=null){
                    ((MyCollectActivity)activity).onRefresh();
                }
            }
        });
    }

}
