// Part of the replacement backend (see StubServer): the home page - banners and their web pages, hot posts, the
// product kinds with their city tags and the product lists, users' messages with their unread count, the locations
// users' phones upload, and the micro-course web page.
package server;

import static server.Store.object;
import static server.Store.objects;
import static server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Home {

    static void register(StubServer server) {
        Store store = server.store;
        server.on("getHomeBanners", r -> {
            JsonArray banners = new JsonArray();
            for (JsonObject banner : objects(store.all("banners"))) {
                JsonObject shown = banner.deepCopy();
                shown.remove("content");
                if ("1".equals(text(banner, "bannerType"))) {
                    // a web banner's link: a page of this server, or another site
                    shown.addProperty("url", Posts.full(text(banner, "url")));
                }
                banners.add(shown);
            }
            return banners;
        });
        server.page("bannerPage", r -> {
            JsonObject banner = store.need("banners", "bannerID", r.need("bannerID"), "页面不存在");
            return Shop.html(Shop.esc(text(banner, "title")), "<h2>" + Shop.esc(text(banner, "title")) + "</h2><p>"
                    + Shop.esc(text(banner, "content")) + "</p>");
        });
        server.on("getHomeHotMarkPosts", r -> {
            // the most viewed posts first, the newer first among equals
            List<JsonObject> posts = Posts.postsOf(store, null, null);
            posts.sort(Comparator.comparingInt((JsonObject p) -> -p.get("pageView").getAsInt()));
            return object("newsInfo", Posts.circleInfo(store, r, null, posts).get("circleInfo"));
        });
        server.on("getHomeTopBars", r -> {
            // each product kind with the cities of its products; a kind without products is still to come
            JsonArray names = new JsonArray();
            JsonArray tags = new JsonArray();
            for (JsonObject kind : objects(store.all("productTypes"))) {
                JsonArray cities = new JsonArray();
                for (JsonObject product : objects(store.all("products"))) {
                    JsonElement city = product.get("proCity");
                    if (text(product, "proType").equals(text(kind, "proType")) && !cities.contains(city)) {
                        cities.add(city);
                    }
                }
                if (cities.size() == 0) {
                    cities.add("敬请期待");
                }
                names.add(text(kind, "name"));
                tags.add(cities);
            }
            return object("topBarlist1", names, "topBarlist2", tags);
        });
        server.on("getProductLists", r -> products(store, r, null));
        server.on("getProductListsByCity", r -> products(store, r, r.need("city")));
        server.on("getNoReads", r -> {
            int unread = 0;
            for (JsonObject message : messagesOf(store, r)) {
                unread += "1".equals(text(message, "isRead")) ? 0 : 1;
            }
            JsonObject count = new JsonObject();
            count.addProperty("msgCount", unread);
            return count;
        });
        server.on("getMyMessages", r -> {
            // the messages shown are read from now on
            JsonArray list = new JsonArray();
            for (JsonObject message : r.page(messagesOf(store, r))) {
                message.addProperty("isRead", "1");
                list.add(object("messageId", text(message, "messageId"), "messageAll", message.get("messageAll")));
            }
            return list;
        });
        server.on("deleteMyMessages", r -> {
            List<JsonObject> mine = messagesOf(store, r);
            List<JsonObject> gone = new ArrayList<>();
            for (String id : r.need("messageId").split(",")) {
                JsonObject message = null;
                for (JsonObject m : mine) {
                    if (text(m, "messageId").equals(id.trim())) {
                        message = m;
                    }
                }
                if (message == null) {
                    throw new StubServer.Refusal("消息不存在");
                }
                gone.add(message);
            }
            for (JsonObject message : gone) {
                store.all("myMessages").remove(message);
            }
            return null;
        });
        server.on("getPostUploads", r -> {
            // the latest location of each user
            JsonObject user = r.user(store);
            try {
                Double.parseDouble(r.need("latitude"));
                Double.parseDouble(r.need("longitude"));
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal("位置信息有误");
            }
            JsonObject location = store.find("locations", "userID", text(user, "userID"));
            if (location == null) {
                location = object("userID", text(user, "userID"));
                store.all("locations").add(location);
            }
            location.addProperty("address", r.get("address"));
            location.addProperty("latitude", r.get("latitude"));
            location.addProperty("longitude", r.get("longitude"));
            location.addProperty("time", System.currentTimeMillis());
            return null;
        });
        server.page("weike", r -> {
            // the micro-course page: the courses, for the user c; its back button shows once the app's script ran
            JsonObject user = store.find("users", "userID", r.get("c"));
            StringBuilder body = new StringBuilder("<p>").append(user == null ? "游客" : Shop.esc(text(user, "trueName")))
                    .append("，你好</p><ul>");
            for (JsonObject course : objects(store.all("microCourses"))) {
                body.append("<li>").append(Shop.esc(text(course, "title"))).append(" · ").append(Shop.esc(text(course, "teacher")))
                        .append(" · ").append(Shop.esc(text(course, "minutes"))).append("分钟</li>");
            }
            return Shop.html("微课", body.append("</ul><button id=\"back\" style=\"display:none\" onclick=\"android.back()\">返回</button>")
                    .append("<script>function onAndroidReady(url){document.getElementById('back').style.display='';}</script>")
                    .toString());
        });
    }

    /** A page of the products of the kind proType (of one city, when city is given), in the order they came. */
    private static Object products(Store store, Request r, String city) {
        String proType = r.need("proType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : objects(store.all("products"))) {
            if (text(product, "proType").equals(proType) && (city == null || text(product, "proCity").equals(city))) {
                rows.add(object("proID", text(product, "proID"), "proTitle", text(product, "proTitle"),
                        "proCity", text(product, "proCity"), "proDate", text(product, "proDate"), "proImg", text(product, "proImg")));
            }
        }
        JsonArray list = new JsonArray();
        r.page(rows).forEach(list::add);
        return object("proInfo", object("proList", list, "pageTotal", String.valueOf(r.pageTotal(rows.size()))));
    }

    /** The logged-in user's messages, as they came. */
    private static List<JsonObject> messagesOf(Store store, Request r) {
        String userID = text(r.user(store), "userID");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject message : objects(store.all("myMessages"))) {
            if (text(message, "userID").equals(userID)) {
                mine.add(message);
            }
        }
        return mine;
    }
}
