/*
 * Renders a ranked topic list. Ranks 1 to 3 show medal images, later ranks show the number as
 * text, and the look button opens the topic's post list.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.activity.TopicPostActivity;
import com.landalix.mobile.module.home.club.bean.AllTopicBean;

import java.util.List;

public class ActivityTopicAdapter extends BaseQuickAdapter<AllTopicBean, BaseViewHolder> {


    public ActivityTopicAdapter(List<AllTopicBean> data) {
        super(R.layout.item_activity_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTopicBean item) {

        ImageView iv_rank_number = helper.getView(R.id.iv_topic_number);
        TextView tv_rank_number = helper.getView(R.id.tv_topic_number);
        // Both rank views are set in every branch because rows are recycled. A row that showed a
        // medal must hide it when it is reused for rank 4 or below.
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
        } else {
            tv_rank_number.setVisibility(View.VISIBLE);
            iv_rank_number.setVisibility(View.GONE);
            // Concatenating with an empty string turns the int rank into text, so rank 12 is set
            // as "12" rather than being read as a string resource id.
            helper.setText(R.id.tv_topic_number, "" + item.getRownum());

        }

        helper.setText(R.id.tv_topic_name, item.getName());
        helper.setText(R.id.tv_topic_context, item.getContext());

        helper.setOnClickListener(R.id.iv_look_topic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The topic name is wrapped in hash marks before it is passed, so a topic named
                // abc arrives as #abc#. Its id is passed under the key id.
                mContext.startActivity(new Intent(mContext, TopicPostActivity.class).putExtra("name", "#" + item.getName() + "#").putExtra("id", item.getId()));
            }
        });
    }
}
