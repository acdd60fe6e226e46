/* Stand-in for EaseUI (com.hyphenate.easeui, the chat UI kit over the Hyphenate SDK, whose served build needs the
   SDK's Android native libraries): its entry point. The kit's screens, which asked the user profile provider for
   names and avatars, are not here, so nothing asks it. */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {

    /** Gives the name and avatar to show for a chat user. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static final EaseUI INSTANCE = new EaseUI();

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** Starts the chat client; always succeeds. */
    public boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
    }
}
