/*
 * Drives the forgotten-password screen against a StubServer started for each test. A user is
 * created on the server with a known password and then signed out. The test types the phone,
 * requests a code, types back the code the server recorded, sets a new password, and checks the
 * stored hash and the last toast.
 */
package com.landalix.mobile.module.register.forget_password;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.sha256;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.TestServer;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private static final String PHONE = "13700137000";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The server is started before each test and stopped in stopServer after it, so each test
        // works against its own StubServer instance.
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void resetsThePasswordWithTheCodeTheServerSent() {
        // signedInUser returns the server's own record for the user, which is kept so its password
        // field can be read after the reset; logout then runs the screen as a signed-out user.
        JsonObject user = TestServer.signedInUser(server, PHONE, "oldpass1");
        LoginStateManager.logout();
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        type(root, R.id.m_forget_password_account_view, PHONE);
        click(root, R.id.m_forget_password_send_verify_text);
        // The code is read from the server only after it exists for PHONE, because the send
        // request completes asynchronously.
        waitFor("the SMS code", () -> server.smsCode(PHONE) != null);
        // A disabled send button shows the countdown has started, which means the screen handled
        // the send response before the form is filled in.
        waitFor("the countdown", () -> !activity.mForgetPasswordSendVerifyText.isEnabled());
        type(root, R.id.m_forget_password_verify_view, server.smsCode(PHONE));
        type(root, R.id.m_forget_password_password_view, "newpass1");
        click(root, R.id.m_forget_password_confirm_text);
        // The screen finishing is the only signal that the reset response arrived, so the asserts
        // below wait for it.
        waitFor("the screen to close", activity::isFinishing);

        // The server keeps the SHA-256 of the password, so the expected value is hashed with the
        // same helper rather than compared as plain text.
        assertEquals(sha256("newpass1"), text(user, "password"));
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
    }
}
