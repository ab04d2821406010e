// The stand-in server written for this project: the mine page and the settings (the signed-in user's card, points, red dots, profile writes, push settings, help, about, log out).
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

/**
 * All routes are for the user of the authToken header (else refused with "请先登录"). A user record
 * of "users" gains sex ("0" not set, "1" male, "2" female), integral (points besides those of
 * sign-ins) and pushSetting {comment, fans, system, chat} (1 = notify, the default). Points are the
 * user's integral plus SIGN_POINTS for each day signed ("signs"). The seed gives "helps" (id,
 * question, answer) and "about" (content, HTML).
 */
final class MineRoutes implements Routes {
    static final int SIGN_POINTS = 10;
    static final List<String> PUSH_TYPES = List.of("comment", "fans", "system", "chat");

    @Override
    public void register(Router router, Store store) {
        // userUuid -> the user as the login sends it, with sex and the name of the current community
        router.add("/api/user/getLoginUserInfo", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject json = LoginRoutes.userJson(user, request.header("authToken"));
            json.addProperty("sex", text(user, "sex").isEmpty() ? "0" : text(user, "sex"));
            JsonObject community = store.find("communities", "uuid", text(user, "currentCommunityUuid"));
            json.addProperty("communityName", community == null ? "" : text(community, "name"));
            return Reply.ok(json);
        });
        // userUuid, userState -> {"dot name": count}: signDot 1 while today is not signed
        router.add("/api/user/getUserInfoDot", request -> {
            JsonObject user = request.user();
            JsonObject dots = new JsonObject();
            if (user != null) {
                dots.addProperty("signDot", signDays(store, uuid(user)).contains(LocalDate.now().toString()) ? 0 : 1);
            }
            return Reply.ok(dots);
        });
        // userUuid -> {"integral": points}
        router.add("/api/user/sign/selectShopIntegral", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("integral", number(user, "integral") + SIGN_POINTS * signDays(store, uuid(user)).size());
            return Reply.ok(data);
        });
        // photo: the url of an upload (/api/files/upload)
        router.add("/api/user/updatePhoto", request -> {
            JsonObject user = request.user();
            String photo = request.param("photo");
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (store.file(photo) == null) {
                return Reply.fail("请先上传头像");
            }
            user.addProperty("photo", photo);
            return Reply.ok("头像修改成功", LoginRoutes.userJson(user, request.header("authToken")));
        });
        // nickname -> refused when empty, too long or another user's
        router.add("/api/user/checkUserNickName", request -> {
            Reply refused = checkNickname(store, request.user(), request.param("nickname").trim());
            return refused != null ? refused : Reply.ok("昵称可用", null);
        });
        router.add("/api/user/updateNickName", request -> {
            String nickname = request.param("nickname").trim();
            Reply refused = checkNickname(store, request.user(), nickname);
            if (refused != null) {
                return refused;
            }
            request.user().addProperty("nickname", nickname);
            return Reply.ok("昵称修改成功", null);
        });
        // sex: "1" male, "2" female
        router.add("/api/user/updateSex", request -> {
            JsonObject user = request.user();
            String sex = request.param("sex");
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (!sex.equals("1") && !sex.equals("2")) {
                return Reply.fail("请选择性别");
            }
            user.addProperty("sex", sex);
            return Reply.ok("性别修改成功", null);
        });
        // oldPassword, newPassword: the old one must be the user's password
        router.add("/api/user/updatePassword", request -> {
            JsonObject user = request.user();
            String newPassword = request.param("newPassword");
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (!LoginRoutes.hash(request.param("oldPassword")).equals(text(user, "password"))) {
                return Reply.fail("原密码错误");
            }
            if (newPassword.length() < LoginRoutes.MIN_PASSWORD) {
                return Reply.fail("密码至少" + LoginRoutes.MIN_PASSWORD + "位");
            }
            user.addProperty("password", LoginRoutes.hash(newPassword));
            return Reply.ok("密码修改成功", null);
        });
        // userUuid -> {comment, fans, system, chat}
        router.add("/api/user/getPushSetting", request -> {
            JsonObject user = request.user();
            return user == null ? Reply.fail("请先登录") : Reply.ok(pushSetting(user));
        });
        // type (comment, fans, system or chat), state (1 on, 0 off)
        router.add("/api/user/updatePushSetting", request -> {
            JsonObject user = request.user();
            String type = request.param("type");
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (!PUSH_TYPES.contains(type)) {
                return Reply.fail("未知的通知类型");
            }
            JsonObject setting = pushSetting(user);
            setting.addProperty(type, "1".equals(request.param("state")) ? 1 : 0);
            user.add("pushSetting", setting);
            return Reply.ok("设置成功", setting);
        });
        router.add("/api/help/getHelpList", request -> {
            JsonArray list = new JsonArray();
            store.list("helps").forEach(list::add);
            return Reply.ok(list);
        });
        router.add("/api/about/getAbout", request -> {
            List<JsonObject> about = store.list("about");
            return about.isEmpty() ? Reply.fail("暂无内容") : Reply.ok(about.get(0));
        });
        // userUuid: ends the session of the authToken header
        router.add("/api/user/logOut", request -> {
            if (request.user() == null) {
                return Reply.fail("请先登录");
            }
            store.endSession(request.header("authToken"));
            return Reply.ok("已退出登录", null);
        });
    }

    private static Reply checkNickname(Store store, JsonObject user, String nickname) {
        if (user == null) {
            return Reply.fail("请先登录");
        }
        if (nickname.isEmpty()) {
            return Reply.fail("请输入昵称");
        }
        if (nickname.length() > 16) {
            return Reply.fail("昵称最多16个字");
        }
        for (JsonObject other : store.list("users")) {
            if (other != user && nickname.equals(text(other, "nickname"))) {
                return Reply.fail("该昵称已被使用");
            }
        }
        return null;
    }

    /** A copy of the user's switches, every one on unless turned off. */
    private static JsonObject pushSetting(JsonObject user) {
        JsonObject setting = new JsonObject();
        JsonObject saved = user.has("pushSetting") ? user.getAsJsonObject("pushSetting") : new JsonObject();
        for (String type : PUSH_TYPES) {
            setting.addProperty(type, saved.has(type) ? saved.get(type).getAsInt() : 1);
        }
        return setting;
    }

    static List<String> signDays(Store store, String userUuid) {
        return store.list("signs").stream().filter(sign -> userUuid.equals(text(sign, "userUuid")))
                .map(sign -> text(sign, "date")).toList();
    }
}
