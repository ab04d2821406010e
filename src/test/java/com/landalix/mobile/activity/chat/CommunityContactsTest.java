/*
 * Drives the community contacts screen and its search screen under Robolectric against a stub
 * server started fresh for each test. Setup signs a user in and writes one community id into both
 * the server's user record and the app's cached user info, so the screens load that community's
 * users. Loading is asynchronous, so each test first waits on the adapter data read through
 * names(). Only then does it assert order, letter headers, taps, side-bar jumps and search
 * results.
 */
package com.landalix.mobile.activity.chat;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.widget.SideBar;
import com.landalix.stubserver.Reply;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The users of the signed-in user's community, A to Z, and searching them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CommunityContactsTest {
    /**
     * Community id written into both the stub user record and the cached user info in start(); the
     * expected names are whatever the stub server lists for this id.
     */
    private static final String SUNSHINE_GARDEN = "c1a0d6f2b9e94c1f8a6e0b1c2d3e4f01";

    private StubServer server;

    @Before
    public void start() throws Exception {
        // The server must be running before signedInUser, which takes it as an argument and
        // creates the user on it.
        server = TestServer.start();
        JsonObject me = TestServer.signedInUser(server, "13800000033", null);
        me.addProperty("nickname", "测试用户");
        me.addProperty("currentCommunityUuid", SUNSHINE_GARDEN);
        // Changing the server's JSON record does not touch the app's cached UserInfoItem, so the
        // same community id is copied there too.
        UserInfoItem item = UserInfoData.getInstance().getUserInfoItem();
        item.currentCommunityUuid = SUNSHINE_GARDEN;
        UserInfoData.getInstance().setUserInfoItem(item);
    }

    @After
    public void stop() {
        // Stopping here means the next test's start() gets a new server with fresh data.
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (UserInfoItem user : ((BaseQuickAdapter<UserInfoItem, ?>) list.getAdapter()).getData()) {
            names.add(user.nickname);
        }
        return names;
    }

    @Test
    public void theNeighboursStandAToZAndATapOpensNoChat() {
        CommunityContactsActivity activity = Robolectric.buildActivity(CommunityContactsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.m_community_contacts_list);
        // Asserting straight after setup would see an empty list, so this polls until all five
        // users have arrived.
        waitFor("the neighbours", () -> names(list).size() == 5);
        // The expected order groups names by initial letter (A, C, L, L, W), with the Latin "Lily"
        // and the Chinese name 李雷 sharing the L group.
        assertEquals(List.of("阿宝", "陈晨", "Lily", "李雷", "王芳"), names(list));
        // The empty-state layout stays hidden while the list has rows.
        assertEquals(View.GONE, activity.findViewById(R.id.m_community_contacts_null_lp).getVisibility());

        // Without a measure and layout the RecyclerView binds no view holders and
        // findViewHolderForAdapterPosition returns null; the 2800 height is tall enough for all
        // five rows to bind.
        list.measure(0, 0);
        list.layout(0, 0, 800, 2800);
        // Position 2, Lily, opens the L group, so its letter header shows; position 3 is in the
        // same group, so its header is hidden.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(2);
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.tv_letter).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_letter).getVisibility());

        // Tapping a neighbour is expected to raise this toast rather than start a chat screen.
        first.itemView.performClick();
        assertEquals("暂不支持在线客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNeighbourWithNoNicknameStandsUnderHash() {
        JsonArray users = new JsonArray();
        // The uuids come out as u-0, u-1, u-2 because users.size() is read before each add; the
        // null nickname is stored as JSON null.
        for (String name : new String[]{"123", null, "阿宝"}) {
            JsonObject user = new JsonObject();
            user.addProperty("uuid", "u-" + users.size());
            user.addProperty("nickname", name);
            users.add(user);
        }
        // Replaces the list route for this test only, so the activity loads these three users
        // instead of the default five.
        server.router().add("/api/community/getCommunityUsersList", request -> Reply.ok(users));
        CommunityContactsActivity activity = Robolectric.buildActivity(CommunityContactsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.m_community_contacts_list);
        waitFor("the neighbours", () -> names(list).size() == 3);
        // Both the null nickname and "123" are expected to sort after the lettered names, under #,
        // with the null entry first. Arrays.asList is used because List.of rejects null elements.
        assertEquals(Arrays.asList("阿宝", null, "123"), names(list));
    }

    @Test
    public void theLetterBarJumpsToItsLetter() {
        CommunityContactsActivity activity = Robolectric.buildActivity(CommunityContactsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.m_community_contacts_list);
        waitFor("the neighbours", () -> names(list).size() == 5);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        SideBar bar = activity.mCommunityContactsSidebar;
        // If the bar splits its height into 27 equal bands, 22.5/27 is the middle of band 22
        // counting from 0. The assertion below expects that band to be W and to jump the list to
        // 王芳.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, bar.getHeight() * 22.5f / 27, 0));
        // one row high, so the list can stand at any row
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 60);
        // After the one-row layout, the first visible position is the row the side bar scrolled
        // to.
        assertEquals("王芳", names(list).get(layout.findFirstVisibleItemPosition()));
    }

    @Test
    public void searchFindsNeighboursByName() {
        SearchCommunityContactsActivity activity = Robolectric.buildActivity(SearchCommunityContactsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.m_search_community_contacts_list);
        // Lets the initial load finish before typing, so a late load cannot overwrite the filtered
        // results.
        TestServer.settle();
        TestServer.type(activity.getWindow().getDecorView(), R.id.m_search_community_contacts_search_edit, "李");
        // Matching on a single Chinese character is expected to leave only 李雷.
        waitFor("李雷", () -> names(list).equals(List.of("李雷")));
        TestServer.type(activity.getWindow().getDecorView(), R.id.m_search_community_contacts_search_edit, "lily");
        // Lower-case "lily" finds "Lily", so the search is expected to ignore case. No waitFor is
        // used, so the filtered result must already be in place when type returns.
        assertEquals(List.of("Lily"), names(list));
        TestServer.type(activity.getWindow().getDecorView(), R.id.m_search_community_contacts_search_edit, "张");
        // A query that matches nobody empties the list and shows the search screen's empty-state
        // layout.
        assertTrue(names(list).isEmpty());
        assertEquals(View.VISIBLE, activity.mSearchCommunityContactsNullLp.getVisibility());
        TestServer.click(activity.getWindow().getDecorView(), R.id.m_search_community_contacts_cancel);
        // The cancel button is expected to finish the search screen.
        assertTrue(activity.isFinishing());
    }
}
