package com.landalix.mobile.net.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A post in a feed or a detail reply. As a feed row (AllPostListAdapter5) it is of type 1 with
 * several pictures, else 3.
 */
public class FreshNewItem implements Serializable, MultiItemEntity {
    public int bizType;
    public int isLike;
    public int likeCount;
    public int commentCount;
    public int userType;
    public int isTop;
    public int is_url;
    public int pord_id;
    public int browseCount;
    /** 1 when the asker has collected the post (a detail reply). */
    public int isCollect;
    public String title;
    public String imgs;
    public String contentText;
    public String photo;
    public String avatar;
    public String nickname;
    public String userUuid;
    public String clubName;
    public String clubUuid;
    public String postType;
    public String postUuid;
    public String createTime;
    public String description;
    public String taobao_link;
    public String coupon_link;
    /** The post's tag, its zone in the square. */
    public String tagName;
    /** The place a post of a place (food, live) is about. */
    public String placeName;
    /** The event a post about an event belongs to. */
    public String activityUuid;

    @Override
    public int getItemType() {
        return imgs != null && imgs.contains(",") ? 1 : 3;
    }
}
