/*
 * Models every user event the college detail screen can raise as one sealed hierarchy, so a `when`
 * over a CollegeDetailAction can be exhaustive without an else branch. Payload-free events such as
 * opening a list or navigating back are singleton objects. Events that need input, such as a
 * detail record, URL, phone number, image list or picker options, are data classes. Data classes
 * compare by value, so two events with equal payloads are equal.
 */
package com.melrevex.fxvip.ui.service.compose

import com.melrevex.fxvip.bean.vip.EmploymentReport
import com.melrevex.fxvip.bean.vip.Laboratory
import com.melrevex.fxvip.bean.vip.RfaPolicy
import com.melrevex.fxvip.bean.vip.SchoolCampus
import com.melrevex.fxvip.bean.vip.SchoolDorm
import com.melrevex.fxvip.bean.vip.SpecialClass
import com.melrevex.fxvip.bean.vip.TransferPolicy
import com.melrevex.fxvip.bean.vip.Tutor

/**
 * 大学详情事件
 */
sealed class CollegeDetailAction {
    /** 查看特色专业 */
    object ViewFeaturedMajors : CollegeDetailAction()

    /** 查看招生计划 */
    data class ViewEnrollmentPlan(val data: Any?) : CollegeDetailAction()

    /** 查看招生简章 */
    data class ViewAdmissionBrochure(val data: Any?) : CollegeDetailAction()

    /** 查看就业报告列表 */
    object ViewEmploymentReports : CollegeDetailAction()

    /** 查看 RFA 政策列表 */
    object ViewRfaPolicies : CollegeDetailAction()

    /** 查看 RFA 政策详情 */
    data class ViewRfaPolicy(val data: RfaPolicy) : CollegeDetailAction()

    /** 查看就业报告详情 */
    data class ViewEmploymentReport(val data: EmploymentReport) : CollegeDetailAction()

    /** 查看导师列表 */
    object ViewTutorList : CollegeDetailAction()

    /** 查看导师详情页 */
    data class ViewTutorDetail(val tutor: Tutor) : CollegeDetailAction()

    /** 查看重点实验室列表 */
    object ViewKeyLabs : CollegeDetailAction()

    /** 查看联合培养列表 */
    object ViewJointPrograms : CollegeDetailAction()

    /** 查看重点实验室详情 */
    data class ViewKeyLabDetail(val data: Laboratory) : CollegeDetailAction()

    /** 查看特殊培养班列表 */
    object ViewSpecialClasses : CollegeDetailAction()

    /** 查看联合培养详情 */
    data class ViewJointProgramDetail(val data: Any?) : CollegeDetailAction()

    /** 查看特殊培养班详情 */
    data class ViewSpecialClassDetail(val data: SpecialClass) : CollegeDetailAction()

    /** 查看宿舍列表 */
    object ViewAllDormitories : CollegeDetailAction()

    /** 查看宿舍详情 */
    data class ViewDormitoryDetail(val dorm: SchoolDorm) : CollegeDetailAction()

    /** 查看所有校区 */
    object ViewAllCampuses : CollegeDetailAction()

    /** 查看单个校区详情 */
    data class ViewCampusDetail(val campus: SchoolCampus) : CollegeDetailAction()

    /** 查看图片 */
    data class ViewGallery(val images: List<String>, val index: Int) : CollegeDetailAction()

    /** 查看硕博点 */
    object ViewMasterDoctorPoints : CollegeDetailAction()

    /** 打开官网 */
    data class OpenWebsite(val url: String) : CollegeDetailAction()

    /** 查看专业保护政策 */
    object ViewMajorProtectionPolicies : CollegeDetailAction()

    /** 查看专业调剂政策列表 */
    object ViewTransferPolicies : CollegeDetailAction()
    /** 查看专业调剂政策详情 */
    data class ViewTransferPolicy(val data: TransferPolicy) : CollegeDetailAction()

    /**
     * Carries the address text for a bottom sheet. It holds a plain String rather than a bean, so
     * the sender formats the text before raising the event.
     */
    data class ShowSchoolAddressSheet(val address: String) : CollegeDetailAction ()

    /**
     * Carries the land area as preformatted text, not a number, so any unit or rounding is fixed
     * by the sender.
     */
    data class ShowLandAreaSheet(val landArea: String) : CollegeDetailAction ()

    /**
     * Shows the enrollment phone in a sheet. It differs from CallPhone, which carries the same
     * kind of String but names the dialing action.
     */
    data class ShowEnrollmentPhoneSheet(val phone: String) : CollegeDetailAction ()

    /**
     * Picker event whose source string tags where the request came from. selectedValue defaults to
     * null, so callers with nothing selected can omit it.
     */
    data class ShowStrengthPicker(
        val source: String,
        val options: List<String>,
        val selectedValue: String? = null
    ) : CollegeDetailAction()

    /**
     * Same shape as ShowStrengthPicker plus emptyTip. Because emptyTip has no default and follows
     * the defaulted selectedValue, a call that skips selectedValue must pass emptyTip as a named
     * argument.
     */
    data class ShowFilterPicker(
        // 选择来源
        val source: String,
        // 选项列表
        val options: List<String>,
        // 当前已选值
        val selectedValue: String? = null,
        // 空数据提示文案
        val emptyTip: String,
    ) : CollegeDetailAction()

    /**
     * 介绍详情
     */
    data class ViewIntroduction(
        val content: String
    ) : CollegeDetailAction()

    /**
     * 学科复查动态
     */
    object ViewSubjectReviews : CollegeDetailAction()

    /**
     * 查看双一流学科
     */
    data class ViewDualFirstClassSubjects(
        val uuid: String? = null
    ) : CollegeDetailAction()

    /**
     * 查看院系设置
     */
    data class ViewDepartmentSetup(
        val defaultIndex: Int = 0,
        val defaultUUID: String? = null
    ) : CollegeDetailAction()

    /**
     * 查看院校资料
     */
    data class ViewCollegeInfo(
        val defaultIndex: Int = 0
    ) : CollegeDetailAction()

    /**
     * 返回按钮点击
     */
    object NavigateBack : CollegeDetailAction()

    /**
     * 显示 Toast 消息
     */
    data class ShowToast(val message: String) : CollegeDetailAction()

    /**
     * 拨打电话
     */
    data class CallPhone(val phone: String) : CollegeDetailAction()

    /**
     * 通用 URL 跳转
     */
    data class ViewUrl(val url: String, val title: String? = null) : CollegeDetailAction()
}
