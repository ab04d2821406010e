/*
 * Drives the main screen's messages tab under Robolectric against a stub server. Before opening
 * the tab, each test seeds the server's store with posts, likes, comments or follows.
 * openMessagesTab builds the main activity, taps the message tab and keeps its InfoFragment in the
 * shared tab field. page then moves the ViewPager to a title and returns the child page whose
 * "type" argument matches; list, rows, row and tapRow read or tap that page's ListView with its
 * header rows skipped. Tests wait for the server's replies with waitFor and settle, then check the
 * rows shown, their paging and the screen a tap starts.
 */
package com.landalix.mobile.module.home.info;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.activity.chat.SystemMessageListActivity;
import com.landalix.mobile.activity.chat.UserMessageListActivity;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.module.comment_detail.CommentDetailActivity;
import com.landalix.mobile.module.forum_detail.daily_detail.DailyDetailActivity;
import com.landalix.mobile.module.forum_detail.food_detail.FoodDetailActivity;
import com.landalix.mobile.module.forum_detail.note_detail.NoteDetailActivity;
import com.landalix.mobile.module.forum_detail.stuff_detail.StuffDetailActivity;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.club.activity.FeedbackMessageActivity;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.net.bean.NoticeItem;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The messages tab of the main screen: InfoTabFragment's pages fed by the server's notices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MessagesTabTest {
    /**
     * Started fresh before each test; tests add records to its store and also read back what the
     * app wrote, such as notice reads.
     */
    private StubServer server;
    /**
     * Set only by openMessagesTab, so it stays null in a test that never opens the tab, and close
     * then skips the activity teardown.
     */
    private ActivityController<MainActivityNew> controller;
    private MainActivityNew activity;
    /**
     * The messages-tab InfoFragment found among the activity's fragments; page searches this
     * fragment's child fragments, so openMessagesTab must run before page.
     */
    private Fragment tab;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server, started before any seeding or signing in.
        server = TestServer.start();
    }

    @After
    public void close() {
        if (controller != null) {
            // Takes the activity through pause, stop and destroy so it does not outlive the test.
            controller.pause().stop().destroy();
        }
        // Stopped after the activity teardown above.
        server.stop();
    }

    private void openMessagesTab() {
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        activity = controller.get();
        TestServer.click(activity.getWindow().getDecorView(), R.id.tab_message);
        // If several InfoFragments were attached, the last one in the manager's list would be
        // kept; if there is none, tab stays null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoFragment) {
                tab = f;
            }
        }
    }

    private InfoTabFragment page(String type) {
        ViewPager pager = activity.findViewById(R.id.info_viewPager);
        // The pager position is the title's index in InfoFragment.TITLES, so type must be one of
        // those titles.
        pager.setCurrentItem(InfoFragment.TITLES.indexOf(type), false);
        // Idling the main looper lets the pager attach the page's fragment before the child
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // A page is matched by its "type" argument, not by its position; getArguments() is
            // used directly, so each child fragment is expected to carry arguments.
            if (type.equals(f.getArguments().getString("type"))) {
                return (InfoTabFragment) f;
            }
        }
        // Fails the test when no attached page has that type.
        throw new AssertionError("no page " + type);
    }

    private static ListView list(InfoTabFragment page) {
        return page.getView().findViewById(R.id.m_user_message_list);
    }

    private static int rows(ListView list) {
        // Counts data rows only: with one header, 20 items and one footer, getCount is 22 and this
        // returns 20.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static NoticeItem row(ListView list, int index) {
        // index is zero-based among data rows; the header count is added to get the list position,
        // and the item is cast to NoticeItem.
        return (NoticeItem) list.getItemAtPosition(index + list.getHeaderViewsCount());
    }

    /** Taps the row as the list reports it (its position, and the id its adapter gives). */
    private Intent tapRow(ListView list, int index) {
        int position = index + list.getHeaderViewsCount();
        // Builds the row's view from the adapter and passes it with its position and item id, as a
        // real tap would, so the item click listener sees the same values.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        // The next intent the activity was asked to start, or null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Puts a post by the given author straight into the store's posts list; bizType is the value
     * the detail-screen test maps to a screen.
     */
    private JsonObject post(JsonObject author, String postUuid, int bizType) {
        JsonObject post = new JsonObject();
        post.addProperty("postUuid", postUuid);
        post.addProperty("bizType", bizType);
        // Uses the author's uuid, so the post belongs to the signed-in user passed in.
        post.addProperty("userUuid", author.get("uuid").getAsString());
        post.addProperty("nickname", "测试用户");
        post.addProperty("title", "帖子" + postUuid);
        post.addProperty("postType", "0");
        post.addProperty("createTime", "2026-04-01 08:00:00");
        server.store().list("posts").add(post);
        return post;
    }

    /**
     * Records one like by userUuid on postUuid; its createTime sets the order the tests expect,
     * newest first.
     */
    private void like(String postUuid, String userUuid, String time) {
        JsonObject like = new JsonObject();
        like.addProperty("postUuid", postUuid);
        like.addProperty("userUuid", userUuid);
        like.addProperty("createTime", time);
        server.store().list("postLikes").add(like);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void likesAndCommentsOnMyPostsArriveTwentyAPageNewestFirst() {
        JsonObject me = TestServer.signedInUser(server, "13800000021", null);
        post(me, "pm-1", 1);
        // Likes at seconds 00 through 24 (Locale.ROOT keeps the digits plain ASCII); with the one
        // below, 26 notices in all.
        for (int i = 0; i < 25; i++) {
            like("pm-1", "liker-" + i, String.format(Locale.ROOT, "2026-04-02 10:00:%02d", i));
        }
        // The latest like of all, so it must come back as the first row.
        like("pm-1", "cos-1", "2026-04-03 09:00:00");
        openMessagesTab();
        InfoTabFragment likes = page("喜欢和评论");
        ListView list = list(likes);

        // The first page holds 20 of the 26 notices.
        waitFor("the first page", () -> rows(list) == 20);
        // Settling lets pending work finish, so the count below is checked after it and not
        // partway through a load.
        TestServer.settle();
        assertEquals(20, rows(list));
        assertEquals(View.VISIBLE, list.getVisibility());
        // The empty-state view stays hidden once rows exist.
        assertEquals(View.GONE, likes.getView().findViewById(R.id.m_user_message_null_lp).getVisibility());
        assertEquals("cos-1", row(list, 0).fromUserUuid);
        // Builds the first data row's view from the adapter to read its labels.
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("阿离", text(first, R.id.tv_nickname));
        assertEquals("赞了你的帖子", text(first, R.id.tv_action));
        assertEquals("帖子pm-1", text(first, R.id.tv_content));

        // Asks for the next page directly; 26 minus 20 leaves 6, bringing the total to 26 with the
        // oldest like, at second 00, last.
        likes.onLoadMore(null);
        waitFor("the second page", () -> rows(list) == 26);
        assertEquals("liker-0", row(list, 25).fromUserUuid);
        // A further load after every notice has arrived adds nothing, so the count stays at 26.
        likes.onLoadMore(null);
        TestServer.settle();
        assertEquals(26, rows(list));
        // A refresh replaces the list with the first page instead of adding to it.
        likes.onRefresh(null);
        waitFor("the first page again", () -> rows(list) == 20);
    }

    @Test
    public void aReturnToTheTabShowsANewLikeFromTheFirstPage() {
        JsonObject me = TestServer.signedInUser(server, "13800000025", null);
        post(me, "pr-1", 1);
        for (int i = 0; i < 4; i++) {
            like("pr-1", "liker-" + i, "2026-04-02 10:00:0" + i);
        }
        openMessagesTab();
        ListView list = list(page("喜欢和评论"));
        waitFor("the four likes", () -> rows(list) == 4);
        TestServer.settle();

        // The like is stored while the activity is paused; resuming must reload the first page, so
        // 4 rows become 5 with the new like on top.
        controller.pause();
        like("pr-1", "cos-1", "2026-04-03 09:00:00");
        controller.resume();
        waitFor("the new like on return", () -> rows(list) == 5);
        assertEquals("cos-1", row(list, 0).fromUserUuid);
    }

    @Test
    public void aNoticeOfEachPostTypeOpensItsScreen() {
        JsonObject me = TestServer.signedInUser(server, "13800000022", null);
        // Each pair holds a bizType and the detail screen a tap on its notice should start.
        Object[][] types = {{0, TwitterDetailActivity.class}, {1, StuffDetailActivity.class},
                {3, DailyDetailActivity.class}, {5, NoteDetailActivity.class}, {7, FoodDetailActivity.class}};
        for (int i = 0; i < types.length; i++) {
            post(me, "pt-" + i, (Integer) types[i][0]);
            // The seconds digit counts down from 5 to 1 as i rises, so pt-0 is the newest and row
            // i matches types[i].
            like("pt-" + i, "cos-1", "2026-04-02 10:00:0" + (types.length - i));
        }
        openMessagesTab();
        ListView list = list(page("喜欢和评论"));
        waitFor("the likes", () -> rows(list) == types.length);

        for (int i = 0; i < types.length; i++) {
            Intent opened = tapRow(list, i);
            // The started intent carries the post uuid as news_id and the same bizType; -1 is only
            // the default for a missing extra.
            assertEquals(((Class<?>) types[i][1]).getName(), opened.getComponent().getClassName());
            assertEquals("pt-" + i, opened.getStringExtra("news_id"));
            assertEquals(types[i][0], opened.getIntExtra("bizType", -1));
        }
    }

    @Test
    public void aCommentOrAReplyOpensTheCommentAndANewFanTheirPage() {
        JsonObject me = TestServer.signedInUser(server, "13800000023", null);
        String myUuid = me.get("uuid").getAsString();
        post(me, "pc-1", 1);
        // A top-level comment on the user's own post: parentCommentUuid is empty and toUserUuid is
        // the user.
        JsonObject comment = new JsonObject();
        comment.addProperty("commentUuid", "cm-1");
        comment.addProperty("postUuid", "pc-1");
        comment.addProperty("parentCommentUuid", "");
        comment.addProperty("userUuid", "cos-2");
        comment.addProperty("nickname", "小满");
        comment.addProperty("contentText", "好看");
        comment.addProperty("toUserUuid", myUuid);
        comment.addProperty("createTime", "2026-04-02 10:00:00");
        server.store().list("comments").add(comment);
        // a reply to the user under a seeded comment
        JsonObject reply = comment.deepCopy();
        reply.addProperty("commentUuid", "cm-2");
        // p-1 and c-1 are not added by this test.
        reply.addProperty("postUuid", "p-1");
        reply.addProperty("parentCommentUuid", "c-1");
        reply.addProperty("contentText", "谢谢");
        // An hour later than the comment, so the reply is row 0.
        reply.addProperty("createTime", "2026-04-02 11:00:00");
        server.store().list("comments").add(reply);
        // cos-3 following the user, which the new-fans page lists.
        JsonObject follow = new JsonObject();
        follow.addProperty("userUuid", "cos-3");
        follow.addProperty("followUserUuid", myUuid);
        server.store().list("follows").add(follow);
        openMessagesTab();

        ListView list = list(page("喜欢和评论"));
        waitFor("the comment and the reply", () -> rows(list) == 2);
        // For a reply, the opened comment is the parent c-1 under post p-1, not the reply itself.
        Intent replyOpened = tapRow(list, 0);
        assertEquals(CommentDetailActivity.class.getName(), replyOpened.getComponent().getClassName());
        assertEquals("p-1", replyOpened.getStringExtra("news_id"));
        assertEquals("c-1", replyOpened.getStringExtra("comment_id"));
        // For a top-level comment, the comment itself is opened under its own post.
        Intent commentOpened = tapRow(list, 1);
        assertEquals("pc-1", commentOpened.getStringExtra("news_id"));
        assertEquals("cm-1", commentOpened.getStringExtra("comment_id"));

        // page() moves the same pager to the new-fans title and returns that page.
        ListView fans = list(page("新粉丝"));
        waitFor("the new fan", () -> rows(fans) == 1);
        Intent fanOpened = tapRow(fans, 0);
        assertEquals(OthersActivity.class.getName(), fanOpened.getComponent().getClassName());
        assertEquals("cos-3", fanOpened.getStringExtra("other_user_id"));
    }

    @Test
    public void theSystemPageShowsUnreadCountsAndOpensItsLists() {
        TestServer.signedInUser(server, "13800000024", null);
        openMessagesTab();
        View system = page("系统").getView();
        // The badges stay hidden until the unread counts arrive, so their visibility is what the
        // test waits on.
        waitFor("the unread counts", () -> system.findViewById(R.id.tv_xiaoxi_count).getVisibility() == View.VISIBLE);
        assertEquals("2", text(system, R.id.tv_xiaoxi_count));
        assertEquals("1", text(system, R.id.tv_jingao_count));
        assertEquals("1", text(system, R.id.tv_zhongjiang_count));
        // The complaints row is hidden for this ordinary user; theAdminAlsoSeesTheComplaints
        // covers the admin case.
        assertEquals(View.GONE, system.findViewById(R.id.rel_tucao).getVisibility());

        TestServer.click(system, R.id.rel_xiaoxi);
        assertEquals(SystemMessageListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestServer.click(system, R.id.rel_jinggao);
        Intent warnings = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserMessageListActivity.class.getName(), warnings.getComponent().getClassName());
        // Warnings and winnings open the same list screen and differ only in the activity_type
        // extra checked here.
        assertEquals("12", warnings.getStringExtra("activity_type"));
        TestServer.click(system, R.id.rel_zhongjiang);
        assertEquals("14", shadowOf(activity).getNextStartedActivity().getStringExtra("activity_type"));

        // reading the system messages and coming back hides their badge
        controller.pause();
        // This tap's intent is used to build the list activity, so that screen can mark the
        // messages read on the server.
        TestServer.click(system, R.id.rel_xiaoxi);
        Robolectric.buildActivity(SystemMessageListActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // Two read records, one for each unread system message counted above.
        waitFor("the messages read", () -> server.store().list("noticeReads").size() == 2);
        // Resuming the main activity reloads the counts: the system badge goes while the warnings
        // badge stays.
        controller.resume();
        waitFor("the badge hidden", () -> system.findViewById(R.id.tv_xiaoxi_count).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, system.findViewById(R.id.tv_jingao_count).getVisibility());
    }

    @Test
    public void loggedOutWarningsAndWinningsAskToLogIn() {
        // No user is signed in for this test.
        openMessagesTab();
        View system = page("系统").getView();
        // No badge will appear and there is nothing to wait for, so settling lets the loads finish
        // first.
        TestServer.settle();
        assertEquals(View.GONE, system.findViewById(R.id.tv_xiaoxi_count).getVisibility());
        TestServer.click(system, R.id.rel_jinggao);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestServer.click(system, R.id.rel_zhongjiang);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only the two login screens were started, so nothing is left to start.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theAdminAlsoSeesTheComplaints() {
        // Looks up the admin by a fixed uuid in the store's users.
        JsonObject admin = server.store().find("users", "uuid", "30F70097899D4038B0438FA4A1891B65");
        UserInfoItem item = new UserInfoItem();
        item.id = admin.get("id").getAsString();
        item.uuid = admin.get("uuid").getAsString();
        // Signs in directly through LoginStateManager with a new store session for that id, not
        // through signedInUser.
        LoginStateManager.login(server.store().newSession(item.id), item);
        openMessagesTab();
        View system = page("系统").getView();
        assertEquals(View.VISIBLE, system.findViewById(R.id.rel_tucao).getVisibility());
        TestServer.click(system, R.id.rel_tucao);
        assertEquals(FeedbackMessageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
