// The stand-in server written for this project: the messages tab (notices and their unread counts), support feedback and complaints, community contacts, reporting a user, a comment's detail.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Notices are made from what the store holds: for the asking user, the likes ("postLikes") and
 * comments ("comments", PostRoutes) on their posts and the replies to their comments (type "6"),
 * their new followers ("follows", type "4"), and the seeded "systemNotices" {id, type "3" system
 * message, "12" warning, "14" winning, title, contentText, toUserUuid ("" = everyone), createTime}.
 * Listing system notices marks them read for the user ("noticeReads" {userUuid, noticeId}); the
 * counts are of those not read. "feedbacks" {id, userUuid, nickname, photo, mobile, contentText,
 * messageType, fromSupport (1 = support's message), toUserUuid ("" = everyone), createDate}: what
 * users send to support (the complaints) and support's messages (seeded). "userReports" {id,
 * userUuid, toUserUuid, reason, contentText, imgs, createTime}. The seed's "messageUsers" join
 * "users" at start (community neighbours and the complaints' admin).
 */
final class MessageRoutes implements Routes {

    /** The list types of the system notices: system messages, warnings, winnings. */
    static final Set<String> SYSTEM_TYPES = Set.of("3", "12", "14");

    @Override
    public void register(Router router, Store store) {
        for (JsonObject user : store.list("messageUsers")) {
            if (store.find("users", "uuid", text(user, "uuid")) == null) {
                store.list("users").add(user);
            }
        }
        // type, pager, pageSize -> {"list":[notice...]} of the authToken user, the newest first
        router.add("/api/userNotice/queryUserNoticeList", request -> {
            JsonObject user = request.user();
            String type = request.param("type");
            List<JsonObject> notices = user == null ? new ArrayList<>()
                    : SYSTEM_TYPES.contains(type) ? systemNotices(store, uuid(user), type)
                    : "4".equals(type) ? followNotices(store, uuid(user))
                    : "6".equals(type) ? likeAndCommentNotices(store, uuid(user)) : new ArrayList<>();
            Collections.reverse(notices); // of two at the same second, the later written first
            notices.sort(Comparator.comparing((JsonObject n) -> text(n, "createTime")).reversed());
            List<JsonObject> page = HomeRoutes.page(notices, request);
            JsonArray list = new JsonArray();
            for (JsonObject notice : page) {
                list.add(notice);
                if (SYSTEM_TYPES.contains(type) && !read(store, uuid(user), text(notice, "id"))) {
                    JsonObject read = new JsonObject();
                    read.addProperty("userUuid", uuid(user));
                    read.addProperty("noticeId", text(notice, "id"));
                    store.list("noticeReads").add(read);
                }
            }
            return Reply.ok(HomeRoutes.listData(list));
        });
        // -> the unread system messages, warnings and winnings of the authToken user
        router.add("/api/userNotice/queryNoticeCount", request -> {
            JsonObject user = request.user();
            JsonObject data = new JsonObject();
            String[][] counts = {{"3", "systemMessageCount"}, {"12", "warningCount"}, {"14", "winningCount"}};
            for (String[] count : counts) {
                int unread = 0;
                if (user != null) {
                    for (JsonObject notice : systemNotices(store, uuid(user), count[0])) {
                        unread += read(store, uuid(user), text(notice, "id")) ? 0 : 1;
                    }
                }
                data.addProperty(count[1], unread);
            }
            return Reply.ok(data);
        });

        // contentText, messageType ("1" text), mobile (a complaint's contact number, else the
        // user's): the authToken user writes to support
        router.add("/api/feedback/addFeedback", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String content = request.param("contentText").trim();
            if (content.isEmpty()) {
                return Reply.fail("内容不能为空");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", store.newId());
            feedback.addProperty("userUuid", uuid(user));
            feedback.addProperty("nickname", text(user, "nickname"));
            feedback.addProperty("photo", text(user, "photo"));
            String mobile = request.param("mobile");
            feedback.addProperty("mobile", mobile.isEmpty() ? text(user, "mobile") : mobile);
            feedback.addProperty("contentText", content);
            feedback.addProperty("messageType", request.param("messageType"));
            feedback.addProperty("fromSupport", 0);
            feedback.addProperty("toUserUuid", "");
            feedback.addProperty("createDate", now());
            store.list("feedbacks").add(feedback);
            return Reply.ok("提交成功", feedback);
        });
        // pager, pageSize -> {"list":[...]}: the authToken user's talk with support, a page counted
        // from the newest, oldest first within it
        router.add("/api/feedback/getFeedbackList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String me = uuid(user);
            List<JsonObject> talk = new ArrayList<>();
            for (JsonObject feedback : store.list("feedbacks")) {
                boolean support = number(feedback, "fromSupport") == 1;
                String to = text(feedback, "toUserUuid");
                if (support ? to.isEmpty() || to.equals(me) : me.equals(text(feedback, "userUuid"))) {
                    talk.add(feedback);
                }
            }
            talk.sort(Comparator.comparing((JsonObject f) -> text(f, "createDate")).reversed());
            List<JsonObject> page = new ArrayList<>(HomeRoutes.page(talk, request));
            Collections.reverse(page);
            JsonArray list = new JsonArray();
            page.forEach(list::add);
            return Reply.ok(HomeRoutes.listData(list));
        });
        // pager, pageSize -> {"list":[...]}: what every user sent to support, the newest first
        router.add("/api/feedback/getFeedbackMessageList", request -> {
            if (request.user() == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> sent = new ArrayList<>();
            for (JsonObject feedback : store.list("feedbacks")) {
                if (number(feedback, "fromSupport") != 1) {
                    sent.add(feedback);
                }
            }
            sent.sort(Comparator.comparing((JsonObject f) -> text(f, "createDate")).reversed());
            JsonArray list = new JsonArray();
            HomeRoutes.page(sent, request).forEach(list::add);
            return Reply.ok(HomeRoutes.listData(list));
        });

        // communityUuid (else the authToken user's) -> [{uuid, nickname, photo}] of the other users there
        router.add("/api/community/getCommunityUsersList", request -> {
            JsonObject user = request.user();
            String community = request.param("communityUuid");
            if (community.isEmpty() && user != null) {
                community = text(user, "currentCommunityUuid");
            }
            JsonArray data = new JsonArray();
            for (JsonObject neighbour : store.list("users")) {
                if (!community.isEmpty() && community.equals(text(neighbour, "currentCommunityUuid"))
                        && (user == null || !uuid(user).equals(uuid(neighbour)))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uuid", uuid(neighbour));
                    item.addProperty("nickname", text(neighbour, "nickname"));
                    item.addProperty("photo", text(neighbour, "photo"));
                    data.add(item);
                }
            }
            return Reply.ok(data);
        });
        // toUserUuid, reason, contentText, imgs (uploaded pictures, comma separated): the authToken
        // user reports a user
        router.add("/api/user/reportUser", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            String to = request.param("toUserUuid");
            if (to.isEmpty() || to.equals(uuid(user))) {
                return Reply.fail("举报的用户不存在");
            }
            if (request.param("reason").isEmpty()) {
                return Reply.fail("请选择举报原因");
            }
            JsonObject report = new JsonObject();
            report.addProperty("id", store.newId());
            report.addProperty("userUuid", uuid(user));
            report.addProperty("toUserUuid", to);
            report.addProperty("reason", request.param("reason"));
            report.addProperty("contentText", request.param("contentText").trim());
            report.addProperty("imgs", request.param("imgs"));
            report.addProperty("createTime", now());
            store.list("userReports").add(report);
            return Reply.ok("举报成功", null);
        });
        // commentUuid -> the comment with "replyList", the replies under it in the order written
        router.add("/api/posting/getCommentDetail", request -> {
            JsonObject comment = store.find("comments", "commentUuid", request.param("commentUuid"));
            if (comment == null) {
                return Reply.fail("评论不存在");
            }
            JsonObject data = comment.deepCopy();
            JsonArray replies = new JsonArray();
            for (JsonObject reply : store.list("comments")) {
                if (text(comment, "commentUuid").equals(text(reply, "parentCommentUuid"))) {
                    replies.add(reply);
                }
            }
            data.add("replyList", replies);
            return Reply.ok(data);
        });
    }

    /** The system notices of the type for the user (theirs and everyone's). */
    private static List<JsonObject> systemNotices(Store store, String me, String type) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject notice : store.list("systemNotices")) {
            String to = text(notice, "toUserUuid");
            if (type.equals(text(notice, "type")) && (to.isEmpty() || to.equals(me))) {
                JsonObject item = notice.deepCopy();
                item.addProperty("noticeType", number(notice, "type"));
                notices.add(item);
            }
        }
        return notices;
    }

    private static boolean read(Store store, String me, String noticeId) {
        for (JsonObject read : store.list("noticeReads")) {
            if (me.equals(text(read, "userUuid")) && noticeId.equals(text(read, "noticeId"))) {
                return true;
            }
        }
        return false;
    }

    /** Likes of the user's posts (noticeType 2), comments on them (1) and replies to the user's comments (5). */
    private static List<JsonObject> likeAndCommentNotices(Store store, String me) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject like : store.list("postLikes")) {
            JsonObject post = store.find("posts", "postUuid", text(like, "postUuid"));
            String from = text(like, "userUuid");
            if (post != null && me.equals(text(post, "userUuid")) && !me.equals(from)) {
                JsonObject liker = OthersRoutes.user(store, from);
                notices.add(notice(2, post, text(post, "postUuid"), from,
                        liker == null ? "" : text(liker, "nickname"), liker == null ? "" : text(liker, "photo"),
                        text(post, "title"), text(like, "createTime")));
            }
        }
        for (JsonObject comment : store.list("comments")) {
            JsonObject post = store.find("posts", "postUuid", text(comment, "postUuid"));
            String from = text(comment, "userUuid");
            String parent = text(comment, "parentCommentUuid");
            boolean onMyPost = parent.isEmpty() && post != null && me.equals(text(post, "userUuid"));
            boolean toMe = !parent.isEmpty() && me.equals(text(comment, "toUserUuid"));
            if (post != null && !me.equals(from) && (onMyPost || toMe)) {
                notices.add(notice(onMyPost ? 1 : 5, post, onMyPost ? text(comment, "commentUuid") : parent, from,
                        text(comment, "nickname"), text(comment, "photo"), text(comment, "contentText"),
                        text(comment, "createTime")));
            }
        }
        return notices;
    }

    /** The user's new followers (noticeType 4). */
    private static List<JsonObject> followNotices(Store store, String me) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject follow : store.list("follows")) {
            if (me.equals(text(follow, "followUserUuid"))) {
                String from = text(follow, "userUuid");
                JsonObject follower = OthersRoutes.user(store, from);
                notices.add(notice(4, null, "", from, follower == null ? "" : text(follower, "nickname"),
                        follower == null ? "" : text(follower, "photo"), "", text(follow, "createTime")));
            }
        }
        return notices;
    }

    private static JsonObject notice(int noticeType, JsonObject post, String currentBizUuid, String from,
                                     String nickname, String photo, String contentText, String createTime) {
        JsonObject notice = new JsonObject();
        notice.addProperty("noticeType", noticeType);
        notice.addProperty("bizType", post == null ? 0 : number(post, "bizType"));
        notice.addProperty("bizUuid", post == null ? "" : text(post, "postUuid"));
        notice.addProperty("currentBizUuid", currentBizUuid);
        notice.addProperty("renderType", post == null ? 0 : number(post, "postType"));
        notice.addProperty("fromUserUuid", from);
        notice.addProperty("nickname", nickname);
        notice.addProperty("photo", photo);
        notice.addProperty("contentText", contentText);
        notice.addProperty("createTime", createTime);
        return notice;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
