/*
 * Shows one tab of the user's shop order list and runs the order actions and payments started from
 * it. The tab label given to getFragment picks the layout and the status filter. Each onResume
 * whose type matches a tab re-binds views, rebuilds the adapter and pull-to-refresh handlers, and
 * posts a list request; its reply fills the adapter and installs the row-button handler. Row
 * buttons open confirm dialogs for receipt or deletion, which end in a list reload, or start an
 * Alipay or WeChat payment through the presenters, whose results come back in successZfbInfo and
 * successWxInfo. Both payment paths end in requestPayResultNotifyData with the order id saved when
 * Pay was tapped.
 */
package com.landalix.mobile.module.home.shop.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.activity.OrderPaySuccessActivity;
import com.landalix.mobile.module.home.shop.adapter.MyOrderAdapter;
import com.landalix.mobile.module.home.shop.bean.OrderListBean;
import com.landalix.mobile.module.home.shop.bean.WxPayBean;
import com.landalix.mobile.module.home.shop.bean.WxPayInfoBean;
import com.landalix.mobile.module.home.shop.bean.ZfbPayInfoBean;
import com.landalix.mobile.module.home.shop.bean.ZfbResponseBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IWxInfoContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.IZfbInfoContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.WxInfoPresenter;
import com.landalix.mobile.module.home.shop.mvp.presenter.ZfbInfoPresenter;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.CustomDialog;
import com.google.gson.Gson;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the WeChat and Alipay presenter views so the presenters can hand payment parameters
 * back here; lazyLoad is empty, so all loading happens from onResume.
 */
public class MyOrderTabFragment extends LazyLoadBaseFragment implements IWxInfoContract.IWxInfoView, IZfbInfoContract.IZfbInfoView {

    RecyclerView mRecy;
    private RecyclerView.OnScrollListener mScrollListener;
    SmartRefreshLayout mRefresh;
    TextView iv_top;
    private LinearLayout l_noView;
    /**
     * Tab label read in onCreate; it must equal one of the five labels below, or getLayoutResId
     * returns 0 and initEveryOne loads nothing.
     */
    private String type;
    /**
     * Tab labels are compared with equals against type, so callers of getFragment must pass
     * exactly these strings.
     */
    private String TAB_ALL = "全部";
    private String TAB_TO_PAY = "待付款";
    private String TAB_TO_SHIP = "待发货";
    private String TAB_TO_RECEIVE = "待收货";
    private String TAB_TO_REVIEW = "待评价";
    /**
     * Sent as the pager parameter; nothing in this class changes it, so it stays 0, every reply
     * goes through setNewData, and load-more grows pageSize instead of moving pages.
     */
    private int page = 0;
    /**
     * Number of orders requested, set by getHomePageSelectData before each request: first load 10,
     * two load-mores 20 then 30, pull-to-refresh 11.
     */
    private int pageSize = 10;
    private MyOrderAdapter adapter;
    /**
     * Rows of the last non-empty reply; the row-click handler indexes it by adapter position, so
     * it must hold the same rows the adapter shows.
     */
    private List<OrderListBean.DataBean.ListBean> list;
    /**
     * Order number of the row whose Pay button was last tapped; the WeChat result arrives later
     * and reads it then, so a second Pay tap before that changes which order is looked up.
     */
    private String orderSn;
    /**
     * Order id saved on Pay; both payment paths send it as mainOrderId in
     * requestPayResultNotifyData.
     */
    private int id;
    //微信支付
    public static IWXAPI wx_api;
    /**
     * Receiver for the WeChat payment result broadcast; regeister replaces any earlier one and
     * onDestroy removes the current one.
     */
    private MyReceiver myReceiver;

    @BindView(R.id.l_noView)
    LinearLayout lNoView;
    @BindView(R.id.iv_no)
    ImageView ivNo;

