/*
 * Models the response for one exchangeable item: code and msg plus a DataBean carrying the same
 * item fields as ExchangeBean's list entries. The fields are private, so callers use the getters
 * and setters that Lombok's @Data generates.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.math.BigDecimal;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class ExchangeDetailBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private int id;
        private String name;
        private int productType;
        private int stock;
        private int price;
        private BigDecimal orgPrice;
        private int previewStatus;
        private String imgDetail;
        /**
         * avatarId, couponId and backgroundId are Strings here, unlike the int fields in
         * ExchangeBean.ListBean.
         */
        private String avatarId;
        /**
         * 兑换券ID
         */
        private String couponId;
        private String backgroundId;
        /**
         * 0未上架，1已上架
         */
        private int isPublish;
        /**
         * 默认头像
         */
        private String img;
        /**
         *  限制兑换数量
         */
        private int quantityLimit;
        /**
         * 已兑换数量
         */
        private int count;
        /**
         * 0未删除，1已删除
         */
        private int isDelete;
        private String createTime;
        private String updateTime;
        private String contentText;
    }
}
