/*
 * Tests the square fragment and the post search. The fragment is added to a bare FragmentActivity
 * with commitNow. It starts its guide screen at once, loads a first page of every post, and loads
 * its zone names. Picking a zone from the dialog reloads the posts for that zone only. The list is
 * then measured and laid out by hand so one bound row can be read and clicked. The search screen
 * is tested apart: typing a keyword and tapping the drop image fills the list, or shows the empty
 * layout when nothing matches.
 */
package com.landalix.mobile.module.news.news;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.news.NewsSearchActivity;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailActivity;
import com.landalix.mobile.module.popup.square.SquareFragmentGuideActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The square (hosted by a plain activity: nothing present hosts it): its zones and its search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class NewsFragmentTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static int rows(RecyclerView list) {
        // A null adapter counts as 0, so the conditions can be checked before the list has an
        // adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void showsTheSquareByZoneAndOpensAPost() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment fragment = new NewsFragment();
        // commitNow attaches the fragment at once, so its views and presenter exist on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The first thing the fragment does is start the square guide screen.
        assertEquals(SquareFragmentGuideActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        RecyclerView list = fragment.mMainNewsList;
        // the first page of every post (the wrapper adds its header and footer rows)
        waitFor("the first page", () -> rows(list) == NewsFragmentPresenter.PAGE_SIZE + 2);
        // Before any choice, the selected zone reads "全部".
        assertEquals("全部", fragment.mMainNewsSelectedName.getText().toString());

        // The six zone names must have arrived before the picker dialog is opened.
        waitFor("the zones", () -> fragment.mPresenter.getZoneNames().size() == 6);
        click(fragment.getView(), R.id.m_main_news_selected_name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 4 of the zone dialog is "探店", as the name checked below shows.
        shadowOf(dialog).clickOnItem(4);
        // That zone has a single post. With the header and footer rows added, the list holds 1 + 2
        // = 3 rows, the same + 2 as the full first page.
        waitFor("the zone's posts", () -> fragment.mPresenter.getPosts().size() == 1 && rows(list) == 3);
        assertEquals("探店", fragment.mMainNewsSelectedName.getText().toString());
        assertEquals("sq-1", fragment.mPresenter.getPosts().get(0).postUuid);

        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1400);
        // Adapter position 1 is the first post, right after the header row.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("杭州西湖", ((TextView) row.findViewById(R.id.m_list_item_main_forum_food_location)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(ForumDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the post's uuid as news_id.
        assertEquals("sq-1", detail.getStringExtra("news_id"));

        click(fragment.getView(), R.id.m_main_news_search_image);
        assertEquals(NewsSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsPostsByTheirTextOrNone() {
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        RecyclerView list = search.findViewById(R.id.m_search_news_list);
        // The search runs when the drop image is clicked after typing. This keyword matches two
        // posts.
        type(root, R.id.m_search_news_search_edit, "齐胸");
        click(root, R.id.m_search_news_search_drop_img);
        waitFor("the found posts", () -> rows(list) == 2);
        // With results present, both the contacts empty layout and the posts empty layout stay
        // gone.
        assertEquals(View.GONE, search.findViewById(R.id.m_search_news_contacts_null_lp).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.m_search_news_null_lp).getVisibility());

        // A second search replaces the earlier results, leaving the list with no rows.
        type(root, R.id.m_search_news_search_edit, "没有这样的帖子");
        click(root, R.id.m_search_news_search_drop_img);
        waitFor("the empty view", () -> rows(list) == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.m_search_news_null_lp).getVisibility());
    }
}
