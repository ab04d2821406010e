/*
 * Shows one order's details from the intent extras merId, mainOrderId, userId and flag. onCreate
 * reads the extras, and flag decides whether the evaluate button is shown and which style number
 * the item list uses. Each onResume re-requests the detail through OrderDetailPresenter, which
 * calls back successOrderDetail. That callback fills the receiver and shop fields from the first
 * data entry, then posts a return-count request by order number. The item list, amounts, times and
 * payment row are filled only when that second request succeeds. A refund tap on a list item opens
 * the after-sale screen with a per-item refund amount.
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
import com.landalix.mobile.module.home.shop.adapter.ShopDetailDPJListAdapter;
import com.landalix.mobile.module.home.shop.bean.OrderDetailBean;
import com.landalix.mobile.module.home.shop.bean.ReturnBackCountBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IOrderDetailContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.OrderDetailPresenter;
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

public class OrderDetailDPJActivity extends MyBaseActivity implements IOrderDetailContract.IOrderDetailView {

    /**
     * Filled by ButterKnife.bind in onCreate; each id must exist in the layout, or binding fails
     * for the missing view.
     */
    @BindView(R.id.tv_go_evaluate)
    TextView tvGoEvaluate;
    @BindView(R.id.tv_call_shop_home)
    TextView tvCallShopHome;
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
    @BindView(R.id.tv_shop_total_price)
    TextView tvShopTotalPrice;
    @BindView(R.id.tv_shop_freight)
    TextView tvShopFreight;
    @BindView(R.id.tv_shop_yhq)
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
    @BindView(R.id.tv_fh_time)
    TextView tvFhTime;
    @BindView(R.id.tv_cj_time)
    TextView tvCjTime;
    /**
     * 1 when flag is "dpj", otherwise 2; handed to ShopDetailDPJListAdapter when the list is
     * built.
     */
    private int style = 0;
    /**
     * Read once in onCreate, where equals is called on it, so the caller must supply the extra.
     */
    private String flag;
    /**
     * These ids come from the intent. They are sent as the detail request parameters and forwarded
     * to the evaluate screen.
     */
    private String merId;
    private String mainOrderId;
    private String userId;
    /**
     * Set once the order detail loads. The call-shop button does nothing while it is still unset.
     */
    private String accidId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_d_p_j);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        Intent intent = getIntent();
        merId = intent.getStringExtra("merId");
        mainOrderId = intent.getStringExtra("mainOrderId");
        userId = intent.getStringExtra("userId");
        flag = intent.getStringExtra("flag");
        // With flag "dpj" the evaluate button shows and style is 1; any other flag hides it and
        // gives style 2. The call-shop button is visible in both cases.
        if (flag.equals("dpj")) {
            tvGoEvaluate.setVisibility(View.VISIBLE);
            tvCallShopHome.setVisibility(View.VISIBLE);
            style = 1;
        } else {
            tvGoEvaluate.setVisibility(View.GONE);
            tvCallShopHome.setVisibility(View.VISIBLE);
            style = 2;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting here rather than in onCreate reloads the detail each time the screen returns
        // to the foreground, such as after leaving the evaluate or after-sale screen.
        requestOrderDetailData(merId, mainOrderId, userId);
    }

    private void requestOrderDetailData(String merId, String mainOrderId, String userId) {
        // A fresh presenter is made per request and given this activity, which receives the result
        // in successOrderDetail or failureOrderDetail.
        OrderDetailPresenter mPresenter = new OrderDetailPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("merId", merId);
        params.put("mainOrderId", mainOrderId);
        mPresenter.orderDetail(params);
    }


    @OnClick({R.id.iv_back, R.id.tv_call_shop_home, R.id.tv_go_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call_shop_home:
                if (accidId != null) {
                    NimUIKit.startP2PSession(this, accidId);
                }
                break;
            // The evaluate screen receives the same three ids that identify the order here.
            case R.id.tv_go_evaluate:
                startActivity(new Intent(this, PublicCommentActivity.class)
                        .putExtra("merId",merId)
                        .putExtra("mainOrderId",mainOrderId)
                        .putExtra("userId",userId)
                );
                break;
        }
    }

    @Override
    public void successOrderDetail(String result) {
        Gson gson = new Gson();
        OrderDetailBean orderDetailBean = gson.fromJson(result, OrderDetailBean.class);
        // Only code "1" is handled. Any other code, or a null or empty data list, leaves the
        // screen unchanged, and only the first data entry is ever shown.
        if (orderDetailBean.getCode().equals("1")) {
            if (orderDetailBean.getData() == null || orderDetailBean.getData().size() == 0) {
                return;
            }

            OrderDetailBean.DataBean data = orderDetailBean.getData().get(0);
            tvName.setText(data.getReceiverName());
            tvPhone.setText(data.getReceiverPhone());
            tvDizhi.setText(data.getReceiverDetailAddress());
            tvShopName.setText(data.getShopName());
            // Set here, before the second request, so the call-shop button works even if the
            // return-count request fails; the success handler sets it again.
            accidId = data.getAccidId();

            requestReturnBackCount(data);

        }
    }

    /**
     * Posts the order number to the return-count endpoint asynchronously, with the session key as
     * the authToken header. The response's data becomes the return count given to the adapter as a
     * string. Everything below the shop name is filled only in onSuccess.
     */
    private void requestReturnBackCount(OrderDetailBean.DataBean data) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/orderReturn/returnBackCount?orderSn=" + data.getOrderSn());
        postRequest.setMethod(HttpMethods.Post);
        // The login session key from the common_setting preferences.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);

                Gson gson = new Gson();
                ReturnBackCountBean returnBackCountBean = gson.fromJson(s, ReturnBackCountBean.class);
                int returnCount = returnBackCountBean.getData();
                List<OrderDetailBean.DataBean.SubOrderInfoBean> subOrderInfo = data.getSubOrderInfo();
                // The layout manager and adapter are set inside this callback, so the list stays
                // empty until the count arrives.
                recycler.setLayoutManager(new LinearLayoutManager(OrderDetailDPJActivity.this));
                ShopDetailDPJListAdapter shopDetailDPJListAdapter = new ShopDetailDPJListAdapter(subOrderInfo,data.getMerId(), style, data.getFreightAmount(),String.valueOf(returnCount),data.getCouponAmount(),data.getTotalAmount());
                recycler.setAdapter(shopDetailDPJListAdapter);
                tvShopTotalPrice.setText("¥ "+data.getTotalAmount());
                tvShopNowMoney.setText("¥ "+data.getPayAmount());
                // The "0.00" pattern fixes two decimals: a coupon of 5 shows as "-¥ 5.00" and
                // freight of 12.5 as "¥ 12.50". The total and paid amounts above are concatenated
                // without this formatting.
                DecimalFormat df   = new DecimalFormat("0.00");
                String yhqPrice = df.format(data.getCouponAmount());
                tvShopYhq.setText("-¥ "+yhqPrice);
                DecimalFormat df2   = new DecimalFormat("0.00");
                // The formatted string is also what the after-sale screen receives as its
                // freightAmount extra.
                String freightPrice = df2.format(data.getFreightAmount());
                tvShopFreight.setText("¥ "+freightPrice);
                tvOrderCode.setText("订单编号:          "+data.getOrderSn());
                tvCreateTime.setText("创建时间:          "+data.getCreateTime());
                tvPayTime.setText("付款时间:          "+data.getPaymentTime());
                tvFhTime.setText("发货时间:          "+data.getDeliveryTime());
                tvCjTime.setText("成交时间:          "+data.getReceiveTime());
                accidId = data.getAccidId();
                // payType 1 and 2 each pick their own icon and label; any other value leaves the
                // payment row as laid out.
                if (data.getPayType() == 1) {//支付宝支付
                    Glide.with(OrderDetailDPJActivity.this).load(R.mipmap.zfb).into(ivZfbIcon);
                    tvZfb.setText("使用支付宝支付付款");
                } else if (data.getPayType() == 2) {//微信支付
                    Glide.with(OrderDetailDPJActivity.this).load(R.mipmap.wx).into(ivZfbIcon);
                    tvZfb.setText("使用微信支付付款");
                }
                shopDetailDPJListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            // position indexes data's sub-order list, the same list handed to the
                            // adapter, so it names the tapped item.
                            case R.id.tv_tuikuan:
                                String returnStatus = data.getReturnStatus();
                                String returnProductStatus = data.getReturnProductStatus();
                                double productPrice1 = data.getSubOrderInfo().get(position).getProductPrice();
                                double totalAmount = data.getTotalAmount();
                                // The coupon is shared out by price: the item's price over the
                                // order total, times the coupon, is taken off the unit price. For
                                // example, price 40, total 100 and coupon 10 give a share of 0.4
                                // and a discount of 4. That leaves a unit price of 36, and
                                // quantity 2 makes a refund of 72.0, sent as "72.0".
                                double bfb = productPrice1/totalAmount;
                                double couponAmount = data.getCouponAmount();
                                double yhqCount = bfb * couponAmount;
                                double productPrice = data.getSubOrderInfo().get(position).getProductPrice() - yhqCount;

                                double productQuantity = data.getSubOrderInfo().get(position).getProductQuantity();
                                double refundAmount = productPrice * productQuantity;
                                // Every extra is passed as a String; count is filled from
                                // getOperateState, not from the return count fetched above.
                                startActivity(new Intent(OrderDetailDPJActivity.this, ApplyForAfterSaleActivity.class).putExtra("type", "thtk")
                                        .putExtra("name", data.getSubOrderInfo().get(position).getProductName())
                                        .putExtra("color", data.getSubOrderInfo().get(position).getColor() + "," + data.getSubOrderInfo().get(position).getSize())
                                        .putExtra("img", data.getSubOrderInfo().get(position).getProductPic())
                                        .putExtra("price", "" + refundAmount)
                                        .putExtra("orderSn", data.getSubOrderInfo().get(position).getOrderSn())
                                        .putExtra("merId", ""+data.getMerId())
                                        .putExtra("orderId", ""+data.getSubOrderInfo().get(position).getOrderId())
                                        .putExtra("productId", ""+data.getSubOrderInfo().get(position).getProductId())
                                        .putExtra("productAttributeId", ""+data.getSubOrderInfo().get(position).getProductAttributeId())
                                        .putExtra("returnStatus", returnStatus)
                                        .putExtra("returnProductStatus", returnProductStatus)
                                        .putExtra("freightAmount", freightPrice)
                                        .putExtra("count", ""+data.getOperateState())
                                );
                                break;
                        }
                    }
                });

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);

    }

    @Override
    public void failureOrderDetail(String result) {

    }

    /**
     * Scales dp by the screen density and adds 0.5 before the int cast to round to the nearest
     * pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
