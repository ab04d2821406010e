/*
 * Tests two home-tab screens directly, without the main activity: the Hanfu tag list, opened with
 * a hand-built intent, and the city picker. tagList copies what the grid sends, an int "tag" equal
 * to the tapped cell's position, so each tag's list can be checked on its own. The city test reads
 * its result from the sticky String slot of the default EventBus. That is why teardown clears
 * sticky events before stopping the server.
 */
package com.landalix.mobile.module.home;

import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.HomeTestSupport.rowText;
import static com.landalix.mobile.module.home.HomeTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.activity.HanfuRecommendActivity;
import com.landalix.mobile.module.home.activity.LocationActivity;
import com.landalix.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the home tab's screens rest on: a Hanfu tag's own list, the city picker's answer. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    /** Opens the list as the 古风 grid does, with the tapped cell's position as "tag". */
    private RecyclerView tagList(int cell) {
        // The cell positions used below, 1 and 4, are zero-based positions in the grid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HanfuRecommendActivity.class).putExtra("tag", cell);
        return Robolectric.buildActivity(HanfuRecommendActivity.class, intent).setup().get().findViewById(R.id.mRecyclerView);
    }

    @Test
    public void eachHanfuTagCellShowsTheListOfItsTag() throws Exception {
        RecyclerView weijin = tagList(1);
        waitFor("the 魏晋 list", () -> rows(weijin) == 1 && rowText(weijin, 0, R.id.tv_title_overyOne) != null);
        assertEquals("魏晋风大袖衫", rowText(weijin, 0, R.id.tv_title_overyOne));

        // A second activity is built in the same test with a new intent, and its own list is read
        // separately from the first.
        RecyclerView other = tagList(4);
        waitFor("the 其他 list", () -> rows(other) == 1 && rowText(other, 0, R.id.tv_title_overyOne) != null);
        assertEquals("汉服收纳小技巧", rowText(other, 0, R.id.tv_title_overyOne));
    }

    @Test
    public void aTappedCityIsPostedAsTheStickyCityAndThePickerCloses() {
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class).setup().get();

        // performItemClick(4) clicks the row at position 4 of the city ListView, which is the
        // fifth city listed.
        shadowOf((ListView) picker.findViewById(R.id.lv_city)).performItemClick(4);

        // getStickyEvent(String.class) returns the last sticky String posted, so the city can be
        // read without registering a subscriber.
        assertEquals("成都", EventBus.getDefault().getStickyEvent(String.class));
        // isFinishing is true only after finish has been called, so this shows the picker closes
        // itself after posting the city.
        assertTrue(picker.isFinishing());
    }
}
