/*
 * Binds feed posts into recycler rows of two layouts, chosen by each item's view type: type 3
 * shows media in a single picture view and type 1 in a nine-image grid, while any other type is
 * left unbound. For each row, convert fills in the author, counters, like state, time, collapsible
 * text, club label, badges, and either a video player or images. It resets visibility on every
 * bind because rows are recycled and would otherwise keep the previous post's views. Taps on the
 * text, club label, picture or fullscreen button start screens directly, while taps on the head
 * image, add, share, like and lin_zhongcao views go to the host through the adapter's child-click
 * listener.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.club.activity.ClubDedailsActivity;
import com.landalix.mobile.module.home.club.activity.SingleImageActivity;
import com.landalix.mobile.module.home.club.mvp.parameter.HomeNineGridViewClickAdapterImp2;
import com.landalix.mobile.module.home.club.mvp.widget.WeiBoContentTextUtil;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.video.SampleCoverVideo;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The base adapter picks a row layout from each FreshNewItem's item type, so only items whose type
 * is 1 or 3 get a registered layout and a bound row.
 */
public class AllPostListAdapter5 extends BaseMultiItemQuickAdapter<FreshNewItem, BaseViewHolder> {
    public AllPostListAdapter5(List<FreshNewItem> data) {
        super(data);
        // The case 1 branch of convert looks up nineGrid, so this layout must contain a view with
        // that id.
        addItemType(1, R.layout.item_post_list);
        // The case 3 branch looks up iv_picture and rel_picture instead of a grid, so this layout
        // must contain those ids.
        addItemType(3, R.layout.item_post_list1);
    }

    /**
     * Converts a dp size to whole pixels using the screen density of the given context.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: at
        // density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, so the result is 5 rather than 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Called by the base adapter for each row it binds; helper wraps the recycled row's views and
     * item is the post at that position.
     */
    @Override
    protected void convert(BaseViewHolder helper, final FreshNewItem item) {

        // The view type equals the key passed to addItemType, so it shows which of the two layouts
        // was inflated for this row.
        switch (helper.getItemViewType()) {
            case 3:
                // The background is set again on each bind so a recycled row never keeps a colour
                // applied elsewhere.
                helper.getView(R.id.lin_bg).setBackgroundColor(Color.parseColor("#FFFFFF"));
                helper.setText(R.id.tv_name, item.nickname);
                if (mContext != null) {
                    // If the head photo fails to load, Glide shows the default head image.
                    RequestOptions options = new RequestOptions().error(R.mipmap.default_head_);
                    // Image fields hold relative paths, and the full URL is IMAGE_LOAD_HEADER
                    // followed by that path; the same prefixing is used for avatar, video and
                    // picture paths below.
                    Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.photo).apply(options).into((ImageView) helper.getView(R.id.riv_head_image));
                }
                Logger.d("图片地址 = " + Constants.IMAGE_LOAD_HEADER + item.photo);

                // Both counters pass through Utils.formateNumber before display, not shown raw.
                helper.setText(R.id.tv_like_count, Utils.formateNumber(item.likeCount));
                helper.setText(R.id.tv_comment_count, Utils.formateNumber(item.commentCount));
                // Only isLike == 1 counts as liked; any other value, including 0, picks the
                // unliked icon.
                Drawable drawable = mContext.getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                // setCompoundDrawables draws a drawable only within bounds already set on it, so
                // the bounds are set to its minimum size first; without this the icon would not
                // appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_like_count)).setCompoundDrawables(drawable, null, null, null);
                //时间
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time, Utils.getFormattedTimeString(item.createTime));

                // Kept as locals so the like box and its count can be styled together below.
                final TextView tv_like_count = helper.getView(R.id.tv_like_count);
                final LinearLayout ll_like = helper.getView(R.id.ll_like);
                // A liked post gets the pressed background with white count text; otherwise the
                // unlike background with grey text, so a recycled row drops the previous post's
                // state.
                if (item.isLike == 1) {
                    ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                    tv_like_count.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
                    tv_like_count.setTextColor(Color.parseColor("#999999"));
                }

