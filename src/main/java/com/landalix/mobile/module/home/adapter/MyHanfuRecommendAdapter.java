/*
 * Binds each recommended tag to layout_antiquity_item1 by setting its tag name and loading its
 * prefixed image with Glide, with no transform or placeholder.
 */
package com.landalix.mobile.module.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.bean.HanfuRecommendBean;
import com.landalix.mobile.utils.Constants;

import java.util.List;

public class MyHanfuRecommendAdapter extends BaseQuickAdapter<HanfuRecommendBean.DataBean, BaseViewHolder> {

    public MyHanfuRecommendAdapter(Context context) {
        super(R.layout.layout_antiquity_item1);
        // This class declares no mContext of its own, so this assigns the field inherited from
        // BaseQuickAdapter, which convert passes to Glide.
        mContext = context;
    }

    public MyHanfuRecommendAdapter() {
        super(R.layout.layout_antiquity_item1);
    }

    public MyHanfuRecommendAdapter(int layoutResId, @Nullable List<HanfuRecommendBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HanfuRecommendBean.DataBean item) {
        if(item != null) {
            helper.setText(R.id.tv_text_Hanfu,item.getTagName());
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER+item.getImg())
                    .into((ImageView) helper.getView(R.id.iv_logo_Hanfu));

        }
}
}
