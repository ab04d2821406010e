/*
 * Shows the feedback messages ("所有吐槽") in a RecyclerView wrapped in a pull-to-refresh layout.
 * onCreate binds the views and calls ininData, which sets up the list and the refresh layout
 * before sending the first request. Each request builds a new presenter from the shared page and
 * pageSize fields. The presenter passes the raw JSON to successFeedbackMessageList, which parses
 * it with Gson and fills the adapter. A video that is scrolled out of view is stopped, unless the
 * player is full screen.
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
import com.landalix.mobile.module.home.club.adapter.FeedbackMessageAdapter;
import com.landalix.mobile.module.home.club.bean.FeedbackMessageBean;
import com.landalix.mobile.module.home.club.mvp.presenter.FeedbackMessageListPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IFeedbackMessageListContract;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

//所有吐槽
public class FeedbackMessageActivity extends MyBaseActivity implements IFeedbackMessageListContract.IFeedbackMessageListView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Sent as "pager". This class only reads it, so it stays 0 and every successful response goes
     * through setNewData.
     */
    private int page = 0;
    /**
     * The number of items asked for. Load more adds 10 to it, and the first load and
     * pull-to-refresh reset it to 10.
     */
    private int pageSize = 10;
    private List<FeedbackMessageBean.DataBean.ListBean> list;
    private FeedbackMessageAdapter feedbackMessageAdapter;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_club_member);

        // Must run after setContentView, because the @BindView fields are looked up in the
        // inflated layout and stay null until then.
        ButterKnife.bind(this);

        //设置状态栏背景色
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        tvTitle.setText("所有吐槽");
        relBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The adapter must exist before the first response arrives, because
        // successFeedbackMessageList writes to feedbackMessageAdapter.
        ininData();

    }

    private void ininData(){
        refreshViewFeedbackMessage();
        smartRefreshViewFeedbackMessage();
        getFeedbackMessageData(1);
    }


    //初始化RecyclerView
    private void refreshViewFeedbackMessage() {
        // Inflated with no parent and handed to the adapter as its empty view at the end of this
        // method, so it shows while the list has no items.
        View view = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // Keeps up to 10 recycled views of view type 0.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: if item 7 is playing and items 2 to 5 are visible, 7 is outside the
                // range, so all videos are released and the adapter redraws its items. A playing
                // item inside the range is left alone.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置

                    int position = GSYVideoManager.instance().getPlayPosition();

                    //播放的条目仍在可见范围内时不处理
                    if (!(position < firstVisibleItem || position > lastVisibleItem)) {

                    }else {

                        // In full-screen playback the video keeps running even though its row has
                        // scrolled away.
                        if (!GSYVideoManager.isFullState(FeedbackMessageActivity.this)){
                            GSYVideoManager.releaseAllVideos();
                            feedbackMessageAdapter.notifyDataSetChanged();
                        }
                    }
                }


            }
        });

        feedbackMessageAdapter = new FeedbackMessageAdapter();

        // This instance, built with the activity, is the one set on the RecyclerView and given the
        // empty view.
        feedbackMessageAdapter = new FeedbackMessageAdapter(this);

        mRecyclerView.setAdapter(feedbackMessageAdapter);
        feedbackMessageAdapter.setEmptyView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so opening the screen sends this request as
        // well as the one from ininData. Each return to the screen reloads with the current
        // pageSize.
        requestFeedbackMessageData();
    }



    //初始化SmartRefreshLayout
    private void smartRefreshViewFeedbackMessage() {
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setEnableLoadMore(true);//是否启用加载更多功能
        mRefreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        // finishRefresh(500) stops the spinner after 500 ms, whether or not the response has
        // arrived; finishLoadMore(500) below works the same way.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getFeedbackMessageData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getFeedbackMessageData(3);
            refreshLayout.finishLoadMore(500);
        });

    }

    //获取数据
    private void getFeedbackMessageData(int mode) {
        // Example: the first load asks for 10 items, two load-mores raise this to 20 and then 30,
        // and a pull-to-refresh goes back to 10. Mode values other than 1, 2 and 3 send nothing.
        switch (mode) {
            case 1://单页数据
                pageSize = 10;
                requestFeedbackMessageData();
                break;
            case 2: //下拉刷新数据
                pageSize = 10;
                requestFeedbackMessageData();
                break;
            case 3: //上拉加载数据
                pageSize += 10;
                requestFeedbackMessageData();
                break;

        }

    }

    private void requestFeedbackMessageData() {
        // A new presenter is made for each request, with this activity as the view that receives
        // the callbacks.
        FeedbackMessageListPresenter feedbackMessageListPresenter = new FeedbackMessageListPresenter(this);
        HashMap<String,String> hashMap = new HashMap<>();
        // Both numbers are sent as strings in the request map.
        hashMap.put("pager",page +"");
        hashMap.put("pageSize",pageSize +"");
        feedbackMessageListPresenter.feedbackMessageList(hashMap);
    }



    /**
     * Closes the screen when the view bound by this annotation is clicked.
     */
    @OnClick(2131297222)
    public void onViewClicked() {

        finish();
    }

    @Override
    public void successFeedbackMessageList(String success) {
        Gson gson = new Gson();
        FeedbackMessageBean feedbackMessageBean = gson.fromJson(success,FeedbackMessageBean.class);
        // Only code "1" changes the list. For any other code, a null list or an empty list, the
        // rows already shown stay as they are.
        if (feedbackMessageBean.getCode().equals("1")){
            //列表
            FeedbackMessageBean.DataBean dataBean = feedbackMessageBean.getData();


            if (dataBean.getList() == null){

            }else {

                if (dataBean.getList().size() == 0){

                }else {
                    list = dataBean.getList();
                    if (page == 0){
                        // setNewData replaces the rows, while addData in the other branch appends
                        // them; with page at 0 the list is replaced by the whole larger page.
                        feedbackMessageAdapter.setNewData(list);
                        feedbackMessageAdapter.notifyDataSetChanged();
                    }else {
                        feedbackMessageAdapter.addData(list);
                        feedbackMessageAdapter.notifyDataSetChanged();
                    }
                }

            }



        }


    }

    @Override
    public void failureFeedbackMessageList(String success) {

    }
}
