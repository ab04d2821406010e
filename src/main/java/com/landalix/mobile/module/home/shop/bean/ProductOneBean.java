/*
 * Holds a code string, a message string and one nested DataBean, with hand-written getters and
 * setters that only read or assign a field. DataBean is a flat set of fields: a few are typed as
 * int, double or String, and the rest are typed as Object, so a value set there keeps whatever
 * runtime type the caller supplied. Nothing here validates, copies or derives a value: each setter
 * stores its argument, and each getter returns the stored value as is. Neither class overrides
 * equals, hashCode or toString, so two instances compare equal only when they are the same object.
 */
package com.landalix.mobile.module.home.shop.bean;

public class ProductOneBean {

    /**
     * Starts as null, and no default is assigned, so getCode returns null until setCode has run.
     */
    private String code;
    private String msg;
    /**
     * The only nested payload, and it is null until setData runs, so a caller must check getData
     * for null before calling any DataBean accessor.
     */
    private DataBean data;

    /**
     * Returns the stored String reference as is, with no trimming or fallback when it is empty or
     * null.
     */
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
     * Returns the same DataBean reference that was stored, so a change made through its setters
     * shows up for every caller holding this outer object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the reference without copying it, so later changes to that DataBean show up here too;
     * passing null clears the payload, and later getData calls return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own without an outer ProductOneBean instance.
     * Fields declared as int or double start at zero, and those declared as String or Object start
     * at null, so a numeric field reading zero cannot be told apart from one never set.
     */
    public static class DataBean {

        /**
         * Primitive int, so it reads 0 until setId assigns a value and can never hold null.
         */
        private int id;
        /**
         * Typed as Object, so getUuid returns whatever instance was last set, and a caller must
         * check its runtime type before casting it.
         */
        private Object uuid;
        private Object userUuid;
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
        /**
         * One of the few String-typed fields in this block; unlike the Object fields, setImg
         * accepts only a String or null.
         */
        private String img;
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
        private Object accidId;
        private Object yunxinUuid;
        private Object yunxinName;
        private Object provCode;
        private Object cityCode;
        private Object areaCode;
        private Object address;
        private Object isDelete;
        /**
         * A second primitive int besides id; it defaults to 0 and cannot be null, so a missing
         * value cannot be told apart from a real 0.
         */
        private int merId;
        private Object longitude;
        private Object latitude;
        private Object maxDiliverDist;
        private Object phone;
        private Object fans;
        private Object keep;
        private Object imgs;
        private Object type;
        private Object sale;
        private Object rate;
        private Object summary;
        private Object sort;
        private Object frontCover;
        private Object brandId;
        private Object productCategoryId;
        private Object feightTemplateId;
        private Object productAttributeCategoryId;
        /**
         * Typed as String, as is img, but the two fields are separate and setting one leaves the
         * other unchanged.
         */
        private String pic;
        private Object productSn;
        private Object deleteStatus;
        private Object publishStatus;
        private Object statusNew;
        private Object recommandStatus;
        private Object verifyStatus;
        /**
         * Primitive double, defaulting to 0.0 when never assigned; no code here links it to
         * promotionPrice or originalPrice.
         */
        private double price;
        private Object promotionPrice;
        private Object giftGrowth;
        private Object giftPoint;
        private Object usePointLimit;
        private Object subTitle;
        private Object originalPrice;
        private Object weight;
        private Object previewStatus;
        private Object serviceIds;
        private Object keywords;
        private Object note;
        private Object albumPics;
        private Object detailTitle;
        private Object promotionStartTime;
        private Object promotionEndTime;
        private Object promotionPerLimit;
        private Object promotionType;
        private Object brandName;
        private Object productCategoryName;
        private Object description;
        private Object detailDesc;
        private Object detailHtml;
        private Object detailMobileHtml;
        private Object createTime;
        private Object collect;
        private Object isExpressFee;
        /**
         * Primitive double defaulting to 0.0, while isExpressFee is an Object; no code here ties
         * the two together, so setting one leaves the other as it was.
         */
        private double expressFee;
        private Object stock;
        /**
         * A String holding whatever setShopName last stored; shopImg is a separate Object field
         * and is not kept in step with it.
         */
        private String shopName;
        private Object shopImg;
        private Object imgList;
        private Object isCollect;
        private Object coupon;
        /**
         * A String like size, set only through setColor; no check limits its content.
         */
        private String color;
        private String size;
        /**
         * A primitive int, so it reads 0 until setProductAttributeId runs.
         */
        private int productAttributeId;

        /**
         * Returns the primitive value directly, so callers never see null here; 0 means either a
         * real 0 or that no value was set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored Object reference unchanged, or null if setUuid was never called; the
         * caller decides how to interpret its type.
         */
        public Object getUuid() {
            return uuid;
        }

