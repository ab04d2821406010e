/*
 * Tests the details screen for followed users' videos, reached the way a user reaches it. Setup
 * reuses the feed's seeded state, taps the first cover and builds the activity from the intent the
 * feed started, so the screen gets both videos, v-2 first. It then waits until the first page's
 * player is playing. The tests drive the comment dialog, the like counter, the follow label, the
 * share row and the product row, checking both the screen text and the stub server's store.
 * Teardown closes the details screen, then the feed host, then the server.
 */
package com.landalix.mobile.module.video.activity;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.landalix.mobile.FragmentHost;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.news.ShareNewsPopupActivity;
import com.landalix.mobile.module.video.AttentionFragment;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.module.video.AttentionFragmentTest;
import com.landalix.mobile.module.webview.TbWebViewActivity;
import com.landalix.stubserver.StubServer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A followed user's videos, one to a screen, opened from the feed: comments, replies, like, follow, share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class AttentionDetailsActivityTest {
    private StubServer server;
    private ActivityController<FragmentActivity> feed;
    private ActivityController<AttentionDetailsActivity> controller;
    private AttentionDetailsActivity activity;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        AttentionFragment fragment = AttentionFragmentTest.openFeed(server);
        feed = FragmentHost.host(fragment);
        // The grid is looked up by id from the fragment's view, not read from a field.
        RecyclerView grid = fragment.getView().findViewById(R.id.rv_recommends);
        // Both the holder and its cover view must exist before the tap below can find its target.
        waitFor("the followed videos", () -> grid.findViewHolderForAdapterPosition(0) != null
                && grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover_recommend) != null);
        // Tapping position 0 (v-2) means the opened list starts at v-2 and still holds both
        // videos; the like test checks that count of two.
        FragmentHost.tap(grid, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover_recommend));
        Intent open = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // setup() takes the activity through create, start and resume with the feed's intent.
        controller = Robolectric.buildActivity(AttentionDetailsActivity.class, open).setup();
        activity = controller.get();
        waitFor("the first video playing", () -> page() != null && ((GSYVideoPlayer) page().findViewById(R.id.video_player))
                .getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        feed.pause().stop().destroy();
        server.stop();
    }

    private View page() {
        // Position 0 is the first video handed over, v-2.
        RecyclerView.ViewHolder holder = activity.videoDetailRecy.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Only comments on v-2 are kept, in store order, so index 0 is the first comment and index 1
     * the reply.
     */
    private List<JsonObject> comments() {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : server.store().list("comments")) {
            if ("v-2".equals(TestServer.text(comment, "postUuid"))) {
                comments.add(comment);
            }
        }
        return comments;
    }

    private Dialog openComments() {
        // The dialog shown by this tap is taken to be the latest one, so no other dialog may open
        // in between.
        page().findViewById(R.id.image_comment).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aCommentAndAReplyGoToTheVideoButAnEmptyCommentIsNotSent() {
        Dialog dialog = openComments();
        dialog.findViewById(R.id.comment_submit).performClick();
        // Settling before the check means an empty store is not just a send still on its way.
        TestServer.settle();
        assertTrue(comments().isEmpty());
        // An empty submit leaves the dialog open; a sent comment closes it, as checked further
        // down.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_input)).setText("好看");
        dialog.findViewById(R.id.comment_submit).performClick();
        waitFor("the comment", () -> comments().size() == 1);
        JsonObject comment = comments().get(0);
        assertEquals("好看", TestServer.text(comment, "contentText"));
        // A top-level comment carries no parent id, read back as an empty string.
        assertEquals("", TestServer.text(comment, "parentCommentUuid"));
        assertEquals("1", text(page(), R.id.tv_comment_num));
        assertTrue(!dialog.isShowing());

        Dialog again = openComments();
        ListView list = again.findViewById(R.id.lv_comment);
        // The adapter count and the child count are both checked so the comment row view exists
        // before it is clicked.
        waitFor("the comment listed", () -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        // Clicking a listed comment turns the input into a reply to its author, which the hint
        // shows by the author's name.
        list.getChildAt(0).performClick();
        EditText input = again.findViewById(R.id.et_input);
        assertEquals("回复 测试用户", input.getHint().toString());
        input.setText("谢谢");
        again.findViewById(R.id.comment_submit).performClick();
        waitFor("the reply", () -> comments().size() == 2);
        JsonObject reply = comments().get(1);
        // The reply is stored under the first comment's id, making it a reply rather than a second
        // top-level comment.
        assertEquals(TestServer.text(comment, "commentUuid"), TestServer.text(reply, "parentCommentUuid"));
        waitFor("the toast", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        ListView third = openComments().findViewById(R.id.lv_comment);
        // The reply is shown inside the comment's own row, so the outer list still has one row and
        // the nested list has one entry.
        waitFor("the reply under the comment", () -> third.getChildCount() == 1
                && ((ListView) third.getChildAt(0).findViewById(R.id.lv_video_comment_replies)).getCount() == 1);
    }

    @Test
    public void likeFollowShareAndTheProductOpenOnce() {
        // On this screen this view holds the like count.
        TextView like = page().findViewById(R.id.tv_follow_num);
        assertEquals("1", like.getText().toString());
        like.performClick();
        waitFor("the like", () -> "2".equals(like.getText().toString()));
        assertEquals(2, server.store().find("posts", "postUuid", "v-2").get("likeCount").getAsInt());
        // A like leaves the number of pages unchanged at two.
        assertEquals(2, activity.videoDetailRecy.getAdapter().getItemCount());
        like.performClick();
        waitFor("the like taken back", () -> "1".equals(like.getText().toString()));
        assertTrue(server.store().list("postLikes").isEmpty());

        // the reader follows vlogger-1: the first tap unfollows, the second follows again
        TextView follow = page().findViewById(R.id.tv_author_follow);
        follow.performClick();
        waitFor("the unfollow", () -> "+ 关注".equals(follow.getText().toString()));
        // The unfollow removes the only follow record; the follow that comes next adds one back
        // for vlogger-1.
        assertTrue(server.store().list("follows").isEmpty());
        follow.performClick();
        waitFor("the follow", () -> "已关注".equals(follow.getText().toString()));
        assertEquals("vlogger-1", TestServer.text(server.store().list("follows").get(0), "followUserUuid"));

        // the rows start their screens through ActivityUtils, from the application it keeps
        // (one per process on a device; here each test has its own)
        Utils.init(RuntimeEnvironment.getApplication());
        // Started intents are read from the application's shadow, not the activity's, because that
        // is where these rows start their screens.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        page().findViewById(R.id.image_share).performClick();
        Intent share = app.getNextStartedActivity();
        assertEquals(ShareNewsPopupActivity.class.getName(), share.getComponent().getClassName());
        // Each field of the shared item is compared with the stored v-2 post.
        FreshNewItem shared = (FreshNewItem) share.getSerializableExtra("news_item");
        JsonObject video = server.store().find("posts", "postUuid", "v-2");
        assertEquals("v-2", shared.postUuid);
        assertEquals(TestServer.text(video, "contentText"), shared.contentText);
        assertEquals(TestServer.text(video, "imgs"), shared.imgs);
        assertEquals(video.get("bizType").getAsInt(), shared.bizType);

        page().findViewById(R.id.lin_zhongcao).performClick();
        Intent product = app.getNextStartedActivity();
        assertEquals(TbWebViewActivity.class.getName(), product.getComponent().getClassName());
        // The default of 0 lets a missing product id fail the check against 1.
        assertEquals(1, product.getIntExtra("pord_id", 0));
        // No second intent is queued, so the tap started exactly one screen.
        assertNull(app.getNextStartedActivity());
    }
}
