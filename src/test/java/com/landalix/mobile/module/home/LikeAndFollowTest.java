/*
 * Taps the like and follow controls on the first 精选 row of MainActivityNew and checks both the
 * row's data item and the stub server's store. Any sign-in is stored before openHomeTab builds the
 * activity. The logged-out test skips it and checks that the tap starts the login screen and
 * leaves the store unchanged. item reads the adapter's data object, so the waits on isLike and
 * isFollow see the model change, while rowText and visibility checks confirm the rebound view.
 */
package com.landalix.mobile.module.home;

import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.HomeTestSupport.rowText;
import static com.landalix.mobile.module.home.HomeTestSupport.rowView;
import static com.landalix.mobile.module.home.HomeTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.module.home.bean.OveryoneBean;
import com.landalix.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Like, unlike and follow from a 精选 row: the row and the server's store change. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LikeAndFollowTest {
    private StubServer server;
    private ActivityController<MainActivityNew> controller;
    private RecyclerView select;
    /**
     * Holds the signed-in user returned by the server, so the follow test can compare its uuid
     * with the stored follow.
     */
    private JsonObject reader;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    private void openHomeTab() throws Exception {
        controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        select = controller.get().findViewById(R.id.mSelectRecyclerView);
        // Waiting for row 0's view as well as the ten rows matters because tap dereferences
        // rowView without a null check.
        waitFor("精选 posts", () -> rows(select) == 10 && rowView(select, 0) != null);
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Reads the post from the server's store, so the counts asserted are the server-side values,
     * not the row's.
     */
    private JsonObject post(String postUuid) {
        return server.store().find("posts", "postUuid", postUuid);
    }

    private OveryoneBean.DataBean.ListBean item(int index) {
        // The cast assumes the 精选 adapter holds OveryoneBean.DataBean.ListBean items.
        return (OveryoneBean.DataBean.ListBean) HomeTestSupport.adapter(select).getData().get(index);
    }

    private void tap(int index, int viewId) {
        rowView(select, index).findViewById(viewId).performClick();
    }

    @Test
    public void likeThenUnlikeChangesTheRowAndTheServer() throws Exception {
        reader = TestServer.signedInUser(server, null, null);
        openHomeTab();
        // Confirming that row 0 is p-1 makes the later store checks on p-1 refer to the post that
        // was tapped.
        assertEquals("p-1", item(0).postUuid);

        tap(0, R.id.tv_like_count);
        waitFor("the like", () -> item(0).isLike == 1);
        // After the like, the row shows 13 (12 + 1), the stored likeCount is 13, and exactly one
        // postLikes record exists.
        assertEquals("13", rowText(select, 0, R.id.tv_like_count));
        assertEquals(13, post("p-1").get("likeCount").getAsInt());
        assertEquals(1, server.store().list("postLikes").size());

        // The same control toggles back. The count returns to 12 in both the row and the store,
        // and the like record is removed.
        tap(0, R.id.tv_like_count);
        waitFor("the unlike", () -> item(0).isLike == 0);
        assertEquals("12", rowText(select, 0, R.id.tv_like_count));
        assertEquals(12, post("p-1").get("likeCount").getAsInt());
        assertTrue(server.store().list("postLikes").isEmpty());
    }

    @Test
    public void followingTheAuthorIsKeptAndShowsOnTheNextLoad() throws Exception {
        reader = TestServer.signedInUser(server, null, null);
        openHomeTab();
        View follow = rowView(select, 0).findViewById(R.id.tv_add);
        // The follow control is expected to be shown for an author the reader does not yet follow.
        assertTrue(follow.isShown());

        follow.performClick();
        waitFor("the follow", () -> !server.store().list("follows").isEmpty());
        JsonObject kept = server.store().list("follows").get(0);
        // The stored follow pairs the reader's uuid, as userUuid, with the row's author, as
        // followUserUuid.
        assertEquals(TestServer.text(reader, "uuid"), kept.get("userUuid").getAsString());
        assertEquals("author-1", kept.get("followUserUuid").getAsString());
        waitFor("the toast", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        // The pull-to-refresh reloads the list from the server. The wait needs the reloaded item
        // to carry isFollow 1 and the rebound row to hide the follow control.
        TestServer.pullToRefresh(controller.get().findViewById(R.id.mSelectRefresh_layout));
        waitFor("the reload", () -> item(0).isFollow == 1 && rowView(select, 0) != null
                && !rowView(select, 0).findViewById(R.id.tv_add).isShown());
    }

    @Test
    public void likingWhileLoggedOutOpensTheLogIn() throws Exception {
        openHomeTab();

        // No user is signed in in this test, so the tap is expected to start the login screen.
        tap(0, R.id.tv_like_count);

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.landalix.mobile.module.login.LoginActivity", started.getComponent().getClassName());
        // The store is unchanged: likeCount is still 12 and no postLikes record exists.
        assertEquals(12, post("p-1").get("likeCount").getAsInt());
        assertFalse(server.store().list("postLikes").iterator().hasNext());
    }
}
