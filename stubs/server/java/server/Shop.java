// Part of the replacement backend (see StubServer): products and their pages, agreements, orders, the payment
// providers' order parameters and notices, the CMB bank's payment page (billing: unpaid unless a test set
// "cmbPays" true), the online-service page, and the members a user may pick as contacts.
package server;

import static server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Shop {

    /** Order states: 0 unpaid, 1 paid, 2 cancelled, 3 refunded, 4 refund under way. Pay types: 0 Alipay, 1 WeChat, 2 CMB. */
    static void register(StubServer server) {
        Store store = server.store;
        server.on("getProDetails", r -> {
            JsonObject product = product(store, r.need("proID")).deepCopy();
            product.addProperty("isCollect", collected(store, r.get("c"), product.get("proID").getAsString()));
            return product;
        });
        server.page("getProductDetials", r -> productPage(store, product(store, r.need("proID"))));
        server.page("getZaiXian", r -> {
            JsonObject service = store.db.getAsJsonObject("service");
            return html("在线咨询", "<h3>" + text(service, "name") + "</h3><p>客服电话：<a href=\"tel:" + text(service, "tel")
                    + "\">" + text(service, "tel") + "</a></p><p>服务时间：" + text(service, "hours") + "</p>");
        });
        server.on("getAgreements", r -> store.need("agreements", "type", r.need("type"), "没有该协议"));
        server.on("getChatChard", r -> {
            JsonObject card = new JsonObject();
            card.addProperty("userCard", text(r.user(store), "usercard"));
            return card;
        });
        server.on("getStuAssMembers", r -> {
            String userID = r.user(store).get("userID").getAsString();
            JsonArray members = new JsonArray();
            for (JsonElement member : store.all("members")) {
                if (userID.equals(text(member.getAsJsonObject(), "userID"))) {
                    members.add(member);
                }
            }
            return members;
        });
        server.on("submitOrders", r -> submit(store, r));
        server.on("getStuMyOrders", r -> {
            String userID = r.user(store).get("userID").getAsString();
            String type = r.need("orderType");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : store.all("orders")) {
                JsonObject order = element.getAsJsonObject();
                String state = order.get("state").getAsString();
                if (order.get("userID").getAsString().equals(userID) && (type.equals(state) || type.equals("2") && state.compareTo("2") >= 0)) {
                    mine.add(order);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject order : r.page(mine)) {
                JsonObject product = product(store, order.get("proID").getAsString());
                JsonObject row = new JsonObject();
                row.add("orderNo", order.get("orderNo"));
                row.add("orderPrice", order.get("price"));
                row.add("orderTitle", product.get("proTitle"));
                row.add("orderRemark", product.get("proRemark"));
                row.add("orderImage", product.get("proImg"));
                row.add("orderState", order.get("state"));
                row.add("orderTime", order.get("time"));
                row.add("proid", order.get("proID"));
                row.addProperty("isCollect", collected(store, userID, order.get("proID").getAsString()));
                list.add(row);
            }
            JsonObject info = new JsonObject();
            info.add("orderList", list);
            info.addProperty("pageTotal", String.valueOf(r.pageTotal(mine.size())));
            JsonObject data = new JsonObject();
            data.add("orderInfo", info);
            return data;
        });
        server.on("getStuMyOrderDetial", r -> {
            JsonObject order = order(store, r, r.need("orderID"));
            JsonObject product = product(store, order.get("proID").getAsString());
            JsonObject detail = new JsonObject();
            detail.add("orderNo", order.get("orderNo"));
            detail.add("orderState", order.get("state"));
            detail.add("payType", order.get("payType"));
            detail.add("title", product.get("proTitle"));
            detail.add("price", order.get("price"));
            detail.add("time", order.get("time"));
            detail.add("orderRemark", product.get("proRemark"));
            detail.add("proType", product.get("proType"));
            detail.addProperty("travelTime", text(product, "proDate") + " " + text(product, "proTime"));
            JsonArray people = new JsonArray();
            int insured = 0;
            for (JsonElement element : order.getAsJsonArray("people")) {
                JsonObject traveller = element.getAsJsonObject();
                insured += "1".equals(text(traveller, "insurance")) ? 1 : 0;
                JsonObject person = new JsonObject();
                person.addProperty("name", text(traveller, "userName"));
                person.addProperty("tel", text(traveller, "userTel"));
                person.addProperty("userNo", text(traveller, "userCard"));
                person.add("linkMan", traveller.has("linkMan") ? traveller.get("linkMan") : new JsonArray());
                people.add(person);
            }
            detail.addProperty("peopleCount", String.valueOf(people.size()));
            detail.addProperty("insurance", insured == 0 ? "未投保" : insured + "人投保");
            detail.add("people", people);
            return detail;
        });
        server.on("cancelStuMyOrders", r -> {
            JsonObject order = order(store, r, r.need("orderId"));
            if (!"0".equals(order.get("state").getAsString())) {
                throw new StubServer.Refusal("只有待支付的订单可以取消");
            }
            order.addProperty("state", "2");
            return null;
        });
        server.on("getZFBPay", r -> {
            JsonObject order = payable(store, r, r.need("underOrder"), r.get("price"));
            JsonObject pay = store.db.getAsJsonObject("payment");
            String info = "app_id=" + enc(text(pay, "alipayAppId")) + "&out_trade_no=" + enc(text(order, "orderNo"))
                    + "&total_amount=" + enc(text(order, "price")) + "&subject=" + enc(r.get("data"))
                    + "&notify_url=" + enc("http://localhost:" + StubServer.PORT + "/payNotify");
            JsonObject data = new JsonObject();
            data.addProperty("orderinfo", info);
            return data;
        });
        server.on("payNotify", r -> {
            JsonObject order = store.find("orders", "orderNo", r.need("out_trade_no"));
            if (order != null && "TRADE_SUCCESS".equals(r.get("trade_status")) && same(text(order, "price"), r.get("total_amount"))) {
                paid(order, "0");
            }
            return null;
        });
        server.on("getWXPay", r -> {
            JsonObject order = payable(store, r, r.need("underOrder"), r.get("price"));
            JsonObject pay = store.db.getAsJsonObject("payment");
            order.addProperty("prepayId", "wx" + store.newId());
            Map<String, String> req = new TreeMap<>();
            req.put("appid", text(pay, "wxAppId"));
            req.put("partnerid", text(pay, "wxPartnerId"));
            req.put("prepayid", text(order, "prepayId"));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", Long.toHexString(store.random.nextLong()));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("sign", digest("MD5", join(req) + "&key=" + text(pay, "wxKey")).toUpperCase());
            return req;
        });
        server.on("getCMBPay", r -> {
            JsonObject order = payable(store, r, r.need("orderNo"), "");
            JsonObject pay = store.db.getAsJsonObject("payment");
            JsonObject data = new JsonObject();
            data.addProperty("orderID", String.format("%010d", Long.parseLong(store.newId())));
            data.add("userID", order.get("userID"));
            data.addProperty("agrNo", "AGR" + order.get("userID").getAsString());
            data.addProperty("merchantSerialNo", "MS" + store.newId());
            data.addProperty("branchNo", text(pay, "cmbBranchNo"));
            data.addProperty("merchantNo", text(pay, "cmbMerchantNo"));
            data.addProperty("secretKey", text(pay, "cmbSecretKey"));
            return data;
        });
        server.page("cmbPay", r -> {
            JsonObject request = JsonParser.parseString(r.need("jsonRequestData")).getAsJsonObject();
            JsonObject req = request.getAsJsonObject("reqData");
            Map<String, String> fields = new TreeMap<>();
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                if (!e.getValue().getAsString().isEmpty()) {
                    fields.put(e.getKey(), e.getValue().getAsString());
                }
            }
            JsonObject pay = store.db.getAsJsonObject("payment");
            JsonObject order = store.find("orders", "orderNo", fields.getOrDefault("payNoticePara", ""));
            if (!digest("SHA-256", join(fields) + "&" + text(pay, "cmbSecretKey")).equals(text(request, "sign"))
                    || !text(pay, "cmbMerchantNo").equals(fields.get("merchantNo"))) {
                return html("招商银行一网通", "<p>签名错误</p>");
            }
            if (order == null || !"0".equals(text(order, "state")) || !same(text(order, "price"), fields.get("amount"))) {
                return html("招商银行一网通", "<p>订单不能支付</p>");
            }
            if (!store.db.has("cmbPays") || !store.db.get("cmbPays").getAsBoolean()) {
                return html("招商银行一网通", "<p>订单 " + esc(fields.get("orderNo")) + " 金额 ￥" + esc(fields.get("amount"))
                        + "</p><p>支付未完成</p>");
            }
            paid(order, "2");
            return html("招商银行一网通", "<p>支付成功</p><script>location.href='" + esc(fields.get("returnUrl")) + "';</script>");
        });
        server.page("cmbReturn", r -> html("支付完成", "<p>支付完成</p>"));
    }

    private static JsonObject submit(Store store, Request r) {
        String userID = r.user(store).get("userID").getAsString();
        JsonObject product = product(store, r.need("proID"));
        if (!"0".equals(text(product, "subscribe"))) {
            throw new StubServer.Refusal("报名时间已截止");
        }
        JsonArray people;
        try {
            people = JsonParser.parseString(r.need("info")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.Refusal("出行人信息有误");
        }
        if (people.size() == 0 || people.size() != r.number("count", -1)) {
            throw new StubServer.Refusal("购买份数与出行人不符");
        }
        JsonObject order = new JsonObject();
        long now = System.currentTimeMillis();
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + store.newId());
        order.addProperty("userID", userID);
        order.add("proID", product.get("proID"));
        order.addProperty("price", new BigDecimal(text(product, "proPrice")).multiply(new BigDecimal(people.size()))
                .stripTrailingZeros().toPlainString());
        order.addProperty("state", "0");
        order.addProperty("payType", "");
        order.addProperty("time", now);
        order.add("people", people);
        store.all("orders").add(order);
        JsonObject payBean = new JsonObject();
        payBean.add("underorder", order.get("orderNo"));
        payBean.add("totalPrice", order.get("price"));
        payBean.add("proTitle", product.get("proTitle"));
        return payBean;
    }

    private static JsonObject product(Store store, String proID) {
        return store.need("products", "proID", proID, "产品不存在");
    }

    /** "1" if the user keeps the product among the collects (type "2" = product), else "0". */
    private static String collected(Store store, String userID, String proID) {
        for (JsonElement element : store.all("collects")) {
            JsonObject collect = element.getAsJsonObject();
            if (text(collect, "userID").equals(userID) && "2".equals(text(collect, "type")) && proID.equals(text(collect, "id"))) {
                return "1";
            }
        }
        return "0";
    }

    /** One of the logged-in user's orders. */
    private static JsonObject order(Store store, Request r, String orderNo) {
        JsonObject order = store.find("orders", "orderNo", orderNo);
        if (order == null || !order.get("userID").getAsString().equals(r.user(store).get("userID").getAsString())) {
            throw new StubServer.Refusal("订单不存在");
        }
        return order;
    }

    /** An unpaid order of the user, whose amount is the one asked (when asked). */
    private static JsonObject payable(Store store, Request r, String orderNo, String price) {
        JsonObject order = order(store, r, orderNo);
        if (!"0".equals(text(order, "state"))) {
            throw new StubServer.Refusal("订单不是待支付状态");
        }
        if (!price.isEmpty() && !same(text(order, "price"), price)) {
            throw new StubServer.Refusal("支付金额与订单不符");
        }
        return order;
    }

    private static void paid(JsonObject order, String payType) {
        if ("0".equals(text(order, "state"))) {
            order.addProperty("state", "1");
            order.addProperty("payType", payType);
        }
    }

    private static boolean same(String price, String amount) {
        try {
            return new BigDecimal(price).compareTo(new BigDecimal(amount)) == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String productPage(Store store, JsonObject product) {
        StringBuilder body = new StringBuilder();
        body.append("<img src=\"/").append(esc(text(product, "proImg"))).append("\" style=\"width:100%\">")
                .append("<h2>").append(esc(text(product, "proTitle"))).append("</h2>")
                .append("<p>").append(esc(text(product, "proCity"))).append(" · ").append(esc(text(product, "proDate"))).append("</p>")
                .append("<p>出发时间：").append(esc(text(product, "proTime"))).append("</p>")
                .append("<p>价格：￥").append(esc(text(product, "proPrice"))).append("</p>")
                .append("<p>").append(esc(text(product, "proRemark"))).append("</p>")
                .append("<p>").append("0".equals(text(product, "subscribe")) ? "正在报名" : "报名已截止").append("</p><h3>同类产品</h3><ul>");
        for (JsonElement element : store.all("products")) {
            JsonObject other = element.getAsJsonObject();
            if (text(other, "proType").equals(text(product, "proType")) && !other.get("proID").equals(product.get("proID"))) {
                body.append("<li><a href=\"getProductDetials?proID=").append(enc(text(other, "proID"))).append("\">")
                        .append(esc(text(other, "proTitle"))).append("</a></li>");
            }
        }
        return html("产品详情", body.append("</ul>").toString());
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static String join(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return text.toString();
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
