/*
 * A Robolectric test that places a real order through the stub server's order endpoint and opens
 * its unpaid-order detail screen. Setup needs a fixed order: seed the shop, sign a user in, add
 * their address, then read the session key from shared preferences for the POST, which only works
 * after sign-in. The test then checks the rendered address, totals and countdown, cancels through
 * the confirmation dialog, and reads the stored order and SKU to see the outcome.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDFKActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** An unpaid order: its detail screen shows it, and cancelling it closes the order on the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailDFKTest {
    private StubServer server;
    private JsonObject order;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        CheckoutTestData.shop(server);
        JsonObject user = TestServer.signedInUser(server, "13900000002", null);
        JsonObject address = CheckoutTestData.address(server, user);
        String session = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // Two units of the RED_M SKU, with no coupon and payType 1, sent to the new address.
        JsonObject reply = CheckoutTestData.post(server, session, "/api/server/productOrder/generateProductOrder?merchantInfoId="
                + CheckoutTestData.STORE + "&productId=" + CheckoutTestData.PRODUCT + "&attributeId=" + CheckoutTestData.RED_M
                + "&prodCount=2&addressId=" + text(address, "id") + "&note=&couponAmount=0.0&payType=1");
        // Code 1 is the server's success answer; without it there is no order id to look up.
        assertEquals(1, reply.get("code").getAsInt());
        // The stored order is fetched by the id in the reply's data, so the test can later read
        // the status changes made by the cancel.
        order = server.store().find("orders", "id", text(reply.getAsJsonObject("data"), "id"));
    }

    @After
    public void close() {
        server.stop();
    }

    @Test
    public void showsTheOrderAndCancelsIt() {
        // The same three extras the detail screen reads: the store, the order id and the buyer.
        Intent intent = new Intent().putExtra("merId", "" + CheckoutTestData.STORE)
                .putExtra("mainOrderId", text(order, "id")).putExtra("userId", text(order, "userId"));
        ActivityController<OrderDetailDFKActivity> detail = Robolectric.buildActivity(OrderDetailDFKActivity.class, intent).setup();
        View root = detail.get().getWindow().getDecorView();
        TextView code = root.findViewById(R.id.tv_order_code);
        // The order number appears only once the detail reply is bound, so the assertions below
        // wait for it.
        waitFor("the order", () -> code.getText().toString().contains(text(order, "orderSn")));

        assertEquals("张三", label(root, R.id.tv_name));
        assertEquals("浙江省 杭州市 西湖区 文三路1号", label(root, R.id.tv_dizhi));
        assertEquals("测试汉服店", label(root, R.id.tv_shop_name));
        assertEquals("¥ 240.0", label(root, R.id.tv_shop_total_price));
        assertEquals("¥ 8.00", label(root, R.id.tv_shop_freight));
        // Worked: 240.0 for the two units plus 8.00 freight gives 248.0; the freight is shown with
        // two decimals and the totals with one.
        assertEquals("¥ 248.0", label(root, R.id.tv_shop_now_money));
        // The label itself is the failure message, since the countdown text varies.
        assertTrue(label(root, R.id.tv_time), label(root, R.id.tv_time).endsWith("后自动关闭"));
        RecyclerView lines = root.findViewById(R.id.recycler);
        // A single line, because two units of one SKU form one row.
        assertEquals(1, lines.getAdapter().getItemCount());

        root.findViewById(R.id.tv_cancel_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The cancel only takes effect after the dialog's positive button is pressed.
        dialog.findViewById(R.id.dialog_positive).performClick();
        waitFor("the cancelled order", () -> detail.get().isFinishing());

        // Status 4 is the value this test expects for a cancelled order.
        assertEquals(4, order.get("status").getAsInt());
        // The SKU's stock is read from the store once the cancel has finished.
        assertEquals(5, server.store().find("productSkus", "id", "" + CheckoutTestData.RED_M).get("stock").getAsInt());
    }

    private static String label(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
