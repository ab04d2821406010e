/*
 * Holds one page of feed posts as read from JSON: code, message and a data object whose list holds
 * the posts. Each post is Serializable so it can travel whole in an intent extra. The share popup
 * reads its contentText, falls back to description when that is empty, and adds postUuid to the
 * share link. The post fields are public and also have getters and setters, and both reach the
 * same storage. Ints default to 0 and strings to null until set.
 */
package com.landalix.mobile.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of posts: {"code","msg","data":{"list":[...]}}.
 */
public class OveryoneBean {

    /**
     * Code and message stay as text; nothing here checks them.
     */
    private String code;
    private String msg;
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

    /**
     * The page: {"list":[...]}.
     */
    public static class DataBean {
        /**
         * Null until set, which is a different case from an empty page.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One post of a feed; passed whole as the extra "news_item", so it is Serializable.
         * isLike and isFollow are those of the user asking.
         */
        public static class ListBean implements Serializable {
            /**
             * Fixed at 1 so a serialized post still reads back while this class changes in
             * compatible ways; an incompatible change to the fields needs a new value.
             */
            private static final long serialVersionUID = 1L;

            /**
             * The share popup appends this to the share link, after making sure the link ends in
             * "/". For example, share_link "x" and uuid "u" give "x/u".
             */
            public String postUuid;
            /**
             * Held as an int with no range checked; bizType is an int while postType below is a
             * string.
             */
            public int bizType;
            public String userUuid;
            public String photo;
            /**
             * The share popup uses this as the shared text when it is not empty.
             */
            public String contentText;
            /**
             * The share popup falls back to this when contentText is empty.
             */
            public String description;
            /**
             * One raw string; nothing here splits it into separate paths.
             */
            public String imgs;
            public String postType;
            /**
             * An int like the other flags below; reads 0 when the JSON gave none.
             */
            public int isLike;
            /**
             * These counts are stored as given; nothing here adds to them or checks them.
             */
            public int likeCount;
            public int commentCount;
            public int shareCount;
            public int browseCount;
            public int isFollow;
            public int isTop;

            public String getPostUuid() {
                return postUuid;
            }

            public void setPostUuid(String postUuid) {
                this.postUuid = postUuid;
            }

            public int getBizType() {
                return bizType;
            }

            public void setBizType(int bizType) {
                this.bizType = bizType;
            }

            public String getUserUuid() {
                return userUuid;
            }

            public void setUserUuid(String userUuid) {
                this.userUuid = userUuid;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getContentText() {
                return contentText;
            }

            public void setContentText(String contentText) {
                this.contentText = contentText;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getPostType() {
                return postType;
            }

            public void setPostType(String postType) {
                this.postType = postType;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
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

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getShareCount() {
                return shareCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public int getBrowseCount() {
                return browseCount;
            }

            public void setBrowseCount(int browseCount) {
                this.browseCount = browseCount;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public int getIsTop() {
                return isTop;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }
        }
    }
}
