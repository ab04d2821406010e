// The stand-in server written for this project: the mine page's lists (follows and fans, user search, my posts and stuff, collections and likes, welfare, points orders, daily and newbie tasks).
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Every route acts for the user of the authToken header (else refused with "请先登录").
 * Reads "follows", "posts" and "postLikes" (HomeRoutes), "comments" (PostRoutes), "signs"
 * (MineRoutes), "orders" and "addresses" (OrderRoutes), "activities" and "activityUsers"
 * (EventRoutes). Stuff (闲置) is a post whose postType is STUFF_TYPE (the app config's post type
 * dictionary). Collections read here: "postCollects" {postUuid, userUuid} (what the collect
 * action writes) and "pointsOrders" {id, orderNum, userId, pointsProdId, pointsProdName,
 * pointsPrice, quantity, price (the points paid), status (1 to ship, 2 shipped, 3 received,
 * 4 cancelled), recName, recAddress, recPhone, deliveryCompany, deliverySn, remark, isDelete,
 * createTime (ms)} (what a points exchange writes, as the app's CreatePointsOrderBean has it). Seeded: "welfares" {id, name,
 * image, content, address, contact_name, contact_phone, contact_wechat, contact_alipay,
 * coupon_info} and "tasks" {id, type (1 daily, 2 newbie), title, desc, function, button_text,
 * reward}; a task's status (1 done) is worked out from what the user did (today, for a daily one).
 * A user record gains "birthday" and "newbieAward" (1 once the newbie reward is taken).
 */
final class MineListRoutes implements Routes {
    static final String STUFF_TYPE = "4";
    static final int DAILY = 1;
    static final int NEWBIE = 2;

    @Override
    public void register(Router router, Store store) {
        HomeRoutes.servePlaceholders(store, "seed/minelists/", "welfares.image");
        registerUsers(router, store);
        registerPosts(router, store);
        registerWelfare(router, store);
        registerPointsOrders(router, store);
        registerTasks(router, store);
    }

    // ---- follows, fans and the user search

