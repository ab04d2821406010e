/*
 * Collects feedback text and a phone number, checks them in order, and submits them through a
 * presenter that reports back to this activity. A tap on commit checks the content, then whether a
 * phone number is present, then its format. The request is built only when all three checks pass,
 * and the success callback parses the reply and closes the screen on code "1".
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.club.mvp.presenter.ISubmitFeedbackContract;
import com.landalix.mobile.module.home.club.mvp.presenter.SubmitFeedbackPresenter;
import com.google.gson.Gson;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CallServiceActivity extends MyBaseActivity implements ISubmitFeedbackContract.ISubmitFeedbackView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_content)
    EditText etContent;
    //电话号码
    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.rel_bg)
    RelativeLayout relBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_service);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        tvTitle.setText("我要吐槽");
        relBg.setBackgroundColor(Color.WHITE);
    }

    @Override
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, R.id.iv_commit})
    public void onViewClicked(View view) {
        // Each failed check shows one toast and stops there; an invalid phone number is also
        // cleared from its field.
        switch (view.getId()) {
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                finish();
                break;
            case R.id.iv_commit:
                // Only an exactly empty string counts as missing, so text made only of spaces
                // passes this check.
                if (etContent.getText().toString().equals("")) {
                    ToastUtils.showShort("请留下您的宝贵吐槽和建议");
                } else {
                    if (editPhone.getText().toString().equals("")) {
                        ToastUtils.showShort("请输入您的手机号码");
                    } else {
                        if (!isChinaPhoneLegal(editPhone.getText().toString())) {
                            editPhone.setText("");
                            ToastUtils.showShort("请输入正确的手机号码");
                        } else {
                            requestCallServiceData();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    //验证手机号码
    public static boolean isChinaPhoneLegal(String str) {
        // Accepts 11 digits: a three-digit prefix from the listed groups followed by exactly eight
        // digits. For example, 13812345678 matches (138 then eight digits), while 12812345678
        // fails because no group starts with 12.
        String regExp = "^((13[0-9])|(14[0-9])|(15[0-9])|(166)|(17[0-9])|(18[0-9])|(19[8,9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    //请求吐槽数据
    private void requestCallServiceData() {
        // The request carries the content text with messageType "1" and the checked phone number.
        SubmitFeedbackPresenter presenter = new SubmitFeedbackPresenter(this);
        final HashMap<String, String> params = new HashMap<>();
        params.put("contentText", etContent.getText().toString());
        params.put("messageType", "1");
        params.put("mobile", editPhone.getText().toString());
        // A new presenter is created for each submit, with this activity as its view; the reply
        // comes back through the contract methods below.
        presenter.submitFeedbackList(params);
    }

    @Override
    public void successSubmitFeedback(String success) {
        Gson gson = new Gson();
        InviteCodeBean inviteCodeBean = gson.fromJson(success, InviteCodeBean.class);
        // Any code other than "1" shows the server's message and keeps the form open for another
        // try.
        if (!"1".equals(inviteCodeBean.getCode())) {
            ToastUtils.showShort(inviteCodeBean.getMsg());
            return;
        }
        ToastUtils.showShort("提交成功");
        // The screen closes only after a successful submit.
        finish();
    }

    @Override
    public void failureSubmitFeedback(String error) {

    }

}
