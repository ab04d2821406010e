/*
 * Covers the buyer's coupon list, the screen of followed users and stores, and the 种草 product
 * lists, each against a StubServer with the seed's buyer from OrdersTestData. Coupons go straight
 * into the store's userCoupons list. The buyer's follows go through the server's follow endpoints,
 * while another user's follow is added as a productFollows record. Screens are built from Intents
 * taken from an earlier screen (MineTab.open().tap, started), or as fragments added to a host with
 * commitNow. The OrdersTestData helpers find pages by tab title, rows by position and labels by
 * id. follows and count do the same job for the 关注 screen, whose pages are told apart by a type
 * argument.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.shop.OrdersTestData.confirm;
import static com.landalix.mobile.module.home.shop.OrdersTestData.label;
import static com.landalix.mobile.module.home.shop.OrdersTestData.page;
import static com.landalix.mobile.module.home.shop.OrdersTestData.row;
import static com.landalix.mobile.module.home.shop.OrdersTestData.rows;
import static com.landalix.mobile.module.home.shop.OrdersTestData.started;
import static com.landalix.mobile.module.home.shop.OrdersTestData.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.shop.activity.CouponActivity;
import com.landalix.mobile.module.home.shop.activity.MyFollowOrShopActivity;
import com.landalix.mobile.module.home.shop.activity.ProductDetailsActivity;
import com.landalix.mobile.module.home.shop.activity.ShopMallHomePageActivity;
import com.landalix.mobile.module.home.shop.activity.ShoppingActivity;
import com.landalix.mobile.module.home.shop.fragment.OtherZhongCaoListFragment;
import com.landalix.mobile.module.home.shop.fragment.ZhongCaoListFragment;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.mine.MineListData;
import com.landalix.stubserver.AnswerCounter;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/** My coupons by state, the followed users and stores, the 种草 lists (the seed's buyer). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CouponsAndFollowsTest {
    private StubServer server;
    /**
     * The seed's buyer; its uuid is used to open the buyer's own page in the last test.
     */
    private JsonObject buyer;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        buyer = OrdersTestData.buyer(server);
    }

    @After
    public void close() {
        server.stop();
    }

    /** A coupon the buyer holds, as getCoupon hands them out (useType 1 once spent on an order). */
    private void coupon(int merId, String shop, int full, int off, String endTime, int useType) {
        // Fields every coupon shares; the arguments then set the store, threshold, discount, end
        // time and whether the coupon is spent.
        JsonObject coupon = CheckoutTestData.json("{couponId:0,userId:'9401',couponStatus:1,getType:'1',startTime:'2025-01-01 00:00:00'}");
        // newId returns a String, so it is parsed to store id as a number.
        coupon.addProperty("id", Integer.parseInt(server.store().newId()));
        coupon.addProperty("merId", merId);
        coupon.addProperty("shopName", shop);
        coupon.addProperty("fullReduction", full);
        coupon.addProperty("discountedPrice", off);
        coupon.addProperty("endTime", endTime);
        coupon.addProperty("useType", useType);
        server.store().list("userCoupons").add(coupon);
    }

    @Test
    public void myCouponsAreListedByStateAndAUsableOneOpensItsStore() {
        // Three coupons, one per tab: an open unspent one, a spent one (useType 1), and an unspent
        // one with the earlier endTime, which the screen lists as expired.
        coupon(1, "锦绣汉服馆", 100, 10, "2099-12-31 23:59:59", 0);
        coupon(1, "锦绣汉服馆", 300, 40, "2099-12-31 23:59:59", 1);
        coupon(2, "云间饰品铺", 50, 5, "2025-01-31 23:59:59", 0);
        ShoppingActivity hub = Robolectric.buildActivity(ShoppingActivity.class, MineTab.open().tap("购物")).setup().get();
        click(hub.getWindow().getDecorView(), R.id.lin_coupon);
        // started returns the Intent that hub launched for CouponActivity, and the screen is built
        // from it.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, started(hub, CouponActivity.class)).setup().get();
        waitFor("the usable coupon", () -> rows(coupons, "可使用") == 1);
        View usable = row(page(coupons, "可使用"), 0);
        assertEquals("锦绣汉服馆", label(usable, R.id.tv_shop_name));
        assertEquals("满100可用", label(usable, R.id.tv_mj));
        assertEquals("有效期至 2099-12-31 23:59:59", label(usable, R.id.tv_yxq));
        // The usable row's tv_qsy button opens its store's page, passing merId as a String.
        usable.findViewById(R.id.tv_qsy).performClick();
        assertEquals("1", started(coupons, ShopMallHomePageActivity.class).getStringExtra("merId"));

        ViewPager pager = coupons.findViewById(R.id.m_viewPager);
        // Tabs by index are 0 可使用, 1 使用记录 and 2 已过期. Each page loads when shown, so each row count
        // is waited for.
        pager.setCurrentItem(1);
        waitFor("the used coupon", () -> rows(coupons, "使用记录") == 1);
        View used = row(page(coupons, "使用记录"), 0);
        assertEquals("满300可用", label(used, R.id.tv_mj));
        // A spent coupon's row shows the used mark and hides the use button.
        assertEquals(View.VISIBLE, used.findViewById(R.id.iv_coupon_ysy).getVisibility());
        assertEquals(View.GONE, used.findViewById(R.id.tv_qsy).getVisibility());
        pager.setCurrentItem(2);
        waitFor("the expired coupon", () -> rows(coupons, "已过期") == 1);
        View expired = row(page(coupons, "已过期"), 0);
        assertEquals("云间饰品铺", label(expired, R.id.tv_shop_name));
        assertEquals(View.VISIBLE, expired.findViewById(R.id.iv_coupon_ygq).getVisibility());
    }

    @Test
    public void aPullUpLoadsMoreCoupons() {
        // Twelve usable coupons with thresholds 100 to 111, more than the first page of ten.
        for (int i = 0; i < 12; i++) {
            coupon(1, "锦绣汉服馆", 100 + i, 10, "2099-12-31 23:59:59", 0);
        }
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        waitFor("the first ten", () -> rows(coupons, "可使用") == 10);
        RecyclerView list = page(coupons, "可使用");
        // Scrolls to the end of the list, then drags the list's parent up by 600 to ask for the
        // next page.
        list.scrollBy(0, 100000);
        MineListData.pull((View) list.getParent(), -600);
        waitFor("all twelve", () -> rows(coupons, "可使用") == 12);
        // The list shows newest first, so row 0 is the twelfth coupon: 100 + 11 = 111.
        assertEquals("满111可用", label(row(page(coupons, "可使用"), 0), R.id.tv_mj));
    }

    /** The list of the 关注 page of that title. */
    private static RecyclerView follows(FragmentActivity activity, String title) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A page whose view is not created yet is skipped; if no page matches, the method
            // returns null.
            if (title.equals(fragment.getArguments().getString("type")) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.mRecyclerView);
            }
        }
        return null;
    }

    private static int count(RecyclerView list) {
        // Returns -1 for a missing page, so a waitFor on a count keeps polling until that page
        // exists.
        return list == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void followedUsersAndStoresAreListedAndUnfollowed() throws Exception {
        // Follows store 2 and the first seeded cos user through the app's own endpoints, so each
        // page of the screen lists exactly one entry.
        OrdersTestData.post(server, "/api/server/product/followStore?merId=2");
        OrdersTestData.post(server, "/api/user/followUser?followUserUuid=" + text(server.store().list("cosUsers").get(0), "uuid"));
        MyFollowOrShopActivity screen = Robolectric.buildActivity(MyFollowOrShopActivity.class, MineTab.open().tap("关注的店家")).setup().get();
        assertEquals("关注", label(screen.getWindow().getDecorView(), R.id.tv_title));

        waitFor("the followed user", () -> count(follows(screen, "用户")) == 1);
        // confirm acts on the row's follow-state view; once the unfollow is done, the server's
        // follows list is empty.
        confirm(row(follows(screen, "用户"), 0), R.id.m_list_item_my_friends_fan_state);
        waitFor("the user unfollowed", () -> toasted("取消关注成功"));
        assertTrue(server.store().list("follows").isEmpty());

        ((ViewPager) screen.findViewById(R.id.m_viewPager)).setCurrentItem(1);
        // Moving the pager to index 1 shows the 店家 page, which loads its list when shown.
        waitFor("the followed store", () -> count(follows(screen, "店家")) == 1);
        View shop = row(follows(screen, "店家"), 0);
        assertEquals("云间饰品铺", label(shop, R.id.tv_shop_name));
        shop.findViewById(R.id.iv_photo).performClick();
        assertEquals("2", started(screen, ShopMallHomePageActivity.class).getStringExtra("merId"));
        confirm(shop, R.id.tv_num);
        // The empty-state view sits two parents above the store list.
        View empty = ((View) follows(screen, "店家").getParent().getParent()).findViewById(R.id.tv_noView);
        waitFor("no store followed", () -> empty.getVisibility() == View.VISIBLE);
        assertTrue(server.store().list("storeFollows").isEmpty());
    }

    @Test
    public void myZhongCaoListShowsTheProductsIFollowAndOneOpensItsDetail() throws Exception {
        // Product 102 is followed first and 101 second. The list shows the latest follow first, so
        // row 0 is 101.
        OrdersTestData.post(server, "/api/server/product/followProduct?productId=102");
        OrdersTestData.post(server, "/api/server/product/followProduct?productId=101");
        // A bare FragmentActivity hosts the fragment; commitNow makes its view exist before the
        // next line reads it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZhongCaoListFragment fragment = ZhongCaoListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.m_others_zhongcao_list);
        waitFor("my 种草 products", () -> list.getAdapter().getItemCount() == 2);
        View latest = row(list, 0);
        assertEquals("唐制齐胸襦裙", label(latest, R.id.tv_name));
        assertEquals("9人种草", label(latest, R.id.tv_shop_zc));
        latest.findViewById(R.id.lin).performClick();
        // Clicking the row's lin view opens the product detail with the product id as an int
        // extra.
        assertEquals(101, started(host, ProductDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void anotherUsersZhongCaoListShowsInTheirPageOrItsEmptyMark() {
        // A follow of product 102 by cos-someone, added straight to the store so that it belongs
        // to that user rather than the signed-in buyer.
        JsonObject follow = new JsonObject();
        follow.addProperty("productId", "102");
        follow.addProperty("userUuid", "cos-someone");
        server.store().list("productFollows").add(follow);
        // Each pair holds a user uuid and whether that user has a 种草 product. cos-someone has the
        // one added above, while the buyer follows none in this test.
        for (String[] user : new String[][]{{"cos-someone", "1"}, {text(buyer, "uuid"), "0"}}) {
            OthersActivity others = Robolectric.buildActivity(OthersActivity.class,
                    new Intent().putExtra(OthersActivity.EXTRA_OTHER_USER_ID, user[0])).setup().get();
            OtherZhongCaoListFragment fragment = new OtherZhongCaoListFragment();
            others.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            View view = fragment.requireView();
            RecyclerView list = view.findViewById(R.id.m_others_zhongcao_list);
            if (user[1].equals("1")) {
                waitFor("their 种草 product", () -> list.getAdapter().getItemCount() == 1);
                assertEquals("明制马面裙", label(row(list, 0), R.id.tv_name));
            } else {
                // With nothing to show, the page reveals its empty mark and hides the list.
                waitFor("the empty mark", () -> view.findViewById(R.id.m_others_zhongcao_null_lp).getVisibility() == View.VISIBLE);
                assertEquals(View.GONE, list.getVisibility());
            }
        }

        // left before the list arrives: the reply finds the page gone and changes nothing
        AtomicInteger answered = AnswerCounter.count(server, "/api/server/product/queryProductFollowList");
        // AnswerCounter counts the server's answers on the list path; the page built next sends
        // the one answered request.
        OthersActivity others = Robolectric.buildActivity(OthersActivity.class,
                new Intent().putExtra(OthersActivity.EXTRA_OTHER_USER_ID, "cos-someone")).setup().get();
        OtherZhongCaoListFragment gone = new OtherZhongCaoListFragment();
        // The fragment is added, which sends its list request, and removed inside one block that
        // holds the store's monitor. The test then waits for the single answer and settles, and
        // passes as long as handling that reply on the removed page throws nothing.
        synchronized (server.store()) {
            others.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gone).commitNow();
            others.getSupportFragmentManager().beginTransaction().remove(gone).commitNow();
        }
        waitFor("the reply", () -> answered.get() == 1);
        TestServer.settle();
    }
}
