/*
 * Screen for entering and sending an invite code. Tapping the confirm view sends the typed text as
 * "toCode" through a new InviteCodePresenter. The presenter returns the raw JSON to
 * successInviteCode, which parses it with Gson and shows msg in a toast. The screen closes only
 * when msg equals "邀请成功".
 */
package com.landalix.mobile.module.home.club.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.camera.utils.ToastUtils;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.club.mvp.presenter.IInviteCodeContract;
import com.landalix.mobile.module.home.club.mvp.presenter.InviteCodePresenter;
import com.google.gson.Gson;

import java.util.HashMap;

//邀请码激活页面
public class InviteCodeActivity extends MyBaseActivity implements IInviteCodeContract.IInviteCodeView {


    @BindView(R.id.iv_f_colse)
    ImageView ivFColse;
    @BindView(R.id.ed_f_code)
    EditText edFCode;
    @BindView(R.id.tv_f_ok)
    TextView tvFOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_f_colse, R.id.tv_f_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_f_colse:
                finish();
                break;
            case R.id.tv_f_ok:
                submitInviteCode();
                break;
        }
    }

    private void submitInviteCode() {
        // Empty input shows a prompt and sends nothing. Input is not trimmed, so spaces alone are
        // still sent.
        if (edFCode.getText().toString().equals("")){
            ToastUtils.s(this,"请填写邀请码");
        }else {
            InviteCodePresenter inviteCodePresenter = new InviteCodePresenter(this);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("toCode", edFCode.getText().toString());
            inviteCodePresenter.inviteCodeList(hashMap);
        }

    }

    @Override
    public void successInviteCode(String success) {
        Gson gson = new Gson();
        InviteCodeBean inviteCodeBean = gson.fromJson(success, InviteCodeBean.class);

        // Success is judged by the message text, not a code field. Any other message is shown and
        // the screen stays open for another try.
        if (inviteCodeBean.getMsg().equals("邀请成功")) {

            ToastUtils.s(this, inviteCodeBean.getMsg());
            finish();
        } else {
            ToastUtils.s(this, inviteCodeBean.getMsg());

        }
    }

    @Override
    public void failureInviteCode(String success) {

    }
}
