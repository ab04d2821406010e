/*
 * Opens another user's page by intent, passing other_user_id. It checks the name, the post list,
 * the post count and the follow button, then follows the user and checks the record the server
 * stores. Unlike the other tests, this one starts the server inside the test and keeps the
 * activity controller, so close can end the activity's lifecycle and then stop the server.
 */
package com.landalix.mobile.module.others;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Another user's page: their name and posts; a signed-in user follows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class OthersActivityTest {
    private StubServer server;
    /**
     * Kept so close can pause, stop and destroy the activity after the test.
     */
    private ActivityController<OthersActivity> controller;

    @After
    public void close() {
        // Each part is stopped only if it was created, since the test can fail before either field
        // is assigned.
        if (controller != null) {
            // The activity is ended before the server stops.
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void showsTheUserAndTheirPostsAndFollowsThem() throws Exception {
        server = TestServer.start();
        JsonObject me = TestServer.signedInUser(server, "13800000031", null);
        Intent intent = new Intent().putExtra("other_user_id", "author-3");
        controller = Robolectric.buildActivity(OthersActivity.class, intent).setup();
        OthersActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.m_others_name);
        RecyclerView posts = activity.findViewById(R.id.rcl_post_list);
        TextView follow = activity.findViewById(R.id.m_others_follow_btn);

        waitFor("the profile", () -> "南风".equals(name.getText().toString()));
        // The child-count check makes sure a row has been laid out, so getChildAt(0) below is not
        // null.
        waitFor("three posts", () -> posts.getAdapter().getItemCount() == 3 && posts.getChildCount() > 0);
        assertEquals("上海CP展组团", ((TextView) posts.getChildAt(0).findViewById(R.id.m_others_post_title)).getText().toString());
        // The count text matches the three posts listed.
        assertEquals("帖子 3", ((TextView) activity.findViewById(R.id.m_others_post_count)).getText().toString());
        // The button offers "+ 关注" before the follow.
        assertEquals("+ 关注", follow.getText().toString());

        follow.performClick();
        waitFor("the follow", () -> "已关注".equals(follow.getText().toString()));
        // The follows list is empty at the start, so index 0 is the follow made here.
        JsonObject held = server.store().list("follows").get(0);
        assertEquals(text(me, "uuid"), text(held, "userUuid"));
        assertEquals("author-3", text(held, "followUserUuid"));
    }
}
