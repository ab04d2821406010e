/*
 * Exercises ForumDetailActivity under Robolectric: each test gets a fresh StubServer and a
 * signed-in user, opens a post by uuid, and follows the screens it starts (menus, report, editor,
 * rating, rating list). Each follow-up screen is built from the intent the previous one started,
 * so the chain mirrors real navigation. Results that the platform would deliver are handed back by
 * hand with receiveResult, using an intent peeked before next() removes it. Assertions read both
 * views and the server store. When a test needs a post owned by the current user or an existing
 * rating, it adds that entry straight into the store's lists.
 */
package com.landalix.mobile.module.forum_detail.forum_detail;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.google.gson.JsonObject;
import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.news.ReportPostActivity;
import com.landalix.mobile.activity.news.SelectDeleteCommentActivity;
import com.landalix.mobile.activity.news.SelectEditOrDeleteNewsActivity;
import com.landalix.mobile.module.forum_detail.rate_list.RateListActivity;
import com.landalix.mobile.module.start_forum.StartForumHelper;
import com.landalix.mobile.module.start_forum.start_post.StartPostActivity;
import com.landalix.mobile.module.news.marking.MarkingActivity;
import com.landalix.mobile.module.news.select_collect_or_report.SelectCollectOrReportActivity;
import com.landalix.mobile.net.bean.CommentItem;
import com.landalix.mobile.widget.MarkView;
import com.landalix.stubserver.StubServer;

