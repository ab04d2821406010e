/*
 * Binds one post per list row: author avatar, name, a description that can collapse to three
 * lines, like/comment/share/view counts, like icon, follow button, pinned badge, and either a
 * video player or a nine-image grid. convert runs for every bind, so each view property is set on
 * every call to undo what a recycled row held before. The expanded state lives per item in
 * expandedItems; convert reads it to lay out the text, and the toggle's click listener flips it
 * and updates the views in place. Taps on the avatar, follow, share and like views are registered
 * as child clicks for the adapter's owner to handle.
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
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class MySelectTabAdapter extends BaseQuickAdapter<OveryoneBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Only the Context constructor sets this; convert passes it to Glide, getResources, dip2px and
     * the image grid adapter, so rows must be bound by an adapter built with that constructor.
     */
    private Context mContext;
    /**
     * Expanded state of the row whose expand button was just tapped. Each item's own state is kept
     * in expandedItems.
     */
    private boolean isShowDes;
    /**
     * Membership is by object reference, not equals, so two items with equal fields are tracked
     * apart, and replacing the data with new item objects starts them all collapsed. An item
     * leaves the set only when it is collapsed again.
     */
    private final Set<OveryoneBean.DataBean.ListBean> expandedItems =
            Collections.newSetFromMap(new IdentityHashMap<OveryoneBean.DataBean.ListBean, Boolean>());
    public MySelectTabAdapter(Context context) {
        super(R.layout.layout_select_item);
        this.mContext = context;
    }

    public MySelectTabAdapter() {
        super(R.layout.layout_select_item);
    }

    public MySelectTabAdapter(int layoutResId, @Nullable List<OveryoneBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OveryoneBean.DataBean.ListBean item) {
        // Returns without touching the row, so the views keep whatever the previous bind put
        // there.
        if (item == null) {
            return;
        }

        helper.setText(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name, item.getContentText());
        helper.setText(R.id.tv_content_select,item.getDescription());
        final TextView tvContent=helper.getView(R.id.tv_content_select);
        final TextView tvAllContent=helper.getView(R.id.tv_Allcontent_select);
        // Both states are written out here because a recycled row may still carry the other item's
        // expanded or collapsed settings.
        boolean expanded = expandedItems.contains(item);
        tvContent.setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
        tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : 3);
        tvAllContent.setText(expanded ? "收起" : "展开");
        // 内容被省略时才显示“展开”按钮
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // The text layout exists only after measuring, which is why this runs in a posted
                // Runnable. For example, a five-line description capped at three lines reports an
                // ellipsis count above zero on its last visible line, so the toggle is shown.
                int count=tvContent.getLayout().getEllipsisCount(tvContent.getLineCount()-1);
                tvContent.getLayout().getEllipsisCount(tvContent.getLineCount()-1);
                // An expanded item has nothing truncated and a count of zero, so set membership
                // keeps its collapse button visible.
                if (count>0 || expandedItems.contains(item)){
                    tvAllContent.setVisibility(View.VISIBLE);
                }else{
                    tvAllContent.setVisibility(View.GONE);
                }
            }
        });
        tvAllContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership is read at click time, not taken from the bind-time value, because
                // earlier taps on the same row may have changed it.
                isShowDes = expandedItems.contains(item);
                // The views are changed directly instead of rebinding the row; the next convert
                // rebuilds the same state from expandedItems.
                if (isShowDes) {
                    tvContent.setEllipsize(TextUtils.TruncateAt.END);
                    tvContent.setLines(3);
                    tvAllContent.setText("展开");
                } else {
                    tvContent.setEllipsize(null);
                    tvContent.setSingleLine(false);
                    tvAllContent.setText("收起");
                }
                // The set is updated after the views, using the state read before the tap, so each
                // tap flips the item exactly once.
                if (isShowDes) {
                    expandedItems.remove(item);
                } else {
                    expandedItems.add(item);
                }
            }
        });
        // Radius is 50dp in pixels; on a density of 2.0 that is 100px.
        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 50));
        //四个角都绘制圆角
        transformation.setExceptCorner(false, false, false, false);

        // The avatar URL is the shared prefix plus the item's photo path, and the default head
        // image shows both while loading and on failure.
        Glide.with(mContext)
                .load(Constants.IMAGE_LOAD_HEADER + item.getPhoto())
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



        //点赞图片替换
        Drawable drawable = mContext.getResources().getDrawable(item.getIsLike() == 1 ? R.drawable.icon_like : R.drawable.icon_unlike);
        // The like icon is drawn left of the count; isLike 1 means liked, and any other value
        // shows the unliked icon.
        TextView tv_like_count = helper.getView(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
        tv_like_count.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        //当 item 的 id 等于自己的id,不显示关注
        helper.setVisible(R.id.tv_add, !Utils.isStringEquals(item.getUserUuid(), UserInfoData.getInstance().getUserInfoItem().uuid) && item.getIsFollow() != 1);

        //是否关注
        helper.setText(R.id.tv_add, item.getIsFollow() == 0 ? "+关注" : "已关注");

        // Both media views start hidden, so a postType other than "1" or "0" leaves the row with
        // no media.
        helper.setGone(R.id.video_item_player, false).setGone(R.id.nineGrid, false);

        // Only isTop 1 shows the pinned badge; every other value hides it.
        if (item.getIsTop() == 1) {
            helper.setVisible(R.id.tv_top, true);
        } else {
            helper.setGone(R.id.tv_top, false);
        }
        //如果帖子有图片或视频
        if (!TextUtils.isEmpty(item.imgs)) {
            if (!StringUtils.isEmpty(item.postType)) {//不为空根据类型来处理

                // For a video post, imgs holds one path used both as the cover image and as the
                // playback URL.
                if (StringUtils.equals(item.postType, "1")) {//视频
                    helper.setGone(R.id.nineGrid, false);

                    //视频封面处理
                    final SampleCoverVideo coverVideo = helper.getView(R.id.video_item_player);
                    helper.getView(R.id.video_item_player).setVisibility(View.VISIBLE);
                    coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.imgs, R.mipmap.imgfail);
                    String url = Constants.IMAGE_LOAD_HEADER + item.imgs;
                    coverVideo.setUpLazy(url, true, null, null, "这是title");
                    //隐藏title
                    coverVideo.getTitleTextView().setVisibility(View.GONE);
                    //隐藏返回按键
                    coverVideo.getBackButton().setVisibility(View.GONE);
                    // The fullscreen button is given a listener that opens the player fullscreen
                    // on this adapter's context.
                    coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            coverVideo.startWindowFullscreen(mContext, false, true);
                        }
                    });
                    // The adapter's tag and this row's position link the player to its row in the
                    // list.
                    coverVideo.setPlayTag(TAG);
                    coverVideo.setPlayPosition(helper.getAdapterPosition());
                    //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                    coverVideo.setAutoFullWithSize(true);
                    //音频焦点冲突时是否释放
                    coverVideo.setReleaseWhenLossAudio(false);
                    //全屏动画
                    coverVideo.setShowFullAnimation(true);
                    //小屏时不触摸滑动
                    coverVideo.setIsTouchWiget(false);

                } else if (StringUtils.equals(item.postType, "0")) {//图片
                    helper.setVisible(R.id.nineGrid, true);
                    helper.getView(R.id.video_item_player).setVisibility(View.GONE);

                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                    // Paths are comma separated, so "a.jpg,b.jpg" yields two entries, each using
                    // the same prefixed URL for thumbnail and full image; split drops trailing
                    // empty parts, so a trailing comma adds none.
                    String[] imgs = item.imgs.split(",");

                    for (String url : imgs) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + url);
                        info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + url);
                        imageInfo.add(info);
                    }

                    NineGridView nineGridView = helper.getView(R.id.nineGrid);


                    // A new grid adapter is made on every bind and is given the item as well as
                    // the image list.
                    nineGridView.setAdapter(new NineGridViewClickAdapterImpNews(mContext, imageInfo, item));
                }
            } else {//类型为空默认显示图片类型
                // With no postType, imgs is treated as an image list, built the same way as the
                // "0" branch.
                helper.setVisible(R.id.nineGrid, true);
                helper.getView(R.id.video_item_player).setVisibility(View.GONE);

                ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                String[] imgs = item.imgs.split(",");

                for (String url : imgs) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + url);
                    info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + url);
                    imageInfo.add(info);
                }

                NineGridView nineGridView = helper.getView(R.id.nineGrid);


                nineGridView.setAdapter(new NineGridViewClickAdapterImpNews(mContext, imageInfo, item));
            }
        } else {
            // No media paths, so both media views stay hidden.
            helper.setGone(R.id.video_item_player, false).setGone(R.id.nineGrid, false);

        }

        // These ids are reported to the adapter's child click listener, which decides what the
        // taps on the avatar, follow, share and like views do.
        helper.addOnClickListener(R.id.riv_head_image)
                .addOnClickListener(R.id.tv_add)
                .addOnClickListener(R.id.tv_share_count)
                .addOnClickListener(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);

    }

    /**
     * Converts dp to pixels, adding 0.5 before the int cast to round to nearest: 50dp at density
     * 2.75 gives 137.5 + 0.5 = 138.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
