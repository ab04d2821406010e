/*
 * Shows one row per order entry in the item_comment_order layout, with the shop name above a
 * nested list of that order's sub-orders bound by the inner MyOrderItemAdapter. The evaluate
 * button opens PublicCommentActivity and passes the entry's merchant id, main order id and user id
 * as String extras. Each sub-order row shows the first product picture with rounded corners,
 * followed by the name, color, size, quantity and price.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.PublicCommentActivity;
import com.landalix.mobile.module.home.shop.bean.OrderListBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class CommentCenterAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder> {

    private Activity activity;

    public CommentCenterAdapter(List<OrderListBean.DataBean.ListBean> data, Activity activity) {
        super(R.layout.item_comment_order, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_evaluate, "评价");

        RecyclerView recycler = helper.getView(R.id.recycler);

        //店铺名称
        helper.setText(R.id.tv_shop_name, item.getMerName());

        List<OrderListBean.DataBean.ListBean.SubOrderInfoBean> subOrderInfo = item.getSubOrderInfo();

        //嵌套RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Turning off vertical scrolling keeps the nested list from scrolling on its own inside
        // the outer row, so all sub-order rows are laid out within the row.
        recycler.setLayoutManager(layoutManager);
        // A fresh inner adapter is attached on every bind, so a recycled row always shows the
        // sub-orders of the entry that is bound now.
        recycler.setAdapter(new MyOrderItemAdapter(subOrderInfo));

        helper.setOnClickListener(R.id.tv_evaluate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns each id into a String, so all three extras are put as String
                // values.
                mContext.startActivity(new Intent(mContext, PublicCommentActivity.class)
                        .putExtra("merId", item.getMerId() + "")
                .putExtra("mainOrderId", item.getId() + "")
                .putExtra("userId", item.getUserId() + ""));

            }
        });
    }




    /**
     * A non-static inner class; each instance binds only the sub-order list passed to it by the
     * outer convert, using the item_order_item layout.
     */
    class MyOrderItemAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean.SubOrderInfoBean, BaseViewHolder>{
        public MyOrderItemAdapter(List<OrderListBean.DataBean.ListBean.SubOrderInfoBean> data) {
            super(R.layout.item_order_item, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean.SubOrderInfoBean item) {

            // The 8 dp corner radius becomes pixels through dip2px, e.g. 8 × 2.0 density + 0.5 =
            // 16.5, cast to 16.
            CornerTransform transformation1 = new CornerTransform(mContext, dip2px(mContext, 8));
            transformation1.setExceptCorner(false, false, false, false);

            String img = item.getProductPic();
            // With no picture, a recycled ImageView is cleared.
            if (img != null) {
                // A comma-separated value holds several paths. Each path gets
                // Constants.IMAGE_LOAD_HEADER prepended, but only the first is loaded, so
                // "a.jpg,b.jpg" shows IMAGE_LOAD_HEADER + "a.jpg".
                if (img.contains(",")) {
                    List<String> imgList = new ArrayList<>();
                    String[] paths = img.split(",");

                    for (String path : paths) {
                        imgList.add(Constants.IMAGE_LOAD_HEADER + path);
                    }
                    Glide.with(mContext)
                            .asBitmap()
                            .load(imgList.get(0))
                            .skipMemoryCache(true)
                            .transform(transformation1)
                            .into((ImageView) helper.getView(R.id.iv_shop_img));

                } else {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(Constants.IMAGE_LOAD_HEADER + item.getProductPic())
                            .skipMemoryCache(true)
                            .transform(transformation1)
                            .into((ImageView) helper.getView(R.id.iv_shop_img));
                }
            } else {
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_shop_img));
            }

            helper.setText(R.id.tv_shop_title, item.getProductName());
            helper.setText(R.id.tv_shop_color, item.getColor());
            helper.setText(R.id.tv_shop_size, item.getSize());
            // The quantity is shown after "*" and the price after "￥ ", each as its string form.
            helper.setText(R.id.tv_shop_num, "*" + item.getProductQuantity());
            helper.setText(R.id.tv_shop_price, "￥ " + item.getProductPrice());
        }
    }

    /**
     * Converts dp to pixels as dp times screen density plus 0.5, truncated to int.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
