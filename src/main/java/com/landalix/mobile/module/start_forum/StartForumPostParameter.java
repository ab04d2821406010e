package com.landalix.mobile.module.start_forum;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.bean.UserInfoItem;

/**
 * What an editor of start_forum sends to /api/posting/addPostInfo (or, with a postUuid, to
 * editPostInfo): the board (bizType), title, text, anonymity and the writer's zone (their
 * community), then whatever its kind adds (place and score, price and stuff zone) and the
 * uploaded pictures (imgList).
 */
public class StartForumPostParameter extends ApiParameter {

    private final ApiParamMap map = new ApiParamMap();

    public StartForumPostParameter(int bizType, String title, String contentText, boolean anonymous) {
        UserInfoItem user = UserInfoData.getInstance().getUserInfoItem();
        put("userUuid", user.uuid);
        put("authToken", user.token);
        put("bizType", String.valueOf(bizType));
        put("typeId", "0");
        put("title", title);
        put("contentText", contentText);
        put("isAnonymous", anonymous ? "1" : "0");
        put("communityUuid", user.currentCommunityUuid);
    }

    public StartForumPostParameter put(String key, String value) {
        map.put(key, new ApiParamMap.ParamData(value == null ? "" : value));
        return this;
    }

    public boolean isEdit() {
        return map.containsKey("postUuid");
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        return map;
    }
}
