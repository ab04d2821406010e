/*
 * Shows report reasons in a three-column grid. On the confirm click it posts the post id, the
 * chosen reason and the trimmed free text. Without a reason, no request is sent. When a reply
 * arrives, its message is shown whatever the code, and the screen closes only on code "1".
 */
package com.landalix.mobile.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.ReportReasonAdapter;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.response.Response;

/**
 * Reports a post (extra "news_id"): a reason picked from the grid, which is required, and an
 * optional text.
 */
public class ReportPostActivity extends MyBaseActivity {

    RecyclerView mReportPostGridView;
    EditText mReportPostInput;
    TextView mReportPostConfirm;
    CommonTitleBar m_js_common_title;

    private ReportReasonAdapter mReasons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_post);
        ButterKnife.bind(this);
        m_js_common_title.setTitle(getString(R.string.forum_report_title));
        mReasons = new ReportReasonAdapter(this);
        mReportPostGridView.setLayoutManager(new GridLayoutManager(this, 3));
        mReportPostGridView.setAdapter(mReasons);
    }

    @Override
    public void onViewClicked(View view) {
        // Every bound click is treated as confirm; an empty or unchosen reason stops here with a
        // toast.
        if (Utils.isStringEmpty(mReasons.getChosen())) {
            CommonToast.getInstance(getString(R.string.messages_report_no_reason)).show();
            return;
        }
        // The free text may be empty and is then sent as an empty string.
        ForumDetailPresenter.post("/api/posting/reportPostInfo", ForumDetailPresenter.params("postUuid",
                getIntent().getStringExtra("news_id"), "reason", mReasons.getChosen(), "contentText", mReportPostInput.getText().toString().trim()),
                new MyHttpListener<String>(App.mContext) {
                    @Override
                    public void onSuccess(String data, Response<String> response) {
                        super.onSuccess(data, response);
                        ResponseData reply = new ResponseData(data);
                        CommonToast.getInstance(reply.mMsg).show();
                        // Any other code keeps the screen open, so the reason or text can be
                        // changed and sent again.
                        if (Utils.isStringEquals(reply.mCode, "1")) {
                            finish();
                        }
                    }
                });
    }
}
