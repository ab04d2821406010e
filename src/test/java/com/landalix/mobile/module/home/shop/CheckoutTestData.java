package com.landalix.mobile.module.home.shop;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landalix.stubserver.StubServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Records the order tests put in the stand-in server's store, beside (not from) the seed. */
final class CheckoutTestData {

    static final int STORE = 9001;
    static final int PRODUCT = 9101;
    static final int TEMPLATE = 9201;
    /** SKUs of PRODUCT: 红/S 10 left at 100.0, 红/M 5 at 120.0, 蓝/S none left at 100.0. */
    static final int RED_S = 9301;
    static final int RED_M = 9302;
    static final int BLUE_S = 9303;

    private CheckoutTestData() {
    }

    /** A store, a product with three SKUs, a freight template (8.0, free from 500). */
    static void shop(StubServer server) {
        server.store().list("stores").add(json("{id:" + STORE + ",name:'测试汉服店',imgs:'',accidId:'acc1'}"));
        server.store().list("products").add(json("{id:" + PRODUCT + ",merId:" + STORE + ",name:'测试襦裙',"
                + "pic:'seed/x.png',price:100.0,stock:15,feightTemplateId:" + TEMPLATE + ",publishStatus:1,"
                + "expressFee:8.0,imgList:[]}"));
        server.store().list("freightTemplates").add(json("{id:" + TEMPLATE + ",fee:8.0,freeCondition:2,num:0,amount:500}"));
        sku(server, RED_S, "S", "红", 10, 100.0);
        sku(server, RED_M, "M", "红", 5, 120.0);
        sku(server, BLUE_S, "S", "蓝", 0, 100.0);
    }

    private static void sku(StubServer server, int id, String size, String color, int stock, double price) {
        server.store().list("productSkus").add(json("{id:" + id + ",productId:" + PRODUCT + ",size:'" + size
                + "',color:'" + color + "',stock:" + stock + ",price:" + price + ",weight:0.5,img:''}"));
    }

    /** A coupon of the store the user holds (as getCoupon hands them out): over `full`, `off` less. */
    static JsonObject userCoupon(StubServer server, JsonObject user, int full, double off) {
        JsonObject coupon = json("{couponId:" + server.store().newId() + ",merId:" + STORE + ",name:'满" + full
                + "减" + off + "',fullReduction:" + full + ",discountedPrice:" + off + ",useType:0}");
        coupon.addProperty("id", Integer.parseInt(server.store().newId()));
        coupon.addProperty("userId", user.get("id").getAsString());
        server.store().list("userCoupons").add(coupon);
        return coupon;
    }

    /** A shipping address of the user, the default one. */
    static JsonObject address(StubServer server, JsonObject user) {
        JsonObject address = json("{name:'张三',mobile:'13800000000',provCode:'浙江省',cityCode:'杭州市',"
                + "areaCode:'西湖区',address:'文三路1号',isDefault:1}");
        address.addProperty("id", Integer.parseInt(server.store().newId()));
        address.addProperty("userId", user.get("id").getAsString());
        server.store().list("addresses").add(address);
        return address;
    }

    /** The user's orders (the seed holds another buyer's too). */
    static List<JsonObject> orders(StubServer server, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : server.store().list("orders")) {
            if (order.get("userId").getAsString().equals(user.get("id").getAsString())) {
                mine.add(order);
            }
        }
        return mine;
    }

    /** POSTs to the server as the signed-in user (what the app's query-string requests do). */
    static JsonObject post(StubServer server, String sessionKey, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("authToken", sessionKey);
        c.setDoOutput(true);
        c.getOutputStream().close();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
