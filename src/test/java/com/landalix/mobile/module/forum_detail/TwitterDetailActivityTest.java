/*
 * Opens TwitterDetailActivity for post p-2 against a StubServer, waits until the author's nickname
 * and two comments show, then sends a comment through the input and submit button. The checks
 * cover both sides: the list and the comment-count label on screen, and the post and the newest
 * comment in the server's store. The server and the activity controller are fields so close() can
 * tear both down after the test. Each one is null-checked there because the test may stop before
 * either is assigned.
 */
package com.landalix.mobile.module.forum_detail;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.net.bean.CommentItem;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A seeded post with its comments; a signed-in reader's comment is kept by the server and listed. */
@RunWith(RobolectricTestRunner.class)
public class TwitterDetailActivityTest {
    private StubServer server;
    /**
     * Kept so close() can pause, stop and destroy the activity in that order once the test ends.
     */
    private ActivityController<TwitterDetailActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    private static List<String> commentTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        // getCount and getItemAtPosition include header views, so the loop starts past them; with
        // one header and two comments, the count is 3 and the comments sit at positions 1 and 2.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            texts.add(((CommentItem) list.getItemAtPosition(i)).contentText);
        }
        return texts;
    }

    private static String text(TwitterDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePostAndItsCommentsAndAddsAComment() throws Exception {
        server = TestServer.start();
        JsonObject reader = TestServer.signedInUser(server, null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwitterDetailActivity.class)
                .putExtra("news_id", "p-2").putExtra("bizType", 1);
        controller = Robolectric.buildActivity(TwitterDetailActivity.class, intent).setup();
        TwitterDetailActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.lv_comment);

        // Both conditions are required, so the wait ends only once the post header and the two
        // seeded comments are all on screen.
        waitFor("the post and its comments", () -> "阿离".equals(text(activity, R.id.tv_nickname))
                && commentTexts(list).size() == 2);
        JsonObject post = server.store().find("posts", "postUuid", "p-2");
        // The expected body is read from the stored post's description field rather than written
        // as a literal.
        assertEquals(TestServer.text(post, "description"), text(activity, R.id.tv_content));
        assertEquals("评论 2", text(activity, R.id.tv_comment_count));

        TestServer.type(activity.getWindow().getDecorView(), R.id.et_input, "同款求链接");
        TestServer.click(activity.getWindow().getDecorView(), R.id.m_common_detail_comment_submit);
        waitFor("the new comment in the list", () -> commentTexts(list).size() == 3);

        assertEquals("同款求链接", commentTexts(list).get(2));
        assertEquals("评论 3", text(activity, R.id.tv_comment_count));
        // This reads the object found before the submit, so it passes only if the server's count
        // change reaches that same stored object.
        assertEquals(3, post.get("commentCount").getAsInt());
        // The newest stored comment is written by the signed-in reader and addressed to the post's
        // author, because no comment was tapped before sending.
        JsonObject kept = server.store().list("comments").get(server.store().list("comments").size() - 1);
        assertEquals("同款求链接", TestServer.text(kept, "contentText"));
        assertEquals(TestServer.text(reader, "uuid"), TestServer.text(kept, "userUuid"));
        assertEquals("author-2", TestServer.text(kept, "toUserUuid"));
    }
}
