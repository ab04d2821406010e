/*
 * Robolectric tests that drive four club topic feed screens against a stub server started fresh
 * for each test, reading each feed's posts straight from its list adapter. The first test checks
 * each screen's title, one post in the first feed, and the empty note in the other three. The
 * second writes a post through the release screen, picks its topic through the search picker, and
 * then expects that post in the matching feed. The shared PostingScreens helper opens the screens,
 * and teardown closes it before the server stops.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.release.PostingScreens.row;
import static com.landalix.mobile.module.home.release.PostingScreens.storedPost;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.ClubActivity1;
import com.landalix.mobile.module.home.club.activity.ClubActivity2;
import com.landalix.mobile.module.home.club.activity.ClubActivity3;
import com.landalix.mobile.module.home.club.activity.ClubActivity4;
import com.landalix.mobile.module.home.club.activity.TopicOfConversationActivity;
import com.landalix.mobile.module.home.club.bean.CommunityHomePageListBean;
import com.landalix.mobile.module.home.release.PostingScreens;
import com.landalix.mobile.module.release.ReleasePostActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The clubs' own topic feeds (#社团活动# #社团集市# #社团招募# #社团展示#). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ClubTopicFeedsTest {
    private StubServer server;
    /**
     * Screens opened through open and openNext are tracked here; stop() closes them first and only
     * then stops the server.
     */
    private final PostingScreens screens = new PostingScreens();

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        screens.close();
        server.stop();
    }

    /**
     * Reads texts from the adapter's data rather than from drawn rows, so posts are counted even
     * before layout. Each item is cast to ListBean, so the feed's adapter must hold only those
     * beans.
     */
    private static List<String> posts(Activity feed) {
        RecyclerView list = feed.findViewById(R.id.mRecyclerView);
        List<String> texts = new ArrayList<>();
        for (Object post : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            texts.add(((CommunityHomePageListBean.DataBean.ListBean) post).contentText);
        }
        return texts;
    }

    /**
     * The lookup is cast straight to TextView, so an id missing from the screen throws
     * NullPointerException instead of returning null.
     */
    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachClubTopicFeedShowsTheFeedOfItsTopic() {
        ClubActivity1 events = screens.open(ClubActivity1.class);
        // The list fills after the server replies, so the test polls until exactly one post is
        // there before reading it.
        waitFor("the #社团活动# posts", () -> posts(events).size() == 1);
        assertEquals("社团活动", shown(events, R.id.tv_title));
        assertEquals("#社团活动# 三月雅集报名开始啦", posts(events).get(0));
        // row() gives the view holder at position 0, so the author name is read from the bound row
        // and checks the binding as well as the data.
        assertEquals("社长1", ((TextView) row(events.findViewById(R.id.mRecyclerView), 0).itemView
                .findViewById(R.id.tv_name)).getText().toString());

        // All three screens are opened before any wait, so their loads can overlap. Each one is
        // then checked in turn for its empty note and its title.
        Activity[] empty = {screens.open(ClubActivity2.class), screens.open(ClubActivity3.class),
                screens.open(ClubActivity4.class)};
        String[] titles = {"社团集市", "社团招募", "社团展示"};
        for (int i = 0; i < empty.length; i++) {
            Activity feed = empty[i];
            // The lambda captures the per-iteration local feed, because the loop index i changes
            // and cannot be captured; titles[i] is only read outside the lambda.
            waitFor(titles[i] + "'s empty note", () -> feed.findViewById(R.id.tv_noView).getVisibility() == View.VISIBLE);
            assertEquals(titles[i], shown(feed, R.id.tv_title));
        }
        // Lets pending replies finish, so the zero count below reflects a completed load rather
        // than one still in flight.
        settle();
        assertEquals(0, posts(empty[1]).size());
    }

    @Test
    public void aPostWrittenIntoAClubTopicShowsInItsFeed() {
        // A signed-in user is needed before the release screen can post.
        TestServer.signedInUser(server, "13800000041", null);
        ReleasePostActivity release = screens.open(ReleasePostActivity.class);
        View root = release.getWindow().getDecorView();
        click(root, R.id.rel_add_topic);
        // openNext builds the picker from the intent that the tap on the add-topic row started
        // from the release screen.
        TopicOfConversationActivity picker = screens.openNext(release, TopicOfConversationActivity.class);
        // The search word narrows the picker to one topic. Tapping row 0 picks it and puts its tag
        // into the content, as the stored text below shows.
        type(picker.getWindow().getDecorView(), R.id.edit_topic, "招募");
        RecyclerView found = picker.findViewById(R.id.rcl_list);
        waitFor("the found topic", () -> found.getAdapter().getItemCount() == 1);
        row(found, 0).itemView.performClick();

        ((TextView) root.findViewById(R.id.et_content_text)).append(" 摄影社招新，欢迎报名");
        // append keeps the tag that the pick inserted, and the leading space separates it, so the
        // content matches the exact text storedPost looks for.
        click(root, R.id.tv_release);
        storedPost(server, "#社团招募# 摄影社招新，欢迎报名");

        // The feed is opened only after the post is stored, so its first load already includes it.
        ClubActivity3 feed = screens.open(ClubActivity3.class);
        waitFor("the new post in #社团招募#", () -> posts(feed).size() == 1);
        assertEquals("#社团招募# 摄影社招新，欢迎报名", posts(feed).get(0));
    }
}
