/*
 * Shows one member per row of an activity ranking: nickname, activity score and an avatar loaded
 * from the image host.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.ActiveRankBean;
import com.landalix.mobile.utils.Constants;

public class ActivityRankAdapter  extends BaseQuickAdapter<ActiveRankBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * Starts without a list; rows are supplied later through the adapter's data methods.
     */
    public ActivityRankAdapter() {
        super(R.layout.activity_and_sign_item);
    }

    /**
     * Stores the given context in the inherited mContext field, which convert passes to Glide.
     */
    public ActivityRankAdapter(Context mContext) {
        super(R.layout.activity_and_sign_item);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveRankBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_name,item.getNickname());
        // The score from getActicity is shown after the 活跃度 label.
        helper.setText(R.id.tv_conent,"活跃度：" + item.getActicity());

        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getPhoto()).into((ImageView) helper.getView(R.id.iv_photo));
        Log.e("TAG","11111111111");

    }
}
