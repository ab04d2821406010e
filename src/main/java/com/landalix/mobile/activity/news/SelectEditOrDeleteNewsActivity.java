/*
 * Shows a post's action menu built from the FreshNewItem in the intent. The edit/delete group
 * appears when ForumDetailPresenter.isMine accepts the post's author, and the collect/report group
 * appears otherwise. Edit and report open their screens with the post id and close this one at
 * once. Collect passes the post to SelectCollectOrReportPresenter.toggleCollect; its callback
 * redraws the icon and returns the new flag. Delete posts to the server, and on code "1" it sends
 * event 30009 with the post id and returns "deleted".
 */
package com.landalix.mobile.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.start_forum.start_post.StartPostActivity;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;
import com.landalix.mobile.module.news.select_collect_or_report.SelectCollectOrReportPresenter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.response.Response;

/**
 * The menu of a post (extra "news_item"): edit or delete it when it is one's own, collect or
 * report it otherwise. A deletion comes back as RESULT_OK with "deleted", a collection change with
 * "isCollect". Edit opens the post editor of module/start_forum (named by its class name here:
 * it is not in this build) with the post.
 */
public class SelectEditOrDeleteNewsActivity extends MyBaseActivity {

    LinearLayout mSelectEditDeleteNewsEdit;
    LinearLayout mSelectEditDeleteNewsDelete;
    LinearLayout mSelectEditDeleteNewsMineLp;
    ImageView mSelectEditDeleteNewsCollectImage;
    LinearLayout mSelectEditDeleteNewsCollect;
    LinearLayout mSelectEditDeleteNewsReport;
    LinearLayout mSelectEditDeleteNewsOthersLp;
    TextView mSelectEditDeleteNewsCancel;

    /**
     * Read once in onCreate and used by every click path. The collect callback reads its isCollect
     * after the toggle.
     */
    private FreshNewItem mPost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_edit_or_delete_news);
        ButterKnife.bind(this);
        // The extra is required, since the item is dereferenced on the next line.
        mPost = (FreshNewItem) getIntent().getSerializableExtra("news_item");
        boolean mine = ForumDetailPresenter.isMine(mPost.userUuid);
        // Exactly one of the two groups is visible.
        mSelectEditDeleteNewsMineLp.setVisibility(mine ? View.VISIBLE : View.GONE);
        mSelectEditDeleteNewsOthersLp.setVisibility(mine ? View.GONE : View.VISIBLE);
        showCollect();
    }

    private void showCollect() {
        // Only 1 counts as collected; any other value shows the off icon.
        mSelectEditDeleteNewsCollectImage.setImageResource(mPost.isCollect == 1 ? R.drawable.forum_collect_on : R.drawable.forum_collect_off);
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_select_edit_delete_news_edit) {
            // The editor gets only the post id, not the item, and this menu closes without a
            // result.
            startActivity(new Intent(this, StartPostActivity.class).putExtra("news_id", mPost.postUuid));
            finish();
        } else if (id == R.id.m_select_edit_delete_news_delete) {
            delete();
        } else if (id == R.id.m_select_edit_delete_news_collect) {
            // The callback draws the new state with showCollect just before the result is set and
            // the screen finishes.
            SelectCollectOrReportPresenter.toggleCollect(mPost, () -> {
                showCollect();
                setResult(RESULT_OK, new Intent().putExtra("isCollect", mPost.isCollect));
                finish();
            });
        } else if (id == R.id.m_select_edit_delete_news_report) {
            startActivity(new Intent(this, ReportPostActivity.class).putExtra("news_id", mPost.postUuid));
            finish();
        } else {
            // Cancel and any other view close the menu with no result.
            finish();
        }
    }

    private void delete() {
        ForumDetailPresenter.post("/api/posting/deletePostInfo", ForumDetailPresenter.params("postUuid", mPost.postUuid),
                new MyHttpListener<String>(App.mContext) {
                    @Override
                    public void onSuccess(String data, Response<String> response) {
                        super.onSuccess(data, response);
                        ResponseData reply = new ResponseData(data);
                        // The message is shown for any code. Only "1" sends the event, sets the
                        // result and closes; otherwise the menu stays open.
                        CommonToast.getInstance(reply.mMsg).show();
                        if (Utils.isStringEquals(reply.mCode, "1")) {
                            // 删除帖子成功
                            EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30009, mPost.postUuid));
                            setResult(RESULT_OK, new Intent().putExtra("deleted", true));
                            finish();
                        }
                    }
                });
    }
}
