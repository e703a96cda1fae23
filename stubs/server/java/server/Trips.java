// Part of the replacement backend (see StubServer): the trips a counselor leads - pre-trip spots, the itinerary by day
// with its spots, services and offline guides, the H5 challenge and record pages, the trip circle, the campers,
// head-count reports with their photos, and the trip's live stream and recording.
package server;

import static server.Store.array;
import static server.Store.object;
import static server.Store.objects;
import static server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Trips {

    private static final String HOST = "http://localhost:" + StubServer.PORT + "/";
    private static final String[] SERVES = {"zhufang", "yongcan", "jiaotong", "changdi"};

    static void register(StubServer server) {
        Store store = server.store;
        server.on("getTchMyCamps", r -> {
            String me = text(r.user(store), "userID");
            JsonArray camps = new JsonArray();
            for (JsonObject trip : objects(store.all("trips"))) {
                for (JsonObject leader : objects(array(trip, "leaders"))) {
                    if (text(leader, "userID").equals(me)) {
                        JsonObject product = store.find("products", "proID", text(trip, "proID"));
                        camps.add(object("proID", text(trip, "proID"), "proTitle", text(product, "proTitle"),
                                "proImg", full(text(product, "proImg")), "circleId", text(trip, "circleId"),
                                "time", dotted(text(trip, "startDate")) + "-" + dotted(text(trip, "endDate")),
                                "proState", text(trip, "proState"), "userType", text(leader, "userType")));
                    }
                }
            }
            return camps;
        });
        server.on("getBeforeHodometer", r -> {
            JsonArray spots = new JsonArray();
            for (JsonElement id : array(trip(store, "proID", r.need("proId")), "before")) {
                JsonObject scenic = scenic(store, id.getAsString());
                spots.add(object("scenicId", text(scenic, "scenicId"), "scenicName", text(scenic, "scenicName"),
                        "content", text(scenic, "content")));
            }
            return spots;
        });
        server.on("getHodometer", r -> {
            String proId = text(trip(store, "proID", r.need("proId")), "proID");
            JsonArray days = new JsonArray();
            for (JsonObject day : days(store, proId)) {
                JsonArray spots = new JsonArray();
                for (JsonElement id : array(day, "scenicList")) {
                    JsonObject scenic = scenic(store, id.getAsString());
                    spots.add(object("scenicId", text(scenic, "scenicId"), "scenicName", text(scenic, "scenicName"),
                            "content", text(scenic, "content"), "resourceUrl", guide(store, scenic)));
                }
                days.add(object("day", text(day, "day"), "hodometerName", text(day, "hodometerName"), "scenicList", spots));
            }
            return days;
        });
        server.on("getServeList", r -> {
            String proId = text(trip(store, "proID", r.need("proId")), "proID");
            String dayNum = r.need("dayNum");
            for (JsonObject day : days(store, proId)) {
                if (text(day, "day").equals(dayNum)) {
                    JsonObject serve = day.has("serve") ? day.getAsJsonObject("serve") : new JsonObject();
                    JsonObject data = new JsonObject();
                    for (String kind : SERVES) {
                        JsonArray items = new JsonArray();
                        for (JsonObject item : objects(array(serve, kind))) {
                            items.add(object("fileName", text(item, "fileName"), "imgUrl", full(text(item, "imgUrl"))));
                        }
                        data.add(kind, items);
                    }
                    return data;
                }
            }
            throw new StubServer.Refusal("行程没有第" + dayNum + "天");
        });
        server.page("itineraryDetails", r -> {
            JsonObject scenic = scenic(store, r.need("scenicId"));
            return html(text(scenic, "scenicName"), "<p>" + esc(text(scenic, "content")) + "</p>");
        });
        server.page("myNewTripDetials_CG", r -> {
            // the trip's challenges, each a link to its own page (challengeId)
            JsonObject user = r.user(store);
            JsonObject trip = trip(store, "proID", r.need("productId"));
            StringBuilder body = new StringBuilder();
            for (JsonObject challenge : objects(store.all("challenges"))) {
                if (!text(challenge, "proID").equals(text(trip, "proID"))) {
                    continue;
                }
                if (text(challenge, "challengeId").equals(r.get("challengeId"))) {
                    return html(text(challenge, "title"), "<p>" + esc(text(challenge, "content")) + "</p>");
                }
                body.append("<p><a href=\"").append(HOST).append("myNewTripDetials_CG?c=").append(text(user, "userID"))
                        .append("&productId=").append(text(trip, "proID")).append("&challengeId=").append(text(challenge, "challengeId"))
                        .append("\">").append(esc(text(challenge, "title"))).append("</a></p>");
            }
            return html(nick(user) + "的闯关", body.toString());
        });
        server.page("myNewTripDetials_jilu", r -> {
            // each day's records (posts written for that day) and a link to write one
            r.user(store);
            JsonObject trip = trip(store, "proID", r.need("proId"));
            StringBuilder body = new StringBuilder();
            for (JsonObject day : days(store, text(trip, "proID"))) {
                body.append("<h3>D").append(esc(text(day, "day"))).append(' ').append(esc(text(day, "hodometerName"))).append("</h3>");
                for (JsonObject post : objects(store.all("posts"))) {
                    if (text(post, "hodoid").equals(text(day, "hodoid"))) {
                        body.append("<p><a href=\"matilda://gethodometerrecord?newsId=").append(text(post, "newsID")).append("\">")
                                .append(esc(text(post, "title"))).append("</a></p>");
                    }
                }
                body.append("<p><a href=\"matilda://toaddrecord?circleId=").append(text(trip, "circleId")).append("&hodoid=")
                        .append(text(day, "hodoid")).append("\">写记录</a></p>");
            }
            return html("行程记录", body.toString());
        });
        server.on("getNewTripDetailsCircleDetial", r -> {
            // circleId here is the trip's product id; the answer names the trip circle
            JsonObject trip = trip(store, "proID", r.need("circleId"));
            String circleId = text(trip, "circleId");
            JsonObject circle = store.need("circles", "circleId", circleId, "行程还没有营圈");
            JsonObject data = Posts.circleInfo(store, r, circle, Posts.postsOf(store, "circleId", circleId));
            for (JsonObject news : objects(data.getAsJsonObject("circleInfo").getAsJsonArray("newsList"))) {
                news.addProperty("zancount", String.valueOf(count(store.all("postLikes"), "newsID", text(news, "newsID"))));
            }
            data.addProperty("circleId", circleId);
            return data;
        });
        server.on("getQueryCampers", r -> {
            JsonObject trip = r.get("circleId").isEmpty() ? trip(store, "proID", r.need("proId")) : trip(store, "circleId", r.get("circleId"));
            JsonArray campers = new JsonArray();
            for (JsonObject camper : objects(store.all("campers"))) {
                if (text(camper, "proID").equals(text(trip, "proID"))) {
                    JsonObject row = object("circleId", text(trip, "circleId"), "headImage", full(text(camper, "headImage")));
                    for (String field : new String[]{"userID", "name", "school", "age", "sex", "grade", "identity", "latitude",
                            "longitude", "geographic"}) {
                        row.addProperty(field, text(camper, field));
                    }
                    campers.add(row);
                }
            }
            return campers;
        });
        server.on("lookPerson", r -> {
            // the trip's last head count, and (type 1) the note on what to report
            JsonObject trip = trip(store, "circleId", r.need("circleId"));
            JsonObject report = null;
            for (JsonObject count : objects(store.all("headCounts"))) {
                if (text(count, "circleId").equals(text(trip, "circleId"))) {
                    report = count;
                }
            }
            JsonObject data = new JsonObject();
            JsonArray imgs = new JsonArray();
            if (report == null) {
                data.add("peoplestatistics", JsonNull.INSTANCE);
            } else {
                data.add("peoplestatistics", object("stuCount", text(report, "stuCount"), "teaCount", text(report, "teaCount"),
                        "accCount", text(report, "accCount")));
                for (JsonElement img : array(report, "imgs")) {
                    imgs.add(object("img", full(img.getAsString())));
                }
            }
            data.add("xhConfirmationimgList", imgs);
            data.add("templateContent", r.get("type").equals("1") ? object("content", text(trip, "headCountNote")) : JsonNull.INSTANCE);
            return data;
        });
        server.on("seedPerson", r -> {
            JsonObject user = r.user(store);
            JsonObject trip = trip(store, "circleId", r.need("circleId"));
            if (!text(trip, "proState").equals("1")) {
                throw new StubServer.Refusal("行程不在进行中");
            }
            JsonObject report = object("circleId", text(trip, "circleId"), "userID", text(user, "userID"));
            for (String field : new String[]{"stuCount", "teaCount", "accCount"}) {
                if (!r.need(field).matches("\\d{1,4}")) {
                    throw new StubServer.Refusal("人数不正确");
                }
                report.addProperty(field, r.get(field));
            }
            JsonArray imgs = new JsonArray();
            for (String img : r.need("imgStr").split(",")) {
                if (!store.files.containsKey(img.trim())) {
                    throw new StubServer.Refusal("入营确认书未上传");
                }
                imgs.add(img.trim());
            }
            report.add("imgs", imgs);
            report.addProperty("time", System.currentTimeMillis());
            store.all("headCounts").add(report);
            return null;
        });
        server.on("getLiveContent", r -> {
            JsonObject trip = trip(store, "proID", r.need("routeId"));
            JsonObject product = store.find("products", "proID", text(trip, "proID"));
            String stream = text(trip, "stream");
            JsonArray records = array(trip, "records");
            String page = HOST + "liveInfo?proId=" + text(trip, "proID");
            return object("h5Url", page, "shareUrl", page, "imgUrl", full(text(product, "proImg")),
                    "videoUrl", stream.isEmpty() ? "" : HOST + "live/" + stream + ".flv",
                    "pullStreamUrl", stream.isEmpty() ? "" : "rtmp://localhost/live/" + stream,
                    "recordUrl", records.size() == 0 ? "" : HOST + "live/" + records.get(records.size() - 1).getAsString());
        });
        server.page("liveInfo", r -> {
            JsonObject trip = trip(store, "proID", r.need("proId"));
            JsonObject product = store.find("products", "proID", text(trip, "proID"));
            return html(text(product, "proTitle"), "<p>" + esc(text(trip, "startDate")) + " 至 " + esc(text(trip, "endDate"))
                    + "</p><p>" + esc(text(product, "proRemark")) + "</p>");
        });
    }

    /** The download address of a spot's offline guide (its pages packed as a zip under files/guides/), or "". */
    private static String guide(Store store, JsonObject scenic) {
        if (!scenic.has("guide")) {
            return "";
        }
        String path = "files/guides/" + text(scenic, "scenicId") + ".zip";
        if (!store.files.containsKey(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Map.Entry<String, JsonElement> page : scenic.getAsJsonObject("guide").entrySet()) {
                    zip.putNextEntry(new ZipEntry(page.getKey()));
                    zip.write(page.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            store.files.put(path, bytes.toByteArray());
        }
        return full(path);
    }

    static JsonObject trip(Store store, String field, String value) {
        JsonObject trip = store.find("trips", field, value);
        if (trip == null || value.isEmpty()) {
            throw new StubServer.Refusal("行程不存在");
        }
        return trip;
    }

    static JsonObject scenic(Store store, String scenicId) {
        return store.need("scenics", "scenicId", scenicId, "景点不存在");
    }

    /** The trip's days, in order. */
    static List<JsonObject> days(Store store, String proId) {
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject day : objects(store.all("hodometers"))) {
            if (text(day, "proID").equals(proId)) {
                days.add(day);
            }
        }
        days.sort((a, b) -> Integer.compare(Integer.parseInt(text(a, "day")), Integer.parseInt(text(b, "day"))));
        return days;
    }

    private static int count(JsonArray array, String field, String value) {
        int n = 0;
        for (JsonObject object : objects(array)) {
            if (text(object, field).equals(value)) {
                n++;
            }
        }
        return n;
    }

    static String dotted(String date) {
        return date.replace('-', '.');
    }

    static String nick(JsonObject user) {
        return !text(user, "nickName").isEmpty() ? text(user, "nickName") : text(user, "trueName");
    }

    static String full(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : HOST + path;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h2>"
                + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
