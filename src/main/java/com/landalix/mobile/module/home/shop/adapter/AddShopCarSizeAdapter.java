/*
 * Binds each size entry to the item_size layout and registers lin_check as a clickable child, so
 * taps on it reach the adapter's item-child click listener rather than the whole-item one.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.ProductAttrbuitBean;

import java.util.List;

public class AddShopCarSizeAdapter extends BaseQuickAdapter<ProductAttrbuitBean.DataBean, BaseViewHolder> {
    public AddShopCarSizeAdapter(List<ProductAttrbuitBean.DataBean> data) {
        super(R.layout.item_size, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductAttrbuitBean.DataBean item) {
        TextView textview= helper.getView(R.id.tv_check);
        helper.addOnClickListener(R.id.lin_check);
    }
}
