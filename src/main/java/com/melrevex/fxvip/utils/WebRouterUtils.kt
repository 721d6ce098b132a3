/*
 * Builds web page URLs for the app's in-app pages by joining a base URL from DevEnvironmentConfig
 * with a fixed path and the caller's ids. Three bases are used: tianshiUrl for the agreement and
 * exam-time pages, ytBaseUrl for most course, questionnaire and booking pages, and baseUrl for the
 * product pages. Paths added to baseUrl begin with a slash, while those added to the other two
 * bases do not. Nothing is encoded or validated, so the ids are inserted exactly as given.
 */
package com.melrevex.fxvip.utils

import android.graphics.Color
import com.melrevex.fxvip.environment.DevEnvironmentConfig

object WebRouterUtils {
    /**
     * 构建协议链接
     */
    fun getAgreementUrl(isNewAgreement: Boolean, uuid: String): String = if (isNewAgreement) {
        "${DevEnvironmentConfig.tianshiUrl}zt/app-new-agreement/?product_uuid=" + uuid
    } else {
        "${DevEnvironmentConfig.tianshiUrl}zt/app-agreement/?product_uuid=" + uuid
    }

    /**
     * 构建高考时间链接
     */
    fun getGaokaoTimeUrl(): String = DevEnvironmentConfig.tianshiUrl + "zt/gaokaoTime/"

    /**
     * No base URL is added here, so the caller's prefix decides the host; for example ("p/", "12",
     * "34") gives "p/12/34".
     */
    fun buildStepUrl(pref: String, stepId: String, courseId: String): String =
        pref + stepId + "/" + courseId

    // 新产品详情页
    fun getNewDetailUrl(uuid: String) =
        DevEnvironmentConfig.ytBaseUrl + "new_detail/" + uuid

    // 问卷调查页
    fun getQuestionnaireFormUrl(stepId: String, courseId: String): String {
        // The same stepId/courseId layout is used by the subject questionnaire and student
        // register pages.
        return DevEnvironmentConfig.ytBaseUrl + "questionnaire_form/" + stepId + "/" + courseId
    }

    // 科目问卷调查页
    fun getQuestionnaireSubjectFormUrl(stepId: String, courseId: String): String {
        return DevEnvironmentConfig.ytBaseUrl + "questionnaire_subject_form/" + stepId + "/" + courseId
    }

    // 课程详情页
    fun getCourseDetailsUrl(uuid: String, color: Int): String {
        // The colour is split into its 0–255 channels; for example 0xFFFF8000 gives
        // r=255&g=128&b=0, and alpha is dropped.
        return DevEnvironmentConfig.ytBaseUrl + "Coursedetails?uuid=$uuid&r=${
            Color.red(color)
        }&g=${Color.green(color)}&b=${Color.blue(color)}"
    }

    // 体验课详情页
    fun getTourDetailUrl(uuid: String) = DevEnvironmentConfig.ytBaseUrl + "new_detail/" +
            uuid + "--isTour=true"

    // 学习中心
    fun getStudyStepUrl(uuid: String) =
        DevEnvironmentConfig.ytBaseUrl + "study/step/" + uuid + "?isNewAuth=true"

    // 我的风月万卷
    fun getMyFengyuewanjuanUrl(): String = DevEnvironmentConfig.ytBaseUrl + "goodsH5/myFengyuewanjuan"
    // 学生登记页
    fun getStudentRegisterUrl(stepId: String, courseId: String) =
        DevEnvironmentConfig.ytBaseUrl + "student_register/" + stepId + "/" + courseId
    /**
     * A null sourceValue in the booking URLs below becomes an empty string, which leaves a
     * trailing slash such as "yanxue_register/u1/".
     */
    fun getMerchandiseUrl(uuid: String): String {
        return DevEnvironmentConfig.ytBaseUrl + "merchandise/" + uuid
    }
    // 研学预约页面
    fun getYanxueRegisterUrl(uuid: String, sourceValue: String?) =
        DevEnvironmentConfig.ytBaseUrl + "yanxue_register/" + uuid + "/" + (sourceValue ?: "")
    // 体验课预约页面
    fun getStudentTourUrl(uuid: String, sourceValue: String?) =
        DevEnvironmentConfig.ytBaseUrl + "student-tour/" + uuid + "/" + (sourceValue ?: "")

    // 产品详情页
    fun getProductDetailUrl(productId: String) =
        DevEnvironmentConfig.baseUrl + "/V1.36/product/h5-detail?product_id=$productId"
    // 产品大纲页
    fun getProductOutlineUrl(productId: String, outlineId: String) =
        DevEnvironmentConfig.baseUrl + "/V1.36/product/h5-outline?product_id=$productId&outline_uuid=$outlineId"
}
