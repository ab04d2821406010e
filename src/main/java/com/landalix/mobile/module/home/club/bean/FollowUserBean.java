package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the followed users list: code and one page of users, each with its follow state
 * (1 followed, 2 both follow each other) and its user type (3 official, 4 shop).
 */
public class FollowUserBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String uuid;
            private String nickname;
            private String photo;
            private int followType;
            public int userType;

            public String getUuid() {
                return uuid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public int getFollowType() {
                return followType;
            }
        }
    }
}
