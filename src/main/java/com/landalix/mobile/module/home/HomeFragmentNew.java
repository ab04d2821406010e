/*
 * Builds the home screen's tabbed pager: seven fixed titles each get a HomeTabFragment, shown in a
 * ViewPager linked to a SlidingTabLayout. createView binds the views with ButterKnife and styles
 * the tab strip. It also registers a page listener that enlarges the selected title and switches
 * the search box and background colors between the first tab and the rest. The selected index is
 * kept in position.
 */
package com.landalix.mobile.module.home;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;

import java.util.ArrayList;

public class HomeFragmentNew extends LazyLoadBaseFragment {

    private int position;
    @BindView(R.id.home_edit)
    EditText homeEdit;
    @BindView(R.id.llytTop_home_fragment)
    RelativeLayout llytTopHomeFragment;
    @BindView(R.id.home_tabLayout)
    SlidingTabLayout homeTabLayout;
    @BindView(R.id.rel_tab)
    RelativeLayout relTab;
    @BindView(R.id.home_viewPager)
    ViewPager homeViewPager;
    @BindView(R.id.bg_color)
    RelativeLayout bgColor;
    ArrayList<String> mFragmentTitle = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_newhome;
    }

    @Override
    public void createView() {
        super.createView();
        // Must come first: it fills every @BindView field used below through
        // HomeFragmentNew_ViewBinding.
        ButterKnife.bind(this,mRootView);
        mFragmentTitle.add("精选");
        mFragmentTitle.add("古风");
        mFragmentTitle.add("活动");
        mFragmentTitle.add("COS");
        mFragmentTitle.add("同人");
        mFragmentTitle.add("漫展");
        mFragmentTitle.add("游戏");

        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < mFragmentTitle.size(); i++) {
            // Each title is also the argument passed to HomeTabFragment.getFragment, so titles and
            // pages keep the same order.
            mFragmentList.add(HomeTabFragment.getFragment(mFragmentTitle.get(i)));
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragmentList, mFragmentTitle);

        homeViewPager.setAdapter(myPagerAdapter);

        homeTabLayout.setIndicatorCornerRadius(2);//圆角
        homeTabLayout.setTextSelectColor(Color.parseColor("#333333"));
        homeTabLayout.setTextUnselectColor(Color.parseColor("#666666"));
        homeTabLayout.setIndicatorColor(Color.parseColor("#B422E4"));
        homeTabLayout.setIndicatorWidth(20);
        homeTabLayout.setIndicatorHeight(4);

        homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                // E.g. selecting page 2 sets title 2 to size 21 and the other six titles to 13.
                for (int j = 0; j < mFragmentTitle.size(); j++) {
                    TextView titleView = homeTabLayout.getTitleView(j);
                    if (i == j) {
                        titleView.setTextSize(21);
                    } else {
                        titleView.setTextSize(13);
                    }
                }
                // Page 0 uses white search text on a tinted background; every other page uses grey
                // text on white.
                if (position == 0) {
                    homeEdit.setTextColor(Color.parseColor("#FFFFFF"));
                    homeEdit.setHintTextColor(Color.parseColor("#FFFFFF"));

                    bgColor.setBackgroundColor(Color.parseColor("#FFEEEE"));
                } else {
                    homeEdit.setTextColor(Color.parseColor("#AAAAAA"));
                    homeEdit.setHintTextColor(Color.parseColor("#AAAAAA"));
                    bgColor.setBackgroundColor(Color.parseColor("#FFFFFF"));

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Linked after setAdapter, because the tab strip builds its tabs from the pager's adapter.
        homeTabLayout.setViewPager(homeViewPager);
        // onPageSelected does not run for the starting page, so tab 0 gets its larger size here;
        // this needs the tabs that setViewPager has just built.
        homeTabLayout.getTitleView(0).setTextSize(21);
    }

    @Override
    public void lazyLoad() {

    }

}
