// The stand-in server written for this project: picking topics and areas while posting, editing a post, event and video posts.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Collections: TopicRoutes' "topics" (a created topic is added there, isActivity 0, with its
 * creator's userUuid) and HomeRoutes' "posts"; "areas" {id, name, content} (seeded). The seed's
 * "clubTopics" (the clubs' own topics) join "topics" at start, "clubTopicPosts" join "posts".
 */
final class PostingRoutes implements Routes {

    @Override
    public void register(Router router, Store store) {
        for (JsonObject topic : store.list("clubTopics")) {
            if (store.find("topics", "id", text(topic, "id")) == null) {
                store.list("topics").add(topic);
            }
        }
        for (JsonObject post : store.list("clubTopicPosts")) {
            if (store.find("posts", "postUuid", text(post, "postUuid")) == null) {
                store.list("posts").add(post);
            }
        }
        // searchValue -> the topics whose name holds it, by rank: [{id, name}]
        router.add("/api/topic/getTopicListBySearchValue", request -> {
            String value = request.param("searchValue").trim();
            JsonArray data = new JsonArray();
            for (JsonObject topic : TopicRoutes.ranked(store)) {
                if (text(topic, "name").contains(value)) {
                    JsonObject item = new JsonObject();
                    item.add("id", topic.get("id"));
                    item.addProperty("name", text(topic, "name"));
                    data.add(item);
                }
            }
            return Reply.ok(data);
        });
        // name -> a new topic of the authToken user {id, name}; a name taken is refused
        router.add("/api/topic/createTopic", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String name = request.param("name").replace("#", "").trim();
            if (name.isEmpty()) {
                return Reply.fail("请输入话题");
            }
            if (store.find("topics", "name", name) != null) {
                return Reply.fail("话题已存在");
            }
            JsonObject topic = new JsonObject();
            topic.addProperty("id", Integer.parseInt(store.newId()));
            topic.addProperty("name", name);
            topic.addProperty("context", "");
            topic.addProperty("banner", "");
            topic.addProperty("isActivity", 0);
            topic.addProperty("userUuid", uuid(user));
            topic.addProperty("createTime", TopicRoutes.now());
            store.list("topics").add(topic);
            JsonObject data = new JsonObject();
            data.add("id", topic.get("id"));
            data.addProperty("name", name);
            return Reply.ok("创建成功", data);
        });
        // every topic by rank, a bare array [{name, context, createDate, banner, rownum}]
        router.add("/api/topic/getTopicList", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject topic : TopicRoutes.ranked(store)) {
                JsonObject item = new JsonObject();
                item.addProperty("name", text(topic, "name"));
                item.addProperty("context", text(topic, "context"));
                item.addProperty("createDate", text(topic, "createTime"));
                item.addProperty("banner", text(topic, "banner"));
                item.addProperty("rownum", text(topic, "rownum"));
                data.add(item);
            }
            return Reply.ok(data);
        });
        // the areas a post can go to: [{id, name, content}]
        router.add("/api/area/getAreaList", request -> {
            JsonArray data = new JsonArray();
            store.list("areas").forEach(data::add);
            return Reply.ok(data);
        });
        // a post about an event: addPostInfo's fields and activityUuid (an event of "activities")
        router.add("/api/posting/addEventInfo", request -> {
            String event = request.param("activityUuid");
            if (store.find("activities", "id", event) == null) {
                return Reply.fail("活动不存在");
            }
            JsonObject extra = new JsonObject();
            extra.addProperty("activityUuid", event);
            return TopicRoutes.addPost(store, request, extra);
        });
        // a video post: contentText, imgList (the uploaded video), the product fields
        router.add("/api/posting/addPostVideo", request -> {
            JsonObject extra = new JsonObject();
            extra.addProperty("postType", VideoRoutes.VIDEO_TYPE);
            return TopicRoutes.addPost(store, request, extra);
        });
        // postUuid, contentText, imgList, topic_id: the authToken user changes their post
        router.add("/api/posting/editPostInfo", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject post = store.find("posts", "postUuid", request.param("postUuid"));
            if (post == null) {
                return Reply.fail("帖子不存在");
            }
            if (!uuid(user).equals(text(post, "userUuid"))) {
                return Reply.fail("只能编辑自己的帖子");
            }
            String content = request.param("contentText").trim();
            String imgs = request.param("imgList").trim();
            if (content.isEmpty() && imgs.isEmpty()) {
                return Reply.fail("请输入内容");
            }
            post.addProperty("contentText", content);
            post.addProperty("description", content);
            post.addProperty("imgs", imgs);
            StartForumRoutes.forumFields(store, request, post);
            String topicId = request.param("topic_id").trim();
            if (store.find("topics", "id", topicId) != null) {
                post.addProperty("topicId", Integer.parseInt(topicId));
            }
            return Reply.ok("修改成功", post);
        });
    }
}
