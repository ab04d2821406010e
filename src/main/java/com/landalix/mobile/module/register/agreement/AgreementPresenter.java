/*
 * Fetches the agreement from the contract endpoint and puts it on the view. On code 1 it sets the
 * hosting activity's title, when the reply has one, and loads the reply's HTML into the view's web
 * view. Any other code only shows the server's message. The view is asked for its context both
 * when the listener is made and again when the reply arrives.
 */
package com.landalix.mobile.module.register.agreement;

import android.app.Activity;
import android.content.Context;

import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.RequestContractApiParameter;
import com.landalix.mobile.net.response.RequestContractResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * 描述：用户协议界面逻辑：取协议正文，显示在网页控件中
 */
public class AgreementPresenter implements AgreementContract.Presenter {

    private final AgreementContract.View mView;

    //Dagger2 自动化注入实例
    @Inject
    public AgreementPresenter(AgreementContract.View view) {
        mView = view;
    }

    /**
     * Empty: the presenter holds no state beyond the view reference.
     */
    @Override
    public void detachView() {

    }

    @Override
    public void requestAgreementContract() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/contract/getContract");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new RequestContractApiParameter().getRequestBody());
        // No authToken header is added to this request.
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                RequestContractResponse contractResponse = new RequestContractResponse(s);
                if (!Utils.isStringEquals(contractResponse.mCode, "1")) {
                    CommonToast.getInstance(contractResponse.mMsg).show();
                    return;
                }
                Context context = mView.getDefaultContext();
                // The title changes only when the context is an Activity and the reply's title is
                // not empty; otherwise the current title stays.
                if (context instanceof Activity && !Utils.isStringEmpty(contractResponse.title)) {
                    ((Activity) context).setTitle(contractResponse.title);
                }
                // Loaded as UTF-8 HTML with no base URL and no history URL.
                mView.getWebView().loadDataWithBaseURL(null, contractResponse.content, "text/html", "utf-8", null);
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}
