/*
 * Shows one product's detail page as a RecyclerView. Its header holds the image pager, price,
 * shipping, coupon, comment and store card, and its body is a two-column grid of the same
 * merchant's products. onCreate reads the product id and merchant id from the Intent, builds the
 * list and header, and starts the detail request. That request's success callback fills the header
 * and then starts the freight template, fee, cart count, store, detail image, coupon and comment
 * requests. Each of these is an async POST carrying the stored session key as an authToken header.
 * The field data holds the last detail response and gates most purchase buttons, page drives list
 * paging, and onDestroy reports the time spent on the page once it reaches ten seconds.
 */
package com.landalix.mobile.module.home.shop.activity;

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

import androidx.recyclerview.widget.GridLayoutManager;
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
 * 商品详情
 */
public class ProductDetailsActivity extends MyBaseActivity implements ICollectionProductContract.ICollectionProductView {

	@BindView(R.id.iv_no)
	ImageView ivNo;
	@BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1)
	TextView ivTop1;
	/**
	 * The collect icon. It is switched together with tvYiZhongcao by the detail response and by
	 * the collect and cancel callbacks.
	 */
	@BindView(R.id.iv_zhongcao)
	ImageView ivZhongcao;
	@BindView(R.id.but_go_mall)
	Button butGoMall;
	@BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh)
	SmartRefreshLayout mRefresh;
	@BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list)
	RecyclerView mRecy;
	@BindView(R.id.l_noView)
	LinearLayout lNoView;
	/**
	 * Its text also stores the collect state. onViewClicked compares it with "种草" and "已种草" to
	 * choose between collecting and cancelling, so every place that sets it must use exactly those
	 * two strings.
	 */
	@BindView(R.id.tv_yi_zhongcao)
	TextView tvYiZhongcao;
	/**
	 * Badge for the cart item count. It is hidden when the server reports zero and shows the
	 * number otherwise.
	 */
	@BindView(R.id.tv_shop_car_num)
	TextView tvShopCarNum;
	/**
	 * Image pager inside the header. It is looked up from mHeader, so it exists only after
	 * refreshViewHomePageSelect has run.
	 */
	private ViewPager mViewPager;
	/**
	 * Grid adapter that carries mHeader as its header view. The first page replaces its items and
	 * later pages are appended.
	 */
	private ShopListAdapter adapter;
	/**
	 * Holds the last page of products received. It is still null when it is handed to the
	 * ShopListAdapter constructor, and real items arrive later through setNewData or addData.
	 */
	private List<ProductListBean.DataBean.ListBean> list;
	/**
	 * Inflated header layout. Every lowercase view field below is found inside it, so they are all
	 * null until refreshViewHomePageSelect runs.
	 */
	private View mHeader;

	private TextView tv_shop_title;
	private TextView tv_shop_name;
	private TextView tv_name;
	private TextView tv_price;
	private TextView tv_zhongcao;
	private TextView tv_kd;
	private TextView tv_kc;
	/**
	 * Two alternative labels: only tv_th1 is shown for brandId 1, and only tv_th2 for brandId 2.
	 */
	private TextView tv_th1;
	private TextView tv_th2;
	private TextView tv_pj_name1;
	private TextView tv_pj_name2;
	private TextView tv_pj_content1;
	private TextView tv_pj_content2;
	private TextView tv_shop_name_home;
	private ImageView iv_shop_logo;
	private ImageView iv_shop_bg;
	private TextView tv_text_num;
	private TextView tv_color_num;
	private TextView tv_template_type;
	private TextView tv_coupon_type;
	private TextView tv_coupon_receive;
	private TextView tv_coupon_after;
	/**
	 * Avatars for the first two good comments. They are loaded with 5 dp rounded corners.
	 */
	private ImageView iv_pj_photo1;
	private ImageView iv_pj_photo2;
	/**
	 * Up to three colour thumbnails, filled from the first entries of the detail response's image
	 * list.
	 */
	private ImageView iv_colorImg1;
	private ImageView iv_colorImg2;
	private ImageView iv_colorImg3;
	/**
	 * tv_shop_follow1 is the follow button and tv_shop_follow2 the followed state. The store and
	 * follow callbacks show one and hide the other.
	 */
	private TextView tv_shop_follow1;
	private TextView tv_shop_follow2;
	/**
	 * Vertical list of long detail images, filled by requestProductImgData.
	 */
	private RecyclerView rcl_img;
	/**
	 * Container of the image pager. Its height is set in pixels from the measured height of the
	 * first product image.
	 */
	private RelativeLayout rel;

	/**
	 * Defaults to 0 when the Intent carries no "id" extra. It is used for cart, buy, collect and
	 * behaviour requests.
	 */
	private int id;//产品ID
	/**
	 * Null until the detail response arrives, and passed as is to the chat session in
	 * onViewClicked.
	 */
	private String accidId;//该商家在云信上的accid
	/**
	 * Merchant id from the Intent, default 0. It drives the product list, the store page links and
	 * the cart and buy extras, while store detail and following use data.getMerId() instead.
	 */
	private int merId;
	/**
	 * Null until the first successful detail response. The click handlers that need it return
	 * early or do nothing while it is null.
	 */
	private ProductDetailBean.DataBean data;
	/**
	 * Set from the detail response, where 1 means collected; every other value counts as not
	 * collected.
	 */
	private int isCollect;
	/**
	 * Set from the store response, where 0 means not followed and every other value means
	 * followed.
	 */
	private int isFollow;
	/**
	 * Soft reference to this activity, used as the context for Glide, inflation and Intents. The
	 * detail callback recreates it if it has been cleared.
	 */
	private SoftReference<Context> softcontext;

	/**
	 * Zero-based page index sent as "pager". getHomePageSelectData resets it to 0 for the first
	 * load and for refresh, and increments it for load more.
	 */
	private int page = 0;
	private int pageSize = 10;
	/**
	 * Time the page opened, as a "yyyy-MM-dd HH:mm:ss" string. onDestroy compares it with the
	 * closing time.
	 */
	private String duration;//开始时间
	/**
	 * Header label for the total comment count, and the link that opens all comments.
	 */
	private TextView tv_pj_look_more;
	private TextView tv_pj_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set and ButterKnife bound before any code below reads the bound
		// views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_details);
		ButterKnife.bind(this);
		// Sets both status bar colours passed to StatusUtil to white.
		StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
		StatusUtil.setSystemStatus(this, false, true);
		// The browse timer starts here. onDestroy measures the time against this value.
		duration = getCurrentTime();
		id = getIntent().getIntExtra("id", 0);
		merId = getIntent().getIntExtra("merId", 0);
		// This must be set before initLook, because refreshViewHomePageSelect inflates the header
		// with softcontext.get().
		softcontext = new SoftReference<>(this);
		initLook(merId);
	}

	/**
	 * Builds the list and header first, so every header view exists before any response callback
	 * writes to it. It then attaches the refresh listeners, loads page 0 of the store list and
	 * requests the product detail.
	 */
	private void initLook(int merId) {
		refreshViewHomePageSelect();
		smartRefreshViewHomePageSelect(merId);
		getHomePageSelectData(merId, 1);
		requestShopDetailData();
	}

	@Override
	protected void onResume() {
		// Refreshes the cart badge each time the page returns to the foreground, for example after
		// an item was added in AddShopCarActivity.
		super.onResume();
		requestShopCarCountData();
	}

	/**
	 * 请求产品详情数据
	 */
	private void requestShopDetailData() {
		// Product id and user uuid travel as query parameters on a POST that has no body.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/selectProductDetailByProductId?productId=" + id + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
		postRequest.setMethod(HttpMethods.Post);
		// The session key is read from the "common_setting" preferences and is an empty string
		// when absent. Every request in this class sends it as the authToken header in the same
		// way.
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
		postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);
				Log.e("TAG", s);
				Gson gson = new Gson();
				// Restores the context reference if the soft reference was cleared, because the
				// image and Glide code below needs a non-null context.
				if (softcontext.get() == null) {
					softcontext = new SoftReference<Context>(ProductDetailsActivity.this);
				}
				ProductDetailBean productDetailBean = gson.fromJson(s, ProductDetailBean.class);
				// Code "1" means success. Any other code is ignored silently and leaves the header
				// as it was.
				if (productDetailBean.getCode().equals("1")) {
					if (productDetailBean.getData() == null) {
						return;
					}
					// data is stored before the follow-up requests start. The click handlers that
					// read it work only from this point on.
					data = productDetailBean.getData();
					// The free-shipping condition and the fee further down both use the freight
					// template id from this product.
					requestTemplateData(data.getFeightTemplateId());
					accidId = data.getAccidId();

					//判断是贴牌还是直供
					int brandId = data.getBrandId();
					// For any brandId other than 1 or 2, both labels keep their earlier
					// visibility.
					if (brandId == 1) {
						tv_th1.setVisibility(View.VISIBLE);
						tv_th2.setVisibility(View.GONE);
					} else if (brandId == 2) {
						tv_th1.setVisibility(View.GONE);
						tv_th2.setVisibility(View.VISIBLE);
					}

					//商品图片
					String img = data.getPic();
					// pic is a comma-separated list of relative paths, each prefixed with
					// IMAGE_LOAD_HEADER. For example, "a.jpg,b.jpg" becomes two pages with the
					// counter starting at "1/2", while a value with no comma takes the
					// single-image branch.
					if (img != null) {//，分隔的图片
						if (img.contains(",")) {//说明是多张
							List<String> mGoodsList = new ArrayList<>();
							String[] paths = img.split(",");
							for (String path : paths) {
								mGoodsList.add(Constants.IMAGE_LOAD_HEADER + path);
							}
							tv_text_num.setText("1/" + mGoodsList.size());
							//添加需要展示的图片总数View
							ArrayList<ImageView> mivGoodsList = new ArrayList<>();
							// Page views and Glide loads are built only while the activity is not
							// finishing. Otherwise the pager gets an empty list.
							if (!isFinishing()) {
								for (int i = 0; i < mGoodsList.size(); i++) {
									// Each pager page is an ImageView created in code with the
									// activity context.
									ImageView iv = new ImageView(softcontext.get());

									RequestOptions options = new RequestOptions()
											.placeholder(R.drawable.ic_default_image_007)//图片加载出来前，显示的图片
											.error(R.mipmap.imgfail) //图片加载失败后，显示的图片
											.dontAnimate()
											.fitCenter();//此方法与 centerCrop相对应
									Glide.with(softcontext.get())
											.load(mGoodsList.get(i))
											.apply(options)
											.into(iv);
									//获取图片的宽高
									Glide.with(softcontext.get()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).load(mGoodsList.get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
										@Override
										public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
											int width = resource.getWidth();
											int height = resource.getHeight();
											ViewGroup.LayoutParams params = rel.getLayoutParams();
											// Images 2000 px tall or more are halved and smaller
											// ones are used as is. For example, 2400 gives a pager
											// 1200 px high and 1500 stays 1500 px.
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
									// Copied to a final local so the click listener can open the
									// full-screen viewer at the tapped page.
									int finalI = i;
									iv.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// The viewer receives the raw paths without
											// IMAGE_LOAD_HEADER, plus the tapped index. It is
											// started from the application context, so Android
											// requires FLAG_ACTIVITY_NEW_TASK.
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
							//设置适配器
							ViewPagerAdapter mAdapter = new ViewPagerAdapter(softcontext.get(), mivGoodsList);
							mViewPager.setAdapter(mAdapter);
							// Removes listeners left by an earlier detail response, so a refresh
							// does not stack several counter updaters.
							mViewPager.clearOnPageChangeListeners();
							mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
								@Override
								public void onPageSelected(int arg0) {
									// ViewPager indexes are zero-based and the counter is
									// one-based. Selecting index 1 of three pages shows "2/3", and
									// both branches give the same text for index 0.
									if (arg0 == 0) {
										tv_text_num.setText("1/" + mGoodsList.size());
									} else {
										tv_text_num.setText(arg0 + 1 + "/" + mGoodsList.size());
									}
								}

								@Override
								public void onPageScrolled(int arg0, float arg1, int arg2) {

								}

								@Override
								public void onPageScrollStateChanged(int arg0) {

								}
							});

						} else {//单张
							List<String> mGoodsList = new ArrayList<>();
							mGoodsList.add(Constants.IMAGE_LOAD_HEADER + img);
							// A single image always shows "1/1", and the loop below runs exactly
							// once.
							tv_text_num.setText("1/1");
							//添加需要展示的图片总数View
							ArrayList<ImageView> mivGoodsList = new ArrayList<>();
							if (!isFinishing()) {
								for (int i = 0; i < mGoodsList.size(); i++) {
									ImageView iv = new ImageView(softcontext.get());

									RequestOptions options = new RequestOptions()
											.placeholder(R.drawable.ic_default_image_007)//图片加载出来前，显示的图片
											.error(R.mipmap.imgfail) //图片加载失败后，显示的图片
											.dontAnimate()
											.fitCenter();//此方法与 centerCrop相对应
									Glide.with(softcontext.get())
											.load(mGoodsList.get(i))
											.apply(options)
											.into(iv);
									//获取图片的宽高
									if (!isFinishing()) {
										Glide.with(softcontext.get()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).load(mGoodsList.get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
											@Override
											public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
												int width = resource.getWidth();
												int height = resource.getHeight();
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
											// The single-image viewer gets the raw path without
											// IMAGE_LOAD_HEADER. It is started from this activity,
											// so no new-task flag is needed.
											Intent intent = new Intent(softcontext.get(), SingleImageActivity.class);
											intent.putExtra("url", img);
											startActivity(intent);
										}
									});
								}
							}

							//设置适配器
							ViewPagerAdapter mAdapter = new ViewPagerAdapter(softcontext.get(), mivGoodsList);
							mViewPager.setAdapter(mAdapter);
						}
					}

					//商品详情描述
					tv_shop_name.setText(data.getShopName());
					tv_shop_title.setText(data.getName());
					tv_name.setText(data.getSubTitle());
					// Shown as a range of promotion price, dash, original price. For example, 59
					// and 99 give "¥59-99".
					tv_price.setText("¥" + data.getPromotionPrice() + "-" + data.getOriginalPrice());
					tv_zhongcao.setText("种草：" + data.getCollect());
					//运费：金额（0.00）
					requestFeeData(data.getFeightTemplateId());
					tv_kc.setText("库存：" + data.getStock());

					//图片
					List<ProductDetailBean.DataBean.ImgListBean> list = data.getImgList();
					// A null image list counts as zero colours, so the text still renders.
					tv_color_num.setText("共" + (list == null ? 0 : list.size()) + "种颜色分类可选");

					// Shows as many thumbnails as there are colours, up to three. With five
					// colours the text says 5 but only the first three images are loaded.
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

					//是否种草
					isCollect = data.getIsCollect();
					// Any value other than 1 is shown as not collected, with the plain "种草" label.
					if (isCollect == 1) {//已种草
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

					// Runs the cart count again after the detail arrives. This also happens in
					// onResume, and whichever response comes last sets the badge.
					requestShopCarCountData();

					//请求店铺详情
					requestStoreDetailData(data.getMerId());

					//请求详情图片字符串
					requestProductImgData(data.getId());

					// Product and merchant ids are sent as strings. The product id is used only
					// for the product-coupon check.
					requestCouponData(data.getMerId() + "", data.getId() + "");

					// Two comment requests: one for the total count label, one for the two
					// previews.
					requestProdCommentCountData(data.getId() + "");
					requestProdCommentListData(data.getId() + "");
				}
			}

			@Override
			public void onFailure(HttpException e, Response<String> response) {
				super.onFailure(e, response);
				// Any transport failure shows the same "操作失败" toast. Every request in this class
				// handles failure this way.
				CommonToast.getInstance("操作失败").show();
			}
		});
		// executeAsync returns at once and the callbacks run later. The follow-up requests can
		// finish in any order.
		LiteHttpManager.getInstance().executeAsync(postRequest);
	}

	/**
	 * 查询运费模板的包邮条件
	 */
	private void requestTemplateData(int templateId) {
		// The free-shipping rule depends on the user id, the template id and the city name stored
		// under "city_name".
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Template/getTemplateTypeByUserId?userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&templateId=" + templateId + "&city=" + SPStaticUtils.getString("city_name"));
		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
		postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);
				Log.e("TAG", s);
				Gson gson = new Gson();
				TemplateTypeBean templateTypeBean = gson.fromJson(s, TemplateTypeBean.class);
				if (templateTypeBean.getCode().equals("1")) {
					TemplateTypeBean.DataBean bean = templateTypeBean.getData();
					// freeCondition 1 means free shipping by item count and 2 by order amount; any
					// other value hides the label. For example, num 3 gives "满3件包邮" and amount 99
					// gives "满99元包邮".
					if (bean.getFreeCondition() == 1) {
						tv_template_type.setVisibility(View.VISIBLE);
						tv_template_type.setText("满" + bean.getNum() + "件包邮");
					} else if (bean.getFreeCondition() == 2) {
						tv_template_type.setVisibility(View.VISIBLE);
						tv_template_type.setText("满" + bean.getAmount() + "元包邮");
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
	 * 查询优惠券
	 */
	private void requestCouponData(String merId, String productId) {
		// Asks for every coupon of the merchant for this user. productId is not part of this query
		// and is only passed on to requestCouponProductData.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCouponByMerId?merId=" + merId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id);
		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
		postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);
				Log.e("TAG", s);
				Gson gson = new Gson();
				CouponBean couponBean = gson.fromJson(s, CouponBean.class);
				List<CouponBean.DataBean> data = couponBean.getData();
				// With no coupon list the coupon label, receive button and buy button keep their
				// current state.
				if (data == null) {
					return;
				}
				Comparator<CouponBean.DataBean> comparator = new Comparator<CouponBean.DataBean>() {
					@Override
					public int compare(CouponBean.DataBean s1, CouponBean.DataBean s2) {
						// Orders coupons by ascending full-reduction threshold, compared as ints.
						return s1.getFullReduction() - s2.getFullReduction();
					}
				};
				// After sorting, index 0 is the lowest threshold. For example, thresholds 200 and
				// 100 become 100, 200, so the label is built from the 100 coupon.
				Collections.sort(data, comparator);//根据满减金额从小到大排序，获取最小满减值
				// Every coupon with status 1 writes the same store-coupon label from index 0.
				// Every coupon with status 2 starts its own product-coupon request, so the last
				// response to arrive decides the final label and button text.
				for (int i = 0; i < data.size(); i++) {
					int couponStatus = data.get(i).getCouponStatus();
					if (couponStatus == 1) {
						tv_coupon_receive.setVisibility(View.VISIBLE);
						butGoMall.setText("领券购买");
						tv_coupon_type.setVisibility(View.VISIBLE);
						tv_coupon_type.setText("店铺券满" + data.get(0).getFullReduction() + "-" + data.get(0).getDiscountedPrice());
					} else if (couponStatus == 2) {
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
	 * 判断优惠券是否是可用状态（商家券--》商品是否参加）
	 */
	private void requestCouponProductData(String productId, List<CouponBean.DataBean> data) {
		// Checks whether this product takes part in a merchant coupon. Only a non-null data field
		// in the reply counts as taking part.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCouponProduct?productId=" + productId);
		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
		postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);
				Log.e("TAG", s);
				Gson gson = new Gson();
				SearchCouponShopBean bean = gson.fromJson(s, SearchCouponShopBean.class);
				// On a match it shows the receive button, the "领券购买" text and a product-coupon
				// label from the lowest-threshold coupon passed in. Otherwise it hides both coupon
				// views and resets the buy button to "立即购买", which can override a store-coupon
				// label set earlier.
				if (bean.getData() != null) {
					tv_coupon_receive.setVisibility(View.VISIBLE);
					butGoMall.setText("领券购买");
					tv_coupon_type.setVisibility(View.VISIBLE);
					tv_coupon_type.setText("商品券满" + data.get(0).getFullReduction() + "-" + data.get(0).getDiscountedPrice());
				} else {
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
	 * 请求店铺商品列表
	 * pager页码
	 * pageSize分页条数
	 * order：排序规则，按种草数 collect
	 * orderType：asc
	 */
	private void requestHomePageSelectData(int merId) {
		// Fetches one page of the merchant's published products (publishStatus 1), sorted by
		// collect count in ascending order, for this user and stored city.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList?pager=" + page + "&pageSize=" + pageSize + "&merId=" + merId + "&publishStatus=" + 1 + "&order=" + "collect" + "&orderType=" + "asc" + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&city=" + SPStaticUtils.getString("city_name"));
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
				if (productListBean.getCode().equals("1")) {
					// An empty page returns without touching the adapter. A refresh with no
					// results keeps the old items, and a load past the last page changes nothing
					// on screen although page has already been incremented.
					if (productListBean.getData().getList() == null || productListBean.getData().getList().size() == 0) {
						return;
					}
					list = productListBean.getData().getList();

					// Page 0 replaces the grid and later pages append. For example, after two
					// load-more calls page is 2 and its items go after the first twenty.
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
				CommonToast.getInstance("操作失败").show();
			}
		});
		LiteHttpManager.getInstance().executeAsync(postRequest);

	}

	/**
	 * 运费查询,getShippingByUserId接口
	 */
	private void requestFeeData(int templateId) {
		// Fee for this template, user and city. The reply's data field is the amount.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Template/getShippingByUserId?userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&templateId=" + templateId + "&city=" + SPStaticUtils.getString("city_name"));
		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
		postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);
				Log.e("TAG", s);
				Gson gson = new Gson();
				FeeBean feeBean = gson.fromJson(s, FeeBean.class);
				if (feeBean.getCode().equals("1")) {
					// The "0.00" pattern always shows two decimals: 8 becomes "8.00", 12.5 becomes
					// "12.50", and 3.456 rounds to "3.46".
					DecimalFormat df = new DecimalFormat("0.00");
					String fee = df.format(feeBean.getData());
					tv_kd.setText("快递：" + fee);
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
	 * 设置RecyclerView显示的数据
	 */
	private void refreshViewHomePageSelect() {
		// Empty-state view, attached to the adapter only after the header and the adapter itself
		// are in place.
		View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
		final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
		((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
		mRecy.setLayoutManager(gridLayoutManager);
		// Keeps up to ten recycled views of item view type 0.
		mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
		// list is still null here. Items are supplied later by the list request.
		adapter = new ShopListAdapter(list);

		// Inflated with softcontext, which onCreate must already have set.
		mHeader = LayoutInflater.from(softcontext.get()).inflate(R.layout.header_product_detail, null);
		// The header is set before the adapter is attached to the RecyclerView, and the empty view
		// after.
		adapter.setHeaderView(mHeader);
		mRecy.setAdapter(adapter);
		adapter.setEmptyView(emptyView);

		//头布局
		rel = mHeader.findViewById(R.id.rel);
		mViewPager = mHeader.findViewById(R.id.mViewPager);//商品图片
		tv_shop_title = mHeader.findViewById(R.id.tv_shop_title);//店铺名称+商品名称
		tv_shop_name = mHeader.findViewById(R.id.tv_shop_name);
		tv_name = mHeader.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name);//商品描述
		tv_price = mHeader.findViewById(R.id.tv_price);//商品价格
		tv_zhongcao = mHeader.findViewById(R.id.tv_zhongcao);//种草数量
		tv_kd = mHeader.findViewById(R.id.tv_kd);//商品快递
		tv_kc = mHeader.findViewById(R.id.tv_kc);//商品库存
		tv_th1 = mHeader.findViewById(R.id.tv_th1);
		tv_th2 = mHeader.findViewById(R.id.tv_th2);
		tv_pj_num = mHeader.findViewById(R.id.tv_pj_num);//评论数
		tv_pj_look_more = mHeader.findViewById(R.id.tv_pj_look_more);//查看全部评论
		tv_pj_name1 = mHeader.findViewById(R.id.tv_pj_name1);//评论人1
		tv_pj_name2 = mHeader.findViewById(R.id.tv_pj_name2);//评论人2
		tv_pj_content1 = mHeader.findViewById(R.id.tv_pj_content1);//评论内容1
		tv_pj_content2 = mHeader.findViewById(R.id.tv_pj_content2);//评论内容2
		tv_shop_name_home = mHeader.findViewById(R.id.tv_shop_name_home);//店铺名称
		tv_text_num = mHeader.findViewById(R.id.tv_text_num);//1/2  图片数量显示
		tv_color_num = mHeader.findViewById(R.id.tv_color_num);//颜色分类数量显示
		tv_template_type = mHeader.findViewById(R.id.tv_template_type);//满足条件包邮描述
		tv_coupon_type = mHeader.findViewById(R.id.tv_coupon_type);//优惠券描述
		tv_coupon_receive = mHeader.findViewById(R.id.tv_coupon_receive);//领取
		tv_coupon_after = mHeader.findViewById(R.id.tv_coupon_after);//已领取
		iv_pj_photo1 = mHeader.findViewById(R.id.iv_pj_photo1);//评论人1头像
		iv_pj_photo2 = mHeader.findViewById(R.id.iv_pj_photo2);//评论人2头像
		iv_shop_bg = mHeader.findViewById(R.id.iv_shop_bg);//店铺背景
		iv_shop_logo = mHeader.findViewById(R.id.iv_shop_logo);//店铺logo
		iv_colorImg1 = mHeader.findViewById(R.id.iv_colorImg1);//颜色选择图1
		iv_colorImg2 = mHeader.findViewById(R.id.iv_colorImg2);//颜色选择图2
		iv_colorImg3 = mHeader.findViewById(R.id.iv_colorImg3);//颜色选择图3
		rcl_img = mHeader.findViewById(R.id.rcl_img);
		tv_shop_follow1 = mHeader.findViewById(R.id.tv_shop_follow1);
		tv_shop_follow2 = mHeader.findViewById(R.id.tv_shop_follow2);
		// Starts a detail request once the header views are in place.
		requestShopDetailData();
		//取消关注店铺
		mHeader.findViewById(R.id.tv_shop_follow2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				CustomDialog.Builder builder = new CustomDialog.Builder(softcontext.get());
				builder.setMessage("确定要取消关注吗？");
				builder.setPositiveButton("确定", (dialog1, which) -> {
					// The request reads data.getMerId(), so it relies on the product detail having
					// loaded.
					requestCancelFollowStoreData();
					dialog1.dismiss();
				});
				builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
				CustomDialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		});


		//关注店铺
		mHeader.findViewById(R.id.tv_shop_follow1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Also reads data.getMerId() when it builds the request.
				requestFollowStoreData();
			}
		});

		//选择系列
		mHeader.findViewById(R.id.lin_select).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (data == null) {
					return;
				}
				startActivity(new Intent(softcontext.get(), AddShopCarActivity.class).putExtra("type", "buy").putExtra("merId", data.getMerId()).putExtra("prodId", data.getId()).putExtra("feightTemplateId", data.getFeightTemplateId()));
			}
		});

		//店铺主页
		mHeader.findViewById(R.id.tv_shop_look).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The store page receives the Intent merchant id as a string.
				startActivity(new Intent(softcontext.get(), ShopMallHomePageActivity.class).putExtra("merId", merId + ""));
			}
		});

		//返回
		mHeader.findViewById(R.id.iv_back_h).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		//点击领取
		mHeader.findViewById(R.id.tv_coupon_receive).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (data == null) {
					return;
				}
				// The coupon popup receives the response's merchant id as a string.
				startActivity(new Intent(softcontext.get(), CouponPopupActivity.class).putExtra("merId", data.getMerId() + ""));
			}
		});

		//查看全部评论
		mHeader.findViewById(R.id.tv_pj_look_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (data == null) {
					return;
				}
				// Opens the full comment list for this product id, passed as a string.
				startActivity(new Intent(softcontext.get(), AllCommentActivity.class).putExtra("id", data.getId() + ""));
			}
		});
	}

	/**
	 * 下拉刷新/上拉加载
	 */
	private void smartRefreshViewHomePageSelect(int merId) {
		mRefresh.setEnableRefresh(true);
		mRefresh.setEnableLoadMore(true);
		// Both the header and the footer use the translate spinner style.
		mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));//传入：下拉刷新的样式
		mRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));//传入：上拉加载的样式
		//刷新
		mRefresh.setOnRefreshListener(refreshLayout -> {
			getHomePageSelectData(merId, 2);
			requestShopDetailData();
			refreshLayout.finishRefresh(500);
		});
		//加载
		mRefresh.setOnLoadMoreListener(refreshLayout -> {
			getHomePageSelectData(merId, 3);
			refreshLayout.finishLoadMore(500);
		});
	}

	/**
	 * Type 1 (first load) and type 2 (refresh) both reset page to 0, type 3 advances it by one,
	 * and any other value does nothing. For example, after two load-mores page is 2, and a refresh
	 * brings it back to 0.
	 */
	private void getHomePageSelectData(int merId, int type) {
		switch (type) {
			case 1: {//初始化
				page = 0;
				requestHomePageSelectData(merId);
				break;
			}
			case 2: {//刷新
				page = 0;
				requestHomePageSelectData(merId);
				break;
			}
			case 3: {//加载
				page++;
				requestHomePageSelectData(merId);
				break;
			}
		}
	}

	@Override
	@OnClick({R.id.lin_shop_mall_home, R.id.lin_call_service, R.id.iv_shop_car_but, R.id.lin_zhongcao, R.id.but_add_shop_car, R.id.but_go_mall})
	public void onViewClicked(View view) {
		// ButterKnife routes taps on the six ids listed in @OnClick to this switch.
		switch (view.getId()) {
			//加入购物车
			case R.id.but_add_shop_car:
				// Adds to cart using the Intent's merchant and product ids. data is needed only
				// for the freight template id, so nothing happens before the detail loads.
				if (data != null) {
					startActivity(new Intent(this, AddShopCarActivity.class)
							.putExtra("type", "add")
							.putExtra("merId", merId)
							.putExtra("prodId", id)
							.putExtra("feightTemplateId", data.getFeightTemplateId()));
				}
				break;
			//立即购买
			case R.id.but_go_mall:
				// Same extras as adding to cart, but in "buy" mode.
				if (data != null) {
					startActivity(new Intent(this, AddShopCarActivity.class)
							.putExtra("type", "buy")
							.putExtra("merId", merId)
							.putExtra("prodId", id)
							.putExtra("feightTemplateId", data.getFeightTemplateId()));
				}
				break;
			//购物车
			case R.id.iv_shop_car_but:
				startActivity(new Intent(this, ShopCarActivity.class));
				break;
			//联系客服
			case R.id.lin_call_service:
				// Opens a peer chat with the merchant's accid. That value is null until the detail
				// response has set it.
				NimUIKit.startP2PSession(this, accidId);
				break;
			//种草
			case R.id.lin_zhongcao:
				// Decides between collecting and cancelling from the label's current text. Any
				// other text makes the tap do nothing.
				if (tvYiZhongcao.getText().toString().equals("种草")) {
					requestCollectionProductData();
				} else if (tvYiZhongcao.getText().toString().equals("已种草")) {
					requestCancelFollowProductData();
				}
				break;
			//进入店铺主页
			case R.id.lin_shop_mall_home:
				startActivity(new Intent(this, ShopMallHomePageActivity.class).putExtra("merId", merId + ""));
				break;
		}
	}


	/**
	 * dp转px
	 */
	public static int dip2px(Context context, float dpValue) {
		// Multiplies by the screen density and adds 0.5 so the int cast rounds to the nearest
		// pixel for positive values. For example, 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25,
		// so 14 px, and 0 dp gives 0.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}


	////////////////////////////////////////关注|关注取消/////////////////////////////////////////////////////////////////

	@Override
	public void successCollectionProduct(String result) {
		// Presenter callback after collecting. The reply is parsed as InviteCodeBean, and only
		// code "1" switches the icon and label to collected and shows the server's message.
		Log.e("TAG", result);
		Gson gson = new Gson();
		InviteCodeBean inviteCodeBean = gson.fromJson(result, InviteCodeBean.class);
		if (inviteCodeBean.getCode().equals("1")) {
			ivZhongcao.setImageResource(R.mipmap.iv_shop_yi_zc);
			tvYiZhongcao.setText("已种草");
			ToastUtils.showShort(inviteCodeBean.getMsg());
		}
	}

	/**
	 * On failure nothing on screen changes, so the label still offers collecting.
	 */
	@Override
	public void failureCollectionProduct(String msg) {

	}

	/**
	 * 请求店铺详情
	 */
	private void requestStoreDetailData(int merId) {
		// Store card data for the merchant from the detail response, including whether this user
		// follows it.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/merchantStore/getStoreDetail?merId=" + merId + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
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
				if (storeDetailBean.getCode().equals("1")) {
					if (storeDetailBean.getData() == null) {
						return;
					}
					StoreDetailBean.DataBean dataBean = storeDetailBean.getData();

					// dip2px of 0 dp gives a corner radius of 0 for the logo.
					CornerTransform transformation = new CornerTransform(softcontext.get(),
							dip2px(softcontext.get(), 0));
					transformation.setExceptCorner(false, false, false, false);//四个圆角

					// Logo, store name and cover are all set only while the activity is not
					// finishing.
					if (!isFinishing()) {
						Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + dataBean.getImgs()).transform(transformation).into(iv_shop_logo);
						tv_shop_name_home.setText(dataBean.getName());
						Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + dataBean.getFrontCover()).into(iv_shop_bg);
					}

					//店铺关注
					isFollow = dataBean.getIsFollow();
					// 0 shows the follow button; any other value shows the followed state.
					if (isFollow == 0) {//未关注
						tv_shop_follow1.setVisibility(View.VISIBLE);
						tv_shop_follow2.setVisibility(View.GONE);
					} else {//已关注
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
	 * 根据商品id获取该商品详情展示图
	 */
	private void requestProductImgData(int id) {
		// Long detail images for the product. Only the first entry's img field is used, as a
		// comma-separated list of paths.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductImgList?productId=" + id);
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
				if (productDetailImgBean.getCode().equals("1")) {
					if (productDetailImgBean.getData() == null || productDetailImgBean.getData().size() == 0) {
						return;
					}
					String img = productDetailImgBean.getData().get(0).getImg();
					List<String> imgList = new ArrayList<>();
					// For example, "x.jpg,y.jpg" becomes two rows, each prefixed with
					// IMAGE_LOAD_HEADER.
					String[] paths = img.split(",");
					for (int i = 0; i < paths.length; i++) {
						imgList.add(Constants.IMAGE_LOAD_HEADER + paths[i]);
					}
					// Refusing vertical scrolling keeps the inner list still, so vertical drags
					// scroll the outer list that holds the header.
					LinearLayoutManager layoutManager = new LinearLayoutManager(softcontext.get()) {
						@Override
						public boolean canScrollVertically() {
							return false;
						}
					};
					rcl_img.setLayoutManager(layoutManager);
					rcl_img.setAdapter(new ProductDetailImgAdapter(imgList));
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
	 * 获取用户下购物车数量，只返回数字
	 */
	private void requestShopCarCountData() {
		// Cart count for the current user. The reply's data field is a plain number.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/cartItem/getCartCount?userId=" + UserInfoData.getInstance().getUserInfoItem().id);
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
				if (shopCarCountBean.getCode().equals("1")) {
					if (shopCarCountBean == null) {
						return;
					}
					// 0 hides the badge; any other number is shown, for example 3 as "3".
					if (shopCarCountBean.getData() == 0) {
						tvShopCarNum.setVisibility(View.GONE);
					} else {
						tvShopCarNum.setVisibility(View.VISIBLE);
						tvShopCarNum.setText(shopCarCountBean.getData() + "");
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
	 * 商品评论总数
	 */
	private void requestProdCommentCountData(String prodId) {
		// The reply is a list of this product's comments, and only its size is used. For example,
		// twelve entries give "评价（12）", and null data leaves the label unchanged.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductComment?productId=" + prodId);
		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
		postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);
				Log.e("TAG", s);
				Gson gson = new Gson();
				ProdCommentListBean bean = gson.fromJson(s, ProdCommentListBean.class);
				if (bean.getCode().equals("1") && bean.getData() != null) {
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
	 * 查询商品好评列表，最多显示两条
	 */
	private void requestProdCommentListData(String prodId) {
		// Good comments for the product. At most the first two are shown and the rest are ignored.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getGoodProductComment?productId=" + prodId);
		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
		postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);
				Log.e("TAG", s);
				Gson gson = new Gson();
				ProdCommentListBean bean = gson.fromJson(s, ProdCommentListBean.class);
				if (bean.getCode().equals("1")) {
					// With none, both names and avatars and the second content are hidden, and the
					// first content line shows "暂无评价".
					if (bean.getData() == null || bean.getData().size() == 0) {
						tv_pj_name1.setVisibility(View.GONE);
						iv_pj_photo1.setVisibility(View.GONE);
						tv_pj_content1.setText("暂无评价");
						tv_pj_name2.setVisibility(View.GONE);
						iv_pj_photo2.setVisibility(View.GONE);
						tv_pj_content2.setVisibility(View.GONE);
					} else {
						// With exactly one, the second row is hidden and the first is filled.
						if (bean.getData().size() == 1) {
							tv_pj_name2.setVisibility(View.GONE);
							iv_pj_photo2.setVisibility(View.GONE);
							tv_pj_content2.setVisibility(View.GONE);
							List<ProdCommentListBean.DataBean> data = bean.getData();
							tv_pj_name1.setText(data.get(0).getMemberNickName());
							tv_pj_content1.setText(data.get(0).getContent());
							// Avatar corners are rounded with a 5 dp radius converted by dip2px.
							CornerTransform transformation1 = new CornerTransform(softcontext.get(),
									dip2px(softcontext.get(), 5));
							transformation1.setExceptCorner(false, false, false, false);//四个圆角
							if (!isFinishing()) {
								Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + data.get(0).getMemberIcon()).transform(transformation1).into(iv_pj_photo1);
							}
						} else {
							// With two or more, the first two are shown, and the same transform is
							// reused for the second avatar.
							List<ProdCommentListBean.DataBean> data = bean.getData();
							tv_pj_name1.setText(data.get(0).getMemberNickName());
							tv_pj_content1.setText(data.get(0).getContent());
							CornerTransform transformation1 = new CornerTransform(softcontext.get(),
									dip2px(softcontext.get(), 5));
							transformation1.setExceptCorner(false, false, false, false);//四个圆角
							if (!isFinishing()) {
								Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + data.get(0).getMemberIcon()).transform(transformation1).into(iv_pj_photo1);
							}

							tv_pj_name2.setText(data.get(1).getMemberNickName());
							tv_pj_content2.setText(data.get(1).getContent());
							if (!isFinishing()) {
								Glide.with(softcontext.get()).load(Constants.IMAGE_LOAD_HEADER + data.get(1).getMemberIcon()).transform(transformation1).into(iv_pj_photo2);
							}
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
	 * 取消店铺关注
	 */
	private void requestCancelFollowStoreData() {
		// Unfollows the merchant from the loaded detail for this user uuid.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/merchantStore/cancelFollowStore?userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid + "&merId=" + data.getMerId());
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
				// On code "1" it shows the server message and switches back to the follow button.
				// Other codes leave the buttons as they are.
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
	 * 种草商品
	 */
	private void requestCollectionProductData() {
		// A new presenter is made for each tap. Its result comes back through
		// successCollectionProduct or failureCollectionProduct, and the only parameter is the
		// product id.
		CollectionProductPresenter mPresenter = new CollectionProductPresenter(this);
		HashMap<String, String> params = new HashMap<>();
		params.put("productId", id + "");
		mPresenter.collectionProduct(params);
	}

	/**
	 * 取关商品
	 */
	private void requestCancelFollowProductData() {
		// Cancels collecting through a direct request rather than the presenter. On code "1" the
		// icon and label go back to "种草".
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/cancelFollowProduct?userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid + "&productId=" + id);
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
	 * 关注店铺
	 */
	private void requestFollowStoreData() {
		// Follows the merchant from the loaded detail. On code "1" the followed state replaces the
		// follow button.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/followStore?merId=" + data.getMerId() + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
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

	////////////////////////////////////////浏览时长达到10秒添加用户行为/////////////////////////////////////////////////////////////////

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Elapsed whole seconds since onCreate. For example, opening at 10:00:00 and closing at
		// 10:00:25 gives 25, which is reported, while closing at 10:00:09 gives 9 and nothing is
		// sent.
		String duration2 = getCurrentTime();
		int gapSeconds = getGapSeconds(duration, duration2);
		if (gapSeconds >= 10) {
			addUserBehavior(gapSeconds,id);
		}
	}

	//得到当前时间
	public String getCurrentTime() {
		// The stored start time and the end time use the same "yyyy-MM-dd HH:mm:ss" pattern so
		// getGapSeconds can parse both. Anything below a whole second is dropped.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Formats the current wall-clock time with the default time zone, so start and end are in
		// the same zone.
		Date date = new Date(System.currentTimeMillis());
		try {
			Date parse = sdf.parse(sdf.format(date));
			long l = parse.getTime() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return sdf.format(date);
	}

	/**
	 * 获取固定格式的日期的时间差(秒)
	 *
	 * @param startDate 开始时间
	 * @param endDate 结束时间
	 * @return
	 */
	private int getGapSeconds(String startDate, String endDate) {
		// Both values start at 0. If startDate fails to parse, the result is 0; if only endDate
		// fails, end stays 0 and the result is negative. Either way onDestroy sends no report.
		long start = 0;
		long end = 0;
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			start = df.parse(startDate).getTime();
			end = df.parse(endDate).getTime();
		} catch (Exception e) { // java.text.ParseException: Unparseable date
		}
		int i = (int) ((end - start) / (60 * 1000));
		// Milliseconds are turned into seconds by integer division. For example, 10:00:00 to
		// 10:01:05 is 65000 ms, which gives 65.
		return (int) ((end - start) / 1000);
	}


	/**
	 * 添加用户行为（浏览时长 >=10 秒时上报）
	 */
	public static void addUserBehavior(int browseTime,int id) {
		// Reads the stored device ids, address, channel and version name. Empty imei, oaid and
		// androidId are turned into null so the branches below can tell which ids exist.
		String imei = SPStaticUtils.getString("imei");
		String oaid = SPStaticUtils.getString("oaid");
		String androidId = SPStaticUtils.getString("androidId");
		String address = SPStaticUtils.getString("ipAddress");
		String channelNumber = SPStaticUtils.getString("channelNumber");
		String appVersionName = SPStaticUtils.getString("appVersionName");

		if ("".equals(imei)) {
			imei = null;
		}
		if ("".equals(oaid)) {
			oaid = null;
		}
		if ("".equals(androidId)) {
			androidId = null;
		}
		Log.e("TAG", imei + ";" + oaid + ";" + androidId + ";" + address + ";" + channelNumber + ";" + appVersionName);
		// The ten-second threshold is checked again here, so callers of this public method other
		// than onDestroy are held to it too.
		if (browseTime >= 10) {
			// Chooses one of eight request variants from which of the three ids are present. For
			// example, no imei but both oaid and androidId uses variant 1, which sends oaId and
			// androidId.
			if (imei == null && oaid != null && androidId != null) {//imei 不存在 oaid、android存在
				requestAddUserBehavior1(oaid, androidId, address, channelNumber, appVersionName, browseTime,id);//id==productId
			} else if (imei != null && oaid == null && androidId != null) {//oaid 不存在 imei、android存在
				requestAddUserBehavior2(imei, androidId, address, channelNumber, appVersionName, browseTime,id);
			} else if (imei != null && oaid != null && androidId == null) {//androidId 不存在
				requestAddUserBehavior3(imei, oaid, address, channelNumber, appVersionName, browseTime,id);
			} else if (imei == null && oaid == null && androidId != null) {
				requestAddUserBehavior4(androidId, address, channelNumber, appVersionName, browseTime,id);
			} else if (imei == null && oaid != null && androidId == null) {
				requestAddUserBehavior5(oaid, address, channelNumber, appVersionName, browseTime,id);
			} else if (imei != null && oaid == null && androidId == null) {
				requestAddUserBehavior6(imei, address, channelNumber, appVersionName, browseTime,id);
			} else if (imei == null && oaid == null && androidId == null) {
				requestAddUserBehavior7(address, channelNumber, appVersionName, browseTime,id);
			} else {
				requestAddUserBehavior(imei, oaid, androidId, address, channelNumber, appVersionName, browseTime,id);
			}
		}
	}

	/**
	 * Sends oaId and androidId. Every behaviour variant sends phoneType=1, menuId=4, the product
	 * id, the user id, address, channel, version and browse time, and only logs the reply.
	 */
	public static void requestAddUserBehavior1(String oaId, String androidId, String addressId, String channelId, String versionId, int browseTime,int id) {
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4" + "&productId=" + id + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id +
				"&addressId=" + addressId + "&oaId=" + oaId + "&androidId=" + androidId + "&addressId=" + addressId +
				"&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);

		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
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
	 * Variant for imei and androidId with no oaid. The other query parameters match the shared
	 * set.
	 */
	public static void requestAddUserBehavior2(String imeiId, String androidId, String addressId, String channelId, String versionId, int browseTime,int id) {
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&" + "productId=" + id + "&menuId=4" + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id +
				"&addressId=" + addressId + "&imeiId=" + imeiId + "&androidId=" + androidId + "&addressId=" + addressId +
				"&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);

		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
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
	 * Variant for imei and oaid with no androidId.
	 */
	public static void requestAddUserBehavior3(String imeiId, String oaId, String addressId, String channelId, String versionId, int browseTime,int id) {
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4" + "&productId=" + id + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id +
				"&addressId=" + addressId + "&imeiId=" + imeiId + "&oaId=" + oaId + "&addressId=" + addressId +
				"&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);

		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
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
	 * Variant that sends only androidId among the three device ids.
	 */
	public static void requestAddUserBehavior4(String androidId, String addressId, String channelId, String versionId, int browseTime,int id) {
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4" + "&productId=" + id + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id +
				"&addressId=" + addressId + "&androidId=" + androidId + "&addressId=" + addressId +
				"&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);

		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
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
	 * Variant that sends only oaId among the three device ids.
	 */
	public static void requestAddUserBehavior5(String oaId, String addressId, String channelId, String versionId, int browseTime,int id) {
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4" + "&productId=" + id + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id +
				"&addressId=" + addressId + "&oaId=" + oaId + "&addressId=" + addressId +
				"&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);


		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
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
	 * Variant that sends only imeiId among the three device ids.
	 */
	public static void requestAddUserBehavior6(String imeiId, String addressId, String channelId, String versionId, int browseTime,int id) {
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4" + "&productId=" + id + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id +
				"&addressId=" + addressId + "&imeiId=" + imeiId + "&addressId=" + addressId +
				"&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);

		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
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
	 * Variant with none of the three device ids. It still sends address, channel, version and
	 * browse time.
	 */
	public static void requestAddUserBehavior7(String addressId, String channelId, String versionId, int browseTime,int id) {
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4" + "&productId=" + id + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id +
				"&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);

		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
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
	 * Variant that sends all three device ids. Only the final branch of addUserBehavior uses it.
	 */
	public static void requestAddUserBehavior(String imeiId, String oaId, String androidId, String addressId, String channelId, String versionId, int browseTime,int id) {
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=4" + "&productId=" + id + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&imeiId=" + imeiId + "&oaId=" + oaId + "&androidId=" + androidId + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);

		postRequest.setMethod(HttpMethods.Post);
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		postRequest.addHeader("authToken", sessionKey);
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


	@Override
	public void onBackPressed() {
		// Back simply finishes the page. The browse-time report then runs from onDestroy.
		finish();
	}

}
