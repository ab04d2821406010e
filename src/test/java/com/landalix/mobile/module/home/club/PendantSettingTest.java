/*
 * Tests the avatar frame screen against a fresh stub server. A signed-in user is given a held
 * frame straight in the store, the screen is built and its three-cell grid awaited, then taps on
 * the cells wear the frame or take it off. Checks cover the cells' cover views, the preview frame
 * view, toasts, the stored worn flag and the avatar value kept through SPStaticUtils.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.PendantSettingActivity;
import com.landalix.mobile.module.home.club.adapter.PendantAdapter;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Avatar frames: the seeded frames with the user's own, wearing one and taking it off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PendantSettingTest {
    private StubServer server;
    /**
     * The signed-in user whose uuid ties each held frame to them.
     */
    private JsonObject user;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        user = TestServer.signedInUser(server, null, null);
    }

    @After
    public void close() {
        server.stop();
    }

    /** The user holds the frame (as an invite reward or the like gave it). */
    private JsonObject hold(String avatarUuid) {
        JsonObject mine = new JsonObject();
        mine.addProperty("userUuid", text(user, "uuid"));
        mine.addProperty("avatarUuid", avatarUuid);
        // The frame starts unworn; a test sets worn to 1 itself to begin with it on. The returned
        // object is the stored one, so later asserts see the server's updates.
        mine.addProperty("worn", 0);
        server.store().list("userAvatars").add(mine);
        return mine;
    }

    /**
     * Waits for three items and three laid-out children, so cell() can look the cells up by child
     * position.
     */
    private PendantSettingActivity open() {
        PendantSettingActivity screen = Robolectric.buildActivity(PendantSettingActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.mRecyclerView);
        waitFor("the frames", () -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3);
        return screen;
    }

    private static View cell(PendantSettingActivity screen, int position, int id) {
        return ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).getChildAt(position).findViewById(id);
    }

    /**
     * Returns the item's type string, which the tests read as the worn flag: "1" worn, "0" not.
     */
    private static String worn(PendantSettingActivity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.mRecyclerView);
        return ((PendantAdapter) grid.getAdapter()).getItem(position).getType();
    }

    @Test
    public void wearsAHeldFrameAndTakesItOff() {
        JsonObject hanfu = hold("avatar-hanfu");
        PendantSettingActivity screen = open();
        // only the held frame (the second) is unveiled
        assertEquals(View.VISIBLE, cell(screen, 0, R.id.v_head).getVisibility());
        assertEquals(View.GONE, cell(screen, 1, R.id.v_head).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_f_head).getVisibility());
        // Tapping the covered cell of a frame that isn't held only raises the 你还没有这个头像框 toast.
        cell(screen, 0, R.id.v_head).performClick();
        assertEquals("你还没有这个头像框", ShadowToast.getTextOfLatestToast());

        // Wearing shows the toast, sets worn to 1 in the store, shows the preview frame and saves
        // the frame's image path under the avatar key.
        cell(screen, 1, R.id.lin_head).performClick();
        waitFor("worn", () -> "1".equals(worn(screen, 1)));
        assertEquals("成功装配", ShadowToast.getTextOfLatestToast());
        assertEquals(1, hanfu.get("worn").getAsInt());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_f_head).getVisibility());
        assertEquals("seed/avatars/hanfu.png", SPStaticUtils.getString("avatar"));

        // A second tap on the same cell takes the frame off and clears the saved avatar to an
        // empty string.
        cell(screen, 1, R.id.lin_head).performClick();
        waitFor("taken off", () -> "0".equals(worn(screen, 1)));
        assertEquals("成功卸下", ShadowToast.getTextOfLatestToast());
        assertEquals(0, hanfu.get("worn").getAsInt());
        assertEquals("", SPStaticUtils.getString("avatar"));
    }

    @Test
    public void aTakenOffFrameNoLongerShowsAsWorn() {
        hold("avatar-hanfu").addProperty("worn", 1);
        PendantSettingActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_f_head).getVisibility());
        cell(screen, 1, R.id.lin_head).performClick();
        waitFor("taken off", () -> "0".equals(worn(screen, 1)));

        // A fresh screen must read worn "0" back from the server, not from the earlier screen's
        // state.
        PendantSettingActivity again = open();
        assertEquals("0", worn(again, 1));
        assertEquals(View.GONE, again.findViewById(R.id.iv_f_head).getVisibility());
    }
}
