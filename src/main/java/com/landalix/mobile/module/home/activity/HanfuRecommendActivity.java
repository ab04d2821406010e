/*
 * Shows a paged list of hanfu recommendations for one tag, chosen by the int extra "tag", with a
 * header image, pull-to-refresh and load-more. onCreate binds the views, sets up the RecyclerView
 * and the refresh listeners, then calls getData(1). getData sets pageSize and calls
 * requestOveryOneDate, which picks a requestData method by tag; that method sends tagName, pager
 * and pageSize through a new presenter. The presenter reports back through
 * successOveryOneHanfuRecommend, which parses the JSON with Gson and fills the adapter, or through
 * failureOveryOneHanfuRecommend. pager is never assigned in this class, so every request asks for
 * page 0, and the list grows only through a larger pageSize.
 */
package com.landalix.mobile.module.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.adapter.MyOveryOneHanfuRecommendAdapter;
import com.landalix.mobile.module.home.bean.OveryOneHanfuRecommendBean;
import com.landalix.mobile.module.home.mvp.presenter.IOveryOneHanfuRecommendContract;
import com.landalix.mobile.module.home.mvp.presenter.OveryOneHanfuRecommendPresenter;
import com.landalix.mobile.utils.Constants;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

public class HanfuRecommendActivity extends MyBaseActivity implements IOveryOneHanfuRecommendContract.IOveryOneHanfuRecommendView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Index of the chosen tag; requestOveryOneDate maps it to a tagName.
     */
    private int tag;
    private MyOveryOneHanfuRecommendAdapter myAdapter;
    //控制刷新或加载更多
    private int pager;
    //控制每页显示条数
    private int pageSize;
    /**
     * Holds only the most recent response's list, not the accumulated adapter contents.
     */
    private List<OveryOneHanfuRecommendBean.DataBean.ListBean> listOveryOneHanfuRecommend;
    /**
     * Replaced by a new presenter on each request.
     */
    private OveryOneHanfuRecommendPresenter mOveryOneHanfuRecommendPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hanfu_recommend);
        // Must follow setContentView so the @BindView ids can be found.
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, 0xffffffff, Color.parseColor("#ffffff"));
        // A missing extra gives 0, which requests the 唐宋 tag.
        tag = getIntent().getIntExtra("tag",0);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter must exist before getData(1), because the response handler writes into it.
        refreshView();

        //滑动刷新监听器
        smartRefreshView();
        getData(1);
    }

    private void refreshView() {
        //适配器
        //创建一个view作为emptyView
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyOveryOneHanfuRecommendAdapter();
        myAdapter = new MyOveryOneHanfuRecommendAdapter(HanfuRecommendActivity.this);
        mRecyclerView.setAdapter(myAdapter);
        myAdapter.setEmptyView(emptyView);

    }

    private void smartRefreshView() {
        //下拉刷新
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //执行刷新操作
            //重新请求网络接口，填充数据
            getData(2);
            // Closes the refresh header after 500 ms without waiting for the response; load-more
            // below does the same.
            refreshLayout.finishRefresh(500);
        });
        //上拉加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Mode 1 is the first load, 2 a refresh and 3 load-more. For example, the first load sends
     * pageSize 10, two load-mores send 20 and then 30, and a refresh goes back to 10. Any other
     * mode sends nothing.
     */
    private void getData(int mode) {


        switch (mode) {
            case 1://首次加载
                pageSize = 10;
                requestOveryOneDate();
                break;
            case 2://刷新
                pageSize = 10;

                requestOveryOneDate();

                break;
            case 3://加载更多
                // Because pager stays 0, a larger pageSize fetches the list again from the start,
                // and the handler replaces the adapter data with it.
                pageSize += 10;
                requestOveryOneDate();
                break;
        }
    }

    /**
     * Each requestData method builds the same three parameters and differs only in tagName; both
     * numbers are sent as strings.
     */
    private void requestData1() {
        mOveryOneHanfuRecommendPresenter = new OveryOneHanfuRecommendPresenter(this);

        HashMap<String, String> params = new HashMap<>();
        //tagName   类型：String  必有字段  备注：标签名
        //pager     类型：String  必有字段  备注：页码
        //pageSize  类型：String  必有字段  备注：每页条数
        params.put("tagName", "唐宋");
        params.put("pager", pager + "");
        params.put("pageSize", pageSize + "");
        mOveryOneHanfuRecommendPresenter.overyOneHanfuRecommendList(params);
    }

    private void requestData2() {
        mOveryOneHanfuRecommendPresenter = new OveryOneHanfuRecommendPresenter(this);

        HashMap<String, String> params = new HashMap<>();
        //tagName   类型：String  必有字段  备注：标签名
        //pager     类型：String  必有字段  备注：页码
        //pageSize  类型：String  必有字段  备注：每页条数
        params.put("pager", pager + "");
        params.put("pageSize", pageSize + "");

        params.put("tagName", "唐宋");
        mOveryOneHanfuRecommendPresenter.overyOneHanfuRecommendList(params);
    }

    private void requestData3() {
        mOveryOneHanfuRecommendPresenter = new OveryOneHanfuRecommendPresenter(this);

        HashMap<String, String> params = new HashMap<>();
        //tagName   类型：String  必有字段  备注：标签名
        //pager     类型：String  必有字段  备注：页码
        //pageSize  类型：String  必有字段  备注：每页条数
        params.put("pager", pager + "");
        params.put("pageSize", pageSize + "");

        params.put("tagName", "魏晋");
        mOveryOneHanfuRecommendPresenter.overyOneHanfuRecommendList(params);
    }

    private void requestData4() {
        mOveryOneHanfuRecommendPresenter = new OveryOneHanfuRecommendPresenter(this);

        HashMap<String, String> params = new HashMap<>();
        //tagName   类型：String  必有字段  备注：标签名
        //pager     类型：String  必有字段  备注：页码
        //pageSize  类型：String  必有字段  备注：每页条数
        params.put("pager", pager + "");
        params.put("pageSize", pageSize + "");
        params.put("tagName", "原创");
        mOveryOneHanfuRecommendPresenter.overyOneHanfuRecommendList(params);
    }

    private void requestData5() {
        mOveryOneHanfuRecommendPresenter = new OveryOneHanfuRecommendPresenter(this);

        HashMap<String, String> params = new HashMap<>();
        //tagName   类型：String  必有字段  备注：标签名
        //pager     类型：String  必有字段  备注：页码
        //pageSize  类型：String  必有字段  备注：每页条数
        params.put("pager", pager + "");
        params.put("pageSize", pageSize + "");
        params.put("tagName", "手作");
        mOveryOneHanfuRecommendPresenter.overyOneHanfuRecommendList(params);
    }

    private void requestData6() {
        mOveryOneHanfuRecommendPresenter = new OveryOneHanfuRecommendPresenter(this);

        HashMap<String, String> params = new HashMap<>();
        //tagName   类型：String  必有字段  备注：标签名
        //pager     类型：String  必有字段  备注：页码
        //pageSize  类型：String  必有字段  备注：每页条数
        params.put("pager", pager + "");
        params.put("pageSize", pageSize + "");
        params.put("tagName", "其他");
        mOveryOneHanfuRecommendPresenter.overyOneHanfuRecommendList(params);
    }

    @Override
    public void successOveryOneHanfuRecommend(String result) {
        Gson gson = new Gson();
        OveryOneHanfuRecommendBean overyOneHanfuRecommendBean = gson.fromJson(result,OveryOneHanfuRecommendBean.class);
        OveryOneHanfuRecommendBean.DataBean data = overyOneHanfuRecommendBean.getData();
        // A missing or empty list returns early and leaves the adapter as it was, so a refresh
        // that comes back empty does not clear the list.
        if (data.getList() == null || data.getList().size() == 0) {
            return;
        }

        listOveryOneHanfuRecommend = data.getList();

        // pager is 0 for every request this class sends, so this branch always replaces the data;
        // addData would append instead.
        if (pager == 0) {
            myAdapter.setNewData(listOveryOneHanfuRecommend);
            myAdapter.notifyDataSetChanged();
        } else {
            myAdapter.addData(listOveryOneHanfuRecommend);
            myAdapter.notifyDataSetChanged();
        }

        // Each load targets the same ivImg, and Glide cancels the previous request on a target, so
        // the header ends up showing the last item's tagImg.
        for (int i=0;i<listOveryOneHanfuRecommend.size();i++){
            Glide.with(HanfuRecommendActivity.this).load(Constants.IMAGE_LOAD_HEADER+listOveryOneHanfuRecommend.get(i).getTagImg()).into(ivImg);
        }

    }

    /**
     * A failed request leaves the list and the header image unchanged.
     */
    @Override
    public void failureOveryOneHanfuRecommend(String msg) {

    }

    /**
     * tag is the cell's position in the 古风 grid, whose tags come in this order: 唐宋, 魏晋, 原创,
     * 手作, 其他.
     */
    public void requestOveryOneDate() {
        // Tag 0 maps to requestData1, 1 to requestData3, 2 to requestData4 and 3 to requestData5;
        // any other value, including a negative one, falls through to requestData6 (其他).
        if (tag==0){
            requestData1();
        }else if (tag==1){
            requestData3();
        }else if (tag==2){
            requestData4();
        }else if (tag==3){
            requestData5();
        }else {
            requestData6();
        }
    }
}
