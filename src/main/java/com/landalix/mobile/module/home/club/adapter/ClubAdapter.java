/*
 * Binds club ranking rows for a list. convert fills each row from a ranking entry with the name,
 * activity count, content text, a rank marker and a rounded logo. It also makes a tap on the row
 * container open the club details screen. The Context constructor stores its argument in the
 * inherited mContext field, which convert uses for Glide loads, the dp conversion and starting the
 * activity.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.content.Intent;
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

public class ClubAdapter extends BaseQuickAdapter<CommunityRankBean.DataBean.ListBean, BaseViewHolder> {
    public ClubAdapter(Context mContext) {
        super(R.layout.item_club_list);
        this.mContext = mContext;
    }

    public ClubAdapter() {
        super(R.layout.item_club_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommunityRankBean.DataBean.ListBean item) {
        helper.setText(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name, item.getName());
        helper.setText(R.id.tv_rank_activity, "活跃度  " + item.getActivity());
        helper.setText(R.id.tv_rank_content, item.getContentText());
        ImageView iv_rank_number = (ImageView) helper.getView(R.id.iv_rank_number);
        TextView tv_rank_number = (TextView) helper.getView(R.id.tv_rank_number);
        // Ranks 1 to 3 show a medal image and hide the number text. Every other rank, including 0
        // or negative values, shows the number as text. Each branch sets the visibility of both
        // views because rows are reused and could otherwise keep the previous item's marker.
        if (item.getRownum() == 1) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_1).into(iv_rank_number);
        } else if (item.getRownum() == 2) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_2).into(iv_rank_number);
        } else if (item.getRownum() == 3) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_3).into(iv_rank_number);
        } else {
            tv_rank_number.setVisibility(View.VISIBLE);
            iv_rank_number.setVisibility(View.GONE);
            // Prefixing an empty string turns the int into text, e.g. rank 12 becomes "12".
            helper.setText(R.id.tv_rank_number, "" + item.getRownum());
        }
        ImageView iv_head_logo = (ImageView) helper.getView(R.id.iv_head_logo);
        // The 8 dp corner radius is converted for the screen's density, e.g. 16 px at density 2.0.
        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 8f));
        transformation.setExceptCorner(false, false, false, false);
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getPhoto()).transform(transformation).into(iv_head_logo);
        helper.getView(R.id.lin_club).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logo extra carries the raw photo value, without the image prefix that is
                // added for loading here.
                Intent intent = new Intent(mContext, ClubDedailsActivity.class);
                intent.putExtra("clubName", item.getName());
                intent.putExtra("clubUuid", item.getUuid());
                intent.putExtra("clubLogo", item.getPhoto());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Rounds dp to the nearest pixel by adding 0.5 before the int cast truncates. For example, 5
     * dp at density 1.5 gives 7.5 + 0.5 = 8.0, so 8 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
