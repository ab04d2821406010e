/*
 * Binds feed post records into two row layouts of a RecyclerView and wires each row's taps to the
 * detail, club and image screens. The multi-type base adapter picks a layout from the item type
 * registered in the constructor, then calls convert on every bind. Both cases fill the author name
 * and head image, like and comment counts, collapsible body text, club label, avatar, pinned
 * marker, media, the link strip and the user-type badge. They differ only in media: one layout
 * shows a single picture that opens an image screen, the other passes every picture to a nine-cell
 * grid. Taps on the head image, add, share, like and link-strip views are reported through the
 * base adapter's child-click listener, so the hosting screen must register one.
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
 * Each ListBean reports its own item type, and that type decides both which registered layout a
 * row inflates and which switch case in convert fills it.
 */
public class AllPostListAdapter4 extends BaseMultiItemQuickAdapter<AllPostImgListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data. Item types must be registered before the first
     * bind, which is why both addItemType calls run here.
     */
    public AllPostListAdapter4( List<AllPostImgListBean.DataBean.ListBean> data) {
        super(data);
        // POST rows use the nine-grid layout and POST_IMG rows use the single-picture layout. An
        // item whose type is neither has no layout mapped by this constructor.
        addItemType(AllPostImgListBean.DataBean.ListBean.POST, R.layout.item_post_list);
        addItemType(AllPostImgListBean.DataBean.ListBean.POST_IMG, R.layout.item_post_list1);
    }

    /**
     * Runs on every bind, including when a recycled row view is reused for another item. For that
     * reason each view state and click listener is set again from the current item, and each
     * anonymous listener captures the final item of this call.
     */
    @Override
    protected void convert(BaseViewHolder helper, final AllPostImgListBean.DataBean.ListBean item) {

        // The view type equals the item's own type as mapped in the constructor. A type with no
        // case here returns without binding anything.
        switch (helper.getItemViewType()) {

            case AllPostImgListBean.DataBean.ListBean.POST_IMG: {

                helper.setText(R.id.tv_name, item.nickname);


                // The error option shows the default head drawable when the photo URL fails to
                // load, rather than leaving the image view empty.
                if (mContext != null) {
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.default_head_);
                    // The item's photo is a relative path, so it is appended to IMAGE_LOAD_HEADER
                    // to form the full URL.
                    Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.photo).apply(options).into((ImageView) helper.getView(R.id.riv_head_image));
                }
                Logger.d("图片地址 = " + Constants.IMAGE_LOAD_HEADER + item.photo);
                // Both counts pass through Utils.formateNumber before display. The like count view
                // also carries the like icon, which is set below.
                helper.setText(R.id.tv_like_count, Utils.formateNumber(item.likeCount));
                helper.setText(R.id.tv_comment_count, Utils.formateNumber(item.commentCount));

                // setCompoundDrawables draws the drawable using its current bounds, unlike the
                // WithIntrinsicBounds variant. The bounds are therefore set to the drawable's
                // minimum size first, because a drawable with empty bounds would not appear.
                Drawable drawable = mContext.getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                ((TextView) helper.getView(R.id.tv_like_count)).setCompoundDrawables(drawable, null, null, null);

                final TextView tv_like_count= (TextView) helper.getView(R.id.tv_like_count);
                LinearLayout ll_like= (LinearLayout) helper.getView(R.id.ll_like);
                // An isLike of 1 means liked. Any other value, including 0, gets the unliked
                // background and grey text. Both branches set the background and the color, so a
                // recycled row never keeps the other state.
                if(item.isLike == 1){
                    ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                    tv_like_count.setTextColor(Color.parseColor("#FFFFFF"));
                }else{
                    ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
                    tv_like_count.setTextColor(Color.parseColor("#999999"));
                }




                // Body text is bound only when Utils.isStringEmpty reports content. The expand and
                // collapse wiring below lives inside this branch.
                if (!Utils.isStringEmpty(item.contentText)) {
                    helper.setGone(R.id.tv_content, true);
                    // Tapping the body opens the detail screen with the post uuid, biz type,
                    // product id and both link extras taken from this row's item.
                    helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(mContext, TwitterDetailActivity.class);
                            intent.putExtra("news_id",item.postUuid);
                            intent.putExtra("bizType",item.bizType);

                            intent.putExtra("pord_id",item.pord_id);
                            intent.putExtra("taobaoLink",item.taobao_link);
                            intent.putExtra("couponLink",item.coupon_link);
                            mContext.startActivity(intent);
                        }
                    });

                    final TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                    final TextView tv_all = (TextView) helper.getView(R.id.tv_all);
                    final TextView tv_no_all = (TextView) helper.getView(R.id.tv_no_all);
                    // The line count is known only after layout, so the check is posted to the
                    // view's queue. It runs after the text set a few lines below has been
                    // measured. For example, a body that wraps to 9 lines is clamped to 6 and
                    // shows the show-all link, while a body of 4 lines hides both links.
                    tv_content.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tv_content.getLineCount() > 6) {
                                tv_content.setMaxLines(6);
                                // The formatted content is set again after the limit changes, so
                                // it is laid out under the 6-line cap.
                                tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));
                                tv_all.setVisibility(View.VISIBLE);
                                tv_no_all.setVisibility(View.GONE);
                            } else {
                                tv_all.setVisibility(View.GONE);
                                tv_no_all.setVisibility(View.GONE);
                            }
                        }
                    });
                    // The text is set synchronously here, before the posted check runs. This is
                    // why the check measures this item's text rather than whatever a recycled view
                    // held before.
                    tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));
                    // Expanding raises the cap to 100 lines, enough for the whole body, and swaps
                    // the show-all link for the collapse link.
                    tv_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tv_content.setMaxLines(100);
                            tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));

                            tv_all.setVisibility(View.GONE);
                            tv_no_all.setVisibility(View.VISIBLE);
                        }
                    });
                    // Collapsing restores the same 6-line limit used by the posted check and swaps
                    // the links back, so the two links always toggle each other.
                    tv_no_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            tv_content.setMaxLines(6);
                            tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));

                            tv_no_all.setVisibility(View.GONE);
                            tv_all.setVisibility(View.VISIBLE);
                        }
                    });

                }else {
                    // setGone with false removes the body view from layout, so it takes no space
                    // for posts with no text.
                    helper.setGone(R.id.tv_content, false);
                }


                final TextView tv_community_label= (TextView) helper.getView(R.id.tv_community_label);
                // The club label is shown only when clubName is non-empty. Its click listener is
                // attached in either case and opens the club screen with the item's clubName,
                // clubUuid and photo.
                if (!TextUtils.isEmpty(item.clubName)) {
                    tv_community_label.setVisibility(View.VISIBLE);
                    tv_community_label.setText(item.clubName);
                }else{
                    tv_community_label.setVisibility(View.GONE);
                }


                tv_community_label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext, ClubDedailsActivity.class);
                        intent.putExtra("clubName",item.clubName);
                        intent.putExtra("clubUuid",item.clubUuid);
                        intent.putExtra("clubLogo",item.photo);
                        mContext.startActivity(intent);

                    }
                });



                // Only a null avatar hides this view. An empty string keeps it visible and loads
                // the bare IMAGE_LOAD_HEADER URL.
                final ImageView iv_avatar = (ImageView) helper.getView(R.id.iv_avatar);
                if (item.avatar == null) {
                    iv_avatar.setVisibility(View.GONE);
                } else {
                    iv_avatar.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER +  item.avatar).into(iv_avatar);
                }

                // Both media views start hidden on every bind, and the branches below reveal only
                // the one that applies. A non-empty postType other than "0" or "1" therefore
                // leaves the row with no media.
                helper.setGone(R.id.video_item_player,false).
                        setGone(R.id.iv_picture,false);


                // An isTop of 1 shows the pinned marker. Any other value removes the marker from
                // layout rather than just making it invisible.
                if(item.isTop==1){
                    helper.setVisible(R.id.tv_tops,true);
                }else {
                    helper.setGone(R.id.tv_tops,false);
                }

                // The media choice follows from imgs and postType. Empty imgs hides both views. A
                // postType of "1" treats imgs as a video. A postType of "0", or an empty postType,
                // treats imgs as comma-separated pictures.
                if (!TextUtils.isEmpty(item.imgs)) {
                    if (!StringUtils.isEmpty(item.postType)) {//postType	帖子类型，1视频，0图片
                        if (StringUtils.equals(item.postType, "1")) {
                            helper.setGone(R.id.iv_picture, false);
                            final SampleCoverVideo coverVideo = (SampleCoverVideo) helper.getView(R.id.video_item_player);
                            helper.getView(R.id.video_item_player).setVisibility(View.VISIBLE);
                            // The same imgs path, prefixed with IMAGE_LOAD_HEADER, serves as both
                            // the cover image source and the video URL.
                            coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.imgs, R.mipmap.imgfail);
                            // The title passed here is never seen, because the title view is
                            // hidden on the next line.
                            coverVideo.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.imgs, true, null, null, "这是title");
                            coverVideo.getTitleTextView().setVisibility(View.GONE);
                            coverVideo.getBackButton().setVisibility(View.GONE);
                            //增加全屏
                            coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //直接横屏
                                    coverVideo.startWindowFullscreen(mContext, false, true);
                                }
                            });

                            // The play tag and the adapter position identify this player by list
                            // and row for the video player's manager. They are set on each bind,
                            // so a recycled player carries its new row's position.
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

                        } else if (StringUtils.equals(item.postType, "0")) {
                            helper.setVisible(R.id.iv_picture, true);

                            helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                            final ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                            // Paths are split on commas. For example, "a.jpg,b.jpg" yields two
                            // entries, and each gets IMAGE_LOAD_HEADER prepended for both its
                            // thumbnail and its full URL.
                            final String[] paths = item.imgs.split(",");
                            for (String path : paths) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                                info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                                imageInfo.add(info);
                            }

                            RelativeLayout rel_picture= (RelativeLayout) helper.getView(R.id.rel_picture);
                            rel_picture.setVisibility(View.VISIBLE);

                            final ImageView iv_picture= (ImageView) helper.getView(R.id.iv_picture);
                            iv_picture.setVisibility(View.VISIBLE);

                            // This layout shows only the first listed picture, even when imgs
                            // lists several.
                            Glide.with(mContext).load(imageInfo.get(0).bigImageUrl).into(iv_picture);

                            // Tapping the picture opens SingleImageActivity with the first
                            // picture's full URL as the "url" extra.
                            iv_picture.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent=new Intent(mContext, SingleImageActivity.class);
                                    intent.putExtra("url", imageInfo.get(0).bigImageUrl);
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // When postType is empty but imgs is not, pictures are handled the same
                        // way as for postType "0".
                        helper.setVisible(R.id.iv_picture, true);

                        helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                        final ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        final String[] paths = item.imgs.split(",");
                        for (String path : paths) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                            info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                            imageInfo.add(info);
                        }

                        RelativeLayout rel_picture= (RelativeLayout) helper.getView(R.id.rel_picture);
                        rel_picture.setVisibility(View.VISIBLE);

                        final ImageView iv_picture= (ImageView) helper.getView(R.id.iv_picture);
                        iv_picture.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(imageInfo.get(0).bigImageUrl).into(iv_picture);

                        iv_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(mContext, SingleImageActivity.class);
                                intent.putExtra("url", imageInfo.get(0).bigImageUrl);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else {
                    helper.setGone(R.id.video_item_player, false).
                            setGone(R.id.iv_picture, false);
                }

                // An is_url of 1 shows the link strip, and any other value hides it. Taps on the
                // strip go through the child-click routing at the end of this case.
                final LinearLayout lin_zhongcao= (LinearLayout) helper.getView(R.id.lin_zhongcao);
                if(item.is_url==1){
                    lin_zhongcao.setVisibility(View.VISIBLE);
                }else {
                    lin_zhongcao.setVisibility(View.GONE);
                }

                // Only userType 3 and userType 4 get a badge, each with its own drawable. Every
                // other value hides the badge view.
                if (item.userType == 3) {//官方用户

                    Glide.with(mContext).load(R.mipmap.iv_guan).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else if (item.userType == 4) {//达人

                    Glide.with(mContext).load(R.mipmap.iv_dian).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.iv_user_type).setVisibility(View.GONE);
                }
                // These child views are not handled here. Their taps reach the adapter's
                // item-child click listener together with the row position, so the head-image,
                // add, share, like and link-strip actions belong to whoever registers that
                // listener.
                helper.addOnClickListener(R.id.riv_head_image)
                        .addOnClickListener(R.id.tv_add)
                        .addOnClickListener(R.id.ll_share)
                        .addOnClickListener(R.id.ll_like)
                        .addOnClickListener(R.id.lin_zhongcao)
                ;

                break;
            }

                //用 convert 方法将数据绑定到 ItemView 上
            case AllPostImgListBean.DataBean.ListBean.POST: {

                // This case binds the same fields as the single-picture case. Only the media part
                // differs: a nine-cell grid takes the place of the single picture.
                helper.setText(R.id.tv_name, item.nickname);


                if (mContext != null) {
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.default_head_);
                    Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.photo).apply(options).into((ImageView) helper.getView(R.id.riv_head_image));
                }
                Logger.d("图片地址 = " + Constants.IMAGE_LOAD_HEADER + item.photo);
                helper.setText(R.id.tv_like_count, Utils.formateNumber(item.likeCount));
                helper.setText(R.id.tv_comment_count, Utils.formateNumber(item.commentCount));


                // The icon is chosen from isLike as in the other case, and its bounds are set for
                // the same reason before it is attached.
                Drawable drawable = mContext.getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                ((TextView) helper.getView(R.id.tv_like_count)).setCompoundDrawables(drawable, null, null, null);


                final TextView tv_like_count= (TextView) helper.getView(R.id.tv_like_count);
                LinearLayout ll_like= (LinearLayout) helper.getView(R.id.ll_like);
                if(item.isLike == 1){
                    ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                    tv_like_count.setTextColor(Color.parseColor("#FFFFFF"));
                }else{
                    ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
                    tv_like_count.setTextColor(Color.parseColor("#999999"));
                }

                if (!Utils.isStringEmpty(item.contentText)) {


                    helper.setGone(R.id.tv_content, true);

                    helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent=new Intent(mContext,TwitterDetailActivity.class);
                            intent.putExtra("news_id",item.postUuid);
                            intent.putExtra("bizType",item.bizType);
                            //商品id，
                            intent.putExtra("pord_id",item.pord_id);
                            intent.putExtra("taobaoLink",item.taobao_link);
                            intent.putExtra("couponLink",item.coupon_link);
                            mContext.startActivity(intent);
                        }
                    });
                    final TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                    final TextView tv_all = (TextView) helper.getView(R.id.tv_all);
                    final TextView tv_no_all = (TextView) helper.getView(R.id.tv_no_all);
                    // This is the same view as tv_content. Posting to it delays the
                    // more-than-6-lines check until after layout, so the text set below is
                    // measured.
                    helper.getView(R.id.tv_content).post(new Runnable() {
                        @Override
                        public void run() {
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
                    // The text is set before the posted check runs, so the check sees this item's
                    // line count.
                    tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));
                    tv_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The cap of 100 lines expands the body, and the collapse link
                            // replaces the show-all link.
                            tv_content.setMaxLines(100);
                            tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));

                            tv_all.setVisibility(View.GONE);
                            tv_no_all.setVisibility(View.VISIBLE);
                        }
                    });
                    tv_no_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Returning to 6 lines matches the threshold of the posted check,
                            // which keeps the expanded and collapsed states consistent.
                            tv_content.setMaxLines(6);
                            tv_content.setText(WeiBoContentTextUtil.getWeiBoContent(item.contentText, tv_content.getContext(), tv_content));

                            tv_no_all.setVisibility(View.GONE);
                            tv_all.setVisibility(View.VISIBLE);
                        }
                    });


                }else {
                    helper.setGone(R.id.tv_content, false);
                }



                final TextView tv_community_label= (TextView) helper.getView(R.id.tv_community_label);
                if (!TextUtils.isEmpty(item.clubName)) {
                    tv_community_label.setVisibility(View.VISIBLE);
                    tv_community_label.setText(item.clubName);
                }else{
                    tv_community_label.setVisibility(View.GONE);
                }


                // As in the other case, the listener is attached even when the label is hidden. It
                // passes clubName, clubUuid and the item's photo to the club screen.
                tv_community_label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext, ClubDedailsActivity.class);
                        intent.putExtra("clubName",item.clubName);
                        intent.putExtra("clubUuid",item.clubUuid);
                        intent.putExtra("clubLogo",item.photo);
                        mContext.startActivity(intent);

                    }
                });


                ImageView iv_avatar = (ImageView) helper.getView(R.id.iv_avatar);
                if (item.avatar == null) {
                    iv_avatar.setVisibility(View.GONE);
                } else {
                    iv_avatar.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER +  item.avatar).into(iv_avatar);
                }

                // In this layout the nine-grid, not the single picture view, is the picture view
                // hidden by default before a media branch reveals one.
                helper.setGone(R.id.video_item_player,false).
                        setGone(R.id.nineGrid,false);

                if(item.isTop==1){
                    helper.setVisible(R.id.tv_tops,true);
                }else {
                    helper.setGone(R.id.tv_tops,false);
                }

                // This uses the same decision as the other case: empty imgs shows nothing, "1"
                // shows a video, and "0" or an empty postType shows pictures.
                if (!TextUtils.isEmpty(item.imgs)) {
                    if (!StringUtils.isEmpty(item.postType)) {//postType	帖子类型，1视频，0图片
                        if (StringUtils.equals(item.postType, "1")) {
                            helper.setGone(R.id.nineGrid, false);
                            final SampleCoverVideo coverVideo = (SampleCoverVideo) helper.getView(R.id.video_item_player);
                            helper.getView(R.id.video_item_player).setVisibility(View.VISIBLE);
                            // The imgs path is again both the cover source and the video source.
                            coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.imgs, R.mipmap.imgfail);
                            coverVideo.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.imgs, true, null, null, "这是title");
                            coverVideo.getTitleTextView().setVisibility(View.GONE);
                            coverVideo.getBackButton().setVisibility(View.GONE);
                            //增加全屏
                            coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //直接横屏
                                    coverVideo.startWindowFullscreen(mContext, false, true);
                                }
                            });

                            coverVideo.setPlayTag(TAG);

                            // The row's adapter position is stored on the player so the player
                            // manager can tell which row the player belongs to.
                            coverVideo.setPlayPosition(helper.getAdapterPosition());
                            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                            coverVideo.setAutoFullWithSize(true);

                            //音频焦点冲突时是否释放
                            coverVideo.setReleaseWhenLossAudio(false);

                            //全屏动画
                            coverVideo.setShowFullAnimation(true);

                            //小屏时不触摸滑动
                            coverVideo.setIsTouchWiget(false);

                        } else if (StringUtils.equals(item.postType, "0")) {
                            helper.setVisible(R.id.nineGrid, true);

                            helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                            // Every comma-separated path becomes one ImageInfo, with the same full
                            // URL used for thumbnail and large image.
                            String[] paths = item.imgs.split(",");
                            for (String path : paths) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                                info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                                imageInfo.add(info);
                            }
                            NineGridView nineGridView = helper.getView(R.id.nineGrid);
                            // A new grid adapter is built on each bind with the current item, so
                            // the grid's taps act on this row's post even after recycling.
                            nineGridView.setAdapter(new HomeNineGridViewClickAdapterImp1(mContext, imageInfo, item));
                        }
                    } else {
                        // An empty postType with pictures present falls back to the grid, as for
                        // "0".
                        helper.setVisible(R.id.nineGrid, true);

                        helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        String[] paths = item.imgs.split(",");
                        for (String path : paths) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                            info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                            imageInfo.add(info);
                        }
                        NineGridView nineGridView = helper.getView(R.id.nineGrid);
                        nineGridView.setAdapter(new HomeNineGridViewClickAdapterImp1(mContext, imageInfo, item));
                    }
                } else {
                    // With no imgs, both the video player and the grid are removed from layout.
                    helper.setGone(R.id.video_item_player, false).
                            setGone(R.id.nineGrid, false);
                }

                final LinearLayout lin_zhongcao= (LinearLayout) helper.getView(R.id.lin_zhongcao);
                // An is_url of 1 shows the link strip, and every other value hides it.
                if(item.is_url==1){
                    lin_zhongcao.setVisibility(View.VISIBLE);
                }else {
                    lin_zhongcao.setVisibility(View.GONE);
                }


                // userType 3 and userType 4 get distinct badge drawables. All other values hide
                // the badge.
                if (item.userType == 3) {//官方用户

                    Glide.with(mContext).load(R.mipmap.iv_guan).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else if (item.userType == 4) {//达人

                    Glide.with(mContext).load(R.mipmap.iv_dian).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.iv_user_type).setVisibility(View.GONE);
                }

                // These taps are forwarded to the adapter's item-child click listener, as in the
                // other case.
                helper.addOnClickListener(R.id.riv_head_image)
                        .addOnClickListener(R.id.tv_add)
                        .addOnClickListener(R.id.ll_share)
                        .addOnClickListener(R.id.ll_like)
                        .addOnClickListener(R.id.lin_zhongcao);

                break;
            }



        }
    }


    /**
     * Converts density-independent pixels to pixels using the screen density. Adding 0.5 before
     * the int cast rounds positive results to the nearest pixel: 10dp at density 2.75 gives 27.5 +
     * 0.5 = 28.0, so 28. The cast truncates toward zero, so a negative input such as -10dp gives
     * -27.5 + 0.5 = -27.0, which is -27.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }






}
