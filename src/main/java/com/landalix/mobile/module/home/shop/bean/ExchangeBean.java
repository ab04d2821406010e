/*
 * Models a response listing exchangeable shop items: code and msg plus a data object whose list
 * holds one ListBean per item. Lombok's @Data generates accessors, equals and hashCode at each
 * level.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class ExchangeBean {

    @Data
    public static class DataBean {

        @Data
        public static class ListBean {
            public int id;
            public String name;
            public int productType;
            public int stock;
            public int price;
            /**
             * price is a whole number, while orgPrice keeps decimals in a BigDecimal.
             */
            public BigDecimal orgPrice;
            /**
             * 0未预览，1预览中
             */
            public int previewStatus;
            public String imgDetail;
            /**
             * These three ids are ints here, while ExchangeDetailBean holds the same keys as
             * Strings.
             */
            public int avatarId;
            public int couponId;
            public int backgroundId;
            public int isPublish;
            public String img;
            public int quantityLimit;
            public int count;
            /**
             * 0未删除，1删除
             */
            public int isDelete;
            public String createTime;
            public String updateTime;
            public String contentText;
        }

        public String pager;
        public List<ListBean> list;
    }

    public String code;
    public String msg;
    public DataBean data;
}
