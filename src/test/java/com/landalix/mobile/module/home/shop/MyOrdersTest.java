/*
 * Robolectric tests of the shopping hub and of the order list screen, run against a stub server
 * started fresh for each test with the app signed in as the seeded buyer. Each test builds its
 * activity straight from an intent and polls with waitFor until the server's replies are bound. It
 * then reads list pages and rows through the OrdersTestData helpers and checks the screen each tap
 * starts by taking the next started intent. Orders the test places are created before the list
 * screen is built, so they are already in its first load.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.shop.OrdersTestData.label;
import static com.landalix.mobile.module.home.shop.OrdersTestData.page;
import static com.landalix.mobile.module.home.shop.OrdersTestData.row;
import static com.landalix.mobile.module.home.shop.OrdersTestData.rows;
import static com.landalix.mobile.module.home.shop.OrdersTestData.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.ActivityListByUserIdActivity;
import com.landalix.mobile.module.home.shop.activity.CouponActivity;
import com.landalix.mobile.module.home.shop.activity.MyOrderActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDFHActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDFKActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDPJActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDSHActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailPayCloseActivity;
import com.landalix.mobile.module.home.shop.activity.RefundOrAfterSaleActivity;
import com.landalix.mobile.module.home.shop.activity.ShoppingActivity;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shopping hub from the mine page, and the orders by state (the seed's buyer's and one just placed). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MyOrdersTest {
    private StubServer server;
    private JsonObject buyer;

    @Before
    public void start() throws Exception {
        // Must run before buyer(), which looks the user up in this server's store and opens a
        // session there.
        server = TestServer.start();
        buyer = OrdersTestData.buyer(server);
    }

    @After
    public void close() {
        server.stop();
    }

    @Test
    public void theShoppingEntryOpensTheOrdersOfEachStateAndTheOtherLists() {
        // The intent comes from the mine tab's shopping entry, so the hub is built with the extras
        // that entry really sends.
        Intent intent = MineTab.open().tap("购物");
        ShoppingActivity hub = Robolectric.buildActivity(ShoppingActivity.class, intent).setup().get();
        View root = hub.getWindow().getDecorView();
        // Position i must match the "order" extra the list receives: tv_look_all sends "0",
        // lin_dai_pay sends "1", and so on up to lin_dai_pj, which sends "4".
        int[] states = {R.id.tv_look_all, R.id.lin_dai_pay, R.id.lin_dai_fh, R.id.lin_dai_sh, R.id.lin_dai_pj};
        for (int i = 0; i < states.length; i++) {
            click(root, states[i]);
            // started consumes the next started intent, so each click is checked before the next
            // one.
            assertEquals("" + i, started(hub, MyOrderActivity.class).getStringExtra("order"));
        }
        click(root, R.id.lin_shouhou);
        started(hub, RefundOrAfterSaleActivity.class);
        click(root, R.id.lin_coupon);
        started(hub, CouponActivity.class);
        click(root, R.id.lin_activity);
        started(hub, ActivityListByUserIdActivity.class);
    }

    @Test
    public void eachTabListsItsOrdersAndARowOpensTheDetailOfItsState() throws Exception {
        // Placed before the screen is built so that the first load of the unpaid tab includes it.
        JsonObject unpaid = OrdersTestData.unpaidOrder(server, buyer);
        // The extra "1" opens the pager on the unpaid tab, which the next assertion confirms as
        // item 1.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("order", "1")).setup().get();
        // rows gives -1 until the tab's fragment has a view, so this polls until the page exists
        // and holds exactly the new order.
        waitFor("the unpaid orders", () -> rows(orders, "待付款") == 1);
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.m_viewPager)).getCurrentItem());
        // row measures and lays out the list first, because without layout no view holder exists
        // for the position.
        View row = row(page(orders, "待付款"), 0);
        assertEquals("等待付款", label(row, R.id.tv_jy_style));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_pay).getVisibility());
        row.findViewById(R.id.rel_order).performClick();
        assertEquals(text(unpaid, "id"), started(orders, OrderDetailDFKActivity.class).getStringExtra("mainOrderId"));

        ((ViewPager) orders.findViewById(R.id.m_viewPager)).setCurrentItem(0);
        // Five rows: the order just placed plus the four seeded ones.
        waitFor("all the orders", () -> rows(orders, "全部") == 5);
        RecyclerView all = page(orders, "全部");
        // the newest first: the one just placed, then the seed's shipped, paid and received ones
        String[] states = {"等待付款", "店家已发货", "已付款", "交易成功", "交易成功"};
        // These run parallel to states: the detail screen follows the state label, so unpaid opens
        // DFK, shipped opens DSH, paid opens DFH and both received orders open DPJ.
        Class<?>[] details = {OrderDetailDFKActivity.class, OrderDetailDSHActivity.class, OrderDetailDFHActivity.class,
                OrderDetailDPJActivity.class, OrderDetailDPJActivity.class};
        for (int i = 0; i < states.length; i++) {
            View order = row(all, i);
            assertEquals(states[i], label(order, R.id.tv_jy_style));
            order.findViewById(R.id.rel_order).performClick();
            // Each click starts exactly one intent, and this reads it off the queue so the next
            // iteration sees its own.
            assertEquals(details[i].getName(), org.robolectric.Shadows.shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        }
        // Row 1 is the seeded shipped order; only that row is expected to offer the
        // confirm-receipt button.
        assertEquals("锦绣汉服馆", label(row(all, 1), R.id.tv_shop_name));
        assertEquals("实付款￥329.0", label(row(all, 1), R.id.tv_now_price));
        assertEquals(View.VISIBLE, row(all, 1).findViewById(R.id.tv_confirm_receipt).getVisibility());

        // Each pair holds a tab title and the mainOrderId its first row should open; page index 2
        // + i selects 待发货, 待收货 and 待评价 in turn.
        String[][] tabs = {{"待发货", "9501"}, {"待收货", "9502"}, {"待评价", "9503"}};
        for (int i = 0; i < tabs.length; i++) {
            ((ViewPager) orders.findViewById(R.id.m_viewPager)).setCurrentItem(2 + i);
            // Copied into a local because the waitFor lambda below needs an effectively final
            // value.
            String title = tabs[i][0];
            waitFor(title, () -> rows(orders, title) > 0);
            row(page(orders, title), 0).findViewById(R.id.rel_order).performClick();
            assertEquals(tabs[i][1], org.robolectric.Shadows.shadowOf(orders).getNextStartedActivity().getStringExtra("mainOrderId"));
        }
        // Two rows, matching the two 交易成功 orders in the full list.
        assertEquals(2, rows(orders, "待评价"));
    }

    @Test
    public void aCancelledOrderLeavesTheUnpaidTabAndIsDeletedFromTheList() throws Exception {
        JsonObject unpaid = OrdersTestData.unpaidOrder(server, buyer);
        // Cancelled through the API before the screen exists, so the list loads it already closed;
        // post fails the test unless the reply code is 1.
        OrdersTestData.post(server, "/api/prodOrder/cancelOrder?mainOrderId=" + text(unpaid, "id") + "&cancelReason=111");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("order", "1")).setup().get();
        // Still five: a cancelled order stays in the full list until it is deleted.
        waitFor("all the orders", () -> rows(orders, "全部") == 5);
        // The empty-state view sits two levels above the page's list, so it is reached through the
        // list's grandparent.
        View empty = ((View) page(orders, "待付款").getParent().getParent()).findViewById(R.id.l_noView);
        waitFor("no unpaid order", () -> empty.getVisibility() == View.VISIBLE);

        // The list is newest first, so row 0 is the order cancelled above.
        View closed = row(page(orders, "全部"), 0);
        assertEquals("交易关闭", label(closed, R.id.tv_jy_style));
        closed.findViewById(R.id.rel_order).performClick();
        started(orders, OrderDetailPayCloseActivity.class);
        // confirm taps delete, accepts the dialog and idles the main looper after each step.
        OrdersTestData.confirm(closed, R.id.tv_delete_order);
        waitFor("the deleted order", () -> rows(orders, "全部") == 4);
        // The delete is checked on the stored order, not only by the row count.
        assertEquals(1, unpaid.get("deleteStatus").getAsInt());
    }
}
