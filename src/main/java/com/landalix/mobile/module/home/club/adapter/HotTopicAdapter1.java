/*
 * Lists hot topics as plain text entries to pick from. Tapping a topic posts it as a sticky event
 * and then closes the hosting screen.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.HotTopicBean;
import com.landalix.mobile.module.home.club.bean.MyTopic;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotTopicAdapter1 extends BaseQuickAdapter<HotTopicBean.DataBean.ListBean, BaseViewHolder> {
    public HotTopicAdapter1(List<HotTopicBean.DataBean.ListBean> data) {
        super(R.layout.item_hot_topic1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_topic, item.getName());
        helper.setOnClickListener(R.id.tv_topic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting the event as sticky keeps the chosen name and id on the event bus, so a
                // subscriber that registers after this screen closes still receives it. The finish
                // step runs only when the adapter's context is an Activity; otherwise only the
                // event is posted.
                EventBus.getDefault().postSticky(new MyTopic(item.getName(), item.getId()));
                if (Activity.class.isInstance(mContext)) {
                    Activity activity = (Activity) mContext;
                    activity.finish();
                }
            }
        });
    }
}
