/*
 * Holds the cart reply in three levels: code, msg and data outside, a DataBean holding the item
 * list, and one ListBean per item. Each accessor only returns or stores its field, so nothing here
 * checks counts or totals, or orders items by store. A reader goes through getData().getList() and
 * must null-check both steps.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

/**
 * The user's cart: data.list the items.
 */
public class ShopCarListBean {

    private String code;
    private String msg;
    /**
     * Null until set, so getData().getList() throws if the reply carried no data.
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

    public static class DataBean {

        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so edits through it change this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One cart item: a product in the chosen colour and size, and how many (prodCount).
         */
        public static class ListBean {

            /**
             * This row id is kept separate from productId, so the cart row and the product it
             * holds have different identifiers.
             */
            private int id;
            private int productId;
            /**
             * merId and shopName name the item's store. The list carries no grouping, so a caller
             * that groups items by store must key on merId itself.
             */
            private int merId;
            private String shopName;
            private String productName;
            private String pic;
            private String color;
            private String size;
            /**
             * A double: if a line total is formed as price * prodCount, a price of 0.1 with a
             * count of 3 gives 0.30000000000000004, so round it before display.
             */
            private double price;
            /**
             * The setter stores any int unchanged, including 0 or a negative count.
             */
            private int prodCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getMerId() {
                return merId;
            }

            public void setMerId(int merId) {
                this.merId = merId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getProdCount() {
                return prodCount;
            }

            public void setProdCount(int prodCount) {
                this.prodCount = prodCount;
            }
        }
    }
}
