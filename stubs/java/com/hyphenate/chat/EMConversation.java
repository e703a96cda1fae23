// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the messages with one contact or in one group, and the unread count.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat
    }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages;
    private int unread;

    EMConversation(String id, EMConversationType type, List<EMMessage> messages, int unread) {
        this.id = id;
        this.type = type;
        this.messages = messages;
        this.unread = unread;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    /** Marks the conversation read, on the chat server too. */
    public void markAllMessagesAsRead() {
        try {
            EMClient.getInstance().call("hxMarkRead", "conversationId", id);
            unread = 0;
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }
}
