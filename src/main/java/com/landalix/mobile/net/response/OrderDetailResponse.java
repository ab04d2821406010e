package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.OrderDetailItem;

import java.util.List;

/**
 * Package-private, so only classes in this package can build it. The constructor does nothing
 * beyond the ResponseData constructor.
 */
class OrderDetailResponse extends ResponseData {

    /*
     {
   "code": 1,
   "data": %<json>[{
   "id": 1,
   "order_number": "0120180101001",
   "cost": "0.01",
   "paymethod": 1,
   "paymethod": "wwechatpay",
   "status": "1",
   "status_s": "已支付",
   "image": "image_url",
   "title": "cp35",
   "detail": "",
   "created_time": 1512134097,
   "paid": 0.01,
   "attribute": "14-,元/Kg"
   }]</json>%,
   "msg": "ssss"
   }
    * */
    public List<OrderDetailItem> orderDetailItems;

    public OrderDetailResponse(String data) {
        super(data);
    }
}
