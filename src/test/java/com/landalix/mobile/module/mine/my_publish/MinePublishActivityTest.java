/*
 * Runs the publish screen, opened from the mine tab, against a new server started for each test,
 * and checks its rows, its paging, its tabs and the screens its clicks start. Each test first
 * signs in a user and seeds posts or likes under that user's uuid, so only that user's items are
 * expected. The posts helper writes numbered posts whose timestamps rise with the index, which
 * makes the highest index the newest. The rows helper counts only the posts list's data rows,
 * leaving out its header and footer views, so the counts can be compared with a page size of ten.
 */
package com.landalix.mobile.module.mine.my_publish;

import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.mine.MineListData.uuid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.mine.MineListData;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** 我的发布 from the mine tab: my posts and my stuff a page at a time, my likes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MinePublishActivityTest {
    /**
     * Assigned in start before each test and stopped in stop after it, so the data one test seeds
     * never reaches another.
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

    /** count posts of mine of the type, the n-th written at 2026-03-<n+1> 10:00. */
    private void posts(JsonObject me, String prefix, String postType, int count) {
        // For count 12 and prefix "post", this writes ids post0 to post11 with titles "post 0" to
        // "post 11" on days 1 to 12 of the month, so post11 is the newest. Locale.ROOT keeps the
        // zero-padded day in ASCII digits whatever the default locale is.
        for (int i = 0; i < count; i++) {
            MineListData.post(server, uuid(me), prefix + i, prefix + " " + i, postType,
                    String.format(Locale.ROOT, "2026-03-%02d 10:00:00", i + 1));
        }
    }

    private static int rows(ListView list) {
        // The cast relies on the ListView wrapping its adapter in a HeaderViewListAdapter once it
        // has headers or footers. The wrapped adapter's count leaves out those extra rows.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void myPostsComeAPageAtATimeWithoutMyStuff() {
        JsonObject me = TestServer.signedInUser(server, "13800000166", null);
        // Twelve posts of type "0" and one of type "4". The list later settles at 10 and then at
        // 12, never 13, which shows that the type "4" item stays out of the posts list.
        posts(me, "post", "0", 12);
        posts(me, "stuff", "4", 1);
        MinePublishActivity activity = Robolectric.buildActivity(MinePublishActivity.class, MineTab.open().tap("我的发布")).setup().get();
        ListView list = activity.findViewById(R.id.m_mine_publish_post_list);
        waitFor("the first page", () -> rows(list) == 10);
        // The first data row sits right after the header views. Newest first puts "post 11" there.
        View newest = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("post 11", ((TextView) newest.findViewById(R.id.m_mine_post_title)).getText().toString());

        // Pulling the refresh layout loads the next page. The two posts left over from the first
        // page of ten bring the count to 10 + 2 = 12.
        MineListData.pull(activity.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.smartRefreshLayout), -600);
        waitFor("the second page", () -> rows(list) == 12);

        // This view was taken before the pull, and it still opens the newest post.
        newest.performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwitterDetailActivity.class.getName(), post.getComponent().getClassName());
        // The extra carries the post's id ("post11", with no space), not its title.
        assertEquals("post11", post.getStringExtra("news_id"));
    }

    @Test
    public void myStuffComesAPageAtATimeUnderItsTab() {
        JsonObject me = TestServer.signedInUser(server, "13800000167", null);
        posts(me, "post", "0", 1);
        // Eleven stuff items give a first page of 10 and a second page of 1.
        posts(me, "stuff", "4", 11);
        MinePublishActivity activity = Robolectric.buildActivity(MinePublishActivity.class, MineTab.open().tap("我的发布")).setup().get();
        // Tapping the stuff tab moves the pager to page 1 and marks that tab selected.
        activity.findViewById(R.id.m_mine_publish_tab_stuff).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.m_mine_publish_pager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.m_mine_publish_tab_stuff).isSelected());
        IRecyclerView grid = activity.findViewById(R.id.m_mine_stuff_list);
        waitFor("the first page", () -> grid.getIAdapter().getItemCount() == 10);

        MineListData.pull(grid, -600);
        waitFor("the second page", () -> grid.getIAdapter().getItemCount() == 11);
        // After the second page loads, row 1 of the grid shows "stuff 10", the newest of the
        // eleven.
        assertEquals("stuff 10", ((TextView) MineTab.row(grid, 1).findViewById(R.id.m_mine_stuff_title)).getText().toString());
    }

    @Test
    public void myLikesShowThePostsILikeTheLatestFirst() {
        JsonObject me = TestServer.signedInUser(server, "13800000168", null);
        // Two likes are marked by this user and one by another user. Only this user's two are
        // expected in the list.
        MineListData.mark(server, "postLikes", uuid(me), "postUuid", "p-1");
        MineListData.mark(server, "postLikes", uuid(me), "postUuid", "p-2");
        MineListData.mark(server, "postLikes", "someone-else", "postUuid", "p-3");
        MinePublishActivity activity = Robolectric.buildActivity(MinePublishActivity.class, MineTab.open().tap("我的喜欢")).setup().get();
        // Entering through 我的喜欢 opens the pager on page 2, the likes page.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.m_mine_publish_pager)).getCurrentItem());
        RecyclerView list = activity.findViewById(R.id.m_others_stuff_list);
        waitFor("my likes", () -> list.getAdapter().getItemCount() == 2);
        // Row 0 should be the like marked last: its clicks below start pages for p-2 and for its
        // author.
        View latest = MineTab.row(list, 0);
        assertEquals("阿离", ((TextView) latest.findViewById(R.id.m_mine_post_user)).getText().toString());

        latest.findViewById(R.id.m_mine_post_user).performClick();
        assertEquals("author-2", shadowOf(activity).getNextStartedActivity().getStringExtra("other_user_id"));
        latest.performClick();
        assertEquals("p-2", shadowOf(activity).getNextStartedActivity().getStringExtra("news_id"));
    }
}
