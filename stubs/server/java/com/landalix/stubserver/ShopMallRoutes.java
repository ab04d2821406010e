// The stand-in server written for this project: the shop tab's stores and categories, and the cart's order and payment.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seeded: "shopMallStores" and "shopMallProducts" (join "stores" and "products" at start, so this
 * area registers before ShopRoutes, which prepares them), "productCategorys" {name, dataList [{id,
 * name, icon}]} (the ids the products carry as productCategoryId), "shopMallBanners" (showSection
 * 3, join "banners"). Reads OrderRoutes' "cartItems", "orders" and "freightTemplates".
 */
final class ShopMallRoutes implements Routes {

    @Override
    public void register(Router router, Store store) {
        store.list("stores").addAll(store.list("shopMallStores"));
        store.list("products").addAll(store.list("shopMallProducts"));
        store.list("banners").addAll(store.list("shopMallBanners"));
        HomeRoutes.servePlaceholders(store, "seed/shopmall/", "stores.imgs", "stores.frontCover", "products.pic", "banners.img");
        // pager, pageSize -> {"list"}: the stores, the most followed first, each with up to three of
        // its products on sale (the most collected first)
        router.add("/api/merchantStore/getStoreList", request -> {
            List<JsonObject> stores = new ArrayList<>(store.list("stores"));
            stores.sort(Comparator.comparingInt((JsonObject s) -> number(s, "fans")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject shop : HomeRoutes.page(stores, request)) {
                List<JsonObject> products = new ArrayList<>();
                for (JsonObject product : store.list("products")) {
                    if (text(product, "merId").equals(text(shop, "id")) && number(product, "publishStatus") == 1) {
                        products.add(product);
                    }
                }
                products.sort(Comparator.comparingInt((JsonObject p) -> number(p, "collect")).reversed());
                JsonArray shown = new JsonArray();
                for (JsonObject product : products.subList(0, Math.min(3, products.size()))) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[] {"id", "merId", "name", "price", "pic"}) {
                        item.add(field, product.get(field));
                    }
                    shown.add(item);
                }
                JsonObject item = new JsonObject();
                for (String field : new String[] {"id", "name", "fans", "imgs"}) {
                    item.add(field, shop.get(field));
                }
                item.add("productResultList", shown);
                list.add(item);
            }
            return Reply.ok(HomeRoutes.listData(list));
        });
        // the shop's category tree
        router.add("/api/server/product/getProductCategorys", request -> {
            JsonArray data = new JsonArray();
            store.list("productCategorys").forEach(data::add);
            return Reply.ok(data);
        });
        // cartItemIds -> the user's cart rows, one group per store (in the order the rows name
        // them): its goods total, freight and rows
        router.add("/api/server/cartItem/selectCartItemsById", request -> {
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
            JsonArray data = new JsonArray();
            for (List<JsonObject> items : byStore.values()) {
                JsonObject shop = store.find("stores", "id", text(items.get(0), "merId"));
                JsonArray prodlist = new JsonArray();
                double total = 0;
                int count = 0;
                JsonObject product = null;
                for (JsonObject item : items) {
                    double price = item.get("price").getAsDouble();
                    int n = number(item, "prodCount");
                    total += price * n;
                    count += n;
                    product = store.find("products", "id", text(item, "productId"));
                    JsonObject row = new JsonObject();
                    row.add("id", item.get("id"));
                    row.add("productId", item.get("productId"));
                    row.add("productAttributeId", item.get("attributeId"));
                    row.addProperty("quantity", n);
                    row.addProperty("price", price);
                    row.addProperty("realPrice", price);
                    row.add("productPic", item.get("pic"));
                    row.add("productName", item.get("productName"));
                    row.addProperty("productAttr", text(item, "size") + "," + text(item, "color"));
                    row.add("color", item.get("color"));
                    row.add("size", item.get("size"));
                    row.add("merId", item.get("merId"));
                    prodlist.add(row);
                }
                JsonObject template = store.find("freightTemplates", "id", text(product, "feightTemplateId"));
                JsonObject group = new JsonObject();
                group.addProperty("merid", number(items.get(0), "merId"));
                group.addProperty("meiname", shop == null ? "" : text(shop, "name"));
                group.addProperty("meiimg", shop == null ? "" : text(shop, "imgs"));
                group.addProperty("allprice", Math.round(total * 100) / 100.0);
                group.addProperty("expressFee", template == null ? 0 : OrderRoutes.freight(template, count, total));
                group.addProperty("coupon", 0);
                group.add("prodlist", prodlist);
                data.add(group);
            }
            return data.size() == 0 ? Reply.fail("请选择商品") : Reply.ok(data);
        });
        // merId, userId, orderIds (form body) -> {data: the order string Alipay's PayTask is started with}
        router.add("/api/server/productOrder/getCartPaymentInfoAlipay", request -> {
            List<JsonObject> orders = unpaid(store, request);
            if (orders == null) {
                return Reply.fail("订单不存在或已支付");
            }
            StringBuilder sns = new StringBuilder();
            double amount = 0;
            for (JsonObject order : orders) {
                sns.append(sns.length() == 0 ? "" : ",").append(text(order, "orderSn"));
                amount += order.get("payAmount").getAsDouble();
            }
            JsonObject data = new JsonObject();
            data.addProperty("data", "app_id=stand-in&out_trade_no=" + sns + "&total_amount=" + Math.round(amount * 100) / 100.0);
            return Reply.ok(data);
        });
        // userId, merIds, orderIds -> the fields of WeChat's PayReq
        router.add("/api/server/productOrder/getCartPaymentInfoWXpay", request -> {
            List<JsonObject> orders = unpaid(store, request);
            return orders == null ? Reply.fail("订单不存在或已支付")
                    : Reply.ok(EventRoutes.weChatPayReq(text(orders.get(0), "orderSn")));
        });
        // orderIds: the payment was not made; the orders stay unpaid (待付款)
        router.add("/api/server/productOrder/PayCartOrderFailByAli", request -> {
            List<JsonObject> orders = unpaid(store, request);
            return orders == null ? Reply.fail("订单不存在或已支付") : Reply.ok("订单待付款", null);
        });
        // prodId -> the number of the product's comments (the older product detail)
        router.add("/api/server/comment/getProdCommentCount", request -> {
            int count = 0;
            for (JsonObject comment : store.list("prodComments")) {
                count += request.param("prodId").equals(text(comment, "productId")) ? 1 : 0;
            }
            return Reply.ok(count);
        });
        // prodId -> the product's comments, newest first (as getProductComment lists them)
        router.add("/api/server/comment/getProdCommentList", request ->
                ShopRoutes.comments(store, request.param("prodId"), c -> true));
    }

    /** The asking user's unpaid orders named by orderIds, or null when one isn't. */
    private static List<JsonObject> unpaid(Store store, Request request) {
        JsonObject user = request.user();
        List<JsonObject> orders = new ArrayList<>();
        for (String id : request.param("orderIds").split(",")) {
            JsonObject order = store.find("orders", "id", id.trim());
            if (user == null || order == null || !text(order, "userId").equals(text(user, "id"))
                    || number(order, "status") != 0) {
                return null;
            }
            orders.add(order);
        }
        return orders;
    }
}
