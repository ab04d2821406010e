/*
 * Drives CommentDetailActivity under Robolectric against a StubServer that is started fresh before
 * each test and stopped after it. The activity is built from an intent that names post p-1 and
 * comment c-1. The tests then read both the reply ListView's adapter and the server's comment
 * store, so each check covers what was shown and what was kept. The first test replies to the
 * comment, then taps that reply and answers again, checking which user each stored reply is
 * addressed to. The second test submits with no text and expects a toast and no new stored
 * comment.
 */
package com.landalix.mobile.module.comment_detail;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.net.bean.ReplyItem;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A seeded comment with its replies; a reply to it, and to a reply, is kept under it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CommentDetailActivityTest {
    /**
     * Assigned in start() before any activity is built, and read by lastComment and the store
     * checks.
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

    private static int replies(ListView list) {
        // Counted from the list's adapter, so the value is the number of reply items bound; 0 on
        // the seeded comment before anything is sent.
        return list.getAdapter().getCount();
    }

    private static String reply(ListView list, int index) {
        // The adapter item is cast to ReplyItem, so this helper works only while the adapter holds
        // that bean type.
        return ((ReplyItem) list.getAdapter().getItem(index)).contentText;
    }

    private JsonObject lastComment() {
        // Takes the last entry of the stored comments as the newest; on an empty list get(-1)
        // throws, so call it only after a reply was saved.
        List<JsonObject> comments = server.store().list("comments");
        return comments.get(comments.size() - 1);
    }

    @Test
    public void showsTheCommentAndTakesRepliesToItAndToAReply() {
        // The returned user supplies the uuid that the second reply is expected to be addressed
        // to.
        JsonObject me = TestServer.signedInUser(server, "13800000035", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class)
                .putExtra("news_id", "p-1").putExtra("comment_id", "c-1")
                .putExtra("activity_type", "UserMessageListActivity");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ListView list = activity.findViewById(R.id.lv_reply);
        // The content view is empty until the comment loads, so the assertions below run only
        // after this wait.
        waitFor("the comment", () -> "这套配色太温柔了".equals(((TextView) activity.findViewById(R.id.tv_content)).getText().toString()));
        assertEquals("小满", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(0, replies(list));
        // With zero replies the no-reply label is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_reply).getVisibility());

        type(root, R.id.m_comment_detail_comment_input, "谢谢喜欢");
        click(root, R.id.m_comment_detail_comment_submit);
        waitFor("the reply under the comment", () -> replies(list) == 1);
        assertEquals("谢谢喜欢", reply(list, 0));
        // The first reply is stored as a child of c-1 and addressed to the comment's writer, by
        // both uuid and nickname.
        assertEquals("c-1", text(lastComment(), "parentCommentUuid"));
        assertEquals("cos-2", text(lastComment(), "toUserUuid"));
        assertEquals("小满", text(lastComment(), "toNickname"));
        // The post's commentCount reads 2 after the reply, so replies count toward the post's
        // total.
        assertEquals("2", text(server.store().find("posts", "postUuid", "p-1"), "commentCount"));

        // a tap on the reply answers its writer
        list.getAdapter().getView(0, null, list).findViewById(R.id.replyContent).performClick();
        // Typed after the tap, so the submit uses the reply target that the tap set.
        type(root, R.id.m_comment_detail_comment_input, "不客气");
        click(root, R.id.m_comment_detail_comment_submit);
        waitFor("the second reply", () -> replies(list) == 2);
        // The second reply still hangs under c-1 rather than under the first reply, but it is
        // addressed to the signed-in user who wrote that first reply.
        assertEquals("c-1", text(lastComment(), "parentCommentUuid"));
        assertEquals(me.get("uuid").getAsString(), text(lastComment(), "toUserUuid"));
    }

    @Test
    public void anEmptyReplyIsNotSent() {
        TestServer.signedInUser(server, "13800000036", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class)
                .putExtra("news_id", "p-1").putExtra("comment_id", "c-1");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        // The count is taken as a baseline, so the final check holds whatever the seed contains.
        int comments = server.store().list("comments").size();
        TestServer.settle();
        click(activity.getWindow().getDecorView(), R.id.m_comment_detail_comment_submit);
        TestServer.settle();
        // An empty input yields this toast, and the unchanged count below shows that no comment
        // reached the store.
        assertEquals("请输入回复内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(comments, server.store().list("comments").size());
    }
}
