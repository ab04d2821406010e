package com.landalix.mobile.module.release;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

/**
 * Writes a text post. A topic's screen passes the topic ("name" as "#name#", "id" as text): the
 * text starts with the topic and the post goes to it. An area's screen passes "areaName" and
 * "areaId": the post goes to that area. "activityType" (0 here) is the callers' board number.
 */
public class ReleasePostActivity extends MyBaseActivity {

    private EditText etContent;
    private TextView tvRelease;
    private String topicId;
    private String areaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_post);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("发布");
        titleBar.setOnBackListener(v -> finish());
        etContent = findViewById(R.id.et_content);
        tvRelease = findViewById(R.id.tv_release);
        TextView tvTarget = findViewById(R.id.tv_release_target);

        String topicName = getIntent().getStringExtra("name");
        topicId = getIntent().getStringExtra("id");
        areaId = getIntent().getStringExtra("areaId");
        String areaName = getIntent().getStringExtra("areaName");
        if (!TextUtils.isEmpty(topicName)) {
            etContent.setText(topicName);
            etContent.setSelection(etContent.length());
        }
        tvTarget.setText(!TextUtils.isEmpty(areaName) ? "发布到：" + areaName
                : !TextUtils.isEmpty(topicName) ? "发布到：" + topicName : "");
        tvRelease.setOnClickListener(v -> release());
    }

    private void release() {
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            CommonToast.getInstance("请输入内容").show();
            return;
        }
        tvRelease.setEnabled(false);
        String url = ApiContant.URL_HEAD + "/api/posting/addPostInfo?userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid
                + "&contentText=" + Uri.encode(content) + "&imgList=&typeId=0";
        if (!TextUtils.isEmpty(topicId)) {
            url += "&topic_id=" + Uri.encode(topicId);
        }
        if (!TextUtils.isEmpty(areaId)) {
            url += "&areaId=" + Uri.encode(areaId);
        }
        StringRequest postRequest = new StringRequest(url);
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    tvRelease.setEnabled(true);
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                CommonToast.getInstance("发布成功").show();
                finish();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                tvRelease.setEnabled(true);
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}
