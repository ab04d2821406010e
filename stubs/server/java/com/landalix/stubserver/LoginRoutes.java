// The stand-in server written for this project: sign-in and sign-up (/api/user/..., the agreement, choosing a community).
package com.landalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

/**
 * Users are records of "users": id, uuid, nickname, photo, mobile, password (SHA-256 hex),
 * currentCommunityUuid, address. A signed-in user is sent as the app's UserInfoItem JSON with
 * "token" = the session key. The seed gives "communities" (id, uuid, name, address, cityId,
 * cityName) and "contracts" (type, title, content as HTML).
 */
final class LoginRoutes implements Routes {
    static final int MIN_PASSWORD = 6;

    @Override
    public void register(Router router, Store store) {
        // params mobile, code (from /api/sms/sendSms); a phone seen for the first time makes a user
        router.add("/api/user/login", request -> {
            String phone = request.param("mobile", "phone").trim();
            Reply refused = checkPhoneAndCode(store, phone, request.param("code"));
            if (refused != null) {
                return refused;
            }
            JsonObject user = store.find("users", "mobile", phone);
            if (user == null) {
                user = newUser(store, phone);
            }
            return Reply.ok("登录成功", userJson(user, store.newSession(text(user, "id"))));
        });
        // params mobile, code, password: a new user, signed in
        router.add("/api/user/register", request -> {
            String phone = request.param("mobile", "phone").trim();
            String password = request.param("password");
            if (store.find("users", "mobile", phone) != null && !phone.isEmpty()) {
                return Reply.fail("该手机号已注册");
            }
            if (password.length() < MIN_PASSWORD) {
                return Reply.fail("密码至少" + MIN_PASSWORD + "位");
            }
            Reply refused = checkPhoneAndCode(store, phone, request.param("code"));
            if (refused != null) {
                return refused;
            }
            JsonObject user = newUser(store, phone);
            user.addProperty("password", hash(password));
            return Reply.ok("注册成功", userJson(user, store.newSession(text(user, "id"))));
        });
        // params mobile, code, password: sets the password of the phone's user
        router.add("/api/user/forgetPassword", request -> {
            String phone = request.param("mobile", "phone").trim();
            String password = request.param("password");
            JsonObject user = store.find("users", "mobile", phone);
            if (user == null && !phone.isEmpty()) {
                return Reply.fail("该手机号未注册");
            }
            if (password.length() < MIN_PASSWORD) {
                return Reply.fail("密码至少" + MIN_PASSWORD + "位");
            }
            Reply refused = checkPhoneAndCode(store, phone, request.param("code"));
            if (refused != null) {
                return refused;
            }
            user.addProperty("password", hash(password));
            return Reply.ok("密码已重置", null);
        });
        // params mobile, code, type, userUuid; the user is the one of the authToken header
        router.add("/api/user/bindingMobile", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String phone = request.param("mobile", "phone").trim();
            JsonObject owner = store.find("users", "mobile", phone);
            if (owner != null && owner != user) {
                return Reply.fail("该手机号已绑定其他账号");
            }
            Reply refused = checkPhoneAndCode(store, phone, request.param("code"));
            if (refused != null) {
                return refused;
            }
            user.addProperty("mobile", phone);
            return Reply.ok("绑定成功", userJson(user, request.header("authToken")));
        });
        // no params (optional type): the first contract of the seed, or the one of that type
        router.add("/api/contract/getContract", request -> {
            String type = request.param("type");
            for (JsonObject contract : store.list("contracts")) {
                if (type.isEmpty() || type.equals(text(contract, "type"))) {
                    return Reply.ok(contract);
                }
            }
            return Reply.fail("协议不存在");
        });
        // params userId; cityId and searchValue (in the path's query) narrow the list
        router.add("/api/community/getCommunityList", request -> {
            String cityId = request.param("cityId");
            String search = request.param("searchValue").trim();
            JsonArray list = new JsonArray();
            for (JsonObject community : store.list("communities")) {
                if (!cityId.isEmpty() && !cityId.equals(text(community, "cityId"))) {
                    continue;
                }
                if (!search.isEmpty() && !text(community, "name").contains(search)
                        && !text(community, "address").contains(search)) {
                    continue;
                }
                list.add(community);
            }
            return Reply.ok(list);
        });
        // params userUuid, communityUuid, address, userState; the user is the one of the authToken header
        router.add("/api/community/boundCommunity", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject community = store.find("communities", "uuid", request.param("communityUuid"));
            if (community == null) {
                return Reply.fail("小区不存在");
            }
            String address = request.param("address");
            user.addProperty("currentCommunityUuid", text(community, "uuid"));
            user.addProperty("address", address.isEmpty() ? text(community, "address") : address);
            return Reply.ok("绑定成功", userJson(user, request.header("authToken")));
        });
    }

    /** Null when the phone is well-formed and the code is its pending one (then used up), else the refusal. */
    private static Reply checkPhoneAndCode(Store store, String phone, String code) {
        if (phone.isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        if (!SmsRoutes.PHONE.matcher(phone).matches()) {
            return Reply.fail("手机号格式不正确");
        }
        if (code.trim().isEmpty()) {
            return Reply.fail("请输入验证码");
        }
        if (!store.checkSmsCode(phone, code.trim())) {
            return Reply.fail("验证码错误或已失效");
        }
        return null;
    }

    private static JsonObject newUser(Store store, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", store.newId());
        user.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("photo", "");
        user.addProperty("mobile", phone);
        user.addProperty("currentCommunityUuid", "");
        store.list("users").add(user);
        return user;
    }

    /** The user as the app reads it (no password), with the session key as token. */
    static JsonObject userJson(JsonObject user, String sessionKey) {
        JsonObject json = new JsonObject();
        for (String field : new String[]{"id", "uuid", "nickname", "photo", "mobile", "currentCommunityUuid"}) {
            json.addProperty(field, text(user, field));
        }
        json.addProperty("token", sessionKey == null ? "" : sessionKey);
        return json;
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte b : digest) {
                s.append(String.format(Locale.ROOT, "%02x", b));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject record, String field) {
        JsonElement e = record.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }
}
