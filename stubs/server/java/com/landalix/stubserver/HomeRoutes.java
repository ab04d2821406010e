// The stand-in server written for this project: the home tab (feeds, banners, events, conventions, Hanfu tags, COS users), likes and follows.
package com.landalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Collections: "posts" (filled by the seed and by the posting endpoints: postUuid, bizType,
 * userUuid, nickname, photo, title, contentText, description, imgs, postType, tagName, likeCount,
 * commentCount, shareCount, browseCount, isTop, createTime "yyyy-MM-dd HH:mm:ss"), "postLikes"
 * {postUuid, userUuid, createTime}, "follows" {userUuid, followUserUuid}; seeded only: "banners" {tagName,
 * img, param}, "hanfuTags" {tagName, img} in grid order, "conventions" {id, title, placeName,
 * price, wantgo, startTime, endTime, imgs}, "activities" {id, activityName, startTime, endTime,
 * imgs, ...}, "cosUsers" {uuid, nickname, photo}.
 * Lists page by pager (from 0) and pageSize (default 10). A post in a reply carries isLike and
 * isFollow of the user asking (0 when logged out). The seed's pictures ("seed/home/...") are
 * served as plain one-colour squares.
 */
final class HomeRoutes implements Routes {

    /** The post tags of a convention's tabs; its 最新 tab shows them all. */
    static final Set<String> CONVENTION_TAGS = Set.of("扩列", "组团", "约拍", "妆娘");

