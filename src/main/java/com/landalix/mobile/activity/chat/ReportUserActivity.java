/*
 * Lets a user report another user by picking a reason, adding optional text and attaching up to
 * three pictures. Reasons come from ReportReasonAdapter in a three-column grid. Picked pictures go
 * into mPictures and show in a GridView that ends with an add cell while there is room. Confirm
 * checks login and the reason. It then reports at once with empty imgs, or first uploads all
 * pictures in one request and reports with their returned addresses joined by commas. A reply with
 * code "1" closes the screen.
 */
package com.landalix.mobile.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.ReportReasonAdapter;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.UpLoadFileApiParameter;
import com.landalix.mobile.net.response.UpLoadFilesResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reports a user (extra "other_user_id"): a reason picked from the list, an optional text and up
 * to three pictures (uploaded before the report goes).
 */
public class ReportUserActivity extends MyBaseActivity {

    RecyclerView mReportUserGridView;
    EditText mReportUserInput;
    GridView mReportUserImgGridView;
    TextView mReportUserConfirm;
    CommonTitleBar m_js_common_title;

    /**
     * The cap is kept in three places: the grid count, the picker's maximum and onActivityResult.
     */
    private static final int MAX_PICTURES = 3;
    /**
     * The request code the gallery result carries back to onActivityResult.
     */
    private static final int REQUEST_PICTURES = 2002;

    private ReportReasonAdapter mReasons;
    /** The pictures picked (local paths); the grid shows them and, while there is room, an add cell. */
    private final List<String> mPictures = new ArrayList<>();
    private BaseAdapter mPictureAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_user);
        ButterKnife.bind(this);
        m_js_common_title.setTitle(getString(R.string.messages_report_title));
        mReasons = new ReportReasonAdapter(this);
        mReportUserGridView.setLayoutManager(new GridLayoutManager(this, 3));
        mReportUserGridView.setAdapter(mReasons);

        mPictureAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Adds one add cell while under the cap: 2 pictures make 3 cells with the last one
                // adding, and 3 pictures make 3 cells with no add cell.
                return mPictures.size() + (mPictures.size() < MAX_PICTURES ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                // The add cell has no item and returns null.
                return position < mPictures.size() ? mPictures.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses convertView when given. Both casts need the root of
                // list_item_report_picture to be an ImageView.
                ImageView image = convertView != null ? (ImageView) convertView
                        : (ImageView) getLayoutInflater().inflate(R.layout.list_item_report_picture, parent, false);
                // Both branches set the image, so a reused view never keeps a previous picture.
                if (position < mPictures.size()) {
                    Glide.with(ReportUserActivity.this).load(new File(mPictures.get(position))).into(image);
                } else {
                    image.setImageResource(R.drawable.messages_add);
                }
                return image;
            }
        };
        mReportUserImgGridView.setAdapter(mPictureAdapter);
        mReportUserImgGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the add cell, which sits at index mPictures.size(), opens the picker; taps on
            // pictures do nothing.
            if (position == mPictures.size()) {
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(MAX_PICTURES - mPictures.size()).forResult(REQUEST_PICTURES);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURES && resultCode == RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Extra results beyond the cap are dropped.
                if (mPictures.size() < MAX_PICTURES) {
                    mPictures.add(media.getPath());
                }
            }
            mPictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewClicked(View view) {
        // Only the confirm button is handled here.
        if (view.getId() != R.id.m_report_user_confirm) {
            return;
        }
        if (!LoginStateManager.isLogin()) {
            // Without login the user is sent to the login screen and nothing is reported.
            startActivity(new Intent(this, LoginActivity.class));
        } else if (mReasons.getChosen().isEmpty()) {
            CommonToast.getInstance(getString(R.string.messages_report_no_reason)).show();
        } else if (mPictures.isEmpty()) {
            // With no pictures the upload is skipped and imgs goes as an empty string.
            report("");
        } else {
            uploadPictures();
        }
    }

    /** The pictures go up together; the report carries their addresses. */
    private void uploadPictures() {
        MultipartBody body = new UpLoadFileApiParameter().getRequestBody();
        for (String path : mPictures) {
            // Every picture goes in the one body under the form field "files", typed as
            // image/jpeg.
            body.addPart(new FilePart("files", new File(path), "image/jpeg"));
        }
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/files/uploads");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(body);
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                UpLoadFilesResponse upload = new UpLoadFilesResponse(data);
                if (Utils.isStringEquals(upload.mCode, "1")) {
                    // The returned addresses are joined with commas, for example "a.jpg,b.jpg",
                    // and passed to report.
                    report(TextUtils.join(",", upload.fileList.url));
                } else {
                    CommonToast.getInstance(upload.mMsg).show();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private void report(final String imgs) {
        // The target comes from the extra "other_user_id". The reason and the text are read now,
        // when the report is built, not when the confirm was tapped.
        final String toUserUuid = getIntent().getStringExtra("other_user_id");
        final String reason = mReasons.getChosen();
        final String contentText = mReportUserInput.getText().toString().trim();
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/user/reportUser");
        request.setMethod(HttpMethods.Post);
        // The four fields are supplied through buildExtraParameter of an anonymous ApiParameter,
        // whose request body then becomes the POST body.
        request.setHttpBody(new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap params = new ApiParamMap();
                params.put("toUserUuid", new ApiParamMap.ParamData(toUserUuid));
                params.put("reason", new ApiParamMap.ParamData(reason));
                params.put("contentText", new ApiParamMap.ParamData(contentText));
                params.put("imgs", new ApiParamMap.ParamData(imgs));
                return params;
            }
        }.getRequestBody());
        // The header is always added here, with an empty value when no session key is stored.
        request.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData reply = new ResponseData(data);
                // The server message is shown either way, and only code "1" closes the screen.
                CommonToast.getInstance(reply.mMsg).show();
                if (Utils.isStringEquals(reply.mCode, "1")) {
                    finish();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
