/*
 * Tests changing the password of a user whose password is "oldpass1". With the right old password,
 * the new one is stored as its SHA-256 and the screen closes. With a wrong old password, the
 * refusal toast appears, the stored hash stays that of "oldpass1" and the screen stays open.
 */
package com.landalix.mobile.module.settings.reset_password;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.sha256;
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
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing my password: the old one must be right. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {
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
    public void withTheRightOldPasswordTheNewOneIsSet() {
        // The user is created with this password so it can be typed as the old one.
        JsonObject user = TestServer.signedInUser(server, "13800000151", "oldpass1");
        Intent intent = MineTab.open().tap("修改密码");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        type(root, R.id.m_reset_password_old_view, "oldpass1");
        type(root, R.id.m_reset_password_new_view, "newpass2");
        click(root, R.id.m_reset_password_confirm_text);
        // The screen finishing marks that the server accepted the change.
        waitFor("the screen closing", activity::isFinishing);
        // The password is stored hashed, so the expected value is run through the same helper.
        assertEquals(sha256("newpass2"), text(user, "password"));
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        JsonObject user = TestServer.signedInUser(server, "13800000152", "oldpass1");
        // Built without the Mine tab intent, since only the refusal is checked here.
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // The last character differs from the real old password, so the old-password check must
        // fail.
        type(root, R.id.m_reset_password_old_view, "oldpass9");
        type(root, R.id.m_reset_password_new_view, "newpass2");
        click(root, R.id.m_reset_password_confirm_text);
        // The refusal comes from the server, so the test waits for its toast; settle then lets
        // remaining work finish before the unchanged-state checks.
        waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(sha256("oldpass1"), text(user, "password"));
        assertFalse(activity.isFinishing());
    }
}
