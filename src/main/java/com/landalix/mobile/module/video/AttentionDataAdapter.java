package com.landalix.mobile.module.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.utils.Constants;

/**
 * The followed users' videos, two to a row: the video's cover (its first frame), the author, the
 * text and the like count with a red heart when the reader likes it. A tap on the cover or on the
 * like count goes to the list's child-click listener.
 */
public class AttentionDataAdapter extends BaseQuickAdapter<RecommendData.DataBean.ListBean, BaseViewHolder> {

    public AttentionDataAdapter() {
        super(R.layout.item_attention_video);
    }

    public AttentionDataAdapter(Context context) {
        this();
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendData.DataBean.ListBean item) {
        helper.setText(R.id.tv_attention_video_text, item.getContentText());
        helper.setText(R.id.tv_attention_video_author, item.getNickname());
        Glide.with(mContext)
                .load(Constants.IMAGE_LOAD_HEADER + item.getImgs())
                .apply(new RequestOptions().placeholder(R.drawable.ic_default_image_007).centerCrop())
                .into((ImageView) helper.getView(R.id.iv_cover_recommend));
        TextView like = helper.getView(R.id.tv_give_a_like);
        like.setText(String.valueOf(item.getLikeCount()));
        Drawable heart = mContext.getResources().getDrawable(item.getIsLike() == 1 ? R.drawable.icon_like : R.drawable.icon_white_hearts);
        heart.setBounds(0, 0, heart.getMinimumWidth(), heart.getMinimumHeight());
        like.setCompoundDrawables(heart, null, null, null);
        helper.addOnClickListener(R.id.tv_give_a_like).addOnClickListener(R.id.iv_cover_recommend);
    }
}
