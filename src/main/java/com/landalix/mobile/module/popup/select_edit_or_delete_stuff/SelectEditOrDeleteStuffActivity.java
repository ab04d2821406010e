/*
 * Offers the actions for one stuff post, whose id comes in as the news_id extra. onCreate first
 * fetches the post detail and compares its writer with the logged-in user. It then shows either
 * the owner's panel (edit, change state, delete) or the visitor's (collect, report). Every server
 * call goes through request, which posts with the stored token and hands on only replies with code
 * 1. Most actions then end in done, which shows the server's message and closes the sheet.
 * mPostUuid identifies the post in every request, and mStuff, set by the detail reply, supplies
 * the writer to report.
 */
package com.landalix.mobile.module.popup.select_edit_or_delete_stuff;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.chat.ReportUserActivity;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.start_forum.start_stuff.StartStuffActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.net.response.RequestStuffDetailResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import org.json.JSONObject;

/**
 * A stuff offer's actions ("news_id"): the writer's own is edited (StartStuffActivity), changed
 * to on sale / reserved / sold, or deleted; another's is collected (or no longer) or its writer
 * reported (ReportUserActivity). Each done action closes the sheet.
 */
public class SelectEditOrDeleteStuffActivity extends MyBaseActivity {

    /** The first state (6 on sale, then 7 reserved, 8 sold), as R.array.start_stuff_states lists them. */
    private static final int FIRST_STATE = 6;

    LinearLayout mSelectEditDeleteStuffEdit;
    LinearLayout mSelectEditDeleteStuffChange;
    LinearLayout mSelectEditDeleteStuffDelete;
    LinearLayout mSelectEditDeleteStuffMineLp;
    ImageView mSelectEditDeleteStuffCollectImage;
    LinearLayout mSelectEditDeleteStuffCollect;
    LinearLayout mSelectEditDeleteStuffReport;
    LinearLayout mSelectEditDeleteStuffOthersLp;
    TextView mSelectEditDeleteStuffCancel;

    /**
     * Post id from the news_id extra; it is sent with every request and passed on to the edit
     * screen.
     */
    private String mPostUuid;

    /**
     * Set only when the detail reply has code 1, so it is null before that.
     */
    private FreshNewItem mStuff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_edit_or_delete_stuff);
        ButterKnife.bind(this);
        mPostUuid = getIntent().getStringExtra("news_id");
        request("/api/posting/getPostDetail", new ItemOperaApiParameter(mPostUuid), s -> {
            mStuff = new RequestStuffDetailResponse(s).FreshNewItem;
            // The owner check compares the post's userUuid with the logged-in user's uuid. Exactly
            // one of the two panels is left visible.
            boolean mine = Utils.isStringEquals(mStuff.userUuid, UserInfoData.getInstance().getUserInfoItem().uuid);
            mSelectEditDeleteStuffMineLp.setVisibility(mine ? View.VISIBLE : View.GONE);
            mSelectEditDeleteStuffOthersLp.setVisibility(mine ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_select_edit_delete_stuff_edit) {
            // The edit screen gets the same news_id, and the sheet closes at once without waiting
            // for a result.
            startActivity(new Intent(this, StartStuffActivity.class).putExtra("news_id", mPostUuid));
            finish();
        } else if (id == R.id.m_select_edit_delete_stuff_change) {
            // The tapped row index is added to FIRST_STATE: row 0 sends status "6" and row 2 sends
            // "8". The rows of start_stuff_states must keep that order.
            new AlertDialog.Builder(this).setItems(R.array.start_stuff_states, (dialog, which) ->
                    request("/api/posting/updateStuffStatus", new ItemOperaApiParameter(mPostUuid) {
                        @Override
                        public ApiParamMap buildExtraParameter() {
                            // Starts from the parent's map, so whatever ItemOperaApiParameter puts
                            // there is kept, and adds status to it.
                            ApiParamMap map = super.buildExtraParameter();
                            map.put("status", new ApiParamMap.ParamData(String.valueOf(FIRST_STATE + which)));
                            return map;
                        }
                    }, this::done)).show();
        } else if (id == R.id.m_select_edit_delete_stuff_delete) {
            // Deletes at once on the tap; on code 1 the message is shown and the sheet closes.
            request("/api/posting/deletePostInfo", new ItemOperaApiParameter(mPostUuid), this::done);
        } else if (id == R.id.m_select_edit_delete_stuff_collect) {
            request("/api/posting/collectPostInfo", new ItemOperaApiParameter(mPostUuid), s -> {
                // The reply's data.isCollect is 1 when the post is now collected, so the same
                // button toggles the state. A missing key throws JSONException; request catches
                // it, and done is never reached, leaving the sheet open.
                mSelectEditDeleteStuffCollectImage.setSelected(new JSONObject(s).getJSONObject("data").getInt("isCollect") == 1);
                done(s);
            });
        } else if (id == R.id.m_select_edit_delete_stuff_report) {
            // Before the detail has loaded there is no writer to report, so the sheet just closes.
            if (mStuff != null) {
                startActivity(new Intent(this, ReportUserActivity.class).putExtra("other_user_id", mStuff.userUuid));
            }
            finish();
        } else if (id == R.id.m_select_edit_delete_stuff_cancel) {
            finish();
        }
    }

    /**
     * Shared ending of the actions: show the server's message, then close.
     */
    private void done(String reply) {
        CommonToast.getInstance(new ResponseData(reply).mMsg).show();
        finish();
    }

    /**
     * A callback that may throw, so handlers can use JSONObject's checked exceptions directly.
     */
    private interface Reply {
        void onReply(String s) throws Exception;
    }

    /** Posts the request; a reply of code 1 goes on, another is shown. */
    private void request(String path, ApiParameter parameter, final Reply reply) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + path);
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(parameter.getRequestBody());
        // The header is always added; with no stored session key its value is the empty string.
        request.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData data = new ResponseData(s);
                // A failing code shows the message and skips the handler, so the sheet stays open.
                if (!Utils.isStringEquals(data.mCode, "1")) {
                    CommonToast.getInstance(data.mMsg).show();
                    return;
                }
                try {
                    // Handler exceptions are only printed. If a handler fails before calling done,
                    // the sheet stays open.
                    reply.onReply(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
