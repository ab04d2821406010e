/*
 * Tests the feed of followed users' videos against a stub server. Setup seeds one follow for a
 * signed-in reader, hosts the fragment and waits until both video rows exist. The single test then
 * taps the like counter twice, checking the row text, the fragment's list and the server store
 * each time. Last, it taps a cover and reads the intent the fragment started. openFeed is public
 * and static so the details-screen test can reuse the same seeded state.
 */
package com.landalix.mobile.module.video;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landalix.mobile.FragmentHost;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.video.activity.AttentionDetailsActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The followed users' videos (AttentionFragment, hosted by a test activity): the grid, a like and its undo, opening a video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class AttentionFragmentTest {
    private StubServer server;
    private ActivityController<FragmentActivity> host;
    private AttentionFragment fragment;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        fragment = openFeed(server);
        host = FragmentHost.host(fragment);
        // Waiting on row 1 rather than row 0 means both videos are laid out, which the test needs
        // because it later taps the second row's cover.
        waitFor("the followed videos", () -> fragment.list != null && row(1) != null);
    }

    /** Signs a reader in who follows vlogger-1 (two videos); the fragment, to host. */
    public static AttentionFragment openFeed(StubServer server) {
        JsonObject reader = TestServer.signedInUser(server, null, null);
        JsonObject follow = new JsonObject();
        follow.addProperty("userUuid", TestServer.text(reader, "uuid"));
        follow.addProperty("followUserUuid", "vlogger-1");
        // Writing the follow straight into the store makes the reader a follower of vlogger-1; the
        // fragment is returned unhosted so each caller hosts it itself.
        server.store().list("follows").add(follow);
        return new AttentionFragment();
    }

    @After
    public void stop() {
        // Teardown runs in reverse of start: the hosted fragment goes first, then the server.
        host.pause().stop().destroy();
        server.stop();
    }

    private View row(int index) {
        // RecyclerView gives null for a position that is not laid out, so row returns null until
        // the list has loaded; the wait in start relies on that.
        RecyclerView.ViewHolder holder = fragment.rvRecommend.findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    private String likes(int index) {
        // Throws if the row is not laid out yet, so call it only after a wait.
        return ((TextView) row(index).findViewById(R.id.tv_give_a_like)).getText().toString();
    }

    @Test
    public void likingTwiceTogglesBackAndACoverOpensTheVideosFromIt() {
        // vlogger-1's two videos, the newest first; vlogger-2 is not followed
        assertEquals(2, fragment.list.size());
        assertEquals("v-2", fragment.list.get(0).getPostUuid());
        // The seeded like count before any tap.
        assertEquals("1", likes(0));

        FragmentHost.tap(fragment.rvRecommend, row(0).findViewById(R.id.tv_give_a_like));
        waitFor("the like", () -> "2".equals(likes(0)));
        assertEquals(1, fragment.list.get(0).getIsLike());
        // The count is checked in the store too, so the change is known to have reached the server
        // and not only the row text.
        assertEquals(2, server.store().find("posts", "postUuid", "v-2").get("likeCount").getAsInt());

        FragmentHost.tap(fragment.rvRecommend, row(0).findViewById(R.id.tv_give_a_like));
        waitFor("the like taken back", () -> "1".equals(likes(0)));
        assertEquals(0, fragment.list.get(0).getIsLike());
        // After the undo the store holds no like record at all.
        assertTrue(server.store().list("postLikes").isEmpty());

        FragmentHost.tap(fragment.rvRecommend, row(1).findViewById(R.id.iv_cover_recommend));
        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(AttentionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<RecommendData.DataBean.ListBean> videos = (List<RecommendData.DataBean.ListBean>) opened.getSerializableExtra("list");
        // Tapping index 1 of two videos hands over only the videos from that position on: one
        // video, v-1.
        assertEquals(1, videos.size());
        assertEquals("v-1", videos.get(0).getPostUuid());
    }
}
