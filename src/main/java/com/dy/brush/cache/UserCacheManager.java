package com.dy.brush.cache;

import android.text.TextUtils;

import com.dy.brush.bean.LoginBean;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Chat profiles the app knows locally. The chat user name is the login id, and the only profile
 * kept is the signed-in user's own.
 */
public class UserCacheManager {

    /**
     * Returns null for a user that is not known here.
     */
    public static EaseUser getEaseUser(String username) {
        LoginBean loginBean = UserManager.getInstance().getLoginBean();
        if (TextUtils.isEmpty(username) || loginBean == null || !username.equals(loginBean.id)) {
            return null;
        }
        // The member info is the fresher profile; the login result is used until it is loaded.
        MemberInfo memberInfo = UserManager.getInstance().getMemberInfoBean();
        EaseUser user = new EaseUser(username);
        user.setNickname(memberInfo != null ? memberInfo.nickname : loginBean.nickname);
        user.setAvatar(Config.getImageUrl(memberInfo != null ? memberInfo.avatar : loginBean.avatar));
        return user;
    }
}
