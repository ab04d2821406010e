/*
 * Robolectric test that opens the convenience-services screen against a stub server started per
 * test. It checks that every stored service is listed and that the last row shows its title, price
 * and address.
 */
package com.landalix.mobile.module.live_hood;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 便民服务 (the around page's section opens it): every service with its price and address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LiveHoodActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsEveryService() {
        LiveHoodActivity activity = Robolectric.buildActivity(LiveHoodActivity.class).setup().get();
        RecyclerView list = activity.getRecyclerView();
        // Position 4 is the fifth row. Waiting for its holder means the data is loaded and that
        // row is bound.
        waitFor("the services", () -> list.findViewHolderForAdapterPosition(4) != null);
        // The item count must equal the number of liveHoods records, so no service is dropped or
        // added.
        assertEquals(server.store().list("liveHoods").size(), list.getAdapter().getItemCount());
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(4);
        assertEquals("裁缝改衣", ((TextView) last.itemView.findViewById(R.id.tv_around_place_title)).getText().toString());
        assertEquals("10元起", ((TextView) last.itemView.findViewById(R.id.tv_around_place_price)).getText().toString());
        assertEquals("翠湖小区菜市场内", ((TextView) last.itemView.findViewById(R.id.tv_around_place_address)).getText().toString());
    }
}
