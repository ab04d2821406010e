/*
 * Runs the checkout for one product: it takes the product, variant, quantity and unit price from
 * the launching intent, fetches product details and the user's coupons, picks a coupon, loads the
 * default address, prices freight, then places the order and pays through Alipay or WeChat. Totals
 * come from a chain of asynchronous requests: the coupon response triggers the address request,
 * and that response triggers the freight request, which writes the subtotal and total. Quantity
 * changes, address picks and coupon picks from EventBus restart parts of this chain, so shared
 * fields such as num, couponPrice, cityCode and id hold the current selection. A successful
 * payment is reported to the server before the success screen opens; any other outcome opens the
 * order detail screen.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.bean.CommitOrderCouponBean;
import com.landalix.mobile.module.home.shop.bean.CommitSingleOrderBean;
import com.landalix.mobile.module.home.shop.bean.DefBean;
import com.landalix.mobile.module.home.shop.bean.FeeBean;
import com.landalix.mobile.module.home.shop.bean.MyAddressBean;
import com.landalix.mobile.module.home.shop.bean.ProductDetailBean;
import com.landalix.mobile.module.home.shop.bean.WxPayBean;
import com.landalix.mobile.module.home.shop.bean.WxPayInfoBean;
import com.landalix.mobile.module.home.shop.bean.ZfbPayInfoBean;
import com.landalix.mobile.module.home.shop.bean.ZfbResponseBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IProductDetailContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.IWxInfoContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.IZfbInfoContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.ProductDetailPresenter;
import com.landalix.mobile.module.home.shop.mvp.presenter.WxInfoPresenter;
import com.landalix.mobile.module.home.shop.mvp.presenter.ZfbInfoPresenter;
import com.landalix.mobile.module.home.shop.popup.CommitOrderCouponPopupActivity;
import com.landalix.mobile.module.home.shop.view.numberbar.MyNumberBar;
import com.landalix.mobile.module.settings.address.AddressManagerActivity;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.CustomDialog;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import crossoverone.statuslib.StatusUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the view for three presenters: product detail results arrive in
 * successProductDetail, and payment parameters arrive in successWxInfo and successZfbInfo. The
 * three failure callbacks do nothing, so a failed presenter request leaves the screen unchanged
 * and shows no message.
 */
