/*
 * Checks that when the stub server holds no posts and no conventions, the first home page and the
 * page at index 5 each show the adapter's empty view instead of rows. Setup empties both store
 * lists and attaches the reply counters before the activity is built, so the load made during
 * setup already sees empty lists and is counted from zero. The test then waits for exactly one
 * reply, and only then for the empty view, because the empty view can appear only after that reply
 * is handled.
 */
package com.landalix.mobile.module.home;

import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.HomeTestSupport.showsEmptyView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.stubserver.AnswerCounter;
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

import java.util.concurrent.atomic.AtomicInteger;

/** A page the server has nothing for shows the empty view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class EmptyPageTest {
    private StubServer server;
    private ActivityController<MainActivityNew> controller;
    private AtomicInteger selectReplies;
    private AtomicInteger conventionReplies;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        server.store().list("posts").clear();
        server.store().list("conventions").clear();
        // The counters are attached before buildActivity so the request sent during setup is
        // counted. If they were attached afterwards, that first reply would be missed and the wait
        // for a count of 1 could not be met.
        selectReplies = AnswerCounter.count(server, "/api/posting/getSelectPostList");
        conventionReplies = AnswerCounter.count(server, "/api/convention/getConventionList");
        controller = Robolectric.buildActivity(MainActivityNew.class).setup();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Sticky events live on the process-wide default bus, so they are cleared here to keep one
        // test's sticky state out of the next.
        EventBus.getDefault().removeAllStickyEvents();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void pagesWithoutRowsShowTheEmptyView() throws Exception {
        RecyclerView select = controller.get().findViewById(R.id.mSelectRecyclerView);
        // Waiting for the reply first, then for the view, separates a request that never arrives
        // from a reply that is never rendered.
        waitFor("the 精选 reply", () -> selectReplies.get() == 1);
        waitFor("the 精选 page", () -> showsEmptyView(select));

        ((ViewPager) controller.get().findViewById(R.id.home_viewPager)).setCurrentItem(5, false);
        // The page at index 5 is selected without animation on the line above, and its list is
        // looked up only after that.
        RecyclerView conventions = controller.get().findViewById(R.id.mAnimeConventionRecyclerView);
        waitFor("the 漫展 reply", () -> conventionReplies.get() == 1);
        waitFor("the 漫展 page", () -> showsEmptyView(conventions));
        // rows reads the adapter's data size, which is 0 even though one child, the empty view, is
        // laid out. So the empty data and the visible child are checked separately.
        assertEquals(0, HomeTestSupport.rows(conventions));
        assertTrue(conventions.getChildAt(0).isShown());
    }
}
