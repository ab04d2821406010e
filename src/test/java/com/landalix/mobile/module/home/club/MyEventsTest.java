/*
 * Starts a stub server with a signed-in user, adds two events beside the seeded ones, and drives
 * the event list, the sign-ups list and the ticket screen through Robolectric. Helpers write
 * events, sign-ups and orders straight into the server's store before a screen is built, so the
 * screen's requests find them. Each test then waits for the asynchronous lists to fill before it
 * compares row visibility, toasts and stored JSON. The tests keep the stored order objects and
 * read them back to see the changes the server makes. A fresh server is started before each test
 * and stopped after it.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.ActivityDetailActivity;
import com.landalix.mobile.module.home.club.activity.ActivityListActivity;
import com.landalix.mobile.module.home.club.activity.ActivityListByUserIdActivity;
import com.landalix.mobile.module.home.club.activity.MyTicketActivity;
import com.landalix.mobile.module.home.club.adapter.ActivityListByUserIdAdapter;
import com.landalix.mobile.module.home.club.adapter.AllActivityListAdapter;
import com.landalix.mobile.module.home.club.bean.ActivityListBean;
import com.landalix.mobile.module.home.club.fragment.ActivityListTabFragment;
import com.landalix.mobile.widget.TitleBarView;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Events by state, my sign-ups (cancel, refund, pay) and my ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MyEventsTest {
    /**
     * Fresh for each test; its store holds the activities, activityUsers and activityOrders lists
     * the screens read and write.
     */
    private StubServer server;
    /**
     * The signed-in user whose id is filed on every sign-up and order.
     */
    private JsonObject user;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        user = TestServer.signedInUser(server, null, null);
        // besides the seeded events (2030, not started): one under way and one ended
        event(4, "汉服文化常设展", "2025-01-01 09:00:00", "2099-12-31 18:00:00");
        event(5, "中秋汉服夜游", "2024-09-17 19:00:00", "2024-09-17 22:00:00");
    }

    @After
    public void close() {
        server.stop();
    }

    /**
     * Appends a free, published, undeleted event whose sign-up closes at its start time, so an
     * event that has started is also past its sign-up end; price 0 with isFree 1 gives the 免费
     * label checked below.
     */
    private void event(int id, String name, String start, String end) {
        JsonObject event = new JsonObject();
        event.addProperty("id", id);
        event.addProperty("activityName", name);
        event.addProperty("activityAdress", "杭州市西湖区");
        event.addProperty("startTime", start);
        event.addProperty("endTime", end);
        event.addProperty("signEndTime", start);
        event.addProperty("createTime", "2024-08-01 10:00:00");
        event.addProperty("imgs", "");
        event.addProperty("activityPrice", 0);
        event.addProperty("isFree", 1);
        event.addProperty("isPublish", 1);
        event.addProperty("isDel", 0);
        server.store().list("activities").add(event);
    }

    /** The user's sign-up for the event, with an order of that status (null = a free event). */
    private JsonObject signUp(int activityId, Integer orderStatus) {
        JsonObject signUp = new JsonObject();
        signUp.addProperty("activityId", String.valueOf(activityId));
        signUp.addProperty("userId", text(user, "id"));
        signUp.addProperty("createTime", "2026-01-01 10:00:00");
        JsonObject order = null;
        if (orderStatus != null) {
            order = new JsonObject();
            // The order takes a fresh store id, parsed to an int because the store hands ids out
            // as strings; orderSn is HD followed by that id, so id 17 gives HD17.
            order.addProperty("id", Integer.parseInt(server.store().newId()));
            order.addProperty("userId", text(user, "id"));
            order.addProperty("activityId", activityId);
            order.addProperty("orderSn", "HD" + order.get("id").getAsString());
            order.addProperty("merId", 0);
            order.addProperty("payAmount", 20.0);
            order.addProperty("payType", 1);
            order.addProperty("status", orderStatus);
            server.store().list("activityOrders").add(order);
        }
        // A free sign-up carries an empty orderId, not a missing one, and the returned order is
        // the stored object itself, so later asserts see the server's edits to it.
        signUp.addProperty("orderId", order == null ? "" : text(order, "id"));
        server.store().list("activityUsers").add(signUp);
        return order;
    }

    /**
     * Waits until both the adapter data and the laid-out children reach the expected count,
     * because the list loads asynchronously and row() reads children by position.
     */
    private ActivityListByUserIdActivity openMine(int rows) {
        ActivityListByUserIdActivity screen = Robolectric.buildActivity(ActivityListByUserIdActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecy);
        waitFor(rows + " sign-ups", () -> rows(screen) == rows && list.getChildCount() == rows);
        assertEquals("我的活动", ((TitleBarView) screen.findViewById(R.id.title_bar)).getTitle());
        return screen;
    }

    /**
     * Looks up a view inside the laid-out child at that position, so it only works after openMine
     * has waited for layout.
     */
    private static View row(ActivityListByUserIdActivity screen, int position, int id) {
        return ((RecyclerView) screen.findViewById(R.id.mRecy)).getChildAt(position).findViewById(id);
    }

    private static int rows(ActivityListByUserIdActivity screen) {
        return ((ActivityListByUserIdAdapter) ((RecyclerView) screen.findViewById(R.id.mRecy)).getAdapter()).getData().size();
    }

    /**
     * Event names from the adapter data, in list order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (ActivityListBean.DataBean event : ((AllActivityListAdapter) list.getAdapter()).getData()) {
            names.add(event.getActivityName());
        }
        return names;
    }

    @Test
    public void listsTheEventsByState() {
        // ViewPager keeps only adjacent pages by default, so the first two tabs exist at once,
        // while the ended tab is looked up only after the pager moves to item 2.
        ActivityListActivity screen = Robolectric.buildActivity(ActivityListActivity.class).setup().get();
        RecyclerView notStarted = tab(screen, "未开始");
        RecyclerView underWay = tab(screen, "正在进行");
        waitFor("the first two lists", () -> notStarted.getAdapter() != null && underWay.getAdapter() != null);
        // The seeded events are the not-started ones; event 4 alone is under way.
        assertEquals(List.of("春日汉服游园会", "COS摄影约拍日", "同人手作市集"), names(notStarted));
        assertEquals(List.of("汉服文化常设展"), names(underWay));

        ((ViewPager) screen.findViewById(R.id.home_viewPager)).setCurrentItem(2);
        RecyclerView ended = tab(screen, "已结束");
        waitFor("the ended list", () -> ended.getAdapter() != null && ended.getChildCount() == 1);
        assertEquals(List.of("中秋汉服夜游"), names(ended));
        assertEquals("免费", ((TextView) ended.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        // Tapping a row starts the detail activity with the event id as an int extra, 5 here.
        ended.getChildAt(0).findViewById(R.id.lin).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("activityId", 0));
    }

    /**
     * Returns the list of the tab fragment whose type argument matches, and fails the test if no
     * such fragment has been created yet.
     */
    private static RecyclerView tab(ActivityListActivity screen, String type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityListTabFragment && type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.rcl_list_follow);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void listsMySignUpsAndCancelsAFreeOne() {
        // Three sign-ups: event 1 free, event 2 with an unpaid order of status 0, and event 5 free
        // and already ended.
        signUp(1, null);
        signUp(2, 0);
        signUp(5, null);
        ActivityListByUserIdActivity screen = openMine(3);

        // the newest first: past its sign-up end, unpaid, free
        assertEquals(View.VISIBLE, row(screen, 0, R.id.tv_overdue).getVisibility());
        assertEquals(View.GONE, row(screen, 0, R.id.tv_cancal).getVisibility());
        // Row 1 is the unpaid order: pay shown, cancel hidden, and the total shows its payAmount
        // of 20.0.
        assertEquals(View.VISIBLE, row(screen, 1, R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, row(screen, 1, R.id.tv_cancal).getVisibility());
        assertEquals("合计：￥20.0", ((TextView) row(screen, 1, R.id.tv_price)).getText().toString());
        // Row 2, the free sign-up for event 1, can be cancelled or its ticket viewed.
        assertEquals(View.VISIBLE, row(screen, 2, R.id.tv_cancal).getVisibility());
        assertEquals(View.VISIBLE, row(screen, 2, R.id.tv_look).getVisibility());

        // Cancelling removes the sign-up from the store; signUp stored its activityId as the
        // string "1", hence the lookup by "1".
        row(screen, 2, R.id.tv_cancal).performClick();
        waitFor("the row gone", () -> rows(screen) == 2);
        assertEquals("取消报名成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("activityUsers", "activityId", "1"));
    }

    @Test
    public void cancellingAPaidSignUpAsksForTheRefund() {
        // Status 1 is the paid case here; cancelling must move the order to status 4 and drop the
        // sign-up.
        JsonObject order = signUp(2, 1);
        ActivityListByUserIdActivity screen = openMine(1);
        assertEquals(View.VISIBLE, row(screen, 0, R.id.tv_cancal).getVisibility());

        row(screen, 0, R.id.tv_cancal).performClick();
        waitFor("the row gone", () -> rows(screen) == 0);
        // The order object is the one in the store, so the server's status change shows here.
        assertEquals(4, order.get("status").getAsInt());
        assertNull(server.store().find("activityUsers", "activityId", "2"));
    }

    @Test
    public void payingAnUnpaidSignUpIsNotCompleted() {
        JsonObject order = signUp(2, 0);
        ActivityListByUserIdActivity screen = openMine(1);

        // The pay tap must end with the 支付未完成 toast, leaving the order at status 0 and the row in
        // place.
        row(screen, 0, R.id.tv_pay).performClick();
        waitFor("the payment's end", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(1, rows(screen));
    }

    @Test
    public void myTicketShowsItsQrCode() throws Exception {
        signUp(1, null);
        ActivityListByUserIdActivity mine = openMine(1);
        // The tap only records the intent for the ticket screen; that screen is then built
        // directly, without the recorded intent.
        row(mine, 0, R.id.tv_look).performClick();
        assertEquals(MyTicketActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        MyTicketActivity screen = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
        assertEquals("我的票券", ((TitleBarView) screen.findViewById(R.id.m_title)).getTitle());
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_img)).getDrawable()).getBitmap();
        // Copies the QR image's ARGB pixels row by row and decodes them with ZXing to compare the
        // encoded text.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("现在是北京时间 2021/04/25 12:00", new QRCodeReader().decode(read).getText());
    }
}
