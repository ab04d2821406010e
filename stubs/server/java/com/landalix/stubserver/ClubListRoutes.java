// The stand-in server written for this project: club rankings, the personal activity ranking and creating a club.
package com.landalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Collections: "clubs" {uuid, name, photo, img, contentText, announcement, userUuid (president),
 * presidentName, mobile, activity (int score), gift (int), userNum (int), isSchool, school,
 * studentCard, status ("0" waiting for review, "1" open), createTime}, seeded and added by
 * createClub; "clubMembers" {clubUuid, clubName, userUuid, position ("1" president), status,
 * createTime}; "activeUsers" {uuid, nickname, photo, activity} (seeded scores of users the seed
 * knows). Rankings list the open clubs by activity (highest first, then the oldest), with rownum
 * = rank from 1; they page by pager (from 0) and pageSize. The seed's pictures ("seed/clubs/...")
 * are served as one-colour squares.
 */
final class ClubListRoutes implements Routes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Router router, Store store) {
        HomeRoutes.servePlaceholders(store, "seed/clubs/", "clubs.photo", "clubs.img", "activeUsers.photo");
        // all clubs in rank order (club list, sign-in ranking tab)
        router.add("/api/club/getAllClubRankList", request -> Reply.ok(rankPage(store, request)));
        // the club reward ranking: the same order, each row with its reward
        router.add("/api/club/getClubRankList", request -> Reply.ok(rankPage(store, request)));
        // users by activity score (users who signed up, then the seed's): uuid, nickname, photo, activity
        router.add("/api/userActivity/userActivityRanking", request -> {
            List<JsonObject> users = new ArrayList<>();
            for (String collection : new String[] {"users", "activeUsers"}) {
                for (JsonObject user : store.list(collection)) {
                    if (HomeRoutes.number(user, "activity") > 0) {
                        JsonObject row = new JsonObject();
                        row.addProperty("uuid", HomeRoutes.uuid(user));
                        row.addProperty("nickname", HomeRoutes.text(user, "nickname"));
                        row.addProperty("photo", HomeRoutes.text(user, "photo"));
                        row.addProperty("activity", HomeRoutes.number(user, "activity"));
                        users.add(row);
                    }
                }
            }
            users.sort(Comparator.comparingInt((JsonObject u) -> -HomeRoutes.number(u, "activity")));
            JsonArray list = new JsonArray();
            for (JsonObject row : HomeRoutes.page(users, request)) {
                row.addProperty("rownum", users.indexOf(row) + 1);
                list.add(row);
            }
            return Reply.ok(HomeRoutes.listData(list));
        });
        // a new club from the signed-in user, waiting for review; its president joins it as a member
        router.add("/api/club/createClub", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String name = request.param("name").trim();
            if (name.isEmpty()) {
                return Reply.fail("请填写社团名称");
            }
            if (store.find("clubs", "name", name) != null) {
                return Reply.fail("社团名称已存在");
            }
            String now = LocalDateTime.now().format(TIME);
            JsonObject club = new JsonObject();
            club.addProperty("uuid", "club-" + store.newId());
            club.addProperty("name", name);
            club.addProperty("photo", request.param("photo"));
            club.addProperty("img", request.param("img"));
            club.addProperty("contentText", request.param("contentText"));
            club.addProperty("announcement", request.param("announcement"));
            club.addProperty("userUuid", HomeRoutes.uuid(user));
            club.addProperty("presidentName", request.param("presidentName"));
            club.addProperty("mobile", request.param("mobile"));
            club.addProperty("isSchool", request.param("isSchool").equals("1") ? "1" : "0");
            club.addProperty("school", request.param("school"));
            club.addProperty("studentCard", request.param("studentCard"));
            club.addProperty("activity", 0);
            club.addProperty("gift", 0);
            club.addProperty("userNum", 1);
            club.addProperty("status", "0");
            club.addProperty("createTime", now);
            store.list("clubs").add(club);
            JsonObject member = new JsonObject();
            member.addProperty("clubUuid", HomeRoutes.text(club, "uuid"));
            member.addProperty("clubName", name);
            member.addProperty("userUuid", HomeRoutes.uuid(user));
            member.addProperty("position", "1");
            member.addProperty("status", "1");
            member.addProperty("createTime", now);
            store.list("clubMembers").add(member);
            return Reply.ok("提交成功，等待审核", null);
        });
    }

    /** One page of the open clubs in rank order, each with its rownum. */
    private static JsonObject rankPage(Store store, Request request) {
        List<JsonObject> ranked = rankedClubs(store);
        JsonArray list = new JsonArray();
        for (JsonObject club : HomeRoutes.page(ranked, request)) {
            JsonObject row = club.deepCopy();
            row.addProperty("rownum", ranked.indexOf(club) + 1);
            list.add(row);
        }
        return HomeRoutes.listData(list);
    }

    /** The open clubs (status "1"), highest activity first, then the oldest. */
    static List<JsonObject> rankedClubs(Store store) {
        List<JsonObject> clubs = new ArrayList<>();
        for (JsonObject club : store.list("clubs")) {
            if ("1".equals(HomeRoutes.text(club, "status"))) {
                clubs.add(club);
            }
        }
        clubs.sort(Comparator.comparingInt((JsonObject c) -> -HomeRoutes.number(c, "activity"))
                .thenComparing(c -> HomeRoutes.text(c, "createTime")));
        return clubs;
    }
}
