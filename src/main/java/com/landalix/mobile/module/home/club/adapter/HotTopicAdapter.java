/*
 * Binds ranked hot topic rows. convert shows a medal image for ranks 1 to 3 or the rank number as
 * text otherwise, writes the topic name, and makes the look button open the topic's post list. The
 * only constructor takes the initial list and passes it to the base adapter. convert relies on the
 * inherited mContext for Glide and for starting the activity.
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
import com.landalix.mobile.module.home.club.bean.HotTopicBean;

import java.util.List;

public class HotTopicAdapter extends BaseQuickAdapter<HotTopicBean.DataBean.ListBean, BaseViewHolder> {
    public HotTopicAdapter(List<HotTopicBean.DataBean.ListBean> data) {
        super(R.layout.item_hot_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicBean.DataBean.ListBean item) {
        ImageView iv_rank_number = (ImageView) helper.getView(R.id.iv_topic_number);
        TextView tv_rank_number = (TextView) helper.getView(R.id.tv_topic_number);
        // Both marker views get their visibility set in every branch, so a reused row cannot keep
        // the previous item's medal or number. A rank of 0 or below falls into the text branch,
        // e.g. rank 7 is shown as "7".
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
            helper.setText(R.id.tv_topic_number, item.getRownum() + "");
        }

        helper.setText(R.id.tv_topic_name, item.getName());
        helper.setOnClickListener(R.id.iv_look_topic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The topic name is wrapped in hash marks before it is passed, e.g. travel becomes
                // #travel#. The topic id is passed alongside it.
                mContext.startActivity(new Intent(mContext, TopicPostActivity.class)
                        .putExtra("name", "#" + item.getName() + "#")
                        .putExtra("id", item.getId()));
            }
        });

    }
}
