// The stand-in server written for this project: the shop's stores, products, product comments, coupons and collections.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Seeded collections: "stores" {id, name, imgs (logo), frontCover, storeImgs (comma list), fans,
 * summary, accidId}; "products" {id, merId, name, subTitle, pic (comma list), price,
 * promotionPrice, originalPrice, stock, collect, brandId, feightTemplateId, productCategoryId,
 * publishStatus, isFreeShipping, daysAgo (its createTime is set that many days before the start),
 * imgList [{img}] (colours), detailImgs (comma list)}; "storeCategories" {merId, parentCateName,
 * sonCategoryList [{id, childCateName, icon}]}; "freightTemplates" {id, freeCondition (1 by count,
 * 2 by amount), num, amount, fee}; "prodComments" {id, productId, memberNickName, memberIcon, star
 * 0-5, createTime, color, size, content, pics (comma list, or one .mp4, or "")};
 * "prodCommentSeconds" {id, commentId, content, pic, createTime} (follow-ups); "coupons" {id,
 * merId, shopName, fullReduction, discountedPrice, startTime, endTime, limitNum (how many one user
 * may hold), couponStatus (1 store, 2 products: productIds comma list)}.
 * Runtime: "userCoupons" {id, couponId, userId, merId, shopName, name, fullReduction,
 * discountedPrice, startTime, endTime, useType 0 (unused), getType, createTime}; "productFollows"
 * {productId, userUuid}; "storeFollows" {merId, userUuid}. The cart count, list and delete work
 * on OrderRoutes' "cartItems" rows of the user (id, userId, ...). Pictures "seed/shop/..." are
 * one-colour squares.
 */
