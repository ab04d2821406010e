/*
 * Shows the shopping hub screen. onCreate inflates the layout, binds its views, sets the title and
 * paints the title bar and status bar white. Every tap is routed through onViewClicked, which
 * either closes the screen or opens the order list, refund or after-sale, coupon or activity list
 * screen.
 */
package com.landalix.mobile.module.home.shop.activity;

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
import com.landalix.mobile.module.home.club.activity.ActivityListByUserIdActivity;

import crossoverone.statuslib.StatusUtil;

public class ShoppingActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        tvTitle.setText("购物");
        //设置状态栏和顶部的背景颜色
        relBg.setBackgroundColor(Color.WHITE);
        // The status bar and its background are both set to white so they match the white title
        // bar.
        StatusUtil.setUseStatusBarColor(ShoppingActivity.this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        //设置状态栏字体的颜色
        StatusUtil.setSystemStatus(ShoppingActivity.this, false, true);


    }

    @Override
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, R.id.tv_look_all, R.id.lin_dai_pay, R.id.lin_dai_fh, R.id.lin_dai_sh, R.id.lin_dai_pj, R.id.lin_shouhou, R.id.lin_coupon, R.id.lin_activity})
    public void onViewClicked(View view) {
        // The five order entries open the same MyOrderActivity and differ only in the "order"
        // extra: "0" for the look-all link and "1" to "4" for the four status rows.
        switch (view.getId()) {
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                finish();
                break;
            case R.id.tv_look_all:
                startActivity(new Intent(this, MyOrderActivity.class).putExtra("order", "0"));
                break;
            case R.id.lin_dai_pay:
                startActivity(new Intent(this, MyOrderActivity.class).putExtra("order", "1"));
                break;
            case R.id.lin_dai_fh:
                startActivity(new Intent(this, MyOrderActivity.class).putExtra("order", "2"));
                break;
            case R.id.lin_dai_sh:
                startActivity(new Intent(this, MyOrderActivity.class).putExtra("order", "3"));
                break;
            case R.id.lin_dai_pj:
                startActivity(new Intent(this, MyOrderActivity.class).putExtra("order", "4"));
                break;

            case R.id.lin_shouhou:
                startActivity(new Intent(this, RefundOrAfterSaleActivity.class));
                break;
            case R.id.lin_coupon:
                startActivity(new Intent(this, CouponActivity.class));
                break;
            case R.id.lin_activity:
                startActivity(new Intent(this, ActivityListByUserIdActivity.class));
                break;
        }
    }

    /**
     * The system back key closes this screen, just as the back view in the title bar does.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
