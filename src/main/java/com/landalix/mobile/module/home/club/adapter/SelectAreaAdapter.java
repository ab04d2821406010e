/*
 * Lists selectable areas by name and description. Tapping a row posts a sticky MyArea event with
 * the area's name and its id as a string (id 12 becomes "12"). Because the event is sticky, a
 * subscriber that registers after this screen closes still receives it. The screen is then
 * finished when the adapter's context is an Activity.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.bean.AreaListBean;
import com.landalix.mobile.module.home.club.bean.MyArea;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectAreaAdapter extends BaseQuickAdapter<AreaListBean.DataBean, BaseViewHolder> {

    public SelectAreaAdapter(List<AreaListBean.DataBean> data) {
        super(R.layout.item_select_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setOnClickListener(R.id.rel_zone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new MyArea(item.getName(), item.getId() + ""));
                // The check avoids a ClassCastException when the adapter is attached through a
                // non-Activity context, in which case only the event is posted.
                if (Activity.class.isInstance(mContext)) {
                    Activity activity = (Activity) mContext;
                    activity.finish();
                }
            }
        });

    }
}
