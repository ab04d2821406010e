/*
 * Shows one of two lists of after-sale records for the signed-in user: refund orders or returned
 * goods, chosen by the type argument that getFragment puts in the arguments bundle. createView
 * calls initEveryOne, which looks up that layout's views, builds the adapter, wires pull-down and
 * pull-up handlers, then sends the first request. Each list has its own loader, request, delete
 * call, refresh setup and adapter, but both share page, pageSize and list. A fetch posts to the
 * server with the stored session key in the authToken header, parses the JSON with Gson and fills
 * the adapter. A confirmed delete posts the record's returnSn and reloads the list in mode 1.
 */
package com.landalix.mobile.module.home.shop.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.adapter.RefundOrAfterSaleAdapter;
import com.landalix.mobile.module.home.shop.adapter.ReturnGoodsAdapter;
import com.landalix.mobile.module.home.shop.bean.OrderReturnBean;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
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

import java.util.List;

/**
 *   退款和退货
 *
 */
public class RefundAndReturnGoodsFragment extends LazyLoadBaseFragment {

    /**
     * Views for the refund list; they are looked up only when type is the refund label, so they
     * stay null in return-goods mode.
     */
    RecyclerView mRecy;
    SmartRefreshLayout mRefresh;
    /**
     * Return-goods counterparts of mRecy and mRefresh, set only when type is the return-goods
     * label.
     */
    RecyclerView mRecy1;
    SmartRefreshLayout mRefresh1;
    ImageView iv_no;
    LinearLayout tv_noView;
    ImageView iv_no1;
    LinearLayout tv_noView1;
    /**
     * Sent as the pager query value; nothing here changes it, so it stays 0 and every response
     * takes the setNewData branch.
     */
    private int page = 0;
    /**
     * Row count to request: reset to 10 for the first load and for pull-down, and raised by 10 for
     * each pull-up.
     */
    private int pageSize = 10;
    /**
     * Rows from the latest successful non-empty response of the shown list; the delete dialogs
     * index into it by adapter position.
     */
    private List<OrderReturnBean.DataBean.ListBean> list;
    private RefundOrAfterSaleAdapter adapter;   //退款和售后列表
    private ReturnGoodsAdapter adapter1;    //退货列表
    /**
     * Either the refund label or the return-goods label from the arguments; it picks the layout,
     * the views and the requests.
     */
    private String type;
    TextView iv_top1;
    TextView iv_top;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns a bundle only if arguments were set, as getFragment does; without
        // them this line throws.
        type = getArguments().getString("type");//得到传递过来的type

    }

    @Override
    public int getLayoutResId() {
        // Stays 0 when type matches neither label, so no layout id is chosen.
        int result = 0;
        if(type.equals("退款")){
            result = R.layout.fragment_refund_and_return_goods;
        }else if(type.equals("退货")){
            result = R.layout.fragment_refund_and_return_goods1;
        }
        return result;
    }


    @Override
    public void createView() {
        super.createView();
        // Views and requests are set up here, while lazyLoad is empty, so data loads as soon as
        // the view is created.
        initEveryOne();
    }

    @Override
    public void lazyLoad() {

    }
    public void initEveryOne() {
        if (type == null) {   // 空指针异常
            return;
        }
         // Both layouts use the same view ids, so the two branches differ only in which fields and
         // methods they fill.
         if(type.equals("退款")){
            iv_no = mRootView.findViewById(R.id.iv_no);
            tv_noView =  mRootView.findViewById(R.id.l_noView);
            iv_top = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);

            mRecy = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
            mRefresh = (SmartRefreshLayout) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
            // The adapter must exist before the first request, because the response handler calls
            // setNewData on it; the refresh listeners call back into the same loader.
            refreshViewHomePageSelect();
            smartRefreshViewHomePageSelect();
            getHomePageSelectData(1);
        }else if (type.equals("退货"))
        {
            iv_no1 = mRootView.findViewById(R.id.iv_no);
            tv_noView1 =  mRootView.findViewById(R.id.l_noView);
            iv_top1 = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);

            mRecy1 = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
            mRefresh1 = (SmartRefreshLayout) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
            refreshViewReturnGoods();
            smartRefreshViewReturnGoods();
            getReturnGoodsData(1);
        }
    }

    /**
     * Builds the fragment with type in its arguments so that onCreate can read it; any label other
     * than the two handled leaves getLayoutResId at 0 and gives initEveryOne nothing to do.
     */
    public static RefundAndReturnGoodsFragment getFragment(String type) {
        Bundle arg = new Bundle();
        arg.putString("type",type);
        RefundAndReturnGoodsFragment  fragment = new RefundAndReturnGoodsFragment();
        fragment.setArguments(arg);
        return fragment;
    }
    /**
     * loadMode 1 is the first load, 2 is pull-down and 3 is pull-up. Any other value does
     * nothing.
     */
    private void getHomePageSelectData(int loadMode)
    {
        // Modes 1 and 2 behave the same. For example, three pull-ups after the first load ask for
        // 20, 30 and then 40 rows, all from pager 0; a pull-down then drops back to 10.
        switch (loadMode) {
            case 1:
                //初始加載
                pageSize = 10;
                requestHomePageSelectData();
                break;
            case 2:
                //下拉刷新
                pageSize = 10;
                requestHomePageSelectData();
                break;
            case 3:
                //上拉加載
                pageSize += 10;
                requestHomePageSelectData();
                break;
        }
    }
    /**  获取退款请求数据
     */
    private void requestHomePageSelectData() {
        // Sent as POST with every value in the query string, sorted by id, newest first; the user
        // id comes from the cached user info.
        StringRequest postRequest =new StringRequest(ApiContant.URL_HEAD+ "/api/server/orderReturn/getReturnOrders?userId="+ UserInfoData.getInstance().getUserInfoItem().id+"&pager="+page+"&pageSize="+pageSize+"&order=id&orderType=desc");
        postRequest.setMethod(HttpMethods.Post);

        //添加到请求
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                OrderReturnBean orderReturnBean = gson.fromJson(s, OrderReturnBean.class);
                // A code other than "1" leaves the rows as they are, but it still falls through
                // and attaches the click listener.
                if (orderReturnBean.getCode().equals("1")) {

                    // A null or empty list clears the current rows. It also returns
                    // before the click listener below is attached.
                    if (orderReturnBean.getData().getList()==null||orderReturnBean.getData().getList().size()==0){
                        adapter.setNewData(null);
                        return;
                    }
                    // Kept in the field so the delete dialog can look up the tapped row.
                    list = orderReturnBean.getData().getList();
                    // page is 0 here, so each response replaces all rows; with the growing
                    // pageSize, a pull-up fetches the earlier rows again plus the next ten.
                    if (page==0)
                    {
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    }else {
                        adapter.addData(list);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Set again on every response that gets this far; each call replaces the listener
                // from the last response.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_delete:
                                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                                builder.setMessage("确定要删除该记录吗？");
                                builder.setPositiveButton("确定", (dialog, which) -> {

                                    // position indexes list, which holds the latest response's
                                    // rows and so matches the adapter, since each response
                                    // replaces all rows; status is sent as text next to returnSn.
                                    requestDelReturnOrdersData2(list.get(position).getReturnSn(), list.get(position).getStatus()+"");

                                    dialog.dismiss();
                                });
                                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

                                CustomDialog dialog = builder.create();
                                // Touching outside the dialog does not close it, so the user must
                                // pick one of the two buttons.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                                break;
                        }
                    }
                });
                //数据完成之后的回调
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A failed request shows the same toast whatever the cause and leaves the list
                // unchanged.
                CommonToast.getInstance("操作失败").show();
                //失败回调

            }
        });
        // Returns at once; the listener methods run when the response arrives, so the adapter
        // changes later.
        LiteHttpManager.getInstance().executeAsync(postRequest);

    }




    private void smartRefreshViewHomePageSelect() {
        // Pull-down reloads in mode 2 and pull-up in mode 3.
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefresh.setOnRefreshListener(refreshLayout -> {
            getHomePageSelectData(2);
            // The spinner closes on a 500 ms timer, not when the response arrives, so it can close
            // before or after the rows change.
            refreshLayout.finishRefresh(500);
        });

        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getHomePageSelectData(3);
            refreshLayout.finishLoadMore(500);
        });
    }
    private void refreshViewHomePageSelect() {

        // Shown by the adapter when it has no rows, for example after an empty response clears it.
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        // Change animations are turned off so that notifyDataSetChanged redraws rows without the
        // change animation.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);;
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(gridLayoutManager);
        // Keeps up to 10 spare views of view type 0 for reuse.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);

        // list is normally still null here, because the first request is sent only after this
        // setup.
        adapter = new RefundOrAfterSaleAdapter(list);
        mRecy.setAdapter(adapter);
        adapter.setEmptyView(emptyView);

    }

    /**退款
     *  删除
     */
    private void requestDelReturnOrdersData2(String returnSn,String status) {

        // returnSn and status go in the query; a reply with code "1" reloads the refund list in
        // mode 1, so pageSize falls back to 10.
        StringRequest postRequest =new StringRequest(ApiContant.URL_HEAD+ "/api/server/orderReturn/delReturnOrders?returnSn="+returnSn+"&status="+status);
        postRequest.setMethod(HttpMethods.Post);
        //添加到请求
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
                    getHomePageSelectData(1);
                }
                //数据完成之后的回调
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
                //失败回调

            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**   退货
     * 删除
     * @param returnSn
     */
    private void requestDelReturnProductData(String returnSn) {

        // Only returnSn is sent; a reply with code "1" reloads the return-goods list in mode 1.
        StringRequest postRequest =new StringRequest(ApiContant.URL_HEAD+ "/api/server/orderReturn//delReturnProduct?returnSn="+returnSn);
        postRequest.setMethod(HttpMethods.Post);
        //添加到请求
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
                    getReturnGoodsData(1);
                }
                //数据完成之后的回调
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
                //失败回调

            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);

    }




    /**
     * Same modes and pageSize steps as getHomePageSelectData, but for the return-goods list. Only
     * one list exists in each fragment, so the shared pageSize serves just that list.
     */
    private void getReturnGoodsData(int loadMode)
    {
        switch (loadMode) {
            case 1:
                //初始加載
                pageSize = 10;
                requestReturnGoodsData();
                break;
            case 2:
                //下拉刷新
                pageSize = 10;
                requestReturnGoodsData();
                break;
            case 3:
                //上拉加載
                pageSize += 10;
                requestReturnGoodsData();
                break;
        }
    }
    private void requestReturnGoodsData() {
        // Same query as the refund list, sent to getReturnProducts.
        StringRequest postRequest =new StringRequest(ApiContant.URL_HEAD+ "/api/server/orderReturn/getReturnProducts?userId="+ UserInfoData.getInstance().getUserInfoItem().id+"&pager="+page+"&pageSize="+pageSize+"&order=id&orderType=desc");
        postRequest.setMethod(HttpMethods.Post);

        //添加到请求
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                OrderReturnBean orderReturnBean = gson.fromJson(s, OrderReturnBean.class);
                if (orderReturnBean.getCode().equals("1")) {

                    // A null or empty list clears the adapter and returns before its click
                    // listener is touched.
                    if (orderReturnBean.getData().getList()==null||orderReturnBean.getData().getList().size()==0){
                        adapter1.setNewData(null);
                        return;
                    }
                    // Overwrites the shared list field that the delete dialog reads.
                    list = orderReturnBean.getData().getList();

                    if (page==0)
                    {
                        adapter1.setNewData(list);
                        adapter1.notifyDataSetChanged();
                    }else {
                        adapter1.addData(list);
                        adapter1.notifyDataSetChanged();
                    }
                }
                // As in the refund handler, attached after any response that does not return
                // early.
                adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_delete:
                                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                                builder.setMessage("确定要删除该记录吗？");
                                builder.setPositiveButton("确定", (dialog, which) -> {

                                    // A returned product is deleted by returnSn alone, looked up
                                    // by position in the latest rows.
                                    requestDelReturnProductData(list.get(position).getReturnSn());

                                    dialog.dismiss();
                                });
                                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

                                CustomDialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                                break;
                        }
                    }
                });
                //数据完成之后的回调
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
                //失败回调

            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);

    }



    /**
     * Matches smartRefreshViewHomePageSelect, but for mRefresh1 and getReturnGoodsData, with the
     * same 500 ms close timers.
     */
    private void smartRefreshViewReturnGoods() {
        mRefresh1.setEnableRefresh(true);
        mRefresh1.setEnableLoadMore(true);
        mRefresh1.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh1.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefresh1.setOnRefreshListener(refreshLayout -> {
            getReturnGoodsData(2);
            refreshLayout.finishRefresh(500);
        });

        mRefresh1.setOnLoadMoreListener(refreshLayout -> {
            getReturnGoodsData(3);
            refreshLayout.finishLoadMore(500);
        });
    }
    /**
     * Same setup as refreshViewHomePageSelect, but for mRecy1 with a ReturnGoodsAdapter and its
     * own empty view.
     */
    private void refreshViewReturnGoods() {

        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);;
        ((SimpleItemAnimator) mRecy1.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy1.setLayoutManager(gridLayoutManager);
        mRecy1.getRecycledViewPool().setMaxRecycledViews(0, 10);

        adapter1 = new ReturnGoodsAdapter(list);
        mRecy1.setAdapter(adapter1);
        adapter1.setEmptyView(emptyView);

    }
}
