/*
 * Carries the parameters for publishing a video post: the caption, a single video url sent under
 * the imgList key, and the product and link fields. Only the user uuid comes from UserInfoData. It
 * is read in a field initializer when the instance is created, and the activity adds the auth
 * token separately as a request header.
 */
package com.landalix.mobile.module.home.release.video;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class ShopMallVideoRelaseApiParameter extends ApiParameter {

    private String contentText;

    private String imgList;
    /**
     * A field initializer runs before the constructor body, so a user info item must exist when
     * this object is created.
     */
    private String userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    private String pord_id;
    private String is_url;
    private String taobao_link;
    private String coupon_link;

    public ShopMallVideoRelaseApiParameter(String contentText, String url, String pord_id, String is_url, String taobao_link, String coupon_link) {
        this.contentText = contentText;
        // The single url is stored as imgList unchanged; unlike the post parameters, nothing is
        // joined.
        this.imgList = url;
        this.pord_id = pord_id;
        this.is_url = is_url;
        this.taobao_link = taobao_link;
        this.coupon_link = coupon_link;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));
        map.put("contentText", new ApiParamMap.ParamData(contentText));
        map.put("imgList", new ApiParamMap.ParamData(imgList));
        map.put("pord_id", new ApiParamMap.ParamData(pord_id));
        map.put("is_url", new ApiParamMap.ParamData(is_url));
        map.put("taobao_link", new ApiParamMap.ParamData(taobao_link));
        map.put("coupon_link", new ApiParamMap.ParamData(coupon_link));
        return map;
    }


}
