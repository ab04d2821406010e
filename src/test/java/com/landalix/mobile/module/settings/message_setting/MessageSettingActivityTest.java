/*
 * Opens the notice switches through the Mine tab and waits until they are loaded from the server,
 * with the fans switch on. It turns fans off, waits for the server's user record to hold fans as 0
 * in pushSetting, and checks that the comment switch is unaffected. A new screen must then read
 * fans as off and chat as on.
 */
package com.landalix.mobile.module.settings.message_setting;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notice switches, kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // A StubServer is started for each test and stopped afterwards.
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aSwitchTurnedOffStaysOff() {
        JsonObject user = TestServer.signedInUser(server, "13800000171", null);
        Intent intent = MineTab.open().tap("消息通知");
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class, intent).setup().get();
        CheckBox fans = activity.findViewById(R.id.m_message_setting_fans_box);
        // The switches are filled in from the server asynchronously, so the test waits for fans to
        // show as on.
        waitFor("the switches", fans::isChecked);

        fans.performClick();
        // pushSetting may be missing on the record until the first change, so its presence is
        // checked before reading fans.
        waitFor("the server's switch", () -> user.has("pushSetting")
                && user.getAsJsonObject("pushSetting").get("fans").getAsInt() == 0);
        // Only the tapped switch changes; the comment switch stays on.
        assertTrue(((CheckBox) activity.findViewById(R.id.m_message_setting_comment_box)).isChecked());

        // A new screen, built without an intent, reads the switches back from the server rather
        // than keeping the first screen's state.
        MessageSettingActivity again = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        CheckBox fansAgain = again.findViewById(R.id.m_message_setting_fans_box);
        CheckBox chatAgain = again.findViewById(R.id.m_message_setting_chat_box);
        waitFor("the switches read again", () -> !fansAgain.isChecked() && chatAgain.isChecked());
    }
}
