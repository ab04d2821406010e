/*
 * Drives the shop's checkout screens under Robolectric against a StubServer. @Before starts the
 * server, signs a user in and posts three cart items through the app's own HTTP path, so every
 * test starts from the same three-row cart. Each test ticks cart rows on ShopCarActivity, takes
 * the Intent that screen starts, and builds the next screen from it by hand, because Robolectric
 * records started activities rather than launching them. Results are read from the screens' views
 * and from the server's JSON store, which the tests also edit in place to set up addresses,
 * coupons and stock.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.shop.activity.ConfirmOrderActivity;
import com.landalix.mobile.module.home.shop.activity.ShopCarActivity;
import com.landalix.mobile.module.settings.address.AddressManagerActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's checkout: the ticked items become one unpaid order per store with the chosen address,
 * and Alipay's stand-in (which never pays) leaves them unpaid on the order list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CartCheckoutTest {
    private StubServer server;
    /**
     * The signed-in user's record; its id is matched against each order's userId and passed to the
     * address and coupon helpers.
     */
    private JsonObject user;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        user = TestServer.signedInUser(server, "13900000031", null);
        // The session key the sign-in left in preferences; sending it as authToken makes the posts
        // below add to this user's cart.
        String session = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // 2 x 唐制齐胸襦裙 S 月白 (store 1), 1 x 宋制褙子 (store 1), 1 x 珍珠流苏发簪 白珠 (store 2)
        CheckoutTestData.post(server, session, "/api/server/productOrder/generateProductCartOrder?productId=101&attributeId=5001&prodCount=2");
        CheckoutTestData.post(server, session, "/api/server/productOrder/generateProductCartOrder?productId=103&attributeId=5009&prodCount=1");
        // Posting in this order puts product 101's item first and 201's last in the store; the
        // cart shows newest first, so row 0 is product 201 and row 2 is product 101.
        CheckoutTestData.post(server, session, "/api/server/productOrder/generateProductCartOrder?productId=201&attributeId=5010&prodCount=1");
    }

    @After
    public void close() {
        server.stop();
    }

    @Test
    public void theTickedItemsBecomeOneUnpaidOrderPerStoreWithTheChosenAddress() {
        // This first address keeps isDefault 1, so it is the one the confirm screen loads on its
        // own.
        CheckoutTestData.address(server, user);
        // The second address also starts as a default; it is renamed and set to isDefault 0 so it
        // can be told apart on screen and only the first is loaded by default.
        JsonObject office = CheckoutTestData.address(server, user);
        office.addProperty("name", "李四");
        office.addProperty("isDefault", 0);
        // A coupon worth 10 off over 100. userCoupon ties it to CheckoutTestData.STORE, so merId
        // is overwritten with 1 to make it apply to seed store 1, whose ticked items come to 398.
        JsonObject coupon = CheckoutTestData.userCoupon(server, user, 100, 10);
        coupon.addProperty("merId", 1);

        ActivityController<ShopCarActivity> cart = Robolectric.buildActivity(ShopCarActivity.class).setup();
        RecyclerView rows = cart.get().findViewById(R.id.rcl_list);
        // Waits until the three items from @Before are bound as rows; the getChildAt calls below
        // rely on their order.
        waitFor("the cart", () -> rows.getChildCount() == 3);
        // newest first: 发簪, 褙子, 襦裙; tick the 发簪 and the 襦裙
        rows.getChildAt(0).findViewById(R.id.cb_check).performClick();
        rows.getChildAt(2).findViewById(R.id.cb_check).performClick();
        // 457.00 is the 襦裙 pair plus the 发簪. The orders checked at the end split it as 398 (388
        // paid + 10 coupon) for store 1 and 59 (64 paid − 5 freight) for store 2.
        assertEquals("合计：￥457.00", ((TextView) cart.get().findViewById(R.id.tv_total)).getText().toString());
        click(cart.get().getWindow().getDecorView(), R.id.tv_settlement);
        Intent settle = shadowOf(cart.get()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), settle.getComponent().getClassName());
        List<JsonObject> items = server.store().list("cartItems");
        // The cart store keeps insertion order, so index 2 is the 发簪's item and index 0 is the
        // 襦裙's. The ids are joined in the order the rows are shown, and merIds follows the same
        // order: store 2, then store 1.
        assertEquals(text(items.get(2), "id") + "," + text(items.get(0), "id"), settle.getStringExtra("carId"));
        assertEquals("2,1", settle.getStringExtra("merIds"));
        assertEquals(457.0, settle.getDoubleExtra("totalPrice", 0), 0.001);

        // Both permissions are granted before the confirm screen is built, so that screen finds
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ConfirmOrderActivity> confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, settle).setup();
        View root = confirm.get().getWindow().getDecorView();
        RecyclerView stores = root.findViewById(R.id.m_recycler);
        // 457.00, the 发簪's 5.00 freight (the 襦裙 ship free from 199), less store 1's coupon
        waitFor("the default address and the stores", () -> label(root, R.id.tv_name).equals("张三")
                && stores.getAdapter() != null && stores.getAdapter().getItemCount() == 2
                && label(root, R.id.tv_all_money).equals("452.00"));

        // another address is picked from the list: the totals stay
        click(root, R.id.rel_select_address_2);
        Intent pick = shadowOf(confirm.get()).getNextStartedActivity();
        assertEquals(AddressManagerActivity.class.getName(), pick.getComponent().getClassName());
        ActivityController<AddressManagerActivity> addresses = Robolectric.buildActivity(AddressManagerActivity.class, pick).setup();
        RecyclerView list = addresses.get().findViewById(R.id.m_address_list);
        waitFor("the addresses", () -> list.getAdapter().getItemCount() == 2);
        // Lays the list out by hand, 400 wide and at most 800 high, so the adapter's rows become
        // child views that getChildAt(1) can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 400, 800);
        // the pick asks for the freight and coupons again: the total shows once both are back
        ((TextView) root.findViewById(R.id.tv_all_money)).setText("");
        // Child 1 is the second address, the one renamed and made non-default above.
        list.getChildAt(1).performClick();
        waitFor("the picked address", () -> label(root, R.id.tv_name).equals("李四"));
        waitFor("the totals again", () -> label(root, R.id.tv_all_money).equals("452.00"));

        click(root, R.id.rel_zfb);
        click(root, R.id.tv_commit_order);
        // Alipay's stand-in answers "cancelled": the order list opens on 待付款
        waitFor("the unpaid orders' list", () -> confirm.get().isFinishing() && "1".equals(text(coupon, "useType")));
        // This is read only after the wait, once the confirm screen is finishing and has started
        // its next activity.
        Intent next = shadowOf(confirm.get()).getNextStartedActivity();
        assertEquals("com.landalix.mobile.module.home.shop.activity.MyOrderActivity", next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("order"));

        // Records each of the user's orders as merId:payAmount, in the store's order, so one
        // assert checks both the split by store and each amount.
        List<String> made = new ArrayList<>();
        for (JsonObject order : CheckoutTestData.orders(server, user)) {
            assertEquals("0", text(order, "status"));
            assertEquals("李四", text(order, "receiverName"));
            assertEquals(text(user, "id"), text(order, "userId"));
            made.add(text(order, "merId") + ":" + text(order, "payAmount"));
        }
        // Store 2 pays 59 + 5 freight = 64.0, and store 1 pays 398 − 10 coupon = 388.0. Together
        // 64 + 388 = 452, which matches the confirm screen's total.
        assertEquals(List.of("2:64.0", "1:388.0"), made);
        // Only the second order, store 1's, carries the coupon's id.
        assertEquals(text(coupon, "id"), text(CheckoutTestData.orders(server, user).get(1), "userCouponId"));
        // the ordered items left the cart; the 褙子 stays
        assertEquals(1, server.store().list("cartItems").size());
        assertEquals("103", text(server.store().list("cartItems").get(0), "productId"));
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaidOnTheScreen() {
        CheckoutTestData.address(server, user);
        // Row 1 is the 褙子 from store 1, ticked on its own.
        ActivityController<ConfirmOrderActivity> confirm = checkout(1);
        View root = confirm.get().getWindow().getDecorView();
        waitFor("the address and the store", () -> label(root, R.id.tv_name).equals("张三")
                && label(root, R.id.tv_all_money).equals("137.00"));
        click(root, R.id.rel_wx);
        click(root, R.id.tv_commit_order);
        waitFor("the stored order", () -> CheckoutTestData.orders(server, user).size() == 1);
        // WeChat's stand-in sends nothing back: no result, the order stays unpaid
        TestServer.settle();
        assertTrue(!confirm.get().isFinishing());
        assertEquals("0", text(CheckoutTestData.orders(server, user).get(0), "status"));
        // payType 2 is what choosing rel_wx stores with the order.
        assertEquals("2", text(CheckoutTestData.orders(server, user).get(0), "payType"));
    }

    @Test
    public void anOrderWithNoAddressIsRefused() {
        // This test adds no address, so the confirm screen has none to load and shows the
        // rel_select_address_1 view instead.
        ActivityController<ConfirmOrderActivity> confirm = checkout(1);
        View root = confirm.get().getWindow().getDecorView();
        waitFor("the store", () -> label(root, R.id.tv_all_money).equals("137.00"));
        assertTrue(root.findViewById(R.id.rel_select_address_1).isShown());
        click(root, R.id.rel_zfb);
        click(root, R.id.tv_commit_order);
        // ToastUtils shows its text in a view of its own
        assertTrue(AddressManagerTest.withText(ShadowToast.getLatestToast().getView(), "请选择收货地址") != null);
        // Lets pending work finish before checking that the refusal sent nothing: no order exists,
        // and all three cart items are still in the cart.
        TestServer.settle();
        assertTrue(CheckoutTestData.orders(server, user).isEmpty());
        assertEquals(3, server.store().list("cartItems").size());
    }

    @Test
    public void anOrderRefusedByTheServerCanBeSubmittedAgain() {
        CheckoutTestData.address(server, user);
        ActivityController<ConfirmOrderActivity> confirm = checkout(1);
        View root = confirm.get().getWindow().getDecorView();
        waitFor("the address and the store", () -> label(root, R.id.tv_name).equals("张三")
                && label(root, R.id.tv_all_money).equals("137.00"));
        // Finds the SKU behind the 褙子's cart item through its attributeId, and keeps its stock as
        // text so it can be put back later.
        JsonObject sku = server.store().find("productSkus", "id", text(server.store().find("cartItems", "productId", "103"), "attributeId"));
        String stock = text(sku, "stock");
        // With no stock left, the server refuses the order the next click submits.
        sku.addProperty("stock", 0);
        click(root, R.id.rel_wx);
        click(root, R.id.tv_commit_order);
        // Two settle calls give the submit and its refusal time to run through before the test
        // asserts that no order was stored.
        TestServer.settle();
        TestServer.settle();
        assertTrue(CheckoutTestData.orders(server, user).isEmpty());

        // Restores the stock; addProperty with the String saved above stores it as text again.
        sku.addProperty("stock", stock);
        // the button works again once the refusal is back
        waitFor("the stored order", () -> {
            click(root, R.id.tv_commit_order);
            return CheckoutTestData.orders(server, user).size() == 1;
        });
    }

    /** The confirm screen of the cart's row at that position (newest first), ticked alone. */
    private static ActivityController<ConfirmOrderActivity> checkout(int row) {
        ActivityController<ShopCarActivity> cart = Robolectric.buildActivity(ShopCarActivity.class).setup();
        RecyclerView rows = cart.get().findViewById(R.id.rcl_list);
        // The same three-row wait as in the first test; row indexes count newest first.
        waitFor("the cart", () -> rows.getChildCount() == 3);
        rows.getChildAt(row).findViewById(R.id.cb_check).performClick();
        click(cart.get().getWindow().getDecorView(), R.id.tv_settlement);
        // The confirm screen is built from the Intent that the settlement click started, since
        // Robolectric only records that Intent.
        return Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(cart.get()).getNextStartedActivity()).setup();
    }

    private static String label(View root, int id) {
        // Throws if the id is missing from root, because findViewById then returns null.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
