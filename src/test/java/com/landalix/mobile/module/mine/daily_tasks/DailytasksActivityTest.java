/*
 * Seeds two likes by the signed-in user in the stub server, one stamped with the current time,
 * then opens the daily tasks screen from the mine tab and checks each task button. Liking shows
 * done and disabled, posting still offers its link, and sign-in is open with its icon unselected
 * and 0 points. Tapping sign-in marks that task done, selects its icon, raises the points to 10
 * and leaves one sign record. The posting button then starts the post screen.
 */
package com.landalix.mobile.module.mine.daily_tasks;

import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.mine.MineListData.uuid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.mine.MineListData;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.mobile.module.release.ReleasePostActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 每日任务 from the mine tab: what I did today shows done; signing in here is done at once. */
@RunWith(RobolectricTestRunner.class)
public class DailytasksActivityTest {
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
    public void aTaskDoneShowsAsDoneAndSigningInHereFinishesThatOne() {
        JsonObject me = TestServer.signedInUser(server, "13800000178", null);
        JsonObject like = new JsonObject();
        like.addProperty("userUuid", uuid(me));
        like.addProperty("postUuid", "p-1");
        // Formatted with Locale.ROOT so the digits and pattern don't depend on the machine's
        // locale; the current time makes the like count as today's.
        like.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        server.store().list("postLikes").add(like);
        // A second like, on another post, added through the shared helper.
        MineListData.mark(server, "postLikes", uuid(me), "postUuid", "p-2");
        DailytasksActivity activity = Robolectric.buildActivity(DailytasksActivity.class, MineTab.open().tap("每日任务")).setup().get();
        // The sign-in button's text shows that the task list has arrived; the other buttons are
        // asserted after it without their own wait.
        waitFor("the tasks", () -> "签到".equals(activity.buCheckIn.getText().toString()));
        assertEquals("已完成", activity.buDailyCompliments.getText().toString());
        assertFalse(activity.buDailyCompliments.isEnabled());
        assertEquals("去发帖", activity.buPosting.getText().toString());
        assertTrue(activity.tvCheckIn.getText().toString().startsWith("每日签到"));
        assertFalse(activity.imageCheckIn.isSelected());
        // Points load separately, so they get their own wait.
        waitFor("my points", () -> "0".equals(activity.tvCiyuanNum.getText().toString()));

        TestServer.click(activity.getWindow().getDecorView(), com.landalix.mobile.R.id.bu_check_in);
        waitFor("signed in", () -> "已完成".equals(activity.buCheckIn.getText().toString()));
        assertFalse(activity.buCheckIn.isEnabled());
        assertTrue(activity.imageCheckIn.isSelected());
        waitFor("the sign-in's points", () -> "10".equals(activity.tvCiyuanNum.getText().toString()));
        // No other user signs in here, so the store's whole signs list holds only this one record.
        assertEquals(1, server.store().list("signs").size());

        TestServer.click(activity.getWindow().getDecorView(), com.landalix.mobile.R.id.bu_posting);
        // getNextStartedActivity takes the latest started intent off the shadow's queue; the
        // posting button leads to the post screen.
        assertEquals(ReleasePostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
