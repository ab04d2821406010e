/*
 * Binds store carousel entries into item_shop_mall_home_tui_jian_photo rows by loading
 * IMAGE_LOAD_HEADER plus each entry's img value into iv_img with Glide.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.StoreImgBean;
import com.landalix.mobile.utils.Constants;

import java.util.List;

/**
 * 店铺轮播图 adapter
 */
public class StoreImgAdapter extends BaseQuickAdapter<StoreImgBean.DataBean, BaseViewHolder> {
    public StoreImgAdapter(List<StoreImgBean.DataBean> data) {
        super(R.layout.item_shop_mall_home_tui_jian_photo, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StoreImgBean.DataBean item) {
        // The img value is appended as it is, with no comma splitting or transform, and Glide's
        // memory cache stays enabled.
        Glide.with(mContext).
                load(Constants.IMAGE_LOAD_HEADER + item.getImg())
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
