/*
 * Drives the product spec sheet, opened in add-to-cart mode, against a stub server seeded with a
 * shop and one store coupon. It checks stock, price and coupon price as a colour and a size are
 * picked, and what add-to-cart and buy-now send. Setup blocks until both grids hold two entries,
 * the price range shows and the sheet's coupon list has been filled, so each test starts on a
 * loaded sheet. Taps go through tap, which builds a cell from the grid's adapter and clicks its
 * check area instead of going through a laid-out grid.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.shop.activity.AddShopCarActivity;
import com.landalix.mobile.module.home.shop.activity.CommitOrderActivity;
import com.landalix.mobile.module.home.shop.bean.Bean;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The spec sheet: picking a colour and a size gives one SKU, which goes into the cart or to checkout. */
@RunWith(RobolectricTestRunner.class)
public class AddShopCarTest {
    private StubServer server;
    private JsonObject user;
    private ActivityController<AddShopCarActivity> sheet;
    private View root;
    private GridView colors;
    private GridView sizes;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        CheckoutTestData.shop(server);
        // Coupon 9401 has fullReduction 110 and discountedPrice 10. The first test expects 红 M at
        // 120.0 to show 券后￥110.0, which is 120 minus 10. Its start and end times bracket the test
        // run.
        server.store().list("coupons").add(CheckoutTestData.json("{id:9401,merId:" + CheckoutTestData.STORE
                + ",shopName:'测试汉服店',fullReduction:110,discountedPrice:10,limitNum:1,couponStatus:1,"
                + "startTime:'2020-01-01 00:00:00',endTime:'2099-01-01 00:00:00'}"));
        // The signed-in user's id is later compared with the userId of the cart row the sheet
        // writes.
        user = TestServer.signedInUser(server, "13900000003", null);
        // The extras name the store, product and freight template, and type "add" opens the sheet
        // in its add-to-cart mode.
        Intent intent = new Intent().putExtra("type", "add").putExtra("merId", CheckoutTestData.STORE)
                .putExtra("prodId", CheckoutTestData.PRODUCT).putExtra("feightTemplateId", CheckoutTestData.TEMPLATE);
        sheet = Robolectric.buildActivity(AddShopCarActivity.class, intent).setup();
        root = sheet.get().getWindow().getDecorView();
        colors = root.findViewById(R.id.mRecy_color);
        sizes = root.findViewById(R.id.mRecy_size);
        // The price range label and coupon check make the wait cover both the spec reply and the
        // coupon reply, not just the grids.
        waitFor("the specs", () -> colors.getAdapter() != null && colors.getAdapter().getCount() == 2
                && sizes.getAdapter().getCount() == 2 && label(R.id.tv_price).equals("￥100.0-120.0")
                && couponsArrived());
    }

    @After
    public void close() {
        // The sheet is torn down before the server stops, so no request from it outlives the
        // server.
        sheet.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void aColourAndASizeMakeOneSkuThatGoesIntoTheCart() {
        // Stock stays at 15 after only a colour is chosen. Only the full pair names an SKU and its
        // own stock of 5.
        assertEquals("库存：15件", label(R.id.tv_sku_stock));
        tap(colors, 0); // 红
        assertEquals("库存：15件", label(R.id.tv_sku_stock));
        tap(sizes, 1); // M
        assertEquals("规格:红 M", label(R.id.tv_sku));
        assertEquals("￥120.0", label(R.id.tv_price));
        assertEquals("库存：5件", label(R.id.tv_sku_stock));
        assertEquals("券后￥110.0", label(R.id.tv_coupon_after));
        assertEquals("领券购买", label(R.id.but_go_mall));
        // 蓝 has no M left: struck out, and taps on it are ignored
        assertEquals("2", ((Bean) colors.getAdapter().getItem(1)).getStates());

        // One tap both writes the cart row and claims coupon 9401 for the user, so the wait covers
        // both store lists.
        click(root, R.id.but_add_shop_car);
        waitFor("the cart row and the claimed coupon", () -> server.store().list("cartItems").size() == 1
                && server.store().list("userCoupons").size() == 1);
        JsonObject row = server.store().list("cartItems").get(0);
        assertEquals("" + CheckoutTestData.RED_M, text(row, "attributeId"));
        assertEquals("1", text(row, "prodCount"));
        assertEquals(text(user, "id"), text(row, "userId"));
        assertEquals("9401", text(server.store().list("userCoupons").get(0), "couponId"));
    }

    @Test
    public void buyNowOpensCheckoutWithTheSku() {
        // The size is chosen before the colour, which shows that picking works in either order.
        tap(sizes, 0); // S
        tap(colors, 0); // 红
        click(root, R.id.but_go_mall);
        // Robolectric records the started intent instead of launching checkout, so the extras are
        // read from it.
        Intent next = shadowOf(sheet.get()).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + CheckoutTestData.RED_S, next.getStringExtra("attributeId"));
        assertEquals("100.0", next.getStringExtra("price"));
        assertEquals(1, next.getIntExtra("prodCount", 0));
        assertEquals("红", next.getStringExtra("color"));
        assertEquals("S", next.getStringExtra("size"));
    }

    @Test
    public void aChoiceWithNoStockIsRefused() {
        List<JsonObject> cartItems = server.store().list("cartItems");
        tap(colors, 1); // 蓝: only S, none left
        tap(sizes, 0); // S
        assertEquals("库存：0件", label(R.id.tv_sku_stock));
        click(root, R.id.but_add_shop_car);
        // Lets pending work finish, so an empty cart means the add was refused rather than not yet
        // sent.
        TestServer.settle();
        assertEquals(0, cartItems.size());
    }

    /** The store's coupons reply has been read (the sheet prices the chosen spec against it). */
    private boolean couponsArrived() {
        try {
            // The coupon list is private to the activity, so it is reached by reflection. A rename
            // makes this throw an AssertionError and fail setup.
            java.lang.reflect.Field field = AddShopCarActivity.class.getDeclaredField("data1");
            field.setAccessible(true);
            return !((List<?>) field.get(sheet.get())).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void tap(GridView grid, int position) {
        // With a null convertView the adapter builds a fresh cell. Colour cells carry
        // rel_color_check and size cells lin_check, so the one present is clicked.
        View item = grid.getAdapter().getView(position, null, grid);
        View target = item.findViewById(R.id.rel_color_check) != null ? item.findViewById(R.id.rel_color_check)
                : item.findViewById(R.id.lin_check);
        target.performClick();
    }

    private String label(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
