/*
 * Shows the user's orders as five swipeable tabs, from all orders to those awaiting review, and
 * opens on the tab chosen by the "order" intent extra. onCreate binds the views and styles the
 * status bar and header. It builds one MyOrderTabFragment per title, with the fragment list and
 * the title list sharing indexes, and gives both to the pager. It links the tab strip and only
 * then selects the starting tab. The extra is a digit string, and each matching value selects the
 * tab with the same index. The back view and the back key both finish the activity.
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
import com.landalix.mobile.module.home.shop.fragment.MyOrderTabFragment;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：订单
 */
public class MyOrderActivity extends MyBaseActivity {
    /**
     * Bare R in this file is the imported com.asdfghjjkk.superiordiaryokdsakd.R; ids from
     * com.landalix.mobile.R are written out in full.
     */
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(com.landalix.mobile.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.landalix.mobile.R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(com.landalix.mobile.R.id.m_tabLayout)
    SlidingTabLayout mTabLayout;

    @BindView(com.landalix.mobile.R.id.m_viewPager)
    ViewPager mViewPager;
    /**
     * Five titles in tab order; the list index is also the tab index that the "order" extra
     * selects.
     */
    List<String> mFragmentTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_my_order);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        tvTitle.setText("订单");
        relBg.setBackgroundColor(Color.parseColor("#ffffff"));

        mFragmentTitle.add("全部");
        mFragmentTitle.add("待付款");
        mFragmentTitle.add("待发货");
        mFragmentTitle.add("待收货");
        mFragmentTitle.add("待评价");
        List<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < mFragmentTitle.size(); i++) {
            // Each fragment is created from its title, so the titles decide what each tab shows.
            mFragmentList.add(MyOrderTabFragment.getFragment(mFragmentTitle.get(i)));
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, mFragmentTitle);
        mViewPager.setAdapter(myPagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        // Read after the tabs exist, so setCurrentTab can move the pager; for example "2" opens
        // the third tab, 待发货.
        String order = getIntent().getStringExtra("order");
        // A value that matches no branch leaves the pager on its first tab.
        if (order.equals("0")){
            mTabLayout.setCurrentTab(0);
        }else if (order.equals("1")){
            mTabLayout.setCurrentTab(1);
        }else if (order.equals("2")){
            mTabLayout.setCurrentTab(2);
        }else if (order.equals("3")){
            mTabLayout.setCurrentTab(3);
        }else if (order.equals("4")){
            mTabLayout.setCurrentTab(4);
        }else if (order.equals("5")){
            mTabLayout.setCurrentTab(5);
        }
    }

    /**
     * Resolves through the imported R, the same id that is bound to linBack.
     */
    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key does the same as the back view: a plain finish.
        finish();
    }
}
