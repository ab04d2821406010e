/*
 * Carries one product evaluation: the author's nickname and icon, star rating, text, picture
 * string and counters, with Lombok's @Data supplying accessors, equals, hashCode and toString.
 */
package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

@Data
public class EvaluateContentBean {

    private int id;
    private int productId;
    private String memberNickName;
    private String productName;
    private int star;
    private String userId;
    private int show_status;
    private int productAttributeId;
    private int collectCouont;
    /**
     * Unlike the int counters beside it, readCount is kept as a String.
     */
    private String readCount;
    private String content;
    private String pics;
    private String memberIcon;
    private int replayCount;

    /**
     * Assigns every one of the fourteen fields from its arguments, in declaration order, and
     * because this constructor is declared, Lombok generates no no-argument constructor for the
     * class.
     */
    public EvaluateContentBean(int id, int productId, String memberNickName, String productName, int star, String userId, int show_status, int productAttributeId, int collectCouont, String readCount, String content, String pics, String memberIcon, int replayCount) {
        this.id = id;
        this.productId = productId;
        this.memberNickName = memberNickName;
        this.productName = productName;
        this.star = star;
        this.userId = userId;
        this.show_status = show_status;
        this.productAttributeId = productAttributeId;
        this.collectCouont = collectCouont;
        this.readCount = readCount;
        this.content = content;
        this.pics = pics;
        this.memberIcon = memberIcon;
        this.replayCount = replayCount;
    }
}
