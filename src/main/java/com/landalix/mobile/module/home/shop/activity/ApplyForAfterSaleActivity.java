/*
 * Offers the after-sale choices for one ordered product, shown as three options that each open the
 * next step. onCreate reads the order and product extras, hides the options that the type and the
 * existing return states rule out, and then fetches the product's name, color, size and picture
 * for the top of the screen. Tapping an option starts ApplyReturnRefundActivity with the received
 * extras plus a type code for the chosen option. The static instance field exposes the live screen
 * to other code, and onDestroy clears it.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.shop.bean.ProductOneBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyForAfterSaleActivity extends MyBaseActivity {
    /**
     * Holds the most recently created instance. It is assigned in onCreate and cleared in onDestroy
     * when it still refers to the destroyed instance.
     */
    public static ApplyForAfterSaleActivity instance = null;

    @BindView(R.id.rel_huan_huo)
    RelativeLayout relHuanHuo;
    @BindView(R.id.rel_tui_huo_and_money)
    RelativeLayout relTuiHuoAndMoney;
    @BindView(R.id.rel_tui_money)
    RelativeLayout relTuiMoney;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    /**
     * Extras copied in onCreate so the click handler can pass them on. Any of them is null when
     * the caller left it out.
     */
    private String name;
    private String img;
    private String price;
    private String orderSn;
    private String merId;
    private String orderId;
    private String productId;
    private String productAttributeId;
    private String freightAmount;
    private String count;
    private String color;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_after_sale);
        ButterKnife.bind(this);
        instance = this;
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        tvTitle.setText("选择服务类型");
        relBg.setBackgroundColor(Color.WHITE);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        color = intent.getStringExtra("color");
        img = intent.getStringExtra("img");
        price = intent.getStringExtra("price");
        orderSn = intent.getStringExtra("orderSn");
        merId = intent.getStringExtra("merId");
        orderId = intent.getStringExtra("orderId");
        productId = intent.getStringExtra("productId");
        productAttributeId = intent.getStringExtra("productAttributeId");

        String returnStatus = intent.getStringExtra("returnStatus");
        String returnProductStatus = intent.getStringExtra("returnProductStatus");
        freightAmount = intent.getStringExtra("freightAmount");
        count = intent.getStringExtra("count");
        // type must be present, because calling equals on a null type would throw. Values other
        // than tk and thtk leave both options at their layout default.
        String type = intent.getStringExtra("type");
        // Type tk hides the return-and-refund option outright. Type thtk shows it only while no
        // returnProductStatus was passed.
        if (type.equals("tk")) {
            relTuiHuoAndMoney.setVisibility(View.GONE);
        } else if (type.equals("thtk")) {
            if (returnProductStatus == null) {
                relTuiHuoAndMoney.setVisibility(View.VISIBLE);
            } else {
                relTuiHuoAndMoney.setVisibility(View.GONE);
            }
        }
        // The refund option is offered only while no returnStatus came in. Any value, even an
        // empty string, hides it.
        if (returnStatus == null) {
            relTuiMoney.setVisibility(View.VISIBLE);
        } else {
            relTuiMoney.setVisibility(View.GONE);
        }
        // Runs last so the views it fills are already bound.
        requestSingleData(productId, productAttributeId);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the field only when it still points here. If a newer screen has already set
        // instance, destroying this older one must not wipe it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, R.id.rel_huan_huo, R.id.rel_tui_huo_and_money, R.id.rel_tui_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back button only closes this screen.
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                finish();
                break;
            // The three options forward the same extras. Only the type value differs.
            case R.id.rel_huan_huo:
                startActivity(new Intent(this, ApplyReturnRefundActivity.class).putExtra("type", "hh").putExtra("name", name).putExtra("color", color).putExtra("img", img).putExtra("price", price).putExtra("orderSn", orderSn)
                        .putExtra("merId", merId).putExtra("orderId", orderId).putExtra("productId", productId).putExtra("productAttributeId", productAttributeId).putExtra("freightAmount", freightAmount).putExtra("count", count));
                break;
            case R.id.rel_tui_huo_and_money:
                startActivity(new Intent(this, ApplyReturnRefundActivity.class).putExtra("type", "thtk").putExtra("name", name).putExtra("color", color).putExtra("img", img).putExtra("price", price).putExtra("orderSn", orderSn)
                        .putExtra("merId", merId).putExtra("orderId", orderId).putExtra("productId", productId).putExtra("productAttributeId", productAttributeId).putExtra("freightAmount", freightAmount).putExtra("count", count));
                break;
            case R.id.rel_tui_money:
                startActivity(new Intent(this, ApplyReturnRefundActivity.class).putExtra("type", "tk").putExtra("name", name).putExtra("color", color).putExtra("img", img).putExtra("price", price).putExtra("orderSn", orderSn)
                        .putExtra("merId", merId).putExtra("orderId", orderId).putExtra("productId", productId).putExtra("productAttributeId", productAttributeId).putExtra("freightAmount", freightAmount).putExtra("count", count));
                break;
            default:
                break;
        }
    }

    private void requestSingleData(String productId, String productAttributeId) {
        // Both ids go in the query string even though the method is POST. A null id becomes the
        // text null.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/selectProductOne?productId=" + productId + "&productAttributeId=" + productAttributeId);
        postRequest.setMethod(HttpMethods.Post);
        // The stored session key is sent as authToken; with no saved key the header is sent with
        // an empty value.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> r) {
                super.onSuccess(data, r);
                Log.e("TAG", data);
                Gson gson = new Gson();
                ProductOneBean productOneBean = gson.fromJson(data, ProductOneBean.class);
                // Only code "1" updates the views; other codes leave them as laid out.
                if (productOneBean.getCode().equals("1")) {
                    ProductOneBean.DataBean dataBean = productOneBean.getData();
                    tvShopTitle.setText(dataBean.getName());
                    // Shown as color and size joined by a comma, for example Red,XL.
                    tvColor.setText(dataBean.getColor() + "," + dataBean.getSize());

                    String imgs = dataBean.getImg();
                    // The corner radius is 5 dp turned into pixels for this screen, for example 15
                    // px at density 3.
                    CornerTransform transformation = new CornerTransform(ApplyForAfterSaleActivity.this, dip2px(ApplyForAfterSaleActivity.this, 5));
                    transformation.setExceptCorner(false, false, false, false);
                    if (imgs != null) {
                        // img can hold several paths separated by commas, and only the first is
                        // shown. Example: a.jpg,b.jpg loads IMAGE_LOAD_HEADER followed by a.jpg.
                        if (imgs.contains(",")) {
                            List<String> list = new ArrayList<>();
                            String paths[] = imgs.split(",");
                            for (String path : paths) {
                                list.add(Constants.IMAGE_LOAD_HEADER + path);
                            }
                            // A response can arrive after the user has left. Skipping the load
                            // while the activity is finishing avoids starting Glide on a screen
                            // that is going away.
                            if (!ApplyForAfterSaleActivity.this.isFinishing()) {
                                Glide.with(ApplyForAfterSaleActivity.this)
                                        .load(list.get(0))
                                        .transform(transformation)
                                        .into(ivImg);
                            }
                        } else {
                            if (!ApplyForAfterSaleActivity.this.isFinishing()) {
                                Glide.with(ApplyForAfterSaleActivity.this)
                                        .load(Constants.IMAGE_LOAD_HEADER + imgs)
                                        .transform(transformation)
                                        .into(ivImg);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> r) {
                super.onFailure(e, r);
                // Any network failure shows one generic toast, and the product area stays
                // unfilled.
                CommonToast.getInstance("操作失败").show();
            }
        });
        // Sent asynchronously, so onCreate returns before the product details appear.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Converts density-independent pixels to pixels and rounds to the nearest whole pixel by
     * adding 0.5 before the cast. Example: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, cast to
     * 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
