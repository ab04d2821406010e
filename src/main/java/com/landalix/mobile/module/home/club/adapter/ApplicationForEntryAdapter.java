/*
 * Lists club entry applications, showing each applicant's nickname and an avatar with rounded
 * corners. Taps on agree, refuse and the avatar go to the hosting screen through the base
 * adapter's child-click listener. dip2px turns the 50dp corner radius into pixels for the current
 * screen density.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.ClubMenberInfoBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

public class ApplicationForEntryAdapter extends BaseQuickAdapter<ClubMenberInfoBean.DataBean.ListBean, BaseViewHolder> {

    public ApplicationForEntryAdapter() {
        super(R.layout.item_application_for_entry);
    }
    public ApplicationForEntryAdapter(Context mContext) {
        super(R.layout.item_application_for_entry);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubMenberInfoBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_name, item.getNickname());

        // The corner radius is 50dp converted to pixels for this display, so the rounding looks
        // the same on screens of different density.
        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 50f));
        //不排除任何角
        transformation.setExceptCorner(false, false, false, false);

        // The avatar URL is IMAGE_LOAD_HEADER followed by the applicant's photo path, and it is
        // drawn with the corner transform.
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER +
                item.getPhoto())
                .transform(transformation)
                .into((ImageView) helper.getView(R.id.iv_header_icon));

        // Agree, refuse and avatar taps are reported with the row position, so the screen decides
        // what to do with each application.
        helper.addOnClickListener(R.id.tv_agree)
                .addOnClickListener(R.id.tv_refuse)
                .addOnClickListener(R.id.iv_header_icon);

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // The result is rounded to the nearest pixel by adding 0.5 before the cast truncates. For
        // example, at density 2.75, 50dp gives 137.5 + 0.5 = 138 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