import com.sendtion.xrichtext.RichTextEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A square post's detail: comments, like and reply; its menu (collect and report another's post,
 * edit and delete one's own), deleting one's comment, rating a place and its ratings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ForumDetailActivityTest {
    private StubServer server;
    /**
     * The signed-in user: myPost gives posts this uuid as owner, and the tests compare stored
     * userUuid fields against it.
     */
    private JsonObject me;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        me = TestServer.signedInUser(server, null, null);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static ForumDetailActivity open(String postUuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumDetailActivity.class).putExtra("news_id", postUuid);
        ForumDetailActivity activity = Robolectric.buildActivity(ForumDetailActivity.class, intent).setup().get();
        // Returns only once the presenter holds the loaded post, so callers can read header views
        // and the post's fields right away.
        waitFor("the post", () -> activity.mPresenter.getPost() != null);
        return activity;
    }

    /** The screen the activity started last, as the given class, started with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the following start; tests that still need the intent peek it first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The started screen is run through setup(), which takes it through create, start and
        // resume as a real launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> comments(ListView list) {
        List<String> texts = new ArrayList<>();
        // Positions below the header count belong to headers, so only comment items are collected.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            texts.add(((CommentItem) list.getItemAtPosition(i)).contentText);
        }
        return texts;
    }

    private static void tapComment(ListView list, int index) {
        // Offsets by the headers, so index 0 is the first comment. performItemClick with a null
        // view still reaches the list's OnItemClickListener.
        int position = list.getHeaderViewsCount() + index;
        list.performItemClick(null, position, position);
    }

    private JsonObject myPost() {
        // deepCopy keeps the seeded p-4 untouched while the copy gets a new uuid and owner.
        JsonObject post = server.store().find("posts", "postUuid", "p-4").deepCopy();
        post.addProperty("postUuid", "mine-1");
        post.addProperty("userUuid", text(me, "uuid"));
        // Added straight to the store's list, so from here on the server serves mine-1 as a post
        // owned by me.
        server.store().list("posts").add(post);
        return post;
    }

    @Test
    public void showsThePostLikesItAndRepliesToAComment() {
        ForumDetailActivity activity = open("p-2");
        View root = activity.getWindow().getDecorView();
        ListView list = activity.findViewById(R.id.lv_comment);
        waitFor("the comments", () -> comments(list).size() == 2);
        assertEquals("阿离", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        // The rating row stays hidden for p-2, unlike sq-1 in the last test.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_rate).getVisibility());

        click(root, R.id.iv_like);
        // The like is confirmed through the presenter's post flag, and then in the store, which
        // holds exactly one like.
        waitFor("the like", () -> activity.mPresenter.getPost().isLike == 1);
        assertEquals(1, server.store().list("postLikes").size());

        // Tapping a comment before typing turns the submit into a reply to it, stored with c-2 as
        // parent and addressed to that comment's writer.
        tapComment(list, 0);
        type(root, R.id.et_input, "同问");
        click(root, R.id.m_common_detail_comment_submit);
        waitFor("the reply", () -> comments(list).size() == 3);
        JsonObject reply = server.store().list("comments").get(server.store().list("comments").size() - 1);
        assertEquals("c-2", text(reply, "parentCommentUuid"));
        assertEquals("cos-3", text(reply, "toUserUuid"));
        // The input is emptied once the reply is sent.
        assertEquals("", ((TextView) activity.findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void anothersPostIsCollectedAndReportedWithAReason() {
        ForumDetailActivity activity = open("p-3");
        // For a post owned by someone else, the title bar's right button opens the
        // collect-or-report menu.
        click(activity.getWindow().getDecorView(), R.id.title_bar_right);
        SelectCollectOrReportActivity menu = next(activity, SelectCollectOrReportActivity.class);
        click(menu.getWindow().getDecorView(), R.id.m_select_collect_or_report_collect);
        waitFor("the collection", () -> menu.isFinishing());
        // The menu finishes after collecting, and its result carries isCollect 1; the default of 0
        // makes a missing extra fail.
        assertEquals(1, shadowOf(menu).getResultIntent().getIntExtra("isCollect", 0));
        assertEquals(text(me, "uuid"), text(server.store().find("postCollects", "postUuid", "p-3"), "userUuid"));

        click(activity.getWindow().getDecorView(), R.id.title_bar_right);
        SelectCollectOrReportActivity again = next(activity, SelectCollectOrReportActivity.class);
        click(again.getWindow().getDecorView(), R.id.m_select_collect_or_report_report);
        ReportPostActivity report = next(again, ReportPostActivity.class);
        View root = report.getWindow().getDecorView();
        click(root, R.id.m_report_post_confirm);
        // Confirming with no reason picked shows a toast, and the empty store check below shows
        // that nothing was sent.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        TestServer.settle();
        assertTrue(server.store().list("postReports").isEmpty());

        RecyclerView reasons = report.findViewById(R.id.m_report_post_grid_view);
        // The RecyclerView is measured and laid out by hand so view holders exist; before layout,
        // findViewHolderForAdapterPosition returns null.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 800, 400);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        type(root, R.id.m_report_post_input, "盗图");
        click(root, R.id.m_report_post_confirm);
        waitFor("the report", () -> report.isFinishing());
        // The report store was empty before this confirm, so its first entry is this report.
        JsonObject kept = server.store().list("postReports").get(0);
        assertEquals("p-3", text(kept, "postUuid"));
        assertEquals("盗图", text(kept, "contentText"));
    }

    @Test
    public void myPostIsEditedOrDeleted() {
        // Makes mine-1, owned by me, and adds a rating on it by another user, so the deletion
        // below can be checked to remove ratings as well.
        myPost();
        JsonObject rating = new JsonObject();
        rating.addProperty("postUuid", "mine-1");
        rating.addProperty("userUuid", "cos-1");
        rating.addProperty("score", 5);
        server.store().list("postScores").add(rating);
        ForumDetailActivity activity = open("mine-1");
        click(activity.getWindow().getDecorView(), R.id.title_bar_right);
        SelectEditOrDeleteNewsActivity menu = next(activity, SelectEditOrDeleteNewsActivity.class);
        // For one's own post the menu shows the owner panel and hides the panel used for others'
        // posts.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.m_select_edit_delete_news_mine_lp).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.m_select_edit_delete_news_others_lp).getVisibility());
        click(menu.getWindow().getDecorView(), R.id.m_select_edit_delete_news_edit);
        // Taken with getNextStartedActivity here because the editor is checked for its class and
        // then built by hand, not through next().
        Intent edit = shadowOf(menu).getNextStartedActivity();
        assertEquals(StartPostActivity.class.getName(), edit.getComponent().getClassName());
        // the editor reads the post back and sends the change to editPostInfo
        StartPostActivity editor = Robolectric.buildActivity(StartPostActivity.class, edit).setup().get();
        RichTextEditor content = editor.findViewById(R.id.m_start_post_content);
        String before = text(server.store().find("posts", "postUuid", "mine-1"), "contentText");
        // The title and body are changed only after the editor shows the stored body, so the edit
        // starts from the read-back post.
        waitFor("the post read back", () -> StartForumHelper.text(content).equals(before));
        type(editor.getWindow().getDecorView(), R.id.m_start_post_title, "改过的标题");
        StartForumHelper.showInEditor(content, "改过的正文", "");
        click(editor.getWindow().getDecorView(), R.id.m_start_forum_send);
        waitFor("the edit", editor::isFinishing);
        // The stored post now carries the edited body and title.
        assertEquals("改过的正文", text(server.store().find("posts", "postUuid", "mine-1"), "contentText"));
        assertEquals("改过的标题", text(server.store().find("posts", "postUuid", "mine-1"), "title"));

        click(activity.getWindow().getDecorView(), R.id.title_bar_right);
        // Peeked before next() removes it, because receiveResult below needs the same intent the
        // activity started for a result.
        Intent opened = shadowOf(activity).peekNextStartedActivityForResult().intent;
        SelectEditOrDeleteNewsActivity again = next(activity, SelectEditOrDeleteNewsActivity.class);
        click(again.getWindow().getDecorView(), R.id.m_select_edit_delete_news_delete);
        waitFor("the deletion", () -> again.isFinishing());
        // Deleting removes both the post and the ratings tied to it.
        assertNull(server.store().find("posts", "postUuid", "mine-1"));
        assertNull(server.store().find("postScores", "postUuid", "mine-1"));
        // Robolectric does not deliver the menu's result on its own, so it is passed back here;
        // with RESULT_OK the detail screen finishes.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myCommentIsDeletedAndLeavesTheList() {
        ForumDetailActivity activity = open("p-4");
        View root = activity.getWindow().getDecorView();
        ListView list = activity.findViewById(R.id.lv_comment);
        // A fresh comment on p-4 gives this test a comment of its own to delete.
        type(root, R.id.et_input, "我先说两句");
        click(root, R.id.m_common_detail_comment_submit);
        waitFor("my comment", () -> comments(list).size() == 1);

        // Tapping one's own comment opens the delete popup rather than starting a reply.
        tapComment(list, 0);
        Intent opened = shadowOf(activity).peekNextStartedActivityForResult().intent;
        SelectDeleteCommentActivity popup = next(activity, SelectDeleteCommentActivity.class);
        click(popup.getWindow().getDecorView(), R.id.m_select_delete_comment_delete);
        waitFor("the deletion", () -> popup.isFinishing());
        // No stored comment is left on p-4 once the popup finishes.
        assertTrue(server.store().list("comments").stream().noneMatch(c -> "p-4".equals(text(c, "postUuid"))));
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, shadowOf(popup).getResultIntent());
        // The list and count label change only after the popup's result is handed back.
        waitFor("the list without it", () -> comments(list).isEmpty());
        assertEquals("评论 0", ((TextView) activity.findViewById(R.id.tv_comment_count)).getText().toString());
    }

    @Test
    public void aPlaceIsRatedOnceAndItsRatingsListed() {
        ForumDetailActivity activity = open("sq-1");
        // sq-1 carries a place, so the rating row and place name are shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_rate).getVisibility());
        assertEquals("杭州西湖", ((TextView) activity.findViewById(R.id.tv_place)).getText().toString());
        click(activity.getWindow().getDecorView(), R.id.tv_rate);
        MarkingActivity marking = next(activity, MarkingActivity.class);
        ((MarkView) marking.findViewById(R.id.m_marking_mark_view)).setScore(4);
        type(marking.getWindow().getDecorView(), R.id.m_marking_input_view, "妆造很好");
        click(marking.getWindow().getDecorView(), R.id.m_marking_ok);
        waitFor("the rating", () -> marking.isFinishing());
        // The score set on the MarkView is stored as the rating for sq-1.
        assertEquals(4, server.store().find("postScores", "postUuid", "sq-1").get("score").getAsInt());

        click(activity.getWindow().getDecorView(), R.id.tv_rate);
        // A second rating by the same user is refused with a toast, and the store still holds a
        // single rating.
        MarkingActivity second = next(activity, MarkingActivity.class);
        ((MarkView) second.findViewById(R.id.m_marking_mark_view)).setScore(2);
        click(second.getWindow().getDecorView(), R.id.m_marking_ok);
        waitFor("the refusal", () -> "已经评过分了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().list("postScores").size());

        click(activity.getWindow().getDecorView(), R.id.tv_rate_list);
        RateListActivity rates = next(activity, RateListActivity.class);
        IRecyclerView list = rates.findViewById(R.id.m_rate_list_view);
        waitFor("the ratings", () -> list.getIAdapter().getItemCount() == 2);
        // The title is built from the stored ratings: one rating of 4 gives a count of 1 and an
        // average of 4.0.
        assertEquals("全部评分(1) 平均4.0分", ((TextView) rates.findViewById(R.id.title_bar_title)).getText().toString());
    }
}
