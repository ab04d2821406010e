/*
 * Lists the entry applications for one club, whose name arrives as the "clubName" intent extra.
 * The user can open an applicant's profile, approve the application or reject it. onCreate binds
 * the views and calls initView, which builds the list and pull-to-refresh and sends a first
 * request. onResume also requests, so a first start sends two fetches. Pull-to-refresh resets the
 * page size to 10, and load-more grows it by 10 while the page stays 0. Each load therefore
 * refetches from the start with a larger size and replaces the list. A successful approve or
 * reject refetches the list and updates the stored "authentication" value.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.module.home.club.adapter.ApplicationForEntryAdapter;
import com.landalix.mobile.module.home.club.bean.ClubMenberInfoBean;
import com.landalix.mobile.module.home.club.bean.MakeOverBean;
import com.landalix.mobile.module.home.club.mvp.presenter.ApplicationForEntryPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IApplicationForEntryContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IUpdateClubMenberStatusContract;
import com.landalix.mobile.module.home.club.mvp.presenter.UpdateClubMenberStatusPresenter;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

public class ApplicationForEntryActivity extends MyBaseActivity implements IApplicationForEntryContract.IApplicationForEntryView, IUpdateClubMenberStatusContract.IUpdateClubMenberStatusView {
    /**
     * Holds the items from the latest reply. The row click handler indexes into it by adapter
     * position, so it must match what the adapter shows.
     */
    private List<ClubMenberInfoBean.DataBean.ListBean> list;
    private ApplicationForEntryAdapter adapter;
    /**
     * Never changed in this class, so every reply takes the replace branch in
     * successApplicationForEntry.
     */
    private int page = 0;
    /**
     * The requested page size. It starts at 10 and rises by 10 on each load-more: 10, then 20,
     * then 30.
     */
    private int pageSize = 10;
    private String clubName;

    @BindView(R.id.lin_back)
    LinearLayout ivBack;
    @BindView(com.landalix.mobile.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.landalix.mobile.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.landalix.mobile.R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.landalix.mobile.R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(com.landalix.mobile.R.id.tv_noView)
    TextView tvNoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_application_for_entry);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        tvTitle.setText("入社申请");
        relBg.setBackgroundColor(Color.WHITE);

        // getStringExtra returns null when the extra is absent. That null would then go out as the
        // clubName parameter.
        clubName = getIntent().getStringExtra("clubName");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestApplicationForEntryData();
    }

    private void initView() {

        refreshViewApplicationForEntry();
        smartRefreshViewApplicationForEntry();
        getApplicationForEntryData(1);
    }

    private void refreshViewApplicationForEntry() {
        View emptyView = View.inflate(this, com.landalix.mobile.R.layout.list_item_recommend_empty_layout, null);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // A negative play position means no video is playing, so the check is skipped.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // 播放项滑出可见范围且非全屏时释放视频
                    if ((position < firstVisibleItem || position > lastVisibleItem)
                            && !GSYVideoManager.isFullState(ApplicationForEntryActivity.this)) {

                        GSYVideoManager.releaseAllVideos();
                        // After the release, all rows are rebound so none keeps showing the
                        // released player.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        adapter = new ApplicationForEntryAdapter();
        adapter = new ApplicationForEntryAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Status "1" approves and status "2" rejects. The user id and club name come from
                // list at the clicked position.
                switch (view.getId()) {
                    case com.landalix.mobile.R.id.iv_header_icon:
                        Intent intent = new Intent(ApplicationForEntryActivity.this, OthersActivity.class);
                        intent.putExtra("other_user_id", list.get(position).getUserUuid());
                        startActivity(intent);
                        break;
                    case com.landalix.mobile.R.id.tv_agree://同意
                        requestUpdtaeClubMenberStatusData(list.get(position).getUserUuid(), list.get(position).getClubName(), "1");
                        break;
                    case com.landalix.mobile.R.id.tv_refuse://拒绝
                        requestUpdtaeClubMenberStatusData(list.get(position).getUserUuid(), list.get(position).getClubName(), "2");
                        break;
                }
            }
        });
    }

    private void smartRefreshViewApplicationForEntry() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // The header and footer close after 500 ms on a timer, whether or not the reply has
        // arrived by then.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getApplicationForEntryData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getApplicationForEntryData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * 获取申请入社数据
     */
    private void getApplicationForEntryData(int type) {
        // Type 1 is the first load, type 2 is pull-to-refresh and type 3 is load-more. Any other
        // value sends nothing. For example, two load-mores after a refresh request 30 items from
        // page 0.
        switch (type) {
            case 1:
                pageSize = 10;
                requestApplicationForEntryData();
                break;
            case 2:
                pageSize = 10;
                requestApplicationForEntryData();
                break;
            case 3:
                pageSize = pageSize + 10;
                requestApplicationForEntryData();
                break;
            default:
                break;
        }
    }

    /**
     * 获得入社申请
     **/
    private void requestApplicationForEntryData() {
        ApplicationForEntryPresenter mApplicationForEntryPresenter = new ApplicationForEntryPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // Sends the current page and pageSize as text, together with the club name from the
        // intent.
        params.put("pager", page + "");
        params.put("pageSize", pageSize + "");
        params.put("clubName", clubName);
        mApplicationForEntryPresenter.applicationForEntryList(params);
    }

    /**
     * 更新俱乐部成员状态
     **/
    private void requestUpdtaeClubMenberStatusData(String userUuId, String clubName, String status) {
        UpdateClubMenberStatusPresenter updateClubMenberStatusPresenter = new UpdateClubMenberStatusPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userUuid", userUuId);
        params.put("clubName", clubName);
        params.put("status", status);
        updateClubMenberStatusPresenter.updateClubMenberStatusList(params);
    }

    @OnClick({R.id.lin_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void successApplicationForEntry(String result) {
        Gson gson = new Gson();
        ClubMenberInfoBean clubMenberInfoBean = gson.fromJson(result, ClubMenberInfoBean.class);
        // Only a reply with code "1" changes the screen. Any other code leaves the list and the
        // empty view as they were.
        if (clubMenberInfoBean.getCode().equals("1")) {
            ClubMenberInfoBean.DataBean dataBean = clubMenberInfoBean.getData();

            // With no applications, the list is hidden and the text placeholder is shown instead.
            if (dataBean.getList() == null || dataBean.getList().size() == 0) {
                //如果没数据
                mRecyclerView.setVisibility(View.GONE);
                tvNoView.setVisibility(View.VISIBLE);
            } else {
                tvNoView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                list = dataBean.getList();
                if (page == 0) {
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void failureApplicationForEntry(String msg) {

    }

    @Override
    public void successUpdateClubMenberStatus(String result) {
        Gson gson = new Gson();
        MakeOverBean makeOverBean = gson.fromJson(result, MakeOverBean.class);

        // On success the list is fetched again so it reflects the change. The server message is
        // toasted either way, and "authentication" is stored as "2" on success and "3" otherwise.
        if (makeOverBean.getCode().equals("1")) {
            requestApplicationForEntryData();
            CommonToast.getInstance(makeOverBean.getMsg()).show();
            SPStaticUtils.put("authentication", "2");
        } else {
            SPStaticUtils.put("authentication", "3");
            CommonToast.getInstance(makeOverBean.getMsg()).show();
        }
    }

    @Override
    public void failureUpdateClubMenberStatus(String msg) {

    }

}
