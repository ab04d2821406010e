/*
 * Shows one shop product's detail screen. It reads the product and merchant ids from the starting
 * intent, fetches the product's detail pictures first, and on that answer builds a list header
 * whose views every later response writes into. Building the header sends the main detail request,
 * whose success stores the product in data and fans out to freight rule, shipping fee, cart count,
 * store, review and coupon requests; each answer updates its own header views whenever it arrives.
 * Header and bottom-bar buttons open purchase, cart, store, review and coupon screens, or post
 * follow, unfollow, collect and uncollect requests whose answers flip the matching labels. Entry
 * and exit times are kept as formatted strings, and on destroy a stay of ten seconds or more is
 * reported through one of eight request variants.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.landalix.mobile.module.home.shop.adapter.ViewPagerAdapter;
import com.landalix.mobile.module.home.shop.bean.CouponBean;
import com.landalix.mobile.module.home.shop.bean.FeeBean;
import com.landalix.mobile.module.home.shop.bean.ProdCommentListBean;
import com.landalix.mobile.module.home.shop.bean.ProductDetailBean;
import com.landalix.mobile.module.home.shop.bean.ProductDetailImgBean;
import com.landalix.mobile.module.home.shop.bean.ProductListBean;
import com.landalix.mobile.module.home.shop.bean.SearchCouponShopBean;
import com.landalix.mobile.module.home.shop.bean.ShopCarCountBean;
import com.landalix.mobile.module.home.shop.bean.StoreDetailBean;
import com.landalix.mobile.module.home.shop.bean.TemplateTypeBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.CollectionProductPresenter;
import com.landalix.mobile.module.home.shop.mvp.presenter.ICollectionProductContract;
import com.landalix.mobile.module.home.shop.popup.CouponPopupActivity;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import crossoverone.statuslib.StatusUtil;

import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Describe: 商城商品详情
 */
