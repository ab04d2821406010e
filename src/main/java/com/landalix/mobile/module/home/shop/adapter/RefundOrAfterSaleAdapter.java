/*
 * Lists refund and after-sale records, each with product name, shop, color and size, a refund
 * amount recomputed from price, coupon and count, a status label, product and shop images, and two
 * actions. Tapping tv_look opens RefundDetailsActivity with the record's returnSn and status.
 * tv_delete is only registered as a child click, so the screen's child-click handler decides what
 * deleting does. A private helper posts a delete-return request with the saved session key as
 * authToken and rebinds the list when the server replies with code "1".
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.activity.RefundDetailsActivity;
import com.landalix.mobile.module.home.shop.bean.OrderReturnBean;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RefundOrAfterSaleAdapter extends BaseQuickAdapter<OrderReturnBean.DataBean.ListBean, BaseViewHolder> {
    public RefundOrAfterSaleAdapter(List<OrderReturnBean.DataBean.ListBean> data) {
        super(R.layout.list_refount_or_after_sale_item, data);
    }

    public RefundOrAfterSaleAdapter() {
        super(R.layout.list_refount_or_after_sale_item);
    }

    public RefundOrAfterSaleAdapter(Context mContext) {
        super(R.layout.list_refount_or_after_sale_item);
        // Stores the given Context in the inherited mContext field, which convert uses for Glide
        // and dip2px.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReturnBean.DataBean.ListBean item) {
       helper.setText(R.id.tv_shop_title, item.getProductName());
       helper.setText(R.id.tv_shop_name, item.getName());
       helper.setText(R.id.tv_color, item.getProductColor()+","+item.getProductSize());

        // "0.00" always prints two decimals and at least one integer digit, so 0.5 shows as
        // "0.50".
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//格式化设置

        // The order coupon is split by this product's share of the order total and taken off the
        // unit price; the result is then multiplied by the count. With price 100, total 100,
        // coupon 10 and count 2: 100 - 10 × 1 = 90 per unit, 180 in all, shown as "180.00".
        double payAmount = item.getProductPrice() - item.getCouponAmount() * (item.getProductPrice() / item.getTotalAmount());

        String format = decimalFormat.format(payAmount * item.getProductCount());
       helper.setText(R.id.tv_price, "退款:  ¥"+format);
       // Status 0 means in progress and hides delete. Statuses 1 and 2 show the delete button, and
       // 1 repeats the amount in its label. Other values change neither the label nor the color.
       if(item.getStatus() == 0){
           helper.setText(R.id.tv_tui,"退款中");
           helper.setVisible(R.id.tv_delete,false);
           helper.setTextColor(R.id.tv_tui, Color.parseColor("#FF6406"));
       }else  if(item.getStatus() == 1){
           helper.setText(R.id.tv_tui,"退款成功 ¥ " + format);
           helper.setVisible(R.id.tv_delete,true);
           helper.setTextColor(R.id.tv_tui, Color.parseColor("#0DAC2F"));
       }else  if(item.getStatus() == 2){
           helper.setText(R.id.tv_tui,"退款关闭");
           helper.setVisible(R.id.tv_delete,true);
           helper.setTextColor(R.id.tv_tui, Color.parseColor("#080808"));
       }
        CornerTransform transformation1 = new CornerTransform(mContext, dip2px(mContext, 5));
        transformation1.setExceptCorner(false, false, false, false);
        String img = item.getProductPic();
        if(img != null){
        // productPic may hold several names separated by commas. Only the first is shown, with
        // IMAGE_LOAD_HEADER prefixed.
        if (img.contains(",")) {
            List<String> imgList = new ArrayList<>();
            String[] pieces = img.split(",");
            for (String p : pieces) {
                imgList.add(Constants.IMAGE_LOAD_HEADER + p);
            }
            Glide.with(mContext).asBitmap()
                    .load(imgList.get(0))
                    .skipMemoryCache(true)
                    .transform(transformation1)
                    .into((ImageView) helper.getView(R.id.iv_shop_img));
        } else if (!img.contains(",")) {
            Glide.with(mContext).asBitmap()
                    .load(Constants.IMAGE_LOAD_HEADER + img)
                    .skipMemoryCache(true)
                    .transform(transformation1)
                    .into((ImageView) helper.getView(R.id.iv_shop_img));
        }
        } else {
            // With no picture, the pending load is cleared so a reused row does not keep another
            // record's image.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_shop_img));
        }
        // The shop icon loads imgs with the same prefix, rounding and memory-cache skip.
        Glide.with(mContext).asBitmap()
                .load(Constants.IMAGE_LOAD_HEADER + item.getImgs())
                .skipMemoryCache(true)
                .transform(transformation1)
                .into((ImageView) helper.getView(R.id.iv_shop_icon));
       helper.setOnClickListener(R. id.tv_look, new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // status travels as a String extra, for example "1", not as an int.
               mContext.startActivity(new Intent(mContext, RefundDetailsActivity.class)
                   .putExtra("returnSn",item.getReturnSn())
                   .putExtra("status",item.getStatus()+""));
           }
       });
       // This only registers the child click; the host's child-click handler does whatever
       // deleting means.
       helper.addOnClickListener(R.id.tv_delete);

    }

    private void requestDelReturnOrdersData2(String returnSn, String status ) {
        // returnSn and status go in the query string of a POST with no body.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/orderReturn/delReturnOrders?returnSn="+returnSn+"&status="+status);

        postRequest.setMethod(HttpMethods.Post);
        // The session key saved at login, or an empty string if none is saved, is sent as the
        // authToken header.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                // The reply is read with InviteCodeBean only for its code field. A code of "1"
                // rebinds the rows from the current data, which this method does not change.
                InviteCodeBean inviteCodeBean = gson.fromJson(data, InviteCodeBean.class);
                if(inviteCodeBean.getCode().equals("1")){
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Any HTTP failure shows a fixed failure toast after the base listener's own
                // handling.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
    /**
     * Converts dp to pixels with the display density, rounding to the nearest pixel. For example,
     * 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, which truncates to 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
