/*
 * Binds member list rows. convert shows each member's nickname and an avatar loaded from the image
 * prefix plus the member's photo, rounded with a 50 dp radius. A tap on the avatar opens that
 * user's profile screen. The context passed to the first constructor goes into the inherited
 * mContext field, which the loads and the click rely on.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.MemberManagementBean;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

public class ClubMemberAdapter extends BaseQuickAdapter<MemberManagementBean.DataBean.ListBean, BaseViewHolder> {
    public ClubMemberAdapter(Context mContext) {
        super(R.layout.item_member_management_list2);
        this.mContext = mContext;
    }

    public ClubMemberAdapter() {
        super(R.layout.item_member_management_list2);
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberManagementBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name_member, item.getNickname());
        //圆角图
        CornerTransform transformation1 = new CornerTransform(mContext, dip2px(mContext, 50f));
        //设置哪个角不为圆角，设置其他角为圆角,左上，右上，左下，右下
        transformation1.setExceptCorner(false, false, false, false);
        //加载圆角图片
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getPhoto()).transform(transformation1)
                .into((ImageView) helper.getView(R.id.iv_header_icon));
        // The profile screen is keyed by the entry's user UUID, not by any other id on the list
        // entry.
        helper.setOnClickListener(R.id.iv_header_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OthersActivity.class);
                intent.putExtra("other_user_id", item.getUserUuid());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Adding 0.5 before the cast makes the truncation round to nearest. For example, 50 dp at
     * density 3.0 is 150.5 before the cast, giving 150 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
