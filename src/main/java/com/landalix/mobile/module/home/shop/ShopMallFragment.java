/*
 * Builds a shop landing screen: a two-column product grid whose header holds a banner carousel,
 * five store slots and fixed category links, with a cart-count badge above it. initView wires the
 * views, creates the adapter and header, and sends four requests: cart count, banners, stores and
 * products. Banner and store results come back through the presenter view callbacks, and products
 * through an inline HTTP listener. Those results fill the header views and feed the adapter. The
 * field page is shared by the product and store requests: pull-to-refresh resets it to 0 and
 * reloads both lists, while load-more increments it and fetches only products.
 */
package com.landalix.mobile.module.home.shop;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.banner.GlideRoundImageLoader1;
import com.landalix.mobile.module.home.bean.BannerBean;
import com.landalix.mobile.module.home.club.mvp.presenter.ISelectBannerContract;
import com.landalix.mobile.module.home.club.mvp.presenter.SelectBannerPresenter;
import com.landalix.mobile.module.home.shop.activity.AllShopActivity;
import com.landalix.mobile.module.home.shop.activity.KindsActivity;
import com.landalix.mobile.module.home.shop.activity.ShopCarActivity;
import com.landalix.mobile.module.home.shop.activity.ShopListActivity;
import com.landalix.mobile.module.home.shop.activity.ShopMallHomePageActivity;
import com.landalix.mobile.module.home.shop.adapter.ShopListAdapter;
import com.landalix.mobile.module.home.shop.bean.ProductListBean;
import com.landalix.mobile.module.home.shop.bean.ShopCarCountBean;
import com.landalix.mobile.module.home.shop.bean.StoreListBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IProductListContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.IStoreListContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.StoreListPresenter;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.module.webview.JsWebViewActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements three view contracts: banners and stores arrive through their success callbacks,
 * while the product grid is fed by requestHomePageSelectData's own listener and by
 * successProductList.
 */
public class ShopMallFragment extends LazyLoadBaseFragment implements ISelectBannerContract.ISelectBannerView, IProductListContract.IProductListView, IStoreListContract.IStoreListView {


    private RecyclerView mRecy;
    private TextView iv_top;
    private SmartRefreshLayout mRefresh;
    private ShopListAdapter adapter;


    /**
     * Zero-based page index sent as "pager" by both the product and the store request.
     */
    private int page = 0;
    /**
     * Page size for both requests, so the store list asks for up to 10 entries even though the
     * header shows five.
     */
    private int pageSize = 10;
    /**
     * Holds only the last page received, not every row shown; the adapter keeps the accumulated
     * rows.
     */
    private List<ProductListBean.DataBean.ListBean> list;

    private Banner mBanner;


