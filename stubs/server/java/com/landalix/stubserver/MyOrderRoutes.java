// The stand-in server written for this project: the shop's orders of a user (lists, receipt, logistics) and their refunds and returns.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.integer;
import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * For the user of the authToken. Reads and changes OrderRoutes' "orders" (status 0 unpaid, 1 paid,
 * 2 shipped, 3 received, 4 closed, 5 done, 6 closed by a return, 7 evaluated; a shipped one has
 * "com", "num" and its "traces" [{time, context}], the newest first) and their lines
 * ("subOrderInfo", each with the "returnStatus" of its refund and the "returnProductStatus" of its
 * return; the order carries those of its latest request). Writes "orderReturns" {id, returnSn,
 * type refund|goods, userId, orderId, orderSn, merId, product*, productCount, productPrice,
 * totalAmount, couponAmount, freightAmount, reason, description, proofPics, status, createTime,
 * deleteStatus, name, imgs, accidId (the store's), receive* (the store's return address), com,
 * num}: a refund's status is 0 asked, 1 refunded, 2 closed, 3 refused; a return's 0 asked, 1 agreed
 * (send the goods back), 2 refunded, 3 refused, 4 closed. Seeded: "orderUsers" join "users",
 * "myOrders" join "orders" (the states the app can't reach: paid, shipped, received),
 * "myOrderReturns" join "orderReturns" (a return the store agreed to), "storeReturnAddresses"
 * {merId, receiveMan, receiverPhone, receiverProvince, receiverCity, receiverRegion,
 * receiverDetailAddress}.
 */
final class MyOrderRoutes implements Routes {

    /** The order states whose screens offer after-sale: paid (refund), received and done (return). */
    private static final Set<Integer> AFTER_SALE = Set.of(1, 3, 5);

    @Override
    public void register(Router router, Store store) {
        store.list("users").addAll(store.list("orderUsers"));
        store.list("orders").addAll(store.list("myOrders"));
        store.list("orderReturns").addAll(store.list("myOrderReturns"));
        registerOrders(router, store);
        registerRequests(router, store);
        registerRecords(router, store);
    }

    // ---- orders

    private static void registerOrders(Router router, Store store) {
        // pager, pageSize, status ("" = all) -> {"pager", "list"}: the user's orders, the newest first
        router.add("/api/prodOrder/getProdOrders", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String status = request.param("status").trim();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : store.list("orders")) {
                if (text(order, "userId").equals(text(user, "id")) && number(order, "deleteStatus") != 1
                        && (status.isEmpty() || status.equals(text(order, "status")))) {
                    mine.add(order);
                }
            }
            mine.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject order : HomeRoutes.page(mine, request)) {
                JsonObject row = OrderRoutes.detail(order);
                row.addProperty("merName", text(order, "shopName"));
                row.addProperty("merImg", text(order, "shopImg"));
                list.add(row);
            }
            JsonObject data = HomeRoutes.listData(list);
            data.addProperty("pager", request.param("pager"));
            return Reply.ok(data);
        });
        // merchantInfoId, orderId: a shipped order is received
        router.add("/api/prodOrder/userConfirmRecivePackage", request -> {
            JsonObject order = own(request, store.find("orders", "id", request.param("orderId")));
            if (order == null || number(order, "status") != 2) {
                return Reply.fail("该订单不能确认收货");
            }
            order.addProperty("status", 3);
            order.addProperty("statusStr", "待评价");
            order.addProperty("receiveTime", MessageRoutes.now());
            return Reply.ok("确认收货成功", null);
        });
        // productId: one more sale of the product (after a receipt)
        router.add("/api/server/product/AddProductSale", request -> {
            JsonObject product = store.find("products", "id", request.param("productId"));
            if (product == null) {
                return Reply.fail("商品不存在");
            }
            product.addProperty("sale", number(product, "sale") + 1);
            return Reply.ok("确认收货成功", null);
        });
        // com, num -> {com, nu, data: [{time, context}]} (no envelope): the trace of the order sent so
        router.add("/api/server/productOrder/getLogMessage", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("com", request.param("com"));
            reply.addProperty("nu", request.param("num"));
            JsonArray data = new JsonArray();
            for (JsonObject order : store.list("orders")) {
                if (!request.param("num").isEmpty() && request.param("num").equals(text(order, "num"))
                        && request.param("com").equals(text(order, "com")) && order.has("traces")) {
                    data = order.getAsJsonArray("traces").deepCopy();
                }
            }
            reply.add("data", data);
            return Reply.bytes("application/json; charset=utf-8", Reply.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        });
        // orderSn -> how many products of the order have no refund or return yet
        router.add("/api/server/orderReturn/returnBackCount", request -> {
            JsonObject order = own(request, store.find("orders", "orderSn", request.param("orderSn")));
            return Reply.ok(order == null ? 0 : refundable(order));
        });
        // productId, productAttributeId -> the product in that spec {name, color, size, img, price}
        router.add("/api/server/product/selectProductOne", request -> {
            JsonObject product = store.find("products", "id", request.param("productId"));
            JsonObject sku = store.find("productSkus", "id", request.param("productAttributeId"));
            if (product == null || sku == null || !text(sku, "productId").equals(text(product, "id"))) {
                return Reply.fail("商品不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", number(product, "id"));
            data.addProperty("merId", number(product, "merId"));
            data.addProperty("name", text(product, "name"));
            data.addProperty("color", text(sku, "color"));
            data.addProperty("size", text(sku, "size"));
            data.addProperty("img", text(sku, "img").isEmpty() ? text(product, "pic") : text(sku, "img"));
            data.addProperty("price", Double.parseDouble(text(sku, "price")));
            data.addProperty("productAttributeId", number(sku, "id"));
            return Reply.ok(data);
        });
    }

    // ---- asking for a refund or a return

    private static void registerRequests(Router router, Store store) {
        // merchantInfoId, orderId, remark: the after-sale note of an order whose state offers it
        router.add("/api/prodOrder/userPaybackRequest", request -> {
            JsonObject order = own(request, store.find("orders", "id", request.param("orderId")));
            if (order == null || !AFTER_SALE.contains(number(order, "status"))) {
                return Reply.fail("该订单不能申请售后");
            }
            order.addProperty("remark", request.param("remark"));
            return Reply.ok("申请已提交", null);
        });
        // merchantInfoId, orderId, orderSn, productId, productAttributeId, reason, description:
        // a refund of one product of a paid order not shipped yet -> {returnSn}
        router.add("/api/server/orderReturn/userPaybackRequest", request -> ask(store, request, "refund", 1));
        // merId, the same and proofPics: a return of one product of a received order -> {returnSn}
        router.add("/api/server/orderReturn/userReturnGoodsRequest", request -> ask(store, request, "goods", 3));
    }

    /** A new after-sale record of the type for one line of the user's order in that state (or done). */
    private static Reply ask(Store store, Request request, String type, int state) {
        JsonObject order = own(request, store.find("orders", "id", request.param("orderId")));
        if (order == null || number(order, "status") != state && !(state == 3 && number(order, "status") == 5)) {
            return Reply.fail(state == 1 ? "订单已发货，请申请退货退款" : "收货后才能申请退货");
        }
        String reason = request.param("reason").trim();
        if (reason.isEmpty() || reason.equals("null")) {
            return Reply.fail("请选择原因");
        }
        JsonObject line = null;
        for (JsonElement e : order.getAsJsonArray("subOrderInfo")) {
            if (text(e.getAsJsonObject(), "productAttributeId").equals(request.param("productAttributeId"))) {
                line = e.getAsJsonObject();
            }
        }
        if (line == null || line.has("returnStatus") || line.has("returnProductStatus")) {
            return Reply.fail(line == null ? "商品不存在" : "该商品已申请售后");
        }
        JsonObject record = new JsonObject();
        String id = store.newId();
        record.addProperty("id", Integer.parseInt(id));
        record.addProperty("returnSn", (type.equals("refund") ? "TK" : "TH") + System.currentTimeMillis() + id);
        record.addProperty("type", type);
        record.addProperty("userId", integer(text(order, "userId"), 0));
        record.addProperty("orderId", number(order, "id"));
        record.addProperty("merId", number(order, "merId"));
        record.addProperty("orderSn", text(order, "orderSn"));
        record.addProperty("productId", number(line, "productId"));
        record.addProperty("productAttributeId", number(line, "productAttributeId"));
        record.addProperty("productName", text(line, "productName"));
        record.addProperty("productPic", text(line, "productPic"));
        record.addProperty("productColor", text(line, "color"));
        record.addProperty("productSize", text(line, "size"));
        record.addProperty("productCount", number(line, "productQuantity"));
        record.add("productPrice", line.get("productPrice"));
        for (String field : new String[] {"totalAmount", "couponAmount", "freightAmount"}) {
            record.add(field, order.get(field));
        }
        record.addProperty("reason", reason);
        record.addProperty("description", request.param("description"));
        record.addProperty("proofPics", request.param("proofPics"));
        record.addProperty("createTime", MessageRoutes.now());
        record.addProperty("deleteStatus", 0);
        record.addProperty("name", text(order, "shopName"));
        record.addProperty("imgs", text(order, "shopImg"));
        record.addProperty("accidId", text(order, "accidId"));
        JsonObject address = store.find("storeReturnAddresses", "merId", text(order, "merId"));
        for (String field : new String[] {"receiveMan", "receiverPhone", "receiverProvince", "receiverCity", "receiverRegion",
                "receiverDetailAddress"}) {
            record.addProperty(field, address == null ? "" : text(address, field));
        }
        store.list("orderReturns").add(record);
        state(store, record, 0);
        JsonObject data = new JsonObject();
        data.addProperty("returnSn", text(record, "returnSn"));
        return Reply.ok("申请成功", data);
    }

    // ---- the refunds and returns

    private static void registerRecords(Router router, Store store) {
        // pager, pageSize, returnSn (optional) -> {"pager", "list"}: the user's refunds, the newest first
        router.add("/api/server/orderReturn/getReturnOrders", request -> records(store, request, "refund"));
        // the same for the returns
        router.add("/api/server/orderReturn/getReturnProducts", request -> records(store, request, "goods"));
        // returnSn, status 2: a refund asked for is withdrawn (closed)
        router.add("/api/server/orderReturn/cancelReturnOrders", request ->
                change(store, request, "refund", Set.of(0), "2".equals(request.param("status")) ? 2 : -1));
        // returnSn, status 4: a return not sent back yet is withdrawn (closed)
        router.add("/api/server/orderReturn/updateReturnStatus", request -> {
            JsonObject record = record(store, request, "goods");
            boolean sent = record != null && !text(record, "num").isEmpty();
            return sent ? Reply.fail("退货已寄出") : change(store, request, "goods", Set.of(0, 1), "4".equals(request.param("status")) ? 4 : -1);
        });
        // returnSn, reason: the reason of a refund or a return still waiting for the store
        router.add("/api/server/orderReturn/upReturnOrders", request -> reason(store, request, "refund"));
        router.add("/api/server/orderReturn/upReturnProduct", request -> reason(store, request, "goods"));
        // orderId, returnSn, num, com: the parcel of an agreed return sent back to the store
        router.add("/api/server/orderReturn/addLogistics", request -> {
            JsonObject record = record(store, request, "goods");
            if (record == null || number(record, "status") != 1 || !text(record, "num").isEmpty()) {
                return Reply.fail("该退货不能填写物流");
            }
            String num = request.param("num").trim();
            String com = request.param("com").trim();
            if (num.isEmpty() || com.isEmpty() || com.equals("null")) {
                return Reply.fail("请填写物流信息");
            }
            record.addProperty("num", num);
            record.addProperty("com", com);
            record.addProperty("sendTime", MessageRoutes.now());
            return Reply.ok("提交成功", null);
        });
        // returnSn, status: a finished refund leaves the list
        router.add("/api/server/orderReturn/delReturnOrders", request -> change(store, request, "refund", Set.of(1, 2, 3), -2));
        // returnSn (the path as the app writes it): a finished return leaves the list
        router.add("/api/server/orderReturn//delReturnProduct", request -> change(store, request, "goods", Set.of(2, 3, 4), -2));
    }

    private static Reply records(Store store, Request request, String type) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.fail("请先登录");
        }
        String returnSn = request.param("returnSn");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : store.list("orderReturns")) {
            if (type.equals(text(record, "type")) && text(record, "userId").equals(text(user, "id"))
                    && number(record, "deleteStatus") == 0 && (returnSn.isEmpty() || returnSn.equals(text(record, "returnSn")))) {
                mine.add(record);
            }
        }
        mine.sort(Comparator.comparing((JsonObject r) -> number(r, "id")).reversed());
        JsonArray list = new JsonArray();
        HomeRoutes.page(mine, request).forEach(list::add);
        JsonObject data = HomeRoutes.listData(list);
        data.addProperty("pager", request.param("pager"));
        return Reply.ok(data);
    }

    /** The user's record of the type named by returnSn, or null. */
    private static JsonObject record(Store store, Request request, String type) {
        JsonObject user = request.user();
        JsonObject record = store.find("orderReturns", "returnSn", request.param("returnSn"));
        return user == null || record == null || !type.equals(text(record, "type"))
                || !text(record, "userId").equals(text(user, "id")) || number(record, "deleteStatus") != 0 ? null : record;
    }

    /** Moves the record from one of the states to the new one (-2 deletes it, -1 is refused). */
    private static Reply change(Store store, Request request, String type, Set<Integer> from, int to) {
        JsonObject record = record(store, request, type);
        if (record == null || !from.contains(number(record, "status")) || to == -1) {
            return Reply.fail("操作失败，请刷新后重试");
        }
        if (to == -2) {
            record.addProperty("deleteStatus", 1);
        } else {
            state(store, record, to);
        }
        return Reply.ok("操作成功", null);
    }

    private static Reply reason(Store store, Request request, String type) {
        JsonObject record = record(store, request, type);
        String reason = request.param("reason").trim();
        if (record == null || number(record, "status") != 0 || reason.isEmpty()) {
            return Reply.fail("修改失败");
        }
        record.addProperty("reason", reason);
        return Reply.ok("修改成功", null);
    }

    /** Sets the record's state, and the same on its order line and its order (as text). */
    private static void state(Store store, JsonObject record, int status) {
        record.addProperty("status", status);
        String field = "refund".equals(text(record, "type")) ? "returnStatus" : "returnProductStatus";
        JsonObject order = store.find("orders", "id", text(record, "orderId"));
        if (order == null) {
            return;
        }
        order.addProperty(field, String.valueOf(status));
        for (JsonElement e : order.getAsJsonArray("subOrderInfo")) {
            if (text(e.getAsJsonObject(), "productAttributeId").equals(text(record, "productAttributeId"))) {
                e.getAsJsonObject().addProperty(field, String.valueOf(status));
            }
        }
    }

    /** How many lines of the order have no refund or return. */
    static int refundable(JsonObject order) {
        int count = 0;
        for (JsonElement e : order.getAsJsonArray("subOrderInfo")) {
            JsonObject line = e.getAsJsonObject();
            if (!line.has("returnStatus") && !line.has("returnProductStatus")) {
                count++;
            }
        }
        return count;
    }

    /** The order when it is the signed-in user's and not deleted, else null. */
    private static JsonObject own(Request request, JsonObject order) {
        JsonObject user = request.user();
        return user == null || order == null || !text(order, "userId").equals(text(user, "id"))
                || number(order, "deleteStatus") == 1 ? null : order;
    }
}
