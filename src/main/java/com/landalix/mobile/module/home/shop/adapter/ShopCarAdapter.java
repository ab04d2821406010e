package com.landalix.mobile.module.home.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.ShopCarListBean;
import com.landalix.mobile.utils.Constants;

import java.util.List;

/**
 * Rows of the cart: picture, name, chosen colour and size, price and count, and a delete button.
 */
public class ShopCarAdapter extends BaseQuickAdapter<ShopCarListBean.DataBean.ListBean, BaseViewHolder> {

    public ShopCarAdapter(List<ShopCarListBean.DataBean.ListBean> data) {
        super(R.layout.item_shop_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.setText(R.id.tv_name, item.getProductName());
        helper.setText(R.id.tv_color, "颜色：" + item.getColor() + "；尺码：" + item.getSize());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        helper.setText(R.id.tv_num, "x" + item.getProdCount());
        String pic = item.getPic();
        if (pic != null && !pic.isEmpty()) {
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + pic.split(",")[0]).into((ImageView) helper.getView(R.id.iv_img));
        }
        helper.addOnClickListener(R.id.tv_delete);
    }
}
