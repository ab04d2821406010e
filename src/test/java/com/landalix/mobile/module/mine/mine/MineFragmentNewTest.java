/*
 * Tests the mine tab of the main screen against the stub server. The first test fills the user's
 * record and adds yesterday's sign, then checks the card, the points, the entry values and the red
 * dots. The second logs out and checks that the session is gone on both sides and that entries
 * then lead to login. The third opens the tab without the guide flag, to see the guide start once
 * and not again. MineTab.open marks the guide as seen, while openAsIs leaves the stored flag as it
 * is.
 */
package com.landalix.mobile.module.mine.mine;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.module.popup.mine_center_guide.MineCenterGuideActivity;
import com.landalix.mobile.module.settings.change_name.ChangeNameActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The mine tab: the card, its points and red dots, the entries, log out and the first-open guide. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentNewTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Reads a TextView by id anywhere in the tab's window.
     */
    private static String shown(MineTab tab, int id) {
        return ((TextView) tab.root.findViewById(id)).getText().toString();
    }

    @Test
    public void myCardShowsWhatTheServerHoldsWithPointsAndDots() {
        JsonObject user = TestServer.signedInUser(server, "13800000101", null);
        // These fields are set on the store's own user record before the tab opens, so the first
        // load already sees them.
        user.addProperty("sex", "2");
        user.addProperty("integral", 5);
        user.addProperty("currentCommunityUuid", text(server.store().list("communities").get(0), "uuid"));
        JsonObject sign = new JsonObject();
        sign.addProperty("userUuid", text(user, "uuid"));
        // A sign dated yesterday and none today, so today's sign-in is still open, which the dot
        // checked below reflects.
        sign.addProperty("date", LocalDate.now().minusDays(1).toString());
        server.store().list("signs").add(sign);

        MineTab tab = MineTab.open();
        // The stored integral is 5, yet the card waits for 15, so the figure shown comes from the
        // server's answer for this user rather than the raw field.
        waitFor("the points", () -> "积分 15".equals(shown(tab, R.id.m_mine_points)));
        waitFor("the card", () -> "阳光花园".equals(shown(tab, R.id.m_mine_community)));
        assertEquals("测试用户", shown(tab, R.id.m_mine_name));
        assertEquals("女", ((TextView) tab.entry("性别").findViewById(R.id.m_mine_entry_value)).getText().toString());
        // The phone number shows with its middle four digits hidden.
        assertEquals("138****0101", ((TextView) tab.entry("更换手机号").findViewById(R.id.m_mine_entry_value)).getText().toString());
        View signDot = tab.entry("每日签到").findViewById(R.id.m_mine_entry_dot);
        waitFor("the sign-in dot", () -> signDot.getVisibility() == View.VISIBLE);
        // A dot appears only on entries with something pending; the invite entry has none.
        assertEquals(View.GONE, tab.entry("邀请好友").findViewById(R.id.m_mine_entry_dot).getVisibility());

        // tap returns the intent the entry started; a signed-in user goes to the rename screen.
        assertEquals(ChangeNameActivity.class.getName(), tab.tap("修改昵称").getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSessionAndThenTheTabAsksToLogIn() {
        TestServer.signedInUser(server, "13800000102", null);
        // Read before logout, which may clear it; it is the key the server must no longer know
        // afterwards.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        MineTab tab = MineTab.open();
        waitFor("the card", () -> "测试用户".equals(shown(tab, R.id.m_mine_name)));

        tab.root.findViewById(R.id.m_mine_logout).performClick();
        waitFor("logged out", () -> "点击登录".equals(shown(tab, R.id.m_mine_name)));
        assertFalse(LoginStateManager.isLogin());
        // Logout reached the server: the store no longer maps the old session key to a user.
        assertNull(server.store().userForSession(sessionKey));
        assertEquals(View.GONE, tab.root.findViewById(R.id.m_mine_logout).getVisibility());

        // The same entry as in the first test, now sent to login because no one is signed in.
        assertEquals(LoginActivity.class.getName(), tab.tap("修改昵称").getComponent().getClassName());
        tab.root.findViewById(R.id.m_mine_card).performClick();
        assertEquals(LoginActivity.class.getName(), tab.next().getComponent().getClassName());
    }

    @Test
    public void theGuideShowsOnTheFirstOpenOnly() {
        // openAsIs does not set the guide flag, and this test signs in no user, so the tab skips
        // waiting for the card.
        MineTab first = MineTab.openAsIs();
        Intent guide = first.next();
        assertEquals(MineCenterGuideActivity.class.getName(), guide.getComponent().getClassName());
        MineCenterGuideActivity activity = Robolectric.buildActivity(MineCenterGuideActivity.class, guide).setup().get();
        TestServer.click(activity.getWindow().getDecorView(), R.id.m_mine_center_guide_ok);
        // The OK button closes the guide.
        assertTrue(activity.isFinishing());

        MineTab second = MineTab.openAsIs();
        // Opened the same way; no started screen means the first open stored that the guide was
        // seen.
        assertNull(org.robolectric.Shadows.shadowOf(second.activity).getNextStartedActivity());
    }
}
