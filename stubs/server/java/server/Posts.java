// Part of the replacement backend (see StubServer): circles, posts with their likes, votes, comments and replies,
// collects, the page a shared post opens, uploads, search and hot words, users' profiles and follows.
package server;

import static server.Store.array;
import static server.Store.object;
import static server.Store.objects;
import static server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class Posts {

    static void register(StubServer server) {
        Store store = server.store;
        server.on("getCircleDetial", r -> circleInfo(store, r, circle(store, r.need("circleId")),
                postsOf(store, "circleId", r.get("circleId"))));
        server.on("getCircleDetialTuiJian", r -> {
            String circleId = r.need("circleId");
            if (circleId.equals("0")) {
                // isTop 1 recommended, 2 safety news, none: all posts
                return Circles.withBanners(store, r, circleInfo(store, r, null,
                        postsOf(store, r.get("isTop").isEmpty() ? null : "isTop", r.get("isTop"))));
            }
            return Circles.withBanners(store, r, circleInfo(store, r, circle(store, circleId), postsOf(store, "circleId", circleId)));
        });
        server.on("getMyAttentionCircles", r -> {
            JsonObject user = r.user(store);
            circle(store, r.need("circleId"));
            mark(store, "circleFollows", r.get("type").equals("1"), "userID", text(user, "userID"), "circleId", r.get("circleId"));
            return null;
        });
        server.on("getPostInfos", r -> {
            JsonObject post = post(store, r.need("newsId"));
            post.addProperty("pageView", number(post, "pageView") + 1);
            String viewer = r.get("c");
            JsonObject author = store.find("users", "userID", text(post, "userID"));
            JsonObject circle = store.find("circles", "circleId", text(post, "circleId"));
            JsonArray img = new JsonArray();
            for (JsonElement url : array(post, "img")) {
                img.add(object("url", full(url.getAsString())));
            }
            JsonArray contents = new JsonArray();
            for (JsonElement content : array(post, "newsContentList")) {
                contents.add(object("content", text(content.getAsJsonObject(), "content")));
            }
            String newsId = text(post, "newsID");
            JsonArray options = new JsonArray();
            for (JsonElement element : array(post, "voteOption")) {
                JsonObject option = element.getAsJsonObject();
                options.add(object("voteId", text(option, "voteId"), "voteName", text(option, "voteName"),
                        "voteCount", String.valueOf(count(store, "votes", "newsID", newsId, "voteId", text(option, "voteId")))));
            }
            return object("title", text(post, "title"), "circle", circle == null ? "" : text(circle, "circleName"),
                    "circleId", text(post, "circleId"), "userName", nick(author), "info", text(post, "remark"),
                    "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                            .format(new Date(post.get("createDate").getAsLong())),
                    "isZan", flag(count(store, "postLikes", "newsID", newsId, "userID", viewer)),
                    "zancount", String.valueOf(count(store, "postLikes", "newsID", newsId)),
                    "isCollect", flag(count(store, "collects", "userID", viewer, "type", "1", "id", newsId)),
                    "newsType", text(post, "newsType"), "img", img, "newsContentList", contents,
                    "firstFrame", text(post, "firstFrame"), "videoUrl", full(text(post, "videoUrl")),
                    "isVote", flag(count(store, "votes", "newsID", newsId, "userID", viewer)), "voteOption", options);
        });
        server.page("tiezishare", r -> {
            // the page that a shared post's link opens: its title, text and images
            JsonObject post = post(store, r.need("newsID"));
            StringBuilder body = new StringBuilder("<h2>" + esc(text(post, "title")) + "</h2><p>" + esc(text(post, "remark")) + "</p>");
            for (JsonElement url : array(post, "img")) {
                body.append("<img src=\"/").append(esc(url.getAsString())).append("\" style=\"width:100%\">");
            }
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(text(post, "title")) + "</title></head><body>"
                    + body + "</body></html>";
        });
        server.on("getContentThumBsups", r -> {
            JsonObject user = r.user(store);
            post(store, r.need("newsId"));
            mark(store, "postLikes", r.get("isZan").equals("1"), "newsID", r.get("newsId"), "userID", text(user, "userID"));
            return null;
        });
        server.on("vote", r -> {
            JsonObject user = r.user(store);
            JsonObject post = post(store, r.need("newsId"));
            String voteId = r.need("voteId");
            if (find(array(post, "voteOption"), "voteId", voteId) == null) {
                throw new StubServer.Refusal("投票选项不存在");
            }
            if (count(store, "votes", "newsID", r.get("newsId"), "userID", text(user, "userID")) > 0) {
                throw new StubServer.Refusal("您已投过票");
            }
            store.all("votes").add(object("newsID", r.get("newsId"), "voteId", voteId, "userID", text(user, "userID")));
            return null;
        });
        server.on("getComment", r -> {
            JsonObject user = r.user(store);
            post(store, r.need("talkID"));
            JsonObject comment = object("commentID", store.newId(), "newsID", r.get("talkID"), "userID", text(user, "userID"),
                    "commentText", r.need("commentText"));
            comment.addProperty("commentTime", System.currentTimeMillis());
            store.all("comments").add(comment);
            return object("commentID", text(comment, "commentID"));
        });
        server.on("getReplayComment", r -> {
            JsonObject user = r.user(store);
            JsonObject comment = store.find("comments", "commentID", r.need("commentID"));
            if (comment == null || !text(comment, "newsID").equals(r.get("talkID"))) {
                throw new StubServer.Refusal("评论不存在");
            }
            JsonObject reply = object("commentID", r.get("commentID"), "userID", text(user, "userID"), "toUserID", r.get("userID"),
                    "replayText", r.need("commentText"));
            reply.addProperty("replayTime", System.currentTimeMillis());
            store.all("replies").add(reply);
            return null;
        });
        server.on("getCommentsLists", r -> {
            List<JsonObject> comments = commentsOf(store, r.need("newsId"));
            return replayInfo(store, r, r.page(comments), r.pageTotal(comments.size()));
        });
        server.on("getSingleCommentsLists", r -> {
            // the comment at place pageCount (from 1) of the post's comments, as its one row
            List<JsonObject> comments = commentsOf(store, r.need("id"));
            int at = r.number("pageCount", 0) - 1;
            return replayInfo(store, r, at >= 0 && at < comments.size() ? comments.subList(at, at + 1) : new ArrayList<>(),
                    comments.size());
        });
        server.on("getThumBsups", r -> {
            JsonObject user = r.user(store);
            if (store.find("comments", "commentID", r.need("commentID")) == null) {
                throw new StubServer.Refusal("评论不存在");
            }
            mark(store, "commentLikes", r.get("isThumbsUp").equals("1"), "commentID", r.get("commentID"), "userID", text(user, "userID"));
            return null;
        });
        server.on("getKeepPosts", r -> {
            JsonObject user = r.user(store);
            String type = r.need("type");
            String id = r.need("id");
            if (!type.equals("1") && !type.equals("2")) {
                throw new StubServer.Refusal("收藏类型错误");
            }
            if (type.equals("1") ? store.find("posts", "newsID", id) == null : store.find("products", "proID", id) == null) {
                throw new StubServer.Refusal("收藏的内容不存在");
            }
            mark(store, "collects", r.get("isCollect").equals("1"), "userID", text(user, "userID"), "type", type, "id", id);
            return null;
        });
        server.on("upload", r -> upload(store, r, ".jpg"));
        server.on("uploadPassport", r -> upload(store, r, ".jpg"));
        server.on("uploadVideo", r -> upload(store, r, ".mp4"));
        server.on("newPostVote", r -> newPost(store, r));
        server.on("getHotSearchs", r -> {
            List<JsonObject> searches = objects(store.all("searches"));
            searches.sort(Comparator.comparingInt((JsonObject s) -> -number(s, "count")));
            JsonArray hot = new JsonArray();
            for (JsonObject search : searches.subList(0, Math.min(10, searches.size()))) {
                hot.add(object("hotKey", text(search, "key")));
            }
            return hot;
        });
        server.on("getHomeRecommends", r -> recommends(store, r));
        server.on("getSearchs", r -> search(store, r));
        server.on("chkCode", r -> {
            JsonObject user = r.get("userid").isEmpty() ? store.find("users", "hxID", r.get("hxId"))
                    : store.find("users", "userID", r.get("userid"));
            if (user == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            String userID = text(user, "userID");
            JsonObject share = new JsonObject();
            List<JsonObject> posts = postsOf(store, "userID", userID);
            if (!posts.isEmpty()) {
                JsonObject post = posts.get(0);
                JsonArray img = new JsonArray();
                for (JsonElement url : array(post, "img")) {
                    img.add(object("url", full(url.getAsString())));
                }
                JsonObject circle = store.find("circles", "circleId", text(post, "circleId"));
                share = object("newsID", text(post, "newsID"), "circle", circle == null ? "" : text(circle, "circleName"),
                        "title", text(post, "title"), "img", img, "remark", text(post, "remark"), "introduceNick", nick(user),
                        "introduceIco", full(text(user, "headImage")), "createDate", text(post, "createDate"), "tag", text(post, "tag"),
                        "pageView", text(post, "pageView"), "commentCount", String.valueOf(commentsOf(store, text(post, "newsID")).size()));
            }
            JsonArray circles = new JsonArray();
            for (JsonObject follow : objects(store.all("circleFollows"))) {
                JsonObject circle = store.find("circles", "circleId", text(follow, "circleId"));
                if (text(follow, "userID").equals(userID) && circle != null) {
                    circles.add(object("circleId", text(circle, "circleId"), "circleName", text(circle, "circleName"),
                            "circleIcon", full(text(circle, "circleIcon"))));
                }
            }
            return object("userIcon", full(text(user, "headImage")), "userName", nick(user), "userSex", text(user, "sex"),
                    "isConcern", flag(count(store, "userFollows", "userID", r.get("c"), "targetID", userID)),
                    "userInterest", text(user, "interest"), "userSchool", text(user, "school"), "userSignature", text(user, "signature"),
                    "userShare", share, "followCircle", circles);
        });
        server.on("concernOfAnther", r -> {
            JsonObject user = r.user(store);
            JsonObject target = store.need("users", "hxID", r.need("hxID"), "用户不存在");
            if (target == user) {
                throw new StubServer.Refusal("不能关注自己");
            }
            mark(store, "userFollows", r.get("type").equals("1"), "userID", text(user, "userID"), "targetID", text(target, "userID"));
            return null;
        });
    }

    /** A post written in NewEditUI: text, image and video pieces in order, and the vote options "a,b,". */
    private static Object newPost(Store store, Request r) {
        JsonObject user = r.user(store);
        String circleId = r.get("circleId");
        if (circleId.isEmpty() && r.get("hodoid").isEmpty()) {
            throw new StubServer.Refusal("请选择圈子");
        }
        if (!circleId.isEmpty()) {
            circle(store, circleId);
        }
        JsonArray contents = r.get("newsContentList").isEmpty() ? new JsonArray()
                : JsonParser.parseString(r.get("newsContentList")).getAsJsonArray();
        JsonArray img = new JsonArray();
        StringBuilder remark = new StringBuilder(r.get("context"));
        String video = "";
        for (JsonElement element : contents) {
            JsonObject content = element.getAsJsonObject();
            String type = text(content, "type");
            if (type.equals("2")) {
                img.add(text(content, "content"));
            } else if (type.equals("3")) {
                video = text(content, "content");
            } else if (remark.length() == 0) {
                remark.append(text(content, "content").trim());
            }
        }
        JsonArray options = new JsonArray();
        for (String option : r.get("voteOption").split(",")) {
            if (!option.trim().isEmpty()) {
                options.add(object("voteId", store.newId(), "voteName", option.trim()));
            }
        }
        JsonObject post = object("newsID", store.newId(), "circleId", circleId, "hodoid", r.get("hodoid"), "userID", text(user, "userID"),
                "title", r.need("title"), "remark", remark.toString(), "newsType", !video.isEmpty() ? "1" : img.size() > 0 ? "2" : "0",
                "type", r.get("type"), "img", img, "videoUrl", video, "firstFrame", r.get("firstFrame"), "newsContentList", contents,
                "voteOption", options);
        post.addProperty("createDate", System.currentTimeMillis());
        post.addProperty("pageView", 0);
        store.all("posts").add(post);
        return object("newsID", text(post, "newsID"));
    }

    /** Keeps an uploaded file; the answer's url is its path on this server. */
    static Object upload(Store store, Request r, String otherwise) {
        r.user(store);
        if (r.file == null) {
            throw new StubServer.Refusal("缺少文件");
        }
        int dot = r.fileName.lastIndexOf('.');
        String path = "files/" + store.newId() + (dot >= 0 ? r.fileName.substring(dot).toLowerCase(Locale.ROOT) : otherwise);
        store.files.put(path, r.file);
        return object("url", path);
    }

    /** Posts (type 0), products (1) or circles (3) whose texts hold the key, a page of them; page 1 counts the key for the hot words. */
    private static Object search(Store store, Request r) {
        String key = r.get("key");
        String type = r.need("type");
        List<JsonObject> rows = new ArrayList<>();
        if (type.equals("0")) {
            for (JsonObject post : postsOf(store, null, null)) {
                StringBuilder texts = new StringBuilder(text(post, "title") + " " + text(post, "remark"));
                for (JsonElement content : array(post, "newsContentList")) {
                    texts.append(' ').append(text(content.getAsJsonObject(), "content"));
                }
                if (texts.toString().contains(key)) {
                    JsonObject author = store.find("users", "userID", text(post, "userID"));
                    JsonObject circle = store.find("circles", "circleId", text(post, "circleId"));
                    JsonArray img = new JsonArray();
                    for (JsonElement url : array(post, "img")) {
                        img.add(object("url", url.getAsString()));
                    }
                    rows.add(object("typeSearch", type, "id", text(post, "newsID"), "headImg", full(text(author, "headImage")),
                            "newsTitle", text(post, "title"), "circle", circle == null ? "" : text(circle, "circleName"),
                            "newsType", text(post, "newsType"), "firstFrame", text(post, "firstFrame"), "img", img,
                            "userName", nick(author), "createDate", text(post, "createDate"), "pageView", text(post, "pageView"),
                            "commentCount", String.valueOf(commentsOf(store, text(post, "newsID")).size()), "tag", text(post, "tag"),
                            "remark", text(post, "remark")));
                }
            }
        } else if (type.equals("1")) {
            for (JsonObject product : objects(store.all("products"))) {
                if ((text(product, "proTitle") + " " + text(product, "proCity") + " " + text(product, "proRemark")).contains(key)) {
                    rows.add(object("typeSearch", type, "id", text(product, "proID"), "proTitle", text(product, "proTitle"),
                            "proCity", text(product, "proCity"), "proDate", text(product, "proDate"),
                            "proImg", full(text(product, "proImg"))));
                }
            }
        } else if (type.equals("3")) {
            for (JsonObject circle : objects(store.all("circles"))) {
                if ((text(circle, "circleName") + " " + text(circle, "circleSlogan")).contains(key)) {
                    JsonObject row = circleFields(store, r, circle);
                    row.addProperty("typeSearch", type);
                    row.addProperty("id", text(circle, "circleId"));
                    row.addProperty("circleId", text(circle, "circleId"));
                    rows.add(row);
                }
            }
        } else {
            throw new StubServer.Refusal("搜索类型错误");
        }
        if (Math.max(1, r.number("pageCount", 1)) == 1 && !key.isEmpty()) {
            JsonObject search = store.find("searches", "key", key);
            if (search == null) {
                search = object("key", key);
                store.all("searches").add(search);
            }
            search.addProperty("count", number(search, "count") + 1);
        }
        JsonArray list = new JsonArray();
        r.page(rows).forEach(list::add);
        return object("recommendInfo", object("recommendLIst", list, "pageTotal", String.valueOf(r.pageTotal(rows.size()))));
    }

    /** The home page's recommendations: the posts, newest first (type 0), then the products (type 1); a page of them. */
    private static Object recommends(Store store, Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject post : postsOf(store, null, null)) {
            JsonObject author = store.find("users", "userID", text(post, "userID"));
            JsonObject circle = store.find("circles", "circleId", text(post, "circleId"));
            JsonArray img = new JsonArray();
            for (JsonElement url : array(post, "img")) {
                img.add(object("url", url.getAsString()));
            }
            rows.add(object("type", "0", "ID", text(post, "newsID"), "userIcon", text(author, "headImage"), "userName", nick(author),
                    "newsTitle", text(post, "title"), "newsRemark", text(post, "remark"), "newsType", text(post, "newsType"),
                    "circle", circle == null ? "" : text(circle, "circleName"), "tag", text(post, "tag"),
                    "commentCount", String.valueOf(commentsOf(store, text(post, "newsID")).size()), "pageView", text(post, "pageView"),
                    "createDate", text(post, "createDate"), "firstFrame", text(post, "firstFrame"), "videoUrl", text(post, "videoUrl"),
                    "img", img));
        }
        for (JsonObject product : objects(store.all("products"))) {
            rows.add(object("type", "1", "ID", text(product, "proID"), "proTitle", text(product, "proTitle"),
                    "proCity", text(product, "proCity"), "proDate", text(product, "proDate"), "proImg", text(product, "proImg")));
        }
        JsonArray list = new JsonArray();
        r.page(rows).forEach(list::add);
        return object("recommendInfo", object("recommendLIst", list, "pageTotal", String.valueOf(r.pageTotal(rows.size()))));
    }

    /** A circle's info (none for the cross-circle lists) with a page of its posts, newest first. */
    static JsonObject circleInfo(Store store, Request r, JsonObject circle, List<JsonObject> posts) {
        JsonObject info = circle == null ? new JsonObject() : circleFields(store, r, circle);
        JsonArray list = new JsonArray();
        for (JsonObject post : r.page(posts)) {
            JsonObject author = store.find("users", "userID", text(post, "userID"));
            JsonArray img = new JsonArray();
            for (JsonElement url : array(post, "img")) {
                img.add(object("url", url.getAsString()));
            }
            list.add(object("newsID", text(post, "newsID"), "introduceIco", full(text(author, "headImage")), "introduceNick", nick(author),
                    "hxID", text(author, "hxID"), "newsType", text(post, "newsType"), "firstFrame", text(post, "firstFrame"), "img", img,
                    "title", text(post, "title"), "tag", text(post, "tag"), "remark", text(post, "remark"),
                    "commentCount", String.valueOf(commentsOf(store, text(post, "newsID")).size()), "pageView", text(post, "pageView"),
                    "createDate", text(post, "createDate"), "zancount", String.valueOf(count(store, "postLikes", "newsID", text(post, "newsID")))));
        }
        info.addProperty("pageTotal", r.pageTotal(posts.size()));
        info.add("newsList", list);
        return object("circleInfo", info);
    }

    /** What a circle shows: its name, slogan and icon, its posts and followers, and whether the caller follows it ("1") or not ("2"). */
    static JsonObject circleFields(Store store, Request r, JsonObject circle) {
        String circleId = text(circle, "circleId");
        return object("circleName", text(circle, "circleName"), "circleSlogan", text(circle, "circleSlogan"),
                "circleIcon", full(text(circle, "circleIcon")), "newsCount", String.valueOf(postsOf(store, "circleId", circleId).size()),
                "loverCount", String.valueOf(count(store, "circleFollows", "circleId", circleId)),
                "isConcern", count(store, "circleFollows", "circleId", circleId, "userID", r.get("c")) > 0 ? "1" : "2");
    }

    private static JsonObject replayInfo(Store store, Request r, List<JsonObject> comments, int pageTotal) {
        JsonArray list = new JsonArray();
        for (JsonObject comment : comments) {
            String commentId = text(comment, "commentID");
            JsonObject user = store.find("users", "userID", text(comment, "userID"));
            JsonArray replies = new JsonArray();
            for (JsonObject reply : objects(store.all("replies"))) {
                if (text(reply, "commentID").equals(commentId)) {
                    JsonObject from = store.find("users", "userID", text(reply, "userID"));
                    JsonObject to = store.find("users", "userID", text(reply, "toUserID"));
                    JsonObject row = object("replayUser", object("userNick", nick(from), "userID", text(from, "userID")),
                            "replayGetUser", object("userNick", nick(to)), "replayText", encoded(text(reply, "replayText")));
                    row.add("replayTime", reply.get("replayTime"));
                    replies.add(row);
                }
            }
            JsonObject row = object("commentID", commentId,
                    "commentUser", object("userNick", nick(user), "userID", text(user, "userID"),
                            "userFace", full(text(user, "headImage"))),
                    "commentText", text(comment, "commentText"), "commentReplay", replies);
            row.add("commentTime", comment.get("commentTime"));
            row.addProperty("zanCount", count(store, "commentLikes", "commentID", commentId));
            row.addProperty("commentCount", replies.size());
            row.addProperty("isZan", count(store, "commentLikes", "commentID", commentId, "userID", r.get("c")) > 0 ? 1 : 0);
            list.add(row);
        }
        JsonObject info = object("replayList", list);
        info.addProperty("pageTotal", pageTotal);
        return object("replayInfo", info);
    }

    static JsonObject circle(Store store, String circleId) {
        return store.need("circles", "circleId", circleId, "圈子不存在");
    }

    private static JsonObject post(Store store, String newsId) {
        return store.need("posts", "newsID", newsId, "帖子不存在");
    }

    /** Posts whose field has the value (all when field is null), newest first. */
    static List<JsonObject> postsOf(Store store, String field, String value) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : objects(store.all("posts"))) {
            if (field == null || text(post, field).equals(value)) {
                posts.add(post);
            }
        }
        posts.sort(Comparator.comparingLong((JsonObject p) -> -p.get("createDate").getAsLong()));
        return posts;
    }

    /** A post's comments, oldest first (the floors). */
    static List<JsonObject> commentsOf(Store store, String newsId) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : objects(store.all("comments"))) {
            if (text(comment, "newsID").equals(newsId)) {
                comments.add(comment);
            }
        }
        comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("commentTime").getAsLong()));
        return comments;
    }

    /** Adds the record (fields and values alternate) when on and it is not there yet, removes it when off. */
    private static void mark(Store store, String collection, boolean on, String... fields) {
        JsonArray all = store.all(collection);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (matches(all.get(i).getAsJsonObject(), fields)) {
                if (on) {
                    return;
                }
                all.remove(i);
            }
        }
        if (on) {
            all.add(object((Object[]) fields));
        }
    }

    static int count(Store store, String collection, String... fields) {
        int n = 0;
        for (JsonElement element : store.all(collection)) {
            if (matches(element.getAsJsonObject(), fields)) {
                n++;
            }
        }
        return n;
    }

    private static boolean matches(JsonObject object, String... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            if (!text(object, fields[i]).equals(fields[i + 1])) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonObject object : objects(array)) {
            if (text(object, field).equals(value)) {
                return object;
            }
        }
        return null;
    }

    static int number(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsInt() : 0;
    }

    private static String flag(int count) {
        return count > 0 ? "1" : "0";
    }

    /** Text as the app's reply list reads it: URL-encoded (UTF-8), which it unescapes. */
    static String encoded(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A user's shown name: the nickname, else the real name. */
    static String nick(JsonObject user) {
        return !text(user, "nickName").isEmpty() ? text(user, "nickName") : text(user, "trueName");
    }

    /** The address of a file kept on this server ("" when there is none). */
    static String full(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "http://localhost:" + StubServer.PORT + "/" + path;
    }
}
