/*
 * Shows a paged list of a club's members. The club name comes from the launching intent, and each
 * request sends page, pageSize and clubName to a presenter, which calls successMemberManagement
 * back with raw JSON. That JSON is parsed with Gson and pushed into the adapter. Pull-to-refresh
 * resets pageSize to 10, while load-more adds 10 to pageSize and leaves page at 0, so each
 * load-more fetches the whole longer list from the start and replaces the rows. A scroll listener
 * releases any video playing in a row that has scrolled off screen.
 */
package com.landalix.mobile.module.home.club.activity;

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
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.module.home.club.adapter.MemberManagementAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberManagementActivity  extends MyBaseActivity implements IMemberManagementContract.IMemberManagementView {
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
    
    /**
     * Never reassigned in the code shown, so it stays 0 and every response goes through the
     * setNewData branch.
     */
    private  int  page=0;
    /**
     * Number of rows requested. Load-more adds 10 each time (10, 20, 30 and so on), and the first
     * load or a refresh sets it back to 10.
     */
    private  int  pageSize=10;
    /**
     * Null when the adapter is built in refreshViewMemberManagement; it is assigned only after a
     * response with a non-empty list.
     */
    private List<MemberManagementBean.DataBean.ListBean> list;
    private MemberManagementAdapter memberManagementAdapter;
    /**
     * Read from the "clubName" intent extra before ininData runs, because both the adapter and
     * every request use it.
     */
    private  String  clubName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_member_management);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"),Color.parseColor("#ffffff"));
        //这里是白底黑字
        StatusUtil.setSystemStatus(this, false, true);
        clubName=getIntent().getStringExtra("clubName");
        tvTitle.setText("成员管理");
        relBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ininData();
    }

    /**
     * Order matters here: the adapter must exist before any response arrives, because
     * successMemberManagement calls memberManagementAdapter directly.
     */
    private void ininData() {

        refreshViewMemberManagement();
        smartRefreshViewMemberManagement();
        getMemberManagementData(1);
    }

    private void refreshViewMemberManagement() {

        //数据为空的 页面显示
        View emptyView = View.inflate(this, com.landalix.mobile.R.layout.list_item_recommend_empty_layout, null);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Keeps up to 10 recycled rows of view type 0 in the pool.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // A negative play position means no video is playing, so nothing is released.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Only a video whose row lies outside the visible range is stopped. For
                    // example, with rows 3 to 8 visible and playback at row 10, playback is
                    // released, unless the player is in full screen.
                    if (position < firstVisibleItem ||  position > lastVisibleItem ) {
                        if (!GSYVideoManager.isFullState(MemberManagementActivity.this)) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinding every row resets the row that held the released player.
                            memberManagementAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        });
        // list is still null at this point; rows arrive later through setNewData or addData.
        memberManagementAdapter=new MemberManagementAdapter(list,clubName,this);
        mRecyclerView.setAdapter(memberManagementAdapter);
        memberManagementAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so opening the screen sends the mode-1 request and
        // then this one, both with pageSize 10. Returning to the screen refetches with whatever
        // pageSize load-more has reached.
        requestMemberManagementData();
    }

    private void smartRefreshViewMemberManagement() {

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getMemberManagementData(2);
            // The 500 ms delay stops the spinner on a timer, not when the response arrives.
            refreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

            getMemberManagementData(3);
            refreshLayout.finishLoadMore(500);
        });


    }

    /**
     * Mode 1 is the first load, mode 2 is pull-to-refresh and mode 3 is load-more. Any other value
     * sends no request.
     */
    private void getMemberManagementData(int mode) {
        switch (mode){
            case  1:
                pageSize = 10;
                requestMemberManagementData();

                break;
            case  2:
                pageSize = 10;
                requestMemberManagementData();
                break;
            case  3:
                pageSize += 10;
                requestMemberManagementData();
                break;
        }

        
        
    }

    private void requestMemberManagementData() {

        // A new presenter is built for each request, with this activity as the view that receives
        // its callback.
        MemberManagementPresenter mMemberManagementPresenter=new MemberManagementPresenter(this);
        HashMap<String,String> params=new HashMap<>();
        // The page number is sent under the key "pager", not "page".
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        params.put("clubName",clubName);
        mMemberManagementPresenter.memberManagementList(params);
        

    }


    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void successMemberManagement(String result) {
        // Expects a data object in the response, since getList() is called on it without a check.
        Gson gson=new Gson();
        MemberManagementBean memberManagementBean = gson.fromJson(result, MemberManagementBean.class);
        MemberManagementBean.DataBean data= memberManagementBean.getData();
        // An empty or missing list clears the rows already shown.
        if(data.getList()==null||data.getList().size()==0){
            memberManagementAdapter.setNewData(new ArrayList<>());
            return;
        }else {
            list = data.getList();
            // Because page stays 0, the fetched list replaces the adapter's rows. The addData
            // branch would append only if page were changed elsewhere.
            if(page==0){
                memberManagementAdapter.setNewData(list);
                memberManagementAdapter.notifyDataSetChanged();
            }else {
                memberManagementAdapter.addData(list);
                memberManagementAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Failures are ignored: the rows stay as they are, and the spinners stop on their own 500 ms
     * timers.
     */
    @Override
    public void failureMemberManagement(String msg) {

    }
}
