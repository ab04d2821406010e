/*
 * Exercises the club management screen as a signed-in user whose position in club-1 is written
 * before the screen opens: "1" gets the president's controls, "3" an ordinary member's. Each test
 * opens the screen through open, follows the intents it records into popups and editors with
 * follow, and confirms dialogs with confirm. It then checks both the text on screen and the JSON
 * records in the stub server's store, mostly through the club record kept from setup. A temporary
 * folder and a system property supply an image file for the logo upload; teardown clears that
 * property, runs the activity down and stops the server.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.club.CommunityHomePageTest.joinClub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.CommunityManagementActivity;
import com.landalix.mobile.module.home.club.activity.EditNoticeActivity;
import com.landalix.mobile.module.home.release.popup.UpdateClubNamePopupActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** Managing my club (CommunityManagementActivity): name, slogan, logo, notice, follow, quit, dissolve. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ClubManagementTest {

    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    private StubServer server;
    private ActivityController<CommunityManagementActivity> controller;
    /**
     * The record the store holds for club-1, so assertions on it see writes the server made during
     * the test without looking it up again.
     */
    private JsonObject club;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        club = server.store().find("clubs", "uuid", "club-1");
    }

    @After
    public void close() {
        // Cleared first, so the media directory is unset for the next test even if destroying the
        // screen throws.
        System.clearProperty("app.media.dir");
        // Null when a test failed before open built the screen; pause, stop and destroy run the
        // lifecycle down in order.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** The management screen of a user in club-1 with that position ("1" president, "3" member). */
    private Activity open(String position) {
        JsonObject user = TestServer.signedInUser(server, null, null);
        // The membership is written before the activity is built, so the first load the screen
        // makes already finds it.
        joinClub(server, user, "club-1", position);
        controller = Robolectric.buildActivity(CommunityManagementActivity.class).setup();
        Activity activity = controller.get();
        waitFor("my club", () -> "汉服同袍社".equals(shown(activity, R.id.tv_addClub_name)));
        // Only a president also waits for the managed-club panel; a member's panel shows its
        // placeholder instead, as the member test checks.
        if ("1".equals(position)) {
            waitFor("the club I run", () -> "汉服同袍社".equals(shown(activity, R.id.tv_name_community_edit)));
        }
        return activity;
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the screen the activity asked for, as the system would. */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A missing start fails here with a clear assertion rather than a NullPointerException
        // inside classOf.
        assertNotNull(next);
        // Building from the recorded intent keeps its extras, such as the club uuid and name the
        // popup reads.
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The component's class is loaded by name; a class that cannot be found becomes an
            // AssertionError, so callers need not declare a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void confirm() {
        // Acts on the most recently shown dialog, so it must be called right after the click that
        // opens the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
    }

    @Test
    public void thePresidentRenamesTheClubAndChangesItsSlogan() {
        Activity activity = open("1");

        click(activity.getWindow().getDecorView(), R.id.tv_name_community_edit);
        // peek reads the for-result request without removing it, so follow can still take it next;
        // the kept intent is later passed to receiveResult.
        Intent asked = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Activity popup = follow(activity);
        assertEquals(UpdateClubNamePopupActivity.class, popup.getClass());
        assertEquals("汉服同袍社", shown(popup, R.id.et_club_name1));
        type(popup.getWindow().getDecorView(), R.id.et_club_name1, "同袍雅集");
        click(popup.getWindow().getDecorView(), R.id.tv_club_ok);
        // The popup finishes only after a successful save (the refusal test shows it stays open on
        // failure), so this wait orders the store checks after the request.
        waitFor("the new name", popup::isFinishing);
        assertEquals("同袍雅集", text(club, "name"));
        // the club's posts and members go with the name
        assertEquals("同袍雅集", text(server.store().find("posts", "postUuid", "cp-1"), "clubName"));
        // The popup was built on its own, so its result never reaches the screen by itself;
        // delivering RESULT_OK with the saved request makes the screen show the new name.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        waitFor("the name shown", () -> "同袍雅集".equals(shown(activity, R.id.tv_name_community_edit)));

        click(activity.getWindow().getDecorView(), R.id.tv_content_community_edit);
        popup = follow(activity);
        // The same popup class edits the slogan: the name field is hidden, the text goes into the
        // second field and is stored as contentText.
        assertEquals(View.GONE, popup.findViewById(R.id.et_club_name1).getVisibility());
        type(popup.getWindow().getDecorView(), R.id.et_club_name2, "以衣会友");
        click(popup.getWindow().getDecorView(), R.id.tv_club_ok);
        waitFor("the new slogan", popup::isFinishing);
        assertEquals("以衣会友", text(club, "contentText"));
    }

    @Test
    public void aNameAnotherClubHasIsRefused() {
        Activity activity = open("1");

        click(activity.getWindow().getDecorView(), R.id.tv_name_community_edit);
        Activity popup = follow(activity);
        // The name of another club already in the store, so the save is refused and the popup
        // stays open with the record unchanged.
        type(popup.getWindow().getDecorView(), R.id.et_club_name1, "古风摄影社");
        click(popup.getWindow().getDecorView(), R.id.tv_club_ok);
        waitFor("the refusal", () -> "失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("汉服同袍社", text(club, "name"));
        assertTrue(!popup.isFinishing());
    }

    @Test
    public void thePresidentUploadsANewLogo() throws Exception {
        // The file is written and the property pointed at its folder before the screen opens;
        // close clears the property again.
        Files.write(media.newFile("logo.png").toPath(), CommunityHomePageTest.PNG);
        System.setProperty("app.media.dir", media.getRoot().getAbsolutePath());
        Activity activity = open("1");

        click(activity.getWindow().getDecorView(), R.id.iv_logo_community);
        // The upload shows as the photo field gaining the upload/ prefix, and the store must then
        // hold a file under that path.
        waitFor("the new logo", () -> text(club, "photo").startsWith("upload/"));
        assertNotNull(server.store().file(text(club, "photo")));
    }

    @Test
    public void thePresidentWritesTheNotice() {
        Activity activity = open("1");

        click(activity.getWindow().getDecorView(), R.id.tv_edit_notice);
        Activity notice = follow(activity);
        assertEquals(EditNoticeActivity.class, notice.getClass());
        click(notice.getWindow().getDecorView(), R.id.tv_notice_ok);
        // Saving an empty notice only shows this toast; the editor finishes only after the second
        // save with text typed in.
        assertEquals("公告不能为空", ShadowToast.getTextOfLatestToast());
        type(notice.getWindow().getDecorView(), R.id.et_notice, "周六雅集，九点集合");
        click(notice.getWindow().getDecorView(), R.id.tv_notice_ok);
        waitFor("the notice", notice::isFinishing);
        assertEquals("周六雅集，九点集合", text(club, "announcement"));
    }

    @Test
    public void aMemberWhoIsNotThePresidentCannotManageButCanQuit() {
        Activity activity = open("3");
        // A member gets the placeholder for clubs they run, and neither the management panel nor
        // the dissolve button is shown.
        waitFor("no club I run", () -> activity.findViewById(R.id.tv_my_management_club_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.lin_my_management_club).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_deleteClub).getVisibility());
        // the server refuses a club write from them too
        Activity popup = Robolectric.buildActivity(UpdateClubNamePopupActivity.class, new Intent()
                .putExtra("clubNameAndContent", "1").putExtra("uuid", "club-1").putExtra("clubName", "汉服同袍社"))
                .setup().get();
        // The popup is built directly with the extras the screen would send; because this user is
        // not the president, the save is refused and the name stays.
        type(popup.getWindow().getDecorView(), R.id.et_club_name1, "我的社团");
        click(popup.getWindow().getDecorView(), R.id.tv_club_ok);
        waitFor("the refusal", () -> "失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("汉服同袍社", text(club, "name"));

        // Counted before quitting, so the check below is a difference of one whatever the seeded
        // member count is.
        int members = server.store().list("clubMembers").size();
        click(activity.getWindow().getDecorView(), R.id.tv_exit_community);
        confirm();
        waitFor("leaving", () -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(members - 1, server.store().list("clubMembers").size());
        // After leaving, the panel for the user's own club falls back to its placeholder.
        waitFor("no club", () -> activity.findViewById(R.id.tv_my_club_no).getVisibility() == View.VISIBLE);
    }

    @Test
    public void thePresidentMustHandTheClubOnBeforeQuitting() {
        Activity activity = open("1");
        int members = server.store().list("clubMembers").size();

        // For a president the screen only shows this toast; settle lets pending work run, so the
        // unchanged member count is not read too early.
        click(activity.getWindow().getDecorView(), R.id.tv_exit_community);
        assertEquals("请先把社长转给其他人，才可以退出", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(members, server.store().list("clubMembers").size());
    }

    @Test
    public void followingTheClubAndStoppingAgain() {
        Activity activity = open("3");
        // The starting state must be read first; from an unfollowed club, each click toggles both
        // the label and one clubFollows record.
        waitFor("the follow state", () -> "关注TA".equals(shown(activity, R.id.tv_follow_ta)));

        click(activity.getWindow().getDecorView(), R.id.tv_follow_ta);
        waitFor("followed", () -> "已关注".equals(shown(activity, R.id.tv_follow_ta)));
        assertEquals(1, server.store().list("clubFollows").size());
        click(activity.getWindow().getDecorView(), R.id.tv_follow_ta);
        waitFor("not followed", () -> "关注TA".equals(shown(activity, R.id.tv_follow_ta)));
        assertEquals(0, server.store().list("clubFollows").size());
    }

    @Test
    public void thePresidentDissolvesTheClub() {
        Activity activity = open("1");

        click(activity.getWindow().getDecorView(), R.id.tv_deleteClub);
        confirm();
        waitFor("dissolved", () -> "解散成功".equals(ShadowToast.getTextOfLatestToast()));
        // find returning null for clubUuid club-1 means no membership of the dissolved club is
        // left.
        assertNull(server.store().find("clubs", "uuid", "club-1"));
        assertNull(server.store().find("clubMembers", "clubUuid", "club-1"));
        // Both panels fall back to their placeholders: the user now neither runs a club nor
        // belongs to one.
        waitFor("no club I run", () -> activity.findViewById(R.id.tv_my_management_club_no).getVisibility() == View.VISIBLE);
        waitFor("no club I am in", () -> activity.findViewById(R.id.tv_my_club_no).getVisibility() == View.VISIBLE);
    }
}
