/*
 * Shows a topics screen built on one scrolling list: its header holds a nested list of activity
 * topics, and its body lists hot topics. onCreate binds the views and styles the status bar. It
 * then asks one presenter for activity topics, builds both adapters, and asks a second presenter
 * for a page of hot topics. Each success callback parses the JSON reply and fills its adapter. The
 * shared page field decides whether a reply replaces or appends data; this class never changes it
 * from 0, so every reply replaces. A scroll listener shows a back-to-top button once the list
 * scrolls past its first rows.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.adapter.ActivityTopicAdapter;
import com.landalix.mobile.module.home.club.adapter.HotTopicAdapter;
import com.landalix.mobile.module.home.club.bean.AllTopicBean;
import com.landalix.mobile.module.home.club.bean.HotTopicBean;
import com.landalix.mobile.module.home.club.mvp.presenter.ActivityTopicPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.HotTopicPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IActivityTopicContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IHotTopicContract;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：所有活动、话题页面
 */

public class AllTopicActivity extends MyBaseActivity implements IActivityTopicContract.IActivityTopicView, IHotTopicContract.IHotTopicView {
    /**
     * The last parsed activity-topic reply. It is still null when refreshViewTopic builds the
     * header adapter, so the header list starts empty.
     */
    private List<AllTopicBean> activityTopicList;
    private ActivityTopicAdapter activityTopicAdapter;

    private HotTopicAdapter hotTopicAdapter;
    private List<HotTopicBean.DataBean.ListBean> hotTopicList;
    /**
     * The page number sent as "pager". At 0, both success callbacks replace the adapter data
     * instead of appending to it.
     */
    private int page = 0;

    @BindView(R.id.rcl_list_follow)
    RecyclerView recyclerFollow;
    @BindView(R.id.refresh_follow)
    SmartRefreshLayout refreshFollow;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.iv_no)
    ImageView iv_no;
    @BindView(R.id.l_noView)
    LinearLayout tv_noView;
    @BindView(R.id.iv_top3)
    TextView iv_topic;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_topic);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        tvTitle.setText("话题");
        relBg.setBackgroundColor(Color.WHITE);
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);


        // The requests are sent around refreshViewTopic, which creates both adapters. The success
        // callbacks use those adapters, so replies must arrive after onCreate has finished.
        requestHeadActivityTopicData();
        refreshViewTopic();
        requestTopicData();
    }


    //获取活动
    private void requestHeadActivityTopicData() {
        ActivityTopicPresenter activityTopicPresenter = new ActivityTopicPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        activityTopicPresenter.activityTopicList(params);
    }

    //获取话题列表
    private void requestTopicData() {
        HotTopicPresenter hotTopicPresenter = new HotTopicPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // The page is sent as text, so page 0 becomes "0". The page size is fixed, so each request
        // asks for up to nine topics.
        params.put("pager", page + "");
        params.put("pageSize", "9");
        hotTopicPresenter.hotTopicList(params);
    }

    //话题列表
    private void refreshViewTopic() {
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((SimpleItemAnimator) recyclerFollow.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerFollow.setLayoutManager(layoutManager);
        // Lets the shared pool keep up to ten spare views of view type 0 for reuse while
        // scrolling.
        recyclerFollow.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // The back-to-top button stays hidden while the first visible position is 0 or 1.
                // When row 2 becomes the first visible row, for example, the button appears.
                if (firstVisibleItem <= 1) {
                    iv_topic.setVisibility(View.GONE);
                } else {
                    iv_topic.setVisibility(View.VISIBLE);
                }
            }
        });

        // hotTopicList is still null here, so the topic list starts empty until successHotTopic fills it.
        hotTopicAdapter = new HotTopicAdapter(hotTopicList);
        //头部活动话题
        View mHeaderTopic = LayoutInflater.from(this).inflate(R.layout.item_head_topic, null);
        // The header is attached before the adapter is set on the list, so it is in place when the
        // list first lays out.
        hotTopicAdapter.setHeaderView(mHeaderTopic);
        recyclerFollow.setAdapter(hotTopicAdapter);
        // The activity topics live in their own vertical list inside the header view, separate
        // from the hot-topic rows.
        RecyclerView mTopicRecy = mHeaderTopic.findViewById(R.id.mTopicRecy);
        mTopicRecy.setLayoutManager(new LinearLayoutManager(this));
        activityTopicAdapter = new ActivityTopicAdapter(activityTopicList);
        mTopicRecy.setAdapter(activityTopicAdapter);

        // This placeholder layout is given to the adapter to show when it holds no hot topics.
        hotTopicAdapter.setEmptyView(emptyView);

        iv_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls back to position 0 with animation; the scroll listener then hides the
                // button again.
                recyclerFollow.smoothScrollToPosition(0);
            }
        });
    }

    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back})
    public void onClick() {
        finish();
    }

    /**
     * 成功获取活动话题
     *
     * @param result
     */

    @Override
    public void successActivityTopic(String result) {
        // fastjson parses the reply straight into a list. A null or empty result returns early,
        // and the header keeps whatever it already showed.
        activityTopicList = JSON.parseArray(result, AllTopicBean.class);
        if (activityTopicList == null || activityTopicList.size() == 0) {
            return;
        }
        // The page field is shared with the hot-topic request, and at 0 this replaces the header
        // data.
        if (page == 0) {
            activityTopicAdapter.setNewData(activityTopicList);
            activityTopicAdapter.notifyDataSetChanged();
        } else {
            activityTopicAdapter.addData(activityTopicList);
            activityTopicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failureActivityTopic(String msg) {

    }

    /**
     * 成功获取话题列表
     *
     * @param result
     */

    @Override
    public void successHotTopic(String result) {
        // Gson maps the reply onto HotTopicBean. When the nested list is null or empty, the
        // no-data view is shown and the adapter keeps its previous rows.
        Gson gson = new Gson();
        HotTopicBean hotTopicBean = gson.fromJson(result, HotTopicBean.class);
        if (hotTopicBean.getData().getList() == null || hotTopicBean.getData().getList().size() == 0) {
            Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
            tv_noView.setVisibility(View.VISIBLE);
        } else {
            tv_noView.setVisibility(View.GONE);
            // hotTopicList only ever holds the latest response, not everything loaded so far.
            hotTopicList = hotTopicBean.getData().getList();
            // Because page stays 0, the append branch is not reached from this class.
            if (page == 0) {
                hotTopicAdapter.setNewData(hotTopicList);
                hotTopicAdapter.notifyDataSetChanged();
            } else {
                hotTopicAdapter.addData(hotTopicList);
                hotTopicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureHotTopic(String msg) {

    }
}
