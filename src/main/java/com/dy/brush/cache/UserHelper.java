package com.dy.brush.cache;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class UserHelper {

    /**
     * set user's information
     */
    public void setEaseUIProviders(){
        //set user profile provider
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

            @Override
            public EaseUser getUser(String username) {
                // Never returns null, because getUserInfo falls back on a cache miss.
                return getUserInfo(username);
            }
        });
    }

    private EaseUser getUserInfo(String username){
        // Look the user up in the cache, falling back to a bare EaseUser
        EaseUser user = UserCacheManager.getEaseUser(username);
        // On a cache miss, build an EaseUser holding only the username and its initial letter,
        // rather than returning null.
        if(user == null){
            user = new EaseUser(username);
            EaseCommonUtils.setUserInitialLetter(user);
        }
        return user;
    }
}
