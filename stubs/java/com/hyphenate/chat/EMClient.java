// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMClient): the chat service cannot be had, so this client keeps
// no data of its own: contacts, friend requests, blacklist, groups and messages are kept by the chat server set in EMOptions
// (the replacement server here), which it calls in the calling thread, as the logged-in user.
package com.hyphenate.chat;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EMClient {

    /** Error codes of the SDK. */
    public static final int GENERAL_ERROR = 1;
    public static final int USER_NOT_LOGIN = 201;
    public static final int SERVER_NOT_REACHABLE = 300;

    private static final EMClient instance = new EMClient();

    public static EMClient getInstance() {
        return instance;
    }

    private final OkHttpClient http = new OkHttpClient();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMChatManager chatManager = new EMChatManager(this);
    private String server;
    private String currentUser;

    public void init(Context context, EMOptions options) {
        server = options.getRestServer();
    }

    /** Logs in; the friend requests that came while away are handed to the contact listener. */
    public void login(String username, String password, EMCallBack callback) {
        try {
            JsonElement invitations = call("hxLogin", "username", username, "password", password);
            currentUser = username;
            for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) {
                listener.onConnected();
            }
            contactManager.invited(invitations);
            callback.onSuccess();
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getMessage());
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** One call to the chat server as the logged-in user: fields are names and values in turn; the answer's data. */
    JsonElement call(String method, String... fields) throws HyphenateException {
        return send(method, null, fields);
    }

    /** The same, with a file (multipart part "file"). */
    JsonElement send(String method, String file, String... fields) throws HyphenateException {
        if (server == null) {
            throw new HyphenateException(SERVER_NOT_REACHABLE, "EMClient not initialized");
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (currentUser != null) {
            body.addFormDataPart("user", currentUser);
        }
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1] == null ? "" : fields[i + 1]);
        }
        if (file != null) {
            File f = new File(file);
            body.addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
        }
        Request request = new Request.Builder().url(server + method).post(body.build()).build();
        try (Response response = http.newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (answer.get("success").getAsInt() != 1) {
                throw new HyphenateException(GENERAL_ERROR, answer.get("errorMsg").getAsString());
            }
            return answer.get("data");
        } catch (IOException | RuntimeException e) {
            throw new HyphenateException(SERVER_NOT_REACHABLE, String.valueOf(e.getMessage()));
        }
    }

    /** The logged-in user, or the SDK's refusal. */
    String user() throws HyphenateException {
        if (currentUser == null) {
            throw new HyphenateException(USER_NOT_LOGIN, "User is not logged in");
        }
        return currentUser;
    }

    static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }
}
