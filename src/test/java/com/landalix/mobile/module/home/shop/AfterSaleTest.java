/*
 * Exercises the after-sale flows of the buyer seeded by OrdersTestData. These are a refund of a
 * paid product, a return with a picture, an exchange, the refund and return lists with deletion,
 * changing a reason, withdrawing, sending goods back with a parcel number, and screens closed
 * before their replies. Robolectric records started intents without launching them, so each step
 * reads the intent a screen started and builds the next screen from it through open. open keeps
 * each controller so close can destroy it. Results are checked in the stub server's store, found
 * by the returnSn the app passed to its detail screen. Some records are made by posting straight
 * to the server, so a test can start at a detail screen.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.shop.OrdersTestData.AGREED_RETURN;
import static com.landalix.mobile.module.home.shop.OrdersTestData.confirm;
import static com.landalix.mobile.module.home.shop.OrdersTestData.label;
import static com.landalix.mobile.module.home.shop.OrdersTestData.page;
import static com.landalix.mobile.module.home.shop.OrdersTestData.row;
import static com.landalix.mobile.module.home.shop.OrdersTestData.rows;
import static com.landalix.mobile.module.home.shop.OrdersTestData.q;
import static com.landalix.mobile.module.home.shop.OrdersTestData.started;
import static com.landalix.mobile.module.home.shop.OrdersTestData.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.shop.activity.ApplyForAfterSaleActivity;
import com.landalix.mobile.module.home.shop.activity.ApplyReturnRefundActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDFHActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDPJActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDSHActivity;
import com.landalix.mobile.module.home.shop.activity.RefundDetailsActivity;
import com.landalix.mobile.module.home.shop.activity.RefundOrAfterSaleActivity;
import com.landalix.mobile.module.home.shop.activity.ReturnGoodsDetailActivity;
import com.landalix.mobile.module.home.shop.popup.LogisticsListPopupActivity;
import com.landalix.mobile.module.home.shop.popup.ReasonForRefundPopup1Activity;
import com.landalix.mobile.module.home.shop.popup.ReasonForRefundPupupActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Refunds, returns and exchanges of the seed's buyer: asked for from an order, listed, changed, withdrawn, sent back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class AfterSaleTest {
    /**
     * Holds the picture the return test offers; the app.media.dir property points at it and is
     * cleared in close.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    private StubServer server;
    /** The screens opened, closed after each test (several listen on the event bus). */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        OrdersTestData.buyer(server);
    }

    @After
    public void close() {
        // Screens go first, so none of them is still listening or waiting when the property is
        // cleared and the server stops.
        opened.forEach(screen -> screen.pause().stop().destroy());
        System.clearProperty("app.media.dir");
        server.stop();
    }

    /**
     * Every screen a test opens must come through here, or it is never destroyed.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Taps a line's after-sale button on the order's detail and opens the service chooser it starts. */
    private ApplyForAfterSaleActivity afterSale(Activity detail) {
        // The detail screen fills its product lines from a reply, so the adapter is awaited before
        // the first line's after-sale button is tapped.
        RecyclerView lines = detail.findViewById(R.id.recycler);
        waitFor("the products", () -> lines.getAdapter() != null);
        row(lines, 0).findViewById(R.id.tv_tuikuan).performClick();
        ApplyForAfterSaleActivity service = open(ApplyForAfterSaleActivity.class, started(detail, ApplyForAfterSaleActivity.class));
        // The chooser loads its product, and a non-empty title marks that load as done.
        waitFor("the product", () -> !label(service.getWindow().getDecorView(), R.id.tv_shop_title).isEmpty());
        return service;
    }

    /** Opens the reason popup the view starts and taps the reason of that row. */
    private void reason(Activity screen, int id, Class<? extends Activity> popup, int row) {
        // row is a view id in the popup, such as rel_2, not an index. The popup must finish on the
        // tap, which the assert checks.
        click(screen.getWindow().getDecorView(), id);
        Activity reasons = open(popup, started(screen, popup));
        click(reasons.getWindow().getDecorView(), row);
        assertTrue(reasons.isFinishing());
    }

    private Activity openFrom(Activity screen, int id, Class<? extends Activity> next) {
        click(screen.getWindow().getDecorView(), id);
        return open(next, started(screen, next));
    }

    @Test
    public void aRefundOfAPaidProductNeedsAReasonAndOpensItsDetail() {
        Activity detail = open(OrderDetailDFHActivity.class, OrdersTestData.detail(OrdersTestData.order(server, 9501)));
        ApplyForAfterSaleActivity service = afterSale(detail);
        View choices = service.getWindow().getDecorView();
        assertEquals("唐制齐胸襦裙", label(choices, R.id.tv_shop_title));
        // This paid order's chooser hides the return-and-refund choice, so refund is the one
        // taken.
        assertEquals(View.GONE, choices.findViewById(R.id.rel_tui_huo_and_money).getVisibility());
        Activity apply = openFrom(service, R.id.rel_tui_money, ApplyReturnRefundActivity.class);
        View root = apply.getWindow().getDecorView();
        assertEquals("申请退款", label(root, R.id.tv_title));
        assertEquals("￥199.00", label(root, R.id.tv_price));

        // Submitting without a reason is refused with a toast. The store keeps the one return
        // record it had, so nothing was sent.
        click(root, R.id.tv_commit);
        waitFor("the refusal", () -> toasted("请选择退款原因"));
        assertEquals(1, server.store().list("orderReturns").size());
        reason(apply, R.id.tv_tui_pay_reason, ReasonForRefundPupupActivity.class, R.id.rel_2);
        assertEquals("我不想要了", label(root, R.id.tv_tui_pay_select));
        TestServer.type(root, R.id.tv_beizhu, "买重了");
        confirm(root, R.id.tv_commit);
        waitFor("the refund", apply::isFinishing);
        // After submitting, the form opens the refund's detail with its returnSn, which is the key
        // used to fetch the stored record.
        Intent refund = started(apply, RefundDetailsActivity.class);
        JsonObject record = server.store().find("orderReturns", "returnSn", refund.getStringExtra("returnSn"));
        assertEquals("refund", text(record, "type"));
        assertEquals("我不想要了", text(record, "reason"));
        assertEquals("买重了", text(record, "description"));
        // Asking for a refund sets the first sub-order's returnStatus to "0".
        assertEquals("0", text(OrdersTestData.order(server, 9501).getAsJsonArray("subOrderInfo").get(0).getAsJsonObject(), "returnStatus"));
        // The chooser closes along with the form.
        assertTrue(service.isFinishing());
    }

    @Test
    public void aReturnOfAReceivedProductIsAskedWithItsPictures() throws Exception {
        // Copies a drawable from the app's resources into the temporary folder as the picture on
        // offer. After the tap the picture grid is expected to show two cells.
        Files.copy(Paths.get("src/main/res/mipmap/xj.png"), media.getRoot().toPath().resolve("proof.png"));
        System.setProperty("app.media.dir", media.getRoot().getAbsolutePath());
        Activity detail = open(OrderDetailDPJActivity.class, OrdersTestData.detail(OrdersTestData.order(server, 9504)).putExtra("flag", "dpj"));
        ApplyForAfterSaleActivity service = afterSale(detail);
        Activity apply = openFrom(service, R.id.rel_tui_huo_and_money, ApplyReturnRefundActivity.class);
        View root = apply.getWindow().getDecorView();
        assertEquals("申请退货退款", label(root, R.id.tv_title));
        // two of the two products: the refund gives the freight back too
        assertEquals("退款金额(含运费)：", label(root, R.id.tv_tui_pay_money));
        RecyclerView pictures = root.findViewById(R.id.recycler);
        row(pictures, 0).performClick();
        waitFor("the picked picture", () -> pictures.getAdapter().getItemCount() == 2);

        reason(apply, R.id.tv_tui_pay_reason, ReasonForRefundPopup1Activity.class, R.id.rel_2);
        confirm(root, R.id.tv_commit);
        waitFor("the return", apply::isFinishing);
        JsonObject record = server.store().find("orderReturns", "returnSn", started(apply, ReturnGoodsDetailActivity.class).getStringExtra("returnSn"));
        assertEquals("goods", text(record, "type"));
        assertEquals("质量问题", text(record, "reason"));
        // Both products of order 9504 are returned, as the freight note above also shows.
        assertEquals(2, record.get("productCount").getAsInt());
        // The reason of the return is also written to the order's remark.
        assertEquals("质量问题", text(OrdersTestData.order(server, 9504), "remark"));
    }

    @Test
    public void anExchangeIsAskedForAsAReturnOfTheGoods() {
        Activity detail = open(OrderDetailDPJActivity.class, OrdersTestData.detail(OrdersTestData.order(server, 9504)).putExtra("flag", "dpj"));
        Activity apply = openFrom(afterSale(detail), R.id.rel_huan_huo, ApplyReturnRefundActivity.class);
        View root = apply.getWindow().getDecorView();
        assertEquals("申请换货", label(root, R.id.tv_title));
        // An exchange shows no price.
        assertEquals(View.GONE, root.findViewById(R.id.tv_price).getVisibility());
        reason(apply, R.id.tv_tui_pay_reason, ReasonForRefundPopup1Activity.class, R.id.rel_5);
        confirm(root, R.id.tv_commit);
        waitFor("the exchange", apply::isFinishing);
        JsonObject record = server.store().find("orderReturns", "returnSn", started(apply, ReturnGoodsDetailActivity.class).getStringExtra("returnSn"));
        assertEquals("卖家发错货", text(record, "reason"));
        assertEquals("宋制褙子", text(record, "productName"));
    }

    @Test
    public void theRefundsAndReturnsAreListedAndAFinishedOneIsDeleted() throws Exception {
        // Seeds a refund, then closes it with status=2 through the server. The closed state is
        // what lets the list offer deletion for it.
        String closed = refund(5009);
        OrdersTestData.post(server, "/api/server/orderReturn/cancelReturnOrders?returnSn=" + closed + "&status=2");
        RefundOrAfterSaleActivity screen = open(RefundOrAfterSaleActivity.class, new Intent());
        waitFor("the refunds", () -> rows(screen, "退款") == 1);
        View refund = row(page(screen, "退款"), 0);
        assertEquals("宋制褙子", label(refund, R.id.tv_shop_title));
        assertEquals("退款:  ¥129.00", label(refund, R.id.tv_price));
        assertEquals("退款关闭", label(refund, R.id.tv_tui));
        refund.findViewById(R.id.tv_look).performClick();
        assertEquals(closed, started(screen, RefundDetailsActivity.class).getStringExtra("returnSn"));
        confirm(refund, R.id.tv_delete);
        // Deleting sets deleteStatus to 1 and keeps the record, and the list then drops the row.
        waitFor("the deleted refund", () -> server.store().find("orderReturns", "returnSn", closed).get("deleteStatus").getAsInt() == 1);
        waitFor("the deleted refund gone from the list", () -> rows(screen, "退款") == 0);

        ((ViewPager) screen.findViewById(R.id.m_viewPager)).setCurrentItem(1);
        waitFor("the returns", () -> rows(screen, "退货") == 1);
        View goods = row(page(screen, "退货"), 0);
        assertEquals("退货中", label(goods, R.id.tv_tui));
        assertTrue(goods.findViewById(R.id.tv_delete).getVisibility() != View.VISIBLE);
        goods.findViewById(R.id.tv_look).performClick();
        Intent detail = started(screen, ReturnGoodsDetailActivity.class);
        assertEquals(AGREED_RETURN, detail.getStringExtra("returnSn"));
        // The list passes the record's status, "1" for this agreed return, on to its detail.
        assertEquals("1", detail.getStringExtra("status"));
    }

    @Test
    public void aRefundsReasonIsChanged() throws Exception {
        String sn = refund(5002);
        // Status "0" opens the detail of a refund still in progress.
        Activity detail = open(RefundDetailsActivity.class, new Intent().putExtra("returnSn", sn).putExtra("status", "0"));
        View root = detail.getWindow().getDecorView();
        waitFor("the refund", () -> label(root, R.id.tv_reason).equals("我不想要了"));
        assertEquals("￥199.00", label(root, R.id.tv_tui_money));
        reason(detail, R.id.tv_modify_info_tui, ReasonForRefundPupupActivity.class, R.id.rel_4);
        waitFor("the new reason", () -> label(root, R.id.tv_reason).equals("缺货"));
        assertEquals("缺货", text(server.store().find("orderReturns", "returnSn", sn), "reason"));
    }

    @Test
    public void aRefundIsWithdrawn() throws Exception {
        String sn = refund(5002);
        Activity detail = open(RefundDetailsActivity.class, new Intent().putExtra("returnSn", sn).putExtra("status", "0"));
        View root = detail.getWindow().getDecorView();
        // Withdrawing is only tried once the in-progress panel shows, meaning the record has
        // loaded.
        waitFor("the refund", () -> root.findViewById(R.id.rel_tui_kuan_zhong).getVisibility() == View.VISIBLE);
        confirm(root, R.id.tv_cancel_return_tui);
        waitFor("the closed refund", () -> label(root, R.id.tv_buy_tui).equals("退款关闭"));
        assertEquals(View.GONE, root.findViewById(R.id.lin_tui_kuan_zhong).getVisibility());
        // A withdrawn refund is stored with status 2. A withdrawn return gets status 4, as the
        // last test of this kind checks.
        assertEquals(2, server.store().find("orderReturns", "returnSn", sn).get("status").getAsInt());
    }

    @Test
    public void anAgreedReturnIsSentBackWithItsParcel() throws Exception {
        Activity detail = open(ReturnGoodsDetailActivity.class, new Intent().putExtra("returnSn", AGREED_RETURN).putExtra("status", "1"));
        View root = detail.getWindow().getDecorView();
        waitFor("the store's address", () -> root.findViewById(R.id.lin_shop_address).getVisibility() == View.VISIBLE);
        assertEquals("收货人：锦绣汉服馆售后", label(root, R.id.tv_name));
        // the contact button chats with the store's account
        assertEquals("store-1", ReviewsTestData.field(detail, "accidId"));
        assertEquals("浙江省  杭州市  余杭区", label(root, R.id.tv_province_city_area));
        click(root, R.id.but_ok);
        // Submitting without a courier is refused first, and then without a tracking number.
        waitFor("no company", () -> toasted("请选择物流公司"));

        click(root, R.id.tv_xiala);
        Activity companies = open(LogisticsListPopupActivity.class, started(detail, LogisticsListPopupActivity.class));
        // The fourth company row is picked. Its name fills the label and its code, shunfeng, is
        // what the record stores in com.
        row(companies.findViewById(R.id.mRecy), 3).findViewById(R.id.item_name).performClick();
        assertTrue(companies.isFinishing());
        assertEquals("顺丰速运", label(root, R.id.tv_wuliu_gs));
        click(root, R.id.but_ok);
        waitFor("no number", () -> toasted("请填写物流单号"));
        TestServer.type(root, R.id.edit_wl_code, "SF0000000001");
        click(root, R.id.but_ok);
        // Once company and number are sent, the status line moves to waiting for the seller to
        // confirm receipt.
        waitFor("the parcel on its way", () -> label(root, R.id.tv_buy_guan).equals("等待卖家确认收货"));
        JsonObject record = server.store().find("orderReturns", "returnSn", AGREED_RETURN);
        assertEquals("shunfeng", text(record, "com"));
        assertEquals("SF0000000001", text(record, "num"));
    }

    @Test
    public void aReturnAskedForIsChangedAndWithdrawn() throws Exception {
        String sn = text(OrdersTestData.post(server, "/api/server/orderReturn/userReturnGoodsRequest?merId=1&orderId=9504"
                + "&orderSn=SP2025112509000004&productId=103&productAttributeId=5009&reason=" + q("尺寸拍错") + "&description=&proofPics=")
                .getAsJsonObject("data"), "returnSn");
        Activity detail = open(ReturnGoodsDetailActivity.class, new Intent().putExtra("returnSn", sn).putExtra("status", "0"));
        View root = detail.getWindow().getDecorView();
        waitFor("the return", () -> label(root, R.id.tv_buy_tui).equals("退货中"));
        reason(detail, R.id.tv_modify_info_tui, ReasonForRefundPopup1Activity.class, R.id.rel_3);
        waitFor("the new reason", () -> label(root, R.id.tv_reason).equals("做工粗糙有瑕疵"));
        confirm(root, R.id.tv_cancel_return_tui);
        waitFor("the closed return", () -> label(root, R.id.tv_buy_tui).equals("退货关闭"));
        assertEquals(4, server.store().find("orderReturns", "returnSn", sn).get("status").getAsInt());
    }

    @Test
    public void detailsLeftBeforeTheirRecordArrivesDoNotCrash() throws Exception {
        Intent refund = new Intent().putExtra("returnSn", refund(5002)).putExtra("status", "0");
        synchronized (server.store()) { // the server answers once the screens are gone
            Robolectric.buildActivity(RefundDetailsActivity.class, refund).setup().pause().stop().destroy();
            Robolectric.buildActivity(ReturnGoodsDetailActivity.class, new Intent().putExtra("returnSn", AGREED_RETURN)
                    .putExtra("status", "1")).setup().pause().stop().destroy();
            Robolectric.buildActivity(OrderDetailDSHActivity.class, OrdersTestData.detail(OrdersTestData.order(server, 9502)))
                    .setup().pause().stop().destroy();
        }
        // Lets the late replies reach the destroyed screens. The test passes as long as nothing
        // throws while they are handled.
        TestServer.settle();
        TestServer.settle();
    }

    /** A refund of that product of the paid order 9501, asked for as the app asks (reason 我不想要了). */
    private String refund(int attributeId) throws Exception {
        // Posts the refund request the app would send for order 9501. attributeId picks the
        // product line, and the new record's returnSn comes back in data.
        JsonObject reply = OrdersTestData.post(server, "/api/server/orderReturn/userPaybackRequest?merchantInfoId=1&orderId=9501"
                + "&orderSn=SP2025120110000001&productId=0&productAttributeId=" + attributeId + "&reason=" + q("我不想要了") + "&description=");
        return text(reply.getAsJsonObject("data"), "returnSn");
    }
}
