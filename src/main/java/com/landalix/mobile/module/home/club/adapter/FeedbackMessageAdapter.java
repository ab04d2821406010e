/*
 * Binds feedback message rows by copying the sender's nickname, the creation date, the mobile
 * number with a label prefix, and the message text into four text views. No images or click
 * handling are set here.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.FeedbackMessageBean;

public class FeedbackMessageAdapter extends BaseQuickAdapter<FeedbackMessageBean.DataBean.ListBean, BaseViewHolder> {
    public FeedbackMessageAdapter(Context mContext) {
        super(R.layout.item_feedback_message_list);
        this.mContext = mContext;
    }

    public FeedbackMessageAdapter() {
        super(R.layout.item_feedback_message_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, FeedbackMessageBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_f_name, item.getNickname());
        helper.setText(R.id.tv_f_time, item.getCreateDate());
        helper.setText(R.id.tv_f_phone, "手机号码：" + item.getMobile());
        helper.setText(R.id.tv_f_content, item.getContentText());
    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating, e.g. 4 dp at density 1.5 gives 6.5,
     * cast to 6.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
