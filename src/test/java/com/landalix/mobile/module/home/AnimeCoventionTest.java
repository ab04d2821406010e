/*
 * Opens the older convention activity straight from an intent whose extras, keyed by
 * HomeTabFragment constants, carry an image path, title, start and end times and price. It checks
 * the formatted date range and the price label, the five tabs of the sliding tab layout, and that
 * the first and third tab pages fill with posts from the StubServer. tabList and tabRows find a
 * tab's RecyclerView through the FragmentPagerAdapter and return null or -1 until that page has a
 * view, so the waits retry until then.
 */
package com.landalix.mobile.module.home;

import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.HomeTestSupport.rowText;
import static com.landalix.mobile.module.home.HomeTestSupport.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.activity.AnimeCoventionActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The older convention page (reached by intent only): the convention's header and its posts by tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class AnimeCoventionTest {
    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsAConventionsPostsByTab() throws Exception {
        server = TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimeCoventionActivity.class)
                .putExtra(HomeTabFragment.IMG_ANIMECOVENTION, "seed/home/con_bj_1.png")
                .putExtra(HomeTabFragment.TITLE_ANIMECOVENTION, "北京动漫游戏嘉年华")
                .putExtra(HomeTabFragment.STARTTIME_ANIMECOVENTION, "2026-05-01 09:00:00")
                .putExtra(HomeTabFragment.ENDTIME_ANIMECOVENTION, "2026-05-03 18:00:00")
                .putExtra(HomeTabFragment.PRICE_ANIMECOVENTION, "80");
        AnimeCoventionActivity convention = Robolectric.buildActivity(AnimeCoventionActivity.class, intent).setup().get();

        // The start and end extras become a single label that gives the year once and then both
        // days.
        assertEquals("2026年05月01日-05月03日", ((TextView) convention.findViewById(R.id.tv_time_animeCovention)).getText().toString());
        // The price extra is shown with a currency sign in front.
        assertEquals("￥80", ((TextView) convention.findViewById(R.id.tv_price_animeCovention)).getText().toString());
        SlidingTabLayout tabs = convention.findViewById(R.id.mSlidingTabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("组团", tabs.getTitleView(2).getText().toString());

        ViewPager pager = convention.findViewById(R.id.mViewPager);
        waitFor("最新 posts", () -> tabRows(pager, 0) == 4);
        // Passing false switches pages without a scroll animation.
        pager.setCurrentItem(2, false);
        waitFor("组团 posts", () -> tabRows(pager, 2) == 1
                && "上海CP展组团".equals(rowText(tabList(pager, 2), 0, R.id.tv_name)));
    }

    /** The list of the post tab at that index, null while its page is not made. */
    private static RecyclerView tabList(ViewPager pager, int tab) {
        // The fragment comes from the adapter's getItem; a tab counts as made only once that
        // fragment has a view.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page == null ? null : page.findViewById(R.id.recyclerView_animeCovention);
    }

    private static int tabRows(ViewPager pager, int tab) {
        // Idles the main looper first so posted loading and binding work runs before the rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = tabList(pager, tab);
        // -1 marks a page not yet made; it never equals an expected count, so waitFor keeps
        // trying.
        return list == null ? -1 : rows(list);
    }
}
