/*
 * Models a response whose data is a plain list of records rather than a paged object. HotBean
 * holds code, msg and that list. Each DataBean pairs a private field with a getter and setter that
 * store and return the value unchanged. Only userUuid, uuid, photo, mobile and nickname are typed
 * String, and every other field is Object, so its runtime type depends on how the JSON was parsed
 * and callers must check or cast it before use.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Performs no checks on code or msg before data is used.
 */
public class HotBean {

    private String code;
    private String msg;
    /**
     * data is a list, not a paged object like the other list beans, and it is null until something
     * sets it. Callers should test for both null and empty before indexing.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no serialization annotations, so a reflective JSON mapper must match keys to these field
     * names exactly, including guanzhu, qiandao and merciuuid. Renaming a field therefore changes
     * which key it reads.
     */
    public static class DataBean {

        /**
         * Object fields accept any JSON value. Under Gson's default handling a number arrives as
         * Double, so an id of 5 comes back as 5.0, and casting it to String fails.
         */
        private Object id;
        private Object name;
        private Object status;
        private Object guanzhu;
        private Object qiandao;
        private Object recoCode;
        private Object activity;
        private Object token;
        /**
         * userUuid and uuid are separate fields with separate accessors, and nothing here fills
         * one from the other.
         */
        private String userUuid;
        private Object identity;
        private Object sex;
        /**
         * photo is a String, while avatar and img are Object, so only photo can be used as text
         * without a cast.
         */
        private String photo;
        private Object isSchool;
        private Object avatar;
        private Object birthday;
        private Object ranking;
        private Object personalizedSignature;
        private Object postingNum;
        private Object isPublish;
        private Object studentCard;
        private String mobile;
        private Object merchantName;
        private Object state;
        private Object contentText;
        private Object school;
        private Object announcement;
        private Object currentCommunityUuid;
        private Object isPassword;
        private String nickname;
        private Object img;
        private Object updateTime;
        private Object openId;
        private Object curCommunityType;
        private Object currentCommunityName;
        private Object merciuuid;
        private Object userOtherResult;
        private String uuid;
        private Object userNum;
        private Object isFollow;
        private Object presidentName;

        /**
         * Returns the raw Object unchanged, and the caller chooses how to convert it.
         */
        public Object getId() {
            return id;
        }

        /**
         * Setters store the given reference with no copy or validation. The same holds for every
         * setter below.
         */
        public void setId(Object id) {
            this.id = id;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public void setUserUuid(String userUuid) {
            this.userUuid = userUuid;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        /**
         * presidentName is Object like most fields, so a string value needs a cast or toString
         * before display.
         */
        public Object getPresidentName() {
            return presidentName;
        }

        public void setPresidentName(Object presidentName) {
            this.presidentName = presidentName;
        }

        /**
         * mobile is one of the five String fields and can be used directly as text. A missing key
         * still leaves it null.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public Object getIsSchool() {
            return isSchool;
        }

        public void setIsSchool(Object isSchool) {
            this.isSchool = isSchool;
        }

        public Object getRanking() {
            return ranking;
        }

        public void setRanking(Object ranking) {
            this.ranking = ranking;
        }

        public Object getActivity() {
            return activity;
        }

        public void setActivity(Object activity) {
            this.activity = activity;
        }

        public Object getQiandao() {
            return qiandao;
        }

        public void setQiandao(Object qiandao) {
            this.qiandao = qiandao;
        }

        public Object getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(Object guanzhu) {
            this.guanzhu = guanzhu;
        }

        public Object getContentText() {
            return contentText;
        }

        public void setContentText(Object contentText) {
            this.contentText = contentText;
        }

        public Object getUserNum() {
            return userNum;
        }

        public void setUserNum(Object userNum) {
            this.userNum = userNum;
        }

        public Object getPostingNum() {
            return postingNum;
        }

        public void setPostingNum(Object postingNum) {
            this.postingNum = postingNum;
        }

        public Object getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(Object isFollow) {
            this.isFollow = isFollow;
        }

        public Object getSchool() {
            return school;
        }

        public void setSchool(Object school) {
            this.school = school;
        }

        public Object getStudentCard() {
            return studentCard;
        }

        public void setStudentCard(Object studentCard) {
            this.studentCard = studentCard;
        }

        public Object getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(Object announcement) {
            this.announcement = announcement;
        }

        public Object getImg() {
            return img;
        }

        public void setImg(Object img) {
            this.img = img;
        }

        /**
         * Returns the raw stored value without mapping it to a label, unlike the getStatus of the
         * post ListBean classes, which returns text.
         */
        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Returns Object, unlike the int sex in the post ListBean classes. Reusing their 0, 1 or
         * other icon mapping needs the value unwrapped first, and a Double such as 1.0 must be
         * converted to an int.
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

        /**
         * currentCommunityUuid and currentCommunityName are Object here, while the post ListBean
         * classes type the same keys as String.
         */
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
         * updateTime is Object, so a timestamp may arrive as either a string or a number, and
         * callers must check which before formatting.
         */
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

        /**
         * avatar is Object while photo is String, so code that shows an image from this record
         * must handle the two differently.
         */
        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }
    }
}
