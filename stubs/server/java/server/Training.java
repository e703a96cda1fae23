// Part of the replacement backend (see StubServer): 工作培训 - courses and team sessions, with their sign-ups.
package server;

import static server.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Training {

    /** Sign-up states of a course that hold a place (1 passed, 3 under review, 4 course passed, 5 course failed). */
    private static final String HOLDING = "1345";

    static void register(StubServer server) {
        Store store = server.store;
        server.on("getClassContent", r -> {
            r.user(store);
            List<JsonObject> courses = new ArrayList<>();
            List<String> dates = new ArrayList<>();
            for (JsonElement element : store.all("courses")) {
                JsonObject course = element.getAsJsonObject();
                if (!matches(r.get("province"), course, "provinceId") || !matches(r.get("subjectId"), course, "subjectId")) {
                    continue;
                }
                String date = course.get("startTime").getAsString().substring(0, 10);
                if (!dates.contains(date)) {
                    dates.add(date);
                }
                String key = r.get("keyWords");
                if (!r.get("startTime").isEmpty() && !date.equals(r.get("startTime"))
                        || !key.isEmpty() && !(text(course, "courseName") + text(course, "teacherName")).contains(key)) {
                    continue;
                }
                courses.add(shown(store, course));
            }
            JsonObject data = new JsonObject();
            data.add("provinceList", store.all("regions"));
            data.add("subjectList", store.all("subjects"));
            data.add("dateList", StubServer.GSON.toJsonTree(dates));
            page(r, courses, data, "courseList");
            return data;
        });
        server.on("getClassDetailsContent", r -> {
            JsonObject user = r.user(store);
            JsonObject course = course(store, r.need("courseId"));
            JsonObject apply = apply(store, user, course);
            JsonObject data = new JsonObject();
            data.addProperty("status", apply == null ? "" : apply.get("status").getAsString());
            data.add("course", shown(store, course));
            return data;
        });
        server.on("getSignUp", r -> {
            JsonObject user = r.user(store);
            JsonObject course = course(store, r.need("courseId"));
            JsonObject apply = apply(store, user, course);
            if (apply != null && HOLDING.contains(apply.get("status").getAsString())) {
                throw new StubServer.Refusal("您已报名该课程");
            }
            if (applied(store, course) >= course.get("applyCount").getAsInt()) {
                throw new StubServer.Refusal("报名人数已满");
            }
            if (apply == null) {
                apply = new JsonObject();
                apply.addProperty("id", store.newId());
                apply.addProperty("userID", user.get("userID").getAsString());
                apply.addProperty("courseId", course.get("id").getAsString());
                store.all("courseApplies").add(apply);
            }
            apply.addProperty("status", "3");
            return null;
        });
        server.on("getMyClassContent", r -> {
            JsonObject user = r.user(store);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : store.all("courseApplies")) {
                JsonObject apply = element.getAsJsonObject();
                if (apply.get("userID").getAsString().equals(user.get("userID").getAsString())) {
                    JsonObject row = shown(store, course(store, apply.get("courseId").getAsString()));
                    row.addProperty("courseId", apply.get("courseId").getAsString());
                    row.addProperty("id", apply.get("id").getAsString());
                    row.addProperty("status", apply.get("status").getAsString());
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            page(r, rows, data, "courseApplyList");
            return data;
        });
        server.on("getCancelClass", r -> {
            JsonObject user = r.user(store);
            JsonObject apply = store.find("courseApplies", "id", r.need("id"));
            if (apply == null || !apply.get("userID").getAsString().equals(user.get("userID").getAsString())) {
                throw new StubServer.Refusal("报名不存在");
            }
            if (!"3".equals(apply.get("status").getAsString())) {
                throw new StubServer.Refusal("只能取消审核中的报名");
            }
            apply.addProperty("status", "6");
            return null;
        });
        server.on("getChoiceTeam", r -> {
            JsonObject user = r.user(store);
            boolean myself = "true".equals(r.get("myself"));
            List<String> provinces = new ArrayList<>();
            List<String> beginTimes = new ArrayList<>();
            List<JsonObject> groups = new ArrayList<>();
            for (JsonElement element : store.all("teams")) {
                JsonObject team = element.getAsJsonObject();
                String province = text(team, "province");
                String beginTime = text(team, "beginTime");
                if (!provinces.contains(province)) {
                    provinces.add(province);
                }
                if (!matches(r.get("province"), team, "province")) {
                    continue;
                }
                if (!beginTimes.contains(beginTime)) {
                    beginTimes.add(beginTime);
                }
                JsonObject signup = signup(store, user, team);
                if (!matches(r.get("startTime"), team, "beginTime") || myself && signup == null) {
                    continue;
                }
                JsonObject group = new JsonObject();
                group.addProperty("groupUserId", signup == null ? "" : signup.get("id").getAsString());
                group.addProperty("province", province);
                group.addProperty("beginTime", beginTime);
                group.addProperty("endTime", text(team, "endTime"));
                group.addProperty("limitCount", text(team, "limitCount"));
                group.addProperty("state", full(store, team) ? "done" : "registering");
                group.addProperty("enrollStatus", signup == null ? 0 : signup.get("enrollStatus").getAsInt());
                groups.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("province", StubServer.GSON.toJsonTree(provinces));
            data.add("beginTime", StubServer.GSON.toJsonTree(beginTimes));
            page(r, groups, data, "groupList");
            return data;
        });
        server.on("getChoiceTeamSignUp", r -> {
            JsonObject user = r.user(store);
            JsonObject team = null;
            for (JsonElement element : store.all("teams")) {
                JsonObject t = element.getAsJsonObject();
                if (text(t, "beginTime").equals(r.get("beginTime")) && text(t, "endTime").equals(r.get("endTime"))
                        && text(t, "province").equals(r.get("province"))) {
                    team = t;
                }
            }
            if (team == null) {
                throw new StubServer.Refusal("团期不存在");
            }
            if (signup(store, user, team) != null) {
                throw new StubServer.Refusal("您已报名该团期");
            }
            if (full(store, team)) {
                throw new StubServer.Refusal("报名人数已满");
            }
            JsonObject signup = new JsonObject();
            signup.addProperty("id", store.newId());
            signup.addProperty("userID", user.get("userID").getAsString());
            signup.addProperty("teamId", team.get("id").getAsString());
            signup.addProperty("enrollStatus", 1);
            store.all("teamSignups").add(signup);
            return null;
        });
        server.on("getUpGroup", r -> {
            JsonObject user = r.user(store);
            JsonObject signup = store.find("teamSignups", "id", r.need("groupUserId"));
            if (signup == null || !signup.get("userID").getAsString().equals(user.get("userID").getAsString())) {
                throw new StubServer.Refusal("报名不存在");
            }
            if (signup.get("enrollStatus").getAsInt() != 1) {
                throw new StubServer.Refusal("只能取消待审核的报名");
            }
            store.all("teamSignups").remove(signup);
            return null;
        });
    }

    /** An empty filter matches everything. */
    private static boolean matches(String filter, JsonObject object, String field) {
        return filter.isEmpty() || filter.equals(text(object, field));
    }

    /** This call's page of rows into data, with pageTotal. */
    private static void page(Request r, List<JsonObject> rows, JsonObject data, String name) {
        data.addProperty("pageTotal", r.pageTotal(rows.size()));
        data.add(name, StubServer.GSON.toJsonTree(r.page(rows)));
    }

    private static JsonObject course(Store store, String id) {
        return store.need("courses", "id", id, "课程不存在");
    }

    /** A course as the app shows it, with the number of places taken. */
    private static JsonObject shown(Store store, JsonObject course) {
        JsonObject copy = course.deepCopy();
        copy.addProperty("hasApplyCount", String.valueOf(applied(store, course)));
        return copy;
    }

    private static int applied(Store store, JsonObject course) {
        int n = 0;
        for (JsonElement element : store.all("courseApplies")) {
            JsonObject apply = element.getAsJsonObject();
            if (text(apply, "courseId").equals(text(course, "id")) && HOLDING.contains(text(apply, "status"))) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject apply(Store store, JsonObject user, JsonObject course) {
        for (JsonElement element : store.all("courseApplies")) {
            JsonObject apply = element.getAsJsonObject();
            if (text(apply, "courseId").equals(text(course, "id")) && text(apply, "userID").equals(text(user, "userID"))) {
                return apply;
            }
        }
        return null;
    }

    private static JsonObject signup(Store store, JsonObject user, JsonObject team) {
        for (JsonElement element : store.all("teamSignups")) {
            JsonObject signup = element.getAsJsonObject();
            if (text(signup, "teamId").equals(text(team, "id")) && text(signup, "userID").equals(text(user, "userID"))) {
                return signup;
            }
        }
        return null;
    }

    private static boolean full(Store store, JsonObject team) {
        int n = 0;
        for (JsonElement element : store.all("teamSignups")) {
            if (text(element.getAsJsonObject(), "teamId").equals(text(team, "id"))) {
                n++;
            }
        }
        return n >= team.get("limitCount").getAsInt();
    }
}
