/*
 * Offers to delete a comment. A click on the delete view posts the comment id, and any other click
 * closes the screen. On code "1" it reads deleteCount from the reply's data object. It then sends
 * the count with the post id as event 30012, returns the count as the result and finishes.
 */
package com.landalix.mobile.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.JsonParser;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.DeleteCount;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.response.Response;

/**
 * Offers to delete one's own comment (extras "comment_id", "news_id" its post): the comment goes
 * with the replies under it, and the result carries how many went ("deleteCount").
 */
public class SelectDeleteCommentActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_delete_comment);
        ButterKnife.bind(this);
    }

    @Override
    public void onViewClicked(View view) {
        // Every click other than delete closes the screen without setting a result.
        if (view.getId() != R.id.m_select_delete_comment_delete) {
            finish();
            return;
        }
        ForumDetailPresenter.post("/api/posting/deletePostComment",
                ForumDetailPresenter.params("commentUuid", getIntent().getStringExtra("comment_id")),
                new MyHttpListener<String>(App.mContext) {
                    @Override
                    public void onSuccess(String data, Response<String> response) {
                        super.onSuccess(data, response);
                        ResponseData reply = new ResponseData(data);
                        CommonToast.getInstance(reply.mMsg).show();
                        // A failing code shows the message and leaves the screen open, with no
                        // event and no result.
                        if (!Utils.isStringEquals(reply.mCode, "1")) {
                            return;
                        }
                        DeleteCount count = new DeleteCount();
                        count.postUUID = getIntent().getStringExtra("news_id");
                        // The raw reply is parsed again because the count sits under
                        // data.deleteCount; {"data":{"deleteCount":3}} gives 3.
                        count.deleteCount = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("data").get("deleteCount").getAsInt();
                        // The event is sent before the result is set and the screen finishes.
                        EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30012, count));
                        // A caller that started this screen for a result gets the same count under
                        // "deleteCount".
                        setResult(RESULT_OK, new Intent().putExtra("deleteCount", count.deleteCount));
                        finish();
                    }
                });
    }
}
