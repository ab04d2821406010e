/*
 * Checks which link TbWebViewActivity loads, using open and loadedUrl from JsWebViewActivityTest:
 * the coupon link wins when present, and an empty coupon link falls back to the product link.
 */
package com.landalix.mobile.module.webview;

import static com.landalix.mobile.module.webview.JsWebViewActivityTest.loadedUrl;
import static com.landalix.mobile.module.webview.JsWebViewActivityTest.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TbWebViewActivityTest {

    private static final String PRODUCT = "https://shop.example/item?id=7";
    private static final String COUPON = "https://shop.example/coupon?id=7";

    @Test
    public void showsTheCouponLinkWhenGivenElseTheProductLink() {
        Intent both = new Intent().putExtra("pord_id", 7).putExtra("taobaoLink", PRODUCT).putExtra("couponLink", COUPON);
        assertEquals(COUPON, loadedUrl(open(TbWebViewActivity.class, both)));
        // An empty string, not a missing extra, is the case tested here for no coupon.
        Intent productOnly = new Intent().putExtra("pord_id", 7).putExtra("taobaoLink", PRODUCT).putExtra("couponLink", "");
        assertEquals(PRODUCT, loadedUrl(open(TbWebViewActivity.class, productOnly)));
    }
}
