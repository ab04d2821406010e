/*
 * Shows an order that is waiting for delivery and lets the user confirm receipt, chat with the
 * shop, or open the logistics screen. onCreate reads merId, mainOrderId and userId from the intent
 * and asks OrderDetailPresenter for the detail. successOrderDetail fills in the receiver and shop
 * and then starts two parallel requests. The logistics request shows the latest trace text. The
 * return-count request fills the item list, amounts, times and payment type, and sets accidId,
 * subOrderInfo and productId. Confirming receipt waits for that second request. It then posts the
 * receipt and, if the server accepts it, one sale request for each sub-order.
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.adapter.ShopDetailDFHListAdapter;
import com.landalix.mobile.module.home.shop.bean.LogisticsBean;
import com.landalix.mobile.module.home.shop.bean.OrderDetailBean;
import com.landalix.mobile.module.home.shop.bean.ReturnBackCountBean;
import com.landalix.mobile.module.home.shop.bean.Trace;
import com.landalix.mobile.module.home.shop.mvp.presenter.IConfirmRecivePackageContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.IOrderDetailContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.OrderDetailPresenter;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.CustomDialog;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.netease.nim.uikit.api.NimUIKit;

import crossoverone.statuslib.StatusUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单详情（待收货）页面
 */
public class OrderDetailDSHActivity extends MyBaseActivity implements IOrderDetailContract.IOrderDetailView, IConfirmRecivePackageContract.IConfirmRecivePackageView {

	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.iv_shop_icon)
	ImageView ivShopIcon;
	@BindView(R.id.tv_shop_name)
	TextView tvShopName;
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
	@BindView(R.id.tv_fh_time)
	TextView tvFhTime;
	@BindView(R.id.iv_zfb_icon)
	ImageView ivZfbIcon;
	@BindView(R.id.tv_zfb)
	TextView tvZfb;
	/**
	 * Set with num from the order detail; both stay null until then and are passed as they are to
	 * the logistics screen if it is opened early.
	 */
	private String logisticsCom;
	private String num;
	@BindView(R.id.tv_fa_time)
	TextView tvFaTime;
	@BindView(R.id.tv_dizhi)
	TextView tvDizhi;
	/**
	 * Filled by the return-count response; while it is null the chat button does nothing.
	 */
	private String accidId;
	/**
	 * Used only as a gate: 0 until the return-count response arrives, which blocks confirm
	 * receipt.
	 */
	private int productId;
	/**
	 * Assigned in the return-count callback; requestSHData walks it to add sales.
	 */
	private List<OrderDetailBean.DataBean.SubOrderInfoBean> subOrderInfo;
	@BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.recycler)
	RecyclerView recycler;
	@BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name)
	TextView tvName;
	/**
	 * Never reassigned here; the value 1 is passed to the list adapter.
	 */
	private int statusName = 1;
	private String merId;
	private String mainOrderId;
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before ButterKnife.bind, because binding looks every
		// annotated view up in it.
		setContentView(R.layout.activity_order_detail_d_s_h);

		ButterKnife.bind(this);

		// 设置沉浸式
		StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
		StatusUtil.setSystemStatus(this, false, true);

		Intent intent = getIntent();
		merId = intent.getStringExtra("merId");
		mainOrderId = intent.getStringExtra("mainOrderId");
		userId = intent.getStringExtra("userId");

		// 请求订单详情

		requestOrderDetailData(merId, mainOrderId, userId);

	}

	/**
	 * Creates a fresh presenter on each call and hands it this activity as its view; the three ids
	 * are sent as plain string parameters.
	 */
	private void requestOrderDetailData(String merId, String mainOrderId, String userId) {

		OrderDetailPresenter mPresenter = new OrderDetailPresenter(this);
		HashMap<String, String> params = new HashMap<>();
		params.put("userId", userId);
		params.put("merId", merId);
		params.put("mainOrderId", mainOrderId);

		mPresenter.orderDetail(params);
	}

	@Override
	@OnClick({R.id.iv_back, R.id.tv_qrsh, R.id.rel_look, R.id.tv_look, R.id.tv_call_shop_home})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_qrsh:
				// Until the return-count response sets productId, subOrderInfo is still null, so
				// this early exit keeps the sale loop in requestSHData from running on no list.
				if (productId == 0) {
					break;
				}
				CustomDialog.Builder builder = new CustomDialog.Builder(OrderDetailDSHActivity.this);
				builder.setMessage("是否确认收货？");
				builder.setPositiveButton("确定", (dialog1, which) -> {
					requestSHData("" + merId, "" + mainOrderId);
					dialog1.dismiss();
				});

				builder.setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss());

				CustomDialog dialog = builder.create();
				// Touching outside the dialog does not dismiss it; the user has to pick one of the
				// buttons.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				break;
			// Both logistics views open the same screen with the carrier code and tracking number
			// from the order detail.
			case R.id.rel_look:

				startActivity(new Intent(OrderDetailDSHActivity.this, ViewLogisticsActivity.class).putExtra("com",
						logisticsCom).putExtra("num", num));
				break;
			case R.id.tv_look:

				startActivity(new Intent(OrderDetailDSHActivity.this, ViewLogisticsActivity.class).putExtra("com",
						logisticsCom).putExtra("num", num));

				break;
			case R.id.tv_call_shop_home:

				// accidId is null until the return-count response, so a tap before that is
				// ignored.
				if (accidId == null) {
					break;
				}
				NimUIKit.startP2PSession(this, accidId);
				break;
		}
	}

	// 添加销量（收货完成后添加）
	private void requestAddProductSaleData(int productId) {

		// The product id goes in the query string, and the auth token is read from shared
		// preferences with an empty default. This runs once per sub-order, and each successful
		// response shows a toast and finishes the activity, so the first success closes the
		// screen.
		StringRequest postRequest = new StringRequest(
				ApiContant.URL_HEAD + "/api/server/product/AddProductSale?productId=" + productId);
		postRequest.setMethod(HttpMethods.Post);

		String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", authToken);

		postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {

			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);
				Log.e("TAG", s);

				Gson gson = new Gson();

				InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
				// Only code "1" counts as success; any other code just shows the server's message.
				if (inviteCodeBean.getCode().equals("1")) {

					ToastUtils.showShort(inviteCodeBean.getMsg());

					OrderDetailDSHActivity.this.finish();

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

	// 确认收货数据
	private void requestSHData(String merId, String mainOrderId) {

		// The user id comes from the UserInfoData singleton, not from the userId extra. merId is
		// sent as merchantInfoId and mainOrderId as orderId.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD
				+ "/api/prodOrder/userConfirmRecivePackage?merchantInfoId=" + merId + "&userId=" + UserInfoData
				.getInstance().getUserInfoItem().id + "&orderId=" + mainOrderId);
		postRequest.setMethod(HttpMethods.Post);

		String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", authToken);

		postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {

			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);
				Log.e("TAG", s);

				Gson gson = new Gson();

				InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
				if (inviteCodeBean.getCode().equals("1")) {

					// 每件商品都添加销量
					for (OrderDetailBean.DataBean.SubOrderInfoBean line : subOrderInfo) {
						requestAddProductSaleData(line.getProductId());
					}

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

	// 获取物流信息
	private void requestLogisticsData(String logisticsComCode, String num) {

		// The carrier code and number are sent exactly as received from the order detail, with
		// resultv2 fixed at 0.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD
				+ "/api/server/productOrder/getLogMessage?com=" + logisticsComCode + "&num=" + num + "&resultv2=0");
		postRequest.setMethod(HttpMethods.Post);

		String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", authToken);

		postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {

			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);
				Log.e("TAG", s);

				Gson gson = new Gson();

				LogisticsBean logisticsBean = gson.fromJson(s, LogisticsBean.class);
				List<LogisticsBean.DataBean> data = logisticsBean.getData();

				// A missing or empty trace list leaves the address and time views as the layout
				// set them.
				if (data != null && data.size() != 0) {

					List<Trace> mTraceList = new ArrayList<>();
					for (int i = 0; i < data.size(); i++) {
						if (i == 0) {
							mTraceList.add(new Trace(0, data.get(0).getTime(), data.get(0).getContext()));
						} else {
							mTraceList.add(new Trace(1, data.get(i).getTime(), data.get(i).getContext()));
						}
					}

					// Entry 0 supplies both the shown text and the time.
					tvDizhi.setText(data.get(0).getContext());
					tvFaTime.setText(data.get(0).getTime());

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

	// 查询退回商品数量
	private void requestReturnBackCount(OrderDetailBean.DataBean data) {

		StringRequest postRequest = new StringRequest(
				ApiContant.URL_HEAD + "/api/server/orderReturn/returnBackCount?orderSn=" + data.getOrderSn());
		postRequest.setMethod(HttpMethods.Post);

		String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", authToken);

		postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {

			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);
				// 页面已关闭：不再填充（Glide 不能为已销毁的页面加载）
				if (isDestroyed()) {
					return;
				}
				Log.e("TAG", s);

				Gson gson = new Gson();

				ReturnBackCountBean bean = gson.fromJson(s, ReturnBackCountBean.class);

				// The count is passed to the adapter as text; for example, 2 becomes "2".
				int count = bean.getData();

				// subOrderInfo is set here rather than in successOrderDetail, so confirm receipt
				// depends on this second request finishing.
				subOrderInfo = data.getSubOrderInfo();

				recycler.setLayoutManager(new LinearLayoutManager(OrderDetailDSHActivity.this));
				ShopDetailDFHListAdapter shopDetailDFHListAdapter =
						new ShopDetailDFHListAdapter(subOrderInfo, data.getMerId(), data.getOperateState(), statusName,
								data.getFreightAmount(), String.valueOf(count), data.getCouponAmount(),
								data.getTotalAmount());
				recycler.setAdapter(shopDetailDFHListAdapter);

				// Total and paid amounts are printed exactly as returned, without the two-decimal
				// format used below.
				tvShopTotalPrice.setText("¥ " + data.getTotalAmount());   // 应付合计
				tvShopNowMoney.setText("¥ " + data.getPayAmount());   // 实付金额

				// "0.00" always gives two decimals: for example 5 becomes "5.00" and 3.456 becomes
				// "3.46". The coupon amount gets a leading minus sign.
				DecimalFormat df3 = new DecimalFormat("0.00");      // 保留两位小数
				tvShopYhq.setText("-¥ " + df3.format(data.getCouponAmount()));   // 优惠券

				DecimalFormat df2 = new DecimalFormat("0.00");
				tvShopFreight.setText("¥ " + df2.format(data.getFreightAmount()));  // 快递费用

				tvOrderCode.setText("订单编号:" + "          " + data.getOrderSn());
				tvCreateTime.setText("创建时间:" + "          " + data.getCreateTime());    // 下单时间
				tvPayTime.setText("付款时间:" + "          " + data.getPaymentTime()); // 支付时间
				tvFhTime.setText("发货时间:" + "          " + data.getDeliveryTime());

				accidId = data.getAccidId();

				// 1:支付宝 2:微信
				if (data.getPayType() == 1) {
					Glide.with(OrderDetailDSHActivity.this).load(R.mipmap.zfb).into(ivZfbIcon);
					tvZfb.setText("使用支付宝支付付款");
				} else if (data.getPayType() == 2) {
					Glide.with(OrderDetailDSHActivity.this).load(R.mipmap.wx).into(ivZfbIcon);
					tvZfb.setText("使用微信支付付款");
				}

				// productId (the first sub-order's) only marks that this response has arrived: until
				// then it stays 0 and confirm receipt does nothing. The receipt adds a sale for every
				// sub-order. An empty sub-order list throws here.
				productId = subOrderInfo.get(0).getProductId();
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
	public void successOrderDetail(String result) {
		Gson gson = new Gson();
		OrderDetailBean orderDetailBean = gson.fromJson(result, OrderDetailBean.class);
		// Only the first entry of the returned data is used. A code other than "1", or null data,
		// leaves the screen unfilled with no message.
		if (orderDetailBean.getCode().equals("1")) {

			if (orderDetailBean.getData() == null) {
				return;
			} else {
				OrderDetailBean.DataBean data = orderDetailBean.getData().get(0);

				logisticsCom = data.getCom();
				num = data.getNum();

				// 物流信息
				requestLogisticsData(logisticsCom, num);

				tvName.setText(data.getReceiverName());
				tvPhone.setText(data.getReceiverPhone());   // 手机号
				tvAddress.setText(data.getReceiverDetailAddress());

				tvShopName.setText(data.getShopName());

				// 查询退货数量
				requestReturnBackCount(data);
			}

		}
	}

	/**
	 * Failures are ignored, so the screen keeps its layout defaults.
	 */
	@Override
	public void failureOrderDetail(String msg) {

	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel: for
		// example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Shows a toast only on code "1". The receipt flow that this activity starts goes through
	 * requestSHData, not through this callback.
	 */
	@Override
	public void successConfirmRecivePackage(String result) {

		Gson gson = new Gson();
		InviteCodeBean inviteCodeBean = gson.fromJson(result, InviteCodeBean.class);
		if (inviteCodeBean.getCode().equals("1")) {

			ToastUtils.showShort("确认收货成功");

		}
	}

	@Override
	public void failureConfirmRecivePackage(String msg) {

	}

	@Override
	public void onBackPressed() {
		// Finishes directly, in the same way as the back icon.
		finish();
	}
}
