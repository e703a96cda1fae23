// Part of the replacement backend (see StubServer): one call's form fields.
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class Request {

    final String method;
    final Map<String, String> form;
    /** An uploaded file (multipart part "file") and its name. */
    byte[] file;
    String fileName;

    Request(String method, Map<String, String> form) {
        this.method = method;
        this.form = form;
    }

    String get(String name) {
        String value = form.get(name);
        return value == null ? "" : value.trim();
    }

    /** A field the endpoint cannot do without. */
    String need(String name) {
        String value = get(name);
        if (value.isEmpty()) {
            throw new StubServer.Refusal("缺少参数 " + name);
        }
        return value;
    }

    int number(String name, int otherwise) {
        try {
            return Integer.parseInt(get(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** This call's page of the rows (fields pageSize, 10 by default, and pageCount, from 1). */
    <T> List<T> page(List<T> rows) {
        int size = pageSize();
        int count = Math.max(1, number("pageCount", 1));
        return rows.subList(Math.min((count - 1) * size, rows.size()), Math.min(count * size, rows.size()));
    }

    /** How many pages of pageSize the rows make. */
    int pageTotal(int rows) {
        return (rows + pageSize() - 1) / pageSize();
    }

    private int pageSize() {
        return Math.max(1, number("pageSize", 10));
    }

    /** The logged-in user: the one whose id came as c. */
    JsonObject user(Store store) {
        return store.need("users", "userID", get("c"), "请先登录");
    }
}
