/*
 * Holds a three-level response shape: a top-level code and msg with a data object, whose list
 * carries one ListBean per item with product, shop and user-style fields. Lombok's @Data on each
 * class generates getters, setters, equals, hashCode and toString over its fields, so no
 * hand-written methods appear. No logic runs here; values arrive only through field assignment or
 * the generated setters.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

@Data
public class ProductListBean {

    public String code;
    public String msg;
    /**
     * Stays null until assigned, so callers reading data.list must check both levels for null.
     */
    public DataBean data;

    @Data
    public static class DataBean {

        /**
         * The pager value is kept as a String and is not parsed into page numbers here.
         */
        private String pager;
        /**
         * Nothing here initialises the list, so it may be null as well as empty.
         */
        public List<ListBean> list;

        @Data
        public static class ListBean {

            /**
             * Primitive int and double fields default to zero when never set, so a zero id or
             * price cannot be told apart from an absent value.
             */
            private int id;
            /**
             * Fields typed Object accept any value and their generated getters return Object, so
             * callers must cast before using them.
             */
            private Object uuid;
            private Object userUuid;
            private String name;
            private Object presidentName;
            private Object mobile;
            private Object photo;
            private Object isSchool;
            private Object ranking;
            private Object activity;
            private Object qiandao;
            private Object guanzhu;
            private Object contentText;
            private Object userNum;
            private Object postingNum;
            private Object school;
            private Object studentCard;
            private Object announcement;
            private Object img;
            private Object status;
            private Object isFollow;
            private Object nickname;
            private Object sex;
            private Object isPublish;
            private Object state;
            private Object identity;
            private Object currentCommunityUuid;
            private Object currentCommunityName;
            private Object curCommunityType;
            private Object recoCode;
            private Object updateTime;
            private Object birthday;
            private Object isPassword;
            private Object userOtherResult;
            private Object openId;
            private Object token;
            private Object merchantName;
            private Object merciuuid;
            private Object personalizedSignature;
            private Object avatar;
            private Object provCode;
            private Object cityCode;
            private Object areaCode;
            private Object address;
            private Object isDelete;
            private int merId;
            private Object longitude;
            private Object latitude;
            private Object maxDiliverDist;
            private Object phone;
            private Object fans;
            private Object keep;
            private Object imgs;
            private Object type;
            private int sale;
            private Object rate;
            private Object summary;
            private int sort;
            private Object frontCover;
            private int brandId;
            private int productCategoryId;
            private int feightTemplateId;
            private int productAttributeCategoryId;
            private String pic;
            private String productSn;
            private Object deleteStatus;
            private Object publishStatus;
            private int statusNew;
            private int recommandStatus;
            private Object verifyStatus;
            /**
             * The price, promotionPrice and originalPrice fields are doubles, so sums over several
             * items can carry binary rounding error.
             */
            private double price;
            private double promotionPrice;
            private int giftGrowth;
            private int giftPoint;
            private Object usePointLimit;
            private String subTitle;
            private double originalPrice;
            private String weight;
            private Object previewStatus;
            private Object serviceIds;
            private String keywords;
            private Object note;
            private Object albumPics;
            private String detailTitle;
            private Object promotionStartTime;
            private Object promotionEndTime;
            private int promotionPerLimit;
            private int promotionType;
            private String brandName;
            private String productCategoryName;
            private String description;
            private String detailDesc;
            private Object detailHtml;
            private Object detailMobileHtml;
            private String createTime;
            private String collect;
            /**
             * The isExpressFee field is a double rather than a boolean, so it must be compared
             * numerically.
             */
            private double isExpressFee;
            private double expressFee;
            private Object stock;
            private String shopName;
            private String shopImg;
            private Object imgList;
            private Object isCollect;
            private Object coupon;
            /**
             * The isFreeShipping and isCoupon fields are ints rather than booleans and are read as
             * numbers.
             */
            private int isFreeShipping;
            private int isCoupon;
        }
    }
}
