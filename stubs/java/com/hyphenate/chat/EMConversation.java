/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): one
   user's chat with one peer in the in-process store. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, oldest first. Access is guarded by the store's lock.
 */
public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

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

    /**
     * Up to pageSize messages older than the one with startMsgId (or the newest ones when startMsgId is null or not
     * found), oldest first.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (EMChatManager.LOCK) {
            int end = messages.size();
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(startMsgId)) {
                    end = i;
                    break;
                }
            }
            return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
        }
    }
}
