/*
 * Holds one course or product as it is listed to the user: price strings, promotion and coupon
 * data, ownership and sale flags, teachers, tags, subjects and images. It extends PieceGroupBean.
 * Most members are field accessors, and many fields are bound by Gson @SerializedName to
 * snake_case keys that differ from their camelCase Java names. A few methods derive values:
 * getBasicPrice, getTeacherNames, getTeacherIds, isCombination and hasPromotion. None of them
 * caches a result; each reads the current fields at call time.
 */
package com.melrevex.fxvip.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.fxvip.app.CourseType;
import com.melrevex.fxvip.bean.fywj.CoverImageSizeBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

//所有课程的信息
public class CourseBean extends PieceGroupBean {

    private String uuid;
    private String name;
    private String app_img;
    private int count;
    private String number;
    private String origin_price;
    private String valid_end_time;
    private String tag;
    private String price;
    private boolean has_activity;
    /**
     * has_join and has_promotion are ints, not booleans, and read 0 when unset.
     */
    private boolean open_inventory;
    private int has_join;
    private int has_promotion;
    private boolean is_owned;
    /**
     * Bound from the key is_vendibility; the accessors are isVendible and setVendible.
     */
    @SerializedName("is_vendibility")
    private boolean isVendible;
    @SerializedName("status")
    private int status;

    @SerializedName("price_rise")
    private boolean priceRise;
    @SerializedName("upgradation_rise")
    private boolean upgradationRise;
    @SerializedName("before_upgradation")
    private String beforeUpgradation;
    @SerializedName("after_upgradation")
    private String afterUpgradation;

    /**
     * Boxed and nullable, so it stays null when ptype is absent. Unboxing getpType() into an int
     * then throws NullPointerException.
     */
    @SerializedName("ptype")
    @javax.annotation.Nullable
    private Integer pType;

    /**
     * Three-state: null when the key is absent, so callers must handle null before using it in a
     * condition, where auto-unboxing would throw.
     */
    @SerializedName("has_receivable_coupon")
    @Nullable
    private Boolean hasReceivableCoupon;

    //最多优惠多少钱
    @SerializedName("coupon_discount_price")
    @Nullable
    private Integer couponDiscountPrice;

    //最后购买者
    @SerializedName("user_makes")
    @javax.annotation.Nullable
    private String lastPaid;

    //学习福利打折商品调整
    @SerializedName("promotion_price_info")
    @javax.annotation.Nullable
    private PromotionPriceInfoBean promotionPriceInfo;

    @SerializedName("commodity_evaluation")
    @javax.annotation.Nullable
    private String evaluation;

    @SerializedName("course_type")
    @javax.annotation.Nullable
    private String courseType;

    /**
     * A raw price string that getBasicPrice prefers over price whenever it is non-empty.
     */
    @SerializedName("min_price")
    private String minPrice;

    /**
     * Declared primitive, so it is never null and reads false when is_yanxue is absent.
     */
    @SerializedName("is_yanxue")
    @javax.annotation.Nullable
    private boolean isTour;

    @SerializedName("is_combination")
    private boolean isCombination;

    @SerializedName("strikethrough_price")
    @Nullable
    private String strikethroughPrice;

    private String activity_uuid;
    private String activity_image;

    @SerializedName("image_size")
    @javax.annotation.Nullable
    private CoverImageSizeBean imagesInfo;

    @SerializedName("sub_title")
    @javax.annotation.Nullable
    private String subTitle;

    /**
     * Returns minPrice when it is non-empty, else price; TextUtils.isEmpty treats both null and ""
     * as empty. With minPrice "99" and price "199" the result is "99". With minPrice null or ""
     * the result is "199", and if price is also null the result is null.
     */
    public String getBasicPrice() {
        if (TextUtils.isEmpty(minPrice)) {
            return price;
        }else{
            return minPrice;
        }
    }

    /**
     * Never returns null. When teachers is unset a fresh empty list is returned, so adding to that
     * list stores nothing in the bean; use setTeachers to attach teachers.
     */
    public List<TeacherInfoBean> getTeachers() {
        return teachers == null ? new ArrayList<>() : teachers;
    }
    
    @javax.annotation.Nullable
    public String getTeacherNames(){
        // Null or empty teachers gives null rather than an empty string, so callers must
        // null-check the result.
        if (CollectionUtils.isEmpty(teachers)) {
            return null;
        }
        // Joins each teacher's name with a comma and no spaces, in list order. Names A and B give
        // "A,B", and a single teacher gives just that name.
        return teachers.stream()
                .map(TeacherInfoBean::getName)
                .collect(Collectors.joining(","));
    }

    @javax.annotation.Nullable
    public String getTeacherIds(){
        if (CollectionUtils.isEmpty(teachers)) {
            return null;
        }
        // Same joining as getTeacherNames but over uuid values, so the ids line up position by
        // position with the names string.
        return teachers.stream()
                .map(TeacherInfoBean::getUuid)
                .collect(Collectors.joining(","));
    }

    /**
     * The teacher list as supplied. It may be null, which getTeachers and both join methods
     * handle.
     */
    private List<TeacherInfoBean> teachers;//老师

    public void setCombination(boolean combination) {
        isCombination = combination;
    }

    /**
     * True if either the flag is set or courseType equals the value of CourseType.Combination.
     * setCombination changes only the flag, so setCombination(false) still leaves this true when
     * courseType matches. TextUtils.equals accepts a null courseType without throwing.
     */
    public boolean isCombination() {
        return isCombination || TextUtils.equals(courseType, CourseType.Combination.getValue());
    }

