/*
 * Confirmation popup for one of two club member actions, chosen by the "select" string extra:
 * handing the admin role over, or removing a member. onCreate reads the extras into fields, then
 * initView sets the title and wires the confirm and cancel buttons for the chosen mode. Confirm
 * builds a parameter map and passes it to a presenter created on the spot, with this activity as
 * its view. Results come back through the success and failure callbacks, which parse the JSON
 * reply and then either toast and stay open or toast and finish.
 */
package com.landalix.mobile.module.home.release.popup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.activity.MemberManagementActivity;
import com.landalix.mobile.module.home.club.bean.MakeOverBean;
import com.landalix.mobile.module.home.club.mvp.presenter.IMakeOverContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IRemoveMenberContract;
import com.landalix.mobile.module.home.club.mvp.presenter.MakeOverPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.RemoveMenberPresenter;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;

public class MakeOverPopupActivity extends MyBaseActivity implements IMakeOverContract.IMakeOverView,
        IRemoveMenberContract.IRemoveMenberView{

    @BindView(R.id.tv_make_over_title)
    TextView tvMakeOverTitle;
    @BindView(R.id.tv_make_over_cancel)
    TextView tvMakeOverCancel;
    @BindView(R.id.tv_make_over_ok)
    TextView tvMakeOverOk;
    @BindView(R.id.rel_layout)
    RelativeLayout relLayout;

    //选择状态
    private String select;
    //社团名称
    private String clubName;
    //用户uuid
    private String userUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_over_popup);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(MakeOverPopupActivity.this, Color.parseColor("#DCFFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(MakeOverPopupActivity.this, false, true);

        // Any of the three extras can be null if the caller omits it. select is dereferenced in
        // initView, so a missing select throws a NullPointerException there.
        Intent intent = getIntent();
        select = intent.getStringExtra("select");
        clubName = intent.getStringExtra("clubName");
        userUuid = intent.getStringExtra("userUuid");

        initView();

    }

    private void initView() {
        // A select value other than "make_over" or "remove" leaves the title unchanged and both
        // buttons without click listeners.
        if (select.equals("make_over")) {
            //确定管理员转让
            tvMakeOverTitle.setText("您确定将管理员转让？");
            tvMakeOverOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm text switches to the highlight colour on tap and keeps it, even
                    // if the request fails later.
                    tvMakeOverOk.setTextColor(Color.parseColor("#FF542B"));
                    requestMakeOverDate();
                }
            });
            tvMakeOverCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvMakeOverCancel.setTextColor(Color.parseColor("#FF542B"));
                    // Cancelling a transfer does more than close: it reopens member management
                    // with the same mode, user and club, then finishes this popup.
                    startActivity(new Intent(MakeOverPopupActivity.this, MemberManagementActivity.class)
                            .putExtra("select","make_over")
                            .putExtra("userUuid", userUuid)
                            .putExtra("clubName", clubName)
                    );
                    finish();
                }
            });
        } else if (select.equals("remove")) {
            //确定要移除该成员
            tvMakeOverTitle.setText("您确定要移除该成员？");
            tvMakeOverOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvMakeOverOk.setTextColor(Color.parseColor("#FF542B"));
                    requestRemoveMenberDate();
                }
            });
            tvMakeOverCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvMakeOverCancel.setTextColor(Color.parseColor("#FF542B"));
                    finish();
                }
            });
        }

    }

    /**
     * 转让
     */
    private void requestMakeOverDate() {
        // Each confirm tap builds a new presenter and calls makeOverList again, so nothing here
        // limits how many times the request is sent.
        MakeOverPresenter makeOverPresenter = new MakeOverPresenter(MakeOverPopupActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("clubName", clubName);
        params.put("userUuid", userUuid);
        // The position value is fixed to 社长, so every transfer request names that role for
        // userUuid in clubName.
        params.put("position", "社长");
       makeOverPresenter.makeOverList(params);
    }

    /**
     * 移除成员
     */
    private void requestRemoveMenberDate() {
        RemoveMenberPresenter removeMenberPresenter = new RemoveMenberPresenter(MakeOverPopupActivity.this);
        HashMap<String, String> params = new HashMap<>();
        // Removal sends only the user id. clubName is read from the intent but is not part of this
        // request.
        params.put("userUuid", userUuid);
        removeMenberPresenter.removeMenberList(params);
    }

    @Override
    public void successMakeOver(String result) {
        Gson gson = new Gson();
        // The reply is parsed with Gson into MakeOverBean. A code of "0" takes the first branch
        // and any other code, for example "1", takes the success branch.
        MakeOverBean makeOverBean = gson.fromJson(result, MakeOverBean.class);
        // On code "0" the server's message is toasted and the popup stays open.
        if (makeOverBean.getCode().equals("0")) {
            CommonToast.getInstance(makeOverBean.getMsg()).show();

        } else {
            CommonToast.getInstance("管理转让成功").show();
            finish();
        }
    }

    @Override
    public void failureMakeOver(String msg) {
        // msg is ignored and a fixed text is shown; the popup stays open.
        CommonToast.getInstance("管理转让失败").show();
    }

    @Override
    public void successRemoveMenber(String result) {
        Gson gson = new Gson();
        MakeOverBean makeOverBean = gson.fromJson(result, MakeOverBean.class);
        // Same bean and same code rule as the transfer, but both outcomes toast fixed texts
        // instead of the server message.
        if (makeOverBean.getCode().equals("0")) {
            CommonToast.getInstance("移除失败").show();

        } else {
            CommonToast.getInstance("移除成功").show();
            finish();
        }
    }

    @Override
    public void failureRemoveMenber(String msg) {
        CommonToast.getInstance("移除失败").show();
    }
}
