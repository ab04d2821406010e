/*
 * Builds the three fragments, hands them with TITLES to a pager adapter on the view's pager, and
 * forwards each page selection to the view's tab marking. initData needs an attached view whose
 * context is a FragmentActivity, because of the cast.
 */
package com.landalix.mobile.module.mine.my_publish;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.landalix.mobile.module.mine.my_publish.MineNews.MinePostFragment;
import com.landalix.mobile.module.mine.my_publish.MineStuff.MineStuffFragment;
import com.landalix.mobile.module.mine.stuff.MineLikeFragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Puts my posts, my stuff and my likes on the screen's pager; a page change moves the tab mark.
 */
public class MinePublishPresenter implements MinePublishContract.Presenter {

    /**
     * Page titles, in the same order as the fragments and the screen's tab labels.
     */
    static final List<String> TITLES = Arrays.asList("帖子", "闲置", "喜欢");

    private MinePublishContract.View mView;

    @Inject
    public MinePublishPresenter(MinePublishContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData() {
        List<Fragment> fragments = Arrays.asList(new MinePostFragment(), new MineStuffFragment(), new MineLikeFragment());
        ViewPager pager = mView.getPager();
        pager.setAdapter(new MyPagerAdapter(((FragmentActivity) mView.getDefaultContext()).getSupportFragmentManager(),
                fragments, TITLES));
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // recreate them.
        pager.setOffscreenPageLimit(fragments.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener outlives detachView, so a page change after that finds a null view
                // and is skipped.
                if (mView != null) {
                    mView.switchTabSelect(position);
                }
            }
        });
    }
}
