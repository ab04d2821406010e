// The stand-in server written for this project: one club (detail, pictures, posts), joining a club, following a club.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Clubs are ClubListRoutes' "clubs"; "clubMembers" {clubUuid, clubName, userUuid, position ("1"
 * president, "2" manager, "3" member), status ("0" applying, "1" member), createTime}; "clubFollows"
 * {clubUuid, userUuid}; a club's posts are "posts" carrying clubName and clubUuid (the seed lists
 * them under "clubPosts"; they join "posts" at start). A user belongs to one club at most: a join
 * request is refused (code 500) while the user is a member or has a request waiting anywhere.
 * The seed's pictures ("seed/club/...") are one-colour squares.
 */
final class ClubRoutes implements Routes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Router router, Store store) {
        store.list("posts").addAll(store.list("clubPosts"));
        store.list("clubPosts").clear();
        HomeRoutes.servePlaceholders(store, "seed/club/", "posts.imgs", "posts.photo");
        // uuid -> [club] with rownum (rank), qiandao (members signed in today), guanzhu (followers),
        // userNum and the asker's isFollow
        router.add("/api/club/getClubDetail", request -> {
            JsonObject club = store.find("clubs", "uuid", request.param("uuid"));
            if (club == null) {
                return Reply.fail("社团不存在");
            }
            JsonObject user = request.user();
            JsonObject item = new JsonObject();
            for (String field : new String[] {"uuid", "name", "contentText", "photo", "img", "announcement", "userUuid"}) {
                item.addProperty(field, text(club, field));
            }
            item.addProperty("activity", number(club, "activity"));
            item.addProperty("rownum", ClubListRoutes.rankedClubs(store).indexOf(club) + 1);
            item.addProperty("qiandao", signedToday(store, club));
            item.addProperty("guanzhu", followers(store, club));
            item.addProperty("isFollow", user != null && clubFollow(store, club, uuid(user)) != null ? 1 : 0);
            item.addProperty("userNum", number(club, "userNum"));
            JsonArray data = new JsonArray();
            data.add(item);
            return Reply.ok(data);
        });
        // pager, pageSize, clubName -> {"list":[post...]}, pinned first, then the newest
        router.add("/api/club/getClubPostList", request ->
                HomeRoutes.postRows(store, request, clubPosts(store, request.param("clubName"))));
        // clubName -> the newest pictures (at most three) of the club's picture posts
        router.add("/api/club/getClubPostImg", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject post : clubPosts(store, request.param("clubName"))) {
                if (!VideoRoutes.VIDEO_TYPE.equals(text(post, "postType"))) {
                    for (String img : text(post, "imgs").split(",")) {
                        if (!img.isEmpty() && data.size() < 3) {
                            data.add(img);
                        }
                    }
                }
            }
            return Reply.ok(data);
        });
        // the clubs the asker is a member of (none when logged out)
        router.add("/api/club/getMyAddClubList", request -> {
            JsonObject user = request.user();
            JsonArray data = new JsonArray();
            if (user != null) {
                for (JsonObject member : store.list("clubMembers")) {
                    JsonObject club = store.find("clubs", "uuid", text(member, "clubUuid"));
                    if (club != null && uuid(user).equals(text(member, "userUuid")) && "1".equals(text(member, "status"))) {
                        JsonObject item = new JsonObject();
                        for (String field : new String[] {"uuid", "name", "photo", "contentText", "announcement", "userUuid"}) {
                            item.addProperty(field, text(club, field));
                        }
                        data.add(item);
                    }
                }
            }
            return Reply.ok(data);
        });
        // clubName: the asker asks to join the club; the request waits for the president
        router.add("/api/club/memberAuthentication", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject club = store.find("clubs", "name", request.param("clubName"));
            if (club == null || !"1".equals(text(club, "status"))) {
                return Reply.envelope(500, "社团不存在", null);
            }
            String me = uuid(user);
            for (JsonObject member : store.list("clubMembers")) {
                if (me.equals(text(member, "userUuid"))) {
                    boolean here = text(club, "uuid").equals(text(member, "clubUuid"));
                    String msg = "0".equals(text(member, "status")) ? "你已提交过入社申请，请等待审核"
                            : here ? "你已是该社团成员" : "你已加入其他社团";
                    return Reply.envelope(500, msg, null);
                }
            }
            JsonObject member = new JsonObject();
            member.addProperty("clubUuid", text(club, "uuid"));
            member.addProperty("clubName", text(club, "name"));
            member.addProperty("userUuid", me);
            member.addProperty("position", "3");
            member.addProperty("status", "0");
            member.addProperty("createTime", LocalDateTime.now().format(TIME));
            store.list("clubMembers").add(member);
            return Reply.ok("申请已提交，等待社长审核", null);
        });
        // clubUuid: the user (authToken, else userUuid) follows / stops following the club
        router.add("/api/club/followClub", request -> {
            JsonObject club = store.find("clubs", "uuid", request.param("clubUuid"));
            String me = asker(store, request);
            if (me == null) {
                return Reply.fail("请先登录");
            }
            if (club == null) {
                return Reply.fail("社团不存在");
            }
            if (clubFollow(store, club, me) == null) {
                JsonObject follow = new JsonObject();
                follow.addProperty("clubUuid", text(club, "uuid"));
                follow.addProperty("userUuid", me);
                store.list("clubFollows").add(follow);
            }
            return Reply.ok("关注成功", null);
        });
        router.add("/api/club/cancelFollowUser", request -> {
            JsonObject club = store.find("clubs", "uuid", request.param("clubUuid"));
            String me = asker(store, request);
            if (me == null) {
                return Reply.fail("请先登录");
            }
            JsonObject follow = club == null ? null : clubFollow(store, club, me);
            if (follow != null) {
                store.list("clubFollows").remove(follow);
            }
            return Reply.ok("已取消关注", null);
        });
    }

    /** The posts of the club, pinned first, then the newest. */
    private static List<JsonObject> clubPosts(Store store, String clubName) {
        return HomeRoutes.posts(store, post -> !clubName.isEmpty() && clubName.equals(text(post, "clubName")));
    }

    /** The uuid of the authToken's user, else of a known user named by userUuid (these calls send no token). */
    static String asker(Store store, Request request) {
        JsonObject user = request.user();
        if (user == null) {
            user = store.find("users", "uuid", request.param("userUuid"));
        }
        return user == null ? null : uuid(user);
    }

    static JsonObject clubFollow(Store store, JsonObject club, String userUuid) {
        for (JsonObject follow : store.list("clubFollows")) {
            if (text(club, "uuid").equals(text(follow, "clubUuid")) && userUuid.equals(text(follow, "userUuid"))) {
                return follow;
            }
        }
        return null;
    }

    private static int followers(Store store, JsonObject club) {
        int n = 0;
        for (JsonObject follow : store.list("clubFollows")) {
            if (text(club, "uuid").equals(text(follow, "clubUuid"))) {
                n++;
            }
        }
        return n;
    }

    /** Members of the club who signed in today ("signs" {userUuid, date}). */
    private static int signedToday(Store store, JsonObject club) {
        String today = LocalDate.now().toString();
        int n = 0;
        for (JsonObject member : store.list("clubMembers")) {
            if (text(club, "uuid").equals(text(member, "clubUuid")) && "1".equals(text(member, "status"))) {
                for (JsonObject sign : store.list("signs")) {
                    if (today.equals(text(sign, "date")) && text(member, "userUuid").equals(text(sign, "userUuid"))) {
                        n++;
                        break;
                    }
                }
            }
        }
        return n;
    }
}
