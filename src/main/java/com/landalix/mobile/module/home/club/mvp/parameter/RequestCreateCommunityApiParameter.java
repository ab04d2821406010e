/*
 * Collects the form fields for a community-creation request and turns them into a parameter map.
 * The constructor stores the ten caller-supplied values unchanged and adds the current user's uuid
 * and a login flag. buildExtraParameter then emits one key per field, under the field's own name.
 * No value is checked or trimmed here, so any validation of fields such as mobile or isSchool must
 * happen before construction.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * 请求建社群段接口
 */
public class RequestCreateCommunityApiParameter extends ApiParameter {
    private String name; // 名称
    private String photo; // 照片
    private String contentText; // 简介
    private String presidentName; // 社长姓名
    private String mobile; // 社长手机号码
    private String isSchool; // 是否学校认证
    private String school; // 所在学校名称
    private String studentCard; // 学生证
    private String announcement; // 公告
    private String img; // 社群群封
    private String userUuid;
    private String userState;

    public RequestCreateCommunityApiParameter(String name, String photo, String contentText, String presidentName,
                                              String mobile, String isSchool, String school,
                                              String studentCard, String announcement, String img) {
        this.name = name;
        this.photo = photo;
        this.contentText = contentText;
        this.presidentName = presidentName;
        this.mobile = mobile;
        this.isSchool = isSchool;
        this.school = school;
        this.studentCard = studentCard;
        this.announcement = announcement;
        this.img = img;
        // The uuid and the login flag are read from global singletons at construction time. An
        // object built while logged out keeps userState "2" even if it is sent after login.
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        userState = LoginStateManager.isLogin() ? "1" : "2";

    }

    /**
     * Each call returns a new map holding all twelve entries. Any null constructor argument
     * becomes a null entry rather than a missing key.
     */
    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("name", new ApiParamMap.ParamData(name));
        map.put("photo", new ApiParamMap.ParamData(photo));
        map.put("contentText", new ApiParamMap.ParamData(contentText));
        map.put("presidentName", new ApiParamMap.ParamData(presidentName));
        map.put("mobile", new ApiParamMap.ParamData(mobile));
        map.put("isSchool", new ApiParamMap.ParamData(isSchool));
        map.put("school", new ApiParamMap.ParamData(school));
        map.put("studentCard", new ApiParamMap.ParamData(studentCard));
        map.put("announcement", new ApiParamMap.ParamData(announcement));
        map.put("img", new ApiParamMap.ParamData(img));
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));
        map.put("userState", new ApiParamMap.ParamData(userState));
        return map;
    }
}
