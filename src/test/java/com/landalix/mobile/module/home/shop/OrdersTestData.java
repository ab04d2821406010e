package com.landalix.mobile.module.home.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The seeded buyer's orders (paid 9501, shipped 9502, received 9503 with an agreed return, received 9504) and the screens' parts. */
final class OrdersTestData {

    static final String AGREED_RETURN = "TH2025120210000001";

    private OrdersTestData() {
    }

    /** Signs the app in as the seed's buyer (orderUsers). */
    static JsonObject buyer(StubServer server) {
        JsonObject buyer = server.store().find("users", "id", "9401");
        UserInfoItem item = new UserInfoItem();
        item.id = "9401";
        item.uuid = buyer.get("uuid").getAsString();
        item.mobile = buyer.get("mobile").getAsString();
        item.token = server.store().newSession(item.id);
        LoginStateManager.login(item.token, item);
        return buyer;
    }

    /** POSTs as the signed-in user; fails unless the server answers code 1. */
    static JsonObject post(StubServer server, String pathAndQuery) throws Exception {
        JsonObject reply = CheckoutTestData.post(server, SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""), pathAndQuery);
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply;
    }

    /** A new unpaid order of the buyer: one 唐制齐胸襦裙 S 月白 sent to a new address of theirs. */
    static JsonObject unpaidOrder(StubServer server, JsonObject buyer) throws Exception {
        JsonObject address = CheckoutTestData.address(server, buyer);
        JsonObject reply = post(server, "/api/server/productOrder/generateProductOrder?merchantInfoId=1&productId=101&attributeId=5001"
                + "&prodCount=1&addressId=" + address.get("id").getAsString() + "&note=&couponAmount=0.0&payType=1");
        return server.store().find("orders", "id", reply.getAsJsonObject("data").get("id").getAsString());
    }

    static JsonObject order(StubServer server, int id) {
        return server.store().find("orders", "id", "" + id);
    }

    /** The detail screens' extras of an order. */
    static Intent detail(JsonObject order) {
        return new Intent().putExtra("merId", order.get("merId").getAsString()).putExtra("mainOrderId", order.get("id").getAsString())
                .putExtra("userId", order.get("userId").getAsString());
    }

    /** The list of the tab page whose "type" argument is that title. */
    static RecyclerView page(FragmentActivity activity, String title) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (title.equals(fragment.getArguments().getString("type")) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rcl_list);
            }
        }
        return null;
    }

    /** How many records the list of that tab page shows (-1 before the page is there). */
    static int rows(FragmentActivity activity, String title) {
        RecyclerView list = page(activity, title);
        return list == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row of the list at that position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String label(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view and says yes to the dialog it opens. */
    static void confirm(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a toast showed the text (the blankj toasts carry it in their own view). */
    static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }

    /** The text as a query value. */
    static String q(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /** The screen the activity started last, checked to be that one. */
    static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
