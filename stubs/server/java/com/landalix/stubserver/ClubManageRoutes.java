// The stand-in server written for this project: managing a club (the president's club, members, join requests, name, slogan, logo, background, notice, transfer, removal, quit, dissolve, follow state).
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Works on ClubRoutes' "clubs", "clubMembers" (position "1" 社长, "2" 管理员, "3" 成员; status "1"
 * member, "0" asking to join) and "clubFollows". Every write is the authToken user's: the club's
 * writes (name, slogan, logo, background, notice), join requests, transfer, removal and dissolving
 * are refused unless that user is the club's president (a member with position "1"); a member
 * leaves their club by removing themself, which a president can't do before handing the club on.
 */
final class ClubManageRoutes implements Routes {

    private static final Map<String, String> POSITIONS = Map.of("1", "社长", "2", "管理员", "3", "成员");

    @Override
    public void register(Router router, Store store) {
        // userUuid, position ("社长") -> [club...] the clubs where the asker holds that position
        router.add("/api/club/getMyManagementClubList", request -> {
            JsonObject user = request.user();
            JsonArray data = new JsonArray();
            for (JsonObject member : store.list("clubMembers")) {
                JsonObject club = store.find("clubs", "uuid", text(member, "clubUuid"));
                if (user != null && club != null && uuid(user).equals(text(member, "userUuid"))
                        && "1".equals(text(member, "status"))
                        && request.param("position").equals(POSITIONS.get(text(member, "position")))) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[] {"uuid", "name", "photo", "contentText", "announcement"}) {
                        item.addProperty(field, text(club, field));
                    }
                    data.add(item);
                }
            }
            return Reply.ok(data);
        });
        // pager, pageSize, clubName -> {"list":[member...]}, the president first, then by joining time
        router.add("/api/club/getClubMemberList", request -> {
            JsonObject club = store.find("clubs", "name", request.param("clubName"));
            return Reply.ok(HomeRoutes.listData(rows(store, request, club, "1")));
        });
        // pager, pageSize, clubName -> {"list":[{userUuid, clubName, nickname, photo}]}, for the president
        router.add("/api/club/getApplicationForEntryList", presidentOf(store, "clubName", "name",
                (request, club) -> Reply.ok(HomeRoutes.listData(rows(store, request, club, "0")))));
        // userUuid, clubName, status: "1" takes the waiting user in, "2" turns them away
        router.add("/api/club/updateClubMenberStatus", presidentOf(store, "clubName", "name", (request, club) -> {
            JsonObject asking = membership(store, club, request.param("userUuid"), "0");
            if (asking == null) {
                return Reply.fail("没有这条入社申请");
            }
            if ("1".equals(request.param("status"))) {
                asking.addProperty("status", "1");
                asking.addProperty("position", "3");
                club.addProperty("userNum", number(club, "userNum") + 1);
                return Reply.ok("已同意入社", null);
            }
            if ("2".equals(request.param("status"))) {
                store.list("clubMembers").remove(asking);
                return Reply.ok("已拒绝入社", null);
            }
            return Reply.fail("状态不正确");
        }));
        // clubName, userUuid, position ("社长"): the president hands the club to one of its members
        router.add("/api/club/makeOverClub", presidentOf(store, "clubName", "name", (request, club) -> {
            JsonObject target = membership(store, club, request.param("userUuid"), "1");
            if (target == null || "1".equals(text(target, "position")) || !"社长".equals(request.param("position"))) {
                return Reply.fail("只能把社长转让给本社团的成员");
            }
            membership(store, club, uuid(request.user()), "1").addProperty("position", "3");
            target.addProperty("position", "1");
            club.addProperty("userUuid", text(target, "userUuid"));
            return Reply.ok("转让成功", null);
        }));
        // userUuid: the asker leaves their club (userUuid is the asker), or the president removes a member
        router.add("/api/club/removeMenber", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String who = request.param("userUuid");
            JsonObject target = null;
            for (JsonObject member : store.list("clubMembers")) {
                if (who.equals(text(member, "userUuid")) && "1".equals(text(member, "status"))) {
                    target = member;
                }
            }
            if (target == null) {
                return Reply.fail("该用户不是社团成员");
            }
            JsonObject club = store.find("clubs", "uuid", text(target, "clubUuid"));
            if (who.equals(uuid(user)) && "1".equals(text(target, "position"))) {
                return Reply.fail("请先把社长转给其他人，才可以退出");
            }
            if (!who.equals(uuid(user)) && (president(store, club, user) == null || "1".equals(text(target, "position")))) {
                return Reply.fail("只有社长可以移除成员");
            }
            store.list("clubMembers").remove(target);
            if (club != null) {
                club.addProperty("userNum", Math.max(0, number(club, "userNum") - 1));
            }
            return Reply.ok(who.equals(uuid(user)) ? "已退出社团" : "已移除该成员", null);
        });
        // uuid: the president dissolves the club; its members, requests and followers go with it
        router.add("/api/club/deleteClub", presidentOf(store, "uuid", "uuid", (request, club) -> {
            store.list("clubs").remove(club);
            store.list("clubMembers").removeIf(member -> text(club, "uuid").equals(text(member, "clubUuid")));
            store.list("clubFollows").removeIf(follow -> text(club, "uuid").equals(text(follow, "clubUuid")));
            return Reply.ok("社团已解散", null);
        }));
        // uuid, name: a new name no other club has; the club's members and posts carry it too
        router.add("/api/club/updateClubName", presidentOf(store, "uuid", "uuid", (request, club) -> {
            String name = request.param("name").trim();
            JsonObject same = store.find("clubs", "name", name);
            if (name.isEmpty()) {
                return Reply.fail("社团名称不能为空");
            }
            if (same != null && same != club) {
                return Reply.fail("社团名称已存在");
            }
            String old = text(club, "name");
            for (String collection : new String[] {"clubMembers", "posts"}) {
                for (JsonObject record : store.list(collection)) {
                    if (old.equals(text(record, "clubName"))) {
                        record.addProperty("clubName", name);
                    }
                }
            }
            club.addProperty("name", name);
            return Reply.ok("修改成功", null);
        }));
        // uuid, contentText (the slogan); uuid, photo (the logo); clubUuid, img (the background);
        // name, announcement (the notice)
        router.add("/api/club/updateClubContent", set(store, "uuid", "uuid", "contentText", "contentText"));
        router.add("/api/club/updateClubLogo", set(store, "uuid", "uuid", "photo", "photo"));
        router.add("/api/club/updateClubImg", set(store, "clubUuid", "uuid", "img", "img"));
        router.add("/api/club/updateClubNotice", set(store, "name", "name", "announcement", "announcement"));
        // clubUuid -> [{isStatus}], 1 when the asker (authToken, else userUuid) follows the club
        router.add("/api/club/getClubStatus", request -> {
            JsonObject club = store.find("clubs", "uuid", request.param("clubUuid"));
            String me = ClubRoutes.asker(store, request);
            JsonObject status = new JsonObject();
            status.addProperty("isStatus", club != null && me != null && ClubRoutes.clubFollow(store, club, me) != null ? 1 : 0);
            JsonArray data = new JsonArray();
            data.add(status);
            return Reply.ok(data);
        });
    }

    /** A route on the club named by the param (matched on the club's field), run only for its president. */
    private static Router.Handler presidentOf(Store store, String param, String field,
            BiFunction<Request, JsonObject, Reply> then) {
        return request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject club = store.find("clubs", field, request.param(param));
            if (club == null) {
                return Reply.fail("社团不存在");
            }
            if (president(store, club, user) == null) {
                return Reply.fail("只有社长可以管理社团");
            }
            return then.apply(request, club);
        };
    }

    /** The president's write of one non-empty field of the club. */
    private static Router.Handler set(Store store, String param, String field, String valueParam, String target) {
        return presidentOf(store, param, field, (request, club) -> {
            String value = request.param(valueParam).trim();
            if (value.isEmpty()) {
                return Reply.fail("内容不能为空");
            }
            club.addProperty(target, value);
            return Reply.ok("修改成功", null);
        });
    }

    private static JsonObject president(Store store, JsonObject club, JsonObject user) {
        JsonObject member = club == null ? null : membership(store, club, uuid(user), "1");
        return member != null && "1".equals(text(member, "position")) ? member : null;
    }

    private static JsonObject membership(Store store, JsonObject club, String userUuid, String status) {
        for (JsonObject member : store.list("clubMembers")) {
            if (text(club, "uuid").equals(text(member, "clubUuid")) && userUuid.equals(text(member, "userUuid"))
                    && status.equals(text(member, "status"))) {
                return member;
            }
        }
        return null;
    }

    /** One page of the club's members of that status (president first, then by time), with name and picture. */
    private static JsonArray rows(Store store, Request request, JsonObject club, String status) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : store.list("clubMembers")) {
            if (club != null && text(club, "uuid").equals(text(member, "clubUuid")) && status.equals(text(member, "status"))) {
                members.add(member);
            }
        }
        members.sort(Comparator.comparing((JsonObject m) -> text(m, "position")).thenComparing(m -> text(m, "createTime")));
        JsonArray list = new JsonArray();
        for (JsonObject member : HomeRoutes.page(members, request)) {
            String who = text(member, "userUuid");
            JsonObject person = person(store, who);
            JsonObject row = new JsonObject();
            row.addProperty("userUuid", who);
            row.addProperty("clubName", text(member, "clubName"));
            row.addProperty("nickname", text(person, "nickname"));
            row.addProperty("photo", text(person, "photo"));
            row.addProperty("position", POSITIONS.getOrDefault(text(member, "position"), "成员"));
            row.addProperty("userType", number(person, "userType"));
            row.addProperty("createTime", text(member, "createTime"));
            list.add(row);
        }
        return list;
    }

    /** A user of "users", "activeUsers" or "cosUsers", else a post author as their newest post names them. */
    private static JsonObject person(Store store, String userUuid) {
        for (JsonObject user : store.list("users")) {
            if (userUuid.equals(uuid(user))) {
                return user;
            }
        }
        for (String collection : new String[] {"activeUsers", "cosUsers"}) {
            JsonObject user = store.find(collection, "uuid", userUuid);
            if (user != null) {
                return user;
            }
        }
        List<JsonObject> posts = HomeRoutes.posts(store, post -> userUuid.equals(text(post, "userUuid")));
        posts.sort(Comparator.comparing((JsonObject p) -> text(p, "createTime")).reversed());
        return posts.isEmpty() ? new JsonObject() : posts.get(0);
    }
}
