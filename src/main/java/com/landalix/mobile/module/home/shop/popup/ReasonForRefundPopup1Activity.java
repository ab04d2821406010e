/*
 * Lets the user pick one of six refund reasons. The reason currently chosen arrives as the "name"
 * extra and is matched against the six label texts to mark its row. Tapping a row marks it, posts
 * a fixed reason string as a sticky EventBus event, and finishes the popup at once. The close
 * button finishes without posting anything.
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

public class ReasonForRefundPopup1Activity extends MyBaseActivity {


    /**
     * Each iv/tv pair is one row: the TextView holds the reason label used for matching, and the
     * ImageView shows the selected or unselected mark.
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
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.tv_6)
    TextView tv6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_for_refund_popup1);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#DCFFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        // This extra is required; equals is called on it directly.
        String name = getIntent().getStringExtra("name");
        // Matching uses the label text from the layout, while the click handlers post literal
        // strings. A reason returned earlier marks its row on reopening only as long as the two
        // stay identical.
        if (name.equals(tv1.getText().toString())) {
            // Exactly one icon gets the selected image and the other five are reset, so only one
            // row ever appears chosen.
            iv1.setImageResource(R.mipmap.xuanzhong_icon);
            iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv5.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv6.setImageResource(R.mipmap.xuanzhong_no_icon);

        } else if (name.equals(tv2.getText().toString())) {
            iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv2.setImageResource(R.mipmap.xuanzhong_icon);
            iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv5.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv6.setImageResource(R.mipmap.xuanzhong_no_icon);

        } else if (name.equals(tv3.getText().toString())) {
            iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv3.setImageResource(R.mipmap.xuanzhong_icon);
            iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv5.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv6.setImageResource(R.mipmap.xuanzhong_no_icon);

        } else if (name.equals(tv4.getText().toString())) {
            iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv4.setImageResource(R.mipmap.xuanzhong_icon);
            iv5.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv6.setImageResource(R.mipmap.xuanzhong_no_icon);

        } else if (name.equals(tv5.getText().toString())) {
            iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv5.setImageResource(R.mipmap.xuanzhong_icon);
            iv6.setImageResource(R.mipmap.xuanzhong_no_icon);

        } else if (name.equals(tv6.getText().toString())) {
            iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv5.setImageResource(R.mipmap.xuanzhong_no_icon);
            iv6.setImageResource(R.mipmap.xuanzhong_icon);

        }
    }

    /**
     * Each row handler sets its icons, posts its reason and finishes in that order. The icon
     * update is visible only until the activity closes.
     */
    @Override
    @OnClick({R.id.tv_close, R.id.rel_1, R.id.rel_2, R.id.rel_3, R.id.rel_4,
            R.id.rel_5, R.id.rel_6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.rel_1:
                iv1.setImageResource(R.mipmap.xuanzhong_icon);
                iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv5.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv6.setImageResource(R.mipmap.xuanzhong_no_icon);
                // A sticky String event replaces the previously stored sticky String, so a
                // subscriber reading sticky Strings gets the most recent reason even if it
                // registers after this popup closes.
                EventBus.getDefault().postSticky("尺寸拍错");
                finish();
                break;
            case R.id.rel_2:
                iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv2.setImageResource(R.mipmap.xuanzhong_icon);
                iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv5.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv6.setImageResource(R.mipmap.xuanzhong_no_icon);
                // Like the other rows, this string is what the receiving screen gets, regardless
                // of what tv2 displays.
                EventBus.getDefault().postSticky("质量问题");
                finish();
                break;
            case R.id.rel_3:
                iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv3.setImageResource(R.mipmap.xuanzhong_icon);
                iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv5.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv6.setImageResource(R.mipmap.xuanzhong_no_icon);
                EventBus.getDefault().postSticky("做工粗糙有瑕疵");
                finish();
                break;
            case R.id.rel_4:
                iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv4.setImageResource(R.mipmap.xuanzhong_icon);
                iv5.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv6.setImageResource(R.mipmap.xuanzhong_no_icon);
                EventBus.getDefault().postSticky("款式/材质/颜色与描述不符");
                finish();
                break;
            case R.id.rel_5:
                iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv5.setImageResource(R.mipmap.xuanzhong_icon);
                iv6.setImageResource(R.mipmap.xuanzhong_no_icon);
                EventBus.getDefault().postSticky("卖家发错货");
                finish();
                break;
            case R.id.rel_6:
                iv1.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv2.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv3.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv4.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv5.setImageResource(R.mipmap.xuanzhong_no_icon);
                iv6.setImageResource(R.mipmap.xuanzhong_icon);
                // The last row follows the same pattern. Changing any of these six literals
                // changes the value delivered to subscribers and affects the pre-selection match
                // in onCreate.
                EventBus.getDefault().postSticky("假冒产品");
                finish();
                break;
        }
    }
}
