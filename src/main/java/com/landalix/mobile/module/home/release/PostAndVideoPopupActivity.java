/*
 * Publish popup for the general post page. It reads the saved convention flag and the board type.
 * If the flag equals "public_post", tapping publish opens ReleasePostActivity directly; otherwise
 * it opens the convention screen, which opens the same editor with the same type after agreement.
 * A tap outside closes it.
 */
package com.landalix.mobile.module.home.release;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.release.ReleasePostActivity;

import crossoverone.statuslib.StatusUtil;

/*
发布页发布弹窗联动
 */
public class PostAndVideoPopupActivity extends MyBaseActivity {

    //记住公约条
    private String public_post;
    //版块
    private int mActivityItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_and_video_popup);
        //状态栏颜色变化
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#4D000000"), Color.parseColor("#ffffff"));
        //deep true为深色，false为浅色
        StatusUtil.setSystemStatus(this, false, true);
        //公约条
        public_post = SPStaticUtils.getString("public_post");
        initView();
        listener();
    }

    /**
     * The listeners read public_post and mActivityItem only when tapped, and both are set in
     * onCreate before any tap can happen. The flag is read once, so a change made elsewhere is
     * seen only when this popup is recreated.
     */
    private void listener() {
        //发布默认
        findViewById(R.id.lin_public).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发布，或者跳转到公约
                if (public_post.equals("public_post")) {
                    // The popup stays open behind the editor in this branch; only the convention
                    // branch finishes it.
                    Intent intent = new Intent(PostAndVideoPopupActivity.this, ReleasePostActivity.class);
                    intent.putExtra("activityType", mActivityItem);
                    startActivity(intent);

                } else {
                    // The convention screen gets the board type and passes it on to ReleasePostActivity.
                    startActivity(new Intent(PostAndVideoPopupActivity.this, CiyuanConventionActivity.class).putExtra("activityType", mActivityItem));
                    finish();
                }
            }
        });

        //点击弹窗外部消失
        findViewById(R.id.rel_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The board type defaults to 0 when the caller does not supply one.
     */
    private void initView() {
        //activityType:版块
        mActivityItem = getIntent().getIntExtra("activityType", 0);

    }
}
