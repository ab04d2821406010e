/*
 * Shows a two-tab pager with one CreateCommunityFragment per title under a sliding tab strip. The
 * selected tab's title is drawn larger and bold. Each page selection restyles every title, and the
 * first tab is styled by hand after setup because no selection event fires for the initial page.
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
import com.landalix.mobile.module.home.club.fragment.CreateCommunityFragment;
import com.flyco.tablayout.SlidingTabLayout;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateCommunityActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView IvBack;
    @BindView(R.id.m_tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.m_viewPager)
    ViewPager mViewPager;

    /**
     * Index of the last selected page, updated on each selection.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_community);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        initView();
    }

    private void initView() {
        final List<String> mTitle = new ArrayList<>();
        List<Fragment> mList = new ArrayList<>();
        mTitle.add("成员认证");
        mTitle.add("创建社团");
        // Each title labels its tab and is also passed to the fragment factory, so fragments stay
        // in the same order as the titles.
        for (int i = 0; i < mTitle.size(); i++) {
            mList.add(CreateCommunityFragment.getFragment(mTitle.get(i)));
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mList, mTitle);
        mViewPager.setAdapter(myPagerAdapter);
        mTabLayout.setTextSelectColor(Color.parseColor("#333333"));
        mTabLayout.setTextUnselectColor(Color.parseColor("#666666"));
        // The indicator is fully transparent, so the selected tab is shown only by text color,
        // size and weight.
        mTabLayout.setIndicatorColor(Color.parseColor("#00000000"));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CreateCommunityActivity.this.position = position;
                // Restyles all titles on every selection: size 17 bold for the selected index and
                // 16 normal for the rest.
                for (int i = 0; i < mTitle.size(); i++) {
                    TextView titleView = mTabLayout.getTitleView(i);
                    if (position == i) {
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
        // The strip reads its tab titles from the pager's adapter, so the adapter is set first,
        // and the title views exist only after this call.
        mTabLayout.setViewPager(mViewPager);
        // Page 0 gets the selected style directly, because setting the adapter does not fire
        // onPageSelected for the first page.
        TextView titleView = mTabLayout.getTitleView(0);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
