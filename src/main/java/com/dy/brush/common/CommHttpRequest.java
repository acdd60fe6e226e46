/*
 * Wraps a few Api calls behind one shared instance: commendDongTai, check-in, following or
 * unfollowing a user, and adding or removing a collection entry. Each method builds its parameters
 * with Api.newParams, fills in its keys and hands the Api call a Callback. Check-in records the
 * day as checked in through UserManager before passing the result to the caller's observer. Follow
 * and unfollow show a toast on the activity that was current when the request was sent.
 */
package com.dy.brush.common;

import android.app.Activity;

import com.dy.brush.AppApplication;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.util.UserManager;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.util.ToastUtil;

import java.util.Map;

public class CommHttpRequest {

    /**
     * Created eagerly at class load; getInstance always returns this same object, and the class
     * keeps no other state.
     */
    private static CommHttpRequest commHttpRequest = new CommHttpRequest();

    public static CommHttpRequest getInstance() {
        return commHttpRequest;
    }

    /**
     * 点赞动态
     */
    public void commendDongTai(BaseActivity activity, Map<String, Object> params, Callback<String> callback) {
        // Passes params and callback through unchanged, so the caller supplies every key.
        Api.commendDongTai(activity, params, callback);
    }

    /**
     * 签到
     */
    public void httpQianDao(BaseActivity activity, SimpleObsever simpleObsever) {
        AppApplication.get().getCurrentActivity();
        Api.qianDao(activity, Api.newParams(), new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // Set before notifying the observer, so code reacting to onSuccess already sees
                // today marked as checked in.
                UserManager.getInstance().setToDayCheckedIn(true);
                simpleObsever.onSuccess(result);
            }
        });
    }

    /**
     * 关注用户
     *
     * @param isAttention true:关注
     */
    public void httpAttentionUser(BaseActivity activity, String token, boolean isAttention) {
        // Captured at call time, so the toast appears on this activity even if a different one is
        // on top when the response arrives.
        Activity currentActivity = AppApplication.get().getCurrentActivity();
        Map<String, Object> params = Api.newParams();
        params.put("user_token", token);
        if (isAttention) {
            Api.followUser(activity, params, result ->
                    ToastUtil.show(currentActivity, "关注成功"));
        } else {
            Api.unfollowUser(activity, params, result ->
                    ToastUtil.show(currentActivity, "取关成功"));
        }
    }

    /**
     * 收藏与取消
     *
     * @param isCollection true:取消收藏
     */
    public void httpCollect(BaseActivity activity, String type_code, String id, boolean isCollection) {
        AppApplication.get().getCurrentActivity();
        Map<String, Object> params = Api.newParams();
        params.put("type_code", type_code);
        params.put("obj_id", id);
        // True means the entry is already collected, so this call removes it; false adds it. Both
        // branches send the same type_code and obj_id keys.
        if (isCollection) {
            Api.cancelCollection(activity, params, new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                }
            });
        } else {
            Api.addCollection(activity, params, new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                }
            });
        }
    }
}