    /**
     * Message code for Alipay results; MyHandler ignores messages with any other what.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set by getFragment; a fragment created without them has no Bundle here and
        // this line throws.
        type = getArguments().getString("type");
    }

    @Override
    public int getLayoutResId() {
        // Every tab except the review tab shares one layout; an unknown label leaves 0.
        int layout = 0;
        if (type.equals(TAB_ALL)) {
            layout = R.layout.fragment_my_order_tab;
        } else if (type.equals(TAB_TO_PAY)) {
            layout = R.layout.fragment_my_order_tab;
        } else if (type.equals(TAB_TO_SHIP)) {
            layout = R.layout.fragment_my_order_tab;
        } else if (type.equals(TAB_TO_RECEIVE)) {
            layout = R.layout.fragment_my_order_tab;
        } else if (type.equals(TAB_TO_REVIEW)) {
            layout = R.layout.fragment_my_order_tab1;
        }
        return layout;
    }

    @Override
    public void createView() {
        super.createView();
        ButterKnife.bind(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is only created after a WeChat payment request, so it may still be null
        // here.
        if (myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Runs on every resume, so returning from a payment or another screen reloads the list
        // with pageSize reset to 10.
        initEveryOne();
    }

    public void initEveryOne() {
        if (type == null) {
            return;
        }
        // Each tab passes its own fixed status string, which becomes the status query parameter
        // and is captured by the refresh, reload and row handlers.
        if (type.equals(TAB_ALL)) {
            initViewAll("");
        } else if (type.equals(TAB_TO_PAY)) {
            initViewDFK("0");
        } else if (type.equals(TAB_TO_SHIP)) {
            initViewDFH("1");
        } else if (type.equals(TAB_TO_RECEIVE)) {
            initViewDSH("2");
        } else if (type.equals(TAB_TO_REVIEW)) {
            initViewDPJ("3");
        }
    }

    /**
     * The five initView methods differ only in the status they receive; each looks views up in
     * mRootView, so it must run after the view exists.
     */
    private void initViewDPJ(String orderStatus) {
        iv_top = mRootView.findViewById(R.id.iv_top1);
        mRecy = mRootView.findViewById(R.id.rcl_list);
        mRefresh = mRootView.findViewById(R.id.refresh);
        l_noView = mRootView.findViewById(R.id.l_noView);
        // The adapter must exist before the request is sent, because the reply fills it; the
        // refresh listeners capture this status for later reloads.
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect(orderStatus);
        getHomePageSelectData(1, orderStatus);
    }

    private void initViewDSH(String orderStatus) {
        iv_top = mRootView.findViewById(R.id.iv_top1);
        mRecy = mRootView.findViewById(R.id.rcl_list);
        mRefresh = mRootView.findViewById(R.id.refresh);
        l_noView = mRootView.findViewById(R.id.l_noView);
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect(orderStatus);
        getHomePageSelectData(1, orderStatus);
    }

    private void initViewDFH(String orderStatus) {
        iv_top = mRootView.findViewById(R.id.iv_top1);
        mRecy = mRootView.findViewById(R.id.rcl_list);
        mRefresh = mRootView.findViewById(R.id.refresh);
        l_noView = mRootView.findViewById(R.id.l_noView);
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect(orderStatus);
        getHomePageSelectData(1, orderStatus);
    }

    private void initViewDFK(String orderStatus) {
        iv_top = mRootView.findViewById(R.id.iv_top1);
        mRecy = mRootView.findViewById(R.id.rcl_list);
        mRefresh = mRootView.findViewById(R.id.refresh);
        l_noView = mRootView.findViewById(R.id.l_noView);
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect(orderStatus);
        getHomePageSelectData(1, orderStatus);
    }

    private void initViewAll(String orderStatus) {
        iv_top = mRootView.findViewById(R.id.iv_top1);
        mRecy = mRootView.findViewById(R.id.rcl_list);
        mRefresh = mRootView.findViewById(R.id.refresh);
        l_noView = mRootView.findViewById(R.id.l_noView);
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect(orderStatus);
        getHomePageSelectData(1, orderStatus);

    }

    //增加产品销量
    private void requestAddProductSaleData(int productId, String orderStatus) {
        // Posts the product id of a confirmed order; called only after requestSHData succeeds.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/AddProductSale" + "?productId=" + productId);
        postRequest.setMethod(HttpMethods.Post);
        // The session key is read from the common_setting preferences on each request and falls
        // back to an empty string when none is saved.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(data, InviteCodeBean.class);
                // Code "1" is success: the server message is shown and the list reloads from the
                // start with pageSize 10; other codes only show the message.
                if (inviteCodeBean.getCode().equals("1")) {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                    getHomePageSelectData(1, orderStatus);
                } else {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException cause, Response<String> response) {
                super.onFailure(cause, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    private void ZfbPayInfo(int merId, int orderId) {
        // A new presenter per Pay tap; its result comes back through successZfbInfo or
        // failureZfbInfo on this fragment.
        ZfbInfoPresenter mPresenter = new ZfbInfoPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoData.getInstance().getUserInfoItem().id);
        params.put("merId", merId + "");
        params.put("orderId", orderId + "");
        mPresenter.zfbInfo(params);
    }

    private void WxPayInfo(int merId, int orderId) {
        // Same flow as ZfbPayInfo, with the result returned through successWxInfo or
        // failureWxInfo.
        WxInfoPresenter mPresenter = new WxInfoPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoData.getInstance().getUserInfoItem().id);
        params.put("merId", merId + "");
        params.put("orderId", orderId + "");
        mPresenter.wxInfo(params);
    }

    //删除订单
    private void requestDeleteData(String merId, String mainOrderId, String orderStatus) {
        // Identifies the order by merchant id, order id and user uuid; only code "1" shows the
        // toast and reloads, other codes show nothing.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/deleteProdOrder" + "?merchantInfoId=" + merId + "&orderId=" + mainOrderId + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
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
                    ToastUtils.showShort("删除订单成功");
                    getHomePageSelectData(1, orderStatus);
                }
            }

