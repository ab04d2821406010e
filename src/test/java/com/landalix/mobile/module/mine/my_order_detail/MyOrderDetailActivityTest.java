/*
 * Opens a points order's detail screen directly by its id for a seeded order and checks its two
 * actions against the stub server's store. An order in status 1 shows only the cancel button;
 * cancelling sets status 4, leaves the user with 50 points and hides that button. An order in
 * status 2 shows its logistics and only the confirm button, and confirming sets status 3. If the
 * status changes to 2 in the store after the screen has loaded, the cancel fails with a toast and
 * leaves everything as it was.
 */
package com.landalix.mobile.module.mine.my_order_detail;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.mine.MineListData;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A points order's detail: cancel one not shipped (its points come back), confirm a shipped one received. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderDetailActivityTest {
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
     * Builds the screen with the id as its only extra and returns once mContainer is visible,
     * which marks the order as loaded; every test reads views only after that.
     */
    private static MyOrderDetailActivity open(String id) {
        MyOrderDetailActivity activity = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent().putExtra(MyOrderDetailActivity.EXTRA_ORDER_ID, id)).setup().get();
        waitFor("the order", () -> activity.mContainer.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String shown(MyOrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderNotShippedIsCancelledAndItsPointsComeBack() {
        JsonObject me = TestServer.signedInUser(server, "13800000175", null);
        JsonObject order = MineListData.pointsOrder(server, me, "9101", "团扇", 1, 1767225600000L);
        MyOrderDetailActivity activity = open("9101");
        assertEquals("待发货", shown(activity, R.id.tv_delivery_label));
        assertEquals("团扇", shown(activity, R.id.tv_title));
        assertEquals("张三", shown(activity, R.id.tv_buyer));
        // The confirm button's parent row is hidden for an order not yet shipped.
        assertEquals(View.GONE, ((View) activity.mOrderButton.getParent()).getVisibility());

        TestServer.click(activity.getWindow().getDecorView(), R.id.btn_cancel_order);
        waitFor("the cancel", () -> activity.mCancelLayout.getVisibility() == View.VISIBLE);
        // The seeded JsonObject is the store's own record, so the status change from the cancel
        // shows in it directly.
        assertEquals(4, order.get("status").getAsInt());
        // The user's points in the store after the cancel, the refund the class comment describes.
        assertEquals(50, me.get("integral").getAsInt());
        assertEquals(View.GONE, ((View) activity.mCancelOrderButton.getParent()).getVisibility());
    }

    @Test
    public void aShippedOrderIsConfirmedReceived() {
        JsonObject me = TestServer.signedInUser(server, "13800000176", null);
        JsonObject order = MineListData.pointsOrder(server, me, "9102", "香囊", 2, 1767225600000L);
        MyOrderDetailActivity activity = open("9102");
        // A status 2 order shows its carrier and tracking number, and its cancel row stays hidden.
        assertEquals("顺丰速运", shown(activity, R.id.tv_delivery_logistics));
        assertEquals("SF100200300", shown(activity, R.id.et_logistics_info));
        assertEquals(View.GONE, ((View) activity.mCancelOrderButton.getParent()).getVisibility());

        TestServer.click(activity.getWindow().getDecorView(), R.id.btn_orders);
        waitFor("received", () -> "已完成".equals(shown(activity, R.id.tv_delivery_label)));
        // Confirming receipt moves the stored status from 2 to 3, and the label follows it.
        assertEquals(3, order.get("status").getAsInt());
    }

    @Test
    public void anOrderShippedMeanwhileIsNotCancelled() {
        JsonObject me = TestServer.signedInUser(server, "13800000177", null);
        JsonObject order = MineListData.pointsOrder(server, me, "9103", "团扇", 1, 1767225600000L);
        MyOrderDetailActivity activity = open("9103");
        // Changed in the store after the screen has loaded, so the screen still offers the cancel
        // while the server sees the order as shipped.
        order.addProperty("status", 2);

        TestServer.click(activity.getWindow().getDecorView(), R.id.btn_cancel_order);
        waitFor("the refusal", () -> "订单已发货，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal left the store's status untouched and the cancelled layout hidden.
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(View.GONE, activity.mCancelLayout.getVisibility());
    }
}
