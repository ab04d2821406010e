/*
 * Binds each activity item to layout_activity_item: its name, a start-to-end date range and a
 * cover image with corners rounded by 9 dp, using the default head image while loading and on
 * error. Image loading reads mContext, which only the Context constructor sets.
 */
package com.landalix.mobile.module.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.bean.ActivityBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.List;

public class MyActivityTabAdapter extends BaseQuickAdapter<ActivityBean.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;


    public MyActivityTabAdapter(Context context) {
        super(R.layout.layout_activity_item);
        mContext = context;
    }

    public MyActivityTabAdapter() {
        super(R.layout.layout_activity_item);
    }

    public MyActivityTabAdapter(int layoutResId, @Nullable List<ActivityBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean.DataBean.ListBean item) {
        if(item != null) {
            helper.setText(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name,item.getActivityName());
            // Each time keeps only its first ten characters, so a value shaped like yyyy-MM-dd
            // HH:mm:ss shows as yyyy-MM-dd. A time shorter than ten characters throws
            // StringIndexOutOfBoundsException, and a null time throws NullPointerException.
            helper.setText(R.id.tv_activityTime,item.getStartTime().substring(0,10)+"至"+item.getEndTime().substring(0,10));

            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 9));
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER+item.getImgs())
                    .transform(transformation)
                    .placeholder(R.mipmap.default_head_)
                    .error(R.mipmap.default_head_)
                    .into((ImageView) helper.itemView.findViewById(R.id.iv_activityImg));

        }
}
    /**
     * Rounds dp to the nearest pixel. For example, 9 dp at density 1.5 gives 13.5 + 0.5 = 14.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
