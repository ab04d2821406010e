/*
 * Shows one tab of the user's coupon list, chosen by the type string passed through getFragment.
 * Each onResume looks up the views, builds a fresh adapter, attaches pull-to-refresh and load-more
 * listeners, then requests the first batch; those listeners call back into getCouponList with the
 * same useType. Requests run asynchronously, and their replies fill the adapter built for that
 * useType, so the adapter must exist before the first request goes out. Paging works by growing
 * pageSize while page stays fixed, and the list field, both adapters and pageSize are shared by
 * every reply.
 */
package com.landalix.mobile.module.home.shop.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.adapter.MyCouponAdapter;
import com.landalix.mobile.module.home.shop.adapter.MyCouponExpiredAdapter;
import com.landalix.mobile.module.home.shop.bean.CouponBean;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * One coupon tab, selected by the "type" argument. TAB_USABLE, TAB_USED and TAB_EXPIRED map to
 * useType 0, 1 and 2 in the list request.
 */
public class CouponTabFragment extends LazyLoadBaseFragment {


    private String TAB_USABLE="可使用";
    private String TAB_USED="使用记录";
    private String TAB_EXPIRED="已过期";
    /**
     * Must equal one of the three label strings above for the tab to pick a layout and load data.
     */
    private String type;
    @BindView(R.id.iv_no)
    ImageView ivNo;

    @BindView(R.id.l_noView)
    LinearLayout l_noView;


