/*
 * Talks to the server for another user's page. requestOtherInfo fetches the profile and passes it
 * to the view. changeFollow follows or unfollows, then tells other screens through
 * MyFriendsPresenter and reloads the profile. Both requests are POSTs sent asynchronously, with
 * the saved session token as authToken. Replies can come after the screen is closed, so each
 * callback checks mView, which detachView clears, before using it.
 */
package com.landalix.mobile.module.others.new_others;

import android.content.Intent;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.module.mine.friends.MyFriendsPresenter;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.FollowOtherApiParameter;
import com.landalix.mobile.net.parameter.UnFollowOtherApiParameter;
import com.landalix.mobile.net.response.RequestOtherInfoResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * 描述：他人主页逻辑：个人信息，关注 / 取消关注
 */
public class OthersPresenter implements OthersContract.Presenter {

    private OthersContract.View mView;

    //Dagger2 自动化注入实例
    @Inject
    public OthersPresenter(OthersContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void requestOtherInfo(String otherUserUuid) {
        // The uuid travels in the query string, while the body carries only the common parameters
        // of ApiParameter.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/getOtherUserInfo?otherUserUuid=" + otherUserUuid);
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpBody(new ApiParameter().getRequestBody());
        // mView is read here while the request is built, so this must be called while the view is
        // attached.
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // Checked before stopping the refresh, since the screen may have been destroyed
                // while the request ran.
                if (mView == null) {
                    return;
                }
                mView.stopLoadMoreAndRefresh();
                RequestOtherInfoResponse res = new RequestOtherInfoResponse(s);
                // A code of "1" that comes with no profile object is handled like a failure and
                // shows the server message.
                if (Utils.isStringEquals(res.mCode, "1") && res.otherInfoItem != null) {
                    mView.showOtherInfo(res.otherInfoItem);
                } else {
                    CommonToast.getInstance(res.mMsg).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (mView != null) {
                    mView.stopLoadMoreAndRefresh();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Logged out, opens LoginActivity instead.
     */
    @Override
    public void changeFollow(final String otherUserUuid, final boolean follow) {
        // The login check comes first, so no request is made for a logged-out user.
        if (!LoginStateManager.isLogin()) {
            mView.getDefaultContext().startActivity(new Intent(mView.getDefaultContext(), LoginActivity.class));
            return;
        }
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + (follow ? "/api/user/followUser" : "/api/user/cancelFollowUser"));
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpBody(follow ? new FollowOtherApiParameter(otherUserUuid).getRequestBody()
                : new UnFollowOtherApiParameter(otherUserUuid).getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                RequestOtherInfoResponse res = new RequestOtherInfoResponse(s);
                if (Utils.isStringEquals(res.mCode, "1")) {
                    // Sent even when the screen has gone, so other lists still learn of the
                    // change.
                    MyFriendsPresenter.sendFollowChanged(otherUserUuid, follow);
                    if (mView != null) {
                        mView.setFollowState(follow);
                        // After the button state changes locally, the profile is reloaded so the
                        // counts shown come from the server again.
                        requestOtherInfo(otherUserUuid);
                    }
                }
                // The server message is shown for success and failure alike.
                CommonToast.getInstance(res.mMsg).show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}