            @Override
            public void onFailure(HttpException cause, Response<String> response) {
                super.onFailure(cause, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    //用户确认收货
    private void requestSHData(String merId, String mainOrderId, String orderStatus, int productId) {
        // Confirms receipt by merchant, user and order id; on code "1" it chains to
        // requestAddProductSaleData, which shows the message and reloads the list.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/userConfirmRecivePackage" + "?merchantInfoId=" + merId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&orderId=" + mainOrderId);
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
                    requestAddProductSaleData(productId, orderStatus);
                } else {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException cause, Response<String> response) {
                super.onFailure(cause, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void smartRefreshViewHomePageSelect(String orderStatus) {
        Log.e("TAG", orderStatus);
        // Pull-to-refresh calls loadMode 2 and load-more calls loadMode 3, both with the status
        // captured here.
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));//刷新回弹动画
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//底部球形颜色
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getHomePageSelectData(2, orderStatus);
            // The spinner closes 500 ms after the request is sent, not when its reply arrives,
            // because executeAsync does not wait for the response.
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getHomePageSelectData(3, orderStatus);
            refreshLayout.finishLoadMore(500);
        });
    }


    private void refreshViewHomePageSelect() {
        // Shown by the adapter when it has no rows; the reply handler also toggles l_noView and
        // the list's visibility for empty results.
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(layoutManager);
        // Keeps up to 10 recycled holders of view type 0.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);


        // Each resume runs this again on the same RecyclerView, so the old listener is removed
        // first; otherwise every scroll would run one more listener per resume.
        if (mScrollListener != null) {
            mRecy.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // The back-to-top view appears once the first visible row is past position 1, e.g.
                // row 2 or later.
                if (firstVisibleItem <= 1) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }
                // A negative play position means no row is playing; a playing row that leaves the
                // visible range is released unless the player is full screen, and
                // notifyItemChanged rebinds that row.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的position
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState(getActivity())) {
                        //释放掉视频
                        GSYVideoManager.releaseAllVideos();
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        };
        mRecy.addOnScrollListener(mScrollListener);

