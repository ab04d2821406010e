/*
 * Drives three club ranking screens under Robolectric against a stub server that is started before
 * each test and stopped after it, reading rows straight out of their RecyclerViews. The two
 * helpers read the adapter's data count and the text of one bound row. rowText returns null until
 * that row has a view holder, so each wait condition pairs a row count with a non-null rowText;
 * this makes sure both the data and the layout are in place before anything is asserted. The tests
 * then check names, ranks and counts, follow clicks through the intents recorded by the shadow
 * activity, and in one case edit the stub store and pull to refresh.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.AllClubActivity;
import com.landalix.mobile.module.home.club.activity.ClubDedailsActivity;
import com.landalix.mobile.module.home.club.activity.ClubRankActivity;
import com.landalix.mobile.module.home.club.activity.PersonalRankingActivity;
import com.landalix.mobile.module.home.club.activity.RuleActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The club lists: all clubs and the reward ranking in rank order, the personal rankings. */
@RunWith(RobolectricTestRunner.class)
public class ClubListsTest {

    /**
     * Assigned in start before each test and stopped in stop after it.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Counts adapter data, not laid-out children, so rows that are off screen are included; the
     * cast throws ClassCastException if the list's adapter is not a BaseQuickAdapter.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The text of a view in the laid-out row of that data index. */
    private static String rowText(RecyclerView list, int index, int viewId) {
        // Header views take the first adapter positions, so data index 0 sits at position
        // getHeaderLayoutCount(); with one header, data index 3 is adapter position 4.
        int position = index + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null means the row has no view holder yet (off screen or not bound), which callers treat
        // as not ready; a row without viewId would throw instead.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void allClubsAreListedInRankOrder() {
        AllClubActivity activity = Robolectric.buildActivity(AllClubActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.m_club_rcl_list);

        // Both parts are needed: the data can be loaded before the second row is bound, and
        // reading text then would give null and fail on a row that simply hasn't rendered.
        waitFor("the clubs", () -> rows(list) == 6 && rowText(list, 1, R.id.tv_rank_activity) != null);
        assertEquals("汉服同袍社", rowText(list, 0, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name));
        assertEquals("古风摄影社", rowText(list, 1, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name));
        assertEquals("活跃度  980", rowText(list, 0, R.id.tv_rank_activity));
        // Scrolling to position 6 brings the later rows into the layout, so the fourth club's row
        // gets a view holder before its texts are read.
        list.scrollToPosition(6);
        waitFor("the fourth club", () -> rowText(list, 3, R.id.tv_rank_number) != null);
        assertEquals("国风舞蹈团", rowText(list, 3, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name));
        assertEquals("4", rowText(list, 3, R.id.tv_rank_number));

        // Adapter position 4 is the row of data index 3 given one header view, the fourth club
        // asserted above; its click must start the detail screen carrying that club's uuid and
        // name.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.lin_club).performClick();
        // getNextStartedActivity removes the recorded intent, so a second call would return the
        // next start, not this one.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClubDedailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("club-4", detail.getStringExtra("clubUuid"));
        assertEquals("国风舞蹈团", detail.getStringExtra("clubName"));
    }

    @Test
    public void theRewardRankingListsClubsWithTheirRewardAndOpensTheRules() {
        ClubRankActivity activity = Robolectric.buildActivity(ClubRankActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);

        waitFor("the ranking", () -> rows(list) == 6 && rowText(list, 0, R.id.tv_num) != null);
        assertEquals("汉服同袍社", rowText(list, 0, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name));
        // The reward and the activity count sit in separate columns of the same row.
        assertEquals("500", rowText(list, 0, R.id.tv_gift));
        assertEquals("980", rowText(list, 0, R.id.tv_num));
        // a pull asks again
        server.store().find("clubs", "name", "汉服同袍社").addProperty("name", "汉服同袍总社");
        TestServer.pullToRefresh(activity.findViewById(R.id.mRefreshLayout));
        // The wait is on the first row's name alone, because the row count stays at six after the
        // refresh.
        waitFor("the new name", () -> "汉服同袍总社".equals(rowText(list, 0, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name)));

        click(activity.getWindow().getDecorView(), R.id.tv_rule);
        // The rules screen is started without a result request, so the plain next-started intent
        // holds it.
        assertEquals(RuleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalRankingShowsUsersByActivityAndClubsOnTheSignInTab() {
        PersonalRankingActivity activity = Robolectric.buildActivity(PersonalRankingActivity.class).setup().get();
        ViewPager pager = activity.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.viewPager);
        // The first fragment in the manager is taken as the tab shown on open; its list is only
        // reachable through that fragment's view.
        Fragment active = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView users = active.getView().findViewById(R.id.m_rcl_list);

        // Five users on the activity tab; the first row's activity text must be bound before the
        // names are compared.
        waitFor("the activity ranking", () -> rows(users) == 5 && rowText(users, 0, R.id.tv_conent) != null);
        assertEquals("青衫", rowText(users, 0, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name));
        assertEquals("活跃度：320", rowText(users, 0, R.id.tv_conent));
        assertEquals("半夏", rowText(users, 1, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name));

        // Passing false turns off smooth scrolling, so the page change takes effect at once.
        pager.setCurrentItem(1, false);
        // The second fragment in the manager is taken as the sign-in tab, whose list holds the six
        // clubs rather than users.
        Fragment sign = activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerView clubs = sign.getView().findViewById(R.id.m_rcl_list);
        waitFor("the 签到榜 tab", () -> rows(clubs) == 6 && rowText(clubs, 0, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name) != null);
        assertEquals("汉服同袍社", rowText(clubs, 0, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name));
    }
}
