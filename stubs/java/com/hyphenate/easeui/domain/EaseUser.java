/* Stand-in for EaseUI (com.hyphenate.easeui, the chat UI kit over the Hyphenate SDK, whose served build needs the
   SDK's Android native libraries): a chat user as shown in the UI. The kit's screens that showed it are not here, so
   nothing reads what the app sets. */
package com.hyphenate.easeui.domain;

public class EaseUser {

    public EaseUser(String username) {
    }

    public void setNickname(String nickname) {
    }

    public void setAvatar(String avatar) {
    }
}
