/*
 * Fills one item_post_list row per post in convert, which the base adapter calls each time it
 * binds a row. The order is: texts and visibility flags first, then the author picture through
 * Glide, the body through WeiBoContentTextUtil, the like button's look, and a NineGridView built
 * from the comma-separated imgs. Rows are recycled, so each view touched here is set for both of
 * its cases rather than only changed when a flag is on. The child clicks registered at the end
 * reach the page's item-child listener.
 */
package com.landalix.mobile.module.home.club.adapter;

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
import com.landalix.mobile.module.home.club.bean.AllPostListBean;
import com.landalix.mobile.module.home.club.mvp.widget.WeiBoContentTextUtil;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The post rows of NewHomeTabFragment's pages (item_post_list), as AllCommunityPostAdapter shows a
 * club's: author, time, text with its #topics#, pictures, the club, like and comment counts. The
 * page handles the row tap and the taps on the author's picture, follow, share, like and the
 * product row.
 */
public class AllPostListAdapter1 extends BaseQuickAdapter<AllPostListBean.DataBean.ListBean, BaseViewHolder> {

    public AllPostListAdapter1(List<AllPostListBean.DataBean.ListBean> data) {
        super(R.layout.item_post_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPostListBean.DataBean.ListBean item) {
        // setGone(id, true) shows the view and false hides it. With isFollow 0 the follow button
        // shows; with 1 it is hidden. The product row shows only when is_url is 1, and the club
        // label only when clubName is non-empty. The video player and rel_picture are hidden on
        // every row.
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_time, Utils.getFormattedTimeString(item.createTime))
                .setText(R.id.tv_like_count, Utils.formateNumber(item.likeCount))
                .setText(R.id.tv_comment_count, Utils.formateNumber(item.commentCount))
                .setGone(R.id.tv_add, item.isFollow != 1)
                .setGone(R.id.lin_zhongcao, item.is_url == 1)
                .setGone(R.id.tv_community_label, !TextUtils.isEmpty(item.clubName))
                .setText(R.id.tv_community_label, item.clubName)
                .setGone(R.id.video_item_player, false)
                .setGone(R.id.rel_picture, false);
        // photo wins over avatar when non-empty. The chosen name is appended to IMAGE_LOAD_HEADER,
        // and a failed load shows default_head_.
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + (TextUtils.isEmpty(item.photo) ? item.avatar : item.photo))
                .apply(new RequestOptions().error(R.mipmap.default_head_))
                .into((ImageView) helper.getView(R.id.riv_head_image));

        // description wins over contentText. When both are empty the text view is hidden, but it
        // still receives the converted body.
        String body = TextUtils.isEmpty(item.description) ? item.contentText : item.description;
        TextView content = helper.getView(R.id.tv_content);
        content.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);
        content.setText(WeiBoContentTextUtil.getWeiBoContent(body, mContext, content));

        TextView like = helper.getView(R.id.tv_like_count);
        Drawable heart = mContext.getResources().getDrawable(item.isLike == 1 ? R.drawable.icon_like : R.drawable.icon_unlike);
        // setCompoundDrawables draws nothing without bounds, so the heart gets its minimum size
        // here first.
        heart.setBounds(0, 0, heart.getMinimumWidth(), heart.getMinimumHeight());
        like.setCompoundDrawables(heart, null, null, null);
        // Liked (isLike 1) gives white text on tablayout_item_pressed. Any other value gives
        // #999999 text on iv_unlike_bg.
        like.setTextColor(Color.parseColor(item.isLike == 1 ? "#FFFFFF" : "#999999"));
        helper.getView(R.id.ll_like).setBackgroundResource(item.isLike == 1 ? R.drawable.tablayout_item_pressed : R.drawable.iv_unlike_bg);

        // Example: imgs "a.jpg,b.jpg" becomes two ImageInfo entries, each with thumbnail and big
        // URL both set to IMAGE_LOAD_HEADER plus the name. An empty imgs leaves the list empty and
        // hides the grid.
        List<ImageInfo> pictures = new ArrayList<>();
        if (!TextUtils.isEmpty(item.imgs)) {
            for (String img : item.imgs.split(",")) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + img);
                info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + img);
                pictures.add(info);
            }
        }
        NineGridView grid = helper.getView(R.id.nineGrid);
        grid.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
        // A fresh adapter on each bind, so a recycled grid never shows the previous post's
        // pictures.
        grid.setAdapter(new NineGridViewClickAdapter(mContext, pictures));

        // Only these five ids reach the page's item-child listener; taps elsewhere in the row go
        // to the row listener.
        helper.addOnClickListener(R.id.riv_head_image)
                .addOnClickListener(R.id.tv_add)
                .addOnClickListener(R.id.ll_share)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.lin_zhongcao);
    }
}
