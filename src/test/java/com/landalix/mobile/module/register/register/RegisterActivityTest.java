/*
 * Tests the sign-up screen against a StubServer. One test covers the full path: the phone, the SMS
 * code the server recorded and a password are entered, the agreement box is ticked, and the user
 * record, saved session, cached user info and the next screen are checked. The other shows that a
 * five-character password is refused by the screen itself, so no user is created and nobody is
 * signed in.
 */
package com.landalix.mobile.module.register.register;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.sha256;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.register.select_location.SelectLocationActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static final String PHONE = "13900139000";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test starts with a new StubServer, which stopServer stops afterwards.
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registersAPhoneAndGoesOnToChooseTheCity() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are typed into.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        type(root, R.id.m_register_phone_edit, PHONE);
        click(root, R.id.m_register_send_code);
        // The code only exists once the server has handled the send request, so the test polls for
        // it before typing it.
        waitFor("the SMS code", () -> server.smsCode(PHONE) != null);
        type(root, R.id.m_register_code_edit, server.smsCode(PHONE));
        type(root, R.id.m_register_password_edit, "secret123");
        ((CheckBox) activity.findViewById(R.id.m_register_agreement_check)).setChecked(true);
        // The agreement box is ticked directly before this click, because the sign-up is only sent
        // with it checked in these tests.
        click(root, R.id.m_register_button);
        // LoginStateManager.isLogin turning true is the sign that the sign-up response has been
        // handled locally.
        waitFor("the sign-up", LoginStateManager::isLogin);

        // The new record is looked up in the server store's users list by its mobile field.
        JsonObject user = server.store().find("users", "mobile", PHONE);
        assertNotNull(user);
        // The password is stored hashed, so it is compared with sha256 of the typed text.
        assertEquals(sha256("secret123"), text(user, "password"));
        // The session key is read from the common_setting preferences, with "" as the default when
        // none was saved. Resolving it through the server store and matching ids proves the saved
        // session belongs to the new user.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        assertEquals(text(user, "id"), text(server.store().userForSession(sessionKey), "id"));
        // The locally cached user info must carry the same uuid as the server record.
        assertEquals(text(user, "uuid"), UserInfoData.getInstance().getUserInfoItem().uuid);
        // getNextStartedActivity pops the most recently started intent. Here it must point at the
        // city chooser, and the register screen must have finished itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectLocationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShortPasswordIsRefusedBeforeAnyRequest() {
        // No SMS code is requested in this test, so any request that reached the server would show
        // up as a user record.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        type(root, R.id.m_register_phone_edit, PHONE);
        // This code was never issued by the server; the test relies on the length check rejecting
        // the form before the code is used.
        type(root, R.id.m_register_code_edit, "123456");
        // A five-character password is too short and must produce the string_login_password_short
        // toast.
        type(root, R.id.m_register_password_edit, "12345");
        ((CheckBox) activity.findViewById(R.id.m_register_agreement_check)).setChecked(true);
        click(root, R.id.m_register_button);
        // settle lets queued work run, so a request wrongly sent would have reached the server
        // before the checks below.
        settle();

        assertEquals(activity.getString(R.string.string_login_password_short), ShadowToast.getTextOfLatestToast());
        // With no user record and no sign-in, the refusal happened before any request went out.
        assertNull(server.store().find("users", "mobile", PHONE));
        assertFalse(LoginStateManager.isLogin());
    }
}
