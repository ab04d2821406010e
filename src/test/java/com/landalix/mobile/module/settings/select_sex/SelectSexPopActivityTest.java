/*
 * Opens the sex sheet through the Mine tab's "性别" row for a signed-in user and taps the female
 * option. After the sheet closes, the test expects "2" both on the server record and in the
 * locally cached user info.
 */
package com.landalix.mobile.module.settings.select_sex;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Changing my sex. */
@RunWith(RobolectricTestRunner.class)
public class SelectSexPopActivityTest {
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
    public void theChosenSexIsSet() {
        JsonObject user = TestServer.signedInUser(server, "13800000141", null);
        Intent intent = MineTab.open().tap("性别");
        SelectSexPopActivity activity = Robolectric.buildActivity(SelectSexPopActivity.class, intent).setup().get();

        // The test expects the female option to be saved as "2"; the sheet closes once the server
        // answers.
        click(activity.getWindow().getDecorView(), R.id.m_select_sex_female);
        waitFor("the sheet closing", activity::isFinishing);
        assertEquals("2", text(user, "sex"));
        assertEquals("2", UserInfoData.getInstance().getUserInfoItem().sex);
    }
}
