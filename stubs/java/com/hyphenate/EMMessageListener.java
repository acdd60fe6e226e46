/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): told
   of messages arriving for the logged-in user. */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
