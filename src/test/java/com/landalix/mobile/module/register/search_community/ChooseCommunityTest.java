/*
 * Walks a signed-in user from the located city to a bound community. The location screen first
 * starts its guide, shows the located city and opens the community search with that city's id. The
 * search lists the city's communities, filters them by text, and binds the tapped one on the
 * server and in the local cache before going on to the main screen. A second test dismisses the
 * guide in its two steps and checks that the location screen then starts nothing.
 */
package com.landalix.mobile.module.register.search_community;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.popup.select_location_guide.SelectLocationGuideActivity;
import com.landalix.mobile.module.register.select_location.SelectLocationActivity;
import com.landalix.mobile.net.bean.CommunityItem;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseCommunityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A StubServer is started for each test and stopped in stopServer afterwards.
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void choosesACommunityOfTheLocatedCity() {
        // A null password is passed because this flow never signs in by password; the returned
        // record is read later for currentCommunityUuid.
        JsonObject user = TestServer.signedInUser(server, "13500135000", null);

        // the city: located by the map stand-in (Beijing, 010); the guide shows on first use
        SelectLocationActivity location = Robolectric.buildActivity(SelectLocationActivity.class).setup().get();
        // On this first open the location screen starts the guide at once; the second test shows
        // it does not after the guide has been dismissed.
        assertEquals(SelectLocationGuideActivity.class.getName(),
                shadowOf(location).getNextStartedActivity().getComponent().getClassName());
        TextView city = location.findViewById(R.id.m_select_location_city);
        // The city name is filled in asynchronously once location resolves, so the test polls the
        // TextView's text.
        waitFor("the located city", () -> "北京市".equals(city.getText().toString()));
        city.performClick();
        // Tapping the city opens the search, passing the city id under
        // SearchCommunityActivity.CITY_ID; "010" is what the test expects for this city.
        Intent search = shadowOf(location).getNextStartedActivity();
        assertEquals(SearchCommunityActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("010", search.getStringExtra(SearchCommunityActivity.CITY_ID));

        // the communities of that city, narrowed by the search text
        SearchCommunityActivity activity = Robolectric.buildActivity(SearchCommunityActivity.class, search).setup().get();
        // Only data rows are counted: adapter count minus header and footer views. For example, 5
        // adapter items with 1 header and 1 footer leave 3 communities.
        waitFor("the city's communities", () -> activity.mSearchCommunityList.getAdapter().getCount()
                - activity.mSearchCommunityList.getHeaderViewsCount() - activity.mSearchCommunityList.getFooterViewsCount() == 3);
        // A search with no match shows the empty-result layout.
        activity.mSearchCommunitySearchEdit.setText("没有这个小区");
        waitFor("the empty result", () -> activity.mSearchCommunityNullLp.getVisibility() == View.VISIBLE);
        // A matching text hides the empty layout again, leaving at least one row.
        activity.mSearchCommunitySearchEdit.setText("翠湖");
        waitFor("the match", () -> activity.mSearchCommunityNullLp.getVisibility() == View.GONE);

        // In a ListView the headers come first, so the first data row sits at the index equal to
        // the header count.
        int position = activity.mSearchCommunityList.getHeaderViewsCount();
        CommunityItem chosen = (CommunityItem) activity.mSearchCommunityList.getItemAtPosition(position);
        assertEquals("翠湖小区", chosen.name);
        // performItemClick with a null view still runs the item click listener. The screen then
        // sends the binding request and finishes once it is answered.
        activity.mSearchCommunityList.performItemClick(null, position, activity.mSearchCommunityList.getItemIdAtPosition(position));
        waitFor("the binding", activity::isFinishing);

        // The chosen uuid must show up both on the server record and in the cached user info.
        assertEquals(chosen.uuid, text(user, "currentCommunityUuid"));
        assertEquals(chosen.uuid, UserInfoData.getInstance().getUserInfoItem().currentCommunityUuid);
        assertEquals(MainActivityNew.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGuideShowsItsSecondStepThenCloses() {
        // The guide is opened on its own here, without going through the location screen.
        SelectLocationGuideActivity guide = Robolectric.buildActivity(SelectLocationGuideActivity.class).setup().get();

        View root = guide.getWindow().getDecorView();
        // The first tap brings up the guide's second step; the OK tap then finishes the guide.
        click(root, R.id.m_select_location_guide_lp);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.m_select_location_guide_2).getVisibility());
        click(root, R.id.m_select_location_guide_ok);
        assertTrue(guide.isFinishing());

        // Once the guide has been dismissed, a new location screen starts nothing, so within this
        // test the guide is shown only once.
        SelectLocationActivity location = Robolectric.buildActivity(SelectLocationActivity.class).setup().get();
        assertNull(shadowOf(location).getNextStartedActivity());
    }
}
