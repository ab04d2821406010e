/*
 * Tests changing the signed-in user's phone number. The sendCode helper types NEW_PHONE, requests
 * a code and waits until the server holds one. The first test types that code, then checks that
 * the new number is on the server record and in the cached user info. The second types a code
 * changed in its first digit, expects the refusal toast, and checks that the number and the open
 * screen are unchanged.
 */
package com.landalix.mobile.module.settings.bind_phone;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

/** Changing my phone with an SMS code sent to the new one. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    /**
     * Both tests bind this number, and the server's SMS codes are looked up by it.
     */
    private static final String NEW_PHONE = "13900000162";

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

    /**
     * Returns the decor view so the caller can go on typing into the same form. The wait means a
     * code exists before the caller reads it.
     */
    private static View sendCode(BindPhoneActivity activity, StubServer server) {
        View root = activity.getWindow().getDecorView();
        type(root, R.id.m_bind_phone_phone_view, NEW_PHONE);
        click(root, R.id.m_bind_phone_send_code_text);
        waitFor("the code", () -> server.smsCode(NEW_PHONE) != null);
        return root;
    }

    @Test
    public void theNewPhoneIsBoundWithItsCode() {
        JsonObject user = TestServer.signedInUser(server, "13800000161", null);
        // This test opens the screen through the Mine tab's intent; aWrongCodeIsRefused builds it
        // without one.
        Intent intent = MineTab.open().tap("更换手机号");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        View root = sendCode(activity, server);
        // A disabled send button shows the countdown has begun, that is, the send response was
        // handled.
        waitFor("the countdown", () -> !root.findViewById(R.id.m_bind_phone_send_code_text).isEnabled());

        type(root, R.id.m_bind_phone_code_view, server.smsCode(NEW_PHONE));
        click(root, R.id.m_bind_phone_confirm_text);
        waitFor("the screen closing", activity::isFinishing);
        // The number must change both on the server record and in the locally cached user info.
        assertEquals(NEW_PHONE, text(user, "mobile"));
        assertEquals(NEW_PHONE, UserInfoData.getInstance().getUserInfoItem().mobile);
    }

    @Test
    public void aWrongCodeIsRefused() {
        JsonObject user = TestServer.signedInUser(server, "13800000163", null);
        // Built without an intent, unlike the first test, since only the refusal is checked here.
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        View root = sendCode(activity, server);
        // The real code is read so a wrong one can be derived from it.
        String code = server.smsCode(NEW_PHONE);

        // The first character is replaced by '2' if it is '1', and by '1' otherwise, so the typed
        // code keeps its length but never matches. For example, 123456 becomes 223456 and 987654
        // becomes 187654.
        type(root, R.id.m_bind_phone_code_view, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        click(root, R.id.m_bind_phone_confirm_text);
        // The refusal arrives as a server answer, so the test waits for its toast.
        waitFor("the refusal", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // settle lets any remaining work run before the checks that nothing changed.
        settle();
        assertEquals("13800000163", text(user, "mobile"));
        assertFalse(activity.isFinishing());
    }
}
