// The stand-in server written for this project: the video feeds (the followed users' videos, the recommended videos).
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * A video post is a post of HomeRoutes' "posts" whose postType is "1" (PostingRoutes'
 * addPostVideo writes them; imgs is the video's address). The seed's "videoPosts" join "posts" at
 * start; their videos "seed/video/..." are served as one-colour pictures (a stand-in for their
 * covers: no video is decoded here).
 */
final class VideoRoutes implements Routes {

    static final String VIDEO_TYPE = "1";

    @Override
    public void register(Router router, Store store) {
        for (JsonObject post : store.list("videoPosts")) {
            if (store.find("posts", "postUuid", text(post, "postUuid")) == null) {
                store.list("posts").add(post);
            }
        }
        HomeRoutes.servePlaceholders(store, "seed/video/", "videoPosts.imgs", "videoPosts.photo");
        // pager, pageSize -> the videos of the users the authToken user (else userUuid) follows, the newest first
        router.add("/api/posting/getFollowVideoList", request -> {
            JsonObject user = request.user();
            String me = user != null ? uuid(user) : request.param("userUuid");
            return HomeRoutes.postRows(store, request, HomeRoutes.posts(store,
                    post -> isVideo(post) && !me.isEmpty() && HomeRoutes.follow(store, me, text(post, "userUuid")) != null));
        });
        // pager, pageSize -> every video, the most liked first, then the newest
        router.add("/api/posting/getRecommendVideoList", request -> {
            List<JsonObject> videos = HomeRoutes.posts(store, VideoRoutes::isVideo);
            videos.sort(Comparator.comparing((JsonObject p) -> number(p, "likeCount")).reversed()
                    .thenComparing(Comparator.comparing((JsonObject p) -> text(p, "createTime")).reversed()));
            return HomeRoutes.postRows(store, request, videos);
        });
    }

    static boolean isVideo(JsonObject post) {
        return VIDEO_TYPE.equals(text(post, "postType"));
    }
}
