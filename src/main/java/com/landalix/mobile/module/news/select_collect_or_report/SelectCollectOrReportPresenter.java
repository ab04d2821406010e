/*
 * Reads the post from the intent and shows its collect state on the view. On the collect button it
 * calls toggleCollect, whose success callback refreshes the view, returns the new isCollect as
 * RESULT_OK and finishes the activity. The report button opens ReportPostActivity with the post
 * uuid and closes the menu. detachView clears mView, which the collect callback checks before
 * touching the screen, and initData must run before doCollect or goReportActivity because both
 * read mPost.
 */
package com.landalix.mobile.module.news.select_collect_or_report;

import android.app.Activity;
import android.content.Intent;

import com.landalix.mobile.App;
import com.landalix.mobile.activity.news.ReportPostActivity;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * Collects or un-collects the post of the extra "news_item" for the signed-in user, or opens the
 * report of it.
 */
public class SelectCollectOrReportPresenter implements SelectCollectOrReportContract.Presenter {

    private SelectCollectOrReportContract.View mView;
    private FreshNewItem mPost;

    @Inject
    public SelectCollectOrReportPresenter(SelectCollectOrReportContract.View view) {
        mView = view;
    }

    /**
     * Collects the post, or un-collects it when it is collected; on success its isCollect turns,
     * the feeds hear of it (30023 collected, 30024 no longer) and done runs.
     */
    public static void toggleCollect(final FreshNewItem post, final Runnable done) {
        // Any value other than 1 counts as not collected, so isCollect 0 sends the collect call
        // and a success then sets it to 1.
        final boolean collect = post.isCollect != 1;
        ForumDetailPresenter.post(collect ? "/api/posting/collectPostInfo" : "/api/posting/cancelCollectPostInfo",
                ForumDetailPresenter.params("postUuid", post.postUuid), new MyHttpListener<String>(App.mContext) {
                    @Override
                    public void onSuccess(String data, Response<String> response) {
                        super.onSuccess(data, response);
                        ResponseData reply = new ResponseData(data);
                        // The server message is shown whatever the code is, while the post, the
                        // event and done change only when the code is "1".
                        CommonToast.getInstance(reply.mMsg).show();
                        if (Utils.isStringEquals(reply.mCode, "1")) {
                            post.isCollect = collect ? 1 : 0;
                            EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(collect ? 30023 : 30024, post.postUuid));
                            done.run();
                        }
                    }
                });
    }

    @Override
    public void initData(Intent intent) {
        mPost = (FreshNewItem) intent.getSerializableExtra("news_item");
        mView.updateCollectView(mPost.isCollect == 1);
    }

    @Override
    public void doCollect() {
        // The callback can come after the activity is gone, so it checks mView, which detachView
        // sets to null.
        toggleCollect(mPost, () -> {
            if (mView != null) {
                mView.updateCollectView(mPost.isCollect == 1);
                Activity activity = (Activity) mView.getDefaultContext();
                // The caller gets the new state as an int: 1 for collected, 0 for not.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("isCollect", mPost.isCollect));
                activity.finish();
            }
        });
    }

    @Override
    public void goReportActivity() {
        Activity activity = (Activity) mView.getDefaultContext();
        activity.startActivity(new Intent(activity, ReportPostActivity.class).putExtra("news_id", mPost.postUuid));
        activity.finish();
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