        /**
         * Accepts any Object, including null, and stores the reference without copying or
         * converting it.
         */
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
         * Returns the String as stored; null is possible when setName was never called or was
         * given null.
         */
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
         * No conversion to boolean happens here; the getter returns the stored Object, which may
         * be null or any type the setter was given.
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
         * Returns the stored Object as is; the field name is used exactly as declared, and no
         * conversion or lookup happens here.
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

        /**
         * Overwrites any earlier value with the given reference; null is accepted and stored.
         */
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

        /**
         * Returns the stored String reference; an empty string and null come back exactly as they
         * were set.
         */
        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * status and state are separate Object fields with separate accessors; writing one through
         * its setter does not change the other.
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

        /**
         * Stores the reference for state only; status keeps its own value.
         */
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
         * The community uuid and the community name are held in separate fields, and nothing here
         * keeps them consistent with each other.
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
         * Returns whatever Object was last stored for token, with no check or transformation.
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

        public Object getAccidId() {
            return accidId;
        }

        public void setAccidId(Object accidId) {
            this.accidId = accidId;
        }

        public Object getYunxinUuid() {
            return yunxinUuid;
        }

        public void setYunxinUuid(Object yunxinUuid) {
            this.yunxinUuid = yunxinUuid;
        }

        public Object getYunxinName() {
            return yunxinName;
        }

