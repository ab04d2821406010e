/*
 * Holds the result of creating a points order: a code and msg pair wrapped around one DataBean
 * order record. Lombok's @Data generates getters, setters, equals, hashCode and toString for both
 * classes. The DataBean constructor fills the product, price, quantity, user and recipient fields,
 * while order number, remark, delivery details and times stay at their defaults until a setter
 * assigns them.
 */
package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

@Data
public class CreatePointsOrderBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Declared as Object, so it can hold a value of any type, and it stays null after
         * construction.
         */
        private Object id;
        private String orderNum;
        private String name;
        private int pointsProdId;
        private String pointsProdName;
        private int pointsProdType;
        private int pointsPrice;
        private String orgPrice;
        private int quantity;
        private String userId;
        private int orderType;
        private int price;
        private int status;
        private String remark;
        private String recName;
        private String recAddress;
        private String recPhone;
        private String deliveryCompany;
        private String deliverySn;
        private int isDelete;
        private long createTime;
        private Object updateTime;
        private Object deliveryTime;

        /**
         * Sets only the fifteen fields passed in, so id, orderNum, remark, deliveryCompany,
         * deliverySn and the three time fields keep null or zero. Because this constructor is
         * declared, Lombok adds no no-argument constructor to DataBean.
         */
        public DataBean(String name, int pointsProdId, String pointsProdName, int pointsProdType, int pointsPrice, String orgPrice, int quantity, String userId, int orderType, int price, int status, String recName, String recAddress, String recPhone, int isDelete) {
            this.name = name;
            this.pointsProdId = pointsProdId;
            this.pointsProdName = pointsProdName;
            this.pointsProdType = pointsProdType;
            this.pointsPrice = pointsPrice;
            this.orgPrice = orgPrice;
            this.quantity = quantity;
            this.userId = userId;
            this.orderType = orderType;
            this.price = price;
            this.status = status;
            this.recName = recName;
            this.recAddress = recAddress;
            this.recPhone = recPhone;
            this.isDelete = isDelete;
        }
    }
}
