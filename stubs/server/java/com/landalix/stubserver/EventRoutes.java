// The stand-in server written for this project: events (detail, sign-ups, event orders and their payment info).
package com.landalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the seeded "activities" {id, activityName, activityContent, activityImg (comma list),
 * activityAdress, startTime, endTime, signEndTime, creator, creatorMobile, organizer,
 * activityPrice, isFree, signNumber (places), imgs, ...}. Writes "activityUsers" {activityId,
 * userId, userUuid, userName, mobile, orderId, createTime} (one per user and event) and
 * "activityOrders" {id, userId, userUuid, merId, activityId, orderSn, totalAmount, payAmount,
 * payType (1 Alipay, 2 WeChat), status (0 unpaid, 1 paid, 4 refund asked), createTime}.
 * Every call acts for the user of the authToken. Nothing here marks an order paid: the payment
 * stand-ins never pay. The sign-up deadline is the app's to enforce (its button), places the
 * server's. The seed's pictures ("seed/events/...") are served as one-colour squares.
 */
final class EventRoutes implements Routes {

    @Override
    public void register(Router router, Store store) {
        HomeRoutes.servePlaceholders(store, "seed/events/", "activities.activityImg");
        // activityId -> {code, msg, data: event} (the app reads data.data)
        router.add("/api/activity/getActivityDetail", request -> {
            JsonObject event = event(store, request.param("activityId"));
            if (event == null) {
                return Reply.fail("活动不存在");
            }
            JsonObject inner = new JsonObject();
            inner.addProperty("code", 1);
            inner.addProperty("msg", "操作成功");
            inner.add("data", event);
            return Reply.ok(inner);
        });
        // the published events, each with allNum = how many signed up (the square's event strip)
        router.add("/api/activity/getActivityList", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject event : store.list("activities")) {
                if (HomeRoutes.number(event, "isDel") == 0 && !"0".equals(HomeRoutes.text(event, "isPublish"))) {
                    JsonObject item = event.deepCopy();
                    item.addProperty("allNum", signUps(store, HomeRoutes.text(event, "id")));
                    list.add(item);
                }
            }
            return Reply.ok(list);
        });
        // activityId -> the users signed up, first come first
        router.add("/api/activity/getUserListByActivityId", request -> {
            String activityId = request.param("activityId");
            JsonArray list = new JsonArray();
            for (JsonObject signUp : store.list("activityUsers")) {
                if (activityId.equals(HomeRoutes.text(signUp, "activityId"))) {
                    JsonObject user = store.user(HomeRoutes.text(signUp, "userId"));
                    JsonObject item = new JsonObject();
                    item.addProperty("id", HomeRoutes.text(signUp, "userId"));
                    item.addProperty("uuid", HomeRoutes.text(signUp, "userUuid"));
                    item.addProperty("nickname", user == null ? HomeRoutes.text(signUp, "userName") : HomeRoutes.text(user, "nickname"));
                    item.addProperty("photo", user == null ? "" : HomeRoutes.text(user, "photo"));
                    item.addProperty("mobile", HomeRoutes.text(signUp, "mobile"));
                    list.add(item);
                }
            }
            return Reply.ok(list);
        });
        // activityId, userName, mobile: signs the user up (a paid event needs its order first)
        router.add("/api/activity/userRegistrationActivity", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject event = event(store, request.param("activityId"));
            if (event == null) {
                return Reply.fail("活动不存在");
            }
            String eventId = HomeRoutes.text(event, "id");
            if (signUp(store, eventId, HomeRoutes.text(user, "id")) != null) {
                return Reply.fail("您已报名该活动");
            }
            int places = HomeRoutes.number(event, "signNumber");
            if (places > 0 && signUps(store, eventId) >= places) {
                return Reply.fail("报名人数已满");
            }
            JsonObject order = null;
            if (!free(event)) {
                order = latestOrder(store, eventId, HomeRoutes.text(user, "id"));
                if (order == null) {
                    return Reply.fail("请先生成活动订单");
                }
            }
            String name = request.param("userName");
            String mobile = request.param("mobile");
            JsonObject signUp = new JsonObject();
            signUp.addProperty("activityId", eventId);
            signUp.addProperty("userId", HomeRoutes.text(user, "id"));
            signUp.addProperty("userUuid", HomeRoutes.uuid(user));
            signUp.addProperty("userName", name.isEmpty() ? HomeRoutes.text(user, "nickname") : name);
            signUp.addProperty("mobile", mobile.isEmpty() ? HomeRoutes.text(user, "mobile") : mobile);
            signUp.addProperty("orderId", order == null ? "" : HomeRoutes.text(order, "id"));
            signUp.addProperty("createTime", now());
            store.list("activityUsers").add(signUp);
            return Reply.ok("报名成功", null);
        });
        // activityId: takes the user's sign-up back
        router.add("/api/activity/delUserRegistrationActivity", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject signUp = signUp(store, request.param("activityId"), HomeRoutes.text(user, "id"));
            if (signUp == null) {
                return Reply.fail("您未报名该活动");
            }
            store.list("activityUsers").remove(signUp);
            return Reply.ok("取消报名成功", null);
        });
        // activityId, payType (1 Alipay, 2 WeChat): a new unpaid order for a paid event
        router.add("/api/activity/generateActivityOrder", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject event = event(store, request.param("activityId"));
            if (event == null) {
                return Reply.fail("活动不存在");
            }
            if (free(event)) {
                return Reply.fail("免费活动无需支付");
            }
            String payType = request.param("payType");
            if (!"1".equals(payType) && !"2".equals(payType)) {
                return Reply.fail("请选择支付方式");
            }
            String eventId = HomeRoutes.text(event, "id");
            if (signUp(store, eventId, HomeRoutes.text(user, "id")) != null) {
                return Reply.fail("您已报名该活动");
            }
            double price = event.get("activityPrice").getAsDouble();
            JsonObject order = new JsonObject();
            order.addProperty("id", Integer.parseInt(store.newId()));
            order.addProperty("userId", HomeRoutes.text(user, "id"));
            order.addProperty("userUuid", HomeRoutes.uuid(user));
            order.addProperty("merId", 0);
            order.addProperty("activityId", Integer.parseInt(eventId));
            order.addProperty("orderSn", "HD" + System.currentTimeMillis() + order.get("id").getAsString());
            order.addProperty("createTime", System.currentTimeMillis());
            order.addProperty("totalAmount", price);
            order.addProperty("payAmount", price);
            order.addProperty("payType", Integer.parseInt(payType));
            order.addProperty("status", 0);
            order.addProperty("orderType", 2);
            order.addProperty("note", HomeRoutes.text(event, "activityName"));
            store.list("activityOrders").add(order);
            return Reply.ok(order);
        });
        // activityId, orderId: asks for the money of a paid order back
        router.add("/api/activity/activityPaybackRequest", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject order = store.find("activityOrders", "id", request.param("orderId"));
            if (order == null || !HomeRoutes.text(user, "id").equals(HomeRoutes.text(order, "userId"))) {
                return Reply.fail("订单不存在");
            }
            int status = HomeRoutes.number(order, "status");
            if (status == 0) {
                return Reply.fail("订单未支付");
            }
            if (status == 4) {
                return Reply.fail("已申请退款");
            }
            order.addProperty("status", 4);
            return Reply.ok("退款申请已提交", null);
        });
        // userId, merId, orderId: what the payment SDKs are started with (event orders; other
        // orders of "orders" with the same fields)
        router.add("/api/prodOrder/getPaymentInfoAlipay", request -> {
            JsonObject order = payable(store, request);
            if (order == null) {
                return Reply.fail("订单不存在或已支付");
            }
            return Reply.ok("app_id=stand-in&out_trade_no=" + HomeRoutes.text(order, "orderSn")
                    + "&total_amount=" + HomeRoutes.text(order, "payAmount"));
        });
        router.add("/api/prodOrder/getPaymentInfo", request -> {
            JsonObject order = payable(store, request);
            if (order == null) {
                return Reply.fail("订单不存在或已支付");
            }
            return Reply.ok(weChatPayReq(HomeRoutes.text(order, "orderSn")));
        });
    }

    /** The fields of WeChat's PayReq for an order (the WeChat stand-in sends nothing with them). */
    static JsonObject weChatPayReq(String orderSn) {
        JsonObject data = new JsonObject();
        data.addProperty("appid", "stand-in");
        data.addProperty("partnerid", "stand-in");
        data.addProperty("prepayid", "prepay" + orderSn);
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        data.addProperty("timestamp", System.currentTimeMillis() / 1000);
        data.addProperty("sign", "stand-in");
        return data;
    }

    /** The unpaid order (event or shop) of the asking user named by orderId, or null. */
    private static JsonObject payable(Store store, Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return null;
        }
        String orderId = request.param("orderId");
        JsonObject order = store.find("activityOrders", "id", orderId);
        if (order == null) {
            order = store.find("orders", "id", orderId);
        }
        if (order == null || !HomeRoutes.text(user, "id").equals(HomeRoutes.text(order, "userId"))) {
            return null;
        }
        return HomeRoutes.number(order, "status") == 0 ? order : null;
    }

    private static JsonObject event(Store store, String id) {
        return store.find("activities", "id", id);
    }

    private static boolean free(JsonObject event) {
        return event.get("activityPrice") == null || event.get("activityPrice").getAsDouble() == 0;
    }

    private static JsonObject signUp(Store store, String activityId, String userId) {
        for (JsonObject signUp : store.list("activityUsers")) {
            if (activityId.equals(HomeRoutes.text(signUp, "activityId")) && userId.equals(HomeRoutes.text(signUp, "userId"))) {
                return signUp;
            }
        }
        return null;
    }

    static int signUps(Store store, String activityId) {
        int n = 0;
        for (JsonObject signUp : store.list("activityUsers")) {
            n += activityId.equals(HomeRoutes.text(signUp, "activityId")) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject latestOrder(Store store, String activityId, String userId) {
        JsonObject latest = null;
        for (JsonObject order : store.list("activityOrders")) {
            if (activityId.equals(HomeRoutes.text(order, "activityId")) && userId.equals(HomeRoutes.text(order, "userId"))) {
                latest = order;
            }
        }
        return latest;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
