/*
 * Shows the follow screen as two swipeable tabs, one for each title in mFragmentTitle. onCreate
 * binds views and sets a white status bar and header. It then creates one FollowOrShopTabFragment
 * per title, passing the title to the factory. The fragment list and the title list share indexes,
 * so they must keep the same length and order for the pager adapter and the tab strip. The back
 * view and the system back key both just finish the activity.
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
import com.landalix.mobile.module.home.shop.fragment.FollowOrShopTabFragment;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：我的关注或店家
 */
public class MyFollowOrShopActivity extends MyBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.m_tabLayout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.m_viewPager)
    ViewPager mViewPager;
    /**
     * Tab titles in display order; index i names the i-th fragment built below.
     */
    List<String> mFragmentTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow_or_shop);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        tvTitle.setText("关注");
        relBg.setBackgroundColor(Color.parseColor("#ffffff"));

        mFragmentTitle.add("用户");
        mFragmentTitle.add("店家");
        List<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < mFragmentTitle.size(); i++) {
            // The factory gets the tab's title, for example "用户" for index 0 and "店家" for index 1.
            mFragmentList.add(FollowOrShopTabFragment.getFragment(mFragmentTitle.get(i)));
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, mFragmentTitle);
        mViewPager.setAdapter(myPagerAdapter);
        // The tab strip is linked after the pager has its adapter, so it works from the pages just
        // set.
        mTabLayout.setViewPager(mViewPager);
    }

    @OnClick(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling with a plain finish.
        finish();
    }
}
