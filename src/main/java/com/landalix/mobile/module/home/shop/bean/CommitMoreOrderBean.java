/*
 * Holds a three-level data tree: a top object with a code, a message and a list of DataBean
 * entries, each DataBean carrying its own totals, fee and coupon fields plus a list of
 * ProdlistBean item lines. No method computes or checks anything, so every value is stored and
 * returned exactly as a caller or a mapper set it. Totals such as allprice are therefore not
 * derived from the item lines here. Lombok generates equals, hashCode and toString at each level
 * from all instance fields, so comparing two top objects walks down through both lists element by
 * element.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Generated equality covers code, msg and data, so two objects with null data and equal strings
 * are equal. Every field is mutable and feeds hashCode, so changing one after storing the object
 * in a HashSet or as a HashMap key leaves it filed under the old hash.
 */
@EqualsAndHashCode
@ToString
public class CommitMoreOrderBean {

    private String code;
    private String msg;
    /**
     * Null until setData is called, and getData hands back this same list reference. Adding to or
     * removing from the returned list changes this object and its hash code.
     */
    private List<DataBean> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Generated equality compares the double fields with Double.compare, so 0.0 and -0.0 count as
     * different while two NaN values match. It also compares prodlist element by element.
     */
    @EqualsAndHashCode
    @ToString
    public static class DataBean {

        private String meiimg;
        private double coupon;
        private double allprice;
        private String meiname;
        private int    merid; //商家id
        private double             expressFee;
        private List<ProdlistBean> prodlist;

        /**
         * Set only by the constructor's first argument or by setCouponPrice. It is stored apart
         * from coupon, and nothing here keeps the two in step.
         */
        private double couponPrice;
        private String couponId;
        private String userCouponId;

        /**
         * The only constructor, so an instance cannot be made without these three values, and
         * every other field starts at 0, 0.0 or null until its setter runs. For example new
         * DataBean(5.0, "c", "u") gives couponPrice 5.0 while coupon and allprice are still 0.0.
         */
        public DataBean(double price, String couponId, String userCouponId) {
            this.couponPrice = price;
            this.couponId = couponId;
            this.userCouponId = userCouponId;
        }

        /**
         * Setters here accept null and overwrite the field with no checks, so a later setter call
         * simply replaces the earlier value.
         */
        public void setMeiimg(String meiimg) {
            this.meiimg = meiimg;
        }

        public void setCoupon(double coupon) {
            this.coupon = coupon;
        }

        public void setAllprice(double allprice) {
            this.allprice = allprice;
        }

        public void setMeiname(String meiname) {
            this.meiname = meiname;
        }

        public void setMerid(int merid) {
            this.merid = merid;
        }

        public void setProdlist(List<ProdlistBean> prodlist) {
            this.prodlist = prodlist;
        }

        public String getMeiimg() {
            return meiimg;
        }

        public double getCoupon() {
            return coupon;
        }

        public double getAllprice() {
            return allprice;
        }

        public String getMeiname() {
            return meiname;
        }

        public int getMerid() {
            return merid;
        }

        /**
         * Returns the held list itself, or null if setProdlist was never called, so callers
         * iterating it should check for null first.
         */
        public List<ProdlistBean> getProdlist() {
            return prodlist;
        }

        /**
         * Independent of the expressFee on each ProdlistBean; setting one never updates the
         * others, and no sum across item lines is taken.
         */
        public void setExpressFee(double expressFee) {
            this.expressFee = expressFee;
        }

