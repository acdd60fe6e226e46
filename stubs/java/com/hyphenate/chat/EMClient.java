/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): the
   client, working against an in-process message store (see EMChatManager) instead of the chat server. */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

/**
 * Holds who is logged in. Login needs no server: any non-empty user name and password succeed, and the callback is
 * called before login() returns, on the caller's thread. A new login replaces the current user.
 */
public class EMClient {
    /** SDK error codes for an empty user name / password. */
    private static final int INVALID_USER_NAME = 101;
    private static final int INVALID_PASSWORD = 102;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(INVALID_USER_NAME, "invalid user name");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(INVALID_PASSWORD, "invalid password");
            return;
        }
        currentUser = username;
        callback.onSuccess();
    }

    /** Connected to the store whenever a user is logged in. */
    public boolean isConnected() {
        return currentUser != null;
    }

    /** The logged-in user name, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
