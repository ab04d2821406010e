/*
 * Shows one merchant store: the store id arrives as the intent extra "merId", and the three tab
 * pages (products, new, categories) sit in a ViewPager under a sliding tab strip. A POST request
 * then fills in the logo, name, fan count, cover picture and follow state. Following goes through
 * a presenter and unfollowing through a direct request, but both end by swapping which of
 * ivFollowShop and tvFollowShop is visible. merId is shared by all three requests, and onCreate
 * reads it from the intent before it starts the detail request.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;
import com.landalix.mobile.module.home.shop.bean.StoreDetailBean;
import com.landalix.mobile.module.home.shop.fragment.ShopMallHomePageTabFragment;
import com.landalix.mobile.module.home.shop.mvp.presenter.CollectionStorePresenter;
import com.landalix.mobile.module.home.shop.mvp.presenter.ICollectionStoreContract;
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

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the collection-store view contract, so the presenter created in
 * requestCollectionStoreData is handed this activity and its successCollectionStore and
 * failureCollectionStore methods.
 */
public class ShopMallHomePageActivity extends MyBaseActivity implements ICollectionStoreContract.ICollectionStoreView {
    /**
     * The follow icon and the followed text are never visible together. The icon shows when the
     * user does not follow the store, and the text shows when they do.
     */
    @BindView(R.id.iv_follow_shop)
    ImageView ivFollowShop;
    @BindView(R.id.tv_follow_shop)
    TextView tvFollowShop;
    @BindView(R.id.stickyHeadView)
    RelativeLayout stickyHeadView;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.stl_tabs)
    SlidingTabLayout mTabLayout;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_fans_num)
    TextView tvShopFansNum;
    @BindView(R.id.iv_img)
    ImageView relImg;
    // 当前展示的是哪一个Fragment.
    private int position;

    /**
     * Tab titles in page order. The same list feeds the fragments, the adapter and the title-size
     * loop, so its size is the tab count, three here.
     */
    List<String> mFragmentTitle = new ArrayList<>();
    /**
     * Store id from the launching intent. It goes into the URL of the detail and unfollow requests
     * and into the parameters of the follow request.
     */
    private String merId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before binding, since the binder searches this layout for
        // every annotated view.
        setContentView(R.layout.activity_shop_mall_home_page);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        merId = getIntent().getStringExtra("merId");

        mFragmentTitle.add("商品");
        mFragmentTitle.add("新品");
        mFragmentTitle.add("分类");

        List<Fragment> mFragmentList = new ArrayList<>();
        // Each fragment is created from its title, so fragment i and title i always describe the
        // same tab.
        for (int i = 0; i < mFragmentTitle.size(); i++) {
            mFragmentList.add(ShopMallHomePageTabFragment.getFragment(mFragmentTitle.get(i)));
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, mFragmentTitle);
        mViewPager.setAdapter(myPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position2) {
                position = position2;
                for (int i = 0; i < mFragmentTitle.size(); i++) {
                    TextView titleView = mTabLayout.getTitleView(i);
                    if (position2 == i) {
                        titleView.setTextSize(20);
                    } else {
                        titleView.setTextSize(15);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.setViewPager(mViewPager);
        // The first page appears without a page-selected callback, so its title is enlarged here
        // to match the 20/15 sizing.
        mTabLayout.getTitleView(0).setTextSize(20);
        requestStoreDetailData();
    }

    /**
     * Sends a POST for the store details, with merId and the current user's uuid as query
     * parameters and the saved session key as the authToken header. The reply is handled
     * asynchronously by the listener.
     */
    private void requestStoreDetailData() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/merchantStore/getStoreDetail?merId=" + merId + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                // The store page was closed before the reply: Glide refuses a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                Log.e("TAG", data);
                Gson gson = new Gson();
                StoreDetailBean storeDetailBean = gson.fromJson(data, StoreDetailBean.class);
                // A reply without a data object leaves the page as laid out, with no logo, name,
                // fan count or follow state filled in.
                if (storeDetailBean.getData() == null) {
                    return;
                }
                StoreDetailBean.DataBean bean = storeDetailBean.getData();
                // The logo's corner radius is 8 dp converted to pixels for this screen's density.
                CornerTransform transformation = new CornerTransform(ShopMallHomePageActivity.this, dip2px(ShopMallHomePageActivity.this, 8));
                transformation.setExceptCorner(false, false, false, false);
                // Both images bypass Glide's memory and disk caches, so every visit downloads them
                // again. Image paths from the server are appended to the common image URL prefix.
                Glide.with(ShopMallHomePageActivity.this).load(Constants.IMAGE_LOAD_HEADER + bean.getImgs()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(transformation).into(ivShopLogo);
                tvShopName.setText(bean.getName());
                tvShopFansNum.setText("粉丝数 " + bean.getFans());

                Glide.with(ShopMallHomePageActivity.this)
                        .load(Constants.IMAGE_LOAD_HEADER + bean.getFrontCover())
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(relImg);

                // An isFollow of 0 means not followed and shows the follow icon; any other value
                // shows the followed text.
                if (bean.getIsFollow() == 0){
                    ivFollowShop.setVisibility(View.VISIBLE);
                    tvFollowShop.setVisibility(View.GONE);
                }else {
                    ivFollowShop.setVisibility(View.GONE);
                    tvFollowShop.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A failed request only shows a generic failure toast, and the page keeps its
                // unfilled fields.
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Scales by the display density and adds 0.5 before truncating, which rounds a positive
        // result to the nearest pixel. At density 2.75, 8 dp gives 22.0 + 0.5 = 22.5, cast to 22;
        // at density 3.0 it gives 24.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Unfollows the store using the same URL, method and header pattern as the detail request.
     * Only a reply with code "1" changes the page: it shows the server's message and switches back
     * to the follow icon.
     */
    private void requestCancelFollowStoreData() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/merchantStore/cancelFollowStore?userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid + "&merId=" + merId);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(data, InviteCodeBean.class);
                if (inviteCodeBean.getCode().equals("1")) {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                    ivFollowShop.setVisibility(View.VISIBLE);
                    tvFollowShop.setVisibility(View.GONE);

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
     * A new presenter is created on every follow tap and given only merId. The outcome arrives
     * through the contract methods below.
     */
    private void requestCollectionStoreData() {
        CollectionStorePresenter collectionStorePresenter = new CollectionStorePresenter(this);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("merId", merId);
        collectionStorePresenter.collectionStore(params);
    }

    @Override
    public void successCollectionStore(String data) {
        Log.e("TAG", data);
        Gson gson = new Gson();
        InviteCodeBean inviteCodeBean = gson.fromJson(data, InviteCodeBean.class);
        if (inviteCodeBean.getCode().equals("1")) {
            ivFollowShop.setVisibility(View.GONE);
            tvFollowShop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failureCollectionStore(String response) {

    }

    @Override
    @OnClick({R.id.iv_follow_shop, R.id.tv_follow_shop, R.id.iv_colse_shop})
    public void onViewClicked(View view) {
        // The follow icon sends the follow request at once, the followed text first asks for
        // confirmation, and the close icon finishes the page.
        switch (view.getId()) {
            case R.id.iv_follow_shop:
                requestCollectionStoreData();
                break;
            case R.id.tv_follow_shop:
                // Touching outside cannot dismiss this dialog, so it closes only through its two
                // buttons. Only the positive button sends the unfollow request.
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("确定要取消关注吗？");
                builder.setPositiveButton("确定", (dialog1, which) -> {
                    requestCancelFollowStoreData();
                    dialog1.dismiss();
                });
                builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());

                CustomDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.iv_colse_shop:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the page with finish, the same as the close icon.
        finish();
    }
}
