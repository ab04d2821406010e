/*
 * Shows a coupon screen with three tabs: usable, usage record and expired. Each tab is a
 * CouponTabFragment built from its title, paged by a ViewPager and labelled by a SlidingTabLayout.
 * The on-screen back control and the system back key both just finish the activity.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;
import com.landalix.mobile.module.home.shop.fragment.CouponTabFragment;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends MyBaseActivity {

    @BindView(com.landalix.mobile.R.id.m_tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(com.landalix.mobile.R.id.m_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(com.landalix.mobile.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.landalix.mobile.R.id.rel_bg)
    RelativeLayout relBg;
    /**
     * Each title is both the tab label and the argument for its fragment, so the order of the adds
     * sets the tab order.
     */
    List<String> mFragmentTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_coupon);
        // Must run before any bound field is touched; until then tvTitle, relBg and the pager
        // fields are null.
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        tvTitle.setText("优惠券");
        relBg.setBackgroundColor(Color.WHITE);

        //添加Tab标题
        mFragmentTitle.add("可使用");
        mFragmentTitle.add("使用记录");
        mFragmentTitle.add("已过期");

        //添加Tab对应的Fragment
        List<Fragment> mFragmentList = new ArrayList<>();
        // Builds one fragment per title at the same index, so mFragmentList and mFragmentTitle
        // stay parallel lists for MyPagerAdapter.
        for (int i = 0; i < mFragmentTitle.size(); i++) {
            mFragmentList.add(CouponTabFragment.getFragment(mFragmentTitle.get(i)));//当前 Tab 内容页
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, mFragmentTitle);
        mViewPager.setAdapter(myPagerAdapter);
        // Runs after the adapter is set, so the tab strip is linked to a pager that already holds
        // its three pages.
        mTabLayout.setViewPager(mViewPager);

    }

    @OnClick({R.id.lin_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Replaces the default back handling with a plain finish, the same as the on-screen back
     * control.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
