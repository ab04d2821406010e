/*
 * Changes how the share popup reads its item: the two club post row types become a share of their
 * text and post uuid, and any other item goes to the parent's reading.
 */
package com.landalix.mobile.module.home.club.activity;

import android.text.TextUtils;

import com.landalix.mobile.module.home.activity.ShareNewsPopupActivityNew;
import com.landalix.mobile.module.home.club.bean.AllPostImgListBean;
import com.landalix.mobile.module.home.club.bean.AllPostListBean;

import java.io.Serializable;

/**
 * Share popup of a club feed post (extra "news_item": an AllPostImgListBean or AllPostListBean row);
 * the same popup as {@link ShareNewsPopupActivityNew}.
 */
public class HomeShareActivity extends ShareNewsPopupActivityNew {

    @Override
    protected void readItem(Serializable item) {
        if (item instanceof AllPostImgListBean.DataBean.ListBean) {
            AllPostImgListBean.DataBean.ListBean post = (AllPostImgListBean.DataBean.ListBean) item;
            // The share text is contentText unless that is null or empty, in which case
            // description is used; the first argument is passed as null for both row types.
            usePost(null, TextUtils.isEmpty(post.contentText) ? post.description : post.contentText, post.postUuid);
        } else if (item instanceof AllPostListBean.DataBean.ListBean) {
            AllPostListBean.DataBean.ListBean post = (AllPostListBean.DataBean.ListBean) item;
            usePost(null, TextUtils.isEmpty(post.contentText) ? post.description : post.contentText, post.postUuid);
        } else {
            // Items of any other type, null included, fall through to the parent's handling.
            super.readItem(item);
        }
    }
}
