/*
 * Holds one page of a tag's entries as read from JSON: the reply's code and message, and a data
 * object whose list holds the entries. Each entry carries a title, text, its own image and its
 * tag's image. The accessors only store and return values, and the object and list fields stay
 * null until set.
 */
package com.landalix.mobile.module.home.bean;

import java.util.List;

/**
 * A page of one Hanfu tag's list: {"code","msg","data":{"list":[...]}}.
 */
public class OveryOneHanfuRecommendBean {

    /**
     * Kept as text; nothing here checks the code or the message.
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
         * One entry: title, text, its image and the image of its tag.
         */
        public static class ListBean {
            private String title;
            private String contentText;
            /**
             * The entry's own image path, kept apart from tagImg below.
             */
            private String img;
            /**
             * The tag's image repeated on each entry, stored as it arrives.
             */
            private String tagImg;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContentText() {
                return contentText;
            }

            public void setContentText(String contentText) {
                this.contentText = contentText;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTagImg() {
                return tagImg;
            }

            public void setTagImg(String tagImg) {
                this.tagImg = tagImg;
            }
        }
    }
}
