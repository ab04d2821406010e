/*
 * Shows a grid of avatar pendants, each loaded from the image host prefix plus its avatar path.
 * The v_head overlay is hidden when getIshave() is 1 and shown for any other value. Clicks on
 * lin_head and v_head are reported separately to the owner's item-child click listener, so
 * ownership decides what a tap does.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.MyAvatarListBean;
import com.landalix.mobile.utils.Constants;

public class PendantAdapter extends BaseQuickAdapter<MyAvatarListBean.DataBean, BaseViewHolder> {
    public PendantAdapter() {
        super(R.layout.item_pendant_list);
    }

    /**
     * The argument is not stored; convert uses the base adapter's mContext.
     */
    public PendantAdapter(Context mContext) {
        super(R.layout.item_pendant_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAvatarListBean.DataBean item) {
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getAvatar())
                .into((ImageView) helper.getView(R.id.iv_head));
        // Both branches set visibility, so a recycled view never keeps the overlay state of a
        // previous item.
        if (item.getIshave() == 1) {
            helper.getView(R.id.v_head).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_head).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.lin_head);
        helper.addOnClickListener(R.id.v_head);
    }

}
