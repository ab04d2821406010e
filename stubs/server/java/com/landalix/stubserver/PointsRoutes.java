// The stand-in server written for this project: points exchange (points products, exchanging one for a points order) and the points mall page's products, orders and pages.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Seeded: "pointsProds" {id, name, productType, stock, price (points), orgPrice, img and imgDetail
 * (comma lists), quantityLimit (how many one user may exchange), contentText}; "mallProducts" and
 * "mallProductSkus", the points mall's products and their specs, join OrderRoutes' "products" and
 * "productSkus" at start (not on sale in the shop: publishStatus 0). Writes MineListRoutes'
 * "pointsOrders" (the fields of the app's CreatePointsOrderBean), taking the points from the user's
 * "integral" (MineRoutes: a user's points are it plus those of their sign-ins). A mall order is an
 * unpaid order of OrderRoutes' "orders", paid with EventRoutes' payment routes. Pictures
 * "seed/points/..." are one-colour squares.
 */
final class PointsRoutes implements Routes {

    @Override
    public void register(Router router, Store store) {
        store.list("products").addAll(store.list("mallProducts"));
        store.list("productSkus").addAll(store.list("mallProductSkus"));
        HomeRoutes.servePlaceholders(store, "seed/points/", "pointsProds.img", "pointsProds.imgDetail", "mallProducts.pic", "mallProductSkus.img");
        registerPoints(router, store);
        registerMall(router, store);
    }

    private static void registerPoints(Router router, Store store) {
        // id (in the query) -> the points product
        router.add("/api/PointsProd/selectIntegralProdDetail", request -> {
            JsonObject product = store.find("pointsProds", "id", request.param("id"));
            return product == null ? Reply.fail("商品不存在") : Reply.ok(product);
        });
        // userId, pointsProdId -> how many of it the user has exchanged (cancelled orders aside); the path as the app writes it
        router.add("/api/PointsOrder//selectPointsCount", request ->
                Reply.ok(exchanged(store, request.param("userId"), request.param("pointsProdId"))));
        // a JSON CreatePointsOrderBean.DataBean {userId, pointsProdId, quantity, recName, recAddress, recPhone}
        // (no authToken, as the app sends it) -> a points order to ship; the points are the server's price
        router.add("/api/PointsOrder/createPointsOrder", request -> {
            JsonObject asked;
            try {
                asked = JsonParser.parseString(request.body).getAsJsonObject();
            } catch (RuntimeException e) {
                return Reply.fail("订单内容有误");
            }
            JsonObject user = store.user(text(asked, "userId"));
            JsonObject product = store.find("pointsProds", "id", text(asked, "pointsProdId"));
            int quantity = Math.max(1, number(asked, "quantity"));
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (product == null) {
                return Reply.fail("商品不存在");
            }
            int price = number(product, "price") * quantity;
            if (text(asked, "recName").isEmpty() || text(asked, "recPhone").isEmpty()) {
                return Reply.fail("请选择收货地址");
            }
            if (exchanged(store, text(user, "id"), text(product, "id")) + quantity > number(product, "quantityLimit")) {
                return Reply.fail("该商品兑换次数已用完");
            }
            if (number(product, "stock") < quantity) {
                return Reply.fail("该商品库存不足");
            }
            if (points(store, user) < price) {
                return Reply.fail("您的花生粒太少了");
            }
            JsonObject order = new JsonObject();
            int id = Integer.parseInt(store.newId());
            order.addProperty("id", id);
            order.addProperty("orderNum", "JF" + System.currentTimeMillis() + id);
            order.addProperty("name", text(user, "nickname"));
            order.addProperty("userId", text(user, "id"));
            order.addProperty("pointsProdId", number(product, "id"));
            order.addProperty("pointsProdName", text(product, "name"));
            order.addProperty("pointsProdType", number(product, "productType"));
            order.addProperty("pointsPrice", number(product, "price"));
            order.addProperty("orgPrice", text(product, "orgPrice"));
            order.addProperty("quantity", quantity);
            order.addProperty("orderType", 1);
            order.addProperty("price", price);
            order.addProperty("status", 1);
            order.addProperty("remark", "");
            for (String field : new String[] {"recName", "recAddress", "recPhone"}) {
                order.addProperty(field, text(asked, field));
            }
            order.addProperty("deliveryCompany", "");
            order.addProperty("deliverySn", "");
            order.addProperty("isDelete", 0);
            order.addProperty("createTime", System.currentTimeMillis());
            store.list("pointsOrders").add(order);
            product.addProperty("stock", number(product, "stock") - quantity);
            user.addProperty("integral", number(user, "integral") - price);
            return Reply.ok("兑换成功", order);
        });
    }

    private static void registerMall(Router router, Store store) {
        // prodId -> {img, specList: [{id, name, stock, specImgs}]}: a mall product's pictures and specs
        router.add("/api/server/prod/selectProdDetailByProdId", request -> {
            JsonObject product = store.find("products", "id", request.param("prodId"));
            if (product == null) {
                return Reply.fail("商品不存在");
            }
            JsonArray specs = new JsonArray();
            for (JsonObject sku : store.list("productSkus")) {
                if (text(product, "id").equals(text(sku, "productId"))) {
                    JsonObject spec = new JsonObject();
                    spec.addProperty("id", number(sku, "id"));
                    spec.addProperty("name", text(sku, "size") + " " + text(sku, "color"));
                    spec.addProperty("stock", number(sku, "stock"));
                    spec.addProperty("specImgs", text(sku, "img"));
                    specs.add(spec);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("img", text(product, "pic"));
            data.add("specList", specs);
            return Reply.ok(data);
        });
        // merchantInfoId, prodId, specId, prodCount, addressId, diliverType -> an unpaid order of that
        // spec, paid by Alipay (ExchangeOrderActivity pays it so)
        router.add("/api/prodOrder/generateShopOrder", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject sku = store.find("productSkus", "id", request.param("specId"));
            if (sku == null || !text(sku, "productId").equals(request.param("prodId"))) {
                return Reply.fail("商品规格不存在");
            }
            JsonObject count = new JsonObject();
            count.addProperty("n", HomeRoutes.integer(request.param("prodCount"), 0));
            List<JsonObject[]> lines = new ArrayList<>();
            lines.add(new JsonObject[] {sku, count});
            JsonObject order = OrderRoutes.order(store, user, request.param("addressId"), "1", "", lines, 0);
            if (order.has("error")) {
                return Reply.fail(text(order, "error"));
            }
            JsonObject reply = order.deepCopy();
            reply.remove("subOrderInfo");
            return Reply.ok(reply);
        });
        // the mall's pages: mall.html (the default product, 54, as the mall page's code has it) and
        // order.html?orderId= (an order's number, state and amount)
        router.add("/cyplus-share/mall.html", request -> {
            JsonObject product = store.find("products", "id", "54");
            return page(product == null ? "积分商城" : text(product, "name") + " ￥" + text(product, "price"));
        });
        router.add("/cyplus-share/order.html", request -> {
            JsonObject order = store.find("orders", "id", request.param("orderId"));
            return page(order == null ? "订单不存在" : text(order, "orderSn") + " " + text(order, "statusStr") + " ￥" + text(order, "payAmount"));
        });
    }

    /** How many of the points product the user has exchanged, cancelled orders aside. */
    private static int exchanged(Store store, String userId, String productId) {
        int count = 0;
        for (JsonObject order : store.list("pointsOrders")) {
            if (userId.equals(text(order, "userId")) && productId.equals(text(order, "pointsProdId")) && number(order, "status") != 4) {
                count += Math.max(1, number(order, "quantity"));
            }
        }
        return count;
    }

    /** The user's points: their integral and those of their sign-ins. */
    static int points(Store store, JsonObject user) {
        return number(user, "integral") + MineRoutes.SIGN_POINTS * MineRoutes.signDays(store, HomeRoutes.uuid(user)).size();
    }

    private static Reply page(String line) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>"
                + line.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
