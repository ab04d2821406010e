/*
 * Convention popup shown before a post is published. It reads the board type from its intent.
 * Agreeing saves a flag in shared preferences, opens ReleasePostActivity with that type and closes
 * this popup. A tap outside the dialog just closes it.
 */
package com.landalix.mobile.module.home.release;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.release.ReleasePostActivity;

import crossoverone.statuslib.StatusUtil;

/*
发布页公约
 */
public class CiyuanConventionActivity extends MyBaseActivity {

    //类型
    private int mActivityItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ciyuan_convention);
        ButterKnife.bind(this);
        //状态栏颜色变化
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#4D000000"), Color.parseColor("#ffffff"));
        //deep true为深色，false为浅色
        StatusUtil.setSystemStatus(this, false, true);
        initView();
    }

    private void initView() {
        // Defaults to 0 when the caller sends no activityType.
        mActivityItem = getIntent().getIntExtra("activityType", 0);
    }

    @Override
    @OnClick({R.id.rel_layout, R.id.tv_agree})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The value "public_post" is saved under the key "public_post", and both publish
            // popups compare against exactly this. After one agreement they open the editor
            // directly.
            case R.id.tv_agree://同意公约

                //记住公约条样
                SPStaticUtils.put("public_post", "public_post");
                //跳转到发布文章页面
                intent = new Intent(CiyuanConventionActivity.this, ReleasePostActivity.class);
                intent.putExtra("activityType", mActivityItem);
                startActivity(intent);
                //关闭当前页面
                finish();
                break;
            case R.id.rel_layout://点击弹窗外部消失

                finish();
                break;
        }
    }
}
