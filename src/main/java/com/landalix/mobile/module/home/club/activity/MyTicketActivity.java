/*
 * Shows the ticket screen. After binding views and setting a white status bar with dark icons, it
 * sets the title, makes the title bar's back action close the screen, and draws a QR code into
 * ivImg.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.util.EncodingUtils;
import com.landalix.mobile.widget.TitleBarView;

import crossoverone.statuslib.StatusUtil;

public class MyTicketActivity extends MyBaseActivity {
    @BindView(R.id.m_title)
    TitleBarView mTitle;
    @BindView(R.id.tv_activityType)
    TextView tvActivityType;
    @BindView(R.id.tv_activityTime)
    TextView tvActivityTime;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ticket);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        //这里是白底黑字
        StatusUtil.setSystemStatus(this, false, true);
        mTitle.setTitle("我的票券");
        mTitle.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must come after ButterKnife.bind, since make writes to the bound ivImg.
        make();
    }

    /**
     * Encodes a fixed text literal as a 200 by 200 QR image, passing the launcher icon as the
     * logo, and shows it in ivImg. Nothing from the intent or from any response goes into the
     * code.
     */
    public void make() {
        String contents = "现在是北京时间 2021/04/25 12:00";
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap bitmap = EncodingUtils.createQRCode(contents, 200, 200, logo);
        ivImg.setImageBitmap(bitmap);

    }


}
