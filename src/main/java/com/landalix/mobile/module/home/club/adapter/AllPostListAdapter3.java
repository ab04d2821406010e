/*
 * Binds community feed posts into two row layouts: one shows a single picture and the other a grid
 * of pictures, and either can show a video instead. The constructor maps each item type to its
 * layout. convert then fills a recycled row from one ListBean, switching on the view type and
 * setting author, like state, time, text, club label, media, badge and click targets in turn. Text
 * rows measure themselves after layout to decide whether to clamp at six lines, and the expand and
 * collapse controls rebuild the text at the new limit. Taps on text, club label or the single
 * picture start activities here, while riv_head_image, tv_add, ll_share, ll_like and lin_zhongcao
 * are only registered as child clicks for the adapter's owner.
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
import com.landalix.mobile.module.home.club.bean.AllPostImgListBean;
import com.landalix.mobile.module.home.club.mvp.parameter.HomeNineGridViewClickAdapterImp1;
import com.landalix.mobile.module.home.club.mvp.widget.WeiBoContentTextUtil;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.video.SampleCoverVideo;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区适配器
 */
public class AllPostListAdapter3 extends BaseMultiItemQuickAdapter<AllPostImgListBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * Registers the two row kinds: POST uses item_post_list with the picture grid, and POST_IMG
     * uses item_post_list1 with one picture. BaseMultiItemQuickAdapter picks the layout for each
     * position from the type the ListBean reports, so a bean returning any other type has no
     * layout registered here.
     */
    public AllPostListAdapter3(List<AllPostImgListBean.DataBean.ListBean> data) {
        super(data);
        addItemType(AllPostImgListBean.DataBean.ListBean.POST, R.layout.item_post_list);
        addItemType(AllPostImgListBean.DataBean.ListBean.POST_IMG, R.layout.item_post_list1);
    }


    /**
     * Runs on every bind, including when a recycled row is reused for a different post. Each view
     * whose state depends on the item is therefore set on both sides of its condition, so nothing
     * from the previous post stays visible.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final AllPostImgListBean.DataBean.ListBean item) {
        // The view type is the one registered in the constructor. A type matching neither case
        // binds nothing and leaves the row as it was inflated or last bound.
        switch (helper.getItemViewType()) {
            //单张图片
            case AllPostImgListBean.DataBean.ListBean.POST_IMG:
                // From here to the break, the single-picture row is filled. The steps follow the
                // same order as the grid case below, but use iv_picture and rel_picture instead of
                // nineGrid.
                helper.setText(R.id.tv_name, item.nickname);
                //头像添加
                if (mContext != null) {
                    // If the head image fails to load, default_head_ is shown in its place. The
                    // URL is IMAGE_LOAD_HEADER followed by the item's photo path, the same form
                    // used for every image URL in this adapter.
                    RequestOptions options = new RequestOptions().error(R.mipmap.default_head_);
                    //头像添加
                    Glide.with(mContext)
                            .load(Constants.IMAGE_LOAD_HEADER + item.photo)
                            .apply(options).dontAnimate()
                            .into((ImageView) helper.getView(R.id.riv_head_image));
                }
                // Writes the full head-image URL to the debug log on each bind of this row type.
                Logger.d("图片地址 = " + Constants.IMAGE_LOAD_HEADER + item.photo);

                //点赞
                helper.setText(R.id.tv_like_count, Utils.formateNumber(item.likeCount));
                //评论条数
                helper.setText(R.id.tv_comment_count, Utils.formateNumber(item.commentCount));
                //是否喜欢
                Drawable drawable = mContext.getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                // setCompoundDrawables draws with the drawable's current bounds and does not
                // measure it. Without these bounds the heart icon next to the count would have
                // zero size and not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_like_count)).setCompoundDrawables(drawable, null, null, null);

                //添加发布时间
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                // Made visible each time because the same view is reset by nothing else in this
                // adapter. The text comes from createTime, formatted by Utils.
                helper.setText(R.id.tv_time, Utils.getFormattedTimeString(item.createTime));
                //点赞 浅色深色
                TextView tv_like_count = (TextView) helper.getView(R.id.tv_like_count);
                LinearLayout ll_like = (LinearLayout) helper.getView(R.id.ll_like);
                // Only isLike == 1 counts as liked: it gets the pressed background and white text.
                // Every other value, including 0 and negatives, gets the unlike background and
                // grey #999999 text, to match the icon chosen above.
                if (item.isLike == 1) {
                    ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                    tv_like_count.setTextColor(Color.parseColor("#FFFFFF"));

                } else {
                    ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
                    tv_like_count.setTextColor(Color.parseColor("#999999"));
                }

                // Empty content hides the text view and the controls for expand and collapse.
                if (!Utils.isStringEmpty(item.contentText)) {
                    // On BaseViewHolder, setGone takes a visible flag: true shows the view and
                    // false sets it to GONE. So this line shows the content text.
                    helper.setGone(R.id.tv_content, true);
                    // Tapping the text opens the post detail screen. The extras news_id, bizType,
                    // pord_id, taobaoLink and couponLink are read from the item when the click
                    // happens, not when the row is bound.
                    helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 跳转详情页面
                            Intent intent = new Intent(mContext, TwitterDetailActivity.class);
                            intent.putExtra("news_id", item.postUuid);
                            intent.putExtra("bizType", item.bizType);
                            intent.putExtra("pord_id", item.pord_id);
                            intent.putExtra("taobaoLink", item.taobao_link);
                            intent.putExtra("couponLink", item.coupon_link);
                            mContext.startActivity(intent);
                        }
                    });
                    // The views are held in finals so that the posted Runnable and both toggle
                    // listeners act on this row's views.
                    final TextView tv_content_one = (TextView) helper.getView(R.id.tv_content);
                    final TextView tv_all_one = (TextView) helper.getView(R.id.tv_all);
                    final TextView tv_no_all_one = (TextView) helper.getView(R.id.tv_no_all);
                    // getLineCount is only meaningful after the TextView has been laid out with
                    // its text. Posting defers the check until after the synchronous setText below
                    // and the next layout pass, so the measured count reflects this item's text.
                    helper.getView(R.id.tv_content).post(new Runnable() {
                        @Override
                        public void run() {
                            // Six lines is the fold limit. Text that lays out to 9 lines is
                            // clamped to 6, with tv_all shown to expand it. Text of 4 lines leaves
                            // both toggles hidden, because there is nothing to fold.
                            if (tv_content_one.getLineCount() > 6) {
                                tv_content_one.setMaxLines(6);
                                // The text is rebuilt through WeiBoContentTextUtil after each
                                // max-lines change, here and in both toggles. The helper is given
                                // the target view as well as the raw contentText.
                                tv_content_one.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content_one.getContext(), tv_content_one));
                                tv_all_one.setVisibility(View.VISIBLE);
                                tv_no_all_one.setVisibility(View.GONE);
                            } else {
                                tv_all_one.setVisibility(View.GONE);
                                tv_no_all_one.setVisibility(View.GONE);
                            }
                        }
                    });
                    //收起展开
                    tv_content_one.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content_one.getContext(), tv_content_one));

                    // Expanding raises the limit to 100 lines rather than removing it, so text
                    // longer than 100 lines is still cut. tv_all and tv_no_all then swap
                    // visibility so only the collapse control remains.
                    tv_all_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_content_one.setMaxLines(100);
                            tv_content_one.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content_one.getContext(), tv_content_one));
                            tv_all_one.setVisibility(View.GONE);
                            tv_no_all_one.setVisibility(View.VISIBLE);
                        }
                    });

                    // Collapsing restores the six-line limit used by the measurement above and
                    // swaps the controls back. Expand and collapse can alternate any number of
                    // times without re-measuring.
                    tv_no_all_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_content_one.setMaxLines(6);
                            tv_content_one.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content_one.getContext(), tv_content_one));
                            tv_no_all_one.setVisibility(View.GONE);
                            tv_all_one.setVisibility(View.VISIBLE);
                        }
                    });

                } else {
                    // Empty or missing content hides the text view and both fold controls
                    // together. A recycled row therefore never shows an expand control for a post
                    // with no text.
                    helper.setGone(R.id.tv_content, false);
                    helper.setGone(R.id.tv_all, false).setGone(R.id.tv_no_all, false);
                }


                //社区标签
                //社区名称
                TextView tv_community_label2 = (TextView) helper.getView(R.id.tv_community_label);
                // TextUtils.isEmpty treats both null and "" as empty, so the club label only
                // appears with a non-empty clubName.
                if (!TextUtils.isEmpty(item.clubName)) {
                    tv_community_label2.setVisibility(View.VISIBLE);
                    tv_community_label2.setText(item.clubName);
                }else {
                    tv_community_label2.setVisibility(View.GONE);
                }
                // The listener is attached even when the label is hidden; a GONE view receives no
                // taps, so it only fires for posts with a club.
                tv_community_label2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,
                                ClubDedailsActivity.class);
                        intent.putExtra("clubName", item.clubName);
                        intent.putExtra("clubUuid", item.clubUuid);
                        // The clubLogo extra is filled from item.photo, the same field loaded into
                        // riv_head_image above, not from a separate club field.
                        intent.putExtra("clubLogo", item.photo);
                        mContext.startActivity(intent);
                    }
                });

                ImageView iv_avatar2 = (ImageView) helper.getView(R.id.iv_avatar);
                // Only null hides this image. An empty string still makes it visible and loads
                // IMAGE_LOAD_HEADER alone as the URL.
                if (item.avatar == null) {
                    iv_avatar2.setVisibility(View.GONE);
                } else {
                    iv_avatar2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.avatar).dontAnimate().into(iv_avatar2);
                }


                //圈子中的图片
                helper.setGone(R.id.video_item_player, false).setGone(R.id.iv_picture, false);

                // Media is chosen in two steps. Empty imgs leaves both video and picture hidden by
                // the reset just above. Otherwise postType "1" shows a video, and "0" or a missing
                // postType shows pictures. Any other non-empty postType matches no branch, so the
                // media stays hidden.
                if (!TextUtils.isEmpty(item.imgs)) {
                    if (!StringUtils.isEmpty(item.postType)) {
                        //视频处理

                        if (StringUtils.equals(item.postType, "1")) {

                            // For video posts, imgs is read as one path rather than a comma list.
                            // The same URL is used both for the cover image and for the stream,
                            // with imgfail shown if the cover fails.
                            helper.setGone(R.id.iv_picture, false);
                            //视频播放
                            final SampleCoverVideo coverVideo = ((SampleCoverVideo) helper
                                    .getView(R.id.video_item_player));
                            // The video is set up lazily, so the stream is not prepared until the
                            // user starts playback.
                            helper.getView(R.id.video_item_player).setVisibility(View.VISIBLE);

                            //设置图片
                            coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.imgs, R.mipmap.imgfail);

                            //增加title
                            coverVideo.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.imgs, true, null, null, "这是title");
                            // The player's own title and back controls are hidden in the list row.
                            // They remain part of the player for its fullscreen window.
                            coverVideo.getTitleTextView().setVisibility(View.GONE);
                            coverVideo.getBackButton().setVisibility(View.GONE);

                            // The player's default fullscreen handling is replaced by a direct
                            // call to startWindowFullscreen with this adapter's context and the
                            // flags false and true.
                            coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //直接横屏
                                    coverVideo.startWindowFullscreen(mContext, false, true);
                                }
                            });

                            //设置tag
                            coverVideo.setPlayTag(TAG);
                            //设置播放位置
                            coverVideo.setPlayPosition(helper.getAdapterPosition());
                            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                            coverVideo.setAutoFullWithSize(true);
                            //音频焦点冲突时是否释放，默认开启防止导致视频暂停这样的误解
                            coverVideo.setReleaseWhenLossAudio(false);
                            //全屏动画
                            coverVideo.setShowFullAnimation(true);
                            //小屏时不触摸滑动
                            coverVideo.setIsTouchWiget(false);

                        } else if (StringUtils.equals(item.postType, "0")) {
                            // postType "0" shows one picture. Only the first entry of the split
                            // list is ever loaded or opened, even when imgs names several files.
                            helper.setVisible(R.id.iv_picture, true);
                            helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                            final ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                            //截取字符串的值
                            String[] splitImg = item.imgs.split(",");
                            // Each comma-separated path becomes one ImageInfo whose thumbnail and
                            // big URLs are identical. For example, "a.jpg,b.jpg" yields two
                            // entries, each prefixed with IMAGE_LOAD_HEADER. String.split drops
                            // trailing empty pieces, so "a.jpg," yields one entry.
                            for (String img : splitImg) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + img);
                                info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + img);
                                imageInfo.add(info);
                            }

                            //壁纸展示
                            RelativeLayout rel_picture = (RelativeLayout) helper.getView(R.id.rel_picture);
                            // rel_picture wraps the picture and is made visible here, but this row
                            // never sets it back to hidden.
                            rel_picture.setVisibility(View.VISIBLE);

                            ImageView imageView = (ImageView) helper.getView(R.id.iv_picture);
                            imageView.setVisibility(View.VISIBLE);
                            // Loads the first entry's big URL with no crossfade. dontAnimate stops
                            // a recycled row from briefly animating from the previous post's
                            // picture.
                            Glide.with(mContext)
                                    .load(imageInfo.get(0).bigImageUrl).dontAnimate()
                                    .into(imageView);

                            // Tapping the picture opens SingleImageActivity with the first entry's
                            // URL in the "url" extra. The list is captured as a final so the URL
                            // is taken from this item.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //点击壁纸跳转
                                    Intent intent = new Intent(mContext, SingleImageActivity.class);
                                    intent.putExtra("url", imageInfo.get(0).bigImageUrl);
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // A post with images but no postType is treated the same as postType "0":
                        // the first image is shown in the single-picture view.
                        helper.setVisible(R.id.iv_picture, true);
                        helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                        final ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                        //截取字符串的值
                        String[] splitImg = item.imgs.split(",");
                        for (String img : splitImg) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + img);
                            info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + img);
                            imageInfo.add(info);
                        }

                        //壁纸展示
                        RelativeLayout rel_picture = (RelativeLayout) helper.getView(R.id.rel_picture);
                        rel_picture.setVisibility(View.VISIBLE);

                        ImageView imageView = (ImageView) helper.getView(R.id.iv_picture);
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(imageInfo.get(0).bigImageUrl).dontAnimate()
                                .into(imageView);

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击壁纸跳转
                                Intent intent = new Intent(mContext, SingleImageActivity.class);
                                intent.putExtra("url", imageInfo.get(0).bigImageUrl);
                                mContext.startActivity(intent);
                            }
                        });

                    }


                } else {
                    // Repeats the reset made before the branch, so a post without images ends with
                    // both media views gone.
                    helper.setGone(R.id.video_item_player, false).setGone(R.id.iv_picture, false);
                }


                //种草 显示
                LinearLayout lin_zhongcao = (LinearLayout) helper.getView(R.id.lin_zhongcao);
                //0 不显示 1显示
                if (item.is_url == 1) {
                    // Only is_url == 1 shows the lin_zhongcao block. Any other value hides it, so
                    // a recycled row does not keep it from an earlier post.
                    lin_zhongcao.setVisibility(View.VISIBLE);
                } else {
                    lin_zhongcao.setVisibility(View.GONE);
                }

                //设置认证用户
                if (item.userType == 3) {
                    //图片地址
                    Glide.with(mContext).load(R.mipmap.iv_guan).into((ImageView) helper.getView(R.id.iv_user_type));
                    // userType 3 shows the iv_guan badge and 4 shows iv_dian. Each is loaded
                    // through Glide into the same iv_user_type view.
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else if (item.userType == 4) {
                    //图片地址
                    Glide.with(mContext).load(R.mipmap.iv_dian).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else {
                    // Any userType other than 3 or 4 hides the badge, which clears a badge left
                    // over from a recycled row.
                    helper.getView(R.id.iv_user_type).setVisibility(View.GONE);
                }

                //点击事件
                helper.addOnClickListener(R.id.riv_head_image)
                        .addOnClickListener(R.id.tv_add)
                        .addOnClickListener(R.id.ll_share)
                        .addOnClickListener(R.id.ll_like)
                        .addOnClickListener(R.id.lin_zhongcao);
                // The child clicks are registered on every bind of this row type. Taps on these
                // views go to the adapter's item-child click listener together with the row
                // position, rather than being handled in this class.
                break;


            //多图九宫格
            case AllPostImgListBean.DataBean.ListBean.POST:
                // From here to the break, the grid row is filled in the same steps as the
                // single-picture row, except that pictures go into nineGrid through an adapter.
                helper.setText(R.id.tv_name, item.nickname);
                //头像添加
                if (mContext != null) {
                    RequestOptions options = new RequestOptions().error(R.mipmap.default_head_);
                    //头像添加
                    Glide.with(mContext)
                            .load(Constants.IMAGE_LOAD_HEADER + item.photo)
                            .apply(options).dontAnimate()
                            .into((ImageView) helper.getView(R.id.riv_head_image));
                }
                Logger.d("图片地址 = " + Constants.IMAGE_LOAD_HEADER + item.photo);

                //点赞
                helper.setText(R.id.tv_like_count, Utils.formateNumber(item.likeCount));
                //评论条数
                helper.setText(R.id.tv_comment_count, Utils.formateNumber(item.commentCount));
                //添加发布时间
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time, Utils.getFormattedTimeString(item.createTime));
                //是否喜欢
                Drawable drawable2 = mContext.getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                // Bounds must be set before setCompoundDrawables for the same reason as in the
                // single-picture row.
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_like_count)).setCompoundDrawables(drawable2, null, null, null);

                //点赞 浅色深色
                TextView tv_like_count2 = (TextView) helper.getView(R.id.tv_like_count);
                LinearLayout ll_like2 = (LinearLayout) helper.getView(R.id.ll_like);
                if (item.isLike == 1) {
                    ll_like2.setBackgroundResource(R.drawable.tablayout_item_pressed);
                    tv_like_count2.setTextColor(Color.parseColor("#FFFFFF"));

                } else {
                    ll_like2.setBackgroundResource(R.drawable.iv_unlike_bg);
                    tv_like_count2.setTextColor(Color.parseColor("#999999"));
                }

                // Shows the text and wires the detail screen and the fold controls, the same way
                // as in the single-picture row.
                if (!Utils.isStringEmpty(item.contentText)) {
                    helper.setGone(R.id.tv_content, true);
                    helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 跳转详情页面
                            Intent intent = new Intent(mContext, TwitterDetailActivity.class);
                            intent.putExtra("news_id", item.postUuid);
                            intent.putExtra("bizType", item.bizType);
                            intent.putExtra("pord_id", item.pord_id);
                            intent.putExtra("taobaoLink", item.taobao_link);
                            intent.putExtra("couponLink", item.coupon_link);
                            mContext.startActivity(intent);
                        }
                    });
                    final TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                    final TextView tv_all = (TextView) helper.getView(R.id.tv_all);
                    final TextView tv_no_all = (TextView) helper.getView(R.id.tv_no_all);
                    // Measured after layout so that the six-line decision uses the real line count
                    // of the text set just below.
                    helper.getView(R.id.tv_content).post(new Runnable() {
                        @Override
                        public void run() {
                            // With more than six lines, the text is clamped and tv_all is offered.
                            // Otherwise both fold controls are hidden.
                            if (tv_content.getLineCount() > 6) {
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
                    //收起展开
                    tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));

                    // Expands to at most 100 lines and swaps in the collapse control.
                    tv_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_content.setMaxLines(100);
                            tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));
                            tv_all.setVisibility(View.GONE);
                            tv_no_all.setVisibility(View.VISIBLE);
                        }
                    });

                    // Returns to six lines and swaps the expand control back.
                    tv_no_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_content.setMaxLines(6);
                            tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));
                            tv_no_all.setVisibility(View.GONE);
                            tv_all.setVisibility(View.VISIBLE);
                        }
                    });

                } else {
                    // Empty or missing contentText hides the text view.
                    helper.setGone(R.id.tv_content, false);
                }

                //社区标签
                //社区名称
                TextView tv_community_label = (TextView) helper.getView(R.id.tv_community_label);
                // The label appears only for a non-null, non-empty clubName.
                if (!TextUtils.isEmpty(item.clubName)) {
                    tv_community_label.setVisibility(View.VISIBLE);
                    tv_community_label.setText(item.clubName);
                }else {
                    tv_community_label.setVisibility(View.GONE);
                }
                // Opens the club screen with clubName, clubUuid, and item.photo passed as
                // clubLogo.
                tv_community_label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,
                                ClubDedailsActivity.class);
                        intent.putExtra("clubName", item.clubName);
                        intent.putExtra("clubUuid", item.clubUuid);
                        intent.putExtra("clubLogo", item.photo);
                        mContext.startActivity(intent);
                    }
                });

                ImageView iv_avatar3 = (ImageView) helper.getView(R.id.iv_avatar);
                // A null avatar hides the view; any other value, empty included, is loaded behind
                // IMAGE_LOAD_HEADER.
                if (item.avatar == null) {
                    iv_avatar3.setVisibility(View.GONE);
                } else {
                    iv_avatar3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.avatar).dontAnimate().into(iv_avatar3);
                }


                //圈子中的图片 类型 0图片 1视频
                helper.setGone(R.id.video_item_player, false).setGone(R.id.nineGrid, false);


                // The same decision as in the single-picture row: empty imgs shows no media,
                // postType "1" shows video, and "0" or a missing postType shows the grid.
                if (!TextUtils.isEmpty(item.imgs)) {
                    if (!StringUtils.isEmpty(item.postType)) {
                        //视频处理

                        if (StringUtils.equals(item.postType, "1")) {
                            // For video, the grid stays hidden and imgs is used whole as one URL,
                            // both for the cover and for the lazily prepared stream.
                            helper.setGone(R.id.nineGrid, false);
                            //视频播放
                            final SampleCoverVideo coverVideo = ((SampleCoverVideo) helper
                                    .getView(R.id.video_item_player));
                            // The video view is made visible explicitly, because the reset above
                            // set it to GONE.
                            helper.getView(R.id.video_item_player).setVisibility(View.VISIBLE);

                            //设置图片
                            coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.imgs, R.mipmap.imgfail);

                            //增加title
                            coverVideo.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.imgs, true, null, null, "这是title");
                            // Hides the player's title and back controls while it is shown inside
                            // the list row.
                            coverVideo.getTitleTextView().setVisibility(View.GONE);
                            coverVideo.getBackButton().setVisibility(View.GONE);

                            // The fullscreen button enters fullscreen directly instead of using
                            // the player's default handling.
                            coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //直接横屏
                                    coverVideo.startWindowFullscreen(mContext, false, true);
                                }
                            });

                            //设置tag
                            coverVideo.setPlayTag(TAG);
                            //设置播放位置
                            coverVideo.setPlayPosition(helper.getAdapterPosition());
                            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                            coverVideo.setAutoFullWithSize(true);
                            //音频焦点冲突时是否释放，默认开启防止导致视频暂停这样的误解
                            coverVideo.setReleaseWhenLossAudio(false);
                            //全屏动画
                            coverVideo.setShowFullAnimation(true);
                            //小屏时不触摸滑动
                            coverVideo.setIsTouchWiget(false);

                        } else if (StringUtils.equals(item.postType, "0")) {

                            //多张图片
                            helper.setVisible(R.id.nineGrid, true);
                            // The video view is hidden here so that a recycled row that last held
                            // a video does not show it over the grid.
                            helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                            // Unlike the single-picture row, every comma-separated path is kept
                            // and handed to the grid.
                            final ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                            //截取字符串的值
                            String[] splitImg = item.imgs.split(",");
                            // Builds one ImageInfo per path with identical thumbnail and big URLs,
                            // for example three entries for "x,y,z".
                            for (String img : splitImg) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + img);
                                info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + img);
                                imageInfo.add(info);
                            }

                            //点击进入大图展示
                            NineGridView nineGridView = (NineGridView) helper.getView(R.id.nineGrid);
                            // A new grid adapter is built on each bind with the context, the full
                            // image list and the item. Taps on grid cells are handled inside that
                            // adapter.
                            nineGridView.setAdapter(new HomeNineGridViewClickAdapterImp1(mContext, imageInfo, item));

                        }
                    } else {

                        //多张图片
                        helper.setVisible(R.id.nineGrid, true);
                        // Images without a postType are treated the same as postType "0": the grid
                        // is shown and the video is hidden.
                        helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                        final ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                        //截取字符串的值
                        String[] splitImg = item.imgs.split(",");
                        for (String img : splitImg) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + img);
                            info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + img);
                            imageInfo.add(info);
                        }

                        //点击进入大图展示
                        NineGridView nineGridView = (NineGridView) helper.getView(R.id.nineGrid);
                        // As above, a fresh adapter per bind receives all the split image URLs.
                        nineGridView.setAdapter(new HomeNineGridViewClickAdapterImp1(mContext, imageInfo, item));
                    }


                } else {
                    // Without imgs, both the video and the grid end hidden.
                    helper.setGone(R.id.video_item_player, false).setGone(R.id.nineGrid, false);
                }


                //种草 显示
                LinearLayout lin_zhongcao2 = (LinearLayout) helper.getView(R.id.lin_zhongcao);
                //0 不显示 1显示
                if (item.is_url == 1) {
                    // lin_zhongcao is shown only when is_url equals 1 and is hidden otherwise.
                    lin_zhongcao2.setVisibility(View.VISIBLE);
                } else {
                    lin_zhongcao2.setVisibility(View.GONE);
                }


                //设置认证用户
                if (item.userType == 3) {
                    //图片地址
                    Glide.with(mContext).load(R.mipmap.iv_guan).into((ImageView) helper.getView(R.id.iv_user_type));
                    // Badge images are chosen by userType 3 or 4, with any other value hiding
                    // iv_user_type.
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else if (item.userType == 4) {
                    //图片地址
                    Glide.with(mContext).load(R.mipmap.iv_dian).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_user_type).setVisibility(View.GONE);
                }

                //点击事件
                helper.addOnClickListener(R.id.riv_head_image)
                        .addOnClickListener(R.id.tv_add)
                        .addOnClickListener(R.id.ll_share)
                        .addOnClickListener(R.id.ll_like)
                        .addOnClickListener(R.id.lin_zhongcao);

                // The same five child clicks as the single-picture row are registered just before
                // this break.
                break;

        }


    }

    /**
     * Converts density-independent pixels to physical pixels using the display's density scale.
     * For example, 10dp at density 2.75 gives 27.5, plus 0.5 is 28.0, which truncates to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // negative dp values the cast truncates toward zero, so they are not rounded the same way.
        return (int) (dpValue * scale + 0.5f);
    }

}
