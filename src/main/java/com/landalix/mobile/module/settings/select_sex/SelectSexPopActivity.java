/*
 * Shows the sex choice as a pop-up screen. onCreate injects the presenter, highlights the option
 * that matches the stored user's sex, and sends each tap either to the presenter or to finish. The
 * presenter closes the screen once the server accepts the change, and onDestroy detaches it.
 */
package com.landalix.mobile.module.settings.select_sex;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.UserInfoData;

import javax.inject.Inject;

/**
 * 性别: a sheet with 男 and 女 (the user's own in the accent colour) and cancel.
 */
public class SelectSexPopActivity extends MyBaseActivity implements SelectSexContract.View {

    /**
     * These codes serve twice: they are compared as strings with the stored sex, and they are sent
     * to the server as the chosen value.
     */
    static final int SEX_MALE = 1;
    static final int SEX_FEMALE = 2;

    @Inject
    SelectSexPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sex_pop);
        DaggerSelectSexPresenterComponent.builder()
                .selectSexPresenterModule(new SelectSexPresenterModule(this)).build().inject(this);
        String sex = UserInfoData.getInstance().getUserInfoItem().sex;
        TextView male = findViewById(R.id.m_select_sex_male);
        TextView female = findViewById(R.id.m_select_sex_female);
        // The stored sex is a string, so each code is turned into "1" or "2" before comparing; any
        // other value, or null, highlights neither option.
        if (String.valueOf(SEX_MALE).equals(sex)) {
            male.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (String.valueOf(SEX_FEMALE).equals(sex)) {
            female.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        male.setOnClickListener(v -> mPresenter.changeSex(SEX_MALE));
        female.setOnClickListener(v -> mPresenter.changeSex(SEX_FEMALE));
        findViewById(R.id.m_select_sex_cancel).setOnClickListener(v -> finish());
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
