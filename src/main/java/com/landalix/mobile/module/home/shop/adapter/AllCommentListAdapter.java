/*
 * Binds product review rows in a list. Each row shows the reviewer's avatar and nickname, zero to
 * five star icons, the date part of the creation time, colour and size, the review text, and
 * either one video or a grid of images taken from a comma-separated path string. When a row's
 * isSecond flag is 0, a follow-up section is shown: dateDiff writes how many days separate the
 * review from today, and requestProductCommentSecondData posts an asynchronous request for the
 * follow-up review. The response is written into that row's views only while the content view's
 * tag still holds the same comment id, because recycled rows may have been rebound by then.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.parameter.HomeNineGridViewClickAdapterImp3;
import com.landalix.mobile.module.home.club.mvp.parameter.HomeNineGridViewClickAdapterImp4;
import com.landalix.mobile.module.home.shop.bean.ProdCommentListBean;
import com.landalix.mobile.module.home.shop.bean.SingleProductCommentSecondBean;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.video.SampleCoverVideo;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Rows are inflated from comment_list_item and filled by convert; the inherited mContext and TAG
 * are used for image loading, fullscreen playback and the player tag.
 */
public class AllCommentListAdapter extends BaseQuickAdapter<ProdCommentListBean.DataBean, BaseViewHolder> {

