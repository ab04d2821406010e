/*
 * Shows a payment-success screen: a fixed title, then a two-column staggered product list with a
 * header view that loads in pages, refreshes on pull and appends on load-more. Both gestures pass
 * a mode to getHomePageSelectData, which moves the shared page counter and calls
 * requestHomePageSelectData. That method posts an async request and hands the parsed page to the
 * adapter. Each response checks the page number it captured against the current counter to decide
 * whether to replace the list, append to it, or drop it. A scroll listener shows or hides the
 * back-to-top control and releases a playing video once its row leaves the screen.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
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

public class OrderPaySuccessActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list)
    RecyclerView mRecy;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Back-to-top control: the scroll listener shows it only past the first two positions, and
     * tapping it scrolls back to position 0.
     */
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1)
    TextView iv_top;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.l_noView)
    LinearLayout lNoView;

    private View mHeader;
    /**
     * Zero-based page index sent as the pager parameter; the paging switch, the success callback
     * and the failure callback all read or change it.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Holds only the most recently received page, not the whole list; each successful non-empty
     * response replaces it before it is handed to the adapter.
     */
    private List<ProductListBean.DataBean.ListBean> list;
    private ShopListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_success);

        // Must come after setContentView, because binding looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"),
                Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);


        initView();
    }

    private void initView() {
        tvTitle.setText("交易成功");
        // The adapter has to exist before the first request, because the success callback writes
        // into it.
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect();
        getHomePageSelectData(1);
    }

    /**
     * loadMode 1 (first load) and 2 (pull to refresh) both reset page to 0. loadMode 3 (load more)
     * increments page before requesting. Any other value does nothing. Example: after the first
     * load and two load-mores, page is 2, and a refresh sets it back to 0.
     */
    private void getHomePageSelectData(int loadMode) {
        switch (loadMode) {
            case 1:
                page = 0;
                requestHomePageSelectData();
                break;
            case 2:
                page = 0;
                requestHomePageSelectData();
                break;
            case 3:
                page++;
                requestHomePageSelectData();
                break;
            default:
                break;
        }
    }

    private void requestHomePageSelectData() {
        final int requestPage = page;

        // Built from the page value as it is now, so on load-more the page number has already been
        // increased. The query also carries the current user's id and the stored city name.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD +
                "/api/server/product/getProductList?pager="
                + page + "&pageSize=" + pageSize +
                "&publishStatus=1&order=create_time&orderType=desc" +
                "&userId=" + UserInfoData.getInstance().getUserInfoItem().id +
                "&city=" + SPStaticUtils.getString("city_name"));
        postRequest.setMethod(HttpMethods.Post);

        // The stored login session key is sent as the authToken header with every page request.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProductListBean productListBean = gson.fromJson(s, ProductListBean.class);
                // Only code "1" updates the list; any other code leaves the list unchanged and
                // shows no message.
                if (productListBean.getCode().equals("1")) {
                    // An empty or missing page returns before the adapter is touched, and page
                    // keeps the value it was given. Example: if load-more raised page to 3 and
                    // page 3 is empty, the next load-more asks for page 4.
                    if (productListBean.getData().getList() == null ||
                            productListBean.getData().getList().size() == 0) {
                        return;
                    }

                    // Drops a response for a page beyond the current one. Example: load-more sets
                    // page to 2, then a refresh resets it to 0 before page 2 arrives; 2 > 0, so
                    // page 2 is not appended onto the refreshed list.
                    if (requestPage > page) {
                        return;
                    }

                    list = productListBean.getData().getList();

                    // Page 0 (first load or refresh) replaces the adapter data; every later page
                    // is appended after what is already shown.
                    if (requestPage == 0) {
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();

                    } else {
                        adapter.addData(list);
                        adapter.notifyDataSetChanged();
                    }

                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Rolls the counter back only if this failed request is still the newest page
                // above 0, so the next load-more asks for the same page again. Example: page 3
                // fails, page becomes 2, and the next load-more requests 3. Page 0 is never
                // decremented.
                if (requestPage > 0 && requestPage == page) {
                    page--;
                }

                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void smartRefreshViewHomePageSelect() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));    //指定为经典Header，默认是 贝塞尔雷达Header
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));   //指定为球脉冲Footer，默认是 经典Footer
        mRefresh.setOnRefreshListener(refreshlayout -> {
            getHomePageSelectData(2);
            // The indicator closes after a fixed 500 ms delay, whether or not the request has
            // finished.
            refreshlayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshlayout -> {

            getHomePageSelectData(3);
            refreshlayout.finishLoadMore(500);
        });
    }

    private void refreshViewHomePageSelect() {
        // Passed to the adapter as its empty view.
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL); //参数分别为span count 跨距 和 方向
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false); // 阻止items刷新闪烁的情况
        mRecy.setLayoutManager(layoutManager); //还有线性布局，表格布局等等， 并且他们有方向，一般也是 垂直 和 水平
        // View type 0 may keep up to 10 recycled item views in the pool.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);


        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 两列瀑布流：取各列可见位置
                int[] firstPositions = layoutManager.findFirstVisibleItemPositions(null);
                int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
                // The first visible position uses the smaller of both columns. The last uses the larger of
                // both columns, since either column in a staggered grid can reach further down.
                int firstVisibleItem = Math.min(firstPositions[0], firstPositions[1]);
                int lastVisibleItem = Math.max(lastPositions[0], lastPositions[1]);

                // Position 0 is the adapter header, so the control appears only once the first
                // visible position in either column is past 1.
                if (firstVisibleItem <= 1) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }

                // A negative play position means no video row is active. Otherwise the video is
                // stopped once its row lies outside the visible range. Example: it plays at 3
                // while 8 to 14 are visible, so it is released, unless the player is in full
                // screen.
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition >= 0) {
                    if (playPosition < firstVisibleItem || playPosition > lastVisibleItem) {    // 非一个页面内容的情况去停止视频
                        if (!GSYVideoManager.isFullState(OrderPaySuccessActivity.this)) {
                            //释放
                            GSYVideoManager.releaseAllVideos();

                            // Rebinds that row so it redraws in its released state.
                            adapter.notifyItemChanged(playPosition);
                        }
                    }
                }
            }
        });

        adapter = new ShopListAdapter(list);

        mHeader = LayoutInflater.from(this).inflate(R.layout.header_order_pay_success, null);

        // The header is set before the adapter is attached to the list, and the empty view after.
        adapter.setHeaderView(mHeader);

        mRecy.setAdapter(adapter);
        adapter.setEmptyView(emptyView);

        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecy.smoothScrollToPosition(0);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Closes the screen directly, the same as the back icon.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
