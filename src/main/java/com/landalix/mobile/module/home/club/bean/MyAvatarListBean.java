package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the avatar frames (pendants): every frame with its picture, whether the user has it
 * (ishave 1) and whether the user wears it (type "1", else "0").
 */
public class MyAvatarListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String uuid;
        private String avatar;
        private String type;
        private int ishave;

        public String getUuid() {
            return uuid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getType() {
            return type;
        }

        public int getIshave() {
            return ishave;
        }
    }
}
