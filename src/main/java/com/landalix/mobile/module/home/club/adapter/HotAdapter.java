/*
 * Binds popular-user rows. convert shows the nickname and loads the avatar from the image prefix
 * plus the photo, using a default head image as both placeholder and error fallback. Tapping the
 * info area opens that user's profile. Only the Context constructor assigns the inherited mContext
 * field; the list constructor hands the initial data to the base adapter.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.HotBean;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.utils.Constants;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HotBean.DataBean, BaseViewHolder> {

    public HotAdapter(Context mContext) {
        super(R.layout.item_home_hot);
        this.mContext = mContext;
    }

    public HotAdapter(List<HotBean.DataBean> data) {
        super(R.layout.item_home_hot, data);
    }

    public HotAdapter() {
        super(R.layout.item_home_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean.DataBean item) {
        helper.setText(R.id.tv_nickname, item.getNickname());
        // The default head image covers both the loading state and a failed load. dontAnimate sets
        // the image without a transition, and centerCrop fills the view by cropping the image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_head_)
                .error(R.mipmap.default_head_)
                .dontAnimate()
                .centerCrop();
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getPhoto())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_head_icon));
        helper.setOnClickListener(R.id.ll_info, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OthersActivity.class);
                // The profile is looked up by the entry's UUID, passed as the other user id extra.
                intent.putExtra("other_user_id", item.getUuid());
                mContext.startActivity(intent);
            }
        });
    }
}
