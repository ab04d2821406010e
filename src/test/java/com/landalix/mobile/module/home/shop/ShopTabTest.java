/*
 * Robolectric tests that open the main screen's shop tab and the store, category, product-detail
 * and update screens against a stub server started per test. They check that what each screen
 * shows matches the server's stored data. Some tests first edit that stored data, clearing stores
 * or setting sales, so the screens' next requests see the change. Taps are checked through
 * Robolectric's queue of started activities. Each getNextStartedActivity call takes the next
 * queued intent, so every tap is followed by reading its own intent in order.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.module.home.club.activity.CheckVersionActivity;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.shop.activity.AllShopActivity;
import com.landalix.mobile.module.home.shop.activity.KindsActivity;
import com.landalix.mobile.module.home.shop.activity.ProductDetailsActivity;
import com.landalix.mobile.module.home.shop.activity.ShopCarActivity;
import com.landalix.mobile.module.home.shop.activity.ShopListActivity;
import com.landalix.mobile.module.home.shop.activity.ShopMallDetailActivity;
import com.landalix.mobile.module.home.shop.activity.ShopMallHomePageActivity;
import com.landalix.mobile.module.home.shop.bean.ProductListBean;
import com.landalix.mobile.module.home.shop.bean.StoreListBean;
import com.landalix.mobile.module.home.shop.popup.CheckVersionPopupActivity;
import com.landalix.mobile.module.webview.JsWebViewActivity;
import com.landalix.stubserver.StubServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The main screen's shop tab, the store and category screens it opens, the older product detail and the update prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ShopTabTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        // Only the server is stopped here; activities built in these tests are not torn down.
        server.stop();
    }

    @Test
    public void theTabShowsTheServersBannerStoresAndNewestProductsAndOpensWhatItLinks() throws Exception {
        TestServer.signedInUser(server, "13900000021", null);
        // Uses the signed-in session key to put product 201 in the cart. The badge asserted below
        // reads 1 even though prodCount is 2.
        CheckoutTestData.post(server, SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""),
                "/api/server/productOrder/generateProductCartOrder?productId=201&attributeId=5010&prodCount=2");
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        View tab = openShopTab(main);
        RecyclerView grid = tab.findViewById(R.id.rcl_list);
        TextView badge = tab.findViewById(R.id.tv_shop_car_num);
        // Nine products, a non-empty fifth store name (so all five store slots are filled) and a
        // visible cart badge must all be present before asserting.
        waitFor("the products, stores and cart", () -> products(grid).size() == 9 && text(grid, R.id.tv_shop_name5).length() > 0
                && badge.getVisibility() == View.VISIBLE);
        // the newest first
        assertEquals("齐腰襦裙·雪青", products(grid).get(0).getName());
        assertEquals("明制马面裙", products(grid).get(8).getName());
        // the five most followed stores
        assertEquals("长安衣坊", text(grid, R.id.tv_shop_name1));
        assertEquals("拾光簪花阁", text(grid, R.id.tv_shop_name5));
        assertEquals("1", badge.getText().toString());
        Banner banner = grid.findViewById(R.id.mBanner);
        // The banner's first child is its ViewPager. Its adapter must exist and report two slides.
        waitFor("the banner", () -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null
                && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2);

        grid.findViewById(R.id.shop_1).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopMallHomePageActivity.class.getName(), store.getComponent().getClassName());
        // The first store slot passes its merId as a string extra, "4".
        assertEquals("4", store.getStringExtra("merId"));
        grid.findViewById(R.id.lin_qx).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopListActivity.class.getName(), category.getComponent().getClassName());
        // The category entry passes both its name and its ParentId as strings.
        assertEquals("齐胸衫裙", category.getStringExtra("name"));
        assertEquals("12", category.getStringExtra("ParentId"));
        grid.findViewById(R.id.lin_more).performClick();
        // Each of these taps is read right after it, so the queue stays aligned with the taps.
        assertEquals(KindsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        grid.findViewById(R.id.lin_shop_more).performClick();
        assertEquals(AllShopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.iv_shop_car_but).performClick();
        assertEquals(ShopCarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Slides are child views the ViewPager creates on layout, so the test waits for one before
        // tapping.
        ViewPager slides = (ViewPager) banner.getChildAt(0);
        waitFor("a slide", () -> slides.getChildCount() > 0);
        slides.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(JsWebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the prefix is checked: the web page address must start with the shop path under the
        // local server.
        assertTrue(page.getStringExtra("open_url").startsWith("http://127.0.0.1:8080/m/shop/"));
    }

    @Test
    public void fewerThanFiveStoresFillTheirSlotsAndLeaveTheRest() {
        List<com.google.gson.JsonObject> stores = server.store().list("stores");
        // Clearing from index 2 on leaves the first two stores in the server's list before the
        // screen requests it.
        stores.subList(2, stores.size()).clear();
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        View tab = openShopTab(main);
        RecyclerView grid = tab.findViewById(R.id.rcl_list);
        // Waits until the second slot is filled, so the list has arrived.
        waitFor("the two stores", () -> text(grid, R.id.tv_shop_name2).length() > 0);
        // With only two stores, slot 3 keeps empty text, and tapping it starts no activity.
        assertEquals("", text(grid, R.id.tv_shop_name3));
        grid.findViewById(R.id.shop_3).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void allStoresListsThemWithTheirProductsAndAStoreOpensItsHome() {
        ActivityController<AllShopActivity> controller = Robolectric.buildActivity(AllShopActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rcl_list);
        // All five stores must be in the adapter and at least one row laid out before rows are
        // read.
        waitFor("the stores", () -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        @SuppressWarnings("unchecked")
        List<StoreListBean.DataBean.ListBean> stores = ((BaseQuickAdapter<StoreListBean.DataBean.ListBean, ?>) list.getAdapter()).getData();
        List<String> names = new ArrayList<>();
        stores.forEach(s -> names.add(s.getName()));
        assertEquals(List.of("长安衣坊", "锦绣汉服馆", "青衿汉服社", "云间饰品铺", "拾光簪花阁"), names);
        View first = list.getChildAt(0);
        assertEquals("粉丝数 260", ((TextView) first.findViewById(R.id.tv_fans_num)).getText().toString());
        // its two products, the most collected first; the third slot keeps its place empty
        assertEquals("圆领袍·黛蓝", ((TextView) first.findViewById(R.id.tv_title_1)).getText().toString());
        assertEquals("￥359.0", ((TextView) first.findViewById(R.id.tv_shop_price_2)).getText().toString());
        // The first store has two products, so its third product slot is GONE.
        assertEquals(View.GONE, first.findViewById(R.id.lin_shop_3).getVisibility());

        first.findViewById(R.id.tv_look).performClick();
        Intent home = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ShopMallHomePageActivity.class.getName(), home.getComponent().getClassName());
        // The store home gets merId as the string "4". The product slot below passes id and merId
        // as ints; getIntExtra would return its default 0 for a string extra.
        assertEquals("4", home.getStringExtra("merId"));
        first.findViewById(R.id.lin_shop_1).performClick();
        Intent product = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(401, product.getIntExtra("id", 0));
        assertEquals(4, product.getIntExtra("merId", 0));
    }

    @Test
    public void aCategoryOfTheCategoriesScreenOpensItsProducts() {
        ActivityController<KindsActivity> kinds = Robolectric.buildActivity(KindsActivity.class).setup();
        ListView menu = kinds.get().findViewById(R.id.lv_menu);
        ListView right = kinds.get().findViewById(R.id.lv_home);
        // Two top-level categories. The title starts with the first one, 汉服.
        waitFor("the categories", () -> menu.getAdapter().getCount() == 2);
        assertEquals("配饰", menu.getAdapter().getItem(1));
        assertEquals("汉服", ((TextView) kinds.get().findViewById(R.id.tv_titile)).getText().toString());
        // performItemClick(view, position, id) selects position 1, and the title follows it.
        menu.performItemClick(menu, 1, 1);
        assertEquals("配饰", ((TextView) kinds.get().findViewById(R.id.tv_titile)).getText().toString());

        // Builds the right list's row 1 directly through its adapter, with no convertView, so its
        // grid can be read without scrolling. The grid's first cell is built the same way.
        GridView cells = right.getAdapter().getView(1, null, right).findViewById(R.id.gridView);
        View jewellery = cells.getAdapter().getView(0, null, cells);
        assertEquals("饰品", ((TextView) jewellery.findViewById(R.id.item_home_name)).getText().toString());
        jewellery.performClick();
        Intent opened = shadowOf(kinds.get()).getNextStartedActivity();
        assertEquals(ShopListActivity.class.getName(), opened.getComponent().getClassName());
        // The cell passes its category id as the string "60".
        assertEquals("60", opened.getStringExtra("ParentId"));

        // The captured intent starts the product list, so it gets exactly the extras the cell set.
        ActivityController<ShopListActivity> list = Robolectric.buildActivity(ShopListActivity.class, opened).setup();
        RecyclerView products = list.get().findViewById(R.id.rcl_list);
        waitFor("the category's products", () -> products.getAdapter().getItemCount() == 2);
        @SuppressWarnings("unchecked")
        List<ProductListBean.DataBean.ListBean> rows = ((BaseQuickAdapter<ProductListBean.DataBean.ListBean, ?>) products.getAdapter()).getData();
        List<String> names = new ArrayList<>();
        rows.forEach(p -> names.add(p.getName()));
        // containsAll is used because no order is fixed before a sort is chosen.
        assertTrue(names.containsAll(List.of("珍珠流苏发簪", "点翠发冠")));

        // 销量: the best sellers first
        server.store().find("products", "id", "501").addProperty("sale", 30);
        server.store().find("products", "id", "201").addProperty("sale", 5);
        list.get().findViewById(R.id.tv_xl).performClick();
        // Waits for the re-sorted data, not just any data, since the list already held both
        // products.
        waitFor("by sales", () -> products(products).size() == 2 && products(products).get(0).getName().equals("点翠发冠"));
        assertEquals("珍珠流苏发簪", products(products).get(1).getName());
    }

    @Test
    public void theOlderProductDetailShowsTheProductItsStoreAndItsNewestComment() {
        TestServer.signedInUser(server, "13900000022", null);
        ActivityController<ShopMallDetailActivity> controller = Robolectric.buildActivity(ShopMallDetailActivity.class,
                new Intent().putExtra("id", 101)).setup();
        View root = controller.get().getWindow().getDecorView();
        // Waits for the product, store, newest comment's author and comment count together. They
        // may arrive from separate requests.
        waitFor("the product, its store and comments", () -> text(root, R.id.tv_shop_title).equals("唐制齐胸襦裙")
                && text(root, R.id.tv_shop_name_home).equals("锦绣汉服馆") && text(root, R.id.tv_pj_name).equals("阿若")
                && !text(root, R.id.tv_pj_num).isEmpty());
        assertEquals("¥199.0", text(root, R.id.tv_price));
        // The count matches the three comments AllCommentActivity lists for the same product.
        assertEquals("评价（3）", text(root, R.id.tv_pj_num));
        assertEquals("尺码偏小，退换麻烦。", text(root, R.id.tv_pj_content));

        root.findViewById(R.id.lin_zhongcao).performClick();
        waitFor("collected", () -> text(root, R.id.tv_yi_zhongcao).equals("已种草"));
        // One collect tap writes exactly one productFollows record.
        assertEquals(1, server.store().list("productFollows").size());
    }

    @Test
    public void theUpdatePromptOpensTheUpdatePage() {
        ActivityController<CheckVersionPopupActivity> prompt = Robolectric.buildActivity(CheckVersionPopupActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/app.apk")).setup();
        click(prompt.get().getWindow().getDecorView(), R.id.tv_check);
        Intent opened = shadowOf(prompt.get()).getNextStartedActivity();
        assertEquals(CheckVersionActivity.class.getName(), opened.getComponent().getClassName());
        // The url extra is passed on unchanged as open_url.
        assertEquals("http://127.0.0.1/app.apk", opened.getStringExtra("open_url"));
    }

    @SuppressWarnings("unchecked")
    private static List<ProductListBean.DataBean.ListBean> products(RecyclerView grid) {
        return ((BaseQuickAdapter<ProductListBean.DataBean.ListBean, ?>) grid.getAdapter()).getData();
    }

    /** Taps the main screen's 商城 tab and gives its page. */
    private static View openShopTab(MainActivityNew main) {
        click(main.getWindow().getDecorView(), com.asdfghjjkk.superiordiaryokdsakd.R.id.tab_shop);
        // Searches the attached fragments after the tab tap. It returns null when none is a
        // ShopMallFragment, and the callers' findViewById would then throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopMallFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // A view id not found in the tree reads as "" instead of throwing.
        return view == null ? "" : view.getText().toString();
    }
}
