package com.landalix.mobile.module.mine;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.stubserver.StubServer;

import org.robolectric.shadows.ShadowLooper;

/** What the mine lists' tests put on the server, and a finger's pull on a list. */
public final class MineListData {

    private MineListData() {
    }

    /** A post of the user (postType "4" is stuff), written at that time. */
    public static JsonObject post(StubServer server, String userUuid, String postUuid, String title, String postType, String createTime) {
        JsonObject post = new JsonObject();
        post.addProperty("postUuid", postUuid);
        post.addProperty("bizType", 1);
        post.addProperty("userUuid", userUuid);
        post.addProperty("nickname", "测试用户");
        post.addProperty("title", title);
        post.addProperty("contentText", title);
        post.addProperty("imgs", "");
        post.addProperty("postType", postType);
        post.addProperty("likeCount", 0);
        post.addProperty("commentCount", 0);
        post.addProperty("isTop", 0);
        post.addProperty("createTime", createTime);
        server.store().list("posts").add(post);
        return post;
    }

    /** A record {userUuid, <field>: value} of the collection (follows, postLikes, postCollects). */
    public static void mark(StubServer server, String collection, String userUuid, String field, String value) {
        JsonObject record = new JsonObject();
        record.addProperty("userUuid", userUuid);
        record.addProperty(field, value);
        server.store().list(collection).add(record);
    }

    /** A points order of the user for 50 points: status 1 to ship, 2 shipped (with its parcel), 3 received, 4 cancelled. */
    public static JsonObject pointsOrder(StubServer server, JsonObject user, String id, String product, int status, long createTime) {
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderNum", "P" + id);
        order.addProperty("userId", TestServer.text(user, "id"));
        order.addProperty("pointsProdId", 1);
        order.addProperty("pointsProdName", product);
        order.addProperty("pointsPrice", 50);
        order.addProperty("quantity", 1);
        order.addProperty("price", 50);
        order.addProperty("status", status);
        order.addProperty("recName", "张三");
        order.addProperty("recPhone", "13800000000");
        order.addProperty("recAddress", "北京市朝阳区某路1号");
        order.addProperty("deliveryCompany", status >= 2 ? "顺丰速运" : "");
        order.addProperty("deliverySn", status >= 2 ? "SF100200300" : "");
        order.addProperty("isDelete", 0);
        order.addProperty("createTime", createTime);
        server.store().list("pointsOrders").add(order);
        return order;
    }

    public static String uuid(JsonObject user) {
        return TestServer.text(user, "uuid");
    }

    /** Drags a finger up (dy < 0) or down over the view, as a pull on a list does. */
    public static void pull(View view, float dy) {
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }
}
