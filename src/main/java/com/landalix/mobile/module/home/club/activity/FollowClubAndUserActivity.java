/*
 * Two-tab screen of followed users and followed clubs. initView makes one
 * FollowClubAndUserFragment per title, puts them in a MyPagerAdapter on the ViewPager and links
 * the SlidingTabLayout to it. A page-change listener stores the selected index in position and
 * shows the chosen tab title larger and bold. Tab 0 gets that style by hand at start-up.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.landalix.mobile.module.home.club.fragment.FollowClubAndUserFragment;
import com.flyco.tablayout.SlidingTabLayout;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

//关注用户和社团
public class FollowClubAndUserActivity extends MyBaseActivity {

    @BindView(R.id.m_tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.m_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    //0=用户  1=社团
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_follow_club_and_user);

        ButterKnife.bind(this);

        //设置状态栏背景色
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        initView();

    }

    private void initView() {
        List<String> mTitle = new ArrayList<>();
        List<Fragment> mList = new ArrayList<>();


        mTitle.add("用户");
        mTitle.add("社团");



        // Each fragment is built from its title, so fragment index i lines up with title index i.
        for (int i = 0; i < mTitle.size(); i++) {
            mList.add(FollowClubAndUserFragment.getFragment(mTitle.get(i)));
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mList, mTitle);

        mViewPager.setAdapter(myPagerAdapter);

        //初始化状态
        mTabLayout.setTextSelectColor(Color.parseColor("#333333"));
        mTabLayout.setTextUnselectColor(Color.parseColor("#666666"));
        // The indicator is fully transparent, so the selected tab is shown only by its text size
        // and weight.
        mTabLayout.setIndicatorColor(Color.parseColor("#00000000"));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored in the field, which the parameter of the same name would otherwise hide.
                FollowClubAndUserActivity.this.position = position;
                // Loops over every title so the tab that was selected before goes back to 16 and
                // normal weight.
                for (int j = 0; j < mTitle.size(); j++) {
                    TextView titleView = mTabLayout.getTitleView(j);
                    if (position == j) {
                        //选中字体缩大
                        titleView.setTextSize(17);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    } else {
                        titleView.setTextSize(16);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabLayout.setViewPager(mViewPager);
        // ViewPager does not call onPageSelected for the page it starts on, so tab 0 is styled
        // here by hand.
        TextView titleView = mTabLayout.getTitleView(0);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
