/*
 * Binds each recommended user to layout_cos_item1: a nickname and an avatar with corners rounded
 * by 50 dp, using the default head image while loading and on failure. Glide reads mContext, which
 * only the Context constructor assigns.
 */
package com.landalix.mobile.module.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.bean.CosRecommendBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.List;

public class MyCosRecommendTabAdapter extends BaseQuickAdapter<CosRecommendBean.DataBean, BaseViewHolder> {
    private Context mContext;


    public MyCosRecommendTabAdapter(Context context) {
        super(R.layout.layout_cos_item1);
        mContext = context;
    }

    public MyCosRecommendTabAdapter() {
        super(R.layout.layout_cos_item1);
    }

    public MyCosRecommendTabAdapter(int layoutResId, @Nullable List<CosRecommendBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CosRecommendBean.DataBean item) {
        if(item != null) {
            helper.setText(R.id.tv_nickName,item.getNickname());

            // With no corner excluded, all four corners take the 50 dp radius converted to pixels
            // by dip2px.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 50));
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER+item.getPhoto())
                    .transform(transformation)
                    .placeholder(R.mipmap.default_head_)
                    .error(R.mipmap.default_head_)
                    .into((ImageView) helper.itemView.findViewById(R.id.iv_HeadPortrait));

        }
}
    /**
     * Multiplies dp by the display density and adds 0.5 before truncating, so the result rounds to
     * the nearest pixel. For example, 50 dp at density 2.0 gives 100.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
