/*
 * Seeds points orders in the stub server, three stamped 100000 ms apart with one of them belonging
 * to another user. It opens the points orders list from the mine tab and checks that only this
 * user's two orders show, the latest createTime first, with name, status and price. Tapping the
 * newest opens the order detail with its id, and a user with no orders gets the empty view. As the
 * assertions pair them, the fourth argument of pointsOrder is the status: 1 shows as awaiting
 * shipment and 2 as awaiting receipt.
 */
package com.landalix.mobile.module.mine.my_order;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.mine.MineListData;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.mobile.module.mine.my_order_detail.MyOrderDetailActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 积分订单 from the mine tab: my points orders, the newest first; one opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myPointsOrdersShowTheNewestFirstAndOpenTheirDetail() {
        JsonObject me = TestServer.signedInUser(server, "13800000172", null);
        JsonObject other = new JsonObject();
        // A user object carrying only an id, so its order belongs to someone else and must be left
        // out.
        other.addProperty("id", "someone-else");
        MineListData.pointsOrder(server, me, "9001", "团扇", 1, 1767225600000L);
        MineListData.pointsOrder(server, other, "9002", "发簪", 1, 1767225700000L);
        MineListData.pointsOrder(server, me, "9003", "香囊", 2, 1767225800000L);
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class, MineTab.open().tap("积分订单")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_list);
        // Two rows, not three, because 9002 belongs to the other user.
        waitFor("my orders", () -> list.getAdapter().getItemCount() == 2);
        // 9003 is stamped 200000 ms after 9001, so newest first puts it at row 0.
        View newest = MineTab.row(list, 0);
        assertEquals("香囊", shown(newest, R.id.m_points_order_item_name));
        assertEquals("待收货", shown(newest, R.id.m_points_order_item_status));
        // The price text is asserted exactly, so its points suffix is part of what each row must
        // show.
        assertEquals("50积分", shown(newest, R.id.m_points_order_item_price));
        assertEquals("待发货", shown(MineTab.row(list, 1), R.id.m_points_order_item_status));

        newest.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order id as an extra, not a list position.
        assertEquals("9003", detail.getStringExtra(MyOrderDetailActivity.EXTRA_ORDER_ID));
    }

    @Test
    public void noOrdersShowTheEmptyView() {
        TestServer.signedInUser(server, "13800000174", null);
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class, MineTab.open().tap("积分订单")).setup().get();
        // With no orders for this user, the list gives way to the empty view.
        waitFor("the empty view", () -> activity.findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
    }
}
