/*
 * Lists clubs in a RecyclerView with pull-to-refresh and load-more, and its header buttons open
 * the club ranking and club creation screens. Each request goes through a fresh
 * AllClubRankPresenter with pager and pageSize parameters, and the presenter answers through
 * successAllClubRank or failureAllClubRank. The success path parses the JSON and either fills
 * ClubAdapter or shows the no-data view. A scroll listener shows a back-to-top button once the
 * list moves past its first rows, and releases a playing video when its row scrolls out of view.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.adapter.ClubAdapter;
import com.landalix.mobile.module.home.club.bean.CommunityRankBean;
import com.landalix.mobile.module.home.club.mvp.presenter.AllClubRankPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IAllClubRankContract;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

public class AllClubActivity extends MyBaseActivity implements IAllClubRankContract.IAllClubRankView {

    @BindView(R.id.iv_no)
    ImageView iv_no;
    @BindView(R.id.l_noView)
    LinearLayout tv_noView;
    @BindView(R.id.m_club_rcl_list)
    RecyclerView mClubRecy;
    @BindView(R.id.m_club_refresh)
    SmartRefreshLayout mClubRefresh;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1)
    TextView iv_topClub;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;

    /**
     * page is never changed in this class, so every request asks for page 0. Loading more grows
     * pageSize by 10 instead; for example, two load-mores request the first 30 items.
     */
    private int page = 0;
    private int pageSize = 10;
    private ClubAdapter adapter;
    /**
     * Holds only the latest response's list, not the items accumulated in the adapter.
     */
    private List<CommunityRankBean.DataBean.ListBean> clubRanklist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_club);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        tvTitle.setText("社团");
        relBg.setBackgroundColor(Color.WHITE);
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        refreshViewClub();
        requestClubData();

        smartRefreshViewClub();
        getClubData(1);
    }

    private void refreshViewClub() {
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mClubRecy.setLayoutManager(layoutManager);
        // Keeps up to 10 spare item views of view type 0 for reuse while scrolling.
        mClubRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mClubRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //返回第一个可见view的position

                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // The top button stays hidden while the first visible position is 0 or 1, and
                // appears once the list scrolls further.
                if (firstVisibleItem <= 1) {//TOP TEXTVIEW 是否隐藏
                    iv_topClub.setVisibility(View.GONE);
                } else {
                    iv_topClub.setVisibility(View.VISIBLE);
                }
                // A video playing in a row outside firstVisibleItem..lastVisibleItem is released
                // and its row rebound, unless it is in full screen; for example, playing at
                // position 3 with positions 5 to 9 visible triggers the release.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //大于等于0说明有播放
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        if (!GSYVideoManager.isFullState(AllClubActivity.this)) {
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });
        adapter = new ClubAdapter();
        adapter = new ClubAdapter(this);
        // The header is set on the adapter before setAdapter. Its two buttons are looked up on
        // this header view, not on the activity layout.
        View mHeaderClub = LayoutInflater.from(this).inflate(R.layout.item_club_head, null);
        adapter.setHeaderView(mHeaderClub);
        mClubRecy.setAdapter(adapter);
        mHeaderClub.findViewById(R.id.but_club_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AllClubActivity.this, ClubRankActivity.class));
            }
        });
        mHeaderClub.findViewById(R.id.but_club_authentication).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AllClubActivity.this, CreatClubActivity.class));
            }
        });
        adapter.setEmptyView(emptyView);
        iv_topClub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClubRecy.smoothScrollToPosition(0);
            }
        });
    }

    private void smartRefreshViewClub() {
        //smartRefreshLayout
        mClubRefresh.setEnableRefresh(true);//启用下拉刷新
        mClubRefresh.setEnableLoadMore(true);//启用上拉加载更多
        mClubRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mClubRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // finishRefresh(500) ends the spinner after 500 ms regardless of when the request returns;
        // load-more below behaves the same way.
        mClubRefresh.setOnRefreshListener(refreshLayout -> {
            getClubData(2);
            refreshLayout.finishRefresh(500);
        });

        mClubRefresh.setOnLoadMoreListener(refreshLayout -> {
            getClubData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Modes 1 (first load) and 2 (pull-to-refresh) reset pageSize to 10; mode 3 (load more) widens
     * it by 10; any other value sends no request.
     */
    private void getClubData(int mode) {
        switch (mode) {
            case 1://默认加载
                pageSize =10;
                requestClubData();
                break;
            case 2://下拉刷新
                pageSize =10;
                requestClubData();
                break;
            case 3://上啦加载更多
                pageSize +=10;
                requestClubData();
                break;
            default:
                break;
        }
    }


    /**
     * Each call creates a new presenter with this activity as its view; the result comes back
     * through successAllClubRank.
     */
    private void requestClubData() {
        AllClubRankPresenter mAllClubRankPresenter = new AllClubRankPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager",""+page);
        params.put("pageSize",""+pageSize);
        mAllClubRankPresenter.allClubRankList(params);
    }

    /**
     * A null body, null data or an empty list shows the no-data view and returns without clearing
     * the adapter, so any earlier items stay in it.
     */
    @Override
    public void successAllClubRank(String result) {
        Gson gson = new Gson();
        CommunityRankBean communityRankBean = gson.fromJson(result, CommunityRankBean.class);
        CommunityRankBean.DataBean data = communityRankBean == null ? null : communityRankBean.getData();
        if (data == null || data.getList() == null || data.getList().size() == 0) {
            Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
            tv_noView.setVisibility(View.VISIBLE);
            return;
        }
        tv_noView.setVisibility(View.GONE);
        clubRanklist = data.getList();
        // Because page stays 0, this branch always runs and the widened response replaces the
        // whole list; addData is reached only if page changes.
        if (page==0) {
            adapter.setNewData(clubRanklist);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(clubRanklist);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failureAllClubRank(String msg) {

    }
    @OnClick(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    public void onClick() {
        finish();
    }
}