                // Text, its tap handler and the fold controls are set up only when contentText is
                // not empty.
                if (!Utils.isStringEmpty(item.contentText)) {
                    helper.setGone(R.id.tv_content, true);
                    // Tapping the body text opens the post detail screen, passing the post id,
                    // business type, product id and the two shop links taken from the item.
                    helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(mContext, TwitterDetailActivity.class);
                            intent.putExtra("news_id", item.postUuid);
                            intent.putExtra("bizType", item.bizType);
                            intent.putExtra("pord_id", item.pord_id);
                            intent.putExtra("taobaoLink", item.taobao_link);
                            intent.putExtra("couponLink", item.coupon_link);
                            mContext.startActivity(intent);
                        }
                    });
                    // Final locals so the Runnable and click listeners below can use the same
                    // three views.
                    final TextView tv_content = helper.getView(R.id.tv_content);
                    final TextView tv_all = helper.getView(R.id.tv_all);
                    final TextView tv_no_all = helper.getView(R.id.tv_no_all);
                    ((TextView) helper.getView(R.id.tv_content)).post(new Runnable() {
                        // Posted to the text view, so it runs after the setText below has been
                        // applied and laid out, when getLineCount reports the real number of
                        // wrapped lines.
                        @Override
                        public void run() {
                            // 获取设置后，正文控件行数
                            int lines = tv_content.getLineCount();

                            // 如果设置后控件实际行数大于六行，折叠回之前的状态
                            if (lines > 6) {
                                // More than 6 lines: the text is capped at 6 and set again so it
                                // is re-laid out at the new limit.
                                tv_content.setMaxLines(6);
                                tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));
                                // The expand control is shown only when folding actually cut the
                                // text off; the collapse control stays hidden until the user
                                // expands.
                                tv_all.setVisibility(View.VISIBLE);
                                tv_no_all.setVisibility(View.GONE);
                            } else {
                                // Text of 6 lines or fewer needs no toggle, so both controls are
                                // hidden, also clearing any left from a recycled row.
                                tv_all.setVisibility(View.GONE);
                                tv_no_all.setVisibility(View.GONE);
                            }
                        }
                    });
                    // Sets the formatted text right away; the posted check above runs later on the
                    // UI thread and reads the line count of this text.
                    tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));

                    // 展开
                    final View.OnClickListener showFullListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 100 acts as the expanded limit, so text longer than 100 lines is
                            // still clipped at 100.
                            tv_content.setMaxLines(100);
                            tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));
                            tv_all.setVisibility(View.GONE);
                            tv_no_all.setVisibility(View.VISIBLE);
                        }
                    };
                    // Listeners are set on every bind, replacing those left by an earlier post on
                    // a recycled row.
                    tv_all.setOnClickListener(showFullListener);

                    // Collapsing returns to the 6-line limit and swaps the controls back,
                    // restoring the state the posted check produces for long text.
                    final View.OnClickListener collapseListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The text is set again after changing maxLines, in the same order as
                            // the fold check and the expand listener.
                            tv_content.setMaxLines(6);
                            tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));
                            tv_no_all.setVisibility(View.GONE);
                            tv_all.setVisibility(View.VISIBLE);
                        }
                    };
                    tv_no_all.setOnClickListener(collapseListener);

                } else {
                    // Empty text hides the body view; the expand and collapse controls are not
                    // touched in this branch.
                    helper.setGone(R.id.tv_content, false);
                }
                final TextView tv_community_label = helper.getView(R.id.tv_community_label);
                // The club label shows only when clubName is non-empty and is hidden otherwise.
                if (!TextUtils.isEmpty(item.clubName)) {
                    tv_community_label.setVisibility(View.VISIBLE);
                    tv_community_label.setText(item.clubName);
                } else {
                    tv_community_label.setVisibility(View.GONE);
                }
                // The tap listener is set whether or not the label is visible; a tap opens the
                // club screen with its name and id, and passes item.photo as the clubLogo extra.
                tv_community_label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ClubDedailsActivity.class);
                        intent.putExtra("clubName", item.clubName);
                        intent.putExtra("clubUuid", item.clubUuid);
                        intent.putExtra("clubLogo", item.photo);
                        mContext.startActivity(intent);
                    }
                });

                final ImageView iv_avatar = helper.getView(R.id.iv_avatar);
                // Only a null avatar hides the view; any other value, even an empty string, is
                // loaded as IMAGE_LOAD_HEADER plus that value.
                if (item.avatar == null) {
                    iv_avatar.setVisibility(View.GONE);
                } else {
                    iv_avatar.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.avatar).into(iv_avatar);
                }
                // 图片
                //加载图片要先判断图片是否为空，为空要进行隐藏，
                helper.setGone(R.id.video_item_player, false).setGone(R.id.iv_picture, false);
                //是否置弯
                if (item.isTop == 1) {
                    // isTop == 1 shows the top label; any other value removes it from layout with
                    // GONE.
                    helper.setVisible(R.id.tv_tops, true);
                } else {
                    helper.setGone(R.id.tv_tops, false);
                }

                // Media is shown only when imgs is non-empty; postType then decides whether imgs
                // holds a video path or image paths.
                if (!TextUtils.isEmpty(item.imgs)) {
                    if (!StringUtils.isEmpty(item.postType)) {
                        // postType "1" treats imgs as one video path, used both for the cover
                        // image and the stream URL.
                        if (StringUtils.equals(item.postType, "1")) {//是否等于1 等于就是视频

                            // The picture stays hidden so only the player takes the media area.
                            helper.setGone(R.id.iv_picture, false);
                            final SampleCoverVideo coverVideo = helper.getView(R.id.video_item_player);
                            helper.getView(R.id.video_item_player).setVisibility(View.VISIBLE);
                            // The cover is loaded from the same prefixed path, with imgfail shown
                            // if that load fails.
                            coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.imgs, R.mipmap.imgfail);
                            // The title passed here is not shown, because the title view is hidden
                            // on the next line.
                            coverVideo.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.imgs, true, null, null, "这是title");
                            coverVideo.getTitleTextView().setVisibility(View.GONE);
                            coverVideo.getBackButton().setVisibility(View.GONE);
                            // The fullscreen button is given its own listener, which opens
                            // fullscreen in the adapter's context with the two flags shown.
                            coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    coverVideo.startWindowFullscreen(mContext, false, true);
                                }
                            });
                            // The adapter's TAG and the row position at bind time are handed to
                            // the player; the position is read again on every bind.
                            coverVideo.setPlayTag(TAG);
                            coverVideo.setPlayPosition(helper.getAdapterPosition());
                            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
                            coverVideo.setAutoFullWithSize(true);
                            //音频焦点冲突时是否释放
                            coverVideo.setReleaseWhenLossAudio(false);
                            //全屏动画
                            coverVideo.setShowFullAnimation(true);
                            //小屏时不触摸滑动
                            coverVideo.setIsTouchWiget(false);
                        } else if (StringUtils.equals(item.postType, "0")) {


                            // postType "0" means imgs is a comma-separated list of image paths; a
                            // postType that is neither "0" nor "1" enters neither branch, so both
                            // media views stay hidden from the reset above.
                            helper.setVisible(R.id.iv_picture, true);
                            helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                            // Each comma-separated path becomes one ImageInfo with the same
                            // prefixed URL for thumbnail and full size; "a.jpg,b.jpg" gives two
                            // entries, with "a.jpg" first.
                            String[] split = item.imgs.split(",");
                            for (String s : split) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + s);
                                info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + s);
                                imageInfo.add(info);
                            }
                            RelativeLayout rel_picture = (RelativeLayout) helper.getView(R.id.rel_picture);
                            // The container is made visible as well, because the picture sits
                            // inside it.
                            rel_picture.setVisibility(View.VISIBLE);
                            final ImageView iv_picture = (ImageView) helper.getView(R.id.iv_picture);
                            iv_picture.setVisibility(View.VISIBLE);

                            // Only the first image of the list is loaded here; the rest are built
                            // but not shown in this layout.
                            Glide.with(mContext).load(imageInfo.get(0).bigImageUrl).into(iv_picture);
                            iv_picture.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping the picture opens the single-image screen with the
                                    // first image's full-size URL.
                                    Intent intent = new Intent(mContext, SingleImageActivity.class);
                                    intent.putExtra("url", imageInfo.get(0).bigImageUrl);
                                    mContext.startActivity(intent);
                                }
                            });

                        }


                    } else {

                        // An empty postType is handled as a picture post, the same as "0".
                        helper.setVisible(R.id.iv_picture, true);
                        helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        String[] split = item.imgs.split(",");
                        for (String s : split) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + s);
                            info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + s);
                            imageInfo.add(info);
                        }
                        RelativeLayout rel_picture = (RelativeLayout) helper.getView(R.id.rel_picture);
                        rel_picture.setVisibility(View.VISIBLE);
                        final ImageView iv_picture = (ImageView) helper.getView(R.id.iv_picture);
                        iv_picture.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(imageInfo.get(0).bigImageUrl).into(iv_picture);
                        iv_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, SingleImageActivity.class);
                                intent.putExtra("url", imageInfo.get(0).bigImageUrl);
                                mContext.startActivity(intent);
                            }
                        });


                    }
                } else {
                    // No imgs: both media views are hidden again, matching the reset above.
                    helper.setGone(R.id.video_item_player, false).setGone(R.id.iv_picture, false);
                }


                LinearLayout lin_zhongcao = helper.getView(R.id.lin_zhongcao);
                // is_url == 1 shows the lin_zhongcao block; its tap is forwarded to the host
                // through the child-click registration below.
                if (item.is_url == 1) {
                    lin_zhongcao.setVisibility(View.VISIBLE);
                } else {
                    lin_zhongcao.setVisibility(View.GONE);
                }

                //官方账号
                if (item.userType == 3) {
                    // userType 3 shows the iv_guan badge.
                    Glide.with(mContext).load(R.mipmap.iv_guan).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else if (item.userType == 4) {
                    // userType 4 shows the iv_dian badge in the same view.
                    Glide.with(mContext).load(R.mipmap.iv_dian).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else {
                    // Any other user type hides the badge, so a recycled row does not keep one.
                    helper.getView(R.id.iv_user_type).setVisibility(View.GONE);
                }

                // These views have no listener here; the base adapter forwards their taps, with
                // the position, to the host's item-child click listener.
                helper.addOnClickListener(R.id.riv_head_image)
                        .addOnClickListener(R.id.tv_add)
                        .addOnClickListener(R.id.ll_share)
                        .addOnClickListener(R.id.ll_like)
                        .addOnClickListener(R.id.lin_zhongcao);

                break;
            // Type 1 binds like type 3 above, except that pictures go into a nine-image grid
            // instead of a single picture view.
            case 1:
                helper.getView(R.id.lin_bg).setBackgroundColor(Color.parseColor("#FFFFFF"));
                helper.setText(R.id.tv_name, item.nickname);
                if (mContext != null) {
                    RequestOptions options = new RequestOptions().error(R.mipmap.default_head_);
                    Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.photo).apply(options).into((ImageView) helper.getView(R.id.riv_head_image));
                }
                Logger.d("图片地址 = " + Constants.IMAGE_LOAD_HEADER + item.photo);
                helper.setText(R.id.tv_like_count, Utils.formateNumber(item.likeCount));

                helper.setText(R.id.tv_comment_count, Utils.formateNumber(item.commentCount));
                // Same like icon choice and bounds step as in type 3: the icon draws only within
                // the bounds set on it.
                Drawable drawable1 = mContext.getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_like_count)).setCompoundDrawables(drawable1, null, null, null);
                //时间
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time, Utils.getFormattedTimeString(item.createTime));

                final TextView tv_like_count1 = helper.getView(R.id.tv_like_count);
                final LinearLayout ll_like1 = helper.getView(R.id.ll_like);
                // Same like styling rule: only isLike == 1 gets the pressed background and white
                // count text.
                if (item.isLike == 1) {
                    ll_like1.setBackgroundResource(R.drawable.tablayout_item_pressed);
                    tv_like_count1.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    ll_like1.setBackgroundResource(R.drawable.iv_unlike_bg);
                    tv_like_count1.setTextColor(Color.parseColor("#999999"));
                }

                // Same text, tap handler and fold setup as type 3, with separate listener objects.
                if (!Utils.isStringEmpty(item.contentText)) {
                    helper.setGone(R.id.tv_content, true);

                    helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(mContext, TwitterDetailActivity.class);
                            intent.putExtra("news_id", item.postUuid);
                            intent.putExtra("bizType", item.bizType);
                            intent.putExtra("pord_id", item.pord_id);
                            intent.putExtra("taobaoLink", item.taobao_link);
                            intent.putExtra("couponLink", item.coupon_link);
                            mContext.startActivity(intent);
                        }
                    });
                    final TextView tv_content = helper.getView(R.id.tv_content);
                    final TextView tv_all = helper.getView(R.id.tv_all);
                    final TextView tv_no_all = helper.getView(R.id.tv_no_all);
                    ((TextView) helper.getView(R.id.tv_content)).post(new Runnable() {
                        // Posted so the line count is read after the text set below has been laid
                        // out; text over 6 lines gets folded.
                        @Override
                        public void run() {
                            // 获取设置后，正文控件行数
                            int lines = tv_content.getLineCount();
                            // 如果设置后控件实际行数大于六行，折叠回之前的状态
                            if (lines > 6) {
                                tv_content.setMaxLines(6);
                                tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));
                                tv_all.setVisibility(View.VISIBLE);
                                tv_no_all.setVisibility(View.GONE);
                            } else {
                                tv_all.setVisibility(View.GONE);
                                tv_no_all.setVisibility(View.GONE);
                            }
                        }
                    });
                    // The text is set after posting the check, as in type 3, so the check sees
                    // this text.
                    tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));

                    tv_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Expand raises the limit to 100 lines and shows the collapse control
                            // in place of the expand control.
                            tv_content.setMaxLines(100);
                            tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));
                            tv_all.setVisibility(View.GONE);
                            tv_no_all.setVisibility(View.VISIBLE);
                        }
                    });
                    tv_no_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Collapse goes back to 6 lines and shows the expand control again.
                            tv_content.setMaxLines(6);
                            tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));

                            tv_no_all.setVisibility(View.GONE);
                            tv_all.setVisibility(View.VISIBLE);
                        }
                    });

                } else {
                    // Empty text hides the body view.
                    helper.setGone(R.id.tv_content, false);
                }
                final TextView tv_community_label1 = helper.getView(R.id.tv_community_label);
                if (!TextUtils.isEmpty(item.clubName)) {
                    tv_community_label1.setVisibility(View.VISIBLE);
                    tv_community_label1.setText(item.clubName);
                } else {
                    tv_community_label1.setVisibility(View.GONE);
                }
                // Same club tap behaviour as type 3, including item.photo sent as clubLogo.
                tv_community_label1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ClubDedailsActivity.class);
                        intent.putExtra("clubName", item.clubName);
                        intent.putExtra("clubUuid", item.clubUuid);
                        intent.putExtra("clubLogo", item.photo);
                        mContext.startActivity(intent);
                    }
                });

                // Same avatar rule: only null hides it.
                if (item.avatar == null) {
                    helper.getView(R.id.iv_avatar).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_avatar).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.avatar).into((ImageView) helper.getView(R.id.iv_avatar));
                }
                // 图片
                //加载图片要先判断图片是否为空，为空要进行隐藏，
                helper.setGone(R.id.video_item_player, false).setGone(R.id.nineGrid, false);
                //是否置弯
                if (item.isTop == 1) {
                    // isTop == 1 shows the top label; otherwise it is removed with GONE.
                    helper.setVisible(R.id.tv_tops, true);
                } else {
                    helper.setGone(R.id.tv_tops, false);
                }

                if (!TextUtils.isEmpty(item.imgs)) {
                    if (!StringUtils.isEmpty(item.postType)) {
                        // postType "1" plays imgs as a video and hides the grid.
                        if (StringUtils.equals(item.postType, "1")) {//是否等于1 等于就是视频

                            helper.setGone(R.id.nineGrid, false);
                            final SampleCoverVideo coverVideo = helper.getView(R.id.video_item_player);
                            helper.getView(R.id.video_item_player).setVisibility(View.VISIBLE);
                            // Cover and stream both come from the prefixed imgs path, with imgfail
                            // as the cover fallback.
                            coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.imgs, R.mipmap.imgfail);
                            coverVideo.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.imgs, true, null, null, "这是title");
                            coverVideo.getTitleTextView().setVisibility(View.GONE);
                            coverVideo.getBackButton().setVisibility(View.GONE);
                            coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Fullscreen uses the adapter's context with the same flags as
                                    // type 3.
                                    coverVideo.startWindowFullscreen(mContext, false, true);
                                }
                            });
                            // Tag and bind-time position are handed to the player as in type 3.
                            coverVideo.setPlayTag(TAG);
                            coverVideo.setPlayPosition(helper.getAdapterPosition());
                            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
                            coverVideo.setAutoFullWithSize(true);
                            //音频焦点冲突时是否释放
                            coverVideo.setReleaseWhenLossAudio(false);
                            //全屏动画
                            coverVideo.setShowFullAnimation(true);
                            //小屏时不触摸滑动
                            coverVideo.setIsTouchWiget(false);
                        } else if (StringUtils.equals(item.postType, "0")) {


                            // postType "0": every comma-separated path is shown in the grid, not
                            // just the first.
                            helper.setVisible(R.id.nineGrid, true);
                            helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                            // Each path gets the same prefixed URL for thumbnail and full size.
                            String[] split = item.imgs.split(",");
                            for (String s : split) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + s);
                                info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + s);
                                imageInfo.add(info);
                            }
                            NineGridView nineGridView = helper.getView(R.id.nineGrid);
                            // The grid adapter receives the context, the image list and the whole
                            // item, so it has the post as well as the images when a grid image is
                            // tapped.
                            nineGridView.setAdapter(new HomeNineGridViewClickAdapterImp2(mContext, imageInfo, item));

                        }


                    } else {
                        // An empty postType is treated as a picture post and filled into the grid
                        // the same way.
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
                        NineGridView nineGridView = helper.getView(R.id.nineGrid);
                        nineGridView.setAdapter(new HomeNineGridViewClickAdapterImp2(mContext, imageInfo, item));

                    }
                } else {
                    // No imgs: both the player and the grid are hidden.
                    helper.setGone(R.id.video_item_player, false).setGone(R.id.nineGrid, false);
                }


                LinearLayout lin_zhongcao1 = helper.getView(R.id.lin_zhongcao);
                // is_url == 1 shows the lin_zhongcao block; its tap goes to the host.
                if (item.is_url == 1) {
                    lin_zhongcao1.setVisibility(View.VISIBLE);
                } else {
                    lin_zhongcao1.setVisibility(View.GONE);
                }

                //官方账号
                if (item.userType == 3) {
                    // userType 3 shows the iv_guan badge.
                    Glide.with(mContext).load(R.mipmap.iv_guan).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else if (item.userType == 4) {
                    // userType 4 shows the iv_dian badge.
                    Glide.with(mContext).load(R.mipmap.iv_dian).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else {
                    // Other user types hide the badge.
                    helper.getView(R.id.iv_user_type).setVisibility(View.GONE);
                }

                // Taps on these five views go to the host's item-child click listener, the same
                // set as in type 3.
                helper.addOnClickListener(R.id.riv_head_image)
                        .addOnClickListener(R.id.tv_add)
                        .addOnClickListener(R.id.ll_share)
                        .addOnClickListener(R.id.ll_like)
                        .addOnClickListener(R.id.lin_zhongcao);



                break;
            // Any other view type has no registered layout here, so nothing is bound for it.
            default:
                break;
        }
    }
}
