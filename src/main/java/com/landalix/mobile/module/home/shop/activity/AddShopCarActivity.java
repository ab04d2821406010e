/*
 * Lets the user pick a color and size of one product, see the price, stock and best coupon for
 * that choice, and then either add the SKU to the cart or open CommitOrderActivity to buy it.
 * onCreate starts the attribute request; its reply starts the image request and the SKU request
 * side by side, and the SKU reply builds both grids and their click handlers. onResume loads the
 * merchant's coupons and starts a one-second timer that shows and hides the add-success image. The
 * grid handlers, the two buttons and the number bar all share the current selection through color,
 * size, stock, price, arrId, img, weight, couponId and couponCount.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.adapter.ColorAdapter;
import com.landalix.mobile.module.home.shop.adapter.SkuAdapter;
import com.landalix.mobile.module.home.shop.bean.AttrColorBean;
import com.landalix.mobile.module.home.shop.bean.AttrbuitSkuBean;
import com.landalix.mobile.module.home.shop.bean.Bean;
import com.landalix.mobile.module.home.shop.bean.CouponBean;
import com.landalix.mobile.module.home.shop.bean.ProductAttrbuitBean;
import com.landalix.mobile.module.home.shop.bean.ReceiveCouponBean;
import com.landalix.mobile.module.home.shop.bean.SkuItme;
import com.landalix.mobile.module.home.shop.util.DataUtil;
import com.landalix.mobile.module.home.shop.view.MyGridView;
import com.landalix.mobile.module.home.shop.view.numberbar.MyNumberBar;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AddShopCarActivity extends MyBaseActivity {

    @BindView(R.id.mRecy_color)
    MyGridView mRecyColor;
    @BindView(R.id.mRecy_size)
    MyGridView mRecySize;
    @BindView(R.id.but_add_shop_car)
    Button butAddShopCar;
    @BindView(R.id.but_go_mall)
    Button butGoMall;
    /**
     * Image shown after a successful cart add; only the handler changes its visibility, and it
     * follows the count countdown driven by the timer.
     */
    @BindView(R.id.iv_add_success)
    ImageView ivAddSuccess;
    /**
     * Quantity chosen by the user. Its value goes into the cart request and into the order extras,
     * and the listener set in onCreate keeps it at or below stock.
     */
    @BindView(R.id.numBar_add_shop_cart_activity)
    MyNumberBar numBarAddShopCartActivity;
    @BindView(R.id.tv_sku)
    TextView tvSkuName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Price after the best qualifying coupon. The coupon loops show it when the last coupon
     * checked qualifies and hide it when that coupon does not.
     */
    @BindView(R.id.tv_coupon_after)
    TextView tvCouponAfter;
    @BindView(R.id.tv_sku_stock)
    TextView tvSkuStock;


    /**
     * Highest SKU price, found by a scan of the SKU reply; it is shown together with min as a
     * range whenever no size and no color are chosen.
     */
    private double max;
    /**
     * Lowest SKU price. Besides the range label, it is the price the first coupon check uses,
     * before the user has chosen anything.
     */
    private double min;
    private SkuAdapter skuSizeAdapter;
    /**
     * Raw SKU rows from the SKU reply; mList holds the same rows parsed into SkuItme, and only
     * mList is read after parsing.
     */
    private List<AttrbuitSkuBean.DataBean> data;
    /**
     * Coupons for the merchant, sorted by threshold from highest to lowest. This stays empty until
     * the coupon response succeeds.
     */
    private List<CouponBean.DataBean> data1 = new ArrayList<>();
    /**
     * Adapter for the color grid; it stays null until the SKU reply arrives, which is why the
     * image reply checks it before notifying.
     */
    private ColorAdapter skuColorAdapter;
    /**
     * Id of the highest-threshold coupon that the current price reaches, kept as a string. Every
     * grid click resets it to null first, and the two buttons read it to decide whether a coupon
     * applies.
     */
    private String couponId;
    /**
     * Count reported with that coupon. When it is 0 the buttons claim the coupon; any other value
     * makes them show a toast that the best discount already applies.
     */
    private int couponCount;
    /**
     * weight, price and img follow the current selection. Each grid click recomputes them from
     * mList through DataUtil, and the buy button passes all three on to CommitOrderActivity.
     */
    private double weight;
    /**
     * Parsed attribute reply. Its first entry supplies the size names and its second entry the
     * color names.
     */
    private ProductAttrbuitBean productAttrbuitBean;
    private double price;
    private String img;
    /**
     * merId, prodId and feightTemplateId come from the launching Intent, each defaulting to 0 when
     * absent, and onResume reads them again every time the activity comes back.
     */
    private int merId;
    private int prodId;
    private int feightTemplateId;
    /**
     * Countdown for the success image, shared by the timer thread and the UI thread under the
     * activity's own monitor. -1 means idle and no message is sent; a successful cart add sets it
     * to 3.
     */
    private int count = 0;
    /**
     * A new Timer is made in each onResume and cancelled in onPause, so its ticks only run while
     * the activity is in the foreground.
     */
    private Timer timer;
    /**
     * Each return to the foreground reloads the coupon list for merId and starts a fresh timer.
     * The timer's first tick comes one second after start, then one every second after that, and
     * each tick hands the current count to the handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        merId = intent.getIntExtra("merId", 0);
        prodId = intent.getIntExtra("prodId", 0);
        feightTemplateId = intent.getIntExtra("feightTemplateId", 0);
        requestCouponData(merId + "");

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                // The lock is the same one the cart reply takes, so a reset to 3 cannot fall
                // between the read of count and its decrement. Trace after a successful add: the
                // ticks send 3, 2 and 1, which keep the image visible, then 0, which hides it, and
                // count ends at -1.
                synchronized (AddShopCarActivity.this) {
                    message.arg1 = count;
                    // At -1 nothing is sent, so an idle timer leaves the image as it is. Count
                    // starts at 0, so the very first tick after launch sends 0, which hides the
                    // image, and moves count to -1.
                    if (count !=-1){
                        count--;
                        handler.sendMessage(message);
                    }
                }
            }
        },1000,1000);
    }

    /**
     * Stops the timer so no more messages reach the handler while the activity is paused. A
     * cancelled Timer cannot be scheduled again, so onResume always builds a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        timer.cancel();
    }
    /**
     * Created during construction of the activity, so it handles messages on the main thread and
     * may touch views. It receives the count value copied into arg1 by the timer task.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any value other than 0 shows the success image and 0 hides it; the local count is
            // the copy from the message, not the field.
            int count = msg.arg1;
            if (count == 0) {
                ivAddSuccess.setVisibility(View.GONE);

            } else {
                ivAddSuccess.setVisibility(View.VISIBLE);
            }
            Log.e("TAG", count + "");
        }
    };

    /**
     * Binds the views, tints the status bar, reads the launch extras and starts the attribute
     * request, which leads to the rest of the loading. A "type" extra must be present: "buy" hides
     * the add-to-cart button, "add" shows it, and any other value leaves the layout's own setting.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop_car);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#DCFFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        merId = intent.getIntExtra("merId", 0);
        prodId = intent.getIntExtra("prodId", 0);
        feightTemplateId = intent.getIntExtra("feightTemplateId", 0);
        Log.e("TAG", merId + "--" + prodId);

        if (type.equals("buy")) {
            butAddShopCar.setVisibility(View.GONE);
        } else if (type.equals("add")) {
            butAddShopCar.setVisibility(View.VISIBLE);
        }
        // Only the attribute request starts here; the image and SKU requests follow from its
        // reply, and the coupon request comes from onResume.
        requestSizeAndColorData();
        // Keeps the quantity at most the current stock. stock follows the selection, so with stock
        // 5 a change to 6 puts the bar back to 5 and shows a short-stock toast. The check runs
        // only when the number changes, not when a new selection lowers stock.
        numBarAddShopCartActivity.setOnNumberChanged(new MyNumberBar.OnNumberChangedListener() {
            @Override
            public void onChanged(int number, int preNum) {
                if (stock < number) {
                    numBarAddShopCartActivity.setNumber(stock);
                    ToastUtils.showShort("库存不足");
                }

            }
        });
    }

    /**
     * Closes the screen at once, the same as a tap on the background.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    //优惠券接口
    private void requestCouponData(String merId) {
        // Posts merId and the logged-in user's id in the query. On code "1" the reply replaces
        // data1, sorted by getFullReduction from largest to smallest; a null or empty list becomes
        // a new empty list so the coupon loops can call size() on it. Other codes show the server
        // message, and a transport failure shows a generic toast.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCouponByMerId" +
                "?merId=" + merId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id);

        postRequest.setMethod(HttpMethods.Post);
        // Every request in this screen reads the saved session key from the common_setting
        // preferences at send time and passes it as the authToken header.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                CouponBean couponBean = gson.fromJson(s, CouponBean.class);
                // Only the string code "1" counts as success in every reply handled here.
                if (couponBean.getCode().equals("1")) {
                    data1 = couponBean.getData();
                    if (data1 == null || data1.size() == 0) {
                        data1 = new ArrayList<>();
                    } else {
                        Comparator<CouponBean.DataBean> comparator = new Comparator<CouponBean.DataBean>() {
                            @Override
                            public int compare(CouponBean.DataBean s1, CouponBean.DataBean s2) {
                                // Subtracting the thresholds orders them largest first: thresholds
                                // 50, 200 and 100 become 200, 100, 50. The coupon loops depend on
                                // this order, because list.get(0) has to be the highest threshold
                                // the price reaches.
                                return s2.getFullReduction() - s1.getFullReduction();
                            }
                        };
                        Collections.sort(data1, comparator);
                    }
                } else {
                    ToastUtils.showShort(couponBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        // The call returns at once; the listener runs later when the reply arrives, so nothing
        // after this line may assume data1 is filled.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    //领券接口
    private void requestReceiveCoupon(String couponId) {
        // Claims couponId for the current user with getType=1. Only a code "1" reply shows its
        // message, and other codes show nothing. The buttons fire this without waiting for it, so
        // it runs alongside the cart request or the launch of the order screen.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCoupon" +
                "?couponId=" + couponId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&getType=1");

        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ReceiveCouponBean bean = gson.fromJson(s, ReceiveCouponBean.class);
                if (bean.getCode().equals("1")) {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Parsed SKUs from the SKU reply. Each holds attribute id, size, color, stock, price, weight
     * and image, and every DataUtil lookup in the grid handlers reads this list.
     */
    List<SkuItme> mList = new ArrayList<>();
    /**
     * Chosen color and size names. Both are null until the first grid click and become "" when a
     * choice is cleared; the button checks treat null and the literal "" as no choice.
     */
    String color;
    String size;
    /**
     * Grid items carry a state string: "1" when selectable, "0" for the chosen item, and "2" set
     * when the stock for a choice comes out as zero. The click handlers switch on this state.
     */
    List<Bean> mColorList = new ArrayList<>();
    List<Bean> mSizeList = new ArrayList<>();
    /**
     * Stock of the current selection, or the overall figure before any choice; the number bar and
     * both buttons check it.
     */
    private int stock = 0;
    /**
     * Attribute id sent with the cart request and the order. When only one of color or size is
     * chosen it comes from DataUtil's per-color or per-size lookup rather than from one exact SKU.
     */
    private String arrId;
    /**
     * Last Bean built by requestImgData; the SKU reply marks it "2" when overall stock is 0. The
     * grid handlers use their own bean parameter instead of this field.
     */
    private Bean bean;

    /**
     * A tap on the background closes the screen. Both buttons first check the choice in a fixed
     * order, namely both missing, then color, then size, then zero stock, and stop with a toast at
     * the first check that fails.
     */
    @Override
    @OnClick({R.id.iv_bg, R.id.but_add_shop_car, R.id.but_go_mall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                finish();
                break;
            //加入购物车
            case R.id.but_add_shop_car:
                // The == "" tests compare references, so they match the "" literal the grid
                // handlers assign when a choice is cleared. A mix such as color null and size ""
                // fails the first test and falls through to the color prompt.
                if ((this.color == null && this.size == null) || (this.color == "" && this.size == "")) {
                    ToastUtils.showShort("请选择规格");
                } else if (this.color == null || this.color == "") {
                    ToastUtils.showShort("请选择颜色");
                } else if (this.size == null || this.size == "") {
                    ToastUtils.showShort("请选择尺码");
                } else if (stock == 0) {
                    ToastUtils.showShort("您选择的商品库存不存");
                } else if (couponId == null) {
                    requestAddShopCarData();
                } else if (couponCount == 0) {
                    requestReceiveCoupon(couponId);
                    requestAddShopCarData();
                } else {
                    ToastUtils.showShort("你已享有最高优惠，请下单");
                    requestAddShopCarData();
                }
                Log.e("TAG", "color:" + this.color + ",size:" + this.size);
                break;

            case R.id.but_go_mall:
                if ((this.color == null && this.size == null) || (this.color == "" && this.size == "")) {
                    ToastUtils.showShort("请选择规格");
                } else if (this.color == null || this.color == "") {
                    ToastUtils.showShort("请选择颜色");
                } else if (this.size == null || this.size == "") {
                    ToastUtils.showShort("请选择尺码");
                } else if (stock == 0) {
                    ToastUtils.showShort("您选择的商品库存不存");
                } else {
                    // The same coupon rule as the add button, after which the order screen opens
                    // at once without waiting for the claim. The extras carry the selection: arrId
                    // as attributeId, the quantity under both prodCount and number, price as a
                    // string, img, weight and the ids from the launch Intent.
                    if (couponId == null) {

                    } else if (couponCount == 0) {
                        requestReceiveCoupon(couponId);
                    } else {
                        ToastUtils.showShort("你已享有最高优惠，请下单");
                    }
                    startActivity(new Intent(AddShopCarActivity.this, CommitOrderActivity.class)
                            .putExtra("productId", prodId)
                            .putExtra("attributeId", arrId)
                            .putExtra("prodCount", numBarAddShopCartActivity.getNumber())
                            .putExtra("color", this.color)
                            .putExtra("size", this.size)
                            .putExtra("number", numBarAddShopCartActivity.getNumber())//商品数量
                            .putExtra("price", price + "")
                            .putExtra("merId", merId)
                            .putExtra("img", img)
                            .putExtra("feightTemplateId", feightTemplateId)
                            .putExtra("weight", weight));
                }
                break;
        }
    }

    //加入购物车
    private void requestAddShopCarData() {
        // Posts merchant, user id and uuid, product, arrId and the quantity to create the cart
        // entry. Only the code and message of the reply are read, and a failure shows the generic
        // toast.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/productOrder/" +
                "generateProductCartOrder?merchantInfoId=" + merId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid + "" +
                "&productId=" + prodId + "&attributeId=" + arrId + "&prodCount=" + numBarAddShopCartActivity.getNumber());

        Log.e("TAG", arrId);

        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
                if (inviteCodeBean.getCode().equals("1")) {
                    // Setting count to 3 under the timer's lock makes the next three ticks show
                    // the success image and the fourth hide it.
                    synchronized (AddShopCarActivity.this) {
                        count = 3;
                    }
                    ToastUtils.showShort("加入成功");
                } else {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    //请求颜色和尺码接口（用来组合成颜色和尺码）
    private void requestImgData(List<String> colorList, List<String> sizeList) {
        // Loads one image list for the product and builds the grid items: each color name gets an
        // image and state "1", and each size name gets state "1" and no image. Items are appended,
        // never replaced; the only caller is the attribute reply, reached once from onCreate.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/queryProductAttrbuitImgById" +
                "?producrId=" + prodId);

        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                AttrColorBean attrColorBean = gson.fromJson(s, AttrColorBean.class);
                if (attrColorBean.getCode().equals("1")) {
                    List<String> imgList = attrColorBean.getData();
                    // Image pairing: no images means every color uses the img field as it stands
                    // at that moment; a count different from the color count gives every color the
                    // first image; equal counts pair by index. For example, three colors with one
                    // image all show that image, while three colors with three images get one
                    // each.
                    if (imgList.size() == 0) {
                        for (int i = 0; i < colorList.size(); i++) {
                            bean = new Bean();
                            bean.setName(colorList.get(i));
                            bean.setImg(img);
                            bean.setStates("1");
                            mColorList.add(bean);
                        }
                    } else if (imgList.size() != colorList.size()) {
                        for (int i = 0; i < colorList.size(); i++) {
                            bean = new Bean();
                            bean.setName(colorList.get(i));
                            bean.setImg(imgList.get(0));
                            bean.setStates("1");
                            mColorList.add(bean);
                        }
                    } else {
                        for (int i = 0; i < colorList.size(); i++) {
                            bean = new Bean();
                            bean.setName(colorList.get(i));
                            bean.setImg(imgList.get(i));
                            bean.setStates("1");
                            mColorList.add(bean);
                        }
                    }

                    // Size items get no image; only the color grid shows pictures.
                    for (int i = 0; i < sizeList.size(); i++) {
                        bean = new Bean();
                        bean.setName(sizeList.get(i));
                        bean.setStates("1");
                        mSizeList.add(bean);
                    }
                    // The grids may already show these lists (the SKU reply can come first).
                    if (skuColorAdapter != null) {
                        skuColorAdapter.notifyDataSetChanged();
                        skuSizeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    //请求尺码和颜色的接口（用来判断有没有）
    private void requestSizeAndColorData() {
        // Loads the product's attribute groups. The first group's names are taken as sizes and the
        // second's as colors, so a successful reply has to hold at least two groups.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/queryProductAttrbuitById" +
                "?producrId=" + prodId);

        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                productAttrbuitBean = gson.fromJson(s, ProductAttrbuitBean.class);
                if (productAttrbuitBean.getCode().equals("1")) {
                    // An empty or missing data list stops the chain here, so no grids, prices or
                    // SKUs are loaded and the buttons keep asking for a choice.
                    if (productAttrbuitBean.getData() == null || productAttrbuitBean.getData().size() == 0) {
                        return;
                    }
                    List<String> sizeList = productAttrbuitBean.getData().get(0).getColor();
                    List<String> colorList = productAttrbuitBean.getData().get(1).getColor();
                    // The image and SKU requests start together, so the adapters built in the SKU
                    // reply may first show empty lists until the image reply fills them and
                    // notifies.
                    requestImgData(colorList, sizeList);

                    requestShopAttbuitData();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    //请求sku属性的接口
    private void requestShopAttbuitData() {
        // Parses the SKU rows into mList, works out the price range and the overall stock, shows
        // them, checks coupons against the lowest price, then creates both grid adapters with
        // their click handlers. The adapters wrap mColorList and mSizeList, which the image reply
        // may still be filling.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/queryProductAttrbuit" +
                "?producrId=" + prodId);

        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                AttrbuitSkuBean attrbuitSkuBean = gson.fromJson(s, AttrbuitSkuBean.class);
                if (attrbuitSkuBean.getCode().equals("1")) {
                    if (attrbuitSkuBean.getData() == null || attrbuitSkuBean.getData().size() == 0) {
                        return;
                    }
                    data = attrbuitSkuBean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        SkuItme item = new SkuItme();
                        item.setId(data.get(i).getAttributeId() + "");
                        // Each condition string holds size then color, split on a comma: "XL,Red"
                        // gives size XL and color Red. This is the same order as the attribute
                        // reply, where sizes come first.
                        String[] split = data.get(i).getContition().split(",");
                        item.setSkuColor(split[1]);
                        item.setSkuSize(split[0]);
                        item.setSkuStock(data.get(i).getStock());
                        item.setPrice(data.get(i).getPrice());
                        item.setWeight(data.get(i).getWeight());
                        item.setSkuIamgeUrl(data.get(i).getImg());
                        mList.add(item);
                    }
                    // Two scans give the highest and lowest price. For prices 99, 129 and 109, max
                    // is 129 and min is 99, and the label reads "￥99.0-129.0", because joining a
                    // double to a string keeps its decimal part.
                    max = attrbuitSkuBean.getData().get(0).getPrice();
                    for (int i = 0; i < attrbuitSkuBean.getData().size(); i++) {
                        if (attrbuitSkuBean.getData().get(i).getPrice() > max) {
                            max = attrbuitSkuBean.getData().get(i).getPrice();
                        }
                    }
                    min = attrbuitSkuBean.getData().get(0).getPrice();
                    for (int i = 0; i < attrbuitSkuBean.getData().size(); i++) {
                        if (attrbuitSkuBean.getData().get(i).getPrice() < min) {
                            min = attrbuitSkuBean.getData().get(i).getPrice();
                        }
                    }
                    // DataUtil fills stock and price from the whole of mList. Zero and positive
                    // stock set the same label, zero also marks the field bean "2", and a negative
                    // value leaves the label unchanged. The range label shows only when price is
                    // above 0.
                    stock = DataUtil.getAllStock(mList);
                    price = DataUtil.getPrice(mList);
                    if (stock > 0) {
                        tvSkuStock.setText("库存：" + stock + "件");
                    }
                    if (stock == 0) {
                        tvSkuStock.setText("库存：" + stock + "件");
                        if (bean != null) {
                            bean.setStates("2");
                        }
                    }
                    if (price > 0) {
                        tvPrice.setText("￥" + min + "-" + max);
                    }


                    //满减功能（如果满足就显示，如果不满足不显示）
                    List<CouponBean.DataBean> list = new ArrayList<>();
                    // The test is true only when data1 is null, since its second part also needs
                    // null; an empty list reaches the loop, which then does nothing. data1 may
                    // still be empty here if the coupon reply, started in onResume, has not
                    // arrived yet.
                    if (data1 == null || data1.size() == 0 && data1 == null) {

                    } else {
                        // data1 is sorted largest threshold first, so the last coupon checked has
                        // the smallest threshold, and the visibility and button text the loop
                        // leaves behind are that coupon's. It qualifies whenever any coupon does.
                        // Example with min 120 and thresholds 200, 100, 50: 200 fails, 100 and 50
                        // pass, list is [100, 50] and the label ends up visible.
                        for (int i = 0; i < data1.size(); i++) {
                            CouponBean.DataBean dataBean = data1.get(i);
                            if (min >= (double) dataBean.getFullReduction()) {
                                tvCouponAfter.setVisibility(View.VISIBLE);
                                list.add(dataBean);
                                butGoMall.setText("领券购买");
                            } else {
                                butGoMall.setText("立即购买");
                                tvCouponAfter.setVisibility(View.GONE);
                            }
                        }
                        if (list.size() != 0) {
                            // The shown price subtracts the discount of list.get(0), the highest
                            // threshold reached. This first check only sets the label; couponId
                            // stays null until a grid click.
                            double discountedPrice = min - list.get(0).getDiscountedPrice();
                            tvCouponAfter.setText("券后￥" + discountedPrice);
                        }
                    }


                    // Color grid handler. Every click sets color and clears couponId. State "0",
                    // the chosen item, clears the choice, state "1" selects it, and any other
                    // state such as "2" changes nothing else.
                    skuColorAdapter = new ColorAdapter(mColorList, AddShopCarActivity.this);
                    mRecyColor.setAdapter(skuColorAdapter);
                    skuColorAdapter.setItemClickListener(new ColorAdapter.onItemClickListener() {
                                                             @Override
                                                             public void onItemClick(Bean bean, int position) {
                                                                 color = bean.getName();
                                                                 couponId = null;
                                                                 switch (bean.getStates()) {
                                                                     case "0":

                                                                         // Clearing resets the states of both grids. If a
                                                                         // size is still chosen, the values are recomputed
                                                                         // for that size alone and the size selection is
                                                                         // applied again; with no size, the screen goes back
                                                                         // to overall stock, the price range and the full
                                                                         // prompt.
                                                                         mSizeList = DataUtil.clearAdapterStates(mSizeList);
                                                                         skuSizeAdapter.notifyDataSetChanged();
                                                                         mColorList = DataUtil.clearAdapterStates(mColorList);
                                                                         skuColorAdapter.notifyDataSetChanged();
                                                                         color = "";
                                                                         if (!TextUtils.isEmpty(size)) {
                                                                             // Size-only values come from all SKUs of that size.
                                                                             // The price lookup takes the attribute id found just
                                                                             // before it, so arrId must be computed first.
                                                                             stock = DataUtil.getSizeAllStock(mList, size);
                                                                             arrId = DataUtil.getSizeAttrId(mList, size);
                                                                             img = DataUtil.getSizeImg(mList, size);
                                                                             weight = DataUtil.getSizeWeight(mList, size);
                                                                             price = DataUtil.getSizeAllStockPrice(mList, size, arrId);
                                                                             if (stock > 0) {
                                                                                 tvSkuStock.setText("库存：" + stock + "件");
                                                                             }
                                                                             if (stock == 0) {
                                                                                 tvSkuStock.setText("库存：" + stock + "件");
                                                                                 // bean here is the clicked color item, not the
                                                                                 // field; it is marked "2" when the chosen size has
                                                                                 // no stock.
                                                                                 bean.setStates("2");
                                                                             }
                                                                             if (price > 0) {
                                                                                 tvPrice.setText("￥" + price);
                                                                             }
                                                                             tvSkuName.setText("请选择尺码");

                                                                             //满减功能（如果满足就显示，如果不满足不显示）
                                                                             List<CouponBean.DataBean> list = new ArrayList<>();
                                                                             // The same coupon match as in the SKU reply, checked
                                                                             // against the current price, and this one also
                                                                             // records couponId and couponCount for the buttons.
                                                                             if (data1.size() == 0) {

                                                                             } else {
                                                                                 for (int i = 0; i < data1.size(); i++) {
                                                                                     CouponBean.DataBean dataBean = data1.get(i);
                                                                                     if (price >= (double) dataBean.getFullReduction()) {
                                                                                         tvCouponAfter.setVisibility(View.VISIBLE);
                                                                                         list.add(dataBean);
                                                                                         butGoMall.setText("领券购买");
                                                                                     } else {
                                                                                         butGoMall.setText("立即购买");
                                                                                         tvCouponAfter.setVisibility(View.GONE);
                                                                                     }
                                                                                 }
                                                                                 if (list.size() != 0) {
                                                                                     double discountedPrice = price - list.get(0).getDiscountedPrice();
                                                                                     tvCouponAfter.setText("券后￥" + discountedPrice);
                                                                                     // couponId and couponCount are taken from the
                                                                                     // highest-threshold coupon that qualifies. When no
                                                                                     // coupon qualifies they are not set, so couponId
                                                                                     // stays null from the start of the click.
                                                                                     couponId = String.valueOf(list.get(0).getId());
                                                                                     couponCount = list.get(0).getCouponCount();
                                                                                 }
                                                                             }
                                                                             // colorList here holds the colors available for the
                                                                             // chosen size. It is used to restrict the color
                                                                             // grid.
                                                                             List<String> colorList = DataUtil.getColorListBySize(mList, size);
                                                                             // A null or empty list leaves the color grid as the
                                                                             // clear step left it.
                                                                             if (colorList != null && colorList.size() > 0) {
                                                                                 mColorList = DataUtil.setSizeOrColorListStates(mColorList, colorList, color);
                                                                                 skuColorAdapter.notifyDataSetChanged();
                                                                             }
                                                                             // The size stays chosen in its grid even though the
                                                                             // color choice was cleared.
                                                                             mSizeList = DataUtil.setAdapterStates(mSizeList, size);
                                                                             skuSizeAdapter.notifyDataSetChanged();
                                                                         } else {
                                                                             // With nothing chosen, stock and price return to the
                                                                             // overall values and the label goes back to the
                                                                             // min-max range.
                                                                             stock = DataUtil.getAllStock(mList);
                                                                             price = DataUtil.getPrice(mList);
                                                                             if (stock > 0) {
                                                                                 tvSkuStock.setText("库存：" + stock + "件");
                                                                             }
                                                                             if (stock == 0) {
                                                                                 tvSkuStock.setText("库存：" + stock + "件");
                                                                                 bean.setStates("2");
                                                                             }
                                                                             if (price > 0) {
                                                                                 tvPrice.setText("￥" + min + "-" + max);
                                                                             }
                                                                             tvSkuName.setText("请选择尺码,颜色分类");

                                                                             //满减功能（如果满足就显示，如果不满足不显示）
                                                                             List<CouponBean.DataBean> list = new ArrayList<>();
                                                                             if (data1.size() == 0) {

                                                                             } else {
                                                                                 for (int i = 0; i < data1.size(); i++) {
                                                                                     CouponBean.DataBean dataBean = data1.get(i);
                                                                                     if (price >= (double) dataBean.getFullReduction()) {
                                                                                         tvCouponAfter.setVisibility(View.VISIBLE);
                                                                                         list.add(dataBean);
                                                                                         butGoMall.setText("领券购买");
                                                                                     } else {
                                                                                         butGoMall.setText("立即购买");
                                                                                         tvCouponAfter.setVisibility(View.GONE);
                                                                                     }
                                                                                 }
                                                                                 if (list.size() != 0) {
                                                                                     double discountedPrice = price - list.get(0).getDiscountedPrice();
                                                                                     tvCouponAfter.setText("券后￥" + discountedPrice);
                                                                                     couponId = String.valueOf(list.get(0).getId());
                                                                                     couponCount = list.get(0).getCouponCount();
                                                                                 }
                                                                             }

                                                                         }
                                                                         break;

                                                                     case "1":
                                                                         // Selecting marks this color as "0", then the sizes
                                                                         // sold in this color are fetched to restrict the
                                                                         // size grid.
                                                                         mColorList = DataUtil.updateAdapterStates(mColorList, "0", position);
                                                                         skuColorAdapter.notifyDataSetChanged();
                                                                         List<String> sizeList = DataUtil.getSizeListByColor(mList, color);
                                                                         if (!TextUtils.isEmpty(size)) {
                                                                             // With both chosen, every value comes from the
                                                                             // single SKU that matches color and size, and the
                                                                             // label shows both names.
                                                                             stock = DataUtil.getStockByColorAndSize(mList, color, size);
                                                                             price = DataUtil.getStockByColorAndSizePrice(mList, color, size);
                                                                             arrId = DataUtil.getAttrId(mList, color, size);
                                                                             img = DataUtil.getImg(mList, color, size);
                                                                             weight = DataUtil.getWeight(mList, color, size);
                                                                             tvSkuName.setText("规格:" + color + " " + size);
                                                                             if (stock > 0) {
                                                                                 tvSkuStock.setText("库存：" + stock + "件");
                                                                             }
                                                                             if (stock == 0) {
                                                                                 tvSkuStock.setText("库存：" + stock + "件");
                                                                                 bean.setStates("2");
                                                                             }
                                                                             if (price > 0) {
                                                                                 tvPrice.setText("￥" + price);
                                                                             }
                                                                             //满减功能（如果满足就显示，如果不满足不显示）
                                                                             List<CouponBean.DataBean> list = new ArrayList<>();
                                                                             if (data1.size() == 0) {

                                                                             } else {
                                                                                 for (int i = 0; i < data1.size(); i++) {
                                                                                     CouponBean.DataBean dataBean = data1.get(i);
                                                                                     if (price >= (double) dataBean.getFullReduction()) {
                                                                                         tvCouponAfter.setVisibility(View.VISIBLE);
                                                                                         list.add(dataBean);
                                                                                         butGoMall.setText("领券购买");
                                                                                     } else {
                                                                                         butGoMall.setText("立即购买");
                                                                                         tvCouponAfter.setVisibility(View.GONE);
                                                                                     }
                                                                                 }
                                                                                 if (list.size() != 0) {
                                                                                     double discountedPrice = price - list.get(0).getDiscountedPrice();
                                                                                     tvCouponAfter.setText("券后￥" + discountedPrice);
                                                                                     couponId = String.valueOf(list.get(0).getId());
                                                                                     couponCount = list.get(0).getCouponCount();
                                                                                 }
                                                                             }
                                                                             // The sizes sold in this color and the chosen size
                                                                             // go to setSizeOrColorListStates, which redoes the
                                                                             // size grid states; a null or empty list leaves the
                                                                             // grid unchanged.
                                                                             if (sizeList != null && sizeList.size() > 0) {
                                                                                 mSizeList = DataUtil.setSizeOrColorListStates(mSizeList, sizeList, size);
                                                                                 skuSizeAdapter.notifyDataSetChanged();
                                                                             }
                                                                         } else {
                                                                             // With no size chosen, size becomes "" so the
                                                                             // buttons ask for a size, and the values come from
                                                                             // all SKUs of this color.
                                                                             size = "";
                                                                             stock = DataUtil.getColorAllStock(mList, color);
                                                                             arrId = DataUtil.getColorAttrId(mList, color);
                                                                             img = DataUtil.getColorImg(mList, color);
                                                                             weight = DataUtil.getColorWeight(mList, color);
                                                                             price = DataUtil.getColorAllStockPrice(mList, color);
                                                                             if (stock > 0) {
                                                                                 tvSkuStock.setText("库存：" + stock + "件");
                                                                             }
                                                                             if (stock == 0) {
                                                                                 tvSkuStock.setText("库存：" + stock + "件");
                                                                                 bean.setStates("2");
                                                                             }
                                                                             if (price > 0) {
                                                                                 tvPrice.setText("￥" + price);
                                                                             }
                                                                             tvSkuName.setText("请选择尺码");
                                                                             //满减功能（如果满足就显示，如果不满足不显示）
                                                                             List<CouponBean.DataBean> list = new ArrayList<>();
                                                                             if (data1.size() == 0) {

                                                                             } else {
                                                                                 for (int i = 0; i < data1.size(); i++) {
                                                                                     CouponBean.DataBean dataBean = data1.get(i);
                                                                                     if (price >= (double) dataBean.getFullReduction()) {
                                                                                         tvCouponAfter.setVisibility(View.VISIBLE);
                                                                                         list.add(dataBean);
                                                                                         butGoMall.setText("领券购买");
                                                                                     } else {
                                                                                         butGoMall.setText("立即购买");
                                                                                         tvCouponAfter.setVisibility(View.GONE);
                                                                                     }
                                                                                 }
                                                                                 if (list.size() != 0) {
                                                                                     double discountedPrice = price - list.get(0).getDiscountedPrice();
                                                                                     tvCouponAfter.setText("券后￥" + discountedPrice);
                                                                                     couponId = String.valueOf(list.get(0).getId());
                                                                                     couponCount = list.get(0).getCouponCount();
                                                                                 }
                                                                             }
                                                                             if (sizeList != null && sizeList.size() > 0) {
                                                                                 mSizeList = DataUtil.setSizeOrColorListStates(mSizeList, sizeList, size);
                                                                                 skuSizeAdapter.notifyDataSetChanged();
                                                                             }
                                                                         }
                                                                         break;
                                                                 }
                                                             }
                                                         }

                    );


                    // Size grid handler, the mirror of the color handler with the roles swapped:
                    // state "0" clears the choice, "1" selects it, and other states only set size
                    // and clear couponId.
                    skuSizeAdapter = new SkuAdapter(mSizeList, AddShopCarActivity.this);
                    mRecySize.setAdapter(skuSizeAdapter);
                    skuSizeAdapter.setItemClickListener(new SkuAdapter.onItemClickListener() {
                                                            @Override
                                                            public void onItemClick(Bean bean, int position) {
                                                                size = bean.getName();
                                                                couponId = null;
                                                                List<String> colorList;
                                                                switch (bean.getStates()) {
                                                                    case "0":

                                                                        // Clearing resets both grids. A remaining color
                                                                        // choice keeps its own values and selection; with no
                                                                        // color left, the screen returns to the overall
                                                                        // figures.
                                                                        mSizeList = DataUtil.clearAdapterStates(mSizeList);
                                                                        skuSizeAdapter.notifyDataSetChanged();
                                                                        mColorList = DataUtil.clearAdapterStates(mColorList);
                                                                        skuColorAdapter.notifyDataSetChanged();
                                                                        size = "";
                                                                        if (!TextUtils.isEmpty(color)) {
                                                                            // Color-only values come from all SKUs of the chosen
                                                                            // color, the same lookups the color handler uses
                                                                            // when no size is chosen.
                                                                            weight = DataUtil.getColorWeight(mList, color);
                                                                            arrId = DataUtil.getColorAttrId(mList, color);
                                                                            img = DataUtil.getColorImg(mList, color);
                                                                            stock = DataUtil.getColorAllStock(mList, color);
                                                                            price = DataUtil.getColorAllStockPrice(mList, color);

                                                                            if (stock > 0) {
                                                                                tvSkuStock.setText("库存：" + stock + "件");
                                                                            }
                                                                            if (stock == 0) {
                                                                                tvSkuStock.setText("库存：" + stock + "件");
                                                                                bean.setStates("2");
                                                                            }
                                                                            if (price > 0) {
                                                                                tvPrice.setText("￥" + price);
                                                                            }
                                                                            tvSkuName.setText("请选择尺码");

                                                                            //满减功能（如果满足就显示，如果不满足不显示）
                                                                            List<CouponBean.DataBean> list1 = new ArrayList<>();
                                                                            if (data1.size() == 0) {

                                                                            } else {
                                                                                for (int i = 0; i < data1.size(); i++) {
                                                                                    CouponBean.DataBean dataBean = data1.get(i);
                                                                                    if (price >= (double) dataBean.getFullReduction()) {
                                                                                        tvCouponAfter.setVisibility(View.VISIBLE);
                                                                                        list1.add(dataBean);
                                                                                        butGoMall.setText("领券购买");
                                                                                    } else {
                                                                                        butGoMall.setText("立即购买");
                                                                                        tvCouponAfter.setVisibility(View.GONE);
                                                                                    }
                                                                                }
                                                                                if (list1.size() != 0) {
                                                                                    double discountedPrice = price - list1.get(0).getDiscountedPrice();
                                                                                    tvCouponAfter.setText("券后￥" + discountedPrice);
                                                                                    couponId = String.valueOf(list1.get(0).getId());
                                                                                    couponCount = list1.get(0).getCouponCount();
                                                                                }
                                                                            }


                                                                            // colorList here holds the sizes sold in the chosen
                                                                            // color, from getSizeListByColor, and restricts the
                                                                            // size grid.
                                                                            colorList = DataUtil.getSizeListByColor(mList, color);
                                                                            if (colorList != null && colorList.size() > 0) {
                                                                                mSizeList = DataUtil.setSizeOrColorListStates(mSizeList, colorList, size);
                                                                                skuSizeAdapter.notifyDataSetChanged();
                                                                            }
                                                                            // The chosen color is marked again in its grid after
                                                                            // the clear step reset it.
                                                                            mColorList = DataUtil.setAdapterStates(mColorList, color);
                                                                            skuColorAdapter.notifyDataSetChanged();

                                                                        } else {
                                                                            // With nothing chosen, stock and price return to the
                                                                            // overall values and the label shows the min-max
                                                                            // range.
                                                                            stock = DataUtil.getAllStock(mList);
                                                                            price = DataUtil.getPrice(mList);
                                                                            if (stock > 0) {
                                                                                tvSkuStock.setText("库存：" + stock + "件");
                                                                            }
                                                                            if (stock == 0) {
                                                                                tvSkuStock.setText("库存：" + stock + "件");
                                                                                bean.setStates("2");
                                                                            }
                                                                            if (price > 0) {
                                                                                tvPrice.setText("￥" + min + "-" + max);
                                                                            }
                                                                            tvSkuName.setText("请选择尺码,颜色分类");

                                                                            //满减功能（如果满足就显示，如果不满足不显示）
                                                                            List<CouponBean.DataBean> list = new ArrayList<>();
                                                                            // Here an empty coupon list skips the match, and the
                                                                            // label and button text keep their earlier state.
                                                                            if (data1.size() != 0) {
                                                                                for (int i = 0; i < data1.size(); i++) {
                                                                                    CouponBean.DataBean dataBean = data1.get(i);
                                                                                    if (price >= (double) dataBean.getFullReduction()) {
                                                                                        tvCouponAfter.setVisibility(View.VISIBLE);
                                                                                        list.add(dataBean);
                                                                                        butGoMall.setText("领券购买");
                                                                                    } else {
                                                                                        butGoMall.setText("立即购买");
                                                                                        tvCouponAfter.setVisibility(View.GONE);
                                                                                    }
                                                                                }
                                                                                if (list.size() != 0) {
                                                                                    double discountedPrice = price - list.get(0).getDiscountedPrice();
                                                                                    tvCouponAfter.setText("券后￥" + discountedPrice);
                                                                                    couponId = String.valueOf(list.get(0).getId());
                                                                                    couponCount = list.get(0).getCouponCount();
                                                                                }
                                                                            }
                                                                        }
                                                                        break;

                                                                    case "1":
                                                                        // Selecting marks this size as "0" and fetches the
                                                                        // colors sold in this size for the color grid.
                                                                        mSizeList = DataUtil.updateAdapterStates(mSizeList, "0", position);
                                                                        skuSizeAdapter.notifyDataSetChanged();
                                                                        colorList = DataUtil.getColorListBySize(mList, size);
                                                                        if (!TextUtils.isEmpty(color)) {
                                                                            // With both chosen, every value comes from the
                                                                            // single SKU that matches color and size.
                                                                            stock = DataUtil.getStockByColorAndSize(mList, color, size);
                                                                            price = DataUtil.getStockByColorAndSizePrice(mList, color, size);
                                                                            img = DataUtil.getImg(mList, color, size);
                                                                            arrId = DataUtil.getAttrId(mList, color, size);
                                                                            weight = DataUtil.getWeight(mList, color, size);
                                                                            tvSkuName.setText("规格:" + color + " " + size);
                                                                            if (stock > 0) {
                                                                                tvSkuStock.setText("库存：" + stock + "件");
                                                                            }
                                                                            if (stock == 0) {
                                                                                tvSkuStock.setText("库存：" + stock + "件");
                                                                                bean.setStates("2");
                                                                            }
                                                                            if (price > 0) {
                                                                                tvPrice.setText("￥" + price);
                                                                            }

                                                                            //满减功能（如果满足就显示，如果不满足不显示）
                                                                            List<CouponBean.DataBean> list = new ArrayList<>();
                                                                            if (data1.size() == 0) {

                                                                            } else {
                                                                                for (int i = 0; i < data1.size(); i++) {
                                                                                    CouponBean.DataBean dataBean = data1.get(i);
                                                                                    if (price >= (double) dataBean.getFullReduction()) {
                                                                                        tvCouponAfter.setVisibility(View.VISIBLE);
                                                                                        list.add(dataBean);
                                                                                        butGoMall.setText("领券购买");
                                                                                    } else {
                                                                                        butGoMall.setText("立即购买");
                                                                                        tvCouponAfter.setVisibility(View.GONE);
                                                                                    }
                                                                                }
                                                                                if (list.size() != 0) {
                                                                                    double discountedPrice = price - list.get(0).getDiscountedPrice();
                                                                                    tvCouponAfter.setText("券后￥" + discountedPrice);
                                                                                    couponId = String.valueOf(list.get(0).getId());
                                                                                    couponCount = list.get(0).getCouponCount();
                                                                                }
                                                                            }
                                                                            // The colors sold in this size and the chosen color
                                                                            // go to setSizeOrColorListStates to redo the color
                                                                            // grid states.
                                                                            if (colorList != null && colorList.size() > 0) {
                                                                                mColorList = DataUtil.setSizeOrColorListStates(mColorList, colorList, color);
                                                                                skuColorAdapter.notifyDataSetChanged();
                                                                            }
                                                                        } else {
                                                                            // With no color chosen, color becomes "" and the
                                                                            // values come from all SKUs of this size. The price
                                                                            // lookup takes arrId, so arrId is computed first.
                                                                            color = "";
                                                                            arrId = DataUtil.getSizeAttrId(mList, size);
                                                                            img = DataUtil.getSizeImg(mList, size);
                                                                            weight = DataUtil.getSizeWeight(mList, size);
                                                                            stock = DataUtil.getSizeAllStock(mList, size);
                                                                            price = DataUtil.getSizeAllStockPrice(mList, size, arrId);
                                                                            if (stock > 0) {
                                                                                tvSkuStock.setText("库存：" + stock + "件");
                                                                            }
                                                                            if (stock == 0) {
                                                                                tvSkuStock.setText("库存：" + stock + "件");
                                                                                bean.setStates("2");
                                                                            }
                                                                            if (price > 0) {
                                                                                tvPrice.setText("￥" + price);
                                                                            }

                                                                            //满减功能（如果满足就显示，如果不满足不显示）
                                                                            List<CouponBean.DataBean> list = new ArrayList<>();
                                                                            if (data1.size() == 0) {

                                                                            } else {
                                                                                for (int i = 0; i < data1.size(); i++) {
                                                                                    CouponBean.DataBean dataBean = data1.get(i);
                                                                                    if (price >= (double) dataBean.getFullReduction()) {
                                                                                        tvCouponAfter.setVisibility(View.VISIBLE);
                                                                                        list.add(dataBean);
                                                                                        butGoMall.setText("领券购买");
                                                                                    } else {
                                                                                        butGoMall.setText("立即购买");
                                                                                        tvCouponAfter.setVisibility(View.GONE);
                                                                                    }
                                                                                }
                                                                                if (list.size() != 0) {
                                                                                    double discountedPrice = price - list.get(0).getDiscountedPrice();
                                                                                    tvCouponAfter.setText("券后￥" + discountedPrice);
                                                                                    couponId = String.valueOf(list.get(0).getId());
                                                                                    couponCount = list.get(0).getCouponCount();
                                                                                }
                                                                            }
                                                                            // The prompt now asks only for a color, since a size
                                                                            // is chosen.
                                                                            tvSkuName.setText("请选择颜色分类");
                                                                            if (colorList != null && colorList.size() > 0) {
                                                                                mColorList = DataUtil.setSizeOrColorListStates(mColorList, colorList, color);
                                                                                skuColorAdapter.notifyDataSetChanged();
                                                                            }
                                                                        }
                                                                        break;
                                                                }
                                                            }
                                                        }

                    );


                }
            }

            // A transport failure shows the generic toast; mList, the price labels and both grids
            // stay unset.
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

}
