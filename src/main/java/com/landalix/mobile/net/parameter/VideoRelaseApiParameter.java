/*
 * Bundles a post's text and image list with the current user's uuid, captured from the
 * UserInfoData singleton at construction, and buildExtraParameter returns them as a three-entry
 * ApiParamMap.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class VideoRelaseApiParameter extends ApiParameter {
    private String userUuid;
    private String contentText;
    private String imgList;

    public VideoRelaseApiParameter(String contentText, String imgList) {
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.contentText = contentText;
        // The image list is stored and sent as one String, so this class does no joining or
        // splitting of multiple images.
        this.imgList = imgList;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid",new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("contentText",new ApiParamMap.ParamData(contentText));
        apiParamMap.put("imgList",new ApiParamMap.ParamData(imgList));
        return apiParamMap;
    }
}
