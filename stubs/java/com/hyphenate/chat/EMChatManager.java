/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): chats,
   kept in one in-process store instead of the chat server. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The store holds every user's conversations, keyed by owner then peer, for the life of the process. A message A
 * sends to B goes into A's conversation with B (read) and into B's conversation with A (unread); when B is the
 * logged-in user the message listeners are told, on the sender's thread. All calls act for the logged-in user and
 * find nothing when no one is logged in.
 */
public class EMChatManager {
    static final Object LOCK = new Object();
    /** owner user name -> peer user name -> conversation */
    private static final Map<String, Map<String, EMConversation>> STORE = new HashMap<>();

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** SDK error codes: no user logged in when the message was made / no receiver. */
    private static final int USER_NOT_LOGIN = 201;
    private static final int INVALID_USER_NAME = 101;

    /** Delivers the message, then tells its status callback of success (or of the error when it has no sender or
     *  receiver, and then it is not stored). */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (message.getFrom() == null || message.getTo() == null) {
            if (callback != null) {
                callback.onError(message.getFrom() == null ? USER_NOT_LOGIN : INVALID_USER_NAME,
                        message.getFrom() == null ? "user not logged in" : "invalid user name");
            }
            return;
        }
        EMMessage received = message.receivedCopy();
        synchronized (LOCK) {
            conversation(message.getFrom(), message.getTo(), true).add(message);
            conversation(message.getTo(), message.getFrom(), true).add(received);
        }
        if (message.getTo().equals(client.getCurrentUser())) {
            List<EMMessage> arrived = Collections.singletonList(received);
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(arrived);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user's conversation with username, or null when there is none yet. */
    public EMConversation getConversation(String username) {
        synchronized (LOCK) {
            return conversation(client.getCurrentUser(), username, false);
        }
    }

    /** The logged-in user's conversations by peer user name (a copy, in the order they began). */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (LOCK) {
            Map<String, EMConversation> own = STORE.get(client.getCurrentUser());
            return own == null ? new LinkedHashMap<>() : new LinkedHashMap<>(own);
        }
    }

    /** The store lives in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** Unread messages over all the logged-in user's conversations. */
    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Caller holds LOCK. Null when owner or peer is null, or when it is missing and not to be made. */
    private static EMConversation conversation(String owner, String peer, boolean create) {
        if (owner == null || peer == null) {
            return null;
        }
        Map<String, EMConversation> own = STORE.get(owner);
        if (own == null) {
            if (!create) {
                return null;
            }
            own = new LinkedHashMap<>();
            STORE.put(owner, own);
        }
        EMConversation conversation = own.get(peer);
        if (conversation == null && create) {
            conversation = new EMConversation(peer);
            own.put(peer, conversation);
        }
        return conversation;
    }
}
