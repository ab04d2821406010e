/*
 * Gson model of a club's post-list reply. DataBean carries the pager value and the rows. ListBean
 * adds accessors over fields declared in AllPostImgListBean.DataBean.ListBean, so it reads and
 * writes the same fields the square's code uses. Only isLike, isFollow and likeCount get setters,
 * so a screen can change a row's like and follow state in place.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of a club's (or a club topic's) post list. Its rows are the square's post rows
 * (AllPostImgListBean's) with getters for the fields the club screens read.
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
        /**
         * Kept as the raw string of the reply; nothing here parses it.
         */
        private String pager;
        private List<ListBean> list;

        public String getPager() {
            return pager;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends AllPostImgListBean.DataBean.ListBean {

            /**
             * The item type goes to the superclass. AllCommunityPostAdapter maps type 1 to
             * item_post_list and type 3 to item_post_list1.
             */
            public ListBean(int itemType) {
                super(itemType);
            }

            public String getPostUuid() {
                return postUuid;
            }

            public int getBizType() {
                return bizType;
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

            public String getUserUuid() {
                return userUuid;
            }

            public int getIsLike() {
                return isLike;
            }

            /**
             * Changes the row object only; the list has to be re-bound before the new state shows
             * on screen.
             */
            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public int getLikeCount() {
                return likeCount;
            }

            /**
             * Set together with setIsLike when a like is toggled, so the count and the heart shown
             * by the row drawer agree.
             */
            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }
        }
    }
}
