/*
 * Shows the club handed in by the intent and, on a tap of the delete button, sends that club's
 * uuid through a DeleteClubPresenter, which answers with the raw response text through
 * successDeleteClub or failureDeleteClub.
 */
package com.landalix.mobile.module.home.club.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.MakeOverBean;
import com.landalix.mobile.module.home.club.bean.MyManagementClubBean;
import com.landalix.mobile.module.home.club.mvp.presenter.DeleteClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IDeleteClubContract;
import com.landalix.mobile.widget.CommonToast;

import java.util.HashMap;

/**
 * 解散社团: the president dissolves the club handed in as the extra "data"; done, the screen closes.
 */
public class DeleteClubActivity extends MyBaseActivity implements IDeleteClubContract.IDeleteClubView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_club);
        // The extra must be a MyManagementClubBean.DataBean; the click lambda captures this local,
        // so the uuid sent is the one read at creation.
        MyManagementClubBean.DataBean club = (MyManagementClubBean.DataBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_title)).setText("解散社团");
        ((TextView) findViewById(R.id.tv_club_name)).setText(club.getName());
        findViewById(R.id.lin_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_delete_club).setOnClickListener(v -> {
            // A new presenter is built on every tap, so repeated taps send repeated requests.
            HashMap<String, String> params = new HashMap<>();
            params.put("uuid", club.getUuid());
            new DeleteClubPresenter(this).deleteClubList(params);
        });
    }

    @Override
    public void successDeleteClub(String result) {
        // The response is parsed as a MakeOverBean; code "1" means success, and any other code
        // shows the server's message and leaves the screen open.
        MakeOverBean bean = new Gson().fromJson(result, MakeOverBean.class);
        if ("1".equals(bean.getCode())) {
            // On success the stored "authentication" entry is removed from SPStaticUtils
            // preferences before the toast and the close.
            SPStaticUtils.remove("authentication");
            CommonToast.getInstance("解散成功").show();
            finish();
        } else {
            CommonToast.getInstance(bean.getMsg()).show();
        }
    }

    @Override
    public void failureDeleteClub(String error) {

    }
}
