/*
 * Opens the collection screen from the mine tab's 我的收藏 entry and checks both of its tabs. The test
 * seeds one stuff post and two collect marks for the signed-in user. It waits for each tab's list
 * and switches tabs by clicking the stuff tab header. Last, it sends event 30024 with the stuff id
 * and expects that item to leave the list and the empty view to show.
 */
package com.landalix.mobile.activity.mine;

import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.mine.MineListData.uuid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.mine.MineListData;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的收藏 from the mine tab: the posts and the stuff I collected, a tab each. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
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
    public void myCollectedPostsAndStuffShowUnderTheirTabs() {
        JsonObject me = TestServer.signedInUser(server, "13800000169", null);
        // Seeds the post whose uuid is collected-stuff-1, titled 九成新汉服, which the stuff tab is
        // expected to show.
        MineListData.post(server, "author-1", "collected-stuff-1", "九成新汉服", "4", "2026-03-02 10:00:00");
        // Two collect marks are seeded, yet each tab expects one item, so the marks are split
        // between the posts tab and the stuff tab.
        MineListData.mark(server, "postCollects", uuid(me), "postUuid", "p-1");
        MineListData.mark(server, "postCollects", uuid(me), "postUuid", "collected-stuff-1");
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class, MineTab.open().tap("我的收藏")).setup().get();
        IRecyclerView posts = activity.findViewById(R.id.m_my_collection_news_list);
        waitFor("my collected posts", () -> posts.getIAdapter().getItemCount() == 1);
        assertEquals("唐制齐胸襦裙出片", ((TextView) MineTab.row(posts, 1).findViewById(R.id.m_mine_post_title)).getText().toString());
        // The posts tab is selected when the screen opens.
        assertTrue(activity.mMyCollectionTabPostTitle.isSelected());

        TestServer.click(activity.getWindow().getDecorView(), R.id.m_my_collection_tab_stuff_title_lp);
        // Clicking the stuff tab header moves the pager to page 1 and selects that tab's title.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.m_my_collection_pager)).getCurrentItem());
        assertTrue(activity.mMyCollectionTabStuffTitle.isSelected());
        IRecyclerView stuff = activity.findViewById(R.id.m_collect_stuff_list);
        waitFor("my collected stuff", () -> stuff.getIAdapter().getItemCount() == 1);
        assertEquals("九成新汉服", ((TextView) MineTab.row(stuff, 1).findViewById(R.id.m_mine_stuff_title)).getText().toString());

        // uncollected elsewhere: the piece leaves the page
        EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30024, "collected-stuff-1"));
        // This is checked right after synSendEvent with no waiting, so the removal must be done by
        // the time the call returns.
        assertEquals(0, stuff.getIAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_collect_stuff_null_lp).getVisibility());
    }
}
