/*
 * Shows a white-barred refund and after-sale screen with two swipeable tabs, refund and return,
 * each backed by a RefundAndReturnGoodsFragment built from its tab title. onCreate binds the views
 * and styles the bar. It then builds the fragments in title order, hands both lists to a pager
 * adapter and links the sliding tab strip to the pager. The back control and the system back key
 * both just close the activity.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;
import com.landalix.mobile.module.home.shop.fragment.RefundAndReturnGoodsFragment;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class RefundOrAfterSaleActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.m_tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.m_viewPager)
    ViewPager mViewPager;


    /**
     * Tab titles. Index i here names the fragment at index i in the pager, because the fragments
     * are built by walking this list in order.
     */
    List<String> mFragmentTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_or_after_sale);
        ButterKnife.bind(this);

        tvTitle.setText("退款/售后");
        relBg.setBackgroundColor(Color.WHITE);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        mFragmentTitle.add("退款");
        mFragmentTitle.add("退货");
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mFragmentTitle.size(); i++) {
            fragmentList.add(RefundAndReturnGoodsFragment.getFragment(mFragmentTitle.get(i)));
        }
        //设置Adapter
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, mFragmentTitle);
        // The pager gets its adapter before the tab strip is linked in the next step, so the strip
        // is attached to a pager that already holds both pages.
        mViewPager.setAdapter(myPagerAdapter);
        //关联ViewPager
        mTabLayout.setViewPager(mViewPager);
    }

    @OnClick(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