    private List<BannerBean.DataBean> listBanner;
    private View mHeader;
    /**
     * One full image URL per banner slide, rebuilt on each banner response.
     */
    private ArrayList<String> imgList;
    private ImageView iv_no;
    /**
     * Stores from the last non-empty store response, read by the five header slot click handlers;
     * null until that response arrives.
     */
    private List<StoreListBean.DataBean.ListBean> data;
    /**
     * Cart badge, hidden when the count is 0.
     */
    private TextView tv_shop_car_num;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_mall;
    }


    @Override
    public void createView() {
        // initView reads mRootView, so it runs after the base class's createView.
        super.createView();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is re-read each time the fragment resumes, for example after coming back from
        // the cart screen.
        requestShopCarCountData();

    }

    private void initView() {
        iv_no = (ImageView) mRootView.findViewById(R.id.iv_no);
        iv_top = (TextView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecy = (RecyclerView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefresh = (SmartRefreshLayout) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        tv_shop_car_num = (TextView) mRootView.findViewById(R.id.tv_shop_car_num);


        // First cart-count request; onResume sends it again.
        requestShopCarCountData();

        mRootView.findViewById(R.id.iv_shop_car_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShopCarActivity.class));
            }
        });
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);

        // The banner and store callbacks use mBanner and mHeader, which are only assigned further
        // down in refreshViewHomePageSelect.
        requestBannerSelectData();
        requestShopHomeData();
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect();


        // The product request goes out only after refreshViewHomePageSelect has created the
        // adapter, because its listener writes straight into the adapter.
        getHomePageSelectData(1);


    }

    private void requestShopHomeData() {
        // A new presenter is built per call; it uses whatever value page holds at that moment.
        StoreListPresenter mPresenter = new StoreListPresenter(this);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("pager", page + "");
        parms.put("pageSize", pageSize + "");
        mPresenter.storeList(parms);
    }

    private void requestBannerSelectData() {
        SelectBannerPresenter mPresenter = new SelectBannerPresenter(this);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("showSection", "3");//banner位置
        mPresenter.selectBannerList(parms);

    }

    /**
     * Codes 1 (first load) and 2 (pull-to-refresh) both restart at page 0; 3 (load-more) moves to
     * the next page; any other value sends nothing. Example: first load gives page 0, two
     * load-mores give 1 then 2, and a refresh returns to 0.
     */
    private void getHomePageSelectData(int what) {
        switch (what) {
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
        // Captured because page can change before the response arrives, for example a refresh
        // started while a load-more is still pending.
        final int requestPage = page;
        // Query carries paging, publishStatus=1, newest-first order by create_time, the current
        // user's id and the city name stored under "city_name".
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList?pager=" + page + "&pageSize=" + pageSize + "&publishStatus=1&order=create_time&orderType=desc&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&city=" + SPStaticUtils.getString("city_name"));
        request.setMethod(HttpMethods.Post);
        // Session token stored at login; an empty string is sent when none is stored.
        String userToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.addHeader("authToken", userToken);

        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProductListBean productListBean = gson.fromJson(s, ProductListBean.class);
                // Only code "1" is handled; any other code leaves the grid unchanged, with no
                // message shown.
                if (productListBean.getCode().equals("1")) {
                    // An empty or missing page also leaves the adapter untouched, so a refresh
                    // that returns nothing keeps the old rows on screen.
                    if (productListBean.getData().getList() == null || productListBean.getData().getList().size() == 0)
                        return;
                    list = productListBean.getData().getList();
                    // The branch reads page as it was when the request was sent. 0 replaces the
                    // whole list; any other value appends the page below the rows already shown.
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
                // The inherited failure handling runs first, then a toast is shown.
                CommonToast.getInstance("操作失败").show();
            }


        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private void smartRefreshViewHomePageSelect() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        // Header and footer use SpinnerStyle.Translate.
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));//传入SpinnerStyle枚举值
        mRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setOnRefreshListener(refreshLayout -> {
            // page is reset to 0 first, so the store request asks for the first page.
            getHomePageSelectData(2);
            requestShopHomeData();
            // The spinner is closed after 500 ms without waiting for either response.
            refreshLayout.finishRefresh(500);
        });

        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more fetches only products; the store slots keep their current contents.
            getHomePageSelectData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void refreshViewHomePageSelect() {

        // Layout the adapter shows in place of rows when it has no data.
        View inflateEmpty = View.inflate(getActivity(), com.landalix.mobile.R.layout.list_item_recommend_empty_layout, null);

        // Two products per row.
        GridLayoutManager mManager = new GridLayoutManager(getActivity(), 2);
        mRecy.setLayoutManager(mManager);
        // Lets the pool for view type 0 hold up to 10 views for reuse.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // The adapter receives the current value of list, which is still the field's initial value
        // when this method runs from initView.
        adapter = new ShopListAdapter(list);

        // Inflated without a parent and attached through setHeaderView, so the banner, store slots
        // and category links scroll with the grid.
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_shop_mall, null);

        mBanner = (Banner) mHeader.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.mBanner);

        mHeader.findViewById(R.id.lin_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), KindsActivity.class));
            }
        });

        mHeader.findViewById(R.id.lin_shop_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AllShopActivity.class));
            }
        });
        mHeader.findViewById(R.id.shop_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each slot opens only if its store exists. For example, with 3 stores, shop_4
                // needs index 3, and size 3 <= 3 returns without opening anything.
                if (data == null || data.size() <= 0) return;
                // The store id is passed as a String under "merId".
                startActivity(new Intent(getActivity(), ShopMallHomePageActivity.class).putExtra("merId", data.get(0).getId() + ""));
            }
        });

        mHeader.findViewById(R.id.shop_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null || data.size() <= 1) return;
                startActivity(new Intent(getActivity(), ShopMallHomePageActivity.class).putExtra("merId", data.get(1).getId() + ""));
            }
        });

        mHeader.findViewById(R.id.shop_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null || data.size() <= 2) return;
                startActivity(new Intent(getActivity(), ShopMallHomePageActivity.class).putExtra("merId", data.get(2).getId() + ""));
            }
        });

        mHeader.findViewById(R.id.shop_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null || data.size() <= 3) return;
                startActivity(new Intent(getActivity(), ShopMallHomePageActivity.class).putExtra("merId", data.get(3).getId() + ""));
            }
        });

        mHeader.findViewById(R.id.shop_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null || data.size() <= 4) return;
                startActivity(new Intent(getActivity(), ShopMallHomePageActivity.class).putExtra("merId", data.get(4).getId() + ""));
            }
        });


        mHeader.findViewById(R.id.lin_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each category link passes a fixed display name and a fixed ParentId string to
                // ShopListActivity.
                startActivity(new Intent(getActivity(), ShopListActivity.class).putExtra("name", "齐胸衫裙").putExtra("ParentId", "12"));
            }
        });
        mHeader.findViewById(R.id.lin_qy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShopListActivity.class).putExtra("name", "齐腰衫裙").putExtra("ParentId", "13"));
            }
        });
        mHeader.findViewById(R.id.lin_tl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShopListActivity.class).putExtra("name", "坦领襦裙").putExtra("ParentId", "14"));
            }
        });
        mHeader.findViewById(R.id.lin_bz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShopListActivity.class).putExtra("name", "褙子").putExtra("ParentId", "20"));
            }
        });
        mHeader.findViewById(R.id.lin_aq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShopListActivity.class).putExtra("name", "袄裙").putExtra("ParentId", "15"));
            }
        });

        mHeader.findViewById(R.id.lin_ylp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShopListActivity.class).putExtra("name", "圆领袍").putExtra("ParentId", "24"));
            }
        });
        mHeader.findViewById(R.id.lin_sp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShopListActivity.class).putExtra("name", "饰品").putExtra("ParentId", "60"));
            }
        });
        // Header first, then the adapter on the RecyclerView, then the empty view.
        adapter.setHeaderView(mHeader);
        mRecy.setAdapter(adapter);
        adapter.setEmptyView(inflateEmpty);
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the header, so this scrolls back to the banner.
                mRecy.smoothScrollToPosition(0);
            }

        });


    }

    private void requestShopCarCountData() {
        // Requests the cart item count for the current user, with the same token header as the
        // product request.
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/server/cartItem/getCartCount?userId=" + UserInfoData.getInstance().getUserInfoItem().id);
        request.setMethod(HttpMethods.Post);
        String userToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.addHeader("authToken", userToken);
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ShopCarCountBean shopCarCountBean = gson.fromJson(s, ShopCarCountBean.class);
                // A null parse result leaves the badge as it is.
                if (shopCarCountBean == null)
                    return;
                // A count of 0 hides the badge; any other value is shown as text, for example 3
                // shows "3".
                if (shopCarCountBean.getData() == 0) {
                    tv_shop_car_num.setVisibility(View.GONE);
                } else {
                    tv_shop_car_num.setVisibility(View.VISIBLE);
                    tv_shop_car_num.setText(shopCarCountBean.getData() + "");

                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Failure only shows a toast; the badge keeps its previous state.
                CommonToast.getInstance("操作失败").show();
            }

        });

        LiteHttpManager.getInstance().executeAsync(request);

    }

    /**
     * Left empty: loading starts in createView and onResume instead.
     */
    @Override
    public void lazyLoad() {


    }


    @Override
    public void successSelectBanner(String result) {
        Gson gson = new Gson();
        BannerBean bean = gson.fromJson(result, BannerBean.class);
        // With no banner entries, the method returns before the banner is configured or started.
        if (bean.getData() == null || bean.getData().size() == 0) {
            return;
        }
        listBanner = bean.getData();
        imgList = new ArrayList<>();
        final List<String> slideParams = new ArrayList<>();
        // Each entry's img field may list several comma-separated images, and every image becomes
        // its own slide with that entry's link. For example, entry A with "a,b" and entry B with
        // "c" give three slides, and slideParams becomes [A's link, A's link, B's link].
        for (int i = 0; i < listBanner.size(); i++) {
            String[] split = listBanner.get(i).getImg().split(",");
            for (String s : split) {
                imgList.add(Constants.IMAGE_LOAD_HEADER + s);
                slideParams.add(listBanner.get(i).getParam());
            }
        }
        // Slides advance every 3000 ms, and images are drawn by GlideRoundImageLoader1; the click
        // listener is attached after start.
        mBanner.setImages(imgList)
                .setDelayTime(3000)
                .isAutoPlay(true)
                .setImageLoader(new GlideRoundImageLoader1())
                .start()
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position counts slides; each slide carries the link of its banner entry.
                        startActivity(new Intent(getActivity(), JsWebViewActivity.class).putExtra("open_url", slideParams.get(position)));
                    }

                });


    }

    @Override
    public void failureSelectBanner(String result) {

    }

    @Override
    public void successProductList(String result) {
        // Unlike the inline listener, this callback reads the live value of page rather than the
        // one captured when the request was sent.
        Log.e("TAG", result);

        Gson gson = new Gson();
        ProductListBean productListBean = gson.fromJson(result, ProductListBean.class);
        // An empty page returns early, leaving the grid as it was.
        if (productListBean.getData().getList() == null || productListBean.getData().getList().size() == 0)
            return;
        list = productListBean.getData().getList();
        // Page 0 replaces all rows; any later page is appended.
        if (page == 0) {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void failureProductList(String result) {

    }

    @Override
    public void successStoreList(String result) {
        Gson gson = new Gson();
        StoreListBean storeListBean = gson.fromJson(result, StoreListBean.class);
        // Empty or missing results return before data is assigned, so the header slots and click
        // targets keep their earlier contents.
        if (storeListBean.getData().getList() == null || storeListBean.getData().getList().size() == 0)
            return;

        ImageView iv_shop_img1 = (ImageView) mHeader.findViewById(R.id.iv_shop_img1);
        ImageView iv_shop_img2 = (ImageView) mHeader.findViewById(R.id.iv_shop_img2);
        ImageView iv_shop_img3 = (ImageView) mHeader.findViewById(R.id.iv_shop_img3);
        ImageView iv_shop_img4 = (ImageView) mHeader.findViewById(R.id.iv_shop_img4);
        ImageView iv_shop_img5 = (ImageView) mHeader.findViewById(R.id.iv_shop_img5);

        TextView tv_shop_name1 = (TextView) mHeader.findViewById(R.id.tv_shop_name1);
        TextView tv_shop_name2 = (TextView) mHeader.findViewById(R.id.tv_shop_name2);
        TextView tv_shop_name3 = (TextView) mHeader.findViewById(R.id.tv_shop_name3);
        TextView tv_shop_name4 = (TextView) mHeader.findViewById(R.id.tv_shop_name4);
        TextView tv_shop_name5 = (TextView) mHeader.findViewById(R.id.tv_shop_name5);
        // The header has exactly five store slots, filled from indexes 0 to 4. Slots beyond the
        // number of stores returned are left as they were; the request asks for up to pageSize (10).
        data = storeListBean.getData().getList();
        // Safe to index 0 because the check above guarantees at least one store.
        tv_shop_name1.setText(data.get(0).getName());
        if (data.size() > 1) tv_shop_name2.setText(data.get(1).getName());
        if (data.size() > 2) tv_shop_name3.setText(data.get(2).getName());
        if (data.size() > 3) tv_shop_name4.setText(data.get(3).getName());
        if (data.size() > 4) tv_shop_name5.setText(data.get(4).getName());
        // One transform instance, with a 50 dp radius converted to pixels, is shared by all five
        // image loads.
        final CornerTransform transformation = new CornerTransform(getActivity(), dip2px(getActivity(), 50));


        transformation.setExceptCorner(false, false, false, false);
        // Each image URL is the image-host prefix plus the store's imgs value.
        Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + data.get(0).getImgs()).transform(transformation).into(iv_shop_img1);
        if (data.size() > 1) Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + data.get(1).getImgs()).transform(transformation).into(iv_shop_img2);
        if (data.size() > 2) Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + data.get(2).getImgs()).transform(transformation).into(iv_shop_img3);
        if (data.size() > 3) Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + data.get(3).getImgs()).transform(transformation).into(iv_shop_img4);
        if (data.size() > 4) Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + data.get(4).getImgs()).transform(transformation).into(iv_shop_img5);


    }

    /**
     * Converts dp to pixels, adding 0.5 before truncation so the result rounds to the nearest
     * pixel. For example, 50 dp at density 2.625 gives 131.25 + 0.5 = 131.75, which becomes 131,
     * and at density 2.0 it gives 100.5, which becomes 100.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void failureStoreList(String result) {

    }
}
