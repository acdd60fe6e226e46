/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): push
   settings. Push is an outside service, so nothing is sent anywhere. */
package com.hyphenate.chat;

public class EMPushManager {

    EMPushManager() {
    }

    /** The name shown in push notifications; always accepted. */
    public boolean updatePushNickname(String nickname) {
        return true;
    }
}
