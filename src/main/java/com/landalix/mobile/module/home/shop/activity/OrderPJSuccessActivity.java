/*
 * Shows a title set to "评价成功" above a two-column product grid that has a header layout and
 * supports pull-to-refresh and load-more. initView sets the title, creates the adapter and list
 * setup, configures the refresh layout, then requests the first page. getHomePageSelectData turns
 * a trigger type into a page number and calls requestHomePageSelectData. That request's callback
 * replaces the adapter data for page 0 and appends it for later pages. Both the back arrow and the
 * system back button open MainActivityNew and close this screen.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.adapter.ShopListAdapter;
import com.landalix.mobile.module.home.shop.bean.ProductListBean;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

public class OrderPJSuccessActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list)
    RecyclerView mRecy;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1)
    TextView iv_top;
    /**
     * Zero-based page counter shared by the trigger logic and the request; pageSize stays 10.
     */
    private int page = 0;
    private int pageSize = 10;
    private ShopListAdapter adapter;
    /**
     * Holds only the most recently received page, not everything shown.
     */
    private List<ProductListBean.DataBean.ListBean> list;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.l_noView)
    LinearLayout lNoView;
    private View mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_success);
        ButterKnife.bind(this);


        //设置状态栏的颜色
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);


        initView();
    }

    /**
     * refreshViewHomePageSelect must run first, because it creates the adapter the request
     * callback writes into.
     */
    private void initView() {
        tvTitle.setText("评价成功");
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect();
        getHomePageSelectData(1);
    }

    /**
     * Type 1 is the initial load, 2 is pull-down and 3 is load-more. Two load-mores move page 0 →
     * 1 → 2, and a pull-down resets it to 0.
     */
    private void getHomePageSelectData(int type) {
        switch (type) {
            case 1:
                page = 0;
                requestHomePageSelectData();
                break;
            case 2:
                page = 0;
                requestHomePageSelectData();
                break;
            case 3:
                page = page + 1;
                requestHomePageSelectData();
                break;
        }
    }

    private void requestHomePageSelectData() {
        // The page is captured at send time, so the callback decides between replace and append by
        // the page it asked for, even if page changes before the answer arrives.
        final int requestPage = page;
        // Paging, fixed sort and filter values, the user id and the city saved under "city_name"
        // all go in the query string of a body-less POST.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList?pager=" + requestPage + "&pageSize=" + pageSize + "&publishStatus=1&order=collect&orderType=asc&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&city=" + SPStaticUtils.getString("city_name"));
        postRequest.setMethod(HttpMethods.Post);
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", authToken);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                ProductListBean bean = gson.fromJson(data, ProductListBean.class);
                if (bean.getCode().equals("1")) {
                    // A null or empty page returns early and leaves the adapter unchanged, so the
                    // rows already loaded stay visible.
                    if (bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                        return;
                    } else {
                        list = bean.getData().getList();
                        // Page 0 replaces the adapter's data and any later page appends to it.
                        if (requestPage == 0) {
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
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    //下拉刷新、上拉加载更多
    private void smartRefreshViewHomePageSelect() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // The indicator is closed after 500 ms whether or not the response has arrived; load-more
        // below works the same way.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getHomePageSelectData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getHomePageSelectData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    //商品列表
    private void refreshViewHomePageSelect() {
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);

        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);//解决刷新时的闪烁问题
        mRecy.setLayoutManager(gridLayoutManager);
        // Caps the recycled-view pool for view type 0 at 10 holders.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int mFirstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();//获取第一个可见view的位置
                int mLastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();//获取最后一个可见view的位置
                // The back-to-top button stays hidden while position 0 or 1 is the first visible
                // item, and position 0 is the header. If the first visible index is 2, the button
                // appears.
                if (mFirstVisibleItem <= 1) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }

                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if ((position < mFirstVisibleItem || position > mLastVisibleItemPosition) && !GSYVideoManager.isFullState(OrderPJSuccessActivity.this)) {
                        GSYVideoManager.releaseAllVideos();
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });
        // list is still null here; rows arrive later through setNewData or addData.
        adapter = new ShopListAdapter(list);
        mHeader = LayoutInflater.from(OrderPJSuccessActivity.this).inflate(R.layout.header_order_p_j_success, null);
        // The header is attached before the adapter is set on the RecyclerView.
        adapter.setHeaderView(mHeader);
        mRecy.setAdapter(adapter);

        adapter.setEmptyView(emptyView);

        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls smoothly back to position 0, the header.
                mRecy.smoothScrollToPosition(0);
            }
        });
    }


    /**
     * Opens MainActivityNew and then finishes, so going back never returns to the previous screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        startActivity(new Intent(OrderPJSuccessActivity.this, MainActivityNew.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same navigation as the back arrow, replacing the default back behaviour.
        startActivity(new Intent(OrderPJSuccessActivity.this, MainActivityNew.class));
        finish();
    }
}