    @Override
    public void register(Router router, Store store) {
        servePlaceholders(store, "seed/home/", "banners.img", "hanfuTags.img", "conventions.imgs",
                "activities.imgs", "cosUsers.photo", "posts.imgs", "posts.photo");
        // tagName -> [banner...]
        router.add("/api/banner/getBannerList", request -> {
            String tag = request.param("tagName");
            JsonArray data = new JsonArray();
            for (JsonObject banner : store.list("banners")) {
                if (tag.equals(text(banner, "tagName"))) {
                    data.add(banner);
                }
            }
            return Reply.ok(data);
        });
        // 精选: every post, pinned first, then the newest
        router.add("/api/posting/getSelectPostList", request -> postPage(store, request, post -> true));
        // the posts of one tag
        router.add("/api/posting/getTagPostList", request -> {
            String tag = request.param("tagName");
            return postPage(store, request, post -> tag.equals(text(post, "tagName")));
        });
        // a convention's post tab: 最新 = every convention tag, else that tag
        router.add("/api/posting/getConventionPostList", request -> {
            String tag = request.param("tagName");
            return postPage(store, request, post -> "最新".equals(tag)
                    ? CONVENTION_TAGS.contains(text(post, "tagName")) : tag.equals(text(post, "tagName")));
        });
        // the Hanfu tags of the 古风 grid, in seed order
        router.add("/api/posting/getHanfuTagList", request -> Reply.ok(array(store.list("hanfuTags"))));
        // one Hanfu tag's posts as {postUuid, title, contentText (the body), img (the first picture), tagImg}
        router.add("/api/posting/getHanfuTagPostList", request -> {
            String tag = request.param("tagName");
            JsonObject hanfuTag = store.find("hanfuTags", "tagName", tag);
            List<JsonObject> posts = posts(store, post -> tag.equals(text(post, "tagName")));
            JsonArray list = new JsonArray();
            for (JsonObject post : page(posts, request)) {
                JsonObject item = new JsonObject();
                item.addProperty("postUuid", text(post, "postUuid"));
                item.addProperty("title", text(post, "title"));
                String body = text(post, "description");
                item.addProperty("contentText", body.isEmpty() ? text(post, "contentText") : body);
                item.addProperty("img", text(post, "imgs").split(",")[0]);
                item.addProperty("tagImg", hanfuTag == null ? "" : text(hanfuTag, "img"));
                list.add(item);
            }
            return Reply.ok(listData(list));
        });
        router.add("/api/user/getCosRecommendList", request -> Reply.ok(array(store.list("cosUsers"))));
        // events, the latest start first
        router.add("/api/activity/getActivityPageList", request -> {
            List<JsonObject> events = new ArrayList<>(store.list("activities"));
            events.sort(Comparator.comparing((JsonObject e) -> text(e, "startTime")).reversed());
            return Reply.ok(listData(array(page(events, request))));
        });
        // the conventions of a city ("北京" also matches "北京市"), the soonest first
        router.add("/api/convention/getConventionList", request -> {
            String place = request.param("placeName");
            List<JsonObject> conventions = new ArrayList<>();
            for (JsonObject c : store.list("conventions")) {
                String city = text(c, "placeName");
                if (place.isEmpty() || (!city.isEmpty() && place.startsWith(city))) {
                    conventions.add(c);
                }
            }
            conventions.sort(Comparator.comparing((JsonObject c) -> text(c, "startTime")));
            return Reply.ok(listData(array(page(conventions, request))));
        });

        // postUuid: the user of the authToken likes the post
        router.add("/api/posting/likePostInfo", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject post = store.find("posts", "postUuid", request.param("postUuid"));
            if (post == null) {
                return Reply.fail("帖子不存在");
            }
            String me = uuid(user);
            if (liked(store, post, me) != null) {
                return Reply.fail("已经点过赞了");
            }
            JsonObject like = new JsonObject();
            like.addProperty("postUuid", text(post, "postUuid"));
            like.addProperty("userUuid", me);
            like.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            store.list("postLikes").add(like);
            post.addProperty("likeCount", number(post, "likeCount") + 1);
            return Reply.ok("点赞成功", null);
        });
        router.add("/api/posting/cancelLikePostInfo", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject post = store.find("posts", "postUuid", request.param("postUuid"));
            if (post == null) {
                return Reply.fail("帖子不存在");
            }
            JsonObject like = liked(store, post, uuid(user));
            if (like == null) {
                return Reply.fail("还没有点赞");
            }
            store.list("postLikes").remove(like);
            post.addProperty("likeCount", Math.max(0, number(post, "likeCount") - 1));
            return Reply.ok("已取消点赞", null);
        });
        // followUserUuid: the user of the authToken follows that user
        router.add("/api/user/followUser", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String me = uuid(user);
            String other = request.param("followUserUuid");
            if (other.isEmpty()) {
                return Reply.fail("缺少关注的用户");
            }
            if (other.equals(me)) {
                return Reply.fail("不能关注自己");
            }
            if (follow(store, me, other) == null) {
                JsonObject follow = new JsonObject();
                follow.addProperty("userUuid", me);
                follow.addProperty("followUserUuid", other);
                store.list("follows").add(follow);
            }
            return Reply.ok("关注成功", null);
        });
        router.add("/api/user/cancelFollowUser", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject follow = follow(store, uuid(user), request.param("followUserUuid"));
            if (follow != null) {
                store.list("follows").remove(follow);
            }
            return Reply.ok("已取消关注", null);
        });
    }

    /**
     * Stores a one-colour square for every picture under the prefix that the fields name
     * ("collection.field", each a comma list of paths).
     */
    static void servePlaceholders(Store store, String prefix, String... fields) {
        for (String field : fields) {
            String[] f = field.split("\\.");
            for (JsonObject record : store.list(f[0])) {
                for (String path : text(record, f[1]).split(",")) {
                    placeholder(store, prefix, path);
                }
            }
        }
    }

    /** Stores a one-colour square at the path when it is under the prefix and not stored yet. */
    static void placeholder(Store store, String prefix, String path) {
        if (path.startsWith(prefix) && store.file(path) == null) {
            store.putFile(path, "image/png", square(0xFF000000 | (path.hashCode() & 0x7F7F7F) + 0x404040));
        }
    }

    /** A 64x64 PNG of one colour (ARGB). */
    static byte[] square(int argb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < 64; y++) {
                    z.write(0);
                    for (int x = 0; x < 64; x++) {
                        z.write(new byte[] {(byte) (argb >> 16), (byte) (argb >> 8), (byte) argb});
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", new byte[] {0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** One page of the matching posts, each with the asker's isLike and isFollow. */
    static Reply postPage(Store store, Request request, Predicate<JsonObject> filter) {
        return postRows(store, request, posts(store, filter));
    }

    /** One page of the posts as {"list":[post...]}, each with the asker's isLike and isFollow. */
    static Reply postRows(Store store, Request request, List<JsonObject> posts) {
        JsonObject user = request.user();
        String me = user == null ? null : uuid(user);
        JsonArray list = new JsonArray();
        for (JsonObject post : page(posts, request)) {
            JsonObject item = asked(store, post, me);
            // the post rows pick their layout from imgs, so it is never missing
            item.addProperty("imgs", text(post, "imgs"));
            list.add(item);
        }
        return Reply.ok(listData(list));
    }

    /** A copy of the post with isLike and isFollow of the asker (me = their uuid, null when logged out). */
    static JsonObject asked(Store store, JsonObject post, String me) {
        JsonObject item = post.deepCopy();
        item.addProperty("isLike", me != null && liked(store, post, me) != null ? 1 : 0);
        item.addProperty("isFollow", me != null && follow(store, me, text(post, "userUuid")) != null ? 1 : 0);
        return item;
    }

    /** The matching posts, pinned (isTop 1) first, then the newest. */
    static List<JsonObject> posts(Store store, Predicate<JsonObject> filter) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : store.list("posts")) {
            if (filter.test(post)) {
                posts.add(post);
            }
        }
        posts.sort(Comparator.comparing((JsonObject p) -> number(p, "isTop") == 1 ? 0 : 1)
                .thenComparing(Comparator.comparing((JsonObject p) -> text(p, "createTime")).reversed()));
        return posts;
    }

    static List<JsonObject> page(List<JsonObject> all, Request request) {
        int pager = Math.max(0, integer(request.param("pager"), 0));
        int size = integer(request.param("pageSize"), 10);
        if (size <= 0) {
            size = 10;
        }
        long from = (long) pager * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    static JsonObject liked(Store store, JsonObject post, String userUuid) {
        for (JsonObject like : store.list("postLikes")) {
            if (text(post, "postUuid").equals(text(like, "postUuid")) && userUuid.equals(text(like, "userUuid"))) {
                return like;
            }
        }
        return null;
    }

    static JsonObject follow(Store store, String userUuid, String followUserUuid) {
        for (JsonObject follow : store.list("follows")) {
            if (userUuid.equals(text(follow, "userUuid")) && followUserUuid.equals(text(follow, "followUserUuid"))) {
                return follow;
            }
        }
        return null;
    }

    /** A user's uuid (its id when it has none). */
    static String uuid(JsonObject user) {
        String uuid = text(user, "uuid");
        return uuid.isEmpty() ? text(user, "id") : uuid;
    }

    static JsonObject listData(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }

    static String text(JsonObject record, String field) {
        JsonElement e = record.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int number(JsonObject record, String field) {
        return integer(text(record, field), 0);
    }

    static int integer(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