    /**
     * Holds the last non-empty reply; it starts null and is handed to each adapter built on
     * resume, so a rebuilt adapter starts from the previous data.
     */
    private List<CouponBean.DataBean> list;
    RecyclerView mRecy;
    TextView iv_top;
    private MyCouponAdapter adapter;
    private MyCouponExpiredAdapter adapter1;
    SmartRefreshLayout mRefresh;
    /**
     * Never reassigned here, so every request asks for page 0.
     */
    private int page = 0;
    /**
     * Grows by 10 on each load-more; getCouponList sets the exact values.
     */
    private int pageSize = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取创建此fragment的主类中传递过来的数据
        type = getArguments().getString("type");
    }

    /**
     * type should be one of TAB_USABLE, TAB_USED or TAB_EXPIRED. Any other value gets layout id 0
     * and loads nothing in initEveryOne.
     */
    public static CouponTabFragment getFragment(String type){
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        CouponTabFragment fragment = new CouponTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutResId() {
        // All three known tabs share one layout; an unknown type yields 0.
        return type.equals(TAB_USABLE)?R.layout.fragment_coupon_tab: type.equals(TAB_USED)?R.layout.fragment_coupon_tab: type.equals(TAB_EXPIRED)?R.layout.fragment_coupon_tab:0;
    }

    @Override
    public void lazyLoad() {

    }
    @Override
    public void createView() {
        super.createView();
        // Fills ivNo and l_noView from mRootView; the init methods below look l_noView up again by
        // the same id.
        ButterKnife.bind(this, mRootView);

    }

    @Override
    public void onResume() {
        super.onResume();
        initEveryOne();
    }

    public void initEveryOne() {
        // Skips a fragment whose arguments carried no type; an unknown type falls through all
        // branches and loads nothing.
        if (type==null) return;
        if (type.equals(TAB_USABLE)) {
            initViewKSY();
        }  else if(type.equals(TAB_USED)){
            initViewSYJL();
        }else if (type.equals(TAB_EXPIRED)) {
            initViewYGQ();
        }
    }

    private void initViewYGQ() {
        iv_top = (TextView)  mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecy = (RecyclerView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefresh = (SmartRefreshLayout) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        l_noView = (LinearLayout) mRootView.findViewById(R.id.l_noView);
        // Order matters: the adapter must exist before the reply arrives, because onSuccess calls
        // setNewData on it.
        refreshCouponList(2);
        smartRefreshCouponList(2);
        getCouponList(1, 2);
    }

    private void initViewSYJL() {
        iv_top = (TextView)  mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecy = (RecyclerView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefresh = (SmartRefreshLayout) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        l_noView = (LinearLayout) mRootView.findViewById(R.id.l_noView);
        refreshCouponList(1);
        smartRefreshCouponList(1);
        getCouponList(1,1);
    }

    private void initViewKSY() {
        iv_top = (TextView)  mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecy = (RecyclerView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefresh = (SmartRefreshLayout) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        l_noView = (LinearLayout) mRootView.findViewById(R.id.l_noView);
        // useType 0 marks the usable tab in the request and selects MyCouponAdapter.
        refreshCouponList(0);
        smartRefreshCouponList(0);
        getCouponList(1, 0);
    }


    private void smartRefreshCouponList(int useType) {
        Log.e("TAG", useType+"");
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-down sets pageSize to 11 and reloads from page 0.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getCouponList(2,useType);
            // Closes the header after 500 ms whether or not the request has answered yet.
            refreshLayout.finishRefresh(500);
        });

        // Load-more widens the same page-0 request by 10 items rather than fetching the next page.
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getCouponList(3,useType);
            refreshLayout.finishLoadMore(500);
        });
    }
    /**
     * 初始化列表和适配器
     */
    private void refreshCouponList(int useType) {
        // Empty-state view the adapter shows when it holds no items.
        View view = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        // 不加会导致 items 闪烁
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(layoutManager);

        // Caps the recycled holder pool for view type 0 at 10.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);

        // useType 2 gets the expired-coupon adapter and the other two tabs share MyCouponAdapter;
        // requestCouponList picks the field by the same test, so the two checks must stay in step.
        if (useType==2) {
            adapter1 = new MyCouponExpiredAdapter(list,getActivity());
            mRecy.setAdapter(adapter1);
            adapter1.setEmptyView(view);
        } else {
            adapter = new MyCouponAdapter(list,getActivity());
            mRecy.setAdapter(adapter);
            adapter.setEmptyView(view);
        }
    }

    /**
     * 按刷新方式（1 初始化、2 下拉刷新、3 加载更多）设置 pageSize 并请求优惠券列表
     */
    private void getCouponList(int RefreshType,int useType) {

        // Example: the first load asks for 10, two load-mores give 20 then 30, a pull-down sets
        // 11, and a load-more after it gives 21. Any other RefreshType sends no request.
        switch (RefreshType) {
            case 1:
                pageSize = 10;
                requestCouponList(useType);
                break;
            case 2:
                pageSize = 11;
                requestCouponList(useType);
                break;

            case 3:
                pageSize+=10;
                requestCouponList(useType);
                break;

            default:
                break;
        }
    }

    /**
     * 请求优惠券列表
     *
     */
    private void requestCouponList(int useType) {
        // pager, pageSize, userId and useType travel in the query string. page stays 0, so each
        // reply holds every coupon loaded so far and replaces the list. The token header falls
        // back to an empty string when no session is stored.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCouponListByUserId?pager=" + page + "&pageSize=" + pageSize + "&userId="+ UserInfoData.getInstance().getUserInfoItem().id+"&useType="+useType);
        postRequest.setMethod(HttpMethods.Post);
        String session = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");

        postRequest.addHeader("authToken", session);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG",data);
                Gson gson = new Gson();
                CouponBean couponBean = gson.fromJson(data, CouponBean.class);
                // Only code "1" changes the screen; any other code is ignored without a message.
                if (couponBean.getCode().equals("1")) {
                    if (couponBean.getData() != null && couponBean.getData().size() != 0) {
                        l_noView.setVisibility(View.GONE);
                        mRecy.setVisibility(View.VISIBLE);
                        // list is replaced only here; for an empty reply it keeps what the
                        // previous reply held, and that is what the adapter receives below.
                        list = couponBean.getData();
                    }else {
                        mRecy.setVisibility(View.GONE);
                        l_noView.setVisibility(View.VISIBLE);
                    }
                    if (useType==2) {
                        // With page at 0, setNewData replaces the adapter's items with the whole
                        // reply, which holds every coupon up to pageSize.
                        if (page == 0) {
                            adapter1.setNewData(list);
                            adapter1.notifyDataSetChanged();
                        } else {
                            adapter1.addData(list);
                            adapter1.notifyDataSetChanged();
                        }
                    }else {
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
                // Any HTTP failure shows a fixed toast and leaves the list as it was.
                CommonToast.getInstance("操作失败").show();
            }
        });

        // Returns at once; the listener above handles the reply later.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}
