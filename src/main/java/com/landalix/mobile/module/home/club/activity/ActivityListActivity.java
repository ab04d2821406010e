/*
 * Lists all activities across three tabs. onCreate creates one ActivityListTabFragment per tab
 * title and passes the fragments and the titles to a MyPagerAdapter on the ViewPager. It then
 * links the SlidingTabLayout to that pager. The title list and the fragment list must stay the
 * same length and order, because each title labels the fragment at the same index.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.landalix.mobile.module.home.club.fragment.ActivityListTabFragment;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;
import com.landalix.mobile.widget.TitleBarView;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityListActivity extends MyBaseActivity {

    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.home_tabLayout)
    SlidingTabLayout homeTabLayout;
    @BindView(R.id.home_viewPager)
    ViewPager homeViewPager;

    /**
     * Parallel to mFragmentList: the title at index i labels the fragment at index i, so both
     * lists must always grow together.
     */
    List<String> mFragmentTitle = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"),Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        // 标题栏
        titleBar.setTitle("全部活动");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFragmentTitle.add("未开始");
        mFragmentTitle.add("正在进行");
        mFragmentTitle.add("已结束");
        // Each fragment receives its own title string; adding one more title before this loop adds
        // a matching fragment and tab.
        for (int i = 0; i < mFragmentTitle.size(); i++) {
            mFragmentList.add(ActivityListTabFragment.getFragment(mFragmentTitle.get(i)));
        }
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, mFragmentTitle);
        homeViewPager.setAdapter(pagerAdapter);
        // The adapter is set on the pager before the tab layout is linked, so the tabs are built
        // from pages that already exist; getTitleView(0) below needs at least one tab, and the
        // three titles provide it.
        homeTabLayout.setViewPager(homeViewPager);
        // Only the first tab's title gets this color at start.
        homeTabLayout.getTitleView(0).setTextColor(Color.parseColor("#555555"));
    }
}
