// The stand-in server written for this project: a user's own club screens (follows, avatar frames, invites, events by state, my sign-ups).
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * For the user of the authToken. Reads "follows" and "clubFollows" (HomeRoutes, ClubRoutes), the
 * seeded "avatars" {uuid, name, avatar, inviteTiers (the invite reward types that give it)},
 * "activities", "activityUsers" and "activityOrders" (EventRoutes). Writes "userAvatars"
 * {userUuid, avatarUuid, worn 1/0}, "inviteCodes" {userUuid, code} (made on first ask),
 * "invites" {userUuid, inviterUuid, code, createTime} (one per user: who entered whose code) and
 * "inviteRewards" {userUuid, type, createTime} (a tier once). The seed's frame pictures
 * ("seed/avatars/...") are served as one-colour squares.
 */
final class PersonalRoutes implements Routes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Invite friends needed -> the reward type ("1" one, "2" five, "3" ten, "4" thirty-five). */
    private static final Map<String, String> TIERS = Map.of("1", "1", "5", "2", "10", "3", "35", "4");
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Router router, Store store) {
        HomeRoutes.servePlaceholders(store, "seed/avatars/", "avatars.avatar");

        // pager, pageSize -> {list:[{uuid, nickname, photo, followType (2 = they follow back), userType}]}
        router.add("/api/user/getFollowUserList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String me = uuid(user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : store.list("follows")) {
                if (me.equals(text(follow, "userUuid"))) {
                    rows.add(0, followedUser(store, me, text(follow, "followUserUuid")));
                }
            }
            return Reply.ok(HomeRoutes.listData(array(HomeRoutes.page(rows, request))));
        });
        // pager, pageSize -> {list:[{clubUuid, name, photo}]}
        router.add("/api/club/getFollowClubList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : store.list("clubFollows")) {
                JsonObject club = store.find("clubs", "uuid", text(follow, "clubUuid"));
                if (club != null && uuid(user).equals(text(follow, "userUuid"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("clubUuid", text(club, "uuid"));
                    row.addProperty("name", text(club, "name"));
                    row.addProperty("photo", text(club, "photo"));
                    rows.add(0, row);
                }
            }
            return Reply.ok(HomeRoutes.listData(array(HomeRoutes.page(rows, request))));
        });

        // every frame -> [{uuid, name, avatar, ishave (1 held), type ("1" worn)}]
        router.add("/api/avatar/getMyAvatarList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonArray list = new JsonArray();
            for (JsonObject avatar : store.list("avatars")) {
                JsonObject held = held(store, uuid(user), text(avatar, "uuid"));
                JsonObject row = avatar.deepCopy();
                row.remove("inviteTiers");
                row.addProperty("ishave", held == null ? 0 : 1);
                row.addProperty("type", held != null && number(held, "worn") == 1 ? "1" : "0");
                list.add(row);
            }
            return Reply.ok(list);
        });
        // avatarUuid: wears a held frame (and takes off the one worn before)
        router.add("/api/avatar/useAvatar", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject held = held(store, uuid(user), request.param("avatarUuid"));
            if (held == null) {
                return Reply.fail("你还没有这个头像框");
            }
            for (JsonObject mine : store.list("userAvatars")) {
                if (uuid(user).equals(text(mine, "userUuid"))) {
                    mine.addProperty("worn", 0);
                }
            }
            held.addProperty("worn", 1);
            return Reply.ok("成功装配", null);
        });
        // avatarUuid: takes the worn frame off
        router.add("/api/avatar/delAvatar", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject held = held(store, uuid(user), request.param("avatarUuid"));
            if (held == null || number(held, "worn") != 1) {
                return Reply.fail("未佩戴该头像框");
            }
            held.addProperty("worn", 0);
            return Reply.ok("成功卸下", null);
        });
        // avatarUuid: gives the frame of an invite reward the user has claimed
        router.add("/api/avatar/receiveAvatar", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject avatar = store.find("avatars", "uuid", request.param("avatarUuid"));
            if (avatar == null) {
                return Reply.fail("头像框不存在");
            }
            if (held(store, uuid(user), text(avatar, "uuid")) != null) {
                return Reply.fail("已拥有该头像框");
            }
            List<String> tiers = List.of(text(avatar, "inviteTiers").split(","));
            if (reward(store, uuid(user), type -> tiers.contains(type)) == null) {
                return Reply.fail("未获得该头像框");
            }
            JsonObject mine = new JsonObject();
            mine.addProperty("userUuid", uuid(user));
            mine.addProperty("avatarUuid", text(avatar, "uuid"));
            mine.addProperty("worn", 0);
            store.list("userAvatars").add(mine);
            return Reply.ok("头像框已发放", null);
        });

        // -> [{code (my invite code), isInvition ("1" when I entered an inviter's code)}]
        router.add("/api/invite/getInviteCode", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject row = new JsonObject();
            row.addProperty("code", inviteCode(store, uuid(user)));
            row.addProperty("isInvition", store.find("invites", "userUuid", uuid(user)) == null ? "0" : "1");
            JsonArray data = new JsonArray();
            data.add(row);
            return Reply.ok(data);
        });
        // toCode: the user enters who invited them, once; not their own code
        router.add("/api/invite/useInviteCode", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject owner = codeOwner(store, request.param("toCode"));
            if (owner == null) {
                return Reply.fail("邀请码不存在");
            }
            if (uuid(user).equals(text(owner, "userUuid"))) {
                return Reply.fail("不能填写自己的邀请码");
            }
            if (store.find("invites", "userUuid", uuid(user)) != null) {
                return Reply.fail("您已填写过邀请码");
            }
            JsonObject invite = new JsonObject();
            invite.addProperty("userUuid", uuid(user));
            invite.addProperty("inviterUuid", text(owner, "userUuid"));
            invite.addProperty("code", text(owner, "code"));
            invite.addProperty("createTime", LocalDateTime.now().format(TIME));
            store.list("invites").add(invite);
            return Reply.ok("邀请成功", null);
        });
        // toCode -> how many users entered it
        router.add("/api/invite/getInviteCount", request -> Reply.ok(invited(store, request.param("toCode"))));
        // toCode (my code), count (1, 5, 10, 35 friends) -> {type}: the tier's reward, once;
        // a refusal carries the tier the user already holds, or "0"
        router.add("/api/invite/receiveInvite", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String type = TIERS.get(request.param("count"));
            if (type == null) {
                return tier(0, "没有该权益", "0");
            }
            if (reward(store, uuid(user), type::equals) != null) {
                return tier(0, "已领取该权益", type);
            }
            String code = inviteCode(store, uuid(user));
            if (!code.equalsIgnoreCase(request.param("toCode"))) {
                return tier(0, "邀请码错误", "0");
            }
            if (invited(store, code) < Integer.parseInt(request.param("count"))) {
                return tier(0, "邀请人数不足", "0");
            }
            JsonObject reward = new JsonObject();
            reward.addProperty("userUuid", uuid(user));
            reward.addProperty("type", type);
            reward.addProperty("createTime", LocalDateTime.now().format(TIME));
            store.list("inviteRewards").add(reward);
            return tier(1, "领取成功", type);
        });
        // -> [{type}] the tiers the user has claimed
        router.add("/api/invite/getInviteReceiveList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonArray list = new JsonArray();
            for (JsonObject reward : store.list("inviteRewards")) {
                if (uuid(user).equals(text(reward, "userUuid"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("type", text(reward, "type"));
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });

        // the published events by state at this moment, the soonest first, each with allNum
        router.add("/api/activity/getNotStartedActivityList", request ->
                events(store, (now, event) -> text(event, "startTime").compareTo(now) > 0));
        router.add("/api/activity/getProcessingActivityList", request ->
                events(store, (now, event) -> text(event, "startTime").compareTo(now) <= 0 && text(event, "endTime").compareTo(now) >= 0));
        router.add("/api/activity/getEndActivityList", request ->
                events(store, (now, event) -> text(event, "endTime").compareTo(now) < 0));
        // the user's sign-ups, the newest first: the event with orderId, orderSn, payType and
        // status (of the order: 0 unpaid, 1 paid, 4 refund asked; a free event 1)
        router.add("/api/activity/getActivityListByUserId", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonArray list = new JsonArray();
            for (JsonObject signUp : store.list("activityUsers")) {
                JsonObject event = store.find("activities", "id", text(signUp, "activityId"));
                if (event == null || !text(user, "id").equals(text(signUp, "userId"))) {
                    continue;
                }
                JsonObject row = event.deepCopy();
                JsonObject order = store.find("activityOrders", "id", text(signUp, "orderId"));
                row.addProperty("orderId", order == null ? 0 : number(order, "id"));
                row.addProperty("orderSn", order == null ? "" : text(order, "orderSn"));
                row.addProperty("payType", order == null ? 0 : number(order, "payType"));
                row.addProperty("status", order == null ? 1 : number(order, "status"));
                list.add(row);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newestFirst.add(list.get(i));
            }
            return Reply.ok(newestFirst);
        });
    }

    /** A followed user as the list shows them (a known user, else a post author, else the uuid alone). */
    private static JsonObject followedUser(Store store, String me, String other) {
        JsonObject known = OthersRoutes.user(store, other);
        List<JsonObject> posts = HomeRoutes.posts(store, post -> other.equals(text(post, "userUuid")));
        JsonObject row = new JsonObject();
        row.addProperty("uuid", other);
        row.addProperty("nickname", known != null ? text(known, "nickname") : posts.isEmpty() ? other : OthersRoutes.newest(posts, "nickname"));
        row.addProperty("photo", known != null ? text(known, "photo") : posts.isEmpty() ? "" : OthersRoutes.newest(posts, "photo"));
        row.addProperty("followType", HomeRoutes.follow(store, other, me) != null ? 2 : 1);
        row.addProperty("userType", known == null ? 0 : number(known, "userType"));
        return row;
    }

    private static JsonObject held(Store store, String userUuid, String avatarUuid) {
        for (JsonObject mine : store.list("userAvatars")) {
            if (userUuid.equals(text(mine, "userUuid")) && avatarUuid.equals(text(mine, "avatarUuid"))) {
                return mine;
            }
        }
        return null;
    }

    /** The user's claimed reward whose type passes the test, or null. */
    private static JsonObject reward(Store store, String userUuid, Predicate<String> type) {
        for (JsonObject reward : store.list("inviteRewards")) {
            if (userUuid.equals(text(reward, "userUuid")) && type.test(text(reward, "type"))) {
                return reward;
            }
        }
        return null;
    }

    /** The user's invite code, made (six letters or digits, unused) on first ask. */
    private String inviteCode(Store store, String userUuid) {
        JsonObject mine = store.find("inviteCodes", "userUuid", userUuid);
        if (mine == null) {
            String code;
            do {
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    s.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
                }
                code = s.toString();
            } while (codeOwner(store, code) != null);
            mine = new JsonObject();
            mine.addProperty("userUuid", userUuid);
            mine.addProperty("code", code);
            store.list("inviteCodes").add(mine);
        }
        return text(mine, "code");
    }

    /** The {userUuid, code} of the code (letters in any case), or null. */
    private static JsonObject codeOwner(Store store, String code) {
        for (JsonObject owner : store.list("inviteCodes")) {
            if (!code.isEmpty() && code.equalsIgnoreCase(text(owner, "code"))) {
                return owner;
            }
        }
        return null;
    }

    private static int invited(Store store, String code) {
        int n = 0;
        for (JsonObject invite : store.list("invites")) {
            n += !code.isEmpty() && code.equalsIgnoreCase(text(invite, "code")) ? 1 : 0;
        }
        return n;
    }

    private static Reply tier(int code, String msg, String type) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        return Reply.envelope(code, msg, data);
    }

    /** The published events that the state test passes at this moment, the soonest first. */
    private static Reply events(Store store, BiPredicate<String, JsonObject> state) {
        String now = LocalDateTime.now().format(TIME);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject event : store.list("activities")) {
            if (number(event, "isDel") == 0 && !"0".equals(text(event, "isPublish")) && state.test(now, event)) {
                found.add(event);
            }
        }
        found.sort(Comparator.comparing((JsonObject e) -> text(e, "startTime")));
        JsonArray list = new JsonArray();
        for (JsonObject event : found) {
            JsonObject row = event.deepCopy();
            row.addProperty("allNum", EventRoutes.signUps(store, text(event, "id")));
            list.add(row);
        }
        return Reply.ok(list);
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }
}
