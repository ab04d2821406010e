/*
 * Holds a member-list response: top-level code and msg strings, and a data object with a pager
 * string and a list of member rows. Each row is a ListBean with many profile fields, two selection
 * flags and a userType number. ListBean implements MultiItemEntity, so a multi-type adapter from
 * BaseRecyclerViewAdapterHelper calls getItemType to pick a layout for each row. getItemType
 * returns one of the two view-type constants, chosen from the position string. Everything else is
 * plain field storage with no checks.
 */
package com.landalix.mobile.module.home.club.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Top-level envelope: code and msg are kept as raw strings and data holds the page payload;
 * nothing here checks code, so callers decide what counts as success.
 */
public class MemberManagementBean {

    private DataBean data;
    private String code;
    private String msg;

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
     * Page payload: pager is stored as a string without parsing, and list holds the member rows in
     * the order they were set; list stays null if never set.
     */
    public static class DataBean {

        private String pager;
        private List<ListBean> list;

        public String getPager() {
            return pager;
        }

        public void setPager(String pager) {
            this.pager = pager;
        }

        /**
         * Returns the stored list reference itself, so changes made through it are seen by every
         * holder of this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One member row. Most fields are typed Object, so their runtime type is whatever was
         * stored and a caller must check it before casting; only createTime, userUuid, nickname,
         * clubName, photo and position are Strings.
         */
        public static class ListBean implements MultiItemEntity {

            private Object recoCode;
            private Object birthday;
            private Object isFollow;
            private Object updateTime;
            private Object postUuid;
            private Object isPassword;
            private Object openId;
            private Object token;
            private Object is_publish;
            private Object merchantName;
            private Object mobile;
            private Object curCommunityType;
            private Object merciuuid;
            private Object is_delete;
            private String createTime;
            private Object currentCommunityName;
            private Object clubUuid;
            private Object personalizedSignature;
            private String userUuid;
            private String nickname;
            private String clubName;
            private Object sex;
            private Object state;
            private String photo;
            private Object uuid;
            private Object isPublish;
            private Object identity;
            private String position;
            private Object currentCommunityUuid;
            private Object userOtherResult;
            /**
             * selectFlag and select are two separate booleans with their own accessors; setting
             * one never changes the other, and both start false.
             */
            private boolean selectFlag;

            private boolean select;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Declaring this constructor removes Java's default no-argument one, so every new
             * ListBean must be given an int.
             */
            public ListBean(int itemType) {

                this.itemType = itemType;

            }

            /**
             * Returns President (1) when position equals the literal compared below and Menber (2)
             * for every other value, including an empty string. The call is made on position
             * itself, so position must be non-null or this throws NullPointerException.
             */
            @Override
            public int getItemType() {
                if(position.equals("社长")){
                    return President;
                }else{
                    return Menber;
                }
            }

            /**
             * View-type codes returned by getItemType: 1 for the matched position, 2 for all other
             * positions.
             */
            public final static int President =1;
            public final static int Menber =2;
            /**
             * userType is public and separate from the row type; getItemType never reads it, so
             * changing userType does not move a row to another layout.
             */
            public int userType;
            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            private int itemType;
            public boolean isSelectFlag() {
                return selectFlag;
            }

            public void setSelectFlag(boolean selectFlag) {
                this.selectFlag = selectFlag;
            }

            /**
             * uuid here is an Object and is distinct from the String userUuid further down; the
             * two are stored and returned independently.
             */
            public Object getUuid() {
                return uuid;
            }

            public void setUuid(Object uuid) {
                this.uuid = uuid;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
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

            public Object getSex() {
                return sex;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            /**
             * isPublish and is_publish further down are two different fields, so code must read
             * the same one it writes.
             */
            public Object getIsPublish() {
                return isPublish;
            }

            public void setIsPublish(Object isPublish) {
                this.isPublish = isPublish;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getIdentity() {
                return identity;
            }

            public void setIdentity(Object identity) {
                this.identity = identity;
            }

            public Object getCurrentCommunityUuid() {
                return currentCommunityUuid;
            }

            public void setCurrentCommunityUuid(Object currentCommunityUuid) {
                this.currentCommunityUuid = currentCommunityUuid;
            }

            public Object getCurrentCommunityName() {
                return currentCommunityName;
            }

            public void setCurrentCommunityName(Object currentCommunityName) {
                this.currentCommunityName = currentCommunityName;
            }

            public Object getCurCommunityType() {
                return curCommunityType;
            }

            public void setCurCommunityType(Object curCommunityType) {
                this.curCommunityType = curCommunityType;
            }

            public Object getRecoCode() {
                return recoCode;
            }

            public void setRecoCode(Object recoCode) {
                this.recoCode = recoCode;
            }

            public Object getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(Object isFollow) {
                this.isFollow = isFollow;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getBirthday() {
                return birthday;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public Object getIsPassword() {
                return isPassword;
            }

            public void setIsPassword(Object isPassword) {
                this.isPassword = isPassword;
            }

            public Object getUserOtherResult() {
                return userOtherResult;
            }

            public void setUserOtherResult(Object userOtherResult) {
                this.userOtherResult = userOtherResult;
            }

            public Object getOpenId() {
                return openId;
            }

            public void setOpenId(Object openId) {
                this.openId = openId;
            }

            public Object getToken() {
                return token;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public Object getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(Object merchantName) {
                this.merchantName = merchantName;
            }

            public Object getMerciuuid() {
                return merciuuid;
            }

            public void setMerciuuid(Object merciuuid) {
                this.merciuuid = merciuuid;
            }

            public Object getPersonalizedSignature() {
                return personalizedSignature;
            }

            public void setPersonalizedSignature(Object personalizedSignature) {
                this.personalizedSignature = personalizedSignature;
            }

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

            /**
             * createTime is kept as the string given, with no date parsing, so any ordering or
             * formatting is left to the caller.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * position drives getItemType, so setting it decides which layout a multi-type adapter
             * uses for this row; leaving it null makes getItemType throw.
             */
            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public Object getPostUuid() {
                return postUuid;
            }

            public void setPostUuid(Object postUuid) {
                this.postUuid = postUuid;
            }

            /**
             * Pairs with isPublish above; the underscore name is a separate field with its own
             * value.
             */
            public Object getIs_publish() {
                return is_publish;
            }

            public void setIs_publish(Object is_publish) {
                this.is_publish = is_publish;
            }

            /**
             * is_delete is an untyped value; nothing in this class filters or hides rows by it.
             */
            public Object getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(Object is_delete) {
                this.is_delete = is_delete;
            }

            /**
             * clubUuid is an Object while clubName is a String, so the two need not share a type
             * even when both are set.
             */
            public Object getClubUuid() {
                return clubUuid;
            }

            public void setClubUuid(Object clubUuid) {
                this.clubUuid = clubUuid;
            }
        }
    }

   
}
