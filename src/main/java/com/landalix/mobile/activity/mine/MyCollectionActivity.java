/*
 * Shows the collected posts and the collected stuff as two pages of a ViewPager, with two tab
 * titles above. The selected tab follows the pager through onPageSelected. Tapping a tab container
 * only moves the pager, so the marking comes from that listener. The back image closes the screen.
 */
package com.landalix.mobile.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.fragement.CollectPostFragment;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.landalix.mobile.module.mine.collect_stuff.CollectStuffFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏: the posts and the stuff I collected, a page each; a tab title or a swipe pages
 * between them, and the selected tab is marked.
 */
public class MyCollectionActivity extends MyBaseActivity {

    ImageView mMyCollectionBackImage;
    TextView mMyCollectionTabPostTitle;
    RelativeLayout mMyCollectionTabPostTitleLp;
    TextView mMyCollectionTabStuffTitle;
    RelativeLayout mMyCollectionTabStuffTitleLp;
    LinearLayout mMyCollectionTabTitleLp;
    ViewPager mMyCollectionPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        // This order fixes the indices: 0 is posts and 1 is stuff. The titles list, selectTab and
        // onViewClicked all rely on it.
        List<Fragment> fragments = Arrays.asList(new CollectPostFragment(), new CollectStuffFragment());
        mMyCollectionPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("帖子", "闲置")));
        mMyCollectionPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The first tab is marked here directly, not through the page listener.
        selectTab(0);
    }

    private void selectTab(int position) {
        // Position 0 or 1 selects exactly one title; any other position would clear both.
        mMyCollectionTabPostTitle.setSelected(position == 0);
        mMyCollectionTabStuffTitle.setSelected(position == 1);
    }

    @Override
    public void onViewClicked(View view) {
        // Any other clicked id does nothing.
        int id = view.getId();
        if (id == R.id.m_my_collection_back_image) {
            finish();
        } else if (id == R.id.m_my_collection_tab_post_title_lp) {
            mMyCollectionPager.setCurrentItem(0);
        } else if (id == R.id.m_my_collection_tab_stuff_title_lp) {
            mMyCollectionPager.setCurrentItem(1);
        }
    }
}
