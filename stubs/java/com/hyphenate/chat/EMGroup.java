// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): a group as the chat server holds it.
package com.hyphenate.chat;

import java.util.List;

public class EMGroup {

    private final String groupId;
    private final String groupName;
    private final String owner;
    private final List<String> members;

    EMGroup(String groupId, String groupName, String owner, List<String> members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        this.members = members;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getMembers() {
        return members;
    }
}
