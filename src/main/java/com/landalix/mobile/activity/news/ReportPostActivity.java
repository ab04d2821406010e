package com.landalix.mobile.activity.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.response.Response;

import java.util.Arrays;

/**
 * Reports a post (extra "news_id"): a reason picked from the grid, which is required, and an
 * optional text.
 */
public class ReportPostActivity extends MyBaseActivity {

    RecyclerView mReportPostGridView;
    EditText mReportPostInput;
    TextView mReportPostConfirm;
    CommonTitleBar m_js_common_title;

    private String mReason = "";
    private BaseQuickAdapter<String, BaseViewHolder> mReasons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_post);
        ButterKnife.bind(this);
        m_js_common_title.setTitle(getString(R.string.forum_report_title));
        mReasons = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_report_reason,
                Arrays.asList(getResources().getStringArray(R.array.messages_report_reasons))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                boolean chosen = item.equals(mReason);
                helper.setText(R.id.tv_reason, item);
                helper.setBackgroundRes(R.id.tv_reason, chosen ? R.drawable.checked_bg : R.drawable.normal_bg);
                helper.setTextColor(R.id.tv_reason, chosen ? Color.WHITE : Color.parseColor("#666666"));
            }
        };
        mReasons.setOnItemClickListener((adapter, view, position) -> {
            mReason = mReasons.getItem(position);
            mReasons.notifyDataSetChanged();
        });
        mReportPostGridView.setLayoutManager(new GridLayoutManager(this, 3));
        mReportPostGridView.setAdapter(mReasons);
    }

    @Override
    public void onViewClicked(View view) {
        if (Utils.isStringEmpty(mReason)) {
            CommonToast.getInstance(getString(R.string.messages_report_no_reason)).show();
            return;
        }
        ForumDetailPresenter.post("/api/posting/reportPostInfo", ForumDetailPresenter.params("postUuid",
                getIntent().getStringExtra("news_id"), "reason", mReason, "contentText", mReportPostInput.getText().toString().trim()),
                new MyHttpListener<String>(App.mContext) {
                    @Override
                    public void onSuccess(String data, Response<String> response) {
                        super.onSuccess(data, response);
                        ResponseData reply = new ResponseData(data);
                        CommonToast.getInstance(reply.mMsg).show();
                        if (Utils.isStringEquals(reply.mCode, "1")) {
                            finish();
                        }
                    }
                });
    }
}
