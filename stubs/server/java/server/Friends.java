// Part of the replacement backend (see StubServer): contacts, friend requests, the blacklist, groups and chat messages.
// The app's endpoints (addressbook, groups and their icons, search, addfriend) and the chat server that the Hyphenate
// stand-in calls (the hx* endpoints, as the logged-in chat user) work on the same data, so what one account sends another
// receives.
package server;

import static server.Store.object;
import static server.Store.objects;
import static server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Friends {

    static void register(StubServer server) {
        Store store = server.store;
        server.on("addressbook", r -> rows(store, contacts(store, hx(account(store, r, r.need("userId")))), Friends::bookRow));
        server.on("addressbook2", r -> rows(store, contacts(store, hx(account(store, r, r.need("userId")))), Friends::userRow));
        server.on("scearchfriend", r -> {
            r.user(store);
            String key = r.need("key");
            List<String> found = new ArrayList<>();
            for (JsonObject user : objects(store.all("users"))) {
                if (nick(user).contains(key) || text(user, "tel").contains(key) || text(user, "hxID").equals(key)) {
                    found.add(hx(user));
                }
            }
            return rows(store, found, Friends::userRow);
        });
        server.on("addfriend", r -> {
            request(store, hx(account(store, r, r.need("userId"))), r.need("hxID"), "添加好友");
            return null;
        });
        server.on("myjoingroup", r -> {
            String me = hx(account(store, r, r.need("uid")));
            JsonArray rows = new JsonArray();
            for (JsonObject group : objects(store.all("groups"))) {
                if (members(group).contains(me)) {
                    rows.add(groupRow(group, me));
                }
            }
            return rows;
        });
        server.on("scearchgroup", r -> {
            String me = hx(r.user(store));
            String key = r.need("key");
            JsonArray rows = new JsonArray();
            for (JsonObject group : objects(store.all("groups"))) {
                if (text(group, "groupName").contains(key)) {
                    rows.add(groupRow(group, me));
                }
            }
            return rows;
        });
        server.on("createGourp", r -> {
            String me = hx(r.user(store));
            if (!me.equals(r.get("hxID"))) {
                throw new StubServer.Refusal("账号异常");
            }
            JsonObject group;
            if (r.get("hxGroupID").isEmpty()) {
                group = new JsonObject();
                group.addProperty("hxGroupId", "g" + store.newId());
                group.addProperty("owner", me);
                JsonArray members = new JsonArray();
                members.add(me);
                group.add("members", members);
                store.all("groups").add(group);
            } else {
                group = owned(store, r.get("hxGroupID"), me);
            }
            group.addProperty("groupName", r.need("groupName"));
            group.addProperty("groupIcon", r.need("groupIcon"));
            group.addProperty("groupRemark", r.need("groupRemark"));
            return groupRow(group, me);
        });
        server.on("uploads", r -> Posts.upload(store, r, ".jpg"));
        server.on("groupmember", r -> {
            r.user(store);
            return rows(store, members(group(store, r.need("hxGroupId"))), Friends::memberRow);
        });
        server.on("appayjoingroup", r -> {
            String me = hx(r.user(store));
            JsonObject group = group(store, r.need("hxGroupId"));
            List<String> ids = Arrays.asList(r.need("hxId").split(","));
            JsonArray members = group.getAsJsonArray("members");
            if (r.get("type").equals("1")) {
                if (!members(group).contains(me)) {
                    throw new StubServer.Refusal("你不在该群中");
                }
                for (String id : ids) {
                    if (store.find("users", "hxID", id) == null) {
                        throw new StubServer.Refusal("用户不存在");
                    }
                }
                for (String id : ids) {
                    if (!members(group).contains(id)) {
                        members.add(id);
                    }
                }
            } else if (r.get("type").equals("2")) {
                boolean exit = ids.size() == 1 && ids.get(0).equals(me);
                if (exit && me.equals(text(group, "owner"))) {
                    throw new StubServer.Refusal("群主不能退出群，请解散群");
                }
                if (!exit && !me.equals(text(group, "owner"))) {
                    throw new StubServer.Refusal("只有群主可以移除成员");
                }
                if (!exit && ids.contains(me)) {
                    throw new StubServer.Refusal("不能移除自己");
                }
                for (String id : ids) {
                    members.remove(new com.google.gson.JsonPrimitive(id));
                }
            } else {
                throw new StubServer.Refusal("类型错误");
            }
            return null;
        });
        server.on("dissolvedGourp", r -> {
            String me = hx(r.user(store));
            if (!me.equals(r.get("hxId"))) {
                throw new StubServer.Refusal("账号异常");
            }
            store.all("groups").remove(owned(store, r.need("hxGroupId"), me));
            return null;
        });

        // the chat server
        server.on("hxLogin", r -> {
            JsonObject user = store.find("users", "hxID", r.need("username"));
            if (user == null || !text(user, "idEncrypt").equals(r.get("password"))) {
                throw new StubServer.Refusal("Username or password is wrong");
            }
            JsonArray invitations = new JsonArray();
            for (JsonObject request : objects(store.all("friendRequests"))) {
                if (text(request, "to").equals(hx(user)) && text(request, "status").equals("pending")
                        && !request.get("delivered").getAsBoolean()) {
                    request.addProperty("delivered", true);
                    invitations.add(object("from", text(request, "from"), "reason", text(request, "reason")));
                }
            }
            return invitations;
        });
        server.on("hxContacts", r -> strings(contacts(store, chatUser(store, r))));
        server.on("hxBlackList", r -> {
            String me = chatUser(store, r);
            List<String> blocked = new ArrayList<>();
            for (JsonObject entry : objects(store.all("blacklist"))) {
                if (text(entry, "hxID").equals(me)) {
                    blocked.add(text(entry, "blockedID"));
                }
            }
            return strings(blocked);
        });
        server.on("hxAddContact", r -> {
            request(store, chatUser(store, r), r.need("username"), r.get("reason"));
            return null;
        });
        server.on("hxAcceptInvitation", r -> {
            String me = chatUser(store, r);
            String from = r.need("username");
            JsonObject pending = null;
            for (JsonObject request : objects(store.all("friendRequests"))) {
                if (text(request, "from").equals(from) && text(request, "to").equals(me) && text(request, "status").equals("pending")) {
                    pending = request;
                }
            }
            if (pending == null) {
                throw new StubServer.Refusal("没有该好友请求");
            }
            pending.addProperty("status", "agreed");
            if (!contacts(store, me).contains(from)) {
                store.all("contacts").add(object("hxID", me, "friendID", from));
            }
            return null;
        });
        server.on("hxGroup", r -> {
            chatUser(store, r);
            JsonObject group = store.find("groups", "hxGroupId", r.need("groupId"));
            if (group == null) {
                return JsonNull.INSTANCE;
            }
            JsonObject answer = object("groupName", text(group, "groupName"), "owner", text(group, "owner"));
            answer.add("members", group.getAsJsonArray("members").deepCopy());
            return answer;
        });
        server.on("hxApplyJoinToGroup", r -> {
            String me = chatUser(store, r);
            JsonObject group = group(store, r.need("groupId"));
            if (members(group).contains(me)) {
                throw new StubServer.Refusal("已在群中");
            }
            store.all("groupApplies").add(object("hxGroupId", text(group, "hxGroupId"), "hxID", me, "reason", r.get("reason")));
            return null;
        });
        server.on("hxRemoveUserFromGroup", r -> {
            String me = chatUser(store, r);
            JsonObject group = owned(store, r.need("groupId"), me);
            group.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(r.need("username")));
            return null;
        });
        server.on("hxSendMessage", r -> send(store, r, chatUser(store, r)));
        server.on("hxConversations", r -> {
            String me = chatUser(store, r);
            JsonArray answer = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> conversation : conversations(store, me).entrySet()) {
                JsonArray messages = new JsonArray();
                int unread = 0;
                for (JsonObject message : conversation.getValue()) {
                    JsonObject copy = message.deepCopy();
                    copy.remove("readBy");
                    messages.add(copy);
                    if (!readBy(message).contains(me)) {
                        unread++;
                    }
                }
                JsonObject row = object("id", conversation.getKey(), "type", text(conversation.getValue().get(0), "chatType"), "messages", messages);
                row.addProperty("unread", unread);
                answer.add(row);
            }
            return answer;
        });
        server.on("hxMarkRead", r -> {
            String me = chatUser(store, r);
            List<JsonObject> messages = conversations(store, me).get(r.need("conversationId"));
            for (JsonObject message : messages == null ? new ArrayList<JsonObject>() : messages) {
                if (!readBy(message).contains(me)) {
                    message.getAsJsonArray("readBy").add(me);
                }
            }
            return null;
        });
    }

    /** A text, picture or voice message (with its length in seconds) to a user or a group; the sender has read it. */
    private static Object send(Store store, Request r, String me) {
        String to = r.need("to");
        String chatType = r.need("chatType");
        if (chatType.equals("GroupChat")) {
            if (!members(group(store, to)).contains(me)) {
                throw new StubServer.Refusal("你不在该群中");
            }
        } else if (store.find("users", "hxID", to) == null) {
            throw new StubServer.Refusal("用户不存在");
        }
        String content = r.get("content");
        String type = r.need("type");
        if (type.equals("IMAGE") || type.equals("VOICE")) {
            if (r.file == null) {
                throw new StubServer.Refusal(type.equals("IMAGE") ? "缺少图片" : "缺少语音");
            }
            int dot = r.fileName.lastIndexOf('.');
            String path = "files/" + store.newId() + (dot >= 0 ? r.fileName.substring(dot).toLowerCase(Locale.ROOT) : ".jpg");
            store.files.put(path, r.file);
            content = "http://localhost:" + StubServer.PORT + "/" + path;
        } else if (content.isEmpty()) {
            throw new StubServer.Refusal("消息不能为空");
        }
        JsonObject message = object("msgId", store.newId(), "from", me, "to", to, "chatType", chatType, "type", type,
                "content", content);
        message.addProperty("time", System.currentTimeMillis());
        if (type.equals("VOICE")) {
            message.addProperty("length", r.number("length", 0));
        }
        JsonArray read = new JsonArray();
        read.add(me);
        message.add("readBy", read);
        store.all("messages").add(message);
        return message;
    }

    /** The user's conversations: with each contact by their hxID, and in each group they are in by its id; oldest message first. */
    private static Map<String, List<JsonObject>> conversations(Store store, String me) {
        Map<String, List<JsonObject>> conversations = new LinkedHashMap<>();
        for (JsonObject message : objects(store.all("messages"))) {
            String key = null;
            if (text(message, "chatType").equals("GroupChat")) {
                JsonObject group = store.find("groups", "hxGroupId", text(message, "to"));
                if (group != null && members(group).contains(me)) {
                    key = text(message, "to");
                }
            } else if (text(message, "from").equals(me)) {
                key = text(message, "to");
            } else if (text(message, "to").equals(me)) {
                key = text(message, "from");
            }
            if (key != null) {
                conversations.computeIfAbsent(key, k -> new ArrayList<>()).add(message);
            }
        }
        return conversations;
    }

    /** A friend request, to a user who is not a contact yet. */
    private static void request(Store store, String from, String to, String reason) {
        if (store.find("users", "hxID", to) == null) {
            throw new StubServer.Refusal("用户不存在");
        }
        if (from.equals(to)) {
            throw new StubServer.Refusal("不能添加自己");
        }
        if (contacts(store, from).contains(to)) {
            throw new StubServer.Refusal("此用户已是你的好友");
        }
        JsonArray all = store.all("friendRequests");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject request = all.get(i).getAsJsonObject();
            if (text(request, "from").equals(from) && text(request, "to").equals(to) && text(request, "status").equals("pending")) {
                all.remove(i);
            }
        }
        JsonObject request = object("from", from, "to", to, "reason", reason, "status", "pending");
        request.addProperty("delivered", false);
        all.add(request);
    }

    /** The hxIDs of the user's contacts. */
    private static List<String> contacts(Store store, String me) {
        List<String> contacts = new ArrayList<>();
        for (JsonObject pair : objects(store.all("contacts"))) {
            if (text(pair, "hxID").equals(me)) {
                contacts.add(text(pair, "friendID"));
            } else if (text(pair, "friendID").equals(me)) {
                contacts.add(text(pair, "hxID"));
            }
        }
        return contacts;
    }

    /** The account of this userID, which must be the caller's. */
    private static JsonObject account(Store store, Request r, String userID) {
        JsonObject me = r.user(store);
        if (!text(me, "userID").equals(userID)) {
            throw new StubServer.Refusal("账号异常");
        }
        return me;
    }

    /** The chat server's caller: the user logged in to it. */
    private static String chatUser(Store store, Request r) {
        JsonObject user = store.need("users", "hxID", r.get("user"), "User is not logged in");
        return hx(user);
    }

    private static JsonObject group(Store store, String hxGroupId) {
        return store.need("groups", "hxGroupId", hxGroupId, "群不存在");
    }

    /** A group that the user owns. */
    private static JsonObject owned(Store store, String hxGroupId, String me) {
        JsonObject group = group(store, hxGroupId);
        if (!text(group, "owner").equals(me)) {
            throw new StubServer.Refusal("只有群主可以操作");
        }
        return group;
    }

    private static List<String> members(JsonObject group) {
        List<String> members = new ArrayList<>();
        group.getAsJsonArray("members").forEach(e -> members.add(e.getAsString()));
        return members;
    }

    private static List<String> readBy(JsonObject message) {
        List<String> readers = new ArrayList<>();
        message.getAsJsonArray("readBy").forEach(e -> readers.add(e.getAsString()));
        return readers;
    }

    interface Row {
        JsonObject of(JsonObject user);
    }

    /** The rows of these users (by hxID) as the list wants them. */
    private static JsonArray rows(Store store, List<String> hxIDs, Row row) {
        JsonArray rows = new JsonArray();
        for (String id : hxIDs) {
            JsonObject user = store.find("users", "hxID", id);
            if (user != null) {
                rows.add(row.of(user));
            }
        }
        return rows;
    }

    private static JsonObject bookRow(JsonObject user) {
        return object("hxID", hx(user), "userNick", nick(user), "userIcon", full(text(user, "headImage")));
    }

    private static JsonObject userRow(JsonObject user) {
        return object("hxID", hx(user), "userID", text(user, "userID"), "userNick", nick(user), "userIcon", full(text(user, "headImage")),
                "userSchool", text(user, "school"), "userEducation", text(user, "education"), "userSex", sex(user), "userAge", text(user, "age"));
    }

    private static JsonObject memberRow(JsonObject user) {
        return object("hxID", hx(user), "userNick", nick(user), "userIcon", full(text(user, "headImage")), "userSex", sex(user),
                "userSchool", text(user, "school"), "usereducation", text(user, "education"), "userAge", text(user, "age"));
    }

    private static JsonObject groupRow(JsonObject group, String me) {
        String count = String.valueOf(group.getAsJsonArray("members").size());
        return object("hxGroupId", text(group, "hxGroupId"), "groupName", text(group, "groupName"),
                "groupIcon", full(text(group, "groupIcon")), "groupRemark", text(group, "groupRemark"), "groupNum", count,
                "hxGroupNum", count, "isHost", me.equals(text(group, "owner")) ? "1" : "0");
    }

    private static String hx(JsonObject user) {
        return text(user, "hxID");
    }

    /** A user's shown name: the nickname, else the real name, else the hxID. */
    private static String nick(JsonObject user) {
        return !text(user, "nickName").isEmpty() ? text(user, "nickName") : !text(user, "trueName").isEmpty() ? text(user, "trueName") : hx(user);
    }

    /** Sex as the lists show it ("1" 男, "0" 女). */
    private static String sex(JsonObject user) {
        return text(user, "sex").equals("1") ? "男" : text(user, "sex").equals("0") ? "女" : "";
    }

    private static String full(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "http://localhost:" + StubServer.PORT + "/" + path;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }
}