    public AllCommentListAdapter(List<ProdCommentListBean.DataBean> data) {
        super(R.layout.comment_list_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ProdCommentListBean.DataBean item) {
        // The avatar URL is the fixed image header prefix followed by the stored icon path.
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getMemberIcon()).into((ImageView) helper.getView(R.id.iv_headImg));
        helper.setText(R.id.tv_username, item.getMemberNickName());

        // Each star count from 0 to 5 shows that many of the five icons, a to e in order, and
        // hides the rest; a value outside that range matches no branch, so the icons keep whatever
        // visibility the recycled row last had.
        if (item.getStar() == 0) {
            helper.getView(R.id.iv_a_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_b_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_c_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_d_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_e_start).setVisibility(View.GONE);
        } else if (item.getStar() == 1) {
            helper.getView(R.id.iv_a_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_b_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_c_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_d_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_e_start).setVisibility(View.GONE);
        } else if (item.getStar() == 2) {
            helper.getView(R.id.iv_a_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_b_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_c_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_d_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_e_start).setVisibility(View.GONE);
        } else if (item.getStar() == 3) {
            helper.getView(R.id.iv_a_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_b_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_c_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_d_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_e_start).setVisibility(View.GONE);
        } else if (item.getStar() == 4) {
            helper.getView(R.id.iv_a_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_b_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_c_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_d_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_e_start).setVisibility(View.GONE);
        } else if (item.getStar() == 5) {
            helper.getView(R.id.iv_a_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_b_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_c_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_d_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_e_start).setVisibility(View.VISIBLE);
        }
        // Only the first ten characters are shown, the yyyy-MM-dd part of the creation time; the
        // string must be at least ten characters long or substring throws.
        helper.setText(R.id.tv_time, item.getCreateTime().substring(0, 10));
        helper.setText(R.id.tv_color_size, "颜色：" + item.getColor() + "；尺码：" + item.getSize());
        helper.setText(R.id.tv_conent, item.getContent());

        // A pics string containing .mp4 anywhere is treated as one video URL; otherwise it is read
        // as comma-separated image paths. getPics must not be null, since contains runs before the
        // emptiness check.
        final boolean isVideo = item.getPics().contains(".mp4");
        if (!item.getPics().isEmpty()) {
            if (isVideo) {
                // setGone with false hides the grid entirely, and the player is then made visible.
                helper.setGone(R.id.nineGrid, false);
                final SampleCoverVideo coverVideo = helper.getView(R.id.video_item_player);
                helper.getView(R.id.video_item_player).setVisibility(View.VISIBLE);
                coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.getPics(), R.mipmap.imgfail);
                // The whole pics string with the header prefix is the video URL; the title passed
                // here is hidden on the next line.
                coverVideo.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.getPics(), true, null, null, "这是title");
                coverVideo.getTitleTextView().setVisibility(View.GONE);
                coverVideo.getBackButton().setVisibility(View.GONE);
                coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coverVideo.startWindowFullscreen(mContext, false, true);
                    }
                });
                //防止错位setUp
                coverVideo.setPlayTag(TAG);
                // The adapter position is stored with the play tag so the player is tied to this
                // row; it is read at bind time.
                coverVideo.setPlayPosition(helper.getAdapterPosition());
                //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                coverVideo.setAutoFullWithSize(true);
                //音频焦点冲突时是否释放
                coverVideo.setReleaseWhenLossAudio(false);
                //全屏动画
                coverVideo.setShowFullAnimation(true);
                //小屏时不触摸滑动
                coverVideo.setIsTouchWiget(false);

            } else {
                // setVisible with true makes the grid visible, and the player is hidden so a
                // recycled video row does not show both.
                helper.setVisible(R.id.nineGrid, true);
                helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                // Example: pics "a.jpg,b.jpg" gives two ImageInfo entries, each using the prefixed
                // path for both thumbnail and full image; an empty segment between two commas
                // still yields an entry holding only the prefix.
                for (String path : item.getPics().split(",")) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                    info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                    imageInfo.add(info);
                }
                NineGridView nineGridView = (NineGridView) helper.getView(R.id.nineGrid);
                // The grid's click adapter receives the whole comment item along with the image
                // list.
                nineGridView.setAdapter(new HomeNineGridViewClickAdapterImp3(mContext, imageInfo, item));
            }
        } else {
            // With no pics, both media views are hidden.
            helper.setGone(R.id.nineGrid, false);
            helper.setGone(R.id.video_item_player, false);
        }

        // Only 1 and 0 are handled: 1 hides the follow-up block, 0 shows it and loads its data;
        // any other value leaves the block as the recycled row had it.
        if (item.getIsSecond() == 1) {//未追评
            helper.getView(R.id.lin_zp).setVisibility(View.GONE);
        } else if (item.getIsSecond() == 0) {//追评
            helper.getView(R.id.lin_zp).setVisibility(View.VISIBLE);
            TextView tv_dayNum = helper.getView(R.id.tv_day_num);
            TextView tv_conent1 = helper.getView(R.id.tv_conent1);
            NineGridView nineGrid1 = helper.getView(R.id.nineGrid1);

            final SampleCoverVideo video_item_player1 = helper.getView(R.id.video_item_player1);

            // Today's date is formatted in the device's default time zone as yyyy-MM-dd, the same
            // pattern dateDiff then uses to parse both strings.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(System.currentTimeMillis());
            // The full creation time is passed; SimpleDateFormat.parse reads only the leading text
            // matching yyyy-MM-dd and ignores the rest, so both ends fall on midnight and the
            // difference is a whole number of days.
            dateDiff(item.getCreateTime(), simpleDateFormat.format(date), "yyyy-MM-dd", tv_dayNum);
            // The views are taken from this holder now, and the response writes into them only if
            // the row still shows this comment when it arrives.
            requestProductCommentSecondData(item.getId(), tv_conent1, nineGrid1, video_item_player1, helper);

        }


    }


    /**
     * The request is sent asynchronously, so this method returns before any view changes; until a
     * successful response arrives, the follow-up views keep their previous state.
     */
    private void requestProductCommentSecondData(int commentId, final TextView tv_conent1, final NineGridView nineGrid, final SampleCoverVideo video_item_player1, final BaseViewHolder helper) {
        final Integer rowTag = commentId;
        // A later bind of this row for another comment replaces this tag, and onSuccess compares
        // against it to drop stale responses; two rows with the same id would both pass, since
        // Integer.equals compares values.
        tv_conent1.setTag(rowTag);
        // The comment id travels in the query string even though the request is sent as POST.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductCommentSecond?commentId=" + commentId);
        postRequest.setMethod(HttpMethods.Post);
        // The session key saved under common_setting is sent as the authToken header; if none is
        // stored, the default given here is sent instead.
        String SessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", SessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String s, Response<String> response) {
                // The base listener runs first, before the stale-row check.
                super.onSuccess(s, response);
                // If the row has been rebound to another comment, the response is discarded
                // without touching its views.
                if (!rowTag.equals(tv_conent1.getTag())) {
                    return;
                }
                Log.e("TAG", s);
                Gson gson = new Gson();

                final SingleProductCommentSecondBean productCommentSecondBean = gson.fromJson(s, SingleProductCommentSecondBean.class);
                // Only code "1" updates the views; any other code leaves the follow-up views
                // unchanged.
                if (productCommentSecondBean.getCode().equals("1")) {
                    // With no follow-up data the content, grid and player views are hidden.
                    if (productCommentSecondBean.getData() == null || productCommentSecondBean.getData().size() == 0) {
                        tv_conent1.setVisibility(View.GONE);
                        nineGrid.setVisibility(View.GONE);
                        video_item_player1.setVisibility(View.GONE);
                        return;
                    } else {
                        List<SingleProductCommentSecondBean.DataBean> data = productCommentSecondBean.getData();
                        // Only the first follow-up entry is displayed; any further entries are
                        // ignored.
                        SingleProductCommentSecondBean.DataBean item = data.get(0);
                        tv_conent1.setVisibility(View.VISIBLE);
                        tv_conent1.setText(item.getContent());
                        // Same media rule as the main review: .mp4 anywhere in pic means one
                        // video, otherwise comma-separated images; getPic must not be null.
                        final boolean isVideo = data.get(0).getPic().contains(".mp4");
                        if (!item.getPic().isEmpty()) {
                            if (isVideo) {
                                nineGrid.setVisibility(View.GONE);

                                video_item_player1.setVisibility(View.VISIBLE);
                                video_item_player1.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.getPic(), R.mipmap.imgfail);
                                video_item_player1.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.getPic(), true, null, null, "这是title");
                                video_item_player1.getTitleTextView().setVisibility(View.GONE);
                                video_item_player1.getBackButton().setVisibility(View.GONE);
                                video_item_player1.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        video_item_player1.startWindowFullscreen(mContext, false, true);
                                    }
                                });
                                //防止错位setUp
                                video_item_player1.setPlayTag(TAG);
                                // Here the adapter position is read when the response arrives, not
                                // at bind time, so it gives the row's position at that moment.
                                video_item_player1.setPlayPosition(helper.getAdapterPosition());
                                //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                                video_item_player1.setAutoFullWithSize(true);
                                //音频焦点冲突时是否释放
                                video_item_player1.setReleaseWhenLossAudio(false);
                                //全屏动画
                                video_item_player1.setShowFullAnimation(true);
                                //小屏时不触摸滑动
                                video_item_player1.setIsTouchWiget(false);

                            } else {
                                nineGrid.setVisibility(View.VISIBLE);
                                video_item_player1.setVisibility(View.GONE);
                                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                                for (String path : item.getPic().split(",")) {
                                    ImageInfo info = new ImageInfo();
                                    info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                                    info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                                    imageInfo.add(info);
                                }
                                // The follow-up grid uses its own click adapter, given the
                                // follow-up entry instead of the main comment.
                                nineGrid.setAdapter(new HomeNineGridViewClickAdapterImp4(mContext, imageInfo, item));
                            }
                        } else {
                            nineGrid.setVisibility(View.GONE);
                            video_item_player1.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // On failure a toast saying 操作失败 (operation failed) is shown, and the follow-up
                // views are left as they were.
                CommonToast.getInstance("操作失败").show();
            }

        });

        // Execution comes last so the method, header and listener are all in place before the
        // request goes out.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    /*
     *计算天数差*/
    public static void dateDiff(String startTime, String endTime,
                                String format, TextView tv_dayNum) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        // Parsing both strings in UTC keeps every day exactly 24 hours long; in a zone with
        // daylight saving, a span crossing a clock change would be 23 or 25 hours, and 23 hours
        // would truncate to one day fewer.
        sd.setTimeZone(TimeZone.getTimeZone("UTC"));
        // 86,400,000 fits in an int, so the int multiplication does not overflow before it is
        // widened to long.
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;

        try {
            // Example: a start on day D and an end on D+3, both at midnight UTC, give diff
            // 259,200,000 ms, so day is 3; a start after the end gives a negative count.
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            day = diff / nd;// 计算差多少天
            // Hours, minutes and seconds are computed from the remainder but never displayed; with
            // the date-only input that convert passes they are zero.
            hour = diff % nd / nh;// 计算差多少小时
            min = diff % nd % nh / nm;// 计算差多少分钟
            sec = diff % nd % nh % nm / ns;// 计算差多少秒
            // 输出结果

            tv_dayNum.setVisibility(View.VISIBLE);
            // The text reads 用户N天后追评 (the user followed up N days later), with N in whole days
            // from integer division, so 36 hours would show as 1.
            tv_dayNum.setText("用户" + day + "天后追评");
        } catch (ParseException e) {
            // On a parse failure the day view is neither shown nor updated.
            e.printStackTrace();
        }
    }

}
