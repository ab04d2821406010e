/*
 * Robolectric tests of the phone-and-code login screen and of a session the server no longer
 * accepts. A fresh stub server runs per test. sendCode types the phone, requests a code and
 * returns the one the server generated, so no test hard-codes a code. Every login attempt checks
 * the agreement box first. The tests check both the app's stored login state and the server's
 * records: the user, its session and the device record. Preconditions are set on the server before
 * any screen is built.
 */
package com.landalix.mobile.module.login;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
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
import android.widget.TextView;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.stubserver.Reply;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * One number is used for typing, for the server's code lookup and for checking the created
     * user and device records.
     */
    private static final String PHONE = "13800138000";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Asks for a code on the screen and returns the one the server made. */
    private String sendCode(View root) {
        type(root, R.id.m_login_phone_edit, PHONE);
        click(root, R.id.m_login_send_code);
        // Waits for the server to hold a code and for the send button to be disabled by its
        // countdown. The screen has then handled the reply too.
        waitFor("the SMS code", () -> server.smsCode(PHONE) != null);
        waitFor("the countdown", () -> !root.findViewById(R.id.m_login_send_code).isEnabled());
        return server.smsCode(PHONE);
    }

    @Test
    public void logsInWithThePhoneAndTheCodeTheServerSent() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        type(root, R.id.m_login_code_edit, sendCode(root));
        ((CheckBox) activity.findViewById(R.id.m_login_agreement_check)).setChecked(true);
        click(root, R.id.m_login_button);
        // Login completes asynchronously, so the stored state is polled.
        waitFor("the login", LoginStateManager::isLogin);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // The session key the app saved must map to a user on the server.
        JsonObject user = server.store().userForSession(sessionKey);
        assertNotNull(user);
        assertEquals(PHONE, text(user, "mobile"));
        assertEquals(text(user, "id"), UserInfoData.getInstance().getUserInfoItem().id);
        assertEquals(PHONE, UserInfoData.getInstance().getUserInfoItem().mobile);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        // After starting the main screen, the login screen finishes itself.
        assertTrue(activity.isFinishing());

        // The device record arrives after login and asynchronously, so it is waited for.
        waitFor("the device record", () -> !server.store().list("equipment").isEmpty());
        JsonObject device = server.store().list("equipment").get(0);
        assertEquals(text(user, "id"), text(device, "userId"));
        assertEquals(PHONE, text(device, "phone"));
    }

    @Test
    public void aWrongCodeIsRefusedByTheServerAndTheScreenSaysSo() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        String code = sendCode(root);
        // Picks a code that surely differs from the real one: "000000", or "111111" if the server
        // happened to send "000000".
        type(root, R.id.m_login_code_edit, "000000".equals(code) ? "111111" : "000000");
        ((CheckBox) activity.findViewById(R.id.m_login_agreement_check)).setChecked(true);
        click(root, R.id.m_login_button);
        waitFor("the refusal", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(LoginStateManager.isLogin());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The refused attempt leaves the server's code unchanged.
        assertEquals(code, server.smsCode(PHONE));
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyRequest() {
        final AtomicInteger requests = new AtomicInteger();
        // Replaces the send-code route with one that only counts calls. Any request at all would
        // make the count non-zero.
        server.router().add("/api/sms/sendSms", request -> {
            requests.incrementAndGet();
            return Reply.ok(null);
        });
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        click(activity.getWindow().getDecorView(), R.id.m_login_send_code);
        // Lets pending main-thread work run before the toast is read.
        settle();

        assertEquals(activity.getString(R.string.string_login_phone_empty), ShadowToast.getTextOfLatestToast());
        // Zero calls means the empty phone is rejected on the screen, before any request.
        assertEquals(0, requests.get());
    }

    @Test
    public void qqSignInSignsNobodyInAndTheScreenSaysSo() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.m_login_agreement_check)).setChecked(true);

        click(activity.getWindow().getDecorView(), R.id.m_login_qq);
        settle();

        // The toast text is also the assertion message, so a failure shows what was actually
        // shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("QQ登录失败"));
        assertFalse(LoginStateManager.isLogin());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsAsksToLogInAgain() {
        TestServer.signedInUser(server, PHONE, null);
        // Ends the session on the server while the app keeps its stored key.
        server.store().endSession(SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));

        // the main screen's first request (the app config) is refused with 401
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // The refused request must lead to a showing dialog, not just a created one.
        waitFor("the log-in-again dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.string_session_rejected),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());

        dialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(LoginStateManager.isLogin());
        // The login screen is started from the application, with FLAG_ACTIVITY_CLEAR_TASK so the
        // old task is dropped.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
