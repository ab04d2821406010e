package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.CommunityHomePageListBean;
import com.landalix.mobile.module.home.club.mvp.widget.WeiBoContentTextUtil;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The post rows of a club's or a club topic's page (item_post_list): author, time, text with its
 * #topics#, pictures, the club, like and comment counts. The screen handles the row tap and the
 * taps on the author's picture, follow, share, like and the product row.
 */
public class AllCommunityPostAdapter extends BaseQuickAdapter<CommunityHomePageListBean.DataBean.ListBean, BaseViewHolder> {

    public AllCommunityPostAdapter() {
        super(R.layout.item_post_list);
    }

    public AllCommunityPostAdapter(Context context) {
        this();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityHomePageListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, Utils.getFormattedTimeString(item.getCreateTime()))
                .setText(R.id.tv_like_count, Utils.formateNumber(item.getLikeCount()))
                .setText(R.id.tv_comment_count, Utils.formateNumber(item.getCommentCount()))
                .setGone(R.id.tv_add, item.getIsFollow() != 1)
                .setGone(R.id.lin_zhongcao, item.getIs_url() == 1)
                .setGone(R.id.tv_community_label, !TextUtils.isEmpty(item.clubName))
                .setText(R.id.tv_community_label, item.clubName)
                .setGone(R.id.video_item_player, false)
                .setGone(R.id.rel_picture, false);
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getPhoto())
                .apply(new RequestOptions().error(R.mipmap.default_head_))
                .into((ImageView) helper.getView(R.id.riv_head_image));

        TextView content = helper.getView(R.id.tv_content);
        content.setVisibility(TextUtils.isEmpty(item.getContentText()) ? View.GONE : View.VISIBLE);
        content.setText(WeiBoContentTextUtil.getWeiBoContent(item.getContentText(), mContext, content));

        TextView like = helper.getView(R.id.tv_like_count);
        Drawable heart = mContext.getResources().getDrawable(item.getIsLike() == 1 ? R.drawable.icon_like : R.drawable.icon_unlike);
        heart.setBounds(0, 0, heart.getMinimumWidth(), heart.getMinimumHeight());
        like.setCompoundDrawables(heart, null, null, null);
        like.setTextColor(Color.parseColor(item.getIsLike() == 1 ? "#FFFFFF" : "#999999"));
        helper.getView(R.id.ll_like).setBackgroundResource(item.getIsLike() == 1 ? R.drawable.tablayout_item_pressed : R.drawable.iv_unlike_bg);

        List<ImageInfo> pictures = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getImgs())) {
            for (String img : item.getImgs().split(",")) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + img);
                info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + img);
                pictures.add(info);
            }
        }
        NineGridView grid = helper.getView(R.id.nineGrid);
        grid.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
        grid.setAdapter(new NineGridViewClickAdapter(mContext, pictures));

        helper.addOnClickListener(R.id.riv_head_image)
                .addOnClickListener(R.id.tv_add)
                .addOnClickListener(R.id.ll_share)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.lin_zhongcao);
    }
}