    @javax.annotation.Nullable
    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(@javax.annotation.Nullable String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTour(boolean tour) {
        this.isTour = tour;
    }

    public boolean isTour() {
        return isTour;
    }

    public String getActivity_uuid() {
        return activity_uuid;
    }

    public void setActivity_uuid(String activity_uuid) {
        this.activity_uuid = activity_uuid;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    /**
     * Bound from tag_names. Unlike getTeachers, getTagNames returns the field as is, so the result
     * can be null.
     */
    @SerializedName("tag_names")
    private List<String> tagNames;//标签
    private List<String> subject_names;//科目名称
    private List<String> subject_ids;//科目id
    @SerializedName("image")
    @javax.annotation.Nullable
    private String image;

    public String getActivity_image() {
        return activity_image;
    }

    public void setActivity_image(String activity_image) {
        this.activity_image = activity_image;
    }

    public void setEvaluation(@javax.annotation.Nullable String evaluation) {
        this.evaluation = evaluation;
    }

    @javax.annotation.Nullable
    public PromotionPriceInfoBean getPromotionPriceInfo() {
        return promotionPriceInfo;
    }

    public void setPromotionPriceInfo(@javax.annotation.Nullable PromotionPriceInfoBean promotionPriceInfo) {
        this.promotionPriceInfo = promotionPriceInfo;
    }

    @javax.annotation.Nullable
    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(@javax.annotation.Nullable String courseType) {
        this.courseType = courseType;
    }

    @javax.annotation.Nullable
    public CoverImageSizeBean getImagesInfo() {
        return imagesInfo;
    }

    public void setImagesInfo(@javax.annotation.Nullable CoverImageSizeBean imagesInfo) {
        this.imagesInfo = imagesInfo;
    }

    /**
     * A primitive, so an unset value reads as 0.
     */
    private int class_hours;//营期时长
    private List<String> features;//权益

    @javax.annotation.Nullable
    public Integer getpType() {
        return pType;
    }

    public void setpType(@javax.annotation.Nullable Integer pType) {
        this.pType = pType;
    }

    @Nullable
    public Boolean getHasReceivableCoupon() {
        return hasReceivableCoupon;
    }

    public void setHasReceivableCoupon(@Nullable Boolean hasReceivableCoupon) {
        this.hasReceivableCoupon = hasReceivableCoupon;
    }

    @Nullable
    public Integer getCouponDiscountPrice() {
        return couponDiscountPrice;
    }

    public void setCouponDiscountPrice(@Nullable Integer couponDiscountPrice) {
        this.couponDiscountPrice = couponDiscountPrice;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public int getClass_hours() {
        return class_hours;
    }

    public void setClass_hours(int class_hours) {
        this.class_hours = class_hours;
    }

    @javax.annotation.Nullable
    public String getImage() {
        return image;
    }

    public void setImage(@javax.annotation.Nullable String image) {
        this.image = image;
    }

    public boolean isPriceRise() {
        return priceRise;
    }

    public void setPriceRise(boolean priceRise) {
        this.priceRise = priceRise;
    }

    public boolean isUpgradationRise() {
        return upgradationRise;
    }

    public void setUpgradationRise(boolean upgradationRise) {
        this.upgradationRise = upgradationRise;
    }

    public String getBeforeUpgradation() {
        return beforeUpgradation;
    }

    public void setBeforeUpgradation(String beforeUpgradation) {
        this.beforeUpgradation = beforeUpgradation;
    }

    public String getAfterUpgradation() {
        return afterUpgradation;
    }

    public void setAfterUpgradation(String afterUpgradation) {
        this.afterUpgradation = afterUpgradation;
    }

    @javax.annotation.Nullable
    public String getLastPaid() {
        return lastPaid;
    }

    public void setLastPaid(@javax.annotation.Nullable String lastPaid) {
        this.lastPaid = lastPaid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHas_promotion() {
        return has_promotion;
    }

    public void setHas_promotion(int has_promotion) {
        this.has_promotion = has_promotion;
    }

    public int getHas_join() {
        return has_join;
    }

    public void setHas_join(int has_join) {
        this.has_join = has_join;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApp_img() {
        return app_img;
    }

    public void setApp_img(String app_img) {
        this.app_img = app_img;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getValid_end_time() {
        return valid_end_time;
    }

    public void setValid_end_time(String valid_end_time) {
        this.valid_end_time = valid_end_time;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isHas_activity() {
        return has_activity;
    }

    public void setHas_activity(boolean has_activity) {
        this.has_activity = has_activity;
    }

    public boolean isOpen_inventory() {
        return open_inventory;
    }

    public void setOpen_inventory(boolean open_inventory) {
        this.open_inventory = open_inventory;
    }

    public boolean isIs_owned() {
        return is_owned;
    }

    public void setIs_owned(boolean is_owned) {
        this.is_owned = is_owned;
    }

    public boolean isVendible() {
        return isVendible;
    }

    public void setVendible(boolean vendible) {
        isVendible = vendible;
    }

    public List<String> getSubject_names() {
        return subject_names;
    }

    public void setSubject_names(List<String> subject_names) {
        this.subject_names = subject_names;
    }

    public List<String> getSubject_ids() {
        return subject_ids;
    }

    public void setSubject_ids(List<String> subject_ids) {
        this.subject_ids = subject_ids;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    @javax.annotation.Nullable
    public String getEvaluation() {
        return evaluation;
    }

    public void setTeachers(List<TeacherInfoBean> teachers) {
        this.teachers = teachers;
    }

    public String getStrikethroughPrice() {
        return strikethroughPrice;
    }

    public void setStrikethroughPrice(String strikethroughPrice) {
        this.strikethroughPrice = strikethroughPrice;
    }

    /**
     * True only when promotionPriceInfo is non-null. It does not read the has_promotion int field,
     * so the two can disagree.
     */
    public boolean hasPromotion(){
        return promotionPriceInfo != null;
    }
}
