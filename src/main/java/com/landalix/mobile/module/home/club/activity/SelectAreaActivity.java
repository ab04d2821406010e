/*
 * Lets the user pick one of four content areas. On creation it POSTs to the area-list endpoint
 * with the stored session key as a header. On a success code it fills the recycler with the
 * returned areas through SelectAreaAdapter. Separately, each of four fixed image buttons posts a
 * sticky MyArea event carrying a name and an id, then closes the screen, so the choice reaches
 * subscribers even if they register after the event is sent.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.bean.AreaListBean;
import com.landalix.mobile.module.home.club.adapter.SelectAreaAdapter;
import com.landalix.mobile.module.home.club.bean.MyArea;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectAreaActivity extends MyBaseActivity {


    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_hfsy)
    ImageView ivHfsy;
    @BindView(R.id.iv_hfwd)
    ImageView ivHfwd;
    @BindView(R.id.iv_hfmz)
    ImageView ivHfmz;
    @BindView(R.id.iv_hfzc)
    ImageView ivHfzc;
    /**
     * Set only from a successful, non-empty response; it stays null if the request fails or
     * returns nothing.
     */
    private List<AreaListBean.DataBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_zone);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        tvTitle.setText("选择专区");
        relBg.setBackgroundColor(Color.WHITE);

        requestAreaListData();

    }







    /**
     * Sent asynchronously; the recycler has no layout manager or adapter until a usable response
     * reaches onSuccess.
     */
    private void requestAreaListData() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/area/getAreaList");
        postRequest.setMethod(HttpMethods.Post);

        // 会话令牌放入请求头
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                AreaListBean areaListBean = gson.fromJson(s, AreaListBean.class);
                // Only a code of "1" is handled. Any other code is dropped without a message, and
                // the failure toast comes only from onFailure.
                if (areaListBean.getCode().equals("1")){
                    if(areaListBean.getData()== null || areaListBean.getData().size() == 0){
                        return;
                    }
                    data = areaListBean.getData();
                    // Layout manager and adapter are set here rather than in onCreate, so the list
                    // stays blank until data arrives.
                    recycler.setLayoutManager(new LinearLayoutManager(SelectAreaActivity.this));
                    SelectAreaAdapter selectZoneAdapter = new SelectAreaAdapter(data);
                    recycler.setAdapter(selectZoneAdapter);



                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, R.id.iv_hfsy, R.id.iv_hfwd, R.id.iv_hfmz, R.id.iv_hfzc})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                finish();
                break;
            case R.id.iv_hfsy:
                // postSticky keeps the last MyArea on the bus, so a subscriber that registers
                // later still receives it after this activity has finished; the ids "1" to "4"
                // pair with the four buttons in order.
                EventBus.getDefault().postSticky(new MyArea("汉服摄影", "1"));
                finish();
                break;
            case R.id.iv_hfwd:
                EventBus.getDefault().postSticky(new MyArea("汉服问答", "2"));
                finish();
                break;
            case R.id.iv_hfmz:
                EventBus.getDefault().postSticky(new MyArea("汉服美妆", "3"));
                finish();
                break;
            case R.id.iv_hfzc:
                EventBus.getDefault().postSticky(new MyArea("汉服种草", "4"));
                finish();
                break;
        }
    }
}
