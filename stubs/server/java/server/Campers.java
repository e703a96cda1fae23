// Part of the replacement backend (see StubServer): a trip's campers as its counselor manages them - details, ratings,
// positions, adding app users or new campers, removing, identity tags and attendance - and the older trip management:
// course tasks by day and their pushes, the trip's contacts, the day-by-day itinerary with its checks, the reported
// head counts and rooms, and opening and closing the trip. The campers are the trips' own "campers" records.
package server;

import static server.Store.array;
import static server.Store.object;
import static server.Store.objects;
import static server.Store.text;
import static server.Trips.days;
import static server.Trips.full;
import static server.Trips.nick;
import static server.Trips.trip;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class Campers {

    private static final String[] ROW = {"userID", "name", "school", "grade", "sex", "age", "identity", "latitude", "longitude", "geographic", "type"};
    private static final String[] PERSONS = {"pnStudent", "pnTeacher", "pnFamilySmall", "pnFamilyBig"};
    private static final String[] ROOMS = {"rnSolo", "rnStandard", "rnTriple", "rnFour", "rnSix", "pnDriver", "pnCounsellor"};

    static void register(StubServer server) {
        Store store = server.store;
        server.on("getLookCampers", r -> {
            r.user(store);
            JsonObject trip = tripOf(store, r);
            JsonArray rows = new JsonArray();
            for (JsonObject camper : campers(store, trip)) {
                JsonObject row = object("hxID", text(account(store, camper), "hxID"), "circleId", text(trip, "circleId"),
                        "headImage", full(text(camper, "headImage")));
                for (String field : ROW) {
                    row.addProperty(field, text(camper, field));
                }
                rows.add(row);
            }
            return rows;
        });
        server.on("getGuerrillasPosts", r -> {
            r.user(store);
            JsonArray rows = new JsonArray();
            for (JsonObject camper : campers(store, tripOf(store, r))) {
                rows.add(object("userID", text(camper, "userID"), "name", text(camper, "name"), "headimg", full(text(camper, "headImage")),
                        "latitude", text(camper, "latitude"), "longitude", text(camper, "longitude"), "address", text(camper, "geographic")));
            }
            return rows;
        });
        server.on("getLookCamperInfos", r -> {
            r.user(store);
            JsonObject trip = trip(store, "circleId", r.need("circleId"));
            JsonObject camper = camper(store, trip, r.need("userID"));
            JsonObject user = account(store, camper);
            JsonObject info = object("nickName", or(nick(user), text(camper, "name")), "trueName", or(text(user, "trueName"), text(camper, "name")),
                    "sex", text(camper, "sex"), "usercard", or(text(camper, "usercard"), text(user, "usercard")), "school", text(camper, "school"),
                    "nation", text(user, "nation"), "speciality", text(user, "speciality"), "address", text(user, "address"),
                    "userTel", or(text(user, "tel"), text(camper, "tel")), "state", text(camper, "type"),
                    "headImage", full(text(camper, "headImage")), "identity", text(camper, "identity"),
                    "remark", text(camper, "remark"), "starLevel", text(camper, "starLevel"), "closeDay", String.valueOf(closeDay(trip)));
            if (user != null && user.has("interest")) {
                info.addProperty("interest", text(user, "interest"));
            }
            int filled = 0;
            String[] profile = {"trueName", "sex", "usercard", "school", "nation", "speciality", "address", "userTel", "headImage"};
            for (String field : profile) {
                filled += text(info, field).isEmpty() ? 0 : 1;
            }
            info.addProperty("integrity", filled * 100 / profile.length + "%");
            return info;
        });
        server.on("getRatedGuerrilla", r -> {
            JsonObject trip = led(store, r, trip(store, "proID", r.need("proId")));
            JsonObject camper = camper(store, trip, r.need("camperID"));
            float score = number(r.get("score"));
            if (score <= 0 || score > 5) {
                throw new StubServer.Refusal("请评价星级");
            }
            if (r.get("content").isEmpty()) {
                throw new StubServer.Refusal("请输入要评价的内容");
            }
            if (closeDay(trip) > 30) {
                throw new StubServer.Refusal("行程结束30天后不可评价");
            }
            if (!text(camper, "starLevel").isEmpty()) {
                throw new StubServer.Refusal("已评价过该营员");
            }
            camper.addProperty("starLevel", String.valueOf(score));
            camper.addProperty("remark", r.get("content"));
            return null;
        });
        server.on("scearchfriends", r -> {
            String me = text(r.user(store), "userID");
            String key = r.need("key");
            JsonObject trip = trip(store, "circleId", r.need("circleId"));
            JsonArray rows = new JsonArray();
            for (JsonObject user : objects(store.all("users"))) {
                String id = text(user, "userID");
                if (!id.equals(me) && find(store, trip, id) == null
                        && (nick(user).contains(key) || text(user, "trueName").contains(key) || text(user, "tel").contains(key))) {
                    rows.add(object("userID", id, "hxID", text(user, "hxID"), "userNick", nick(user), "userIcon", text(user, "headImage"),
                            "userSchool", text(user, "school"), "userEducation", text(user, "education"),
                            "userSex", sex(text(user, "sex")), "userAge", text(user, "age")));
                }
            }
            return rows;
        });
        server.on("getAddGuerrilla", r -> {
            JsonObject trip = open(led(store, r, tripOf(store, r)));
            JsonObject camper;
            if (r.get("type").equals("1")) {
                JsonObject user = store.need("users", "userID", r.need("userID"), "用户不存在");
                if (find(store, trip, text(user, "userID")) != null) {
                    throw new StubServer.Refusal("该用户已是营员");
                }
                camper = object("proID", text(trip, "proID"), "userID", text(user, "userID"), "name", or(text(user, "trueName"), nick(user)),
                        "sex", text(user, "sex"), "age", text(user, "age"), "grade", text(user, "education"), "school", text(user, "school"),
                        "headImage", text(user, "headImage"));
            } else if (r.get("type").equals("2")) {
                String card = r.need("identification").toUpperCase();
                String name = r.need("name");
                if (r.get("userType").equals("1") ? !idCard(card) : !card.matches("[A-Z0-9]{5,20}")) {
                    throw new StubServer.Refusal("证件号码格式不正确");
                }
                if (!r.need("tel").matches("1[3-9]\\d{9}")) {
                    throw new StubServer.Refusal("手机号格式不正确");
                }
                for (JsonObject other : campers(store, trip)) {
                    if (text(other, "usercard").equals(card)) {
                        throw new StubServer.Refusal("该营员已在行程中");
                    }
                }
                camper = object("proID", text(trip, "proID"), "userID", "c" + store.newId(), "name", name, "usercard", card,
                        "cardType", r.get("userType"), "tel", r.get("tel"));
                if (r.get("userType").equals("1")) {
                    camper.addProperty("sex", String.valueOf((card.charAt(16) - '0') % 2));
                    LocalDate born = LocalDate.parse(card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14));
                    camper.addProperty("age", String.valueOf(ChronoUnit.YEARS.between(born, LocalDate.now())));
                }
            } else {
                throw new StubServer.Refusal("类型错误");
            }
            store.all("campers").add(camper);
            return null;
        });
        server.on("deletePostUploads", r -> {
            JsonObject trip = open(led(store, r, tripOf(store, r)));
            store.all("campers").remove(camper(store, trip, r.need("userID")));
            return null;
        });
        server.on("getSettingIdentitys", r -> {
            JsonObject trip = open(led(store, r, trip(store, "proID", r.need("proId"))));
            JsonObject camper = camper(store, trip, r.need("userID"));
            Set<String> tags = new LinkedHashSet<>();
            for (String tag : r.get("identitys").split(",")) {
                if (!tag.trim().isEmpty() && !tags.add(tag.trim())) {
                    throw new StubServer.Refusal("该身份已被设定");
                }
            }
            if (tags.size() > 3) {
                throw new StubServer.Refusal("最多设置三个身份");
            }
            camper.addProperty("identity", String.join(",", tags));
            return null;
        });
        server.on("getSettingLieyings", r -> {
            JsonObject trip = open(led(store, r, trip(store, "proID", r.need("proId"))));
            JsonObject camper = camper(store, trip, r.need("userID"));
            if (r.get("type").equals("1")) {
                camper.addProperty("type", "1");
                camper.addProperty("reason", "");
            } else if (r.get("type").equals("2")) {
                camper.addProperty("type", "0");
                camper.addProperty("reason", r.need("reason"));
            } else {
                throw new StubServer.Refusal("类型错误");
            }
            return null;
        });
        server.on("getMyCampers", r -> {
            r.user(store);
            List<JsonObject> all = campers(store, trip(store, "circleId", r.need("circleId")));
            JsonArray rows = new JsonArray();
            for (JsonObject camper : r.page(all)) {
                rows.add(object("campersNick", text(camper, "name"), "campersIcon", full(text(camper, "headImage")),
                        "campersSchool", text(camper, "school"), "campersSex", text(camper, "sex"), "campersAge", text(camper, "age"),
                        "campersGrade", text(camper, "grade"), "identity", text(camper, "identity"), "hxId", text(account(store, camper), "hxID")));
            }
            JsonObject info = object("pageSize", r.number("pageSize", 10), "pageTotal", r.pageTotal(all.size()), "campersList", rows);
            return object("campersInfo", info);
        });

        // the older trip management
        server.on("getScheduleDaliys", r -> {
            JsonObject user = r.user(store);
            JsonObject trip = trip(store, "proID", r.need("proId"));
            JsonObject product = store.find("products", "proID", text(trip, "proID"));
            JsonArray spots = new JsonArray();
            for (JsonObject day : days(store, text(trip, "proID"))) {
                JsonArray tasks = new JsonArray();
                for (JsonElement id : array(day, "scenicList")) {
                    if (store.find("courseTasks", "scenicId", id.getAsString()) != null) {
                        tasks.add(object("spotsId", id.getAsString(), "spotsName", text(Trips.scenic(store, id.getAsString()), "scenicName"),
                                "spotsComplete", push(store, trip, text(day, "hodoid"), id.getAsString()) == null ? "0" : "1"));
                    }
                }
                spots.add(object("hid", text(day, "hodoid"), "days", text(day, "day"), "task", tasks));
            }
            return object("circleId", text(trip, "circleId"), "title", text(product, "proTitle"), "img", full(text(product, "proImg")),
                    "proDate", Trips.dotted(text(trip, "startDate")) + "-" + Trips.dotted(text(trip, "endDate")), "state", text(trip, "proState"),
                    "isCounselor", leader(trip, text(user, "userID")) ? "1" : "0", "spots", spots);
        });
        server.on("getTripCourseTasks", r -> {
            r.user(store);
            JsonObject task = task(store, trip(store, "proID", r.need("proId")), r.need("tripID"), r.need("spotsID"));
            return object("coursesName", text(task, "coursesName"), "safeNote", text(task, "safeNote"), "remark", text(task, "remark"),
                    "videoImg", text(task, "videoImg"), "videoUrl", full(text(task, "videoUrl")), "voice", full(text(task, "voice")));
        });
        server.on("getStrokeTaskPushs", r -> {
            JsonObject trip = led(store, r, trip(store, "proID", r.need("proId")));
            task(store, trip, r.need("tripID"), r.need("spotsID"));
            if (!text(trip, "proState").equals("1")) {
                throw new StubServer.Refusal("行程不在进行中");
            }
            if (push(store, trip, r.get("tripID"), r.get("spotsID")) != null) {
                throw new StubServer.Refusal("任务已推送");
            }
            store.all("taskPushes").add(object("proID", text(trip, "proID"), "hodoid", r.get("tripID"), "scenicId", r.get("spotsID"),
                    "userID", r.get("c"), "time", System.currentTimeMillis()));
            return null;
        });
        server.on("getLookLinkMan", r -> {
            r.user(store);
            JsonObject trip = trip(store, "proID", r.need("proId"));
            JsonArray rows = new JsonArray();
            for (JsonObject leader : objects(array(trip, "leaders"))) {
                JsonObject user = store.find("users", "userID", text(leader, "userID"));
                rows.add(object("userType", "1", "description", "", "name", nick(user), "title", "辅导员", "tel", text(user, "tel"),
                        "headImage", full(text(user, "headImage"))));
            }
            for (JsonObject contact : objects(store.all("tripContacts"))) {
                if (text(contact, "proID").equals(text(trip, "proID"))) {
                    rows.add(object("userType", text(contact, "userType"), "description", text(contact, "description"), "name", text(contact, "name"),
                            "title", text(contact, "title"), "tel", text(contact, "tel"), "headImage", full(text(contact, "headImage"))));
                }
            }
            return rows;
        });
        server.on("getLookXingCheng", r -> {
            r.user(store);
            JsonObject trip = trip(store, "proID", r.need("proId"));
            JsonArray rows = new JsonArray();
            for (JsonObject day : days(store, text(trip, "proID"))) {
                LocalDate date = date(trip, day);
                String state = text(day, "xcState").isEmpty() ? "0" : text(day, "xcState");
                List<JsonObject> items = objects(array(day, "schedule"));
                if (items.isEmpty()) {
                    items.add(object("theme", text(day, "hodometerName")));
                }
                for (JsonObject item : items) {
                    rows.add(object("xcDate", seconds(date, LocalTime.MIDNIGHT), "xcState", state, "startTime", at(date, text(item, "start")),
                            "endTime", at(date, text(item, "end")), "theme", text(item, "theme"),
                            "resourceName", text(item, "resource"), "comment", text(item, "comment")));
                }
            }
            return rows;
        });
        server.on("setXingChengHeDUI", r -> {
            JsonObject trip = led(store, r, trip(store, "proID", r.need("proId")));
            if (!r.get("xcState").equals("1")) {
                throw new StubServer.Refusal("状态错误");
            }
            for (JsonObject day : days(store, text(trip, "proID"))) {
                if (seconds(date(trip, day), LocalTime.MIDNIGHT).equals(r.need("xcDate"))) {
                    if (!text(day, "xcState").isEmpty() && !text(day, "xcState").equals("0")) {
                        throw new StubServer.Refusal("当天行程已申请核对");
                    }
                    day.addProperty("xcState", "1");
                    return null;
                }
            }
            throw new StubServer.Refusal("行程没有这一天");
        });
        server.on("queryXingChengExtension", r -> {
            JsonObject user = r.user(store);
            JsonObject trip = trip(store, "proID", r.need("proId"));
            JsonObject report = store.find("tripReports", "proID", text(trip, "proID"));
            JsonObject data = object("proId", text(trip, "proID"), "userId", report == null ? text(user, "userID") : text(report, "userID"));
            for (String field : PERSONS) {
                data.addProperty(field, text(report, field));
            }
            for (String field : ROOMS) {
                data.addProperty(field, text(report, field));
            }
            return data;
        });
        server.on("setXingChengPersonNum", r -> report(store, r, PERSONS, "接站人数已上报"));
        server.on("setXingChengRoomNum", r -> report(store, r, ROOMS, "入住房间已上报"));
        server.on("getOnOffMyTrips", r -> {
            JsonObject trip = led(store, r, trip(store, "proID", r.need("proId")));
            String state = text(trip, "proState");
            if (r.get("type").equals("1")) {
                if (!state.equals("0")) {
                    throw new StubServer.Refusal(state.equals("1") ? "行程已开启" : "行程已结束");
                }
                trip.addProperty("proState", "1");
            } else if (r.get("type").equals("2")) {
                if (!state.equals("1")) {
                    throw new StubServer.Refusal(state.equals("0") ? "行程还没有开启" : "行程已结束");
                }
                trip.addProperty("proState", "2");
            } else {
                throw new StubServer.Refusal("类型错误");
            }
            return null;
        });
    }

    /** The trip named by circleId, or else by proId. */
    private static JsonObject tripOf(Store store, Request r) {
        return r.get("circleId").isEmpty() ? trip(store, "proID", r.need("proId")) : trip(store, "circleId", r.get("circleId"));
    }

    /** The trip, once the logged-in user is shown to lead it. */
    private static JsonObject led(Store store, Request r, JsonObject trip) {
        if (!leader(trip, text(r.user(store), "userID"))) {
            throw new StubServer.Refusal("你不是该行程的辅导员");
        }
        return trip;
    }

    private static boolean leader(JsonObject trip, String userID) {
        for (JsonObject leader : objects(array(trip, "leaders"))) {
            if (text(leader, "userID").equals(userID)) {
                return true;
            }
        }
        return false;
    }

    /** The trip, unless it has ended. */
    private static JsonObject open(JsonObject trip) {
        if (text(trip, "proState").equals("2")) {
            throw new StubServer.Refusal("行程已结束");
        }
        return trip;
    }

    private static List<JsonObject> campers(Store store, JsonObject trip) {
        List<JsonObject> campers = new ArrayList<>();
        for (JsonObject camper : objects(store.all("campers"))) {
            if (text(camper, "proID").equals(text(trip, "proID"))) {
                campers.add(camper);
            }
        }
        return campers;
    }

    private static JsonObject find(Store store, JsonObject trip, String userID) {
        for (JsonObject camper : campers(store, trip)) {
            if (text(camper, "userID").equals(userID)) {
                return camper;
            }
        }
        return null;
    }

    private static JsonObject camper(Store store, JsonObject trip, String userID) {
        JsonObject camper = find(store, trip, userID);
        if (camper == null) {
            throw new StubServer.Refusal("营员不存在");
        }
        return camper;
    }

    /** The camper's app account (null for a camper added by name and ID number). */
    private static JsonObject account(Store store, JsonObject camper) {
        return store.find("users", "userID", text(camper, "userID"));
    }

    /** Days since the trip ended (0 while it lasts). */
    private static long closeDay(JsonObject trip) {
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(text(trip, "endDate")), LocalDate.now()));
    }

    private static LocalDate date(JsonObject trip, JsonObject day) {
        return LocalDate.parse(text(trip, "startDate")).plusDays(Integer.parseInt(text(day, "day")) - 1);
    }

    /** The time of day ("HH:mm") on that date in seconds, "" when none is set. */
    private static String at(LocalDate date, String time) {
        return time.isEmpty() ? "" : seconds(date, LocalTime.parse(time));
    }

    private static String seconds(LocalDate date, LocalTime time) {
        return String.valueOf(date.atTime(time).atZone(ZoneId.systemDefault()).toEpochSecond());
    }

    /** The course task of a spot on a day of the trip. */
    private static JsonObject task(Store store, JsonObject trip, String hodoid, String scenicId) {
        for (JsonObject day : days(store, text(trip, "proID"))) {
            if (text(day, "hodoid").equals(hodoid) && array(day, "scenicList").contains(new JsonPrimitive(scenicId))) {
                JsonObject task = store.find("courseTasks", "scenicId", scenicId);
                if (task != null) {
                    return task;
                }
            }
        }
        throw new StubServer.Refusal("该景点没有课程任务");
    }

    private static JsonObject push(Store store, JsonObject trip, String hodoid, String scenicId) {
        for (JsonObject push : objects(store.all("taskPushes"))) {
            if (text(push, "proID").equals(text(trip, "proID")) && text(push, "hodoid").equals(hodoid) && text(push, "scenicId").equals(scenicId)) {
                return push;
            }
        }
        return null;
    }

    /** Keeps the trip's report of these counts, once. */
    private static Object report(Store store, Request r, String[] fields, String done) {
        JsonObject trip = led(store, r, trip(store, "proID", r.need("proId")));
        JsonObject report = store.find("tripReports", "proID", text(trip, "proID"));
        if (report == null) {
            report = object("proID", text(trip, "proID"), "userID", r.get("c"));
            store.all("tripReports").add(report);
        }
        if (!text(report, fields[0]).isEmpty()) {
            throw new StubServer.Refusal(done);
        }
        for (String field : fields) {
            if (!r.get(field).matches("\\d{1,4}")) {
                throw new StubServer.Refusal("人数不正确");
            }
        }
        for (String field : fields) {
            report.addProperty(field, r.get(field));
        }
        return null;
    }

    /** An 18-digit ID number with its check digit. */
    private static boolean idCard(String card) {
        if (!card.matches("[1-9]\\d{16}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    private static float number(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String or(String text, String otherwise) {
        return text.isEmpty() ? otherwise : text;
    }

    private static String sex(String sex) {
        return sex.equals("1") ? "男" : sex.equals("0") ? "女" : "";
    }
}
