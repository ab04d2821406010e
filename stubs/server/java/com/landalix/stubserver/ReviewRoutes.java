// The stand-in server written for this project: the shop's reviews (evaluating received orders, follow-ups, my comments), my coupons by state, followed stores and the 种草 lists.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Writes ShopRoutes' "prodComments" (a comment gains userId, orderId, productAttributeId,
 * productName) and "prodCommentSeconds" (follow-ups); reads OrderRoutes' "orders" (a received
 * order, status 3 or 5, is evaluated line by line: a line gains commentId, and once every line has
 * one the order is finished, status 7), "userCoupons", "storeFollows" and "productFollows".
 */
final class ReviewRoutes implements Routes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(Router router, Store store) {
        registerComments(router, store);
        registerLists(router, store);
    }

    private static void registerComments(Router router, Store store) {
        // a JSON array of comments {productId, productAttributeId (0: any spec), userId, star, content, pics}
        // on the products of the user's received orders; no authToken (the app sends none)
        router.add("/api/server/product/addProductComment", request -> {
            JsonArray comments;
            try {
                comments = JsonParser.parseString(request.body).getAsJsonArray();
            } catch (RuntimeException e) {
                return Reply.fail("评价内容有误");
            }
            List<JsonObject[]> writes = new ArrayList<>();
            for (JsonElement e : comments) {
                JsonObject comment = e.getAsJsonObject();
                JsonObject user = store.user(text(comment, "userId"));
                if (user == null) {
                    return Reply.fail("请先登录");
                }
                if (number(comment, "star") < 1 || number(comment, "star") > 5) {
                    return Reply.fail("请给商品打分");
                }
                if (text(comment, "content").trim().isEmpty()) {
                    return Reply.fail("请填写评价内容");
                }
                JsonObject[] line = toEvaluate(store, user, comment, writes);
                if (line == null) {
                    return Reply.fail("没有待评价的商品");
                }
                writes.add(new JsonObject[] {line[0], line[1], comment, user});
            }
            if (writes.isEmpty()) {
                return Reply.fail("请填写评价内容");
            }
            for (JsonObject[] w : writes) {
                JsonObject order = w[0];
                JsonObject line = w[1];
                JsonObject comment = w[2];
                JsonObject record = new JsonObject();
                record.addProperty("id", Integer.parseInt(store.newId()));
                record.addProperty("productId", number(line, "productId"));
                record.addProperty("productAttributeId", number(line, "productAttributeId"));
                record.addProperty("productName", text(line, "productName"));
                record.addProperty("orderId", number(order, "id"));
                record.addProperty("userId", text(w[3], "id"));
                record.addProperty("memberNickName", text(w[3], "nickname"));
                record.addProperty("memberIcon", text(w[3], "photo"));
                record.addProperty("star", number(comment, "star"));
                record.addProperty("createTime", now());
                record.addProperty("color", text(line, "color"));
                record.addProperty("size", text(line, "size"));
                record.addProperty("content", text(comment, "content"));
                record.addProperty("pics", text(comment, "pics"));
                store.list("prodComments").add(record);
                line.addProperty("commentId", number(record, "id"));
                boolean all = true;
                for (JsonElement l : order.getAsJsonArray("subOrderInfo")) {
                    all &= l.getAsJsonObject().has("commentId");
                }
                if (all) {
                    order.addProperty("status", 7);
                    order.addProperty("statusStr", "交易完成");
                }
            }
            return Reply.ok("评价成功", null);
        });
        // pager, pageSize -> {list, total_data}: the asker's comments, the newest first, with their product
        router.add("/api/server/product/getProductCommentByuserId", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> mine = comments(store, user, c -> true);
            JsonArray list = new JsonArray();
            for (JsonObject comment : HomeRoutes.page(mine, request)) {
                JsonObject item = comment.deepCopy();
                item.addProperty("isSecond", store.find("prodCommentSeconds", "commentId", text(comment, "id")) != null ? 0 : 1);
                JsonObject product = store.find("products", "id", text(comment, "productId"));
                if (product != null) {
                    item.addProperty("img", text(product, "pic").split(",")[0]);
                    item.addProperty("price", product.get("price").getAsDouble());
                    item.addProperty("merId", number(product, "merId"));
                }
                list.add(item);
            }
            JsonObject data = HomeRoutes.listData(list);
            data.addProperty("total_data", mine.size());
            return Reply.ok(data);
        });
        // pager, pageSize -> {list: [{id, img, size, color, productName}]}: the asker's comments with no follow-up yet
        router.add("/api/server/product/getProductCommentSecondList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonArray list = new JsonArray();
            for (JsonObject comment : HomeRoutes.page(comments(store, user,
                    c -> store.find("prodCommentSeconds", "commentId", text(c, "id")) == null), request)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", number(comment, "id"));
                JsonObject product = store.find("products", "id", text(comment, "productId"));
                item.addProperty("img", product == null ? "" : text(product, "pic").split(",")[0]);
                item.addProperty("size", text(comment, "size"));
                item.addProperty("color", text(comment, "color"));
                item.addProperty("productName", text(comment, "productName"));
                list.add(item);
            }
            return Reply.ok(HomeRoutes.listData(list));
        });
        // commentId, content, pic: the follow-up of one of the asker's comments, once
        router.add("/api/server/product/addProductCommentSecond", request -> {
            JsonObject user = request.user();
            JsonObject comment = store.find("prodComments", "id", request.param("commentId"));
            if (user == null || comment == null || !text(user, "id").equals(text(comment, "userId"))) {
                return Reply.fail("评价不存在");
            }
            if (store.find("prodCommentSeconds", "commentId", text(comment, "id")) != null) {
                return Reply.fail("已经追评过了");
            }
            if (request.param("content").trim().isEmpty() && request.param("pic").isEmpty()) {
                return Reply.fail("请填写追评内容");
            }
            JsonObject second = new JsonObject();
            second.addProperty("id", Integer.parseInt(store.newId()));
            second.addProperty("commentId", number(comment, "id"));
            second.addProperty("content", request.param("content"));
            second.addProperty("pic", request.param("pic"));
            second.addProperty("createTime", now());
            store.list("prodCommentSeconds").add(second);
            return Reply.ok("追评成功", null);
        });
    }

    private static void registerLists(Router router, Store store) {
        // useType 0 usable, 1 used, 2 expired, pager, pageSize -> the asker's coupons in that state,
        // the newest first
        router.add("/api/server/Coupon/getCouponListByUserId", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            int state = HomeRoutes.integer(request.param("useType"), 0);
            String now = now();
            JsonArray data = new JsonArray();
            for (JsonObject coupon : store.list("userCoupons")) {
                if (!text(user, "id").equals(text(coupon, "userId"))) {
                    continue;
                }
                int used = number(coupon, "useType");
                int is = used == 1 ? 1 : text(coupon, "endTime").compareTo(now) < 0 ? 2 : 0;
                if (is == state) {
                    JsonObject item = coupon.deepCopy();
                    item.addProperty("useType", is);
                    data.add(item);
                }
            }
            List<JsonObject> newest = new ArrayList<>();
            for (int i = data.size() - 1; i >= 0; i--) {
                newest.add(data.get(i).getAsJsonObject());
            }
            JsonArray page = new JsonArray();
            HomeRoutes.page(newest, request).forEach(page::add);
            return Reply.ok(page);
        });
        // pager, pageSize -> {list: [{merId, name, imgs}]}: the stores the asker follows, the latest first
        router.add("/api/merchantStore/getFollowStoreList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject follow : store.list("storeFollows")) {
                JsonObject shop = store.find("stores", "id", text(follow, "merId"));
                if (shop != null && HomeRoutes.uuid(user).equals(text(follow, "userUuid"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("merId", number(shop, "id"));
                    item.addProperty("name", text(shop, "name"));
                    item.addProperty("imgs", text(shop, "imgs"));
                    shops.add(0, item);
                }
            }
            JsonArray list = new JsonArray();
            HomeRoutes.page(shops, request).forEach(list::add);
            return Reply.ok(HomeRoutes.listData(list));
        });
        // userUuid (anyone's), pager, pageSize -> {list}: the products that user 种草'd, the latest first
        router.add("/api/server/product/queryProductFollowList", request -> {
            String owner = request.param("userUuid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : store.list("productFollows")) {
                JsonObject product = store.find("products", "id", text(follow, "productId"));
                if (product != null && owner.equals(text(follow, "userUuid"))) {
                    JsonObject shop = store.find("stores", "id", text(product, "merId"));
                    JsonObject item = new JsonObject();
                    item.addProperty("userUuid", owner);
                    item.addProperty("productId", number(product, "id"));
                    item.addProperty("productName", text(product, "name"));
                    item.addProperty("productPic", text(product, "pic"));
                    item.add("price", product.get("price"));
                    item.addProperty("merId", number(product, "merId"));
                    item.addProperty("shopName", shop == null ? "" : text(shop, "name"));
                    item.addProperty("collect", text(product, "collect"));
                    item.addProperty("isFreeShipping", number(product, "isFreeShipping"));
                    item.addProperty("isCoupon", store.find("coupons", "merId", text(product, "merId")) != null ? 1 : 0);
                    rows.add(0, item);
                }
            }
            JsonArray list = new JsonArray();
            HomeRoutes.page(rows, request).forEach(list::add);
            return Reply.ok(HomeRoutes.listData(list));
        });
    }

    /**
     * The received order and its line (not evaluated, nor taken in this request) that the comment
     * is about, or null.
     */
    private static JsonObject[] toEvaluate(Store store, JsonObject user, JsonObject comment, List<JsonObject[]> taken) {
        int spec = number(comment, "productAttributeId");
        for (JsonObject order : store.list("orders")) {
            int status = number(order, "status");
            if (!text(user, "id").equals(text(order, "userId")) || status != 3 && status != 5 || number(order, "deleteStatus") != 0) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray("subOrderInfo")) {
                JsonObject line = e.getAsJsonObject();
                boolean takenNow = taken.stream().anyMatch(w -> w[1] == line);
                if (!line.has("commentId") && !takenNow && number(line, "productId") == number(comment, "productId")
                        && (spec == 0 || spec == number(line, "productAttributeId"))) {
                    return new JsonObject[] {order, line};
                }
            }
        }
        return null;
    }

    /** The user's comments that pass the filter, the newest first. */
    private static List<JsonObject> comments(Store store, JsonObject user, Predicate<JsonObject> filter) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject comment : store.list("prodComments")) {
            if (text(user, "id").equals(text(comment, "userId")) && filter.test(comment)) {
                mine.add(0, comment);
            }
        }
        return mine;
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date());
    }
}
