/*
 * Binds each post item to layout_acpost_item: author title and a description that can be expanded
 * or collapsed, a rounded avatar, formatted like, comment, share and browse counts, a like icon, a
 * follow button and a pinned label. The media area shows either a video player or a nine-grid of
 * images, chosen from imgs and postType. Taps on the avatar, follow, share and like views are
 * registered as child clicks, so the host adapter listener handles them. Glide and resource calls
 * read mContext, which only the Context constructor sets.
 */
package com.landalix.mobile.module.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.bean.OveryoneBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.video.SampleCoverVideo;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.List;

public class MyAcPostTabAdapter extends BaseQuickAdapter<OveryoneBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Only the Context constructor assigns this field, and convert reads it for every image load
     * and drawable lookup.
     */
    private Context mContext;


    public MyAcPostTabAdapter(Context context) {
        super(R.layout.layout_acpost_item);
        mContext = context;
    }

    public MyAcPostTabAdapter() {
        super(R.layout.layout_acpost_item);
    }

    public MyAcPostTabAdapter(int layoutResId, @Nullable List<OveryoneBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OveryoneBean.DataBean.ListBean item) {
        if (item != null) {

            helper.setText(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name, item.getContentText());
            helper.setText(R.id.tv_content_select, item.getDescription());

            TextView tvContent = helper.getView(R.id.tv_content_select);
            TextView tvAllContent = helper.getView(R.id.tv_Allcontent_select);
            // A null ellipsize means the toggle below had expanded this view, so a recycled row is
            // put back to three lines with the expand label; a row that is already collapsed is
            // left as it is.
            if (tvContent.getEllipsize() == null) {
                tvContent.setEllipsize(TextUtils.TruncateAt.END);
                tvContent.setLines(3);
                tvAllContent.setText("展开");
            }
            // The check is posted so it runs after layout, once getLayout and the line count
            // exist. A positive ellipsis count on the last visible line means the text was cut,
            // and only then is the toggle shown.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    int ellipsisCount = tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1);
                    tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1);
                    if (ellipsisCount > 0) {
                        tvAllContent.setVisibility(View.VISIBLE);
                    } else {
                        tvAllContent.setVisibility(View.GONE);
                    }
                }
            });
            tvAllContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When expanded, a tap goes back to three lines ending in an ellipsis.
                    // Otherwise the line limit is lifted. The flag is read from this row, then flips.
                    isShowDes = tvContent.getEllipsize() == null;
                    if (isShowDes) {
                        tvContent.setEllipsize(TextUtils.TruncateAt.END);
                        tvContent.setLines(3);
                        tvAllContent.setText("展开");
                    } else {
                        tvContent.setEllipsize(null);
                        tvContent.setSingleLine(false);
                        tvAllContent.setText("收起");
                    }
                    isShowDes = !isShowDes;

                }
            });



            //头像
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 50));
            // All four flags are false, so no corner is excluded and each corner is rounded by 50
            // dp converted to pixels.
            transformation.setExceptCorner(false, false, false, false);
            // The URL is the shared prefix plus the photo path. The default head image serves both
            // while loading and on failure.
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER +item.getPhoto())
                    .transform(transformation)
                    .placeholder(R.mipmap.default_head_)
                    .error(R.mipmap.default_head_)
                    .into((ImageView) helper.itemView.findViewById(R.id.riv_head_image));

            //点赞数
            helper.setText(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count, Utils.formateNumber(item.getLikeCount()));
            //评论数
            helper.setText(R.id.tv_comment_count, Utils.formateNumber(item.getCommentCount()));
            //分享数
            helper.setText(R.id.tv_share_count, Utils.formateNumber(item.getShareCount()));
            //浏览数
            helper.setText(R.id.tv_browse_count, Utils.formateNumber(item.getBrowseCount()));
            // Only isLike 1 gets the liked icon; 0 or any other value shows the unliked one. It is
            // drawn at intrinsic size to the left of the like count.
            Drawable img = mContext.getResources().getDrawable(item.getIsLike() == 1 ? R.drawable.icon_like : R.drawable.icon_unlike);
            TextView view = helper.getView(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
            view.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

            //关注 自己是自己
            helper.setVisible(R.id.tv_add, !Utils.isStringEquals(item.getUserUuid(), UserInfoData.getInstance().getUserInfoItem().uuid) && (!(item.getIsFollow() == 1)));
            // The visibility rule above already hides the button on the user's own posts and when
            // isFollow is 1. The follow text is chosen only for isFollow 0.
            helper.setText(R.id.tv_add, item.getIsFollow() == 0 ? "+关注" : "已关注");
            // Both media views are hidden first, so each branch below only has to reveal the one
            // it needs. A postType other than "0" or "1" leaves both hidden.
            helper.setGone(R.id.video_item_player,false).setGone(R.id.nineGrid,false);

            //设置文章状态 （判断是否置顶）
            if (item.getIsTop()==1) {
                helper.setVisible(R.id.tv_top, true);
            } else {
                // setGone removes the label's space on rows that are not pinned, where
                // setVisible(false) would leave a blank gap.
                helper.setGone(R.id.tv_top, false);
            }

            // A null or empty imgs hides both media views. Otherwise postType "1" means video and
            // "0" means images, and an empty postType falls back to images.
            if (!TextUtils.isEmpty(item.imgs)) {
                //加载图片
                if (!StringUtils.isEmpty(item.postType)) {
                    if (StringUtils.equals(item.postType, "1")) {  //视频新闻
                        helper.setGone(R.id.nineGrid, false);
                        //在这里处理视频播放的代码
                        SampleCoverVideo coverVideo = helper.getView(R.id.video_item_player);
                        helper.getView(R.id.video_item_player).setVisibility(View.VISIBLE);
                        coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.imgs, R.mipmap.imgfail);
                        // The same imgs value serves as both the cover image and the video source,
                        // each with the shared prefix.
                        coverVideo.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.imgs, true, null, null, "这是title");
                        //隐藏标题
                        coverVideo.getTitleTextView().setVisibility(View.GONE);
                        //设置返回键
                        coverVideo.getBackButton().setVisibility(View.GONE);
                        //设置全屏按键功能
                        coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                coverVideo.startWindowFullscreen(mContext, false, true);
                            }
                        });
                        //避免RecyclerView滑动到不可见时播放状态乱序
                        coverVideo.setPlayTag(TAG);
                        // The play tag and this row's adapter position tie the player to its row,
                        // so a recycled view is not taken for the one that is playing.
                        coverVideo.setPlayPosition(helper.getAdapterPosition());
                        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                        coverVideo.setAutoFullWithSize(true);
                        //音频焦点冲突时是否释放
                        coverVideo.setReleaseWhenLossAudio(false);
                        //全屏动画
                        coverVideo.setShowFullAnimation(true);
                        //小屏时不触摸滑动，全屏时触摸滑动才有效
                        coverVideo.setIsTouchWiget(false);
                    } else if (StringUtils.equals(item.postType, "0")) {   //图文新闻
                        helper.setVisible(R.id.nineGrid, true);
                        helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        // Paths are comma-separated. For example "a.jpg,b.jpg" gives two ImageInfo
                        // entries, each with the same prefixed URL as thumbnail and full image. A
                        // trailing comma adds nothing, because split drops trailing empty strings.
                        String[] split = item.imgs.split(",");
                        for (String s : split) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + s);
                            info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + s);
                            imageInfo.add(info);
                        }
                        ((NineGridView) helper.getView(R.id.nineGrid)).setAdapter(new NineGridViewClickAdapterImpNews(mContext, imageInfo, item));
                    }
                } else {  //(注意：postType为空，默认为图文类型)
                    helper.setVisible(R.id.nineGrid, true);
                    helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    String[] split = item.imgs.split(",");
                    for (String s : split) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + s);
                        info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + s);
                        imageInfo.add(info);
                    }
                    ((NineGridView) helper.getView(R.id.nineGrid)).setAdapter(new NineGridViewClickAdapterImpNews(mContext, imageInfo, item));
                }
            } else {
                helper.setGone(R.id.video_item_player, false).setGone(R.id.nineGrid, false);
            }
            // These ids are delivered to the adapter's item-child click listener, so the host
            // handles avatar, follow, share and like taps.
            helper.addOnClickListener(R.id.riv_head_image).addOnClickListener(R.id.tv_add).addOnClickListener(R.id.tv_share_count).addOnClickListener(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
        }
    }

    /**
     * This field is shared by all rows, but each tap reassigns it from the tapped row's TextView
     * before reading it, so no value carries over between rows.
     */
    private boolean isShowDes;

    /**
     * Converts dp to pixels using the display density, rounding to the nearest pixel. For example,
     * 50 dp at density 3.0 gives 150 + 0.5 = 150.5, which is cut to 150.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
