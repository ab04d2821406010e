/*
 * Binds each recommended entry to layout_overy_one_hanfu_recommend_item with a title, body text
 * and an image from the shared URL prefix, loaded by Glide without placeholder or transform.
 */
package com.landalix.mobile.module.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.bean.OveryOneHanfuRecommendBean;
import com.landalix.mobile.utils.Constants;

import java.util.List;

public class MyOveryOneHanfuRecommendAdapter extends BaseQuickAdapter<OveryOneHanfuRecommendBean.DataBean.ListBean, BaseViewHolder> {

    public MyOveryOneHanfuRecommendAdapter(Context context) {
        super(R.layout.layout_overy_one_hanfu_recommend_item);
        // No field is declared here, so this sets the mContext inherited from BaseQuickAdapter,
        // which convert uses for Glide.
        mContext = context;
    }

    public MyOveryOneHanfuRecommendAdapter() {
        super(R.layout.layout_overy_one_hanfu_recommend_item);
    }

    public MyOveryOneHanfuRecommendAdapter(int layoutResId, @Nullable List<OveryOneHanfuRecommendBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OveryOneHanfuRecommendBean.DataBean.ListBean item) {
        if(item != null) {
            helper.setText(R.id.tv_title_overyOne,item.getTitle());
            helper.setText(R.id.tv_content_overyOne,item.getContentText());
            // The image path is appended to the shared prefix as is; there is no error image, so a
            // failed load shows no fallback.
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER+item.getImg())
                    .into((ImageView) helper.getView(R.id.iv_logo_overyOne));

        }
}
}
