/*
 * Notice-settings screen that talks to the server itself rather than through the injected
 * presenter. onCreate binds the four switches, maps each one to its server key in mBoxes, and
 * requests the current state. Each flip by the user posts that key's new state through
 * updatePushSetting. Every reply goes through the handler in post, which sets all switches from
 * the returned state on success or flips the changed switch back on refusal. mShowing is raised
 * around those changes made in code, so they send no further updates.
 */
package com.landalix.mobile.module.settings.message_setting;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.RequestPushSettingApiParameter;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 消息通知: a switch for each kind of notice (comments, fans, system, chat), read from the server
 * (/api/user/getPushSetting) and written there as each one is flipped (/api/user/updatePushSetting);
 * a refused change flips it back.
 */
public class MessageSettingActivity extends MyBaseActivity implements MessageSettingContract.View {

    @Inject
    MessageSettingPresenter mPresenter;

    TextView mMessageSettingAllText;
    CheckBox mMessageSettingCommentBox;
    CheckBox mMessageSettingFansBox;
    CheckBox mMessageSettingSystemBox;
    CheckBox mMessageSettingChatBox;
    CommonTitleBar m_js_common_title;

    /** Each switch by the server's name for its kind of notice. */
    private final Map<String, CheckBox> mBoxes = new LinkedHashMap<>();

    /** True while the server's state is being shown, so that showing it sends nothing. */
    private boolean mShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        ButterKnife.bind(this);
        DaggerMessageSettingPresenterComponent.builder()
                .messageSettingPresenterModule(new MessageSettingPresenterModule(this)).build().inject(this);
        m_js_common_title.setOnBackListener(v -> finish());
        // The keys are the names used both in the update's type parameter and in the reply's data
        // object. LinkedHashMap keeps this order when the switches are set.
        mBoxes.put("comment", mMessageSettingCommentBox);
        mBoxes.put("fans", mMessageSettingFansBox);
        mBoxes.put("system", mMessageSettingSystemBox);
        mBoxes.put("chat", mMessageSettingChatBox);
        for (Map.Entry<String, CheckBox> box : mBoxes.entrySet()) {
            // Each switch gets its own listener that captures its own entry, so a flip sends only
            // that switch's key.
            box.getValue().setOnCheckedChangeListener((view, checked) -> {
                // Without this guard, setting the switches from a reply would post an update for
                // each change, and those replies would set the switches again.
                if (!mShowing) {
                    updatePushSetting(box.getKey(), checked);
                }
            });
        }
        // No switch is passed, since a failed read has nothing to flip back, so the switches keep
        // their layout state.
        post("/api/user/getPushSetting", new RequestPushSettingApiParameter(), null);
    }

    /**
     * Sends state "1" for on and "0" for off. For example, turning fans off posts type=fans and
     * state=0. The switch is passed along so that a refusal can undo it.
     */
    private void updatePushSetting(final String type, final boolean on) {
        post("/api/user/updatePushSetting", new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap apiParamMap = new ApiParamMap();
                apiParamMap.put("type", new ApiParamMap.ParamData(type));
                apiParamMap.put("state", new ApiParamMap.ParamData(on ? "1" : "0"));
                return apiParamMap;
            }
        }, mBoxes.get(type));
    }

    /**
     * Both replies carry the whole state, {comment, fans, system, chat}; a refusal flips back the
     * switch that was flipped.
     */
    private void post(String path, ApiParameter parameter, final CheckBox flipped) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + path);
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(parameter.getRequestBody());
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                // Raised before any setChecked in both branches, so neither the state update nor
                // the flip-back posts again.
                mShowing = true;
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    JSONObject state = null;
                    try {
                        // optJSONObject returns null when data is missing or is not an object.
                        // Only a body that cannot be parsed throws here.
                        state = new JSONObject(s).optJSONObject("data");
                    } catch (JSONException ignored) {
                        // the switches stay as they are
                    }
                    for (Map.Entry<String, CheckBox> box : mBoxes.entrySet()) {
                        // With no state object, each switch keeps its own value. Otherwise a key
                        // missing from the state counts as 1, meaning on; for example, data
                        // {"fans":0} turns fans off and the other three on.
                        box.getValue().setChecked(state == null ? box.getValue().isChecked() : state.optInt(box.getKey(), 1) == 1);
                    }
                } else {
                    CommonToast.getInstance(responseData.mMsg).show();
                    if (flipped != null) {
                        // Reverts the user's flip; for example, a refused turn-off of chat turns
                        // chat back on.
                        flipped.setChecked(!flipped.isChecked());
                    }
                }
                mShowing = false;
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
