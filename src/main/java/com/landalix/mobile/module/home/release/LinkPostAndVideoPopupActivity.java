/*
 * Publish popup for the product-link page. It takes the board type, product id and two link
 * strings from its intent, and reads the saved convention flag once in onCreate. If the flag
 * equals "public_post", tapping publish opens ShopMallReleasePostActivity with all four values.
 * Otherwise it opens the convention screen and closes. A tap outside closes it.
 */
package com.landalix.mobile.module.home.release;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.release.post.ShopMallReleasePostActivity;

import crossoverone.statuslib.StatusUtil;

/*
链接页发布弹窗联动
 */
public class LinkPostAndVideoPopupActivity extends MyBaseActivity {

    //版块数
    private int mActivityItem;
    //商品id
    private int mProdId;
    //淘宝链接
    private String taobaoLink;
    //优惠卷链接
    private String couponLink;
    //记住公约条
    private String public_post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_and_video_popup);
        //状态栏颜色变化
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#4D000000"), Color.parseColor("#ffffff"));
        //deep true为深色，false为浅色
        StatusUtil.setSystemStatus(this, false, true);
        // Extras are read once here. The link strings are null when absent and are forwarded as
        // they are.
        Intent intent = getIntent();
        //版块数
        mActivityItem = intent.getIntExtra("activityType", 0);
        //商品id
        mProdId = intent.getIntExtra("pord_id", 0);
        //淘宝链接
        taobaoLink = intent.getStringExtra("taobaoLink");
        //优惠卷链接
        couponLink = intent.getStringExtra("couponLink");
        //公约条
        public_post = SPStaticUtils.getString("public_post");
        //发布默认
        findViewById(R.id.lin_public).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发布，或者跳转到公约
                if (public_post.equals("public_post")) {
                    // This branch leaves the popup open behind the editor; only the convention
                    // branch finishes it.
                    Intent intent = new Intent(LinkPostAndVideoPopupActivity.this, ShopMallReleasePostActivity.class);
                    intent.putExtra("activityType", mActivityItem);
                    // The product id leaves under the same "pord_id" key it arrived under, so the
                    // sender and the editor must both use that spelling. It defaults to 0 when
                    // absent.
                    intent.putExtra("pord_id", mProdId);
                    intent.putExtra("taobaoLink", taobaoLink);
                    intent.putExtra("couponLink", couponLink);
                    startActivity(intent);

                } else {
                    // CiyuanConventionActivity gets the board type and passes it on; none of the
                    // product or link extras travel on.
                    startActivity(new Intent(LinkPostAndVideoPopupActivity.this, CiyuanConventionActivity.class).putExtra("activityType", mActivityItem));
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
}
