/*
 * Shows one tab of the current user's own posts, chosen by the title passed to newInstance, and
 * lets the user edit, collect, pin or delete each post. BaseEventFragment supplies the adapter and
 * onRefresh, and it loads pages through getObservable. getObservable turns the title into a type
 * code and adds the search keywords from the host MyDynamicActivity. Collection and pinning
 * requests reload the list on success, while deletion removes the single item from the adapter.
 * Deletion is reached both from a long press with a confirm dialog and from the per-item menu.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.ui.index.adapter.DynamicHolder;
import com.dy.brush.ui.mine.MyDynamicActivity;
import com.dy.brush.ui.phase3.activity.EditPostActivity;
import com.dy.brush.window.CustomHighPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.ToastUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_attention)
public class MyDynamicItemFragment extends BaseEventFragment<List<EntireDynamicBean>> {

    /**
     * Tab title from the arguments; getObservable switches on it, so it must be set, because a
     * switch on a null String throws.
     */
    private String title;

    public static MyDynamicItemFragment newInstance(String title) {
        MyDynamicItemFragment fragment = new MyDynamicItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // The title is read before super.init so it is already set when the base initialisation
        // runs.
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
        }
        super.init();

        // A long press asks for confirmation first; only the positive button sends the delete,
        // using the item at the pressed position. Returning false does not consume the long click.
        adapter.setOnItemLongClickListener(position -> {
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("是否删除这条动态?")
                    .setPositiveButton("确定", (dialog, which) -> {
                                        EntireDynamicBean entireDynamicBean = (EntireDynamicBean) adapter.getItem(position);
                                        deleteDongTai(activity(), entireDynamicBean.id, "" + entireDynamicBean.type_code, entireDynamicBean);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
            return false;
        });

        // Triggers the first load once the adapter and listeners are in place.
        onRefresh();
    }

    @Override
    public Observable<HttpResponse<List<EntireDynamicBean>>> getObservable(Map<String, Object> parameter) {
        String type = "0";
        // Each known title maps to a type code, and "文章" and "帖子" share "4". An unrecognised title
        // keeps the default "0", the same code as "全部".
        switch (title) {
            case "全部":
                type = "0";
                break;
            case "动态":
                type = "1";
                break;
            case "图文":
                type = "2";
                break;
            case "视频":
                type = "3";
                break;
            case "文章":
                type = "4";
                break;
            case "帖子":
                type = "4";
                break;
        }
        parameter.put("type", type);
        // The cast requires the fragment to be hosted by MyDynamicActivity; any other host throws
        // ClassCastException here.
        parameter.put("keywords", ((MyDynamicActivity) activity()).getKeywords());
        return Api.services.getUserDongTaiList(parameter);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        DynamicHolder holder = new DynamicHolder(parent) {
            @Override
            public void processDataAndView(EntireDynamicBean bean, View itemView) {
                super.processDataAndView(bean, itemView);
                // The shared DynamicHolder is reused, but on the user's own posts the check-in
                // view is hidden and the item menu is shown instead.
                headCheckIn.setVisibility(View.GONE);
                collectItemMenu.setVisibility(View.VISIBLE);
                collectItemMenu.setOnClickListener(v -> {
                    CustomHighPopup customPopup = new CustomHighPopup(activity());
                    // Edit is offered only for dongtai_type "3" or "4". It passes the post, data,
                    // topic and section ids to the editor and then closes the popup.
                    if (bean.dongtai_type.equals("3")||bean.dongtai_type.equals("4")) {
                        customPopup
                                .addItem("编辑", v1 -> {
                                    Intent intent = new Intent(getContext(),EditPostActivity.class);
                                    intent.putExtra("id",bean.id);
                                    intent.putExtra("data_id",bean.data_id);
                                    intent.putExtra("topic_id",bean.topic_id);
                                    intent.putExtra("topic_name",bean.topic_name);
                                    intent.putExtra("section_type",bean.section_type);
                                    startActivity(intent);
                                    customPopup.dismiss();
                                });
                    }
                    customPopup
                            .addItem(bean.is_collected ? "取消收藏" : "收藏", v1 -> {
                                if (bean.is_collected) {
                                    cancelCollection(activity(), bean.id, "" + bean.type);
                                } else {
                                    addCollection(activity(), bean.id, "" + bean.type);
                                }
                                customPopup.dismiss();
                            })
                            .addItem(bean.ding == 1 ? "取消置顶" : "置顶", v1 -> {
                                if (bean.ding == 1) {
                                    cancelZhiDing(activity(), bean.id, bean.type_code);
                                } else {
                                    zhiDingDongTai(activity(), bean.id, bean.type_code);
                                }
                                customPopup.dismiss();
                            })
                            .addItem("删除", v1 -> {
                                // The item to remove is looked up by the holder's current layout
                                // position, so it matches the row on screen even after earlier
                                // removals shifted it.
                                deleteDongTai(activity(), bean.id, "" + bean.type_code, (EntireDynamicBean) adapter.getItem(getLayoutPosition()));
                                customPopup.dismiss();
                            })
                            .addItem("取消", v1 -> {
                                customPopup.dismiss();
                            })
                            .showAtBottom(v);
                });
            }
        };
        // Sets the holder's thumb option on.
        holder.setUseThumb(true);
        return holder;
    }

    /**
     * Collection requests identify the post by obj_id and send the bean's type, not its type_code,
     * as type_code.
     */
    private void addCollection(BaseActivity context, String dongTaiId, String type) {
        Map<String, Object> map = Api.newParams();
        map.put("type_code", type);
        map.put("obj_id", dongTaiId);

        Api.addCollection(context, map, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(context, "收藏成功");
                onRefresh();
            }
        });

    }

    private void cancelCollection(BaseActivity context, String dongTaiId, String type) {
        Map<String, Object> map = Api.newParams();
        map.put("type_code", type);
        map.put("obj_id", dongTaiId);

        Api.cancelCollection(context, map, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(context, "取消收藏成功");
                onRefresh();
            }
        });

    }

    /**
     * Pin and unpin send the numeric type_code under "type" together with dongtai_id; both reload
     * the whole list so the order reflects the new pin state.
     */
    private void zhiDingDongTai(Context context, String dongTaiId, int type) {
        Map<String, Object> map = Api.newParams();
        map.put("type", type);
        map.put("dongtai_id", dongTaiId);

        Api.zhiDingDongTai((BaseActivity) context, map, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(context, "置顶成功");
                onRefresh();
            }
        });

    }

    private void cancelZhiDing(Context context, String dongTaiId, int type) {
        Map<String, Object> map = Api.newParams();
        map.put("type", type);
        map.put("dongtai_id", dongTaiId);

        Api.cancelZhiDing((BaseActivity) context, map, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(context, "取消置顶成功");
                onRefresh();
            }
        });

    }

    /**
     * Success removes only the given item from the adapter instead of reloading, so the rest of
     * the loaded list and its scroll position stay as they are.
     */
    private void deleteDongTai(Context context, String dongTaiId, String type, EntireDynamicBean item) {
        Map<String, Object> map = Api.newParams();
        map.put("dongtai_id", dongTaiId);
        map.put("type", "0");
        Api.deleteDongTai(activity(), map, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(getContext(), "删除成功");
                adapter.remove(item);
            }
        });
    }

}
