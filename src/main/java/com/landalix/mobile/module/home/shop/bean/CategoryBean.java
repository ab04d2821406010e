/*
 * Holds a category response as plain objects: a msg and code string pair, plus a list of DataBean
 * entries. Each DataBean may carry a list of SonCategoryListBean children. Every class is a set of
 * private fields behind getters and setters that store and return values without any checks. Most
 * fields are typed Object, so a reader has to check the runtime type before using one as a number
 * or text. ShopHomeItemAdapter reads only three child accessors: getChildCateName for the label
 * and intent name, getIcon for the image, and getId for the "ParentId" extra.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

/**
 * Top-level holder. None of its three fields has a default beyond null, so a bean that was never
 * filled returns null from every getter.
 */
public class CategoryBean {

    private String msg;
    private String code;
    /**
     * Null until setData is called. Callers iterating it must check for null first, because
     * nothing here creates an empty list.
     */
    private List<DataBean> data;

    /**
     * The code is a String, so any success test must use equals and not ==. Two equal codes built
     * separately are different references.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored message text as is, which may be null or empty; nothing here trims or
     * replaces it.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference itself. Adding to or removing from the returned list changes
     * what this bean holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list without copying it and accepts null, which later makes getData
     * return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data. Of its fields, only parentCateName, merName and merImg are typed String
     * and sonCategoryList is a typed list; everything else is Object.
     */
    public static class DataBean {

        /**
         * Typed Object here but int in SonCategoryListBean, so the same name has a different type
         * at the two levels and cannot be passed between them without conversion.
         */
        private Object id;
        private Object type;
        private Object uuid;
        private Object userUuid;
        private Object name;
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
        private Object isFollow;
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
        private Object token;
        private Object merchantName;
        private Object merciuuid;
        private Object personalizedSignature;
        private Object avatar;
        private Object provCode;
        private Object cityCode;
        private Object areaCode;
        private Object address;
        private Object isDelete;
        /**
         * Object-typed, while ShopHomeItemAdapter takes its merId as a separate String. Moving
         * this value there needs an explicit toString or cast, plus a null check.
         */
        private Object merId;
        private Object longitude;
        private Object latitude;
        private Object maxDiliverDist;
        private Object phone;
        private Object fans;
        private Object keep;
        private Object imgs;
        /**
         * The three String fields of this class, and the only ones that can be used as text
         * without a cast.
         */
        private String parentCateName;
        private String merName;
        private String merImg;
        /**
         * Its element type matches the List that ShopHomeItemAdapter's constructor takes, so a
         * list read from here can be handed to that adapter as is.
         */
        private List<SonCategoryListBean> sonCategoryList;

        /**
         * Returns Object, so numeric use needs an instanceof check and a cast. Without the check,
         * a wrong guess fails with ClassCastException at runtime.
         */
        public Object getId() {
            return id;
        }

        /**
         * Accepts any object, including null. No type is enforced, so getId may later return a
         * String for one bean and a number for another.
         */
        public void setId(Object id) {
            this.id = id;
        }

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

        /**
         * Object-typed, unlike the String merName and parentCateName further down, so it cannot be
         * shown as a label without conversion.
         */
        public Object getName() {
            return name;
        }

