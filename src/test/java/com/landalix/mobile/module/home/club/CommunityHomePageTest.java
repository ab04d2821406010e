/*
 * Robolectric tests for a club's home page, opened through an ActivityController with fixed club
 * extras and backed by a stub server started fresh for each test. Each test shapes the server's
 * JSON store (signed-in user, membership, removed posts), opens the page, and waits on visible
 * text. It then checks both the views and what the store records after taps. joinClub writes a
 * membership row straight into the store; for position "1" it also makes the user the club's only
 * president. Teardown clears the media-directory property, winds the controller down, then stops
 * the server.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.CommunityHomePageActivity;
import com.landalix.mobile.module.home.club.activity.CommunityManagementActivity;
import com.landalix.mobile.module.home.club.activity.MemberAuthenticationSubmitActivity;
import com.landalix.mobile.module.home.release.popup.CommunityManagePopupActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.util.Base64;

/** A club's home page: detail and posts, follow, join, daily sign-in, background, the way to management. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CommunityHomePageTest {

    /** A 1x1 PNG, the picture the stand-in picker hands over. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    /**
     * Gives each test a fresh directory, deleted afterwards; the background test writes its
     * picture there.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    private StubServer server;
    /**
     * Kept so close() can pause, stop and destroy the page; it stays null when a test never calls
     * open().
     */
    private ActivityController<CommunityHomePageActivity> controller;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        // Clears the property so a media directory set by one test does not carry over, through
        // the system properties, into the next.
        System.clearProperty("app.media.dir");
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private Activity open() {
        // setup() runs the page through create, start and resume; the two extras name the club
        // whose detail is loaded.
        controller = Robolectric.buildActivity(CommunityHomePageActivity.class, new Intent()
                .putExtra("clubUuid", "club-1").putExtra("clubName", "汉服同袍社")).setup();
        Activity activity = controller.get();
        // The title showing the club's name marks that the detail reply has been bound; every
        // later header read depends on that.
        waitFor("the detail", () -> "汉服同袍社".equals(shown(activity, R.id.tv_title)));
        return activity;
    }

    /** The text of the view (in the list's header, once it is laid out). */
    private static String shown(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null while the id is not yet in the view tree, so waitFor predicates can call
        // equals on a constant without a NullPointerException.
        return view == null ? null : view.getText().toString();
    }

    /** Puts the user into the club (a member, or its president). */
    static void joinClub(StubServer server, JsonObject user, String clubUuid, String position) {
        // find returns the stored club object itself, so the changes below alter the server's own
        // data.
        JsonObject club = server.store().find("clubs", "uuid", clubUuid);
        JsonObject member = new JsonObject();
        member.addProperty("clubUuid", clubUuid);
        member.addProperty("clubName", text(club, "name"));
        member.addProperty("userUuid", text(user, "uuid"));
        member.addProperty("position", position);
        // Status "1" makes this an active membership, unlike the "0" a join request gets in
        // aUserInNoClubAsksToJoinIt.
        member.addProperty("status", "1");
        member.addProperty("createTime", "2026-06-01 10:00:00");
        // The row is added before the cleanup so that removeIf can skip it by identity.
        server.store().list("clubMembers").add(member);
        if ("1".equals(position)) {
            // For a president, every other president row of this club is dropped. m != member
            // compares references, so only the row just added survives, and the club's userUuid
            // then points at the new president.
            server.store().list("clubMembers").removeIf(m -> clubUuid.equals(text(m, "clubUuid"))
                    && "1".equals(text(m, "position")) && m != member);
            club.addProperty("userUuid", text(user, "uuid"));
        }
    }

    @Test
    public void showsTheClubAndItsPostsAndFollowsIt() {
        JsonObject user = TestServer.signedInUser(server, null, null);
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.mCommunityHomePageRecyclerView);

        assertEquals("专注汉服形制研究与日常穿着分享", shown(activity, R.id.tv_content));
        assertEquals("980", shown(activity, R.id.tv_activity));
        assertEquals("1", shown(activity, R.id.tv_rank));
        assertEquals("欢迎", shown(activity, R.id.tv_announcement));
        // getData counts posts only; the header holding the club detail sits outside the data
        // list.
        waitFor("the posts", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        // a row as the square draws it, the newest first
        waitFor("the first row", () -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("素问", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_noView).getVisibility());
        assertEquals("+关注", shown(activity, R.id.tv_follow));

        click(activity.getWindow().getDecorView(), R.id.tv_follow);
        // The label change shows that the follow reply arrived; after it, the store holds a
        // clubFollows row and the header's follower count reads 1.
        waitFor("the follow", () -> "已关注".equals(shown(activity, R.id.tv_follow)));
        JsonObject follow = server.store().find("clubFollows", "userUuid", text(user, "uuid"));
        assertEquals("club-1", text(follow, "clubUuid"));
        assertEquals("1", shown(activity, R.id.tv_guanzhu));
    }

    @Test
    public void aClubWithNoPostsStillShowsItsHeaderAboveTheEmptyView() {
        TestServer.signedInUser(server, null, null);
        // Every post of the club is removed before the page opens, so its first load returns none.
        server.store().list("posts").removeIf(post -> "club-1".equals(text(post, "clubUuid")));
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.mCommunityHomePageRecyclerView);
        waitFor("the join button", () -> activity.findViewById(R.id.tv_add_club).getVisibility() == View.VISIBLE);
        // Lets the post request finish, so the assertions see an empty reply rather than a pending
        // one.
        settle();
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // With no data, the item count of 2 covers the header and the empty view, which is how the
        // header stays on screen.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aUserInNoClubAsksToJoinIt() {
        JsonObject user = TestServer.signedInUser(server, null, null);
        Activity activity = open();
        waitFor("the join button", () -> activity.findViewById(R.id.tv_add_club).getVisibility() == View.VISIBLE);
        // A user outside the club sees the join button and no sign-in button.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sign_in).getVisibility());

        click(activity.getWindow().getDecorView(), R.id.tv_add_club);
        waitFor("the request", () -> server.store().find("clubMembers", "userUuid", text(user, "uuid")) != null);
        JsonObject asked = server.store().find("clubMembers", "userUuid", text(user, "uuid"));
        assertEquals("club-1", text(asked, "clubUuid"));
        // Status "0" marks a request waiting for approval, not a membership.
        assertEquals("0", text(asked, "status"));
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor("the submitted page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MemberAuthenticationSubmitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMemberSignsInOnceADay() {
        JsonObject user = TestServer.signedInUser(server, null, null);
        // Joins with a position other than "1", so the user is a member but not the president.
        joinClub(server, user, "club-1", "3");
        Activity activity = open();
        waitFor("the sign-in button", () -> activity.findViewById(R.id.tv_sign_in).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_add_club).getVisibility());

        click(activity.getWindow().getDecorView(), R.id.tv_sign_in);
        waitFor("the sign-in", () -> server.store().find("signs", "userUuid", text(user, "uuid")) != null);
        waitFor("today's count", () -> "1".equals(shown(activity, R.id.tv_qiandao)));
        // Once today's count reads 1, the sign-in button is hidden, so a second sign-in cannot be
        // tapped that day.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sign_in).getVisibility());
    }

    @Test
    public void thePresidentChangesTheBackgroundAndOthersCannot() throws Exception {
        Files.write(media.newFile("bg.png").toPath(), PNG);
        // The picture is written first and the media property is pointed at its folder; the
        // background upload below sends this file.
        System.setProperty("app.media.dir", media.getRoot().getAbsolutePath());
        JsonObject user = TestServer.signedInUser(server, null, null);
        JsonObject club = server.store().find("clubs", "uuid", "club-1");
        Activity activity = open();

        // a user who isn't the club's president: the tap does nothing
        click(activity.getWindow().getDecorView(), R.id.iv_bg);
        // Lets any pending work run, so the unchanged img proves the tap by a non-president did
        // nothing.
        settle();
        assertEquals("seed/clubs/bg_1.png", text(club, "img"));

        // The user becomes president only after the page has loaded, so the page must fetch its
        // detail again to learn it.
        joinClub(server, user, "club-1", "1");
        // The new announcement gives a visible sign that the detail was reloaded after pause and
        // resume. Waiting for it ensures the tap below happens with the president known.
        club.addProperty("announcement", "换届了");
        controller.pause().resume();
        waitFor("the detail again", () -> "换届了".equals(shown(activity, R.id.tv_announcement)));
        click(activity.getWindow().getDecorView(), R.id.iv_bg);
        // An img path under upload/, and the stored file behind it, show that the picture was
        // uploaded and saved to the club.
        waitFor("the new background", () -> text(club, "img").startsWith("upload/"));
        assertNotNull(server.store().file(text(club, "img")));
    }

    @Test
    public void moreOpensTheManagementScreen() {
        TestServer.signedInUser(server, null, null);
        Activity activity = open();

        click(activity.getWindow().getDecorView(), R.id.iv_more);
        // Takes the popup's intent; building the menu from that same intent hands it the extras
        // the page passed.
        Intent popup = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunityManagePopupActivity.class.getName(), popup.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(CommunityManagePopupActivity.class, popup).setup().get();
        click(menu.getWindow().getDecorView(), R.id.tv_community_manage);
        assertEquals(CommunityManagementActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The earlier getNextStartedActivity already consumed the management intent, so null below
        // means this tap only finished the menu and started nothing.
        click(menu.getWindow().getDecorView(), R.id.rel_layout);
        assertTrue(menu.isFinishing());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
