/*
 * Plain data holder: a code, msg and nested DataBean, where Lombok's @Data generates getters,
 * setters, equals, hashCode and toString for each field, public or private.
 */
package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

/**
 * 欢迎页，广告
 */

@Data
public class SplashBean {


    public String code;
    public String msg;
    public DataBean data;

    @Data
    public static class DataBean {

        private Object mobilePortalUrl;
        private Object pcPortalUrl;
        private Object shareLinkTitle;
        private Object shareLinkContent;
        public String flashPicImage;
        private Object flashPicBottomImgs;
        /**
         * Being an int, it reads 0 when never set.
         */
        private int flashPicTimeout;
        private Object flashPicUrl;
        private Object postTypeDict;
        private Object wikiTypeDict;
    }
}
