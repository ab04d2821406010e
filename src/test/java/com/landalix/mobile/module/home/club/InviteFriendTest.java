/*
 * Tests the invite screens against invite data in the stub server's store: the user's code, the
 * count of friends who entered it, tier rewards, and entering an inviter's code.
 * InviteFriendActivity covers the one-friend tier, InviteFriendActivity1 the ten-friend tier and
 * InviteFriendActivity2 the thirty-five-friend tier, while InviteCodeActivity sends a code to the
 * server. The invited helper seeds a code and that many entries; rewards reads the claimed tier
 * types back. Tests claim through the screens and then check both the store and what the screens
 * show, including a refused second claim.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.InviteCodeActivity;
import com.landalix.mobile.module.home.club.activity.InviteFriendActivity;
import com.landalix.mobile.module.home.club.activity.InviteFriendActivity1;
import com.landalix.mobile.module.home.club.activity.InviteFriendActivity2;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Invite friends: my code, how many used it, the tier rewards (once each); entering an inviter's code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class InviteFriendTest {
    private StubServer server;
    /**
     * Signed-in user whose uuid keys the codes, invites and rewards asserted below.
     */
    private JsonObject user;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        user = TestServer.signedInUser(server, null, null);
    }

    @After
    public void close() {
        // replies still on their way (a screen asks for its counts twice) arrive before the server goes
        settle();
        // Stopped only after the settle above, so no late reply hits a stopped server.
        server.stop();
    }

    /** The user's invite code, and that many other users who entered it. */
    private void invited(String code, int friends) {
        // The user's own code row, keyed by the signed-in user's uuid.
        JsonObject mine = new JsonObject();
        mine.addProperty("userUuid", text(user, "uuid"));
        mine.addProperty("code", code);
        server.store().list("inviteCodes").add(mine);
        // Each friend gets a distinct uuid, friend-0 up to friend-(friends-1), all pointing at the
        // same code; 0 adds none.
        for (int i = 0; i < friends; i++) {
            JsonObject invite = new JsonObject();
            invite.addProperty("userUuid", "friend-" + i);
            invite.addProperty("code", code);
            server.store().list("invites").add(invite);
        }
    }

    /**
     * Types of every claimed reward in store order, so a duplicate claim would show as a repeated
     * entry.
     */
    private List<String> rewards() {
        List<String> types = new ArrayList<>();
        for (JsonObject reward : server.store().list("inviteRewards")) {
            types.add(text(reward, "type"));
        }
        return types;
    }

    /**
     * Reads a TextView's text on the given screen by id.
     */
    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMyCodeAndClaimsTheOneFriendRewardOnce() {
        // The controller is kept so the same screen can be paused and resumed later in the test.
        ActivityController<InviteFriendActivity> controller = Robolectric.buildActivity(InviteFriendActivity.class).setup();
        InviteFriendActivity screen = controller.get();
        // With no code seeded, the code shown comes from the server and is then found stored under
        // this user.
        waitFor("my code", () -> !shown(screen, R.id.tv_invite_code).isEmpty());
        String code = shown(screen, R.id.tv_invite_code);
        assertEquals(code, text(server.store().find("inviteCodes", "userUuid", text(user, "uuid")), "code"));
        // This row is visible while the user has not entered anyone's code; entersAnInvitersCode
        // checks it hidden once they have.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rel_f_invite_code1).getVisibility());
        // With no friend yet, the one-friend tier shows the one still missing.
        waitFor("no friend yet", () -> "还差1位获取权益".equals(shown(screen, R.id.tv_one_num)));

        TestServer.click(screen.getWindow().getDecorView(), R.id.but_copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts exactly the shown code on the clipboard as the first clip item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a friend enters the code; back on the screen the one-friend reward can be claimed
        JsonObject invite = new JsonObject();
        invite.addProperty("userUuid", "friend-1");
        invite.addProperty("code", code);
        server.store().list("invites").add(invite);
        // Pause and resume make the screen ask for its counts again, picking up the invite just
        // added.
        controller.pause().resume();
        waitFor("the claim button", () -> screen.findViewById(R.id.but_one_go).getVisibility() == View.VISIBLE);
        assertEquals("已获取该权益", shown(screen, R.id.tv_one_num));

        TestServer.click(screen.getWindow().getDecorView(), R.id.but_one_go);
        waitFor("claimed", () -> "已获取该权益".equals(shown(screen, R.id.tv_cyb)));
        assertEquals(View.GONE, screen.findViewById(R.id.but_one_go).getVisibility());
        // Claiming the one-friend tier stores a single reward of type "1".
        assertEquals(List.of("1"), rewards());

        // a second claim of the same tier is refused
        TestServer.click(screen.getWindow().getDecorView(), R.id.but_one_go);
        // settle lets the refused reply arrive, so the check below would see any second row.
        settle();
        assertEquals(List.of("1"), rewards());
        assertEquals(View.GONE, screen.findViewById(R.id.but_one_go).getVisibility());

        // opened again, the claimed list keeps the tier marked
        InviteFriendActivity again = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        waitFor("the claimed tier", () -> "已获取该权益".equals(shown(again, R.id.tv_one_num))
                && "已获取该权益".equals(shown(again, R.id.tv_cyb)));
        settle();
        // settle first, so a later reply cannot bring the claim button back after the check.
        assertEquals(View.GONE, again.findViewById(R.id.but_one_go).getVisibility());
    }

    @Test
    public void theTenFriendRewardGivesTheInviteFrame() {
        // Ten friends meet the ten-friend tier, so its claim button appears once the counts
        // arrive.
        invited("ABC234", 10);
        InviteFriendActivity1 screen = Robolectric.buildActivity(InviteFriendActivity1.class).setup().get();
        waitFor("the ten claim", () -> screen.findViewById(R.id.but_ten_1).getVisibility() == View.VISIBLE);
        assertEquals("ABC234", shown(screen, R.id.tv_invite_code));

        TestServer.click(screen.getWindow().getDecorView(), R.id.but_ten_1);
        waitFor("the frame", () -> !server.store().list("userAvatars").isEmpty()
                && screen.findViewById(R.id.but_ten_1).getVisibility() == View.GONE);
        // The claim stores one frame for the user; the avatar uuid it must carry is the fixed
        // value asserted here.
        JsonObject frame = server.store().list("userAvatars").get(0);
        assertEquals("2AB6127738C840DD870329FC80592998", text(frame, "avatarUuid"));
        assertEquals(text(user, "uuid"), text(frame, "userUuid"));
        // The ten-friend tier is stored as reward type "3".
        assertEquals(List.of("3"), rewards());
        assertEquals("已兑换", shown(screen, R.id.but_ten_2));
    }

    @Test
    public void theThirtyFiveFriendScreenShowsMyCodeAndWhatIsMissing() {
        invited("XYZ789", 5);
        InviteFriendActivity2 screen = Robolectric.buildActivity(InviteFriendActivity2.class).setup().get();
        waitFor("my code", () -> "XYZ789".equals(shown(screen, R.id.tv_invite_code)));
        // Five of thirty-five friends leaves 35 - 5 = 30, the number shown as missing.
        waitFor("what is missing", () -> "还差30位获取".equals(shown(screen, R.id.but_ten_2)));
        assertEquals(View.GONE, screen.findViewById(R.id.but_ten_1).getVisibility());

        // Tapping this row opens the screen for entering an inviter's code.
        TestServer.click(screen.getWindow().getDecorView(), R.id.rel_f_invite_code1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InviteCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void thirtyFiveFriendsOfferTheClaim() {
        // Exactly thirty-five friends reach the tier, so the claim is offered.
        invited("XYZ789", 35);
        InviteFriendActivity2 screen = Robolectric.buildActivity(InviteFriendActivity2.class).setup().get();
        waitFor("the claim", () -> screen.findViewById(R.id.but_ten_1).getVisibility() == View.VISIBLE);
        // Waits for the remaining replies and checks again, so a later count reply cannot have
        // swapped the buttons back.
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.but_ten_1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.but_ten_2).getVisibility());
    }

    @Test
    public void entersAnInvitersCode() {
        JsonObject inviter = new JsonObject();
        inviter.addProperty("userUuid", "inviter-1");
        inviter.addProperty("code", "QWE789");
        // The inviter's code row the entered code must match.
        server.store().list("inviteCodes").add(inviter);
        InviteCodeActivity screen = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();

        // With the field empty, the screen refuses locally with a prompt toast.
        TestServer.click(root, R.id.tv_f_ok);
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());
        TestServer.type(root, R.id.ed_f_code, "QWE789");
        TestServer.click(root, R.id.tv_f_ok);
        // The screen closes only after the server accepts the code.
        waitFor("the invite", () -> screen.isFinishing());
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        JsonObject invite = server.store().find("invites", "userUuid", text(user, "uuid"));
        assertNotNull(invite);
        // The stored invite names the user who owns the entered code.
        assertEquals("inviter-1", text(invite, "inviterUuid"));

        // my invite screen no longer offers to enter a code
        InviteFriendActivity mine = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        // Once a code is entered, the second row replaces the first on the user's own invite
        // screen.
        waitFor("entered", () -> mine.findViewById(R.id.rel_f_invite_code2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.rel_f_invite_code1).getVisibility());
    }

    @Test
    public void aWrongInviteCodeIsRefused() {
        // Gives the user their own code with no friends, so that code can be tried below.
        invited("MYCODE", 0);
        InviteCodeActivity screen = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();

        // An unknown code is refused first; then the user's own code is refused with a different
        // message.
        TestServer.type(root, R.id.ed_f_code, "NOSUCH");
        TestServer.click(root, R.id.tv_f_ok);
        waitFor("the refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.type(root, R.id.ed_f_code, "MYCODE");
        TestServer.click(root, R.id.tv_f_ok);
        waitFor("the refusal", () -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal stores an invite or closes the screen.
        assertTrue(server.store().list("invites").isEmpty());
        assertTrue(!screen.isFinishing());
    }
}
