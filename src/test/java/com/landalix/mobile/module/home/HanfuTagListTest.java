/*
 * Drives the tag grid on home page index 1 as a user would: tapping a cell must start
 * HanfuRecommendActivity, and the list on that screen is checked against the stub rows for that
 * tag. openTag joins the two steps. It clicks the laid-out cell, takes the intent the main
 * activity started, asserts its target class, and builds the new screen from that same intent.
 * Whatever extras the grid puts on the intent therefore reach the list screen. Each opened list is
 * awaited until its first row is bound before its text is read.
 */
package com.landalix.mobile.module.home;

import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.HomeTestSupport.rowText;
import static com.landalix.mobile.module.home.HomeTestSupport.rowView;
import static com.landalix.mobile.module.home.HomeTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.module.home.activity.HanfuRecommendActivity;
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

/** 古风: each cell of the Hanfu tag grid opens the list of its own tag. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class HanfuTagListTest {
    private StubServer server;
    private ActivityController<MainActivityNew> controller;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        controller = Robolectric.buildActivity(MainActivityNew.class).setup();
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

    /** Taps the grid cell and opens the screen it starts. */
    private HanfuRecommendActivity openTag(RecyclerView grid, int cell) {
        // rowView returns null for a cell that is not laid out, so the test waits for the last
        // cell to be bound before any tap.
        rowView(grid, cell).performClick();
        // getNextStartedActivity removes the intent it returns, so each openTag call reads the
        // intent from its own tap and not one left over from an earlier tap.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HanfuRecommendActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent, rather than a hand-made one, keeps the check tied to
        // the extras the grid actually sends.
        return Robolectric.buildActivity(HanfuRecommendActivity.class, started).setup().get();
    }

    @Test
    public void eachTagOpensItsOwnList() throws Exception {
        ((ViewPager) controller.get().findViewById(R.id.home_viewPager)).setCurrentItem(1, false);
        RecyclerView grid = controller.get().findViewById(R.id.mAntiquityRecyclerView1);
        // Five tags are expected. Requiring row 4's view as well as the count ensures the last
        // cell is laid out, not only present in the data.
        waitFor("the Hanfu tags", () -> rows(grid) == 5 && rowView(grid, 4) != null);

        HanfuRecommendActivity weijin = openTag(grid, 1);
        RecyclerView weijinList = weijin.findViewById(R.id.mRecyclerView);
        // The data size can reach 1 before the row is laid out, so the wait also requires the
        // title to be readable.
        waitFor("the 魏晋 list", () -> rows(weijinList) == 1 && rowText(weijinList, 0, R.id.tv_title_overyOne) != null);
        assertEquals("魏晋风大袖衫", rowText(weijinList, 0, R.id.tv_title_overyOne));

        // Cell 3 is opened from the same main activity after cell 1's screen. Each list has one
        // row with a different expected title, which shows that each cell's list follows its own
        // tag.
        HanfuRecommendActivity handmade = openTag(grid, 3);
        RecyclerView handmadeList = handmade.findViewById(R.id.mRecyclerView);
        waitFor("the 手作 list", () -> rows(handmadeList) == 1 && rowText(handmadeList, 0, R.id.tv_title_overyOne) != null);
        assertEquals("手作发簪教程", rowText(handmadeList, 0, R.id.tv_title_overyOne));
        // For the second tag, the row's content text is checked as well as its title.
        assertEquals("用铜丝和珍珠做一支步摇。", rowText(handmadeList, 0, R.id.tv_content_overyOne));
    }
}
