// The stand-in server written for this project: device registration, behaviour and retention reports (/api/equipment/...).
package com.landalix.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

final class EquipmentRoutes implements Routes {
    @Override
    public void register(Router router, Store store) {
        // params userId, androidId, mobile (or phone): one record per user and device in "equipment"
        router.add("/api/equipment/addEquipmentAndroid", request -> {
            String userId = request.param("userId");
            if (userId.isEmpty()) {
                return Reply.fail("缺少用户ID");
            }
            String androidId = request.param("androidId");
            JsonObject device = null;
            for (JsonObject d : store.list("equipment")) {
                if (userId.equals(HomeRoutes.text(d, "userId")) && androidId.equals(HomeRoutes.text(d, "androidId"))) {
                    device = d;
                }
            }
            if (device == null) {
                device = new JsonObject();
                device.addProperty("id", store.newId());
                device.addProperty("userId", userId);
                device.addProperty("androidId", androidId);
                store.list("equipment").add(device);
            }
            device.addProperty("phone", request.param("mobile", "phone"));
            device.addProperty("time", System.currentTimeMillis());
            return Reply.ok(null);
        });
        // params from the query string: phoneType, menuId, userId, addressId, imeiId/oaId/androidId,
        // channelId, versionId, browseTime (seconds); each report is kept in "userBehaviors"
        router.add("/api/equipment/addUserBehavior", request -> {
            JsonObject report = new JsonObject();
            report.addProperty("id", store.newId());
            for (Map.Entry<String, String> p : request.params.entrySet()) {
                report.addProperty(p.getKey(), p.getValue());
            }
            report.addProperty("time", System.currentTimeMillis());
            store.list("userBehaviors").add(report);
            return Reply.ok(null);
        });
        // params userId, androidId, phoneType (1 Android): the app is being left; each report is
        // kept in "userRetentions"
        router.add("/api/equipment/addUserRetention", request -> {
            JsonObject report = new JsonObject();
            report.addProperty("id", store.newId());
            report.addProperty("userId", request.param("userId"));
            report.addProperty("androidId", request.param("androidId"));
            report.addProperty("phoneType", request.param("phoneType"));
            report.addProperty("time", System.currentTimeMillis());
            store.list("userRetentions").add(report);
            return Reply.ok(null);
        });
    }
}
