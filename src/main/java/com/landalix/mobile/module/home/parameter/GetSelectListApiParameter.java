/*
 * Request parameters for the tag-filtered select list. Constructors set the tag name, the paging
 * fields or both, and every one except the no-argument form also records the login state.
 * buildExtraParameter sends tagName, pager, pageSize and userState.
 */
package com.landalix.mobile.module.home.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetSelectListApiParameter extends ApiParameter {
    //标签名称
    private String tagName;

    //页码
    private String pager;

    //每页显示条数
    private String pageSize;

    //用户登录状态
    private String userState;
    //cp
    private String clubName;

    /**
     * Leaves every field null, userState included.
     */
    public GetSelectListApiParameter() {
        super();
    }

    public GetSelectListApiParameter(String tagName) {
        super();
        this.tagName = tagName;
        // userState is "1" when LoginStateManager reports a login and "2" otherwise. It is fixed
        // when the object is built, so a later login or logout does not change it.
        this.userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    public GetSelectListApiParameter(String tagName, String pager, String pageSize) {
        super();
        this.tagName = tagName;
        this.pager = pager;
        this.pageSize = pageSize;
        this.userState = LoginStateManager.isLogin() ? "1" : "2";
    }
    /**
     * Paging only; tagName stays null but is still sent.
     */
    public GetSelectListApiParameter(String pager, String pageSize) {
        super();
        this.pager = pager;
        this.pageSize = pageSize;
        this.userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();
        // 标签名称
        paramMap.put("tagName", new ApiParamMap.ParamData(this.tagName));
        // 页码
        paramMap.put("pager", new ApiParamMap.ParamData(this.pager));
        //每页显示条数
        paramMap.put("pageSize", new ApiParamMap.ParamData(this.pageSize));
        //用户登录状态
        paramMap.put("userState", new ApiParamMap.ParamData(this.userState));
        return paramMap;
    }

}
