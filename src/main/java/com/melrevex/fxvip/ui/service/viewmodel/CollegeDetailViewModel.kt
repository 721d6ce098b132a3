/*
 * Drives a college detail screen: it loads a school, builds default filters for three cards
 * (school score lines, major score lines and enrollment plans), and requests each card's data as
 * those filters change. A school reaches the view model through applySchoolInfo, which resets all
 * card state and starts initializeDefaultFilters once per school key. That coroutine fetches
 * provinces, then years for the chosen province, then batches and subjects, seeds all three
 * filters and fires the first score-line loads. The flags filtersInitializing, pendingReload and
 * lastSchoolKey coordinate a school arriving mid-load and an enrollment request made before
 * filters exist. Each card load builds a query and a sorted request key, skips repeats unless
 * forced, and ignores responses whose key no longer matches the card state.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.ExceptionHandler
import com.melrevex.fxvip.bean.vip.AdmissionPlanQuery
import com.melrevex.fxvip.bean.vip.CollegeFilterYears
import com.melrevex.fxvip.bean.vip.EnrollmentPlanFilterState
import com.melrevex.fxvip.bean.vip.MajorScoreLineQuery
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.bean.vip.SchoolScoreLineQuery
import com.melrevex.fxvip.bean.vip.ScoreCardFilterState
import com.melrevex.fxvip.bean.vip.ServiceCollegeInfoBean
import com.melrevex.fxvip.ui.service.repository.CollegeDetailRepository
import com.melrevex.fxvip.utils.LocationUtils
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.unwrapData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * 院校详情页面ViewModel
 */
