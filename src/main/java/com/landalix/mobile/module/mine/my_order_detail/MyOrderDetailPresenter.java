package com.landalix.mobile.module.mine.my_order_detail;

import com.landalix.mobile.module.home.shop.bean.CreatePointsOrderBean;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * One points order (/api/PointsOrder/getPointsOrderDetail); cancels it while it is not shipped
 * (/api/PointsOrder/cancelPointsOrder, its points come back) and confirms a shipped one
 * received (/api/PointsOrder/confirmReceive). Each reply carries the order as it now is.
 */
public class MyOrderDetailPresenter implements MyOrderDetailContract.Presenter {

    private MyOrderDetailContract.View mView;
    private String mOrderId = "";

    @Inject
    public MyOrderDetailPresenter(MyOrderDetailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void requestOrder(String orderId) {
        mOrderId = orderId == null ? "" : orderId;
        send("/api/PointsOrder/getPointsOrderDetail", false);
    }

    @Override
    public void cancelOrder() {
        send("/api/PointsOrder/cancelPointsOrder", true);
    }

    @Override
    public void confirmReceive() {
        send("/api/PointsOrder/confirmReceive", true);
    }

    /** Sends the order's id; a change (toast) shows its message, a refusal always does. */
    private void send(String path, boolean change) {
        MineLists.post(path + "?id=" + mOrderId, new ApiParameter(), new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                CreatePointsOrderBean res = GsonUtils.getGsson().fromJson(s, CreatePointsOrderBean.class);
                boolean ok = Utils.isStringEquals(res.getCode(), "1") && res.getData() != null;
                if (change || !ok) {
                    CommonToast.getInstance(res.getMsg()).show();
                }
                if (ok && mView != null) {
                    mView.showOrder(res.getData());
                }
            }
        });
    }
}
