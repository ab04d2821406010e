/*
 * Checks the welfare popup. Depending on what waits for the user, it either shows its box or
 * finishes at once. Signed in, receiving grants points, shows a toast, stores one record in
 * bombBoxReceives and closes the popup; opening the popup again then finishes it right away.
 * Logged out, receiving starts the login screen and stores nothing.
 */
package com.landalix.mobile.module.popup.main_welfare_enter;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 福利弹窗 (reached by intent only): the welfare box is received once; logged out, 领取 asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class MainWelfareEnterActivityTest {
    /**
     * A new server per test, so bombBoxReceives starts empty in each one.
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

    private MainWelfareEnterActivity open() {
        MainWelfareEnterActivity popup = Robolectric.buildActivity(MainWelfareEnterActivity.class).setup().get();
        // The condition accepts either outcome, box shown or popup closing, so the helper serves
        // both cases.
        waitFor("the box", () -> popup.isFinishing() || popup.mMainWelfareLayout.getVisibility() == View.VISIBLE);
        return popup;
    }

    @Test
    public void theBoxIsReceivedOnceAndItsPointsKept() {
        JsonObject user = TestServer.signedInUser(server, null, null);
        MainWelfareEnterActivity popup = open();
        // The box shown is titled "新人福利".
        assertEquals("新人福利", popup.mMainWelfareTitleText.getText().toString());

        popup.mMainWelfareReceiveBtn.performClick();
        waitFor("the box received", popup::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Receiving adds 50 to the integral in the server's user record.
        assertEquals(50, user.get("integral").getAsInt());
        assertEquals(1, server.store().list("bombBoxReceives").size());

        // nothing more waits for this user: the popup closes at once
        assertTrue(open().isFinishing());
    }

    @Test
    public void loggedOutReceivingAsksToLogIn() {
        MainWelfareEnterActivity popup = open();
        // Logged out, the box is still shown.
        assertFalse(popup.isFinishing());
        popup.mMainWelfareReceiveBtn.performClick();
        // The looper runs so the click's handler has started the login screen before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        // No receive record is stored when the user is logged out.
        assertTrue(server.store().list("bombBoxReceives").isEmpty());
    }
}
