/*
 * Shows the daily sign-in screen and keeps it in step with the server. onCreate binds the views,
 * labels the calendar's current month, hides the make-up option and asks for the sign state. A tap
 * on the sign-in button posts a sign-in and then asks for the state again. The state reply decides
 * whether the button or the signed-today label shows, marks the returned days on the calendar and
 * shows the streak count. Both requests carry the stored session token in the authToken header.
 */
package com.landalix.mobile.module.mine.sign_tasks;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.UserScoredApiParameter;
import com.landalix.mobile.net.response.UserScoredResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.landalix.mobile.zwcalendar.ZWCalendarView;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily sign-in: the month's calendar with the signed days, the days signed in a row, and the
 * sign-in button, which gives way to "signed today" once the server says today is signed.
 */
public class SignInActivity extends MyBaseActivity {

    /** The server's message when today is already signed (the club screens compare it too). */
    private static final String SIGNED_TODAY = "今天已经签到";

    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_calendar_show)
    TextView tvCalendarShow;
    @BindView(R.id.calendarView)
    ZWCalendarView calendarView;
    @BindView(R.id.immediately_sign_in)
    TextView immediatelySignIn;
    @BindView(R.id.tv_supplementary)
    TextView tvSupplementary;
    @BindView(R.id.tv_check_days)
    TextView tvCheckDays;
    @BindView(R.id.tv_sign_over)
    TextView tvSignOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Binding must follow setContentView so the annotated ids are found in the inflated
        // layout; every view used below depends on it.
        ButterKnife.bind(this);
        titleBar.setTitle("签到");
        titleBar.setOnBackListener(v -> finish());
        // Labels the header with the month the calendar opens on; later months arrive through
        // onMonthChanged. The year and month are printed exactly as ZWCalendarView reports them.
        showMonth(calendarView.getYear(), calendarView.getMonth());
        calendarView.setCalendarListener(new ZWCalendarView.CalendarListener() {
            // Picking a day does nothing on this screen; only month changes update the header.
            @Override
            public void onDateSelected(int year, int month, int day) {
            }

            @Override
            public void onMonthChanged(int year, int month) {
                showMonth(year, month);
            }
        });
        // No make-up sign-in is offered: the server has no endpoint for it.
        tvSupplementary.setVisibility(View.GONE);
        immediatelySignIn.setOnClickListener(v -> userSign());
        // The first state read runs as the screen opens, so the button or label is right before
        // any tap.
        requestSignState();
    }

    private void showMonth(int year, int month) {
        tvCalendarShow.setText(year + "年" + month + "月");
    }

    /** Today's state, the signed days and the days in a row. */
    private void requestSignState() {
        // Asks by GET for the user whose uuid UserInfoData holds, with the uuid in the query
        // string.
        StringRequest getRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/sign/isSign?userUuid="
                + UserInfoData.getInstance().getUserInfoItem().uuid);
        getRequest.setMethod(HttpMethods.Get);
        // The token is read from the common_setting store under login_user_session_key. When it is
        // absent, the header goes out with an empty value.
        getRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        getRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                // A code other than "1" shows the server's message and leaves the button, label,
                // calendar and streak as they were.
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                // Signed is told only by the message text equalling SIGNED_TODAY. Any other
                // successful message, even with data present, shows the sign-in button.
                boolean signed = SIGNED_TODAY.equals(responseData.mMsg);
                immediatelySignIn.setVisibility(signed ? View.GONE : View.VISIBLE);
                tvSignOver.setVisibility(signed ? View.VISIBLE : View.GONE);
                JSONObject state = null;
                // A body that is not JSON, or has no data object, leaves state null. The
                // visibility above is already set by then, so only the calendar and streak keep
                // their old values.
                try {
                    state = new JSONObject(data).optJSONObject("data");
                } catch (Exception ignored) {
                }
                if (state == null) {
                    return;
                }
                List<String> days = new ArrayList<>();
                JSONArray signDays = state.optJSONArray("signDays");
                // The null check sits in the loop condition, so a missing signDays array gives an
                // empty list, which still goes to setSignRecords. optString turns a numeric entry
                // into its text form.
                for (int i = 0; signDays != null && i < signDays.length(); i++) {
                    days.add(signDays.optString(i));
                }
                calendarView.setSignRecords(days);
                // optInt gives 0 when continuousDays is missing or not a number, so the text then
                // reads 已连续签到0天.
                tvCheckDays.setText("已连续签到" + state.optInt("continuousDays") + "天");
            }
        });
        LiteHttpManager.getInstance().executeAsync(getRequest);
    }

    private void userSign() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/sign/userSign");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpBody(new UserScoredApiParameter().getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                // The reply's message shows whatever its code, so both a success and a refusal
                // reach the user.
                UserScoredResponse responseData = new UserScoredResponse(data);
                CommonToast.getInstance(responseData.mMsg).show();
                // Signed or refused, the state is read again so the screen matches the server.
                requestSignState();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}
