/*
 * Sends one post's rating and, once the server accepts it, announces the change and closes the
 * popup. initData keeps the post id from the intent, and submmitMark later sends it with the score
 * and text.
 */
package com.landalix.mobile.module.news.marking;

import android.app.Activity;
import android.content.Intent;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * Rates the place of the post of extra "news_id" (/api/posting/addPostScore) with the stars
 * ("mode", 1 to 5) and a text; the popup closes once it is kept.
 */
public class MarkingPresenter implements MarkingContract.Presenter {

    private MarkingContract.View mView;
    private String mPostUuid;

    @Inject
    public MarkingPresenter(MarkingContract.View view) {
        mView = view;
    }

    @Override
    public void initData(Intent intent) {
        mPostUuid = intent.getStringExtra("news_id");
    }

    @Override
    public void submmitMark(String score, String content) {
        // The fields postUuid, score and contentText are handed to ForumDetailPresenter.params as
        // name–value pairs.
        ForumDetailPresenter.post("/api/posting/addPostScore", ForumDetailPresenter.params("postUuid", mPostUuid,
                "score", score, "contentText", content), new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData reply = new ResponseData(data);
                // The server's message shows whatever the code, so a refusal is reported while the
                // popup stays open for another try.
                CommonToast.getInstance(reply.mMsg).show();
                if (Utils.isStringEquals(reply.mCode, "1")) {
                    // 标记post后，更新ui显示
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30022, mPostUuid));
                    // The event is sent even when the view is gone. The cast relies on
                    // getDefaultContext returning the activity itself, as MarkingActivity does.
                    if (mView != null) {
                        ((Activity) mView.getDefaultContext()).finish();
                    }
                }
            }
        });
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
