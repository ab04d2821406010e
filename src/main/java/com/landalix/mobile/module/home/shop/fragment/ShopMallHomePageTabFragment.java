/*
 * Shows one tab of a merchant's shop page, chosen by the "type" argument: a product grid with sort
 * buttons, a grid of new arrivals, or a two-pane category browser. getFragment stores the type,
 * onCreate reads it together with the merchant id from the host activity's intent, getLayoutResId
 * picks the layout, and createView (and onResume while no grid adapter exists) calls initEveryOne
 * to run that tab's setup. The grid tabs share one page counter, one product list field and one
 * ShopListAdapter. Each getXxxData(num) call resets or advances the page, where num is 1 for the
 * first load, 2 for pull-to-refresh and 3 for load-more; the matching request's callback then
 * replaces the adapter data on page 0 or appends to it otherwise. The category tab asks a
 * presenter for categories and gets them back through successProductCategorysLevelTwo, which fills
 * both list panes.
 */
package com.landalix.mobile.module.home.shop.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.adapter.MenuAdapter;
import com.landalix.mobile.module.home.shop.adapter.ShopListAdapter;
import com.landalix.mobile.module.home.shop.adapter.StoreImgAdapter;
import com.landalix.mobile.module.home.shop.adapter.shopkind.ShopHomeAdapter;
import com.landalix.mobile.module.home.shop.bean.CategoryBean;
import com.landalix.mobile.module.home.shop.bean.ProductListBean;
import com.landalix.mobile.module.home.shop.bean.StoreImgBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IProductCategorysLevelTwoContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.ProductCategorysLevelTwoPresenter;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ShopMallHomePageTabFragment extends LazyLoadBaseFragment implements IProductCategorysLevelTwoContract.IProductCategorysLevelTwoView{

    /**
     * Set from the arguments in onCreate and compared by value with the TAB_ strings; it decides
     * both the layout resource and which setup initEveryOne runs.
     */
    private String type;
    private String TAB_RECOMMEND = "推荐"; // 显示tab
    private String TAB_PRODUCTS = "商品";
    private String TAB_NEW = "新品";
    private String TAB_ACTIVITY = "活动";
    private String TAB_CATEGORIES = "分类";

    private SmartRefreshLayout mRefresh;
    private RecyclerView mRecy;
    /**
     * Created by refreshViewShop, refreshViewNews or refreshViewRecomment; every product request
     * callback writes its results into this one adapter.
     */
    private ShopListAdapter adapter;
    private TextView iv_top;
    /**
     * Zero-based page index sent as "pager". The sales, price, collect and new-arrival requests
     * all share it, so any switch of sort order must go through mode 1 or 2 to reset it to 0.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Header row inflated for the grid; requestImgData looks up the store-image list inside it, so
     * it must be inflated first.
     */
    private View mHeader;

    /**
     * Factory that puts the tab type into the arguments Bundle, so onCreate can read it back after
     * the fragment is recreated.
     */
    public static ShopMallHomePageTabFragment getFragment(String type){
        Bundle args = new Bundle();
        args.putString("type",type);
        ShopMallHomePageTabFragment fragment = new ShopMallHomePageTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LinearLayout tv_noView;
    private ImageView iv_no;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type must be set here, before getLayoutResId and initEveryOne compare it with the
        // tab names.
        type = getArguments().getString("type");
        // The merchant id comes from the host activity's intent extra "merId" and is sent with
        // every request this fragment makes.
        merId=getActivity().getIntent().getStringExtra("merId");
    }

    @Override
    public void createView() {
        // initEveryOne looks up views in mRootView, so it runs only after the base createView has
        // finished.
        super.createView();
        initEveryOne();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is assigned only by the TAB_PRODUCTS and TAB_NEW setups, so for TAB_CATEGORIES
        // every resume calls initEveryOne again.
        if(adapter == null)
        {
            initEveryOne();
        }
    }

    @Override
    public int getLayoutResId() {
        // Only TAB_PRODUCTS, TAB_NEW and TAB_CATEGORIES have a layout; any other type returns 0.
        int layoutRes = 0;
        if(type.equals(TAB_PRODUCTS)){
            layoutRes =  R.layout.fragment_shop_mall_home_page_tab2;
        }else if(type.equals(TAB_NEW)){
            layoutRes =  R.layout.fragment_shop_mall_home_page_tab;
        }else if(type.equals(TAB_CATEGORIES)){
            layoutRes =  R.layout.fragment_shop_mall_home_page_tab5;
        }
        return layoutRes;
    }


    public void initEveryOne(){
        // Types other than TAB_PRODUCTS, TAB_NEW and TAB_CATEGORIES set up nothing.
        if(type == null) return;

        if(type.equals(TAB_PRODUCTS)){
            initViewShop();
        }else if(type.equals(TAB_NEW)){
            initViewNews();
        }else if(type.equals(TAB_CATEGORIES)){
            initViewKinds();
        }
    }

    /**
     * 分类
     */

    private String merId;
    private ListView lv_menu;
    private TextView tv_title;
    private ListView lv_home;
    private MenuAdapter menuAdapter;
    private ShopHomeAdapter homeAdapter;
    /**
     * Category names shown in lv_menu, in the same order as homeList, so a menu index doubles as
     * an index into both lists.
     */
    private List<String> menuList = new ArrayList<>();
    private List<CategoryBean.DataBean> homeList = new ArrayList<>();
    /**
     * Stays null until the first category response arrives; after that it holds one entry per
     * category.
     */
    private List<Integer> showTitle;
    /**
     * Menu index that the last scroll-driven update selected; comparing against it keeps the menu
     * from being redrawn on every scroll callback.
     */
    private int currentItem;

    private void initViewKinds(){
        // The request is sent before the views are wired up. Both adapters wrap menuList and
        // homeList, so the response only has to fill those lists and notify.
        requestKindsData();
        initKindsView();
    }

    private void requestKindsData(){
        // A new presenter is built with this fragment as its view; results come back through
        // successProductCategorysLevelTwo or failureProductCategorysLevelTwo.
        ProductCategorysLevelTwoPresenter mPresenter = new ProductCategorysLevelTwoPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("merId",merId);
        mPresenter.productCategorysLevelTwoList(params);
    }

    private void initKindsView() {
        lv_menu = (ListView) mRootView.findViewById(R.id.lv_menu);
        tv_title = (TextView) mRootView.findViewById(R.id.tv_titile);
        lv_home = (ListView) mRootView.findViewById(R.id.lv_home);

        // The adapter holds the same menuList object the response later fills, so
        // notifyDataSetChanged is enough to show new entries.
        menuAdapter = new MenuAdapter(getActivity(), menuList);
        lv_menu.setAdapter(menuAdapter);

        // Gets the merchant id along with homeList, which the response fills in place.
        homeAdapter = new ShopHomeAdapter(getActivity(),homeList,merId);
        lv_home.setAdapter(homeAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 菜单条目点击事件
                menuAdapter.setSelectItem(position);
                // Redraws every menu row so the highlight moves off the old item and onto the
                // tapped one.
                menuAdapter.notifyDataSetInvalidated();
                tv_title.setText(menuList.get(position));
                // Looks up the content row where the tapped category starts and jumps lv_home
                // there; with one row per category, menu item 3 jumps to row 3.
                lv_home.setSelection(showTitle.get(position)); // 设置ListView显示条目
            }
        });
        /**
         * 屏幕上滚动条目的索引改变了, 匹配tv_title和左侧条目
         */
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            /**
             * 滚动状态改变时调用的方法  静止到滚动 滚动到静止
             */
            private int scrollState;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Kept so that onScroll can tell user scrolling apart from idle callbacks.
                this.scrollState = scrollState;
            }

            /**
             * 滚动时调用
             * @param view 当前ListView对象
             * @param firstVisibleItem 当前第一个可见条目的索引值
             * @param visibleItemCount 一个屏幕可以最多展示多少个条目,当前ListView的高度 / 每一个条目的高度
             * @param totalItemCount  当前ListView总共多少个条目
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only callbacks that come during a touch scroll or a fling update the title and
                // the menu; idle-state calls are ignored.
                if(scrollState == SCROLL_STATE_IDLE){ // 静止不滚动
                    return;
                }
                // indexOf gives -1 when the first visible row is not the start of a category; for
                // example, first visible row 3 gives menu index 3.
                int currentItem = showTitle.indexOf(firstVisibleItem);

                // Acts only on a real category change, so repeated callbacks on the same row leave
                // the menu alone.
                if(ShopMallHomePageTabFragment.this.currentItem != currentItem && currentItem >= 0){
                    ShopMallHomePageTabFragment.this.currentItem = currentItem;
                    tv_title.setText(menuList.get(ShopMallHomePageTabFragment.this.currentItem)); // 移动条目,修改tv_title的值

                    menuAdapter.setSelectItem(ShopMallHomePageTabFragment.this.currentItem);
                    menuAdapter.notifyDataSetInvalidated();
                }
            }
        });
    }

    /**
     * 活动
     */
    private void initViewActivity(){

    }


    /**
     * 最新
     */
    private void initViewNews(){
        // Looks up the empty-state container and image that the request callbacks show or hide.
        tv_noView =  (LinearLayout)mRootView.findViewById(R.id.l_noView);
        iv_no = (ImageView)mRootView.findViewById(R.id.iv_no);
        iv_top = (TextView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecy = (RecyclerView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefresh = (SmartRefreshLayout)mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        // The new-arrivals tab has no sort bar, so the bar is hidden.
        mRootView.findViewById(R.id.lin_tab).setVisibility(View.GONE);
        mRootView.findViewById(R.id.lin_tab).setVisibility(View.GONE);
        // The grid and adapter must exist before the refresh listeners or the first load can use
        // them.
        refreshViewNews();
        smartRefreshNews();

        // Mode 1 resets page to 0 and loads the first page of recent products.
        getNewsData(1);
    }

    /**
     * 商品
     */
    private void initViewShop(){
        // Uses the same view ids as the other grid tabs, so the shared request callbacks work for
        // this layout too.
        tv_noView =  (LinearLayout)mRootView.findViewById(R.id.l_noView);
        iv_no = (ImageView)mRootView.findViewById(R.id.iv_no);
        iv_top = (TextView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecy = (RecyclerView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefresh = (SmartRefreshLayout)mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        // Unlike the other grid tabs, this one shows the All, Sales and Price sort bar.
        mRootView.findViewById(R.id.lin_tab).setVisibility(View.VISIBLE);
        refreshViewShop();
        smartRefreshShop();
        // The default "All" view loads with order=collect through the same path as the recommend
        // tab.
        getRecommentData(1);

        // A one-element array lets the anonymous click listener change the toggle state, since
        // captured locals cannot be reassigned.
        int priceSortState[] = {0};
        final TextView tvAll = (TextView)mRootView.findViewById(R.id.tv_all);
        final TextView tvXl = (TextView)mRootView.findViewById(R.id.tv_xl);
        final TextView tvPrice = (TextView)mRootView.findViewById(R.id.tv_price);
        final ImageView ivPrice = (ImageView)mRootView.findViewById(R.id.iv_price);
        RelativeLayout lin_price = (RelativeLayout)mRootView.findViewById(R.id.lin_price);
        lin_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state. From state 0 the tap sends "desc" and shows the up
                // icon; from state 1 it sends "asc" and shows the down icon.
                switch (priceSortState[0]){
                    case 0:
                        priceSortState[0] = 1;
                        tvPrice.setActivated(false);
                        ivPrice.setImageResource(R.mipmap.price_select_up);
                        tvPrice.setTextColor(Color.parseColor("#ffff6262"));
                        tvAll.setTextColor(Color.parseColor("#ff999999"));
                        tvXl.setTextColor(Color.parseColor("#ff999999"));
                        // The refresh listeners are rebound first, so that pull-to-refresh and
                        // load-more keep the price order just picked.
                        smartRefreshViewPrice("desc");
                        getPriceData(1,"desc");
                        break;
                    case 1:
                        priceSortState[0] = 0;
                        tvPrice.setActivated(true);
                        ivPrice.setImageResource(R.mipmap.price_select_down);
                        tvPrice.setTextColor(Color.parseColor("#ffff6262"));
                        tvAll.setTextColor(Color.parseColor("#ff999999"));
                        tvXl.setTextColor(Color.parseColor("#ff999999"));
                        smartRefreshViewPrice("asc");
                        getPriceData(1,"asc");
                        break;
                }
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPrice.setImageResource(R.mipmap.price_unchecked);
                tvAll.setTextColor(Color.parseColor("#ffff6262"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                tvXl.setTextColor(Color.parseColor("#ff999999"));
                // Puts back the default refresh listeners, so later pulls load the collect order
                // again, then reloads from page 0.
                smartRefreshShop();
                getRecommentData(1);
            }
        });
        tvXl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPrice.setImageResource(R.mipmap.price_unchecked);
                tvAll.setTextColor(Color.parseColor("#ff999999"));
                tvXl.setTextColor(Color.parseColor("#ffff6262"));
                tvPrice.setTextColor(Color.parseColor("#ff999999"));
                // Rebinds the refresh listeners to the sales order before loading page 0 with it.
                smartSaleSelect();
                getSaleData(1);
            }
        });

    }

    /**
     * Same setup as the other refresh helpers, except that it uses ClassicsFooter; pull-to-refresh
     * maps to mode 2 and load-more to mode 3 of getSaleData.
     */
    private void smartSaleSelect() {
        //下拉刷新，上拉加载
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));  //传统的header,就像qq空间那种
        mRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        // finishRefresh(500) closes the header after 500 ms whether or not the request has come
        // back yet.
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
     * Mode 1 and mode 2 both restart at page 0; mode 3 advances first. For example, after two
     * load-mores page is 2, and a pull-to-refresh sets it back to 0.
     */
    private void getSaleData(int num) {
        switch (num){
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
    private void requestSaleData(final int num) {
        // page is sent as "pager" with pageSize 20 per page. This request always sorts by sales,
        // the best-selling first.
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD+"/api/server/product/getProductList"+"?pager="+page+"&pageSize="+pageSize+"&merId="+merId+"&order=sale&orderType=desc&publishStatus=1"+"&userId="+ UserInfoData.getInstance().getUserInfoItem().id+"&city="+ SPStaticUtils.getString("city_name"));
        postRequest.setMethod(HttpMethods.Post);
        // The session key stored at login is sent as the authToken header; the default is an empty
        // string when none is stored.
        String session_id = SharedPreferencesManager.getString("common_setting","login_user_session_key","");
        postRequest.addHeader("authToken", session_id);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                // The body is parsed with Gson into ProductListBean, whose code and data decide
                // what happens next.
                ProductListBean productListBean = gson.fromJson(data, ProductListBean.class);
                // Any code other than "1" ends the callback without touching the views.
                if(!productListBean.getCode().equals("1")) return;
                if(productListBean.getData().getList() == null ||productListBean.getData().getList().size()==0 ){   //数据问题判断
                    switch (num){
                        case 1:
                        // An empty first page or refresh shows the placeholder and clears the grid
                        // through the empty list below.
                        case 2:
                            // Glide cannot start a load for a detached or destroyed activity, so the
                            // placeholder is only shown while the host is attached and not finishing.
                            if(getActivity() != null && !getActivity().isFinishing()){
                                Glide.with(getActivity()).load(R.mipmap.denglong).into(iv_no);
                                tv_noView.setVisibility(View.VISIBLE);
                            }
                            list = new ArrayList<>();
                            break;
                        case 3:
                            // An empty load-more page leaves the grid as it is, and page keeps its
                            // advanced value.
                            return;
                    }
                }else {
                    tv_noView.setVisibility(View.GONE);
                    list= productListBean.getData().getList();
                }
                // page is read when the response arrives. Page 0 replaces the grid contents and
                // any later page appends to them.
                if (page == 0){
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A failed load-more undoes its increment, so the next pull asks for the same page
                // again.
                if(num == 3) page--;
                CommonToast.getInstance("操作失败").show();
            }
        });

        // The request runs asynchronously; the listener callbacks above deliver the result.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Same page rules as getSaleData, with the sort direction passed through to the request.
     */
    private void getPriceData(int num, String orderType) {
        switch (num){
            case 1:
                page = 0;
                requestPriceData(orderType,1);
                break;
            case 2:
                page = 0;
                requestPriceData(orderType,2);
                break;
            case 3:
                page++;
                requestPriceData(orderType,3);
                break;
        }
    }
    private void requestPriceData(String orderType,final int num) {
        // Same query as the sales request, but it orders by price in the given direction, "asc" or
        // "desc".
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD+"/api/server/product/getProductList"+"?pager="+page+"&pageSize="+pageSize+"&merId="+merId+"&order=price&orderType="+orderType+"&publishStatus=1"+"&userId="+ UserInfoData.getInstance().getUserInfoItem().id+"&city="+ SPStaticUtils.getString("city_name"));
        postRequest.setMethod(HttpMethods.Post);
        String session_id = SharedPreferencesManager.getString("common_setting","login_user_session_key","");
        postRequest.addHeader("authToken", session_id);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                ProductListBean productListBean = gson.fromJson(data, ProductListBean.class);
                // On a code other than "1" nothing happens; otherwise the empty and append rules
                // match the sales request.
                if(productListBean.getCode().equals("1")){
                    if(productListBean.getData().getList() == null ||productListBean.getData().getList().size()==0 ){   //数据问题判断
                        switch (num){
                            case 1:
                            case 2:
                                if(getActivity() != null && !getActivity().isFinishing()){
                                    Glide.with(getActivity()).load(R.mipmap.denglong).into(iv_no);
                                    tv_noView.setVisibility(View.VISIBLE);
                                }
                                list = new ArrayList<>();
                                break;
                            case 3:
                                return;
                        }
                    }else {
                        tv_noView.setVisibility(View.GONE);
                        list= productListBean.getData().getList();
                    }
                    if (page == 0){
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
                if(num == 3) page--;
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * The order type is captured by both lambdas, so refresh and load-more keep requesting the
     * direction chosen when this was called.
     */
    private void smartRefreshViewPrice(String orderType) {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));  //传统的header,就像qq空间那种
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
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
     * 推荐
     */
    private void initViewRecomment(){
        // Like the product tab, but the sort bar is hidden and the grid gets the header with store
        // images.
        tv_noView =  (LinearLayout)mRootView.findViewById(R.id.l_noView);
        iv_no = (ImageView)mRootView.findViewById(R.id.iv_no);
        iv_top = (TextView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecy = (RecyclerView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefresh = (SmartRefreshLayout)mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        mRootView.findViewById(R.id.lin_tab).setVisibility(View.GONE);

        refreshViewRecomment();
        smartRefreshRecomment();
        getRecommentData(1);
    }

    /**
     * Drives the collect-ordered requests, with the same modes as the other getXxxData methods: 1
     * and 2 reset page to 0, and 3 advances it.
     */
    private void getRecommentData(int num) {
        switch (num){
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
        }
    }

    /**
     * Drives the new-arrival requests with the same three modes.
     */
    private void getNewsData(int num) {
        switch (num){
            case 1:
                page = 0;
                requestNewsData(1);
                break;
            case 2:
                page = 0;
                requestNewsData(2);
                break;
            case 3:
                page++;
                requestNewsData(3);
                break;
        }
    }

    /**
     * 得到当前日期的前一个月日期
     * @return String
     */
    public static String getTodayBeforeMonth() {
        // The result is 30 days before now, not a calendar month, formatted as year-month-day.
        SimpleDateFormat formatter = new SimpleDateFormat  ("yyyy-MM-dd");
        Date currentTime = new Date();
        long timeL = currentTime.getTime();
        // The long literals keep the product in 64 bits; 30 × 86,400,000 ms is 2,592,000,000,
        // which is more than an int can hold.
        long dayL = 24l * 3600 * 1000;
        long monthL = 30l;
        currentTime  = new Date(timeL - monthL * dayL);
        return formatter.format(currentTime);
    }

    private void requestNewsData(final int num) {
        // This query uses a different endpoint that orders by time and adds lastTime, the date 30
        // days back, as the cutoff.
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD+"/api/server/product/getProductListOrderByTime"+"?pager="+page+"&pageSize="+pageSize+"&publishStatus=1"+"&merId="+merId+"&lastTime="+getTodayBeforeMonth()+"&userId="+ UserInfoData.getInstance().getUserInfoItem().id+"&city="+ SPStaticUtils.getString("city_name"));
        postRequest.setMethod(HttpMethods.Post);
        String session_id = SharedPreferencesManager.getString("common_setting","login_user_session_key","");
        postRequest.addHeader("authToken", session_id);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                ProductListBean productListBean = gson.fromJson(data, ProductListBean.class);
                if(productListBean.getCode().equals("1")){
                    if(productListBean.getData().getList() == null ||productListBean.getData().getList().size()==0 ){   //数据问题判断
                        switch (num){
                            case 1:
                            case 2:
                                if(getActivity() != null && !getActivity().isFinishing()){
                                    Glide.with(getActivity()).load(R.mipmap.denglong).into(iv_no);
                                    tv_noView.setVisibility(View.VISIBLE);
                                }
                                // Unlike the other requests, an empty first page or refresh
                                // returns before touching the adapter, so the grid keeps whatever
                                // it showed before.
                                return;
                            case 3:
                                return;
                        }
                    }else {
                        tv_noView.setVisibility(View.GONE);
                        list= productListBean.getData().getList();
                    }
                    if (page == 0){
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
                if(num == 3) page--;
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void requestHomePageSelectData(final int num){
        // The collect-ordered request, used by both the recommend and the product "All" views.
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD+"/api/server/product/getProductList"+"?pager="+page+"&pageSize="+pageSize+"&merId="+merId+"&order=collect&orderType=desc&publishStatus=1"+"&userId="+ UserInfoData.getInstance().getUserInfoItem().id+"&city="+ SPStaticUtils.getString("city_name"));
        postRequest.setMethod(HttpMethods.Post);
        String session_id = SharedPreferencesManager.getString("common_setting","login_user_session_key","");
        postRequest.addHeader("authToken", session_id);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                ProductListBean productListBean = gson.fromJson(data, ProductListBean.class);
                if(productListBean.getCode().equals("1")){
                    if(productListBean.getData().getList() == null ||productListBean.getData().getList().size()==0 ){   //数据问题判断
                        switch (num){
                            case 1:
                            case 2:
                                if(getActivity() != null && !getActivity().isFinishing()){
                                    Glide.with(getActivity()).load(R.mipmap.denglong).into(iv_no);
                                    tv_noView.setVisibility(View.VISIBLE);
                                }
                                list = new ArrayList<>();
                                break;
                            case 3:
                                return;
                        }
                    }else {
                        tv_noView.setVisibility(View.GONE);
                        list= productListBean.getData().getList();
                    }
                    if (page == 0){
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
                // A failed load-more undoes its increment, so the same page is asked for again on
                // the next pull.
                if(num == 3) page--;
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Binds pull-to-refresh to mode 2 and load-more to mode 3 of getRecommentData, with a
     * BallPulseFooter.
     */
    private void smartRefreshRecomment() {
        //下拉刷新，上拉加载
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));  //传统的header,就像qq空间那种
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getRecommentData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getRecommentData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Binds the refresh gestures to getNewsData.
     */
    private void smartRefreshNews() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));  //传统的header,就像qq空间那种
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getNewsData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getNewsData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * The product tab's default listeners reuse the collect-ordered loader, which is why the "All"
     * button calls this.
     */
    private void smartRefreshShop() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));  //传统的header,就像qq空间那种
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getRecommentData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getRecommentData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Holds the page returned most recently by whichever request finished last; callbacks hand it
     * to the adapter.
     */
    private List<ProductListBean.DataBean.ListBean> list;
    private void refreshViewRecomment() {
        // Shown by the adapter when it has no items.
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        // Two columns, so each row shows two products.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(gridLayoutManager);
        // Lets the pool for view type 0 keep up to 10 spare views while the grid scrolls.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();  // 查找能见第一个view的position
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();    // 查找能见最后第一个view的position
                // The back-to-top button stays hidden while position 0 or 1 is the first visible
                // one, that is, while near the top.
                if (firstVisibleItem <= 1) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }
                // When the playing item scrolls out of the visible range and playback is not full
                // screen, all videos are released and that row is rebound to reset its player.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if(position < firstVisibleItem || position > lastVisibleItem){
                        if((!GSYVideoManager.isFullState(getActivity()))){
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });
        // The adapter is built around the current list field, and the header must be set before
        // the adapter is attached.
        adapter = new ShopListAdapter(list);
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_shop_mall_home_page,null);
        adapter.setHeaderView(mHeader);
        mRecy.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecy.smoothScrollToPosition(0);
            }
        });
        // Runs last because it looks up the store-image list inside mHeader.
        requestImgData();
    }


    private int convertDpToPixel(int dp)
    {
        // Converts dp to pixels with the screen density and drops the fraction; 10 dp at density
        // 2.75 gives 27 px.
        DisplayMetrics metrics =getResources().getDisplayMetrics();
        return (int) (dp * (metrics.density));
    }

    /**
     * 商家人气推荐
     */
    private void requestImgData(){
        // The list lives inside the grid header, so mHeader must be inflated first.
        final RecyclerView recycler_tj = (RecyclerView) mHeader.findViewById(R.id.recycler_tj);
        // Asks for the merchant's store images; only merId is in the query, and the same authToken
        // header is sent.
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/merchantStore/getStoreImgList"+"?merId="+merId);
        postRequest.setMethod(HttpMethods.Post);
        String session_id = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", session_id);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                StoreImgBean storeImgBean = gson.fromJson(data, StoreImgBean.class);
                // A missing or empty list leaves the header list as it is.
                if (storeImgBean.getData() == null || storeImgBean.getData().size() == 0) {   //数据问题判断
                } else {
                    List<StoreImgBean.DataBean> listBean = storeImgBean.getData();
                    // Vertical scrolling is turned off so the outer grid handles all scrolling.
                    LinearLayoutManager lm = new LinearLayoutManager(getActivity()){
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    recycler_tj.setLayoutManager(lm);
                    recycler_tj.setAdapter(new StoreImgAdapter(listBean));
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


    /**
     * Same grid setup as the recommend tab, but with a different header and no video handling in
     * the scroll listener.
     */
    private void refreshViewNews() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(gridLayoutManager);
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();  // 查找能见第一个view的position
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();    // 查找能见最后第一个view的position
                if (firstVisibleItem <= 1) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter = new ShopListAdapter(list);

        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_shop_home_new,null);
        adapter.setHeaderView(mHeader);
        mRecy.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecy.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Same grid setup with video handling, but without a header view, so the sort bar in the
     * layout sits above the items.
     */
    private void refreshViewShop() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(gridLayoutManager);
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();  // 查找能见第一个view的position
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();    // 查找能见最后第一个view的position
                if (firstVisibleItem <= 1) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if(position < firstVisibleItem || position > lastVisibleItem){
                        if((!GSYVideoManager.isFullState(getActivity()))){
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });
        adapter = new ShopListAdapter(list);

        mRecy.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecy.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Does nothing here; loading starts from createView and onResume instead.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void successProductCategorysLevelTwo(String data) {
        Gson gson = new Gson();
        CategoryBean categoryBean = gson.fromJson(data, CategoryBean.class);
        // A missing or empty category list leaves both panes as they are.
        if(categoryBean.getData() == null || categoryBean.getData().size() == 0)   //数据问题判断
        {

        }else{
            // showTitle maps each menu index to the lv_home row where that category starts; each
            // category is one row here, so entry i is i.
            // Filling only an empty menu keeps a repeated response from appending the same
            // categories a second time.
            if(menuList.size()==0){
                showTitle = new ArrayList<>();
                for (int i = 0; i < categoryBean.getData().size(); i++) {
                    CategoryBean.DataBean dataBean = categoryBean.getData().get(i);
                    menuList.add(dataBean.getParentCateName()); // 左侧listView对应的字条目
                    showTitle.add(i);

                    homeList.add(dataBean);
                }
                // The title starts on the first category, which matches the menu's initial
                // position.
                tv_title.setText(categoryBean.getData().get(0).getParentCateName());
                // Both adapters wrap the lists just filled, so notifying them is enough to show
                // the new rows.
                menuAdapter.notifyDataSetChanged();
                homeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureProductCategorysLevelTwo(String msg) {

    }
}
