/*
 * Drives two sign-in screens against the stub server for one signed-in user, checking that the
 * daily sign-in is accepted once and refused the second time on the same day. Both screens load
 * before either signs in, so the second still shows its button after the first has signed. The
 * refusal therefore has to come from the server, and the store's signs list is counted at the end
 * to confirm it stored nothing.
 */
package com.landalix.mobile.module.mine;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.mine.sign_tasks.SignInActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    /**
     * Started fresh for each test and stopped after it; the store behind it is what the final
     * count reads.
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
    public void signingInWorksOnceADay() {
        JsonObject user = TestServer.signedInUser(server, "13800000002", null);
        SignInActivity first = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Built before the first sign-in, so it keeps the unsigned state and can ask the server a
        // second time.
        SignInActivity second = Robolectric.buildActivity(SignInActivity.class).setup().get();
        View button = first.findViewById(R.id.immediately_sign_in);
        View done = first.findViewById(R.id.tv_sign_over);
        // Waits on both screens: the first shows its button with the done label gone, and the
        // second has loaded its count of 0 days, so its later click acts on a screen that has
        // already loaded.
        waitFor("today's state", () -> button.getVisibility() == View.VISIBLE && done.getVisibility() == View.GONE
                && "已连续签到0天".equals(((TextView) second.findViewById(R.id.tv_check_days)).getText().toString()));

        click(first.getWindow().getDecorView(), R.id.immediately_sign_in);
        waitFor("signed today", () -> done.getVisibility() == View.VISIBLE && button.getVisibility() == View.GONE);
        // The count on the first screen moves from 0 to 1 only after the server accepted the
        // sign-in.
        assertEquals("已连续签到1天", ((TextView) first.findViewById(R.id.tv_check_days)).getText().toString());

        // the other screen still offers the button: the server refuses a second sign-in today
        click(second.getWindow().getDecorView(), R.id.immediately_sign_in);
        waitFor("the refusal", () -> second.findViewById(R.id.tv_sign_over).getVisibility() == View.VISIBLE);
        assertEquals("今天已经签到", ShadowToast.getTextOfLatestToast());
        // Counts only this user's sign records by matching the user's uuid to each record's
        // userUuid; a total of 1 means the refused attempt added nothing.
        int signs = 0;
        for (JsonObject sign : server.store().list("signs")) {
            signs += text(user, "uuid").equals(text(sign, "userUuid")) ? 1 : 0;
        }
        assertEquals(1, signs);
    }
}
