/*
 * Shows the signed-in user's product comments in a pull-to-refresh list. onCreate binds the views
 * and styles the status bar and title. It then builds the RecyclerView and adapter, attaches the
 * refresh listeners and requests the first load. The first load and both listeners go through
 * getHomePageSelectData, which sets pageSize and calls requestHomePageSelectData. That method
 * posts to the comment endpoint with the stored session key as the authToken header. When the
 * response code is "1" it replaces or appends the adapter's rows; on failure it shows a toast. The
 * adapter exists before any response arrives because of the call order in onCreate.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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

import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.adapter.MyAllCommentListAdapter;
import com.landalix.mobile.module.home.shop.bean.ProductCommentByuserIdBean;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：我的评价
 */
public class MyCommentActivity extends MyBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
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
     * Sent as pager; nothing in this class assigns it again, so it stays 0.
     */
    private int page = 0;
    /**
     * Rows asked for per request; pull-down resets it to 10 and each load-more adds 10.
     */
    private int pageSize = 10;
    private MyAllCommentListAdapter adapter;
    /**
     * Rows from the latest non-empty response; still null when the adapter is created with it.
     */
    private List<ProductCommentByuserIdBean.DataBean.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        tvTitle.setText("我的评价");
        relBg.setBackgroundColor(Color.parseColor("#ffffff"));

        // Must run before the first request and the listener setup, because both the response
        // handler and the refresh callbacks use adapter.
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect();
        getHomePageSelectData(1);

    }

    @OnClick(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    public void onClick() {
        finish();
    }

    /**
     * Any loadMode other than 1, 2 or 3 matches no case and sends no request.
     */
    private void getHomePageSelectData(int loadMode) {
        switch (loadMode) {
            case 1:
                //首次加载
                pageSize = 10;
                requestHomePageSelectData();
                break;
            case 2:
                //下拉刷新
                pageSize = 10;
                requestHomePageSelectData();
                break;
            case 3:
                //上拉加载更多
                pageSize += 10;
                requestHomePageSelectData();
                break;
        }
    }

    private void requestHomePageSelectData() {
        // pager, pageSize and the user id all travel in the query string even though the method is
        // POST.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductCommentByuserId?pager="+page +"&pageSize="+pageSize+"&userId="+ UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);

        // Falls back to an empty string when no session key has been saved.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String json, Response<String> response) {
                super.onSuccess(json, response);
                Log.e("TAG",json);
                Gson gson = new Gson();
                ProductCommentByuserIdBean prodCommentListBean = gson.fromJson(json, ProductCommentByuserIdBean.class);
                // Any other code leaves the current rows in place and shows nothing.
                if (prodCommentListBean.getCode().equals("1")) {
                    if (prodCommentListBean.getData().getList() == null) {
                        adapter.setNewData(new ArrayList<>());
                        return;
                    } else {
                        // A missing or empty list clears the rows already shown, so the empty
                        // view appears.
                        if (prodCommentListBean.getData().getList().size() == 0) {
                            adapter.setNewData(new ArrayList<>());
                            return;
                        } else {
                            list = prodCommentListBean.getData().getList();
                            // Because page stays 0, this branch is the one taken, so a load-more
                            // response replaces the rows with the larger result rather than
                            // appending.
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
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // The refresh spinners close on their own timers, so only this toast reports the
                // failure.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void smartRefreshViewHomePageSelect() {
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        //设置下拉刷新监听器
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getHomePageSelectData(2);
            // The request is asynchronous, so the spinner closes after 500 ms whether or not the
            // response has arrived.
            refreshLayout.finishRefresh(500);
        });

        //设置上拉加载更多监听器
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getHomePageSelectData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void refreshViewHomePageSelect() {

        // Inflated with no parent; the adapter displays it while it holds no rows.
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);

        LinearLayoutManager ll = new LinearLayoutManager(this);
        mRecy.setLayoutManager(ll);
        // Keeps up to 10 spare row views of view type 0 for reuse.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        adapter = new MyAllCommentListAdapter(list);
        mRecy.setAdapter(adapter);

        adapter.setEmptyView(emptyView);

        // iv_top serves as a back-to-top control for the list.
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecy.smoothScrollToPosition(0);
            }
        });
    }
}
