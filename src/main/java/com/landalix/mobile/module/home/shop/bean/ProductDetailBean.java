/*
 * Holds the product-detail reply as plain fields, with one getter and one setter for each. The
 * product sits in DataBean and its per-colour pictures in ImgListBean. No accessor computes or
 * checks anything: each one returns or stores its field as is. A field that is never set stays
 * null for strings and lists and 0 for numbers, so a missing value and a real 0 look the same.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

/**
 * Product detail: code "1" on success, data the product.
 */
public class ProductDetailBean {

    /**
     * code is a String, so test it with "1".equals(code); == would compare object references, not
     * text.
     */
    private String code;
    private String msg;
    /**
     * Stays null until setData is called, so check getData() before reading any product field from
     * it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One product. pic is a comma list of picture paths; brandId 1 or 2 picks the label shown;
     * isCollect 1 when the user has collected (种草) it; collect the number of users who did.
     */
    public static class DataBean {

        private int id;
        private int merId;
        private int feightTemplateId;
        private int brandId;
        /**
         * An int flag, not a boolean: test it with == 1.
         */
        private int isCollect;
        private String accidId;
        /**
         * Splitting "a.jpg,b.jpg" on "," gives two paths. Splitting an empty string gives one
         * empty entry, and calling split on a null pic throws.
         */
        private String pic;
        private String shopName;
        private String name;
        private String subTitle;
        /**
         * Nothing here ties collect to isCollect. When a toggle changes one of them, the caller
         * must update the other itself.
         */
        private int collect;
        /**
         * Because an unset int reads 0, a missing stock cannot be told apart from sold out.
         */
        private int stock;
        /**
         * The prices are doubles, so arithmetic on them carries binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004. Format or round a price before showing it.
         */
        private double price;
        private double promotionPrice;
        private double originalPrice;
        /**
         * Also a double, so a price plus this fee needs the same rounding before display.
         */
        private double expressFee;
        private List<ImgListBean> imgList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMerId() {
            return merId;
        }

        public void setMerId(int merId) {
            this.merId = merId;
        }

        public int getFeightTemplateId() {
            return feightTemplateId;
        }

        public void setFeightTemplateId(int feightTemplateId) {
            this.feightTemplateId = feightTemplateId;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getAccidId() {
            return accidId;
        }

        public void setAccidId(String accidId) {
            this.accidId = accidId;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getExpressFee() {
            return expressFee;
        }

        public void setExpressFee(double expressFee) {
            this.expressFee = expressFee;
        }

        /**
         * Returns the stored list object itself, so changes made through it show up in this bean.
         * It is null if the list was never set.
         */
        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        /**
         * Picture of one colour of the product.
         */
        public static class ImgListBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