        // A new adapter on each resume; until the reply arrives it holds the list field from an
        // earlier reply, which is null before the first one.
        adapter = new MyOrderAdapter(list, getActivity());
        mRecy.setAdapter(adapter);
        // Tapping the back-to-top view scrolls smoothly to row 0, after which the scroll listener
        // hides it again.
        adapter.setEmptyView(emptyView);

        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecy.smoothScrollToPosition(0);
            }
        });
    }


    /**
     * loadMode 1 is the first load or a reload after an action, 2 is pull-to-refresh, 3 is
     * load-more; any other value sends nothing.
     */
    private void getHomePageSelectData(int loadMode, String orderStatus) {
        switch (loadMode) {
            case 1:
                pageSize = 10;
                requestOrderListData(orderStatus);
                break;
            // Pull-to-refresh resets the window to 11 rows whatever load-more had reached.
            case 2:
                //pageSize为上拉刷新的pageSize
                pageSize = 11;
                requestOrderListData(orderStatus);
                break;
            case 3:
                // Load-more widens the window rather than moving the page: with page 0, 10 becomes
                // 20 and the reply carries the first 20 orders.
                pageSize += 10;
                requestOrderListData(orderStatus);
                break;
            default:
                break;
        }
    }


    private void requestOrderListData(String orderStatus) {
        // The query carries page, size, user id, status and a sort by id descending in the URL,
        // sent by POST with the saved session key as authToken.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/getProdOrders" + "?pager=" + page + "&pageSize=" + pageSize + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&status=" + orderStatus + "&order=id" + "&orderType=desc");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                OrderListBean orderListBean = gson.fromJson(data, OrderListBean.class);
                // A reply with any other code leaves the list, views and click handler as they
                // were.
                if (orderListBean.getCode().equals("1")) {
                    // A null or empty list hides the RecyclerView and shows l_noView; only a
                    // non-empty list replaces the list field.
                    if (orderListBean.getData().getList() != null && orderListBean.getData().getList().size() != 0) {
                        l_noView.setVisibility(View.GONE);
                        mRecy.setVisibility(View.VISIBLE);
                        list = orderListBean.getData().getList();
                        Log.e("TAG", "size:" + list.size());
                    } else {
                        mRecy.setVisibility(View.GONE);
                        l_noView.setVisibility(View.VISIBLE);
                    }
                    // page is always 0 here, so setNewData runs and the addData branch is not
                    // reached.
                    if (page == 0) {
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addData(list);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Set after every successful reply, replacing the earlier handler; positions index
                // the list field, so they match the rows just loaded.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_confirm_receipt:
                                //确认收货
                                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                                builder.setMessage("是否确认收货？");
                                builder.setPositiveButton("确定", (dialog1, which) -> {
                                    // Uses the row's merchant and order id and the product id of
                                    // its first sub-order, which must exist or get(0) throws.
                                    requestSHData(list.get(position).getMerId() + "", list.get(position).getId() + "", orderStatus, list.get(position).getSubOrderInfo().get(0).getProductId());
                                    dialog1.dismiss();
                                });
                                builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
                                CustomDialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                                break;
                            case R.id.tv_delete_order:
                                CustomDialog.Builder builder1 = new CustomDialog.Builder(getActivity());
                                builder1.setMessage("确定要删除该订单吗？");
                                builder1.setPositiveButton("确定", (dialog11, which) -> {
                                    // Deletion passes the row's merchant and order id; the reload
                                    // after success uses the status captured for this tab.
                                    requestDeleteData(list.get(position).getMerId() + "", list.get(position).getId() + "", orderStatus);
                                    dialog11.dismiss();
                                });
                                builder1.setNegativeButton("取消", (dialog13, which) -> dialog13.dismiss());
                                CustomDialog dialog1 = builder1.create();
                                dialog1.setCanceledOnTouchOutside(false);
                                dialog1.show();
                                break;
                            case R.id.tv_pay:
                                // Saved before the presenter call because the payment result later
                                // arrives in a callback that carries no order details.
                                orderSn = list.get(position).getOrderSn();
                                id = list.get(position).getId();
                                // payType 1 goes to Alipay and 2 to WeChat; any other value starts
                                // no payment.
                                if (list.get(position).getPayType() == 1) {
                                    //支付宝
                                    ZfbPayInfo(list.get(position).getMerId(), list.get(position).getId());
                                } else if (list.get(position).getPayType() == 2) {
                                    //微信
                                    WxPayInfo(list.get(position).getMerId(), list.get(position).getId());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailure(HttpException cause, Response<String> response) {
                super.onFailure(cause, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Factory that stores the tab label under "type", where onCreate reads it.
     */
    public static MyOrderTabFragment getFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        MyOrderTabFragment fragment = new MyOrderTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Empty; data loads in onResume through initEveryOne.
     */
    @Override
    public void lazyLoad() {

    }

    //注册广播
    private void regeister() {
        // drop the receiver from an earlier payment so only one stays registered
        if (myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }
        //实例化广播
        myReceiver = new MyReceiver();
        //设置广播的接收规则
        IntentFilter intentFilter = new IntentFilter();
        //只接收此action的广播
        intentFilter.addAction("com.nangch.broadcasereceiver.MYRECEIVER");
        // Registered as not exported, so broadcasts for this action from other apps are not
        // delivered to it.
        ContextCompat.registerReceiver(getActivity(), myReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    //微信支付返回任务
    @Override
    public void successWxInfo(String result) {
        Log.e("TAG", "wx:" + result);
        Gson gson = new Gson();
        WxPayInfoBean wxPayInfoBean = gson.fromJson(result, WxPayInfoBean.class);
        // A reply without data ends here, with no message and no receiver registered.
        if (wxPayInfoBean.getData() == null) {
            return;
        }
        WxPayInfoBean.DataBean weichatBean = wxPayInfoBean.getData();
        // Fields are copied from the server's data into the PayReq; the timestamp is turned into a
        // string because PayReq holds it as one.
        wx_api = WXAPIFactory.createWXAPI(getActivity(), Constants.WX_APP_ID, true);
        wx_api.registerApp(Constants.WX_APP_ID);
        PayReq request = new PayReq();
        request.appId = weichatBean.getAppid();
        request.partnerId = weichatBean.getPartnerid();
        request.prepayId = weichatBean.getPrepayid();
        request.packageValue = weichatBean.getPackageX();
        request.nonceStr = weichatBean.getNoncestr();
        request.timeStamp = weichatBean.getTimestamp() + "";
        request.sign = weichatBean.getSign();
        wx_api.sendReq(request);

        // Registered only after sendReq, so the WeChat result broadcast can reach MyReceiver and
        // show the success dialog on this fragment.
        regeister();
    }

    @Override
    public void failureWxInfo(String info) {

    }

    /**
     * 接收支付宝返回任务
     */
    @Override
    public void successZfbInfo(String result) {
        Log.e("TAG", "zfb:" + result);
        Gson gson = new Gson();
        ZfbPayInfoBean zfbPayInfoBean = gson.fromJson(result, ZfbPayInfoBean.class);
        if (zfbPayInfoBean.getData() == null) {
            return;
        }
        String orderInfo = zfbPayInfoBean.getData();
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and passes its
        // result map to mHandler for the UI work.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask gets the current activity; the flow runs in that activity while this
                // thread waits.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built when the fragment is constructed and bound to that thread's looper, so handleMessage
     * runs there and can show dialogs.
     */
    private MyHandler mHandler = new MyHandler();

    @Override
    public void failureZfbInfo(String info) {

    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> map = (Map<String, String>) msg.obj;
                // Only a non-null map whose resultStatus is "9000" shows the dialog; any other
                // status is dropped with no message.
                if (map != null && "9000".equals(map.get("resultStatus"))) {
                    String result = map.get("result");
                    Gson gson = new Gson();
                    // The result string is parsed as JSON to reach the trade number inside
                    // alipay_trade_app_pay_response.
                    ZfbResponseBean zhi = gson.fromJson(result, ZfbResponseBean.class);
                    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                    builder.setMessage("支付成功");
                    builder.setPositiveButton("确定", (dialog1, which) -> {
                        // Confirm sends the saved order id and Alipay's trade number to the
                        // server.
                        requestPayResultNotifyData(id, zhi.getAlipay_trade_app_pay_response().getTrade_no());
                        dialog1.dismiss();
                    });
                    CustomDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    // Neither back nor an outside touch closes the dialog, so confirm, which sends
                    // the notify, is the only way out.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        }
    }

    //支付宝成功后向我们自己的后台应答
    private void requestPayResultNotifyData(int mainOrderId, String thirdFlowNo) {
        // Reports a finished payment for mainOrderId with the payment provider's flow number; code
        // "1" opens OrderPaySuccessActivity, other codes show nothing.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/PayResultNotify" + "?mainOrderId=" + mainOrderId + "&thirdFlowNo=" + thirdFlowNo);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                InviteCodeBean bean = gson.fromJson(data, InviteCodeBean.class);
                if (bean.getCode().equals("1")) {
                    startActivity(new Intent(getActivity(), OrderPaySuccessActivity.class));
                }
            }

            @Override
            public void onFailure(HttpException cause, Response<String> response) {
                super.onFailure(cause, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    //获取微信回调信息
    private void requestGetWeChatThirdFlowNoData(String orderSn) {
        // WeChat path: looks up the flow number for the saved orderSn, then on code "1" reports it
        // with the saved id through requestPayResultNotifyData.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/GetWeChatThirdFlowNo" + "?orderSn=" + orderSn);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                WxPayBean bean = gson.fromJson(data, WxPayBean.class);
                if (bean.getCode().equals("1")) {
                    requestPayResultNotifyData(id, bean.getData());
                }
            }

            @Override
            public void onFailure(HttpException cause, Response<String> response) {
                super.onFailure(cause, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * An inner class, so it can read orderSn and show its dialog on the fragment's activity.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing typeCode reads as 0 and takes the success branch; any non-zero value is
            // ignored.
            int mCode = intent.getIntExtra("typeCode", 0);
            if (mCode == 0) {
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setMessage("支付成功");
                builder.setPositiveButton("确定", (dialog1, which) -> {
                    // orderSn is read when confirm is tapped, not when the broadcast arrives.
                    requestGetWeChatThirdFlowNoData(orderSn);
                    dialog1.dismiss();
                });
                CustomDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
