/*
 * Shows topic cards with title, creation date, text, row number and a banner image with 10dp
 * rounded corners, loaded from the image host prefix plus the banner path. Both constructors pass
 * only the layout; the context argument is not stored, and binding relies on the base adapter's
 * mContext.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.TopicBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

public class TopicOfCoversationAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    public TopicOfCoversationAdapter(Context mContext) {
        super(R.layout.item_topic_of_coversation_list);
    }

    public TopicOfCoversationAdapter() {
        super(R.layout.item_topic_of_coversation_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_date, item.getCreateDate());
        helper.setText(R.id.tv_content, item.getContext());
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        TextView tv_number = helper.getView(R.id.tv_number);

        // Radius is 10dp in pixels, e.g. 28 px at density 2.75 (27.5 + 0.5, truncated).
        CornerTransform transform = new CornerTransform(mContext, dip2px(mContext, 10));
        transform.setExceptCorner(false, false, false, false);
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getBanner())
                .transform(transform)
                .into(iv_logo);
        tv_number.setText(item.getRownum());
    }

    /**
     * Same dp-to-pixel conversion as in the other adapters: multiplies by screen density, adds 0.5
     * and truncates.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
