/*
 * Hosts AroundFragment in a test activity through FragmentHost, then checks the banner, the three
 * grids and where each section entry leads. The fragment is hosted in start(), so its view fields
 * exist when each test reads them. stop() takes the host through pause, stop and destroy before
 * stopping the server. tap() clicks a view, runs the main looper, and returns the next activity
 * the host started, so each destination is checked by class name.
 */
package com.landalix.mobile.fragement;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landalix.mobile.FragmentHost;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.mine.MineWelfareActivity;
import com.landalix.mobile.module.found.market_search.MarketSearchActivity;
import com.landalix.mobile.module.live_hood.LiveHoodActivity;
import com.landalix.mobile.module.webview.JsWebViewActivity;
import com.landalix.mobile.module.wiki.around_wiki.AroundWikiActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** 周边 (AroundFragment, hosted by a test activity): the banner, the first of each list, and the sections it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class AroundFragmentTest {
    private StubServer server;
    private ActivityController<FragmentActivity> host;
    private AroundFragment fragment;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        fragment = new AroundFragment();
        host = FragmentHost.host(fragment);
    }

    @After
    public void stop() {
        host.pause().stop().destroy();
        server.stop();
    }

    /**
     * Returns null while the position has no bound holder, which lets waitFor keep polling until
     * that row is laid out.
     */
    private static String title(RecyclerView grid, int index) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(index);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_around_grid_title)).getText().toString();
    }

    private Intent tap(View view) {
        // the sections' clicks are debounced until the main looper has run
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if the click started nothing; each call takes one started intent off the
        // activity's queue.
        return shadowOf(fragment.getActivity()).getNextStartedActivity();
    }

    @Test
    public void theBannerAndTheFirstOfEachListShowAndTheSectionsOpen() {
        // The banner widget's first child is taken as its ViewPager.
        ViewPager banner = (ViewPager) fragment.mMainAroundTopBanner.getChildAt(0);
        // Waits for the last expected position of each grid (3, 2 and 3, for four, three and four
        // items), not just the first, so the counts below are final.
        waitFor("the lists", () -> banner.getAdapter() != null && title(fragment.mMainAroundBaikeGrid, 3) != null
                && title(fragment.mMainAroundShopGrid, 2) != null && title(fragment.mMainAroundLiveHoodGrid, 3) != null);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(4, fragment.mMainAroundLiveHoodGrid.getAdapter().getItemCount());
        assertEquals("家电维修", title(fragment.mMainAroundLiveHoodGrid, 0));
        // the stuff (闲置) posts, the newest first
        assertEquals(3, fragment.mMainAroundShopGrid.getAdapter().getItemCount());
        assertEquals("儿童自行车低价转让", title(fragment.mMainAroundShopGrid, 0));
        assertEquals(4, fragment.mMainAroundBaikeGrid.getAdapter().getItemCount());
        assertEquals("社区便民服务站", title(fragment.mMainAroundBaikeGrid, 0));

        Intent link = tap(banner.getChildAt(0));
        assertEquals(JsWebViewActivity.class.getName(), link.getComponent().getClassName());
        // The banner link is expected to carry, as open_url, the param of the stored banner with
        // id ab1.
        assertEquals(TestServer.text(server.store().find("banners", "id", "ab1"), "param"), link.getStringExtra("open_url"));
        assertEquals(LiveHoodActivity.class.getName(), tap(fragment.mMainAroundLiveHoodLp).getComponent().getClassName());
        assertEquals(MarketSearchActivity.class.getName(), tap(fragment.mMainAroundShopLp).getComponent().getClassName());
        assertEquals(AroundWikiActivity.class.getName(), tap(fragment.mMainAroundBaikeLp).getComponent().getClassName());
        assertEquals(MineWelfareActivity.class.getName(), tap(fragment.mMainAroundWelfareLp).getComponent().getClassName());
    }
}
