/*
 * Shows a logistics trace above a two-column grid of products. onCreate reads the com and num
 * extras and builds the grid, whose header holds the trace view. It then fires two independent
 * POST requests: one for the logistics record, which fills the header, and one for the first
 * product page. Pull-to-refresh and load-more reuse the product request through a shared page
 * counter, which stale or failed responses check and roll back. Scrolling toggles a back-to-top
 * button and releases a small-window video whose row has left the screen.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.mvp.widget.CopyButtonLibrary;
import com.landalix.mobile.module.home.shop.adapter.ShopListAdapter;
import com.landalix.mobile.module.home.shop.adapter.TraceAdapter;
import com.landalix.mobile.module.home.shop.bean.LogisticsBean;
import com.landalix.mobile.module.home.shop.bean.ProductListBean;
import com.landalix.mobile.module.home.shop.bean.Trace;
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

import java.util.ArrayList;
import java.util.List;

public class ViewLogisticsActivity extends MyBaseActivity {

    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.l_noView)
    LinearLayout lNoView;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list)
    RecyclerView mRecy;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1)
    TextView iv_top;
    /**
     * Zero-based index of the product page last asked for; each request sends it as pager, and its
     * callbacks compare it with the page that request asked for.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Holds only the most recent page received, not the full list; the adapter keeps the
     * accumulated rows.
     */
    private List<ProductListBean.DataBean.ListBean> list;
    private ShopListAdapter adapter;
    /**
     * Header row of the grid; the logistics response looks up its child views here, so it must be
     * inflated before that request is sent.
     */
    private View mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_logistics);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(ViewLogisticsActivity.this, Color.parseColor("#FF6262"), Color.parseColor("#FF6262"));
        StatusUtil.setSystemStatus(ViewLogisticsActivity.this, false, true);

        Intent intent = getIntent();
        String com = intent.getStringExtra("com");
        String num = intent.getStringExtra("num");
        // This call sets up the grid and adapter and sends the logistics request; it has to run
        // before the product request so the adapter exists when products arrive.
        refreshViewHomePageSelect(com, num);
        smartRefreshViewHomePageSelect();
        getHomePageSelectData(1);
    }

    /**
     * @param mode 1为初始化 2刷新 3加载更多
     */
    private void getHomePageSelectData(int mode) {
        // Initial load and refresh both restart at page 0, which makes the success handler replace
        // the rows; load-more advances page first so its request asks for the next page.
        switch (mode) {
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
        }
    }

    private void requestHomePageSelectData() {
        // Captures the page this request is for, so its callbacks can tell whether a newer refresh
        // or load-more has moved page since.
        final int requestPage = page;
        // The city name is percent-encoded so names with spaces or non-ASCII characters survive in
        // the query string.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList?pager=" + page + "&pageSize=" + pageSize+"&publishStatus=1&order=collect&orderType=asc&userId="+UserInfoData.getInstance().getUserInfoItem().id+"&city="+ Uri.encode(SPStaticUtils.getString("city_name")));
        postRequest.setMethod(HttpMethods.Post);
        // The saved login session key is sent as the authToken header, as in the logistics
        // request.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                // Drops a stale response: if load-more for page 2 was in flight when a refresh
                // reset page to 0, requestPage 2 is greater than page 0 and those rows are
                // ignored.
                if (requestPage > page) {
                    return;
                }
                Gson gson = new Gson();
                ProductListBean productListBean = gson.fromJson(s, ProductListBean.class);
                // Any code other than "1" shows no message.
                if (productListBean.getCode().equals("1")) {
                    // An empty page returns here without touching the adapter or page.
                    if (productListBean.getData().getList() == null || productListBean.getData().getList().size() == 0) {
                        return;
                    }
                    list = productListBean.getData().getList();
                    // Page 0 replaces the adapter's rows, so a refresh clears old results; later
                    // pages are appended.
                    if (page == 0) {
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addData(list);
                        adapter.notifyDataSetChanged();
                    }
                } else if (requestPage == page && requestPage > 0) {
                    page--;
                }
            }

            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Same rollback as for a rejected response; the failure toast is then shown
                // whichever page failed.
                if (requestPage == page && requestPage > 0) {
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
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // finishRefresh(500) closes the spinner half a second later whether or not the response
        // has arrived, so the indicator does not follow the request.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getHomePageSelectData(2);
            refreshLayout.finishRefresh(500);
        });

        // Load-more follows the same pattern, closing its footer after 500 ms regardless of the
        // response.
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getHomePageSelectData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void refreshViewHomePageSelect(String com, String num) {
        // 创建空布局
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // 关闭item变化动画
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(gridLayoutManager);
        // 设置类型0的最大缓存数量
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        //  添加滚动事件
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

                //判断显示回到顶部按钮
                if (firstVisibleItem <= 1) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }

                //小窗口相关
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {

                        if (GSYVideoManager.isFullState(ViewLogisticsActivity.this)) {
                            //如果是全屏，不处理
                        } else { //小屏幕的情况下，直接释放播放器和当前调对应的位置
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyItemChanged(position);
                        }

                    }
                }
            }
        });


        // The adapter starts from list, which is still null at this point; rows arrive later
        // through setNewData and addData.
        adapter = new ShopListAdapter(list);
        mHeader = LayoutInflater.from(this).inflate(R.layout.header_view_logistics, null);

        adapter.setHeaderView(mHeader);
        mRecy.setAdapter(adapter);
        adapter.setEmptyView(emptyView);

        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls back to position 0, the header row, so the logistics section comes back
                // into view.
                mRecy.smoothScrollToPosition(0);
            }
        });
        requestLogisticsData(com, num);
    }

    /**
     * Converts dp to pixels by multiplying by screen density and truncating: 10 dp at density 2.75
     * gives 27 px.
     */
    private int convertDpToPixel(int dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * metrics.density);
    }


    private void requestLogisticsData(String com, String num) {
        // The logistics lookup runs once per screen; the refresh gestures reload only products.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/productOrder/getLogMessage?com=" + com + "&num=" + num + "&resultv2=0");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                LogisticsBean logisticsBean = gson.fromJson(s, LogisticsBean.class);
                // The com and nu values are shown and the copy icon is wired before the data list
                // is checked, so they appear even when no trace entries come back.
                TextView tv_kd_code = mHeader.findViewById(R.id.tv_kd_code);
                TextView tv_kd = mHeader.findViewById(R.id.tv_kd);
                tv_kd.setText(logisticsBean.getCom());
                tv_kd_code.setText(logisticsBean.getNu());
                mHeader.findViewById(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The copy helper is built on each tap from the TextView holding the
                        // number.
                        CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getApplicationContext(), tv_kd_code);
                        copyButtonLibrary.init();
                    }
                });
                List<LogisticsBean.DataBean> data = logisticsBean.getData();
                if (data == null || data.size() == 0) {
                    return;
                } else {
                    List<Trace> mTraceList = new ArrayList<>();
                    // The first entry gets type 0 and every later one gets 1, so three entries
                    // give types 0, 1, 1, passed to TraceAdapter in the order the server sent
                    // them.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == 0) {
                            mTraceList.add(new Trace(0, data.get(0).getTime(), data.get(0).getContext()));
                        } else {
                            mTraceList.add(new Trace(1, data.get(i).getTime(), data.get(i).getContext()));
                        }
                    }
                    // The trace list lives inside the header, so it is set up on the header's own
                    // RecyclerView rather than on mRecy.
                    RecyclerView mRecyclerView = mHeader.findViewById(R.id.recycler_wuiu);
                    //创建布局管理
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ViewLogisticsActivity.this, RecyclerView.VERTICAL, false);
                    //创建适配器，并且设置
                    TraceAdapter mAdapter = new TraceAdapter(ViewLogisticsActivity.this, mTraceList);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            // A failed lookup leaves the header unfilled and shows a failure toast.
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @OnClick(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
