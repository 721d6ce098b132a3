/*
 * Lets the user edit a student profile: avatar, nickname, grade, exam year and province, subjects,
 * real-name status, school and estimated score. Each row tap opens the shared text input, a
 * dialog, a bottom sheet, the image picker or another activity. Whatever is chosen goes to the
 * view model. Its LiveData then refills the rows, and its editFieldEvent closes the picker that
 * produced the change. Outside results come back three ways: the intent launcher callback,
 * onActivityResult for images, and rxManager events. finish hands the view model's cached student
 * info back to the caller.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.registerIntentLauncher
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.StudentIdentityInfoBean
import com.melrevex.fxvip.bean.NewMemberRoleBean
import com.melrevex.fxvip.bean.local.UserLocationInfoBean
import com.melrevex.fxvip.databinding.ActivityEditStudentInfoBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.dialog.EditInfoInputView
import com.melrevex.fxvip.ui.mine.dialog.SelectGradeDialog
import com.melrevex.fxvip.ui.mine.dialog.StudentInfoComposeSheetHost
import com.melrevex.fxvip.ui.mine.viewmodel.EditStudentInfoViewModel
import com.melrevex.fxvip.ui.mine.viewmodel.EditStudentInfoViewModel.EditField
import com.melrevex.fxvip.utils.LocationUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.MatisseLoader
import com.melrevex.fxvip.widget.dialog.SelectSubjectDialog
import java.io.Serializable

/**
 * 个人信息编辑页。
 */
class EditStudentInfoActivity : BaseAppVMActivity() {

    private val binding by activityViewBinding(ActivityEditStudentInfoBinding::inflate)
    private val viewModel: EditStudentInfoViewModel by BaseVMActivityViewModelDelegate(EditStudentInfoViewModel::class.java)

    /**
     * Registered in onCreate, because result launchers must be registered before the activity is
     * started. Its callback is onStudentInfoResult.
     */
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * Lazy host for the exam-year and exam-province sheets. It is dismissed in onDestroy and
     * whenever editFieldEvent reports EXAM_YEAR or EXAM_PROVINCE.
     */
    private val composeSheetHost by lazy { StudentInfoComposeSheetHost(this) }

    /**
     * Capture results arrive with code 3 (REQUEST_CODE_SECOND) and gallery picks with code 1
     * (REQUEST_CODE_FIRST). onActivityResult only reads results for these two codes.
     */
    private val matisseLoader by lazy {
        MatisseLoader(this)
            .withCaptureRequest(REQUEST_CODE_SECOND)
            .withPickRequest(REQUEST_CODE_FIRST, 1)
    }
    /**
     * The current dialogs are kept so a new one can dismiss the old first, and so editFieldEvent
     * can close them once the view model applies an update.
     */
    private var gradeDialog: SelectGradeDialog? = null
    private var subjectDialog: SelectSubjectDialog? = null