@HiltViewModel
class CollegeDetailViewModel @Inject constructor(
    private val repository: CollegeDetailRepository
) : BaseViewModel() {

    /**
     * Only DEFAULT_PAGE and DEFAULT_PAGE_SIZE are read here: every card query asks for page 1 with
     * 100 rows, so a card holds at most one page of results.
     */
    companion object {
        private const val FIRST_PAGE = 1
        private const val DEFAULT_PAGE_SIZE = 100
        private const val MAX_PAGE_SIZE = 100
        private const val DEFAULT_PAGE = 1
    }

    // 页面参数
    var stepId: String? = null
    var courseId: String? = null
    /**
     * A non-empty schoolId makes getCollegeDetail fetch by school id; otherwise stepId and
     * courseId drive the college-info request. All three are read when getCollegeDetail runs, so
     * they must be set before it is called.
     */
    var schoolId: String? = null

    // 私有状态变量
    private var currentSchool: SchoolInfo? = null
    /**
     * Key of the school whose default filters finished loading; null after resetAllState and until
     * the initializer succeeds, which bindSchoolInfo uses to tell whether filters are ready.
     */
    private var lastSchoolKey: String? = null
    /**
     * True while the initializer coroutine runs; it blocks a second initializer and makes
     * applySchoolInfo leave the new school for the finally block to pick up.
     */
    private var filtersInitializing = false
    /**
     * Set by bindSchoolInfo when enrollment plans are asked for before filters are ready; the
     * initializer consumes it and loads the plans once the score lines have started.
     */
    private var pendingReload = false

    // LiveData声明
    private val mutableCollegeInfo = MutableLiveData<ServiceCollegeInfoBean>()
    /**
     * Published only on the stepId/courseId path of getCollegeDetail.
     */
    val collegeInfo: LiveData<ServiceCollegeInfoBean> = mutableCollegeInfo

    private val mutableSchoolInfo = MutableLiveData<SchoolInfo>()
    /**
     * Published only on the schoolId path of getCollegeDetail; bindSchoolInfo and
     * reloadWithSchoolInfo do not write it.
     */
    val schoolInfo: LiveData<SchoolInfo> = mutableSchoolInfo

    private val mutableSchoolScoreState = MutableLiveData(SchoolScoreUiState())
    /**
     * Each card state starts as a default object so its value is never null before the first load;
     * resetAllState and showFilterLoadError replace these values.
     */
    val schoolScoreState: LiveData<SchoolScoreUiState> = mutableSchoolScoreState

    private val mutableMajorScoreState = MutableLiveData(MajorScoreUiState())
    val majorScoreState: LiveData<MajorScoreUiState> = mutableMajorScoreState

    private val mutableEnrollmentPlanState = MutableLiveData(EnrollmentPlanUiState())
    val enrollmentPlanState: LiveData<EnrollmentPlanUiState> = mutableEnrollmentPlanState

    private val mutableSchoolScoreFilter = MutableLiveData(ScoreCardFilterState())
    /**
     * The school and major score cards share a filter type but keep separate LiveData, so after
     * seeding each card's selections change independently.
     */
    val schoolScoreFilter: LiveData<ScoreCardFilterState> = mutableSchoolScoreFilter

    private val mutableMajorScoreFilter = MutableLiveData(ScoreCardFilterState())
    val majorScoreFilter: LiveData<ScoreCardFilterState> = mutableMajorScoreFilter

    private val mutableEnrollmentPlanFilter = MutableLiveData(EnrollmentPlanFilterState())
    val enrollmentPlanFilter: LiveData<EnrollmentPlanFilterState> = mutableEnrollmentPlanFilter


    /**
     * Every school change passes through here. currentSchool is replaced even when the key is null
     * or unchanged, so later loads and the initializer's finally block always see the newest
     * object.
     */
    private fun applySchoolInfo(schoolInfo: SchoolInfo) {
        currentSchool = schoolInfo
        // A school with no usable id or name gives a null key; it is stored but starts no filter
        // load.
        val key = buildSchoolKey(schoolInfo) ?: return
        // A filter reset and reload happens only when the school key differs from the last one
        // whose filters finished loading. While a load is running, a new school still replaces
        // currentSchool and is loaded once the running load ends. lastSchoolKey is set only after
        // success, so a failed load is retried on the next call.
        if (lastSchoolKey != key && !filtersInitializing) {
            resetAllState()
            initializeDefaultFilters(key)
        }
    }

    /**
     * Clearing lastSchoolKey marks the new school as not ready until its initializer succeeds. It
     * also clears pendingReload, so callers that need that flag must set it after this runs, as
     * bindSchoolInfo and the finally block do.
     */
    private fun resetAllState() {
        lastSchoolKey = null
        pendingReload = false
        mutableSchoolScoreState.value = SchoolScoreUiState()
        mutableMajorScoreState.value = MajorScoreUiState()
        mutableEnrollmentPlanState.value = EnrollmentPlanUiState()
        mutableSchoolScoreFilter.value = ScoreCardFilterState()
        mutableMajorScoreFilter.value = ScoreCardFilterState()
        mutableEnrollmentPlanFilter.value = EnrollmentPlanFilterState()
    }

    private fun initializeDefaultFilters(schoolKey: String) {
        // Callers also check the flag, so this guard only stops a direct second call from starting
        // a parallel initializer.
        if (filtersInitializing) return
        filtersInitializing = true
        viewModelScope.launch {
            // The dialog shown here is dismissed in the finally block, which also runs for each
            // early return@launch below.
            loadingChange.getShowDialog().postValue("加载中...")
            try {
                // The id is read from currentSchool at run time, not from the key. A school keyed
                // by name alone stops here, with all three cards set to the failed empty state.
                val currentSchoolId = currentSchool?.id
                if (currentSchoolId == null) {
                    showFilterLoadError()
                    showToast.postValue("院校缺少 school_id，暂无法加载筛选条件")
                    return@launch
                }

                // Fetch order follows the dependencies: years need the province, and batches and
                // subjects need both year and province, so these calls run one after another.
                val provinces = fetchProvinceOptions()
                if (provinces.isEmpty()) {
                    showFilterLoadError()
                    showToast.postValue("筛选条件加载失败，请稍后重试")
                    return@launch
                }

                // The user's province is preferred when the list contains it exactly; otherwise
                // the first province is used. The list is known to be non-empty here.
                val defaultProvince = pickLocalOrFirst(provinces)
                val yearOptions = fetchYearOptions(currentSchoolId, defaultProvince)
                if (yearOptions.years.isEmpty()) {
                    showFilterLoadError()
                    showToast.postValue("年份筛选加载失败，请稍后重试")
                    return@launch
                }

                // For example, years ["2023", "2024"] with an enrollment year of "2024" select
                // "2024"; an enrollment year missing from the list falls back to "2023".
                val defaultYear = pickEnrollmentYear(yearOptions)
                // Empty batch or subject lists are not treated as errors; the filters simply offer
                // no options.
                val batches = fetchBatchOptions(defaultYear, defaultProvince)
                val subjects = fetchSubjectOptions(defaultYear, defaultProvince)
                val baseFilter = ScoreCardFilterState(
                    selectedYear = defaultYear,
                    selectedProvince = defaultProvince,
                    yearOptions = yearOptions.years,
                    provinceOptions = provinces,
                    batchOptions = batches,
                    subjectOptions = subjects
                )
                // Filters are written before the stale-school check below. If the school changed
                // meanwhile, the finally block's applySchoolInfo resets them again.
                mutableSchoolScoreFilter.value = baseFilter
                // The major card starts from the same values as the school card; from here on each
                // is changed only through its own LiveData.
                mutableMajorScoreFilter.value = baseFilter.copy()
                mutableEnrollmentPlanFilter.value = EnrollmentPlanFilterState(
                    selectedYear = defaultYear,
                    selectedProvince = defaultProvince,
                    yearOptions = yearOptions.years,
                    provinceOptions = provinces,
                    batchOptions = batches,
                    subjectOptions = subjects
                )
                // If another school arrived while this ran, lastSchoolKey stays unset and no loads
                // start for the old school; the finally block then applies the newer school.
                if (currentSchool?.let { buildSchoolKey(it) } != schoolKey) return@launch
                lastSchoolKey = schoolKey
                // Loads are forced because the new filters should always be requested, even when a
                // previous key happens to match.
                loadSchoolScoreLines(true)
                loadMajorScoreLines(true)
                // Enrollment plans load here only if bindSchoolInfo asked for them while filters
                // were loading; otherwise that card waits for a later bindSchoolInfo.
                if (pendingReload) {
                    pendingReload = false
                    loadEnrollmentPlans(true)
                }
            } catch (error: Throwable) {
                // Cancellation is rethrown so that cancelling the coroutine ends it instead of
                // showing a filter error and toast.
                if (error is CancellationException) throw error
                showFilterLoadError()
                showToast.postValue(ExceptionHandler.toServerException(error).message)
            } finally {
                // The flag is cleared before the school comparison so that applySchoolInfo below
                // can start a fresh initializer.
                filtersInitializing = false
                loadingChange.getDismissDialog().postValue(false)
                val latestSchool = currentSchool
                if (latestSchool != null && buildSchoolKey(latestSchool) != schoolKey) {
                    // applySchoolInfo resets state and clears pendingReload, so the pending
                    // enrollment request is saved first and restored for the new school's
                    // initializer.
                    val reload = pendingReload
                    applySchoolInfo(latestSchool)
                    pendingReload = reload
                }
            }
        }
    }

    /**
     * Builds the school score query from currentSchool and this card's filter, then loads it
     * unless the same request was already made.
     */
    private fun loadSchoolScoreLines(forceReload: Boolean) {
        val school = currentSchool ?: return
        // A missing school id, filter, year or province returns without changing state, so the
        // card keeps whatever it showed before.
        val schoolIdValue = school.id?.toString()?.takeIf { it.isNotBlank() } ?: return
        val filter = mutableSchoolScoreFilter.value ?: return
        val year = filter.selectedYear?.takeIf { it.isNotBlank() } ?: return
        val province = filter.selectedProvince?.takeIf { it.isNotBlank() } ?: return
        val query = SchoolScoreLineQuery(
            page = DEFAULT_PAGE,
            pageSize = DEFAULT_PAGE_SIZE,
            province = province,
            year = year,
            batch = filter.normalizedBatch(),
            optionalClass = filter.normalizedSubject(),
            schoolId = schoolIdValue
        )
        // The key holds every query parameter, so a change in any filter value or the school id
        // makes a new key.
        val requestKey = buildSchoolScoreRequestKey(query)
        val currentState = mutableSchoolScoreState.value ?: SchoolScoreUiState()
        // Non-forced calls with an unchanged key that was already requested do nothing; this keeps
        // reloadWithSchoolInfo from repeating identical requests.
        if (!forceReload && currentState.requestKey == requestKey && currentState.hasRequested) {
            return
        }
        // The previous lines stay visible while the new request is loading; the new key marks any
        // earlier request as outdated.
        mutableSchoolScoreState.value = SchoolScoreUiState(
            requestKey = requestKey,
            query = query,
            loading = true,
            hasRequested = true,
            lines = currentState.lines
        )
        launchRequest(
            { repository.getSchoolScoreLines(query)!! },
            {
                val latest = mutableSchoolScoreState.value ?: SchoolScoreUiState()
                // A response for an older key is dropped so it cannot overwrite a newer request's
                // state. A forced reload with the same key does not outdate an earlier in-flight
                // request, so whichever response arrives is applied.
                if (latest.requestKey != requestKey) return@launchRequest
                mutableSchoolScoreState.value = latest.copy(
                    loading = false,
                    loaded = true,
                    lines = it ?: emptyList()
                )
            },
            error = {
                val latest = mutableSchoolScoreState.value ?: SchoolScoreUiState()
                if (latest.requestKey != requestKey) return@launchRequest true
                mutableSchoolScoreState.value = latest.copy(
                    loading = false,
                    loaded = true,
                    lines = emptyList()
                )
                true
            }
        )
    }

    /**
     * Same flow, checks and outdated-response handling as loadSchoolScoreLines, applied to the
     * major card's own filter and state.
     */
    private fun loadMajorScoreLines(forceReload: Boolean) {
        val school = currentSchool ?: return
        val schoolIdValue = school.id?.toString()?.takeIf { it.isNotBlank() } ?: return
        val filter = mutableMajorScoreFilter.value ?: return
        val year = filter.selectedYear?.takeIf { it.isNotBlank() } ?: return
        val province = filter.selectedProvince?.takeIf { it.isNotBlank() } ?: return
        val query = MajorScoreLineQuery(
            page = DEFAULT_PAGE,
            pageSize = DEFAULT_PAGE_SIZE,
            province = province,
            year = year,
            batch = filter.normalizedBatch(),
            optionalClass = filter.normalizedSubject(),
            schoolId = schoolIdValue
        )
        val requestKey = buildMajorScoreRequestKey(query)
        val currentState = mutableMajorScoreState.value ?: MajorScoreUiState()
        if (!forceReload && currentState.requestKey == requestKey && currentState.hasRequested) {
            return
        }
        mutableMajorScoreState.value = MajorScoreUiState(
            requestKey = requestKey,
            query = query,
            loading = true,
            hasRequested = true,
            lines = currentState.lines
        )
        launchRequest(
            { repository.getMajorScoreLines(query)!! },
            {
                val latest = mutableMajorScoreState.value ?: MajorScoreUiState()
                if (latest.requestKey != requestKey) return@launchRequest
                mutableMajorScoreState.value = latest.copy(
                    loading = false,
                    loaded = true,
                    lines = it ?: emptyList()
                )
            },
            error = {
                val latest = mutableMajorScoreState.value ?: MajorScoreUiState()
                if (latest.requestKey != requestKey) return@launchRequest true
                mutableMajorScoreState.value = latest.copy(
                    loading = false,
                    loaded = true,
                    lines = emptyList()
                )
                true
            }
        )
    }

    /**
     * Follows the score-line flow for the enrollment card, with two differences: a missing school
     * id sets an explicit empty reason, and a failure sets a failure reason instead of only
     * clearing the list.
     */
    private fun loadEnrollmentPlans(forceReload: Boolean) {
        val school = currentSchool ?: return
        val schoolIdValue = school.id?.toString()?.takeIf { it.isNotBlank() } ?: run {
            // Unlike the score cards, this shows the user why the card is empty instead of
            // returning silently.
            mutableEnrollmentPlanState.value = EnrollmentPlanUiState(
                loaded = true,
                hasRequested = true,
                emptyReason = "院校缺少 school_id，暂无法加载招生计划"
            )
            return
        }
        val filter = mutableEnrollmentPlanFilter.value ?: return
        val year = filter.selectedYear?.takeIf { it.isNotBlank() } ?: return
        val province = filter.selectedProvince?.takeIf { it.isNotBlank() } ?: return
        val query = AdmissionPlanQuery(
            page = DEFAULT_PAGE,
            pageSize = DEFAULT_PAGE_SIZE,
            province = province,
            year = year,
            optionalClass = filter.normalizedSubject(),
            batch = filter.normalizedBatch(),
            schoolId = schoolIdValue
        )
        val requestKey = buildEnrollmentRequestKey(query)
        val currentState = mutableEnrollmentPlanState.value ?: EnrollmentPlanUiState()
        if (!forceReload && currentState.requestKey == requestKey && currentState.hasRequested) {
            return
        }
        // Building a fresh state drops any empty reason left from a previous failure or missing
        // id.
        mutableEnrollmentPlanState.value = EnrollmentPlanUiState(
            requestKey = requestKey,
            query = query,
            loading = true,
            hasRequested = true,
            plans = currentState.plans
        )
        launchRequest(
            { repository.getAdmissionPlans(query)!! },
            {
                val latest = mutableEnrollmentPlanState.value ?: EnrollmentPlanUiState()
                if (latest.requestKey != requestKey) return@launchRequest
                // A successful response clears the empty reason, so an empty result shows the
                // card's plain empty state.
                mutableEnrollmentPlanState.value = latest.copy(
                    loading = false,
                    loaded = true,
                    plans = it ?: emptyList(),
                    emptyReason = null
                )
            },
            error = {
                val latest = mutableEnrollmentPlanState.value ?: EnrollmentPlanUiState()
                if (latest.requestKey != requestKey) return@launchRequest true
                mutableEnrollmentPlanState.value = latest.copy(
                    loading = false,
                    loaded = true,
                    plans = emptyList(),
                    emptyReason = "招生计划加载失败，请稍后重试"
                )
                true
            }
        )
    }

    /**
     * 加载院校详细信息
     */
    fun getCollegeDetail() {
        // The schoolId path takes priority; stepId and courseId are only used when schoolId is
        // null or empty.
        if (!schoolId.isNullOrEmpty()) {
            // 使用 schoolId 获取院校详情，并同步筛选/请求
            launchRequest(
                {
                    repository.getSchoolInfo(schoolId.orEmpty())!!
                },
                { schoolInfo ->
                    // 提供给外部页面使用
                    mutableSchoolInfo.value = schoolInfo
                    // 同步筛选与请求逻辑
                    if (schoolInfo != null) {
                        // Only a non-null school reaches applySchoolInfo, which starts filter
                        // setup for a new key.
                        applySchoolInfo(schoolInfo)
                    }
                },
                showLoading = true
            )
        } else {
            // 传统方式
            launchRequest(
                {
                    repository.getCollegeInfo(stepId.orEmpty(), courseId.orEmpty())!!
                },
                { result ->
                    mutableCollegeInfo.value = result
                    // 当拿到 schoolInfo 后，初始化页面筛选并触发默认请求
                    val info = result?.schoolInfo
                    // The college-info response may carry no schoolInfo; then collegeInfo is still
                    // published but no filters or card loads start.
                    if (info != null) {
                        applySchoolInfo(info)
                    }
                },
                showLoading = true
            )
        }
    }

    /**
     * Requests enrollment plans for a school, deferring the request when that school's filters are
     * not ready yet.
     */
    fun bindSchoolInfo(schoolInfo: SchoolInfo) {
        applySchoolInfo(schoolInfo)
        // applySchoolInfo may have just reset state, which clears pendingReload, so the flag is
        // set afterwards. It is also set when the key differs because the initializer is still
        // busy with another school or an earlier initializer failed.
        if (filtersInitializing || lastSchoolKey != buildSchoolKey(schoolInfo)) {
            pendingReload = true
            return
        }
        // Non-forced, so repeated binds with unchanged filters do not repeat the request.
        loadEnrollmentPlans(forceReload = false)
    }

    /**
     * Re-applies the school, then reloads both score cards without forcing. Unchanged filters
     * produce no new requests; if the school changed, the initializer handles loading instead,
     * since the filters were reset.
     */
    fun reloadWithSchoolInfo(schoolInfo: SchoolInfo) {
        applySchoolInfo(schoolInfo)
        loadSchoolScoreLines(forceReload = false)
        loadMajorScoreLines(forceReload = false)
    }

    /**
     * Maps a UI source string to its card and field; an unknown source is ignored.
     */
    fun onFilterSelected(source: String, selectedValue: String) {
        when (source) {
            "school_score_year" -> onSchoolScoreYearSelected(selectedValue)
            "school_score_province" -> onSchoolScoreProvinceSelected(selectedValue)
            "school_score_batch" -> onSchoolScoreBatchSelected(selectedValue)
            "school_score_subject" -> onSchoolScoreSubjectSelected(selectedValue)
            "major_score_year" -> onMajorScoreYearSelected(selectedValue)
            "major_score_province" -> onMajorScoreProvinceSelected(selectedValue)
            "major_score_batch" -> onMajorScoreBatchSelected(selectedValue)
            "major_score_subject" -> onMajorScoreSubjectSelected(selectedValue)
            "enrollment_year" -> onEnrollmentYearSelected(selectedValue)
            "enrollment_province" -> onEnrollmentProvinceSelected(selectedValue)
            "enrollment_batch" -> onEnrollmentBatchSelected(selectedValue)
            "enrollment_subject" -> onEnrollmentSubjectSelected(selectedValue)
        }
    }

    /**
     * A year change keeps the card's province and refreshes the batch and subject options for the
     * new year.
     */
    private fun onSchoolScoreYearSelected(value: String) {
        val current = mutableSchoolScoreFilter.value ?: return
        if (current.selectedYear == value) return
        // A null province becomes "", which makes the refresh return without changing anything.
        refreshSchoolScoreDependencies(value, current.selectedProvince ?: "")
    }

    /**
     * A province change refetches the years, because each province can offer a different year list
     * for this school.
     */
    private fun onSchoolScoreProvinceSelected(value: String) {
        val current = mutableSchoolScoreFilter.value ?: return
        if (current.selectedProvince == value) return
        refreshSchoolScoreDependenciesForProvince(value)
    }

    private fun onSchoolScoreBatchSelected(value: String) {
        val current = mutableSchoolScoreFilter.value ?: return
        if (current.selectedBatch == value) return
        // Batch and subject changes need no option refresh, so the filter is updated and the card
        // reloaded straight away.
        updateSchoolScoreFilter { it.copy(selectedBatch = value) }
        loadSchoolScoreLines(forceReload = true)
    }

    private fun onSchoolScoreSubjectSelected(value: String) {
        val current = mutableSchoolScoreFilter.value ?: return
        if (current.selectedSubject == value) return
        updateSchoolScoreFilter { it.copy(selectedSubject = value) }
        loadSchoolScoreLines(forceReload = true)
    }

    /**
     * Mirrors the school score handlers for the major score card.
     */
    private fun onMajorScoreYearSelected(value: String) {
        val current = mutableMajorScoreFilter.value ?: return
        if (current.selectedYear == value) return
        refreshMajorScoreDependencies(value, current.selectedProvince ?: "")
    }

    private fun onMajorScoreProvinceSelected(value: String) {
        val current = mutableMajorScoreFilter.value ?: return
        if (current.selectedProvince == value) return
        refreshMajorScoreDependenciesForProvince(value)
    }

    private fun onMajorScoreBatchSelected(value: String) {
        val current = mutableMajorScoreFilter.value ?: return
        if (current.selectedBatch == value) return
        updateMajorScoreFilter { it.copy(selectedBatch = value) }
        loadMajorScoreLines(forceReload = true)
    }

    private fun onMajorScoreSubjectSelected(value: String) {
        val current = mutableMajorScoreFilter.value ?: return
        if (current.selectedSubject == value) return
        updateMajorScoreFilter { it.copy(selectedSubject = value) }
        loadMajorScoreLines(forceReload = true)
    }

    /**
     * Mirrors the score handlers for the enrollment card; the province handler differs in how it
     * picks the year.
     */
    private fun onEnrollmentYearSelected(value: String) {
        val current = mutableEnrollmentPlanFilter.value ?: return
        if (current.selectedYear == value) return
        refreshEnrollmentDependencies(value, current.selectedProvince ?: "")
    }

    private fun onEnrollmentProvinceSelected(value: String) {
        val current = mutableEnrollmentPlanFilter.value ?: return
        if (current.selectedProvince == value) return
        refreshEnrollmentDependenciesForProvince(value)
    }

    private fun onEnrollmentBatchSelected(value: String) {
        val current = mutableEnrollmentPlanFilter.value ?: return
        if (current.selectedBatch == value) return
        updateEnrollmentFilter { it.copy(selectedBatch = value) }
        loadEnrollmentPlans(forceReload = true)
    }

    private fun onEnrollmentSubjectSelected(value: String) {
        val current = mutableEnrollmentPlanFilter.value ?: return
        if (current.selectedSubject == value) return
        updateEnrollmentFilter { it.copy(selectedSubject = value) }
        loadEnrollmentPlans(forceReload = true)
    }

    /**
     * A null filter is replaced by a default before the transform, so these helpers always write a
     * non-null value.
     */
    private fun updateEnrollmentFilter(transform: (EnrollmentPlanFilterState) -> EnrollmentPlanFilterState) {
        val current = mutableEnrollmentPlanFilter.value
        mutableEnrollmentPlanFilter.value = transform(current ?: EnrollmentPlanFilterState())
    }

    private fun updateMajorScoreFilter(transform: (ScoreCardFilterState) -> ScoreCardFilterState) {
        val current = mutableMajorScoreFilter.value
        mutableMajorScoreFilter.value = transform(current ?: ScoreCardFilterState())
    }

    private fun updateSchoolScoreFilter(transform: (ScoreCardFilterState) -> ScoreCardFilterState) {
        val current = mutableSchoolScoreFilter.value
        mutableSchoolScoreFilter.value = transform(current ?: ScoreCardFilterState())
    }

    /**
     * Switches the school score card to a new province, then refetches years, batches and subjects
     * before reloading.
     */
    private fun refreshSchoolScoreDependenciesForProvince(province: String) {
        if (province.isBlank()) return
        // The year is read before any update so it can be kept if the new province still offers
        // it.
        val currentYear = mutableSchoolScoreFilter.value?.selectedYear ?: ""
        // The province is written immediately, so selecting the same province again while this
        // loads is ignored by onSchoolScoreProvinceSelected.
        updateSchoolScoreFilter { it.copy(selectedProvince = province) }
        viewModelScope.launch {
            // With no school id the province stays changed but no options or lines are fetched.
            val currentSchoolId = currentSchool?.id ?: return@launch
            val yearOptions = fetchYearOptions(currentSchoolId, province)
            // For example, with current year "2024" and new years ["2023", "2024"], "2024" stays
            // selected; with ["2022", "2023"] pickEnrollmentYear chooses.
            val updatedYear =
                if (yearOptions.years.contains(currentYear)) currentYear
                else pickEnrollmentYear(yearOptions)
            // The options are cleared first so the old province's batches and subjects are not
            // offered while the new ones load.
            mutableSchoolScoreFilter.value = mutableSchoolScoreFilter.value?.copy(
                yearOptions = yearOptions.years,
                selectedYear = updatedYear,
                batchOptions = emptyList(),
                selectedBatch = "全部批次",
                subjectOptions = emptyList(),
                selectedSubject = "全部科类"
            )
            // A blank year means the province has no years (or they failed to load). Options stay
            // empty, no lines are loaded, and the card shows its empty state instead of the last
            // province's lines.
            if (updatedYear.isBlank()) {
                mutableSchoolScoreState.value = SchoolScoreUiState(loaded = true, hasRequested = true)
                return@launch
            }
            val batches = fetchBatchOptions(updatedYear, province)
            val subjects = fetchSubjectOptions(updatedYear, province)
            mutableSchoolScoreFilter.value = mutableSchoolScoreFilter.value?.copy(
                yearOptions = yearOptions.years,
                selectedYear = updatedYear,
                batchOptions = batches,
                selectedBatch = "全部批次",
                subjectOptions = subjects,
                selectedSubject = "全部科类"
            )
            // Forced, because batch and subject were reset and the options may have changed even
            // when the key matches.
            loadSchoolScoreLines(forceReload = true)
        }
    }

    /**
     * Applies a new year for the school score card, resets batch and subject, then fetches their
     * options and reloads.
     */
    private fun refreshSchoolScoreDependencies(year: String, province: String) {
        // Blank values return before any update, leaving the filter untouched.
        if (year.isBlank() || province.isBlank()) return
        updateSchoolScoreFilter {
            it.copy(
                selectedYear = year,
                selectedProvince = province,
                batchOptions = emptyList(),
                selectedBatch = "全部批次",
                subjectOptions = emptyList(),
                selectedSubject = "全部科类"
            )
        }
        viewModelScope.launch {
            // 拉取批次与科目
            val batches = fetchBatchOptions(year, province)
            val subjects = fetchSubjectOptions(year, province)
            // If the user picked another year or province while the options were loading, this
            // result is dropped and the newer refresh completes instead.
            if (mutableSchoolScoreFilter.value?.let { it.selectedYear == year && it.selectedProvince == province } != true) return@launch
            updateSchoolScoreFilter {
                it.copy(
                    selectedYear = year,
                    selectedProvince = province,
                    batchOptions = batches,
                    selectedBatch = "全部批次",
                    subjectOptions = subjects,
                    selectedSubject = "全部科类"
                )
            }
            loadSchoolScoreLines(forceReload = true)
        }
    }

    /**
     * Same flow as the school score province refresh, applied to the major card's filter and
     * state.
     */
    private fun refreshMajorScoreDependenciesForProvince(province: String) {
        if (province.isBlank()) return
        val currentYear = mutableMajorScoreFilter.value?.selectedYear ?: ""
        updateMajorScoreFilter { it.copy(selectedProvince = province) }
        viewModelScope.launch {
            val currentSchoolId = currentSchool?.id ?: return@launch
            val yearOptions = fetchYearOptions(currentSchoolId, province)
            val updatedYear =
                if (yearOptions.years.contains(currentYear)) currentYear
                else pickEnrollmentYear(yearOptions)
            mutableMajorScoreFilter.value = mutableMajorScoreFilter.value?.copy(
                yearOptions = yearOptions.years,
                selectedYear = updatedYear,
                batchOptions = emptyList(),
                selectedBatch = "全部批次",
                subjectOptions = emptyList(),
                selectedSubject = "全部科类"
            )
            if (updatedYear.isBlank()) {
                mutableMajorScoreState.value = MajorScoreUiState(loaded = true, hasRequested = true)
                return@launch
            }
            val batches = fetchBatchOptions(updatedYear, province)
            val subjects = fetchSubjectOptions(updatedYear, province)
            mutableMajorScoreFilter.value = mutableMajorScoreFilter.value?.copy(
                yearOptions = yearOptions.years,
                selectedYear = updatedYear,
                batchOptions = batches,
                selectedBatch = "全部批次",
                subjectOptions = subjects,
                selectedSubject = "全部科类"
            )
            loadMajorScoreLines(forceReload = true)
        }
    }

    /**
     * Same flow as the school score year refresh, applied to the major card's filter and state.
     */
    private fun refreshMajorScoreDependencies(year: String, province: String) {
        if (year.isBlank() || province.isBlank()) return
        updateMajorScoreFilter {
            it.copy(
                selectedYear = year,
                selectedProvince = province,
                batchOptions = emptyList(),
                selectedBatch = "全部批次",
                subjectOptions = emptyList(),
                selectedSubject = "全部科类"
            )
        }
        viewModelScope.launch {
            val batches = fetchBatchOptions(year, province)
            val subjects = fetchSubjectOptions(year, province)
            if (mutableMajorScoreFilter.value?.let { it.selectedYear == year && it.selectedProvince == province } != true) return@launch
            updateMajorScoreFilter {
                it.copy(
                    selectedYear = year,
                    selectedProvince = province,
                    batchOptions = batches,
                    selectedBatch = "全部批次",
                    subjectOptions = subjects,
                    selectedSubject = "全部科类"
                )
            }
            loadMajorScoreLines(forceReload = true)
        }
    }

    /**
     * Switches the enrollment card to a new province. Unlike the score cards, the year is always
     * picked again from the new list instead of keeping the current one.
     */
    private fun refreshEnrollmentDependenciesForProvince(province: String) {
        if (province.isBlank()) return
        // Without a school id, this returns before the province is written, so the filter keeps
        // its old province.
        val currentSchoolId = currentSchool?.id ?: return
        updateEnrollmentFilter { it.copy(selectedProvince = province) }
        viewModelScope.launch {
            val yearOptions = fetchYearOptions(currentSchoolId, province)
            // For example, years ["2023", "2024"] with enrollment year "2024" select "2024" even
            // if "2023" was selected before; an empty list gives "".
            val year = pickEnrollmentYear(yearOptions)
            val batches = if (year.isBlank()) emptyList() else fetchBatchOptions(year, province)
            val subjects = if (year.isBlank()) emptyList() else fetchSubjectOptions(year, province)
            updateEnrollmentFilter {
                it.copy(
                    yearOptions = yearOptions.years,
                    selectedYear = year,
                    selectedProvince = province,
                    batchOptions = batches,
                    selectedBatch = "全部批次",
                    subjectOptions = subjects,
                    selectedSubject = "全部科类"
                )
            }
            // Plans are not requested when the province has no year; the card shows its empty
            // state instead of the last province's plans.
            if (year.isNotBlank()) {
                loadEnrollmentPlans(forceReload = true)
            } else {
                mutableEnrollmentPlanState.value = EnrollmentPlanUiState(loaded = true, hasRequested = true)
            }
        }
    }

    /**
     * Same flow as the score-card year refresh, applied to the enrollment filter and plans.
     */
    private fun refreshEnrollmentDependencies(year: String, province: String) {
        if (year.isBlank() || province.isBlank()) return
        updateEnrollmentFilter {
            it.copy(
                selectedYear = year,
                selectedProvince = province,
                batchOptions = emptyList(),
                selectedBatch = "全部批次",
                subjectOptions = emptyList(),
                selectedSubject = "全部科类"
            )
        }
        viewModelScope.launch {
            val batches = fetchBatchOptions(year, province)
            val subjects = fetchSubjectOptions(year, province)
            if (mutableEnrollmentPlanFilter.value?.let { it.selectedYear == year && it.selectedProvince == province } != true) return@launch
            updateEnrollmentFilter {
                it.copy(
                    selectedYear = year,
                    selectedProvince = province,
                    batchOptions = batches,
                    selectedBatch = "全部批次",
                    subjectOptions = subjects,
                    selectedSubject = "全部科类"
                )
            }
            loadEnrollmentPlans(forceReload = true)
        }
    }

    /**
     * Any failure, including a null response, returns an empty list; the initializer treats an
     * empty list as a failed load.
     */
    private suspend fun fetchProvinceOptions(): List<String> {
        return try {
            repository.getProvinceOptions()!!
                .unwrapData()
                .removeBlankEntries()
        } catch (error: Throwable) {
            emptyList()
        }
    }

    private suspend fun fetchYearOptions(schoolId: Long, province: String): CollegeFilterYears {
        return try {
            // Any failure returns default year options; callers read an empty year list as no
            // years, which leads to the empty card state or a filter error.
            normalizeYearOptions(repository.getCollegeFilterYears(schoolId, province)!!.unwrapData())
        } catch (error: Throwable) {
            // 异常时返回空选项
            CollegeFilterYears()
        }
    }

    // 去除空白年份，并把招生年份修剪为空时置为 null
    private fun normalizeYearOptions(options: CollegeFilterYears): CollegeFilterYears {
        // For example, years [" ", "2024", "2024", "2023"] become ["2024", "2023"]; an enrollment
        // year of " 2024 " becomes "2024" and a blank one becomes null.
        val years = options.years.removeBlankEntries()
        val enrollmentYear = options.enrollmentYear?.trim()?.takeIf { it.isNotBlank() }
        return options.copy(enrollmentYear = enrollmentYear, years = years)
    }

    /**
     * Returns "" for an empty list; callers check for blank before using the year.
     */
    private fun pickEnrollmentYear(options: CollegeFilterYears): String {
        val years = options.years
        if (years.isEmpty()) return ""
        // 优先使用接口返回的招生年份（需在年份列表中）
        val preferred = options.enrollmentYear?.takeIf { years.contains(it) }
        // The preferred year is used only when the list contains it exactly; otherwise the first
        // listed year wins.
        if (preferred != null) return preferred
        // 否则使用列表中的第一个年份
        return years.first()
    }

    /**
     * Any failure returns an empty list, which leaves the card with no batch options but still
     * lets it load.
     */
    private suspend fun fetchBatchOptions(year: String, province: String): List<String> {
        return try {
            repository.getBatchOptions(year, province)!!
                .unwrapData()
                .removeBlankEntries()
        } catch (error: Throwable) {
            emptyList()
        }
    }

    /**
     * Any failure returns an empty list, which leaves the card with no subject options but still
     * lets it load.
     */
    private suspend fun fetchSubjectOptions(year: String, province: String): List<String> {
        return try {
            repository.getSubjectOptions(year, province)!!
                .unwrapData()
                .removeBlankEntries()
        } catch (error: Throwable) {
            emptyList()
        }
    }


    private fun List<String>.removeBlankEntries(): List<String> {
        // Drops blank entries and later duplicates while keeping the order of first appearance;
        // entries are not trimmed, so " 2024" and "2024" stay distinct.
        return filterNot { it.isBlank() }.distinct()
    }

    /**
     * The three key builders share toRequestKey, so keys from different cards use the same format.
     */
    private fun buildEnrollmentRequestKey(query: AdmissionPlanQuery): String {
        return toRequestKey(query.toQueryMap())
    }

    private fun buildMajorScoreRequestKey(query: com.melrevex.fxvip.bean.vip.MajorScoreLineQuery): String {
        return toRequestKey(query.toQueryMap())
    }

    private fun buildSchoolScoreRequestKey(query: SchoolScoreLineQuery): String {
        return toRequestKey(query.toQueryMap())
    }

    // 按键排序后拼接，保证相同参数得到相同的请求标识
    private fun toRequestKey(params: Map<String, String>): String {
        // For example, {year=2024, page=1, province=A} becomes "page=1&province=A&year=2024",
        // whatever the map's iteration order.
        return params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
    }

    /**
     * options must be non-empty, since first() throws on an empty list; the initializer checks for
     * that before calling this.
     */
    private fun pickLocalOrFirst(options: List<String>): String {
        val local = LocationUtils.getUserProvince()
        return options.firstOrNull { it == local } ?: options.first()
    }

    /**
     * Marks all three cards as loaded and empty. copy keeps each card's request key, and only the
     * enrollment card gets a visible reason.
     */
    private fun showFilterLoadError() {
        mutableSchoolScoreState.value = (mutableSchoolScoreState.value ?: SchoolScoreUiState()).copy(
            loading = false,
            loaded = true,
            hasRequested = true,
            lines = emptyList()
        )
        mutableMajorScoreState.value = (mutableMajorScoreState.value ?: MajorScoreUiState()).copy(
            loading = false,
            loaded = true,
            hasRequested = true,
            lines = emptyList()
        )
        mutableEnrollmentPlanState.value = (mutableEnrollmentPlanState.value ?: EnrollmentPlanUiState()).copy(
            loading = false,
            loaded = true,
            hasRequested = true,
            plans = emptyList(),
            emptyReason = "筛选条件加载失败，请稍后重试"
        )
    }


    /**
     * For example, id 1024 gives "1024"; a null id with name "X" gives "X"; a missing id and blank
     * name give null.
     */
    private fun buildSchoolKey(school: SchoolInfo): String? {
        return when {
            !school.id?.toString().isNullOrBlank() -> school.id?.toString()
            !school.name.isNullOrBlank() -> school.name
            else -> null
        }
    }
}
