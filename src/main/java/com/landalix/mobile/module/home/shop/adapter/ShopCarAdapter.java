/*
 * Binds each cart entry to a row of item_shop_car and reports taps on its check box and delete
 * button to the caller, which owns the set of chosen ids.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.ShopCarListBean;
import com.landalix.mobile.utils.Constants;

import java.util.List;
import java.util.Set;

/**
 * Rows of the cart: a check box (ticked when the item's id is among those chosen for checkout),
 * picture, name, chosen colour and size, price and count, and a delete button.
 */
public class ShopCarAdapter extends BaseQuickAdapter<ShopCarListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The caller's set, read here and never changed. A tick shows only after the caller updates
     * the set and the row is bound again.
     */
    private final Set<Integer> chosen;

    public ShopCarAdapter(List<ShopCarListBean.DataBean.ListBean> data, Set<Integer> chosen) {
        super(R.layout.item_shop_car, data);
        this.chosen = chosen;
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
            // pic is a comma list and only the first path is loaded, after
            // Constants.IMAGE_LOAD_HEADER, so "a.jpg,b.jpg" loads the header followed by a.jpg.
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + pic.split(",")[0]).into((ImageView) helper.getView(R.id.iv_img));
        }
        ((CheckBox) helper.getView(R.id.cb_check)).setChecked(chosen.contains(item.getId()));
        // These ids reach BaseQuickAdapter's item-child click listener, where the caller tells
        // delete from check by the view id.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.cb_check);
    }
}
