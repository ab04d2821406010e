/*
 * Walks all seven pages of the home ViewPager on a MainActivityNew built against the default stub
 * data. On each page it checks that the lists show the seeded rows in the expected order and
 * format. showPage switches pages without animation and then drains the main looper, so page
 * creation and posted work run before the lists are looked up. Each check waits for a data size
 * and, where text is read, for rows to be bound, since both arrive after the asynchronous replies.
 */
package com.landalix.mobile.module.home;

import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.HomeTestSupport.rowText;
import static com.landalix.mobile.module.home.HomeTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.stubserver.StubServer;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home tab from the app's start: each of its seven pages shows what the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class HomeTabPagesTest {
    private StubServer server;
    private ActivityController<MainActivityNew> controller;
    private MainActivityNew activity;

    @Before
    public void openHomeTab() throws Exception {
        server = TestServer.start();
        controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        activity = controller.get();
        // Idling the main looper after setup runs the tasks posted during creation, so the first
        // page has started loading before any test body runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
        if (server != null) {
            server.stop();
        }
    }

    /**
     * findViewById searches the whole activity and returns the first match, so a page's list can
     * be found only once that page has been created.
     */
    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * The item is set without smooth scrolling. The looper is then idled so the target page is
     * attached before its lists are looked up.
     */
    private void showPage(int index) {
        ((ViewPager) activity.findViewById(R.id.home_viewPager)).setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts banner slides through the adapter of the Banner's first child, which the code casts
     * to ViewPager.
     */
    private static int slides(Banner banner) {
        return ((ViewPager) banner.getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void selectedPageShowsTheNewestPostsPinnedFirstUnderItsBanner() throws Exception {
        RecyclerView select = list(R.id.mSelectRecyclerView);
        // Ten rows are expected, and row 0 must be bound before any of its text is read.
        waitFor("精选 posts", () -> rows(select) == 10 && rowText(select, 0, R.id.tv_name) != null);

        // The first two names are checked in order, and then the like count of row 0 is shown as
        // plain text, "12".
        assertEquals("唐制齐胸襦裙出片", rowText(select, 0, R.id.tv_name));
        assertEquals("妆娘接单", rowText(select, 1, R.id.tv_name));
        assertEquals("12", rowText(select, 0, R.id.tv_like_count));
        assertTrue(activity.findViewById(R.id.tv_top).isShown());
        Banner banner = activity.findViewById(R.id.mSelectBanner);
        // The banner's inner adapter is set only after its data arrives, so this wait keeps slides
        // from reading a null adapter.
        waitFor("精选 banner", () -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(2, slides(banner));
    }

    @Test
    public void everyOtherPageShowsItsOwnRows() throws Exception {
        showPage(1);
        RecyclerView tags = list(R.id.mAntiquityRecyclerView1);
        RecyclerView hanfu = list(R.id.mAntiquityRecyclerView2);
        // Page 1 has two lists: the tag grid (5 rows) and the post list (1 row). Both must reach
        // their counts before either is read.
        waitFor("古风 tags and posts", () -> rows(tags) == 5 && rows(hanfu) == 1);
        assertEquals("唐宋", rowText(tags, 0, R.id.tv_text_Hanfu));
        assertEquals("唐制齐胸襦裙出片", rowText(hanfu, 0, R.id.tv_name));

        showPage(2);
        RecyclerView events = list(R.id.mActivityRecyclerView);
        waitFor("活动 events", () -> rows(events) == 3);
        assertEquals("同人手作市集", rowText(events, 0, R.id.tv_name));
        // The event time joins the start and end dates with 至, as in "2030-06-20至2030-06-21".
        assertEquals("2030-06-20至2030-06-21", rowText(events, 0, R.id.tv_activityTime));

        showPage(3);
        RecyclerView cosUsers = list(R.id.mCosRecyclerView1);
        RecyclerView cos = list(R.id.mCosRecyclerView2);
        waitFor("COS users and posts", () -> rows(cosUsers) == 5 && rows(cos) == 1);
        assertEquals("阿离", rowText(cosUsers, 0, R.id.tv_nickName));
        assertEquals("古风角色cos正片", rowText(cos, 0, R.id.tv_name));

        showPage(4);
        RecyclerView fan = list(R.id.mColleaguesRecyclerView);
        waitFor("同人 posts", () -> rows(fan) == 1);
        assertEquals("同人图：春日限定", rowText(fan, 0, R.id.tv_name));

        showPage(5);
        RecyclerView conventions = list(R.id.mAnimeConventionRecyclerView);
        waitFor("北京 conventions", () -> rows(conventions) == 2);
        assertEquals("北京动漫游戏嘉年华", rowText(conventions, 0, R.id.tv_content_animeCovention));
        // The convention time is written as "2026.05.01_05.03": the full start date, then the end
        // month and day after an underscore.
        assertEquals("2026.05.01_05.03", rowText(conventions, 0, R.id.tv_time_animeCovention));

        showPage(6);
        RecyclerView games = list(R.id.mGameRecyclerView);
        waitFor("游戏 posts", () -> rows(games) == 1);
        // Page 6, the last index, completes the seven pages numbered 0 to 6.
        assertEquals("新版本攻略合集", rowText(games, 0, R.id.tv_name));
    }
}
