/*
 * Binds a list of shop orders to rows that show the merchant name, a nested list of the order's
 * sub-orders, a price summary, and a status label whose text, colour and action buttons follow the
 * integer order status. Each bind builds a fresh inner adapter and hands it the order's ids and
 * status, so taps on the row, on its nested list or on any sub-order item all open the same
 * status-specific detail screen with the same extras. The evaluate, logistics, address and
 * urge-shipping buttons are handled here. Delete, confirm-receipt and pay taps are only registered
 * as child clicks and are left to whatever listener is set on the adapter.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDFHActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDFKActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDPJActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailDSHActivity;
import com.landalix.mobile.module.home.shop.activity.OrderDetailPayCloseActivity;
import com.landalix.mobile.module.home.shop.activity.ViewLogisticsActivity;
import com.landalix.mobile.module.home.shop.bean.OrderListBean;
import com.landalix.mobile.module.settings.address.AddressManagerActivity;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Kept from the constructor; the shown binding code starts screens through the adapter's own
     * mContext instead.
     */
    private Activity activity;
    /**
     * These three are overwritten on every convert call, so they only ever hold the ids of the
     * most recently bound row, not of any particular visible row.
     */
    private int merId;
    private int id;
    private int userId;

    /**
     * The row layout is fixed to item_order; the list passed in becomes the adapter's data, whose
     * elements convert receives one at a time.
     */
    public MyOrderAdapter(List<OrderListBean.DataBean.ListBean> data, Activity activity) {
        super(R.layout.item_order, data);
        this.activity = activity;
    }

    /**
     * Runs each time a row is bound or rebound, so every view state it sets must be set for each
     * status, or a recycled holder keeps the previous order's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean.DataBean.ListBean item) {

        merId = item.getMerId();
        id = item.getId();
        userId = item.getUserId();

        // This inner list shows one entry per sub-order of this order.
        RecyclerView recycler = (RecyclerView) helper.getView(R.id.recycler);
        helper.setText(R.id.tv_shop_name, item.getMerName());
        List<OrderListBean.DataBean.ListBean.SubOrderInfoBean> subOrderInfo = item.getSubOrderInfo();
        // Vertical scrolling is turned off so the inner list lays out all its entries inside the
        // outer row and does not compete with the outer list for vertical drags.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler.setLayoutManager(linearLayoutManager);
        MyOrderItemAdapter itemAdapter;
        // A new inner adapter and layout manager are created on each bind. The int ids are turned
        // into strings by concatenating them with "", which is the form the detail screens receive
        // as extras.
        recycler.setAdapter(itemAdapter = new MyOrderItemAdapter(subOrderInfo, "" + item.getMerId(), "" + item.getId(), "" + item.getUserId(), item.getStatus(), item.getReturnStatus(), item.getReturnProductStatus()));
        helper.setText(R.id.tv_total_price, "总价￥" + item.getTotalAmount() + ",优惠￥" + item.getCouponAmount());
        helper.setText(R.id.tv_now_price, "实付款￥" + item.getPayAmount());

        // Each branch below sets all seven buttons, so which actions appear depends only on the
        // current status. For example, status 2 shows only logistics and confirm-receipt. A status
        // outside 0–7 matches no branch and leaves whatever a recycled holder last showed.
        TextView tv_delete_order = helper.getView(R.id.tv_delete_order);
        TextView tv_modify_address = helper.getView(R.id.tv_modify_address);
        TextView tv_look = helper.getView(R.id.tv_look);
        TextView tv_evaluate = helper.getView(R.id.tv_evaluate);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        TextView tv_cfh = helper.getView(R.id.tv_cfh);
        TextView tv_confirm_receipt = helper.getView(R.id.tv_confirm_receipt);

        // 根据交易状态不同显示的效果也会有区别
        if (item.getStatus() == 1) { // 买家已付款
            helper.setText(R.id.tv_jy_style, "已付款");
            helper.setTextColor(R.id.tv_jy_style, Color.parseColor("#81BE73"));

            // Only the urge-shipping button is shown while the order waits for shipment.
            tv_cfh.setVisibility(View.VISIBLE);
            tv_delete_order.setVisibility(View.GONE);
            tv_modify_address.setVisibility(View.GONE);
            tv_look.setVisibility(View.GONE);
            tv_evaluate.setVisibility(View.GONE);
            tv_pay.setVisibility(View.GONE);
            tv_confirm_receipt.setVisibility(View.GONE);
        } else if (item.getStatus() == 4) {// 付款关闭
            helper.setText(R.id.tv_jy_style, "交易关闭");
            helper.setTextColor(R.id.tv_jy_style, Color.parseColor("#999999"));

            tv_cfh.setVisibility(View.GONE);
            // Delete is offered for status 4, 6 and 7, the three closed or finished states.
            tv_delete_order.setVisibility(View.VISIBLE);
            // The modify-address button is hidden in every one of the eight branches.
            tv_modify_address.setVisibility(View.GONE);
            tv_look.setVisibility(View.GONE);
            tv_evaluate.setVisibility(View.GONE);
            tv_pay.setVisibility(View.GONE);
            tv_confirm_receipt.setVisibility(View.GONE);
        } else if (item.getStatus() == 0) {// 未付款
            helper.setText(R.id.tv_jy_style, "等待付款");
            helper.setTextColor(R.id.tv_jy_style, Color.parseColor("#F5923B"));

            tv_cfh.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.GONE);
            tv_modify_address.setVisibility(View.GONE);
            tv_look.setVisibility(View.GONE);
            tv_evaluate.setVisibility(View.GONE);
            // Pay appears only for status 0; its click goes to the adapter's child-click listener
            // registered at the end of convert.
            tv_pay.setVisibility(View.VISIBLE);
            tv_confirm_receipt.setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {// 商家已发货
            helper.setText(R.id.tv_jy_style, "店家已发货");
            helper.setTextColor(R.id.tv_jy_style, Color.parseColor("#81BE73"));

            tv_cfh.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.GONE);
            tv_modify_address.setVisibility(View.GONE);
            // Status 2 pairs the logistics button with confirm-receipt.
            tv_look.setVisibility(View.VISIBLE);
            tv_evaluate.setVisibility(View.GONE);
            tv_pay.setVisibility(View.GONE);
            tv_confirm_receipt.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 3) {// 买家已确认收货
            helper.setText(R.id.tv_jy_style, "交易成功");
            helper.setTextColor(R.id.tv_jy_style, Color.parseColor("#81BE73"));

            tv_cfh.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.GONE);
            tv_modify_address.setVisibility(View.GONE);
            tv_look.setVisibility(View.GONE);
            // Status 3 and status 5 produce the same label, colour and button set.
            tv_evaluate.setVisibility(View.VISIBLE);
            tv_pay.setVisibility(View.GONE);
            tv_confirm_receipt.setVisibility(View.GONE);
        } else if (item.getStatus() == 5) {// 交易成功
            helper.setText(R.id.tv_jy_style, "交易成功");
            helper.setTextColor(R.id.tv_jy_style, Color.parseColor("#81BE73"));

            tv_cfh.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.GONE);
            tv_modify_address.setVisibility(View.GONE);
            tv_look.setVisibility(View.GONE);
            tv_evaluate.setVisibility(View.VISIBLE);
            tv_pay.setVisibility(View.GONE);
            tv_confirm_receipt.setVisibility(View.GONE);
        } else if (item.getStatus() == 6) {// 交易退货关闭 显示删除按钮
            helper.setText(R.id.tv_jy_style, "交易关闭");
            helper.setTextColor(R.id.tv_jy_style, Color.parseColor("#999999"));

            tv_cfh.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.VISIBLE);
            tv_modify_address.setVisibility(View.GONE);
            tv_look.setVisibility(View.GONE);
            tv_evaluate.setVisibility(View.GONE);
            tv_pay.setVisibility(View.GONE);
            tv_confirm_receipt.setVisibility(View.GONE);
        } else if (item.getStatus() == 7) {// 交易完成 显示删除按钮
            helper.setText(R.id.tv_jy_style, "交易完成");
            helper.setTextColor(R.id.tv_jy_style, Color.parseColor("#81BE73"));

            tv_cfh.setVisibility(View.GONE);
            tv_delete_order.setVisibility(View.VISIBLE);
            tv_modify_address.setVisibility(View.GONE);
            tv_look.setVisibility(View.GONE);
            tv_evaluate.setVisibility(View.GONE);
            tv_pay.setVisibility(View.GONE);
            tv_confirm_receipt.setVisibility(View.GONE);
        }

        // 点击整条item 到订单详情
        helper.setOnClickListener(R.id.rel_order, new View.OnClickListener() {
            // Picks the detail screen from the status read at click time, sending merId,
            // mainOrderId and userId as strings. Statuses 3 and 5 share a target and flag, 4 and 6
            // share one, and 7 reuses the evaluation screen with a different flag. Other values do
            // nothing.
            @Override
            public void onClick(View v) {
                // 未付款
                if (item.getStatus() == 0) {
                    mContext.startActivity(new Intent(mContext, OrderDetailDFKActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + ""));
                    // 付款成功--代发货
                } else if (item.getStatus() == 1) {
                    mContext.startActivity(new Intent(mContext, OrderDetailDFHActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + ""));
                    // 代收货
                } else if (item.getStatus() == 2) {
                    mContext.startActivity(new Intent(mContext, OrderDetailDSHActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + ""));
                    // 待评价
                } else if (item.getStatus() == 3) {
                    // The "dpj" flag is sent for status 3 and 5; status 7 sends "pj_success" to
                    // the same screen.
                    mContext.startActivity(new Intent(mContext, OrderDetailDPJActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + "").putExtra("flag", "dpj"));
                    // 付款关闭
                } else if (item.getStatus() == 4) {
                    // Both status 4 and status 6 add an extra under the key "7" with value "6".
                    mContext.startActivity(new Intent(mContext, OrderDetailPayCloseActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + "").putExtra("7", "6"));
                    // 交易成功
                } else if (item.getStatus() == 5) {
                    mContext.startActivity(new Intent(mContext, OrderDetailDPJActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + "").putExtra("flag", "dpj"));
                    // 交易退货关闭
                } else if (item.getStatus() == 6) {
                    mContext.startActivity(new Intent(mContext, OrderDetailPayCloseActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + "").putExtra("7", "6"));
                    // 交易完成
                } else if (item.getStatus() == 7) {
                    mContext.startActivity(new Intent(mContext, OrderDetailDPJActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + "").putExtra("flag", "pj_success"));
                }
            }
        });

        // 点击整条item 到订单详情
        helper.setOnClickListener(R.id.recycler, new View.OnClickListener() {
            // Applies the same status-to-screen routing as the whole-row listener, so taps on the
            // nested list view lead to the same detail page.
            @Override
            public void onClick(View v) {
                // 同上
                if (item.getStatus() == 0) {
                    mContext.startActivity(new Intent(mContext, OrderDetailDFKActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + ""));
                } else if (item.getStatus() == 1) {
                    mContext.startActivity(new Intent(mContext, OrderDetailDFHActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + ""));
                } else if (item.getStatus() == 2) {
                    mContext.startActivity(new Intent(mContext, OrderDetailDSHActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + ""));
                } else if (item.getStatus() == 3) {
                    mContext.startActivity(new Intent(mContext, OrderDetailDPJActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + "").putExtra("flag", "dpj"));
                } else if (item.getStatus() == 4) {
                    mContext.startActivity(new Intent(mContext, OrderDetailPayCloseActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + "").putExtra("7", "6"));
                } else if (item.getStatus() == 5) {
                    mContext.startActivity(new Intent(mContext, OrderDetailDPJActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + "").putExtra("flag", "dpj"));
                } else if (item.getStatus() == 6) {
                    mContext.startActivity(new Intent(mContext, OrderDetailPayCloseActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + "").putExtra("7", "6"));
                } else if (item.getStatus() == 7) {
                    mContext.startActivity(new Intent(mContext, OrderDetailDPJActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + "").putExtra("flag", "pj_success"));
                }
            }
        });

        // 评价
        helper.setOnClickListener(R.id.tv_evaluate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always sends the "dpj" flag, even though this button is visible for both status
                // 3 and status 5.
                mContext.startActivity(new Intent(mContext, OrderDetailDPJActivity.class).putExtra("merId", item.getMerId() + "").putExtra("mainOrderId", item.getId() + "").putExtra("userId", item.getUserId() + "").putExtra("flag", "dpj"));
            }
        });

        // 修改地址
        helper.setOnClickListener(R.id.tv_modify_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("修改地址");
                // Opens the address manager with select_dizhi set to "1", after showing a short
                // toast.
                mContext.startActivity(new Intent(mContext, AddressManagerActivity.class).putExtra("select_dizhi", "1"));
            }
        });

        // 查看物流
        helper.setOnClickListener(R.id.tv_look, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the order's com and num values unchanged to the logistics screen.
                mContext.startActivity(new Intent(mContext, ViewLogisticsActivity.class).putExtra("com", item.getCom()).putExtra("num", item.getNum()));
            }
        });

        // 催发货
        helper.setOnClickListener(R.id.tv_cfh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a confirmation toast; no request is made from here.
                ToastUtils.showShort("催发货成功");
            }
        });


        // These three views are registered as child clicks, which BaseQuickAdapter routes to the
        // adapter's OnItemChildClickListener rather than handling them here.
        helper.addOnClickListener(R.id.tv_delete_order).addOnClickListener(R.id.tv_confirm_receipt).addOnClickListener(R.id.tv_pay);
    }

    /**
     * Converts density-independent pixels to pixels by multiplying by the screen density and
     * adding 0.5 before the int cast, which rounds to nearest. For example, 3dp at density 2.625
     * gives 7.875 + 0.5 = 8.375, so the result is 8 rather than the truncated 7. Because the cast
     * truncates toward zero, the rounding holds only for non-negative input.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Binds the sub-orders of one order. It is an inner class, so it uses the outer dip2px, and it
     * keeps the parent order's ids and status for its own click routing.
     */
    class MyOrderItemAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean.SubOrderInfoBean, BaseViewHolder> {
        /**
         * These are fixed when the adapter is built, so a sub-order row always routes by the
         * parent's status as it was at that bind.
         */
        String merId;
        String mainOrderId;
        String userId;
        int status;

        /**
         * The two return-status arguments are not stored; row labels come from each sub-order's
         * own return fields.
         */
        public MyOrderItemAdapter(List<OrderListBean.DataBean.ListBean.SubOrderInfoBean> data, String merId, String mainOrderId, String userId, int status, String retureStatus, String returnProductStatus) {
            super(R.layout.item_order_item, data);
            this.merId = merId;
            this.mainOrderId = mainOrderId;
            this.userId = userId;
            this.status = status;
        }

        @Override
        protected void convert(BaseViewHolder helper, final OrderListBean.DataBean.ListBean.SubOrderInfoBean item) {

            // The transform is built with 8dp converted to pixels for the current screen and is
            // applied to every picture this row loads.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 8));
            transformation.setExceptCorner(false, false, false, false);
            String img = item.getProductPic();
            // A null picture clears the image view of this recycled holder.
            if (img != null) {
                // A comma-separated picture field is split and each part is prefixed with the
                // image header, but only the first part is loaded. For example, "a.jpg,b.jpg"
                // loads the header followed by "a.jpg". A trailing comma adds no extra entry,
                // because split drops trailing empty strings.
                if (img.contains(",")) {
                    List<String> imgList = new ArrayList<>();
                    String[] split = img.split(",");
                    for (String img_path : split) {
                        imgList.add(Constants.IMAGE_LOAD_HEADER + img_path);
                    }
                    // skipMemoryCache(true) makes Glide bypass its in-memory cache, so each bind
                    // fetches the bitmap again from its other sources.
                    Glide.with(mContext).asBitmap().load(imgList.get(0)).skipMemoryCache(true).transform(transformation).into((ImageView) helper.getView(R.id.iv_shop_img));
                } else {
                    Glide.with(mContext).asBitmap().load(Constants.IMAGE_LOAD_HEADER + item.getProductPic()).skipMemoryCache(true).transform(transformation).into((ImageView) helper.getView(R.id.iv_shop_img));
                }
            } else {
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_shop_img));
            }

            helper.setText(R.id.tv_shop_title, item.getProductName());
            helper.setText(R.id.tv_shop_color, item.getColor());
            helper.setText(R.id.tv_shop_size, item.getSize());
            // The quantity is shown with a leading "*" and the price with a "￥ " prefix.
            helper.setText(R.id.tv_shop_num, "*" + item.getProductQuantity());
            helper.setText(R.id.tv_shop_price, "￥ " + item.getProductPrice());


            // The refund code takes priority when present; the product-return code is used only
            // when there is no refund code, or when the refund code is not one of "0" to "3". If
            // no case matches, tv_status keeps the text from the holder's previous use.
            String returnStatus = item.getReturnStatus(); // 退款
            String returnProductStatus = item.getReturnProductStatus(); // 退货

            if (returnStatus == null) { // 没有退款状态时按退货状态显示
                if (returnProductStatus != null) {
                    // The product-return codes "0" to "4" map to waiting for the seller,
                    // returning, returned, refused and closed.
                    if (returnProductStatus.equals("0")) {
                        helper.setText(R.id.tv_status, "等待卖家处理");
                    } else if (returnProductStatus.equals("1")) {
                        helper.setText(R.id.tv_status, "退货中");
                    } else if (returnProductStatus.equals("2")) {
                        helper.setText(R.id.tv_status, "退货成功");
                    } else if (returnProductStatus.equals("3")) {
                        helper.setText(R.id.tv_status, "退货已拒绝");
                    } else if (returnProductStatus.equals("4")) {
                        helper.setText(R.id.tv_status, "退货关闭");
                    }
                }
            } else {
                // The refund codes map as "0" in progress, "1" succeeded, "2" closed and "3"
                // refused.
                if (returnStatus.equals("1")) {
                    helper.setText(R.id.tv_status, "退款成功");
                } else if (returnStatus.equals("0")) {
                    helper.setText(R.id.tv_status, "退款中");
                } else if (returnStatus.equals("2")) {
                    helper.setText(R.id.tv_status, "退款关闭");
                } else if (returnStatus.equals("3")) {
                    helper.setText(R.id.tv_status, "退款已拒绝");
                } else {
                    // This point is reached only for a non-null refund code outside "0" to "3". If
                    // a product-return code exists, it then decides the label.
                    if (returnProductStatus == null) {
                        if (returnStatus.equals("1")) {
                            helper.setText(R.id.tv_status, "退款成功");
                        } else if (returnStatus.equals("0")) {
                            helper.setText(R.id.tv_status, "退款中");
                        } else if (returnStatus.equals("2")) {
                            helper.setText(R.id.tv_status, "退款关闭");
                        } else if (returnStatus.equals("3")) {
                            helper.setText(R.id.tv_status, "退款已拒绝");
                        }
                    } else {
                        if (returnProductStatus.equals("0")) {
                            helper.setText(R.id.tv_status, "等待卖家处理");
                        } else if (returnProductStatus.equals("1")) {
                            helper.setText(R.id.tv_status, "退货中");
                        } else if (returnProductStatus.equals("2")) {
                            helper.setText(R.id.tv_status, "退货成功");
                        } else if (returnProductStatus.equals("3")) {
                            helper.setText(R.id.tv_status, "退货已拒绝");
                        } else if (returnProductStatus.equals("4")) {
                            helper.setText(R.id.tv_status, "退货关闭");
                        }
                    }

                }
            }


            helper.setOnClickListener(R.id.rel_check, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the status captured in the constructor with the same mapping as the
                    // outer row, so tapping a sub-order opens the parent order's detail screen,
                    // not a per-item one.
                    if (status == 0) {
                        mContext.startActivity(new Intent(mContext, OrderDetailDFKActivity.class).putExtra("merId", merId).putExtra("mainOrderId", mainOrderId).putExtra("userId", userId));
                    } else if (status == 1) {
                        mContext.startActivity(new Intent(mContext, OrderDetailDFHActivity.class).putExtra("merId", merId).putExtra("mainOrderId", mainOrderId).putExtra("userId", userId));
                    } else if (status == 2) {
                        mContext.startActivity(new Intent(mContext, OrderDetailDSHActivity.class).putExtra("merId", merId).putExtra("mainOrderId", mainOrderId).putExtra("userId", userId));
                    } else if (status == 3) {
                        mContext.startActivity(new Intent(mContext, OrderDetailDPJActivity.class).putExtra("merId", merId).putExtra("mainOrderId", mainOrderId).putExtra("userId", userId).putExtra("flag", "dpj"));
                    } else if (status == 4) {
                        mContext.startActivity(new Intent(mContext, OrderDetailPayCloseActivity.class).putExtra("merId", merId).putExtra("mainOrderId", mainOrderId).putExtra("userId", userId).putExtra("7", "6"));
                    } else if (status == 5) {
                        mContext.startActivity(new Intent(mContext, OrderDetailDPJActivity.class).putExtra("merId", merId).putExtra("mainOrderId", mainOrderId).putExtra("userId", userId).putExtra("flag", "dpj"));
                    } else if (status == 6) {
                        mContext.startActivity(new Intent(mContext, OrderDetailPayCloseActivity.class).putExtra("merId", merId).putExtra("mainOrderId", mainOrderId).putExtra("userId", userId).putExtra("7", "6"));
                    } else if (status == 7) {
                        mContext.startActivity(new Intent(mContext, OrderDetailDPJActivity.class).putExtra("merId", merId).putExtra("mainOrderId", mainOrderId).putExtra("userId", userId).putExtra("flag", "pj_success"));
                    }
                }
            });
        }
    }

}
