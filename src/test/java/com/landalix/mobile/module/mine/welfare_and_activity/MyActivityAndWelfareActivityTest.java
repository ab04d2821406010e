/*
 * Checks that the activities-and-welfare screen, opened from the mine tab, lists an event the user
 * signed up for ahead of the welfare items, and that tapping the event starts its detail screen
 * with the event's id. The sign-up is seeded into the server's activityUsers list before the
 * activity is built, so the first load already includes it.
 */
package com.landalix.mobile.module.mine.welfare_and_activity;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.ActivityDetailActivity;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.mobile.pulltorefresh.XRecyclerView;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的活动与福利 from the mine tab: the events I signed up for, then the welfare. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityAndWelfareActivityTest {
    /**
     * A new server per test, so only the sign-up seeded here is present.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void myEventComesFirstAndOpensItsDetail() {
        JsonObject me = TestServer.signedInUser(server, "13800000171", null);
        JsonObject signUp = new JsonObject();
        // The id is stored as the string "1", yet the detail intent is expected to carry it as the
        // int 1.
        signUp.addProperty("activityId", "1");
        signUp.addProperty("userId", text(me, "id"));
        server.store().list("activityUsers").add(signUp);
        MyActivityAndWelfareActivity activity = Robolectric.buildActivity(MyActivityAndWelfareActivity.class,
                MineTab.open().tap("我的活动与福利")).setup().get();
        XRecyclerView list = activity.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        // Three items in all: row 1 holds the signed-up event and row 2 the welfare item.
        waitFor("my event and the welfare", () -> list.getIAdapter().getItemCount() == 3);
        assertEquals("春日汉服游园会", ((TextView) MineTab.row(list, 1).findViewById(R.id.m_mine_welfare_item_name)).getText().toString());
        assertEquals("汉服体验券", ((TextView) MineTab.row(list, 2).findViewById(R.id.m_mine_welfare_item_name)).getText().toString());

        MineTab.row(list, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check.
        assertEquals(1, detail.getIntExtra("activityId", 0));
    }
}
