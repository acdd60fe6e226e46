/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): told
   of messages arriving for the logged-in user. Only onMessageReceived is ever called here; the other callbacks of
   the SDK's interface are kept (as no-ops) so implementations of it compile. */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
