/*
 * Covers the path from an event's notice screen to CreateActivityOrderActivity and what submitting
 * that screen stores on the stub server. Each test starts a server and signs in a user with a
 * fixed phone number, then opens the order screen with the event's id, name and price as intent
 * extras. A free event stores one sign-up and finishes the screen; a repeat attempt stores nothing
 * more. A paid event needs a pay method before any order is made, and the unfinished payment still
 * leaves an unpaid order linked to a sign-up.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.CreateActivityOrderActivity;
import com.landalix.mobile.module.home.release.ActivityRegistrationActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Signing up for an event: free ones at once (once per user), paid ones through an order. */
@RunWith(RobolectricTestRunner.class)
public class EventSignUpTest {
    private StubServer server;
    /**
     * Signed-in user shared by the tests; its "id" and phone number are what stored sign-ups are
     * checked against.
     */
    private JsonObject user;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        user = TestServer.signedInUser(server, "13900001111", null);
    }

    @After
    public void close() {
        server.stop();
    }

    /**
     * Builds the order screen exactly as the notice screen would start it, carrying the id, name
     * and price extras.
     */
    private CreateActivityOrderActivity open(int id, String name, double price) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateActivityOrderActivity.class)
                .putExtra("activityId", id).putExtra("activityName", name).putExtra("activityPrice", price);
        return Robolectric.buildActivity(CreateActivityOrderActivity.class, intent).setup().get();
    }

    /** Whether a toast showed the text (the blankj toasts carry it in their own view). */
    private static boolean toasted(String text) {
        // Toasts that set their own view keep the text in its message TextView, so each one is
        // checked there first.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View view = toast.getView();
            TextView message = view == null ? null : view.findViewById(android.R.id.message);
            // contentEquals compares against the CharSequence from getText without turning it into
            // a String.
            if (message != null && text.contentEquals(message.getText())) {
                return true;
            }
        }
        // Falls back to the plain toast record for toasts that carry their text the usual way.
        return ShadowToast.showedToast(text);
    }

    @Test
    public void agreeingToTheNoticeOpensTheOrderScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRegistrationActivity.class)
                .putExtra("activityId", 2).putExtra("activityName", "COS摄影约拍日").putExtra("activityPrice", 20.0);
        ActivityRegistrationActivity notice = Robolectric.buildActivity(ActivityRegistrationActivity.class, intent).setup().get();
        click(notice.getWindow().getDecorView(), R.id.tv_agree);

        // The intent the notice screen started is the one reused below, so the extras it passed on
        // are what the order screen shows.
        Intent next = shadowOf(notice).getNextStartedActivity();
        assertEquals(CreateActivityOrderActivity.class.getName(), next.getComponent().getClassName());
        CreateActivityOrderActivity screen = Robolectric.buildActivity(CreateActivityOrderActivity.class, next).setup().get();
        assertEquals("COS摄影约拍日", ((TextView) screen.findViewById(R.id.tv_activityName)).getText().toString());
        assertEquals("￥20.0", ((TextView) screen.findViewById(R.id.tv_all_price)).getText().toString());
        // Agreeing closes the notice, so going back does not land on it again.
        assertTrue(notice.isFinishing());
    }

    @Test
    public void freeEventSignUpIsStoredOnce() {
        CreateActivityOrderActivity screen = open(1, "春日汉服游园会", 0);
        View root = screen.getWindow().getDecorView();
        // With a price of 0, the pay-method block is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lin_pay).getVisibility());
        type(root, R.id.edit_name, "李白");
        click(root, R.id.tv_commit);
        // The screen finishes only after the server accepted the sign-up.
        waitFor("the sign-up", screen::isFinishing);

        List<JsonObject> signUps = server.store().list("activityUsers");
        assertEquals(1, signUps.size());
        // The event id is stored as a string even though the extra was an int.
        assertEquals("1", text(signUps.get(0), "activityId"));
        assertEquals(text(user, "id"), text(signUps.get(0), "userId"));
        assertEquals("李白", text(signUps.get(0), "userName"));
        // The mobile comes from the signed-in user, not from anything typed on this screen.
        assertEquals("13900001111", text(signUps.get(0), "mobile"));

        // A second screen for the same event, submitted with no name typed.
        CreateActivityOrderActivity again = open(1, "春日汉服游园会", 0);
        click(again.getWindow().getDecorView(), R.id.tv_commit);
        settle();
        // The screen stays open and the store still holds one sign-up, so the second attempt adds
        // no row.
        assertFalse(again.isFinishing());
        assertEquals(1, server.store().list("activityUsers").size());
    }

    @Test
    public void paidEventMakesAnOrderThatStaysUnpaid() {
        CreateActivityOrderActivity screen = open(2, "COS摄影约拍日", 20);
        View root = screen.getWindow().getDecorView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_pay).getVisibility());
        // Submitting before a pay method is picked sends no order; settle lets any reply finish
        // before the store is checked.
        click(root, R.id.tv_commit);
        settle();
        assertTrue(server.store().list("activityOrders").isEmpty());

        // Picking this row gives the order's payType of "1" asserted below.
        click(root, R.id.rel_zfb);
        click(root, R.id.tv_commit);
        // The payment is not completed here, so the screen ends on this toast rather than closing.
        waitFor("the payment outcome", () -> toasted("支付未完成"));

        List<JsonObject> orders = server.store().list("activityOrders");
        assertEquals(1, orders.size());
        // Status "0" is the unpaid state the order keeps after the unfinished payment.
        assertEquals("0", text(orders.get(0), "status"));
        assertEquals("1", text(orders.get(0), "payType"));
        assertEquals("20.0", text(orders.get(0), "payAmount"));
        List<JsonObject> signUps = server.store().list("activityUsers");
        assertEquals(1, signUps.size());
        // The sign-up row points back at the order through its orderId.
        assertEquals(text(orders.get(0), "id"), text(signUps.get(0), "orderId"));
    }
}
