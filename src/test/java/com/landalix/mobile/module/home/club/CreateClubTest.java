/*
 * Robolectric tests for the create-club form: its local checks on name, phone and school, the logo
 * picked from a media directory and uploaded, and the club and president rows the stub server
 * stores. filledForm signs in a user and fills the required fields. submit advances the shadow
 * clock so the button's tap guard never drops a tap. Tests that expect nothing sent check that the
 * store still holds six clubs, or no club by the new name.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.ClubAgreementActivity;
import com.landalix.mobile.module.home.club.activity.CommunitySubmitActivity;
import com.landalix.mobile.module.home.club.activity.CreatClubActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

/** Creating a club: the form's checks, the picked logo's upload, what the server stores. */
@RunWith(RobolectricTestRunner.class)
public class CreateClubTest {

    /** A 1x1 PNG, the picture the stand-in picker hands over. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    /**
     * Gives each test a fresh folder for the logo file, deleted afterwards.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        // Cleared at the start as well, so a value left in the JVM's properties cannot reach the
        // first test.
        System.clearProperty("app.media.dir");
    }

    @After
    public void stop() {
        System.clearProperty("app.media.dir");
        server.stop();
    }

    private CreatClubActivity filledForm() {
        // The signed-in user's phone is what the created club later stores as its mobile.
        TestServer.signedInUser(server, "13800138000", null);
        CreatClubActivity activity = Robolectric.buildActivity(CreatClubActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.edit_CommunityName, "星河汉服社");
        type(root, R.id.edit_community_slogan, "一起穿汉服");
        type(root, R.id.edit_person_in_charge_name, "李华");
        return activity;
    }

    /** The clock at the last submit (kept across tests, as the button's own guard is). */
    private static long lastSubmit = -10_000;

    /** Taps submit two seconds after any earlier tap (the button drops taps within a second). */
    private static void submit(View root) {
        // Time still needed to reach two seconds after the last tap. With the last tap at 5000 and
        // now at 5500, wait is 1500, and the clock moves 1501 ms to 7001.
        long wait = lastSubmit + 2000 - SystemClock.elapsedRealtime();
        // Clamping to zero and adding 1 ms always moves the clock forward, even when two seconds
        // have already passed.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(wait, 0) + 1));
        // Records the clock after the advance, which is the moment this tap happens.
        lastSubmit = SystemClock.elapsedRealtime();
        click(root, R.id.tv_community_submit);
    }

    @Test
    public void aClubIsCreatedWithItsPickedLogoAndWaitsForReview() throws Exception {
        File picture = media.newFile("logo.png");
        Files.write(picture.toPath(), PNG);
        // The logo file is in the folder before the property points there, so the pick finds it.
        System.setProperty("app.media.dir", media.getRoot().getAbsolutePath());
        CreatClubActivity activity = filledForm();
        View root = activity.getWindow().getDecorView();

        click(root, R.id.iv_community_logo);
        // A toast marks the finished upload, so the submit below carries the logo's stored path.
        waitFor("the logo upload", () -> ShadowToast.shownToastCount() > 0);
        submit(root);
        waitFor("the new club", () -> server.store().find("clubs", "name", "星河汉服社") != null);

        JsonObject club = server.store().find("clubs", "name", "星河汉服社");
        assertEquals("一起穿汉服", text(club, "contentText"));
        assertEquals("李华", text(club, "presidentName"));
        assertEquals("13800138000", text(club, "mobile"));
        // Status "0" means the new club waits for review.
        assertEquals("0", text(club, "status"));
        assertTrue(text(club, "photo").startsWith("upload/"));
        assertNotNull(server.store().file(text(club, "photo")));
        JsonObject president = server.store().find("clubMembers", "clubUuid", text(club, "uuid"));
        // The creator's membership row for the new club has position "1", the president.
        assertEquals("1", text(president, "position"));
        waitFor("the review page", activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunitySubmitActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aClubWithoutANameIsNotSent() {
        CreatClubActivity activity = filledForm();
        View root = activity.getWindow().getDecorView();
        // Empties the name that filledForm typed, so the name check fails first.
        type(root, R.id.edit_CommunityName, "");

        submit(root);
        settle();

        assertEquals("请填写社团名称", ShadowToast.getTextOfLatestToast());
        // The count stays at the six clubs the store starts with, so nothing was sent.
        assertEquals(6, server.store().list("clubs").size());
    }

    @Test
    public void theAgreementOpensAndItsBackClosesIt() {
        // No sign-in is needed just to open the agreement.
        CreatClubActivity activity = Robolectric.buildActivity(CreatClubActivity.class).setup().get();
        click(activity.getWindow().getDecorView(), R.id.tv_clubAgreement);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClubAgreementActivity.class.getName(), opened.getComponent().getClassName());
        ClubAgreementActivity agreement = Robolectric.buildActivity(ClubAgreementActivity.class, opened).setup().get();
        click(agreement.getWindow().getDecorView(), R.id.lin_back);
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void aWrongPhoneIsClearedAndNotSent() {
        CreatClubActivity activity = filledForm();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.edit_telephone, "12345");

        submit(root);
        settle();

        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // A five-digit phone number fails the check and is wiped from the field.
        assertEquals("", ((TextView) activity.findViewById(R.id.edit_telephone)).getText().toString());
        assertNull(server.store().find("clubs", "name", "星河汉服社"));
    }

    @Test
    public void aSchoolClubNeedsItsSchoolName() {
        CreatClubActivity activity = filledForm();
        View root = activity.getWindow().getDecorView();
        // Choosing the school type reveals the school-name field, which then becomes required.
        click(root, R.id.tv_high_school);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_school_name).getVisibility());

        submit(root);
        settle();
        assertEquals("请填写学校名称", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("clubs", "name", "星河汉服社"));

        type(root, R.id.edit_SchoolName, "南京大学");
        // The second tap passes only because submit moved the clock past the button's guard since
        // the first.
        submit(root);
        waitFor("the school club", () -> server.store().find("clubs", "name", "星河汉服社") != null);
        JsonObject club = server.store().find("clubs", "name", "星河汉服社");
        assertEquals("1", text(club, "isSchool"));
        assertEquals("南京大学", text(club, "school"));
    }

    @Test
    public void aTakenNameIsRefusedByTheServerAndTheFormStays() {
        CreatClubActivity activity = filledForm();
        View root = activity.getWindow().getDecorView();
        // The name is already taken by a club in the store, so the form's checks pass and the
        // server refuses it.
        type(root, R.id.edit_CommunityName, "汉服同袍社");

        submit(root);
        waitFor("the refusal", () -> "社团名称已存在".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(6, server.store().list("clubs").size());
        // The form stays open after the server's refusal.
        assertTrue(!activity.isFinishing());
    }
}