final class ShopRoutes implements Routes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(Router router, Store store) {
        prepare(store);
        // productId (userUuid) -> the product with the asker's isCollect, its store's name and chat id
        router.add("/api/server/product/selectProductDetailByProductId", request -> {
            JsonObject product = store.find("products", "id", request.param("productId"));
            if (product == null) {
                return Reply.fail("商品不存在");
            }
            JsonObject item = product.deepCopy();
            JsonObject shop = store.find("stores", "id", text(product, "merId"));
            item.addProperty("shopName", shop == null ? "" : text(shop, "name"));
            item.addProperty("accidId", shop == null ? "" : text(shop, "accidId"));
            String me = userUuid(request);
            item.addProperty("isCollect", me != null && productFollow(store, text(product, "id"), me) != null ? 1 : 0);
            JsonObject template = store.find("freightTemplates", "id", text(product, "feightTemplateId"));
            item.addProperty("expressFee", template == null ? 0 : decimal(template, "fee"));
            return Reply.ok(item);
        });
        // productId -> [{img: the detail pictures, comma list}]
        router.add("/api/server/product/getProductImgList", request -> {
            JsonObject product = store.find("products", "id", request.param("productId"));
            JsonArray data = new JsonArray();
            if (product != null && !text(product, "detailImgs").isEmpty()) {
                JsonObject img = new JsonObject();
                img.addProperty("img", text(product, "detailImgs"));
                data.add(img);
            }
            return Reply.ok(data);
        });
        // pager, pageSize, merId, productCategoryId, publishStatus, order (collect|price|sale|create_time), orderType
        router.add("/api/server/product/getProductList", request -> {
            List<JsonObject> products = products(store, request, p -> true);
            String order = request.param("order");
            if (order.equals("price") || order.equals("collect") || order.equals("sale") || order.equals("create_time")) {
                Comparator<JsonObject> by = order.equals("create_time") ? Comparator.comparing(p -> text(p, "createTime"))
                        : Comparator.comparingDouble(p -> decimal(p, order));
                products.sort("desc".equals(request.param("orderType")) ? by.reversed() : by);
            }
            return productPage(store, products, request);
        });
        // the products put on sale since lastTime (yyyy-MM-dd), newest first
        router.add("/api/server/product/getProductListOrderByTime", request -> {
            String since = request.param("lastTime");
            List<JsonObject> products = products(store, request, p -> text(p, "createTime").compareTo(since) >= 0);
            products.sort(Comparator.comparing((JsonObject p) -> text(p, "createTime")).reversed());
            return productPage(store, products, request);
        });
        // merId -> the store's categories, each with its sub-categories
        router.add("/api/server/product/getStoreProductCategorys", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject category : store.list("storeCategories")) {
                if (request.param("merId").equals(text(category, "merId"))) {
                    data.add(category);
                }
            }
            return Reply.ok(data);
        });
        // merId (userUuid) -> the store with the asker's isFollow
        router.add("/api/merchantStore/getStoreDetail", request -> {
            JsonObject shop = store.find("stores", "id", request.param("merId"));
            if (shop == null) {
                return Reply.fail("店铺不存在");
            }
            JsonObject item = shop.deepCopy();
            String me = userUuid(request);
            item.addProperty("isFollow", me != null && storeFollow(store, text(shop, "id"), me) != null ? 1 : 0);
            return Reply.ok(item);
        });
        // merId -> [{img}] the store's pictures
        router.add("/api/merchantStore/getStoreImgList", request -> {
            JsonObject shop = store.find("stores", "id", request.param("merId"));
            JsonArray data = new JsonArray();
            if (shop != null) {
                for (String path : text(shop, "storeImgs").split(",")) {
                    if (!path.isEmpty()) {
                        JsonObject img = new JsonObject();
                        img.addProperty("img", path);
                        data.add(img);
                    }
                }
            }
            return Reply.ok(data);
        });
        // collect (种草) a product / take it back
        router.add("/api/server/product/followProduct", request -> {
            String me = userUuid(request);
            JsonObject product = store.find("products", "id", request.param("productId"));
            if (me == null) {
                return Reply.fail("请先登录");
            }
            if (product == null) {
                return Reply.fail("商品不存在");
            }
            if (productFollow(store, text(product, "id"), me) != null) {
                return Reply.fail("已经种草了");
            }
            JsonObject follow = new JsonObject();
            follow.addProperty("productId", text(product, "id"));
            follow.addProperty("userUuid", me);
            store.list("productFollows").add(follow);
            product.addProperty("collect", number(product, "collect") + 1);
            return Reply.ok("种草成功", null);
        });
        router.add("/api/server/product/cancelFollowProduct", request -> {
            String me = userUuid(request);
            JsonObject follow = me == null ? null : productFollow(store, request.param("productId"), me);
            if (follow == null) {
                return Reply.fail("还没有种草");
            }
            store.list("productFollows").remove(follow);
            JsonObject product = store.find("products", "id", request.param("productId"));
            if (product != null) {
                product.addProperty("collect", Math.max(0, number(product, "collect") - 1));
            }
            return Reply.ok("已取消种草", null);
        });
        // follow a store / stop following it
        router.add("/api/server/product/followStore", request -> {
            String me = userUuid(request);
            JsonObject shop = store.find("stores", "id", request.param("merId"));
            if (me == null) {
                return Reply.fail("请先登录");
            }
            if (shop == null) {
                return Reply.fail("店铺不存在");
            }
            if (storeFollow(store, text(shop, "id"), me) != null) {
                return Reply.fail("已经关注了");
            }
            JsonObject follow = new JsonObject();
            follow.addProperty("merId", text(shop, "id"));
            follow.addProperty("userUuid", me);
            store.list("storeFollows").add(follow);
            shop.addProperty("fans", number(shop, "fans") + 1);
            return Reply.ok("关注成功", null);
        });
        router.add("/api/merchantStore/cancelFollowStore", request -> {
            String me = userUuid(request);
            JsonObject follow = me == null ? null : storeFollow(store, request.param("merId"), me);
            if (follow == null) {
                return Reply.fail("还没有关注");
            }
            store.list("storeFollows").remove(follow);
            JsonObject shop = store.find("stores", "id", request.param("merId"));
            if (shop != null) {
                shop.addProperty("fans", Math.max(0, number(shop, "fans") - 1));
            }
            return Reply.ok("已取消关注", null);
        });
        // the free-shipping rule of a freight template: {freeCondition, num, amount}
        router.add("/api/server/Template/getTemplateTypeByUserId", request -> {
            JsonObject template = store.find("freightTemplates", "id", request.param("templateId"));
            return template == null ? Reply.fail("运费模板不存在") : Reply.ok(template);
        });
        // the freight of one item under a template
        router.add("/api/server/Template/getShippingByUserId", request -> {
            JsonObject template = store.find("freightTemplates", "id", request.param("templateId"));
            return template == null ? Reply.fail("运费模板不存在") : Reply.ok(template.get("fee"));
        });
        // the number of items in the user's cart
        router.add("/api/server/cartItem/getCartCount", request -> {
            String userId = userId(request);
            int count = 0;
            for (JsonObject item : store.list("cartItems")) {
                if (userId != null && userId.equals(text(item, "userId"))) {
                    count++;
                }
            }
            return Reply.ok(count);
        });
        // the user's cart items (OrderRoutes' rows), newest first: {"list":[item...]}
        router.add("/api/server/cartItem/selectCartItems", request -> {
            String userId = userId(request);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : store.list("cartItems")) {
                if (userId != null && userId.equals(text(item, "userId"))) {
                    items.add(0, item);
                }
            }
            JsonArray list = new JsonArray();
            HomeRoutes.page(items, request).forEach(list::add);
            return Reply.ok(HomeRoutes.listData(list));
        });
        // cartItemIds (comma list) -> those items of the user's cart are taken out
        router.add("/api/server/cartItem/deleteCartItem", request -> {
            String userId = userId(request);
            if (userId == null) {
                return Reply.fail("请先登录");
            }
            List<String> ids = List.of(request.param("cartItemIds").split(","));
            boolean removed = store.list("cartItems").removeIf(item ->
                    userId.equals(text(item, "userId")) && ids.contains(text(item, "id")));
            return removed ? Reply.ok("删除成功", null) : Reply.fail("购物车里没有这件商品");
        });
        // comments of a product: all, with pictures, good (4-5 stars), poor (0-2 stars)
        router.add("/api/server/product/getProductComment", request -> comments(store, request.param("productId"), c -> true));
        router.add("/api/server/product/getProductCommentHavePic", request ->
                comments(store, request.param("productId"), c -> !text(c, "pics").isEmpty()));
        router.add("/api/server/product/getGoodProductComment", request ->
                comments(store, request.param("productId"), c -> number(c, "star") >= 4));
        router.add("/api/server/product/getPoorProductComment", request ->
                comments(store, request.param("productId"), c -> number(c, "star") <= 2));
        // commentId -> [the follow-up comment]
        router.add("/api/server/product/getProductCommentSecond", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject second : store.list("prodCommentSeconds")) {
                if (request.param("commentId").equals(text(second, "commentId"))) {
                    data.add(second);
                }
            }
            return Reply.ok(data);
        });
        // merId (userId) -> the store's coupons, each with couponCount: how many the user holds
        router.add("/api/server/Coupon/getCouponByMerId", request -> {
            String userId = userId(request);
            JsonArray data = new JsonArray();
            for (JsonObject coupon : store.list("coupons")) {
                if (request.param("merId").equals(text(coupon, "merId"))) {
                    JsonObject item = coupon.deepCopy();
                    item.addProperty("couponCount", held(store, text(coupon, "id"), userId));
                    data.add(item);
                }
            }
            return Reply.ok(data);
        });
        // productId -> a product coupon the product takes part in, or null
        router.add("/api/server/Coupon/getCouponProduct", request -> {
            for (JsonObject coupon : store.list("coupons")) {
                if (number(coupon, "couponStatus") == 2
                        && List.of(text(coupon, "productIds").split(",")).contains(request.param("productId"))) {
                    return Reply.ok(coupon);
                }
            }
            return Reply.ok(JsonNull.INSTANCE);
        });
        // couponId, userId, getType -> the user receives one; refused past the coupon's limitNum
        router.add("/api/server/Coupon/getCoupon", request -> {
            String userId = userId(request);
            if (userId == null) {
                return Reply.fail("请先登录");
            }
            JsonObject coupon = store.find("coupons", "id", request.param("couponId"));
            if (coupon == null) {
                return Reply.fail("优惠券不存在");
            }
            if (held(store, text(coupon, "id"), userId) >= Math.max(1, number(coupon, "limitNum"))) {
                return Reply.fail("已达领取上限");
            }
            JsonObject shop = store.find("stores", "id", text(coupon, "merId"));
            JsonObject mine = new JsonObject();
            mine.addProperty("id", Integer.parseInt(store.newId()));
            mine.addProperty("couponId", coupon.get("id").getAsInt());
            mine.addProperty("userId", userId);
            mine.addProperty("merId", coupon.get("merId").getAsInt());
            mine.addProperty("shopName", shop == null ? text(coupon, "shopName") : text(shop, "name"));
            mine.addProperty("name", "满" + text(coupon, "fullReduction") + "减" + text(coupon, "discountedPrice"));
            for (String field : new String[] {"fullReduction", "discountedPrice", "startTime", "endTime", "couponStatus"}) {
                mine.add(field, coupon.get(field));
            }
            mine.addProperty("useType", 0);
            mine.addProperty("getType", request.param("getType"));
            mine.addProperty("createTime", now());
            store.list("userCoupons").add(mine);
            return Reply.ok("领取成功", mine);
        });
    }

    /** Gives seeded products their createTime and stores the seed's pictures. */
    private static void prepare(Store store) {
        long day = 24L * 3600 * 1000;
        for (JsonObject product : store.list("products")) {
            if (!product.has("createTime")) {
                product.addProperty("createTime", new SimpleDateFormat(TIME, Locale.ROOT)
                        .format(new Date(System.currentTimeMillis() - number(product, "daysAgo") * day)));
            }
        }
        String[][] fields = {{"stores", "imgs"}, {"stores", "frontCover"}, {"stores", "storeImgs"},
                {"products", "pic"}, {"products", "detailImgs"}, {"prodComments", "memberIcon"},
                {"prodComments", "pics"}, {"prodCommentSeconds", "pic"}};
        List<String> paths = new ArrayList<>();
        for (String[] f : fields) {
            for (JsonObject record : store.list(f[0])) {
                paths.addAll(List.of(text(record, f[1]).split(",")));
            }
        }
        for (JsonObject product : store.list("products")) {
            JsonElement colours = product.get("imgList");
            if (colours != null && colours.isJsonArray()) {
                colours.getAsJsonArray().forEach(c -> paths.add(text(c.getAsJsonObject(), "img")));
            }
        }
        for (String path : paths) {
            HomeRoutes.placeholder(store, "seed/shop/", path);
        }
    }

    /** On-sale products of the request's store and category (when given) that pass the filter. */
    private static List<JsonObject> products(Store store, Request request, Predicate<JsonObject> filter) {
        String merId = given(request.param("merId"));
        String category = given(request.param("productCategoryId"));
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject product : store.list("products")) {
            if ((merId == null || merId.equals(text(product, "merId")))
                    && (category == null || category.equals(text(product, "productCategoryId")))
                    && number(product, "publishStatus") == 1 && filter.test(product)) {
                products.add(product);
            }
        }
        return products;
    }

    /** {"pager", "list"}: one page of product rows with their store's name and coupon mark. */
    private static Reply productPage(Store store, List<JsonObject> products, Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject product : HomeRoutes.page(products, request)) {
            JsonObject item = product.deepCopy();
            JsonObject shop = store.find("stores", "id", text(product, "merId"));
            item.addProperty("shopName", shop == null ? "" : text(shop, "name"));
            item.addProperty("isCoupon", store.find("coupons", "merId", text(product, "merId")) != null ? 1 : 0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pager", request.param("pager"));
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The product's comments that pass the filter, newest first, each with isSecond (0 = has a follow-up). */
    static Reply comments(Store store, String productId, Predicate<JsonObject> filter) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : store.list("prodComments")) {
            if (productId.equals(text(comment, "productId")) && filter.test(comment)) {
                comments.add(comment);
            }
        }
        comments.sort(Comparator.comparing((JsonObject c) -> text(c, "createTime")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject comment : comments) {
            JsonObject item = comment.deepCopy();
            item.addProperty("isSecond", store.find("prodCommentSeconds", "commentId", text(comment, "id")) != null ? 0 : 1);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** How many of the coupon the user holds. */
    private static int held(Store store, String couponId, String userId) {
        int count = 0;
        for (JsonObject mine : store.list("userCoupons")) {
            if (couponId.equals(text(mine, "couponId")) && userId != null && userId.equals(text(mine, "userId"))) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject productFollow(Store store, String productId, String userUuid) {
        for (JsonObject follow : store.list("productFollows")) {
            if (productId.equals(text(follow, "productId")) && userUuid.equals(text(follow, "userUuid"))) {
                return follow;
            }
        }
        return null;
    }

    private static JsonObject storeFollow(Store store, String merId, String userUuid) {
        for (JsonObject follow : store.list("storeFollows")) {
            if (merId.equals(text(follow, "merId")) && userUuid.equals(text(follow, "userUuid"))) {
                return follow;
            }
        }
        return null;
    }

    /** The signed-in user's uuid, or null when logged out. */
    private static String userUuid(Request request) {
        JsonObject user = request.user();
        return user == null ? null : uuid(user);
    }

    /** The signed-in user's id, or null when logged out. */
    private static String userId(Request request) {
        JsonObject user = request.user();
        return user == null ? null : text(user, "id");
    }

    /** The value, or null when the app sent none ("", "null", "0"). */
    private static String given(String value) {
        return value.isEmpty() || value.equals("null") || value.equals("0") ? null : value;
    }

    private static double decimal(JsonObject record, String field) {
        try {
            return Double.parseDouble(text(record, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date());
    }
}
