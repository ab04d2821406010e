// The stand-in server written for this project: the shop's specs (SKUs), cart adds, orders, shipping addresses and coupons in an order.
package com.landalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Seeded: "productSkus" {id (the attributeId), productId, size, color, stock, price, weight, img}.
 * Reads ShopRoutes' "products" {id, merId, name, pic, feightTemplateId}, "stores" {id, name, imgs,
 * accidId} and "freightTemplates" {id, fee, freeCondition (1 free from num items, 2 free from
 * amount), num, amount}, and the "userCoupons" that ShopRoutes' getCoupon gives out.
 * Runtime: "cartItems" {id, userId, userUuid, merId, shopName, productId, productName, pic,
 * attributeId, color, size, price, prodCount, createTime}; "addresses" {id, userId, name, mobile,
 * provCode, cityCode, areaCode, address, isDefault}; "orders" {id, userId, userUuid, merId,
 * orderSn, createTime (ms), totalAmount, freightAmount, couponAmount, payAmount, payType, status
 * (0 unpaid, 1 paid, 4 closed), statusStr, note, receiver*, shopName, shopImg, accidId,
 * couponId, userCouponId, cancelReason, deleteStatus, subOrderInfo [...]}. The payment info of
 * an order is served by EventRoutes (its payable() reads "orders" too).
 */
