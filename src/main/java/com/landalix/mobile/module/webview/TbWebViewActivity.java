package com.landalix.mobile.module.webview;

import android.text.TextUtils;

/**
 * The web page of a post's product: its coupon link (extra "couponLink") when it has one, else its
 * product link ("taobaoLink"). The product id ("pord_id") names no page of its own, so a starter
 * that gives no link gets no screen.
 */
public class TbWebViewActivity extends JsWebViewActivity {

    @Override
    protected String pageUrl() {
        String coupon = getIntent().getStringExtra("couponLink");
        return TextUtils.isEmpty(coupon) ? getIntent().getStringExtra("taobaoLink") : coupon;
    }
}
