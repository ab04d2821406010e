/*
 * Loads my points orders page by page into an OrderAdapter and keeps the paging position in
 * mNextPage. On a refresh, requestList asks for page 0; on a load more, it asks for mNextPage. It
 * parses the reply's data.list with Gson, merges it through MineLists.fill, and tells the view to
 * stop its spinners and whether the list is empty. statusText and orderId are static helpers that
 * the rows use, and a tapped row passes orderId to the detail screen.
 */
package com.landalix.mobile.module.mine.my_order;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.CreatePointsOrderBean;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.module.mine.my_order_detail.MyOrderDetailActivity;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * My points orders (/api/PointsOrder/getPointsOrderList), the newest first, a page at a time;
 * an order opens its detail.
 */
public class MyOrderListPresenter implements MyOrderListContract.Presenter {

    private MyOrderListContract.View mView;
    private OrderAdapter mAdapter;
    /** Zero-based page asked for next; it advances after a non-empty page. */
    private int mNextPage;

    @Inject
    public MyOrderListPresenter(MyOrderListContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData() {
        // initData must run first, because requestList and its reply both use mAdapter.
        mAdapter = new OrderAdapter();
        mView.getListView().setLayoutManager(new LinearLayoutManager(mView.getDefaultContext()));
        mView.getListView().setAdapter(mAdapter);
        requestList(false);
    }

    @Override
    public void requestList(boolean isLoadMore) {
        // A refresh always starts over at page 0. A load more asks for mNextPage: once page 0 has
        // filled, mNextPage is 1 and the next load more asks for page 1.
        final int page = isLoadMore ? mNextPage : 0;
        // The paging values go in the query string, and the body is an empty ApiParameter.
        MineLists.post("/api/PointsOrder/getPointsOrderList?pager=" + page + "&pageSize=" + MineLists.PAGE_SIZE,
                new ApiParameter(), new MyHttpListener<String>(mView.getDefaultContext()) {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        super.onSuccess(s, response);
                        // A reply that arrives after detachView is dropped before it touches the
                        // view.
                        if (mView == null) {
                            return;
                        }
                        // The spinners stop before any parsing, so they end on every reply that
                        // reaches here, failed ones included.
                        mView.stopRefreshAndLoadMore();
                        ResponseData res = new ResponseData(s);
                        List<CreatePointsOrderBean.DataBean> orders;
                        try {
                            // A code other than 1 gives null without parsing. A reply with no data
                            // object or no list throws JSONException, which also becomes null.
                            orders = !Utils.isStringEquals(res.mCode, "1") ? null : GsonUtils.getGsson().fromJson(
                                    new JSONObject(s).getJSONObject("data").getJSONArray("list").toString(),
                                    new TypeToken<List<CreatePointsOrderBean.DataBean>>() { }.getType());
                        } catch (JSONException e) {
                            orders = null;
                        }
                        // Both null cases show the server's message and leave the list untouched.
                        if (orders == null) {
                            CommonToast.getInstance(res.mMsg).show();
                            return;
                        }
                        // mNextPage advances only when fill reports true, so a successful refresh
                        // sets it to 1.
                        if (MineLists.fill(mAdapter.getData(), page, orders)) {
                            mNextPage = page + 1;
                        }
                        mAdapter.notifyDataSetChanged();
                        // Emptiness is read from the adapter's whole list after the merge, not
                        // from this page alone.
                        mView.updateView(mAdapter.getData().isEmpty());
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        super.onFailure(e, response);
                        if (mView != null) {
                            mView.stopRefreshAndLoadMore();
                        }
                    }
                });
    }

    /** The status of a points order as the user reads it. */
    public static String statusText(int status) {
        // Codes 1 to 4 each have a text; any other status shows as an empty string.
        switch (status) {
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return "已完成";
            case 4:
                return "已取消";
            default:
                return "";
        }
    }

    /** The order's id as the server sends it (Gson reads a number into the Object field as a Double). */
    public static String orderId(CreatePointsOrderBean.DataBean order) {
        Object id = order.getId();
        // Gson reads a numeric id as a Double, so 123.0 becomes "123" through longValue rather
        // than "123.0". A String id passes through unchanged.
        return id instanceof Number ? String.valueOf(((Number) id).longValue()) : String.valueOf(id);
    }

    /** An order: what, how many, the points, its status and time; a tap opens its detail. */
    static class OrderAdapter extends BaseQuickAdapter<CreatePointsOrderBean.DataBean, BaseViewHolder> {

        OrderAdapter() {
            super(R.layout.item_points_order, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, CreatePointsOrderBean.DataBean item) {
            helper.setText(R.id.m_points_order_item_name, item.getPointsProdName());
            helper.setText(R.id.m_points_order_item_status, statusText(item.getStatus()));
            helper.setText(R.id.m_points_order_item_count, "x" + item.getQuantity());
            helper.setText(R.id.m_points_order_item_price, item.getPrice() + "积分");
            // createTime is passed to the formatter as its string form.
            helper.setText(R.id.m_points_order_item_time, Utils.getFormattedTimeString(String.valueOf(item.getCreateTime())));
            // The detail screen gets the id in the same form that orderId returns.
            helper.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), MyOrderDetailActivity.class)
                    .putExtra(MyOrderDetailActivity.EXTRA_ORDER_ID, orderId(item))));
        }
    }
}
