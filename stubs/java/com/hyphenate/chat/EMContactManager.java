// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): contacts, friend requests and the blacklist, kept by the chat server.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {

    private final EMClient client;
    private EMContactListener listener;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        client.user();
        return EMClient.strings(client.call("hxContacts"));
    }

    /** The blacklist (empty while nobody is logged in). */
    public List<String> getBlackListUsernames() {
        try {
            client.user();
            return EMClient.strings(client.call("hxBlackList"));
        } catch (HyphenateException e) {
            return new ArrayList<>();
        }
    }

    /** Sends a friend request. */
    public void addContact(String username, String reason) throws HyphenateException {
        client.user();
        client.call("hxAddContact", "username", username, "reason", reason);
    }

    /** Agrees to a friend request: the two become contacts. */
    public void acceptInvitation(String username) throws HyphenateException {
        client.user();
        client.call("hxAcceptInvitation", "username", username);
    }

    /** The friend requests handed over at log-in, to the listener. */
    void invited(JsonElement invitations) {
        if (listener == null || invitations == null || !invitations.isJsonArray()) {
            return;
        }
        for (JsonElement element : invitations.getAsJsonArray()) {
            JsonObject invitation = element.getAsJsonObject();
            listener.onContactInvited(invitation.get("from").getAsString(), invitation.get("reason").getAsString());
        }
    }
}
