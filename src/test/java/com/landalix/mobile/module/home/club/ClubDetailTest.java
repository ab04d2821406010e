/*
 * Opens ClubDedailsActivity against the stub server's seeded clubs. It checks the detail text, the
 * three picture slots, the link to the club's posts, and the join request. open passes clubUuid
 * and clubName as extras and waits until the name view shows that name, which every test treats as
 * the sign that the detail reply has been bound. Join requests are read from the store's
 * clubMembers list and filtered to the signed-in user by mine. Toasts and started activities tell
 * an accepted request apart from a repeated or logged-out one.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.ClubDedailsActivity;
import com.landalix.mobile.module.home.club.activity.ClubPostActivity;
import com.landalix.mobile.module.home.club.activity.MemberAuthenticationSubmitActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A club's detail page: what it shows, its pictures, the way to its posts, asking to join. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ClubDetailTest {
    private StubServer server;
    /**
     * Kept so the after method can pause, stop and destroy the activity. It stays null when a test
     * fails before open.
     */
    private ActivityController<ClubDedailsActivity> controller;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private Activity open(String clubUuid, String clubName) {
        // The intent carries only extras. buildActivity sets its component to ClubDedailsActivity.
        Intent intent = new Intent().putExtra("clubUuid", clubUuid).putExtra("clubName", clubName);
        controller = Robolectric.buildActivity(ClubDedailsActivity.class, intent).setup();
        Activity activity = controller.get();
        // The clubName passed in is also the expected value, so this wait works for any club.
        waitFor("the detail", () -> clubName.equals(shown(activity, R.id.tv_club_name)));
        return activity;
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSeededClubItsPicturesAndOpensItsPosts() throws Exception {
        TestServer.signedInUser(server, null, null);
        Activity activity = open("club-1", "汉服同袍社");

        assertEquals("专注汉服形制研究与日常穿着分享", shown(activity, R.id.tv_content));
        // The counters are shown with their label in front, for example 活跃值 followed by 980, and
        // 排行第 followed by the rank.
        assertEquals("活跃值980", shown(activity, R.id.tv_activity));
        assertEquals("排行第1", shown(activity, R.id.tv_rank));
        assertEquals("成员36", shown(activity, R.id.tv_menber));
        assertEquals("社团公告：欢迎", shown(activity, R.id.tv_club_notice));
        // the club's three newest pictures fill the three places
        waitFor("the pictures", () -> ((ImageView) activity.findViewById(R.id.iv_photo1)).getDrawable() != null
                && ((ImageView) activity.findViewById(R.id.iv_photo2)).getDrawable() != null
                && ((ImageView) activity.findViewById(R.id.iv_photo3)).getDrawable() != null);
        // a user in no club is offered to join, and has no club to sign in to
        waitFor("the join button", () -> activity.findViewById(R.id.tv_add_club).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sign).getVisibility());

        click(activity.getWindow().getDecorView(), R.id.lin_club);
        Intent posts = shadowOf(activity).getNextStartedActivity();
        // The posts screen is expected to receive the club's name as its clubName extra.
        assertEquals(ClubPostActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("汉服同袍社", posts.getStringExtra("clubName"));
    }

    @Test
    public void askingToJoinIsKeptAndASecondRequestIsRefused() throws Exception {
        JsonObject user = TestServer.signedInUser(server, null, null);
        Activity activity = open("club-2", "古风摄影社");
        waitFor("the join button", () -> activity.findViewById(R.id.tv_add_club).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.tv_add_club).performClick();
        // mine(user).size() == 1 shows that exactly one request was stored for this user.
        waitFor("the request", () -> mine(user).size() == 1);
        JsonObject kept = mine(user).get(0);
        assertEquals("club-2", text(kept, "clubUuid"));
        assertEquals("古风摄影社", text(kept, "clubName"));
        // The stored status is compared as the text "0", as text reads it.
        assertEquals("0", text(kept, "status"));
        // peekNextStartedActivity does not remove the intent, so getNextStartedActivity on the
        // next line reads the same one.
        waitFor("the submitted page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MemberAuthenticationSubmitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("申请已提交，等待社长审核", ShadowToast.getTextOfLatestToast());

        // A second tap by the same user is expected to be refused with a toast, with nothing new
        // stored.
        activity.findViewById(R.id.tv_add_club).performClick();
        waitFor("the refusal", () -> "你已提交过入社申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // The count is checked after settle, and one record means the second tap stored nothing.
        assertEquals(1, mine(user).size());
        // The submitted page's intent was already taken, so null here means the refusal started no
        // screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLoggedOutUserIsToldToLogInAndNothingIsKept() throws Exception {
        Activity activity = open("club-2", "古风摄影社");
        waitFor("the join button", () -> activity.findViewById(R.id.tv_add_club).getVisibility() == View.VISIBLE);

        // The member count is taken before the tap, so the check compares against the seed's own
        // size rather than a fixed number.
        int members = server.store().list("clubMembers").size();
        activity.findViewById(R.id.tv_add_club).performClick();
        waitFor("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(members, server.store().list("clubMembers").size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Collects every clubMembers record whose userUuid text equals the user's uuid, in the store's
     * order.
     */
    private List<JsonObject> mine(JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : server.store().list("clubMembers")) {
            if (text(user, "uuid").equals(text(member, "userUuid"))) {
                found.add(member);
            }
        }
        return found;
    }
}
