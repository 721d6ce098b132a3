/*
 * Hosts the college detail page: a Compose screen fed by CollegeDetailViewModel LiveData, whose
 * user actions arrive as CollegeDetailAction values and are sent to Flutter pages, web pages, the
 * dialer, the clipboard or a bottom sheet. Intent extras are copied into the ViewModel before
 * getCollegeDetail starts loading. Before most Flutter routes open, the resolved SchoolInfo is
 * serialized to JSON and handed to CollegeDetailFlutterBridge, and that cache is cleared once the
 * activity is finishing. Picker choices made in Flutter come back as an rxManager event and either
 * update two Compose-backed fields or go to the ViewModel as filters.
 */
package com.melrevex.fxvip.ui.service.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.blankj.utilcode.util.GsonUtils
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.vip.Laboratory
import com.melrevex.fxvip.bean.vip.MajorProtectionPolicy
import com.melrevex.fxvip.bean.vip.RfaPolicy
import com.melrevex.fxvip.bean.vip.SchoolCampus
import com.melrevex.fxvip.bean.vip.SchoolDorm
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.bean.vip.SinoForeignProgram
import com.melrevex.fxvip.bean.vip.SpecialClass
import com.melrevex.fxvip.bean.vip.TransferPolicy
import com.melrevex.fxvip.event.CollegeStrengthPickerResult
import com.melrevex.fxvip.flutter.CollegeDetailFlutterBridge
import com.melrevex.fxvip.flutter.FlutterNavigationUtils
import com.melrevex.fxvip.ui.base.activity.ImageDetailActivity
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import com.melrevex.fxvip.ui.service.compose.AiAnalyzeFloatingEntry
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.CollegeDetailScreen
import com.melrevex.fxvip.ui.service.compose.CollegeInfoActionBottomSheet
import com.melrevex.fxvip.ui.service.compose.parsePhoneNumbers
import com.melrevex.fxvip.ui.service.viewmodel.CollegeDetailViewModel
import com.melrevex.fxvip.ui.service.viewmodel.EnrollmentPlanUiState
import com.melrevex.fxvip.ui.service.viewmodel.MajorScoreUiState
import com.melrevex.fxvip.ui.service.viewmodel.SchoolScoreUiState
import com.melrevex.fxvip.utils.ChannelUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.RouteUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class CollegeDetailActivity : Hilt_CollegeDetailActivity() {

    /**
     * The ViewModel is obtained through BaseVMActivityViewModelDelegate rather than a standard
     * viewModels() call; every data source and filter the screen shows is read from it.
     */
    private val viewModel: CollegeDetailViewModel by BaseVMActivityViewModelDelegate(CollegeDetailViewModel::class.java)
    /**
     * Backed by Compose state, so a write from the picker result listener recomposes
     * CollegeDetailScreen with the new value. Null until the "dual_first_class_round" picker
     * returns a choice.
     */
    private var dualFirstClassValue: String? by mutableStateOf(null)
    /**
     * Same as dualFirstClassValue, but filled by results whose source is "subject_review_wheel".
     */
    private var subjectReviewValue: String? by mutableStateOf(null)

    /**
     * Host-managed semantic sheet state
     * 宿主侧语义化弹层状态
     */
    private var sheetState: InfoActionSheetState? by mutableStateOf(null)

    /**
     * The three keys below are shared by start, which writes the extras, and initIntentData, which
     * reads them back, so renaming one must change both sides at once.
     */
    companion object {
        private const val stepIdKey = "stepId"
        private const val courseIdKey = "courseId"
        private const val collegeIdKey = "collegeId"

        // 站内链接的根域名
        private const val domain = "school-service.example"

        // Kotlin 默认参数入口
        @JvmOverloads
        @JvmStatic
        fun start(
            context: Context,
            stepId: String? = null,
            courseId: String? = null,
            collegeId: String? = null,
            launcher: ActivityResultLauncher<Intent>? = null,
            config: ((Intent) -> Unit)? = null
        ) {
            // putExtra stores null ids as well; initIntentData skips them because getStringExtra
            // then returns null. config runs after the three ids are written, so it can add extras
            // or overwrite these ones.
            val intent = Intent(context, CollegeDetailActivity::class.java).apply {
                putExtra(stepIdKey, stepId)
                putExtra(courseIdKey, courseId)
                putExtra(collegeIdKey, collegeId)
                config?.invoke(this)
            }
            // With a launcher the caller can receive this activity's result; without one the page
            // is started as a plain activity from the given context.
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    /**
     * Returns false, after a toast, while no SchoolInfo is available yet, so callers can abort
     * navigation. On success the whole SchoolInfo is converted to JSON with Gson and stored on the
     * bridge, replacing any earlier value.
     */
    private fun sendSchoolInfoToFlutter(): Boolean {
        val schoolInfo = resolveSchoolInfo()
        if (schoolInfo == null) {
            showToast("院校信息加载中，请稍后再试")
            return false
        }

        val schoolInfoJson = GsonUtils.toJson(schoolInfo)
        CollegeDetailFlutterBridge.INSTANCE.setCachedCollegeDetail(schoolInfoJson)
        return true
    }

    /**
     * Drops null values and blank strings, keeps any other value as is, including 0 and false.
     * Example: ("a" to " ", "b" to 0, "c" to null) gives {b=0}. When a key repeats, the later pair
     * wins.
     */
    private fun buildParams(vararg pairs: Pair<String, Any?>): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        pairs.forEach { (k, v) ->
            if (v != null) {
                if (v is String) {
                    if (v.isNotBlank()) {
                        result[k] = v
                    }
                } else {
                    result[k] = v
                }
            }
        }
        return result
    }

    // 处理Compose触发的业务Action
    private fun handleAction(action: CollegeDetailAction) {
        // Every branch ends in one outcome: a navigation, a toast, a sheet state change or
        // finish(). Branches that call openFlutterRoute do nothing beyond a toast while school
        // info is still loading.
        when (action) {
            is CollegeDetailAction.ViewCollegeInfo -> {
                // A null or blank defaultIndex is dropped by buildParams, so the route then opens
                // without an index.
                openFlutterRoute("/college_info",buildParams("index" to action.defaultIndex))
            }

            is CollegeDetailAction.ViewIntroduction -> {
                // Fixed index 1, unlike ViewCollegeInfo, which passes the index carried by the
                // action.
                openFlutterRoute("/college_info", mapOf("index" to 1))
            }

            is CollegeDetailAction.ViewDualFirstClassSubjects -> {
                // The uuid is sent only when non-blank; otherwise the route gets an empty params
                // map.
                openFlutterRoute("/double_first_class",buildParams("uuid" to action.uuid))
            }

            CollegeDetailAction.ViewSubjectReviews -> {
                openFlutterRoute("/subject_evaluation")
            }

            is CollegeDetailAction.ViewDepartmentSetup -> {
                openFlutterRoute("/department_setup",buildParams("uuid" to action.defaultUUID))
            }

            CollegeDetailAction.ViewKeyLabs -> {
                openFlutterRoute("/key_lab")
            }

            CollegeDetailAction.ViewTransferPolicies -> {
                openFlutterRoute("/transfer_policy")
            }

            CollegeDetailAction.ViewRfaPolicies -> {
                openFlutterRoute("/postgraduate_policy")
            }

            CollegeDetailAction.ViewTutorList -> {
                openFlutterRoute("/tutor_list")
            }

            CollegeDetailAction.ViewEmploymentReports -> {
                openFlutterRoute("/employment_report")
            }

            CollegeDetailAction.ViewMajorProtectionPolicies -> {
                openFlutterRoute("/major_protection_policy")
            }

            CollegeDetailAction.ViewSpecialClasses -> {
                openFlutterRoute("/special_class_type")
            }

            CollegeDetailAction.ViewJointPrograms -> {
                openFlutterRoute("/joint_program")
            }

            CollegeDetailAction.ViewFeaturedMajors -> {
                openFlutterRoute("/featured_major")
            }

            CollegeDetailAction.ViewMasterDoctorPoints -> {
                openFlutterRoute("/master_doc_point")
            }

            is CollegeDetailAction.CallPhone -> {
                showToast("拨打 ${action.phone}")
            }

            is CollegeDetailAction.ShowEnrollmentPhoneSheet -> {
                // A phone field may hold several numbers; parsePhoneNumbers splits it, and an
                // empty result shows a toast instead of an empty sheet.
                val phoneList = parsePhoneNumbers(action.phone)
                if (phoneList.isEmpty()) {
                    showToast("暂无招生电话")
                    return
                }
                // Setting sheetState is enough to show the sheet, because setContent reads it and
                // recomposes.
                sheetState = InfoActionSheetState.EnrollmentPhone(items = phoneList)
            }

            is CollegeDetailAction.ShowSchoolAddressSheet -> {
                // Trimmed first so that an address made only of spaces counts as missing.
                val schoolAddress = action.address.trim()
                if (schoolAddress.isBlank()) {
                    showToast("暂无学校地址")
                    return
                }
                sheetState = InfoActionSheetState.SchoolAddress(items = listOf(schoolAddress))
            }

            is CollegeDetailAction.ShowLandAreaSheet -> {
                // Trimmed the same way as the address; the land area sheet has no click action,
                // see onItemClick below.
                val landArea = action.landArea.trim()
                if (landArea.isBlank()) {
                    showToast("暂无占地面积信息")
                    return
                }
                sheetState = InfoActionSheetState.LandArea(items = listOf(landArea))
            }

            is CollegeDetailAction.ViewGallery -> {
                // The image list is copied into an ArrayList before being passed to
                // ImageDetailActivity.start.
                ImageDetailActivity.start(this, ArrayList(action.images), action.index)
            }

            is CollegeDetailAction.ViewCampusDetail -> {
                // If the campus is no longer found in the current SchoolInfo, index 0 is sent, so
                // the campus page opens on its first entry.
                val index = findCampusIndex(action.campus) ?: 0
                openFlutterRoute("/campus_info",buildParams("index" to index))
            }

            CollegeDetailAction.ViewAllCampuses -> {
                openFlutterRoute("/campus_info")
            }

            is CollegeDetailAction.OpenWebsite -> {
                openLink(action.url)
            }

            is CollegeDetailAction.ViewDormitoryDetail -> {
                // Same fallback as campuses: an unmatched dorm opens the dorm page at index 0.
                val index = findDormIndex(action.dorm) ?: 0
                openFlutterRoute("/dorm_info",buildParams("index" to index))
            }

            CollegeDetailAction.ViewAllDormitories -> {
                openFlutterRoute("/dorm_info")
            }

            is CollegeDetailAction.ViewEmploymentReport -> {
                // Report links go through openLink, so they skip the school info cache and are
                // checked for being external.
                openLink(action.data.url, action.data.name)
            }

            is CollegeDetailAction.ViewEnrollmentPlan -> {
                showToast("查看招生计划")
            }

            is CollegeDetailAction.ViewAdmissionBrochure -> {
                // The payload type decides the target: one MajorProtectionPolicy opens its detail
                // page, any list opens the full policy list, and any other value only shows a
                // toast.
                when (val data = action.data) {
                    is MajorProtectionPolicy -> openMajorPolicyDetail(data)
                    is List<*> -> openFlutterRoute("/major_protection_policy",)
                    else -> showToast("暂无可查看内容")
                }
            }

            is CollegeDetailAction.ViewSpecialClassDetail -> {
                openSpecialClassDetail(action.data)
            }

            is CollegeDetailAction.ViewJointProgramDetail -> {
                // Same dispatch as the brochure branch: one SinoForeignProgram opens its detail, a
                // list opens the program list, anything else shows a toast.
                when (val data = action.data) {
                    is SinoForeignProgram -> openJointProgramDetail(data)
                    is List<*> -> openFlutterRoute("/joint_program")
                    else -> showToast("暂无可查看内容")
                }
            }

            is CollegeDetailAction.ViewTransferPolicy -> openTransferPolicyDetail(action.data)

            is CollegeDetailAction.ViewKeyLabDetail -> openKeyLabDetail(action.data)

            is CollegeDetailAction.ViewTutorDetail -> openLink(
                action.tutor.tutorLink,
                action.tutor.collegeName
            )

            is CollegeDetailAction.ViewRfaPolicy -> openRfaPolicyDetail(action.data)

            is CollegeDetailAction.ViewUrl -> openLink(action.url, action.title)
            // 筛选入口跳转 Flutter 选择弹层
            is CollegeDetailAction.ShowStrengthPicker -> {
                // With no options this returns without any toast, unlike ShowFilterPicker below.
                // The chosen value comes back later through registerPickerResultListener, matched
                // by the source string sent here.
                if (action.options.isEmpty()) return
                FlutterNavigationUtils.openPage(
                    context = this,
                    route = "/college_strength_picker",
                    params = mapOf(
                        "source" to action.source,
                        "options" to GsonUtils.toJson(action.options),
                        "initial_value" to (action.selectedValue ?: "")
                    )
                )
            }
            // 无选项时提示，否则复用 Flutter 选择弹层
            is CollegeDetailAction.ShowFilterPicker -> {
                // Both picker branches open the same Flutter route with identical params; the only
                // difference is the toast shown when the option list is empty.
                if (action.options.isEmpty()) {
                    showToast(action.emptyTip)
                    return
                }
                FlutterNavigationUtils.openPage(
                    context = this,
                    route = "/college_strength_picker",
                    params = mapOf(
                        "source" to action.source,
                        "options" to GsonUtils.toJson(action.options),
                        "initial_value" to (action.selectedValue ?: "")
                    )
                )
            }

            is CollegeDetailAction.ShowToast -> showToast(action.message)
            // Leaves the page; onDestroy then sees isFinishing and clears the bridge cache.
            CollegeDetailAction.NavigateBack -> finish()
        }
    }

    /**
     * Resolve school info from viewModel
     * 从 viewModel 中解析学校信息
     */
    private fun resolveSchoolInfo(): SchoolInfo? {
        // The direct schoolInfo LiveData wins; collegeInfo's nested schoolInfo is the fallback.
        // The setContent block resolves the screen's value by the same rule, so the screen and
        // navigation see the same data.
        return viewModel.schoolInfo.value ?: viewModel.collegeInfo.value?.schoolInfo
    }

    /**
     * Lookup nested campus index by uuid (primary) or name+address (fallback)
     * 通过 uuid（优先）或 name+address（降级）查找分校区域数组的下标
     */
    private fun findCampusIndex(campus: SchoolCampus): Int? {
        // The uuid pass needs a non-blank uuid on the stored entry, so two entries whose uuids are
        // both null never match by uuid. Example: stored [A(uuid "u1"), B(uuid null, name "East",
        // address "X")] and a campus (null, "East", "X") fail the first pass and match B in the
        // second, giving 1. Returns null when neither pass matches or no school info is loaded.
        val campuses = resolveSchoolInfo()?.campuses ?: emptyList()
        // Primary 1: match by uuid
        campuses.indexOfFirst { it.uuid == campus.uuid && !it.uuid.isNullOrBlank() }
            .takeIf { it >= 0 }?.let { return it }
        // Fallback 2: match by name + address
        return campuses.indexOfFirst { it.name == campus.name && it.address == campus.address }
            .takeIf { it >= 0 }
    }

    /**
     * Lookup nested dorm index by uuid (primary) or name+address (fallback)
     * 通过 uuid（优先）或 name+address（降级）查找宿舍区域数组的下标
     */
    private fun findDormIndex(dorm: SchoolDorm): Int? {
        // Same two-pass lookup as findCampusIndex, applied to dorms; null means no match.
        val dorms = resolveSchoolInfo()?.dorms ?: emptyList()
        // Primary 1: match by uuid
        dorms.indexOfFirst { it.uuid == dorm.uuid && !it.uuid.isNullOrBlank() }
            .takeIf { it >= 0 }?.let { return it }
        // Fallback 2: match by name + address
        return dorms.indexOfFirst { it.name == dorm.name && it.address == dorm.address }
            .takeIf { it >= 0 }
    }

    // 初始化Intent携带的数据参数
    private fun initIntentData() {
        // The stepId, courseId and collegeId extras feed the ViewModel's stepId, courseId and
        // schoolId. Absent or null extras leave the ViewModel untouched.
        intent.getStringExtra(stepIdKey)?.let { viewModel.stepId = it }
        // Each extra is applied on its own, so a missing courseId does not stop stepId or
        // collegeId from being set.
        intent.getStringExtra(courseIdKey)?.let { viewModel.courseId = it }
        // The collegeId extra is stored on the ViewModel as schoolId.
        intent.getStringExtra(collegeIdKey)?.let { viewModel.schoolId = it }
    }

    // 判断链接是否为外链
    private fun isExternalUrl(url: String): Boolean {
        // A URL that cannot be parsed, or has no host, gives an empty host and so counts as
        // internal. Lowercasing with Locale.ROOT makes the domain comparison ignore case.
        val host = runCatching { Uri.parse(url).host.orEmpty().lowercase(Locale.ROOT) }.getOrDefault("")
        if (host.isBlank()) return false

        return host != domain && !host.endsWith(".$domain")
    }

    // 打开Flutter视图公共方法
    private fun openFlutterRoute(route: String, params: Map<String, Any?>? = null) {
        // The cache must be written before the Flutter page opens; if no school info is loaded
        // yet, nothing opens and the user only gets the toast.
        if (!sendSchoolInfoToFlutter()) return
        FlutterNavigationUtils.openPage(this, route, params ?: emptyMap())
    }

    // AI 分析入口：将学校名称与省市地址透传给 Flutter
    private fun openAiCollegeAnalysis(schoolName: String, address: String) {
        // A blank name means data is not ready yet, so the same loading toast as
        // sendSchoolInfoToFlutter is shown. This route does not write the school info cache.
        val trimmedSchoolName = schoolName.trim()
        if (trimmedSchoolName.isBlank()) {
            showToast("院校信息加载中，请稍后再试")
            return
        }
        // An empty address is dropped by buildParams, so Flutter receives only schoolName in that
        // case.
        FlutterNavigationUtils.openPage(
            context = this,
            route = "/ai_college_info_analyze",
            params = buildParams("schoolName" to trimmedSchoolName, "address" to address)
        )
    }

    // 复制文本并提示
    private fun copyText(text: String) {
        MyUtils.copyToClipboard(this, text)
        // The success toast appears after the copy call whatever that call does, since its result
        // is not checked.
        showToast(getString(R.string.copy_success))
    }

    // 拨号实现方法
    private fun dialPhone(phone: String) {
        // A number made only of spaces is rejected before any intent is built.
        val normalizedPhone = phone.trim()
        if (normalizedPhone.isBlank()) {
            showToast("号码无效")
            return
        }
        // ACTION_DIAL only fills in the dialer and needs no call permission; Uri.encode keeps
        // characters such as spaces or '#' from breaking the tel: URI.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Uri.encode(normalizedPhone)}"))
        // Checking resolveActivity avoids an ActivityNotFoundException on devices with no dialer
        // app.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showToast("未找到可用的拨号应用")
        }
    }

    // 加载外链实现方法
    private fun openLink(url: String?, title: String? = null) {
        // Trimmed so that a URL with leading or trailing spaces is parsed correctly, and one made
        // only of spaces counts as invalid.
        val normalizedUrl = url?.trim()
        if (normalizedUrl.isNullOrBlank()) {
            showToast("链接无效")
            return
        }

        // Internal or hostless links open in RouteUtils' web page; only external hosts go through
        // the Flutter alert route first.
        if (!isExternalUrl(normalizedUrl)) {
            RouteUtils.openWebPage(this, title, normalizedUrl)
            return
        }

        // A null or blank title is dropped, so the alert may get only the url.
        FlutterNavigationUtils.openPage(
            context = this,
            route = "/external_link_alert",
            params = buildParams("url" to normalizedUrl, "linkTitle" to title)
        )
    }

    /**
     * Booleans are turned into fixed display labels and a null flag leaves its key out entirely;
     * for example canAbroad false sends "不是必须出国". The name is sent both as title and as
     * programName, and tuition is sent as its toString.
     */
    private fun openJointProgramDetail(program: SinoForeignProgram) {
        openFlutterRoute(
            "/joint_program_detail",
            buildParams(
                "title" to program.name,
                "policyUrl" to program.link,
                "programName" to program.name,
                "tuitionFee" to program.tuition?.toString(),
                "deadline" to program.deadline,
                "mustGoAbroad" to program.canAbroad?.let { if (it) "必须出国" else "不是必须出国" },
                "canPostgraduate" to program.canRecommend?.let { if (it) "可以保研" else "不可以保研" },
                "certificateMarked" to program.isJointMarked?.let { if (it) "标注中外合办" else "不标注中外合办" },
                "programIntro" to program.introduction
            )
        )
    }

    /**
     * Only the first non-blank image is sent; with no usable image the imageUrl key is omitted.
     */
    private fun openKeyLabDetail(laboratory: Laboratory) {
        openFlutterRoute(
            "/key_lab_detail",
            buildParams(
                "name" to laboratory.name,
                "description" to laboratory.introduction,
                "imageUrl" to laboratory.images?.firstOrNull { !it.isNullOrBlank() },
                "linkUrl" to laboratory.url
            )
        )
    }

    /**
     * Used for a single policy taken from ViewAdmissionBrochure; null or blank fields are left out
     * of the params.
     */
    private fun openMajorPolicyDetail(policy: MajorProtectionPolicy) {
        openFlutterRoute(
            "/major_protection_policy_detail",
            buildParams(
                "title" to policy.name,
                "content" to policy.content,
                "policyUrl" to policy.url
            )
        )
    }

    /**
     * isRecGpa is mapped to "是" or "否", and a null value leaves canGpa out.
     */
    private fun openRfaPolicyDetail(policy: RfaPolicy) {
        openFlutterRoute(
            "/postgraduate_policy_detail",
            buildParams(
                "title" to policy.name,
                "canGpa" to policy.isRecGpa?.let { if (it) "是" else "否" },
                "phone" to policy.phone,
                "remark" to policy.remark,
                "policyContent" to policy.introduction,
                "policyUrl" to policy.url
            )
        )
    }

    /**
     * Each SpecialClass field goes to its own key; blank text fields are left out by buildParams.
     */
    private fun openSpecialClassDetail(sc: SpecialClass) {
        openFlutterRoute(
            "/special_class_type_detail",
            buildParams(
                "title" to sc.name,
                "policyUrl" to sc.link,
                "college" to sc.college,
                "deadline" to sc.deadline,
                "enrollmentMethod" to sc.way,
                "diversionIntro" to sc.distributionIntro,
                "classAdvantage" to sc.advantage,
                "classIntro" to sc.introduction
            )
        )
    }

    /**
     * pdfName is the text after the last '/': "a/b/c.pdf" gives "c.pdf", a path with no '/' is
     * used whole, and a path ending in '/' gives an empty name, which is dropped while pdfUrl is
     * still sent.
     */
    private fun openTransferPolicyDetail(policy: TransferPolicy) {
        openFlutterRoute(
            "/transfer_policy_detail",
            buildParams(
                "title" to policy.name,
                "content" to policy.context,
                "policyUrl" to policy.url,
                // 从 filePath 中提取文件名
                "pdfName" to policy.filePath?.substringAfterLast('/'),
                "pdfUrl" to policy.filePath
            )
        )
    }

    /**
     * Order matters: the picker listener is registered before any picker can open, extras reach
     * the ViewModel before loading starts, and getCollegeDetail runs last, after the composition
     * that observes its LiveData is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies a transparent status bar via SystemUiUtils before the content is set.
        SystemUiUtils.getInstance().applyTransparentStatusBar(this, true)

        // 监听 Flutter 弹层返回的选择结果
        registerPickerResultListener()
        // This runs before getCollegeDetail at the end of onCreate, so the setters have already
        // been applied when loading starts.
        initIntentData()
        // The composition below reads the ViewModel's LiveData and the activity's Compose-backed
        // fields, so every change to them recomposes the screen, the AI entry and the sheet.
        setContent {
            FxwlAppTheme {
                val schoolInfo by viewModel.schoolInfo.observeAsState()
                val collegeInfo by viewModel.collegeInfo.observeAsState()
                // The score and plan states get default UI states so the screen is never handed
                // null for them; the three filters may be null.
                val schoolScoreState by viewModel.schoolScoreState.observeAsState(SchoolScoreUiState())
                val majorScoreState by viewModel.majorScoreState.observeAsState(MajorScoreUiState())
                val enrollmentPlanState by viewModel.enrollmentPlanState.observeAsState(EnrollmentPlanUiState())
                val schoolScoreFilter by viewModel.schoolScoreFilter.observeAsState()
                val majorScoreFilter by viewModel.majorScoreFilter.observeAsState()
                val enrollmentPlanFilter by viewModel.enrollmentPlanFilter.observeAsState()
                // Same fallback as resolveSchoolInfo, evaluated during composition so the screen
                // updates when either LiveData changes.
                val resolvedSchoolInfo = schoolInfo ?: collegeInfo?.schoolInfo
                // A blank or missing name becomes null, which hides the AI entry further down.
                val aiAnalyzeSchoolName = resolvedSchoolInfo?.name?.takeIf { it.isNotBlank() }
                // These two flags drive the AI entry: isSchoolInformationTab sets its expanded
                // look, schoolInformationFlow shifts it. Both live in remember, so they reset
                // whenever the activity is recreated.
                var isSchoolInformationTab by remember { mutableStateOf(true) }
                var schoolInformationFlow by remember { mutableStateOf(false) }
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Data flows down as state; actions come back up through onAction, which is
                    // handleAction, and through the three tab callbacks.
                    CollegeDetailScreen(
                        schoolInfo = resolvedSchoolInfo,
                        schoolScoreState = schoolScoreState,
                        majorScoreState = majorScoreState,
                        enrollmentPlanState = enrollmentPlanState,
                        schoolScoreFilter = schoolScoreFilter,
                        majorScoreFilter = majorScoreFilter,
                        enrollmentPlanFilter = enrollmentPlanFilter,
                        onAction = ::handleAction,
                        onScoreTabSelected = { resolveSchoolInfo()?.let(viewModel::reloadWithSchoolInfo) },
                        onSchoolInfoRequested = { resolveSchoolInfo()?.let(viewModel::bindSchoolInfo) },
                        onSchoolInformationFlowChanged = { expanded ->
                            if (expanded) {
                                // Expanding always ends with flow true and tab false; the guard
                                // skips a write when that is already the state.
                                if (!schoolInformationFlow || isSchoolInformationTab) {
                                    schoolInformationFlow = true
                                    isSchoolInformationTab = false
                                }
                            } else if (schoolInformationFlow) {
                                // Collapsing clears both flags only if the flow was on, so
                                // repeated collapse events change nothing.
                                schoolInformationFlow = false
                                isSchoolInformationTab = false
                            }
                        },
                        dualFirstClassValue = dualFirstClassValue,
                        subjectReviewValue = subjectReviewValue
                    )
                    // Shown only when a school name is known and ChannelUtils.isHuawei() returns
                    // false.
                    if (aiAnalyzeSchoolName != null && !ChannelUtils.isHuawei()) {
                        AiAnalyzeFloatingEntry(
                            onClick = {
                                if (schoolInformationFlow) {
                                    // While shifted, a tap only collapses the flow state instead
                                    // of opening the analysis page.
                                    schoolInformationFlow = false
                                    isSchoolInformationTab = false
                                } else {
                                    // 省份与城市拼接为地址，空值跳过
                                    val province = resolvedSchoolInfo?.province
                                        ?.takeIf { it.isNotBlank() }
                                    // Province and city are joined with no separator; for example
                                    // province "Hubei" and city "Wuhan" give "HubeiWuhan", and a
                                    // blank part is skipped.
                                    val city = resolvedSchoolInfo?.townName
                                        ?.takeIf { it.isNotBlank() }
                                    openAiCollegeAnalysis(
                                        aiAnalyzeSchoolName,
                                        listOfNotNull(province, city).joinToString("")
                                    )
                                }
                            },
                            text = "我帮你分析一下这所大学吧",
                            expanded = isSchoolInformationTab,
                            shifted = schoolInformationFlow,
                            shiftOffset = ComposeScreenUtil.intToDp(15),
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = ComposeScreenUtil.intToDp(472), end = ComposeScreenUtil.intToDp(15))
                        )
                    }
                    // A null sheetState draws no sheet; any other value draws one, and it closes
                    // again when onDismissRequest or an item click sets the state back to null.
                    when (val currentSheet = sheetState) {
                        null -> Unit
                        else -> {
                            // Title, items and icon all come from the current state value;
                            // isSelected is true only for the school address sheet.
                            CollegeInfoActionBottomSheet(
                                title = currentSheet.title,
                                items = currentSheet.items,
                                iconRes = currentSheet.iconRes,
                                isSelected = currentSheet is InfoActionSheetState.SchoolAddress,
                                onDismissRequest = {
                                    sheetState = null
                                },
                                onItemClick = { item ->
                                    when (currentSheet) {
                                        is InfoActionSheetState.EnrollmentPhone -> {
                                            // The sheet is closed before dialing, so it is already
                                            // gone when the dialer opens or the failure toast
                                            // appears.
                                            sheetState = null
                                            dialPhone(item)
                                        }

                                        is InfoActionSheetState.SchoolAddress -> {
                                            // Closing the sheet first and then copying leaves only
                                            // the copy toast on screen.
                                            sheetState = null
                                            copyText(item)
                                        }

                                        is InfoActionSheetState.LandArea -> Unit
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        // Loading starts only now, once the ids from the intent are set and the LiveData observers
        // above are in place.
        viewModel.getCollegeDetail()
    }

    override fun onDestroy() {
        // isFinishing is false during a configuration-change recreation, so the cached school info
        // is kept then and cleared only when the page really closes.
        if (isFinishing) {
            // 页面结束时清除桥接缓存
            CollegeDetailFlutterBridge.INSTANCE.clearCachedCollegeDetail()
        }
        super.onDestroy()
    }

    /**
     * Register Flutter bridge listener for picker results.
     * 注册 Flutter 选择结果监听。
     */
    private fun registerPickerResultListener() {
        // If rxManager is null, no listener is registered and picker results are not applied. The
        // result's source string picks where the selected value goes.
        rxManager?.subscribeEvent(AppConstant.eventCollegeStrengthPickerSelected) { result: CollegeStrengthPickerResult ->
            when (result.source) {
                // 双一流与学科评估的轮盘选择回写到 Compose 状态
                "dual_first_class_round" -> {
                    // Writing this Compose-backed field recomposes CollegeDetailScreen with the
                    // new dualFirstClassValue.
                    dualFirstClassValue = result.selectedValue
                }
                "subject_review_wheel" -> {
                    // Same as the branch above, for the subject review picker.
                    subjectReviewValue = result.selectedValue
                }

                else -> {
                    // 其他弹层交由 ViewModel 应用筛选
                    viewModel.onFilterSelected(result.source, result.selectedValue)
                }
            }
        }
    }
}
