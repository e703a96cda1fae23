// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): sends messages to the chat server and loads the conversations it keeps.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Sends the message; its status callback hears how it went. */
    public void sendMessage(EMMessage message) {
        try {
            client.user();
            String content = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            String file = message.getBody() instanceof EMFileMessageBody ? ((EMFileMessageBody) message.getBody()).getLocalUrl() : null;
            String length = message.getBody() instanceof EMVoiceMessageBody ? String.valueOf(((EMVoiceMessageBody) message.getBody()).getLength()) : null;
            message.sent(client.send("hxSendMessage", file, "to", message.getTo(), "chatType", message.getChatType().name(),
                    "type", message.getType().name(), "content", content, "length", length).getAsJsonObject());
        } catch (HyphenateException e) {
            message.failed(e.getErrorCode(), e.getMessage());
        }
    }

    /** Loads the logged-in user's conversations from the chat server. */
    public void loadAllConversations() {
        conversations.clear();
        try {
            client.user();
            for (JsonElement element : client.call("hxConversations").getAsJsonArray()) {
                JsonObject json = element.getAsJsonObject();
                List<EMMessage> messages = new ArrayList<>();
                for (JsonElement message : json.getAsJsonArray("messages")) {
                    messages.add(EMMessage.of(message.getAsJsonObject()));
                }
                String id = json.get("id").getAsString();
                conversations.put(id, new EMConversation(id, EMConversation.EMConversationType.valueOf(json.get("type").getAsString()),
                        messages, json.get("unread").getAsInt()));
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The loaded conversation with this contact or group (null when there is none). */
    public EMConversation getConversation(String username) {
        return conversations.get(username);
    }
}
