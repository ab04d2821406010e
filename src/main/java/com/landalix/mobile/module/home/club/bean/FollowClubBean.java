/*
 * Read-only Gson model of the followed-clubs reply. It maps only code and data, so Gson skips any
 * other key such as msg. Each ListBean identifies its club by clubUuid.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the followed clubs list: code and one page of clubs (uuid, name, logo).
 */
public class FollowClubBean {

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
            /**
             * Read from the JSON key clubUuid; a reply that sends uuid instead would leave it
             * null.
             */
            private String clubUuid;
            private String name;
            private String photo;

            public String getClubUuid() {
                return clubUuid;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
