/*
 * Shows a welfare box over the main screen only once the server returns one. The layout stays
 * invisible until the box-info reply arrives and parses; then its title, text and image fill it
 * in. Both requests go through post. It adds the stored session token when there is one, and it
 * hands the body on only for code 1 while the activity is still alive. The parsed box in mBox is
 * shared by the display step and the receive button, whose request sends the box id.
 */
package com.landalix.mobile.module.popup.main_welfare_enter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.landalix.mobile.net.parameter.GetUserBombBoxInfoApiParameter;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

import butterknife.ButterKnife;

/**
 * 福利弹窗: the welfare box waiting for the user (/api/user/getUserBombBoxInfo) over the main
 * screen; 领取 receives it (/api/user/receiveBombBox; logged out, it opens the log-in), the
 * close button closes it. With no box waiting it closes at once.
 */
public class MainWelfareEnterActivity extends MyBaseActivity {

    ImageView mMainWelfareBgImg;
    ImageView mMainWelfareCloseBtn;
    ImageView mMainWelfareReceiveBtn;
    TextView mMainWelfareTitleText;
    TextView mMainWelfareContentText;
    RelativeLayout mMainWelfareLayout;

    /**
     * Null until the box-info reply parses to a box. It stays null when the reply's data is empty,
     * is the text "null", or the reply is not JSON, and receive clicks are ignored meanwhile.
     */
    private WelfareBox mBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_welfare_enter);
        ButterKnife.bind(this);
        // Invisible rather than gone, so nothing shows while the box is fetched but the layout
        // keeps its size.
        mMainWelfareLayout.setVisibility(View.INVISIBLE);
        post("/api/user/getUserBombBoxInfo", new GetUserBombBoxInfoApiParameter(), data -> {
            try {
                // optString gives an empty string when the data key is missing, and a JSON null
                // comes out as the text "null". Both are checked before Gson parses the object.
                String box = new JSONObject(data).optString("data");
                mBox = Utils.isStringEmpty(box) || "null".equals(box) ? null : GsonUtils.getGsson().fromJson(box, WelfareBox.class);
            } catch (JSONException e) {
                StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            }
            // With no box to offer, the popup closes without ever having become visible.
            if (mBox == null) {
                finish();
                return;
            }
            mMainWelfareTitleText.setText(mBox.title);
            mMainWelfareContentText.setText(mBox.content);
            // The box's img is appended to the IMAGE_LOAD_HEADER prefix to form the address Glide
            // loads.
            Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + mBox.img).into(mMainWelfareBgImg);
            mMainWelfareLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_main_welfare_close_btn) {
            finish();
        } else if (id == R.id.m_main_welfare_receive_btn && mBox != null) {
            // A logged-out user is sent to log in while the popup stays open underneath, with mBox
            // still set.
            if (!LoginStateManager.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            post("/api/user/receiveBombBox", new ApiParameter() {
                @Override
                protected ApiParamMap buildExtraParameter() {
                    ApiParamMap params = new ApiParamMap();
                    // The box id is sent as the boxId parameter.
                    params.put("boxId", new ApiParamMap.ParamData(mBox.id));
                    return params;
                }
            }, data -> {
                // On code 1 the server's message is shown and the popup closes.
                CommonToast.getInstance(new ResponseData(data).mMsg).show();
                finish();
            });
        }
    }

    /** Posts the parameter; a reply with code 1 goes to onData, another shows its message. */
    private void post(String path, ApiParameter parameter, Consumer<String> onData) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + path);
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(parameter.getRequestBody());
        // With no stored session key the authToken header is left off entirely.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            request.addHeader("authToken", sessionKey);
        }
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData reply = new ResponseData(data);
                // Any code other than "1" only shows the server's message. A failed box-info
                // request therefore leaves the layout invisible and the popup open.
                if (!Utils.isStringEquals(reply.mCode, "1")) {
                    CommonToast.getInstance(reply.mMsg).show();
                } else if (!isFinishing()) {
                    onData.accept(data);
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /** A welfare box: what it is, its picture and id. */
    static class WelfareBox {
        String id;
        String title;
        String content;
        String img;
    }
}
