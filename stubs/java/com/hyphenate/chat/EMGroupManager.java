// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): groups, kept by the chat server.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.exceptions.HyphenateException;

public class EMGroupManager {

    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** The group, or null when there is none (or nobody is logged in). */
    public EMGroup getGroup(String groupId) {
        try {
            client.user();
            JsonElement data = client.call("hxGroup", "groupId", groupId);
            if (data == null || data.isJsonNull()) {
                return null;
            }
            JsonObject group = data.getAsJsonObject();
            return new EMGroup(groupId, group.get("groupName").getAsString(), group.get("owner").getAsString(),
                    EMClient.strings(group.get("members")));
        } catch (HyphenateException e) {
            return null;
        }
    }

    /** Asks the owner to let this user in. */
    public void applyJoinToGroup(String groupId, String reason) throws HyphenateException {
        client.user();
        client.call("hxApplyJoinToGroup", "groupId", groupId, "reason", reason);
    }

    /** The owner takes a member out. */
    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        client.user();
        client.call("hxRemoveUserFromGroup", "groupId", groupId, "username", username);
    }
}
