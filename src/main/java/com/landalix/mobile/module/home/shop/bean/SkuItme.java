/*
 * Holds one SKU as plain fields with a getter and setter each. Nothing ties a colour and size pair
 * to its stock, price or picture, so the screen keeping these objects must pair them itself.
 */
package com.landalix.mobile.module.home.shop.bean;

/**
 * One SKU of a product, as the add-to-cart screen keeps it.
 */
public class SkuItme {

    /**
     * A String, unlike the int ids of the reply beans, so compare ids with equals.
     */
    private String id;
    private String skuColor;
    private String skuSize;
    /**
     * Any int is stored as given; 0 and negatives are not rejected here.
     */
    private int skuStock;
    /**
     * Price and weight are doubles, so sums of them need rounding before display.
     */
    private double price;
    private double weight;
    private String skuIamgeUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuColor() {
        return skuColor;
    }

    public void setSkuColor(String skuColor) {
        this.skuColor = skuColor;
    }

    public String getSkuSize() {
        return skuSize;
    }

    public void setSkuSize(String skuSize) {
        this.skuSize = skuSize;
    }

    public int getSkuStock() {
        return skuStock;
    }

    public void setSkuStock(int skuStock) {
        this.skuStock = skuStock;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getSkuIamgeUrl() {
        return skuIamgeUrl;
    }

    public void setSkuIamgeUrl(String skuIamgeUrl) {
        this.skuIamgeUrl = skuIamgeUrl;
    }
}
