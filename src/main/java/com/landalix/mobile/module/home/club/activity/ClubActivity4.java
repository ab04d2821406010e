/*
 * Shows a refreshable list of community posts tagged with the club-showcase topic. The list is
 * fetched through TopicPostPresenter, which hands the raw JSON back to successTopicPost. onCreate
 * binds the views, then initView builds the list and adapter, the pull and load-more handlers, the
 * first fetch and the click handlers, in that order, since the click setup and the scroll listener
 * use the adapter. Taps on a row open detail, author, share or product screens. Follow and like
 * taps send their own HTTP POSTs, whose replies update the row's bean and the tapped view.
 * communityList holds the last list received, and the like replies edit it by position.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.activity.ShareNewsPopupActivityNew;
import com.landalix.mobile.module.home.club.adapter.AllCommunityPostAdapter;
import com.landalix.mobile.module.home.club.bean.CommunityHomePageListBean;
import com.landalix.mobile.module.home.club.mvp.presenter.ITopicPostContract;
import com.landalix.mobile.module.home.club.mvp.presenter.TopicPostPresenter;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.webview.TbWebViewActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.FollowOtherApiParameter;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.net.response.RequestOtherInfoResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

public class ClubActivity4 extends MyBaseActivity implements ITopicPostContract.ITopicPostView{

	/**
	 * Request modes for getCommunityData: first load, pull-to-refresh and load-more. They differ
	 * only in how pageSize is set before the request.
	 */
	private static final int SET_DATA = 1;
	private static final int REFRESH_DATA = 2;
	private static final int LOAD_MORE_DATA = 3;

	@BindView(R.id.lin_back)
	LinearLayout linBack;
	@BindView(com.landalix.mobile.R.id.tv_title)
	TextView tvTitle;
	@BindView(com.landalix.mobile.R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(com.landalix.mobile.R.id.mRefreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(com.landalix.mobile.R.id.rel_bg)
	RelativeLayout relBg;
	@BindView(com.landalix.mobile.R.id.tv_noView)
	TextView tvNoView;

	private AllCommunityPostAdapter allCommunityPostAdapter;
	/**
	 * clubShow is the screen title; clubShowTop, with the surrounding # marks, is sent as
	 * topicName to select which posts come back.
	 */
	public static String clubShow = "社团展示";
	public static String clubShowTop = "#社团展示#";

	/**
	 * Last list parsed in successTopicPost. It stays null until a non-empty reply arrives, and the
	 * like replies index into it with the adapter position.
	 */
	private List<CommunityHomePageListBean.DataBean.ListBean> communityList;
	private Intent intent;
	/**
	 * tvAdd and tvGiveALike hold the view from the latest follow or like tap so the request
	 * methods can pick it up; each request copies it to a final local at once.
	 */
	private TextView tvAdd;
	/**
	 * page is sent as "pager" and is 0 here, so successTopicPost takes its replace-all branch.
	 * pageSize starts at 20, but getCommunityData sets it before every request.
	 */
	private int page = 0;
	private int pageSize = 20;
	private TextView tvGiveALike;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.landalix.mobile.R.layout.activity_club);
		ButterKnife.bind(this);

		StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
		StatusUtil.setSystemStatus(this, false, true);

		tvTitle.setText(clubShow);

		initView();
	}

	private void initView() {
		refreshViewCommunity();
		smartRefreshViewCommunity();
		getCommunityData(SET_DATA);
		postAdapterClike();
	}

	private void refreshViewCommunity() {
		View emptyView = View.inflate(this, com.landalix.mobile.R.layout.list_item_recommend_empty_layout,null);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);
		// Keeps up to 10 spare row views of view type 0 in the pool, so scrolling back and forth
		// can reuse them instead of inflating new ones.
		mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// These are adapter positions of the rows now on screen, compared below with the
				// position of the playing video.
				int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
				int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
				//不小于0说明有播放
				if (GSYVideoManager.instance().getPlayPosition() >= 0) {
					//当前播放的位置
					int position = GSYVideoManager.instance().getPlayPosition();
					// A video is stopped only when its row has left the screen and the player
					// isn't full-screen. For example, with rows 3..6 visible, playback at 8 is
					// released and playback at 5 keeps going.
					if ((position < firstVisibleItem || position > lastVisibleItem)
							&& !GSYVideoManager.isFullState(ClubActivity4.this)) {
						GSYVideoManager.releaseAllVideos();
						// Rebinds every row so the released video's row shows its stopped state.
						allCommunityPostAdapter.notifyDataSetChanged();
					}
				}
			}
		});

		allCommunityPostAdapter = new AllCommunityPostAdapter();
		allCommunityPostAdapter = new AllCommunityPostAdapter(this);
		mRecyclerView.setAdapter(allCommunityPostAdapter);
		allCommunityPostAdapter.setEmptyView(emptyView);

		mRecyclerView.setAdapter(allCommunityPostAdapter);
		allCommunityPostAdapter.setEmptyView(emptyView);
	}

    @SuppressWarnings("unchecked")
	public void postAdapterClike() {
		allCommunityPostAdapter.setOnItemClickListener((adapter, v, position) -> {
			// -1 means the row has no adapter position, for example while it is being removed, so
			// there is no item to open.
			if (position == -1) {
				return;
			}

			CommunityHomePageListBean.DataBean.ListBean itemData = (CommunityHomePageListBean.DataBean.ListBean) adapter.getItem(position);

			// 跳转贴文详情
			Intent intent = new Intent(ClubActivity4.this, TwitterDetailActivity.class);
			// The detail screen gets the post id, type, product and coupon links and club name as
			// extras.
			intent.putExtra("news_id", itemData.getPostUuid());
			intent.putExtra("bizType", itemData.getBizType());
			intent.putExtra("pord_id", itemData.getPord_id())
					.putExtra("taobaoLink", itemData.getTaobao_link())
					.putExtra("couponLink", itemData.getCoupon_link());
			intent.putExtra("clubName", itemData.clubName);
			startActivity(intent);
		});

		allCommunityPostAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			// The action is chosen by the id of the tapped child view; an unmatched id does
			// nothing.
			CommunityHomePageListBean.DataBean.ListBean itemData = (CommunityHomePageListBean.DataBean.ListBean) adapter.getItem(position);
			if (view.getId() == com.landalix.mobile.R.id.riv_head_image) {//头像
				Intent intent = new Intent(this, OthersActivity.class);
				intent.putExtra("other_user_id", itemData.getUserUuid());
				startActivity(intent);
			} else if (view.getId() == com.landalix.mobile.R.id.tv_add) {//关注
				// Kept in a field so the follow request can take the clicked button for its
				// async reply.
				tvAdd = (TextView) view.findViewById(com.landalix.mobile.R.id.tv_add);
				// The position is passed on so the reply can look up the same row in
				// communityList.
				requestFollowUser(itemData, position);
			} else if (view.getId() == com.landalix.mobile.R.id.ll_share) {//分享
				//跳转分享面板
				Intent intent = new Intent(this, ShareNewsPopupActivityNew.class);
				intent.putExtra("news_item", itemData);
				startActivity(intent);
			} else if (view.getId() == com.landalix.mobile.R.id.ll_like) {//点赞/取消点赞
				// Same pattern as tvAdd: the like request takes this count view for its async
				// reply.
				tvGiveALike = (TextView) view.findViewById(R.id.tv_like_count);
				String postId = itemData.getPostUuid();
				// isLike is checked for 0 and 1 only; any other value sends no request.
				int isLike = itemData.getIsLike();
				if (isLike == 0) {//点赞
					likePost(postId, position);
				}
				if (isLike == 1) {//取消点赞
					cancelLikePost(postId, position);
				}
			} else if (view.getId() == com.landalix.mobile.R.id.lin_zhongcao) {
				Intent intent = new Intent(ClubActivity4.this, TbWebViewActivity.class);
				intent.putExtra("pord_id", itemData.getPord_id())
						.putExtra("taobaoLink", itemData.getTaobao_link())
						.putExtra("couponLink", itemData.getCoupon_link());
				startActivity(intent);
			}
		});
	}

	/**
	 * 关注用户
	 */
	@SuppressWarnings("unchecked")
	private void requestFollowUser(CommunityHomePageListBean.DataBean.ListBean itemData, int position) {
		// Posts the author's user id to the follow endpoint. The authToken header is added only
		// when a session key is stored.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
		postRequest.setMethod(HttpMethods.Post);
		FollowOtherApiParameter followOtherApiParameter = new FollowOtherApiParameter(itemData.getUserUuid());
		// Copied at once so a later follow tap, which overwrites tvAdd, can't redirect this reply
		// to another button.
		final TextView followView = tvAdd;
		postRequest.setHttpBody(followOtherApiParameter.getRequestBody());
		final String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		if (!Utils.isStringEmpty(sessionKey)) {
			postRequest.addHeader("authToken", sessionKey);
		}

		postRequest.setHttpListener(new HttpListener<String>() {//类型为String,返回数据为JSON
			@Override
			public void onSuccess(String jsonResult, Response<String> response) {
				super.onSuccess(jsonResult, response);

				RequestOtherInfoResponse requestOtherInfoResponse = new RequestOtherInfoResponse(jsonResult);
				// A code other than "1" is a server refusal; its message is shown and nothing else
				// changes.
				if (!Utils.isStringEquals(requestOtherInfoResponse.mCode, "1")) {//wrong
					CommonToast.getInstance(requestOtherInfoResponse.mMsg).show();
				} else {// ok
					CommonToast.getInstance("关注成功").show();
					// Marks the bean as followed, then hides the button when the row in
					// communityList at that position reads 1.
					itemData.setIsFollow(1);
					int followState = communityList.get(position).getIsFollow();
					if (followState == 1){
						followView.setVisibility(View.GONE);
					}
					
				}
			}

			@Override
			public void onFailure(HttpException e, Response<String> response) {
				super.onFailure(e, response);
				// A network or HTTP failure toasts a generic alert, and the button stays as it
				// was.
				CommonToast.getInstance(getResources().getString(com.landalix.mobile.R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT).show();
			}
		});
		LiteHttpManager.getInstance().executeAsync(postRequest);
	}

	/**
	 * 点赞
	 */
	@SuppressWarnings("unchecked")
	private void likePost(String postId, int position) {
		// Posts the post id to the like endpoint. Unlike the follow request, the authToken header
		// is always added, even when the stored key is empty.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
		// Copied at once so a later like tap, which overwrites tvGiveALike, can't redirect this
		// reply to another row's counter.
		final TextView likeView = tvGiveALike;
		postRequest.setMethod(HttpMethods.Post);
		final String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		ItemOperaApiParameter itemOperaApiParameter = new ItemOperaApiParameter(postId);
		postRequest.setHttpBody(itemOperaApiParameter.getRequestBody());
		postRequest.addHeader("authToken", sessionKey);

		postRequest.setHttpListener(new HttpListener<String>() {//类型为String,返回数据为JSON
			@Override
			public void onSuccess(String jsonResult, Response<String> response) {
				super.onSuccess(jsonResult, response);
				ResponseData responseData = new ResponseData(jsonResult);
				if (!Utils.isStringEquals(responseData.mCode, "1")) {//wrong
					CommonToast.getInstance(responseData.mMsg).show();
				} else {
					// The cached row is updated first so the label shows the new value: 4 likes
					// becomes 5. Then the icon swaps to the liked one.
					communityList.get(position).setIsLike(1);
					communityList.get(position).setLikeCount(communityList.get(position).getLikeCount() + 1);
					Drawable drawable = getResources().getDrawable(com.landalix.mobile.R.drawable.icon_like);
					// setCompoundDrawables draws nothing without bounds, so the drawable's own
					// minimum size is used.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					likeView.setCompoundDrawables(drawable, null, null, null);
					likeView.setText("" + communityList.get(position).getLikeCount());
				}
			}

			@Override
			public void onFailure(HttpException e, Response<String> response) {
				super.onFailure(e, response);
				// On failure the flag, count and icon stay as they were.
				CommonToast.getInstance("操作失败").show();
			}
		});
		LiteHttpManager.getInstance().executeAsync(postRequest);
	}

	/**
	 * 取消点赞
	 */
	@SuppressWarnings("unchecked")
	private void cancelLikePost(String postId, int position) {
		// Mirror of likePost. On success it flags the row as not liked, lowers the count (5
		// becomes 4) and shows the unlike icon.
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
		final TextView likeView = tvGiveALike;
		postRequest.setMethod(HttpMethods.Post);
		final String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		ItemOperaApiParameter itemOperaApiParameter = new ItemOperaApiParameter(postId);
		postRequest.setHttpBody(itemOperaApiParameter.getRequestBody());
		postRequest.addHeader("authToken", sessionKey);

		postRequest.setHttpListener(new HttpListener<String>() {//类型为String,返回数据为JSON
			@Override
			public void onSuccess(String jsonResult, Response<String> response) {
				super.onSuccess(jsonResult, response);
				ResponseData responseData = new ResponseData(jsonResult);
				if (!Utils.isStringEquals(responseData.mCode, "1")) {//wrong
					CommonToast.getInstance(responseData.mMsg).show();
				} else {
					communityList.get(position).setIsLike(0);
					communityList.get(position).setLikeCount(communityList.get(position).getLikeCount() - 1);
					Drawable drawable = getResources().getDrawable(com.landalix.mobile.R.drawable.icon_unlike);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					likeView.setCompoundDrawables(drawable, null, null, null);
					likeView.setText("" + communityList.get(position).getLikeCount());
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

	private void smartRefreshViewCommunity() {
		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.setEnableLoadMore(true);

		//设置 Header 为 经典 样式
		mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
		//设置 Footer 为 球脉冲 样式
		mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

//刷新
		mRefreshLayout.setOnRefreshListener(refreshlayout -> {
			getCommunityData(REFRESH_DATA);
			// The header closes after 500 ms whatever the request is doing; the list itself
			// changes later, in successTopicPost.
			refreshlayout.finishRefresh(500);
		});
//加载更多
		mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
			getCommunityData(LOAD_MORE_DATA);
			refreshlayout.finishLoadMore(500);
		});
	}

	/**
	 * First load and refresh reset pageSize to 10, and each load-more adds 10 and asks again from
	 * page 0. The list therefore grows as a larger first page: 10, 20, 30, then back to 10 on
	 * refresh.
	 */
	private void getCommunityData(int type) {
		switch (type) {
			case SET_DATA: //设置数据
				pageSize = 10;
				requestCommunityData();
				break;
			case REFRESH_DATA: //下拉刷新
				pageSize = 10;
				requestCommunityData();
				break;
			case LOAD_MORE_DATA: //加载更多
				pageSize = pageSize + 10;
				requestCommunityData();
				break;
		}
	}

	@SuppressWarnings("unchecked")
	private void requestCommunityData() {
		// A new presenter is made per request, with this activity as the view that receives
		// successTopicPost or failureTopicPost.
		TopicPostPresenter mTopicPostPresenter = new TopicPostPresenter(this);
		HashMap<String, String> map = new HashMap<>();
		// Query keys for the topic post list: page index, page size and the topic name with its #
		// marks.
		map.put("pager", page + "");
		map.put("pageSize", pageSize + "");
		map.put("topicName", clubShowTop );
		mTopicPostPresenter.topicPostList(map);
	}

	@OnClick(R.id.lin_back)
	public void onViewClicked() {
		this.finish();
	}

	/*
	 * 社团展示列表请求成功
	 * */
	@Override
	public void successTopicPost(String jsonString) {
		Gson gson = new Gson();
		// Parses the whole reply into the bean; the rows sit under data.list.
		CommunityHomePageListBean communityHomePageListBean = gson.fromJson(jsonString, CommunityHomePageListBean.class);

		CommunityHomePageListBean.DataBean dataBean = communityHomePageListBean.getData();
		// Null data, a null list or an empty list shows the empty label and leaves the adapter's
		// current rows in place.
		if (dataBean == null || dataBean.getList() == null || dataBean.getList().size() == 0) {

			tvNoView.setVisibility(View.VISIBLE);
			
		} else {
			tvNoView.setVisibility(View.GONE);
			// communityList now refers to this reply's list, which the adapter also receives
			// below.
			communityList = dataBean.getList();
			// With page 0 the adapter's rows are replaced; a non-zero page would append instead.
			if (page == 0) {
				allCommunityPostAdapter.setNewData(communityList);
				allCommunityPostAdapter.notifyDataSetChanged();
			} else {
				allCommunityPostAdapter.addData(communityList);
				allCommunityPostAdapter.notifyDataSetChanged();
			}
		}
	}

	/*
	 * 社团展示列表请求失败
	 * */
	@Override
	public void failureTopicPost(String response) {
		
	}
	
}
