/*
 * Shows the detail page of a points product and lets the user start an exchange for it. onCreate
 * reads the product id and the user's point balance from the intent, then fetches the detail. The
 * response fills a RecyclerView of detail images whose header holds an image pager, the price, the
 * purchase limit, the name and the description. Tapping exchange first asks the server how many
 * times this user has already exchanged the product. It then checks the limit, the balance and the
 * stock before opening the exchange popup for a result. Each successful result lowers the shown
 * stock through exchangedCount.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.landalix.mobile.module.home.shop.adapter.ProductDetailImgAdapter;
import com.landalix.mobile.module.home.shop.adapter.ViewPagerAdapter;
import com.landalix.mobile.module.home.shop.bean.ExchangeDetailBean;
import com.landalix.mobile.module.home.shop.bean.ReturnBackCountBean;
import com.landalix.mobile.module.home.shop.popup.ExchangePopupActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.caldavex.toastutil.ToastUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailActivity extends MyBaseActivity {
    public ExchangeDetailActivity TAG = this;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1)
    TextView ivTop1;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list)
    RecyclerView rclList;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.l_noView)
    LinearLayout lNoView;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.lin_exchange)
    LinearLayout linExchange;
    /**
     * The product id from the intent, or 0 when the extra is absent. It is used both for the
     * detail request and for the exchange-count request.
     */
    private int id;
    /**
     * Stays null until the detail request succeeds with code "1"; the exchange tap is ignored
     * while it is null.
     */
    private ExchangeDetailBean.DataBean data;
    /**
     * The user's point balance as a string. It must parse as an int when the exchange checks run.
     */
    private String allPrice;
    /**
     * Counts the exchanges completed from this screen. It is subtracted from the loaded stock
     * because data is never reloaded after an exchange.
     */
    private int exchangedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_detail);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
        StatusUtil.setSystemStatus(this, false, true);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        allPrice = intent.getStringExtra("allPrice");
        requestExchangeDetaileData(id);
    }

    private void requestExchangeDetaileData(int id) {
        // Sends the product id as a query parameter even though the method is POST, and carries
        // the stored session key in the authToken header. The key defaults to empty when none is
        // saved.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/PointsProd/selectIntegralProdDetail?id=" + id);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ExchangeDetailBean bean = gson.fromJson(s, ExchangeDetailBean.class);
                // Only code "1" fills the page; any other code leaves data null and the page
                // empty, with no message shown.
                if (bean.getCode().equals("1")) {
                    data = bean.getData();
                    //数据就是图片链接
                    String imgDetail = data.getImgDetail();
                    List<String> imgList = new ArrayList<>();
                    // imgDetail is a comma-separated list of relative paths, and each path gets
                    // IMAGE_LOAD_HEADER in front. For example, "a.jpg,b.jpg" becomes two full
                    // URLs, one list row each.
                    String[] paths1 = imgDetail.split(",");
                    for (int i = 0; i < paths1.length; i++) {
                        imgList.add(Constants.IMAGE_LOAD_HEADER + paths1[i]);
                    }
                    rclList.setLayoutManager(new LinearLayoutManager(ExchangeDetailActivity.this));
                    ProductDetailImgAdapter adapter = new ProductDetailImgAdapter(imgList);
                    // The header is inflated without a parent and handed to the adapter. All the
                    // views below are looked up inside it rather than in the activity layout.
                    View mHeader = LayoutInflater.from(ExchangeDetailActivity.this).inflate(R.layout.layout_exchange_detail_header, null);
                    adapter.setHeaderView(mHeader);
                    rclList.setAdapter(adapter);
                    tvStock.setText("库存：" + data.getStock());
                    TextView tv_text_num = mHeader.findViewById(R.id.tv_text_num);
                    RelativeLayout rel = mHeader.findViewById(R.id.rel);
                    ViewPager mViewPager = mHeader.findViewById(R.id.mViewPager);
                    TextView tv_shop_price = mHeader.findViewById(R.id.tv_shop_price);
                    TextView tv_shop_num = mHeader.findViewById(R.id.tv_shop_num);
                    TextView tv_shop_name = mHeader.findViewById(R.id.tv_shop_name);
                    TextView tv_content = mHeader.findViewById(R.id.tv_content);
                    mHeader.findViewById(R.id.iv_back_h).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    tv_shop_price.setText(data.getPrice() + "花生粒");
                    tv_shop_num.setText("限购数量：" + data.getQuantityLimit());
                    tv_shop_name.setText(data.getName());
                    tv_content.setText(data.getContentText());
                    // A null img skips the whole pager setup. A value containing a comma takes the
                    // multi-image branch; any other value is treated as a single image.
                    String img = data.getImg();
                    if (img != null) {
                        if (img.contains(",")) {
                            List<String> mGoodsList = new ArrayList<>();
                            final String[] paths = img.split(",");
                            for (String path : paths) {
                                mGoodsList.add(Constants.IMAGE_LOAD_HEADER + path);
                            }
                            // The counter starts on the first page. With three images it reads
                            // "1/3".
                            tv_text_num.setText("1/" + mGoodsList.size());
                            ArrayList<ImageView> mivGoodsList = new ArrayList<>();
                            // Skips creating pages while the activity is closing, so no Glide
                            // loads are started against it; the pager then gets an empty list.
                            if (!isFinishing()) {
                                for (int i = 0; i < mGoodsList.size(); i++) {
                                    ImageView iv = new ImageView(ExchangeDetailActivity.this);
                                    RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_image_007).error(R.mipmap.imgfail).dontAnimate().fitCenter();
                                    Glide.with(ExchangeDetailActivity.this).load(mGoodsList.get(i)).apply(options).into(iv);
                                    // Loads the first image as a bitmap, without the disk cache,
                                    // only to read its height and size the header container rel.
                                    Glide.with(ExchangeDetailActivity.this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).load(mGoodsList.get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            bitmap.getWidth();
                                            int height = bitmap.getHeight();
                                            ViewGroup.LayoutParams params = rel.getLayoutParams();
                                            // Tall images are halved so the header stays shorter:
                                            // a height of 2400 px gives 1200, while 1500 px is
                                            // used as is. The value is applied in pixels.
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
                                    // Copies the index into a final local so the click listener
                                    // can capture it.
                                    final int finalI = i;
                                    iv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Starts from the application context, which is not an
                                            // activity, so FLAG_ACTIVITY_NEW_TASK is needed. The
                                            // viewer gets the raw paths without IMAGE_LOAD_HEADER
                                            // and opens at the tapped index.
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
                            }
                            ViewPagerAdapter mAdapter = new ViewPagerAdapter(ExchangeDetailActivity.this, mivGoodsList);
                            mViewPager.setAdapter(mAdapter);
                            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Both branches show the 1-based page number: position 0 gives
                                    // "1/3" and position 2 gives "3/3" for three images.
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
                            // The single-image branch uses a one-item list, so the counter stays
                            // "1/1" and no page listener is needed.
                            List<String> mGoodsList = new ArrayList<>();
                            mGoodsList.add(Constants.IMAGE_LOAD_HEADER + img);
                            tv_text_num.setText("1/1");
                            ArrayList<ImageView> mivGoodsList = new ArrayList<>();
                            if (!isFinishing()) {
                                for (int i = 0; i < mGoodsList.size(); i++) {
                                    ImageView iv = new ImageView(ExchangeDetailActivity.this);
                                    RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_image_007).error(R.mipmap.imgfail).dontAnimate().fitCenter();
                                    Glide.with(ExchangeDetailActivity.this).load(mGoodsList.get(i)).apply(options).into(iv);
                                    // The image view is added to the pager only when this check
                                    // passes; otherwise the pager gets no pages.
                                    if (!isFinishing()) {
                                        Glide.with(ExchangeDetailActivity.this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).load(mGoodsList.get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                                bitmap.getWidth();
                                                int height = bitmap.getHeight();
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
                                    // Opens SingleImageActivity from this activity and passes the
                                    // raw img value, without IMAGE_LOAD_HEADER.
                                    iv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(ExchangeDetailActivity.this, SingleImageActivity.class);
                                            intent.putExtra("url", img);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                            ViewPagerAdapter mAdapter = new ViewPagerAdapter(ExchangeDetailActivity.this, mivGoodsList);
                            mViewPager.setAdapter(mAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Any transport failure shows a generic failure toast; the page stays empty and
                // data stays null.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void requestSelectPointsCount(String id) {
        // Asks for the count of this product already exchanged by the logged-in user. It reads the
        // user id from UserInfoData, so a logged-in user is needed.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/PointsOrder//selectPointsCount?userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&pointsProdId=" + id);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ReturnBackCountBean bean = gson.fromJson(s, ReturnBackCountBean.class);
                // A code other than "1" ends the flow silently, with no toast and no popup.
                if (bean.getCode().equals("1")) {
                    String text;
                    int count = bean.getData();
                    // The checks run in a fixed order, and only the first one that fails shows its
                    // toast. With a limit of 2 and a count of 2 the user is told the exchanges are
                    // used up, even if points and stock would also fail.
                    if (count >= data.getQuantityLimit()) {
                        text = "该商品兑换次数已用完";
                        ToastUtil.show(ExchangeDetailActivity.this, text);
                    } else if (Integer.parseInt(allPrice) < data.getPrice()) {
                        text = "您的花生粒太少了";
                        ToastUtil.show(ExchangeDetailActivity.this, text);
                    } else if (data.getStock() - exchangedCount <= 0) {
                        text = "该商品库存不足";
                        ToastUtil.show(ExchangeDetailActivity.this, text);
                    } else {
                        // Opens the popup with request code 200 and passes the balance, price, id,
                        // name, product type and original price. onActivityResult acts only on
                        // this request code.
                        startActivityForResult(new Intent(ExchangeDetailActivity.this, ExchangePopupActivity.class).putExtra("allPrice", allPrice).putExtra("price", data.getPrice()).putExtra("id", data.getId()).putExtra("name", data.getName()).putExtra("productType", data.getProductType())
                                .putExtra("orgPrice", data.getOrgPrice() + ""), 200);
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

    @Override
    @OnClick({R.id.lin_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_exchange:
                // data is null until the detail response arrives, so a tap before that does
                // nothing.
                if (data == null) {
                    break;
                }
                // The id goes into the query string as text.
                requestSelectPointsCount(id + "");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the request code and the result code are 200; any other result
        // leaves the count and the label unchanged.
        if (requestCode == 200 && resultCode == 200) {
            // Each exchange lowers the shown stock by one. data keeps its loaded stock, and the
            // stock check subtracts the exchanges made here.
            exchangedCount++;
            // The parameter named data hides the field, so the loaded product has to be reached
            // through this.data.
            int i = this.data.getStock() - exchangedCount;
            tvStock.setText("库存：" + i);
        }
    }
}
