/*
 * Fills a RecyclerView of posts, each row showing author, title, a video player, like and comment
 * counts and an optional product link. onBindViewHolder fills a row from the list entry at its
 * position and attaches click handlers. Like, follow and comment clicks go to listeners the host
 * sets through the three setters; share, product and avatar clicks start activities directly, with
 * extras taken from the entry. The constructor's list is held by reference, and addAll appends to
 * it without notifying the adapter, so the caller must call a notify method afterwards.
 */
package com.landalix.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.news.ShareNewsPopupActivity;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.video.RecommendData;
import com.landalix.mobile.module.video.activity.AttentionDetailsActivity;
import com.landalix.mobile.module.webview.TbWebViewActivity;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.utils.Constants;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 *  关注页面
 */

public class AttentionDetailAdapter extends RecyclerView.Adapter<AttentionDetailAdapter.ViewHolder> {

    /**
     * Used for resources, Glide loads and intents, and as the context a row's player goes
     * fullscreen in.
     */
    private Context mContext;
    /**
     * Incremented on every bind and reset to 0 once it reaches data.size() - 1. With 4 entries,
     * successive binds leave it at 1, 2, 0, 1, 2, 0; with one entry it is always reset to 0.
     */
    private int index = 0;
    /**
     * Overwritten with the like count of whichever row was bound last.
     */
    private int likeCount;
    /**
     * Shared with the caller; the adapter appends to it but never removes from it.
     */
    private List<RecommendData.DataBean.ListBean> data;
    public FreshNewItem mItem;
    /**
     * Each of the three listeners is optional: a click is ignored while its listener is null.
     */
    OnCommentClickListener onCommentClickListener;
    OnClickLikeListeren onClickLikeListeren;
    OnClickFollowListeren onClickFollowListeren;