        public void setYunxinName(Object yunxinName) {
            this.yunxinName = yunxinName;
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
         * Returns the primitive int, so 0 comes back both for an explicit 0 and for a field never
         * set.
         */
        public int getMerId() {
            return merId;
        }

        public void setMerId(int merId) {
            this.merId = merId;
        }

        /**
         * Longitude and latitude are separate Object fields, with no numeric parsing or range
         * check, so either can hold null or any type.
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
         * Returns the stored Object as is; no unit or numeric type is enforced by this class.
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

        /**
         * imgs, imgList and albumPics are three independent Object fields; a caller reading one
         * does not see values set on the others.
         */
        public Object getImgs() {
            return imgs;
        }

        public void setImgs(Object imgs) {
            this.imgs = imgs;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getSale() {
            return sale;
        }

        public void setSale(Object sale) {
            this.sale = sale;
        }

        public Object getRate() {
            return rate;
        }

        public void setRate(Object rate) {
            this.rate = rate;
        }

        public Object getSummary() {
            return summary;
        }

        public void setSummary(Object summary) {
            this.summary = summary;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getFrontCover() {
            return frontCover;
        }

        public void setFrontCover(Object frontCover) {
            this.frontCover = frontCover;
        }

        public Object getBrandId() {
            return brandId;
        }

        public void setBrandId(Object brandId) {
            this.brandId = brandId;
        }

        public Object getProductCategoryId() {
            return productCategoryId;
        }

        public void setProductCategoryId(Object productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public Object getFeightTemplateId() {
            return feightTemplateId;
        }

        public void setFeightTemplateId(Object feightTemplateId) {
            this.feightTemplateId = feightTemplateId;
        }

        public Object getProductAttributeCategoryId() {
            return productAttributeCategoryId;
        }

        public void setProductAttributeCategoryId(Object productAttributeCategoryId) {
            this.productAttributeCategoryId = productAttributeCategoryId;
        }

        /**
         * Returns the pic String as stored; img is a separate field and is not used as a fallback
         * here.
         */
        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public Object getProductSn() {
            return productSn;
        }

        public void setProductSn(Object productSn) {
            this.productSn = productSn;
        }

        /**
         * Each of the status-style fields below is its own Object with no shared state and no
         * cross-checking between them.
         */
        public Object getDeleteStatus() {
            return deleteStatus;
        }

        public void setDeleteStatus(Object deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        public Object getPublishStatus() {
            return publishStatus;
        }

        public void setPublishStatus(Object publishStatus) {
            this.publishStatus = publishStatus;
        }

        public Object getStatusNew() {
            return statusNew;
        }

        public void setStatusNew(Object statusNew) {
            this.statusNew = statusNew;
        }

        public Object getRecommandStatus() {
            return recommandStatus;
        }

        public void setRecommandStatus(Object recommandStatus) {
            this.recommandStatus = recommandStatus;
        }

        public Object getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(Object verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        /**
         * Returns the double field directly; a value never assigned reads as 0.0.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Typed as Object, unlike price; this getter performs no numeric conversion, so the caller
         * must check the runtime type before doing arithmetic.
         */
        public Object getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(Object promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public Object getGiftGrowth() {
            return giftGrowth;
        }

        public void setGiftGrowth(Object giftGrowth) {
            this.giftGrowth = giftGrowth;
        }

        public Object getGiftPoint() {
            return giftPoint;
        }

        public void setGiftPoint(Object giftPoint) {
            this.giftPoint = giftPoint;
        }

        public Object getUsePointLimit() {
            return usePointLimit;
        }

        public void setUsePointLimit(Object usePointLimit) {
            this.usePointLimit = usePointLimit;
        }

        public Object getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(Object subTitle) {
            this.subTitle = subTitle;
        }

        /**
         * Returns the stored Object unchanged; nothing here compares it with price or
         * promotionPrice.
         */
        public Object getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(Object originalPrice) {
            this.originalPrice = originalPrice;
        }

        public Object getWeight() {
            return weight;
        }

        public void setWeight(Object weight) {
            this.weight = weight;
        }

        public Object getPreviewStatus() {
            return previewStatus;
        }

        public void setPreviewStatus(Object previewStatus) {
            this.previewStatus = previewStatus;
        }

        public Object getServiceIds() {
            return serviceIds;
        }

        public void setServiceIds(Object serviceIds) {
            this.serviceIds = serviceIds;
        }

        public Object getKeywords() {
            return keywords;
        }

        public void setKeywords(Object keywords) {
            this.keywords = keywords;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public Object getAlbumPics() {
            return albumPics;
        }

        public void setAlbumPics(Object albumPics) {
            this.albumPics = albumPics;
        }

        public Object getDetailTitle() {
            return detailTitle;
        }

        public void setDetailTitle(Object detailTitle) {
            this.detailTitle = detailTitle;
        }

        /**
         * The promotion start and end times are separate Object fields; no ordering between them
         * is checked when either is set.
         */
        public Object getPromotionStartTime() {
            return promotionStartTime;
        }

        public void setPromotionStartTime(Object promotionStartTime) {
            this.promotionStartTime = promotionStartTime;
        }

        public Object getPromotionEndTime() {
            return promotionEndTime;
        }

        public void setPromotionEndTime(Object promotionEndTime) {
            this.promotionEndTime = promotionEndTime;
        }

        public Object getPromotionPerLimit() {
            return promotionPerLimit;
        }

        public void setPromotionPerLimit(Object promotionPerLimit) {
            this.promotionPerLimit = promotionPerLimit;
        }

        public Object getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(Object promotionType) {
            this.promotionType = promotionType;
        }

        public Object getBrandName() {
            return brandName;
        }

        public void setBrandName(Object brandName) {
            this.brandName = brandName;
        }

        public Object getProductCategoryName() {
            return productCategoryName;
        }

        public void setProductCategoryName(Object productCategoryName) {
            this.productCategoryName = productCategoryName;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getDetailDesc() {
            return detailDesc;
        }

        public void setDetailDesc(Object detailDesc) {
            this.detailDesc = detailDesc;
        }

        /**
         * detailHtml and detailMobileHtml are separate Object fields; setting one does not fill in
         * the other.
         */
        public Object getDetailHtml() {
            return detailHtml;
        }

        public void setDetailHtml(Object detailHtml) {
            this.detailHtml = detailHtml;
        }

        public Object getDetailMobileHtml() {
            return detailMobileHtml;
        }

        public void setDetailMobileHtml(Object detailMobileHtml) {
            this.detailMobileHtml = detailMobileHtml;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getCollect() {
            return collect;
        }

        public void setCollect(Object collect) {
            this.collect = collect;
        }

        /**
         * Returns the stored Object; its value has no effect on what getExpressFee returns.
         */
        public Object getIsExpressFee() {
            return isExpressFee;
        }

        public void setIsExpressFee(Object isExpressFee) {
            this.isExpressFee = isExpressFee;
        }

        /**
         * Returns the primitive double, so callers get 0.0 rather than null when no fee was set.
         */
        public double getExpressFee() {
            return expressFee;
        }

        /**
         * Assigns the double as given; negative values and NaN are not rejected here.
         */
        public void setExpressFee(double expressFee) {
            this.expressFee = expressFee;
        }

        public Object getStock() {
            return stock;
        }

        public void setStock(Object stock) {
            this.stock = stock;
        }

        /**
         * Returns the shop name String as stored, or null if setShopName never ran or was given
         * null.
         */
        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public Object getShopImg() {
            return shopImg;
        }

        public void setShopImg(Object shopImg) {
            this.shopImg = shopImg;
        }

        /**
         * Returns the stored Object reference; if it holds a mutable collection, changes the
         * caller makes to it also show up through this bean.
         */
        public Object getImgList() {
            return imgList;
        }

        public void setImgList(Object imgList) {
            this.imgList = imgList;
        }

        public Object getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(Object isCollect) {
            this.isCollect = isCollect;
        }

        public Object getCoupon() {
            return coupon;
        }

        public void setCoupon(Object coupon) {
            this.coupon = coupon;
        }

        /**
         * Returns the color String as stored; it is independent of size and productAttributeId.
         */
        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * Returns the size String as stored, or null if it was never set.
         */
        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        /**
         * Returns the primitive int; 0 comes back when setProductAttributeId was never called.
         */
        public int getProductAttributeId() {
            return productAttributeId;
        }

        /**
         * Stores the int as given; no range check is applied, so negative numbers are accepted.
         */
        public void setProductAttributeId(int productAttributeId) {
            this.productAttributeId = productAttributeId;
        }
    }
}
