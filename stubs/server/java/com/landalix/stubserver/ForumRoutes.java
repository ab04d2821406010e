// The stand-in server written for this project: the older post screens (collect, report, delete, ratings) and the square (zones, search).
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts and comments are HomeRoutes' "posts" and PostRoutes' "comments". Collections:
 * "postCollects" {postUuid, userUuid, createTime}, "postReports" {postUuid, userUuid, reason,
 * contentText, createTime}, "postScores" {id, postUuid, userUuid, user_name, user_avatar, score
 * 1..5, content, ctime}; seeded: "squareZones" {id, name, img, desc}, the square's zones, each
 * holding the posts whose tagName is its name, and "squarePosts" (places to rate, a question),
 * joined to "posts" at start. Zone pictures ("seed/square/...") are one-colour squares.
 */
final class ForumRoutes implements Routes {

    @Override
    public void register(Router router, Store store) {
        for (JsonObject post : store.list("squarePosts")) {
            if (store.find("posts", "postUuid", text(post, "postUuid")) == null) {
                store.list("posts").add(post);
            }
        }
        HomeRoutes.servePlaceholders(store, "seed/square/", "squareZones.img", "posts.imgs", "posts.photo");
        // postUuid: the authToken user collects the post (once)
        router.add("/api/posting/collectPostInfo", request -> {
            JsonObject user = request.user();
            JsonObject post = store.find("posts", "postUuid", request.param("postUuid"));
            if (user == null || post == null) {
                return Reply.fail(user == null ? "请先登录" : "帖子不存在");
            }
            if (collected(store, post, uuid(user)) != null) {
                return Reply.fail("已经收藏过了");
            }
            JsonObject collect = new JsonObject();
            collect.addProperty("postUuid", text(post, "postUuid"));
            collect.addProperty("userUuid", uuid(user));
            collect.addProperty("createTime", MessageRoutes.now());
            store.list("postCollects").add(collect);
            return Reply.ok("收藏成功", null);
        });
        router.add("/api/posting/cancelCollectPostInfo", request -> {
            JsonObject user = request.user();
            JsonObject post = store.find("posts", "postUuid", request.param("postUuid"));
            JsonObject collect = user == null || post == null ? null : collected(store, post, uuid(user));
            if (collect == null) {
                return Reply.fail(user == null ? "请先登录" : "还没有收藏");
            }
            store.list("postCollects").remove(collect);
            return Reply.ok("已取消收藏", null);
        });
        // postUuid, reason (required), contentText
        router.add("/api/posting/reportPostInfo", request -> {
            JsonObject user = request.user();
            JsonObject post = store.find("posts", "postUuid", request.param("postUuid"));
            if (user == null || post == null) {
                return Reply.fail(user == null ? "请先登录" : "帖子不存在");
            }
            if (request.param("reason").trim().isEmpty()) {
                return Reply.fail("请选择举报原因");
            }
            JsonObject report = new JsonObject();
            report.addProperty("postUuid", text(post, "postUuid"));
            report.addProperty("userUuid", uuid(user));
            report.addProperty("reason", request.param("reason").trim());
            report.addProperty("contentText", request.param("contentText").trim());
            report.addProperty("createTime", MessageRoutes.now());
            store.list("postReports").add(report);
            return Reply.ok("举报成功", null);
        });
        // postUuid: the authToken user deletes their post, with its comments, likes and collections
        router.add("/api/posting/deletePostInfo", request -> {
            JsonObject user = request.user();
            JsonObject post = store.find("posts", "postUuid", request.param("postUuid"));
            if (user == null || post == null) {
                return Reply.fail(user == null ? "请先登录" : "帖子不存在");
            }
            if (!uuid(user).equals(text(post, "userUuid"))) {
                return Reply.fail("只能删除自己的帖子");
            }
            String postUuid = text(post, "postUuid");
            store.list("posts").remove(post);
            for (String collection : List.of("comments", "postLikes", "postCollects", "postScores")) {
                store.list(collection).removeIf(record -> postUuid.equals(text(record, "postUuid")));
            }
            return Reply.ok("删除成功", null);
        });
        // commentUuid: the authToken user deletes their comment and the replies under it -> {deleteCount}
        router.add("/api/posting/deletePostComment", request -> {
            JsonObject user = request.user();
            JsonObject comment = store.find("comments", "commentUuid", request.param("commentUuid"));
            if (user == null || comment == null) {
                return Reply.fail(user == null ? "请先登录" : "评论不存在");
            }
            if (!uuid(user).equals(text(comment, "userUuid"))) {
                return Reply.fail("只能删除自己的评论");
            }
            String commentUuid = text(comment, "commentUuid");
            List<JsonObject> gone = new ArrayList<>();
            for (JsonObject c : store.list("comments")) {
                if (c == comment || commentUuid.equals(text(c, "parentCommentUuid"))) {
                    gone.add(c);
                }
            }
            store.list("comments").removeAll(gone);
            JsonObject post = store.find("posts", "postUuid", text(comment, "postUuid"));
            if (post != null) {
                post.addProperty("commentCount", Math.max(0, number(post, "commentCount") - gone.size()));
            }
            JsonObject data = new JsonObject();
            data.addProperty("deleteCount", gone.size());
            return Reply.ok("删除成功", data);
        });
        // postUuid, score 1..5, contentText: the authToken user rates the place of a post, once
        router.add("/api/posting/addPostScore", request -> {
            JsonObject user = request.user();
            JsonObject post = store.find("posts", "postUuid", request.param("postUuid"));
            if (user == null || post == null) {
                return Reply.fail(user == null ? "请先登录" : "帖子不存在");
            }
            int score = HomeRoutes.integer(request.param("score"), 0);
            if (score < 1 || score > 5) {
                return Reply.fail("请先打分");
            }
            if (scoreOf(store, text(post, "postUuid"), uuid(user)) != null) {
                return Reply.fail("已经评过分了");
            }
            JsonObject rate = new JsonObject();
            rate.addProperty("id", store.newId());
            rate.addProperty("postUuid", text(post, "postUuid"));
            rate.addProperty("userUuid", uuid(user));
            rate.addProperty("user_name", text(user, "nickname"));
            rate.addProperty("user_avatar", text(user, "photo"));
            rate.addProperty("score", score);
            rate.addProperty("content", request.param("contentText").trim());
            rate.addProperty("ctime", MessageRoutes.now());
            store.list("postScores").add(rate);
            return Reply.ok("评分成功", null);
        });
        // postUuid, pager, pageSize -> {list (the newest first), total_data, average, mine (the asker's or null)}
        router.add("/api/posting/getPostScoreList", request -> {
            String postUuid = request.param("postUuid");
            List<JsonObject> rates = new ArrayList<>();
            double sum = 0;
            for (JsonObject rate : store.list("postScores")) {
                if (postUuid.equals(text(rate, "postUuid"))) {
                    rates.add(0, rate);
                    sum += number(rate, "score");
                }
            }
            JsonArray list = new JsonArray();
            HomeRoutes.page(rates, request).forEach(list::add);
            JsonObject data = HomeRoutes.listData(list);
            data.addProperty("total_data", rates.size());
            data.addProperty("average", rates.isEmpty() ? 0 : Math.round(sum * 10 / rates.size()) / 10.0);
            JsonObject user = request.user();
            data.add("mine", user == null ? null : scoreOf(store, postUuid, uuid(user)));
            return Reply.ok(data);
        });
        // the square's zones: {"list":[{id, name, img, desc}]}
        router.add("/api/posting/getSquareTagList", request -> {
            JsonArray list = new JsonArray();
            store.list("squareZones").forEach(list::add);
            return Reply.ok(HomeRoutes.listData(list));
        });
        // the square: postType (a zone's id; none = every post), searchValue (in the title or
        // text), pager, pageSize -> pinned first, then the newest
        router.add("/api/posting/getSquarePostList", request -> {
            JsonObject zone = store.find("squareZones", "id", request.param("postType"));
            String value = request.param("searchValue").trim();
            return HomeRoutes.postPage(store, request, post ->
                    (zone == null || text(zone, "name").equals(text(post, "tagName")))
                            && (value.isEmpty() || (text(post, "title") + text(post, "contentText")
                            + text(post, "description")).contains(value)));
        });
        // pager, pageSize -> the posts of every club, as the home feeds list them
        router.add("/api/club/getAllClubPostList", request ->
                HomeRoutes.postPage(store, request, post -> !text(post, "clubName").isEmpty()));
    }

    static JsonObject collected(Store store, JsonObject post, String userUuid) {
        for (JsonObject collect : store.list("postCollects")) {
            if (text(post, "postUuid").equals(text(collect, "postUuid")) && userUuid.equals(text(collect, "userUuid"))) {
                return collect;
            }
        }
        return null;
    }

    private static JsonObject scoreOf(Store store, String postUuid, String userUuid) {
        for (JsonObject rate : store.list("postScores")) {
            if (postUuid.equals(text(rate, "postUuid")) && userUuid.equals(text(rate, "userUuid"))) {
                return rate;
            }
        }
        return null;
    }
}
