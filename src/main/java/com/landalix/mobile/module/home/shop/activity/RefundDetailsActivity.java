/*
 * Shows the details of one refund record. On each resume it reads the refund serial number and
 * status from the launching Intent, posts a query, and fills the product, amount, time and state
 * panels from the first record returned. The integer state in that record decides which panels
 * show. While the refund is in progress, that state also wires buttons that open a reason picker
 * or ask to confirm a cancel. Confirming posts a cancel request and reloads on success; a
 * non-empty String arriving over EventBus posts a reason update and reloads. All three requests
 * run asynchronously and carry the stored session key in the authToken header.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.landalix.mobile.module.home.shop.bean.OrderReturnBean;
import com.landalix.mobile.module.home.shop.popup.ReasonForRefundPupupActivity;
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

public class RefundDetailsActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_1)
    RelativeLayout rel1;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rel_kai)
    RelativeLayout relKai;
    @BindView(R.id.tv_buy_tui)
    TextView tvBuyTui;
    @BindView(R.id.rel_kai_tui)
    RelativeLayout relKaiTui;
    @BindView(R.id.tv_buy_guan)
    TextView tvBuyGuan;
    @BindView(R.id.rel_kai_guan)
    RelativeLayout relKaiGuan;
    @BindView(R.id.tv_dd)
    TextView tvDd;
    @BindView(R.id.rel_bi)
    RelativeLayout relBi;
    @BindView(R.id.tv_dd_tui)
    TextView tvDdTui;
    @BindView(R.id.tv_time_tui)
    TextView tvTimeTui;
    @BindView(R.id.rel_tui_kuan_zhong)
    RelativeLayout relTuiKuanZhong;
    @BindView(R.id.tv_cancel_return_tui)
    TextView tvCancelReturnTui;
    @BindView(R.id.tv_modify_info_tui)
    TextView tvModifyInfoTui;
    @BindView(R.id.lin_tui_kuan_zhong)
    LinearLayout linTuiKuanZhong;
    @BindView(R.id.tv_cancel_return)
    TextView tvCancelReturn;
    @BindView(R.id.tv_modify_info)
    TextView tvModifyInfo;
    @BindView(R.id.lin_bi)
    LinearLayout linBi;
    @BindView(R.id.tv_cancel_return_kai)
    TextView tvCancelReturnKai;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_call_shop_home)
    TextView tvCallShopHome;
    @BindView(R.id.rel_tui)
    RelativeLayout relTui;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.iv_bi)
    ImageView ivBi;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    /**
     * Serial number of the refund, re-read from the Intent on every resume; the reason update
     * sends this field back to the server.
     */
    private String returnSn;
    /**
     * Status text from the Intent, passed unchanged to the query and reused when a reason update
     * reloads the page; it is not what picks the panels, which comes from the integer status of
     * the returned record.
     */
    private String status;
    /**
     * Chat account taken from the most recently loaded record; it stays null until the first query
     * succeeds, and the contact button passes it to the chat screen.
     */
    private String accidId;
    private OrderReturnBean.DataBean.ListBean bean;
    /**
     * Formatted refund amount from the latest load, kept in a field so the in-progress branch can
     * show it again in the refund money view.
     */
    private String format;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        // The subscription lasts from here until onDestroy, so GetImage keeps receiving String
        // events even while another activity, such as the reason picker, is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extras are read here rather than once in onCreate, so the page reloads each time it
        // comes back to the foreground, for example after the reason picker closes.
        Intent intent = getIntent();
        returnSn = intent.getStringExtra("returnSn");
        status = intent.getStringExtra("status");
        requestHomePageSelectData(returnSn, status);
    }

    /**
     * Posts the query for page 0 with page size 10 and renders only the first record. A reply
     * whose code is not "1", or whose list is null or empty, leaves every view as the previous
     * load set it. A transport failure shows a generic failure toast.
     */
    private void requestHomePageSelectData(String returnSn, String status) {
        // 封装request请求
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/orderReturn/getReturnOrders?userId="
                + UserInfoData.getInstance().getUserInfoItem().id + "&pager=" + 0 + "&pageSize=" + 10
                + "&returnSn=" + returnSn + "&status=" + status);
        postRequest.setMethod(HttpMethods.Post);
        //登入后用户session key
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);

        MyHttpListener<String> stringHttpListener = new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                // 页面已关闭：不再填充（Glide 不能为已销毁的页面加载）
                if (isDestroyed()) {
                    return;
                }
                Log.e("TAG", data);
                Gson gson = new Gson();
                OrderReturnBean orderReturnBean = gson.fromJson(data, OrderReturnBean.class);
                if (orderReturnBean.getCode().equals("1")) {
                    if (orderReturnBean.getData().getList() != null && orderReturnBean.getData().getList().size() != 0) {
                        List<OrderReturnBean.DataBean.ListBean> list = orderReturnBean.getData().getList();
                        bean = list.get(0);
                        // This local int shadows the String field of the same name, and the
                        // branches below test the local value from the record.
                        int status = bean.getStatus();
                        tvShopTitle.setText(bean.getProductName());
                        tvColor.setText(bean.getProductColor() + "," + bean.getProductSize());
                        tvReason.setText(bean.getReason());
                        //退款商品金额计算
                        double percet = bean.getProductPrice() / bean.getTotalAmount();
                        double youhui = bean.getCouponAmount() * percet;
                        double rmb = bean.getProductPrice() -  youhui;
                        double money = bean.getProductCount() * rmb;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                         // For example, an amount of 7.5 is shown as "7.50".
                         format = decimalFormat.format(money);//format 返回的是字符串
                        tvMoney.setText("￥" + format);
                        tvTime.setText(bean.getCreateTime());
                        tvCount.setText(bean.getReturnSn());
                        String img = bean.getProductPic();
                        accidId = bean.getAccidId();
                        // The corner radius is 5dp, converted to pixels with dip2px for this
                        // screen.
                        CornerTransform transformation = new CornerTransform(RefundDetailsActivity.this, dip2px(RefundDetailsActivity.this, 5));
                        transformation.setExceptCorner(false, false, false, false);
                        // A null picture string skips loading and leaves whatever the image view
                        // already shows. For "a.jpg,b.jpg", only IMAGE_LOAD_HEADER + "a.jpg" is
                        // requested.
                        if (img != null) {
                            if (img.contains(",")) {
                                //分割图片字符串 获取第一张图片连接并添加基本头部
                                List<String> picPathList = new ArrayList<>();
                                String[] imgs = img.split(",");
                                for (String str : imgs) {
                                    picPathList.add(Constants.IMAGE_LOAD_HEADER + str);
                                }
                                Glide.with(RefundDetailsActivity.this).load(picPathList.get(0)).transform(transformation).into(ivImg);

                            } else {
                                Glide.with(RefundDetailsActivity.this).load(Constants.IMAGE_LOAD_HEADER + img).transform(transformation).into(ivImg);
                            }
                        }
                        // Status 0 shows the in-progress panels and hides the result panels.
                        // Statuses 1 and 2 hide the in-progress panels and show the result panel
                        // with its label. Any other value leaves visibility exactly as the
                        // previous load set it.
                        if (status == 0) {
                            //退款中
                            relTuiKuanZhong.setVisibility(View.VISIBLE);
                            linTuiKuanZhong.setVisibility(View.VISIBLE);
                            relTui.setVisibility(View.GONE);
                            relKaiTui.setVisibility(View.GONE);
                            // These listeners are set again on every load, and setOnClickListener
                            // replaces the old one, so repeated refreshes do not stack handlers.
                            tvModifyInfoTui.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity((new Intent(RefundDetailsActivity.this, ReasonForRefundPupupActivity.class).putExtra("name", "请选择")));
                                }
                            });
                            tvCancelReturnTui.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //取消退款监听
                                    CustomDialog.Builder builder = new CustomDialog.Builder(RefundDetailsActivity.this);
                                    builder.setMessage("确定要取消退款吗？");
                                    builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                                        // Here returnSn is the parameter of
                                        // requestHomePageSelectData, captured when this load ran,
                                        // not the field.
                                        requestCancelReturnOrdersData2(returnSn);
                                        dialog.dismiss();
                                    });
                                    builder.setNegativeButton("取消", ((dialog, which) -> {
                                        dialog.dismiss();
                                    }));
                                    CustomDialog dialog = builder.create();
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                }
                            });
                            // Repeats the amount computed earlier in this same load.
                            tvTuiMoney.setText("￥" + format);
                        } else if (status == 1) {
                            relTuiKuanZhong.setVisibility(View.GONE);
                            linTuiKuanZhong.setVisibility(View.GONE);
                            tvBuyTui.setText("退款成功");
                            relKaiTui.setVisibility(View.VISIBLE);
                            relTui.setVisibility(View.VISIBLE);
                        } else if (status == 2) {
                            relTuiKuanZhong.setVisibility(View.GONE);
                            linTuiKuanZhong.setVisibility(View.GONE);
                            relTui.setVisibility(View.GONE);
                            tvBuyTui.setText("退款关闭");
                            // Only status 2 loads a bundled drawable into ivBi; status 1 leaves
                            // ivBi untouched.
                            Glide.with(RefundDetailsActivity.this).load(R.mipmap.iv_order_bisan).into(ivBi);
                            relKaiTui.setVisibility(View.VISIBLE);

                        }

                    }
                }


            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        };
        postRequest.setHttpListener(stringHttpListener);
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Posts a cancel request for the serial number with status 2. When the reply code is "1", it
     * reloads the page asking for status "2". Any other code changes nothing on screen, and a
     * transport failure shows the generic toast.
     */
    private void requestCancelReturnOrdersData2(String returnSn) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/orderReturn/cancelReturnOrders?returnSn="
                + returnSn + "&status=" + 2);
        postRequest.setMethod(HttpMethods.Post);
        //登入后用户session key
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);

        MyHttpListener<String> stringHttpListener = new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(data, InviteCodeBean.class);
                // Only the code field of the parsed reply is read.
                if (inviteCodeBean.getCode().equals("1")) {
                    requestHomePageSelectData(returnSn, "2");
                }


            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        };
        postRequest.setHttpListener(stringHttpListener);
        LiteHttpManager.getInstance().executeAsync(postRequest);


    }

    /**
     * Receives every String posted on the default EventBus while this activity is registered,
     * delivered on the main thread. Null or empty strings are ignored; any other string is sent as
     * the new reason for the current returnSn field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetImage(String reason) {
        if (reason != null && !reason.equals("")) {
            requestUpdataData(returnSn, reason);
        }
    }

    /**
     * Posts the new reason for the serial number. On code "1", the modify button reads the success
     * text, the page reloads with the Intent's status, and a toast confirms. Any other code shows
     * the failure text and toast without reloading.
     */
    private void requestUpdataData(String returnSn, String reason) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/orderReturn/upReturnOrders?returnSn="
                + returnSn + "&reason=" + reason);
        postRequest.setMethod(HttpMethods.Post);
        //登入后用户session key
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);

        MyHttpListener<String> stringHttpListener = new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(data, InviteCodeBean.class);
                if (inviteCodeBean.getCode().equals("1")) {
                    tvModifyInfoTui.setText("修改成功");
                    //请求页面刷新数据
                    requestHomePageSelectData(returnSn,status);
                    ToastUtils.showShort("修改成功");
                }else {
                    tvModifyInfoTui.setText("修改失败");
                    ToastUtils.showShort("修改失败");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        };
        postRequest.setHttpListener(stringHttpListener);
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds positive
     * results to the nearest pixel. Example: 5dp at density 2.75 gives 13.75 + 0.5 = 14.25, which
     * becomes 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The back arrow closes the screen, and the contact button opens a one-to-one chat with
     * accidId through NIM UIKit. A click on rel_select matches neither branch.
     */
    @OnClick({R.id.iv_back, R.id.tv_call_shop_home, R.id.rel_select})
    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_call_shop_home) {
            NimUIKit.startP2PSession(this, accidId);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes the screen directly with finish() instead of going through the
        // superclass handling.
        finish();
    }
}