final class OrderRoutes implements Routes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(Router router, Store store) {
        registerSpecs(router, store);
        registerAddresses(router, store);
        registerOrders(router, store);
        registerCoupons(router, store);
        HomeRoutes.servePlaceholders(store, "seed/skus/", "productSkus.img");
    }

    // ---- specs and cart

    private static void registerSpecs(Router router, Store store) {
        // producrId (sic) -> [{color: sizes}, {color: colours}]
        router.add("/api/server/product/queryProductAttrbuitById", request -> {
            List<JsonObject> skus = skus(store, request.param("producrId", "productId"));
            JsonArray data = new JsonArray();
            if (!skus.isEmpty()) {
                data.add(values(skus, "size"));
                data.add(values(skus, "color"));
            }
            return Reply.ok(data);
        });
        // producrId -> a picture per colour, in the colours' order ([] when a colour has none)
        router.add("/api/server/product/queryProductAttrbuitImgById", request -> {
            List<JsonObject> skus = skus(store, request.param("producrId", "productId"));
            JsonArray data = new JsonArray();
            for (JsonElement color : values(skus, "color").getAsJsonArray("color")) {
                String img = "";
                for (JsonObject sku : skus) {
                    if (color.getAsString().equals(text(sku, "color")) && !text(sku, "img").isEmpty()) {
                        img = text(sku, "img");
                        break;
                    }
                }
                if (img.isEmpty()) {
                    return Reply.ok(new JsonArray());
                }
                data.add(img);
            }
            return Reply.ok(data);
        });
        // producrId -> [{attributeId, contition "size,color", stock, price, weight, img}]
        router.add("/api/server/product/queryProductAttrbuit", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject sku : skus(store, request.param("producrId", "productId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("attributeId", number(sku, "id"));
                item.addProperty("contition", text(sku, "size") + "," + text(sku, "color"));
                item.addProperty("stock", number(sku, "stock"));
                item.addProperty("price", decimal(sku, "price"));
                item.addProperty("weight", decimal(sku, "weight"));
                item.addProperty("img", text(sku, "img"));
                data.add(item);
            }
            return Reply.ok(data);
        });
        // merchantInfoId, productId, attributeId, prodCount: into the user's cart (the same spec adds up)
        router.add("/api/server/productOrder/generateProductCartOrder", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject sku = sku(store, request.param("productId"), request.param("attributeId"));
            if (sku == null) {
                return Reply.fail("请选择规格");
            }
            int count = HomeRoutes.integer(request.param("prodCount"), 0);
            if (count < 1) {
                return Reply.fail("请选择数量");
            }
            JsonObject item = null;
            for (JsonObject cart : store.list("cartItems")) {
                if (text(cart, "userId").equals(text(user, "id")) && text(cart, "attributeId").equals(text(sku, "id"))) {
                    item = cart;
                }
            }
            int total = count + (item == null ? 0 : number(item, "prodCount"));
            if (total > number(sku, "stock")) {
                return Reply.fail("库存不足");
            }
            if (item == null) {
                JsonObject product = store.find("products", "id", text(sku, "productId"));
                item = new JsonObject();
                item.addProperty("id", Integer.parseInt(store.newId()));
                item.addProperty("userId", text(user, "id"));
                item.addProperty("userUuid", HomeRoutes.uuid(user));
                item.addProperty("merId", number(product, "merId"));
                item.addProperty("shopName", text(shop(store, text(product, "merId")), "name"));
                item.addProperty("productId", number(product, "id"));
                item.addProperty("productName", text(product, "name"));
                item.addProperty("pic", first(text(product, "pic")));
                item.addProperty("attributeId", number(sku, "id"));
                item.addProperty("color", text(sku, "color"));
                item.addProperty("size", text(sku, "size"));
                item.addProperty("price", decimal(sku, "price"));
                item.addProperty("createTime", now());
                store.list("cartItems").add(item);
            }
            item.addProperty("prodCount", total);
            return Reply.ok("加入成功", null);
        });
    }

    // ---- shipping addresses

    private static void registerAddresses(Router router, Store store) {
        // the user's default address (the one marked, else the first added)
        router.add("/api/server/shoppingAddress/getShoppingAddressByUserId", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> mine = addresses(store, text(user, "id"));
            return mine.isEmpty() ? Reply.fail("暂无收货地址") : Reply.ok(mine.get(0));
        });
        // the user's addresses, the default first
        router.add("/api/server/shoppingAddress/getShoppingAddressListByUserId", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonArray data = new JsonArray();
            addresses(store, text(user, "id")).forEach(data::add);
            return Reply.ok(data);
        });
        // name, mobile, provCode, cityCode, areaCode, address: a new address (the first is the default)
        router.add("/api/server/shoppingAddress/addShoppingAddress", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            for (String field : new String[] {"name", "mobile", "provCode", "cityCode", "address"}) {
                if (request.param(field).trim().isEmpty() || request.param(field).equals("null")) {
                    return Reply.fail("请填写完整的收货地址");
                }
            }
            JsonObject address = new JsonObject();
            address.addProperty("id", Integer.parseInt(store.newId()));
            address.addProperty("userId", text(user, "id"));
            for (String field : new String[] {"name", "mobile", "provCode", "cityCode", "areaCode", "address"}) {
                address.addProperty(field, request.param(field).trim());
            }
            address.addProperty("isDefault", addresses(store, text(user, "id")).isEmpty() ? 1 : 0);
            store.list("addresses").add(address);
            return Reply.ok("添加成功", address);
        });
    }

    // ---- orders

    private static void registerOrders(Router router, Store store) {
        // templateId, city, count, totalAmount, weight -> the freight
        router.add("/api/server/productOrder/getShippingByCity", request -> {
            JsonObject template = store.find("freightTemplates", "id", request.param("templateId"));
            if (template == null) {
                return Reply.fail("运费模板不存在");
            }
            return Reply.ok(freight(template, HomeRoutes.integer(request.param("count"), 1), parse(request.param("totalAmount"))));
        });
        // merchantInfoId, productId, attributeId, prodCount, addressId, note, couponAmount, payType:
        // one unpaid order of one spec
        router.add("/api/server/productOrder/generateProductOrder", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject sku = sku(store, request.param("productId"), request.param("attributeId"));
            if (sku == null) {
                return Reply.fail("商品规格不存在");
            }
            List<JsonObject[]> lines = new ArrayList<>();
            lines.add(new JsonObject[] {sku, count(request.param("prodCount"))});
            JsonObject order = order(store, request, user, lines, parse(request.param("couponAmount")));
            if (order.has("error")) {
                return Reply.fail(text(order, "error"));
            }
            return Reply.ok(reply(order));
        });
        // addressId, payType, couponAmount (one per store, comma list), cartItemIds: one unpaid order
        // per store of the cart rows; msg = the first order's orderSn
        router.add("/api/server/productOrder/generateProdOrderByCart", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            Map<String, List<JsonObject>> byStore = new LinkedHashMap<>();
            for (String id : request.param("cartItemIds").split(",")) {
                JsonObject item = store.find("cartItems", "id", id.trim());
                if (item != null && text(item, "userId").equals(text(user, "id"))) {
                    byStore.computeIfAbsent(text(item, "merId"), k -> new ArrayList<>()).add(item);
                }
            }
            if (byStore.isEmpty()) {
                return Reply.fail("请选择商品");
            }
            String[] coupons = request.param("couponAmount").split(",");
            JsonArray data = new JsonArray();
            List<JsonObject> made = new ArrayList<>();
            int i = 0;
            for (List<JsonObject> items : byStore.values()) {
                List<JsonObject[]> lines = new ArrayList<>();
                for (JsonObject item : items) {
                    JsonObject sku = sku(store, text(item, "productId"), text(item, "attributeId"));
                    if (sku == null) {
                        return Reply.fail("商品规格不存在");
                    }
                    lines.add(new JsonObject[] {sku, count(text(item, "prodCount"))});
                }
                JsonObject order = order(store, request, user, lines, i < coupons.length ? parse(coupons[i]) : 0);
                i++;
                if (order.has("error")) {
                    made.forEach(o -> cancel(store, o));
                    store.list("orders").removeAll(made);
                    return Reply.fail(text(order, "error"));
                }
                made.add(order);
                data.add(reply(order));
            }
            for (List<JsonObject> items : byStore.values()) {
                store.list("cartItems").removeAll(items);
            }
            return Reply.ok(text(made.get(0), "orderSn"), data);
        });
        // userId, merId, mainOrderId -> [the order, with its lines]
        router.add("/api/prodOrder/getProdOrderDetail", request -> {
            JsonObject order = ownOrder(store, request, request.param("mainOrderId"));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            JsonArray data = new JsonArray();
            data.add(detail(order));
            return Reply.ok(data);
        });
        // mainOrderId, cancelReason: an unpaid order is closed (stock and coupon given back)
        router.add("/api/prodOrder/cancelOrder", request -> {
            JsonObject order = ownOrder(store, request, request.param("mainOrderId"));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            if (number(order, "status") != 0) {
                return Reply.fail("该订单不能取消");
            }
            cancel(store, order);
            order.addProperty("cancelReason", request.param("cancelReason"));
            return Reply.ok("取消成功", null);
        });
        // merchantInfoId, orderId: a closed or finished order leaves the user's lists
        router.add("/api/prodOrder/deleteProdOrder", request -> {
            JsonObject order = ownOrder(store, request, request.param("orderId"));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            int status = number(order, "status");
            if (status != 4 && status != 6 && status != 7) {
                return Reply.fail("该订单不能删除");
            }
            order.addProperty("deleteStatus", 1);
            return Reply.ok("删除成功", null);
        });
    }

    // ---- coupons in an order

    private static void registerCoupons(Router router, Store store) {
        // merIds (comma list) -> per store, the user's unused coupons of it
        router.add("/api/server/Coupon/getCouponListInOrder", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonArray data = new JsonArray();
            for (String merId : request.param("merIds").split(",")) {
                JsonArray list = new JsonArray();
                for (JsonObject mine : store.list("userCoupons")) {
                    if (text(mine, "userId").equals(text(user, "id")) && merId.trim().equals(text(mine, "merId"))
                            && number(mine, "useType") == 0 && current(mine)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", number(mine, "id"));
                        item.addProperty("couponId", number(mine, "couponId"));
                        item.addProperty("name", text(mine, "name"));
                        item.addProperty("fullReduction", number(mine, "fullReduction"));
                        item.addProperty("discountedPrice", decimal(mine, "discountedPrice"));
                        list.add(item);
                    }
                }
                data.add(list);
            }
            return Reply.ok(data);
        });
        // couponIds, userCouponIds, orderIds (comma lists), useType: each coupon is spent on the order of
        // its store among the orders; their coupon and payable amounts follow (no coupon: none off)
        router.add("/api/server/Coupon/useCoupon", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> orders = new ArrayList<>();
            for (String id : request.param("orderIds").split(",")) {
                JsonObject order = ownOrder(store, request, id.trim());
                if (order == null) {
                    return Reply.fail("订单不存在");
                }
                orders.add(order);
            }
            Map<JsonObject, JsonObject> spent = new IdentityHashMap<>();
            for (String id : request.param("userCouponIds").split(",")) {
                JsonObject coupon = store.find("userCoupons", "id", id.trim());
                JsonObject order = null;
                for (JsonObject candidate : orders) {
                    if (order == null && coupon != null && !spent.containsKey(candidate)
                            && text(candidate, "merId").equals(text(coupon, "merId"))) {
                        order = candidate;
                    }
                }
                if (order == null || !text(coupon, "userId").equals(text(user, "id")) || number(coupon, "useType") != 0) {
                    return Reply.fail("优惠券不可用");
                }
                spent.put(order, coupon);
            }
            for (JsonObject order : orders) {
                JsonObject coupon = spent.get(order);
                double off = coupon == null ? 0 : Math.min(decimal(coupon, "discountedPrice"), decimal(order, "totalAmount"));
                order.addProperty("couponAmount", round(off));
                order.addProperty("payAmount", round(decimal(order, "totalAmount") + decimal(order, "freightAmount") - off));
                if (coupon != null) {
                    coupon.addProperty("useType", 1);
                    coupon.addProperty("orderId", number(order, "id"));
                    order.addProperty("couponId", number(coupon, "couponId"));
                    order.addProperty("userCouponId", number(coupon, "id"));
                }
            }
            return Reply.ok("使用成功", null);
        });
    }

    // ---- helpers

    /**
     * A new unpaid order of the lines (sku, count) of one store, stock taken; {"error"} when it
     * can't be made.
     */
    private static JsonObject order(Store store, Request request, JsonObject user, List<JsonObject[]> lines, double coupon) {
        return order(store, user, request.param("addressId"), request.param("payType"), request.param("note"), lines, coupon);
    }

    /** The same, with the address, pay type and note given (the points mall's orders, PointsRoutes). */
    static JsonObject order(Store store, JsonObject user, String addressId, String payType, String note, List<JsonObject[]> lines, double coupon) {
        JsonObject refused = new JsonObject();
        JsonObject address = store.find("addresses", "id", addressId);
        if (address == null || !text(address, "userId").equals(text(user, "id"))) {
            refused.addProperty("error", "请选择收货地址");
            return refused;
        }
        if (!"1".equals(payType) && !"2".equals(payType)) {
            refused.addProperty("error", "请选择支付方式");
            return refused;
        }
        JsonObject product = null;
        double total = 0;
        int count = 0;
        for (JsonObject[] line : lines) {
            int n = number(line[1], "n");
            if (n < 1 || n > number(line[0], "stock")) {
                refused.addProperty("error", n < 1 ? "请选择数量" : "库存不足");
                return refused;
            }
            product = store.find("products", "id", text(line[0], "productId"));
            total += decimal(line[0], "price") * n;
            count += n;
        }
        String merId = text(product, "merId");
        JsonObject shop = shop(store, merId);
        JsonObject template = store.find("freightTemplates", "id", text(product, "feightTemplateId"));
        double freight = template == null ? 0 : freight(template, count, total);
        coupon = Math.max(0, Math.min(coupon, total));

        JsonObject order = new JsonObject();
        int id = Integer.parseInt(store.newId());
        order.addProperty("id", id);
        order.addProperty("userId", number(user, "id"));
        order.addProperty("userUuid", HomeRoutes.uuid(user));
        order.addProperty("merId", HomeRoutes.integer(merId, 0));
        order.addProperty("orderSn", "SP" + System.currentTimeMillis() + id);
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("totalAmount", round(total));
        order.addProperty("freightAmount", round(freight));
        order.addProperty("couponAmount", round(coupon));
        order.addProperty("payAmount", round(total + freight - coupon));
        order.addProperty("payType", Integer.parseInt(payType));
        order.addProperty("status", 0);
        order.addProperty("statusStr", "待付款");
        order.addProperty("orderType", 1);
        order.addProperty("note", note);
        order.addProperty("receiverName", text(address, "name"));
        order.addProperty("receiverPhone", text(address, "mobile"));
        order.addProperty("receiverProvince", text(address, "provCode"));
        order.addProperty("receiverCity", text(address, "cityCode"));
        order.addProperty("receiverRegion", text(address, "areaCode"));
        order.addProperty("receiverDetailAddress", text(address, "provCode") + " " + text(address, "cityCode") + " "
                + text(address, "areaCode") + " " + text(address, "address"));
        order.addProperty("shopName", text(shop, "name"));
        order.addProperty("shopImg", text(shop, "imgs"));
        order.addProperty("accidId", text(shop, "accidId"));
        order.addProperty("deleteStatus", 0);
        JsonArray sub = new JsonArray();
        for (JsonObject[] line : lines) {
            JsonObject sku = line[0];
            int n = number(line[1], "n");
            JsonObject p = store.find("products", "id", text(sku, "productId"));
            JsonObject item = new JsonObject();
            item.addProperty("orderId", id);
            item.addProperty("orderSn", text(order, "orderSn"));
            item.addProperty("productId", number(p, "id"));
            item.addProperty("productName", text(p, "name"));
            item.addProperty("productPic", text(sku, "img").isEmpty() ? first(text(p, "pic")) : text(sku, "img"));
            item.addProperty("productPrice", decimal(sku, "price"));
            item.addProperty("productQuantity", n);
            item.addProperty("productAttributeId", number(sku, "id"));
            item.addProperty("productAttr", text(sku, "size") + "," + text(sku, "color"));
            item.addProperty("color", text(sku, "color"));
            item.addProperty("size", text(sku, "size"));
            item.addProperty("realAmount", round(decimal(sku, "price") * n));
            sub.add(item);
            sku.addProperty("stock", number(sku, "stock") - n);
        }
        order.add("subOrderInfo", sub);
        store.list("orders").add(order);
        return order;
    }

    /** Closes an unpaid order: its stock comes back, so does its coupon. */
    private static void cancel(Store store, JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("subOrderInfo")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = store.find("productSkus", "id", text(line, "productAttributeId"));
            if (sku != null) {
                sku.addProperty("stock", number(sku, "stock") + number(line, "productQuantity"));
            }
        }
        JsonObject coupon = store.find("userCoupons", "id", text(order, "userCouponId"));
        if (coupon != null) {
            coupon.addProperty("useType", 0);
            coupon.remove("orderId");
        }
        order.addProperty("status", 4);
        order.addProperty("statusStr", "交易关闭");
        order.addProperty("closeTime", now());
    }

    /** What a new order is answered with (createTime in ms, as the order beans read it). */
    private static JsonObject reply(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.remove("subOrderInfo");
        return copy;
    }

    /**
     * The order as the detail screens read it (createTime "yyyy-MM-dd HH:mm:ss"; operateState, how
     * many of its products may still be refunded or returned).
     */
    static JsonObject detail(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.addProperty("createTime", new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(order.get("createTime").getAsLong())));
        copy.addProperty("payBtn", number(order, "status") == 0 ? 1 : 0);
        copy.addProperty("cancelBtn", number(order, "status") == 0 ? 1 : 0);
        copy.addProperty("operateState", MyOrderRoutes.refundable(order));
        return copy;
    }

    /** The signed-in user's order (not deleted), or null. */
    private static JsonObject ownOrder(Store store, Request request, String id) {
        JsonObject user = request.user();
        JsonObject order = store.find("orders", "id", id);
        if (user == null || order == null || !text(order, "userId").equals(text(user, "id"))
                || number(order, "deleteStatus") == 1) {
            return null;
        }
        return order;
    }

    static double freight(JsonObject template, int count, double total) {
        int condition = number(template, "freeCondition");
        boolean free = condition == 1 && count >= number(template, "num")
                || condition == 2 && total >= decimal(template, "amount");
        return free ? 0 : decimal(template, "fee");
    }

    private static List<JsonObject> skus(Store store, String productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sku : store.list("productSkus")) {
            if (productId.equals(text(sku, "productId"))) {
                out.add(sku);
            }
        }
        return out;
    }

    private static JsonObject sku(Store store, String productId, String attributeId) {
        JsonObject sku = store.find("productSkus", "id", attributeId);
        return sku != null && text(sku, "productId").equals(productId) ? sku : null;
    }

    /** {color: [the distinct values of the field, in seed order]}. */
    private static JsonObject values(List<JsonObject> skus, String field) {
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject sku : skus) {
            if (!seen.contains(text(sku, field))) {
                seen.add(text(sku, field));
                list.add(text(sku, field));
            }
        }
        JsonObject item = new JsonObject();
        item.add("color", list);
        return item;
    }

    /** The user's addresses, the default first. */
    private static List<JsonObject> addresses(Store store, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject address : store.list("addresses")) {
            if (userId.equals(text(address, "userId"))) {
                if (number(address, "isDefault") == 1) {
                    out.add(0, address);
                } else {
                    out.add(address);
                }
            }
        }
        return out;
    }

    private static JsonObject shop(Store store, String merId) {
        JsonObject shop = store.find("stores", "id", merId);
        return shop == null ? new JsonObject() : shop;
    }

    /** Whether today is within the coupon's startTime..endTime (when it has them). */
    private static boolean current(JsonObject coupon) {
        String now = now();
        String start = text(coupon, "startTime");
        String end = text(coupon, "endTime");
        return (start.isEmpty() || start.compareTo(now) <= 0) && (end.isEmpty() || end.compareTo(now) >= 0);
    }

    private static JsonObject count(String n) {
        JsonObject count = new JsonObject();
        count.addProperty("n", HomeRoutes.integer(n, 0));
        return count;
    }

    private static String first(String pics) {
        return pics.split(",")[0];
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date());
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double decimal(JsonObject record, String field) {
        return parse(text(record, field));
    }

    private static String text(JsonObject record, String field) {
        return record == null ? "" : HomeRoutes.text(record, field);
    }

    private static int number(JsonObject record, String field) {
        return HomeRoutes.integer(text(record, field), 0);
    }
}
