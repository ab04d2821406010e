/*
 * Shows a list of strings, using each string both as the displayed name and as the image path
 * appended to the image host prefix, with a fixed label in the content field.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.utils.Constants;

import java.util.List;

public class SignRankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SignRankAdapter(List<String> data) {
        super(R.layout.activity_and_sign_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        helper.setText(R.id.tv_conent, "签到时间：");
        Glide.with(mContext)
                .load(Constants.IMAGE_LOAD_HEADER + item)
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
