// The stand-in server written for this project: the around page (live-hood services, the second-hand market, the wiki and its places), the daily card and the welfare box.
package com.landalix.stubserver;

import static com.landalix.stubserver.HomeRoutes.number;
import static com.landalix.stubserver.HomeRoutes.text;
import static com.landalix.stubserver.HomeRoutes.uuid;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Seeded only: "liveHoods" {id, icon_img, title, price, address} (the live-hood services),
 * "wikiItems" {id, typeId (of the app config's wikiTypeDict), title, cover_image, address,
 * latitude, longitude}, "dailyLabels" {communityUuid ("" = every community), content, img,
 * nickname, photo, weather}, "welfareBoxes" {id, title, content, img, integral}; "aroundBanners"
 * join ClubFeedRoutes' banners (section AROUND_SECTION) and "stuffPosts" (闲置, postType
 * STUFF_TYPE) join "posts" at start. Written: "bombBoxReceives" {boxId, userUuid, createTime};
 * a box received adds its integral to the user's (MineRoutes counts it in their points). The
 * seed's pictures "seed/around/..." are one-colour squares.
 */
final class AroundRoutes implements Routes {

    static final String AROUND_SECTION = "4";
    static final String STUFF_TYPE = "4";

    @Override
    public void register(Router router, Store store) {
        store.list("banners").addAll(store.list("aroundBanners"));
        for (JsonObject post : store.list("stuffPosts")) {
            if (store.find("posts", "postUuid", text(post, "postUuid")) == null) {
                store.list("posts").add(post);
            }
        }
        HomeRoutes.servePlaceholders(store, "seed/around/", "aroundBanners.img", "liveHoods.icon_img",
                "stuffPosts.imgs", "stuffPosts.photo", "wikiItems.cover_image", "dailyLabels.img",
                "dailyLabels.photo", "welfareBoxes.img");
        // pager, pageSize -> {"list":[service...]}
        router.add("/api/liveHood/getLiveHoodList", request -> Reply.ok(list(HomeRoutes.page(store.list("liveHoods"), request))));
        // searchValue, pager, pageSize -> the stuff posts whose title or text holds it, the newest first
        router.add("/api/posting/getStuffList", request -> {
            String value = request.param("searchValue").trim();
            return HomeRoutes.postRows(store, request, HomeRoutes.posts(store, post -> STUFF_TYPE.equals(text(post, "postType"))
                    && (text(post, "title") + text(post, "contentText") + text(post, "description")).contains(value)));
        });
        // typeId ("" = all), pager, pageSize -> {"list":[wiki item...]}
        router.add("/api/wiki/getWikiList", request -> {
            String type = request.param("typeId");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : store.list("wikiItems")) {
                if (type.isEmpty() || type.equals(text(item, "typeId"))) {
                    items.add(item);
                }
            }
            return Reply.ok(list(HomeRoutes.page(items, request)));
        });
        // communityUuid -> today's card of that community (one of its labels a day, in turn)
        router.add("/api/dailyLabel/getDailyLabelInfo", request -> {
            String community = request.param("communityUuid");
            List<JsonObject> labels = new ArrayList<>();
            for (JsonObject label : store.list("dailyLabels")) {
                String of = text(label, "communityUuid");
                if (of.isEmpty() || of.equals(community)) {
                    labels.add(label);
                }
            }
            if (labels.isEmpty()) {
                return Reply.fail("暂无日签");
            }
            return Reply.ok(labels.get(LocalDate.now().getDayOfYear() % labels.size()));
        });
        // the first welfare box the authToken user has not received (logged out: the first box); null when none
        router.add("/api/user/getUserBombBoxInfo", request -> {
            JsonObject user = request.user();
            for (JsonObject box : store.list("welfareBoxes")) {
                if (user == null || received(store, text(box, "id"), uuid(user)) == null) {
                    return Reply.ok(box);
                }
            }
            return Reply.ok(null);
        });
        // boxId: the authToken user receives the box once -> {"integral": the user's points besides sign-ins}
        router.add("/api/user/receiveBombBox", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject box = store.find("welfareBoxes", "id", request.param("boxId"));
            if (box == null) {
                return Reply.fail("福利不存在");
            }
            if (received(store, text(box, "id"), uuid(user)) != null) {
                return Reply.fail("已经领取过了");
            }
            JsonObject receive = new JsonObject();
            receive.addProperty("boxId", text(box, "id"));
            receive.addProperty("userUuid", uuid(user));
            receive.addProperty("createTime", TopicRoutes.now());
            store.list("bombBoxReceives").add(receive);
            user.addProperty("integral", number(user, "integral") + number(box, "integral"));
            JsonObject data = new JsonObject();
            data.addProperty("integral", number(user, "integral"));
            return Reply.ok("领取成功", data);
        });
    }

    private static JsonObject received(Store store, String boxId, String userUuid) {
        for (JsonObject receive : store.list("bombBoxReceives")) {
            if (boxId.equals(text(receive, "boxId")) && userUuid.equals(text(receive, "userUuid"))) {
                return receive;
            }
        }
        return null;
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return HomeRoutes.listData(array);
    }
}
