/*
 * Confirmation popup shown before signing up for an activity. It shows a warning whose disclaimer
 * title is a tappable link, and reads the activity id, price and name from the launching intent.
 * Agreeing forwards those three values to the order creation screen. Cancel, or a tap on the
 * surrounding layout, only closes the popup.
 */
package com.landalix.mobile.module.home.release;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.activity.ActivityDisclaimersActivity;
import com.landalix.mobile.module.home.club.activity.CreateActivityOrderActivity;

/*
活动页点击报名
 */
public class ActivityRegistrationActivity extends MyBaseActivity {
    @BindView(R.id.tv_conent)
    TextView tvConent;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    //活动主体id
    private int activityId;
    //价格
    private double activityPrice;
    //活动内容
    private String activityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // LinkMovementMethod is what lets the ClickableSpan receive taps. Auto-linking is turned
        // off so it cannot replace the spans, and the highlight color is fully transparent so a
        // tap leaves no colored block.
        tvConent.setText(getClickableSpan());
        tvConent.setAutoLinkMask(0);
        tvConent.setHighlightColor(0x00000000);
        tvConent.setMovementMethod(LinkMovementMethod.getInstance());
        Intent intent = getIntent();
        // Missing extras fall back to id 0, price 0.00 and a null name, and these defaults are
        // passed on unchanged if the user agrees.
        activityId = intent.getIntExtra("activityId",0);
        activityPrice = intent.getDoubleExtra("activityPrice",0.00);
        activityName = intent.getStringExtra("activityName");
    }

    @SuppressLint("ResourceAsColor")
    private SpannableString getClickableSpan() {
        String content = "请谨慎参与任何以外部链接或其他形式的线上、线下报名交费的活动，并在活动报名前详细阅读并同意《花间笙APP平台活动免责声明》";
        SpannableString spanStr = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到花间名免责
                Intent intent = new Intent(mActivity, ActivityDisclaimersActivity.class);
                startActivity(intent);
            }
        };
        // The range starts at the opening 《 of the title and ends after the only 》 in the text.
        // setSpan treats the end as exclusive, so the +1 takes in the 》 itself. Both spans use the
        // same range, so only the title is colored and clickable.
        spanStr.setSpan(clickableSpan, content.indexOf("《花间笙APP"), content.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_home)), content.indexOf("《花间笙APP"), content.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    @OnClick({R.id.tv_agree, R.id.tv_cancel, R.id.rel_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                //活动生成订单
                startActivity(new Intent(ActivityRegistrationActivity.this, CreateActivityOrderActivity.class)
                        .putExtra("activityId", activityId)
                        .putExtra("activityName", activityName)
                        .putExtra("activityPrice", activityPrice));
                // Finishing right after starting the order screen means Back from there does not
                // return to this popup.
                finish();
                break;
            case R.id.tv_cancel:
            case R.id.rel_layout:
                finish();
                break;
        }
    }

}
