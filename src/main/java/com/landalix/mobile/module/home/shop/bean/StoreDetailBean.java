/*
 * Holds a code, a msg and a nested DataBean of loosely typed values, with hand-written accessors
 * instead of generated ones. Each setter stores the given reference as-is and each getter returns
 * it, with no copying, validation or conversion, so a value read back is exactly the one last set,
 * or the field default if never set. Most DataBean fields are typed Object, a few String or int;
 * callers must cast the Object ones and treat int fields as 0 when unset. No method depends on
 * another, so calls may come in any order.
 */
package com.landalix.mobile.module.home.shop.bean;

public class StoreDetailBean {

    /**
     * Null until setCode is called; nothing here checks or interprets its value.
     */
    private String code;
    private String msg;
    /**
     * Starts null, so getData returns null on a fresh instance; callers must check before reading
     * DataBean fields.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    /**
     * Overwrites code with no check, so setCode(null) makes getCode return null again.
     */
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
     * Returns the live DataBean reference, so changes made through it show up in this instance.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright; the previous DataBean is not merged or copied, and passing
     * null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer StoreDetailBean instance and attached
     * later through setData.
     */
    public static class DataBean {

        /**
         * Typed Object, so getAddress returns whatever was stored, possibly null; a caller wanting
         * text must check the type before casting.
         */
        private Object address;
        /**
         * fans, keep, sale and sort are ints: unset they read 0, so a zero cannot be told apart
         * from a value that was never set.
         */
        private int fans;
        private int keep;
        /**
         * A single String; any parsing of its contents into parts is left to callers of getImgs.
         */
        private String imgs;
        private int sale;
        /**
         * Kept as a String, not a number: setRate("4.5") makes getRate return "4.5", and a caller
         * doing arithmetic must parse it and handle null or non-numeric text.
         */
        private String rate;
        private String summary;
        private int sort;
        private String frontCover;
        /**
         * Object-typed like most fields below, so an id set as Integer 7 comes back as that
         * Integer and one set as "7" comes back as a String; equality checks must account for
         * both.
         */
        private Object id;

        /**
         * Getters and setters for every field follow; each is a direct read or write with no side
         * effect, so changing the order of calls never changes results.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        /**
         * The uuid field is declared further down with the second group; Java resolves it
         * regardless of where it is declared.
         */
        public Object getUuid() {
            return uuid;
        }

        public void setUuid(Object uuid) {
            this.uuid = uuid;
        }

        public Object getUserUuid() {
            return userUuid;
        }

        public void setUserUuid(Object userUuid) {
            this.userUuid = userUuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getPresidentName() {
            return presidentName;
        }

        public void setPresidentName(Object presidentName) {
            this.presidentName = presidentName;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public Object getPhoto() {
            return photo;
        }

        public void setPhoto(Object photo) {
            this.photo = photo;
        }

        /**
         * isSchool, like the other Object fields, may hold a Boolean, number or String depending
         * on what was set; the getter does not normalise it.
         */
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
         * status and state are separate fields; setting one leaves the other unchanged.
         */
        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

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

        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public Object getProvCode() {
            return provCode;
        }

        public void setProvCode(Object provCode) {
            this.provCode = provCode;
        }

        public Object getCityCode() {
            return cityCode;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        public Object getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(Object areaCode) {
            this.areaCode = areaCode;
        }

        /**
         * Returns the address field from the first group; like the other Object getters it may
         * hand back null.
         */
        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public Object getMerId() {
            return merId;
        }

        public void setMerId(Object merId) {
            this.merId = merId;
        }

        /**
         * longitude and latitude stay Object; no numeric conversion happens here, so a caller
         * needing numbers must convert both and handle null first.
         */
        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        /**
         * Stored and returned as the same Object reference; no unit or range is enforced.
         */
        public Object getMaxDiliverDist() {
            return maxDiliverDist;
        }

        public void setMaxDiliverDist(Object maxDiliverDist) {
            this.maxDiliverDist = maxDiliverDist;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getKeep() {
            return keep;
        }

        public void setKeep(int keep) {
            this.keep = keep;
        }

        /**
         * Returns the stored String or null; callers must handle null before parsing.
         */
        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public int getSale() {
            return sale;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * sort is an int defaulting to 0, so an instance never given a sort value ties with one
         * explicitly set to 0 when compared by it.
         */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * frontCover is a String and defaults to null, unlike the int fields beside it, which
         * default to 0.
         */
        public String getFrontCover() {
            return frontCover;
        }

        public void setFrontCover(String frontCover) {
            this.frontCover = frontCover;
        }

        /**
         * Second group of fields, read and written by the accessors above; a new field needs both
         * a declaration and its own getter and setter pair, since nothing is generated for this
         * class.
         */
        private Object uuid;
        private Object userUuid;
        /**
         * name is the only String in this group; getName returns null until setName runs.
         */
        private String name;
        private Object presidentName;
        private Object mobile;
        private Object photo;
        private Object isSchool;
        private Object ranking;
        private Object activity;
        private Object qiandao;
        private Object guanzhu;
        private Object contentText;
        private Object userNum;
        private Object postingNum;
        private Object school;
        private Object studentCard;
        private Object announcement;
        private Object img;
        private Object status;
        /**
         * isFollow is the only int among the fields declared from uuid onward, so an unset
         * instance reports 0 rather than null; setIsFollow(1) followed by getIsFollow() gives 1.
         */
        private int isFollow;
        private Object nickname;
        private Object sex;
        private Object isPublish;
        private Object state;
        private Object identity;
        private Object currentCommunityUuid;
        private Object currentCommunityName;
        private Object curCommunityType;
        private Object recoCode;
        private Object updateTime;
        private Object birthday;
        private Object isPassword;
        private Object userOtherResult;
        private Object openId;
        /**
         * Held as a plain Object with no special handling; whatever is set is returned unchanged.
         */
        private Object token;
        private Object merchantName;
        private Object merciuuid;
        private Object maxDiliverDist;
        private Object personalizedSignature;
        private Object avatar;
        private Object provCode;
        private Object cityCode;
        private Object areaCode;
        private Object isDelete;
        private Object merId;
        private Object longitude;
        private Object latitude;
        private Object phone;
        /**
         * type is set and read only through setType and getType; being Object, any value type is
         * accepted without checking.
         */
        private Object type;
    }
}
