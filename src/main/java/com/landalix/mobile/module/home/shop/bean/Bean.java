package com.landalix.mobile.module.home.shop.bean;

/**
 * One choice in the colour or size grid. states: "0" chosen, "1" selectable, "2" not available.
 */
public class Bean {

    private String name;
    private String img;
    private String states;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }
}
