/*
 * Binds a product row with its name, shop name, a price prefixed by a yen sign and the first
 * product picture with rounded corners, and opens ProductDetailsActivity with the product id and
 * merId when the row's lin view is tapped.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.ProductDetailsActivity;
import com.landalix.mobile.module.home.shop.bean.ProductListBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SelectHanFuAdapter extends BaseQuickAdapter<ProductListBean.DataBean.ListBean, BaseViewHolder> {

    public SelectHanFuAdapter(List<ProductListBean.DataBean.ListBean> data) {
        super(R.layout.item_select_hanfu_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        RelativeLayout view = helper.getView(R.id.rel);


        // The radius is 8 dp in pixels; the four setExceptCorner flags below differ from the
        // all-false setting in the order adapters.
        CornerTransform transformation1 = new CornerTransform(mContext, dip2px(mContext, 8));

        transformation1.setExceptCorner(false,false,true,true);
        ImageView iv_shop_photo = helper.getView(R.id.iv_shop_photo);

        String img = item.getPic();
        List<String> mGoodsList;
        if (img != null) {
            if (img.contains(",")) {
                mGoodsList = new ArrayList<String>();

                // Every entry gets IMAGE_LOAD_HEADER, but only the first is loaded; a single path
                // with no comma goes through the else branch.
                String[] items = img.split(",");

                for (String itemURL:items){
                    //循环的结果存在新的list集合
                    mGoodsList.add(Constants.IMAGE_LOAD_HEADER + itemURL);
                }
                // Unlike the order adapters, these loads keep Glide's memory cache and its default
                // drawable decoding.
                Glide.with(mContext)
                        .load(mGoodsList.get(0))
                        .transform(transformation1)
                        .into(((ImageView) helper.getView(R.id.iv_shop_photo)));
            } else {
                mGoodsList = new ArrayList<String>();
                mGoodsList.add(Constants.IMAGE_LOAD_HEADER + img);
                Glide.with(mContext)
                        .load(Constants.IMAGE_LOAD_HEADER + img)
                        .transform(transformation1)
                        .into(((ImageView) helper.getView(R.id.iv_shop_photo)));
            }


        } else {
            // The request and the drawable are both cleared so a recycled row for an item without
            // pictures shows nothing from its previous item.
            Glide.with(mContext).clear(iv_shop_photo);
            iv_shop_photo.setImageDrawable(null);
        }

        // The listener is set on every bind so it captures the item now shown in this recycled
        // row.
        helper.getView(R.id.lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class).putExtra("id", item.getId())
                        .putExtra("merId", item.getMerId()));
            }
        });
    }

    /**
     * Same density rounding as the other adapters: 8 dp at density 3 gives 24.5, truncated to 24
     * px.
     */
    public static int dip2px(Context context, float dpValue) {
        // 获取当前手机的像素密度（1个dp对应几个像素）
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }

}
