// Part of the replacement backend (see StubServer): the "我的" tab - the user's profile, avatar and password,
// feedback, camp history, passport, favourite products and posts, own posts, photo libraries, followed users,
// and the about, help and merchants pages. It works on the users, posts, collects and follows the other parts hold.
package server;

import static server.Store.object;
import static server.Store.objects;
import static server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

class Vip {

    /** What the profile screen may change. */
    private static final String[] PROFILE = {"nickName", "trueName", "sex", "userTel", "school", "ethnic", "speciality", "email",
            "address", "education", "major", "grade", "department", "job", "bankCard", "addressOpening", "openingBank",
            "openingBankBranch", "signature", "headImage"};

    static void register(StubServer server) {
        Store store = server.store;
        server.on("getVipInfo", r -> profile(store, r.user(store)));
        server.on("updateVipInfos", r -> {
            JsonObject user = r.user(store);
            for (String field : PROFILE) {
                if (r.form.containsKey(field)) {
                    user.addProperty(field, field.equals("headImage") ? path(r.get(field)) : field.equals("job") ? job(store, r.get(field), false) : r.get(field));
                }
            }
            if (r.form.containsKey("interest")) {
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (JsonElement tag : JsonParser.parseString(r.get("interest")).getAsJsonArray()) {
                    ids.add(text(tag.getAsJsonObject(), "id"));
                    names.add(text(tag.getAsJsonObject(), "name"));
                }
                if (names.size() > 4) {
                    throw new StubServer.Refusal("最多设置4个标签");
                }
                user.addProperty("interestIds", String.join(",", ids));
                user.addProperty("interest", String.join(",", names));
            }
            return null;
        });
        server.on("updatePhotos", r -> {
            JsonObject user = r.user(store);
            String path = path(r.need("headImage"));
            if (!store.files.containsKey(path)) {
                throw new StubServer.Refusal("头像不存在");
            }
            user.addProperty("headImage", path);
            return null;
        });
        server.on("getChangeCode", r -> {
            JsonObject user = r.user(store);
            if (!text(user, "pwd").equals(r.get("oldPwd"))) {
                throw new StubServer.Refusal("旧密码错误");
            }
            user.addProperty("pwd", r.need("newPwd"));
            return null;
        });
        server.on("getCommentUs", r -> {
            JsonObject feedback = object("userID", text(r.user(store), "userID"), "content", r.need("content"));
            feedback.addProperty("time", System.currentTimeMillis());
            store.all("feedbacks").add(feedback);
            return null;
        });
        server.on("getresume", r -> {
            String userID = text(r.user(store), "userID");
            JsonArray list = new JsonArray();
            for (JsonObject resume : objects(store.all("resumes"))) {
                if (text(resume, "userID").equals(userID)) {
                    list.add(object("startDate", text(resume, "startDate"), "endDate", text(resume, "endDate"),
                            "proTitle", text(resume, "proTitle")));
                }
            }
            return list;
        });
        server.on("saveresume", r -> {
            store.all("resumes").add(object("userID", text(r.user(store), "userID"), "startDate", r.need("startDate"),
                    "endDate", r.need("endDate"), "proTitle", r.need("proTitle")));
            return null;
        });
        server.on("getPassport", r -> {
            JsonObject user = r.user(store);
            String userID = text(user, "userID");
            JsonArray history = new JsonArray();
            int people = 0;
            for (JsonObject trip : objects(store.all("trips"))) {
                for (JsonElement leader : trip.has("leaders") ? trip.getAsJsonArray("leaders") : new JsonArray()) {
                    if (text(leader.getAsJsonObject(), "userID").equals(userID)) {
                        JsonObject product = store.find("products", "proID", text(trip, "proID"));
                        for (JsonObject camper : objects(store.all("campers"))) {
                            people += text(camper, "proID").equals(text(trip, "proID")) ? 1 : 0;
                        }
                        JsonObject row = object("proTitle", text(product, "proTitle"), "proImg", full(text(product, "proImg")),
                                "proInfo", text(product, "proRemark"), "userType", text(leader.getAsJsonObject(), "userType"),
                                "time", text(trip, "startDate").replace('-', '.') + "-" + text(trip, "endDate").replace('-', '.'));
                        row.addProperty("proID", number(text(trip, "proID")));
                        row.addProperty("circleId", number(text(trip, "circleId")));
                        row.addProperty("proState", number(text(trip, "proState")));
                        history.add(row);
                    }
                }
            }
            JsonObject info = object("headimg", full(text(user, "headImage")), "nickName", nick(user), "trueName", text(user, "trueName"),
                    "peopleCount", String.valueOf(people), "tripCount", String.valueOf(history.size()),
                    "scoreStar", text(user, "scoreStar"), "workTime", text(user, "workTime"));
            return object("userInfo", info, "tripHistory", history);
        });
        server.on("getMyKeepTours", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject collect : collects(store, r, "2")) {
                JsonObject product = store.find("products", "proID", text(collect, "id"));
                if (product != null) {
                    rows.add(object("proID", text(product, "proID"), "proTitle", text(product, "proTitle"),
                            "proCity", text(product, "proCity"), "proDate", text(product, "proDate"), "proImg", text(product, "proImg")));
                }
            }
            return object("tripInfo", page(r, rows, "tripList"));
        });
        server.on("getMyDyKeepTours", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject collect : collects(store, r, "1")) {
                JsonObject post = store.find("posts", "newsID", text(collect, "id"));
                if (post != null) {
                    rows.add(postRow(store, post));
                }
            }
            return object("dynamicInfo", page(r, rows, "dynamicList"));
        });
        server.on("getMyDynamics", r -> {
            String userID = text(r.user(store), "userID");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : objects(store.all("posts"))) {
                if (text(post, "userID").equals(userID)) {
                    posts.add(post);
                }
            }
            posts.sort(Comparator.comparingLong((JsonObject p) -> -p.get("createDate").getAsLong()));
            List<JsonObject> rows = new ArrayList<>();
            posts.forEach(p -> rows.add(postRow(store, p)));
            return object("dynamicInfo", page(r, rows, "dynamicList"));
        });
        server.on("getDelPosts", r -> {
            String userID = text(r.user(store), "userID");
            JsonObject post = store.find("posts", "newsID", r.need("newsId"));
            if (post == null || !text(post, "userID").equals(userID)) {
                throw new StubServer.Refusal("帖子不存在");
            }
            store.all("posts").remove(post);
            return null;
        });
        server.on("getMyAttentionPeops", r -> {
            String userID = text(r.user(store), "userID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : objects(store.all("userFollows"))) {
                JsonObject target = store.find("users", "userID", text(follow, "targetID"));
                if (text(follow, "userID").equals(userID) && target != null) {
                    rows.add(0, object("followId", text(target, "userID"), "userIcon", full(text(target, "headImage")),
                            "userName", nick(target), "userSchool", text(target, "school"), "userSignature", text(target, "signature")));
                }
            }
            return object("followInfo", page(r, rows, "followList"));
        });
        server.on("cancelMyAttentionPeops", r -> {
            String userID = text(r.user(store), "userID");
            if (!r.get("keyType").equals("0")) {
                throw new StubServer.Refusal("关注类型错误");
            }
            JsonArray follows = store.all("userFollows");
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject follow = follows.get(i).getAsJsonObject();
                if (text(follow, "userID").equals(userID) && text(follow, "targetID").equals(r.need("keyId"))) {
                    follows.remove(i);
                    return null;
                }
            }
            throw new StubServer.Refusal("未关注该用户");
        });
        server.on("getMyPhotoLibrarys", r -> {
            JsonObject user = r.user(store);
            String kind = r.need("isCreator");
            List<JsonObject> rows = new ArrayList<>();
            if (kind.equals("0")) {
                // the pictures of the user's own posts, newest first
                List<JsonObject> posts = new ArrayList<>();
                for (JsonObject post : objects(store.all("posts"))) {
                    if (text(post, "userID").equals(text(user, "userID"))) {
                        posts.add(post);
                    }
                }
                posts.sort(Comparator.comparingLong((JsonObject p) -> -p.get("createDate").getAsLong()));
                for (JsonObject post : posts) {
                    if (post.has("img")) {
                        post.getAsJsonArray("img").forEach(url -> rows.add(object("imgUrl", url.getAsString())));
                    }
                }
            } else if (kind.equals("1") || kind.equals("2")) {
                // camp photos of the user (1), photos of the user's school (2)
                for (JsonObject photo : objects(store.all("photos"))) {
                    boolean mine = kind.equals("1") ? text(photo, "userID").equals(text(user, "userID"))
                            : !text(user, "school").isEmpty() && text(photo, "school").equals(text(user, "school"));
                    if (text(photo, "kind").equals(kind) && mine) {
                        rows.add(object("imgUrl", text(photo, "imgUrl")));
                    }
                }
            } else {
                throw new StubServer.Refusal("照片库类型错误");
            }
            return page(r, rows, "imgList");
        });
        server.page("getAboutUs", r -> {
            JsonObject about = store.db.getAsJsonObject("about");
            return html("关于我们", "<h2>" + esc(text(about, "name")) + "</h2><p>" + esc(text(about, "intro")) + "</p><p>客服电话："
                    + esc(text(about, "tel")) + "</p>");
        });
        server.page("getHelpUs", r -> {
            StringBuilder body = new StringBuilder();
            for (JsonObject help : objects(store.all("help"))) {
                body.append("<h3>").append(esc(text(help, "question"))).append("</h3><p>").append(esc(text(help, "answer"))).append("</p>");
            }
            return html("帮助", body.toString());
        });
        server.page("getVipClosing", r -> {
            JsonObject user = r.user(store);
            StringBuilder body = new StringBuilder("<ul>");
            for (JsonObject merchant : objects(store.all("merchants"))) {
                if (text(merchant, "userID").equals(text(user, "userID"))) {
                    body.append("<li><h3>").append(esc(text(merchant, "name"))).append("</h3><p>").append(esc(text(merchant, "address")))
                            .append("</p><p>").append(esc(text(merchant, "tel"))).append("</p></li>");
                }
            }
            return html("我的闭环商家", body.length() == 4 ? "<p>暂无闭环商家</p>" : body.append("</ul>").toString());
        });
    }

    /** The user's profile as the "我的" screens read it. */
    private static JsonObject profile(Store store, JsonObject user) {
        String userID = text(user, "userID");
        int circles = 0;
        for (JsonObject follow : objects(store.all("circleFollows"))) {
            circles += text(follow, "userID").equals(userID) ? 1 : 0;
        }
        JsonObject data = object("headImage", full(text(user, "headImage")), "circleCount", String.valueOf(circles),
                "userTel", text(user, text(user, "userTel").isEmpty() ? "tel" : "userTel"), "age", age(user), "job", job(store, text(user, "job"), true));
        for (String field : PROFILE) {
            if (!data.has(field)) {
                data.addProperty(field, text(user, field));
            }
        }
        for (String field : new String[]{"usercard", "mdDate"}) {
            data.addProperty(field, text(user, field));
        }
        JsonArray awards = new JsonArray();
        if (user.has("awardJob")) {
            user.getAsJsonArray("awardJob").forEach(title -> awards.add(object("awardJobTitle", title.getAsString())));
        }
        data.add("awardJob", awards);
        JsonArray interest = new JsonArray();
        String[] ids = text(user, "interestIds").split(",");
        String[] names = text(user, "interest").split(",");
        for (int i = 0; i < names.length; i++) {
            if (!names[i].isEmpty()) {
                interest.add(object("id", i < ids.length ? ids[i] : "", "name", names[i]));
            }
        }
        data.add("interest", interest);
        return data;
    }

    /** 职务 kept as its number in the job list (from 1, as the app sends it); as a name, that job's name in the list. */
    private static String job(Store store, String job, boolean name) {
        JsonArray jobs = store.all("jobs");
        for (int i = 0; i < jobs.size(); i++) {
            String title = text(jobs.get(i).getAsJsonObject(), "job");
            if (job.equals(String.valueOf(i + 1)) || job.equals(title)) {
                return name ? title : String.valueOf(i + 1);
            }
        }
        return job;
    }

    /** The age given at sign-up, else the one the identity card's birth date makes ("" when neither is known). */
    private static String age(JsonObject user) {
        if (!text(user, "age").isEmpty()) {
            return text(user, "age");
        }
        String card = text(user, "usercard");
        if (!card.matches("\\d{17}[\\dXx]")) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int birth = Integer.parseInt(card.substring(6, 14));
        int today = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        return String.valueOf((today - birth) / 10000);
    }

    /** The user's collects of this type (1 post, 2 product), the latest first. */
    private static List<JsonObject> collects(Store store, Request r, String type) {
        String userID = text(r.user(store), "userID");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject collect : objects(store.all("collects"))) {
            if (text(collect, "userID").equals(userID) && text(collect, "type").equals(type)) {
                mine.add(0, collect);
            }
        }
        return mine;
    }

    /** A post as the post lists show it. */
    private static JsonObject postRow(Store store, JsonObject post) {
        JsonObject author = store.find("users", "userID", text(post, "userID"));
        String newsId = text(post, "newsID");
        int comments = 0;
        for (JsonObject comment : objects(store.all("comments"))) {
            comments += text(comment, "newsID").equals(newsId) ? 1 : 0;
        }
        JsonArray img = new JsonArray();
        if (post.has("img")) {
            post.getAsJsonArray("img").forEach(url -> img.add(object("url", url.getAsString())));
        }
        return object("newsID", newsId, "introduceIco", full(text(author, "headImage")), "introduceNick", nick(author),
                "hxID", text(author, "hxID"), "newsType", text(post, "newsType"), "firstFrame", text(post, "firstFrame"), "img", img,
                "title", text(post, "title"), "tag", text(post, "tag"), "remark", text(post, "remark"),
                "commentCount", String.valueOf(comments), "pageView", text(post, "pageView"), "createDate", text(post, "createDate"));
    }

    /** This call's page of the rows under the name, with the number of pages. */
    private static JsonObject page(Request r, List<JsonObject> rows, String name) {
        JsonArray list = new JsonArray();
        r.page(rows).forEach(list::add);
        return object(name, list, "pageTotal", String.valueOf(r.pageTotal(rows.size())));
    }

    /** A number kept as text (0 when there is none). */
    private static int number(String text) {
        return text.matches("\\d+") ? Integer.parseInt(text) : 0;
    }

    private static String nick(JsonObject user) {
        return !text(user, "nickName").isEmpty() ? text(user, "nickName") : text(user, "trueName");
    }

    /** The address of a file kept on this server ("" when there is none). */
    private static String full(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "http://localhost:" + StubServer.PORT + "/" + path;
    }

    /** A file's path on this server, from its address. */
    private static String path(String address) {
        String host = "http://localhost:" + StubServer.PORT + "/";
        return address.startsWith(host) ? address.substring(host.length()) : address;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
