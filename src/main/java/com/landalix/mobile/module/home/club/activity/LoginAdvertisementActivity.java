/*
 * Shows a text screen whose layout text uses "*" as a line-break marker, and closes when the back
 * icon is tapped.
 */
package com.landalix.mobile.module.home.club.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;

public class LoginAdvertisementActivity extends MyBaseActivity{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_text)
    TextView tvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_advertisement);
        ButterKnife.bind(this);
        // The text is read after binding so tvText is set; every "*" becomes a newline, e.g. "a*b"
        // shows as two lines.
        String s = tvText.getText().toString();
        tvText.setText(s.replace("*","\n"));
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
