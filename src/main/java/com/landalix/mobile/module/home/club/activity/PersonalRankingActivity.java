/*
 * Shows a white-themed screen with two ranking tabs, each backed by its own
 * ActiveAndSignRankFragment. onCreate binds the views, styles the status bar and header, builds
 * one fragment per tab title, and gives them to a ViewPager whose adapter also supplies the tab
 * labels. The SlidingTabLayout is then attached to that pager, and the back control closes the
 * screen.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.fragment.ActiveAndSignRankFragment;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;

public class PersonalRankingActivity extends MyBaseActivity {


    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.stl_tabs)
    SlidingTabLayout stlTabs;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles in display order: index i here matches fragment i and page i, and each title is
     * also handed to its fragment.
     */
    ArrayList<String> mFragmentTitle = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_ranking);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        tvTitle.setText("个人排行榜");
        relBg.setBackgroundColor(Color.WHITE);
        mFragmentTitle.add("活跃榜");
        mFragmentTitle.add("签到榜");

        // Built once here and captured by the adapter, so page positions 0 and 1 map straight to
        // the fragments made for the first and second title.
        final ArrayList<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < mFragmentTitle.size(); i++) {
            mFragmentList.add(ActiveAndSignRankFragment.getFragment(mFragmentTitle.get(i)));
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at two to match the two titles added above; a third title would also need
                // this count raised, or its page never shows.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mFragmentTitle.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        // Called after setAdapter, so the pager already has its adapter when the tab strip is
        // attached to it.
        stlTabs.setViewPager(viewPager);
    }

    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back})
    public void onClick() {
        finish();
    }
}
