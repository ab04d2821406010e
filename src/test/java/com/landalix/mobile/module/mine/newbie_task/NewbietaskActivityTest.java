/*
 * Checks the newbie task screen, opened from the mine tab. The tests read "已完成 n/5" and the
 * per-task button texts to see which tasks count as done, set the birthday through the date
 * picker, and receive the reward once all five are done. The user object returned by signedInUser
 * is the record the server reads and writes. Properties added to it before the activity is built
 * therefore count as done tasks, and values the screen saves can be read back from it.
 */
package com.landalix.mobile.module.mine.newbie_task;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.mine.MineListData.uuid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.mine.MineListData;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 新手任务 from the mine tab: what I did shows done, the birthday is set here, the reward is taken once all are done. */
@RunWith(RobolectricTestRunner.class)
public class NewbietaskActivityTest {
    /**
     * A new server per test, so the task state of one user never leaks into another test.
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
    public void theTasksIDidShowDoneAndMyBirthdayIsSetHere() {
        JsonObject me = TestServer.signedInUser(server, "13800000179", null);
        // With only a photo added, the screen counts 2 of 5 done, the head icon among them. The
        // birthday is still shown as open.
        me.addProperty("photo", "upload/me.png");
        NewbietaskActivity activity = Robolectric.buildActivity(NewbietaskActivity.class, MineTab.open().tap("新手任务")).setup().get();
        waitFor("the tasks", () -> "已完成 2/5".equals(activity.tvTotleTask.getText().toString()));
        assertEquals("已完成", activity.btHeadIcon.getText().toString());
        assertEquals("去填写", activity.btBirthy.getText().toString());
        assertFalse(activity.btReceiveAwards.isEnabled());

        TestServer.click(activity.getWindow().getDecorView(), com.landalix.mobile.R.id.bt_birthy);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is saved as "01" in the birthday string
        // checked below.
        picker.updateDate(2000, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the birthday", () -> "已完成".equals(activity.btBirthy.getText().toString()));
        // Choosing the date writes the birthday into the user record, and the count goes from 2 to
        // 3.
        assertEquals("2000-01-02", text(me, "birthday"));
        assertEquals("已完成 3/5", activity.tvTotleTask.getText().toString());

        // The address task opens the address manager instead of finishing in place.
        TestServer.click(activity.getWindow().getDecorView(), com.landalix.mobile.R.id.bt_address);
        assertEquals("com.landalix.mobile.module.settings.address.AddressManagerActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withEveryTaskDoneTheRewardIsTakenOnce() {
        JsonObject me = TestServer.signedInUser(server, "13800000180", null);
        // On top of the photo, a birthday, an address tied to the user's id and one post make up
        // the three remaining tasks, for 5/5.
        me.addProperty("photo", "upload/me.png");
        me.addProperty("birthday", "2000-01-02");
        JsonObject address = new JsonObject();
        address.addProperty("userId", text(me, "id"));
        server.store().list("addresses").add(address);
        MineListData.post(server, uuid(me), "mine-1", "第一条帖子", "0", "2026-03-01 10:00:00");
        NewbietaskActivity activity = Robolectric.buildActivity(NewbietaskActivity.class, MineTab.open().tap("新手任务")).setup().get();
        waitFor("every task done", () -> "已完成 5/5".equals(activity.tvTotleTask.getText().toString()));

        TestServer.click(activity.getWindow().getDecorView(), com.landalix.mobile.R.id.bt_receive_awards);
        waitFor("the reward", () -> "奖励已领取".equals(activity.btReceiveAwards.getText().toString()));
        // Once the reward is taken, the button stays disabled, so it cannot be taken a second
        // time.
        assertFalse(activity.btReceiveAwards.isEnabled());
        // Receiving the reward adds 100 to the user's integral in the server record.
        assertEquals(100, me.get("integral").getAsInt());
    }
}
