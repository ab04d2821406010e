/*
 * Builds the form parameters for publishing a text post with optional pictures, tied to an
 * activity and, with the second constructor, to a topic. Either constructor joins the picture list
 * into one comma-separated string and reads the current user's token and uuid from the
 * UserInfoData singleton when the object is built. buildExtraParameter later copies every field
 * into an ApiParamMap under fixed keys. Because the user data is captured only once, an instance
 * built before the current user changes still carries the earlier token and uuid.
 */
package com.landalix.mobile.module.home.release.post;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

import java.util.ArrayList;

public class ShopMallReleasePostNewParameter extends ApiParameter {

    private String contentText;
    /**
     * Starts empty, so a null or empty picture list leaves an empty string here rather than null
     * in the request.
     */
    private String imgList = "";
    private String activityUuid;
    private String authToken;
    private String userUuid;

    private String typeId;
    private String pord_id;
    private String is_url;
    private String taobao_link;
    private String coupon_link;
    private String topic_id;

    public ShopMallReleasePostNewParameter(String contentText, ArrayList<String> pictures, String activityUuid, String typeId, String pord_id, String is_url, String taobao_link, String coupon_link) {
        this.contentText = contentText;

        if (pictures != null && pictures.size() > 0) {
            // Every picture except the last is appended with a trailing comma, and the last is
            // appended without one. For ["a.jpg","b.jpg","c.jpg"] this gives "a.jpg,b.jpg,c.jpg";
            // a single picture gives just "a.jpg".
            for (int i = 0; i < pictures.size() - 1; i++) {
                imgList = String.format("%s%s", imgList, pictures.get(i) + ",");
            }
            imgList = imgList + pictures.get(pictures.size() - 1);

            imgList = "" + imgList;
        }

        // getUserInfoItem() is dereferenced directly, so a user info item must exist whenever this
        // parameter is constructed.
        authToken = UserInfoData.getInstance().getUserInfoItem().token;
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.typeId = typeId;
        this.pord_id = pord_id;
        this.is_url = is_url;
        this.taobao_link = taobao_link;
        this.coupon_link = coupon_link;
        this.activityUuid = activityUuid;
    }
    /**
     * Same steps as the first constructor, plus topic_id. With the first constructor topic_id
     * stays null but is still put into the map.
     */
    public ShopMallReleasePostNewParameter(String contentText, ArrayList<String> pictures, String activityUuid, String typeId, String pord_id, String is_url, String taobao_link, String coupon_link,String topic_id) {
        this.contentText = contentText;

        if (pictures != null && pictures.size() > 0) {
            for (int i = 0; i < pictures.size() - 1; i++) {
                imgList = String.format("%s%s", imgList, pictures.get(i) + ",");
            }
            imgList = imgList + pictures.get(pictures.size() - 1);

            imgList = "" + imgList;
        }

        authToken = UserInfoData.getInstance().getUserInfoItem().token;
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.typeId = typeId;
        this.pord_id = pord_id;
        this.is_url = is_url;
        this.taobao_link = taobao_link;
        this.coupon_link = coupon_link;
        this.activityUuid = activityUuid;
        this.topic_id = topic_id;
    }
    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();

        map.put("contentText", new ApiParamMap.ParamData(contentText));
        map.put("imgList", new ApiParamMap.ParamData(imgList));
        map.put("activityUuid", new ApiParamMap.ParamData(activityUuid));
        map.put("authToken", new ApiParamMap.ParamData(authToken));
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));
        map.put("typeId", new ApiParamMap.ParamData(typeId));
        map.put("pord_id", new ApiParamMap.ParamData(pord_id));
        map.put("is_url", new ApiParamMap.ParamData(is_url));
        map.put("taobao_link", new ApiParamMap.ParamData(taobao_link));
        map.put("coupon_link", new ApiParamMap.ParamData(coupon_link));
        map.put("topic_id",new ApiParamMap.ParamData(topic_id));
        return map;
    }
}
