// The stand-in server written for this project: the post editors' fields, places, stuff offers' state, deleting and collecting posts.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonObject;

import java.util.Set;

/**
 * Collections: HomeRoutes' "posts"; "places" {id, name, cityName, userUuid}; "postCollects"
 * {userUuid, postUuid}. A stuff offer is a post of postType 4 (the stuff editor also sends bizType
 * 1) with a price (0 = free), its zone (a community of the seed's "communities": communityUuid,
 * communityName) and a status: 6 on sale, 7 reserved, 8 sold.
 */
final class StartForumRoutes implements Routes {

    /** The post type (typeId) of stuff: 闲置 of the app config's postTypeDict. */
    static final String STUFF_TYPE = "4";

    private static final Set<String> STATES = Set.of("6", "7", "8");

    @Override
    public void register(Router router, Store store) {
        // placeName, cityName -> {"id"}: the place of that name (in that city), added when new
        router.add("/api/place/addPlace", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String name = request.param("placeName").trim();
            if (name.isEmpty()) {
                return Reply.fail("请输入地点");
            }
            String city = request.param("cityName").trim();
            JsonObject place = null;
            for (JsonObject p : store.list("places")) {
                if (name.equals(text(p, "name")) && city.equals(text(p, "cityName"))) {
                    place = p;
                }
            }
            if (place == null) {
                place = new JsonObject();
                place.addProperty("id", store.newId());
                place.addProperty("name", name);
                place.addProperty("cityName", city);
                place.addProperty("userUuid", uuid(user));
                store.list("places").add(place);
            }
            JsonObject data = new JsonObject();
            data.add("id", place.get("id"));
            return Reply.ok(data);
        });
        // postUuid, status (6, 7, 8): the authToken user's stuff offer changes state
        router.add("/api/posting/updateStuffStatus", request -> {
            JsonObject post = own(store, request);
            if (post == null) {
                return Reply.fail("只能修改自己的闲置");
            }
            String status = request.param("status");
            if (!STUFF_TYPE.equals(text(post, "postType")) || !STATES.contains(status)) {
                return Reply.fail("状态不正确");
            }
            post.addProperty("status", Integer.parseInt(status));
            return Reply.ok("修改成功", post);
        });
        // postUuid: the authToken user collects the post, or no longer -> {"isCollect": 1 or 0}
        router.add("/api/posting/collectPostInfo", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String postUuid = request.param("postUuid");
            if (store.find("posts", "postUuid", postUuid) == null) {
                return Reply.fail("帖子不存在");
            }
            JsonObject data = new JsonObject();
            if (store.list("postCollects").removeIf(c -> postUuid.equals(text(c, "postUuid")) && uuid(user).equals(text(c, "userUuid")))) {
                data.addProperty("isCollect", 0);
                return Reply.ok("已取消收藏", data);
            }
            JsonObject collect = new JsonObject();
            collect.addProperty("userUuid", uuid(user));
            collect.addProperty("postUuid", postUuid);
            store.list("postCollects").add(collect);
            data.addProperty("isCollect", 1);
            return Reply.ok("收藏成功", data);
        });
    }

    /** The post (postUuid) when the authToken user wrote it, else null. */
    private static JsonObject own(Store store, Request request) {
        JsonObject user = request.user();
        JsonObject post = store.find("posts", "postUuid", request.param("postUuid"));
        return user == null || post == null || !uuid(user).equals(text(post, "userUuid")) ? null : post;
    }

    /**
     * The fields the editors send beside text and pictures, onto a new or edited post: its board
     * (bizType), title, anonymity (the author then shows as 匿名用户), the zone (communityUuid,
     * communityName, named from "communities" when not sent), a place and its score, a price; a new
     * stuff offer is on sale.
     */
    static void forumFields(Store store, Request request, JsonObject post) {
        for (String field : new String[] {"title", "communityUuid", "communityName", "placeId", "placeName"}) {
            if (!request.param(field).isEmpty()) {
                post.addProperty(field, request.param(field));
            }
        }
        for (String field : new String[] {"bizType", "isAnonymous"}) {
            if (!request.param(field).isEmpty()) {
                post.addProperty(field, HomeRoutes.integer(request.param(field), 0));
            }
        }
        for (String field : new String[] {"placeScore", "price"}) {
            if (!request.param(field).isEmpty()) {
                post.addProperty(field, Double.parseDouble(request.param(field)));
            }
        }
        JsonObject community = store.find("communities", "uuid", text(post, "communityUuid"));
        if (community != null && request.param("communityName").isEmpty()) {
            post.addProperty("communityName", text(community, "name"));
        }
        if (HomeRoutes.number(post, "isAnonymous") == 1) {
            post.addProperty("nickname", "匿名用户");
            post.addProperty("photo", "");
        }
        if (STUFF_TYPE.equals(text(post, "postType")) && !post.has("status")) {
            post.addProperty("status", 6);
        }
    }
}
