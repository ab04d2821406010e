/*
 * Checks binding a phone number to a user who is signed in without one. The screen asks the stub
 * server for an SMS code, submits it, and hands over to the main screen. The test then checks the
 * server record, the cached user info and shared preferences. It also checks that the session key
 * is unchanged and that a device record is stored for the user.
 */
package com.landalix.mobile.module.bind_phone;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.TestServer;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginBindActivityTest {

    private static final String PHONE = "13600136000";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void bindsAPhoneToTheSignedInUser() {
        // null is passed in the phone position, so the user starts with no number; the session key
        // is read right after sign-in so it can be compared once binding is done.
        JsonObject user = TestServer.signedInUser(server, null, null);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        LoginBindActivity activity = Robolectric.buildActivity(LoginBindActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        type(root, R.id.m_login_bind_phone_edit, PHONE);
        click(root, R.id.m_login_bind_send_code);
        // server.smsCode returns null until a code has been issued for this number, so the test
        // polls before typing it.
        waitFor("the SMS code", () -> server.smsCode(PHONE) != null);
        type(root, R.id.m_login_bind_code_edit, server.smsCode(PHONE));
        click(root, R.id.m_login_bind_button);
        waitFor("the main screen", activity::isFinishing);

        // The JSON record returned by signedInUser is expected to show the new number, so it must
        // be the server's live record and not a copy.
        assertEquals(PHONE, text(user, "mobile"));
        assertEquals(PHONE, UserInfoData.getInstance().getUserInfoItem().mobile);
        // Binding is expected to keep the same session key and to set the registered flag.
        assertEquals(sessionKey, SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        assertTrue(SharedPreferencesManager.getBoolean("common_setting", "login_has_registered", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        // The device record is written after the screen closes, so it gets its own wait, and its
        // userId must match the user's id.
        waitFor("the device record", () -> !server.store().list("equipment").isEmpty());
        assertEquals(text(user, "id"), text(server.store().list("equipment").get(0), "userId"));
    }
}
