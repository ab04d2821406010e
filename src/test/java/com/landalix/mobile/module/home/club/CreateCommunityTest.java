/*
 * Drives CreateCommunityActivity against a stub server started fresh for each test and checks what
 * each of its two tabs writes to the server's store. Each test signs a user in with a phone
 * number, builds the activity through its full Robolectric lifecycle, types into the fields by
 * view id and taps submit. It then waits on the store or the activity state, and asserts both the
 * stored record and the next screen the activity started.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.CommunitySubmitActivity;
import com.landalix.mobile.module.home.club.activity.CreateCommunityActivity;
import com.landalix.mobile.module.home.club.activity.MemberAuthenticationSubmitActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** CreateCommunityActivity's two tabs: 成员认证 asks to join a club by its name, 创建社团 creates one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CreateCommunityTest {

    /**
     * Stub server backing every request; a new one per test, so store contents never carry over
     * between tests.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Started before each test, so the activity's requests made during setup already reach it.
        server = TestServer.start();
    }

    @After
    public void close() {
        server.stop();
    }

    @Test
    public void theFirstTabAsksToJoinAClubByItsName() {
        // The returned user's "uuid" is the key the asserts later use to find this user's records
        // in the store.
        JsonObject user = TestServer.signedInUser(server, "13800138000", null);
        Activity activity = Robolectric.buildActivity(CreateCommunityActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // The first tab is the one shown after setup, so its fields are reachable without
        // switching the pager.
        type(root, R.id.edit_clubName, "古风摄影社");
        click(root, R.id.but_member_authentication_submit);
        // The submit is answered asynchronously, so the test polls the store until a membership
        // row for this user exists before reading it.
        waitFor("the request", () -> server.store().find("clubMembers", "userUuid", text(user, "uuid")) != null);
        // The name typed resolves to the club with uuid "club-2" in the stub's data, so this
        // checks that the name was looked up rather than stored as typed.
        assertEquals("club-2", text(server.store().find("clubMembers", "userUuid", text(user, "uuid")), "clubUuid"));
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below still finds it.
        waitFor("the submitted page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MemberAuthenticationSubmitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSecondTabCreatesAClub() {
        JsonObject user = TestServer.signedInUser(server, "13800138000", null);
        Activity activity = Robolectric.buildActivity(CreateCommunityActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.m_viewPager)).setCurrentItem(1);
        View root = activity.getWindow().getDecorView();

        type(root, R.id.edit_CommunityName, "星河汉服社");
        type(root, R.id.edit_community_slogan, "一起穿汉服");
        type(root, R.id.edit_person_in_charge_name, "李华");
        // Moves the simulated clock on two seconds before the tap, so any elapsed-time check the
        // screen makes since setup sees that much time passed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        click(root, R.id.tv_community_submit);
        // The activity finishes only after the create reply, so isFinishing marks the point where
        // the club is in the store.
        waitFor("the new club", activity::isFinishing);
        JsonObject club = server.store().find("clubs", "name", "星河汉服社");
        assertEquals(text(user, "uuid"), text(club, "userUuid"));
        // The club's mobile comes from the signed-in user's phone number, not from any field typed
        // on this tab.
        assertEquals("13800138000", text(club, "mobile"));
        assertEquals(CommunitySubmitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