    public AttentionDetailAdapter(List<RecommendData.DataBean.ListBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    /**
     * A null argument is skipped, and no notify call is made here.
     */
    public void addAll(List<RecommendData.DataBean.ListBean> datas) {
        if (datas != null) {
            data.addAll(datas);
        }
    }

    @Override
    public AttentionDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching it to the parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_detail_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Every click handler below reads data.get(position) using the position captured at bind
        // time, so it acts on whatever entry sits at that index when tapped.
        holder.tvNickname.setText(data.get(position).getNickname());
        holder.tvTitle.setText(data.get(position).getContentText());
        // The default head image shows while loading and on failure; dontAnimate turns off the
        // transition when a recycled row reloads its avatar.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_head_)
                .error(R.mipmap.default_head_)
                .dontAnimate().centerCrop();
        Glide.with(mContext)
                .load(Constants.IMAGE_LOAD_HEADER + data.get(position).getPhoto())
                .apply(options)
                .into(holder.iconHead);
        holder.tvCommentNum.setText(data.get(position).getCommentCount() + "");

        // The boolean result of putString picks the branch. When it is false,
        // AttentionDetailsActivity.num_length replaces the row's own comment count whenever the two
        // differ.
        boolean isFirstUse = SharedPreferencesManager.putString("isFirstUse1", "isFirstUse1", "isFirstUse1");
        if (isFirstUse) {
            holder.tvCommentNum.setText(data.get(position).getCommentCount() + "");
        } else if (AttentionDetailsActivity.num_length != data.get(position).getCommentCount()) {
            holder.tvCommentNum.setText(AttentionDetailsActivity.num_length + "");
        } else {
            holder.tvCommentNum.setText(data.get(position).getCommentCount() + "");
        }

        holder.tvFollownum.setText("" + data.get(position).getLikeCount());
        // Both hearts are fetched on every bind. setBounds is required because
        // setCompoundDrawables draws nothing for a drawable without bounds.
        Drawable white_heard = mContext.getResources().getDrawable(R.drawable.icon_white_hearts);
        Drawable red_heard = mContext.getResources().getDrawable(R.drawable.icon_like);
        //重要两个状态:是否点赞
        int isLike = data.get(position).getIsLike();
        if (isLike == 0) {
            white_heard.setBounds(0, 0, white_heard.getMinimumWidth(), white_heard.getMinimumHeight());
            holder.tvFollownum.setCompoundDrawables(white_heard, null, null, null);
        }
        // An isLike value other than 0 or 1 leaves whatever heart a recycled row showed before.
        if (isLike == 1) {
            red_heard.setBounds(0, 0, red_heard.getMinimumWidth(), red_heard.getMinimumHeight());
            holder.tvFollownum.setCompoundDrawables(red_heard, null, null, null);
        }
        likeCount = data.get(position).getLikeCount();

        //点赞
        holder.tvFollownum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLikeListeren != null) {
                    // The handler only reports the position and view; updating the count and the
                    // heart is up to the listener.
                    onClickLikeListeren.onClickLike(position, v);
                }

            }
        });

        //关注
        holder.tvAuthorfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickFollowListeren != null) {
                    onClickFollowListeren.onClickFollow(position, data.get(position).getUserUuid(), v);
                }

            }
        });
        //视频
        holder.videoPlayer.setUpLazy(Constants.IMAGE_LOAD_HEADER + data.get(position).getImgs(), true, null, null, "这是title");
        //隐藏title
        holder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        holder.videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        holder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
        //防止错位设置
        holder.videoPlayer.setPlayPosition(position);
        holder.videoPlayer.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        holder.videoPlayer.setReleaseWhenLossAudio(false);
        holder.videoPlayer.setShowFullAnimation(true);
        //是否可以滑动调整
        holder.videoPlayer.setIsTouchWiget(false);
        index++;
        if (index >= data.size() - 1) {
            index = 0;
        }
        holder.imageComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentClickListener != null) {
                    // The holder is passed along so that the listener can reach this row's views,
                    // such as the comment count.
                    onCommentClickListener.onCommnetListener(holder, position);
                }
            }
        });
        holder.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only bizType, postUuid, contentText and imgs are copied into the item that the
                // share popup receives as "news_item".
                FreshNewItem item = new FreshNewItem();
                item.bizType = data.get(position).getBizType();
                item.postUuid = data.get(position).getPostUuid();
                item.contentText = data.get(position).getContentText();
                item.imgs = data.get(position).getImgs();

                Intent it = new Intent(mContext, ShareNewsPopupActivity.class);
                it.putExtra("news_item", item);
                ActivityUtils.startActivity(it);
            }
        });
        int isFollow = data.get(position).getIsFollow();
        // The follow label is hidden on every row, yet its text is still set: isFollow 0 shows
        // "+关注" and any other value shows "已关注".
        holder.tvAuthorfollow.setVisibility(View.GONE);

        holder.tvAuthorfollow.setText(data.get(position).getIsFollow() == 0 ? "+关注" : "已关注");

        // Only is_url equal to 1 shows the product row. Its click passes pord_id, taobao_link and
        // coupon_link to the web view activity.
        if (data.get(position).is_url==1){
            holder.lin_zhongcao.setVisibility(View.VISIBLE);
        }else{
            holder.lin_zhongcao.setVisibility(View.GONE);
        }
        //点击商品
        holder.lin_zhongcao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it=new Intent(mContext, TbWebViewActivity.class);
                it.putExtra("pord_id",data.get(position).pord_id);
                it.putExtra("taobaoLink",data.get(position).taobao_link);
                it.putExtra("couponLink",data.get(position).coupon_link);
                ActivityUtils.startActivity(it);
            }
        });

        //点击头像
        holder.iconHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Opens the author's profile, passing the entry's userUuid as "other_user_id".
               Intent it = new Intent(mContext, OthersActivity.class);
               it.putExtra("other_user_id", data.get(position).getUserUuid());
               ActivityUtils.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every entry in the shared list, including those appended by addAll.
        return data.size();
    }

    /**
     * Looks up all row views once, when the holder is created, so binds only set their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvNickname;
        private final StandardGSYVideoPlayer videoPlayer;
        private final ImageView iconHead;
        private final ImageView imageComment;
        private final TextView tvCommentNum;
        private final TextView tvFollownum;
        private final ImageView imageShare;
        private final TextView tvSharenum;
        private final ImageView imageFollow;
        private TextView tvAuthorfollow;
        private LinearLayout lin_zhongcao;


        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            iconHead = itemView.findViewById(R.id.iv_head_portrait);
            tvNickname = itemView.findViewById(R.id.tv_author_name);
            videoPlayer = itemView.findViewById(R.id.video_player);

            imageComment = itemView.findViewById(R.id.image_comment);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            tvFollownum = itemView.findViewById(R.id.tv_follow_num);
            imageShare = itemView.findViewById(R.id.image_share);
            tvSharenum = itemView.findViewById(R.id.tv_share_num);
            imageFollow = itemView.findViewById(R.id.image_follow);
            tvAuthorfollow = itemView.findViewById(R.id.tv_author_follow);
            lin_zhongcao = itemView.findViewById(R.id.lin_zhongcao);

        }
    }

    /**
     * Replaces any earlier listener; passing null makes comment taps do nothing.
     */
    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    /**
     * 点赞
     */
    public void setOnClickLikeListeren(OnClickLikeListeren onClickLikeListeren) {
        this.onClickLikeListeren = onClickLikeListeren;
    }

    /**
     * 关注
     */
    public void setOnClickFollowListeren(OnClickFollowListeren onClickFollowListeren) {
        this.onClickFollowListeren = onClickFollowListeren;
    }

    /**
     * Called with the row's holder and its bind-time position when the comment icon is tapped.
     */
    public interface OnCommentClickListener {
        void onCommnetListener(ViewHolder holder, int position);
    }

    /**
     * 点赞
     */
    public interface OnClickLikeListeren {
        void onClickLike(int position, View v);
    }

    /**
     * 关注
     */
    public interface OnClickFollowListeren {
        /**
         * Also receives the userUuid of the tapped row's author.
         */
        void onClickFollow(int position, String uuid, View v);
    }

}
