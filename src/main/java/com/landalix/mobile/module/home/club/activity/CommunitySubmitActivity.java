/*
 * Shows the activity_community_submit layout and closes itself when either lin_back or
 * but_return_home is tapped; tvTitle is bound, but nothing here writes to it.
 */
package com.landalix.mobile.module.home.club.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;

public class CommunitySubmitActivity extends MyBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_submit);
        // Binding must follow setContentView, since ButterKnife looks the ids up in the content
        // view.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, R.id.but_return_home})
    public void onViewClicked(View view) {
        // Both ids lead to finish(), so either one returns to the screen underneath.
        switch (view.getId()) {
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                finish();
                break;
            case R.id.but_return_home:
                finish();
                break;
            default:
                break;
        }
    }
}
