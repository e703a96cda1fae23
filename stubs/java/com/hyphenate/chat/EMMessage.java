// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): a text, picture or voice message of a private or group chat.
package com.hyphenate.chat;

import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VOICE
    }

    public enum ChatType {
        Chat, GroupChat
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private String msgId;
    private String from;
    private String to;
    private long msgTime;
    private Type type;
    private ChatType chatType = ChatType.Chat;
    private EMMessageBody body;
    private EMCallBack callback;

    private EMMessage(Type type, String to, EMMessageBody body) {
        this.type = type;
        this.from = EMClient.getInstance().getCurrentUser();
        this.to = to;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, username, new EMTextMessageBody(content));
    }

    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        return new EMMessage(Type.IMAGE, username, new EMImageMessageBody(filePath, null));
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return new EMMessage(Type.VOICE, username, new EMVoiceMessageBody(filePath, null, timeLength));
    }

    /** A message as the chat server holds it. */
    static EMMessage of(JsonObject json) {
        Type type = Type.valueOf(json.get("type").getAsString());
        String content = json.get("content").getAsString();
        EMMessage message = new EMMessage(type, json.get("to").getAsString(),
                type == Type.TXT ? new EMTextMessageBody(content) : type == Type.IMAGE ? new EMImageMessageBody(null, content)
                        : new EMVoiceMessageBody(null, content, json.get("length").getAsInt()));
        message.msgId = json.get("msgId").getAsString();
        message.from = json.get("from").getAsString();
        message.msgTime = json.get("time").getAsLong();
        message.chatType = ChatType.valueOf(json.get("chatType").getAsString());
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /** Sent by the logged-in user, or received. */
    public Direct direct() {
        return from != null && from.equals(EMClient.getInstance().getCurrentUser()) ? Direct.SEND : Direct.RECEIVE;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    /** Kept by the chat server: its id, time and (for a picture or voice) address. */
    void sent(JsonObject json) {
        msgId = json.get("msgId").getAsString();
        msgTime = json.get("time").getAsLong();
        if (body instanceof EMFileMessageBody) {
            ((EMFileMessageBody) body).setRemoteUrl(json.get("content").getAsString());
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    void failed(int code, String error) {
        if (callback != null) {
            callback.onError(code, error);
        }
    }
}
