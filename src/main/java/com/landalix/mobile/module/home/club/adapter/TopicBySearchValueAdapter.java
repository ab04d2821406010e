/*
 * Shows search-matched topics as their name wrapped in hash marks, e.g. "travel" becomes
 * "#travel#". A null name prints as "#null#" through string concatenation.
 */
package com.landalix.mobile.module.home.club.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.SearchTopicBean;

import java.util.List;

public class TopicBySearchValueAdapter extends BaseQuickAdapter<SearchTopicBean.DataBean, BaseViewHolder> {
    public TopicBySearchValueAdapter(List<SearchTopicBean.DataBean> data) {
        super(R.layout.item_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTopicBean.DataBean searchTopicBean) {
        helper.setText(R.id.tv_topicName, "#" + searchTopicBean.getName() + "#");
    }
}
