/*
 * Binds community ranking rows. convert writes the club name, gift text and activity count,
 * colours the count by rank, and loads the club photo with a 50 dp corner radius into the head
 * logo. Tapping that logo opens the club details screen with the club's name, UUID and raw photo
 * value as extras. The context from the first constructor becomes the inherited mContext used
 * throughout convert.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.activity.ClubDedailsActivity;
import com.landalix.mobile.module.home.club.bean.CommunityRankBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

public class CommunityRankAdapter extends BaseQuickAdapter<CommunityRankBean.DataBean.ListBean, BaseViewHolder> {
    public CommunityRankAdapter(Context mContext) {
        super(R.layout.item_community_rank_list);
        this.mContext = mContext;
    }

    public CommunityRankAdapter() {
        super(R.layout.item_community_rank_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommunityRankBean.DataBean.ListBean item) {
        helper.setText(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name, item.getName());
        helper.setText(R.id.tv_gift, item.getGift());
        helper.setText(R.id.tv_num, "" + item.getActivity());
        int rownum = item.getRownum();
        TextView tv_num = (TextView) helper.getView(R.id.tv_num);
        // Only ranks above 3 get the grey colour. Ranks 1 to 3, and also 0 or negative ranks, get
        // the highlight colour, so rank 3 is highlighted and rank 4 is grey. Setting the colour in
        // both branches stops a reused row from keeping the previous item's colour.
        if (rownum > 3) {
            tv_num.setTextColor(Color.parseColor("#565656"));
        } else {
            tv_num.setTextColor(Color.parseColor("#FF7452"));
        }
        ImageView iv_head_logo = (ImageView) helper.getView(R.id.iv_head_logo);
        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 50f));
        transformation.setExceptCorner(false, false, false, false);
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getPhoto()).transform(transformation).into(iv_head_logo);
        // The listener is attached to the logo view only, so taps elsewhere in the row are not
        // handled here.
        iv_head_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ClubDedailsActivity.class);
                intent.putExtra("clubName", item.getName());
                intent.putExtra("clubUuid", item.getUuid());
                intent.putExtra("clubLogo", item.getPhoto());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Converts dp to whole pixels rounded to nearest. For example, 50 dp at density 2.0 is 100.5
     * before the cast, giving 100.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
