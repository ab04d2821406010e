/*
 * Tests searching users by nickname. The search is reached as a user reaches it: clicking the
 * search box on the follow list starts the search activity, and the test builds that activity from
 * the intent that was started. The search helper types the keyword and fires the keyboard's search
 * action. The tests then check the found rows, following a user from the row or from that user's
 * page, which adds a record to the server's follows list, and the empty view when nobody matches.
 */
package com.landalix.mobile.module.mine.search_friends;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.mine.MineListData.uuid;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.mine.friends.MyFriendsActivity;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching users by nickname and following one; a search that finds nobody. */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendsActivityTest {
    /**
     * Started before and stopped after each test, so the follows list is empty when each test
     * begins.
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

    /** Opens the search from my follows' search box, as the user does, and searches. */
    private static SearchFriendsActivity search(String keyword) {
        // Enters the follow list through the 我的关注 item of the mine tab.
        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class, MineTab.open().tap("我的关注")).setup().get();
        TestServer.click(friends.getWindow().getDecorView(), R.id.m_my_friends_search_edit);
        SearchFriendsActivity activity = Robolectric.buildActivity(SearchFriendsActivity.class,
                shadowOf(friends).getNextStartedActivity()).setup().get();
        EditText edit = activity.findViewById(R.id.m_search_friends_search_edit);
        edit.setText(keyword);
        // The search runs from the editor action alone, as when the keyboard's search key is
        // pressed, with no button click.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void aUserFoundByNameIsFollowed() {
        JsonObject me = TestServer.signedInUser(server, "13800000164", null);
        SearchFriendsActivity activity = search("小满");
        IRecyclerView list = activity.findViewById(R.id.m_search_friends_list);
        waitFor("the user", () -> list.getIAdapter().getItemCount() == 1);
        // One user is found, and row 1 holds that user.
        View row = MineTab.row(list, 1);
        assertEquals("小满", ((TextView) row.findViewById(R.id.m_my_friends_item_name)).getText().toString());

        row.findViewById(R.id.m_my_friends_item_follow).performClick();
        // One follow record ties this user's uuid to the found user, "cos-2".
        waitFor("the follow", () -> server.store().list("follows").size() == 1);
        assertEquals(uuid(me), text(server.store().list("follows").get(0), "userUuid"));
        assertEquals("cos-2", text(server.store().list("follows").get(0), "followUserUuid"));
        // The row is looked up again inside the condition, so the check reads whatever view the
        // list shows once the follow is done.
        waitFor("followed", () -> "已关注".equals(((TextView) MineTab.row(list, 1).findViewById(R.id.m_my_friends_item_follow)).getText().toString()));
    }

    @Test
    public void aFollowFromTheFoundUsersPageShowsInTheSearchAndTheirFans() {
        TestServer.signedInUser(server, "13800000166", null);
        SearchFriendsActivity activity = search("小满");
        IRecyclerView list = activity.findViewById(R.id.m_search_friends_list);
        waitFor("the user", () -> list.getIAdapter().getItemCount() == 1);
        // Clicking the row starts the found user's page, which the test builds from that intent.
        MineTab.row(list, 1).performClick();
        OthersActivity page = Robolectric.buildActivity(OthersActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView fans = page.findViewById(R.id.m_others_fans_count);
        TextView follow = page.findViewById(R.id.m_others_follow_btn);
        // The page shows no fans before the follow.
        waitFor("the page", () -> "粉丝 0".equals(fans.getText().toString()));
        TestServer.settle();

        follow.performClick();
        // Following from the page raises its fan count from 0 to 1.
        waitFor("the fan counted", () -> "粉丝 1".equals(fans.getText().toString()));
        assertEquals("已关注", follow.getText().toString());
        // The search screen behind the page also shows the follow, so the result reaches the
        // earlier screen.
        waitFor("followed in the search", () -> "已关注".equals(((TextView) MineTab.row(list, 1).findViewById(R.id.m_my_friends_item_follow)).getText().toString()));
    }

    @Test
    public void aSearchThatFindsNobodyShowsTheEmptyView() {
        TestServer.signedInUser(server, "13800000165", null);
        SearchFriendsActivity activity = search("没有这个人");
        // A keyword that matches nobody shows the empty layout, and the list has no items.
        waitFor("the empty view", () -> activity.findViewById(R.id.m_search_friends_null_lp).getVisibility() == View.VISIBLE);
        assertEquals(0, ((IRecyclerView) activity.findViewById(R.id.m_search_friends_list)).getIAdapter().getItemCount());
    }
}
