/*
 * Tests the recommended-videos screen when it is built without extras, so its pages come from the
 * stub server. Setup signs a reader in, builds the activity and waits until page 0 is playing. One
 * test likes and comments on the first video (v-1), one follows and unfollows its author, and one
 * clears all posts and builds a second screen that shows no page. Each check reads both the page
 * text and the server's store.
 */
package com.landalix.mobile.module.video.details;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.stubserver.StubServer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The recommended videos (reached by intent only): the most liked first, playing; a like and a comment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class RecommendVideoDetailsActivityTest {
    private StubServer server;
    private ActivityController<RecommendVideoDetailsActivity> controller;
    private RecyclerView pager;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        // No follow is seeded here, unlike the followed-videos tests, so the author starts out
        // unfollowed.
        TestServer.signedInUser(server, null, null);
        controller = Robolectric.buildActivity(RecommendVideoDetailsActivity.class).setup();
        pager = controller.get().videoDetailRecy;
        waitFor("the first video playing", () -> page() != null && ((GSYVideoPlayer) page().findViewById(R.id.video_player))
                .getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private View page() {
        RecyclerView.ViewHolder holder = pager.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    @Test
    public void theMostLikedPlaysFirstAndTakesALikeAndAComment() {
        // Three pages, and the first is v-1 with 3 likes.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals("汉服转圈圈", text(R.id.tv_title));
        assertEquals("3", text(R.id.tv_follow_num));

        page().findViewById(R.id.tv_follow_num).performClick();
        waitFor("the like", () -> "4".equals(text(R.id.tv_follow_num)));
        // The store shows 4, so the like reached the server rather than only the label.
        assertEquals(4, server.store().find("posts", "postUuid", "v-1").get("likeCount").getAsInt());
        // A like does not change the number of pages.
        assertEquals(3, pager.getAdapter().getItemCount());

        page().findViewById(R.id.image_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("转得好");
        dialog.findViewById(R.id.comment_submit).performClick();
        // find returns null until a comment on v-1 exists, so the wait ends once the comment is
        // stored.
        waitFor("the comment", () -> server.store().find("comments", "postUuid", "v-1") != null);
        assertEquals("转得好", TestServer.text(server.store().find("comments", "postUuid", "v-1"), "contentText"));
        assertEquals("1", text(R.id.tv_comment_num));
    }

    @Test
    public void theAuthorIsFollowedAndUnfollowedFromTheirVideo() {
        TextView follow = page().findViewById(R.id.tv_author_follow);
        // The label before any follow, since this reader follows nobody.
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        waitFor("the follow", () -> "已关注".equals(follow.getText().toString()));
        assertEquals("vlogger-1", TestServer.text(server.store().list("follows").get(0), "followUserUuid"));

        follow.performClick();
        waitFor("the unfollow", () -> "+ 关注".equals(follow.getText().toString()));
        // The unfollow removes the only follow record.
        assertEquals(0, server.store().list("follows").size());
    }

    @Test
    public void withNoVideosTheScreenIsLeftWithoutAPlayer() {
        // Posts are cleared before a second screen is built; the one from setup is still open and
        // is closed by stop, this one here.
        server.store().list("posts").clear();
        ActivityController<RecommendVideoDetailsActivity> empty = Robolectric.buildActivity(RecommendVideoDetailsActivity.class).setup();
        TestServer.settle();
        // No child view means no page was laid out, so there is no player to start.
        assertEquals(0, empty.get().videoDetailRecy.getChildCount());
        empty.pause().stop().destroy();
    }
}
