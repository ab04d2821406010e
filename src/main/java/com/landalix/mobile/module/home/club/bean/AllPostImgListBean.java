/*
 * Models one page of a post list response: code and msg strings, plus a DataBean holding a pager
 * string and a list of ListBean posts. Each ListBean field is filled from the JSON key named in
 * its SerializedName annotation. ListBean implements MultiItemEntity, so a multi-type list adapter
 * calls getItemType to pick a layout, and here that choice depends only on whether imgs holds a
 * comma. ListBean also turns the raw status and sex codes into a label or a drawable id, and can
 * carry a list of TTNativeExpressAd objects that is set after parsing.
 */
package com.landalix.mobile.module.home.club.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landalix.mobile.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope with no checks of its own: nothing here compares code before data is read, so
 * callers must handle a null data, or a null list inside it, themselves.
 */
public class AllPostImgListBean {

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

    public static class DataBean {
        /**
         * pager is kept as a raw string and is never parsed or read by this class.
         */
        private String pager;
        private List<ListBean> list;

        public String getPager() {
            return pager;
        }

        public void setPager(String pager) {
            this.pager = pager;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements MultiItemEntity, Serializable {

            /**
             * The FRESH_ITEM_ codes skip 9 to 11 and are not read anywhere in this class, so their
             * meaning is set by the code that compares them against bizType or similar fields.
             */
            public static final int FRESH_ITEM_POST = 0;
            public static final int FRESH_ITEM_STUFF = 1;
            public static final int FRESH_ITEM_ACTIVITY = 2;
            public static final int FRESH_ITEM_DAILY = 3;
            public static final int FRESH_ITEM_ANSWER = 4;
            public static final int FRESH_ITEM_NEWS = 5;
            public static final int FRESH_ITEM_LIVE = 6;
            public static final int FRESH_ITEM_FOOD = 7;
            public static final int FRESH_ITEM_NOTE = 8;
            public static final int FRESH_ITEM_COMMENT = 12;
            public static final int FRESH_ITEM_NEWS_COLLECTION = 13;
            /**
             * POST and POST_IMG are the view types that getItemType returns. POST equals
             * FRESH_ITEM_STUFF and POST_IMG equals FRESH_ITEM_DAILY by value, so an int on its own
             * cannot show which set it came from.
             */
            public static final int POST = 1;
            public static final int POST_IMG = 3;

            private int itemType = POST;

            @SerializedName("id")
            public String id;
            /**
             * imgs is one string rather than an array. getItemType looks for a comma in it to
             * separate a multi-image post from a single-image or empty one, while wishPhotos and
             * ratePhotos arrive as real arrays.
             */
            @SerializedName("imgs")
            public String imgs;
            @SerializedName("clubUuid")
            public String clubUuid;
            @SerializedName("bizType")
            public int bizType;
            @SerializedName("title")
            public String title;
            @SerializedName("description")
            public String description;
            @SerializedName("postUuid")
            public String postUuid;
            @SerializedName("createTime")
            public String createTime;
            @SerializedName("browseCount")
            public int browseCount;
            @SerializedName("commentCount")
            public int commentCount;
            @SerializedName("shareCount")
            public int shareCount;
            @SerializedName("likeCount")
            public int likeCount;
            @SerializedName("name")
            public String name;
            @SerializedName("clubName")
            public String clubName;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("nickname")
            public String nickname;
            /**
             * Unlike most fields here, sex is private, so outside code reaches it only through
             * getSexImageResource and getBigSexImageResource.
             */
            @SerializedName("sex")
            private int sex;
            @SerializedName("userType")
            public int userType;
            @SerializedName("communityUuid")
            public String communityUuid;
            @SerializedName("followType")
            public int followType;
            @SerializedName("isDislike")
            public int isDislike;
            @SerializedName("postType")
            public String postType;
            @SerializedName("content")
            public String content;
            @SerializedName("updateTime")
            public String updateTime;
            @SerializedName("url")
            public String url;
            @SerializedName("isPublic")
            public int isPublic;
            @SerializedName("distance")
            public double distance;
            @SerializedName("userUuid")
            public String userUuid;
            @SerializedName("isLike")
            public int isLike;
            @SerializedName("isFollow")
            public int isFollow;
            /**
             * club_name and club_uuid map snake_case keys, next to clubName and clubUuid from
             * camelCase keys. Each pair is filled independently, so code that reads only one
             * spelling misses a value sent under the other.
             */
            @SerializedName("club_name")
            public String club_name;
            @SerializedName("club_uuid")
            public String club_uuid;
            @SerializedName("areaId")
            public int areaId;

            // 新鲜事状态
            @SerializedName("status")
            public int status;
            @SerializedName("remarks")
            public String remarks;
            @SerializedName("isRated")
            public int isRated;
            @SerializedName("is_url")
            public int is_url;
            @SerializedName("coupon_link")
            public String coupon_link;
            @SerializedName("taobao_link")
            public String taobao_link;
            @SerializedName("pord_id")
            public int pord_id;
            @SerializedName("isResolved")
            public int isResolved;
            @SerializedName("renderType")
            public int renderType;

            @SerializedName("placeId")
            public String placeId;
            @SerializedName("currentCommunityUuid")
            public String currentCommunityUuid;
            @SerializedName("communityName")
            public String communityName;
            @SerializedName("isTop")
            public int isTop;
            @SerializedName("isAnonymous")
            public int isAnonymous;
            @SerializedName("placeName")
            public String placeName;
            @SerializedName("placeScore")
            public double placeScore;
            /**
             * latitude and longitude are strings, unlike distance, placeScore and postScore, which
             * are doubles, so any arithmetic on coordinates needs them parsed first.
             */
            @SerializedName("latitude")
            public String latitude;
            @SerializedName("placeAddress")
            public String placeAddress;
            @SerializedName("currentCommunityName")
            public String currentCommunityName;

            @SerializedName("wishPhotos")
            public String[] wishPhotos;
            @SerializedName("ratePhotos")
            public String[] ratePhotos;
            @SerializedName("postScore")
            public double postScore;
            @SerializedName("longitude")
            public String longitude;

            @SerializedName("contentText")
            public String contentText;

            @SerializedName("price")
            public double price;
            @SerializedName("dislikeCount")
            public int dislikeCount;//累计不喜欢数量
            @SerializedName("photo")
            public String photo;



            @SerializedName("someOne")
            public String someOne;

            @SerializedName("someTwo")
            public String someTwo;

            @SerializedName("someThree")
            public String someThree;

            /**
             * No code in this class fills the ad list, so it stays null until setmData is called.
             */
            private List<TTNativeExpressAd> mData;

            public List<TTNativeExpressAd> getmData() {
                return mData;
            }

            public void setmData(List<TTNativeExpressAd> mData) {
                this.mData = mData;
            }

            /**
             * This is the only constructor and it requires an item type, so code that builds rows
             * by hand must pass one.
             */
            public ListBean(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Maps status to a display label: 7 gives 已预订 and 8 gives 已售出. 6 and every other
             * value, including an unset 0, fall through to 在售中, so an unknown code still shows
             * that first label.
             */
            public String getStatus() {
                String statusString = "在售中";
                switch (status) {
                    case 6:
                        statusString = "在售中";
                        break;
                    case 7:
                        statusString = "已预订";
                        break;
                    case 8:
                        statusString = "已售出";
                        break;
                }
                return statusString;
            }

            /**
             * Returns 0 when sex is 0, the small boy icon for 1, and the small girl icon for any
             * other value, so 2 and -1 both give the girl icon. Callers should treat a 0 result as
             * no icon.
             */
            public int getSexImageResource() {
                if(sex == 0) {
                    return 0;
                }
                return sex == 1 ? R.mipmap.my_icon_boy_small : R.mipmap.my_icon_girl_small;
            }

            /**
             * Same mapping as getSexImageResource but with the full-size icons: 0 gives 0, 1 gives
             * the boy icon, and anything else gives the girl icon.
             */
            public int getBigSexImageResource() {
                if(sex == 0) {
                    return 0;
                }
                return sex == 1 ? R.mipmap.my_icon_boy : R.mipmap.my_icon_girl;
            }

            @Override
            public int getItemType() {
                // Examples: imgs "a.jpg,b.jpg" contains a comma and returns POST, while "a.jpg",
                // "" and null all return POST_IMG. The null test comes first, so contains is never
                // called on null.
                if (imgs != null && imgs.contains(",") && !imgs.equals("")) {
                    return POST;
                } else {
                    return POST_IMG;
                }
            }
        }
    }
}
