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

    private List<Fragment> mFragment;
    private List<String> mString;

    //传递父类的fragment队列
    public MyPagerAdapter(FragmentManager fm, List<Fragment> mFragment, List<String> mString) {
        super(fm);
        this.mFragment = mFragment;
        this.mString = mString;
    }

    //设置标题内容（选项卡）
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index as the fragments, so mString needs at least as
        // many entries as mFragment.
        return mString.get(position);
    }

    //返回选中的fragment
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list only, not the title list.
        return mFragment.size();
    }
}
