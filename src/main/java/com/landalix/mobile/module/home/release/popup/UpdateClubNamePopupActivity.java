/*
 * Edit popup for either a club's name or its slogan, chosen by the clubNameAndContent extra ("1"
 * or "2"). onCreate reads the club uuid, the current name, the current slogan and the mode from
 * the intent. initDate then shows one of two edit fields, prefilled with the current text, and
 * wires confirm and cancel. Confirm rejects empty input with a toast; otherwise it sends uuid plus
 * the edited text through a presenter built for that tap. The success callbacks parse the JSON
 * reply and, on a code other than "0", set RESULT_OK and finish.
 */
package com.landalix.mobile.module.home.release.popup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.MakeOverBean;
import com.landalix.mobile.module.home.club.mvp.presenter.IUpdateClubContentContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IUpdateClubNameContract;
import com.landalix.mobile.module.home.club.mvp.presenter.UpdateClubContentPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.UpdateClubNamePresenter;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;

public class UpdateClubNamePopupActivity extends MyBaseActivity implements IUpdateClubNameContract.IUpdateClubNameView,
        IUpdateClubContentContract.IUpdateClubContentView {

    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_club_name)
    TextView tvClubName;
    @BindView(R.id.et_club_name1)
    EditText etClubName1;
    @BindView(R.id.et_club_name2)
    EditText etClubName2;
    @BindView(R.id.tv_club_cancel)
    TextView tvClubCancel;
    @BindView(R.id.tv_club_ok)
    TextView tvClubOk;
    @BindView(R.id.rel_layout)
    RelativeLayout relLayout;

    /**
     * Club id sent with both the name update and the slogan update.
     */
    private String uuid;
    //社团名
    private String clubName;
    //社团宣言
    private String clubContent;
    /**
     * Mode switch: "1" edits the name and "2" the slogan. Any other value leaves the layout's
     * default visibility and sets no button listeners.
     */
    private String clubNameAndContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_club_name_popup);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(UpdateClubNamePopupActivity.this, Color.parseColor("#DCFFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(UpdateClubNamePopupActivity.this, false, true);

        Intent intent = getIntent();
        uuid = intent.getStringExtra("uuid");
        clubName = intent.getStringExtra("clubName");
        clubContent = intent.getStringExtra("clubContent");
        // If clubNameAndContent is missing, initDate throws a NullPointerException when it calls
        // equals on it.
        clubNameAndContent = intent.getStringExtra("clubNameAndContent");

        initDate();

    }

    private void initDate() {
        if (clubNameAndContent.equals("1")) {
            //点击的是社团名称
            tvClubName.setText("编辑社团名称");
            // Only one edit field is visible at a time. Each request reads the field that matches
            // its mode: etClubName1 for the name, etClubName2 for the slogan.
            etClubName2.setVisibility(View.GONE);
            etClubName1.setVisibility(View.VISIBLE);
            etClubName1.setText(clubName);
            tvClubOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvClubOk.setTextColor(Color.parseColor("#FF542B"));
                    // The check only catches an exactly empty string, so input made only of spaces
                    // passes and is sent.
                    if (etClubName1.getText().toString().equals("")) {
                        CommonToast.getInstance("社团名称不能为空").show();
                    } else {
                        requestUpdateClubNameData();
                    }

                }
            });
            tvClubCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvClubCancel.setTextColor(Color.parseColor("#FF542B"));
                    finish();
                }
            });
        } else if (clubNameAndContent.equals("2")) {
            //点击的是社团签名
            tvClubName.setText("编辑社团签名");
            etClubName1.setVisibility(View.GONE);
            etClubName2.setVisibility(View.VISIBLE);
            etClubName2.setText(clubContent);
            tvClubOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvClubOk.setTextColor(Color.parseColor("#FF542B"));
                    if (etClubName2.getText().toString().equals("")) {
                        CommonToast.getInstance("社团宣言不能为空").show();
                    } else {
                        requestUpdateClubContentData();
                    }
                }
            });
            tvClubCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvClubCancel.setTextColor(Color.parseColor("#FF542B"));
                    finish();
                }
            });
        }
    }

    private void requestUpdateClubNameData() {
        UpdateClubNamePresenter updateClubNamePresenter = new UpdateClubNamePresenter(UpdateClubNamePopupActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        // The name sent is the edit field's text at tap time, not the clubName extra used to
        // prefill it.
        params.put("name", etClubName1.getText().toString());
        updateClubNamePresenter.updateClubNameList(params);
    }

    private void requestUpdateClubContentData() {
        UpdateClubContentPresenter updateClubContentPresenter = new UpdateClubContentPresenter(UpdateClubNamePopupActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        // The slogan text is sent under the key contentText.
        params.put("contentText", etClubName2.getText().toString());
        updateClubContentPresenter.updateClubContentList(params);
    }

    @Override
    public void successUpdateClubName(String result) {
        Gson gson = new Gson();
        MakeOverBean makeOverBean = gson.fromJson(result, MakeOverBean.class);
        // Code "0" toasts a failure and keeps the popup open with the typed text. Any other code
        // toasts success, sets RESULT_OK and finishes.
        if (makeOverBean.getCode().equals("0")) {
            CommonToast.getInstance("失败").show();

        } else {
            CommonToast.getInstance("成功").show();
            // setResult is called before finish so the result is recorded while the activity is
            // still finishing normally.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void failureUpdateClubName(String msg) {

    }

    @Override
    public void successUpdateClubContent(String result) {
        Gson gson = new Gson();
        MakeOverBean makeOverBean = gson.fromJson(result, MakeOverBean.class);
        // Same code rule and outcome as the name update.
        if (makeOverBean.getCode().equals("0")) {
            CommonToast.getInstance("失败").show();

        } else {
            CommonToast.getInstance("成功").show();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void failureUpdateClubContent(String msg) {

    }
}
