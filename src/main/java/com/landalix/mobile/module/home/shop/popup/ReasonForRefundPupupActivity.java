/*
 * Shows a popup of four refund reasons and returns the one the user taps. onCreate highlights the
 * row whose label text equals the "name" intent extra. onViewClicked marks the tapped row, posts
 * its reason text as a sticky EventBus String event and finishes. Because the event is sticky, a
 * subscriber that registers after the popup has closed still receives the latest reason. Closing
 * through tv_close posts nothing.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;

import crossoverone.statuslib.StatusUtil;

import org.greenrobot.eventbus.EventBus;

public class ReasonForRefundPupupActivity extends MyBaseActivity {
    /**
     * Each iv/tv pair with the same digit forms one reason row: the ImageView shows the selected
     * or unselected icon, and the TextView holds the reason label.
     */
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_for_refund_pupup);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#DCFFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        // The extra is matched by exact text against the labels as inflated from the layout, so a
        // row is preselected only if the caller passes the same string that label shows. When
        // nothing matches, every icon keeps its layout default.
        String name = getIntent().getStringExtra("name");
        if (name.equals(tv1.getText().toString()) ){
            iv1.setImageResource(R.mipmap.xuanzhong_icon);
            iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
        }else if (name.equals(tv2.getText().toString())){
            iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv2.setImageResource(R.mipmap.xuanzhong_icon);
            iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
        }else if (name.equals(tv3.getText().toString())){
            iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv3.setImageResource(R.mipmap.xuanzhong_icon);
            iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
        }else if (name.equals(tv4.getText().toString())){
            iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv4.setImageResource(R.mipmap.xuanzhong_icon);
        }



    }

    /**
     * Rows rel_1 to rel_4 map one to one onto the reason strings posted below. If the caller hands
     * the received reason back as "name", each posted literal has to equal its row's label text,
     * or the next opening will not reselect it.
     */
    @OnClick({R.id.rel_1, R.id.rel_2, R.id.rel_3, R.id.rel_4,R.id.tv_close})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_1:
                iv1.setImageResource(R.mipmap.xuanzhong_icon);
                iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
                // postSticky keeps this string as the last sticky String event and replaces any
                // earlier reason, so finishing right after it does not lose the result.
                EventBus.getDefault().postSticky("订单信息拍错（规格/尺码/颜色等）");
                finish();
                break;
            case R.id.rel_2:
                iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv2.setImageResource(R.mipmap.xuanzhong_icon);
                iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
                EventBus.getDefault().postSticky("我不想要了");
                finish();
                break;
            case R.id.rel_3:
                iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv3.setImageResource(R.mipmap.xuanzhong_icon);
                iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
                EventBus.getDefault().postSticky("地址/电话信息填写错误");
                finish();
                break;
            case R.id.rel_4:
                iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv4.setImageResource(R.mipmap.xuanzhong_icon);
                EventBus.getDefault().postSticky("缺货");
                finish();
                break;
            // Closes without posting, so any reason posted earlier stays the current sticky value.
            case R.id.tv_close:
                finish();
                break;

        }
    }
}
