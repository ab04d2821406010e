package com.landalix.mobile.module.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages come straight from the two lists passed in, which are kept by reference rather than
 * copied. The one pager adapter of the home and club screens.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    //传递父类的fragment队列
    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    //设置标题内容（选项卡）
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index as the fragments, so mTitles needs at least as
        // many entries as mFragments.
        return mTitles.get(position);
    }

    //返回选中的fragment
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list only, not the title list.
        return mFragments.size();
    }
}
