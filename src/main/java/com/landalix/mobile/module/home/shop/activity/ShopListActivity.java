/*
 * Lists the products of one category, taken from the name and ParentId intent extras, in a
 * two-column grid that pages through the server's product list endpoint. Three sorts share one
 * paging state: by collects (the default, and the all tab), by sales, and by price, whose
 * direction flips on each tap. Each sort has a get method that sets page for mode 1, 2 or 3, and a
 * request method that posts the query and fills the shared adapter. It also has a setup method
 * that rebinds the pull-to-refresh and load-more listeners to that sort. The requestSeq counter
 * ties each response to the latest first load or refresh.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1)
    TextView iv_top;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.l_noView)
    LinearLayout tvNoView;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list)
    RecyclerView mRecy;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Created once in refreshViewHomePageSelect. Every sort writes into this same adapter,
     * replacing its data on page 0 and appending on later pages.
     */
    private ShopListAdapter adapter;
    /**
     * Holds the last page received; an empty first load or refresh replaces it with an empty list. The adapter
     * keeps the accumulated items.
     */
    private List<ProductListBean.DataBean.ListBean> list;
    private String name;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    /**
     * Category id from the ParentId extra, sent as productCategoryId in all three request URLs.
     */
    private String parentId;
    /**
     * Zero-based page index sent as pager and shared by all sorts. Modes 1 and 2 reset it to 0,
     * mode 3 raises it by one before the request, and a failed load-more of the current listing
     * lowers it again.
     */
    private int page = 0;
    /**
     * Number of items asked for per request, sent as pageSize.
     */
    private int pageSize = 10;
    // Raised by each first load or refresh; responses to older requests are dropped.
    private int requestSeq = 0;
    /**
     * Price toggle state: 0 means the next tap on the price control asks for desc, and 1 means it
     * asks for asc.
     */
    private int check = 0;
    @BindView(R.id.lin_price)
    RelativeLayout linPrice;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    LinearLayout linBack;
    /**
     * Kept in a field so the popup's commit button listener can dismiss it.
     */
    private PopupWindow mPopMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        name = getIntent().getStringExtra("name");

        parentId = getIntent().getStringExtra("ParentId");

        tvTitle.setText(name);
        relBg.setBackgroundColor(Color.WHITE);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        // The adapter has to exist before the first request, since each response writes into it.
        // The listeners are bound next, and then the first page of the default collect sort is
        // requested.
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect();
        getHomePageSelectData(1);
    }

    // mode: 1 = first load, 2 = pull to refresh, 3 = load more
    private void getHomePageSelectData(final int loadMode) {
        switch (loadMode) {
            case 1:
                page = 0;
                requestHomePageSelectData(1);
                break;
            case 2:
                page = 0;
                requestHomePageSelectData(2);
                break;
            case 3:
                // Example: after the first page (page 0) a pull-up sets page to 1, so the URL
                // carries pager=1.
                page++;
                requestHomePageSelectData(3);
                break;
        }
    }

    /**
     * Sales-sort counterpart of smartRefreshViewHomePageSelect, with the same header, footer and
     * delays. Both gestures now call getSaleData, replacing whatever listeners an earlier sort
     * set.
     */
    private void smartSaleSelect() {
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setOnRefreshListener(refreshLayout -> {
            //刷新操作
            getSaleData(2);
            // Closes the header after 500 ms whatever the request does. The request runs
            // asynchronously, and its listener updates the list on its own.
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            //加载操作
            getSaleData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Same 1/2/3 modes as getHomePageSelectData, dispatching to requestSaleData.
     */
    private void getSaleData(final int loadMode) {
        switch (loadMode) {
            case 1:
                page = 0;
                requestSaleData(1);
                break;
            case 2:
                page = 0;
                requestSaleData(2);
                break;
            case 3:
                page++;
                requestSaleData(3);
                break;
        }
    }

    private void requestSaleData(int loadMode) {
        // A first load or refresh takes a new number, while a load-more keeps the current one so
        // it counts as part of that listing. Example: a first load takes 1 and a load-more also
        // sends 1. A refresh then takes 2, so the late load-more answer carrying 1 is dropped at
        // the check below.
        final int seq = loadMode == 3 ? requestSeq : ++requestSeq;
        // Same request as the other sorts except for the fixed order=sale&orderType=desc
        // parameters (the best sellers first).
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList?pager="
                + page + "&pageSize=" + pageSize + "&productCategoryId=" + parentId + "&order=sale&orderType=desc&publishStatus=1&userId="
                + UserInfoData.getInstance().getUserInfoItem().id + "&city=" + SPStaticUtils.getString("city_name"));
        // Sent as POST although every parameter is in the query string.
        postRequest.setMethod(HttpMethods.Post);
        // Session key stored at login, or an empty string when none is stored; it goes out in the
        // authToken header.
        String user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", user_session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String json, Response<String> response) {
                super.onSuccess(json, response);
                Log.e("TAG", json);
                Gson gson = new Gson();
                ProductListBean bean = gson.fromJson(json, ProductListBean.class);
                // Stale responses are dropped after parsing, so a reply from an older sort or
                // refresh never touches the list, the empty view or the adapter.
                if (seq != requestSeq) {
                    return;
                }
                // Any code other than "1" leaves the screen as it was, with no toast.
                if (bean.getCode().equals("1")) {
                    if (bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                        list = bean.getData().getList();
                        tvNoView.setVisibility(View.GONE);
                    } else {
                        Log.e("TAG", loadMode + ":num");
                        // An empty later page means there are no more items: the current list and
                        // empty view are kept and nothing is appended.
                        if (loadMode == 3) {
                            return;
                        }
                        list = new ArrayList<>();
                        // The placeholder image and empty view are set only while the activity is
                        // not finishing.
                        if (!ShopListActivity.this.isFinishing()) {
                            Glide.with(ShopListActivity.this).load(R.mipmap.denglong).into(ivNo);
                            tvNoView.setVisibility(View.VISIBLE);
                        }
                    }
                    // page is read when the response arrives. At 0, after a first load or refresh,
                    // the adapter data is replaced; any higher value appends the page.
                    if (page == 0) {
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
                // A failed load-more steps page back, so the next one asks for the same page.
                if (loadMode == 3 && seq == requestSeq) {
                    page--;
                }
                // Every failure, stale or current, shows the same toast; the sequence check above
                // only guards the page step-back.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Default sort. The request and response handling match requestSaleData, but the results are
     * ordered by order=collect with orderType=desc.
     */
    private void requestHomePageSelectData(int loadMode) {
        final int seq = loadMode == 3 ? requestSeq : ++requestSeq;
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList?pager="
                + page + "&pageSize=" + pageSize + "&productCategoryId=" + parentId + "&order=collect&orderType=desc&publishStatus=1&userId="
                + UserInfoData.getInstance().getUserInfoItem().id + "&city=" + SPStaticUtils.getString("city_name"));
        postRequest.setMethod(HttpMethods.Post);
        String user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", user_session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String json, Response<String> response) {
                super.onSuccess(json, response);
                Log.e("TAG", json);
                Gson gson = new Gson();
                ProductListBean bean = gson.fromJson(json, ProductListBean.class);
                if (seq != requestSeq) {
                    return;
                }
                if (bean.getCode().equals("1")) {
                    if (bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                        list = bean.getData().getList();
                        tvNoView.setVisibility(View.GONE);
                    } else {
                        Log.e("TAG", "num:" + loadMode);
                        if (loadMode == 3) {
                            return;
                        }
                        list = new ArrayList<>();
                        if (!ShopListActivity.this.isFinishing()) {
                            Glide.with(ShopListActivity.this).load(R.mipmap.denglong).into(ivNo);
                            tvNoView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (page == 0) {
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
                // Only a load-more of the current listing steps page back. A stale one leaves page
                // alone, because a newer first load or refresh has already reset it to 0.
                if (loadMode == 3 && seq == requestSeq) {
                    page--;
                }
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Binds both gestures to the collect sort. Called at startup and again when the all tab is
     * tapped, replacing any sales or price listeners.
     */
    private void smartRefreshViewHomePageSelect() {
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setOnRefreshListener(refreshLayout -> {
            //刷新操作
            getHomePageSelectData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            //加载操作
            getHomePageSelectData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void refreshViewHomePageSelect() {
        // Inflated without a parent and registered as the adapter's empty view below.
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(gridLayoutManager);
        // Keeps up to 10 recycled views of view type 0 in the pool for reuse while scrolling the
        // grid.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // list is still null at this point. Items arrive later through setNewData and addData in
        // the request listeners.
        adapter = new ShopListAdapter(list);
        mRecy.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        // The back-to-top control scrolls the grid smoothly to the first item.
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecy.smoothScrollToPosition(0);
            }
        });

    }

    /**
     * Handles the back control, the sort tabs, the filter control and the price toggle. Each sort
     * choice recolors the tabs, rebinds the refresh listeners and starts a first load.
     */
    @Override
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, R.id.tv_all, R.id.tv_select, R.id.tv_xl, R.id.tv_price, R.id.lin_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                finish();
                break;
            case R.id.tv_all:
                // Resets the price arrow so that only the chosen tab looks active.
                ivPrice.setImageResource(R.mipmap.price_unchecked);
                tvAll.setTextColor(Color.parseColor("#ffff6262"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                tvXl.setTextColor(Color.parseColor("#ff999999"));
                smartRefreshViewHomePageSelect();
                getHomePageSelectData(1);
                break;
            case R.id.tv_xl:
                ivPrice.setImageResource(R.mipmap.price_unchecked);
                tvAll.setTextColor(Color.parseColor("#ff999999"));
                tvXl.setTextColor(Color.parseColor("#ffff6262"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                smartSaleSelect();
                // Mode 1 resets page to 0 before requesting, so switching sort starts from the
                // first page and replaces the adapter contents.
                getSaleData(1);
                break;
            case R.id.tv_select:
                // A new full-screen popup is built on every tap. Its commit button dismisses it
                // and also closes the whole activity.
                final View popView = View.inflate(this, R.layout.popup_select, null);
                popView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopMenu.dismiss();
                        finish();
                    }
                });
                mPopMenu = new PopupWindow(popView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                mPopMenu.setFocusable(true);
                // Dark, partly transparent backdrop drawn behind the popup content.
                mPopMenu.setBackgroundDrawable(new ColorDrawable(0xb0000000));
                mPopMenu.setOutsideTouchable(true);
                mPopMenu.setAnimationStyle(R.anim.in_from_right);
                mPopMenu.update();
                mPopMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
                mPopMenu.showAtLocation(popView, Gravity.CENTER, 0, 0);

                break;

            case R.id.lin_price:
                // toggles the price sort order on each click
                switch (check) {
                    case 0:
                        check = 1;
                        tvPrice.setActivated(false);
                        ivPrice.setImageResource(R.mipmap.price_select_up);
                        tvPrice.setTextColor(Color.parseColor("#ffff6262"));
                        tvAll.setTextColor(Color.parseColor("#ff999999"));
                        tvXl.setTextColor(Color.parseColor("#ff999999"));
                        // Listeners are rebound before the first load, so later pulls keep this
                        // same direction.
                        smartRefreshViewPrice("desc");
                        getPriceData(1, "desc");
                        break;
                    case 1:
                        check = 0;
                        tvPrice.setActivated(true);
                        ivPrice.setImageResource(R.mipmap.price_select_down);
                        tvPrice.setTextColor(Color.parseColor("#ffff6262"));
                        tvAll.setTextColor(Color.parseColor("#ff999999"));
                        tvXl.setTextColor(Color.parseColor("#ff999999"));
                        smartRefreshViewPrice("asc");
                        getPriceData(1, "asc");
                        break;
                }
                break;
        }
    }

    /**
     * Same 1/2/3 modes as getHomePageSelectData. orderType is passed on unchanged.
     */
    private void getPriceData(final int loadMode, String orderType) {
        switch (loadMode) {
            case 1:
                page = 0;
                requestPriceData(orderType, 1);
                break;
            case 2:
                page = 0;
                requestPriceData(orderType, 2);
                break;
            case 3:
                page++;
                requestPriceData(orderType, 3);
                break;
        }
    }

    private void requestPriceData(String orderType, int loadMode) {
        // Price sort. Sequencing, paging and response rules match requestSaleData, with
        // order=price and the caller's orderType in the URL.
        final int seq = loadMode == 3 ? requestSeq : ++requestSeq;
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList?pager="
                + page + "&pageSize=" + pageSize + "&productCategoryId=" + parentId + "&order=price&orderType=" + orderType + "&publishStatus=1&userId="
                + UserInfoData.getInstance().getUserInfoItem().id + "&city=" + SPStaticUtils.getString("city_name"));
        postRequest.setMethod(HttpMethods.Post);
        String user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", user_session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String json, Response<String> response) {
                super.onSuccess(json, response);
                Log.e("TAG", json);
                Gson gson = new Gson();
                ProductListBean bean = gson.fromJson(json, ProductListBean.class);
                if (seq != requestSeq) {
                    return;
                }
                if (bean.getCode().equals("1")) {
                    if (bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                        list = bean.getData().getList();
                        tvNoView.setVisibility(View.GONE);
                    } else {
                        if (loadMode == 3) {
                            return;
                        }
                        list = new ArrayList<>();
                        if (!ShopListActivity.this.isFinishing()) {
                            Glide.with(ShopListActivity.this).load(R.mipmap.denglong).into(ivNo);
                            tvNoView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (page == 0) {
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
                if (loadMode == 3 && seq == requestSeq) {
                    page--;
                }
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * orderType is captured by both listeners, so refresh and load-more keep this order until
     * another sort rebinds them.
     */
    private void smartRefreshViewPrice(String orderType) {
        //设置 Footer 为 球脉冲 样式
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        // The footer here is a scaling ball-pulse animation rather than the translating classic
        // footer the other two sorts use.
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefresh.setOnRefreshListener(refreshLayout -> {
            //刷新操作
            getPriceData(2, orderType);
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            //加载操作
            getPriceData(3, orderType);
            refreshLayout.finishLoadMore(500);
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
