/*
 * Shows a fixed list of twenty courier companies in a RecyclerView. Each entry pairs a courier
 * code with a display name, and only the name is shown. Tapping a name posts a sticky
 * LogisticsBean carrying that code and name on the default EventBus, then closes the popup, so the
 * screen that opened it receives the pick through a sticky subscription instead of an activity
 * result. The close button finishes without posting anything.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.greenrobot.eventbus.EventBus;

public class LogisticsListPopupActivity extends MyBaseActivity {


    @BindView(R.id.mRecy)
    RecyclerView mRecy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_list_popup);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        // Each bean's first argument is the courier code and its second is the label the adapter
        // displays. List order is display order.
        ArrayList<LogisticsBean> list = new ArrayList<>();
        list.add(new LogisticsBean("yuantong", "圆通速递"));
        list.add(new LogisticsBean("yunda", "韵达快递"));
        list.add(new LogisticsBean("zhongtong", "中通快递"));
        list.add(new LogisticsBean("shunfeng", "顺丰速运"));
        list.add(new LogisticsBean("youzhengguonei", "邮政快递包裹"));
        list.add(new LogisticsBean("huitongkuaidi", "百世快递"));
        list.add(new LogisticsBean("jd", "京东物流"));
        list.add(new LogisticsBean("shentong", "申通快递"));
        list.add(new LogisticsBean("tiantian", "天天快递"));
        list.add(new LogisticsBean("ems", "EMS"));
        list.add(new LogisticsBean("jtexpress", "极兔速递"));
        list.add(new LogisticsBean("youzhengbk", "邮政标准快递"));
        list.add(new LogisticsBean("zhaijisong", "宅急送"));
        list.add(new LogisticsBean("debangwuliu", "德邦"));
        list.add(new LogisticsBean("suning", "苏宁物流"));
        list.add(new LogisticsBean("debangkuaidi", "德邦快递"));
        list.add(new LogisticsBean("zhongyouex", "众邮快递"));
        list.add(new LogisticsBean("youshuwuliu", "优速快递"));
        list.add(new LogisticsBean("baishiwuliu", "百世快运"));
        list.add(new LogisticsBean("yundakuaiyun", "韵达快运"));
        LogisticsAdapter adapter = new LogisticsAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(adapter);
        // The child-click listener fires only for views registered with addOnClickListener in
        // convert, so only item_name reacts.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_name:
                        // A new bean is built from the tapped entry. As a sticky event it stays
                        // stored as the latest LogisticsBean, so a subscriber that registers after
                        // this popup closes still receives it.
                        EventBus.getDefault().postSticky(new LogisticsBean(list.get(position).getCom(), list.get(position).getKd()));
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Binds each bean to the item_menu row layout. The adapter holds the same list the click
     * handler indexes, so a position from a click maps to the same entry.
     */
    class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {

        public LogisticsAdapter(List<LogisticsBean> data) {
            super(R.layout.item_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsBean item) {
            // Colour and text are set on every bind because recycled rows keep whatever was set
            // last.
            helper.setTextColor(R.id.item_name, Color.parseColor("#333333"));
            helper.setText(R.id.item_name, item.getKd());
            // Without this registration, taps on the name would not reach onItemChildClick.
            helper.addOnClickListener(R.id.item_name);
        }
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }


    @Data
    public static class LogisticsBean {
        private String com;
        private String kd;

        public LogisticsBean(String com, String kd) {
            this.com = com;
            this.kd = kd;
        }
    }

}
