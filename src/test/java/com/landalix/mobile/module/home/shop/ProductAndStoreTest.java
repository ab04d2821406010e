/*
 * Drives the product detail, store home and cart screens under Robolectric against a stub server
 * that is started fresh for each test, with a signed-in user created in setup. Each test seeds or
 * edits records in the server's store and builds an activity, usually through the
 * ActivityController field so teardown can destroy it. It then polls the window with waitFor until
 * the asynchronous replies have been drawn. Assertions compare view text with the seeded data and
 * read the store back to confirm what the screens sent: product and store follows, collect and fan
 * counts, and deleted cart rows.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.shop.activity.ProductDetailsActivity;
import com.landalix.mobile.module.home.shop.activity.ProductDetailsNewActivity;
import com.landalix.mobile.module.home.shop.activity.ShopCarActivity;
import com.landalix.mobile.module.home.shop.activity.ShopMallHomePageActivity;
import com.landalix.mobile.module.home.shop.bean.ProductListBean;
import com.landalix.stubserver.AnswerCounter;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A product's detail (pictures, price, freight, comments, cart badge), collecting it; a store's home and following it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ProductAndStoreTest {
    /**
     * Replaced in every setup, so records added by one test never reach the next.
     */
    private StubServer server;
    /**
     * The wildcard lets one field hold controllers of different activity classes; it stays null in
     * the store-closing test, which destroys its own activity.
     */
    private ActivityController<?> controller;
    /**
     * Its id ties cart rows to this user, and its uuid is what product follow records are checked
     * against.
     */
    private JsonObject user;

    @Before
    public void start() throws Exception {
        // The server must exist before signing in, since the user is created in this server's
        // store.
        server = TestServer.start();
        user = TestServer.signedInUser(server, "13800000002", null);
    }

    @After
    public void close() {
        // When a controller was kept, its activity goes through pause, stop and destroy before the
        // server it talks to is stopped.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** The text of the view with that id ("" while it is not in the window, as a header being replaced). */
    private static String text(View root, int id) {
        // Any root works, so a single RecyclerView row can be searched as well as the whole
        // window.
        TextView view = root.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private View open(Class<? extends android.app.Activity> screen, int id) {
        // id picks the product and merId is fixed at int 1; setup() takes the activity through
        // create, start and resume before the decor view is returned.
        controller = Robolectric.buildActivity(screen, new Intent().putExtra("id", id).putExtra("merId", 1)).setup();
        return controller.get().getWindow().getDecorView();
    }

    @Test
    public void detailShowsTheSeededProductAndItsComments() {
        // A cart row holding only the user's id is enough for the badge to count it, which is why
        // the badge wait further down expects 1.
        JsonObject cartItem = new JsonObject();
        cartItem.addProperty("userId", TestServer.text(user, "id"));
        server.store().list("cartItems").add(cartItem);
        View root = open(ProductDetailsNewActivity.class, 101);

        // The fields asserted right after are expected to be drawn together with the title, while
        // freight, pictures, badge, store and comments each get their own wait.
        waitFor("the product", () -> text(root, R.id.tv_shop_title).equals("唐制齐胸襦裙"));
        assertEquals("锦绣汉服馆", text(root, R.id.tv_shop_name));
        assertEquals("¥159.0-239.0", text(root, R.id.tv_price));
        assertEquals("库存：50", text(root, R.id.tv_kc));
        assertEquals("种草：8", text(root, R.id.tv_zhongcao));
        assertEquals("共2种颜色分类可选", text(root, R.id.tv_color_num));
        // 1/3 is the first of the three pager pages counted just below.
        assertEquals("1/3", text(root, R.id.tv_text_num));
        assertEquals(3, ((ViewPager) root.findViewById(R.id.mViewPager)).getAdapter().getCount());
        waitFor("the freight", () -> text(root, R.id.tv_kd).equals("快递：8.00"));
        waitFor("its rule", () -> text(root, R.id.tv_template_type).equals("满199.0元包邮"));
        // this screen lists the detail pictures under its header
        RecyclerView list = root.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        // The detail-picture list is read through the adapter's data, so the wait ends when both
        // pictures have arrived, not when they are laid out.
        waitFor("the detail pictures", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        waitFor("the cart badge", () -> text(root, R.id.tv_shop_car_num).equals("1"));
        waitFor("the store", () -> text(root, R.id.tv_shop_name_home).equals("锦绣汉服馆"));
        // Both reviewer names are part of the condition, so the wait ends only once the first two
        // comments are filled, not merely the count.
        waitFor("the comments", () -> text(root, R.id.tv_pj_num).equals("评价（3）")
                && text(root, R.id.tv_pj_name1).equals("青衫") && text(root, R.id.tv_pj_name2).equals("小满"));
        assertEquals("做工不错，就是发货慢了点。", text(root, R.id.tv_pj_content1));
    }

    @Test
    public void theShopTabsProductPageShowsItsComments() {
        View root = open(ProductDetailsActivity.class, 101);
        waitFor("the comments", () -> text(root, R.id.tv_pj_num).equals("评价（3）")
                && text(root, R.id.tv_pj_name1).equals("青衫") && text(root, R.id.tv_pj_name2).equals("小满"));
        assertEquals("做工不错，就是发货慢了点。", text(root, R.id.tv_pj_content1));
    }

    @Test
    public void collectingAProductTogglesOnTheServer() {
        // The other product detail screen, which shows the collect toggle.
        View root = open(ProductDetailsActivity.class, 101);
        waitFor("the product", () -> text(root, R.id.tv_shop_title).equals("唐制齐胸襦裙"));
        // Before any click, the label reads as not yet collected.
        assertEquals("种草", text(root, R.id.tv_yi_zhongcao));

        // The first click adds one productFollows row under the user's uuid and raises the
        // product's collect from 8 to 9; the second click removes the row and brings collect back
        // to 8.
        root.findViewById(R.id.lin_zhongcao).performClick();
        waitFor("collected", () -> text(root, R.id.tv_yi_zhongcao).equals("已种草"));
        assertEquals(1, server.store().list("productFollows").size());
        assertEquals(TestServer.text(user, "uuid"), TestServer.text(server.store().list("productFollows").get(0), "userUuid"));
        assertEquals(9, server.store().find("products", "id", "101").get("collect").getAsInt());

        root.findViewById(R.id.lin_zhongcao).performClick();
        waitFor("taken back", () -> text(root, R.id.tv_yi_zhongcao).equals("种草"));
        assertTrue(server.store().list("productFollows").isEmpty());
        assertEquals(8, server.store().find("products", "id", "101").get("collect").getAsInt());
    }

    @Test
    public void storeHomeShowsTheStoreAndItsProductsAndFollows() {
        // Sales of 30, 5 and 12 for products 101, 102 and 103; sorted by sales that is 101, 103,
        // 102, which is the name order the by-sales wait expects.
        int[][] sales = {{101, 30}, {102, 5}, {103, 12}};
        for (int[] sale : sales) {
            server.store().find("products", "id", String.valueOf(sale[0])).addProperty("sale", sale[1]);
        }
        // merId goes in as a String here, whereas open puts an int.
        controller = Robolectric.buildActivity(ShopMallHomePageActivity.class, new Intent().putExtra("merId", "1")).setup();
        View root = controller.get().getWindow().getDecorView();
        waitFor("the store", () -> text(root, R.id.tv_shop_name).equals("锦绣汉服馆"));
        // The seeded fan count is 120; following raises it to 121 below.
        assertEquals("粉丝数 120", text(root, R.id.tv_shop_fans_num));
        // While not following, the follow icon is the visible control; once following, the
        // followed label shows in its place.
        assertTrue(root.findViewById(R.id.iv_follow_shop).isShown());

        // the 商品 tab: the store's products, most collected first
        RecyclerView products = root.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        waitFor("the products", () -> names(products).equals(List.of("明制马面裙", "唐制齐胸襦裙", "宋制褙子")));

        // a product row opens its detail; the row asks the system for the task on top, as a device reports it
        android.app.ActivityManager.RunningTaskInfo top = new android.app.ActivityManager.RunningTaskInfo();
        top.topActivity = controller.get().getComponentName();
        org.robolectric.Shadows.shadowOf((android.app.ActivityManager) controller.get().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(List.of(top));
        // Position 0 is the first product in the current, most-collected order.
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin).performClick();
        // The shadow records the started intent instead of launching the detail, so only its
        // target class is checked.
        Intent opened = org.robolectric.Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), opened.getComponent().getClassName());

        // 销量: the best sellers first
        root.findViewById(R.id.tv_xl).performClick();
        waitFor("by sales", () -> names(products).equals(List.of("唐制齐胸襦裙", "宋制褙子", "明制马面裙")));

        // Following adds one storeFollows row and raises the store's fans from 120 to 121.
        root.findViewById(R.id.iv_follow_shop).performClick();
        waitFor("followed", () -> root.findViewById(R.id.tv_follow_shop).isShown());
        assertEquals(1, server.store().list("storeFollows").size());
        assertEquals(121, server.store().find("stores", "id", "1").get("fans").getAsInt());

        // Unfollowing asks first: the latest dialog's positive button confirms, and only then does
        // the follow icon come back.
        root.findViewById(R.id.tv_follow_shop).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive).performClick();
        waitFor("unfollowed", () -> root.findViewById(R.id.iv_follow_shop).isShown());
        assertTrue(server.store().list("storeFollows").isEmpty());

        // the 分类 tab: the store's categories, each with its sub-categories
        ((ViewPager) root.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.viewPager)).setCurrentItem(2);
        // The menu is looked up inside the wait because the page's views do not exist until the
        // pager builds them; the condition also needs two categories and 汉服 as the shown title.
        waitFor("the categories", () -> {
            ListView menu = root.findViewById(R.id.lv_menu);
            return menu != null && menu.getAdapter() != null && menu.getAdapter().getCount() == 2
                    && "汉服".equals(((TextView) root.findViewById(R.id.tv_titile)).getText().toString());
        });
        ListView menu = root.findViewById(R.id.lv_menu);
        // Item 1 is the second category.
        assertEquals("配饰", menu.getAdapter().getItem(1));

        // back on the store, the categories are asked for again and a menu entry still opens its category
        controller.pause().resume();
        // Settling lets the repeated category request finish before the menu is used.
        TestServer.settle();
        // The menu is found again rather than reused from the earlier reference.
        ListView again = root.findViewById(R.id.lv_menu);
        // Position 1 with id 1 and no view selects the second entry, which should switch the shown
        // title to that category.
        again.performItemClick(null, 1, 1);
        assertEquals("配饰", text(root, R.id.tv_titile));
    }

    @Test
    public void aStoreClosedBeforeItsDetailArrivesTakesTheReplyQuietly() {
        // Counts answers on the store-detail path, so the test can tell when the late reply has
        // been served.
        AtomicInteger answered = AnswerCounter.count(server, "/api/merchantStore/getStoreDetail");
        synchronized (server.store()) { // the server answers once the page is gone
            // No controller is kept, so teardown has nothing to destroy here.
            Robolectric.buildActivity(ShopMallHomePageActivity.class, new Intent().putExtra("merId", "1")).setup()
                    .pause().stop().destroy();
        }
        // There is no assertion: the test passes when the reply is counted and settling lets its
        // callback run against the destroyed page without throwing.
        waitFor("the reply", () -> answered.get() == 1);
        TestServer.settle();
    }

    @Test
    public void cartListsTheUsersItemsAndDeletesOne() {
        // Two rows for the signed-in user: 2001 with a count of 2 and 2002 with a count of 1.
        cartItem("2001", "唐制齐胸襦裙", 2);
        cartItem("2002", "珍珠流苏发簪", 1);
        controller = Robolectric.buildActivity(ShopCarActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        RecyclerView list = root.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        // Two children appear once both rows are bound.
        waitFor("the cart", () -> list.getChildCount() == 2);
        // The row added last, 2002, sits at the top, and 2001 below it shows its count of 2 as x2.
        assertEquals("珍珠流苏发簪", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("x2", text(list.getChildAt(1), R.id.tv_num));

        // Deleting the top row removes 2002 from the store, leaving 2001 alone both on screen and
        // on the server.
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitFor("one left", () -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.tv_name).equals("唐制齐胸襦裙"));
        assertEquals(1, server.store().list("cartItems").size());
        assertEquals("2001", TestServer.text(server.store().list("cartItems").get(0), "id"));
    }

    /** A row of the user's cart as OrderRoutes' generateProductCartOrder keeps it. */
    private void cartItem(String id, String name, int count) {
        // Picture, colour, size and price are the same for every row made here; only id, name and
        // count vary.
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("userId", TestServer.text(user, "id"));
        item.addProperty("shopName", "锦绣汉服馆");
        item.addProperty("productName", name);
        item.addProperty("pic", "seed/shop/p101_1.png");
        item.addProperty("color", "藕荷");
        item.addProperty("size", "M");
        item.addProperty("price", 159.0);
        item.addProperty("prodCount", count);
        server.store().list("cartItems").add(item);
    }

    /**
     * Product names from the adapter's data, in adapter order; the list is empty until an adapter
     * is set, so a wait just keeps polling. Each item is cast to the product list bean, so the
     * adapter must hold those.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                names.add(((ProductListBean.DataBean.ListBean) item).getName());
            }
        }
        return names;
    }
}
