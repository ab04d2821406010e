/*
 * Lists product comment entries in the item_comment_order layout with the shop name and logo
 * hidden. Each entry is wrapped in a one-element list and shown through the inner
 * MyOrderItemAdapter, which keeps only the picture and product name visible. The button opens
 * PublicProductCommentSecondActivity with the entry's comment id, image value, a combined
 * size-and-color string and the product name.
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
import com.landalix.mobile.module.home.shop.activity.PublicProductCommentSecondActivity;
import com.landalix.mobile.module.home.shop.bean.ProductCommentSecondBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class CommentSecondAdapter extends BaseQuickAdapter<ProductCommentSecondBean.DataBean.ListBean, BaseViewHolder> {

    private Activity activity;

    public CommentSecondAdapter(List<ProductCommentSecondBean.DataBean.ListBean> data, Activity activity) {
        super(R.layout.item_comment_order, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductCommentSecondBean.DataBean.ListBean item) {
        helper.getView(R.id.tv_shop_name).setVisibility(View.GONE);//店铺名称
        helper.getView(R.id.iv_shop_logo).setVisibility(View.GONE);//店铺logo

        helper.setText(R.id.tv_evaluate, "追评");

        RecyclerView recycler = helper.getView(R.id.recycler);

        // The nested list takes a list, so the single entry is wrapped in a new one-element list
        // on each bind; the same object feeds both the outer and the inner row.
        List<ProductCommentSecondBean.DataBean.ListBean> dataBeans = new ArrayList<>();
        dataBeans.add(item);

        //嵌套RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // With vertical scrolling turned off, the one-row inner list lays out fully inside the
        // outer row instead of scrolling.
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(new MyOrderItemAdapter(dataBeans));



        helper.setOnClickListener(R.id.tv_evaluate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and image are turned into Strings by appending "", so a null image
                // arrives as the text "null". Size and color are joined with a full-width
                // semicolon, size first, e.g. "M；red".
                mContext.startActivity(new Intent(mContext, PublicProductCommentSecondActivity.class)
                .putExtra("commentId",item.getId()+"")
                .putExtra("img",item.getImg()+"")
                .putExtra("color",item.getSize()+"；"+item.getColor())
                .putExtra("name",item.getProductName()));
            }
        });
    }


    /**
     * Its items have the same ListBean type as the outer rows, and since the outer convert passes
     * a one-element list, each inner list has exactly one row.
     */
    class MyOrderItemAdapter extends BaseQuickAdapter<ProductCommentSecondBean.DataBean.ListBean, BaseViewHolder>{
        public MyOrderItemAdapter(List<ProductCommentSecondBean.DataBean.ListBean> data) {
            super(R.layout.item_order_item, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, ProductCommentSecondBean.DataBean.ListBean item) {

            // Converts the 8 dp corner radius to pixels, e.g. 8 × 3.0 density + 0.5 = 24.5, cast
            // to 24.
            CornerTransform transformation1 = new CornerTransform(mContext, dip2px(mContext, 8));
            transformation1.setExceptCorner(false, false, false, false);

            // Same rule as the order list: a comma-separated value shows only the first path, and
            // a null value clears the image.
            String img = item.getImg();
            if (img != null) {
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
                            .load(Constants.IMAGE_LOAD_HEADER + item.getImg())
                            .skipMemoryCache(true)
                            .transform(transformation1)
                            .into((ImageView) helper.getView(R.id.iv_shop_img));
                }
            } else {
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_shop_img));
            }

            helper.setText(R.id.tv_shop_title, item.getProductName());
            // Nothing here makes these four views visible again, so recycled inner rows never show
            // color, size, quantity or price.
            helper.getView(R.id.tv_shop_color).setVisibility(View.GONE);
            helper.getView(R.id.tv_shop_size).setVisibility(View.GONE);
            helper.getView(R.id.tv_shop_num).setVisibility(View.GONE);
            helper.getView(R.id.tv_shop_price).setVisibility(View.GONE);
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
