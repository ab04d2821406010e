/*
 * Tests the convention section of MainActivityNew. Before each test the main activity is set up
 * against a fresh StubServer, its home pager is moved to index 5, and the test waits for the two
 * conventions of the default city. Picking a city in LocationActivity, or a location fix given
 * through the app.location system property, reloads that same list. Opening a row starts
 * AcPostActivity with its five post tabs. close() destroys the activity, clears sticky EventBus
 * events and the property, and stops the server, so no state carries into the next test.
 */
package com.landalix.mobile.module.home;

import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.HomeTestSupport.rowText;
import static com.landalix.mobile.module.home.HomeTestSupport.rowView;
import static com.landalix.mobile.module.home.HomeTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.module.home.activity.AcPostActivity;
import com.landalix.mobile.module.home.activity.LocationActivity;
import com.landalix.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** 漫展: the conventions of the chosen city, and a convention with its five post tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ConventionTest {
    private StubServer server;
    private ActivityController<MainActivityNew> controller;
    /**
     * Found once in setup and reused, so the reload tests expect this same view's rows to be
     * replaced.
     */
    private RecyclerView conventions;

    @Before
    public void openConventionPage() throws Exception {
        server = TestServer.start();
        controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.home_viewPager)).setCurrentItem(5, false);
        conventions = controller.get().findViewById(R.id.mAnimeConventionRecyclerView);
        // Waits for two rows and a first row view, which aConventionOpensWithItsPostTabs then
        // clicks.
        waitFor("北京 conventions", () -> rows(conventions) == 2 && rowView(conventions, 0) != null);
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Sticky events stay in the default bus after the activity is gone, so they are removed
        // before the next test.
        EventBus.getDefault().removeAllStickyEvents();
        // Clears the fix that the location test sets.
        System.clearProperty("app.location");
        if (server != null) {
            server.stop();
        }
    }

    private Intent nextStarted() {
        // Removes and returns the intent the main activity started last.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void choosingACityReloadsTheConventions() throws Exception {
        controller.get().findViewById(R.id.tv_location).performClick();
        Intent started = nextStarted();
        assertEquals(LocationActivity.class.getName(), started.getComponent().getClassName());
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, started).setup().get();
        ListView cities = picker.findViewById(R.id.lv_city);
        // Clicks the list entry at position 1, whose city label and conventions are expected
        // below.
        shadowOf(cities).performItemClick(1);

        // Picking a city finishes the picker and updates the main screen without any result being
        // handed back by hand.
        assertTrue(picker.isFinishing());
        assertEquals("上海", ((TextView) controller.get().findViewById(R.id.tv_location_text)).getText().toString());
        waitFor("上海 conventions", () -> "上海同人创作展".equals(rowText(conventions, 0, R.id.tv_content_animeCovention)));
        assertEquals(2, rows(conventions));
        assertEquals("上海汉服文化节", rowText(conventions, 1, R.id.tv_content_animeCovention));
    }

    @Test
    public void theListsCityIsShownAndAFixInAnotherCityLoadsItsConventions() {
        TextView label = controller.get().findViewById(R.id.tv_location_text);
        assertEquals("北京", label.getText().toString());
        // A comma-separated fix of latitude, longitude and city name.
        System.setProperty("app.location", "31.2304,121.4737,上海市");
        // Calls the fragment's permission callback directly, with a granted fine-location result,
        // as if the user had allowed it.
        FragmentManager.findFragment(conventions).onRequestPermissionsResult(200,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor("上海 conventions", () -> "上海同人创作展".equals(rowText(conventions, 0, R.id.tv_content_animeCovention)));
        // After the fix, the label shows the fix's city text rather than the short name from the
        // list.
        assertEquals("上海市", label.getText().toString());
    }

    @Test
    public void aConventionOpensWithItsPostTabs() throws Exception {
        rowView(conventions, 0).performClick();
        Intent started = nextStarted();
        assertEquals(AcPostActivity.class.getName(), started.getComponent().getClassName());
        Activity convention = Robolectric.buildActivity(AcPostActivity.class, started).setup().get();

        assertEquals("北京动漫游戏嘉年华", ((TextView) convention.findViewById(R.id.tv_title_animeCovention)).getText().toString());
        assertEquals("2026年05月01日-05月03日", ((TextView) convention.findViewById(R.id.tv_time_animeCovention)).getText().toString());
        assertEquals("￥80", ((TextView) convention.findViewById(R.id.tv_price_animeCovention)).getText().toString());
        SlidingTabLayout tabs = convention.findViewById(R.id.mTabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("最新", tabs.getTitleView(0).getText().toString());

        ViewPager pager = convention.findViewById(R.id.mViewPager);
        waitFor("最新 posts", () -> newestRows(pager, 0) == 4);
        pager.setCurrentItem(2, false);
        waitFor("组团 posts", () -> newestRows(pager, 2) == 1);
        // Reads the tab list through the pager's child at index 2, the same lookup newestRows
        // uses.
        RecyclerView group = (RecyclerView) pager.getChildAt(2).findViewById(R.id.recyclerView_animeCovention);
        assertEquals("上海CP展组团", rowText(group, 0, R.id.tv_name));
    }

    /** The rows of the convention's post tab at that index (its fragments are all kept alive). */
    private static int newestRows(ViewPager pager, int tab) {
        // Fewer children than the index means that page's view is not there yet; returning -1
        // keeps waitFor trying.
        if (pager.getChildCount() <= tab) {
            return -1;
        }
        RecyclerView list = pager.getChildAt(tab).findViewById(R.id.recyclerView_animeCovention);
        // Idles the main looper so queued loading and binding finish before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        return rows(list);
    }
}
