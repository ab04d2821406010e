/*
 * Drives the around-wiki screen against a stub server started before each test and stopped after
 * it. The wiki types from the server's config are loaded into WikiTypeManager first. The test then
 * waits for the place list, taps one type, waits for the filtered list and taps its one place. It
 * then builds the map screen from the captured intent and checks its marker and camera.
 */
package com.landalix.mobile.module.wiki.around_wiki;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.model.Marker;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.manager.WikiTypeManager;
import com.landalix.mobile.module.wiki.wiki_position.WikiPositionActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** 周边百科 (the around page's section opens it): the places by type, and one place on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class AroundWikiTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        // the wiki types as the app config gives them at start
        WikiTypeManager.getInstance().insertOrReplace(server.store().config().get("wikiTypeDict").toString());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the waits
     * also require the needed row to be non-null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int index) {
        return list.findViewHolderForAdapterPosition(index);
    }

    @Test
    public void aTypePicksItsPlacesAndAPlaceOpensOnTheMap() {
        AroundWikiActivity activity = Robolectric.buildActivity(AroundWikiActivity.class).setup().get();
        RecyclerView types = activity.getTypeGrid();
        // the wiki list has its refresh header at 0
        RecyclerView places = activity.getWikiList();
        // The adapter count is the places plus two rows: the refresh header at 0 and one after the
        // places. With 5 places, they sit at positions 1 to 5.
        waitFor("every place", () -> places.getAdapter().getItemCount() == 5 + 2 && row(places, 5) != null);
        assertEquals(5, types.getAdapter().getItemCount());
        assertEquals("交通出行", ((TextView) row(types, 2).itemView).getText().toString());

        row(types, 2).itemView.performClick();
        // After the tap only one place remains, so 1 + 2 rows, with the place at position 1.
        waitFor("the stations", () -> places.getAdapter().getItemCount() == 1 + 2 && row(places, 1) != null);
        TextView place = row(places, 1).itemView.findViewById(R.id.tv_around_place_title);
        assertEquals("望京地铁站", place.getText().toString());

        row(places, 1).itemView.performClick();
        // Under Robolectric the click only records the intent, so the map screen is built from it
        // by hand.
        Intent open = shadowOf(activity).getNextStartedActivity();
        WikiPositionActivity map = Robolectric.buildActivity(WikiPositionActivity.class, open).setup().get();
        List<Marker> markers = map.getMapView().getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals("望京地铁站", markers.get(0).getTitle());
        assertEquals(39.9983, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(116.4690, markers.get(0).getPosition().longitude, 1e-9);
        // The camera must be centred on the marker's own position.
        assertEquals(markers.get(0).getPosition(), map.getMapView().getMap().getCameraPosition().target);
    }
}
