/*
 * Robolectric tests of the order detail screens, each opened directly with an order's extras built
 * by OrdersTestData.detail against a fresh stub server and the signed-in seeded buyer. A shipped
 * order is checked for its parcel trace, its hidden refund button, its logistics link and
 * confirming receipt. The logistics screen is checked on its own, and new unpaid orders are
 * checked open and after cancelling. State changes are verified by reading the stored order and
 * product records after the screen finishes.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.shop.OrdersTestData.label;
import static com.landalix.mobile.module.home.shop.OrdersTestData.row;
import static com.landalix.mobile.module.home.shop.OrdersTestData.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDSHActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailNullPayActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailPayCloseActivity;
import com.landalix.mobile.module.home.shop.activity.ViewLogisticsActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An order's detail in the states the list opens by themselves: shipped (receipt, logistics), unpaid, closed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class OrderDetailsTest {
    private StubServer server;
    private JsonObject buyer;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        buyer = OrdersTestData.buyer(server);
    }

    @After
    public void close() {
        server.stop();
    }

    @Test
    public void aShippedOrderShowsItsParcelOffersNoRefundAndIsReceived() {
        JsonObject shipped = OrdersTestData.order(server, 9502);
        // a second product in the parcel: its sale is counted on receipt too
        JsonObject second = shipped.getAsJsonArray("subOrderInfo").get(0).getAsJsonObject().deepCopy();
        second.addProperty("productId", 103);
        second.addProperty("productAttributeId", 5009);
        // Added to the stored order before the screen is built, so the detail load already returns
        // both lines.
        shipped.getAsJsonArray("subOrderInfo").add(second);
        OrderDetailDSHActivity detail = Robolectric.buildActivity(OrderDetailDSHActivity.class, OrdersTestData.detail(shipped)).setup().get();
        View root = detail.getWindow().getDecorView();
        // On this screen tv_dizhi shows the newest logistics step, so waiting for it means the
        // trace has loaded.
        waitFor("the newest step", () -> label(root, R.id.tv_dizhi).contains("正在派件"));
        assertEquals("2025-12-03 18:20:00", label(root, R.id.tv_fa_time));
        RecyclerView lines = root.findViewById(R.id.recycler);
        // The product list gets its adapter only once the reply arrives, so rows cannot be read
        // before this.
        waitFor("the products", () -> lines.getAdapter() != null);
        assertTrue(label(root, R.id.tv_fh_time).endsWith("2025-12-02 16:30:00"));
        // INVISIBLE rather than GONE: a shipped order's lines keep the refund button's space but
        // do not offer it.
        assertEquals(View.INVISIBLE, row(lines, 0).findViewById(R.id.tv_tuikuan).getVisibility());

        click(root, R.id.tv_look);
        // The logistics screen receives the carrier code in "com" and the tracking number in
        // "num".
        Intent logistics = started(detail, ViewLogisticsActivity.class);
        assertEquals("shunfeng", logistics.getStringExtra("com"));
        assertEquals("SF1401234567890", logistics.getStringExtra("num"));

        // confirm taps confirm-receipt and accepts the dialog.
        OrdersTestData.confirm(root, R.id.tv_qrsh);
        waitFor("the receipt", detail::isFinishing);
        // Status 3 is the value expected after receipt.
        assertEquals(3, shipped.get("status").getAsInt());
        // Polls until both products have a sale field, because the updates may land after the
        // screen finishes.
        waitFor("both products' sales", () -> server.store().find("products", "id", "103").has("sale")
                && server.store().find("products", "id", "102").has("sale"));
        assertEquals(1, server.store().find("products", "id", "102").get("sale").getAsInt());
        assertEquals(1, server.store().find("products", "id", "103").get("sale").getAsInt());
    }

    @Test
    public void theLogisticsScreenShowsTheParcelsTraceTheNewestFirst() {
        // The same carrier and number the shipped order hands over, given here directly.
        Intent intent = new Intent().putExtra("com", "shunfeng").putExtra("num", "SF1401234567890");
        ViewLogisticsActivity logistics = Robolectric.buildActivity(ViewLogisticsActivity.class, intent).setup().get();
        RecyclerView list = logistics.findViewById(R.id.rcl_list);
        // the list shows its header (the trace) once it has products
        waitFor("the products", () -> list.getAdapter().getItemCount() > 1);
        // Row 0 is the header; it holds the nested trace list and the carrier labels.
        View header = row(list, 0);
        RecyclerView trace = header.findViewById(R.id.recycler_wuiu);
        waitFor("the trace", () -> trace.getAdapter() != null);
        assertEquals("shunfeng", label(header, R.id.tv_kd));
        assertEquals("SF1401234567890", label(header, R.id.tv_kd_code));
        // Three steps, newest first: row 0 holds the 正在派件 step and row 2 the oldest time.
        assertEquals(3, trace.getAdapter().getItemCount());
        assertTrue(label(row(trace, 0), R.id.tv_accept_station).contains("正在派件"));
        assertEquals("2025-12-02 16:30:00", label(row(trace, 2), R.id.tv_accept_time));
    }

    @Test
    public void anUnpaidOrderOpenedByItsIntentShowsItsAddressAndCloses() throws Exception {
        JsonObject unpaid = OrdersTestData.unpaidOrder(server, buyer);
        OrderDetailNullPayActivity detail = Robolectric.buildActivity(OrderDetailNullPayActivity.class, OrdersTestData.detail(unpaid)).setup().get();
        View root = detail.getWindow().getDecorView();
        // The receiver's name appears only after the detail reply is bound.
        waitFor("the order", () -> label(root, R.id.tv_name).equals("张三"));
        assertEquals("锦绣汉服馆", label(root, R.id.tv_shop_name));
        assertTrue(label(root, R.id.tv_create_time).startsWith("创建时间:"));
        click(root, R.id.iv_back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aClosedOrderShowsWhenItClosedAndIsDeleted() throws Exception {
        JsonObject order = OrdersTestData.unpaidOrder(server, buyer);
        // Cancelled through the API before the closed-order screen is built, so the order has a
        // closeTime to show.
        OrdersTestData.post(server, "/api/prodOrder/cancelOrder?mainOrderId=" + text(order, "id") + "&cancelReason=111");
        OrderDetailPayCloseActivity detail = Robolectric.buildActivity(OrderDetailPayCloseActivity.class, OrdersTestData.detail(order)).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor("the order", () -> label(root, R.id.tv_close_time).contains(text(order, "closeTime")));
        // 199.0 is the total for the single unit the unpaid order contains.
        assertEquals("¥ 199.0", label(root, R.id.tv_shop_total_price));

        OrdersTestData.confirm(root, R.id.tv_delete_order);
        waitFor("the deleted order", detail::isFinishing);
        // The delete is checked on the stored order once the screen has finished.
        assertEquals(1, order.get("deleteStatus").getAsInt());
    }
}
