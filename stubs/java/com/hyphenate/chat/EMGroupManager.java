/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries):
   groups. The app has no group chats, so there is nothing to load. */
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
