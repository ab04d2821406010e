/*
 * Lists one merchant's products for one category in a two-column grid, loaded page by page from a
 * single product-list endpoint. On start it reads the intent extras, builds the grid and its
 * adapter, binds the refresh gestures and requests page 0 of the default ordering. Each ordering
 * has its own trio of methods: a listener binder, a dispatcher that moves the page counter, and a
 * request builder whose callback parses the reply with Gson and replaces or appends adapter rows.
 * All three orderings share one page counter, one list field and one adapter, so whichever tab ran
 * last decides what a pull or a load-more fetches.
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

/**
 * Shows one merchant's products for one category in a two-column grid, in three orderings: collect
 * count descending, sales descending, and a price toggle. Each sort tab rebinds the pull-to-refresh
 * and load-more listeners, so later gestures reload whichever ordering was picked last.
 */
public class ShopMallShopListActivity extends MyBaseActivity {

    @BindView(R.id.iv_top1)
    TextView iv_top;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.rcl_list)
    RecyclerView mRecy;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    /**
     * Built again on every tap of the select button; the commit button inside it dismisses it and
     * closes the activity.
     */
    private PopupWindow mPopMenu;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lin_price)
    RelativeLayout linPrice;
    /**
     * Holds only the most recent page received, not the rows shown so far; the adapter keeps the
     * accumulated rows.
     */
    private List<ProductListBean.DataBean.ListBean> list;
    private String name;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    /**
     * Zero-based page index sent as pager, shared by every ordering: modes 1 and 2 set it back to
     * 0 and mode 3 adds one, so after two load-mores the next request carries pager=2.
     */
    private int page = 0;
    /**
     * Fixed page size sent as pageSize on every request.
     */
    private int pageSize = 10;
    private String parentId;
    private String merId;
    /**
     * Price toggle state: 0 means the next price tap sorts descending and sets this to 1, and 1
     * means the next tap sorts ascending and sets it back to 0.
     */
    private int check = 0;

    /**
     * Created once in refreshViewHomePageSelect and reused by every ordering; the reply callbacks
     * call setNewData on it for page 0 and addData for later pages.
     */
    private ShopListAdapter adapter;
    /**
     * Placeholder with an image, shown when a first or refreshed page comes back empty; it is
     * separate from the adapter's own empty view.
     */
    @BindView(R.id.l_noView)
    LinearLayout tvNoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        // Must run before initView, because initView reads the injected views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Order matters: the adapter is built before the first request so the reply has something to
     * fill, and the collect ordering's listeners are bound so that gestures work before any tab is
     * tapped.
     */
    private void initView() {
        // name becomes the title, ParentId is sent as productCategoryId, and merId is sent as
        // merId in every request.
        name = getIntent().getStringExtra("name");
        parentId = getIntent().getStringExtra("ParentId");
        merId = getIntent().getStringExtra("merId");
        tvTitle.setText(name);
        relBg.setBackgroundColor(Color.WHITE);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect();
        // Mode 1 is the first load, which sets page to 0.
        getHomePageSelectData(1);
    }

    /**
     * Shared load-mode contract for all three dispatchers: 1 is a tab or first load, 2 is
     * pull-to-refresh, 3 is load-more; 1 and 2 both restart at page 0, 3 moves to the next page,
     * and any other value does nothing.
     */
    private void getHomePageSelectData(int loadMode) {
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
                page++;
                requestHomePageSelectData(3);
                break;
            default:
                break;
        }
    }

    private void smartSaleSelect() {
        // The request this tab triggers orders by sales, the best sellers first.
        mRefresh.setEnableRefresh(true);//允许刷新
        mRefresh.setEnableLoadMore(true);//允许加载更多
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));//传统刷新头
        mRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));//传统加载
        // The spinner closes on a 500 ms timer, not when the request it started ends.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getSaleData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getSaleData(3);
            refreshLayout.finishLoadMore(500);
        });

    }

    /**
     * Same page handling as getHomePageSelectData, but every branch sends the sales-ordered
     * request.
     */
    private void getSaleData(int loadMode) {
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
            default:
                break;
        }
    }

    /**
     * Of the three request builders, only this one captures the page at send time and guards
     * against stale load-more replies; the other two read the shared page field when the reply
     * arrives.
     */
    private void requestSaleData(int loadMode) {
        // The query carries the current page, the merchant and category from the intent, the
        // logged-in user's id and the city name kept in static preferences, all joined into the
        // URL by plain concatenation.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList" + "?pager=" + page + "&pageSize=" + pageSize + "&merId=" + merId + "&productCategoryId=" + parentId + "&order=sale&orderType=desc&publishStatus=1&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&city=" + SPStaticUtils.getString("city_name"));

        postRequest.setMethod(HttpMethods.Post);
        // Example: a load-more from page 1 first raises page to 2, so requestPage is 2 and a
        // successful reply is appended rather than replacing the grid.
        final int requestPage = page;
        // The stored login session key goes out as the authToken header, or an empty string if
        // none was saved.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String response, Response<String> original) {
                super.onSuccess(response, original);
                Log.e("TAG", response);
                if (loadMode == 3 && page < requestPage) {
                    return;
                }
                Gson gson = new Gson();
                // Only code "1" updates the screen; any other code leaves the grid and placeholder
                // as they were, with no message.
                ProductListBean information = gson.fromJson(response, ProductListBean.class);
                if (information.getCode().equals("1")) {
                    // A null or empty page during load-more (mode 3) returns here and leaves the
                    // adapter untouched. In modes 1 and 2 the placeholder is shown, and execution
                    // still falls through to the adapter with an empty list.
                    if (information.getData().getList() != null && information.getData().getList().size() != 0) {
                        list = information.getData().getList();
                        tvNoView.setVisibility(View.GONE);
                    } else {
                        if (loadMode == 3) {
                            return;
                        }
                        list = new ArrayList<>();
                        Glide.with(ShopMallShopListActivity.this).load(R.mipmap.denglong).into(ivNo);
                        tvNoView.setVisibility(View.VISIBLE);
                    }
                    // The page is captured when the request is sent, and a load-more reply that
                    // arrives after a tab switch has reset page is dropped above.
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
            public void onFailure(HttpException error, Response<String> response) {
                super.onFailure(error, response);
                // Every failure shows the same toast. After a failed load-more, page steps back
                // so the next load-more asks for the same page again.
                if (loadMode == 3 && page == requestPage) {
                    page--;
                }
                CommonToast.getInstance("操作失败").show();

            }

        });

        // Sends without blocking, so this method returns before the reply and page may change
        // again before the listener runs.
        LiteHttpManager.getInstance().executeAsync(postRequest);

    }

    /**
     * Collect-count ordering, descending; the same steps as requestSaleData except that page is
     * read when the reply arrives, not when the request is sent.
     */
    private void requestHomePageSelectData(int loadMode) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList" + "?pager=" + page + "&pageSize=" + pageSize + "&merId=" + merId + "&productCategoryId=" + parentId + "&order=collect&orderType=desc&publishStatus=1&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&city=" + SPStaticUtils.getString("city_name")
        );
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String response, Response<String> original) {
                super.onSuccess(response, original);
                Log.e("TAG", response);
                Gson gson = new Gson();
                ProductListBean information = gson.fromJson(response, ProductListBean.class);
                // As in the sales path, a non-"1" code is ignored without a message.
                if (information.getCode().equals("1")) {
                    if (information.getData().getList() != null && information.getData().getList().size() != 0) {
                        list = information.getData().getList();
                    } else {
                        // An empty load-more page leaves the adapter untouched; for an empty first
                        // or refreshed page, the placeholder image is loaded and shown.
                        if (loadMode == 3) {
                            return;
                        }
                        Glide.with(ShopMallShopListActivity.this).load(R.mipmap.denglong).into(ivNo);
                        tvNoView.setVisibility(View.VISIBLE);
                    }
                    // Replace or append is chosen by page as it stands when the reply arrives, so
                    // a tab switch that sets page back to 0 makes a late reply replace the grid.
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
            public void onFailure(HttpException error, Response<String> response) {
                super.onFailure(error, response);
                CommonToast.getInstance("操作失败").show();

            }

        });

        LiteHttpManager.getInstance().executeAsync(postRequest);

    }


    /**
     * Default binding for the collect ordering, used at start and again each time the first tab is
     * tapped; pull sends mode 2 and load-more sends mode 3, and each spinner closes after 500 ms.
     */
    private void smartRefreshViewHomePageSelect() {

        mRefresh.setEnableRefresh(true);//允许刷新
        mRefresh.setEnableLoadMore(true);//允许加载更多
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));//传统刷新头
        mRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));//传统加载
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getHomePageSelectData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getHomePageSelectData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Sets up the grid once: a two-column layout, the adapter and its empty view, and the
     * scroll-to-top control.
     */
    private void refreshViewHomePageSelect() {
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(gridLayoutManager);
        // Keeps up to 10 spare views of view type 0 for reuse while scrolling the grid.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // list has not been assigned yet, so rows appear only when a reply calls setNewData or
        // addData.
        adapter = new ShopListAdapter(list);
        mRecy.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        // The control bound as iv_top scrolls the grid back to its first item.
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecy.smoothScrollToPosition(0);
            }
        });

    }


    /**
     * Each sort tab does three things in order: restyle the tabs, rebind the refresh listeners to
     * its ordering, then load page 0 of that ordering.
     */
    @Override
    @OnClick({R.id.lin_back, R.id.tv_all, R.id.tv_xl, R.id.tv_price, R.id.tv_select, R.id.lin_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                // The popup view is inflated again on each tap, so no state carries over between
                // openings.
                View popView = View.inflate(this, R.layout.popup_select, null);
                popView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopMenu.dismiss();
                        finish();
                    }
                });


                // The popup fills the screen over a semi-transparent dark background; because it
                // is focusable and touchable outside, a tap outside it or the back key dismisses
                // it.
                mPopMenu = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mPopMenu.setFocusable(true);
                mPopMenu.setBackgroundDrawable(new ColorDrawable(0xB0000000));
                mPopMenu.setOutsideTouchable(true);
                mPopMenu.setAnimationStyle(R.anim.in_from_right);
                mPopMenu.update();
                mPopMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //窗口关闭事件,可以让某个按钮恢复默认显示
                    }
                });
                mPopMenu.showAtLocation(popView, Gravity.CENTER, 0, 0);
                break;
            case R.id.lin_back:
                finish();
                break;
            // Highlights the first tab, greys the other two, resets the price arrow and switches
            // back to the collect ordering.
            case R.id.tv_all:
                ivPrice.setImageResource(R.mipmap.price_unchecked);
                tvAll.setTextColor(Color.parseColor("#ffff6262"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                tvXl.setTextColor(Color.parseColor("#ff999999"));
                smartRefreshViewHomePageSelect();
                getHomePageSelectData(1);
                break;
            // Same reset as the first tab, then reloads from page 0 by sales, the best sellers first.
            case R.id.tv_xl:
                ivPrice.setImageResource(R.mipmap.price_unchecked);
                tvAll.setTextColor(Color.parseColor("#ff999999"));
                tvXl.setTextColor(Color.parseColor("#ffff6262"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                smartSaleSelect();
                getSaleData(1);
                break;
            // check is left alone by the other two tabs, so after leaving the price tab, the next
            // price tap continues the toggle from where it stopped.
            case R.id.lin_price:
                // Example: from check 0 the first tap loads descending and sets check to 1, the
                // second loads ascending and sets 0, and the third loads descending again.
                switch (check) {
                    case 0:
                        check = 1;
                        tvPrice.setActivated(false);
                        ivPrice.setImageResource(R.mipmap.price_select_up);
                        tvPrice.setTextColor(Color.parseColor("#ffff6262"));
                        tvAll.setTextColor(Color.parseColor("#ff999999"));
                        tvXl.setTextColor(Color.parseColor("#ff999999"));
                        smartRefreshViewPrice("desc");
                        getPriceData(1,"desc");
                        break;
                    case 1:
                        check = 0;
                        tvPrice.setActivated(true);
                        ivPrice.setImageResource(R.mipmap.price_select_down);
                        tvPrice.setTextColor(Color.parseColor("#ffff6262"));
                        tvAll.setTextColor(Color.parseColor("#ff999999"));
                        tvXl.setTextColor(Color.parseColor("#ff999999"));
                        smartRefreshViewPrice("asc");
                        getPriceData(1,"asc");
                        break;
                    default:
                        break;
                }
                break;
        }

    }
    /**
     * The order direction is passed through unchanged, so refresh and load-more keep the direction
     * the last price tap chose.
     */
    private void getPriceData(int loadMode, String orderType) {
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
                // Load-more raises page before sending; this path never lowers it again if the
                // request fails.
                page++;
                requestPriceData(orderType, 3);
                break;
            default:
                break;
        }
    }

    /**
     * Price ordering in the given direction; the reply handling matches requestHomePageSelectData.
     */
    private void requestPriceData(String orderType, int loadMode) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList" + "?pager=" + page + "&pageSize=" + pageSize + "&merId=" + merId + "&productCategoryId=" + parentId + "&order=price&orderType="+orderType+"&publishStatus=1&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&city=" + SPStaticUtils.getString("city_name")
        );
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String response, Response<String> original) {
                super.onSuccess(response, original);
                Log.e("TAG", response);
                Gson gson = new Gson();
                ProductListBean information = gson.fromJson(response, ProductListBean.class);
                // Any code other than "1" leaves the grid as it was.
                if (information.getCode().equals("1")) {
                    if (information.getData().getList() != null && information.getData().getList().size() != 0) {
                        list = information.getData().getList();
                    } else {
                        if (loadMode == 3) {
                            return;
                        }
                        Glide.with(ShopMallShopListActivity.this).load(R.mipmap.denglong).into(ivNo);
                        tvNoView.setVisibility(View.VISIBLE);
                    }
                    // Like the collect path, the choice between replacing and appending reads the
                    // shared page at reply time.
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
            public void onFailure(HttpException error, Response<String> response) {
                super.onFailure(error, response);
                CommonToast.getInstance("操作失败").show();

            }

        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    /**
     * orderType is captured by both lambdas, so it stays fixed until the next price tap rebinds
     * them. This ordering alone uses a ball-pulse footer in place of the classic one.
     */
    private void smartRefreshViewPrice(String orderType) {


        mRefresh.setEnableRefresh(true);//允许刷新
        mRefresh.setEnableLoadMore(true);//允许加载更多
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));//传统刷新头
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));//球脉冲加载

        mRefresh.setOnRefreshListener(refreshLayout -> {
            getPriceData(2,orderType);
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getPriceData(3,orderType);

            refreshLayout.finishLoadMore(500);

        });
    }

    /**
     * Closes the activity directly instead of passing the key to the base class.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
