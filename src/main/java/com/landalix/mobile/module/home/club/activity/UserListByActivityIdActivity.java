/*
 * Shows the users signed up for one activity, whose id comes from the "activityId" intent extra.
 * onCreate starts a single POST request with the stored session token and wires the title bar's
 * back button. When the reply code is "1", the callback stores the user list, puts the count into
 * the title, and only then attaches a layout manager and adapter to the RecyclerView. A failed or
 * rejected request leaves the list empty and the title unchanged.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.adapter.UserListByActivityIdAdapter;
import com.landalix.mobile.module.home.club.bean.UserListByActivityIdBean;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.UserScoredApiParameter;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

//报名人员界面
public class UserListByActivityIdActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    /**
     * Created only inside the success callback, so it stays null until a reply with code "1"
     * arrives.
     */
    private UserListByActivityIdAdapter adapter;
    /**
     * The users from the last successful reply. The title count is taken from it.
     */
    private List<UserListByActivityIdBean.DataBean> data;
    /**
     * Falls back to 0 when the extra is missing, and the request is still sent with that value.
     */
    private int activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list_by_id);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        activityId = getIntent().getIntExtra("activityId", 0);
        getUserListByActivityId(activityId);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //请求接口
    private void getUserListByActivityId(Integer activityId) {
        // The activity id travels in the query string, while the body comes from
        // UserScoredApiParameter. The authToken header is always added, even when empty.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/activity/getUserListByActivityId?activityId=" + activityId);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setHttpBody(new UserScoredApiParameter().getRequestBody());
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Gson gson = new Gson();
                UserListByActivityIdBean userListByActivityIdBean = gson.fromJson(data, UserListByActivityIdBean.class);
                // Only code "1" fills the screen. For other codes nothing changes and no message
                // is shown.
                if (userListByActivityIdBean.getCode().equals("1")) {
                    UserListByActivityIdActivity.this.data = userListByActivityIdBean.getData();
                    //下面TitleBarView标题在回调的地方设置
                    titleBar.setTitle("报名人员（" + UserListByActivityIdActivity.this.data.size() + "）");
                    adapter = new UserListByActivityIdAdapter(UserListByActivityIdActivity.this.data);
                    // The layout manager and adapter are set here rather than in onCreate, so the
                    // list shows nothing until a successful reply.
                    mRecy.setLayoutManager(new LinearLayoutManager(UserListByActivityIdActivity.this));
                    mRecy.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Network failures show a generic failure toast and leave the screen empty.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);

    }

}
