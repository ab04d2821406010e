/*
 * Shows a refreshable, growing list of members for the club name passed in the launching intent.
 * onCreate sets up the list, its video-release scroll listener and the pull-to-refresh layout,
 * then asks for data, and onResume asks again each time the screen comes back. Every request goes
 * through a new presenter built from the shared page, pageSize and clubName fields. The presenter
 * answers through successMemberManagement, which parses the JSON and hands the member list to the
 * adapter. Refresh and load-more change only pageSize before requesting.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.adapter.ClubMemberAdapter;
import com.landalix.mobile.module.home.club.bean.MemberManagementBean;
import com.landalix.mobile.module.home.club.mvp.presenter.IMemberManagementContract;
import com.landalix.mobile.module.home.club.mvp.presenter.MemberManagementPresenter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

public class ClubMemberActivity extends MyBaseActivity implements IMemberManagementContract.IMemberManagementView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    /**
     * Stays 0 in this class, so each response is treated as the first page and replaces the list.
     */
    private int page = 0;
    /**
     * Grows by 10 per load-more and goes back to 10 on init or refresh, so one page holds every
     * row loaded so far; for example, two load-mores give 30.
     */
    private int pageSize = 10;
    private ClubMemberAdapter memberManagementAdapter;
    private String clubName;
    private List<MemberManagementBean.DataBean.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_member);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        // May be null when the extra is absent, and is sent as the clubName request parameter.
        clubName = this.getIntent().getStringExtra("clubName");
        tvTitle.setText("社团成员");
        relBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ininData();

    }

    private void ininData() {
        refreshViewMemberManagement();
        smartRefreshViewMemberManagement();
        getMemberManagementData(1);
    }

    private void refreshViewMemberManagement() {
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Keeps up to 10 spare item views of view type 0 for reuse.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // A playing item outside the visible range stops playback unless the player is
                    // fullscreen; for example, position 9 while rows 3 to 7 are shown is released.
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        if (GSYVideoManager.isFullState(ClubMemberActivity.this)) {
                            return;
                        }
                        //滑出屏幕上方或下方时释放播放
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds all rows after the release so the item views match the stopped
                        // players.
                        memberManagementAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        memberManagementAdapter = new ClubMemberAdapter();
        memberManagementAdapter = new ClubMemberAdapter(this);
        mRecyclerView.setAdapter(memberManagementAdapter);
        // The adapter shows this view while it holds no data, such as before the first response
        // arrives.
        memberManagementAdapter.setEmptyView(emptyView);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so a first launch sends two requests; later returns
        // reload with the current pageSize.
        requestMemberManagementData();
    }

    private void smartRefreshViewMemberManagement() {
        mRefreshLayout.setEnableRefresh(true);//启用刷新
        mRefreshLayout.setEnableLoadMore(true);//启用加载
        mRefreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {

            getMemberManagementData(2);

            // Closes the header after 500 ms without waiting for the response.
            refreshLayout.finishRefresh(500);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

            getMemberManagementData(3);

            refreshLayout.finishLoadMore(500);
        });
    }

    // 1: 初始化, 2: 刷新, 3: 加载更多
    private void getMemberManagementData(int status) {
        // Statuses 1 and 2 both reset pageSize and 3 enlarges it; any other value sends no
        // request.
        switch (status) {
            case 1:
                pageSize = 10;
                requestMemberManagementData();
                break;
            case 2:
                pageSize = 10;
                requestMemberManagementData();
                break;
            case 3:
                pageSize = pageSize + 10;
                requestMemberManagementData();
                break;
        }
    }


    //获取初始界面详细信息
    private void requestMemberManagementData() {
        // Results come back through this activity's success and failure callbacks.
        MemberManagementPresenter mMemberManagementPresenter = new MemberManagementPresenter(this);
        HashMap<String, String> params = new HashMap<String, String>();
        // The page number is sent under the key pager.
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("clubName", clubName);

        mMemberManagementPresenter.memberManagementList(params);
    }


    @OnClick(R.id.rel_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void successMemberManagement(String result) {
        Gson gson = new Gson();
        MemberManagementBean memberManagementBean = gson.fromJson(result, MemberManagementBean.class);
        // Only code 1 counts as success, and any other code leaves the shown list as it is.
        if (memberManagementBean.getCode().equals("1")) {
            MemberManagementBean.DataBean data = memberManagementBean.getData();
            // A missing or empty list also keeps the previous rows, so a refresh that returns
            // nothing does not clear the screen.
            if (data.getList() == null||data.getList().size()==0){

            }else{
                list = data.getList();
                // With page at 0 the whole list is replaced, which suits load-more because the
                // larger page already contains the earlier rows.
                if (page == 0) {
                    memberManagementAdapter.setNewData(list);
                    memberManagementAdapter.notifyDataSetChanged();
                } else {
                    memberManagementAdapter.addData(list);
                    memberManagementAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A failure changes nothing on screen, and the refresh spinners still close on their 500 ms
     * timers.
     */
    @Override
    public void failureMemberManagement(String err) {

    }
}
