// The stand-in server written for this project: topics, the posts of a topic or an area, writing a post, daily sign-in.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Collections: "topics" {id (int), name, context, banner, isActivity (1 = activity topic),
 * createTime} (seeded); posts are HomeRoutes' "posts", a post of a topic carries "topicId" (int),
 * one of an area "areaId" ("1".."4"); the seed's "topicPosts" are added to "posts" at start.
 * "signs" {userUuid, date "yyyy-MM-dd"}: one a user a day.
 * A topic's rank (rownum, from 1) is by its number of posts, the most first, then by id.
 */
final class TopicRoutes implements Routes {

    static final String SIGNED_TODAY = "今天已经签到";

    @Override
    public void register(Router router, Store store) {
        for (JsonObject post : store.list("topicPosts")) {
            if (store.find("posts", "postUuid", text(post, "postUuid")) == null) {
                store.list("posts").add(post);
            }
        }
        HomeRoutes.servePlaceholders(store, "seed/topics/", "topics.banner", "posts.imgs", "posts.photo");
        // the activity topics, ranked: a bare array [{id, name, context, banner, rownum}]
        router.add("/api/topic/getActivityTopicList", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject topic : ranked(store)) {
                if (number(topic, "isActivity") == 1) {
                    data.add(topic);
                }
            }
            return Reply.ok(data);
        });
        // every topic by rank, one page (pager from 0, pageSize): {"list":[{id, name, rownum}]}
        router.add("/api/topic/getHotTopicList", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject topic : HomeRoutes.page(ranked(store), request)) {
                JsonObject item = new JsonObject();
                item.add("id", topic.get("id"));
                item.addProperty("name", text(topic, "name"));
                item.addProperty("rownum", number(topic, "rownum"));
                list.add(item);
            }
            return Reply.ok(HomeRoutes.listData(list));
        });
        // topicName ("#name#" or "name"), pager, pageSize -> the topic's posts
        router.add("/api/posting/getTopicPostList", request -> {
            String name = request.param("topicName").replace("#", "").trim();
            JsonObject topic = store.find("topics", "name", name);
            if (topic == null) {
                return Reply.fail("话题不存在");
            }
            String id = text(topic, "id");
            return HomeRoutes.postPage(store, request, post -> id.equals(text(post, "topicId")));
        });
        // areaId, pager, pageSize -> the area's posts
        router.add("/api/posting/getAreaPostList", request -> {
            String areaId = request.param("areaId");
            return HomeRoutes.postPage(store, request, post -> !areaId.isEmpty() && areaId.equals(text(post, "areaId")));
        });
        // contentText, imgList (comma list), typeId (0 pictures, 1 video), topic_id, areaId, the product
        // (pord_id, is_url, taobao_link, coupon_link): a new post
        router.add("/api/posting/addPostInfo", request -> addPost(store, request, null));

        // userUuid (or the authToken's user) -> msg SIGNED_TODAY or not, data {isSign, signDays, continuousDays}
        router.add("/api/user/sign/isSign", request -> {
            JsonObject user = request.user();
            if (user == null) {
                user = store.find("users", "uuid", request.param("userUuid"));
            }
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<String> days = signDays(store, uuid(user));
            boolean today = days.contains(LocalDate.now().toString());
            JsonObject data = new JsonObject();
            data.addProperty("isSign", today ? 1 : 0);
            JsonArray signDays = new JsonArray();
            days.forEach(signDays::add);
            data.add("signDays", signDays);
            data.addProperty("continuousDays", continuousDays(days));
            return Reply.ok(today ? SIGNED_TODAY : "今天还未签到", data);
        });
        // the authToken's user signs in for today; a second time the same day is refused
        router.add("/api/user/sign/userSign", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String me = uuid(user);
            String today = LocalDate.now().toString();
            if (signDays(store, me).contains(today)) {
                return Reply.fail(SIGNED_TODAY);
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("userUuid", me);
            sign.addProperty("date", today);
            store.list("signs").add(sign);
            return Reply.ok("签到成功", null);
        });
    }

    /**
     * Writes the authToken user's new post from the request (see addPostInfo), with the post
     * editors' fields (StartForumRoutes.forumFields) and these extra fields (or none); refuses a
     * post with neither text nor pictures, and an unknown topic.
     */
    static Reply addPost(Store store, Request request, JsonObject extra) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.fail("请先登录");
        }
        String content = request.param("contentText").trim();
        String imgs = request.param("imgList", "imgs").trim();
        if (content.isEmpty() && imgs.isEmpty()) {
            return Reply.fail("请输入内容");
        }
        String topicId = request.param("topic_id", "topicId").trim();
        if (!topicId.isEmpty() && store.find("topics", "id", topicId) == null) {
            return Reply.fail("话题不存在");
        }
        JsonObject post = new JsonObject();
        post.addProperty("postUuid", "p" + store.newId());
        post.addProperty("bizType", 1);
        post.addProperty("userUuid", uuid(user));
        post.addProperty("nickname", text(user, "nickname"));
        post.addProperty("photo", text(user, "photo"));
        post.addProperty("title", request.param("title"));
        post.addProperty("contentText", content);
        post.addProperty("description", content);
        post.addProperty("imgs", imgs);
        post.addProperty("postType", request.param("typeId").isEmpty() ? "0" : request.param("typeId"));
        post.addProperty("tagName", "");
        post.addProperty("likeCount", 0);
        post.addProperty("commentCount", 0);
        post.addProperty("shareCount", 0);
        post.addProperty("browseCount", 0);
        post.addProperty("isTop", 0);
        post.addProperty("is_url", HomeRoutes.integer(request.param("is_url"), 0));
        post.addProperty("pord_id", HomeRoutes.integer(request.param("pord_id"), 0));
        post.addProperty("taobao_link", request.param("taobao_link"));
        post.addProperty("coupon_link", request.param("coupon_link"));
        post.addProperty("createTime", now());
        if (!topicId.isEmpty()) {
            post.addProperty("topicId", Integer.parseInt(topicId));
        }
        if (!request.param("areaId").isEmpty()) {
            post.addProperty("areaId", request.param("areaId"));
        }
        StartForumRoutes.forumFields(store, request, post);
        if (extra != null) {
            extra.entrySet().forEach(e -> post.add(e.getKey(), e.getValue()));
        }
        store.list("posts").add(post);
        return Reply.ok("发布成功", post);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Copies of the topics, each with its rownum, in rank order. */
    static List<JsonObject> ranked(Store store) {
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject topic : store.list("topics")) {
            JsonObject copy = topic.deepCopy();
            String id = text(topic, "id");
            copy.addProperty("postCount", HomeRoutes.posts(store, post -> id.equals(text(post, "topicId"))).size());
            topics.add(copy);
        }
        topics.sort(Comparator.comparing((JsonObject t) -> -number(t, "postCount"))
                .thenComparing(t -> number(t, "id")));
        for (int i = 0; i < topics.size(); i++) {
            topics.get(i).addProperty("rownum", i + 1);
        }
        return topics;
    }

    /** The days a user signed, oldest first. */
    private static List<String> signDays(Store store, String userUuid) {
        List<String> days = new ArrayList<>();
        for (JsonObject sign : store.list("signs")) {
            if (userUuid.equals(text(sign, "userUuid"))) {
                days.add(text(sign, "date"));
            }
        }
        days.sort(null);
        return days;
    }

    /** The signed days in a row ending today (or yesterday, when today is not signed yet). */
    private static int continuousDays(List<String> days) {
        LocalDate day = LocalDate.now();
        if (!days.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int count = 0;
        while (days.contains(day.toString())) {
            count++;
            day = day.minusDays(1);
        }
        return count;
    }
}