    private static void registerUsers(Router router, Store store) {
        // pager, pageSize -> {list: [{uuid, nickname, photo, followType}], total_data}: whom I follow, the latest first
        router.add("/api/user/getFollowList", request -> friends(store, request, true));
        // pager, pageSize -> who follows me, the latest first
        router.add("/api/user/getFansList", request -> friends(store, request, false));
        // searchValue (in the query), pager, pageSize -> the users whose nickname holds it, but me
        router.add("/api/user/searchUser", request -> {
            JsonObject user = request.user();
            String value = request.param("searchValue").trim();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (value.isEmpty()) {
                return Reply.fail("请输入用户昵称");
            }
            String me = uuid(user);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject person : people(store).values()) {
                if (!me.equals(text(person, "uuid")) && text(person, "nickname").contains(value)) {
                    found.add(person);
                }
            }
            return userPage(store, request, me, found);
        });
    }

    private static Reply friends(Store store, Request request, boolean following) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.fail("请先登录");
        }
        String me = uuid(user);
        List<JsonObject> people = new ArrayList<>();
        List<JsonObject> follows = store.list("follows");
        for (int i = follows.size() - 1; i >= 0; i--) {
            JsonObject follow = follows.get(i);
            if (me.equals(text(follow, following ? "userUuid" : "followUserUuid"))) {
                people.add(person(store, text(follow, following ? "followUserUuid" : "userUuid")));
            }
        }
        return userPage(store, request, me, people);
    }

    private static Reply userPage(Store store, Request request, String me, List<JsonObject> people) {
        JsonArray list = new JsonArray();
        for (JsonObject person : HomeRoutes.page(people, request)) {
            JsonObject item = person.deepCopy();
            item.addProperty("followType", followType(store, me, text(person, "uuid")));
            list.add(item);
        }
        JsonObject data = HomeRoutes.listData(list);
        data.addProperty("total_data", people.size());
        return Reply.ok(data);
    }

    /** 0: I don't follow them; 1: I do; 2: we follow each other. */
    static int followType(Store store, String me, String other) {
        if (HomeRoutes.follow(store, me, other) == null) {
            return 0;
        }
        return HomeRoutes.follow(store, other, me) == null ? 1 : 2;
    }

    /** {uuid, nickname, photo} of a user of "users" or "cosUsers", or of a post author by their newest post. */
    private static JsonObject person(Store store, String uuid) {
        JsonObject known = OthersRoutes.user(store, uuid);
        List<JsonObject> posts = known != null ? List.of() : HomeRoutes.posts(store, post -> uuid.equals(text(post, "userUuid")));
        JsonObject person = new JsonObject();
        person.addProperty("uuid", uuid);
        person.addProperty("nickname", known != null ? text(known, "nickname") : posts.isEmpty() ? "" : OthersRoutes.newest(posts, "nickname"));
        person.addProperty("photo", known != null ? text(known, "photo") : posts.isEmpty() ? "" : OthersRoutes.newest(posts, "photo"));
        return person;
    }

    /** Everyone the server knows by uuid: users, COS users, then post authors. */
    private static Map<String, JsonObject> people(Store store) {
        Map<String, JsonObject> people = new LinkedHashMap<>();
        for (JsonObject user : store.list("users")) {
            people.putIfAbsent(uuid(user), person(store, uuid(user)));
        }
        for (String collection : new String[]{"cosUsers", "posts"}) {
            for (JsonObject record : store.list(collection)) {
                String uuid = text(record, collection.equals("posts") ? "userUuid" : "uuid");
                if (!uuid.isEmpty()) {
                    people.computeIfAbsent(uuid, u -> person(store, u));
                }
            }
        }
        return people;
    }

    // ---- my posts and stuff, collections and likes

    private static void registerPosts(Router router, Store store) {
        // pager, pageSize -> my posts but stuff, as the home feeds list them
        router.add("/api/posting/getMyPostList", request -> mine(store, request, post -> !isStuff(post)));
        // pager, pageSize -> my stuff
        router.add("/api/posting/getMyStuffList", request -> mine(store, request, MineListRoutes::isStuff));
        // pager, pageSize -> the posts I like, the latest liked first
        router.add("/api/posting/getMyLikePostList", request -> marked(store, request, "postLikes", post -> true));
        // pager, pageSize -> the posts (not stuff) I collected, the latest first
        router.add("/api/posting/getMyCollectPostList", request -> marked(store, request, "postCollects", post -> !isStuff(post)));
        // pager, pageSize -> the stuff I collected, the latest first
        router.add("/api/posting/getMyCollectStuffList", request -> marked(store, request, "postCollects", MineListRoutes::isStuff));
    }

    static boolean isStuff(JsonObject post) {
        return STUFF_TYPE.equals(text(post, "postType"));
    }

    private static Reply mine(Store store, Request request, Predicate<JsonObject> filter) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.fail("请先登录");
        }
        String me = uuid(user);
        return HomeRoutes.postPage(store, request, post -> me.equals(text(post, "userUuid")) && filter.test(post));
    }

    /** The posts that the user's records of the collection ({postUuid, userUuid}) name, the latest first. */
    private static Reply marked(Store store, Request request, String collection, Predicate<JsonObject> filter) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.fail("请先登录");
        }
        String me = uuid(user);
        List<JsonObject> posts = new ArrayList<>();
        List<JsonObject> marks = store.list(collection);
        for (int i = marks.size() - 1; i >= 0; i--) {
            JsonObject post = store.find("posts", "postUuid", text(marks.get(i), "postUuid"));
            if (me.equals(text(marks.get(i), "userUuid")) && post != null && filter.test(post)) {
                posts.add(post);
            }
        }
        return HomeRoutes.postRows(store, request, posts);
    }

    // ---- welfare

    private static void registerWelfare(Router router, Store store) {
        // pager, pageSize -> {list: [welfare...], total_data}
        router.add("/api/welfare/getWelfareList", request -> {
            if (request.user() == null) {
                return Reply.fail("请先登录");
            }
            return listPage(request, store.list("welfares"));
        });
        // pager, pageSize -> the events I signed up for (type 1: id = the event's, name, image,
        // content = its time and place), then the welfare (type 2)
        router.add("/api/welfare/getMyActivityAndWelfareList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject signUp : store.list("activityUsers")) {
                JsonObject event = store.find("activities", "id", text(signUp, "activityId"));
                if (event != null && text(user, "id").equals(text(signUp, "userId"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", number(event, "id"));
                    item.addProperty("type", 1);
                    item.addProperty("name", text(event, "activityName"));
                    item.addProperty("image", text(event, "imgs").split(",")[0]);
                    item.addProperty("content", text(event, "startTime") + " " + text(event, "activityAdress"));
                    items.add(item);
                }
            }
            for (JsonObject welfare : store.list("welfares")) {
                JsonObject item = welfare.deepCopy();
                item.addProperty("type", 2);
                items.add(item);
            }
            return listPage(request, items);
        });
    }

    private static Reply listPage(Request request, List<JsonObject> all) {
        JsonArray list = new JsonArray();
        HomeRoutes.page(all, request).forEach(list::add);
        JsonObject data = HomeRoutes.listData(list);
        data.addProperty("total_data", all.size());
        return Reply.ok(data);
    }

    // ---- points orders

    private static void registerPointsOrders(Router router, Store store) {
        // pager, pageSize -> {list: [order...]}: my points orders, the newest first
        router.add("/api/PointsOrder/getPointsOrderList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : store.list("pointsOrders")) {
                if (text(user, "id").equals(text(order, "userId")) && number(order, "isDelete") == 0) {
                    orders.add(0, order);
                }
            }
            return listPage(request, orders);
        });
        // id -> the order
        router.add("/api/PointsOrder/getPointsOrderDetail", request -> {
            JsonObject order = pointsOrder(store, request);
            return order == null ? Reply.fail("订单不存在") : Reply.ok(order);
        });
        // id: an order not shipped yet is cancelled and its points come back
        router.add("/api/PointsOrder/cancelPointsOrder", request -> {
            JsonObject order = pointsOrder(store, request);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            if (number(order, "status") != 1) {
                return Reply.fail("订单已发货，不能取消");
            }
            order.addProperty("status", 4);
            JsonObject user = request.user();
            user.addProperty("integral", number(user, "integral") + number(order, "price"));
            return Reply.ok("订单已取消", order);
        });
        // id: a shipped order is received
        router.add("/api/PointsOrder/confirmReceive", request -> {
            JsonObject order = pointsOrder(store, request);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            if (number(order, "status") != 2) {
                return Reply.fail("订单还未发货");
            }
            order.addProperty("status", 3);
            return Reply.ok("已确认收货", order);
        });
    }

    /** The asker's order named by the id param, or null. */
    private static JsonObject pointsOrder(Store store, Request request) {
        JsonObject user = request.user();
        JsonObject order = store.find("pointsOrders", "id", request.param("id"));
        return user == null || order == null || !text(user, "id").equals(text(order, "userId")) ? null : order;
    }

    // ---- tasks

    private static void registerTasks(Router router, Store store) {
        // type (1 daily, 2 newbie) -> {list: [task with status], awardReceived (1: the newbie reward is taken)}
        router.add("/api/task/getTaskList", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonArray list = new JsonArray();
            for (JsonObject task : tasks(store, HomeRoutes.integer(request.param("type"), DAILY))) {
                JsonObject item = task.deepCopy();
                item.addProperty("status", done(store, user, task) ? 1 : 0);
                list.add(item);
            }
            JsonObject data = HomeRoutes.listData(list);
            data.addProperty("awardReceived", number(user, "newbieAward"));
            return Reply.ok(data);
        });
        // once every newbie task is done: the sum of their rewards joins the user's points, once
        router.add("/api/task/receiveNewbieAward", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            if (number(user, "newbieAward") == 1) {
                return Reply.fail("奖励已领取");
            }
            int reward = 0;
            for (JsonObject task : tasks(store, NEWBIE)) {
                if (!done(store, user, task)) {
                    return Reply.fail("请先完成全部新手任务");
                }
                reward += number(task, "reward");
            }
            user.addProperty("newbieAward", 1);
            user.addProperty("integral", number(user, "integral") + reward);
            return Reply.ok("领取成功，获得" + reward + "积分", null);
        });
        // birthday "yyyy-MM-dd", not in the future
        router.add("/api/user/updateBirthday", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            try {
                LocalDate birthday = LocalDate.parse(request.param("birthday"));
                if (birthday.isAfter(LocalDate.now())) {
                    return Reply.fail("生日不能晚于今天");
                }
                user.addProperty("birthday", birthday.toString());
                return Reply.ok("生日设置成功", null);
            } catch (DateTimeParseException e) {
                return Reply.fail("请选择生日");
            }
        });
    }

    private static List<JsonObject> tasks(Store store, int type) {
        return store.list("tasks").stream().filter(task -> number(task, "type") == type).toList();
    }

    /**
     * Whether the user did what the task's function names: a daily one today (sign, post,
     * comment, like, mall), a newbie one ever (photo, nickname, birthday, address, first_post).
     * Sharing is never done here: the share stand-in shares nothing.
     */
    static boolean done(Store store, JsonObject user, JsonObject task) {
        String me = uuid(user);
        String today = LocalDate.now().toString();
        switch (text(task, "function")) {
            case "sign":
                return MineRoutes.signDays(store, me).contains(today);
            case "post":
                return any(store, "posts", r -> me.equals(text(r, "userUuid")) && text(r, "createTime").startsWith(today));
            case "comment":
                return any(store, "comments", r -> me.equals(text(r, "userUuid")) && text(r, "createTime").startsWith(today));
            case "like":
                return any(store, "postLikes", r -> me.equals(text(r, "userUuid")) && text(r, "createTime").startsWith(today));
            case "mall":
                return any(store, "orders", r -> text(user, "id").equals(text(r, "userId"))
                        && Instant.ofEpochMilli(r.get("createTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString().equals(today));
            case "photo":
                return !text(user, "photo").isEmpty();
            case "nickname":
                String mobile = text(user, "mobile");
                return !text(user, "nickname").isEmpty()
                        && !text(user, "nickname").equals("用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            case "birthday":
                return !text(user, "birthday").isEmpty();
            case "address":
                return any(store, "addresses", r -> text(user, "id").equals(text(r, "userId")));
            case "first_post":
                return any(store, "posts", r -> me.equals(text(r, "userUuid")));
            default:
                return false;
        }
    }

    private static boolean any(Store store, String collection, Predicate<JsonObject> test) {
        return store.list(collection).stream().anyMatch(test);
    }
}