public class ProductDetailsNewActivity extends MyBaseActivity implements ICollectionProductContract.ICollectionProductView {
    /**
     * RecyclerView that shows the detail pictures as rows under a header row; it gets its layout
     * manager and adapter only when a picture response succeeds, or from
     * refreshViewHomePageSelect.
     */
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list)
    RecyclerView mRecy;
    /**
     * Collect icon; its drawable is switched together with the text of tvYiZhongcao by the detail
     * response, the collect callback and the uncollect response, so the two always change as a
     * pair.
     */
    @BindView(R.id.iv_zhongcao)
    ImageView ivZhongcao;
    /**
     * Collect label whose text doubles as the collected state: onViewClicked reads it back and
     * compares it with 种草 and 已种草, so every place that writes it must use exactly those two
     * strings.
     */
    @BindView(R.id.tv_yi_zhongcao)
    TextView tvYiZhongcao;
    /**
     * Buy button of the bottom bar; the coupon responses switch its text to 领券购买 when a coupon
     * applies and back to 立即购买 when neither a product nor a store coupon is found.
     */
    @BindView(R.id.but_go_mall)
    Button butGoMall;
    @BindView(R.id.l_noView)
    LinearLayout lNoView;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    /**
     * Pull-to-refresh container; its refresh and load-more listeners are installed only by
     * smartRefreshViewHomePageSelect.
     */
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1)
    TextView ivTop1;
    /**
     * Cart badge; requestShopCarCountData hides it for a count of zero and otherwise shows the
     * number as text.
     */
    @BindView(R.id.tv_shop_car_num)
    TextView tvShopCarNum;

    /**
     * The header views below are found by hand in mHeader because the header is inflated at run
     * time and is not part of the bound layout. They stay null until requestProductImgData or
     * refreshViewHomePageSelect has looked them up, so any response writing to them has to arrive
     * after that.
     */
    private TextView tv_shop_name_home, tv_coupon_type, tv_coupon_after;
    private TextView tv_name, tv_price, tv_zhongcao, tv_pj_num, tv_pj_name1, tv_pj_name2, tv_pj_content1, tv_pj_content2;
    private TextView tv_shop_title, tv_shop_name, tv_text_num, tv_color_num, tv_kd, tv_kc, tv_th1, tv_th2, tv_pj_look_more, tv_shop_follow1, tv_shop_follow2;
    private ImageView iv_pj_photo1, iv_pj_photo2, iv_shop_bg, iv_shop_logo, iv_colorImg1, iv_colorImg2, iv_colorImg3;
    private TextView tv_template_type, tv_coupon_receive;
    private RecyclerView rcl_img;
    /**
     * Holds the entry time as a yyyy-MM-dd HH:mm:ss string from getCurrentTime; onDestroy parses
     * it back and subtracts it from the exit time to get the browse time in seconds.
     */
    private String duration;
    /**
     * Banner pager inside the header; each detail response gives it a new adapter with one
     * ImageView per path in the product's pic field.
     */
    private ViewPager mViewPager;
    /**
     * Container around the banner; the bitmap callbacks set its height in raw pixels from the
     * height of the first banner picture.
     */
    private RelativeLayout rel;
    /**
     * Latest page of products from the list request; it is handed to adapter, either replacing the
     * items on page 0 or appended on later pages.
     */
    private List<ProductListBean.DataBean.ListBean> list;
    private ShopListAdapter adapter;
    /**
     * Adapter over imgList with mHeader as its header row, so the product header scrolls together
     * with the detail pictures below it.
     */
    private ProductDetailImgAdapter imgAdapter;
    /**
     * Root of the inflated product header; every header view field is looked up from it, and it is
     * replaced on each successful picture response.
     */
    private View mHeader;
    /**
     * page is the zero-based page index sent with the list request and pageSize its fixed page
     * size of 10; merId and id come from the intent, while isCollect and isFollow copy the flags
     * of the last detail and store responses.
     */
    private int page = 0, pageSize = 10, merId, id, isCollect, isFollow;
    /**
     * Chat account of the merchant, copied from the detail response; it stays null until that
     * response arrives and is then used by the customer-service button.
     */
    private String accidId;
    /**
     * Product detail from the last successful detail response. It is null until then, and the
     * follow and unfollow requests, the coupon and review links and the freight template id for
     * purchases all read from it.
     */
    private ProductDetailBean.DataBean data;
    /**
     * Soft reference to this activity that callbacks use as the Context for Glide, new views,
     * inflation and intents; the detail callback points it at this activity again if it has been
     * cleared.
     */
    private SoftReference<Context> softcontext;
    /**
     * Full URLs of the detail pictures, each made of the image host constant and one
     * comma-separated path from the picture response.
     */
    private List<String> imgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_new);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        // The entry time is taken before any request is sent, so the browse time measured in
        // onDestroy covers the whole stay on the screen.
        duration = getCurrentTime();

        //接收传递过来的参数
        id = getIntent().getIntExtra("id", 0);
        // Both extras default to 0 when the starting intent lacks them, and 0 is then sent as the
        // product or merchant id in the requests that use them.
        merId = getIntent().getIntExtra("merId", 0);

        // The reference must exist before initLook runs, because the picture callback reads it to
        // build the layout manager and inflate the header.
        softcontext = new SoftReference<Context>(this);
        //商品详情
        initLook(id, merId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exit time uses the same pattern as the entry time, so getGapSeconds can parse both
        // strings with one formatter.
        String endTime = getCurrentTime();
        // The helper returns the gap in seconds. A start of 10:00:05 and an end of 10:01:02 on the
        // same day give 57.
        int gapTime = getGapSeconds(duration, endTime);
        // Stays shorter than ten seconds are not reported: a gap of 9 sends nothing, while 10 goes
        // on to addUserBehavior, which checks the same bound again before choosing a request.
        if (gapTime >= 10) {
            addUserBehavior(gapTime, id);
        }
    }

    /**
     * Only the picture request is sent here; the detail request follows from the picture response
     * once the header views exist, since the detail callback writes into them.
     */
    private void initLook(int id, int merId) {
        requestProductImgData(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including the first, so the badge shows the server's count again
        // after the user comes back from the cart or purchase screens.
        requestShopCarCountData();
    }

    /**
     * Posts the product id and the user's uuid; this response is the hub of the screen, filling
     * most header views and sending the freight, fee, cart, store, review and coupon requests in
     * turn.
     */
    private void requestShopDetailData() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/selectProductDetailByProductId?productId=" + id + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        // Every request in this class sends the stored login session key as the authToken header;
        // the third argument is the default used when no key has been stored.
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                // If the soft reference was cleared, it is pointed at this activity again before
                // any view creation or Glide call below reads it.
                if (softcontext.get() == null) {
                    softcontext = new SoftReference<Context>(ProductDetailsNewActivity.this);
                }
                ProductDetailBean productDetailBean = gson.fromJson(s, ProductDetailBean.class);
                // Only code "1" counts as success; any other code leaves the screen as it is, and
                // a success without a data object also stops here before data is touched.
                if (productDetailBean.getCode().equals("1")) {
                    if (productDetailBean.getData() == null) {
                        return;
                    }

                    data = productDetailBean.getData();

                    // The freight template id drives two requests: the free-shipping rule here and
                    // the shipping fee further down.
                    requestTemplateData(data.getFeightTemplateId());

                    accidId = data.getAccidId();

                    // Brand 1 shows the first tag and hides the second, brand 2 the reverse; any
                    // other value leaves both tags as the layout set them.
                    int brandId = data.getBrandId();
                    if (brandId == 1) {
                        tv_th1.setVisibility(View.VISIBLE);
                        tv_th2.setVisibility(View.GONE);
                    } else if (brandId == 2) {
                        tv_th1.setVisibility(View.GONE);
                        tv_th2.setVisibility(View.VISIBLE);
                    }
                    // pic holds either one path or several separated by commas; for example
                    // "a.jpg,b.jpg" gives two banner pages and the counter starts at 1/2, while
                    // "a.jpg" takes the single-path branch below.
                    String img = data.getPic();
                    if (img != null) {
                        if (img.contains(",")) {
                            List<String> mGoodsList = new ArrayList<>();
                            String[] paths = img.split(",");

                            for (String path : paths) {
                                // Each path gets the image host prefix for loading, while the
                                // unprefixed paths array is kept and handed to the full-screen
                                // viewer.
                                mGoodsList.add(Constants.IMAGE_LOAD_HEADER + path);
                            }
                            tv_text_num.setText("1/" + mGoodsList.size());
                            final ArrayList<ImageView> mivGoodsList = new ArrayList<ImageView>();
                            // The isFinishing checks keep Glide loads and new views from being
                            // started once the activity is closing.
                            if (!isFinishing()) {
                                for (int i = 0; i < mGoodsList.size(); i++) {
                                    ImageView iv = new ImageView(softcontext.get());
                                    // The placeholder shows while a picture loads and the error
                                    // image on failure; dontAnimate skips the fade-in and
                                    // fitCenter scales the whole picture into the page.
                                    RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_image_007).error(R.mipmap.imgfail).dontAnimate().fitCenter();
                                    Glide.with(softcontext.get()).load(mGoodsList.get(i)).apply(options).into(iv);

                                    // Separate bitmap load that exists only to read the picture's
                                    // size for the banner container; the disk cache is off for
                                    // this load.
                                    RequestBuilder<Bitmap> requestBuilder = Glide.with(softcontext.get()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE);
                                    // Every pass loads item 0, so however many paths there are,
                                    // the container height always follows the first picture.
                                    requestBuilder.load(mGoodsList.get(0)).apply(options).into(new SimpleTarget<Bitmap>() {

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();
                                            ViewGroup.LayoutParams layoutParams = rel.getLayoutParams();
                                            // Tall pictures are halved: a 2400 px high bitmap sets
                                            // the container to 1200 px, while a 1500 px one is
                                            // used unchanged. The value is raw bitmap pixels and
                                            // is not converted from dp.
                                            if (height >= 2000) {
                                                layoutParams.height = height / 2;
                                                rel.setLayoutParams(layoutParams);
                                            } else {
                                                layoutParams.height = height;
                                                rel.setLayoutParams(layoutParams);
                                            }
                                        }
                                    });

                                    mivGoodsList.add(iv);

                                    // Copied into an effectively final local so that each page's
                                    // click listener captures its own index.
                                    int finalI = i;
                                    iv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 跳转到全屏展示图片页面
                                            Intent intent = new Intent(App.mContext, FullScreenImageActivity.class);
                                            // App.mContext is not an activity, and starting an
                                            // activity from a non-activity context needs
                                            // FLAG_ACTIVITY_NEW_TASK.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                            Bundle bundle = new Bundle();
                                            // The viewer gets the unprefixed paths and the index
                                            // of the tapped page; tapping the second of three
                                            // pages sends index 1.
                                            bundle.putStringArray("full_screen_images", paths);
                                            intent.putExtras(bundle);

                                            intent.putExtra("full_screen_index", finalI);
                                            App.mContext.startActivity(intent);
                                        }
                                    });
                                }
                            }

                            ViewPagerAdapter mAdapter = new ViewPagerAdapter(softcontext.get(), mivGoodsList);
                            mViewPager.setAdapter(mAdapter);

                            // Pager positions are zero-based, so the counter shows the position
                            // plus one over the page count; selecting position 1 of 3 shows 2/3,
                            // and position 0 shows 1/3.
                            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    if (position == 0) {
                                        tv_text_num.setText("1/" + mGoodsList.size());
                                    } else {
                                        tv_text_num.setText((position + 1) + "/" + mGoodsList.size());
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });

                        } else {
                            // Single-path branch: one page, the counter fixed at 1/1, and the same
                            // height rule for the banner container as above.
                            List<String> mGoodsList = new ArrayList<>();
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER + img);
                            tv_text_num.setText("1/1");
                            final ArrayList<ImageView> mivGoodsList = new ArrayList<ImageView>();
                            if (!isFinishing()) {
                                for (int i = 0; i < mGoodsList.size(); i++) {
                                    ImageView iv = new ImageView(softcontext.get());
                                    RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_image_007).error(R.mipmap.imgfail).dontAnimate().fitCenter();
                                    Glide.with(softcontext.get()).load(mGoodsList.get(i)).apply(options).into(iv);

                                    // The page view is added to the list only when this second
                                    // check passes, so an activity that starts closing between the
                                    // two checks gets an empty pager.
                                    if (!isFinishing()) {
                                        RequestBuilder<Bitmap> requestBuilder = Glide.with(softcontext.get())
                                                .asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE);
                                        requestBuilder.load(mGoodsList.get(0)).apply(options).into(new SimpleTarget<Bitmap>() {

                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
                                                int width = resource.getWidth();
                                                int height = resource.getHeight();
                                                ViewGroup.LayoutParams layoutParams = rel.getLayoutParams();
                                                Log.e("TAG", "高度:" + height);
                                                if (height >= 2000) {
                                                    layoutParams.height = height / 2;
                                                    rel.setLayoutParams(layoutParams);
                                                } else {
                                                    layoutParams.height = height;
                                                    rel.setLayoutParams(layoutParams);
                                                }
                                            }
                                        });

                                        mivGoodsList.add(iv);
                                    }


                                    iv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The single-image viewer receives the raw pic value
                                            // without the image host prefix, unlike the banner
                                            // itself.
                                            Intent intent = new Intent(softcontext.get(), SingleImageActivity.class);
                                            intent.putExtra("url", img);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }

                            // Setting a new adapter replaces the previous one, so a second detail
                            // response, for example from a pull refresh, rebuilds the banner from
                            // scratch.
                            ViewPagerAdapter mAdapter = new ViewPagerAdapter(softcontext.get(), mivGoodsList);
                            mViewPager.setAdapter(mAdapter);


                        }
                    }

                    // Shop name, product name and subtitle are taken straight from the detail; the
                    // price joins the promotion and original prices with a dash, so 59 and 99 give
                    // ¥59-99.
                    tv_shop_name.setText(data.getShopName());
                    tv_shop_title.setText(data.getName());
                    tv_name.setText(data.getSubTitle());
                    tv_price.setText("¥" + data.getPromotionPrice() + "-" + data.getOriginalPrice());
                    tv_zhongcao.setText("种草：" + data.getCollect());

                    // Second request with the same template id, this one for the shipping fee that
                    // requestFeeData writes into the express label.
                    requestFeeData(data.getFeightTemplateId());
                    tv_kc.setText("库存：" + data.getStock());
                    List<ProductDetailBean.DataBean.ImgListBean> list = data.getImgList();
                    // A null image list counts as zero colours, so the text reads 共0种颜色分类可选
                    // instead of failing on the size call.
                    tv_color_num.setText("共" + (list == null ? 0 : list.size()) + "种颜色分类可选");

                    // At most three colour thumbnails are shown: one, two or three images show
                    // that many slots, and four or more show only the first three. Each thumbnail
                    // loads its img field with the image host prefix.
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
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
                            }
                        } else if (list.size() == 2) {
                            iv_colorImg1.setVisibility(View.VISIBLE);
                            iv_colorImg2.setVisibility(View.VISIBLE);
                            iv_colorImg3.setVisibility(View.GONE);
                            if (!isFinishing()) {
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + list.get(1).getImg()).into(iv_colorImg2);
                            }
                        } else if (list.size() == 3) {
                            iv_colorImg1.setVisibility(View.VISIBLE);
                            iv_colorImg2.setVisibility(View.VISIBLE);
                            iv_colorImg3.setVisibility(View.VISIBLE);
                            if (!isFinishing()) {
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + list.get(1).getImg()).into(iv_colorImg2);
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + list.get(2).getImg()).into(iv_colorImg3);
                            }
                        } else {
                            iv_colorImg1.setVisibility(View.VISIBLE);
                            iv_colorImg2.setVisibility(View.VISIBLE);
                            iv_colorImg3.setVisibility(View.VISIBLE);
                            if (!isFinishing()) {
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + list.get(0).getImg()).into(iv_colorImg1);
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + list.get(1).getImg()).into(iv_colorImg2);
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + list.get(2).getImg()).into(iv_colorImg3);
                            }
                        }
                    }

                    // isCollect 1 means already collected and shows the filled icon with 已种草; any
                    // other value shows the plain icon with 种草. The label text set here is what
                    // the collect button reads on the next tap.
                    isCollect = data.getIsCollect();
                    if (isCollect == 1) {
                        if (!isFinishing()) {
                            Glide.with(softcontext.get()).load(R.mipmap.iv_shop_yi_zc).into(ivZhongcao);
                        }
                        tvYiZhongcao.setText("已种草");
                    } else {
                        if (!isFinishing()) {
                            Glide.with(softcontext.get()).load(R.mipmap.iv_shop_zc).into(ivZhongcao);
                        }
                        tvYiZhongcao.setText("种草");
                    }
                    // The remaining requests are sent together once data is set, and their answers
                    // can arrive in any order. The store and coupon requests use the merchant id
                    // from the response rather than the one from the intent.
                    requestShopCarCountData();
                    requestStoreDetailData(data.getMerId());
                    requestProdCommentCountData("" + data.getId());
                    requestProdCommentListData("" + data.getId());
                    requestCouponData("" + data.getMerId(), "" + data.getId());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A transport failure only shows a generic failure toast; the views keep whatever
                // they showed before.
                CommonToast.getInstance("操作失败").show();
            }
        });
        // executeAsync returns at once and the listener runs when the answer arrives, so code
        // placed after this call cannot rely on data being set.
        LiteHttpManager.getInstance().executeAsync(postRequest);

    }

    /**
     * Asks for the free-shipping rule of the product's freight template, for this user and the
     * city name stored in preferences.
     */
    private void requestTemplateData(int feightTemplateId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Template/getTemplateTypeByUserId?userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&templateId=" + feightTemplateId + "&city=" + SPStaticUtils.getString("city_name"));
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                TemplateTypeBean templateTypeBean = gson.fromJson(s, TemplateTypeBean.class);
                if (templateTypeBean.getCode().equals("1")) {
                    TemplateTypeBean.DataBean data = templateTypeBean.getData();
                    // freeCondition 1 is a count rule, shown as 满3件包邮 for num 3; 2 is an amount
                    // rule, shown as 满99元包邮 for amount 99; any other value hides the text.
                    if (data.getFreeCondition() == 1) {
                        tv_template_type.setVisibility(View.VISIBLE);
                        tv_template_type.setText("满" + data.getNum() + "件包邮");
                    } else if (data.getFreeCondition() == 2) {
                        tv_template_type.setVisibility(View.VISIBLE);
                        tv_template_type.setText("满" + data.getAmount() + "元包邮");
                    } else {
                        tv_template_type.setVisibility(View.GONE);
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

    /**
     * Loads the merchant's coupons for this user; productId is not used in this request and is
     * only passed on to the product-coupon check.
     */
    private void requestCouponData(String merId, String productId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCouponByMerId?merId=" + merId+"&userId="+UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                CouponBean couponBean = gson.fromJson(s, CouponBean.class);
                // This local list shadows the data field and holds the coupons; a missing list
                // returns before any coupon view changes.
                List<CouponBean.DataBean> data = couponBean.getData();
                if (data == null) {
                    return;
                }
                // Coupons are sorted by their full-reduction threshold, lowest first. For
                // thresholds 100, 50 and 200 the order becomes 50, 100, 200. The store-coupon label
                // quotes the first store-wide coupon, the product-coupon label the first one, here 50.
                Comparator<CouponBean.DataBean> comparator = new Comparator<CouponBean.DataBean>() {
                    @Override
                    public int compare(CouponBean.DataBean s1, CouponBean.DataBean s2) {
                        //升序排列
                        return s1.getFullReduction() - s2.getFullReduction();
                    }
                };
                Collections.sort(data, comparator);
                // The loop goes over every coupon, and the store-coupon label is written from the
                // first store-wide coupon found. An empty list leaves the coupon views
                // as they are in the layout.
                int storeIndex = -1;
                for(int i=0;i<data.size();i++){
                    // Status 1 is treated as a store-wide coupon and shown at once; status 2 sends
                    // a product-coupon check, one request for each such coupon. Coupons with other
                    // statuses are skipped.
                    int couponStatus = data.get(i).getCouponStatus();
                    if (couponStatus == 1) {
                        if (storeIndex < 0) {
                            // storeIndex is fixed at the first status-1 coupon, so later matches
                            // rewrite the same text. With sorted thresholds 50 (status 2), 100
                            // (status 1) and 200 (status 1), the label quotes the 100 coupon.
                            storeIndex = i;
                        }
                        tv_coupon_receive.setVisibility(View.VISIBLE);
                        butGoMall.setText("领券购买");
                        tv_coupon_type.setVisibility(View.VISIBLE);
                        tv_coupon_type.setText("店铺券满" + data.get(storeIndex).getFullReduction() + "-" + data.get(storeIndex).getDiscountedPrice());
                    } else if (couponStatus == 2) {
                        // The whole sorted list is passed, not the current coupon, and the
                        // callback quotes entry 0 of that list.
                        requestCouponProductData(productId, data);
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

    /**
     * Asks whether this product has a product coupon; a non-null data field in the answer counts
     * as yes, whatever the response code says.
     */
    private void requestCouponProductData(String productId, List<CouponBean.DataBean> data) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCouponProduct?productId=" + productId);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                SearchCouponShopBean bean = gson.fromJson(s, SearchCouponShopBean.class);
                if (bean.getData() != null) {
                    tv_coupon_receive.setVisibility(View.VISIBLE);
                    butGoMall.setText("领券购买");
                    tv_coupon_type.setVisibility(View.VISIBLE);
                    // Quotes entry 0 of the sorted list, which holds the lowest threshold of all
                    // coupons and may be a store coupon. Because this answer comes after the list
                    // response, it replaces any store label written earlier.
                    tv_coupon_type.setText("商品券满" + data.get(0).getFullReduction() + "-" + data.get(0).getDiscountedPrice());
                } else {
                    // With no product coupon and no store-wide coupon, the receive button is hidden
                    // and the buy button goes back to its plain text.
                    for (CouponBean.DataBean coupon : data) {
                        // A store-wide coupon keeps its label and the coupon-purchase text, so the
                        // method returns before hiding them.
                        if (coupon.getCouponStatus() == 1) {
                            return;
                        }
                    }
                    tv_coupon_receive.setVisibility(View.GONE);
                    tv_coupon_type.setVisibility(View.GONE);
                    butGoMall.setText("立即购买");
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
     * Requests one page of the merchant's published products, ordered by collect count ascending,
     * for this user and the stored city; page and pageSize choose the window.
     */
    private void requestHomePageSelectData(int merId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList?pager=" + page + "&pageSize=" + pageSize + "&merId=" + merId + "&publishStatus=1&order=collect&orderType=asc&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&city=" + SPStaticUtils.getString("city_name"));
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProductListBean productListBean = gson.fromJson(s, ProductListBean.class);
                if (productListBean.getCode().equals("1")) {
                    if (productListBean.getData().getList() == null || productListBean.getData().getList().size() == 0) {
                        return;
                    } else {
                        if (adapter == null) return; // this screen's list holds the detail pictures, no product adapter
                        list = productListBean.getData().getList();
                        // Page 0 replaces the adapter's items and later pages append; an empty or
                        // missing list returns earlier, so loading past the last page changes
                        // nothing.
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

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Fetches the shipping fee for this user and the stored city under the given freight template.
     */
    private void requestFeeData(int feightTemplateId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Template/getShippingByUserId?userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&templateId=" + feightTemplateId + "&city=" + SPStaticUtils.getString("city_name"));
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                FeeBean feeBean = gson.fromJson(s, FeeBean.class);
                if (feeBean.getCode().equals("1")) {
                    // The fee always shows two decimals: 8 reads 快递：8.00 and 12.5 reads 快递：12.50.
                    // DecimalFormat rounds half-even by default, so 0.125 shows 0.12.
                    DecimalFormat df_from = new DecimalFormat("0.00");//格式化带两位小数
                    String result = df_from.format(feeBean.getData());
                    tv_kd.setText("快递：" + result);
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
     * Builds the same list and header as the picture response, using whatever imgList holds, and
     * adds an empty view; it then sends the detail request and wires the header's click handlers.
     */
    private void refreshViewHomePageSelect(int id) {
        @SuppressLint("InflateParams") View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(layoutManager);
        // Up to ten recycled views of view type 0 are kept in the pool for reuse.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        //实例化适配器
        imgAdapter = new ProductDetailImgAdapter(imgList);

        // Inflated with a null parent, so the layout parameters declared on the header's root
        // element are not applied by the inflater.
        mHeader = LayoutInflater.from(softcontext.get()).inflate(R.layout.header_product_detail, null);
        imgAdapter.setHeaderView(mHeader);
        mRecy.setAdapter(imgAdapter);
        //空布局
        imgAdapter.setEmptyView(emptyView);

        // These lookups must come before requestShopDetailData below, because its callback writes
        // into every one of these fields.
        rel = mHeader.findViewById(R.id.rel);
        mViewPager = mHeader.findViewById(R.id.mViewPager);
        tv_shop_title = mHeader.findViewById(R.id.tv_shop_title);
        tv_shop_name = mHeader.findViewById(R.id.tv_shop_name);
        tv_name = mHeader.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name);
        tv_price = mHeader.findViewById(R.id.tv_price);
        tv_zhongcao = mHeader.findViewById(R.id.tv_zhongcao);
        tv_kd = mHeader.findViewById(R.id.tv_kd);
        tv_kc = mHeader.findViewById(R.id.tv_kc);
        tv_th1 = mHeader.findViewById(R.id.tv_th1);
        tv_th2 = mHeader.findViewById(R.id.tv_th2);
        tv_pj_num = mHeader.findViewById(R.id.tv_pj_num);
        tv_pj_look_more = mHeader.findViewById(R.id.tv_pj_look_more);
        tv_pj_name1 = mHeader.findViewById(R.id.tv_pj_name1);
        tv_pj_name2 = mHeader.findViewById(R.id.tv_pj_name2);
        tv_pj_content1 = mHeader.findViewById(R.id.tv_pj_content1);
        tv_pj_content2 = mHeader.findViewById(R.id.tv_pj_content2);
        tv_shop_name_home = mHeader.findViewById(R.id.tv_shop_name_home);
        tv_text_num = mHeader.findViewById(R.id.tv_text_num);
        tv_color_num = mHeader.findViewById(R.id.tv_color_num);
        tv_template_type = mHeader.findViewById(R.id.tv_template_type);
        tv_coupon_type = mHeader.findViewById(R.id.tv_coupon_type);
        tv_coupon_receive = mHeader.findViewById(R.id.tv_coupon_receive);
        tv_coupon_after = mHeader.findViewById(R.id.tv_coupon_after);

        iv_pj_photo1 = mHeader.findViewById(R.id.iv_pj_photo1);
        iv_pj_photo2 = mHeader.findViewById(R.id.iv_pj_photo2);
        iv_shop_bg = mHeader.findViewById(R.id.iv_shop_bg);
        iv_shop_logo = mHeader.findViewById(R.id.iv_shop_logo);
        iv_colorImg1 = mHeader.findViewById(R.id.iv_colorImg1);
        iv_colorImg2 = mHeader.findViewById(R.id.iv_colorImg2);
        iv_colorImg3 = mHeader.findViewById(R.id.iv_colorImg3);
        rcl_img = mHeader.findViewById(R.id.rcl_img);
        tv_shop_follow1 = mHeader.findViewById(R.id.tv_shop_follow1);
        tv_shop_follow2 = mHeader.findViewById(R.id.tv_shop_follow2);

        //商品详情
        requestShopDetailData();

        // The unfollow button asks for confirmation first; only the confirm button sends the
        // cancel request, and touching outside the dialog does not dismiss it.
        mHeader.findViewById(R.id.tv_shop_follow2).setOnClickListener(v -> {
            CustomDialog.Builder builder = new CustomDialog.Builder(softcontext.get());
            builder.setMessage("确定要取消关注吗？");
            builder.setPositiveButton("确定", (dialog, which) -> {
                requestCancelFollowStoreData();
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            CustomDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        });


        // The follow request reads the merchant id from data, so this button depends on the detail
        // response having arrived.
        mHeader.findViewById(R.id.tv_shop_follow1).setOnClickListener(view -> {
            requestFollowStoreData();
        });

        // Opens the purchase screen in buy mode with merchant, product and freight template ids
        // taken from data, which must already be set.
        mHeader.findViewById(R.id.lin_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(softcontext.get(), AddShopCarActivity.class)
                        .putExtra("type", "buy")
                        .putExtra("merId", data.getMerId())
                        .putExtra("prodId", data.getId())
                        .putExtra("feightTemplateId", data.getFeightTemplateId()));
            }
        });
        // The store page gets merId from the intent, passed as a string.
        mHeader.findViewById(R.id.tv_shop_look).setOnClickListener(view -> {
            startActivity(new Intent(softcontext.get(), ShopMallHomePageActivity.class).putExtra("merId", "" + merId));
        });

        // The header's back arrow closes the screen, which leads to onDestroy and the browse-time
        // report.
        mHeader.findViewById(R.id.iv_back_h).setOnClickListener(view -> {
            finish();
        });

        mHeader.findViewById(R.id.tv_coupon_receive).setOnClickListener(view -> {
            startActivity(new Intent(softcontext.get(), CouponPopupActivity.class).putExtra("merId", "" + data.getMerId()));
        });

        //查看所有评论
        mHeader.findViewById(R.id.tv_pj_look_more).setOnClickListener(view -> {
            startActivity(new Intent(softcontext.get(), AllCommentActivity.class).putExtra("id", "" + data.getId()));
        });
    }

    /**
     * Turns on pull-to-refresh and load-more with the classic header and footer; pulling reloads
     * page 0 and the product detail, while loading more asks for the next page.
     */
    private void smartRefreshViewHomePageSelect(int merId) {

        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setOnRefreshListener(refreshLayout -> {
            //下拉刷新
            getHomePageSelectData(merId, 2);

            requestShopDetailData();
            // The spinner is closed after 500 ms whether or not the answers have arrived.
            refreshLayout.finishRefresh(500);
        });
        //加载更多
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getHomePageSelectData(merId, 3);

            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Types 1 and 2 reset page to 0 before requesting, type 3 adds one, so three load-mores after
     * a refresh ask for page 3. Case 3 runs into default, which only breaks.
     */
    private void getHomePageSelectData(int merId, int type) {
        switch (type) {
            case 1:
                page = 0;
                requestHomePageSelectData(merId);
                break;
            case 2:
                //下拉刷新
                page = 0;
                requestHomePageSelectData(merId);
                break;
            case 3:
                //加载更多
                page++;
                requestHomePageSelectData(merId);
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.but_go_mall, R.id.but_add_shop_car, R.id.lin_shop_mall_home, R.id.lin_call_service, R.id.iv_shop_car_but, R.id.lin_zhongcao})
    public void onViewClicked(View view) {
        // The buy and add-to-cart buttons open AddShopCarActivity in "buy" and "add" mode with the
        // ids from the starting intent. Their feightTemplateId comes from data, so both need the
        // detail response.
        switch (view.getId()) {
            case R.id.but_go_mall:
                //立即购买
                if (data != null) {
                    startActivity(new Intent(ProductDetailsNewActivity.this, AddShopCarActivity.class)
                            .putExtra("type", "buy")
                            .putExtra("merId", merId)
                            .putExtra("prodId", id)
                            .putExtra("feightTemplateId", data.getFeightTemplateId()));
                }
                break;
            case R.id.but_add_shop_car:
                //加入购物车
                if (data != null) {
                    startActivity(new Intent(ProductDetailsNewActivity.this, AddShopCarActivity.class)
                            .putExtra("type", "add")
                            .putExtra("merId", merId)
                            .putExtra("prodId", id)
                            .putExtra("feightTemplateId", data.getFeightTemplateId()));
                }
                break;
            // The store page receives the merchant id from the intent as a string, the same as the
            // header's store link.
            case R.id.lin_shop_mall_home:
                //店铺详情
                startActivity(new Intent(ProductDetailsNewActivity.this, ShopMallHomePageActivity.class).putExtra("merId", "" + merId));
                break;
            case R.id.lin_call_service:
                //商家客服
                NimUIKit.startP2PSession(this, accidId);
                break;
            case R.id.iv_shop_car_but:
                //购物车
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
            // The label text decides the action: 种草 sends the collect request and 已种草 the cancel
            // request; any other text does nothing.
            case R.id.lin_zhongcao:
                if (tvYiZhongcao.getText().toString().equals("种草")) {
                    requestCollectionProductData();
                } else if (tvYiZhongcao.getText().toString().equals("已种草")) {
                    requestCancelFollowProductData();
                }
                break;
        }
    }

    /**
     * Converts dp to pixels by screen density and rounds to the nearest integer: at density 2.0, 5
     * dp gives (int)(10 + 0.5) = 10; at 2.75 it gives (int)(13.75 + 0.5) = 14; 0 dp always gives
     * 0.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Callback of CollectionProductPresenter; code "1" switches icon and label to the collected
     * state and toasts the server message, and any other code changes nothing.
     */
    @Override
    public void successCollectionProduct(String msg) {
        Log.e("TAG", msg);
        Gson gson = new Gson();
        InviteCodeBean inviteCodeBean = gson.fromJson(msg, InviteCodeBean.class);
        if (inviteCodeBean.getCode().equals("1")) {
            ivZhongcao.setImageResource(R.mipmap.iv_shop_yi_zc);
            tvYiZhongcao.setText("已种草");

            ToastUtils.showShort(inviteCodeBean.getMsg());
        }
    }

    /**
     * A failed collect leaves the icon and label as they were.
     */
    @Override
    public void failureCollectionProduct(String msg) {

    }

    /**
     * Loads the store card for the merchant id from the detail response: logo, name, cover picture
     * and the user's follow state.
     */
    private void requestStoreDetailData(int storeId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/merchantStore/getStoreDetail?merId=" + storeId + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                StoreDetailBean storeDetailBean = gson.fromJson(s, StoreDetailBean.class);
                if (storeDetailBean.getCode().equals("1")) {
                    if (storeDetailBean.getData() == null) {
                        return;
                    }
                    StoreDetailBean.DataBean data = storeDetailBean.getData();
                    // A radius of 0 dp converts to 0 px through dip2px, and the transform is
                    // applied to the logo only.
                    final CornerTransform transformation = new CornerTransform(softcontext.get(), dip2px(softcontext.get(), 0));
                    transformation.setExceptCorner(false, false, false, false);
                    if (!isFinishing()) {
                        Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + data.getImgs()).transform(transformation).into(iv_shop_logo);
                        tv_shop_name_home.setText(data.getName());

                        Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + data.getFrontCover()).into(iv_shop_bg);
                    }
                    isFollow = data.getIsFollow();
                    // isFollow 0 shows the follow button; any other value shows the following
                    // button, whose click offers to unfollow.
                    if (isFollow == 0) {
                        tv_shop_follow1.setVisibility(View.VISIBLE);
                        tv_shop_follow2.setVisibility(View.GONE);
                    } else {
                        tv_shop_follow1.setVisibility(View.GONE);
                        tv_shop_follow2.setVisibility(View.VISIBLE);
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

    /**
     * First request of the screen: fetches the detail picture list and on success builds the list,
     * its header and the header's click handlers before sending the detail request.
     */
    private void requestProductImgData(int id) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductImgList?productId=" + id);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProductDetailImgBean productDetailImgBean = gson.fromJson(s, ProductDetailImgBean.class);
                if (productDetailImgBean.getCode().equals("1")) {
                    // An empty or missing list returns here, so no header is built and the detail
                    // request is not sent from this path.
                    if (productDetailImgBean.getData() == null || productDetailImgBean.getData().size() == 0) {
                        return;
                    }
                    // Only entry 0 is read; its img field holds all picture paths joined by
                    // commas, so "p1.jpg,p2.jpg" yields two picture rows.
                    String img = productDetailImgBean.getData().get(0).getImg();
                    imgList = new ArrayList<>();
                    String[] paths = img.split(",");
                    for (int i = 0; i < paths.length; i++) {
                        imgList.add(Constants.IMAGE_LOAD_HEADER + paths[i]);
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(softcontext.get()) {
                        @Override
                        public boolean canScrollVertically() {
                            return true;
                        }
                    };
                    mRecy.setLayoutManager(layoutManager);
                    imgAdapter = new ProductDetailImgAdapter(imgList);
                    // A fresh header is inflated on every successful picture response, and the
                    // field lookups below point at the new header's views.
                    mHeader = LayoutInflater.from(softcontext.get()).inflate(R.layout.header_product_detail, null);
                    imgAdapter.setHeaderView(mHeader);
                    mRecy.setAdapter(imgAdapter);

                    rel = mHeader.findViewById(R.id.rel);
                    mViewPager = mHeader.findViewById(R.id.mViewPager);
                    tv_shop_title = mHeader.findViewById(R.id.tv_shop_title);
                    tv_shop_name = mHeader.findViewById(R.id.tv_shop_name);
                    tv_name = mHeader.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name);
                    tv_price = mHeader.findViewById(R.id.tv_price);
                    tv_zhongcao = mHeader.findViewById(R.id.tv_zhongcao);
                    tv_kd = mHeader.findViewById(R.id.tv_kd);
                    tv_kc = mHeader.findViewById(R.id.tv_kc);
                    tv_th1 = mHeader.findViewById(R.id.tv_th1);
                    tv_th2 = mHeader.findViewById(R.id.tv_th2);
                    tv_pj_num = mHeader.findViewById(R.id.tv_pj_num);
                    tv_pj_look_more = mHeader.findViewById(R.id.tv_pj_look_more);
                    tv_pj_name1 = mHeader.findViewById(R.id.tv_pj_name1);
                    tv_pj_name2 = mHeader.findViewById(R.id.tv_pj_name2);
                    tv_pj_content1 = mHeader.findViewById(R.id.tv_pj_content1);
                    tv_pj_content2 = mHeader.findViewById(R.id.tv_pj_content2);
                    tv_shop_name_home = mHeader.findViewById(R.id.tv_shop_name_home);
                    tv_text_num = mHeader.findViewById(R.id.tv_text_num);
                    tv_color_num = mHeader.findViewById(R.id.tv_color_num);
                    tv_template_type = mHeader.findViewById(R.id.tv_template_type);
                    tv_coupon_type = mHeader.findViewById(R.id.tv_coupon_type);
                    tv_coupon_receive = mHeader.findViewById(R.id.tv_coupon_receive);
                    tv_coupon_after = mHeader.findViewById(R.id.tv_coupon_after);
                    iv_pj_photo1 = mHeader.findViewById(R.id.iv_pj_photo1);
                    iv_pj_photo2 = mHeader.findViewById(R.id.iv_pj_photo2);
                    iv_shop_bg = mHeader.findViewById(R.id.iv_shop_bg);
                    iv_shop_logo = mHeader.findViewById(R.id.iv_shop_logo);
                    iv_colorImg1 = mHeader.findViewById(R.id.iv_colorImg1);
                    iv_colorImg2 = mHeader.findViewById(R.id.iv_colorImg2);
                    iv_colorImg3 = mHeader.findViewById(R.id.iv_colorImg3);
                    rcl_img = mHeader.findViewById(R.id.rcl_img);
                    tv_shop_follow1 = mHeader.findViewById(R.id.tv_shop_follow1);
                    tv_shop_follow2 = mHeader.findViewById(R.id.tv_shop_follow2);

                    //商品详情
                    requestShopDetailData();

                    // Same confirmation flow as in refreshViewHomePageSelect: the cancel request
                    // goes out only after the confirm button is pressed.
                    mHeader.findViewById(R.id.tv_shop_follow2).setOnClickListener(v -> {
                        CustomDialog.Builder builder = new CustomDialog.Builder(softcontext.get());
                        builder.setMessage("确定要取消关注吗？");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            requestCancelFollowStoreData();
                            dialog.dismiss();
                        });
                        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                        CustomDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    });


                    mHeader.findViewById(R.id.tv_shop_follow1).setOnClickListener(view -> {
                        requestFollowStoreData();
                    });

                    mHeader.findViewById(R.id.lin_select).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks that come before the detail response has set data do nothing
                            // here; the coupon and review links below guard the same way.
                            if (data == null) {
                                return;
                            }
                            startActivity(new Intent(softcontext.get(), AddShopCarActivity.class)
                                    .putExtra("type", "buy")
                                    .putExtra("merId", data.getMerId())
                                    .putExtra("prodId", data.getId())
                                    .putExtra("feightTemplateId", data.getFeightTemplateId()));
                        }
                    });
                    mHeader.findViewById(R.id.tv_shop_look).setOnClickListener(view -> {
                        startActivity(new Intent(softcontext.get(), ShopMallHomePageActivity.class).putExtra("merId", "" + merId));
                    });

                    mHeader.findViewById(R.id.iv_back_h).setOnClickListener(view -> {
                        finish();
                    });

                    mHeader.findViewById(R.id.tv_coupon_receive).setOnClickListener(view -> {
                        if (data == null) {
                            return;
                        }
                        startActivity(new Intent(softcontext.get(), CouponPopupActivity.class).putExtra("merId", "" + data.getMerId()));
                    });

                    //查看所有评论
                    mHeader.findViewById(R.id.tv_pj_look_more).setOnClickListener(view -> {
                        if (data == null) {
                            return;
                        }
                        startActivity(new Intent(softcontext.get(), AllCommentActivity.class).putExtra("id", "" + data.getId()));
                    });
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
     * Reads the number of items in the user's cart for the badge.
     */
    private void requestShopCarCountData() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/cartItem/getCartCount?userId=" + UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ShopCarCountBean shopCarCountBean = gson.fromJson(s, ShopCarCountBean.class);
                if (shopCarCountBean.getCode().equals("1")) {
                    if (shopCarCountBean == null) {
                        return;
                    } else {
                        // A count of 0 hides the badge; a count of 3 shows it with the text 3.
                        if (shopCarCountBean.getData() == 0) {
                            tvShopCarNum.setVisibility(View.GONE);
                        } else {
                            tvShopCarNum.setVisibility(View.VISIBLE);
                            tvShopCarNum.setText("" + shopCarCountBean.getData());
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

    /**
     * Fetches the product's review list only in order to count it for the review heading.
     */
    private void requestProdCommentCountData(String id) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductComment?productId=" + id);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProdCommentListBean bean = gson.fromJson(s, ProdCommentListBean.class);
                // The review count is the length of the list returned, and it is shown only for a
                // successful response that carries a list.
                if ("1".equals(bean.getCode()) && bean.getData() != null) {
                    tv_pj_num.setText("评价（" + bean.getData().size() + "）");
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
     * Fills the two review slots of the header from the product's good-review list.
     */
    private void requestProdCommentListData(String id) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getGoodProductComment?productId=" + id);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProdCommentListBean bean = gson.fromJson(s, ProdCommentListBean.class);
                if (bean.getCode().equals("1")) {
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        // One review hides the second slot; two or more fill both slots from
                        // entries 0 and 1, and any further entries are not shown.
                        if (bean.getData().size() == 1) {
                            tv_pj_name2.setVisibility(View.GONE);
                            iv_pj_photo2.setVisibility(View.GONE);
                            tv_pj_content2.setVisibility(View.GONE);
                            List<ProdCommentListBean.DataBean> data = bean.getData();
                            tv_pj_name1.setText(data.get(0).getMemberNickName());
                            tv_pj_content1.setText(data.get(0).getContent());

                            // The avatar corner radius is 5 dp turned into pixels, for example 10
                            // px at density 2.0.
                            final CornerTransform transformation1 = new CornerTransform(softcontext.get(), dip2px(softcontext.get(), 5));
                            transformation1.setExceptCorner(false, false, false, false);
                            if (!isFinishing()) {
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + data.get(0).getMemberIcon()).transform(transformation1).into(iv_pj_photo1);
                            }
                        } else {
                            List<ProdCommentListBean.DataBean> data = bean.getData();
                            tv_pj_name1.setText(data.get(0).getMemberNickName());
                            tv_pj_content1.setText(data.get(0).getContent());

                            final CornerTransform transformation1 = new CornerTransform(softcontext.get(), dip2px(softcontext.get(), 5));
                            transformation1.setExceptCorner(false, false, false, false);
                            if (!isFinishing()) {
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + data.get(0).getMemberIcon()).transform(transformation1).into(iv_pj_photo1);
                            }

                            tv_pj_name2.setText(data.get(1).getMemberNickName());
                            tv_pj_content2.setText(data.get(1).getContent());

                            if (!isFinishing()) {
                                Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + data.get(1).getMemberIcon()).transform(transformation1).into(iv_pj_photo2);
                            }
                        }
                    } else {
                        // With no reviews, names and avatars are hidden and the first content line
                        // reads 暂无评价.
                        tv_pj_name1.setVisibility(View.GONE);
                        iv_pj_photo1.setVisibility(View.GONE);
                        tv_pj_content1.setText("暂无评价");
                        tv_pj_name2.setVisibility(View.GONE);
                        iv_pj_photo2.setVisibility(View.GONE);
                        tv_pj_content2.setVisibility(View.GONE);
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

    /**
     * Unfollows the merchant whose id is in data, so data must be set; code "1" toasts the server
     * message and swaps back to the follow button.
     */
    private void requestCancelFollowStoreData() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/merchantStore/cancelFollowStore?userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid + "&merId=" + data.getMerId());
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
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

    /**
     * A new presenter is created on each tap with this activity as its view; the answer arrives in
     * successCollectionProduct or failureCollectionProduct. Only the product id from the intent is
     * sent.
     */
    private void requestCollectionProductData() {
        CollectionProductPresenter mPresenter = new CollectionProductPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", "" + id);
        mPresenter.collectionProduct(params);
    }

    /**
     * Uncollects the product by its intent id; code "1" restores the plain icon and the 种草 label,
     * which the next tap reads as not collected.
     */
    private void requestCancelFollowProductData() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/cancelFollowProduct?userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid + "&productId=" + id);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
                if (inviteCodeBean.getCode().equals("1")) {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                    ivZhongcao.setImageResource(R.mipmap.iv_shop_zc);
                    tvYiZhongcao.setText("种草");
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
     * Follows the merchant whose id is in data; code "1" toasts the server message and swaps to
     * the following button.
     */
    private void requestFollowStoreData() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/followStore?merId=" + data.getMerId() + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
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

    /**
     * 获取当前时间
     */
    public String getCurrentTime() {
        // The pattern has second precision, so milliseconds are dropped and every later gap is a
        // whole number of seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long duration = 0;

        Date date = new Date(System.currentTimeMillis());

        try {
            Date d = sdf.parse(sdf.format(date));
            duration = d.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The result is the current local time in the same pattern that getGapSeconds parses.
        return sdf.format(date);
    }


    /**
     * 时间差（秒）
     *
     * @param dateStart 起始时间
     * @param dateEnd   结束时间
     */
    private int getGapSeconds(String dateStart, String dateEnd) {
        long start = 0, end = 0;
        try {
            // Both inputs must use the pattern getCurrentTime produces. A string in any other format
            // throws, is caught, and leaves its timestamp at 0.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            start = df.parse(dateStart).getTime();
            end = df.parse(dateEnd).getTime();
        } catch (Exception e) {
        }
        // Because the date is part of the pattern, a stay from 23:59:50 to 00:00:05 on the next
        // day gives 15 rather than a negative value. If the end string failed to parse, end stays
        // 0, the difference is negative and onDestroy sends nothing.
        long diff = end - start;
        int minutes = (int) (diff / (1000 * 60));
        return (int) (diff / 1000);
    }


    //添加用户浏览行为
    public static void addUserBehavior(int browseTime, int productId) {
        String imei = SPStaticUtils.getString("imei");
        String oaid = SPStaticUtils.getString("oaid");
        String androidId = SPStaticUtils.getString("androidId");
        String ipAddress = SPStaticUtils.getString("ipAddress");
        String channelNumber = SPStaticUtils.getString("channelNumber");
        String appVersionName = SPStaticUtils.getString("appVersionName");

        if (imei == "") {
            imei = null;
        }
        if (oaid == "") {
            oaid = null;
        }
        if (androidId == "") {
            androidId = null;
        }
        Log.e("TAG", imei + ";" + oaid + ";" + androidId + ";" + ipAddress + ";" + channelNumber + ";" + appVersionName);
        // Repeats the ten-second bound, so a direct call with fewer seconds sends nothing.
        if (browseTime >= 10) {
            // With imei null and both oaid and androidId set, variant 1 is used and sends oaId and
            // androidId; when all three are non-null the final branch sends all three.
            if (imei == null && oaid != null && androidId != null) {
                requestAddUserBehavior1(oaid, androidId, ipAddress, channelNumber, appVersionName, browseTime, productId);
            } else if (imei != null && oaid == null && androidId != null) {
                requestAddUserBehavior2(imei, androidId, ipAddress, channelNumber, appVersionName, browseTime, productId);
            } else if (imei != null && oaid != null && androidId == null) {
                requestAddUserBehavior3(imei, oaid, ipAddress, channelNumber, appVersionName, browseTime, productId);
            } else if (imei == null && oaid == null && androidId != null) {
                requestAddUserBehavior4(androidId, ipAddress, channelNumber, appVersionName, browseTime, productId);
            } else if (imei == null && oaid != null && androidId == null) {
                requestAddUserBehavior5(oaid, ipAddress, channelNumber, appVersionName, browseTime, productId);
            } else if (imei != null && oaid == null && androidId == null) {
                requestAddUserBehavior6(imei, ipAddress, channelNumber, appVersionName, browseTime, productId);
            } else if (imei == null && oaid == null && androidId == null) {
                requestAddUserBehavior7(ipAddress, channelNumber, appVersionName, browseTime, productId);
            } else {
                requestAddUserBehavior(imei, oaid, androidId, ipAddress, channelNumber, appVersionName, browseTime, productId);
            }
        }
    }

    public static void requestAddUserBehavior1(String oaId, String androidId, String ipAddress, String channelNumber, String appVersionName, int browseTime, int productId) {
        // Values are concatenated into the query exactly as read. phoneType and menuId are fixed
        // for this screen, and productId carries the id passed in.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4&productId=" + productId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&addressId=" + ipAddress + "&oaId=" + oaId + "&androidId=" + androidId + "&addressId=" + ipAddress + "&channelId=" + channelNumber + "&versionId=" + appVersionName + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            // A successful reply is only logged, so nothing on screen depends on it; these calls
            // are made from onDestroy.
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        // The method is static and builds everything from stored values and the user singleton, so
        // it needs no activity instance; the listener holds App.mContext.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Variant for imei and androidId present with oaid null: imeiId and androidId go into the
     * query.
     */
    public static void requestAddUserBehavior2(String imei, String androidId, String ipAddress, String channelNumber, String appVersionName, int browseTime, int productId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&productId=" + productId + "&menuId=4&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&addressId=" + ipAddress + "&imeiId=" + imei + "&androidId=" + androidId + "&addressId=" + ipAddress + "&channelId=" + channelNumber + "&versionId=" + appVersionName + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * Variant for imei and oaid present with androidId null: imeiId and oaId go into the query.
     */
    public static void requestAddUserBehavior3(String imei, String oaId, String ipAddress, String channelNumber, String appVersionName, int browseTime, int productId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4&productId=" + productId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&addressId=" + ipAddress + "&imeiId=" + imei + "&oaId=" + oaId + "&addressId=" + ipAddress + "&channelId=" + channelNumber + "&versionId=" + appVersionName + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * Variant for androidId alone: only androidId is sent among the three identifiers.
     */
    public static void requestAddUserBehavior4(String androidId, String ipAddress, String channelNumber, String appVersionName, int browseTime, int productId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4&productId=" + productId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&addressId=" + ipAddress + "&androidId=" + androidId + "&addressId=" + ipAddress + "&channelId=" + channelNumber + "&versionId=" + appVersionName + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * Variant for oaid alone: only oaId is sent among the three identifiers.
     */
    public static void requestAddUserBehavior5(String oaId, String ipAddress, String channelNumber, String appVersionName, int browseTime, int productId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4&productId=" + productId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&addressId=" + ipAddress + "&oaId=" + oaId + "&addressId=" + ipAddress + "&channelId=" + channelNumber + "&versionId=" + appVersionName + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * Variant for imei alone: only imeiId is sent among the three identifiers.
     */
    public static void requestAddUserBehavior6(String imei, String ipAddress, String channelNumber, String appVersionName, int browseTime, int productId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4&productId=" + productId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&addressId=" + ipAddress + "&imeiId=" + imei + "&addressId=" + ipAddress + "&channelId=" + channelNumber + "&versionId=" + appVersionName + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * Variant with none of the three identifiers: the query carries only product, user, address,
     * channel, version and browse time.
     */
    public static void requestAddUserBehavior7(String ipAddress, String channelNumber, String appVersionName, int browseTime, int productId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4&productId=" + productId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&addressId=" + ipAddress + "&channelId=" + channelNumber + "&versionId=" + appVersionName + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * Variant used when all three identifiers are present: imeiId, oaId and androidId are all
     * sent.
     */
    public static void requestAddUserBehavior(String imei, String oaId, String androidId, String ipAddress, String channelNumber, String appVersionName, int browseTime, int productId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4&productId=" + productId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&imeiId=" + imei + "&oaId=" + oaId + "&androidId=" + androidId + "&addressId=" + ipAddress + "&channelId=" + channelNumber + "&versionId=" + appVersionName + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String loginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", loginUserSessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
                Gson gson = new Gson();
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
     * Back closes the activity directly, which leads to onDestroy and the browse-time report.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
