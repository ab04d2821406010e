package com.landalix.mobile.module.home.club.bean;

/**
 * Sticky event of the community home: which page shows (pos) and the images for its header.
 */
public class MessageBean {

    private int pos;
    private String img1;
    private String img2;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }
}
