// The stand-in server written for this project: another user's page (profile and posts).
package com.landalix.stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Reads "users", "cosUsers", "posts" and "follows" (see HomeRoutes; following is served there).
 * A post author known only by the posts is shown with the name and picture of their newest post.
 */
final class OthersRoutes implements Routes {

    @Override
    public void register(Router router, Store store) {
        // otherUserUuid -> {uuid, nickname, photo, postCount, followCount (whom they follow),
        // fansCount (who follows them), isFollow (1 when the asking user follows them)}
        router.add("/api/user/getOtherUserInfo", request -> {
            String other = request.param("otherUserUuid");
            List<JsonObject> posts = HomeRoutes.posts(store, post -> other.equals(HomeRoutes.text(post, "userUuid")));
            JsonObject known = user(store, other);
            if (known == null && posts.isEmpty()) {
                return Reply.fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("uuid", other);
            data.addProperty("nickname", known != null ? HomeRoutes.text(known, "nickname") : newest(posts, "nickname"));
            data.addProperty("photo", known != null ? HomeRoutes.text(known, "photo") : newest(posts, "photo"));
            data.addProperty("postCount", posts.size());
            int following = 0;
            int fans = 0;
            for (JsonObject follow : store.list("follows")) {
                following += other.equals(HomeRoutes.text(follow, "userUuid")) ? 1 : 0;
                fans += other.equals(HomeRoutes.text(follow, "followUserUuid")) ? 1 : 0;
            }
            data.addProperty("followCount", following);
            data.addProperty("fansCount", fans);
            JsonObject me = request.user();
            data.addProperty("isFollow", me != null && HomeRoutes.follow(store, HomeRoutes.uuid(me), other) != null ? 1 : 0);
            return Reply.ok(data);
        });
        // otherUserUuid, pager, pageSize: that user's posts, as the home feeds list them
        router.add("/api/posting/getUserPostList", request -> {
            String other = request.param("otherUserUuid");
            return HomeRoutes.postPage(store, request, post -> other.equals(HomeRoutes.text(post, "userUuid")));
        });
    }

    /** A user of "users" (by uuid or id) or of "cosUsers", or null. */
    static JsonObject user(Store store, String uuid) {
        if (uuid.isEmpty()) {
            return null;
        }
        for (JsonObject user : store.list("users")) {
            if (uuid.equals(HomeRoutes.uuid(user))) {
                return user;
            }
        }
        return store.find("cosUsers", "uuid", uuid);
    }

    /** A field of the newest post (posts are sorted pinned first, so look at them all). */
    static String newest(List<JsonObject> posts, String field) {
        JsonObject newest = posts.get(0);
        for (JsonObject post : posts) {
            if (HomeRoutes.text(post, "createTime").compareTo(HomeRoutes.text(newest, "createTime")) > 0) {
                newest = post;
            }
        }
        return HomeRoutes.text(newest, field);
    }
}
