/*
 * Checks FollowClubAndUserActivity, whose pager holds one list fragment per type, against follow
 * rows seeded into the stub server's store. The page helper finds a page's list by the fragment's
 * "type" argument, and unfollow taps a row's follow state and confirms the dialog. One test lists
 * followed users, marks a mutual follow and opens a user's page; the other lists followed clubs,
 * opens a club and ends on the empty view. Both unfollow from the list and check the store
 * afterwards.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.CommunityHomePageActivity;
import com.landalix.mobile.module.home.club.activity.FollowClubAndUserActivity;
import com.landalix.mobile.module.home.club.fragment.FollowClubAndUserFragment;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The users and clubs I follow, and unfollowing them from the lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class FollowClubAndUserTest {
    private StubServer server;
    /**
     * The signed-in user's uuid; it is the follower in every seeded follow row.
     */
    private String me;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        // Signed in with no phone number, which the follow lists do not need.
        me = text(TestServer.signedInUser(server, null, null), "uuid");
    }

    @After
    public void close() {
        server.stop();
    }

    /**
     * Adds one follow row: who in "userUuid" and the followed user or club under the given field
     * name.
     */
    private void follow(String collection, String field, String who, String whom) {
        JsonObject follow = new JsonObject();
        follow.addProperty("userUuid", who);
        follow.addProperty(field, whom);
        server.store().list(collection).add(follow);
    }

    /**
     * Picks the page by the fragment's "type" argument rather than its pager position, and fails
     * the test if no such page exists.
     */
    private static RecyclerView page(FollowClubAndUserActivity screen, String type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowClubAndUserFragment && type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Taps the row's follow state and confirms the dialog. */
    private static void unfollow(RecyclerView list, int position) {
        // Taps the follow state, which opens a confirmation dialog rather than unfollowing at
        // once.
        list.getChildAt(position).findViewById(R.id.m_list_item_my_friends_fan_state).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive).performClick();
        // Runs the main looper so the request that the confirmation starts is sent before the
        // caller waits on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheUsersIFollowAndUnfollowsOne() {
        follow("follows", "followUserUuid", me, "cos-1");
        follow("follows", "followUserUuid", me, "cos-2");
        // The reverse row from cos-2 is what makes that user's row read as a mutual follow.
        follow("follows", "followUserUuid", "cos-2", me);
        FollowClubAndUserActivity screen = Robolectric.buildActivity(FollowClubAndUserActivity.class).setup().get();
        RecyclerView users = page(screen, "用户");
        waitFor("two users", () -> users.getChildCount() == 2);
        // the newest follow first; 小满 follows back
        assertEquals("小满", rowText(users, 0, R.id.m_list_item_my_friends_name));
        assertEquals("互相关注", rowText(users, 0, R.id.m_list_item_my_friends_fan_state_text));
        assertEquals("阿离", rowText(users, 1, R.id.m_list_item_my_friends_name));
        assertEquals("已关注", rowText(users, 1, R.id.m_list_item_my_friends_fan_state_text));

        // Tapping the avatar of row 1, the cos-1 user, opens that user's page with their uuid as
        // the extra.
        users.getChildAt(1).findViewById(R.id.m_list_item_my_friends_icon).performClick();
        Intent other = shadowOf(screen).getNextStartedActivity();
        assertEquals(OthersActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("cos-1", other.getStringExtra("other_user_id"));

        // After unfollowing cos-1, the list drops to one row and the store keeps 2 of the 3 rows:
        // the other follow and the reverse one.
        unfollow(users, 1);
        waitFor("one user left", () -> users.getChildCount() == 1);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小满", rowText(users, 0, R.id.m_list_item_my_friends_name));
        assertEquals(2, server.store().list("follows").size());
    }

    @Test
    public void listsTheClubsIFollowAndUnfollowsOne() {
        follow("clubFollows", "clubUuid", me, "club-1");
        FollowClubAndUserActivity screen = Robolectric.buildActivity(FollowClubAndUserActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.m_viewPager)).setCurrentItem(1);
        RecyclerView clubs = page(screen, "社团");
        // Also waits for the name view, because a row may be counted before its content is bound.
        waitFor("the club", () -> clubs.getChildCount() == 1
                && clubs.getChildAt(0).findViewById(R.id.m_list_item_my_friends_name) != null);
        assertEquals("汉服同袍社", rowText(clubs, 0, R.id.m_list_item_my_friends_name));

        clubs.getChildAt(0).findViewById(R.id.m_list_item_my_friends_icon).performClick();
        Intent club = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommunityHomePageActivity.class.getName(), club.getComponent().getClassName());
        // The club page receives the followed club's uuid as its "clubUuid" extra.
        assertEquals("club-1", club.getStringExtra("clubUuid"));

        unfollow(clubs, 0);
        // Waits on both the store and the toast, since the row removal and the message come from
        // the same reply.
        waitFor("no club left", () -> server.store().list("clubFollows").isEmpty()
                && "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The empty-state view sits two levels above the list in the fragment's layout.
        View none = ((View) clubs.getParent().getParent()).findViewById(R.id.tv_noView);
        waitFor("the empty line", () -> none.getVisibility() == View.VISIBLE);
        // With no rows, the list itself is hidden in favour of the empty view.
        assertTrue(clubs.getVisibility() == View.GONE);
    }
}
