/*
 * Shows the items of one order in a popup and opens the evaluation screen for the item tapped.
 * onCreate passes merId, mainOrderId and userId from the intent to an OrderDetailPresenter, with
 * this activity as its view. successOrderDetail parses the JSON it receives and lists the
 * sub-orders of the first order entry through the inner MyDPJAdapter. Each row loads a product
 * picture and, when tapped, starts PublicEvaluateActivity with the item's ids, name, colour and
 * size, and picture, then finishes this popup.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.PublicEvaluateActivity;
import com.landalix.mobile.module.home.shop.bean.OrderDetailBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IOrderDetailContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.OrderDetailPresenter;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;
import com.google.gson.Gson;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DPJPopupActivity extends MyBaseActivity implements IOrderDetailContract.IOrderDetailView {

    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_p_j_popup);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#DCFFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        Intent intent = getIntent();
        String merId = intent.getStringExtra("merId");
        String mainOrderId = intent.getStringExtra("mainOrderId");
        String userId = intent.getStringExtra("userId");
        requestOrderDetailData(merId, mainOrderId, userId);
    }

    private void requestOrderDetailData(String merId, String mainOrderId, String userId) {
        // A new presenter is created for each request and given this activity as the
        // IOrderDetailView that receives its results.
        OrderDetailPresenter mPresenter = new OrderDetailPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("merId", merId);
        params.put("mainOrderId", mainOrderId);
        mPresenter.orderDetail(params);
    }

    @OnClick(R.id.v_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void successOrderDetail(String data) {
        Gson gson = new Gson();
        OrderDetailBean bean = gson.fromJson(data, OrderDetailBean.class);
        // A null or empty data list returns early, leaving the RecyclerView with no adapter or
        // layout manager.
        if (bean.getData() == null || bean.getData().isEmpty()) {
            return;
        }
        // Only the first order entry is used, and its sub-order list becomes the rows.
        OrderDetailBean.DataBean dataBean = bean.getData().get(0);
        List<OrderDetailBean.DataBean.SubOrderInfoBean> subOrderInfo = dataBean.getSubOrderInfo();


        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        MyDPJAdapter dpjAdapter = new MyDPJAdapter(subOrderInfo);
        mRecycler.setAdapter(dpjAdapter);
    }

    @Override
    public void failureOrderDetail(String msg) {

    }

    /**
     * Inner, non-static class, so the finish() calls in its click listeners close the enclosing
     * popup.
     */
    class MyDPJAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubOrderInfoBean, BaseViewHolder> {

        public MyDPJAdapter(List<OrderDetailBean.DataBean.SubOrderInfoBean> dataBeanList) {
            super(R.layout.item_dpj, dataBeanList);
        }

        @Override
        protected void convert(BaseViewHolder helper, final OrderDetailBean.DataBean.SubOrderInfoBean item) {
            helper.setText(R.id.tv_name, item.getProductName());
            // The corner radius is 5 dp converted with dip2px, for example 15 px at density 3.0.
            CornerTransform transformation1 = new CornerTransform(mContext, dip2px(mContext, 5));
            transformation1.setExceptCorner(false, false, false, false);
            String img = item.getProductPic();
            final List<String> imgList = new ArrayList<>();
            // Several pictures come comma-separated; the first one is shown
            if (img.contains(",")) {
                // For "a.jpg,b.jpg", imgList becomes IMAGE_LOAD_HEADER + "a.jpg" and
                // IMAGE_LOAD_HEADER + "b.jpg"; only entry 0 is loaded and later sent as the
                // "image" extra.
                String[] paths = img.split(",");
                for (String path : paths) {
                    imgList.add(Constants.IMAGE_LOAD_HEADER + path);
                }
                Glide.with(mContext).load(imgList.get(0)).transform(transformation1).into((ImageView) helper.getView(R.id.iv_shop_img));
                helper.setOnClickListener(R.id.lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ids become strings by concatenation with "", and the "color" extra joins
                        // colour and size with a comma, for example "red,XL". The popup finishes
                        // right after starting the evaluation screen, so returning from that
                        // screen does not show it again.
                        mContext.startActivity(new Intent(mContext, PublicEvaluateActivity.class).putExtra("prodId", item.getProductId() + "").putExtra("orderId", item.getOrderId() + "").putExtra("name", item.getProductName()).putExtra("color", item.getColor() + "," + item.getSize()).putExtra("image", imgList.get(0)));
                        finish();
                    }
                });
            } else {
                // A single path gets the same header prefix, and that same full path is used both
                // for display and for the "image" extra.
                Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getProductPic()).transform(transformation1).into((ImageView) helper.getView(R.id.iv_shop_img));
                helper.setOnClickListener(R.id.lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, PublicEvaluateActivity.class).putExtra("prodId", item.getProductId() + "").putExtra("orderId", item.getOrderId() + "").putExtra("name", item.getProductName()).putExtra("color", item.getColor() + "," + item.getSize()).putExtra("image", Constants.IMAGE_LOAD_HEADER + item.getProductPic()));
                        finish();
                    }
                });
            }

        }
    }

    /**
     * Multiplies dp by the display density; adding 0.5 before the int cast rounds to the nearest
     * pixel for positive values. For example, 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25,
     * which becomes 14 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