public class CommitOrderActivity extends MyBaseActivity implements IProductDetailContract.IProductDetailView,
        IWxInfoContract.IWxInfoView, IZfbInfoContract.IZfbInfoView
{
    /**
     * Last order response from generateProductOrder, kept in a static field. The WeChat receiver
     * and the Alipay handler read it when payment does not succeed, to pass this order's merchant,
     * order and user ids to the order detail screen.
     */
    private static CommitSingleOrderBean bean;
    private String size;
    /**
     * Payment method: 0 until a payment row is tapped, 1 after the Alipay row, 2 after the WeChat
     * row. requestGoMallData refuses to order while it is 0, sends it as payType, and uses it to
     * choose which payment request follows the order.
     */
    private int type;
    private String img;
    private double weight;
    /**
     * Order serial number from the order response. After WeChat reports success it is sent to
     * GetWeChatThirdFlowNo to look up the transaction number.
     */
    private String orderSn;
    /**
     * Id of the delivery address, set from the default address or from a picked one. 0 means no
     * address yet, and that blocks ordering.
     */
    private int id;
    /**
     * City code of an address picked in the address screen. Once set it takes priority over
     * cityCode1 and city for freight, and it stops the default address from replacing the picked
     * one.
     */
    private String cityCode;
    /**
     * City code of the default address. Freight uses it only while no address has been picked.
     */
    private String cityCode1;
    private int merId;
    /**
     * Base express fee from the product detail. It feeds the first total shown, before the freight
     * request answers.
     */
    private double expressFee;
    /**
     * Unit price as a string from the intent. Every subtotal parses it with Double.parseDouble, so
     * it has to be a decimal string; a null or non-numeric value throws when a total is computed.
     */
    private String price;
    private ProductDetailBean.DataBean item;
    /**
     * Gates the commit button. onViewClicked clears it once an order request has actually been
     * sent.
     */
    private boolean click = true;
    /**
     * WeChat API handle. It is static, and each WeChat payment creates and registers a new one.
     */
    public static IWXAPI wx_api;
    /**
     * Initial value for the quantity bar, taken from its own intent extra.
     */
    private int number;
    /**
     * Quantity written only by the number bar listener and passed to the freight request it makes.
     */
    private int count;
    private int productId;
    private String attributeId;
    /**
     * Initial quantity from the intent. It seeds num and the total computed in
     * successProductDetail.
     */
    private int prodCount;
    private String color;
    /**
     * Freight template id, sent with every freight request.
     */
    private int feightTemplateId;
    /**
     * Coupon discount subtracted from every displayed total and sent with the order. 0 until a
     * coupon is applied, and again once no coupon reaches the subtotal.
     */
    private double couponPrice;
    /**
     * City name stored under city_name through SPStaticUtils. Freight falls back to it when
     * neither a picked address nor a default address gives a city code.
     */
    private String city;
    /**
     * Ids of the applied coupon, set by the automatic pick or by GetAddress, and null when no
     * coupon applies. After an order is created, a non-null couponId sends both ids to useCoupon.
     */
    private String userCouponId;
    private String couponId;
    /**
     * Server id of the placed order. Both payment report paths and the purchase record use it.
     */
    private int id1;
    /**
     * Subtotal before coupon, written by the number bar listener.
     */
    private double totalAmount;
    private String formatFee;
    /**
     * Current quantity. It starts at prodCount and follows the number bar, and it is the quantity
     * used in the coupon, address and freight subtotals.
     */
    private int num;
    /**
     * Receiver for the WeChat payment result. It stays null until a WeChat payment starts, which
     * onDestroy checks before unregistering.
     */
    private MyReceiver myReceiver;

    @BindView(R.id.edit_remarks)
    EditText editRemarks;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;
    @BindView(R.id.iv_zfb_check)
    ImageView ivZfbCheck;
    @BindView(R.id.numBar_add_shop_cart_activity)
    MyNumberBar numBarAddShopCartActivity;
    @BindView(R.id.rel_select_address_1)
    RelativeLayout relSelectAddress1;
    @BindView(R.id.rel_select_address_2)
    RelativeLayout relSelectAddress2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_xj)
    TextView tvXj;

    /**
     * Reads the checkout inputs and shows them, then starts two independent requests: product
     * detail and the coupon list. The coupon response continues into the default address and
     * freight requests.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_order);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FF6262"),
                Color.parseColor("#FF6262"));
        StatusUtil.setSystemStatus(this, false, true);
        // This registration lets GetAddress receive events. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Missing int extras fall back to 0, and missing string extras to null; none of them is
        // checked here.
        productId = intent.getIntExtra("productId", 0);
        attributeId = intent.getStringExtra("attributeId");
        color = intent.getStringExtra("color");
        size = intent.getStringExtra("size");
        img = intent.getStringExtra("img");
        prodCount = intent.getIntExtra("prodCount", 0);
        number = intent.getIntExtra("number", 0);
        price = intent.getStringExtra("price");
        merId = intent.getIntExtra("merId", 0);
        weight = intent.getDoubleExtra("weight", 0);
        feightTemplateId = intent.getIntExtra("feightTemplateId", 0);
        // Only used as the last freight fallback, both for the default address request and for
        // quantity changes.
        city = SPStaticUtils.getString("city_name");


        //显示商品信息
        requestProductDetailData();

        tvNum.setText("*" + prodCount);
        // num comes from prodCount, while the number bar shows number; these are two separate
        // extras.
        num = prodCount;
        tvColor.setText("颜色分类：" + color + ";尺码：" + size);
        numBarAddShopCartActivity.setNumber(number);
        tvMoney.setText("￥ " + price);

        // Radius of 8dp, converted to pixels for the current screen density by dip2px.
        CornerTransform transformation1 = new CornerTransform(CommitOrderActivity.this,
                dip2px(this, 8));//圆角边框
        // Loads the intent's image first; successProductDetail may load the product's own picture
        // over it.
        transformation1.setExceptCorner(false, false, true, true);
        Glide.with(CommitOrderActivity.this)
                .load(Constants.IMAGE_LOAD_HEADER + img)
                .transform(transformation1)
                .into(ivShopImg);

        //请求优惠券接口
        requestCouponData(String.valueOf(merId), price, num);
    }

    /**
     * 显示默认地址
     */
    private void requestDefAddressData(String city, int feightTemplateId, double couponPrice) {
        // Fetches the user's default address and, in the callback, starts exactly one freight
        // request. The city parameter shadows the field and is used only as the last fallback. The
        // subtotal is always price times num, for example "30" times 2 gives 60.0.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/server/shoppingAddress/getShoppingAddressByUserId?userId="
                        + UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                DefBean defBean = gson.fromJson(s, DefBean.class);
                // An address picked in the address screen (cityCode set) stays the delivery
                // address: freight is priced for its city and the default does not replace it.
                // Otherwise, on code "1" the default address fills the address block and its id
                // becomes the delivery address. Freight is then priced for its city code.
                if (cityCode != null) {
                    //运费
                    requestFeePriceData(feightTemplateId, cityCode, num, Double.parseDouble(price) * num, weight, couponPrice);
                } else if (defBean.getCode().equals("1")) {
                    // Only this branch sets cityCode1, so later quantity changes price freight for
                    // the default address city.
                    DefBean.DataBean data = defBean.getData();
                    cityCode1 = data.getCityCode();
                    relSelectAddress2.setVisibility(View.VISIBLE);
                    relSelectAddress1.setVisibility(View.GONE);

                    tvName.setText(data.getName());
                    tvPhone.setText(data.getMobile());
                    tvAddress.setText(data.getProvCode() + " " + data.getCityCode() + " " + data.getAreaCode() + " " + data.getAddress());
                    // Storing the default address id here lets requestGoMallData pass its address
                    // check without a manual pick.
                    id = data.getId();
                    double v = Double.parseDouble(price);
                    double v1 = v * num;
                    //运费
                    requestFeePriceData(feightTemplateId, data.getCityCode(), num, v1, weight, couponPrice);
                }else {
                    // Any code other than "1" leaves id at 0, so ordering stays blocked until an
                    // address is picked. Freight is still priced, using the stored city name.
                    double v = Double.parseDouble(price);
                    double v1 = v * num;
                    //运费
                    requestFeePriceData(feightTemplateId, city, num, v1, weight, couponPrice);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A failed request only shows a toast; freight and totals keep their previous
                // text.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 运费
     */
    private void requestFeePriceData(int feightTemplateId, String city, int count, double totalAmount, double weight, double couponPrice) {
        // Asks the server for the shipping fee for this template, city, quantity, subtotal and
        // weight, then writes the freight, subtotal and total text. The couponPrice used is the
        // argument captured when the request was built, so a coupon applied while the request is
        // in flight only shows in the next freight response.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/server/productOrder/getShippingByCity?templateId="+feightTemplateId+"&city="+city+"&count="+count+"" +
                        "&totalAmount="+totalAmount+"&weight="+weight);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                FeeBean feeBean = gson.fromJson(s, FeeBean.class);
                DecimalFormat df = new DecimalFormat("0.00");
                // Formats the fee to two decimals, for example 8 becomes 8.00.
                String format = df.format(feeBean.getData());
                tvFreight.setText(format);
                DecimalFormat df2 = new DecimalFormat("0.00");
                // Subtracts the coupon only here. Example: subtotal 60, fee 8 and couponPrice 5
                // give 63.00.
                String format1 = df2.format(totalAmount + feeBean.getData() - couponPrice);
                tvXj.setText("" + format1);
                // The total copies the subtotal text exactly; nothing else is added to it.
                tvAllMoney.setText(tvXj.getText().toString());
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
     * Installs the quantity listener each time the activity resumes. Each quantity change
     * re-prices the order.
     */
    @Override protected void onResume()
    {
        super.onResume();
        numBarAddShopCartActivity.setOnNumberChanged(new MyNumberBar.OnNumberChangedListener()
        {
            @Override
            public void onChanged(int number, int preNum)
            {
                double v = Double.parseDouble(price);
                double sumVal = number * v;
                double a = expressFee + sumVal;
                DecimalFormat df = new DecimalFormat("0.00");
                String format = df.format(a);

                // count, totalAmount and num follow the new quantity. Example: 3 items at "19.90"
                // give a totalAmount of 59.7 before freight and coupon.
                count = number;
                totalAmount = number * v;
                tvNum.setText("*" + number);
                num = number;
                // City priority is the picked address, then the default address, then the stored
                // city name.
                if (cityCode != null) {
                    //运费
                    requestFeePriceData(feightTemplateId, cityCode, count, totalAmount, weight, couponPrice);
                } else if (cityCode1 != null) {
                    //运费
                    requestFeePriceData(feightTemplateId, cityCode1, count, totalAmount, weight, couponPrice);
                } else {
                    //运费
                    requestFeePriceData(feightTemplateId, city, count, totalAmount, weight, couponPrice);
                }
                //请求优惠券接口
                requestCouponData(String.valueOf(merId), price, num);
            }
        });
    }

    /**
     * 请求商品详情数据
     */
    private void requestProductDetailData()
    {
        // The result comes back through successProductDetail or failureProductDetail.
        ProductDetailPresenter mPresenter = new ProductDetailPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", "" + productId);
        params.put("userUuid",
                UserInfoData.getInstance().getUserInfoItem().uuid);
        mPresenter.productDetail(params);
    }

    /**
     * Converts dp to pixels; adding 0.5 before the cast rounds positive results to the nearest
     * pixel. Example: density 1.33 and 8dp give 10.64, plus 0.5 is 11.14, which becomes 11.
     */
    public static int dip2px(Context context, float dpValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Checks the payment method before the address, so with neither chosen only the payment toast
     * appears. When both are set it posts the order and chains into payment.
     */
    private void requestGoMallData(int merId, double couponPrice) {
        if (type == 0) {
            ToastUtils.showShort("请选择支付方式");
        } else if (id == 0) {
            ToastUtils.showShort("请选择收货地址");
        }else {
            // The quantity sent is read from the number bar at commit time rather than from num.
            // The remark text is appended to the query string as typed.
            StringRequest postRequest = new StringRequest(
                    ApiContant.URL_HEAD
                            + "/api/server/productOrder/generateProductOrder?merchantInfoId=" + merId
                            + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id
                            + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid
                            + "&productId=" + productId
                            + "&attributeId=" + attributeId
                            + "&prodCount=" + numBarAddShopCartActivity.getNumber()
                            + "&addressId=" + id
                            + "&note=" + editRemarks.getText().toString()
                            + "&couponAmount=" + couponPrice
                            + "&payType=" + type);
            postRequest.setMethod(HttpMethods.Post);
            String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
            postRequest.addHeader("authToken", session_key);
            postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
                @Override
                public void onSuccess(String s, Response<String> response) {
                    super.onSuccess(s, response);
                    Log.e("TAG", s);
                    Gson gson = new Gson();
                    // Kept in the static bean so the payment failure paths can open this order's
                    // details.
                    bean = gson.fromJson(s, CommitSingleOrderBean.class);
                    if (bean.getCode().equals("1")) {
                        CommitSingleOrderBean.DataBean data = bean.getData();
                        // orderSn and id1 are needed later by the payment result reports.
                        orderSn = data.getOrderSn();
                        id1 = data.getId();
                        // Type 1 requests the Alipay order string and type 2 the WeChat pay
                        // parameters; both answer through the presenter callbacks.
                        if (type == 1) {
                            ZfbPayInfo(data.getMerId(), data.getId());
                        } else if (type == 2) {
                            WxPayInfo(data.getMerId(), data.getId());
                        }
                        // The coupon is marked used as soon as the order exists. This request runs
                        // alongside payment, not after payment succeeds.
                        if (couponId != null) { // no coupon chosen: nothing to spend
                        requestUseCoupon(couponId, userCouponId, id1);
                        }
                    }else {
                        // A server code other than "1" shows the server's message. The commit
                        // button stays disabled, because onViewClicked cleared click when this
                        // request was sent.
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
    }

    /**
     * 使用优惠券
     */
    private void requestUseCoupon(String couponId, String userCouponId, int orderId) {
        // Marks one coupon as used for the order, with useType 1. Both ids go through
        // Integer.parseInt, so each must be a decimal integer string; otherwise
        // NumberFormatException is thrown before the request is sent. The response is only logged.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/server/Coupon/useCoupon?couponIds=" + Integer.parseInt(couponId)
                        + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id
                        + "&useType=1"
                        + "&userCouponIds=" + Integer.parseInt(userCouponId)
                        + "&orderIds=" + orderId);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * 返回按钮
     */
    @Override
    public void onBackPressed() {
        // Back simply finishes the screen, with no confirmation, even after an order has been
        // placed.
        finish();
    }

    /**
     * 反馈支付结果
     */
    private void requestPayResultNotifyData(int mainOrderId, String thirdFlowNo) {
        // Final step of both payment paths: it reports the order id and the provider's transaction
        // number. Only when the reply code is "1" is the purchase recorded, the success screen
        // opened and this screen closed; any other code leaves the user here with no message.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/prodOrder/PayResultNotify?mainOrderId=" + mainOrderId
                        + "&thirdFlowNo=" + thirdFlowNo);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean bean = gson.fromJson(s, InviteCodeBean.class);
                if (bean.getCode().equals("1")) {
                    saveUserBuy(String.valueOf(id1));
                    startActivity(new Intent(CommitOrderActivity.this, OrderPaySuccessActivity.class));
                    finish();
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
     * 微信支付图层
     */
    private void WxPayInfo(int merId, int orderId)
    {
        // Requests the WeChat pay parameters for the new order; the result arrives in
        // successWxInfo.
        WxInfoPresenter mPresenter = new WxInfoPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoData.getInstance().getUserInfoItem().id);
        params.put("merId", "" + merId);
        params.put("orderId", "" + orderId);
        mPresenter.wxInfo(params);
    }

    /**
     * 支付宝支付图层
     */
    private void ZfbPayInfo(int merId, int orderId)
    {
        // Requests the Alipay order string for the new order; the result arrives in
        // successZfbInfo.
        ZfbInfoPresenter mPresenter = new ZfbInfoPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoData.getInstance().getUserInfoItem().id);
        params.put("merId", "" + merId);
        params.put("orderId", "" + orderId);
        mPresenter.zfbInfo(params);
    }

    @Override
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, R.id.rel_select_address_1, R.id.rel_select_address_2, R.id.rel_zfb,
            R.id.rel_wx, R.id.tv_discount, R.id.tv_commit_order})
    public void onViewClicked(View view) {
        // One handler for back, the two address rows, the two payment rows, the coupon row and the
        // commit button.
        switch (view.getId()) {
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                finish();
                break;
            // Both address rows open the address screen in select mode. GetAddress handles any
            // MyAddressBean event posted afterwards.
            case R.id.rel_select_address_1:
                startActivity(new Intent(this, AddressManagerActivity.class)
                        .putExtra("select_dizhi", "1"));
                break;
            case R.id.rel_select_address_2:
                startActivity(new Intent(this, AddressManagerActivity.class)
                        .putExtra("select_dizhi", "1"));
                break;
            case R.id.rel_zfb:
                // Choosing a payment row only sets type and swaps the two check icons; nothing is
                // sent until commit.
                type = 1;
                ivZfbCheck.setImageResource(R.mipmap.iv_check_pay);
                ivWxCheck.setImageResource(R.mipmap.iv_uncheck_pay);
                break;
            case R.id.rel_wx:
                type = 2;
                ivZfbCheck.setImageResource(R.mipmap.iv_uncheck_pay);
                ivWxCheck.setImageResource(R.mipmap.iv_check_pay);
                break;
            case R.id.tv_discount:
                // Sends the coupon screen the current subtotal and the id of the applied coupon.
                // Example: price "30" and num 2 give the string "60.0". GetAddress applies the
                // coupon fields of a MyAddressBean event.
                double v = Double.parseDouble(price);
                double sumVal = v * num;
                startActivity(new Intent(this, CommitOrderCouponPopupActivity.class)
                        .putExtra("merId", "" + merId)
                        .putExtra("price", String.valueOf(sumVal))
                        .putExtra("coupon", userCouponId));
                break;
            case R.id.tv_commit_order:
                // click stays true only in the two cases requestGoMallData rejects locally, when
                // there is no payment type or no address. Example: type 2 and address id 15 send
                // the order and set click to false, so later taps do nothing for the rest of this
                // screen's life.
                if(click) {
                    requestGoMallData(merId, couponPrice);
                    // 未选择支付方式或收货地址时允许再次提交
                    click = type == 0 || id == 0;
                }

                break;
        }
    }

    /**
     * 显示优惠券
     */
    private void requestCouponData(String merId, String price, int num) {
        // Fetches the user's coupons for the merchant and applies one automatically. The price and
        // num parameters shadow the fields of the same names.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/server/Coupon/getCouponListInOrder?merIds=" + merId
                        + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                CommitOrderCouponBean data = gson.fromJson(s, CommitOrderCouponBean.class);
                if (data.getCode().equals("1")) {
                    // Only the first list inside data is read. An empty outer list throws
                    // IndexOutOfBoundsException.
                    List<CommitOrderCouponBean.DataBean> list = data.getData().get(0);
                    List<CommitOrderCouponBean.DataBean> bean = new ArrayList<>();
                    Comparator<CommitOrderCouponBean.DataBean> comparator = new Comparator<CommitOrderCouponBean.DataBean>() {
                        @Override
                        public int compare(CommitOrderCouponBean.DataBean o1, CommitOrderCouponBean.DataBean o2) {
                            // Sorts by fullReduction in descending order.
                            return o2.getFullReduction() - o1.getFullReduction();
                        }
                    };

                    Collections.sort(list, comparator);
                    double v = Double.parseDouble(price);
                    double sumVal = v * num;
                    // Keeps the coupons whose threshold the subtotal reaches, still in descending
                    // order, so the first one kept has the highest reachable threshold. Example: a
                    // subtotal of 60 with thresholds 100, 50 and 20 keeps 50 and 20 and applies
                    // the 50 coupon's discountedPrice.
                    for (int i = 0; i < list.size(); i++) {
                        double a = Double.parseDouble(String.valueOf(list.get(i).getFullReduction()));
                        if (sumVal >= a) {
                            bean.add(list.get(i));
                        }
                    }
                    // Either branch is followed by the default address request, which re-prices
                    // freight with the new couponPrice. A response code other than "1" skips the
                    // coupon, address and freight updates.
                    if (!bean.isEmpty()) {
                    couponPrice = Double.parseDouble(String.valueOf(bean.get(0).getDiscountedPrice()));
                    DecimalFormat df = new DecimalFormat("0.00");
                    String format = df.format(couponPrice);
                    tvDiscount.setText("-￥" + format);
                    userCouponId = String.valueOf(bean.get(0).getId());
                    couponId = String.valueOf(bean.get(0).getCouponId());
                    } else { // no coupon reaches the subtotal: an earlier one is dropped
                        couponPrice = 0;
                        tvDiscount.setText("选择优惠券");
                        userCouponId = null;
                        couponId = null;
                    }
                    //显示默认地址
                    requestDefAddressData(city, feightTemplateId, couponPrice);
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
     * 从选择地址页面获取信息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetAddress(MyAddressBean message) {
        // An event with an empty name carries no address, so only the coupon part below applies.
        if (!message.getName().equals("")) {
            relSelectAddress2.setVisibility(View.VISIBLE);
            relSelectAddress1.setVisibility(View.GONE);

            tvName.setText(message.getName());
            tvPhone.setText(message.getMobile());
            // Setting cityCode makes later freight use this city and stops requestDefAddressData
            // from replacing the shown address.
            cityCode = message.getCityCode();
            tvAddress.setText(message.getProvCode() + " " + message.getCityCode() + " " + message.getAreaCode() + " " + message.getAddress());
            // This id becomes the address sent with the order.
            id = message.getId();
            double v = Double.parseDouble(price);
            double v1 = v * num;
            //运费
            requestFeePriceData(feightTemplateId, message.getCityCode(), num, v1, weight, couponPrice);
        }

        // A coupon in the event replaces the automatic pick. requestDefAddressData then re-prices
        // freight with the new couponPrice.
        if (message.getCoupon() != "") {
            couponPrice = Double.parseDouble(message.getCoupon());
            DecimalFormat df = new DecimalFormat("0.00");
            String format = df.format(couponPrice);
            tvDiscount.setText("-￥" + format);
            //显示默认地址
            requestDefAddressData(city, feightTemplateId, couponPrice);
            // The ids are stored after the request starts; the freight response needs only
            // couponPrice, which is already set.
            couponId = message.getCouponId();
            userCouponId = message.getUserCouponId();
        }
    }

    /**
     * 注销广播和事件总线
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // myReceiver exists only once a WeChat payment has started.
        if(myReceiver != null){
            unregisterReceiver(myReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 成功获取商品详情数据
     */
    @Override public void successProductDetail(String result)
    {
        // Fills the shop and product names and computes a first total from the detail's express
        // fee. A response with null data leaves the screen unchanged. Either this or the freight
        // response, whichever arrives last, sets the totals shown.
        Gson gson = new Gson();
        ProductDetailBean productDetailBean = gson.fromJson(result,
                ProductDetailBean.class);
        if (productDetailBean.getData() == null)
        {
            return;
        }
        item = productDetailBean.getData();
        tvShopName.setText(item.getShopName());
        tvShopTitle.setText(item.getName());

        expressFee = item.getExpressFee();
        DecimalFormat df = new DecimalFormat("0.00");
        formatFee = df.format(expressFee);
        tvFreight.setText("￥" + formatFee);
        double v = Double.parseDouble(price);
        // Uses prodCount, the initial quantity, not num. Example: price "30", prodCount 2, fee 8
        // and couponPrice 5 give 63.00.
        double sumVal = v * prodCount;
        double a = expressFee + sumVal -couponPrice;
        DecimalFormat df2 = new DecimalFormat("0.00");
        String format2 = df2.format(a);
        tvXj.setText("" + format2);
        tvAllMoney.setText(tvXj.getText().toString());

        CornerTransform transformation1 = new CornerTransform(CommitOrderActivity.this,
                dip2px(this, 8));//圆角边框
        transformation1.setExceptCorner(false, false, false, false);

        String img = item.getPic();
        if (img.contains(",")) {
            List<String> mGoodsList=new ArrayList<String>();
            String[] paths = img.split(",");
            for (String path:paths) {
                mGoodsList.add(Constants.IMAGE_LOAD_HEADER + path);
            }

        } else {
            // A single picture path replaces the image loaded from the intent in onCreate.
            Glide.with(CommitOrderActivity.this)
                    .load(Constants.IMAGE_LOAD_HEADER + img)
                    .transform(transformation1)
                    .into(ivShopImg);
        }
    }

    /**
     * 获取商品详情数据失败
     */
    @Override public void failureProductDetail(String msg)
    {

    }

    /**
     * 成功获取微信支付图层
     */
    @Override public void successWxInfo(String result)
    {
        // Builds a PayReq from the server's prepay fields and hands it to WeChat. A response with
        // null data stops here with no message.
        Gson gson = new Gson();
        WxPayInfoBean wxPayInfoBean = gson.fromJson(result, WxPayInfoBean.class);
        if (wxPayInfoBean.getData() == null)
        {
            return;
        }
        WxPayInfoBean.DataBean weichatBean = wxPayInfoBean.getData();

        // The WeChat SDK requires the app id to be registered before sendReq.
        wx_api = WXAPIFactory.createWXAPI(CommitOrderActivity.this, Constants.WX_APP_ID, true);
        //将应用的appId注册到微信
        wx_api.registerApp(Constants.WX_APP_ID);

        PayReq request = new PayReq();
        request.appId = weichatBean.getAppid();
        request.partnerId = weichatBean.getPartnerid();
        request.prepayId = weichatBean.getPrepayid();
        request.packageValue = weichatBean.getPackageX();
        request.nonceStr = weichatBean.getNoncestr();
        // PayReq stores the timestamp as a string, hence the concatenation.
        request.timeStamp = weichatBean.getTimestamp() + "";
        request.sign = weichatBean.getSign();
        wx_api.sendReq(request);
        // The result receiver is registered after the request has gone to WeChat.
        regeister();
    }

    /**
     * Listens for the custom payment result action. From API level TIRAMISU onward,
     * RECEIVER_NOT_EXPORTED limits it to broadcasts from this app. Each call creates a new
     * receiver and overwrites myReceiver.
     */
    private void regeister(){
        //创建接收广播
        myReceiver = new MyReceiver();
        //创建意图过滤器
        IntentFilter intentFilter = new IntentFilter();
        //为过滤器声明一个具体的action
        intentFilter.addAction("com.nangch.broadcasereceiver.MYRECEIVER");
        //注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myReceiver, intentFilter);
        }
    }

    /**
     * Inner class so it can show dialogs, start activities and finish the screen.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // typeCode defaults to 0 when the extra is missing, and 0 takes the success path.
            int typeCode = intent.getIntExtra("typeCode",0);
            String transaction = intent.getStringExtra("transaction");

            // The success dialog cannot be cancelled. Only its button starts the report chain:
            // GetWeChatThirdFlowNo for orderSn, then PayResultNotify with the returned transaction
            // number.
            if (typeCode == 0) {
                    //支付成功
                    CustomDialog.Builder builder = new CustomDialog.Builder(
                            CommitOrderActivity.this);
                    builder.setMessage("支付成功");
                    builder.setPositiveButton("确定",
                            (dialog, which) -> {
                                //反馈信息
                                requestGetWeChatThirdFlowNoData(orderSn);
                                dialog.dismiss();
                            });

                    CustomDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
            }else {
                // Any other typeCode opens the order detail with ids from the static bean and
                // closes checkout.
                context.startActivity(new Intent(context, OrderDetailDFKActivity.class)
                        .putExtra("merId", "" + bean.getData().getMerId())
                        .putExtra("mainOrderId", "" + bean.getData().getId())
                        .putExtra("userId", "" + bean.getData().getUserId()));
                finish();
            }
        }
    }

    /**
     * 获取微信支付图层失败
     */
    @Override public void failureWxInfo(String msg)
    {

    }

    /**
     * 成功获取ZFB支付图层
     */
    @Override public void successZfbInfo(String result)
    {
        // Passes the server's order string to Alipay unchanged. A response with null data stops
        // here with no message.
        Gson gson = new Gson();
        ZfbPayInfoBean zfbPayInfoBean = gson.fromJson(result, ZfbPayInfoBean.class);
        if (zfbPayInfoBean.getData() == null)
        {
            return;
        }

        String orderInfo = zfbPayInfoBean.getData();

        // payV2 blocks until Alipay finishes, so it runs on a new thread and posts its result map
        // to mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                PayTask alipay = new PayTask(CommitOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Message code that marks an Alipay result in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created together with the activity on the main thread, so its messages run there and may
     * update views.
     */
    private MyHandler mHandler = new MyHandler();

    private class MyHandler extends Handler
    {
        @Override public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case SDK_PAY_FLAG:
                    // The map comes from payV2. Only a resultStatus of "9000" takes the success
                    // path; any other value, or a null map, opens the order detail.
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    if (map != null && "9000".equals(map.get("resultStatus"))) {
                        //支付成功

                        String result = map.get("result");

                        // The result string is parsed to get the trade number that the report
                        // needs.
                        Gson gson = new Gson();
                        ZfbResponseBean zhi = gson.fromJson(result, ZfbResponseBean.class);
                        CustomDialog.Builder builder = new CustomDialog.Builder(
                                CommitOrderActivity.this);
                        builder.setMessage("支付成功");
                        // The report waits for this button, because the dialog cannot be dismissed
                        // any other way.
                        builder.setPositiveButton("确定",
                                (dialog, which) -> {
                                    //反馈信息
                                    requestPayResultNotifyData(id1, zhi.getAlipay_trade_app_pay_response().getTrade_no());
                                    dialog.dismiss();
                                });

                        CustomDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();


                    } else {
                        // Uses the static bean from the order response to open this order's
                        // detail, then closes checkout.
                        startActivity(new Intent(CommitOrderActivity.this, OrderDetailDFKActivity.class)
                                .putExtra("merId", "" + bean.getData().getMerId())
                                .putExtra("mainOrderId", "" + bean.getData().getId())
                                .putExtra("userId", "" + bean.getData().getUserId()));
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Records a completed purchase for the given order ids, together with whichever device ids are
     * stored. The eight branches cover every combination of the three ids being present or absent,
     * and each calls the variant that sends exactly those ids. Example: no IMEI, an OAID and an
     * Android id go to requestSaveUserBuy1. The ipAddress, channelNumber and appVersionName values
     * are sent in every variant exactly as stored.
     */
    public static void saveUserBuy(String orderIds) {
        String imeiId = SPStaticUtils.getString("imei");
        String oaId = SPStaticUtils.getString("oaid");
        String androidId = SPStaticUtils.getString("androidId");
        String addressId = SPStaticUtils.getString("ipAddress");
        String channelId = SPStaticUtils.getString("channelNumber");
        String versionId = SPStaticUtils.getString("appVersionName");

        if (imeiId == "") {
            imeiId = null;
        }

        if (oaId == "") {
            oaId = null;
        }

        if (androidId == "") {
            androidId = null;
        }

        if (imeiId == null && oaId ==null && androidId == null) {
            requestSaveUserBuy7(addressId, channelId, versionId, orderIds);
        } else if (imeiId == null && oaId ==null && androidId != null) {
            requestSaveUserBuy4(androidId, addressId, channelId, versionId, orderIds);
        } else if (imeiId == null && oaId !=null && androidId == null) {
            requestSaveUserBuy5(oaId, addressId, channelId, versionId, orderIds);
        } else if (imeiId == null && oaId !=null && androidId != null) {
            requestSaveUserBuy1(oaId, androidId, addressId, channelId, versionId, orderIds);
        } else if (imeiId != null && oaId ==null && androidId == null) {
            requestSaveUserBuy6(imeiId, addressId, channelId, versionId, orderIds);
        } else if (imeiId != null && oaId ==null && androidId != null) {
            requestSaveUserBuy2(imeiId, androidId, addressId, channelId, versionId, orderIds);
        } else if (imeiId != null && oaId !=null && androidId == null) {
            requestSaveUserBuy3(imeiId, oaId, addressId, channelId, versionId, orderIds);
        } else {
            requestSaveUserBuy(imeiId, oaId, androidId, addressId, channelId, versionId, orderIds);
        }
    }

    /**
     * 保存信息oaId androidId
     */
    public static void requestSaveUserBuy1(String oaId, String androidId, String addressId, String channelId, String versionId, String orderIds) {
        // Variant with the OAID and the Android id. It is static, so it uses App.mContext for the
        // listener. The response is only logged, and a failure shows a toast.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/equipment/saveUserBuy?phoneType=1&oaId="+oaId+"&androidId="+androidId+"" +
                        "&addressId="+addressId+"&channelId="+channelId+"&versionId="+versionId+"" +
                        "&userId="+ UserInfoData.getInstance().getUserInfoItem().id
                        +"&orderIds="+orderIds);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * 保存信息imeiId androidId
     */
    public static void requestSaveUserBuy2(String imeiId,String androidId, String addressId, String channelId, String versionId, String orderIds) {
        // Variant with the IMEI and the Android id; otherwise the same query and handling as the
        // other variants.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/equipment/saveUserBuy?phoneType=1&imeiId="+imeiId+"&androidId="+androidId+"" +
                        "&addressId="+addressId+"&channelId="+channelId+"&versionId="+versionId+"" +
                        "&userId="+ UserInfoData.getInstance().getUserInfoItem().id
                        +"&orderIds="+orderIds);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * 保存信息imeiId oaId
     */
    public static void requestSaveUserBuy3(String imeiId, String oaId, String addressId, String channelId, String versionId, String orderIds) {
        // Variant with the IMEI and the OAID; the response is only logged.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/equipment/saveUserBuy?phoneType=1&imeiId="+imeiId+"&oaId="+oaId+"" +
                        "&addressId="+addressId+"&channelId="+channelId+"&versionId="+versionId+"" +
                        "&userId="+ UserInfoData.getInstance().getUserInfoItem().id
                        +"&orderIds="+orderIds);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * 保存信息androidId
     */
    public static void requestSaveUserBuy4(String androidId, String addressId, String channelId, String versionId, String orderIds) {
        // Variant with the Android id only.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/equipment/saveUserBuy?phoneType=1&androidId="+androidId+"" +
                        "&addressId="+addressId+"&channelId="+channelId+"&versionId="+versionId+"" +
                        "&userId="+ UserInfoData.getInstance().getUserInfoItem().id
                        +"&orderIds="+orderIds);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * 保存信息oaId
     */
    public static void requestSaveUserBuy5(String oaId, String addressId, String channelId, String versionId, String orderIds) {
        // Variant with the OAID only.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/equipment/saveUserBuy?phoneType=1&oaId="+oaId+"" +
                        "&addressId="+addressId+"&channelId="+channelId+"&versionId="+versionId+"" +
                        "&userId="+ UserInfoData.getInstance().getUserInfoItem().id
                        +"&orderIds="+orderIds);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * 保存信息imeiId
     */
    public static void requestSaveUserBuy6(String imeiId, String addressId, String channelId, String versionId, String orderIds) {
        // Variant with the IMEI only.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/equipment/saveUserBuy?phoneType=1&imeiId="+imeiId+"" +
                        "&addressId="+addressId+"&channelId="+channelId+"&versionId="+versionId+"" +
                        "&userId="+ UserInfoData.getInstance().getUserInfoItem().id
                        +"&orderIds="+orderIds);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * 保存信息都没有
     */
    public static void requestSaveUserBuy7(String addressId, String channelId, String versionId, String orderIds) {
        // Variant with none of the three ids; only the common fields and the order ids are sent.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/equipment/saveUserBuy?phoneType=1"+"" +
                        "&addressId="+addressId+"&channelId="+channelId+"&versionId="+versionId+"" +
                        "&userId="+ UserInfoData.getInstance().getUserInfoItem().id
                        +"&orderIds="+orderIds);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * 保存信息
     */
    public static void requestSaveUserBuy(String imeiId, String oaId, String androidId, String addressId, String channelId, String versionId, String orderIds) {
        // Variant with all three ids, chosen when none of them is null.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/equipment/saveUserBuy?phoneType=1&imeiId="+imeiId+"&oaId="+oaId+"" +
                        "&androidId="+androidId+"&addressId="+addressId+"&channelId="+channelId+"" +
                        "&versionId="+versionId
                        +"&userId="+ UserInfoData.getInstance().getUserInfoItem().id
                        +"&orderIds="+orderIds);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * 获取ZFB支付图层失败
     */
    @Override public void failureZfbInfo(String msg)
    {

    }

    /**
     * 反馈微信支付结果
     */
    private void requestGetWeChatThirdFlowNoData(String orderSn) {
        // Asks the server for the WeChat transaction number of orderSn. When the code is "1" it
        // forwards that number with id1 to requestPayResultNotifyData; otherwise the flow stops
        // with no message.
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD
                        + "/api/prodOrder/GetWeChatThirdFlowNo?orderSn=" + orderSn);
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                WxPayBean bean = gson.fromJson(s, WxPayBean.class);
                if (bean.getCode().equals("1")) {
                    requestPayResultNotifyData(id1, bean.getData());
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
}
