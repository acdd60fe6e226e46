/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): one
   user's chat with one peer in the in-process store. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, oldest first. Access is guarded by the store's lock.
 */
public class EMConversation {

    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    void add(EMMessage message) {
        synchronized (EMChatManager.LOCK) {
            messages.add(message);
        }
    }

    /** The peer's user name. */
    public String conversationId() {
        return conversationId;
    }

    /** The newest message, or null when there is none. */
    public EMMessage getLastMessage() {
        synchronized (EMChatManager.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public int getUnreadMsgCount() {
        synchronized (EMChatManager.LOCK) {
            int count = 0;
            for (EMMessage message : messages) {
                if (message.isUnread()) {
                    count++;
                }
            }
            return count;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (EMChatManager.LOCK) {
            for (EMMessage message : messages) {
                message.setUnread(false);
            }
        }
    }

    /** All messages, oldest first (a copy). */
    public List<EMMessage> getAllMessages() {
        synchronized (EMChatManager.LOCK) {
            return new ArrayList<>(messages);
        }
    }
}
