/*
 * Opens the community switcher from the mine tab's entry, taps the second community and checks the
 * choice in three places: the user's record in the stub server's store, the check mark on that
 * row, and the community name cached in UserInfoData. The user object from signedInUser is read
 * again after the tap, so it is the store's live record rather than a snapshot.
 */
package com.landalix.mobile.module.mine.change_community;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

/** Switching my community from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCommunityActivityTest {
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
    public void aTappedCommunityBecomesMineAndTakesTheMark() {
        JsonObject user = TestServer.signedInUser(server, "13800000121", null);
        // Index 1 of the store's communities is expected at row 1 of the list, so the list keeps
        // the store's order.
        JsonObject second = server.store().list("communities").get(1);
        Intent intent = MineTab.open().tap("切换小区");
        ChangeCommunityActivity activity = Robolectric.buildActivity(ChangeCommunityActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.m_change_community_list_view);
        // Waits until every community in the store has a row; reading row 1 earlier could find no
        // view holder.
        waitFor("the communities", () -> list.getAdapter().getItemCount() == server.store().list("communities").size());
        // Before the tap the second row is unmarked, so a visible mark afterwards can only come
        // from the switch.
        assertEquals(View.INVISIBLE, MineTab.row(list, 1).findViewById(R.id.m_change_community_item_mark).getVisibility());

        MineTab.row(list, 1).performClick();
        // The server changed the user's current community to the tapped one.
        waitFor("my community", () -> text(second, "uuid").equals(text(user, "currentCommunityUuid")));
        waitFor("the mark", () -> MineTab.row(list, 1).findViewById(R.id.m_change_community_item_mark).getVisibility() == View.VISIBLE);
        assertEquals(text(second, "name"), UserInfoData.getInstance().getUserInfoItem().communityName);
    }
}
