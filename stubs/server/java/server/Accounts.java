// Part of the replacement backend (see StubServer): accounts, SMS codes, and the lists of the sign-up form.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

class Accounts {

    static void register(StubServer server) {
        Store store = server.store;
        server.on("getAppVersion", r -> store.db.get("appVersion"));
        server.on("getLoginPhones", r -> {
            String tel = r.need("tel");
            if (store.find("users", "tel", tel) != null) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            store.sendCode(tel);
            return null;
        });
        server.on("getSendCodes", r -> {
            String tel = r.need("tel");
            if (store.find("users", "tel", tel) == null) {
                throw new StubServer.Refusal("该手机号未注册");
            }
            store.sendCode(tel);
            return null;
        });
        server.on("getNewRegisters", r -> {
            String tel = r.need("tel");
            if (store.find("users", "tel", tel) != null) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            store.checkCode(tel, r.get("code"));
            JsonObject user = new JsonObject();
            for (Map.Entry<String, String> field : r.form.entrySet()) {
                if (!field.getKey().equals("code") && !field.getKey().equals("c")) {
                    user.addProperty(field.getKey(), field.getValue());
                }
            }
            user.addProperty("userID", store.newId());
            user.addProperty("type", "2");
            user.addProperty("state", "0");
            user.addProperty("idEncrypt", UUID.randomUUID().toString().replace("-", ""));
            store.all("users").add(user);
            return shown(user);
        });
        server.on("getLogins", r -> {
            JsonObject user = store.need("users", "tel", r.need("account"), "账号不存在");
            if (!user.get("pwd").getAsString().equals(r.get("pwd"))) {
                throw new StubServer.Refusal("密码错误");
            }
            if (!user.get("type").getAsString().equals(r.get("type"))) {
                throw new StubServer.Refusal("该账号不能在此登录");
            }
            return shown(user);
        });
        server.on("getFindPwds", r -> {
            String tel = r.need("account");
            JsonObject user = store.need("users", "tel", tel, "该手机号未注册");
            store.checkCode(tel, r.get("code"));
            user.addProperty("pwd", r.need("pwd"));
            return shown(user);
        });
        server.on("getJobList", r -> store.all("jobs"));
        server.on("getRegion", r -> store.all("regions"));
        server.on("getSchool", r -> {
            String provinceId = r.need("provinceId");
            JsonArray schools = new JsonArray();
            for (JsonElement element : store.all("schools")) {
                if (element.getAsJsonObject().get("provinceId").getAsString().equals(provinceId)) {
                    schools.add(element);
                }
            }
            JsonObject other = new JsonObject();
            other.addProperty("name", "其他学校");
            schools.add(other);
            return schools;
        });
    }

    /** A user as the app sees it: everything but the password. */
    static JsonObject shown(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pwd");
        return copy;
    }
}
