/*
 * Three tests on the friends list opened from the mine tab against the stub server. With two
 * follows seeded, the list shows two rows, the count notice and followed buttons. A row tap opens
 * that user's page, the row's follow button removes the follow from both the store and the list,
 * and the search field opens the search screen. With one fan seeded, the fan's button offers a
 * follow back and turns to mutual once that adds a follow record; with nothing seeded, the empty
 * view shows. The entry title tapped on the mine tab decides whether follows or fans are listed.
 */
package com.landalix.mobile.module.mine.friends;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.mine.MineListData.uuid;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.mine.MineListData;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.mobile.module.mine.search_friends.SearchFriendsActivity;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My follows and my fans from the mine tab: the users, following back, unfollowing. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendsActivityTest {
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
     * Text of a TextView inside a list row, read after MineTab.row has laid the list out.
     */
    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void unfollowingAUserTakesTheRowOutOfMyFollows() {
        JsonObject me = TestServer.signedInUser(server, "13800000161", null);
        // Seeds follow records from me to two users; row 1 turns out to be author-3, so row 0 is
        // cos-1.
        MineListData.mark(server, "follows", uuid(me), "followUserUuid", "author-3");
        MineListData.mark(server, "follows", uuid(me), "followUserUuid", "cos-1");
        MyFriendsActivity activity = Robolectric.buildActivity(MyFriendsActivity.class, MineTab.open().tap("我的关注")).setup().get();
        RecyclerView list = activity.findViewById(R.id.m_my_friends_list);
        waitFor("my follows", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("阿离", shown(MineTab.row(list, 0), R.id.m_my_friends_item_name));
        assertEquals("南风", shown(MineTab.row(list, 1), R.id.m_my_friends_item_name));
        assertEquals("已关注", shown(MineTab.row(list, 0), R.id.m_my_friends_item_follow));
        // The count in the notice matches the two seeded follows.
        assertEquals("共关注了2人", ((TextView) activity.findViewById(R.id.tv_notice)).getText().toString());

        MineTab.row(list, 1).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(OthersActivity.class.getName(), user.getComponent().getClassName());
        // The row passes the followed user's uuid as the extra, which ties row 1 to author-3.
        assertEquals("author-3", user.getStringExtra(OthersActivity.EXTRA_OTHER_USER_ID));

        // Taps the follow button on row 0, the cos-1 row, to unfollow it.
        MineTab.row(list, 0).findViewById(R.id.m_my_friends_item_follow).performClick();
        waitFor("the row to go", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("南风", shown(MineTab.row(list, 0), R.id.m_my_friends_item_name));
        // The store keeps only the author-3 follow, so the unfollow deleted the matching record
        // and nothing else.
        assertEquals(1, server.store().list("follows").size());
        assertEquals("author-3", text(server.store().list("follows").get(0), "followUserUuid"));

        // The search field acts as a button that opens the search screen instead of taking input
        // here.
        TestServer.click(activity.getWindow().getDecorView(), R.id.m_my_friends_search_edit);
        assertEquals(SearchFriendsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFanFollowedBackShowsAsMutual() {
        JsonObject me = TestServer.signedInUser(server, "13800000162", null);
        // Here author-3 follows me, which makes author-3 one of my fans.
        MineListData.mark(server, "follows", "author-3", "followUserUuid", uuid(me));
        MyFriendsActivity activity = Robolectric.buildActivity(MyFriendsActivity.class, MineTab.open().tap("我的粉丝")).setup().get();
        RecyclerView list = activity.findViewById(R.id.m_my_friends_list);
        waitFor("my fans", () -> list.getAdapter().getItemCount() == 1);
        // The same activity titles itself by the entry it was opened from.
        assertEquals("我的粉丝", activity.mTitleBar.getTitle());
        assertEquals("回关", shown(MineTab.row(list, 0), R.id.m_my_friends_item_follow));

        MineTab.row(list, 0).findViewById(R.id.m_my_friends_item_follow).performClick();
        waitFor("the follow back", () -> "互相关注".equals(shown(MineTab.row(list, 0), R.id.m_my_friends_item_follow)));
        // The follow back is appended after the seeded record at index 0, so index 1 is the new
        // one; both ends of it are checked.
        JsonObject back = server.store().list("follows").get(1);
        assertEquals(uuid(me), text(back, "userUuid"));
        assertEquals("author-3", text(back, "followUserUuid"));
    }

    @Test
    public void noFollowsShowTheEmptyView() {
        TestServer.signedInUser(server, "13800000163", null);
        MyFriendsActivity activity = Robolectric.buildActivity(MyFriendsActivity.class, MineTab.open().tap("我的关注")).setup().get();
        // With no follow records for this user, the list area gives way to the empty view.
        waitFor("the empty view", () -> activity.findViewById(R.id.m_my_friends_null_lp).getVisibility() == View.VISIBLE);
    }
}
