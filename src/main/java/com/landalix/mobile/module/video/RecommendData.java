package com.landalix.mobile.module.video;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The video lists' reply, {"code":1,"data":{"list":[video post...]}}: each post with the asker's
 * isLike and isFollow, its picture or video in imgs and the product it links (is_url 1).
 */
public class RecommendData {

    @Getter
    private DataBean data;

    public static class DataBean {

        @Getter
        private List<ListBean> list;

        @Getter
        @Setter
        public static class ListBean implements Serializable {
            private String postUuid;
            private String userUuid;
            private String nickname;
            private String photo;
            private String contentText;
            private String imgs;
            private int bizType;
            private int likeCount;
            private int commentCount;
            private int isLike;
            private int isFollow;
            public int is_url;
            public int pord_id;
            public String taobao_link;
            public String coupon_link;
        }
    }
}
