/*
 * ViewModel behind a student profile edit screen: it loads the student identity, user account,
 * exam (NCEE) info, grade list, years and provinces through apiService and exposes each as
 * LiveData. Each edit is checked locally, sent as a request, and on success written back into the
 * matching LiveData, announced to the mine page through an RxManager event, and signalled by
 * posting the changed EditField. Exam edits send the full current exam record with the change
 * merged over it. The nceeFilled flag, refreshed on every load and local change, picks the
 * endpoint for the next exam save.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.baserx.RxManager
import com.melrevex.common.baserx.ServerException
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.api.openService
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.GradeInfoBean
import com.melrevex.fxvip.bean.NewMemberRoleBean
import com.melrevex.fxvip.bean.NewMemberSubjectBean
import com.melrevex.fxvip.bean.StudentIdentityInfoBean
import com.melrevex.fxvip.bean.UserBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.bean.copyOrNew
import com.melrevex.fxvip.ui.mine.validation.NicknameValidator
import com.melrevex.fxvip.ui.mine.validation.ScoreValidator
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.launchRequest

class EditStudentInfoViewModel : BaseViewModel() {

    /**
     * Posted on editFieldEvent only after a save succeeds, naming the field that changed.
     */
    enum class EditField {
        NICKNAME, GRADE, EXAM_YEAR, EXAM_PROVINCE, SUBJECT, SCORE
    }

    private val _studentInfoLive = MutableLiveData<StudentIdentityInfoBean>()
    val studentInfoData: LiveData<StudentIdentityInfoBean> = _studentInfoLive

    private val _userLive = MutableLiveData<UserBean>()
    val userData: LiveData<UserBean> = _userLive

    private val _nceeLive = MutableLiveData<UserNCEEInfoBean>()
    val nceeData: LiveData<UserNCEEInfoBean> = _nceeLive

    private val _yearsLive = MutableLiveData<List<String>>(emptyList())
    val years: LiveData<List<String>> = _yearsLive

    private val _provincesLive = MutableLiveData<List<String>>(emptyList())
    val provinces: LiveData<List<String>> = _provincesLive

    private val _subjectsLive = MutableLiveData<List<NewMemberSubjectBean>>(emptyList())
    val subjects: LiveData<List<NewMemberSubjectBean>> = _subjectsLive

    /**
     * Posted only by loadGradeInfo when called with showLoading true.
     */
    val saveSuccess = EventLiveData<Boolean>()

    val editFieldEvent = EventLiveData<EditField>()

    /**
     * Replaced wholesale by loadGradeInfo on each non-null response; it is a plain list, so
     * observers are not told when it changes.
     */
    val grades = mutableListOf<GradeInfoBean>()
    private val rxManager = RxManager()
    /**
     * Chooses updateCollegeDetail (true) or updateCollegeInfo (false) in saveNcee; recomputed with
     * checkIfFilled after each exam load and each local exam change.
     */
    private var nceeFilled = false

    var pendingId: String? = null
    /**
     * Holds a copy of every value set on the student info LiveData, taken at the same moment.
     */
    var cachedStudentInfo: StudentIdentityInfoBean? = null

    /**
     * Fires six independent requests; their results arrive in any order and each updates only its
     * own state.
     */
    fun loadAll() {
        getStudentIdentityInfo()
        loadUserInfo()
        loadNceeInfo()
        loadGradeInfo(false)
        loadYears()
        loadProvinces()
    }

    private fun loadProvinces() {
        launchRequest({
            apiService.getProvinces()
        }, success = {
            _provincesLive.value = it?.province?.mapNotNull { p -> p.province } ?: emptyList()
        })
    }

    private fun loadYears() {
        launchRequest({
            apiService.getNewMemberYears()
        }, success = {
            _yearsLive.value = it?.years?.toMutableList() ?: emptyList()
        })
    }

    fun loadSubjects(province: String, onDone: (() -> Unit)? = null) {
        // A blank province makes no request and never invokes onDone.
        if (province.isBlank()) return
        launchRequest({
            apiService.getSubjectList(province)
        }, success = {
            _subjectsLive.value = it?.toMutableList() ?: emptyList()
            onDone?.invoke()
        }, showLoading = true)
    }

    fun loadUserInfo() {
        launchRequest({
            apiService.getUserInfo()
        }, success = {
            it?.let { user -> _userLive.value = user }
        })
    }

    fun updateStudentInfo(info: StudentIdentityInfoBean) {
        _studentInfoLive.value = info
        cachedStudentInfo = info.copy()
    }

    fun updateGrade(item: NewMemberRoleBean) {
        // A non-numeric id, e.g. "abc", ends the call with nothing saved; "7" becomes grade id 7.
        val id = item.id.toIntOrNull() ?: return
        val current = _studentInfoLive.value ?: StudentIdentityInfoBean()
        val updated = current.copy(grade = item.name, gradeId = id, gradeYear = item.stringExtra1)
        // Only the grade id is passed as params; the local copy carries the name and year for
        // display.
        saveStudentInfo(updated, mapOf("grade" to id), EditField.GRADE)
    }

    fun getStudentIdentityInfo() {
        launchRequest({
            apiService.getStudentIdentityInfo()
        }, success = {
            val info = it ?: StudentIdentityInfoBean()
            _studentInfoLive.value = info
            cachedStudentInfo = info.copy()
        }, showLoading = true)
    }

    fun updateNickname(content: String) {
        val trimmed = NicknameValidator.trim(content)
        // Validation runs on the trimmed text, so the length rule counts only characters left
        // after trimming.
        when (NicknameValidator.validate(trimmed)) {
            NicknameValidator.Error.INVALID_LENGTH -> showToast.postValue("昵称长度需为2-10个字符")
            NicknameValidator.Error.INVALID_CHARACTER -> showToast.postValue("昵称仅支持中文、英文、数字和Emoji")
            else -> {
                launchRequest({
                    apiService.updateUserInfo(hashMapOf("nickname" to trimmed))
                }, success = {
                    val user = it ?: _userLive.value?.apply { nickname = trimmed }
                    user?.let { u -> _userLive.value = u }
                    updateMinePage()
                    editFieldEvent.postValue(EditField.NICKNAME)
                }, showLoading = true)
            }
        }
    }

    fun loadGradeInfo(showLoading: Boolean) {
        launchRequest({
            apiService.getGradeList()
        }, success = {
            it?.let { list -> grades.clear(); grades.addAll(list.toMutableList()) }
            if (showLoading) saveSuccess.postValue(true)
        }, showLoading = showLoading)
    }

    fun loadNceeInfo(showLoading: Boolean = false) {
        launchRequest({
            apiService.getUserNCEEInfo(null)
        }, success = {
            nceeFilled = it?.checkIfFilled() ?: false
            _nceeLive.value = it
        }, showLoading = showLoading)
    }

    fun updateExamProvince(province: String) {
        if (province.isBlank()) return
        // Changing province also clears subject and resets subject_type to DOUBLE, since the
        // subject list is loaded per province.
        saveNcee(mapOf("province" to province, "subject" to "", "subject_type" to UserNCEEInfoBean.SubjectType.DOUBLE.value), EditField.EXAM_PROVINCE)
    }

    fun updateScore(score: String) {
        if (!ScoreValidator.isValidScore(score)) {
            showToast.postValue("预估分数只能输入1-3位数字")
            return
        }
        saveNcee(mapOf("score" to score), EditField.SCORE)
    }

    fun updateSubjects(subjects: List<String>, subjectType: String) {
        // Subjects are comma-joined; applyNceeChange splits them on commas again.
        saveNcee(mapOf(
            "subject" to subjects.joinToString(","),
            "subject_type" to subjectType
        ), EditField.SUBJECT)
    }

    fun updateExamYear(year: String) {
        saveNcee(mapOf("year" to year), EditField.EXAM_YEAR)
    }

    private fun saveStudentInfo(studentInfo: StudentIdentityInfoBean, params: Map<String, Any>, field: EditField) {
        launchRequest({
            // The request map comes from getUpdateMap on the live value when present, falling back
            // to the locally built copy.
            val current = _studentInfoLive.value ?: studentInfo
            current.getUpdateMap(params).let { params ->
                apiService.updateStudentInfo(params)
            }
        }, success = {
            val result = it?.let { bean -> studentInfo.copyOrNew(bean) } ?: studentInfo
            _studentInfoLive.value = result
            cachedStudentInfo = result.copy()
            updateMinePage()
            editFieldEvent.postValue(field)
        }, showLoading = true)
    }

    private fun saveNcee(params: Map<String, String>, field: EditField) {
        // Built before the request from the exam data live at call time.
        val finalParams = buildNceeParams(params)
        launchRequest({
            if (nceeFilled) apiService.updateCollegeDetail(finalParams)
            else apiService.updateCollegeInfo(finalParams)
        }, success = {
            applyNceeChange(params, field)
        }, showLoading = true)
    }

    private fun applyNceeChange(input: Map<String, String>, field: EditField) {
        val current = _nceeLive.value
        // Each key in input overrides the current value; absent keys keep the old one.
        val newData = (current ?: UserNCEEInfoBean()).copy(
            province = input["province"] ?: current?.province,
            year = input["year"] ?: current?.year,
            subject = if (input.containsKey("subject")) {
                // A present but empty subject clears the list; "a,b" becomes one SubjectData
                // holding ["a", "b"].
                input["subject"]?.takeIf { it.isNotEmpty() }?.split(",")?.let {
                    listOf(UserNCEEInfoBean.SubjectData(it))
                } ?: emptyList()
            } else current?.subject,
            subject_type = input["subject_type"] ?: current?.subject_type,
            score = input["score"] ?: current?.score,
        )
        nceeFilled = newData.checkIfFilled()

        if (field == EditField.EXAM_PROVINCE) {
            // The loaded subject list belonged to the old province, so it is emptied.
            _subjectsLive.value = emptyList()
        }

        _nceeLive.value = newData
        editFieldEvent.postValue(field)

        // Reloads from the server without a loading indicator, replacing the locally merged data
        // and nceeFilled with the server's view.
        loadNceeInfo()
    }

    private fun buildNceeParams(newParams: Map<String, String>): HashMap<String, String> {
        val nceeBean = _nceeLive.value
        val finalParams = hashMapOf<String, String>()
        nceeBean?.let {
            // Blank or null fields are left out of the request.
            if (!it.year.isNullOrBlank()) finalParams["year"] = it.year!!
            if (!it.province.isNullOrBlank()) finalParams["province"] = it.province!!
            if (!it.score.isNullOrBlank()) finalParams["score"] = it.score!!
            if (!it.subject_type.isNullOrBlank()) finalParams["subject_type"] = it.subject_type!!
            if (!it.role.isNullOrBlank()) finalParams["role"] = it.role!!
            if (it.getAllSubjects().isNotEmpty()) finalParams["subject"] = it.getAllSubjects().joinToString(",")
        }
        // New values override the stored ones: stored score "500" plus {"score": "560"} sends
        // "560" with the other fields unchanged.
        finalParams.putAll(newParams)
        return finalParams
    }

    fun uploadAvatar(path: String) {
        launchRequest({
            // The image is uploaded first; a blank returned value throws before updateUserInfo, so
            // the profile face is never set to an empty value.
            val uploadResp = openService.uploadImage(MyUtils.toBase64DataUri(path))
            if (uploadResp.data.isNullOrBlank()) throw ServerException(-999, "上传失败")
            apiService.updateUserInfo(hashMapOf("face" to (uploadResp.data ?: "")))
        }, success = {
            it?.let { user ->
                _userLive.value = user
                // The cached summary gets the new face too, so readers of AppCache see the updated
                // avatar.
                AppCache.getInstance().summary.let { bean ->
                    bean.face = user.face
                    AppCache.getInstance().updateSummary(bean)
                }
                updateMinePage()
            }
        }, showLoading = true)
    }

    /**
     * Posts through a new RxManager instance rather than the rxManager field.
     */
    private fun updateMinePage() = RxManager().postEvent(AppConstant.eventUserInfoOrExamInfoChanged, null)

    override fun onCleared() {
        // Clears the field's RxManager before the base class cleanup runs.
        rxManager.clear()
        super.onCleared()
    }
}
