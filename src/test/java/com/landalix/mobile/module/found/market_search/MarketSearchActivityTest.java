/*
 * Checks the market search screen: on open it shows all three seeded stuff posts, a typed search
 * fired through the keyboard's search action narrows the grid, a word matching nothing empties it
 * and shows the empty view, and cancel finishes the activity. The test reaches the activity's view
 * fields and the presenter's adapter directly rather than finding views by id.
 */
package com.landalix.mobile.module.found.market_search;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.landalix.mobile.TestServer;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** 二手市场 (the around page's section opens it): every stuff post, searched by words; none found shows the empty view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MarketSearchActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<FreshNewItem> shown(MarketSearchActivity activity) {
        // Reads the adapter's backing data, not laid-out rows, so results count whether or not the
        // grid has been laid out.
        return ((MarketSearchPresenter.StuffAdapter) activity.mGridView.getIAdapter()).getData();
    }

    private static void search(MarketSearchActivity activity, String words) {
        activity.mSearchMarketSearchEdit.setText(words);
        // setText alone does not search; onEditorAction with IME_ACTION_SEARCH fires the editor's
        // action listener as the search key would.
        activity.mSearchMarketSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void theWordsTypedPickTheStuff() {
        MarketSearchActivity activity = Robolectric.buildActivity(MarketSearchActivity.class).setup().get();
        waitFor("every stuff post", () -> shown(activity).size() == 3);

        search(activity, "相机");
        waitFor("the camera", () -> shown(activity).size() == 1);
        assertEquals("stuff-2", shown(activity).get(0).postUuid);
        assertEquals(View.GONE, activity.mSearchMarketNullLp.getVisibility());

        search(activity, "钢琴");
        // A search with no match shows the empty view, and the adapter data is emptied as well.
        waitFor("the empty view", () -> activity.mSearchMarketNullLp.getVisibility() == View.VISIBLE);
        assertTrue(shown(activity).isEmpty());

        activity.mSearchMarketCancel.performClick();
        // Runs pending main-looper tasks so work queued by the click completes before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
