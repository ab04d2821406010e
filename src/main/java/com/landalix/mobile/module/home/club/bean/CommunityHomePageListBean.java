package com.landalix.mobile.module.home.club.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of posts of a club or a topic (as the home feeds list them): {"code","msg","data":{"list":[post...]}}.
 */
public class CommunityHomePageListBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One post; handed on whole as the share popup's "news_item". */
        public static class ListBean implements Serializable {
            private String postUuid;
            private int bizType;
            private String userUuid;
            private String nickname;
            private String photo;
            private String contentText;
            private String imgs;
            private String createTime;
            private int likeCount;
            private int commentCount;
            private int isLike;
            private int isFollow;
            private int is_url;
            private int pord_id;
            private String taobao_link;
            private String coupon_link;
            public String clubName;

            public String getPostUuid() {
                return postUuid;
            }

            public int getBizType() {
                return bizType;
            }

            public String getUserUuid() {
                return userUuid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getContentText() {
                return contentText;
            }

            public String getImgs() {
                return imgs;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public int getIs_url() {
                return is_url;
            }

            public int getPord_id() {
                return pord_id;
            }

            public String getTaobao_link() {
                return taobao_link;
            }

            public String getCoupon_link() {
                return coupon_link;
            }
        }
    }
}
