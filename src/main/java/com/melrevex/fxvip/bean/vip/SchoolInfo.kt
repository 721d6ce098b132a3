/*
 * Holds one school's detail record as parsed by Gson: each property takes the JSON key named in
 * its @SerializedName and stays null when that key is absent, and the photo list also accepts the
 * key "imgs" in place of "images". Nested lists carry campuses, colleges, dorms, policies, majors
 * and tutors as their own bean types. @Parcelize generates the Parcelable code and Serializable is
 * declared as well, so the whole record can go into an Intent or Bundle either way, and every
 * nested type must be storable in a parcel too. The three helpers below only read the parsed
 * properties and build display values from them.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Description:学校信息 =》学校详情
 */
@Parcelize
data class SchoolInfo(
    @SerializedName("address") val address: String? = null,// 地址
    @SerializedName("department") val department: String? = null,// 省属部属
    @SerializedName("introduce") val introduce: String? = null,// 简介
    @SerializedName("logo") val logo: String? = null,// logo
    @SerializedName("name") val name: String? = null,// 名称
    @SerializedName("nature") val nature: String? = null,// 办学性质
    @SerializedName("province") val province: String? = null,// 省份
    @SerializedName("ranking") val ranking: Long? = null,// 排名
    @SerializedName("subject_reviews") val subjectReviews: List<SubjectReviewBean>? = null,// 分数线
    @SerializedName("school_level") val schoolLevel: String? = null,// 学校级别
    @SerializedName("school_type") val schoolType: String? = null,// 学校类型
    @SerializedName("town_name") val townName: String? = null,// 城市名称
    @SerializedName("year") val year: String? = null,// 年份
    @SerializedName("banner_img") val bannerImg: String? = null,// 云背景
    @SerializedName(value = "images", alternate = ["imgs"]) val images: List<String>? = null,// 云背景
    @SerializedName("feature") val feature: List<String>? = null,// 学校标签
    @SerializedName("id") val id: Long? = null,// 学校id
    @SerializedName("campus_introduce") val campusIntroduce: String? = null,// 校园简介
    @SerializedName("dorm_introduce") val dormIntroduce: String? = null,// 宿舍条件
    @SerializedName("city_level") val cityLevel: String? = null,// 城市等级
    @SerializedName("city_level_text") val cityLevelText: String? = null,// 城市等级
    @SerializedName("enroll_link") val enrollLink: String? = null,// 招生链接
    @SerializedName("enroll_phone") val enrollPhone: String? = null,// 招生电话
    @SerializedName("home_link") val homeLink: String? = null,// 官网地址
    @SerializedName("further_education_rate") val furtherEducationRate: Double? = null,// 升学比例
    @SerializedName("land_area") val landArea: String? = null,// 校园面积
    @SerializedName("recommendation_rate") val recommendationRate: Double? = null,// 推免率
    @SerializedName("nature_text") val natureText: String? = null,// 办学性质
    @SerializedName("school_level_text") val schoolLevelText: String? = null,// 学校等级text
    @SerializedName("school_type_text") val schoolTypeText: String? = null,// 学校类型text
    @SerializedName("campuses") val campuses: List<SchoolCampus>? = null,// 4、校区
    @SerializedName("colleges") val colleges: List<SchoolCollege>? = null,// 5、院系设置
    @SerializedName("dorms") val dorms: List<SchoolDorm>? = null,// 6、宿舍展示
    @SerializedName("double_subjects") val doubleSubjects: List<DoubleSubjectRound>? = null,// 7、双一流专业
    @SerializedName("employment_reports") val employmentReports: List<EmploymentReport>? = null,// 8、就业报告
    @SerializedName("events") val events: List<SchoolEvent>? = null,// 9、学校大事件
    @SerializedName("featured_majors") val featuredMajors: List<FeaturedMajor>? = null,// 10、特色专业/重点专业
    @SerializedName("labs") val labs: List<Laboratory>? = null,// 11、实验室
    @SerializedName("major_protection_policys") val majorProtectionPolicys: List<MajorProtectionPolicy>? = null,// 12、专业保护政策
    @SerializedName("master_subjects") val masterSubjects: List<SchoolMaster>? = null,// 13、重点学科
    @SerializedName("rfa_policys") val rfaPolicys: List<RfaPolicy>? = null,// 14、保研政策
    @SerializedName("sino_foreign_programs") val sinoForeignPrograms: List<SinoForeignProgram>? = null,// 15、中外合作办学
    @SerializedName("special_classes") val specialClasses: List<SpecialClass>? = null,// 16、特殊人才班
    @SerializedName("transfer_policys") val transferPolicys: List<TransferPolicy>? = null,// 17、转专业政策
    @SerializedName("tutor_list") val tutorList: List<Tutor>? = null// 18、本校 考研导师
) : Parcelable,
    Serializable {
    // Joins province, department and school type in that fixed order with one space between each,
    // without dropping any entry, so the result always contains exactly two separators; for
    // example "湖北", "省属" and "综合" give "湖北 省属 综合".
    fun getSchoolDescription(): String {
        return listOf(province, department, schoolType).joinToString(" ")
    }

    // Uses the same joining rule with only two parts, province then town name, so "湖北" and "武汉"
    // become "湖北 武汉" with exactly one separator.
    fun getSchoolLocation(): String {
        return listOf(province, townName).joinToString(" ")
    }

    fun getSchoolTag(): ArrayList<String> {
        // A fresh list is built on each call, so callers may add or remove tags without touching
        // the feature property.
        val tagList = ArrayList<String>()
        // A null feature list contributes nothing, so the method returns an empty list rather than
        // null.
        tagList.addAll(feature?.toList() ?: emptyList())
        return tagList
    }
}
