/*
 * Shows a popup with a manage entry and a report entry over a backdrop layout, and routes taps on
 * them. onCreate inflates the layout, binds the three views through ButterKnife and then tints the
 * status bar. One click handler, onViewClicked, dispatches on the tapped view's id: the manage
 * entry opens the club management screen, and the backdrop closes the popup.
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
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.activity.CommunityManagementActivity;

import crossoverone.statuslib.StatusUtil;

public class CommunityManagePopupActivity extends MyBaseActivity {

    @BindView(R.id.tv_community_manage)
    TextView tvCommunityManage;
    @BindView(R.id.tv_community_report)
    TextView tvCommunityReport;
    @BindView(R.id.rel_layout)
    RelativeLayout relLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_manage_popup);
        // Binding must follow setContentView because the views are looked up in the layout it just
        // inflated; before this call the fields are still null.
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(CommunityManagePopupActivity.this, Color.parseColor("#DCFFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(CommunityManagePopupActivity.this, false, true);
    }
    @Override
    @OnClick({R.id.rel_layout, R.id.tv_community_manage, R.id.tv_community_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The popup stays open after starting the management screen, unlike the backdrop tap,
            // which finishes it.
            case R.id.tv_community_manage:
                //管理
                startActivity(new Intent(CommunityManagePopupActivity.this, CommunityManagementActivity.class));
                break;
                //举报
            case R.id.tv_community_report:
                break;
                //消失
            case R.id.rel_layout:
                finish();
                break;
            default:
                break;
        }
    }
}
