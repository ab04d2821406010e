package com.landalix.mobile.activity.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.Arrays;

/**
 * Reports a user (extra "other_user_id"): a reason picked from the list and an optional text.
 */
public class ReportUserActivity extends MyBaseActivity {

    RecyclerView mReportUserGridView;
    EditText mReportUserInput;
    GridView mReportUserImgGridView;
    TextView mReportUserConfirm;
    CommonTitleBar m_js_common_title;

    private String mReason = "";
    private BaseQuickAdapter<String, BaseViewHolder> mReasons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_user);
        ButterKnife.bind(this);
        m_js_common_title.setTitle(getString(R.string.messages_report_title));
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
        mReportUserGridView.setLayoutManager(new GridLayoutManager(this, 3));
        mReportUserGridView.setAdapter(mReasons);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() != R.id.m_report_user_confirm) {
            return;
        }
        if (!LoginStateManager.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (mReason.isEmpty()) {
            CommonToast.getInstance(getString(R.string.messages_report_no_reason)).show();
        } else {
            report(getIntent().getStringExtra("other_user_id"), mReason, mReportUserInput.getText().toString().trim());
        }
    }

    private void report(final String toUserUuid, final String reason, final String contentText) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/user/reportUser");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap params = new ApiParamMap();
                params.put("toUserUuid", new ApiParamMap.ParamData(toUserUuid));
                params.put("reason", new ApiParamMap.ParamData(reason));
                params.put("contentText", new ApiParamMap.ParamData(contentText));
                return params;
            }
        }.getRequestBody());
        request.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        request.setHttpListener(new MyHttpListener<String>(this) {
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
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
