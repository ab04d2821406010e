package com.landalix.mobile.module.home.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The messages tab of the main screen: InfoTabFragment's pages (喜欢和评论, 新粉丝, 系统) under
 * their tabs.
 */
public class InfoFragment extends Fragment {

    static final List<String> TITLES = Arrays.asList("喜欢和评论", "新粉丝", "系统");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_info, container, false);
        List<Fragment> pages = new ArrayList<>();
        for (String title : TITLES) {
            pages.add(InfoTabFragment.getFragment(title));
        }
        ViewPager viewPager = root.findViewById(R.id.info_viewPager);
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), pages, TITLES));
        ((SlidingTabLayout) root.findViewById(R.id.info_tabLayout)).setViewPager(viewPager);
        return root;
    }
}
