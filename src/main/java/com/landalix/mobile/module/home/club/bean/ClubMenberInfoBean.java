/*
 * Gson model of the join-requests reply, nested as envelope, then data, then list. Each ListBean
 * names one waiting user (uuid, nickname, photo) and the club name. A reply without data or list
 * leaves getData() or getList() null, which a caller has to check before iterating.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the join-requests request: the users waiting to join one club.
 */
public class ClubMenberInfoBean {

    private String code;
    private String msg;
    /**
     * Null when the reply has no data key.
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
        /**
         * Kept in the order of the JSON array; null when the key is missing, and empty when no one
         * is waiting.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The only identifier of the waiting user in an entry; nickname and photo are for
             * display.
             */
            private String userUuid;
            private String clubName;
            private String nickname;
            private String photo;

            public String getUserUuid() {
                return userUuid;
            }

            public void setUserUuid(String userUuid) {
                this.userUuid = userUuid;
            }

            public String getClubName() {
                return clubName;
            }

            public void setClubName(String clubName) {
                this.clubName = clubName;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
