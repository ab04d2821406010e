/*
 * Robolectric tests of what pressing back on MainActivityNew sends while the community tab is
 * open. Before each test a fresh server is started, a user without a password is signed in, an
 * android id is stored and the community tab is clicked. Each test then sets
 * HomeTabFragmentFour1.duration1 to a stamp some seconds in the past and presses back. A 20 s stay
 * must produce one retention record and one behaviour record, while a 3 s stay produces only the
 * retention record. In both cases duration1 ends empty and the activity finishes.
 */
package com.landalix.mobile.activity;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.fragment.HomeTabFragmentFour1;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Leaving the main screen reports the retention and, when long enough, the community tab's stay. */
@RunWith(RobolectricTestRunner.class)
public class RetentionReportTest {
    private StubServer server;
    private JsonObject user;
    private MainActivityNew activity;

    @Before
    public void openCommunityTab() throws Exception {
        server = TestServer.start();
        user = TestServer.signedInUser(server, "13800000021", null);
        // The retention record is expected to carry this value as androidId.
        SPStaticUtils.put("androidId", "android-21");
        activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        TestServer.click(activity.getWindow().getDecorView(), R.id.tab_community);
    }

    @After
    public void close() {
        // Each test stops the server its setup started.
        server.stop();
    }

    private static String secondsAgo(int seconds) {
        // Formats now minus the given seconds in the default time zone with this pattern; seconds
        // * 1000L is computed as a long.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - seconds * 1000L));
    }

    @Test
    public void backReportsTheRetentionAndTheStayThenQuits() {
        HomeTabFragmentFour1.duration1 = secondsAgo(20);
        activity.onBackPressed();

        List<JsonObject> behaviours = server.store().list("userBehaviors");
        // All three must hold before asserting: both reports stored and duration1 cleared.
        waitFor("the reports", () -> !server.store().list("userRetentions").isEmpty() && !behaviours.isEmpty()
                && "".equals(HomeTabFragmentFour1.duration1));
        JsonObject retention = server.store().list("userRetentions").get(0);
        assertEquals(TestServer.text(user, "id"), TestServer.text(retention, "userId"));
        assertEquals("android-21", TestServer.text(retention, "androidId"));
        assertEquals("1", TestServer.text(retention, "phoneType"));
        assertEquals(1, behaviours.size());
        assertEquals(TestServer.text(user, "id"), TestServer.text(behaviours.get(0), "userId"));
        // Only a lower bound of 10 is checked for the reported browse time.
        assertTrue(Integer.parseInt(TestServer.text(behaviours.get(0), "browseTime")) >= 10);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStayUnderTenSecondsIsNotReported() {
        HomeTabFragmentFour1.duration1 = secondsAgo(3);
        activity.onBackPressed();

        waitFor("the retention report", () -> !server.store().list("userRetentions").isEmpty());
        // settle gives a late behaviour report time to arrive before its absence is asserted.
        TestServer.settle();
        assertTrue(server.store().list("userBehaviors").isEmpty());
        assertEquals("", HomeTabFragmentFour1.duration1);
        assertTrue(activity.isFinishing());
    }
}
