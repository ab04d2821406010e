/*
 * Shows one return request for an ordered product and lets the user act on it according to its
 * status. Each onResume reads returnSn and status from the launching Intent and posts a detail
 * query. The first record returned fills the product, refund and time views, and its own status
 * picks which panels are visible and which click handlers are attached. Each action (changing the
 * reason, cancelling, submitting a tracking number) posts its own request and, when the response
 * code is "1", reruns the detail query so the screen redraws from server data. Two EventBus
 * subscribers, registered in onCreate and removed in onDestroy, receive a LogisticsBean and plain
 * String events.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.landalix.mobile.module.home.shop.bean.OrderReturnGoodsBean;
import com.landalix.mobile.module.home.shop.popup.LogisticsListPopupActivity;
import com.landalix.mobile.module.home.shop.popup.ReasonForRefundPopup1Activity;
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
import com.netease.nim.uikit.api.NimUIKit;

import crossoverone.statuslib.StatusUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnGoodsDetailActivity extends MyBaseActivity {

    /**
     * ButterKnife injects every view field below during the bind call in onCreate, so they are
     * null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_call_shop_home)
    TextView tvCallShopHome;
    @BindView(R.id.iv_bi)
    ImageView ivBi;
    @BindView(R.id.tv_buy_tui)
    TextView tvBuyTui;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_th)
    TextView tvTh;
    @BindView(R.id.tv_modify_info_tui)
    TextView tvModifyInfoTui;
    @BindView(R.id.rel_kai_tui)
    RelativeLayout relKaiTui;
    @BindView(R.id.tv_buy_guan)
    TextView tvBuyGuan;
    @BindView(R.id.tv_cancel_return_tui)
    TextView tvCancelReturnTui;
    @BindView(R.id.rel_tui)
    RelativeLayout relTui;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rel_1)
    RelativeLayout rel1;
    @BindView(R.id.rel_kai_guan)
    RelativeLayout relKaiGuan;
    @BindView(R.id.tv_cancel_return_kai)
    TextView tvCancelReturnKai;
    @BindView(R.id.tv_time_tui)
    TextView tvTimeTui;
    @BindView(R.id.tv_dd_tui)
    TextView tvDdTui;
    @BindView(R.id.tv_wuliu_gs)
    TextView tvWuliuGs;
    @BindView(R.id.tv_xiala)
    ImageView tvXiala;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_province_city_area)
    TextView tvProvinceCityArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edit_wl_code)
    EditText editWlCode;
    @BindView(R.id.but_ok)
    Button butOk;
    @BindView(R.id.lin_wuliu_info)
    LinearLayout linWuliuInfo;
    @BindView(R.id.lin_shop_address)
    LinearLayout linShopAddress;
    @BindView(R.id.lin_tui_kuan_zhong)
    LinearLayout linTuiKuanZhong;
    @BindView(R.id.rel_tui_kuan_zhong)
    RelativeLayout relTuiKuanZhong;
    /**
     * Return identifier read from the Intent on each onResume; every request and every click
     * handler set up by the detail fetch uses it.
     */
    private String returnSn;
    /**
     * Sent only as the status filter of the detail query; the layout is chosen from the returned
     * record's own status, not from this string.
     */
    private String status;
    /**
     * First record of the latest successful detail fetch; it stays null until a fetch returns a
     * non-empty list, and the reason-update refetch and the tracking submit both read it.
     */
    private OrderReturnGoodsBean.DataBean.ListBean bean;
    /**
     * Refund amount as text with two decimals, written by the detail fetch and reused in its
     * status 2 branch for the refund line.
     */
    private String format;
    /**
     * Taken from the fetched record and passed to NimUIKit when the contact view is tapped; null
     * until a fetch has filled it.
     */
    private String accidId;
    /**
     * Set by GetLogistics: the code is sent to the server as com, while a null name blocks the
     * tracking submit.
     */
    private String logisticsCode;
    private String logisticsName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_detail);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        // Paired with the unregister in onDestroy, so the two subscribers receive events only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the Intent and fetching here rather than in onCreate redraws the screen each
        // time it returns to the foreground, such as after a screen opened with startActivity from
        // this one is closed.
        Intent intent = getIntent();
        returnSn = intent.getStringExtra("returnSn");
        status = intent.getStringExtra("status");
        requestReturnGoodsDetailData(returnSn, status);
    }

    /**
     * Delivered on the main thread, so the TextView can be updated directly; both the name and the
     * code are kept because the submit check reads the name and the request sends the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetLogistics(LogisticsListPopupActivity.LogisticsBean message) {
        logisticsName = message.getKd();
        logisticsCode = message.getCom();
        tvWuliuGs.setText(message.getKd());
        Log.e("TAG", message.getKd());
    }

    /**
     * Receives every String posted to the default EventBus while registered; null and empty
     * strings are ignored, and any other value is sent as the new reason for the current returnSn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetImage(String message) {
        if (message != null) {
            if (!message.equals("")) {
                requestUpdataData(returnSn, message);
                Log.e("TAG", message);
            }
        }
    }

    /**
     * Updates the return reason. On success it refetches with the status of the record currently
     * shown.
     */
    private void requestUpdataData(String returnSn, String reason) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD
                + "/api/server/orderReturn/upReturnProduct?returnSn=" + returnSn + "&reason=" + reason);
        postRequest.setMethod(HttpMethods.Post);
        // The session key stored under common_setting is sent as the authToken header; if none is
        // stored the default empty string is sent.
        String sessionKey = SharedPreferencesManager.getString(
                "common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
                // Only the response code is checked: "1" counts as success, and any other value
                // shows the failure text in both the label and a toast.
                if (inviteCodeBean.getCode().equals("1")) {
                    tvModifyInfoTui.setText("修改成功");
                    // bean is assigned only by a successful detail fetch with a non-empty list, so
                    // this refetch relies on one having completed first; it reuses the displayed
                    // record's status as the filter.
                    requestReturnGoodsDetailData(returnSn, String.valueOf(bean.getStatus()));
                    ToastUtils.showShort("修改成功");
                } else {
                    tvModifyInfoTui.setText("修改失败");
                    ToastUtils.showShort("修改失败");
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

    private void requestReturnGoodsDetailData(String returnSn, String status) {
        // Requests page 0 with page size 10 filtered by returnSn and status, but only the first
        // record of the list is ever shown; the user id comes from the cached user info.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD
                + "/api/server/orderReturn/getReturnProducts?userId="
                + UserInfoData.getInstance().getUserInfoItem().id
                + "&pager=0&pageSize=10&returnSn=" + returnSn + "&status=" + status);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString(
                "common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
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
                OrderReturnGoodsBean orderReturnBean = gson.fromJson(s, OrderReturnGoodsBean.class);
                // A code other than "1" leaves the screen unchanged and shows nothing.
                if (orderReturnBean.getCode().equals("1")) {
                    // A null or empty list also returns early, so the views keep whatever an
                    // earlier fetch drew.
                    if (orderReturnBean.getData().getList() == null || orderReturnBean.getData().getList().size() == 0) {
                        return;
                    } else {
                        List<OrderReturnGoodsBean.DataBean.ListBean> list = orderReturnBean.getData().getList();
                        bean = list.get(0);
                        int stu = bean.getStatus();
                        tvShopTitle.setText(bean.getProductName());
                        tvColor.setText(bean.getProductColor() + "," + bean.getProductSize());
                        tvReason.setText(bean.getReason());
                        // The coupon is shared out in proportion to the product price and the
                        // per-unit remainder is multiplied by the count; with floating values
                        // price 50, total 200, coupon 20 and count 2: share 0.25, couponPart 5,
                        // unitRefund 45, refundAmount 90.
                        double share = bean.getProductPrice() /
                                bean.getTotalAmount();
                        double couponPart = bean.getCouponAmount() * share;
                        double unitRefund = bean.getProductPrice() - couponPart;
                        double refundAmount = bean.getProductCount() * unitRefund;
                        // The pattern always prints two decimals, so 90 becomes "90.00";
                        // DecimalFormat rounds half-even by default.
                        format = new DecimalFormat("0.00").format(refundAmount);
                        tvMoney.setText("￥" + format);
                        tvTime.setText(bean.getCreateTime());
                        tvCount.setText(bean.getReturnSn());
                        accidId = bean.getAccidId();

                        // productPic may hold several comma-separated names; each is prefixed with
                        // IMAGE_LOAD_HEADER, yet only the first is loaded, so "a.jpg,b.jpg" loads
                        // IMAGE_LOAD_HEADER + "a.jpg".
                        String img = bean.getProductPic();
                        // The 5 dp radius is turned into pixels with dip2px for the current screen
                        // density.
                        CornerTransform transformation = new CornerTransform(ReturnGoodsDetailActivity.this, dip2px(ReturnGoodsDetailActivity.this, 5f));
                        transformation.setExceptCorner(false, false, false, false);
                        if (img.contains(",")) {
                            List<String> imgList = new ArrayList<>();
                            String[] split = img.split(",");
                            for (String str : split) {
                                imgList.add(Constants.IMAGE_LOAD_HEADER + str);
                            }
                            Glide.with(ReturnGoodsDetailActivity.this).load(imgList.get(0)).transform(transformation).into(ivImg);
                        } else {
                            Glide.with(ReturnGoodsDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + img).transform(transformation).into(ivImg);
                        }
                        // Each branch sets the visibility of the panels it uses explicitly,
                        // because the same activity can be redrawn with a different status after
                        // an action; a status outside 0 to 4 changes no visibility at all.
                        if (stu == 0) {
                            relTuiKuanZhong.setVisibility(View.VISIBLE);
                            linTuiKuanZhong.setVisibility(View.VISIBLE);
                            linWuliuInfo.setVisibility(View.GONE);
                            linShopAddress.setVisibility(View.GONE);
                            relKaiTui.setVisibility(View.GONE);
                            relTui.setVisibility(View.GONE);
                            relKaiGuan.setVisibility(View.GONE);
                            tvTh.setVisibility(View.GONE);
                            tvBuyTui.setText("退货中");
                            // The handlers are reattached on every fetch, each replacing the one
                            // set before; opening the popup does not change the reason, which is
                            // only sent when GetImage receives a non-empty String.
                            tvModifyInfoTui.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(ReturnGoodsDetailActivity.this, ReasonForRefundPopup1Activity.class).putExtra("name", "请选择"));
                                }
                            });
                            tvCancelReturnTui.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CustomDialog.Builder builder = new CustomDialog.Builder(ReturnGoodsDetailActivity.this);
                                    builder.setMessage("确定要取消退货吗？");
                                    builder.setPositiveButton("确定",
                                            (dialog, which) -> {
                                                // The one-argument overload posts status=4 for this
                                                // returnSn; the dialog closes right away without
                                                // waiting for the response.
                                                requestUpdataData(returnSn);
                                                dialog.dismiss();
                                            });
                                    builder.setNegativeButton("取消",
                                            (dialog, which) -> dialog.dismiss());
                                    CustomDialog customDialog = builder.create();
                                    // Touching outside the dialog does not close it, so cancelling
                                    // needs an explicit tap on one of the two buttons.
                                    customDialog.setCanceledOnTouchOutside(false);
                                    customDialog.show();
                                }
                            });
                        } else if (stu == 1) {
                            // The tracking form appears only when both com and num are null; a
                            // record with either field set goes to the waiting panel in the else
                            // branch.
                            if (bean.getCom() == null&&bean.getNum() == null) {
                                relTuiKuanZhong.setVisibility(View.VISIBLE);
                                linWuliuInfo.setVisibility(View.VISIBLE);
                                linShopAddress.setVisibility(View.VISIBLE);
                                linTuiKuanZhong.setVisibility(View.GONE);
                                relKaiTui.setVisibility(View.GONE);
                                relTui.setVisibility(View.GONE);
                                relKaiGuan.setVisibility(View.GONE);
                                tvTh.setVisibility(View.VISIBLE);
                                // Province, city and region are joined with two spaces each, and
                                // the detailed address, receiver and phone fill the panel the
                                // goods are sent to.
                                tvProvinceCityArea.setText(bean.getReceiverProvince() + "  " + bean.getReceiverCity() + "  " + bean.getReceiverRegion());
                                tvAddress.setText(bean.getReceiverDetailAddress());
                                tvName.setText("收货人：" + bean.getReceiveMan());
                                tvPhone.setText("手机号：" + bean.getReceiverPhone());
                                tvXiala.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(ReturnGoodsDetailActivity.this, LogisticsListPopupActivity.class));
                                    }
                                });
                                butOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The courier must be chosen before the number is checked;
                                        // only an exactly empty number is rejected.
                                        if (logisticsName == null) {
                                            ToastUtils.showShort("请选择物流公司");
                                        } else if (editWlCode.getText().toString().equals("")) {
                                            ToastUtils.showShort("请填写物流单号");
                                        } else {
                                            // The order id becomes a String by concatenation; the
                                            // number is URL-encoded inside requestAddLogisticsData
                                            // and the code chosen through GetLogistics is sent as
                                            // com.
                                            requestAddLogisticsData(bean.getOrderId() + "", returnSn, editWlCode.getText().toString(), logisticsCode);
                                        }
                                    }
                                });
                                // Offers the same confirm dialog and status 4 request as the
                                // cancel view in the status 0 branch.
                                tvTh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CustomDialog.Builder builder = new CustomDialog.Builder(ReturnGoodsDetailActivity.this);
                                        builder.setMessage("确定要取消退货吗？");
                                        builder.setPositiveButton("确定",
                                                (dialog, which) -> {
                                                    requestUpdataData(returnSn);
                                                    dialog.dismiss();
                                                });
                                        builder.setNegativeButton("取消",
                                                (dialog, which) -> dialog.dismiss());
                                        CustomDialog customDialog = builder.create();
                                        customDialog.setCanceledOnTouchOutside(false);
                                        customDialog.show();
                                    }
                                });
                            } else {
                                // Tracking info is already on record, so every form panel is
                                // hidden and only relKaiGuan is shown, with its waiting text.
                                relTuiKuanZhong.setVisibility(View.GONE);
                                linWuliuInfo.setVisibility(View.GONE);
                                linShopAddress.setVisibility(View.GONE);
                                linTuiKuanZhong.setVisibility(View.GONE);
                                relKaiTui.setVisibility(View.GONE);
                                relTui.setVisibility(View.GONE);
                                tvBuyGuan.setText("等待卖家确认收货");
                                relKaiGuan.setVisibility(View.VISIBLE);
                                tvTh.setVisibility(View.GONE);
                            }
                        } else if (stu == 2) {
                            // This branch does not touch relKaiGuan; the refund line uses format
                            // computed earlier in the same callback, so it matches tvMoney.
                            relTuiKuanZhong.setVisibility(View.GONE);
                            linTuiKuanZhong.setVisibility(View.GONE);
                            linWuliuInfo.setVisibility(View.GONE);
                            linShopAddress.setVisibility(View.GONE);
                            tvTh.setVisibility(View.GONE);
                            tvBuyTui.setText("退货成功");
                            relKaiTui.setVisibility(View.VISIBLE);
                            relTui.setVisibility(View.VISIBLE);
                            tvTuiMoney.setText("￥" + format);
                        } else if (stu == 3) {
                            // Statuses 3 and 4 use the same layout and the same mipmap in ivBi,
                            // and differ only in the title text.
                            relTuiKuanZhong.setVisibility(View.GONE);
                            linWuliuInfo.setVisibility(View.GONE);
                            linShopAddress.setVisibility(View.GONE);
                            linTuiKuanZhong.setVisibility(View.GONE);
                            relTui.setVisibility(View.GONE);
                            relKaiTui.setVisibility(View.GONE);
                            tvTh.setVisibility(View.GONE);
                            tvBuyTui.setText("退货拒绝");
                            Glide.with(ReturnGoodsDetailActivity.this).load(R.mipmap.iv_order_bisan).into(ivBi);
                            relKaiGuan.setVisibility(View.VISIBLE);
                        } else if (stu == 4) {
                            relTuiKuanZhong.setVisibility(View.GONE);
                            linWuliuInfo.setVisibility(View.GONE);
                            linShopAddress.setVisibility(View.GONE);
                            linTuiKuanZhong.setVisibility(View.GONE);
                            relTui.setVisibility(View.GONE);
                            relKaiTui.setVisibility(View.GONE);
                            tvTh.setVisibility(View.GONE);
                            tvBuyTui.setText("退货关闭");
                            Glide.with(ReturnGoodsDetailActivity.this).load(R.mipmap.iv_order_bisan).into(ivBi);
                            relKaiGuan.setVisibility(View.VISIBLE);
                        }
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

    /**
     * Posts status=4 for the return; on code "1" it refetches with "4" as the filter so the record
     * comes back drawn by the status 4 branch.
     */
    private void requestUpdataData(String returnSn) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD
                + "/api/server/orderReturn/updateReturnStatus?returnSn=" + returnSn + "&status=4");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString(
                "common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
                if (inviteCodeBean.getCode().equals("1")) {
                    tvModifyInfoTui.setText("修改成功");
                    requestReturnGoodsDetailData(returnSn, "4");
                    ToastUtils.showShort("修改成功");
                } else {
                    tvModifyInfoTui.setText("修改失败");
                    ToastUtils.showShort("修改失败");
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

    private void requestAddLogisticsData(String orderId, String returnSn, String num, String com) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD
                + "/api/server/orderReturn/addLogistics?orderId=" + orderId + "&returnSn=" + returnSn + "&num=" + Uri.encode(num) + "&com=" + com);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString(
                "common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
                // On code "1" the detail is refetched with status "1" so the record, now with
                // tracking data, shows the waiting panel; any other code or a parse result is
                // ignored without a message.
                if (inviteCodeBean.getCode().equals("1")) {
                    requestReturnGoodsDetailData(returnSn, "1");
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
     * Converts dp to pixels, adding 0.5 so the int cast rounds to nearest: 5 dp at density 1.5
     * gives 7.5 + 0.5 = 8, and at density 2.0 gives 10.5, truncated to 10.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate so no further EventBus events are delivered to
        // this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @OnClick({R.id.iv_back,R.id.tv_call_shop_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call_shop_home:
                // accidId is filled by the detail fetch, so it is still null if this is tapped
                // before one succeeds.
                NimUIKit.startP2PSession(ReturnGoodsDetailActivity.this, accidId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly without calling the superclass method, the same as the back
        // arrow.
        finish();
    }
}
