/*
 * Hosts a three-page pager with one tab label per page. The presenter fills the pager and moves
 * the tab mark on each page change, while tapping a label moves the pager. The start page comes
 * from EXTRA_TAB and defaults to 0.
 */
package com.landalix.mobile.module.mine.my_publish;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;

import javax.inject.Inject;

/**
 * 我的发布: my posts, my stuff and my likes, one page each under their tabs; EXTRA_TAB opens
 * the page of that index (TAB_LIKE for my likes).
 */
public class MinePublishActivity extends MyBaseActivity implements MinePublishContract.View {

    public static final String EXTRA_TAB = "tab";
    /**
     * Index of the likes page, matching the third tab label and the third fragment the presenter
     * adds.
     */
    public static final int TAB_LIKE = 2;

    @Inject
    MinePublishPresenter mPresenter;

    private ViewPager mPager;
    private TextView[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_publish);
        DaggerMinePublishPresenterComponent.builder()
                .minePublishPresenterModule(new MinePublishPresenterModule(this)).build().inject(this);
        mPager = findViewById(R.id.m_mine_publish_pager);
        mTabs = new TextView[]{findViewById(R.id.m_mine_publish_tab_post), findViewById(R.id.m_mine_publish_tab_stuff),
                findViewById(R.id.m_mine_publish_tab_like)};
        for (int i = 0; i < mTabs.length; i++) {
            final int position = i;
            mTabs[i].setOnClickListener(v -> mPager.setCurrentItem(position));
        }
        // Must run before setCurrentItem, since it installs the pager's adapter and its page
        // listener.
        mPresenter.initData();
        int tab = getIntent().getIntExtra(EXTRA_TAB, 0);
        mPager.setCurrentItem(tab, false);
        // Called directly because selecting the page already showing, such as 0, fires no page
        // change, so the listener alone would leave every tab unmarked.
        switchTabSelect(tab);
    }

    @Override
    public void switchTabSelect(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
        }
    }

    @Override
    public ViewPager getPager() {
        return mPager;
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
