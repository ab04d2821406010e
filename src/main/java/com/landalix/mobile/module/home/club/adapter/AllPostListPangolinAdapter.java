/*
 * Binds a mixed feed where each DataBean row is either a user post (type 1) or an express ad (type
 * 2). Both types share the layout item_post_list1, and each type shows its own part of it. For a
 * post, convert fills the author, the like and comment counts, collapsible text, the club label,
 * the pinned marker, media (video, nine-grid or single image) and badges. It also registers child
 * click ids so the hosting screen gets those taps through the base adapter's child-click listener.
 * For an ad, convert moves the ad's view into the row's container, and bindDislike installs a
 * callback that uses removeAd to drop that ad's row from the shared data list and then redraws the
 * list.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.club.activity.ClubDedailsActivity;
import com.landalix.mobile.module.home.club.activity.SingleImageActivity;
import com.landalix.mobile.module.home.club.bean.AllPostImgListBean;
import com.landalix.mobile.module.home.club.bean.DataBean;
import com.landalix.mobile.module.home.club.mvp.parameter.HomeNineGridViewClickAdapterImp1;
import com.landalix.mobile.module.home.club.mvp.widget.WeiBoContentTextUtil;
import com.landalix.mobile.module.home.pangolin.DislikeDialog;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.video.SampleCoverVideo;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.caldavex.toastutil.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class AllPostListPangolinAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {
    /**
     * The same list reference is handed to the base adapter in the constructor. removeAd edits
     * this list directly, so it has to stay the list the adapter displays: if the adapter's data
     * is replaced later, removals here would no longer reach the screen.
     */
    List<DataBean> data;

    public AllPostListPangolinAdapter(List<DataBean> data) {

        // One layout serves both row types, and each branch of convert switches its sections on or
        // off.
        super(R.layout.item_post_list1, data);
        this.data = data;
    }

    private Map<BaseViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();


    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);

        // Type 1 is a post row: the ad container is hidden and the post body is shown. Views are
        // recycled across types, so each branch must set all three of these visibilities itself or
        // a row could keep the previous type's look.
        if (item.getType() == 1) {
            helper.getView(R.id.iv_listitem_express).setVisibility(View.GONE);
            helper.getView(R.id.lin_bg).setVisibility(View.VISIBLE);
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            AllPostImgListBean.DataBean.ListBean bean = item.getListBean();

            helper.setText(R.id.tv_name, bean.nickname);
            if (mContext != null) {
                // The avatar URL is IMAGE_LOAD_HEADER followed by the relative photo path. If the
                // load fails, the default head image is shown instead.
                RequestOptions options = new RequestOptions().error(R.mipmap.default_head_);
                Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + bean.photo).apply(options).into((ImageView) helper.getView(R.id.riv_head_image));
            }
            helper.setText(R.id.tv_like_count, Utils.formateNumber(bean.likeCount));
            helper.setText(R.id.tv_comment_count, Utils.formateNumber(bean.commentCount));

            // The like icon follows isLike, where 1 means liked. Its bounds are set from its
            // minimum size because setCompoundDrawables draws nothing for a drawable without
            // bounds.
            Drawable leftDrawable = mContext.getResources().getDrawable(bean.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_like_count)).setCompoundDrawables(leftDrawable, null, null, null);

            TextView tv_like_count = helper.getView(R.id.tv_like_count);
            LinearLayout ll_like_bg = helper.getView(R.id.ll_like);
            // Liked posts get the pressed background and white count text; all others get the
            // unliked background and grey text. Both branches set both values so a recycled row
            // never keeps the previous post's like state.
            if (bean.isLike == 1) {
                ll_like_bg.setBackgroundResource(R.drawable.tablayout_item_pressed);
                tv_like_count.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                ll_like_bg.setBackgroundResource(R.drawable.iv_unlike_bg);
                tv_like_count.setTextColor(Color.parseColor("#999999"));
            }


            // 文字列表内容
            if (!Utils.isStringEmpty(bean.contentText)) {
                // In this holder setGone(id, true) makes the view VISIBLE; the flag means
                // "visible", so true shows the text.
                helper.setGone(R.id.tv_content, true);
                // Tapping the text opens the post detail with the post uuid, bizType, product id
                // and both link fields as extras.
                helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, TwitterDetailActivity.class);
                        intent.putExtra("news_id", bean.postUuid);
                        intent.putExtra("bizType", bean.bizType);
                        intent.putExtra("pord_id", bean.pord_id);
                        intent.putExtra("taobaoLink", bean.taobao_link);
                        intent.putExtra("couponLink", bean.coupon_link);
                        mContext.startActivity(intent);
                    }
                });

                TextView tv_content = helper.getView(R.id.tv_content);
                TextView tv_all1 = helper.getView(R.id.tv_all);
                TextView tv_no_all = helper.getView(R.id.tv_no_all);
                // The runnable runs after the next layout pass, so getLineCount sees the uncapped
                // text set just after this call. Text over 6 lines is capped at 6 and gets the
                // expand toggle; shorter text gets neither toggle. For example, a 9-line post
                // shows 6 lines plus tv_all, while a 4-line post shows all 4 lines with no toggle.
                helper.getView(R.id.tv_content).post(new Runnable() {
                    @Override
                    public void run() {
                        if (tv_content.getLineCount() > 6) {
                            tv_content.setMaxLines(6);
                            tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(bean.contentText, tv_content.getContext(), tv_content));
                            tv_all1.setVisibility(View.VISIBLE);
                            tv_no_all.setVisibility(View.GONE);
                        } else {
                            tv_all1.setVisibility(View.GONE);
                            tv_no_all.setVisibility(View.GONE);
                        }

                    }
                });
                // The cap is lifted before the text is set because a recycled TextView may still
                // carry an earlier row's 6-line limit. With that limit left in place, the line
                // count measured in the runnable could never exceed 6, so the expand toggle would
                // not appear.
                tv_content.setMaxLines(Integer.MAX_VALUE);
                tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(bean.contentText, tv_content.getContext(), tv_content));
                // Expand raises the cap to 100 lines, so text longer than that stays clipped even
                // when expanded, and it swaps tv_all for tv_no_all.
                tv_all1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_content.setMaxLines(100);
                        tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(bean.contentText, tv_content.getContext(), tv_content));
                        tv_all1.setVisibility(View.GONE);
                        tv_no_all.setVisibility(View.VISIBLE);

                    }
                });
                // Collapse restores the same 6-line cap used on first display and shows the expand
                // toggle again.
                tv_no_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_content.setMaxLines(6);
                        tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(bean.contentText, tv_content.getContext(), tv_content));
                        tv_all1.setVisibility(View.VISIBLE);
                        tv_no_all.setVisibility(View.GONE);
                    }
                });
            } else {
                // Without text, the content view and both toggles are removed from the layout.
                helper.setGone(R.id.tv_content, false).setGone(R.id.tv_all, false).setGone(R.id.tv_no_all, false);
            }
            TextView tv_community_label = helper.getView(R.id.tv_community_label);
            // The club label appears only when clubName is non-empty.
            if (!TextUtils.isEmpty(bean.clubName)) {
                tv_community_label.setVisibility(View.VISIBLE);
                tv_community_label.setText(bean.clubName);
            } else {
                tv_community_label.setVisibility(View.GONE);
            }


            tv_community_label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the label opens the club page, keyed by the club's name and uuid.
                    Intent intent = new Intent(mContext, ClubDedailsActivity.class);
                    intent.putExtra("clubName", bean.clubName);
                    intent.putExtra("clubUuid", bean.clubUuid);
                    intent.putExtra("clubLogo", bean.photo);
                    mContext.startActivity(intent);
                }
            });

            ImageView iv_avatar = helper.getView(R.id.iv_avatar);
            // Only a null avatar hides this image. Any non-null value is appended to
            // IMAGE_LOAD_HEADER and loaded.
            if (bean.avatar == null) {
                iv_avatar.setVisibility(View.GONE);
            } else {
                iv_avatar.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + bean.avatar).into(iv_avatar);
            }
            // The player and the nine-grid start GONE on every bind, and the media branch below
            // turns on only the one it needs.
            helper.setGone(R.id.video_item_player, false).setGone(R.id.nineGrid, false);
            // isTop == 1 shows the pinned marker; every other value removes it.
            if (bean.isTop == 1) {
                helper.setVisible(R.id.tv_tops, true);
            } else {
                helper.setGone(R.id.tv_tops, false);
            }
            // imgs holds comma-separated relative paths. When postType is "1", the same field is
            // used as the video's address.
            if (!TextUtils.isEmpty(bean.imgs)) {
                //postType: 0:多/单图  1:视频
                if (!StringUtils.isEmpty(bean.postType)) {
                    if (StringUtils.equals(bean.postType, "1")) {
                        //视频
                        helper.getView(R.id.rel_picture).setVisibility(View.GONE);
                        helper.getView(R.id.video_item_player).setVisibility(View.VISIBLE);
                        helper.getView(R.id.nineGrid).setVisibility(View.GONE);

                        // The cover image and the player's stream are both built from
                        // IMAGE_LOAD_HEADER plus imgs. The cover falls back to imgfail if it
                        // cannot load.
                        SampleCoverVideo coverVideo = helper.getView(R.id.video_item_player);
                        coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + bean.imgs, R.mipmap.imgfail);

                        coverVideo.setUpLazy(Constants.IMAGE_LOAD_HEADER + bean.imgs, true, null, null, "这是title");
                        //隐藏title
                        coverVideo.getTitleTextView().setVisibility(View.GONE);

                        //隐藏返回键
                        coverVideo.getBackButton().setVisibility(View.GONE);
                        //设置全屏按键功能
                        coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The fullscreen button opens the player in a full-screen window
                                // using the adapter's context.
                                coverVideo.startWindowFullscreen(mContext, false, true);
                            }
                        });
                        // The player is tagged with the inherited TAG and the row's adapter
                        // position as read at bind time.
                        coverVideo.setPlayTag(TAG);
                        coverVideo.setPlayPosition(helper.getAdapterPosition());
                        //根据视频尺寸选择全屏方向
                        coverVideo.setAutoFullWithSize(true);
                        //音频焦点冲突时是否释放
                        coverVideo.setReleaseWhenLossAudio(false);
                        //全屏动画
                        coverVideo.setShowFullAnimation(true);
                        coverVideo.setIsTouchWiget(false);
                    } else if (StringUtils.equals(bean.postType, "0")) {
                        //单图或多图
                        if (bean.imgs.contains(",") && !bean.imgs.equals("")) {
                            //多
                            helper.getView(R.id.rel_picture).setVisibility(View.GONE);
                            helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                            helper.getView(R.id.nineGrid).setVisibility(View.VISIBLE);

                            // Each comma-separated path becomes one ImageInfo whose thumbnail and
                            // full-size URL are the same prefixed path. For example, "a.jpg,b.jpg"
                            // gives two entries. The grid's click adapter also receives the bean.
                            ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                            String[] paths = bean.imgs.split(",");
                            for (String path : paths) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                                info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                                imageInfo.add(info);
                            }

                            NineGridView nineGridView = helper.getView(R.id.nineGrid);
                            nineGridView.setAdapter(new HomeNineGridViewClickAdapterImp1(mContext, imageInfo, bean));

                        } else {
                            //单图
                            helper.getView(R.id.rel_picture).setVisibility(View.VISIBLE);
                            helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                            helper.getView(R.id.nineGrid).setVisibility(View.GONE);

                            ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                            // With no comma, split returns a single element. For example, "a.jpg"
                            // gives one entry, IMAGE_LOAD_HEADER + "a.jpg", which is what get(0)
                            // reads below.
                            String[] paths = bean.imgs.split(",");
                            for (String path : paths) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                                info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                                imageInfo.add(info);
                            }

                            ImageView iv_picture = helper.getView(R.id.iv_picture);
                            iv_picture.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(imageInfo.get(0).bigImageUrl).into(iv_picture);
                            // Tapping the single picture opens SingleImageActivity with its
                            // full-size URL as the "url" extra.
                            iv_picture.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, SingleImageActivity.class);
                                    intent.putExtra("url", imageInfo.get(0).bigImageUrl);
                                    mContext.startActivity(intent);
                                }
                            });

                        }
                    }
                } else {
                    //postType为空：按图片数量区分单图和多图
                    if (bean.imgs.contains(",") && !bean.imgs.equals("")) {
                        // This branch decides single versus multiple images by the presence of a
                        // comma, as the postType "0" branch does, but it toggles iv_picture and
                        // nineGrid directly. In this holder setVisible(false) gives INVISIBLE, not
                        // GONE, so a hidden view still takes up its space.
                        helper.setVisible(R.id.nineGrid, true);
                        helper.setVisible(R.id.iv_picture, false);
                        helper.getView(R.id.video_item_player).setVisibility(View.GONE);

                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                        String[] paths = bean.imgs.split(",");
                        for (String path : paths) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                            info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                            imageInfo.add(info);
                        }

                        NineGridView nineGridView = helper.getView(R.id.nineGrid);
                        nineGridView.setAdapter(new HomeNineGridViewClickAdapterImp1(mContext, imageInfo, bean));
                    } else {
                        helper.setVisible(R.id.iv_picture, true);
                        helper.setVisible(R.id.nineGrid, false);
                        helper.getView(R.id.video_item_player).setVisibility(View.GONE);

                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                        // As above, a value with no comma yields one path, and get(0) is the
                        // prefixed imgs value.
                        String[] paths = bean.imgs.split(",");
                        for (String path : paths) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                            info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                            imageInfo.add(info);
                        }

                        ImageView iv_picture = helper.getView(R.id.iv_picture);
                        iv_picture.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(imageInfo.get(0).bigImageUrl).into(iv_picture);
                        // Tapping opens the full-size image through SingleImageActivity, the same
                        // as in the postType "0" single-image case.
                        iv_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SingleImageActivity.class);
                                intent.putExtra("url", imageInfo.get(0).bigImageUrl);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
            } else {
                // 如果没有图片，同时不是视频
                helper.getView(R.id.rel_picture).setVisibility(View.GONE);
                helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                helper.getView(R.id.nineGrid).setVisibility(View.GONE);
            }


            LinearLayout lin_zhongcao = helper.getView(R.id.lin_zhongcao);
            // is_url == 1 shows the lin_zhongcao entry. Taps on it go to the hosting screen
            // through the child-click registration below.
            if (bean.is_url == 1) {
                lin_zhongcao.setVisibility(View.VISIBLE);
            } else {
                lin_zhongcao.setVisibility(View.GONE);
            }


            // userType 3 and userType 4 each load their own badge image; any other value hides the
            // badge.
            if (bean.userType == 3) {
                Glide.with(mContext).load(R.mipmap.iv_guan).into((ImageView) helper.getView(R.id.iv_user_type));
                helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
            } else if (bean.userType == 4) {
                Glide.with(mContext).load(R.mipmap.iv_dian).into((ImageView) helper.getView(R.id.iv_user_type));
                helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
            } else {
                //默认 不显示
                helper.getView(R.id.iv_user_type).setVisibility(View.GONE);
            }


            // Taps on these ids go to the screen's child-click listener along with the row
            // position; the adapter handles none of them itself.
            helper.addOnClickListener(R.id.riv_head_image)
                    .addOnClickListener(R.id.tv_add)
                    .addOnClickListener(R.id.ll_share)
                    .addOnClickListener(R.id.ll_like)
                    .addOnClickListener(R.id.lin_zhongcao);
        } else if (item.getType() == 2) {
            // Type 2 is an ad row, and its visibilities are the reverse of the post branch's: the
            // ad container is shown and the post body is hidden.
            helper.getView(R.id.iv_listitem_express).setVisibility(View.VISIBLE);
            helper.getView(R.id.lin_bg).setVisibility(View.GONE);
            helper.getView(R.id.view).setVisibility(View.GONE);
            FrameLayout videoView = helper.getView(R.id.iv_listitem_express);
            videoView.setVisibility(View.VISIBLE);

            // The dislike callback is set again on every bind, so it always refers to the ad this
            // row currently holds.
            TTNativeExpressAd ad = item.getAd();
            bindData(helper, ad);

            // The container is checked for null before use.
            if (videoView != null) {
                View video = ad.getExpressAdView();
                if (video != null) {
                    // The container is cleared first because a recycled row may still hold another
                    // ad's view. A view that still has another parent is detached from it first,
                    // since it cannot be added twice.
                    videoView.removeAllViews();
                    if (video.getParent() != null) {
                        ((ViewGroup) video.getParent()).removeView(video);
                    }
                    videoView.addView(video);
                }
            }
        }
    }


    /**
     * Every ad gets the template's default dislike popup, because customStyle is passed as false.
     */
    private void bindData(BaseViewHolder videoViewHolder, TTNativeExpressAd ad) {
        bindDislike(ad, false);
    }


    /**
     * When customStyle is false, the callback is registered with mContext cast to Activity, so the
     * adapter must be created with an Activity context or the cast throws ClassCastException.
     * Picking a reason shows a toast, removes the ad's row and redraws the list.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            PersonalizationPrompt personalizationPrompt = ad.getPersonalizationPrompt();

            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, words, personalizationPrompt);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    ToastUtil.show(mContext, "点击 " + filterWord.getName());

                    //用户选择不喜欢原因后，移除广告展示
                    removeAd(ad);
                    notifyDataSetChanged();
                }
            });


            ad.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    ToastUtil.show(mContext, "点击 " + value);
                    //用户选择不喜欢原因后，移除广告展示
                    removeAd(ad);
                    // The whole list is redrawn because removeAd does not report which index it
                    // removed, and every later row has shifted up by one.
                    notifyDataSetChanged();
                }

                @Override
                public void onCancel() {
                    // Cancelling only shows a toast, and the ad stays in the list.
                    ToastUtil.show(mContext, "点击取消 ");
                }

                @Override
                public void onRefuse() {

                }
            });
        }
    }

    // 移除包含该广告的列表项
    private void removeAd(TTNativeExpressAd ad) {
        // The ad is matched by reference (==), and only the first row holding this exact ad object
        // is removed. If nothing matches, the list is unchanged.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getAd() == ad) {
                data.remove(i);
                break;
            }
        }
    }

    private void bindDownloadListener(BaseViewHolder videoViewHolder, TTNativeExpressAd ad) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }

                ToastUtil.show(mContext, "点击广告开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    ToastUtil.show(mContext, appName + " 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

                ToastUtil.show(mContext, appName + " 下载暂停");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }

                ToastUtil.show(mContext, appName + " 下载失败，重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                ToastUtil.show(mContext, appName + " 安装完成，点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                ToastUtil.show(mContext, appName + " 下载成功，点击安装");
            }

            private boolean isValid() {
                return mTTAppDownloadListenerMap.get(videoViewHolder) == this;
            }
        };
        ad.setDownloadListener(downloadListener);
        mTTAppDownloadListenerMap.put(videoViewHolder, downloadListener);
    }

}
