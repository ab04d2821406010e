/*
 * Runs the address list and the add-address form against the stub server for a signed-in user. The
 * first test goes from the empty list to the form through the intent the list starts, fills it,
 * picks a region, submits, and checks the stored record and the reloaded list row. The second
 * seeds one address, opens the list in pick mode, and receives the tapped address through the
 * default EventBus, with the test class as the subscriber. withText finds a view by its shown
 * text, such as the region picker's confirm button.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.AddAddressInfoActivity;
import com.landalix.mobile.module.home.shop.bean.MyAddressBean;
import com.landalix.mobile.module.settings.address.AddressManagerActivity;
import com.landalix.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The shipping-address list: adding one through the form, and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerTest {
    private StubServer server;
    private JsonObject user;
    /**
     * Filled by onAddress when the list posts the chosen address; it stays null in tests that
     * never register.
     */
    private MyAddressBean picked;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        user = TestServer.signedInUser(server, "13900000001", null);
    }

    @After
    public void close() {
        // Only the pick-mode test registers. The default EventBus is process-wide, so a
        // registration left behind would reach later tests.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        server.stop();
    }

    @Subscribe
    public void onAddress(MyAddressBean bean) {
        // With @Subscribe's default posting thread mode this runs inside the post, so picked is
        // set as soon as the row click returns.
        picked = bean;
    }

    @Test
    public void addsAnAddressThroughTheFormAndListsIt() {
        ActivityController<AddressManagerActivity> list = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        View empty = list.get().findViewById(R.id.m_address_empty);
        // A new user has no addresses, so the list first shows its empty note.
        waitFor("the empty note", () -> empty.getVisibility() == View.VISIBLE);

        click(list.get().getWindow().getDecorView(), R.id.m_address_add);
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddAddressInfoActivity.class.getName(), next.getComponent().getClassName());

        // The form is built from the very intent the list started, with whatever extras it
        // carries.
        ActivityController<AddAddressInfoActivity> form = Robolectric.buildActivity(AddAddressInfoActivity.class, next).setup();
        View root = form.get().getWindow().getDecorView();
        type(root, R.id.edit_name, "李四");
        type(root, R.id.edit_phone, "13912345678");
        type(root, R.id.edit_address, "文三路 100 号");
        click(root, R.id.rel_select_address);
        // Confirming the picker without scrolling keeps its first region, which the test expects
        // as 北京市 北京市 东城区.
        withText(root, "确定").performClick();
        assertEquals("北京市  北京市  东城区", ((TextView) root.findViewById(R.id.tv_select_address)).getText().toString());
        click(root, R.id.addAddressButton);
        waitFor("the stored address", () -> form.get().isFinishing());

        List<JsonObject> stored = server.store().list("addresses");
        assertEquals(1, stored.size());
        assertEquals("李四", text(stored.get(0), "name"));
        // The store's areaCode holds the district name as shown, not a code.
        assertEquals("东城区", text(stored.get(0), "areaCode"));
        assertEquals("文三路 100 号", text(stored.get(0), "address"));
        assertEquals(text(user, "id"), text(stored.get(0), "userId"));

        // Pausing and resuming is expected to make the list fetch again and pick up the new
        // address.
        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.m_address_list);
        waitFor("the listed address", () -> rows.getAdapter().getItemCount() == 1 && empty.getVisibility() == View.GONE);
        // A RecyclerView creates no child views until measured and laid out, so without this
        // getChildAt(0) returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 400, 800);
        View row = rows.getChildAt(0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_address_name)).getText().toString());
        // The row joins the region parts with single spaces before the street, while the form's
        // label uses two.
        assertEquals("北京市 北京市 东城区 文三路 100 号", ((TextView) row.findViewById(R.id.tv_address_detail)).getText().toString());
    }

    @Test
    public void pickModePostsTheTappedAddressAndCloses() {
        // Seeds one address for this user; the asserts below expect 张三 in 杭州市.
        CheckoutTestData.address(server, user);
        EventBus.getDefault().register(this);
        // The select_dizhi extra set to "1" opens the list in pick mode, where a tapped row is
        // posted and the list finishes.
        Intent intent = new Intent().putExtra("select_dizhi", "1");
        ActivityController<AddressManagerActivity> list = Robolectric.buildActivity(AddressManagerActivity.class, intent).setup();
        RecyclerView rows = list.get().findViewById(R.id.m_address_list);
        waitFor("the address", () -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 400, 800);
        rows.getChildAt(0).performClick();

        assertNotNull(picked);
        assertEquals("张三", picked.getName());
        assertEquals("杭州市", picked.getCityCode());
        assertEquals(server.store().list("addresses").get(0).get("id").getAsInt(), picked.getId());
        // A picked address carries an empty coupon string, not null.
        assertEquals("", picked.getCoupon());
        assertTrue(list.get().isFinishing());
    }

    /** The view under root showing exactly this text. */
    static View withText(View root, String text) {
        // Matches exact text only. The search is depth-first in child order, returns the first
        // match, and returns null when none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
