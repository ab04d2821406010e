/*
 * Shows one order's details in two steps. onResume reads merId, mainOrderId and userId from the
 * launching Intent and hands them to OrderDetailPresenter. successOrderDetail parses the reply
 * with Gson, fills the receiver and shop fields, and passes the first order entry to
 * requestReturnBackCount. That method posts the order number to the returnBackCount endpoint and,
 * on success, builds the item list, the price, time and pay-type rows, and a per-item refund
 * action that opens ApplyForAfterSaleActivity. accidId is set only by that second reply and is
 * read by the contact-shop click.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.shop.adapter.ShopDetailDFHListAdapter;
import com.landalix.mobile.module.home.shop.bean.OrderDetailBean;
import com.landalix.mobile.module.home.shop.bean.ReturnBackCountBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IOrderDetailContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.OrderDetailPresenter;
import com.landalix.mobile.module.settings.address.AddressManagerActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.netease.nim.uikit.api.NimUIKit;

import crossoverone.statuslib.StatusUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 订单详情-待发货
 */
public class OrderDetailDFHActivity extends MyBaseActivity implements IOrderDetailContract.IOrderDetailView {

    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_shop_total_price) //商品总价
            TextView tvShopTotalPrice;
    @BindView(R.id.tv_shop_freight) //运费
            TextView tvShopFreight;
    @BindView(R.id.tv_shop_yhq) //优惠券
            TextView tvShopYhq;
    @BindView(R.id.tv_shop_now_money)
    TextView tvShopNowMoney;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.iv_zfb_icon)
    ImageView ivZfbIcon;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    /**
     * Never reassigned in this class, so it stays 0; it is passed unchanged to the list adapter as
     * its status argument.
     */
    private int statusName = 0;
    /**
     * Chat account id of the order. It is set in the returnBackCount success callback and stays
     * null until then, which the contact-shop click checks for.
     */
    private String accidId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_d_f_h);
        // The layout must be set before binding, because every @BindView id is looked up in it.
        ButterKnife.bind(this);
        //设置系统状态栏背景颜色
        StatusUtil.setUseStatusBarColor(OrderDetailDFHActivity.this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        //设置状态栏字体模式
        StatusUtil.setSystemStatus(OrderDetailDFHActivity.this, false, true);

    }

    //查询是否有可退款商品的数量
    private void requestReturnBackCount(OrderDetailBean.DataBean data) {

        // The order number travels as a query parameter, even though the next line switches the
        // request to POST.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/orderReturn/returnBackCount?orderSn=" + data.getOrderSn());
        postRequest.setMethod(HttpMethods.Post);

        //设置头字段
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // The saved login session key goes in the authToken header; when no key is saved, the
        // stored default is sent instead.
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                Log.e("TAG", s);

                Gson gson = new Gson();
                // The reply's data field is read as the number of items that can still be
                // refunded; the adapter receives it as a string.
                ReturnBackCountBean bean = gson.fromJson(s, ReturnBackCountBean.class);
                //可退款商品的数量
                int count = bean.getData();


                // The same list backs the adapter and is indexed by click position in the refund
                // handler below, so positions in both refer to the same item.
                List<OrderDetailBean.DataBean.SubOrderInfoBean> subOrderInfo = data.getSubOrderInfo();

                // A new layout manager and adapter are created on every successful reply, and
                // onResume requests the order again, so returning to this screen replaces the
                // list.
                recycler.setLayoutManager(new LinearLayoutManager(OrderDetailDFHActivity.this));
                ShopDetailDFHListAdapter shopDetailDFHListAdapter = new ShopDetailDFHListAdapter(subOrderInfo
                        , data.getMerId()
                        , data.getOperateState()
                        , statusName
                        , data.getFreightAmount()
                        , String.valueOf(count)
                        , data.getCouponAmount()
                        , data.getTotalAmount());
                recycler.setAdapter(shopDetailDFHListAdapter);
                // Total and paid amounts are shown as returned, while freight and coupon go
                // through the 0.00 format: 5.5 becomes 5.50 and 3 becomes 3.00.
                tvShopTotalPrice.setText("¥ " + data.getTotalAmount());
                tvShopNowMoney.setText("¥ " + data.getPayAmount());
                //设置显示价格的格式
                DecimalFormat df = new DecimalFormat("0.00");
                //保留两位小数
                String freightString = df.format(data.getFreightAmount());
                tvShopFreight.setText("¥ " + freightString);
                //保留两位小数
                String couponStr = df.format(data.getCouponAmount());
                // The coupon is prefixed with a minus sign because it is taken off the total.
                tvShopYhq.setText("-¥ " + couponStr);
                tvOrderCode.setText("订单编号:          " + data.getOrderSn());
                tvCreateTime.setText("创建时间:          " + data.getCreateTime());
                tvPayTime.setText("付款时间:          " + data.getPaymentTime());
                accidId = data.getAccidId();

                //支付方式：1--支付宝；2--微信
                if (data.getPayType() == 1) {
                    //zfb
                    Glide.with(OrderDetailDFHActivity.this).load(R.mipmap.zfb).into(ivZfbIcon);
                    // Pay type 1 sets the icon above and this label; type 2 sets the other pair.
                    // Any other value leaves both views as the layout defines them.
                    tvZfb.setText("使用支付宝支付付款");
                } else if (data.getPayType() == 2) {
                    //wx
                    Glide.with(OrderDetailDFHActivity.this).load(R.mipmap.wx).into(ivZfbIcon);
                    tvZfb.setText("使用微信支付付款");
                }


                //申请售后
                shopDetailDFHListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    // Only child clicks whose view id is tv_tuikuan are handled; any other id
                    // falls through the switch without effect.
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                        switch (view.getId()) {
                            // The coupon is split across items by price share. Example: item price
                            // 50, order total 200, coupon 20, quantity 2. The share is 50 / 200 =
                            // 0.25, the coupon part is 5, the unit price becomes 45, and the
                            // refund is 45 × 2 = 90.
                            case R.id.tv_tuikuan:

                                //每个商品总的=商品实际的退款金额
                                //商品价格占订单总金额百分比
                                double percent = subOrderInfo.get(position).getProductPrice() / data.getTotalAmount();
                                //优惠券金额
                                double youhuiquanPrice = data.getCouponAmount();
                                //优惠券占的价格
                                double youhuiquanTurePrice = youhuiquanPrice * percent;
                                //去掉优惠券后商品的单价【即支付金额】
                                double noYHQPrice = subOrderInfo.get(position).getProductPrice() - youhuiquanTurePrice;
                                //*商品的数量  = 商品实际的退款金额
                                double trueRefunMoney = noYHQPrice * subOrderInfo.get(position).getProductQuantity();

                                // Every value is sent as a string extra. The refund is the raw
                                // double text, "90.0" in the example above, not two-place
                                // formatted. Color and size are joined with a comma. Freight is
                                // the 0.00-formatted text. The count extra carries
                                // data.getOperateState().
                                startActivity(new Intent(OrderDetailDFHActivity.this, ApplyForAfterSaleActivity.class)
                                        .putExtra("type", "tk")
                                        .putExtra("name", subOrderInfo.get(position).getProductName())
                                        .putExtra("color", subOrderInfo.get(position).getColor() + "," + subOrderInfo.get(position).getSize())
                                        .putExtra("img", subOrderInfo.get(position).getProductPic())
                                        .putExtra("price", trueRefunMoney + "")
                                        .putExtra("orderSn", subOrderInfo.get(position).getOrderSn())
                                        .putExtra("merId", data.getMerId() + "")
                                        .putExtra("orderId", subOrderInfo.get(position).getOrderId() + "")
                                        .putExtra("productId", subOrderInfo.get(position).getProductId() + "")
                                        .putExtra("productAttributeId", subOrderInfo.get(position).getProductAttributeId() + "")
                                        .putExtra("freightAmount", freightString)
                                        .putExtra("count", data.getOperateState() + "")
                                );
                                break;
                        }
                    }
                });

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Any failure shows a generic toast. The item list, prices and times are not
                // filled, because only onSuccess sets them.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the order each time the screen comes back
        // to the front, for example after the address or after-sale screen closes.
        Intent intent = getIntent();
        String merId = intent.getStringExtra("merId");
        String mainOrderId = intent.getStringExtra("mainOrderId");
        String userId = intent.getStringExtra("userId");
        requestOrderDetailData(merId, mainOrderId, userId);
    }

    private void requestOrderDetailData(String merId, String mainOrderId, String userId) {
        // A new presenter is made per request. This activity is passed as the contract view, whose
        // successOrderDetail and failureOrderDetail methods take the reply.
        OrderDetailPresenter mPresenter = new OrderDetailPresenter(OrderDetailDFHActivity.this);
        HashMap<String, String> map = new HashMap<>();
        // A missing extra is null, and HashMap stores it as a null value under its key.
        map.put("userId", userId);
        map.put("merId", merId);
        map.put("mainOrderId", mainOrderId);
        mPresenter.orderDetail(map);
    }

    @Override
    public void successOrderDetail(String success) {
        Gson gson = new Gson();
        OrderDetailBean orderDetailBean = gson.fromJson(success, OrderDetailBean.class);
        // Only code "1" is handled, and only the first data entry is shown. Any other code leaves
        // the screen as it was.
        if (orderDetailBean.getCode().equals("1")) {
            if (orderDetailBean.getData() == null) return;
            OrderDetailBean.DataBean data = orderDetailBean.getData().get(0);
            tvName.setText(data.getReceiverName());
            tvPhone.setText(data.getReceiverPhone());
            tvDizhi.setText(data.getReceiverDetailAddress());
            tvShopName.setText(data.getShopName());
            // Receiver and shop fields are set here; everything else waits for the
            // refundable-count reply.
            requestReturnBackCount(data);
        }
    }

    /**
     * Failure is ignored, so all fields keep whatever they showed before.
     */
    @Override
    public void failureOrderDetail(String failure) {

    }


    /**
     * The three ids reach this method through the click listeners set in the binding class.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_call_shop_home, R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call_shop_home:
                // accidId is null until returnBackCount succeeds, so taps before then do nothing.
                if (accidId == null) break;
                NimUIKit.startP2PSession(OrderDetailDFHActivity.this, accidId);
                break;
            case R.id.tv_update:
                // select_dizhi is passed as "1". No result is read back here, but onResume reloads
                // the order when this screen returns.
                startActivity(new Intent(OrderDetailDFHActivity.this, AddressManagerActivity.class).putExtra("select_dizhi", "1"));
                break;
        }
    }

    /**
     * Converts dp to pixels by screen density, adding 0.5 before the int cast to round. Example:
     * 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
