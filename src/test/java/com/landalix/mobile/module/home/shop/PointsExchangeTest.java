package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.FragmentHost.tap;
import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.shop.OrdersTestData.label;
import static com.landalix.mobile.module.home.shop.OrdersTestData.row;
import static com.landalix.mobile.module.home.shop.OrdersTestData.started;
import static com.landalix.mobile.module.home.shop.OrdersTestData.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.chat.FeedBackActivity;
import com.landalix.mobile.activity.mine.MineWelfareActivity;
import com.landalix.mobile.dialog.PayResultDialogFragment;
import com.landalix.mobile.module.home.shop.activity.ExchangeDetailActivity;
import com.landalix.mobile.module.home.shop.popup.ExchangePopupActivity;
import com.landalix.mobile.module.mine.daily_tasks.DailytasksActivity;
import com.landalix.mobile.module.mine.exchange_mall.ExchangeMallDetailActivity;
import com.landalix.mobile.module.mine.exchange_mall.ExchangeOrderActivity;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.mobile.module.popup.share_invite_popup.ShareInvitePopupActivity;
import com.landalix.mobile.module.webview.JsWebViewActivity;
import com.landalix.mobile.widget.MyWebView;
import com.landalix.mobile.widget.TitleBarView;
import com.landalix.stubserver.Reply;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Exchanging a points product for a points order, and the points mall page (the seed's buyer, with an address). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PointsExchangeTest {
    private StubServer server;
    private JsonObject buyer;
    private ActivityController<ExchangeMallDetailActivity> mall;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        buyer = OrdersTestData.buyer(server);
        buyer.addProperty("integral", 300);
        CheckoutTestData.address(server, buyer);
    }

    @After
    public void close() {
        if (mall != null) {
            mall.pause().stop().destroy();
        }
        server.stop();
    }

    /** The points product's page (its id, the user's points as text), its header laid out. */
    private ExchangeDetailActivity product(int id, String points) {
        ExchangeDetailActivity detail = Robolectric.buildActivity(ExchangeDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("allPrice", points)).setup().get();
        RecyclerView list = detail.findViewById(R.id.rcl_list);
        waitFor("the product", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, 0);
        return detail;
    }

    @Test
    public void aPointsProductIsExchangedForAPointsOrderSentToTheAddress() {
        ExchangeDetailActivity detail = product(71, "300");
        View root = detail.getWindow().getDecorView();
        assertEquals("点翠发簪", label(root, R.id.tv_shop_name));
        assertEquals("100花生粒", label(root, R.id.tv_shop_price));
        assertEquals("库存：5", label(root, R.id.tv_stock));
        click(root, R.id.lin_exchange);
        waitFor("the exchange popup", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent asked = started(detail, ExchangePopupActivity.class);
        assertEquals(100, asked.getIntExtra("price", 0));

        Activity popup = Robolectric.buildActivity(ExchangePopupActivity.class, asked).setup().get();
        View sheet = popup.getWindow().getDecorView();
        waitFor("the default address", () -> label(sheet, R.id.tv_name).equals("张三"));
        synchronized (server.store()) { // a second tap before the reply places nothing more
            tap(sheet, sheet.findViewById(R.id.but_confirm)); // a finger's tap: a disabled button takes none
            tap(sheet, sheet.findViewById(R.id.but_confirm));
        }
        waitFor("the exchange", popup::isFinishing);
        assertTrue(toasted("兑换成功"));
        assertEquals(1, server.store().list("pointsOrders").size());
        JsonObject order = server.store().list("pointsOrders").get(0);
        assertEquals("9401", text(order, "userId"));
        assertEquals("点翠发簪", text(order, "pointsProdName"));
        assertEquals(100, order.get("price").getAsInt());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("13800000000", text(order, "recPhone"));
        assertEquals(200, buyer.get("integral").getAsInt());

        shadowOf(detail).receiveResult(asked, 200, new Intent());
        assertEquals("库存：4", label(root, R.id.tv_stock));
    }

    @Test
    public void exchangingWithTooFewPointsIsRefused() {
        ExchangeDetailActivity detail = product(72, "300");
        click(detail.getWindow().getDecorView(), R.id.lin_exchange);
        waitFor("the refusal", () -> toasted("您的花生粒太少了"));
        assertNull(shadowOf(detail).getNextStartedActivity());

        // points the screen was told of but the user hasn't: the server refuses and the popup stays
        Activity popup = Robolectric.buildActivity(ExchangePopupActivity.class, new Intent().putExtra("allPrice", "9999")
                .putExtra("price", 5000).putExtra("id", 72).putExtra("name", "织金披帛").putExtra("orgPrice", "199")).setup().get();
        View sheet = popup.getWindow().getDecorView();
        waitFor("the default address", () -> label(sheet, R.id.tv_name).equals("张三"));
        ShadowToast.reset();
        click(sheet, R.id.but_confirm);
        waitFor("the server's refusal", () -> toasted("您的花生粒太少了"));
        assertFalse(popup.isFinishing());
        assertTrue(server.store().list("pointsOrders").isEmpty());
        assertEquals(300, buyer.get("integral").getAsInt());

        // an error page instead of an answer: the popup says so and the user may try again
        server.router().add("/api/PointsOrder/createPointsOrder",
                request -> Reply.bytes("text/html", "<html>502 Bad Gateway</html>".getBytes()).status(502));
        ShadowToast.reset();
        click(sheet, R.id.but_confirm);
        waitFor("the failure", () -> toasted("操作失败"));
        waitFor("confirm again", () -> sheet.findViewById(R.id.but_confirm).isEnabled());
        assertFalse(popup.isFinishing());
    }

    @Test
    public void theMallsSpecIsRedeemedPaidThroughTheStandInAndTheResultShowsOnTheMallPage() {
        Intent intent = MineTab.open().tap("积分商城");
        mall = Robolectric.buildActivity(ExchangeMallDetailActivity.class, intent).setup();
        ExchangeMallDetailActivity page = mall.get();
        assertEquals(server.url() + "/cyplus-share/mall.html", ((MyWebView) page.findViewById(R.id.m_js_webview)).getUrl());
        click(page.getWindow().getDecorView(), R.id.bt_redeem_now);
        waitFor("the spec sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView specs = sheet.findViewById(R.id.exchange_recycle);
        waitFor("the specs", () -> specs.getAdapter().getItemCount() == 2);
        sheet.findViewById(R.id.exchange_determine).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        row(specs, 0).findViewById(R.id.tv_guige).performClick();
        assertEquals("库存:8件", label(sheet.getWindow().getDecorView(), R.id.exchange_stock));
        sheet.findViewById(R.id.exchange_determine).performClick();
        Intent redeem = started(page, ExchangeOrderActivity.class);
        assertEquals(54, redeem.getIntExtra("prodId", 0));
        assertEquals(5401, redeem.getIntExtra("specId", 0));

        ExchangeOrderActivity order = Robolectric.buildActivity(ExchangeOrderActivity.class, redeem).setup().get();
        View root = order.getWindow().getDecorView();
        assertEquals("素绢 青", label(root, R.id.tv_specification));
        waitFor("the receiver", () -> label(root, R.id.tv_buyer).equals("张三"));
        click(root, R.id.addButton);
        assertEquals("2", label(root, R.id.prdCount));
        click(root, R.id.immediately_change_btn);
        waitFor("the payment", order::isFinishing);
        JsonObject placed = CheckoutTestData.orders(server, buyer).get(CheckoutTestData.orders(server, buyer).size() - 1);
        assertEquals(0, placed.get("status").getAsInt());
        assertEquals(118.0, placed.get("payAmount").getAsDouble(), 0.001);

        waitFor("the pay result", () -> page.getSupportFragmentManager().findFragmentByTag("F**k") != null
                && ((PayResultDialogFragment) page.getSupportFragmentManager().findFragmentByTag("F**k")).getView() != null);
        View result = ((PayResultDialogFragment) page.getSupportFragmentManager().findFragmentByTag("F**k")).getView();
        assertEquals("支付失败", label(result, R.id.tv_pay_result));
        assertEquals("¥118.00", label(result, R.id.tv_pay_money));
        result.findViewById(R.id.bt_view_order).performClick();
        String url = started(page, JsWebViewActivity.class).getStringExtra("open_url");
        assertEquals(server.url() + "/cyplus-share/order.html?userUuid=buyer-9401&authToken=&orderId=" + text(placed, "id"), url);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theMallPagesBridgeCallsReachTheirScreens() throws Exception {
        DailytasksActivity tasks = Robolectric.buildActivity(DailytasksActivity.class).setup().get();
        click(tasks.getWindow().getDecorView(), R.id.tv_exchange_gift);
        mall = Robolectric.buildActivity(ExchangeMallDetailActivity.class, started(tasks, ExchangeMallDetailActivity.class)
                .putExtra("js_web_view_param", "{'giftId':7}")).setup();
        ExchangeMallDetailActivity page = mall.get();

        page.setTopBarCenterText("积分商城");
        TestServer.settle();
        assertEquals("积分商城", ((TitleBarView) page.findViewById(R.id.m_js_common_title)).getTitle());
        page.getCurrentUserInfo();
        assertEquals("javascript:setCurrentUserInfo(\"\",\"buyer-9401\",\"\",\"1\")",
                ((MyWebView) page.findViewById(R.id.m_js_webview)).getUrl());
        // the page's calls come on the bridge's own thread; the intent's value reaches the script as it is
        onBridgeThread(page::getUserUuidAndUserGiftId);
        assertEquals("javascript:setUserUuidAndUserGiftId(\"buyer-9401\",\"{\\u0027giftId\\u0027:7}\")",
                ((MyWebView) page.findViewById(R.id.m_js_webview)).getUrl());
        page.writeData("{\"step\":2}");
        assertEquals("{\"step\":2}", page.giveInformation(""));
        page.PayOrder("1", "9501", 1);
        assertEquals("9501", ((App) App.mContext).getOderId());

        page.sendProgramSession();
        started(page, FeedBackActivity.class);
        page.popInviteShareActivity("https://example.invalid/game", "icon.png", "一起来玩", "邀请你");
        Intent share = started(page, ShareInvitePopupActivity.class);
        assertEquals("一起来玩", share.getStringExtra("title"));
        page.checkGift("1", "你抽中了团扇");
        TestServer.settle();
        Dialog gift = ShadowDialog.getLatestDialog();
        assertEquals("你抽中了团扇", ((android.widget.TextView) gift.findViewById(R.id.dialog_message)).getText().toString());
        gift.findViewById(R.id.dialog_positive).performClick();
        started(page, MineWelfareActivity.class);
        page.goBack();
        assertTrue(page.isFinishing());
        onBridgeThread(() -> page.openAndroid(""));
        assertTrue(toasted("返回按钮监控"));
    }

    /** Runs the bridge call on a thread of its own, as the web view does, then lets the screen take it. */
    private static void onBridgeThread(Runnable call) throws Exception {
        java.util.concurrent.atomic.AtomicReference<Throwable> failed = new java.util.concurrent.atomic.AtomicReference<>();
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failed.set(t);
            }
        });
        bridge.start();
        bridge.join();
        assertNull(failed.get());
        TestServer.settle();
    }
}
