/*
 * Pairs one feed row with either a native express ad or a post ListBean taken from
 * AllPostImgListBean, plus an integer type. All three values are stored and returned as given,
 * with no check that type matches whichever object is set.
 */
package com.landalix.mobile.module.home.club.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Description:用于保存信息流页面item的实体类
 */
public class DataBean {
    private TTNativeExpressAd ad;
    /**
     * Only stored here; which value means an ad row and which a post row is decided by the code
     * that sets and reads it.
     */
    private int type;
    private AllPostImgListBean.DataBean.ListBean listBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TTNativeExpressAd getAd() {
        return ad;
    }

    public void setAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    public AllPostImgListBean.DataBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(AllPostImgListBean.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }
}
