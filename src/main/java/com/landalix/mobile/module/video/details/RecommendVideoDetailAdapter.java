/*
 * Fills each row of a video list from one RecommendData.DataBean.ListBean: author name and text,
 * an avatar loaded with Glide, comment and like counts with a heart picked by isLike, a lazily
 * prepared video player, a follow label and an optional product-link row. The second constructor
 * gives the base adapter the same list it keeps in data, so addAll appends straight into the shown
 * list and does not notify the adapter. Taps on the like count, follow label, comment and share
 * views are only registered here, and the outer item-child click listener handles them.
 */
package com.landalix.mobile.module.video.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.video.RecommendData;
import com.landalix.mobile.module.webview.TbWebViewActivity;
import com.landalix.mobile.utils.Constants;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class RecommendVideoDetailAdapter extends BaseQuickAdapter<RecommendData.DataBean.ListBean, BaseViewHolder> {


    int position;
    /**
     * This is the same list instance given to the base adapter, so changing it changes what is
     * shown.
     */
    List<RecommendData.DataBean.ListBean> data;
    /**
     * Every convert call overwrites this, so it holds the like count of the row bound most
     * recently.
     */
    private int likeCount;
    private int  index = 0;


    public RecommendVideoDetailAdapter() {
        super(R.layout.video_detail_item_list);
    }

    public RecommendVideoDetailAdapter(List<RecommendData.DataBean.ListBean> data, Context mContext) {
        super(R.layout.video_detail_item_list, data);
        this.data = data;
        this.mContext = mContext;
    }
    public void addAll(List<RecommendData.DataBean.ListBean> datas) {
        if (datas != null){
            data.addAll(datas);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendData.DataBean.ListBean item) {
        //每一个item的所有子view的操作

        helper.setText(R.id.tv_author_name, item.getNickname());
        helper.setText(R.id.tv_title, item.getContentText());

        // The default head image shows while loading and on failure, and dontAnimate turns off the
        // transition on recycled rows.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_head_)
                .error(R.mipmap.default_head_)
                .dontAnimate()
                .centerCrop();
        Glide.with(mContext)
                .load(Constants.IMAGE_LOAD_HEADER + item.getPhoto())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_head_portrait));

        // Appending an empty string turns the count into text, so setText takes the CharSequence
        // overload instead of treating the number as a string resource id.
        helper.setText(R.id.tv_comment_num, item.getCommentCount() + "");
        helper.setText(R.id.tv_follow_num, item.getLikeCount() + "");

        Drawable drawableWhite  = mContext.getResources().getDrawable(R.drawable.icon_white_hearts);
        Drawable drawableRed = mContext.getResources().getDrawable(R.drawable.icon_like);
        //setBounds这一步必须要做,否则不会显示.

        int islike = item.getIsLike();
        TextView tv_follow_num = helper.getView(R.id.tv_follow_num);
        // Only 0 and 1 are handled, so any other value leaves whatever icon the recycled view
        // showed last.
        if (islike == 0) {
            drawableWhite.setBounds(0, 0, drawableWhite .getMinimumWidth(), drawableWhite .getMinimumHeight());
            tv_follow_num.setCompoundDrawables(drawableWhite ,null,null,null);
        }
        if (islike == 1) {
            drawableRed.setBounds(0, 0, drawableRed.getMinimumWidth(), drawableRed.getMinimumHeight());
            tv_follow_num.setCompoundDrawables(drawableRed,null,null,null);
        }
        likeCount = item.getLikeCount();


        final StandardGSYVideoPlayer videoPlayer = helper.getView(R.id.video_player);

        // The video URL uses the same IMAGE_LOAD_HEADER prefix plus the item's imgs value, and the
        // lazy setup waits to prepare the player until playback starts.
        videoPlayer.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.getImgs(), true, null, null, "这是title");
        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //全屏按键：进入窗口全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });

        videoPlayer.setPlayPosition(helper.getLayoutPosition());//记录当前播放的item
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        index++;
        // With 5 items, index runs 1, 2, 3 and resets to 0 when it reaches 4, so it cycles through
        // 0 to 3.
        if (index >= data.size()-1){
            index = 0;
        }

        // An isFollow of 0 shows the follow prompt, and every other value shows the
        // already-followed label.
        helper.setText(R.id.tv_author_follow, item.getIsFollow() == 0 ? "+关注" : "已关注");

        LinearLayout lin_zhongcao = helper.getView(R.id.lin_zhongcao);

        // Both branches set visibility because rows are recycled and would otherwise keep the
        // previous item's state.
        if (item.is_url == 1) {
            lin_zhongcao.setVisibility(View.VISIBLE);
        }else {
            lin_zhongcao.setVisibility(View.GONE);
        }

        // The listener captures this item, so a tap opens TbWebViewActivity with that item's
        // pord_id, taobaoLink and couponLink extras.
        lin_zhongcao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TbWebViewActivity.class);
                intent.putExtra("pord_id", item.pord_id);
                intent.putExtra("taobaoLink", item.taobao_link);
                intent.putExtra("couponLink", item.coupon_link);
                ActivityUtils.startActivity(intent);
            }
        });

/*回调给外面去处理*/

        helper.addOnClickListener(R.id.tv_follow_num)
                .addOnClickListener(R.id.tv_author_follow)
                .addOnClickListener(R.id.image_comment)
                .addOnClickListener(R.id.image_share);
    }

}
