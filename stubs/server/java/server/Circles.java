// Part of the replacement backend (see StubServer): circle lists (followed, all, camp circles), a category's banners,
// camp circles' posts and members, the square's categories and posts, @-mentions, post tags and the old publish form.
// Circles, posts, comments and follows are the data of Posts.
package server;

import static server.Posts.circle;
import static server.Posts.circleFields;
import static server.Posts.circleInfo;
import static server.Posts.commentsOf;
import static server.Posts.count;
import static server.Posts.encoded;
import static server.Posts.nick;
import static server.Posts.number;
import static server.Posts.postsOf;
import static server.Store.object;
import static server.Store.objects;
import static server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Circles {

    /** A camp circle is a circle with "camp" "1"; its members (campMembers) are users, isLinkUser "0" for its own leaders. */
    static void register(StubServer server) {
        Store store = server.store;
        server.on("getCircleLists", r -> {
            // type 1: the circles the caller follows, 2: all circles but camp circles, 3: the caller's camp circles
            String type = r.need("type");
            List<JsonObject> rows = new ArrayList<>();
            if (type.equals("3")) {
                JsonObject user = r.user(store);
                for (JsonObject member : objects(store.all("campMembers"))) {
                    if (text(member, "userID").equals(text(user, "userID"))) {
                        JsonObject row = circleRow(store, r, circle(store, text(member, "circleId")));
                        row.addProperty("isLinkUser", text(member, "isLinkUser"));
                        rows.add(row);
                    }
                }
            } else if (type.equals("1") || type.equals("2")) {
                String me = type.equals("1") ? text(r.user(store), "userID") : null;
                for (JsonObject circle : objects(store.all("circles"))) {
                    String circleId = text(circle, "circleId");
                    if (me != null ? count(store, "circleFollows", "userID", me, "circleId", circleId) > 0 : !camp(circle)) {
                        rows.add(circleRow(store, r, circle));
                    }
                }
            } else {
                throw new StubServer.Refusal("圈子类型错误");
            }
            JsonArray list = new JsonArray();
            r.page(rows).forEach(list::add);
            return object("circleInfo", object("circleList", list, "pageTotal", String.valueOf(r.pageTotal(rows.size()))));
        });
        server.on("getMyAttentionCircle", r -> {
            // the followed circles, the recommended posts (isTop 1) and the circles the caller does not follow yet
            String me = text(r.user(store), "userID");
            JsonArray follow = new JsonArray();
            for (JsonObject mark : objects(store.all("circleFollows"))) {
                if (text(mark, "userID").equals(me)) {
                    JsonObject circle = circle(store, text(mark, "circleId"));
                    follow.add(object("circleId", text(circle, "circleId"), "circleName", text(circle, "circleName"),
                            "circleIcon", text(circle, "circleIcon")));
                }
            }
            JsonArray circles = new JsonArray();
            for (JsonObject circle : objects(store.all("circles"))) {
                if (!camp(circle) && count(store, "circleFollows", "userID", me, "circleId", text(circle, "circleId")) == 0) {
                    circles.add(circleRow(store, r, circle));
                }
            }
            JsonObject news = circleInfo(store, r, null, postsOf(store, "isTop", "1")).getAsJsonObject("circleInfo");
            return object("followCircle", follow, "recommendNews", news.get("newsList"), "recommendCircle", circles);
        });
        server.on("getMyCircleDynamic", r -> {
            JsonObject circle = campCircle(store, r);
            return circleInfo(store, r, circle, postsOf(store, "circleId", text(circle, "circleId")));
        });
        server.on("getMyCamper", r -> {
            String circleId = text(campCircle(store, r), "circleId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject member : objects(store.all("campMembers"))) {
                if (text(member, "circleId").equals(circleId)) {
                    JsonObject user = store.find("users", "userID", text(member, "userID"));
                    rows.add(object("userid", text(user, "userID"), "hxId", text(user, "hxID"), "campersNick", nick(user),
                            "campersIcon", text(user, "headImage"), "campersSchool", text(user, "school"),
                            "campersGrade", text(user, "grade"), "campersAge", text(user, "age"), "campersSex", text(user, "sex"),
                            "identity", text(member, "identity")));
                }
            }
            JsonArray list = new JsonArray();
            r.page(rows).forEach(list::add);
            return object("campersInfo", object("campersList", list, "pageTotal", String.valueOf(r.pageTotal(rows.size())),
                    "pageSize", r.get("pageSize")));
        });
        server.on("getMarkTopcategorys", r -> store.all("categories"));
        server.on("getMarkPosts", r -> {
            // N: the newest posts, H: the most viewed and commented, else the posts of that category
            String categoryId = r.need("categoryId");
            List<JsonObject> posts;
            if (categoryId.equals("N")) {
                posts = postsOf(store, null, null);
            } else if (categoryId.equals("H")) {
                posts = postsOf(store, null, null);
                posts.sort(Comparator.comparingInt((JsonObject p) -> -(number(p, "pageView")
                        + commentsOf(store, text(p, "newsID")).size())));
            } else if (store.find("categories", "categoryId", categoryId) != null) {
                posts = postsOf(store, "categoryId", categoryId);
            } else {
                throw new StubServer.Refusal("分类不存在");
            }
            return object("newsInfo", circleInfo(store, r, null, posts).getAsJsonObject("circleInfo"));
        });
        server.on("getAtMys", r -> {
            // posts, comments and replies of others that name the caller as @nick, newest first
            JsonObject me = r.user(store);
            String at = "@" + nick(me);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : postsOf(store, null, null)) {
                mention(store, rows, me, at, text(post, "newsID"), text(post, "userID"), text(post, "remark"), post.get("createDate"));
            }
            for (JsonObject comment : objects(store.all("comments"))) {
                mention(store, rows, me, at, text(comment, "newsID"), text(comment, "userID"), text(comment, "commentText"),
                        comment.get("commentTime"));
            }
            for (JsonObject reply : objects(store.all("replies"))) {
                JsonObject comment = store.find("comments", "commentID", text(reply, "commentID"));
                mention(store, rows, me, at, text(comment, "newsID"), text(reply, "userID"), text(reply, "replayText"),
                        reply.get("replayTime"));
            }
            rows.sort(Comparator.comparingLong((JsonObject row) -> -Long.parseLong(text(row, "time"))));
            JsonArray list = new JsonArray();
            r.page(rows).forEach(list::add);
            return object("aiteMeInfo", object("aiteMeList", list, "pageTotal", String.valueOf(r.pageTotal(rows.size()))));
        });
        server.on("getObtainlabels", r -> {
            JsonArray tags = new JsonArray();
            for (JsonObject tag : objects(store.all("tags"))) {
                tags.add(object("tagId", text(tag, "tagId"), "tagName", text(tag, "tagName")));
            }
            return object("systemTag", tags);
        });
        server.on("postVote", r -> postVote(store, r));
    }

    /** A circle's recommended posts with the banners of its category; the cross-circle lists (0) are named after isTop. */
    static JsonObject withBanners(Store store, Request r, JsonObject data) {
        String circleId = r.get("circleId");
        JsonArray banners = new JsonArray();
        for (JsonObject banner : objects(store.all("circleBanners"))) {
            if (text(banner, "circleId").equals(circleId) && text(banner, "isTop").equals(circleId.equals("0") ? r.get("isTop") : "")) {
                banners.add(object("bannerType", text(banner, "bannerType"), "url", text(banner, "url"),
                        "bannerUrl", text(banner, "bannerUrl"), "title", text(banner, "title"), "remark", text(banner, "remark")));
            }
        }
        if (circleId.equals("0")) {
            String isTop = r.get("isTop");
            data.getAsJsonObject("circleInfo").addProperty("circleName", isTop.equals("1") ? "推荐" : isTop.equals("2") ? "安全播报" : "最新");
        }
        data.add("bannerList", banners);
        return data;
    }

    /** A post from the old publish form: text, pictures (uploadType 2) or a video (1), a tag, a category, vote options "a,b". */
    private static Object postVote(Store store, Request r) {
        JsonObject user = r.user(store);
        String circleId = r.get("circleId");
        if (!circleId.isEmpty()) {
            circle(store, circleId);
        }
        String categoryId = r.get("categoryId");
        if (!categoryId.isEmpty() && store.find("categories", "categoryId", categoryId) == null) {
            throw new StubServer.Refusal("分类不存在");
        }
        JsonObject tag = r.get("tagBean").isEmpty() ? new JsonObject() : JsonParser.parseString(r.get("tagBean")).getAsJsonObject();
        JsonArray img = new JsonArray();
        String video = r.get("uploadType").equals("1") ? r.get("uploadUrl") : "";
        if (r.get("uploadType").equals("2")) {
            for (String url : r.get("uploadUrl").split(",")) {
                img.add(url.trim());
            }
        }
        JsonArray options = new JsonArray();
        for (String option : r.get("voteOption").split(",")) {
            if (!option.trim().isEmpty()) {
                options.add(object("voteId", store.newId(), "voteName", option.trim()));
            }
        }
        if (r.get("type").equals("2") && options.size() < 2) {
            throw new StubServer.Refusal("投票选项最少为2个");
        }
        JsonObject post = object("newsID", store.newId(), "circleId", circleId, "hodoid", r.get("hodoid"), "userID", text(user, "userID"),
                "title", r.need("title"), "remark", r.get("context"), "newsType", !video.isEmpty() ? "1" : img.size() > 0 ? "2" : "0",
                "type", r.get("type"), "tag", text(tag, "tag_content"), "tagId", text(tag, "tag_id"), "categoryId", categoryId,
                "img", img, "videoUrl", video, "firstFrame", r.get("firstFrame"), "voteOption", options);
        post.addProperty("createDate", System.currentTimeMillis());
        post.addProperty("pageView", 0);
        store.all("posts").add(post);
        return object("newsID", text(post, "newsID"));
    }

    /** A row of @-mentions when the text names the caller and someone else wrote it. */
    private static void mention(Store store, List<JsonObject> rows, JsonObject me, String at, String newsId, String userID, String text,
            JsonElement time) {
        if (text.contains(at) && !userID.equals(text(me, "userID"))) {
            JsonObject from = store.find("users", "userID", userID);
            rows.add(object("newsId", newsId, "userIcon", text(from, "headImage"), "userNick", nick(from),
                    "userSchool", text(from, "school"), "replay", encoded(text), "time", time == null ? "0" : time.getAsString()));
        }
    }

    private static JsonObject circleRow(Store store, Request r, JsonObject circle) {
        JsonObject row = circleFields(store, r, circle);
        row.addProperty("circleId", text(circle, "circleId"));
        return row;
    }

    private static boolean camp(JsonObject circle) {
        return text(circle, "camp").equals("1");
    }

    /** The camp circle asked for, when the caller is one of its members. */
    private static JsonObject campCircle(Store store, Request r) {
        JsonObject circle = circle(store, r.need("circleId"));
        if (!camp(circle)) {
            throw new StubServer.Refusal("不是营圈");
        }
        if (count(store, "campMembers", "circleId", r.get("circleId"), "userID", text(r.user(store), "userID")) == 0) {
            throw new StubServer.Refusal("您不是该营圈的成员");
        }
        return circle;
    }
}
