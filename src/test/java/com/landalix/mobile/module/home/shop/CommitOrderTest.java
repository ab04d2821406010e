/*
 * Checks CommitOrderActivity, the single-SKU checkout, against a StubServer seeded by
 * CheckoutTestData.shop. @Before signs a user in and gives them one default address and three
 * coupons of that store. It then opens the screen with an Intent for two of SKU 红/M at 120.0. The
 * screen fetches freight and coupons itself, so the tests wait on its labels before acting. Coupon
 * choices go through a popup built from the Intent the screen starts, and address picks arrive as
 * a MyAddressBean posted on the default EventBus. Orders, coupons and SKU stock are then read back
 * from the server's store.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.shop.activity.CommitOrderActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDFKActivity;
import com.landalix.mobile.module.home.shop.bean.MyAddressBean;
import com.landalix.mobile.module.home.shop.popup.CommitOrderCouponPopupActivity;
import com.landalix.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Checkout of one SKU with a saved address: freight and the best coupon come in, the user picks
 * another coupon, the order is stored with them, and Alipay (which answers unpaid) leads to the
 * unpaid order's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CommitOrderTest {
    private StubServer server;
    private JsonObject user;
    /**
     * The 满100减10 coupon, kept to check that it is the one an order spends.
     */
    private JsonObject small;
    /**
     * The 满200减25 coupon, the best one the 240.0 subtotal reaches.
     */
    private JsonObject big;
    private ActivityController<CommitOrderActivity> checkout;
    private View root;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        CheckoutTestData.shop(server);
        user = TestServer.signedInUser(server, "13900000004", null);
        CheckoutTestData.address(server, user);
        small = CheckoutTestData.userCoupon(server, user, 100, 10);
        big = CheckoutTestData.userCoupon(server, user, 200, 25);
        CheckoutTestData.userCoupon(server, user, 300, 40); // more than the subtotal
        // These extras describe an order from the product page: SKU RED_M (5 in stock at 120.0),
        // two of it, with CheckoutTestData's store and freight template. attributeId and price go
        // as Strings, while productId, merId and the counts go as ints.
        Intent intent = new Intent().putExtra("productId", CheckoutTestData.PRODUCT)
                .putExtra("attributeId", "" + CheckoutTestData.RED_M).putExtra("prodCount", 2)
                .putExtra("color", "红").putExtra("size", "M").putExtra("number", 2).putExtra("price", "120.0")
                .putExtra("merId", CheckoutTestData.STORE).putExtra("img", "")
                .putExtra("feightTemplateId", CheckoutTestData.TEMPLATE).putExtra("weight", 0.5);
        checkout = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup();
        root = checkout.get().getWindow().getDecorView();
    }

    @After
    public void close() {
        // Clears sticky events left on the process-wide default bus, so they cannot reach the next
        // test's screens.
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    @Test
    public void placesTheOrderWithFreightAndTheChosenCouponThenShowsItUnpaid() {
        // 2 x 120.0 + 8.00 freight (free only from 500) - 25.00 (the best coupon the subtotal reaches)
        waitFor("the totals", () -> label(R.id.tv_all_money).equals("223.00") && label(R.id.tv_name).equals("张三"));
        assertEquals("-￥25.00", label(R.id.tv_discount));
        // the product detail writes "￥8.00", the freight reply "8.00": whichever comes last stays
        assertTrue(label(R.id.tv_freight).endsWith("8.00"));

        click(root, R.id.tv_discount);
        Intent pick = shadowOf(checkout.get()).getNextStartedActivity();
        assertEquals(CommitOrderCouponPopupActivity.class.getName(), pick.getComponent().getClassName());
        // The popup gets the subtotal, 2 × 120.0 = 240.0, as a String. It lists only the coupons
        // that subtotal reaches: 100 and 200, but not 300, hence two rows.
        assertEquals("240.0", pick.getStringExtra("price"));
        ActivityController<CommitOrderCouponPopupActivity> popup = Robolectric.buildActivity(CommitOrderCouponPopupActivity.class, pick).setup();
        RecyclerView coupons = popup.get().findViewById(R.id.recy);
        waitFor("the usable coupons", () -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 2);
        // Lays the list out by hand so its rows exist as views for withText to search.
        coupons.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        coupons.layout(0, 0, 400, 800);
        // The ￥10.00 text belongs to one coupon row; the click goes to that text view's parent.
        View row = AddressManagerTest.withText(coupons, "￥10.00");
        ((View) row.getParent()).performClick();
        assertTrue(popup.get().isFinishing());
        // 240 + 8.00 freight − 10 = 238.00.
        waitFor("the totals with the chosen coupon", () -> label(R.id.tv_all_money).equals("238.00"));
        assertEquals("-￥10.00", label(R.id.tv_discount));

        click(root, R.id.rel_zfb);
        click(root, R.id.tv_commit_order);
        // Waits for both the stored order and the 10 coupon marked spent (useType 1).
        waitFor("the stored order", () -> CheckoutTestData.orders(server, user).size() == 1
                && "1".equals(text(small, "useType")));
        JsonObject order = CheckoutTestData.orders(server, user).get(0);
        assertEquals("240.0", text(order, "totalAmount"));
        assertEquals("8.0", text(order, "freightAmount"));
        assertEquals("10.0", text(order, "couponAmount"));
        assertEquals("238.0", text(order, "payAmount"));
        assertEquals(text(small, "id"), text(order, "userCouponId"));
        // The 25 coupon was applied first but then replaced, so it stays unspent.
        assertEquals("0", text(big, "useType"));
        // RED_M started with 5 in stock; ordering 2 leaves 3.
        assertEquals("3", text(server.store().find("productSkus", "id", "" + CheckoutTestData.RED_M), "stock"));

        // Alipay's stand-in answers "cancelled": the unpaid order's screen opens instead of success
        waitFor("the unpaid order's screen", () -> checkout.get().isFinishing());
        Intent next = shadowOf(checkout.get()).getNextStartedActivity();
        assertEquals(OrderDetailDFKActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(text(order, "id"), next.getStringExtra("mainOrderId"));
        assertEquals("0", text(order, "status"));

        ActivityController<OrderDetailDFKActivity> unpaid = Robolectric.buildActivity(OrderDetailDFKActivity.class, next).setup();
        View detail = unpaid.get().getWindow().getDecorView();
        // The detail screen formats amounts its own way: a ¥ sign, a space and one decimal.
        waitFor("the unpaid order", () -> ((TextView) detail.findViewById(R.id.tv_shop_now_money)).getText().toString().equals("¥ 238.0"));
        assertEquals("-¥ 10.00", ((TextView) detail.findViewById(R.id.tv_shop_yhq)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_time)).getText().toString().endsWith("后自动关闭"));
    }

    @Test
    public void aPickedAddressStaysAndACouponTheSubtotalNoLongerReachesIsDropped() {
        waitFor("the totals", () -> label(R.id.tv_all_money).equals("223.00") && label(R.id.tv_name).equals("张三"));
        // A second address, made non-default and renamed so the label change proves the pick took
        // effect.
        JsonObject other = CheckoutTestData.address(server, user);
        other.addProperty("isDefault", 0);
        other.addProperty("name", "李四");
        // what the address list posts when the user picks that address
        EventBus.getDefault().post(new MyAddressBean("李四", "13800000000", "文三路1号", other.get("id").getAsInt(),
                "浙江省", "杭州市", "西湖区", "", "", ""));
        small.addProperty("useType", 1); // the 满100 coupon spent meanwhile: none reaches 1 x 120.0
        // Lowers the count from 2 to 1, so the screen asks for freight and coupons again for
        // 120.0. Only the 200 and 300 coupons remain unspent, and 120.0 reaches neither.
        click(root, R.id.tvReductNumber_number_bar);
        // 120.0 + 8.00 freight, no coupon
        waitFor("the totals for one", () -> label(R.id.tv_all_money).equals("128.00"));
        // The picked address survives that refresh; the default does not come back.
        assertEquals("李四", label(R.id.tv_name));
        assertEquals("选择优惠券", label(R.id.tv_discount));
    }

    private String label(int id) {
        // Throws if the id is missing from root, because findViewById then returns null.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
