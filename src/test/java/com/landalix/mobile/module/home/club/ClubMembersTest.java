/*
 * Covers what a club's president and members do with its people: join requests, the member lists,
 * handing over the presidency, removing a member and dissolving the club. Before each test a
 * signed-in user is created. Each test then places that user in club-1 with joinClub, may add
 * pending requests with ask, and builds the screen directly with Robolectric. A click that starts
 * another screen is followed by building that screen from the intent the shadow recorded, and
 * results are checked both in the rows and in the clubMembers and clubs records of the stub store.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.club.CommunityHomePageTest.joinClub;
import static org.junit.Assert.assertEquals;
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
import com.landalix.mobile.module.home.club.activity.ApplicationForEntryActivity;
import com.landalix.mobile.module.home.club.activity.ClubManageActivity;
import com.landalix.mobile.module.home.club.activity.ClubMemberActivity;
import com.landalix.mobile.module.home.club.activity.CommunityManagementActivity;
import com.landalix.mobile.module.home.club.activity.DeleteClubActivity;
import com.landalix.mobile.module.home.club.activity.MemberManagementActivity;
import com.landalix.mobile.module.home.release.popup.MakeOverPopupActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A club's people: join requests (badge, accept, refuse), the member lists, transfer, removal, dissolving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ClubMembersTest {

    private StubServer server;
    /**
     * Created fresh in start; its uuid is the one the transfer test expects to end up with the
     * member position "3".
     */
    private JsonObject user;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        user = TestServer.signedInUser(server, null, null);
    }

    @After
    public void close() {
        server.stop();
    }

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        // setup runs create, start and resume, so the returned activity has already begun its
        // first load.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        // Every screen used here keeps its list under this same id, so one helper serves them all.
        return activity.findViewById(R.id.mRecyclerView);
    }

    private static int rows(Activity activity) {
        return ((BaseQuickAdapter<?, ?>) list(activity).getAdapter()).getData().size();
    }

    private static View row(Activity activity, int index) {
        // The data index is used as the adapter position, so this needs a list without header
        // views; a row that has no view holder throws a NullPointerException.
        return list(activity).findViewHolderForAdapterPosition(index).itemView;
    }

    private static String rowText(Activity activity, int index, int id) {
        return ((TextView) row(activity, index).findViewById(id)).getText().toString();
    }

    private void ask(String userUuid) {
        // Adds a pending join request (status "0", position "3") for club-1 straight into the
        // store, without going through the app, so the request screens have something to list.
        JsonObject asking = new JsonObject();
        asking.addProperty("clubUuid", "club-1");
        asking.addProperty("clubName", "汉服同袍社");
        asking.addProperty("userUuid", userUuid);
        asking.addProperty("position", "3");
        asking.addProperty("status", "0");
        // The day digit cycles with the store size, for example 10 existing records give 10 % 9 +
        // 1 = 2; the modulo keeps it a single digit from 1 to 9.
        asking.addProperty("createTime", "2026-01-0" + (server.store().list("clubMembers").size() % 9 + 1) + " 10:00:00");
        // Appending to the returned list is how the request reaches the store, so this depends on
        // list handing back the store's own list.
        server.store().list("clubMembers").add(asking);
    }

    private List<String> members() {
        List<String> members = new ArrayList<>();
        for (JsonObject member : server.store().list("clubMembers")) {
            // Only accepted members (status "1") of club-1 count; pending requests are left out,
            // so refusing one must leave this list as it was.
            if ("club-1".equals(text(member, "clubUuid")) && "1".equals(text(member, "status"))) {
                members.add(text(member, "userUuid"));
            }
        }
        return members;
    }

    private JsonObject memberOf(String userUuid) {
        return server.store().find("clubMembers", "userUuid", userUuid);
    }

    @Test
    public void thePresidentAcceptsOneRequestAndRefusesTheOther() {
        joinClub(server, user, "club-1", "1");
        ask("active-1");
        ask("active-2");
        Activity management = start(CommunityManagementActivity.class, new Intent());
        // The two pending requests show as the badge count before the request screen is opened.
        waitFor("the badge", () -> "2".equals(((TextView) management.findViewById(R.id.tv_message_size)).getText().toString()));

        click(management.getWindow().getDecorView(), R.id.tv_application_for_entry);
        Intent next = shadowOf(management).getNextStartedActivity();
        assertEquals("汉服同袍社", next.getStringExtra("clubName"));
        Activity requests = start(ApplicationForEntryActivity.class, next);
        waitFor("the requests", () -> rows(requests) == 2);
        assertEquals("青衫", rowText(requests, 0, R.id.tv_name));
        assertEquals("半夏", rowText(requests, 1, R.id.tv_name));

        // Accepting the first request removes it from the list, leaving the other one at index 0
        // for the refusal below.
        row(requests, 0).findViewById(R.id.tv_agree).performClick();
        waitFor("one left", () -> rows(requests) == 1);
        assertEquals("1", text(memberOf("active-1"), "status"));
        // Accepting sets the record's status to "1" and raises the club's userNum in the store to
        // 37.
        assertEquals(37, server.store().find("clubs", "uuid", "club-1").get("userNum").getAsInt());

        // Snapshot taken before refusing: refusal deletes the request record, so the
        // accepted-member list must come out equal.
        List<String> before = members();
        row(requests, 0).findViewById(R.id.tv_refuse).performClick();
        // Once the last request is gone, the list's empty view is shown.
        waitFor("none left", () -> requests.findViewById(R.id.tv_noView).getVisibility() == View.VISIBLE);
        assertNull(memberOf("active-2"));
        assertEquals(before, members());
    }

    @Test
    public void thePresidentHandsTheClubToAMember() {
        joinClub(server, user, "club-1", "1");
        Activity screen = start(MemberManagementActivity.class, new Intent().putExtra("clubName", "汉服同袍社"));
        waitFor("the members", () -> rows(screen) == 3);
        assertEquals("测试用户", rowText(screen, 0, R.id.tv_name_member));
        assertEquals("素问", rowText(screen, 2, R.id.tv_name_member));

        // Tapping the transfer control turns on a transfer button in each row; row 2's button must
        // be visible before it can be clicked.
        row(screen, 0).findViewById(R.id.tv_make_over).performClick();
        waitFor("the transfer buttons", () -> row(screen, 2).findViewById(R.id.lin_make).getVisibility() == View.VISIBLE);
        row(screen, 2).findViewById(R.id.lin_make).performClick();
        // Choosing a target finishes the member screen at once and starts a confirmation popup
        // marked make_over.
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("make_over", next.getStringExtra("select"));
        Activity popup = start(MakeOverPopupActivity.class, next);
        assertEquals("您确定将管理员转让？", ((TextView) popup.findViewById(R.id.tv_make_over_title)).getText().toString());

        click(popup.getWindow().getDecorView(), R.id.tv_make_over_ok);
        waitFor("the transfer", popup::isFinishing);
        assertEquals("管理转让成功", ShadowToast.getTextOfLatestToast());
        // The transfer swaps positions: the chosen member becomes "1", the current user "3", and
        // the club's userUuid moves to the new president.
        assertEquals("1", text(memberOf("club-member-2"), "position"));
        assertEquals("3", text(memberOf(text(user, "uuid")), "position"));
        assertEquals("club-member-2", text(server.store().find("clubs", "uuid", "club-1"), "userUuid"));
    }

    @Test
    public void thePresidentRemovesAMember() {
        joinClub(server, user, "club-1", "1");
        Activity screen = start(MemberManagementActivity.class, new Intent().putExtra("clubName", "汉服同袍社"));
        waitFor("the members", () -> rows(screen) == 3);

        row(screen, 0).findViewById(R.id.tv_remove).performClick();
        waitFor("the remove buttons", () -> row(screen, 2).findViewById(R.id.lin_remove).getVisibility() == View.VISIBLE);
        row(screen, 2).findViewById(R.id.lin_remove).performClick();
        // Removal reuses the same confirmation popup; confirming deletes that member's record from
        // the store.
        Activity popup = start(MakeOverPopupActivity.class, shadowOf(screen).getNextStartedActivity());
        click(popup.getWindow().getDecorView(), R.id.tv_make_over_ok);
        waitFor("the removal", popup::isFinishing);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        assertNull(memberOf("club-member-2"));
    }

    @Test
    public void aMemberListsTheMembersOfTheirClub() {
        joinClub(server, user, "club-1", "3");
        Activity manage = start(ClubManageActivity.class, new Intent());
        // The screen shows one of two panels by position: a member gets lin_member while
        // lin_shezhang stays gone.
        waitFor("the member's panel", () -> manage.findViewById(R.id.lin_member).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, manage.findViewById(R.id.lin_shezhang).getVisibility());
        assertEquals("社团公告：欢迎", ((TextView) manage.findViewById(R.id.tv_club_notice)).getText().toString());

        click(manage.getWindow().getDecorView(), R.id.lin_club_menber);
        Activity members = start(ClubMemberActivity.class, shadowOf(manage).getNextStartedActivity());
        // Four accepted members are listed, with the president's row first and the current user's
        // last.
        waitFor("the members", () -> rows(members) == 4);
        assertEquals("社长1", rowText(members, 0, R.id.tv_name_member));
        assertEquals("测试用户", rowText(members, 3, R.id.tv_name_member));
    }

    @Test
    public void thePresidentDissolvesTheClubFromTheOldManageScreen() {
        joinClub(server, user, "club-1", "1");
        ask("active-1");
        Activity manage = start(ClubManageActivity.class, new Intent());
        waitFor("the president's panel", () -> manage.findViewById(R.id.lin_shezhang).getVisibility() == View.VISIBLE);
        // The badge counts the single request added by ask.
        waitFor("the badge", () -> "1".equals(((TextView) manage.findViewById(R.id.tv_message_size)).getText().toString()));

        click(manage.getWindow().getDecorView(), R.id.lin_club_cj);
        Activity dissolve = start(DeleteClubActivity.class, shadowOf(manage).getNextStartedActivity());
        assertEquals("汉服同袍社", ((TextView) dissolve.findViewById(R.id.tv_club_name)).getText().toString());
        click(dissolve.getWindow().getDecorView(), R.id.tv_delete_club);
        waitFor("dissolved", dissolve::isFinishing);
        // Dissolving removes the club together with its pending request record.
        assertNull(server.store().find("clubs", "uuid", "club-1"));
        assertNull(memberOf("active-1"));
    }
}
