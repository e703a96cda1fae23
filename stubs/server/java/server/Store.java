// Part of the replacement backend (see StubServer): the data it holds, as JSON collections.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Store {

    JsonObject db = new JsonObject();
    final Map<String, String> codes = new HashMap<>();
    /** Uploaded files by their path on the server. */
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    int requests;
    private int nextId;

    void clear() {
        db = new JsonObject();
        codes.clear();
        files.clear();
        requests = 0;
        nextId = 1000;
    }

    void load(JsonObject data) {
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                all(entry.getKey()).addAll(entry.getValue().getAsJsonArray().deepCopy());
            } else {
                db.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    JsonArray all(String collection) {
        if (!db.has(collection)) {
            db.add(collection, new JsonArray());
        }
        return db.getAsJsonArray(collection);
    }

    JsonObject find(String collection, String field, String value) {
        for (JsonElement element : all(collection)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** As find, but the request is refused with this message when there is no such object. */
    JsonObject need(String collection, String field, String value, String refusal) {
        JsonObject object = find(collection, field, value);
        if (object == null) {
            throw new StubServer.Refusal(refusal);
        }
        return object;
    }

    /** A field's text ("" when the object or the field is missing). */
    static String text(JsonObject object, String field) {
        return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    /** The rows of an array of objects. */
    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** A field's array (empty when the object or the field is missing). */
    static JsonArray array(JsonObject object, String field) {
        return object != null && object.has(field) && object.get(field).isJsonArray() ? object.getAsJsonArray(field) : new JsonArray();
    }

    /** An object from fields and values in turn (strings, numbers or JSON). */
    static JsonObject object(Object... fields) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            Object value = fields[i + 1];
            if (value instanceof JsonElement) {
                object.add((String) fields[i], (JsonElement) value);
            } else {
                object.addProperty((String) fields[i], String.valueOf(value));
            }
        }
        return object;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** Sends an SMS code: the gateway is not here, so the code goes to the log. */
    void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[sms] " + phone + " : " + code);
    }

    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new StubServer.Refusal("验证码错误");
        }
        codes.remove(phone);
    }
}