        public double getExpressFee() {
            return expressFee;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        /**
         * Declares no constructor, so Java supplies a public no-argument one and all fields start
         * at zero or null. Equality spans all its fields, including the Object-typed ones, which
         * compare through their own equals.
         */
        @EqualsAndHashCode
        @ToString
        public static class ProdlistBean {

            private int id;
            /**
             * Typed as Object, so it holds whatever value was assigned, such as a boxed number, a
             * string or null, and callers must check or cast the type before using it.
             */
            private Object userId;
            private int productId;
            private Object productAttributeId;
            private Object memberId;
            private int quantity;      // 数量
            /**
             * No code here multiplies price by quantity or compares it with realPrice or
             * originalPrice; any line total must be worked out by the caller.
             */
            private double    price;           // 价格
            private Object originalPrice;
            private Object sp1;
            private Object sp2;
            private Object sp3;
            private String productPic;
            private String productName;
            private Object productSubTitle;
            private Object productSkuCode;
            private Object memberNickname;
            private Object createDate;
            private Object modifyDate;
            private Object deleteStatus;
            private Object productCategoryId;
            private Object productBrand;
            private Object productSn;
            private String productAttr;
            private String color;
            private String size;
            private Object merId;
            /**
             * These expressFee and coupon values belong to the item line and are separate from the
             * fields of the same names on the enclosing DataBean.
             */
            private double expressFee;
            private double coupon;
            private double realPrice;  // 真实价格

            public void setId(int id) {
                this.id = id;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductAttributeId(Object productAttributeId) {
                this.productAttributeId = productAttributeId;
            }

            public void setMemberId(Object memberId) {
                this.memberId = memberId;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setOriginalPrice(Object originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setSp1(Object sp1) {
                this.sp1 = sp1;
            }

            public void setSp2(Object sp2) {
                this.sp2 = sp2;
            }

            public void setSp3(Object sp3) {
                this.sp3 = sp3;
            }

            public void setProductPic(String productPic) {
                this.productPic = productPic;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductSubTitle(Object productSubTitle) {
                this.productSubTitle = productSubTitle;
            }

            public void setProductSkuCode(Object productSkuCode) {
                this.productSkuCode = productSkuCode;
            }

            public void setMemberNickname(Object memberNickname) {
                this.memberNickname = memberNickname;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public void setModifyDate(Object modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setDeleteStatus(Object deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public void setProductCategoryId(Object productCategoryId) {
                this.productCategoryId = productCategoryId;
            }

            public void setProductBrand(Object productBrand) {
                this.productBrand = productBrand;
            }

            public void setProductSn(Object productSn) {
                this.productSn = productSn;
            }

            public void setProductAttr(String productAttr) {
                this.productAttr = productAttr;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setMerId(Object merId) {
                this.merId = merId;
            }

            public void setExpressFee(double expressFee) {
                this.expressFee = expressFee;
            }

            public void setCoupon(double coupon) {
                this.coupon = coupon;
            }

            /**
             * Stores the value as given, with no check against price or originalPrice.
             */
            public void setRealPrice(double realPrice) {
                this.realPrice = realPrice;
            }

            public int getId() {
                return id;
            }

            public Object getUserId() {
                return userId;
            }

            public int getProductId() {
                return productId;
            }

            public Object getProductAttributeId() {
                return productAttributeId;
            }

            public Object getMemberId() {
                return memberId;
            }

            /**
             * Any int is accepted by setQuantity, including zero or a negative number, and
             * returned unchanged here.
             */
            public int getQuantity() {
                return quantity;
            }

            public double getPrice() {
                return price;
            }

            public Object getOriginalPrice() {
                return originalPrice;
            }

            public Object getSp1() {
                return sp1;
            }

            public Object getSp2() {
                return sp2;
            }

            public Object getSp3() {
                return sp3;
            }

            public String getProductPic() {
                return productPic;
            }

            public String getProductName() {
                return productName;
            }

            public Object getProductSubTitle() {
                return productSubTitle;
            }

            public Object getProductSkuCode() {
                return productSkuCode;
            }

            public Object getMemberNickname() {
                return memberNickname;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public Object getModifyDate() {
                return modifyDate;
            }

            public Object getDeleteStatus() {
                return deleteStatus;
            }

            public Object getProductCategoryId() {
                return productCategoryId;
            }

            public Object getProductBrand() {
                return productBrand;
            }

            public Object getProductSn() {
                return productSn;
            }

            public String getProductAttr() {
                return productAttr;
            }

            public String getColor() {
                return color;
            }

            public String getSize() {
                return size;
            }

            /**
             * Returns the Object as set, while the enclosing DataBean keeps merid as an int, so
             * comparing the two needs a type check or conversion first.
             */
            public Object getMerId() {
                return merId;
            }

            public double getExpressFee() {
                return expressFee;
            }

            public double getCoupon() {
                return coupon;
            }

            public double getRealPrice() {
                return realPrice;
            }
        }
    }
}