        public void setName(Object name) {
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
         * Returns the raw stored object. Treating it as a flag needs a runtime check, since no
         * Boolean type is enforced.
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

        /**
         * Name used as it stands. Like its neighbours it returns whatever was last stored, or null
         * if nothing was.
         */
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

        /**
         * A count-like name but an Object type. Arithmetic needs a cast to a numeric wrapper
         * first, and null must be handled before unboxing.
         */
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

        /**
         * Returns the stored image value untouched. No prefix such as the adapter's
         * IMAGE_LOAD_HEADER is added here.
         */
        public Object getImg() {
            return img;
        }

        public void setImg(Object img) {
            this.img = img;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        /**
         * Object-typed, so a flag test cannot be written as a plain boolean; checking it with
         * instanceof Boolean avoids a ClassCastException.
         */
        public Object getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(Object isFollow) {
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

        /**
         * Returned exactly as stored. Nothing in this class parses or formats it.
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

        /**
         * A plain getter with no masking or checking. Whatever was stored is handed back as is.
         */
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

        /**
         * Object-typed merId at this level. See the field note about converting it before it
         * reaches the adapter's String merId.
         */
        public Object getMerId() {
            return merId;
        }

        public void setMerId(Object merId) {
            this.merId = merId;
        }

        /**
         * Together with getLatitude, this returns Object, so building a numeric position needs
         * both values cast or parsed, and either may be null.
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
         * The name is used as it stands. The value is Object-typed and unchecked, so any distance
         * comparison must convert it first.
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

        public Object getFans() {
            return fans;
        }

        public void setFans(Object fans) {
            this.fans = fans;
        }

        public Object getKeep() {
            return keep;
        }

        public void setKeep(Object keep) {
            this.keep = keep;
        }

        public Object getImgs() {
            return imgs;
        }

        public void setImgs(Object imgs) {
            this.imgs = imgs;
        }

        /**
         * Declared as the second field but accessed here near the end. Where an accessor sits has
         * no effect on behaviour.
         */
        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        /**
         * String here but Object in SonCategoryListBean, so copying it down into a child needs no
         * cast, while reading it back up does.
         */
        public String getParentCateName() {
            return parentCateName;
        }

        public void setParentCateName(String parentCateName) {
            this.parentCateName = parentCateName;
        }

        public String getMerName() {
            return merName;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        /**
         * Returns the stored string with nothing prepended. Loading it as an image address needs
         * the same prefixing the adapter does for icons.
         */
        public String getMerImg() {
            return merImg;
        }

        public void setMerImg(String merImg) {
            this.merImg = merImg;
        }

        /**
         * May return null. Handing that to ShopHomeItemAdapter gives a list with zero cells,
         * because getCount treats null as empty.
         */
        public List<SonCategoryListBean> getSonCategoryList() {
            return sonCategoryList;
        }

        /**
         * Stores the caller's list reference directly, so later changes the caller makes to that
         * list show up through getSonCategoryList.
         */
        public void setSonCategoryList(List<SonCategoryListBean> sonCategoryList) {
            this.sonCategoryList = sonCategoryList;
        }

        /**
         * One subcategory. It repeats DataBean's field names, but id is int, childCateName and
         * icon are String, and everything else, including sonCategoryList, is Object.
         */
        public static class SonCategoryListBean {

            /**
             * The only primitive field in these classes. It is 0 when never set, which the adapter
             * sends as the string "0" under the "ParentId" extra.
             */
            private int id;
            /**
             * Object-typed and not read by the adapter. The adapter's "ParentId" extra is built
             * from id instead.
             */
            private Object parentId;
            /**
             * Read by the adapter twice per cell: once as the label text and once as the "name"
             * extra on click.
             */
            private String childCateName;
            private Object level;
            private Object sort;
            /**
             * Null makes the adapter show its bundled drawable. Any non-null value, even an empty
             * one, is appended to IMAGE_LOAD_HEADER.
             */
            private String icon;
            private Object type;
            private Object parentCateName;
            private Object merName;
            private Object merImg;
            /**
             * Typed Object rather than a list, so deeper nesting is not modelled here, and any
             * children would have to be cast by hand.
             */
            private Object sonCategoryList;

            private Object uuid;
            private Object userUuid;
            private Object name;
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
            private Object isFollow;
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
            private Object token;
            private Object merchantName;
            private Object merciuuid;
            private Object personalizedSignature;
            private Object avatar;
            private Object provCode;
            private Object cityCode;
            private Object areaCode;
            private Object address;
            private Object isDelete;
            private Object merId;
            private Object longitude;
            private Object latitude;
            private Object maxDiliverDist;
            private Object phone;
            private Object fans;
            private Object keep;
            private Object imgs;

            /**
             * Returns a primitive, so unlike DataBean.getId it can never be null and needs no
             * cast.
             */
            public int getId() {
                return id;
            }

            /**
             * Takes an int. A source value held as Object, such as DataBean's id, must be
             * converted before it can be passed here.
             */
            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns the raw stored object, which is null until setUuid is called.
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

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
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

            public Object getIsSchool() {
                return isSchool;
            }

            public void setIsSchool(Object isSchool) {
                this.isSchool = isSchool;
            }

            /**
             * Object-typed, so sorting subcategories by it needs a cast to a Comparable type
             * first.
             */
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
             * Returned unchecked. Any filtering by status has to test the runtime type and value
             * itself.
             */
            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(Object isFollow) {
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

            /**
             * Handed back exactly as stored, with no parsing into a date type.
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

            /**
             * Stores any object, including null, without validation.
             */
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
             * Together with getLatitude, this returns Object, so both must be converted before
             * being used as coordinates.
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

            public Object getFans() {
                return fans;
            }

            public void setFans(Object fans) {
                this.fans = fans;
            }

            public Object getKeep() {
                return keep;
            }

            public void setKeep(Object keep) {
                this.keep = keep;
            }

            public Object getImgs() {
                return imgs;
            }

            public void setImgs(Object imgs) {
                this.imgs = imgs;
            }

            /**
             * Object-typed here, the same as in DataBean, so the two levels can exchange this
             * value without conversion.
             */
            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            /**
             * Object at this level, while DataBean's version is String. A String stored here still
             * comes back typed as Object.
             */
            public Object getParentCateName() {
                return parentCateName;
            }

            public void setParentCateName(Object parentCateName) {
                this.parentCateName = parentCateName;
            }

            public Object getMerName() {
                return merName;
            }

            public void setMerName(Object merName) {
                this.merName = merName;
            }

            public Object getMerImg() {
                return merImg;
            }

            public void setMerImg(Object merImg) {
                this.merImg = merImg;
            }

            /**
             * Returns Object, not a list. Iterating it needs an instanceof List check first.
             */
            public Object getSonCategoryList() {
                return sonCategoryList;
            }

            public void setSonCategoryList(Object sonCategoryList) {
                this.sonCategoryList = sonCategoryList;
            }

            /**
             * Returns the stored parent reference as Object, or null if it was never set.
             */
            public Object getParentId() {
                return parentId;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }


            /**
             * The label source for each adapter cell and the value of its "name" extra. It may be
             * null if never set.
             */
            public String getChildCateName() {
                return childCateName;
            }

            public void setChildCateName(String childCateName) {
                this.childCateName = childCateName;
            }

            /**
             * Object-typed, so grouping by level means checking and casting each value.
             */
            public Object getLevel() {
                return level;
            }

            public void setLevel(Object level) {
                this.level = level;
            }

            /**
             * Returned as stored. Ordering subcategories by it needs a cast, and this class
             * applies no ordering itself.
             */
            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            /**
             * The adapter tests this for null alone, so only a missing icon selects the bundled
             * fallback image.
             */
            public String getIcon() {
                return icon;
            }

            /**
             * Accepts null, which later makes the adapter fall back to its bundled drawable for
             * this cell.
             */
            public void setIcon(String icon) {
                this.icon = icon;
            }

        }
    }
}
