// The stand-in server written for this project: the community tab's feeds (square banners, 精选 / 最新, followed posts, users to follow).
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Posts, likes and follows are HomeRoutes' "posts", "postLikes" and "follows"; clubs a user is in
 * or follows are ClubRoutes' "clubMembers" {clubUuid, userUuid, status "1"} and "clubFollows"
 * {clubUuid, userUuid}. Banners of a place in the app carry "showSection"
 * ("2" the community square, "3" the shop mall) instead of a home tag: the seed lists them under
 * "sectionBanners" (so the home key stays as it is) and they join "banners" at start. Their
 * pictures ("seed/feed/...") are one-colour squares. Lists page by pager (from 0) and pageSize.
 */
final class ClubFeedRoutes implements Routes {

    @Override
    public void register(Router router, Store store) {
        store.list("banners").addAll(store.list("sectionBanners"));
        store.list("sectionBanners").clear();
        HomeRoutes.servePlaceholders(store, "seed/feed/", "banners.img");
        // showSection -> [banner...]
        router.add("/api/banner/getBannerListBySection", request -> {
            String section = request.param("showSection");
            JsonArray data = new JsonArray();
            for (JsonObject banner : store.list("banners")) {
                if (!section.isEmpty() && section.equals(text(banner, "showSection"))) {
                    data.add(banner);
                }
            }
            return Reply.ok(data);
        });
        // 精选: pinned first, then the most liked, then the newest
        router.add("/api/posting/getHomePageSelectList", request -> HomeRoutes.postRows(store, request, sorted(store.list("posts"),
                Comparator.comparing((JsonObject p) -> number(p, "isTop") == 1 ? 0 : 1)
                        .thenComparing(Comparator.comparing((JsonObject p) -> number(p, "likeCount")).reversed())
                        .thenComparing(Comparator.comparing((JsonObject p) -> text(p, "createTime")).reversed()))));
        // 最新: the newest first
        router.add("/api/posting/getHomePageNewsList", request -> HomeRoutes.postRows(store, request,
                sorted(store.list("posts"), newestFirst())));
        // 关注: posts of the users the asker follows and of the clubs the asker is a member of or
        // follows (none when logged out), the newest first
        router.add("/api/posting/getFollowClubPostList", request -> {
            JsonObject user = request.user();
            List<JsonObject> posts = new ArrayList<>();
            if (user != null) {
                String me = uuid(user);
                Set<String> users = new HashSet<>();
                for (JsonObject follow : store.list("follows")) {
                    if (me.equals(text(follow, "userUuid"))) {
                        users.add(text(follow, "followUserUuid"));
                    }
                }
                Set<String> clubs = new HashSet<>();
                for (JsonObject member : store.list("clubMembers")) {
                    if (me.equals(text(member, "userUuid")) && "1".equals(text(member, "status"))) {
                        clubs.add(text(member, "clubUuid"));
                    }
                }
                for (JsonObject follow : store.list("clubFollows")) {
                    if (me.equals(text(follow, "userUuid"))) {
                        clubs.add(text(follow, "clubUuid"));
                    }
                }
                for (JsonObject post : store.list("posts")) {
                    String club = text(post, "clubUuid");
                    if (users.contains(text(post, "userUuid")) || (!club.isEmpty() && clubs.contains(club))) {
                        posts.add(post);
                    }
                }
            }
            return HomeRoutes.postRows(store, request, sorted(posts, newestFirst()));
        });
        // users to follow: registered users and post authors the asker doesn't follow yet, those
        // whose posts have the most likes first; data is a plain array {uuid, userUuid, nickname, photo}
        router.add("/api/user/getRecommendFollowList", request -> {
            JsonObject user = request.user();
            String me = user == null ? "" : uuid(user);
            Map<String, JsonObject> people = new LinkedHashMap<>();
            Map<String, Integer> likes = new LinkedHashMap<>();
            for (JsonObject u : store.list("users")) {
                if (!text(u, "nickname").isEmpty()) {
                    people.putIfAbsent(uuid(u), person(uuid(u), text(u, "nickname"), text(u, "photo")));
                }
            }
            for (JsonObject post : store.list("posts")) {
                String author = text(post, "userUuid");
                if (!author.isEmpty()) {
                    people.putIfAbsent(author, person(author, text(post, "nickname"), text(post, "photo")));
                    likes.merge(author, number(post, "likeCount"), Integer::sum);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonObject> p : people.entrySet()) {
                if (!p.getKey().equals(me) && (me.isEmpty() || HomeRoutes.follow(store, me, p.getKey()) == null)) {
                    list.add(p.getValue());
                }
            }
            list.sort(Comparator.comparing((JsonObject p) -> likes.getOrDefault(text(p, "uuid"), 0)).reversed());
            JsonArray data = new JsonArray();
            list.stream().limit(10).forEach(data::add);
            return Reply.ok(data);
        });
    }

    private static JsonObject person(String uuid, String nickname, String photo) {
        JsonObject p = new JsonObject();
        p.addProperty("uuid", uuid);
        p.addProperty("userUuid", uuid);
        p.addProperty("nickname", nickname);
        p.addProperty("photo", photo);
        return p;
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparing((JsonObject p) -> text(p, "createTime")).reversed();
    }

    private static List<JsonObject> sorted(List<JsonObject> posts, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>(posts);
        list.sort(order);
        return list;
    }
}
