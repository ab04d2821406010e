/*
 * Holds one response made of a status code, a message and a list of user records, each record with
 * identity, contact and profile fields. The two classes only store and return values through
 * getters and setters, with no checks or conversion. Four record fields are Strings; every other
 * record field is declared Object, so callers must check the runtime type and cast before using
 * it.
 */
package com.landalix.mobile.module.home.bean;

import java.util.List;

public class CosRecommendBean {

    /**
     * Both the code and the message are plain Strings, so any comparison of the code is done by
     * callers as text.
     */
    private String code;
    private String msg;
    /**
     * Stays null until set; callers reading it must allow for null as well as an empty list.
     */
    private List<DataBean> data;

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

    /**
     * Returns the stored list itself, so a caller's changes to it are seen by every other holder
     * of this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference without copying, so later changes to the caller's list show up
     * here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One user record. Only uuid, mobile, nickname and photo are typed; the remaining eighteen
     * fields are Object.
     */
    public static class DataBean {

        private String uuid;
        private String mobile;
        private String nickname;
        private String photo;
        /**
         * Declared Object, so the stored value can be of any type, or null, and no type is
         * enforced on it.
         */
        private Object sex;
        private Object isPublish;
        private Object state;
        private Object identity;
        private Object currentCommunityUuid;
        private Object currentCommunityName;
        private Object curCommunityType;
        private Object recoCode;
        /**
         * Held as Object here, so a follow check against a number needs a cast and a null check
         * first.
         */
        private Object isFollow;
        private Object updateTime;
        private Object birthday;
        private Object isPassword;
        private Object userOtherResult;
        private Object openId;
        /**
         * Stored and returned as is, with no checks or conversion; it is reached only through
         * these accessors.
         */
        private Object token;
        private Object merchantName;
        private Object merciuuid;
        private Object personalizedSignature;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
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

        /**
         * Returns whatever object was set, so callers must test its type before casting, or a
         * ClassCastException follows.
         */
        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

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

        /**
         * Any caller comparing this value must cast first, as it is not a primitive.
         */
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

        /**
         * Setters accept any Object and keep it unchanged; a later getter returns that same
         * reference.
         */
        public void setPersonalizedSignature(Object personalizedSignature) {
            this.personalizedSignature = personalizedSignature;
        }

    }
}
