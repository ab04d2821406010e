/*
 * Shows one product's detail page for the "id" intent extra. One detail request fills the image
 * pager, titles, price, stock, colour thumbnails and collect state. It then fans out into requests
 * for the cart badge, store card, comment count, first comment, long image list and a two-column
 * grid of the store's products. That response also sets data, merId and accidId, which the buy,
 * cart, store and chat taps read. After the first layout, a scroll listener fades in the title bar
 * and tabs and highlights the tab for the visible section, while tab taps scroll to the same
 * section offsets.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.news.FullScreenImageActivity;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.activity.SingleImageActivity;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.adapter.ProductDetailImgAdapter;
import com.landalix.mobile.module.home.shop.adapter.ShopListAdapter;
import com.landalix.mobile.module.home.shop.bean.ProdCommentCountBean;
import com.landalix.mobile.module.home.shop.bean.ProdCommentListBean;
import com.landalix.mobile.module.home.shop.bean.ProductDetailBean;
import com.landalix.mobile.module.home.shop.bean.ProductDetailImgBean;
import com.landalix.mobile.module.home.shop.bean.ProductListBean;
import com.landalix.mobile.module.home.shop.bean.ShopCarCountBean;
import com.landalix.mobile.module.home.shop.bean.StoreDetailBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.CollectionProductPresenter;
import com.landalix.mobile.module.home.shop.mvp.presenter.ICollectionProductContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.IProductDetailContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.ProductDetailPresenter;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.CustomDialog;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.youth.banner.Banner;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click and scroll listener, so one onClick switch and one onScrollChange
 * serve every view. It also receives presenter callbacks for a detail load and for collecting the
 * product, alongside the direct HTTP requests further down.
 */
public class ShopMallDetailActivity extends MyBaseActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener, IProductDetailContract.IProductDetailView, ICollectionProductContract.ICollectionProductView {

    private ImageView iv_back_h;

    private ImageView iv_back;
    private ImageView iv_shop_car_but;
    private TextView tv_shop_name;
    private TextView tv_shop_title;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_zhongcao;
    private TextView tv_yizhongcao;
    private TextView tv_kd;
    private TextView tv_kc;
    private TextView tv_colorNum;
    private Button but_go_mall;
    private Button but_add_shop_car;
    private ImageView iv_zhongcao;
    private LinearLayout lin_zhongcao;
    private LinearLayout lin_shop_mall_home;
    private LinearLayout lin_call_service;
    private LinearLayout lin_select;
    private ImageView iv_shop_logo;
    private ImageView iv_shop_bg;
    private TextView tv_shop_name_home;

    private TextView tv_text_num;
    private Banner mBanner;
    private ViewPager mViewPager;
    private ImageView iv_colorImg1;
    private ImageView iv_colorImg2;
    private ImageView iv_colorImg3;

