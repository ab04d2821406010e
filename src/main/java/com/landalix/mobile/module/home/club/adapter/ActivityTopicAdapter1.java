/*
 * Shows topics in a picker-style list. Ranks 1 to 9 get images, other ranks are shown as text, and
 * a rounded banner thumbnail appears when the topic has one. Tapping a row posts the chosen topic
 * as a sticky EventBus event and closes the hosting screen, so a screen that subscribes to MyTopic
 * gets the pick even if it registers after the post. dip2px converts the 10dp corner radius into
 * pixels.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.AllTopicBean;
import com.landalix.mobile.module.home.club.bean.MyTopic;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityTopicAdapter1 extends BaseQuickAdapter<AllTopicBean, BaseViewHolder> {


    public ActivityTopicAdapter1(List<AllTopicBean> data) {
        super(R.layout.item_activity_topic1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTopicBean item) {

        ImageView iv_rank_number = helper.getView(R.id.iv_topic_number);
        TextView tv_rank_number = helper.getView(R.id.tv_topic_number);
        // Each rank from 1 to 9 maps to its own image, iv_1 to iv_9, and rank 10 and above falls
        // through to the text view. Both views are set in every branch so a recycled row does not
        // keep the previous rank's view.
        if (item.getRownum() == 1) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_1).into(iv_rank_number);
        } else if (item.getRownum() == 2) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_2).into(iv_rank_number);
        } else if (item.getRownum() == 3) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_3).into(iv_rank_number);
        }else if (item.getRownum() == 4) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_4).into(iv_rank_number);
        }else if (item.getRownum() == 5) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_5).into(iv_rank_number);
        }else if (item.getRownum() == 6) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_6).into(iv_rank_number);
        }else if (item.getRownum() == 7) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_7).into(iv_rank_number);
        }else if (item.getRownum() == 8) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_8).into(iv_rank_number);
        }else if (item.getRownum() == 9) {
            iv_rank_number.setVisibility(View.VISIBLE);
            tv_rank_number.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.iv_9).into(iv_rank_number);
        } else {
            tv_rank_number.setVisibility(View.VISIBLE);
            iv_rank_number.setVisibility(View.GONE);
            // The empty-string concatenation turns the rank into text, so 10 is set as "10"
            // instead of being taken as a string resource id.
            helper.setText(R.id.tv_topic_number, "" + item.getRownum());

        }

        helper.setText(R.id.tv_topic_name, item.getName());
        helper.setText(R.id.tv_topic_context, item.getContext());

        ImageView iv_logo = helper.getView(R.id.iv_logo);

        // The logo is hidden for a topic whose banner is empty. getBanner must not return null
        // here, because equals is called on its result.
        if(item.getBanner().equals("")){
            iv_logo.setVisibility(View.GONE);
        }else {
            iv_logo.setVisibility(View.VISIBLE);
        }

        // The radius is 10dp in pixels, computed by this class's own dip2px.
        CornerTransform transformation = new CornerTransform(mContext,dip2px(mContext,10));
        //只是绘制全部圆角
        transformation.setExceptCorner(false, false, false, false);

        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getBanner())
                .transform(transformation)
                .into(iv_logo);





        helper.setOnClickListener(R.id.lin, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A sticky post keeps the last MyTopic in EventBus, so a subscriber that registers
                // later still receives the name and id.
                EventBus.getDefault().postSticky(new MyTopic(item.getName(),item.getId()));

                // The screen is closed only when the adapter's context is an Activity. With any
                // other context the event is still posted, but nothing closes.
                if(Activity.class.isInstance(mContext)){
                    Activity activity = (Activity)mContext ;
                    activity.finish();
                }

            }
        });
    }

    /**
     * Scales dp by screen density and adds 0.5 before the int cast, which rounds non-negative
     * values to the nearest pixel. For example, 10dp at density 2.625 gives 26.25 + 0.5 = 26.75,
     * which casts to 26.
     */
    public static int dip2px(Context ctx, float dpValue) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
