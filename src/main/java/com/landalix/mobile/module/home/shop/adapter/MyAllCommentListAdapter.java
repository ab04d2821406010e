/*
 * Binds a user's own product comments into list rows. Each row shows the reviewer avatar,
 * nickname, 0 to 5 star icons, time, colour and size, text and media, plus a product card that
 * opens the product detail screen. Media becomes one lazy video player when the pic string
 * contains ".mp4", and otherwise a nine-grid built from comma-separated paths. When isSecond is 0,
 * the follow-up section is filled from two sources: dateDiff writes the day count, and
 * requestProductCommentSecondData posts an async request whose first result fills the follow-up
 * text and media views. Relative paths are turned into URLs by prefixing
 * Constants.IMAGE_LOAD_HEADER.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.landalix.mobile.module.home.shop.activity.ProductDetailsNewActivity;
import com.landalix.mobile.module.home.shop.bean.ProductCommentByuserIdBean;
import com.landalix.mobile.module.home.shop.bean.SingleProductCommentSecondBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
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
 * Rows are recycled, so every convert call sets each view's visibility explicitly in the branches
 * it takes, because a row may still carry state from a previous comment.
 */
public class MyAllCommentListAdapter extends
        BaseQuickAdapter<ProductCommentByuserIdBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Prefix joined in front of the avatar and product image paths, which are stored relative to
     * it.
     */
    private String imageLoadHeader = Constants.IMAGE_LOAD_HEADER;
    /**
     * Every row inflates comment_list_item; the list is handed to the base adapter, which calls
     * convert per visible position.
     */
    public MyAllCommentListAdapter(List<ProductCommentByuserIdBean.DataBean.ListBean> data) {
        super(R.layout.comment_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCommentByuserIdBean.DataBean.ListBean item) {

        // The avatar URL is the prefix plus memberIcon; Glide loads it asynchronously into
        // iv_headImg.
        Glide.with(mContext).load(imageLoadHeader + item.getMemberIcon()).into((ImageView) helper.getView(R.id.iv_headImg));
        helper.setText(R.id.tv_username, item.getMemberNickName());
        // Stars fill from the left: a star of 3 shows a, b and c and hides d and e. A value
        // outside 0 to 5 matches no branch, so the five icons keep whatever visibility the
        // recycled row had.
        if (item.getStar() == 0){
            helper.getView(R.id.iv_a_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_b_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_c_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_d_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_e_start).setVisibility(View.GONE);
        }else if (item.getStar() == 1){
            helper.getView(R.id.iv_a_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_b_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_c_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_d_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_e_start).setVisibility(View.GONE);
        }else if (item.getStar() == 2 ){
            helper.getView(R.id.iv_a_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_b_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_c_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_d_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_e_start).setVisibility(View.GONE);
        }else if (item.getStar() == 3){
            helper.getView(R.id.iv_a_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_b_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_c_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_d_start).setVisibility(View.GONE);
            helper.getView(R.id.iv_e_start).setVisibility(View.GONE);
        }else if (item.getStar() == 4){
            helper.getView(R.id.iv_a_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_b_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_c_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_d_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_e_start).setVisibility(View.GONE);
        }else if (item.getStar() == 5){
            helper.getView(R.id.iv_a_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_b_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_c_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_d_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_e_start).setVisibility(View.VISIBLE);
        }
        // The raw createTime string is also the start date that dateDiff parses further down.
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_color_size, "颜色：" + item.getColor() + "；尺码：" + item.getSize());
        helper.setText(R.id.tv_conent, item.getContent());

        // The whole pics string is tested, so any ".mp4" inside it makes the row treat the entire
        // string as one video URL.
        boolean isVideo = item.getPics().contains(".mp4");
        if (!item.getPics().isEmpty()) {
            if (isVideo) {
                helper.setGone(R.id.nineGrid, false);
                SampleCoverVideo coverVideo = helper.getView(R.id.video_item_player);
                // The video branch hides the grid and shows the player, so only one media view is
                // visible per row.
                helper.getView(R.id.video_item_player).setVisibility(View.VISIBLE);
                //增加封面
                coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.getPics(), R.mipmap.imgfail);
                // Setup is lazy, so nothing is fetched until playback starts; the title passed
                // here is hidden just below.
                coverVideo.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.getPics(), true, null, null, "这是title");
                //隐藏title
                coverVideo.getTitleTextView().setVisibility(View.GONE);
                //设置返回键
                coverVideo.getBackButton().setVisibility(View.GONE);
                //设置全屏按钮
                coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fullscreen opens in a window over the adapter's context instead of the
                        // player's default handler.
                        coverVideo.startWindowFullscreen(mContext, false, true);
                    }
                });
                coverVideo.setPlayTag(TAG);
                // Tag and adapter position are passed to the player together so that it can be
                // matched to this row.
                coverVideo.setPlayPosition(helper.getAdapterPosition());
                coverVideo.setAutoFullWithSize(true);
                coverVideo.setReleaseWhenLossAudio(false);
                coverVideo.setShowFullAnimation(true);
                coverVideo.setIsTouchWiget(false);
            } else {
                helper.setVisible(R.id.nineGrid, true);
                helper.getView(R.id.video_item_player).setVisibility(View.GONE);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                // Each comma-separated path becomes one ImageInfo whose thumbnail and large URL
                // are the same. For example, "a.jpg,b.jpg" gives two grid cells.
                String[] paths = item.getPics().split(",");
                for (String path : paths) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                    info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                    imageInfo.add(info);
                }
                NineGridView nineGridView = helper.getView(R.id.nineGrid);
                // A new grid adapter is built on every bind and receives the comment bean along
                // with the images.
                nineGridView.setAdapter(new HomeNineGridViewClickAdapterImp3(mContext, imageInfo,item));
            }
        } else {
            // With an empty pics string, both the grid and the player are set to GONE.
            helper.setGone(R.id.nineGrid, false);
            helper.setGone(R.id.video_item_player, false);
        }

        helper.getView(R.id.rel_shop).setVisibility(View.VISIBLE);
        // The corner radius is 8dp converted to pixels for the current screen density.
        CornerTransform transformation1 = new CornerTransform(mContext, dip2px(mContext, 8));
        transformation1.setExceptCorner(false, false, false, false);
        // The product image is loaded as a bitmap with the memory cache skipped, so each bind
        // fetches it again through Glide's other caches.
        Glide.with(mContext).asBitmap().load(imageLoadHeader + item.getImg()).skipMemoryCache(true).transform(transformation1).into((ImageView) helper.getView(R.id.iv_shopImg));
        helper.setText(R.id.tv_shopName, item.getProductName());
        helper.setText(R.id.tv_shopPrice, String.valueOf(item.getPrice()));

        // Tapping the product card opens the detail screen with the product id under "id" and the
        // merchant id under "merId".
        helper.setOnClickListener(R.id.rel_shop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ProductDetailsNewActivity.class).putExtra("id", item.getProductId()).putExtra("merId", item.getMerId()));
            }
        });

        //追评情况
        if (item.getIsSecond() == 1) {
            // isSecond 1 hides the follow-up section and 0 shows it; any other value leaves that
            // section as the recycled row had it.
            helper.getView(R.id.lin_zp).setVisibility(View.GONE);
        }
        else if (item.getIsSecond() == 0)
        {
            // These views are captured here and handed to the async request, which writes into
            // them after the response arrives.
            helper.getView(R.id.lin_zp).setVisibility(View.VISIBLE);
            //第几天追评
            TextView tv_dayNum = helper.getView(R.id.tv_day_num);
            TextView tv_conent1 = helper.getView(R.id.tv_conent1);
            NineGridView nineGrid1 = helper.getView(R.id.nineGrid1);
            SampleCoverVideo video_item_player1 = helper.getView(R.id.video_item_player1);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(System.currentTimeMillis());
            // The end date is today in yyyy-MM-dd, so the label counts whole days from creation to
            // today.
            dateDiff(item.getCreateTime(), simpleDateFormat.format(date), "yyyy-MM-dd", tv_dayNum);

            // A request is sent on every bind. The response writes into the views captured here
            // only if the row still shows the same comment when it arrives.
            requestProductCommentSecondData(item.getId(), tv_conent1, nineGrid1, video_item_player1, helper);
        }
    }


    //加载追评并显示第一条
    private void requestProductCommentSecondData(int commentId, TextView tv_conent, NineGridView nineGrid, SampleCoverVideo coverVideo, BaseViewHolder helper) {
        // commentId goes in the query string even though the request is sent as POST.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductCommentSecond?commentId=" + commentId);
        postRequest.setMethod(HttpMethods.Post);
        // The stored session key is sent as the authToken header; when none is saved, an empty
        // string is sent.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        // The tag is keyed by R.id.tv_conent1 and set before the request starts, so a later bind
        // of the same view overwrites it before this response can land.
        tv_conent.setTag(R.id.tv_conent1, commentId);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s );
                // The tag holds a boxed Integer, so commentId is boxed too and compared with
                // equals rather than by reference.
                if (!Integer.valueOf(commentId).equals(tv_conent.getTag(R.id.tv_conent1))) {
                    return;
                }
                Gson gson = new Gson();
                SingleProductCommentSecondBean productCommentSecondBean = gson.fromJson(s, SingleProductCommentSecondBean.class);

                // Only code "1" updates the views; any other code leaves them exactly as they
                // were.
                if (productCommentSecondBean.getCode().equals("1")) {
                    // With no follow-ups the follow-up text and media views are hidden and the
                    // method returns early.
                    if (productCommentSecondBean.getData() == null|| productCommentSecondBean.getData().size() == 0) {
                        tv_conent.setVisibility(View.GONE);
                        nineGrid.setVisibility(View.GONE);
                        coverVideo.setVisibility(View.GONE);
                        return;
                    }

                    List<SingleProductCommentSecondBean.DataBean> data = productCommentSecondBean.getData();
                    // Only the first follow-up is shown, even when the server returns several.
                    SingleProductCommentSecondBean.DataBean item = data.get(0);

                    tv_conent.setVisibility(View.VISIBLE);
                    tv_conent.setText(item.getContent());
                    // The same media rule as the main comment applies: ".mp4" anywhere in pic
                    // means one video, and otherwise comma-separated images.
                    boolean isVideo = data.get(0).getPic().contains(".mp4");
                    if (!item.getPic().isEmpty()) {
                        if (isVideo) {
                            nineGrid.setVisibility(View.GONE);
                            coverVideo.setVisibility(View.VISIBLE);
                            //增加封面
                            coverVideo.loadCoverImage(Constants.IMAGE_LOAD_HEADER + item.getPic(), R.mipmap.imgfail);
                            coverVideo.setUpLazy(Constants.IMAGE_LOAD_HEADER + item.getPic(), true, null, null, "这是title");
                            //隐藏title
                            coverVideo.getTitleTextView().setVisibility(View.GONE);
                            //设置返回键
                            coverVideo.getBackButton().setVisibility(View.GONE);
                            //设置全屏按钮
                            coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    coverVideo.startWindowFullscreen(MyAllCommentListAdapter.this.mContext, false, true);
                                }
                            });
                            coverVideo.setPlayTag(MyAllCommentListAdapter.TAG);
                            // The position is read when the response arrives, so it reflects the
                            // row's position at that moment.
                            coverVideo.setPlayPosition(helper.getAdapterPosition());
                            coverVideo.setAutoFullWithSize(true);
                            coverVideo.setReleaseWhenLossAudio(false);
                            coverVideo.setShowFullAnimation(true);
                            coverVideo.setIsTouchWiget(false);
                        } else {
                            nineGrid.setVisibility(View.VISIBLE);
                            coverVideo.setVisibility(View.GONE);
                            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                            String[] paths = item.getPic().split(",");
                            for (String path : paths) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + path);
                                info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + path);
                                imageInfo.add(info);
                            }
                            // The grid adapter for follow-ups receives the follow-up bean instead
                            // of the list item.
                            nineGrid.setAdapter(new HomeNineGridViewClickAdapterImp4(MyAllCommentListAdapter.this.mContext, imageInfo,item));
                        }
                    } else {
                        // With an empty pic string the follow-up shows text only.
                        nineGrid.setVisibility(View.GONE);
                        coverVideo.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // On failure only a toast appears; the follow-up views keep their current content.
                CommonToast.getInstance("操作失败").show();
            }
        });
        // The call returns at once, and onSuccess or onFailure runs later through the listener.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Parses both strings with the given pattern and shows the whole number of days between them
     * in tv_dayNum. parse reads only the leading text that matches the pattern, so a time after
     * the date is ignored.
     */
    public static void dateDiff(String startTime, String endTime, String format,TextView tv_dayNum) {

        //按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        // Parsing both strings in UTC keeps every day exactly 86400000 ms long, so daylight-saving
        // shifts cannot alter the count.
        sd.setTimeZone(TimeZone.getTimeZone("UTC"));
        long nd = 1000 * 24 * 60 * 60;//一天的毫秒数
        long nh = 1000 * 60 * 60;//一小时的毫秒数
        long nm = 1000 * 60;//一分钟的毫秒数
        long ns = 1000;//一秒钟的毫秒数
        long diff;
        //获得两个时间的毫秒时间差异
        try {
            // For a start three days before the end, diff is 259200000 ms.
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // Division truncates, so the 259200000 ms from the example above gives 3; an end
            // before the start gives zero or a negative count.
            long day = diff / nd;//计算差多少天
            long hour = diff % nd / nh;//计算差多少小时
            long min = diff % nd % nh / nm;//计算差多少分钟
            long sec = diff % nd % nh % nm / ns;//计算差多少秒
            //输出结果
            tv_dayNum.setVisibility(View.VISIBLE);
            // The label is made visible only after both dates parse.
            tv_dayNum.setText("用户"+day+"天后追评");
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and tv_dayNum keeps its previous text
            // and visibility.
            e.printStackTrace();
        }

    }

    /**
     * Converts dp to pixels with the screen density and rounds half up. For example, 3dp at
     * density 1.5 gives 4.5 + 0.5, which truncates to 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
