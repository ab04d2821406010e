// The stand-in server written for this project: one post's detail and its comments.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Posts are HomeRoutes' "posts" (likes there too). Collection "comments" {commentUuid, postUuid,
 * parentCommentUuid ("" on the post, the comment replied under otherwise), userUuid, nickname,
 * photo (the writer), sendUserUuid, sendNickname (the writer again), toUserUuid, toNickname,
 * contentText, createTime "yyyy-MM-dd HH:mm:ss"}, listed in the order they were written.
 */
final class PostRoutes implements Routes {

    @Override
    public void register(Router router, Store store) {
        // postUuid -> the post with the asker's isLike, isFollow and isCollect (ForumRoutes)
        router.add("/api/posting/getPostDetail", request -> {
            JsonObject post = store.find("posts", "postUuid", request.param("postUuid"));
            if (post == null) {
                return Reply.fail("帖子不存在");
            }
            JsonObject user = request.user();
            JsonObject item = HomeRoutes.asked(store, post, user == null ? null : uuid(user));
            item.addProperty("isCollect", user != null && ForumRoutes.collected(store, post, uuid(user)) != null ? 1 : 0);
            return Reply.ok(item);
        });
        // postUuid, pager, pageSize -> {"list":[comment...]}
        router.add("/api/posting/getPostCommentList", request -> {
            String postUuid = request.param("postUuid");
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : store.list("comments")) {
                if (postUuid.equals(text(comment, "postUuid"))) {
                    comments.add(comment);
                }
            }
            JsonArray list = new JsonArray();
            HomeRoutes.page(comments, request).forEach(list::add);
            return Reply.ok(HomeRoutes.listData(list));
        });
        // postUuid, contentText, type ("1" on the post, "2" a reply: targetCommentId, toUserUuid)
        router.add("/api/posting/addPostComment", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject post = store.find("posts", "postUuid", request.param("postUuid"));
            if (post == null) {
                return Reply.fail("帖子不存在");
            }
            String content = request.param("contentText").trim();
            if (content.isEmpty()) {
                return Reply.fail("评论内容不能为空");
            }
            boolean reply = "2".equals(request.param("type"));
            String toUserUuid = request.param("toUserUuid");
            JsonObject toUser = OthersRoutes.user(store, toUserUuid);
            JsonObject comment = new JsonObject();
            comment.addProperty("commentUuid", "c" + store.newId());
            comment.addProperty("postUuid", text(post, "postUuid"));
            comment.addProperty("parentCommentUuid", reply ? request.param("targetCommentId") : "");
            comment.addProperty("userUuid", uuid(user));
            comment.addProperty("nickname", text(user, "nickname"));
            comment.addProperty("photo", text(user, "photo"));
            comment.addProperty("sendUserUuid", uuid(user));
            comment.addProperty("sendNickname", text(user, "nickname"));
            comment.addProperty("toUserUuid", toUserUuid);
            comment.addProperty("toNickname", toUser != null ? text(toUser, "nickname")
                    : toUserUuid.equals(text(post, "userUuid")) ? text(post, "nickname") : "");
            comment.addProperty("contentText", content);
            comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            store.list("comments").add(comment);
            post.addProperty("commentCount", HomeRoutes.number(post, "commentCount") + 1);
            return Reply.ok("评论成功", comment);
        });
    }
}
