/*
 * Holds the signed-in user in one lazily built instance backed by the private "user_manager"
 * preferences file. The token, sign-in answer and profile are read from that file once, when the
 * instance is built, and each setter writes its value to memory and the file together. Both
 * network refreshes end in those same setters, so the cached and stored copies change together.
 * The check-in flag is stored as the day it was set, so it stops matching once the day changes,
 * with no reset needed.
 */
package com.dy.brush.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dy.brush.AppApplication;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.LoginBean;
import com.dy.brush.bean.MemberInfo;
import com.dy.dylib.util.DateUtil;
import com.dy.dylib.util.PrefUtils;

import java.util.Map;

/**
 * The signed-in user: the token (kept across restarts; empty when signed out), the sign-in answer
 * and the latest profile, and whether today's check-in is done.
 */
public class UserManager {

    /**
     * endLogin clears every key in this file, the check-in day included.
     */
    private static final String PREFS = "user_manager";
    private static UserManager instance;

    private final SharedPreferences prefs;
    private String token;
    private LoginBean loginBean;
    private MemberInfo memberInfoBean;

    private UserManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Defaults to "" rather than null, so isLogin is false on a first run and getToken never
        // returns null.
        token = prefs.getString("token", "");
        // Reads back the JSON text that setLoginBean and updateMemberInfoToLocal stored under
        // these keys.
        loginBean = JSON.parseObject(prefs.getString("login", null), LoginBean.class);
        memberInfoBean = JSON.parseObject(prefs.getString("member", null), MemberInfo.class);
    }

    /**
     * Synchronized so two threads cannot each build an instance with its own cached copy of the
     * user.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager(AppApplication.get());
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Null is kept as "", which keeps isLogin and the stored value in agreement.
        this.token = token == null ? "" : token;
        prefs.edit().putString("token", this.token).apply();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    /**
     * loginBean must not be null: its token is read below.
     */
    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
        prefs.edit().putString("login", JSON.toJSONString(loginBean)).apply();
        // Runs after the bean is stored, so the token always comes from the latest sign-in answer.
        setToken(loginBean.token);
    }

    public MemberInfo getMemberInfoBean() {
        return memberInfoBean;
    }

    public void updateMemberInfoToLocal(MemberInfo memberInfo) {
        this.memberInfoBean = memberInfo;
        // Also copies the user id onto the application object, so the profile must not be null.
        AppApplication.get().userId = memberInfo.user_id;
        prefs.edit().putString("member", JSON.toJSONString(memberInfo)).apply();
    }

    /**
     * Loads the signed-in user's profile, keeps it and hands it on, or hands on the failure.
     */
    public void httpUpdateMemberInfo(Callback<MemberInfo> callback) {
        Map<String, Object> params = Api.newParams();
        params.put("selft_token", token);
        Api.getMemberInfo(null, params, new Callback<MemberInfo>() {
            @Override
            public void onSuccess(MemberInfo info) {
                updateMemberInfoToLocal(info);
                // The profile also carries the check-in state, so each profile refresh brings the
                // stored check-in day up to date.
                setToDayCheckedIn(info.signState);
                callback.onSuccess(info);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Signs in again with the phone and password kept at sign-up, then hands on the answer or the
     * failure.
     */
    public void httpUpdateLogin(Callback<LoginBean> callback) {
        Context context = AppApplication.get();
        Map<String, Object> params = Api.newParams();
        params.put("mobile", PrefUtils.getString(context, "user_login_phone"));
        params.put("password", PrefUtils.getString(context, "user_login_password"));
        params.put("sign_type", "1");
        Api.signIn(null, params, new Callback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                setLoginBean(bean);
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Signs out: the token, the sign-in answer and the profile are dropped.
     */
    public void endLogin() {
        token = "";
        loginBean = null;
        memberInfoBean = null;
        // apply writes the file in the background; the fields above are cleared first, so reads
        // right after sign-out already see the signed-out state.
        prefs.edit().clear().apply();
    }

    public boolean isToDayCheckedIn() {
        // A day is stored only by setToDayCheckedIn(true). If that ran today, the strings match
        // and this is true. The next day getCurrentDay returns a different string, so this returns
        // false.
        return DateUtil.getCurrentDay().equals(prefs.getString("checked_in_day", ""));
    }

    public void setToDayCheckedIn(boolean checkedIn) {
        // Passing false stores "".
        prefs.edit().putString("checked_in_day", checkedIn ? DateUtil.getCurrentDay() : "").apply();
    }
}
