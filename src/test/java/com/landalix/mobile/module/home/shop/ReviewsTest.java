/*
 * Runs the buyer's review flows under Robolectric against a stub server seeded by
 * OrdersTestData.buyer, whose orders 9503 and 9504 start out waiting for evaluation. Tests open
 * the comment centre from the mine tab and move through the evaluation screens by reading the
 * intent each screen starts and building the next activity from it. They poll with waitFor for
 * asynchronous replies, then read the store back: a prodComments row per evaluated order, order
 * status 7 afterwards, and prodCommentSeconds rows for follow-ups. Picture tests copy a PNG into a
 * temporary folder named by the app.media.dir property, which teardown clears; failure paths point
 * ApiContant.URL_HEAD at an unreachable port, then restore it.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.shop.OrdersTestData.label;
import static com.landalix.mobile.module.home.shop.OrdersTestData.page;
import static com.landalix.mobile.module.home.shop.OrdersTestData.row;
import static com.landalix.mobile.module.home.shop.OrdersTestData.rows;
import static com.landalix.mobile.module.home.shop.OrdersTestData.started;
import static com.landalix.mobile.module.home.shop.OrdersTestData.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.module.home.shop.activity.CommentCenterActivity;
import com.landalix.mobile.module.home.shop.activity.MyCommentActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDPJActivity;
import com.landalix.mobile.module.home.shop.activity.OrderPJSuccessActivity;
import com.landalix.mobile.module.home.shop.activity.PublicCommentActivity;
import com.landalix.mobile.module.home.shop.activity.PublicEvaluateActivity;
import com.landalix.mobile.module.home.shop.activity.PublicEvaluateNewActivity;
import com.landalix.mobile.module.home.shop.activity.PublicProductCommentSecondActivity;
import com.landalix.mobile.module.home.shop.bean.OrderListBean;
import com.landalix.mobile.module.home.shop.popup.DPJPopupActivity;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.mobile.net.ApiContant;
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
import java.util.List;

/** Evaluating received orders and their products, follow-ups, the comment centre and my comments (the seed's buyer). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ReviewsTest {
    /**
     * A fresh folder for each test, removed by JUnit afterwards, so a picked picture never carries
     * over.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        // Seeds the buyer together with the orders the tests look up by id.
        OrdersTestData.buyer(server);
    }

    @After
    public void close() {
        // System properties are JVM-wide, so the media folder set by a picture test is cleared
        // after every test.
        System.clearProperty("app.media.dir");
        server.stop();
    }

    /**
     * Kept so a test can pause and resume the centre to make it fetch its lists again.
     */
    private ActivityController<CommentCenterActivity> controller;

    /** The comment centre from the mine page, on its 待评价 tab. */
    private CommentCenterActivity centre() {
        // The intent comes from tapping 评价中心 on the mine tab, so the centre starts with whatever
        // extras that tap supplies.
        Intent intent = MineTab.open().tap("评价中心");
        controller = Robolectric.buildActivity(CommentCenterActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Returns the first prodComments row whose orderId text equals the order id, or null when none
     * does, which is how tests show nothing was saved; 9504 is compared as the text "9504".
     */
    private static JsonObject comment(StubServer server, int orderId) {
        for (JsonObject c : server.store().list("prodComments")) {
            if (text(c, "orderId").equals("" + orderId)) {
                return c;
            }
        }
        return null;
    }

    /** The PublicCommentActivity the 评价 of the centre's order opens, its products listed. */
    private PublicCommentActivity evaluate(CommentCenterActivity centre, int orderId) {
        // Both orders must be listed before searching, which is why the loop looks only at
        // positions 0 and 1.
        waitFor("the orders to evaluate", () -> rows(centre, "待评价") == 2);
        RecyclerView list = page(centre, "待评价");
        int position = -1;
        for (int i = 0; i < 2; i++) {
            // A later match would overwrite an earlier one, but with distinct ids at most one
            // matches.
            if (((OrderListBean.DataBean.ListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(i)).getId() == orderId) {
                position = i;
            }
        }
        row(list, position).findViewById(R.id.tv_evaluate).performClick();
        // The intent the centre started must carry the order id as the String extra mainOrderId;
        // the evaluation screen is then built from it.
        Intent intent = started(centre, PublicCommentActivity.class);
        assertEquals("" + orderId, intent.getStringExtra("mainOrderId"));
        PublicCommentActivity screen = Robolectric.buildActivity(PublicCommentActivity.class, intent).setup().get();
        RecyclerView products = screen.findViewById(R.id.m_recycler);
        // Returns only once a product row is bound, so callers can read row 0 at once.
        waitFor("the products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void aReceivedOrderIsEvaluatedFromTheCommentCentreAndLeavesItsList() {
        CommentCenterActivity centre = centre();
        PublicCommentActivity screen = evaluate(centre, 9504);
        RecyclerView products = screen.findViewById(R.id.m_recycler);
        View product = row(products, 0);
        // Order 9504's first product is 宋制褙子.
        assertEquals("宋制褙子", label(product, R.id.tv_name));
        ((TextView) product.findViewById(R.id.edit_evaluate)).setText("做工精细");
        ((RatingBar) product.findViewById(R.id.m_ratingBar_miaoshu)).setRating(4);
        // A rating of 4 turns the description label to 好, read from a fresh lookup of row 0.
        assertEquals("好", label(row(products, 0), R.id.tv_miaoshu));
        click(screen.getWindow().getDecorView(), R.id.tv_public);
        // Publishing ends with the screen finishing and a 评价成功 toast.
        waitFor("the evaluation", screen::isFinishing);
        assertTrue(toasted("评价成功"));

        JsonObject order = OrdersTestData.order(server, 9504);
        // The evaluated order moves to status 7, and its comment row carries the star, the text
        // and the seeded buyer's nickname.
        assertEquals(7, order.get("status").getAsInt());
        JsonObject comment = comment(server, 9504);
        assertEquals(4, comment.get("star").getAsInt());
        assertEquals("做工精细", text(comment, "content"));
        assertEquals("汉服买家", text(comment, "memberNickName"));

        // Pausing and resuming makes the centre fetch again; with 9504 evaluated, one order is
        // left under 待评价.
        controller.pause().resume();
        waitFor("one order left to evaluate", () -> rows(centre, "待评价") == 1);
    }

    @Test
    public void theOtherOrderEvaluationScreenEvaluatesAnOrderToo() throws Exception {
        // The app's own image is copied in as the media folder's only file, so picking a picture
        // has a file to return.
        Files.copy(Paths.get("src/main/res/mipmap/xj.png"), media.getRoot().toPath().resolve("photo.png"));
        System.setProperty("app.media.dir", media.getRoot().getAbsolutePath());
        Activity screen = Robolectric.buildActivity(PublicEvaluateNewActivity.class,
                OrdersTestData.detail(OrdersTestData.order(server, 9503))).setup().get();
        RecyclerView products = screen.findViewById(R.id.m_recycler);
        waitFor("the products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        // the picked picture (a file on the device) shows in its cell
        row(row(products, 0).findViewById(R.id.recycler), 0).performClick();
        waitFor("the picked picture's thumbnail", () -> {
            View cell = row(row(products, 0).findViewById(R.id.recycler), 0);
            return cell.findViewById(R.id.ll_del).getVisibility() == View.VISIBLE && ((ImageView) cell.findViewById(R.id.iv_add)).getDrawable() != null;
        });
        // refused unrated, then no network: the user is told each time and publishes again
        click(screen.getWindow().getDecorView(), R.id.tv_public);
        waitFor("the refusal", () -> toasted("请给商品打分"));
        ((TextView) row(products, 0).findViewById(R.id.edit_evaluate)).setText("很合身");
        ((RatingBar) row(products, 0).findViewById(R.id.m_ratingBar_miaoshu)).setRating(3);
        // Port 1 on the loopback address refuses the connection, so publishing fails with 操作失败;
        // URL_HEAD is set back to the server's url before the retry.
        ApiContant.URL_HEAD = "http://127.0.0.1:1";
        click(screen.getWindow().getDecorView(), R.id.tv_public);
        waitFor("the failure", () -> toasted("操作失败"));
        ApiContant.URL_HEAD = server.url();
        click(screen.getWindow().getDecorView(), R.id.tv_public);
        // The retry succeeds: the comment holds the text and 3 stars, and order 9503 moves to
        // status 7.
        waitFor("the evaluation", screen::isFinishing);
        assertEquals("很合身", text(comment(server, 9503), "content"));
        assertEquals(3, comment(server, 9503).get("star").getAsInt());
        assertEquals(7, OrdersTestData.order(server, 9503).get("status").getAsInt());
    }

    @Test
    public void anEvaluationWithNoTextIsRefusedAndTheOrderStaysToEvaluate() {
        PublicCommentActivity screen = evaluate(centre(), 9503);
        // With nothing typed, the screen refuses and stays open; 9503 keeps status 3 and has no
        // comment row.
        click(screen.getWindow().getDecorView(), R.id.tv_public);
        waitFor("the refusal", () -> toasted("请填写评价内容"));
        assertFalse(screen.isFinishing());
        assertEquals(3, OrdersTestData.order(server, 9503).get("status").getAsInt());
        assertNull(comment(server, 9503));

        // written and rated, the same screen publishes it (told of a failed try without network)
        View product = row(screen.findViewById(R.id.m_recycler), 0);
        ((TextView) product.findViewById(R.id.edit_evaluate)).setText("很合身");
        ((RatingBar) product.findViewById(R.id.m_ratingBar_miaoshu)).setRating(3);
        // The same unreachable-port trick as the other screen: a failed try is reported and the
        // screen stays open for the retry.
        ApiContant.URL_HEAD = "http://127.0.0.1:1";
        click(screen.getWindow().getDecorView(), R.id.tv_public);
        waitFor("the failure", () -> toasted("操作失败"));
        ApiContant.URL_HEAD = server.url();
        click(screen.getWindow().getDecorView(), R.id.tv_public);
        waitFor("the evaluation", screen::isFinishing);
        assertEquals("很合身", text(comment(server, 9503), "content"));
    }

    /** The evaluation of order 9504's first product, from the 待评价 popup. */
    private PublicEvaluateActivity evaluateOne() {
        // The popup is built from the detail intent of order 9504, whose single product is listed.
        Activity popup = Robolectric.buildActivity(DPJPopupActivity.class,
                OrdersTestData.detail(OrdersTestData.order(server, 9504))).setup().get();
        RecyclerView products = popup.findViewById(R.id.m_recycler);
        waitFor("the order's products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        // Tapping the product both starts the one-product evaluation, passing the product's name,
        // and finishes the popup.
        row(products, 0).findViewById(R.id.lin).performClick();
        Intent intent = started(popup, PublicEvaluateActivity.class);
        assertTrue(popup.isFinishing());
        assertEquals("宋制褙子", intent.getStringExtra("name"));
        // The evaluation screen is built from the intent the popup started.
        return Robolectric.buildActivity(PublicEvaluateActivity.class, intent).setup().get();
    }

    @Test
    public void aProductIsEvaluatedWithItsPicturesAndTheSuccessPageShows() throws Exception {
        Files.copy(Paths.get("src/main/res/mipmap/xj.png"), media.getRoot().toPath().resolve("photo.png"));
        System.setProperty("app.media.dir", media.getRoot().getAbsolutePath());
        PublicEvaluateActivity screen = evaluateOne();
        View root = screen.getWindow().getDecorView();
        assertEquals("宋制褙子", label(root, R.id.tv_name));
        RecyclerView pictures = root.findViewById(R.id.recycler);
        row(pictures, 0).performClick();
        // Picking a picture grows the picture list from one cell to two.
        waitFor("the picked picture", () -> pictures.getAdapter().getItemCount() == 2);
        ((TextView) root.findViewById(R.id.edit_evaluate)).setText("上身很好看");
        // pics is read off the screen by reflection; publishing waits until it holds one entry, so
        // the comment is sent with the uploaded picture.
        List<?> uploaded = (List<?>) ReviewsTestData.field(screen, "pics");
        waitFor("the uploaded picture", () -> uploaded.size() == 1);
        click(root, R.id.tv_public);
        waitFor("the evaluation", screen::isFinishing);
        JsonObject comment = comment(server, 9504);
        // No rating was set, yet 5 stars are saved, so this screen starts at full rating; the pics
        // value names a file the server stored.
        assertEquals(5, comment.get("star").getAsInt());
        assertEquals("上身很好看", text(comment, "content"));
        assertNotNull(server.store().file(text(comment, "pics")));
        assertEquals(7, OrdersTestData.order(server, 9504).get("status").getAsInt());

        // The success page is built from the intent the evaluation started; its back button then
        // starts the main activity.
        Activity success = Robolectric.buildActivity(OrderPJSuccessActivity.class, started(screen, OrderPJSuccessActivity.class)).setup().get();
        assertEquals("评价成功", label(success.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView products = success.findViewById(R.id.rcl_list);
        waitFor("the products below", () -> ((BaseQuickAdapter<?, ?>) products.getAdapter()).getData().size() > 0);
        click(success.getWindow().getDecorView(), R.id.iv_back);
        started(success, MainActivityNew.class);
    }

    @Test
    public void anEvaluationWithNoStarsIsRefused() {
        PublicEvaluateActivity screen = evaluateOne();
        View root = screen.getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.edit_evaluate)).setText("一般般");
        ((RatingBar) root.findViewById(R.id.m_ratingBar_miaoshu)).setRating(0);
        click(root, R.id.tv_public);
        waitFor("the refusal", () -> toasted("请给商品打分"));
        assertFalse(screen.isFinishing());
        // No comment row for 9504 shows nothing was sent.
        assertNull(comment(server, 9504));
    }

    @Test
    public void aCommentGetsItsFollowUpAndMyCommentsShowBoth() throws Exception {
        // Posted straight to the server rather than through a screen; the reply's code must be 1.
        String body = "[{\"productId\":101,\"productAttributeId\":5004,\"userId\":\"9401\",\"star\":5,\"content\":\"好看\",\"pics\":\"\"}]";
        assertEquals(1, ReviewsTestData.postJson(server, "/api/server/product/addProductComment", body).get("code").getAsInt());
        CommentCenterActivity centre = centre();
        assertEquals("评价中心", label(centre.getWindow().getDecorView(), R.id.tv_title));
        // The count label waits for that single comment.
        waitFor("my comment count", () -> label(centre.getWindow().getDecorView(), R.id.tv_myCommentCount).equals("1"));

        ((ViewPager) centre.findViewById(R.id.m_viewPager)).setCurrentItem(1);
        waitFor("the comment to follow up", () -> rows(centre, "可追评") == 1);
        View comment = row(page(centre, "可追评"), 0);
        assertEquals("追评", label(comment, R.id.tv_evaluate));
        comment.findViewById(R.id.tv_evaluate).performClick();
        Intent intent = started(centre, PublicProductCommentSecondActivity.class);
        // The follow-up screen receives the comment's attribute as the color extra.
        assertEquals("S；藕粉", intent.getStringExtra("color"));
        Activity second = Robolectric.buildActivity(PublicProductCommentSecondActivity.class, intent).setup().get();
        ((TextView) second.findViewById(R.id.edit_evaluate)).setText("洗了两次不掉色");
        click(second.getWindow().getDecorView(), R.id.tv_public);
        waitFor("the follow-up", second::isFinishing);
        // The posted comment is found through order 9503, although its body named no order; its id
        // links it to the follow-up row in prodCommentSeconds.
        JsonObject mine = comment(server, 9503);
        assertEquals("洗了两次不掉色", text(server.store().find("prodCommentSeconds", "commentId", text(mine, "id")), "content"));

        // The all-comments entry starts MyCommentActivity, which is built from that intent.
        click(centre.getWindow().getDecorView(), R.id.lin_all_comment);
        Activity comments = Robolectric.buildActivity(MyCommentActivity.class, started(centre, MyCommentActivity.class)).setup().get();
        RecyclerView list = comments.findViewById(R.id.rcl_list);
        waitFor("my comments", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        View row = row(list, 0);
        assertEquals("好看", label(row, R.id.tv_conent));
        assertEquals("唐制齐胸襦裙", label(row, R.id.tv_shopName));
        // The follow-up fills in after the comment itself, so it is waited for on a fresh row
        // lookup, and its block is then visible.
        waitFor("its follow-up", () -> label(row(list, 0), R.id.tv_conent1).equals("洗了两次不掉色"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.lin_zp).getVisibility());
    }
}
