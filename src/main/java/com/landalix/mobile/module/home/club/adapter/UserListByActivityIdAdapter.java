/*
 * Lists the users of an activity by nickname and an avatar with 50dp rounded corners, reusing the
 * member row layout. No click listeners are set, and the layout's lin_make and lin_remove
 * containers are not touched, so they show as the layout declares them.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.UserListByActivityIdBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.List;

public class UserListByActivityIdAdapter extends BaseQuickAdapter<UserListByActivityIdBean.DataBean, BaseViewHolder> {

    public UserListByActivityIdAdapter(List<UserListByActivityIdBean.DataBean> data) {
        super(R.layout.item_member_management_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListByActivityIdBean.DataBean item) {
        helper.setText(R.id.tv_name_member, item.getNickname());
        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 50));
        transformation.setExceptCorner(false, false, false, false);
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getPhoto()).transform(transformation).into((ImageView) helper.getView(R.id.iv_header_icon));
    }

    /**
     * Rounds dp to the nearest pixel, e.g. 50dp at density 2.0 gives 100.5, truncated to 100.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
