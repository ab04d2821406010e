/*
 * Shows topics in a list and lets the user pick one, which is posted back as a sticky MyTopic
 * event before the screen closes. onCreate styles the header, then initView sets up the list and
 * makes a first topic request through TopicPresenter, and onCreate itself requests once more.
 * Results come back through successTopic, which parses the JSON array and puts it into the
 * adapter. A scroll listener releases any playing video whose row has left the screen.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.adapter.TopicOfCoversationAdapter;
import com.landalix.mobile.module.home.club.bean.MyTopic;
import com.landalix.mobile.module.home.club.bean.TopicBean;
import com.landalix.mobile.module.home.club.mvp.presenter.ITopicContract;
import com.landalix.mobile.module.home.club.mvp.presenter.TopicPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicActivity extends MyBaseActivity implements ITopicContract.ITopicView {


    @BindView(R.id.ed_topic)
    EditText edTopic;
    @BindView(R.id.hot_topic_recy)
    RecyclerView hotTopicRecy;
    @BindView(R.id.activity_topic_recy)
    RecyclerView activityTopicRecy;
    /**
     * Page size for getTopicData: reset to 10 on refresh and raised by 10 on each load-more, e.g.
     * 10, 20, 30 after two load-mores.
     */
    private int pageSize = 10;
    /**
     * Never assigned in this class, so it keeps its default 0 and successTopic takes the replace
     * branch.
     */
    private int page;
    private TopicOfCoversationAdapter adapter;
    /**
     * Holds the last non-empty response; item clicks index into it by adapter position.
     */
    private List<TopicBean> list;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        tvTitle.setText("话题");
        relBg.setBackgroundColor(Color.WHITE);
        initView();
        requestTopicData();
    }


    private void requestTopicData() {
        // A new presenter is made for each request, with this activity passed in to receive
        // successTopic or failureTopic.
        TopicPresenter topicPresenter = new TopicPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        topicPresenter.topicList(params);

    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("话题");

        refreshViewTopic();
        getTopicData(1);
    }

    private void refreshViewTopic() {
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        activityTopicRecy.setLayoutManager(layoutManager);
        activityTopicRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);

        // 滑动监听：视频播放暂停
        activityTopicRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // 释放掉视频
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Example: with rows 3 to 7 visible and the video at row 1 playing, that row
                    // is off screen, so all videos are released and the adapter rebinds its rows
                    // to drop the stale player. A video in full-screen state is left playing.
                    if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState(TopicActivity.this)) {
                        GSYVideoManager.releaseAllVideos();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        adapter = new TopicOfCoversationAdapter();
        adapter = new TopicOfCoversationAdapter(this);
        activityTopicRecy.setAdapter(adapter);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Builds link markup with type 1, the topic's row number as id and the name
                // wrapped in # marks; e.g. topic X at rownum 5 gives <a
                // href='{type:1,id:5,desc:"#X#"}'>#X#</a>. The sticky post lets a later subscriber
                // pick it up after this activity finishes.
                EventBus.getDefault().postSticky(new MyTopic("<a href='{type:1,id:"+list.get(position).getRownum()+",desc:\"#"+list.get(position).getName()+"#\"}'>#"+list.get(position).getName()+"#</a>"));
                finish();

            }
        });

    }

    // 1、2：刷新，3：加载更多
    private void getTopicData(final int actionType) {
        // Cases 1 and 2 behave the same; any other action type does nothing and sends no request.
        switch (actionType) {
            case 3:
                pageSize += 10;
                requestTopicData();
                break;
            case 2:
                pageSize = 10;
                requestTopicData();
                break;
            case 1:
                pageSize = 10;
                requestTopicData();
                break;
        }
    }

    @OnClick(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void successTopic(String data) {
        List<TopicBean> result = JSON.parseArray(data, TopicBean.class);
        // A null or empty result leaves the current list and adapter untouched.
        if (result == null || result.size() == 0){
            return;
        }
        list = result;
        if (page == 0) {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void failureTopic(String data) {

    }
}