    /**
     * Product id read from the launching intent; it is 0 when the extra is absent, and every
     * product request sends it as-is.
     */
    private int id;
    /**
     * Collect flag from the detail response, where 1 means collected; the label text, not this
     * field, is what onClick checks later.
     */
    private int isCollect;
    /**
     * Store follow flag from the store detail response: 0 shows the follow button, any other value
     * shows the unfollow button.
     */
    private int isFollow;
    /**
     * Store id copied from the detail response; it stays 0 until then, so opening the store page
     * earlier passes "0".
     */
    private int merId;
    private TextView tv_shop_follow1;
    private TextView tv_shop_follow2;
    private TextView tv_shop_look;
    private RecyclerView rcl_img;
    private RecyclerView mRecy;
    /**
     * Product detail of the last successful response; it is null until then, and the buy and
     * add-to-cart taps are ignored while it is null.
     */
    private ProductDetailBean.DataBean data;
    private ShopListAdapter adapter;
    /**
     * Latest page of the store's products; it is still null when the grid adapter is first built,
     * so the grid starts on its empty view.
     */
    private List<ProductListBean.DataBean.ListBean> list;
    private TextView tv_shop_car_num;
    private TextView tv_pj_num;
    private TextView tv_pj_content;
    private TextView tv_pj_name;
    private ImageView iv_pj_photo;
    private TextView tv_pj_look_more;
    /**
     * No code changes this value, so every product-list response takes the replace branch rather
     * than the append branch.
     */
    private int page = 0;   //默认的是从0那边开始的
    /**
     * Up to 100 store products are asked for in one request.
     */
    private int pageSize = 100;   //显示几条
    private RelativeLayout rel;
    /**
     * Chat account id from the detail response, handed to the peer-to-peer chat session when the
     * customer service row is tapped.
     */
    private String accidId;
    private TextView tv_th1;
    private TextView tv_th2;
    private RelativeLayout llTitle;
    private LinearLayout ll_over_info;
    private LinearLayout ll_comment;
    private LinearLayout ll_tv_DealWithTitle;
    private LinearLayout tab_layout;
    private ImageView iv_headView;
    private LinearLayout ll_ticket_tab;
    private LinearLayout ll_dealWith_tab;
    private LinearLayout ll_overInfo_tab;
    private LinearLayout ll_comment_tab;
    private ImageView iv_ticket_tab;
    private TextView tv_ticket_tab;
    private ImageView iv_dealWith_tab;
    private TextView tv_dealWith_tab;
    private ImageView iv_overInfo_tab;
    private TextView tv_overInfo_tab;
    private ImageView iv_comment_tab;
    private TextView tv_comment_tab;
    private NestedScrollView tv_myScrollView;
    /**
     * Measured height of the ticket header, read once after the first layout; it is the scroll
     * distance over which the title bar and tabs fade in.
     */
    private int height;
    private LinearLayout lin_ticketHead;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_detail_layout);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        //商品id
        id = getIntent().getIntExtra("id", 0);
        // The scroll view whose offset drives the fade-in and tab highlighting, and which the tab
        // taps scroll.
        tv_myScrollView = findViewById(R.id.tv_myScrollView);
        mBanner = findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.mBanner);
        lin_ticketHead = findViewById(R.id.lin_ticketHead);
        ll_tv_DealWithTitle = findViewById(R.id.ll_tv_DealWithTitle);
        ll_comment = findViewById(R.id.ll_comment);
        ll_over_info = findViewById(R.id.ll_over_info);
        llTitle = findViewById(R.id.ll_good_detail);
        rel = findViewById(R.id.rel);
        tab_layout = findViewById(R.id.tab_layout);
        iv_headView = findViewById(R.id.iv_headView);
        ll_ticket_tab = findViewById(R.id.ll_ticket_tab);
        ll_dealWith_tab = findViewById(R.id.ll_dealWith_tab);
        ll_overInfo_tab = findViewById(R.id.ll_overInfo_tab);
        ll_comment_tab = findViewById(R.id.ll_comment_tab);

        lin_zhongcao = findViewById(R.id.lin_zhongcao);
        lin_shop_mall_home = findViewById(R.id.lin_shop_mall_home);
        lin_call_service = findViewById(R.id.lin_call_service);
        lin_select = findViewById(R.id.lin_select);
        iv_zhongcao = findViewById(R.id.iv_zhongcao);
        //头部左上角
        iv_back = findViewById(R.id.iv_back);

        //tab
        iv_ticket_tab = findViewById(R.id.iv_ticket_tab);
        tv_ticket_tab = findViewById(R.id.tv_ticket_tab);

        iv_dealWith_tab = findViewById(R.id.iv_dealWith_tab);
        tv_dealWith_tab = findViewById(R.id.tv_dealWith_tab);

        iv_overInfo_tab = findViewById(R.id.iv_overInfo_tab);
        tv_overInfo_tab = findViewById(R.id.tv_overInfo_tab);

        iv_comment_tab = findViewById(R.id.iv_comment_tab);

        //购物车
        iv_shop_car_but = findViewById(R.id.iv_shop_car_but);

        //三个小图标
        iv_colorImg1 = findViewById(R.id.iv_colorImg1);
        iv_colorImg2 = findViewById(R.id.iv_colorImg2);
        iv_colorImg3 = findViewById(R.id.iv_colorImg3);
        //店铺图标
        iv_shop_logo = findViewById(R.id.iv_shop_logo);
        //店铺背景图
        iv_shop_bg = findViewById(R.id.iv_shop_bg);
        //返回
        iv_back_h = findViewById(R.id.iv_back_h);

        //评价头像
        iv_pj_photo = findViewById(R.id.iv_pj_photo);
        //共多少种颜色分情可选
        tv_colorNum = findViewById(R.id.tv_color_num);

        //tab文字
        tv_comment_tab = findViewById(R.id.tv_comment_tab);
        //店铺名字
        tv_shop_name = findViewById(R.id.tv_shop_name);
        //商品名字
        tv_shop_title = findViewById(R.id.tv_shop_title);
        tv_name = findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name);
        //价格
        tv_price = findViewById(R.id.tv_price);
        //种草
        tv_zhongcao = findViewById(R.id.tv_zhongcao);
        tv_yizhongcao = findViewById(R.id.tv_yi_zhongcao);
        //快递
        tv_kd = findViewById(R.id.tv_kd);
        //库存
        tv_kc = findViewById(R.id.tv_kc);
        //页数
        tv_text_num = findViewById(R.id.tv_text_num);
        //一批小标题的文字
        tv_shop_look = findViewById(R.id.tv_shop_look);
        tv_shop_follow1 = findViewById(R.id.tv_shop_follow1);
        tv_shop_follow2 = findViewById(R.id.tv_shop_follow2);
        tv_shop_name_home = findViewById(R.id.tv_shop_name_home);
        //购物车上面的数量
        tv_shop_car_num = findViewById(R.id.tv_shop_car_num);
        //评价的数量
        tv_pj_num = findViewById(R.id.tv_pj_num);
        //评价的内容
        tv_pj_content = findViewById(R.id.tv_pj_content);
        //评价的人
        tv_pj_name = findViewById(R.id.tv_pj_name);
        //查看更多
        tv_pj_look_more = findViewById(R.id.tv_pj_look_more);
        tv_th1 = findViewById(R.id.tv_th1);
        tv_th2 = findViewById(R.id.tv_th2);
        but_go_mall = findViewById(R.id.but_go_mall);
        but_add_shop_car = findViewById(R.id.but_add_shop_car);

        //底部列表
        mRecy = findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        rcl_img = findViewById(R.id.rcl_img);

        mViewPager = findViewById(R.id.mViewPager);

        // Lets the scroll content stretch to fill the viewport when it is shorter than the screen.
        tv_myScrollView.setFillViewport(true);

        // All of these share onClick, which tells them apart by view id.
        ll_ticket_tab.setOnClickListener(this);
        ll_dealWith_tab.setOnClickListener(this);
        ll_overInfo_tab.setOnClickListener(this);
        ll_comment_tab.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        but_go_mall.setOnClickListener(this);
        but_add_shop_car.setOnClickListener(this);
        iv_shop_car_but.setOnClickListener(this);
        lin_zhongcao.setOnClickListener(this);
        lin_shop_mall_home.setOnClickListener(this);
        lin_call_service.setOnClickListener(this);
        lin_select.setOnClickListener(this);
        tv_shop_follow1.setOnClickListener(this);
        tv_shop_follow2.setOnClickListener(this);
        tv_shop_look.setOnClickListener(this);
        iv_back_h.setOnClickListener(this);
        tv_pj_look_more.setOnClickListener(this);

        // Near-zero alpha hides the title bar, tab strip and head image at the top while keeping
        // them laid out, so their heights are real when the scroll math reads them.
        iv_headView.setAlpha(0.001f);
        tab_layout.setAlpha(0.001f);
        llTitle.setAlpha(0.001f);
        // The comment row stays hidden until the comment count and comment list responses arrive
        // and show the parts they fill.
        tv_pj_content.setVisibility(View.GONE);
        tv_pj_look_more.setVisibility(View.GONE);
        iv_pj_photo.setVisibility(View.GONE);
        tv_pj_name.setVisibility(View.GONE);
        tv_pj_num.setVisibility(View.GONE);


        //请求详情
        requestShopDetailData();
        // Starts with the first tab highlighted, matching the scroll position of 0.
        TicketTabColor();


        // Waits for the first layout pass, because lin_ticketHead has no height before it is
        // measured.
        ViewTreeObserver vto = mBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the height is read once, from the first layout.
                llTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = lin_ticketHead.getHeight();   //获取到布局的高度
                // Attaching the scroll listener only now ensures height holds the measured value
                // before any fade ratio is computed from it.
                tv_myScrollView.setOnScrollChangeListener(ShopMallDetailActivity.this);
            }
        });


    }


    /**
     * The adapter must exist before the request's success handler runs, so the grid is built first
     * and the request is sent second.
     */
    private void initLook(int merId) {
        //刷新界面
        refreshViewHomePageSelect();
        //精选请求数据
        requestHomePageSelectData(merId);
    }

    @Override
    protected void onResume() {
        // Runs on first start and again on every return to this screen, such as coming back from
        // the add-to-cart or cart screens, so the badge shows the current count.
        super.onResume();
        //请求购物车数量
        requestShopCarCountData();

    }


    /**
     * Posts the page index, page size and store id as query parameters with the stored session key
     * as the authToken header, and fills the bottom grid from the response.
     */
    private void requestHomePageSelectData(int merId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList?" +
                "pager=" + page + "&pageSize=" + pageSize + "&merId=" + merId);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProductListBean productListBean = gson.fromJson(s, ProductListBean.class);

                // A missing data object or an empty list ends the handler, leaving whatever the
                // adapter already shows, which is the empty view on first load.
                if (productListBean.getData() == null || productListBean.getData().getList() == null || productListBean.getData().getList().size() == 0) {
                    return;
                }
                list = productListBean.getData().getList();
                // Page 0 replaces the adapter's items and any later page appends, so paging would
                // need page advanced before each further request.
                if (page == 0) {
                    adapter.setNewData(list);

                    //刷新一下数据
                    adapter.notifyDataSetChanged();

                } else {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Every request in this activity reacts to a failure the same way, with one
                // generic toast and no retry.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    /**
     * Sets up the two-column product grid and attaches a fresh adapter with an empty-state view;
     * calling it again throws away the previous adapter and its items.
     */
    private void refreshViewHomePageSelect() {
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        //设置每行多少个数据
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        //去掉刷新动画
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(layoutManager);
        // Caps the pool of spare item views for view type 0 at ten.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        adapter = new ShopListAdapter(list);
        mRecy.setAdapter(adapter);


        // The empty view is shown until the adapter holds at least one item.
        adapter.setEmptyView(emptyView);

    }


    //购物车数量
    private void requestShopCarCountData() {
        // Asks for the cart item count of the logged-in user, identified by the numeric user id
        // rather than the uuid the other requests send.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/cartItem/getCartCount?" +
                "userId=" + UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ShopCarCountBean shopCarCountBean = gson.fromJson(s, ShopCarCountBean.class);
                // A response that parses to nothing is ignored, so the badge keeps its previous
                // state.
                if (shopCarCountBean == null) {
                    return;
                }
                // A count of 0 hides the badge; any other count is shown as plain text, so a count
                // of 3 shows "3".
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
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    //评价数量
    private void requestProdCommentCountData(String prodId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/comment/getProdCommentCount?" +
                "prodId=" + prodId + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProdCommentCountBean prodCommentCountBean = gson.fromJson(s, ProdCommentCountBean.class);

                //评价的数量
                tv_pj_num.setText("评价（" + prodCommentCountBean.getData() + "）");
                tv_pj_num.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    //评价列表
    private void requestProdCommentListData(String prodId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/comment/getProdCommentList?" +
                "prodId=" + prodId + "&pager=" + 0 + "&pageSize=" + 10 + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProdCommentListBean prodCommentListBean = gson.fromJson(s, ProdCommentListBean.class);
                // The content line is shown in both branches: with no comments it carries the
                // placeholder, and otherwise it carries the first comment.
                tv_pj_content.setVisibility(View.VISIBLE);

                // With no comments the name and avatar stay hidden, and the look-more link keeps
                // the hidden state set in onCreate.
                if (prodCommentListBean.getData() == null || prodCommentListBean.getData().size() == 0) {
                    tv_pj_name.setVisibility(View.GONE);
                    iv_pj_photo.setVisibility(View.GONE);
                    tv_pj_content.setText("暂无评价");
                    return;
                }

                ProdCommentListBean.DataBean data = prodCommentListBean.getData().get(0);
                tv_pj_name.setVisibility(View.VISIBLE);
                iv_pj_photo.setVisibility(View.VISIBLE);
                // The look-more link only appears when at least one comment exists.
                tv_pj_look_more.setVisibility(View.VISIBLE);
                tv_pj_name.setText(data.getMemberNickName());
                tv_pj_content.setText(data.getContent());
                //图片的圆角
                CornerTransform transformation = new CornerTransform(ShopMallDetailActivity.this, dip2px(ShopMallDetailActivity.this, 5));
                //四个角全部圆角
                transformation.setExceptCorner(false, false, false, false);
                // Skips the image load once the activity is finishing, since the response can
                // arrive after the user has left.
                if (!isFinishing()) {
                    Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + data.getMemberIcon())
                            .transform(transformation)
                            .into(iv_pj_photo);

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

    //获取商品的图片列表
    private void requestProductImgData(int id) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductImgList?" +
                "productId=" + id);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProductDetailImgBean productDetailImgBean = gson.fromJson(s, ProductDetailImgBean.class);

                // A missing or empty list returns early and leaves the image list empty.
                if (productDetailImgBean.getData() == null || productDetailImgBean.getData().size() == 0) {
                    return;
                }


                String img = productDetailImgBean.getData().get(0).getImg();
                List<String> imgList = new ArrayList<>();
                // Each path gets the image host prefix, so "a.jpg,b.jpg" becomes two full URLs in
                // the same order; a value without commas gives one URL.
                String[] paths = img.split(",");
                for (int i = 0; i < paths.length; i++) {
                    imgList.add(Constants.IMAGE_LOAD_HEADER + paths[i]);
                }


                // Vertical scrolling is switched off on this list so vertical drags are handled by
                // the enclosing NestedScrollView.
                LinearLayoutManager layoutManager = new LinearLayoutManager(ShopMallDetailActivity.this) {
                    @Override
                    public boolean canScrollVertically() {    //禁止垂直滚动
                        return false;
                    }
                };
                rcl_img.setLayoutManager(layoutManager);
                rcl_img.setAdapter(new ProductDetailImgAdapter(imgList));
                Log.e("ttttt", "" + imgList);


            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    //请求商品详情数据
    private void requestProductDetailData() {
        ProductDetailPresenter mPresenter = new ProductDetailPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // The presenter receives the same product id and user uuid that the direct detail request
        // puts in its URL.
        params.put("productId", id + "");
        params.put("userUuid", UserInfoData.getInstance().getUserInfoItem().uuid);

        mPresenter.productDetail(params);

    }

    //点击种草
    private void requestCollectionProductData() {
        CollectionProductPresenter mPresenter = new CollectionProductPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", id + "");
        mPresenter.collectionProduct(params);

    }

    //取消种草
    private void requestCancelFollowProductData() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/cancelFollowProduct?" +
                "userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid + "&productId=" + id);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
                // On success the label goes back to "种草", which is the text onClick checks, so the
                // next tap sends a collect request again.
                if (inviteCodeBean.getCode().equals("1")) {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                    iv_zhongcao.setImageResource(R.mipmap.iv_shop_zc);
                    tv_yizhongcao.setText("种草");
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


    //点击评论，评论tab
    private void TabCommentColor() {
        iv_ticket_tab.setVisibility(View.INVISIBLE);
        tv_ticket_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));
        iv_dealWith_tab.setVisibility(View.INVISIBLE);
        tv_dealWith_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));
        iv_overInfo_tab.setVisibility(View.INVISIBLE);
        tv_overInfo_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));
        iv_comment_tab.setVisibility(View.VISIBLE);
        tv_comment_tab.setTextColor(getResources().getColor(R.color.app_lavender));

    }


    //点击其他详情信息tab
    private void TabOverInfoColor() {
        iv_ticket_tab.setVisibility(View.INVISIBLE);
        tv_ticket_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));
        iv_dealWith_tab.setVisibility(View.INVISIBLE);
        tv_dealWith_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));
        iv_overInfo_tab.setVisibility(View.VISIBLE);
        tv_overInfo_tab.setTextColor(getResources().getColor(R.color.app_lavender));
        iv_comment_tab.setVisibility(View.INVISIBLE);
        tv_comment_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));

    }


    //点击详情tab
    private void TabDealWithColor() {
        iv_ticket_tab.setVisibility(View.INVISIBLE);
        tv_ticket_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));
        iv_dealWith_tab.setVisibility(View.VISIBLE);
        tv_dealWith_tab.setTextColor(getResources().getColor(R.color.app_lavender));
        iv_overInfo_tab.setVisibility(View.INVISIBLE);
        tv_overInfo_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));
        iv_comment_tab.setVisibility(View.INVISIBLE);
        tv_comment_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));


    }


    //点击首页tab
    private void TicketTabColor() {
        iv_ticket_tab.setVisibility(View.VISIBLE);
        tv_ticket_tab.setTextColor(getResources().getColor(R.color.app_lavender));
        iv_dealWith_tab.setVisibility(View.INVISIBLE);
        tv_dealWith_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));
        iv_overInfo_tab.setVisibility(View.INVISIBLE);
        tv_overInfo_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));
        iv_comment_tab.setVisibility(View.INVISIBLE);
        tv_comment_tab.setTextColor(getResources().getColor(R.color.cp_color_gray_dark));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //去选择
            case R.id.lin_select:
                // The buy flow needs the product and store ids from the detail, so the tap does
                // nothing until that response has arrived.
                if (data == null) break;
                // Both buy entry points open the same screen with type "buy"; the add-to-cart
                // button differs only in passing type "add".
                startActivity(new Intent(this, AddShopCarActivity.class).putExtra("type", "buy").putExtra("merId", data.getMerId()).putExtra("prodId", data.getId()));
                break;
            //去选择
            case R.id.but_go_mall:
                if (data == null) break;
                startActivity(new Intent(this, AddShopCarActivity.class).putExtra("type", "buy").putExtra("merId", data.getMerId()).putExtra("prodId", data.getId()));
                break;
            //加入购物车
            case R.id.but_add_shop_car:
                if (data == null) break;
                startActivity(new Intent(this, AddShopCarActivity.class).putExtra("type", "add").putExtra("merId", data.getMerId()).putExtra("prodId", data.getId()));
                break;
            //查看店铺
            case R.id.tv_shop_look:
            case R.id.lin_shop_mall_home:
                // The store id is sent as a string, so before the detail loads this passes "0".
                startActivity(new Intent(this, ShopMallHomePageActivity.class).putExtra("merId", merId + ""));
                break;
            //返回
            case R.id.iv_back:
            case R.id.iv_back_h:
                finish();
                break;
            //购物车
            case R.id.iv_shop_car_but:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
            //客服
            case R.id.lin_call_service:
                // Opens a chat with the store's account id, taken from the product detail.
                NimUIKit.startP2PSession(this, accidId);
                break;

            //点击种草
            case R.id.lin_zhongcao:
                // The label text decides the action, so these literals must match exactly the
                // strings set by the detail, collect and cancel handlers; any other text makes the
                // tap do nothing.
                if (tv_yizhongcao.getText().toString().equals("种草")) {
                    //走种草接口
                    requestCollectionProductData();
                } else if (tv_yizhongcao.getText().toString().equals("已种草")) {
                    //走取消种草接口
                    requestCancelFollowProductData();

                }


                break;

            //ticket
            case R.id.ll_ticket_tab:
                // The first tab scrolls back to the very top.
                tv_myScrollView.smoothScrollTo(0, 0);

                TicketTabColor();
                break;
            //交易信息
            case R.id.ll_dealWith_tab:
                // Subtracts the title bar height so the section starts just below the overlaid
                // bar; with a section top of 1200 and a bar height of 150 the view scrolls to
                // 1050, which is the same threshold onScrollChange uses to pick this tab.
                tv_myScrollView.smoothScrollTo(0, ll_tv_DealWithTitle.getTop() - llTitle.getHeight());


                TabDealWithColor();
                break;
            //其他信息
            case R.id.ll_overInfo_tab:
                tv_myScrollView.smoothScrollTo(0, ll_over_info.getTop() - llTitle.getHeight());

                TabOverInfoColor();
                break;
            //评价
            case R.id.ll_comment_tab:

                tv_myScrollView.smoothScrollTo(0, ll_comment.getTop() - llTitle.getHeight());
                TabCommentColor();
                break;
            //关注
            case R.id.tv_shop_follow1:
                //关注店铺
                requestFollowStoreData();
                break;
            //取消关注
            case R.id.tv_shop_follow2:
                //取消关注店铺
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("确定要取消关注吗？");
                builder.setPositiveButton("确定", (clicked, which) -> {
                    //取消关注店铺
                    requestCancelFollowStoreData();
                    clicked.dismiss();
                });
                builder.setNegativeButton("取消", (clicked, which) -> {
                    clicked.dismiss();
                });

                CustomDialog dialog = builder.create();
                // Touches outside the dialog do not close it, so the user must choose one of the
                // two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            default:
                break;
        }
    }

    //獲取店鋪詳情
    private void requestStoreDetailData(int merId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/merchantStore/getStoreDetail?" +
                "merId=" + merId + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                StoreDetailBean storeDetailBean = gson.fromJson(s, StoreDetailBean.class);

                // A response without store data leaves the card as inflated.
                if (storeDetailBean.getData() == null) {
                    return;
                }

                StoreDetailBean.DataBean data = storeDetailBean.getData();
                //店铺头像
                //图片的圆角
                CornerTransform transformation = new CornerTransform(ShopMallDetailActivity.this, dip2px(ShopMallDetailActivity.this, 0));
                //四个角全部圆角
                transformation.setExceptCorner(false, false, false, false);
                if (!isFinishing()) {
                    Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + data.getImgs())
                            .transform(transformation)
                            .into(iv_shop_logo);

                    //店铺名字
                    tv_shop_name_home.setText(data.getName());

                    //店铺封面
                    Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + data.getFrontCover()).into(iv_shop_bg);
                }
                //是否关注店铺
                isFollow = data.getIsFollow();
                // Exactly one of the two follow buttons is visible after this branch.
                if (isFollow == 0) {
                    tv_shop_follow1.setVisibility(View.VISIBLE);
                    tv_shop_follow2.setVisibility(View.GONE);
                } else {
                    tv_shop_follow1.setVisibility(View.GONE);
                    tv_shop_follow2.setVisibility(View.VISIBLE);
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
     * Converts dp to pixels with the display density; adding 0.5 before truncating rounds positive
     * values to the nearest pixel, so 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, which
     * becomes 14.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //關注店鋪
    private void requestFollowStoreData() {
        // The store id comes from the product detail field, not from the merId field, although the
        // detail response sets both to the same value.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/followStore?" +
                "merId=" + data.getMerId() + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
                // Only code "1" counts as success; any other code leaves the buttons unchanged
                // without a message.
                if (inviteCodeBean.getCode().equals("1")) {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                    tv_shop_follow1.setVisibility(View.GONE);
                    tv_shop_follow2.setVisibility(View.VISIBLE);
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

    //取消關注店鋪
    private void requestCancelFollowStoreData() {
        // Unfollow goes to a different path prefix than follow, with the same user uuid and store
        // id.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/merchantStore/cancelFollowStore?" +
                "userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid + "&merId=" + data.getMerId());
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
                // On success the follow button returns and the unfollow button hides, the reverse
                // of the follow handler.
                if (inviteCodeBean.getCode().equals("1")) {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                    tv_shop_follow1.setVisibility(View.VISIBLE);
                    tv_shop_follow2.setVisibility(View.GONE);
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

    //请求商品详情获取界面信息
    private void requestShopDetailData() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/selectProductDetailByProductId?" +
                "productId=" + id + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProductDetailBean productDetailBean = gson.fromJson(s, ProductDetailBean.class);

                // A response without data stops here, so none of the dependent requests are sent.
                if (productDetailBean.getData() == null) {
                    return;
                }

                // These fields are read later by the click handlers, the follow requests and the
                // chat action.
                data = productDetailBean.getData();
                merId = data.getMerId();
                accidId = data.getAccidId();
                int brandId = data.getBrandId();
                // Brand id 1 shows the first badge and 2 shows the second; any other value leaves
                // both as they were inflated.
                if (brandId == 1) {
                    tv_th1.setVisibility(View.VISIBLE);
                    tv_th2.setVisibility(View.GONE);
                } else if (brandId == 2) {
                    tv_th1.setVisibility(View.GONE);
                    tv_th2.setVisibility(View.VISIBLE);
                }
                Log.e("TAG", "种草：" + data.getIsCollect());

                String img = data.getPic();

                // With no picture value the header pager is not set up at all.
                if (img != null) {
                    // A comma means several header images; each segment becomes a full URL by
                    // adding the image host prefix.
                    if (img.contains(",")) {
                        List<String> mGoodsList = new ArrayList<>();
                        String[] paths = img.split(",");
                        for (int i = 0; i < paths.length; i++) {
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER + paths[i]);
                        }
                        // The counter starts at the first page, for example "1/4" for four images.
                        tv_text_num.setText("1" + "/" + mGoodsList.size());

                        //ImageView集合
                        ArrayList<ImageView> mivGoodsList = new ArrayList<>();
                        if (!isFinishing()) {
                            for (int i = 0; i < mGoodsList.size(); i++) {
                                ImageView iv = new ImageView(ShopMallDetailActivity.this);

                                Glide.with(ShopMallDetailActivity.this).load(mGoodsList.get(i)).into(iv);
                                // On every pass the first image, not the current one, is loaded as
                                // a bitmap and sets the header container height, so the header
                                // height always follows image 0.
                                Glide.with(ShopMallDetailActivity.this).asBitmap().load(mGoodsList.get(0)).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        int width = resource.getWidth();   //图片的长度
                                        int height = resource.getHeight();   //图片的高度
                                        //当前资源的宽高
                                        ViewGroup.LayoutParams params = rel.getLayoutParams();
                                        Log.e("TAG", "高度:" + height);

                                        // Tall images are halved: a 2400-pixel height sets the
                                        // header to 1200, while a 1500-pixel height is used
                                        // unchanged.
                                        if (height >= 2000) {
                                            params.height = height / 2;
                                            rel.setLayoutParams(params);
                                        } else {
                                            params.height = height;
                                            rel.setLayoutParams(params);
                                        }
                                    }

                                });
                                mivGoodsList.add(iv);
                                // The loop index is copied into an effectively final local so the
                                // click handler opens the viewer at the tapped image.
                                int finalI = i;
                                iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //多张图片用 FullScreenImageActivity 全屏查看
                                        Intent intent = new Intent(App.mContext, FullScreenImageActivity.class);
                                        // The viewer is started from the application context,
                                        // which requires the new-task flag; it receives the raw
                                        // path segments without the host prefix.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Bundle b = new Bundle();
                                        b.putStringArray("full_screen_images", paths);
                                        intent.putExtras(b);
                                        intent.putExtra("full_screen_index", finalI);
                                        App.mContext.startActivity(intent);
                                    }
                                });
                            }

                        }


                        // The pager holds the prebuilt image views, one page per URL.
                        ViewPagerAdapter mAdapter = new ViewPagerAdapter(ShopMallDetailActivity.this, mivGoodsList);
                        mViewPager.setAdapter(mAdapter);
                        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Both branches show position + 1, so the third page of five reads
                                // "3/5".
                                if (position == 0) {
                                    tv_text_num.setText("1" + "/" + mGoodsList.size());
                                } else {
                                    tv_text_num.setText((position + 1) + "/" + mGoodsList.size());
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                    } else {

                        // Single-image case: one page, the counter fixed at "1/1", and a tap opens
                        // the single-image viewer with the raw path without the host prefix.
                        List<String> mGoodsList = new ArrayList<>();
                        mGoodsList.add(Constants.IMAGE_LOAD_HEADER + img);
                        tv_text_num.setText("1" + "/" + 1);

                        //ImageView集合
                        ArrayList<ImageView> mivGoodsList = new ArrayList<>();
                        if (!isFinishing()) {
                            for (int i = 0; i < mGoodsList.size(); i++) {
                                ImageView iv = new ImageView(ShopMallDetailActivity.this);

                                Glide.with(ShopMallDetailActivity.this).load(mGoodsList.get(i)).into(iv);

                                // Here the view is added to the page list only while the activity
                                // is not finishing, so a finishing activity gets an empty pager.
                                if (!isFinishing()) {
                                    Glide.with(ShopMallDetailActivity.this).asBitmap().load(mGoodsList.get(0)).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            int width = resource.getWidth();   //图片的长度
                                            int height = resource.getHeight();   //图片的高度
                                            //当前资源的宽高
                                            ViewGroup.LayoutParams params = rel.getLayoutParams();
                                            Log.e("TAG", "高度:" + height);

                                            if (height >= 2000) {
                                                params.height = height / 2;
                                                rel.setLayoutParams(params);
                                            } else {
                                                params.height = height;
                                                rel.setLayoutParams(params);
                                            }
                                        }

                                    });
                                    mivGoodsList.add(iv);
                                }

                                iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ShopMallDetailActivity.this, SingleImageActivity.class);
                                        intent.putExtra("url", img);
                                        startActivity(intent);

                                    }
                                });
                            }
                        }


                        ViewPagerAdapter mAdapter = new ViewPagerAdapter(ShopMallDetailActivity.this, mivGoodsList);
                        mViewPager.setAdapter(mAdapter);


                    }

                }


                //店铺名字
                tv_shop_name.setText(data.getShopName());

                //商品名字
                tv_shop_title.setText(data.getName());

                //副标题
                tv_name.setText(data.getSubTitle());

                //价格
                tv_price.setText("¥" + data.getPrice());

                //种草人数
                tv_zhongcao.setText("种草：" + data.getCollect());

                //快递
                tv_kd.setText("快递：" + data.getExpressFee());

                //库存
                tv_kc.setText("库存：" + data.getStock());

                //图标类型
                List<ProductDetailBean.DataBean.ImgListBean> list = data.getImgList();
                //数量
                tv_colorNum.setText("共" + (list == null ? 0 : list.size()) + "种颜色分类可选");

                // Up to three colour thumbnails are shown; a list of five says 5 in the text but
                // shows only the first three images.
                if (data.getImgList() == null || data.getImgList().size() == 0) {
                    iv_colorImg1.setVisibility(View.GONE);
                    iv_colorImg2.setVisibility(View.GONE);
                    iv_colorImg3.setVisibility(View.GONE);
                } else {
                    if (list.size() == 1) {
                        iv_colorImg1.setVisibility(View.VISIBLE);
                        iv_colorImg2.setVisibility(View.GONE);
                        iv_colorImg3.setVisibility(View.GONE);
                        if (!isFinishing()) {
                            Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
                        }

                    } else if (list.size() == 2) {
                        iv_colorImg1.setVisibility(View.VISIBLE);
                        iv_colorImg2.setVisibility(View.VISIBLE);
                        iv_colorImg3.setVisibility(View.GONE);
                        if (!isFinishing()) {
                            Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
                            Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(1).getImg()).into(iv_colorImg2);
                        }

                    } else if (list.size() == 3) {
                        iv_colorImg1.setVisibility(View.VISIBLE);
                        iv_colorImg2.setVisibility(View.VISIBLE);
                        iv_colorImg3.setVisibility(View.VISIBLE);
                        if (!isFinishing()) {
                            Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
                            Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(1).getImg()).into(iv_colorImg2);
                            Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(2).getImg()).into(iv_colorImg3);
                        }

                    } else {
                        // More than three colours takes this branch, which shows the same first
                        // three thumbnails as the three-colour case.
                        iv_colorImg1.setVisibility(View.VISIBLE);
                        iv_colorImg2.setVisibility(View.VISIBLE);
                        iv_colorImg3.setVisibility(View.VISIBLE);
                        if (!isFinishing()) {
                            Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
                            Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(1).getImg()).into(iv_colorImg2);
                            Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(2).getImg()).into(iv_colorImg3);
                        }

                    }

                }

                //判斷是否種草過
                isCollect = data.getIsCollect();
                // A collect flag of 1 shows the filled icon and "已种草"; any other value shows the
                // plain icon and "种草", which is the state onClick reads.
                if (isCollect == 1) {
                    if (!isFinishing()) {
                        Glide.with(ShopMallDetailActivity.this).load(R.mipmap.iv_shop_yi_zc).into(iv_zhongcao);
                    }

                    tv_yizhongcao.setText("已种草");
                } else {
                    if (!isFinishing()) {
                        Glide.with(ShopMallDetailActivity.this).load(R.mipmap.iv_shop_zc).into(iv_zhongcao);
                    }
                    tv_yizhongcao.setText("种草");
                }

                //请求一批详情的东西
                requestShopCarCountData(); //刷新商品购物车
                requestStoreDetailData(data.getMerId());   //刷新店铺信息
                requestProdCommentCountData(data.getId() + "");   //刷新评价数量
                requestProdCommentListData(data.getId() + "");  //获取评价列表
                requestProductImgData(data.getId());   //商品图片列表
                // Builds the grid adapter and then requests the store's products, in that order.
                initLook(data.getMerId());   //刷新底部列表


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
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        // On API 17 and above the real display size is used, which includes system decoration
        // areas; older versions use getSize, which leaves them out. The result is in pixels.
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }

    /**
     * Pager adapter over prebuilt image views: pages are neither created nor recycled, and each
     * page object is the view itself.
     */
    class ViewPagerAdapter extends PagerAdapter {
        //真正装载分页视图的View容器
        ArrayList<ImageView> ivGoodsList;
        Context context;

        public ViewPagerAdapter(Context context, ArrayList<ImageView> ivGoodsList) {
            this.context = context;
            this.ivGoodsList = ivGoodsList;
        }

        @Override
        public int getCount() {
            // The page count equals the number of prebuilt views, so an empty list gives a pager
            // with no pages.
            return ivGoodsList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison is enough because instantiateItem returns the view itself as the
            // page key.
            return view == object;
        }

        // 这个方法相当于listview中的getView，获得真正要显示的页卡
        @Override
        public ImageView instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = ivGoodsList.get(position);
            // A view can have only one parent, so destroyItem must remove the view before the
            // pager can add it again for the same position.
            container.addView(imageView);
            return imageView;
        }

        //这个方法相当于listview中的某条数据被移除时的方法，销毁页卡
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ImageView imageView = (ImageView) object;
            container.removeView(imageView);
        }
    }

    //获取到商品详情之后响应的逻辑
    @SuppressLint("SetTextI18n")
    @Override
    public void successProductDetail(String result) {
        Gson gson = new Gson();
        ProductDetailBean productDetailBean = gson.fromJson(result, ProductDetailBean.class);

        if (productDetailBean.getData() == null) {
            return;
        }

        data = productDetailBean.getData();
        merId = data.getMerId();
        accidId = data.getAccidId();
        int brandId = data.getBrandId();
        Log.e("TAG", "种草：" + data.getIsCollect());

        String img = data.getPic();
        // Several comma-separated paths build a paging header with a counter, and a single path
        // builds a one-page header.
        if (img.contains(",")) {
            List<String> mGoodsList = new ArrayList<>();
            String[] paths = img.split(",");
            for (int i = 0; i < paths.length; i++) {
                mGoodsList.add(Constants.IMAGE_LOAD_HEADER + paths[i]);
            }
            tv_text_num.setText("1" + "/" + mGoodsList.size());

            //ImageView集合
            ArrayList<ImageView> mivGoodsList = new ArrayList<>();
            for (int i = 0; i < mGoodsList.size(); i++) {
                ImageView iv = new ImageView(this);

                Glide.with(this).load(mGoodsList.get(i)).into(iv);
                // As in the direct request, the header height is taken from the first image on
                // every loop pass.
                Glide.with(this).load(mGoodsList.get(0)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();   //图片的长度
                        int height = resource.getIntrinsicHeight();   //图片的高度
                        //当前资源的宽高
                        ViewGroup.LayoutParams params = rel.getLayoutParams();
                        params.height = height;
                        rel.setLayoutParams(params);
                    }
                });
                mivGoodsList.add(iv);
                int finalI = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(App.mContext, FullScreenImageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle b = new Bundle();
                        b.putStringArray("full_screen_images", paths);
                        intent.putExtras(b);
                        intent.putExtra("full_screen_index", finalI);
                        App.mContext.startActivity(intent);


                    }
                });
            }

            ViewPagerAdapter mAdapter = new ViewPagerAdapter(this, mivGoodsList);
            mViewPager.setAdapter(mAdapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Both branches show position + 1 over the total, for example "2/3" on the
                    // second page.
                    if (position == 0) {
                        tv_text_num.setText("1" + "/" + mGoodsList.size());
                    } else {
                        tv_text_num.setText((position + 1) + "/" + mGoodsList.size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else {

            List<String> mGoodsList = new ArrayList<>();
            mGoodsList.add(Constants.IMAGE_LOAD_HEADER + img);
            tv_text_num.setText("1" + "/" + 1);

            //ImageView集合
            ArrayList<ImageView> mivGoodsList = new ArrayList<>();
            for (int i = 0; i < mGoodsList.size(); i++) {
                ImageView iv = new ImageView(this);

                Glide.with(this).load(mGoodsList.get(i)).into(iv);
                Glide.with(this).load(mGoodsList.get(0)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();   //图片的长度
                        int height = resource.getIntrinsicHeight();   //图片的高度
                        //当前资源的宽高
                        ViewGroup.LayoutParams params = rel.getLayoutParams();
                        params.height = height;
                        rel.setLayoutParams(params);
                    }
                });
                mivGoodsList.add(iv);

                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the single header image opens the single-image viewer with the
                        // raw path, without the host prefix.
                        Intent intent = new Intent(ShopMallDetailActivity.this, SingleImageActivity.class);
                        intent.putExtra("url", img);
                        startActivity(intent);

                    }
                });
            }

            ViewPagerAdapter mAdapter = new ViewPagerAdapter(this, mivGoodsList);
            mViewPager.setAdapter(mAdapter);


        }

        //店铺名字
        tv_shop_name.setText(data.getShopName());

        //商品名字
        tv_shop_title.setText(data.getName());

        //副标题
        tv_name.setText(data.getSubTitle());

        //价格
        tv_price.setText("¥" + data.getPrice());

        //种草人数
        tv_zhongcao.setText("种草：" + data.getCollect());

        //快递
        tv_kd.setText("快递：" + data.getExpressFee());

        //库存
        tv_kc.setText("库存：" + data.getStock());

        //图标类型
        List<ProductDetailBean.DataBean.ImgListBean> list = data.getImgList();
        //数量
        tv_colorNum.setText("共" + (list == null ? 0 : list.size()) + "种颜色分类可选");

        // Same thumbnail rule as the direct request: zero hides all three, and one to three show
        // that many, while more than three show the first three.
        if (data.getImgList() == null || data.getImgList().size() == 0) {
            iv_colorImg1.setVisibility(View.GONE);
            iv_colorImg2.setVisibility(View.GONE);
            iv_colorImg3.setVisibility(View.GONE);
        } else {
            if (list.size() == 1) {
                iv_colorImg1.setVisibility(View.VISIBLE);
                iv_colorImg2.setVisibility(View.GONE);
                iv_colorImg3.setVisibility(View.GONE);
                Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
            } else if (list.size() == 2) {
                iv_colorImg1.setVisibility(View.VISIBLE);
                iv_colorImg2.setVisibility(View.VISIBLE);
                iv_colorImg3.setVisibility(View.GONE);
                Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
                Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(1).getImg()).into(iv_colorImg2);
            } else if (list.size() == 3) {
                iv_colorImg1.setVisibility(View.VISIBLE);
                iv_colorImg2.setVisibility(View.VISIBLE);
                iv_colorImg3.setVisibility(View.VISIBLE);
                Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
                Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(1).getImg()).into(iv_colorImg2);
                Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(2).getImg()).into(iv_colorImg3);
            } else {
                iv_colorImg1.setVisibility(View.VISIBLE);
                iv_colorImg2.setVisibility(View.VISIBLE);
                iv_colorImg3.setVisibility(View.VISIBLE);
                Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
                Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(1).getImg()).into(iv_colorImg2);
                Glide.with(ShopMallDetailActivity.this).load(Constants.IMAGE_LOAD_HEADER + list.get(2).getImg()).into(iv_colorImg3);
            }
        }

        //判斷是否種草過
        isCollect = data.getIsCollect();
        Log.e("TAG", "isZhongCao:" + isCollect);
        // The label set here is what the collect tap later compares against.
        if (isCollect == 1) {
            Glide.with(this).load(R.mipmap.iv_shop_yi_zc).into(iv_zhongcao);
            tv_yizhongcao.setText("已种草");
        } else {
            Glide.with(this).load(R.mipmap.iv_shop_zc).into(iv_zhongcao);
            tv_yizhongcao.setText("种草");
        }

        //请求一批详情的东西
        requestStoreDetailData(data.getMerId());   //刷新店铺信息
        requestProdCommentCountData(data.getId() + "");   //刷新评价数量
        requestProdCommentListData(data.getId() + "");  //获取评价列表
    }

    @Override
    public void failureProductDetail(String msg) {

    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At the top the backgrounds go fully transparent and the head image and tab strip drop to
        // near-zero alpha.
        if (y <= 0) {
            llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tab_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            iv_headView.setAlpha(0.01f);
            tab_layout.setAlpha(0.01f);

        } else if (y > 0 && y <= height) {   //滑动距离小于头部的高度时，透明度渐变
            // The fade is linear over the header height: with a height of 600, a scroll of 150
            // gives an alpha of 0.25 and a scroll of 600 gives 1.
            float scale = (float) y / height;
            float alpha = (255 * scale);
            llTitle.setAlpha(scale);
            tab_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));

            ll_ticket_tab.setAlpha(scale);
            ll_dealWith_tab.setAlpha(scale);
            ll_overInfo_tab.setAlpha(scale);
            ll_comment_tab.setAlpha(scale);
            iv_headView.setAlpha(scale);

            iv_headView.setAlpha(scale);
            tab_layout.setAlpha(scale);
            tv_ticket_tab.setAlpha(scale);
            iv_ticket_tab.setAlpha(scale);

        } else {   //滑动超过头部的高度时设置白色背景
            // Past the header the bar and each tab get an opaque white background; the alphas keep
            // the last value set inside the fade band.
            tab_layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ll_ticket_tab.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ll_dealWith_tab.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ll_overInfo_tab.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ll_comment_tab.setBackgroundColor(Color.argb(255, 255, 255, 255));
            llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));

        }

        //根据滑动位置切换选中的tab


        if (y < ll_tv_DealWithTitle.getTop() - llTitle.getHeight()) {
            TicketTabColor();
        } else if (y >= ll_tv_DealWithTitle.getTop() - llTitle.getHeight()
                && y < ll_over_info.getTop() - llTitle.getHeight()) {
            TabDealWithColor();
        } else if (y >= ll_over_info.getTop() - llTitle.getHeight()
                && y < ll_comment.getTop() - llTitle.getHeight()) {
            TabOverInfoColor();
        } else if (y >= ll_comment.getTop() - llTitle.getHeight()) {
            TabCommentColor();
        }
    }

    @Override
    public void successCollectionProduct(String result) {
        Log.e("TAG", result);
        Gson gson = new Gson();
        InviteCodeBean inviteCodeBean = gson.fromJson(result, InviteCodeBean.class);
        if (inviteCodeBean.getCode().equals("1")) {
            iv_zhongcao.setImageResource(R.mipmap.iv_shop_yi_zc);
            tv_yizhongcao.setText("已种草");
            ToastUtils.showShort(inviteCodeBean.getMsg());
        }
    }

    @Override
    public void failureCollectionProduct(String msg) {

    }
}
