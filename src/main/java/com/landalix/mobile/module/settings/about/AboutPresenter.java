/*
 * Posts a request with no extra parameters for the about page and loads the returned HTML into the
 * view's web view. The reply must carry code "1", or the server's message is toasted instead.
 * detachView clears mView, and the reply handler checks it before touching the web view, so a
 * reply that arrives after the screen has closed is dropped.
 */
package com.landalix.mobile.module.settings.about;

import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Asks for the about page (/api/about/getAbout, data {"content": HTML}) and shows it.
 */
public class AboutPresenter implements AboutContract.Presenter {

    private AboutContract.View mView;

    @Inject
    public AboutPresenter(AboutContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void requestAbout() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/about/getAbout");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new ApiParameter().getRequestBody());
        // The listener takes the view's context when the request is built, so requestAbout needs
        // an attached view.
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                try {
                    String content = new JSONObject(s).getJSONObject("data").getString("content");
                    if (mView != null) {
                        // Loads the HTML string itself as UTF-8 text/html rather than fetching a
                        // URL.
                        mView.getAboutWebView().loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                } catch (JSONException e) {
                    // A reply with code "1" but no data.content lands here and toasts the server's
                    // message instead of showing a page.
                    CommonToast.getInstance(responseData.mMsg).show();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}
