/*
 * Robolectric tests that drive the all-comments screen and the store coupon popup against a stub
 * server, which is started fresh before each test and stopped after it. Each test stores its
 * activity controller in a shared field so that teardown can take the screen down first. The
 * helpers read the adapter's data and its bound row views, and they shift data indexes past any
 * header views. Each tap is followed by a wait on the visible result before the server's stored
 * records are checked.
 */
package com.landalix.mobile.module.home.shop;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.shop.activity.AllCommentActivity;
import com.landalix.mobile.module.home.shop.bean.ProdCommentListBean;
import com.landalix.mobile.module.home.shop.popup.CouponPopupActivity;
import com.landalix.stubserver.StubServer;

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

/** A product's comments and their filters; receiving a store's coupons up to their limit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ShopCommentsAndCouponsTest {
    private StubServer server;
    /**
     * Each test sets this so that close() can tear the activity down.
     */
    private ActivityController<?> controller;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        // Null when a test failed before building its activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Both screens under test use a BaseQuickAdapter, so this cast holds for them; any other
     * adapter would throw ClassCastException.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static View row(RecyclerView list, int index) {
        // Adapter positions count header views first, so data item i sits at position i + headers.
        // With one header, item 2 is position 3. The result is null while that row is not bound.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + adapter(list).getHeaderLayoutCount());
        return holder == null ? null : holder.itemView;
    }

    private static String rowText(RecyclerView list, int index, int id) {
        View row = row(list, index);
        // Null when the row is not bound yet, which lets waitFor conditions keep polling instead
        // of throwing.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> contents(RecyclerView list) {
        List<String> contents = new ArrayList<>();
        for (Object item : adapter(list).getData()) {
            // Every item is cast to the comment bean, so this gives the comments' contents in
            // adapter order.
            contents.add(((ProdCommentListBean.DataBean) item).getContent());
        }
        return contents;
    }

    @Test
    public void commentsListAndFilter() {
        // The "id" extra is passed as the string "101" here.
        controller = Robolectric.buildActivity(AllCommentActivity.class,
                new Intent().putExtra("id", "101")).setup();
        AllCommentActivity activity = (AllCommentActivity) controller.get();
        RecyclerView list = activity.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        TextView picture = activity.findViewById(R.id.tv_picture);
        TextView good = activity.findViewById(R.id.tv_good);
        // All three comments must be loaded and row 2 bound. The filter tabs must also show their
        // counts: 1 with pictures and 2 good.
        waitFor("all comments and the counts", () -> adapter(list).getData().size() == 3 && row(list, 2) != null
                && picture.getText().toString().equals("图/视频(1)") && good.getText().toString().equals("好评(2)"));
        assertEquals("阿若", rowText(list, 0, R.id.tv_username));
        assertEquals("颜色：藕荷；尺码：S", rowText(list, 0, R.id.tv_color_size));
        // the 4-star comment has a follow-up, shown under it
        waitFor("the follow-up", () -> "穿了一周，没有起球。".equals(rowText(list, 1, R.id.tv_conent1)));
        // isShown is true only if the view and all its ancestors are visible, so the follow-up
        // block is really on screen.
        assertTrue(row(list, 1).findViewById(R.id.lin_zp).isShown());

        activity.findViewById(R.id.tv_bad).performClick();
        // contents() is compared as a whole ordered list, so any extra, missing or reordered
        // comment fails the filter.
        waitFor("the poor comments", () -> contents(list).equals(List.of("尺码偏小，退换麻烦。")));

        picture.performClick();
        waitFor("the comments with pictures", () -> contents(list).equals(List.of("面料很舒服，颜色和图片一样。")));

        good.performClick();
        // The good filter keeps two comments, in this order.
        waitFor("the good comments", () -> contents(list).equals(List.of("做工不错，就是发货慢了点。", "面料很舒服，颜色和图片一样。")));
    }

    @Test
    public void receivingCouponsUpToTheirLimit() {
        // A signed-in user is needed for receiving. The returned user's id is later matched
        // against the stored coupon's userId.
        JsonObject user = TestServer.signedInUser(server, "13800000001", null);
        controller = Robolectric.buildActivity(CouponPopupActivity.class,
                new Intent().putExtra("merId", "1")).setup();
        RecyclerView list = controller.get().findViewById(R.id.recy);
        // Waits until the adapter is set and row 1 is bound, so both coupons can be tapped.
        waitFor("the store's coupons", () -> list.getAdapter() != null && row(list, 1) != null);
        assertEquals("10", rowText(list, 0, R.id.tv_money));
        assertEquals("满100使用", rowText(list, 0, R.id.tv_fullReduction));
        assertEquals("立即领取", rowText(list, 0, R.id.tv_receive));

        row(list, 0).findViewById(R.id.tv_receive).performClick();
        waitFor("the first coupon received", () -> "已领取".equals(rowText(list, 0, R.id.tv_receive)));
        // Exactly one record after the first tap, for coupon 301 and this user.
        assertEquals(1, server.store().list("userCoupons").size());
        JsonObject mine = server.store().list("userCoupons").get(0);
        assertEquals("301", TestServer.text(mine, "couponId"));
        assertEquals(TestServer.text(user, "id"), TestServer.text(mine, "userId"));

        // coupon 302 may be held twice
        row(list, 1).findViewById(R.id.tv_receive).performClick();
        // After one of two receipts the label reads 继续领取 rather than 已领取. The second tap reaches
        // the limit.
        waitFor("one of two", () -> "继续领取".equals(rowText(list, 1, R.id.tv_receive)));
        row(list, 1).findViewById(R.id.tv_receive).performClick();
        waitFor("two of two", () -> "已领取".equals(rowText(list, 1, R.id.tv_receive)));
        // One record for coupon 301 plus two for coupon 302 gives 3.
        assertEquals(3, server.store().list("userCoupons").size());
    }
}