    companion object {
        /**
         * Holds the same string as STUDENT_INFO_EXTRA_KEY, so student info sent to the school page
         * and student info read back use one extra name.
         */
        const val STUDENT_INFO_KEY = "student_info"
        const val GRADE_LIST_KEY = "grade_list"
        private const val REQUEST_CODE_FIRST = 1
        private const val REQUEST_CODE_SECOND = 3
        const val STUDENT_INFO_CHANGED_KEY = "student_info_changed"
        const val STUDENT_INFO_EXTRA_KEY = "student_info"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EditStudentInfoActivity::class.java))
        }
    }

    /**
     * Observers are attached before loadAll so the rows are filled as soon as the first data
     * arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentLauncher = registerIntentLauncher { onStudentInfoResult(it) }
        initView()
        observeData()
        viewModel.loadAll()
        // rxManager is nullable, and when it is null neither event subscription is made.
        rxManager?.subscribeEvent<Any>(STUDENT_INFO_CHANGED_KEY) { onStudentInfoChanged(it) }
        rxManager?.subscribeEvent<Any>(AppConstant.eventUnbindRealName) { onUnbindSuccess(it) }
    }

    /**
     * The result is set on every finish, including the back arrow, which goes through the back
     * dispatcher. The caller therefore always receives the latest cached student info, even if
     * nothing was edited.
     */
    override fun finish() {
        setResult(
            RESULT_OK,
            Intent().putExtra(STUDENT_INFO_EXTRA_KEY, viewModel.cachedStudentInfo)
        )
        super.finish()
    }

    /**
     * Only the first returned path is used. A null list, an empty list or a blank path leaves the
     * avatar unchanged, for example after a cancelled pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FIRST || requestCode == REQUEST_CODE_SECOND) {
            val path = matisseLoader.getResultPaths(requestCode, resultCode, data)
                ?.firstOrNull()
                ?.takeIf { it.isNotBlank() }
            if (path != null) {
                viewModel.uploadAvatar(path)
            }
        }
    }

    /**
     * Closes any province or year sheet still showing while the activity is destroyed.
     */
    override fun onDestroy() {
        composeSheetHost.dismiss()
        super.onDestroy()
    }

    private fun initView() {
        SystemUiUtils.getInstance().applyTransparentStatusBar(this, true)

        binding.toolbar.apply {
            // The status bar is made transparent just above, so top padding equal to its height
            // keeps the toolbar content below it.
            setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            setBackClickListener { onBackClick(it) }
        }

        binding.rowNickname.setLabel("昵称", "请输入")
        binding.rowGrade.setLabel("年级")
        binding.rowExamYear.setLabel("高考年份")
        binding.rowExamProvince.setLabel("高考省份")
        binding.rowSubject.setLabel("选择科目")
        binding.rowRealName.setLabel("实名认证", "去实名")
        binding.rowSchool.setLabel("在读学校")
        binding.rowScore.setLabel("预估分数", "请输入")

        // One input view serves both the nickname and the score, and the input type decides which
        // update runs. The view is not hidden here; it hides when editFieldEvent reports NICKNAME
        // or SCORE.
        binding.editInfoInput.setOnInputListener(object : EditInfoInputView.OnInputListener {
            override fun onInput(type: EditInfoInputView.InputType, content: String) {
                when (type) {
                    EditInfoInputView.InputType.NICKNAME -> viewModel.updateNickname(content)
                    EditInfoInputView.InputType.SCORE -> viewModel.updateScore(content)
                    else -> Unit
                }
            }

            override fun onShow() = Unit
            override fun onCancel() = Unit
        })

        initClicks()
    }

    private fun initClicks() {
        // Debouncing stops a fast double tap from opening a picker or dialog twice. The avatar
        // image and its surface both open the same picker.
        ClickUtils.applySingleDebouncing(binding.ivAvatar) { onAvatarClick(it) }
        ClickUtils.applySingleDebouncing(binding.avatarSurface) { onPhotoClick(it) }
        ClickUtils.applySingleDebouncing(binding.rowNickname) { onNicknameClick(it) }
        ClickUtils.applySingleDebouncing(binding.rowGrade) { onGradeClick(it) }
        ClickUtils.applySingleDebouncing(binding.rowExamYear) { onExamYearClick(it) }
        ClickUtils.applySingleDebouncing(binding.rowExamProvince) { onExamProvinceClick(it) }
        ClickUtils.applySingleDebouncing(binding.rowSubject) { onSubjectClick(it) }
        ClickUtils.applySingleDebouncing(binding.rowRealName) { onRealNameClick(it) }
        ClickUtils.applySingleDebouncing(binding.rowSchool) { onSchoolClick(it) }
        ClickUtils.applySingleDebouncing(binding.rowScore) { onScoreClick(it) }
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * When grades have not been loaded yet, this only asks the view model to load them. Here the
     * dialog is opened by the saveSuccess observer, which calls showGradeDialog.
     */
    private fun onGradeClick(view: View) {
        if (viewModel.grades.isEmpty()) {
            viewModel.loadGradeInfo(true)
        } else {
            showGradeDialog()
        }
    }

    /**
     * Prefills the current nickname, or an empty string before user data has loaded.
     */
    private fun onNicknameClick(view: View) {
        binding.editInfoInput.show(
            EditInfoInputView.InputType.NICKNAME,
            viewModel.userData.value?.nickname.orEmpty()
        )
    }

    private fun onPhotoClick(view: View) {
        matisseLoader.launchPicker()
    }

    private fun onAvatarClick(view: View) {
        matisseLoader.launchPicker()
    }

    private fun onScoreClick(view: View) {
        binding.editInfoInput.show(
            EditInfoInputView.InputType.SCORE,
            viewModel.nceeData.value?.score.orEmpty()
        )
    }

    private fun onSchoolClick(view: View) {
        openInputSchoolPage()
    }

    private fun onRealNameClick(view: View) {
        RealNameActivity.start(this)
    }

    private fun onSubjectClick(view: View) {
        showSubjectPicker()
    }

    /**
     * With no provinces loaded, a toast is shown and no sheet opens. Otherwise the current
     * province is preselected.
     */
    private fun onExamProvinceClick(view: View) {
        val provinces = viewModel.provinces.value ?: emptyList()
        if (provinces.isEmpty()) {
            showToast("省份数据加载中")
            return
        }
        composeSheetHost.showProvince(
            provinces,
            viewModel.nceeData.value?.province,
        ) { selectedProvince ->
            viewModel.updateExamProvince(selectedProvince)
        }
    }

    /**
     * Same guard as for the province: no years loaded means only a toast.
     */
    private fun onExamYearClick(view: View) {
        val years = viewModel.years.value ?: emptyList()
        if (years.isEmpty()) {
            showToast("年份数据加载中")
            return
        }
        composeSheetHost.showYear(
            years,
            viewModel.nceeData.value?.year,
        ) { selectedYear ->
            viewModel.updateExamYear(selectedYear)
        }
    }

    private fun observeData() {
        viewModel.studentInfoData.observe(this) { studentInfo ->
            binding.rowGrade.setValue(studentInfo.grade)
            binding.rowSchool.setValue(studentInfo.schoolName)
            // Real-name status counts as verified only when both the name and the ID card are
            // non-blank. A name with a blank ID card leaves the row value null.
            val isVerified = !studentInfo.studentName.isNullOrBlank() &&
                !studentInfo.idCard.isNullOrBlank()
            binding.rowRealName.setValue(if (isVerified) "已实名" else null)
            // The latest ID card is copied into the view model on every emission.
            viewModel.pendingId = studentInfo.idCard
        }

        viewModel.userData.observe(this) { user ->
            binding.ivAvatar.loadWithDefaults(
                user.face,
                R.drawable.icon_mine_default_avatar,
            )
            binding.rowNickname.setValue(user.nickname)
        }

        viewModel.nceeData.observe(this) { ncee ->
            binding.rowExamYear.setValue(ncee?.year)
            binding.rowExamProvince.setValue(ncee?.province)
            // All subjects are joined with a slash, so a list of A and B shows as "A/B". A null
            // record clears all four exam rows.
            binding.rowSubject.setValue(ncee?.getAllSubjects()?.joinToString("/"))
            binding.rowScore.setValue(ncee?.score)
        }

        viewModel.saveSuccess.observe(this) {
            showGradeDialog()
        }

        // Each field update closes only the input that edits that field. Other fields close
        // nothing.
        viewModel.editFieldEvent.observe(this) { field ->
            when (field) {
                EditField.GRADE -> gradeDialog?.dismiss()
                EditField.EXAM_YEAR, EditField.EXAM_PROVINCE -> composeSheetHost.dismiss()
                EditField.SUBJECT -> subjectDialog?.dismiss()
                EditField.NICKNAME, EditField.SCORE -> binding.editInfoInput.hide()
                else -> Unit
            }
        }
    }

    /**
     * The school page receives the current student info and a preselected area from
     * resolveLocationInfo.
     */
    private fun openInputSchoolPage() {
        InputSchoolInfoActivity.launch(
            this,
            null,
            InputSchoolInfoActivity.InputMode.MIDDLE_SCHOOL
        ) {
            putExtra(STUDENT_INFO_KEY, viewModel.studentInfoData.value as Serializable?)
            putExtra("key_pre_select_area", resolveLocationInfo())
        }
    }

    /**
     * The previous grade dialog is dismissed first, so at most one is tracked. The grade is
     * preselected both by grade id and by grade name, with an empty name when none is set.
     */
    private fun showGradeDialog() {
        gradeDialog?.dismiss()
        val dialog = SelectGradeDialog(
            this,
            object : SelectGradeDialog.SaveListener {
                override fun onSave(selectedItem: NewMemberRoleBean) {
                    viewModel.updateGrade(selectedItem)
                }
            },
            true,
        )
        dialog.setGradeList(viewModel.grades, viewModel.studentInfoData.value?.gradeId)
        dialog.selectGrade(viewModel.studentInfoData.value?.grade ?: "")
        gradeDialog = dialog
    }

    /**
     * A province must be set first, because subjects are loaded per province. A non-empty cached
     * list is reused. Otherwise the dialog opens from the callback once loading finishes.
     */
    private fun showSubjectPicker() {
        val province = viewModel.nceeData.value?.province.orEmpty()
        if (province.isBlank()) {
            showToast("请先选择高考省份")
            return
        }
        val cached = viewModel.subjects.value
        if (!cached.isNullOrEmpty()) {
            showSubjectDialog()
            return
        }
        viewModel.loadSubjects(province) {
            showSubjectDialog()
        }
    }

    /**
     * dismissOnConfirm is false, so the dialog stays open after confirming. It closes when
     * editFieldEvent reports SUBJECT, after the view model has handled the update. subjectType is
     * read from the dialog at confirm time.
     */
    private fun showSubjectDialog() {
        subjectDialog?.dismiss()
        val dialog = SelectSubjectDialog(this)
        dialog.dismissOnConfirm = false
        dialog.setSubjects(viewModel.nceeData.value?.subject, viewModel.subjects.value)
        dialog.onDialogConfirmSubjectListener = object : SelectSubjectDialog.OnDialogConfirmSubjectListener {
            override fun onSubjectsConfirmed(subjects: List<String>) {
                viewModel.updateSubjects(subjects, dialog.subjectType)
            }
        }
        dialog.selectSubjectsFromString(viewModel.nceeData.value?.getAllSubjects()?.joinToString("/").orEmpty())
        subjectDialog = dialog
    }

    /**
     * Picks the area in this order: the student's school area, then the saved school area, then
     * the user's location. Both the first and the last choice are also saved as the school area,
     * and the result is null when all three are missing.
     */
    private fun resolveLocationInfo(): UserLocationInfoBean? {
        val studentSchoolArea = viewModel.studentInfoData.value?.schoolArea
        return when {
            studentSchoolArea != null -> UserLocationInfoBean(
                adCode = studentSchoolArea.adCode,
                city = studentSchoolArea.cityName,
                district = studentSchoolArea.countyName,
                province = studentSchoolArea.provinceName,
            ).also { LocationUtils.saveSchoolArea(it) }
            else -> LocationUtils.getSchoolArea()
                ?: LocationUtils.getUserLocation()?.also {
                    LocationUtils.saveSchoolArea(it)
                }
        }
    }

    private fun onStudentInfoResult(data: Intent?) {
        val studentInfo = try {
            // The extras class loader is set to the bean's loader before reading, so the
            // Serializable extra can be resolved from the bundle.
            data?.apply {
                setExtrasClassLoader(StudentIdentityInfoBean::class.java.classLoader)
            }?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        STUDENT_INFO_EXTRA_KEY,
                        StudentIdentityInfoBean::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra(STUDENT_INFO_EXTRA_KEY)
                        as? StudentIdentityInfoBean
                }
            }
        } catch (e: Throwable) {
            null
        }

        if (studentInfo != null) {
            viewModel.updateStudentInfo(studentInfo)
        }
    }

    /**
     * When the event carries a student bean it is applied directly. Any other payload, including
     * null, triggers a fresh fetch of the identity info.
     */
    private fun onStudentInfoChanged(data: Any?) {
        val studentInfo = data as? StudentIdentityInfoBean
        if (studentInfo != null) {
            viewModel.updateStudentInfo(studentInfo)
        } else {
            viewModel.getStudentIdentityInfo()
        }
    }

    /**
     * After a real-name unbind, the identity info is fetched again so the real-name row refreshes.
     */
    private fun onUnbindSuccess(data: Any?) {
        viewModel.getStudentIdentityInfo()
        showToast("解除成功")
    }
}
