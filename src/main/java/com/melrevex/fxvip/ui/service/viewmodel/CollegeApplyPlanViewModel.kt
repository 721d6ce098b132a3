package com.melrevex.fxvip.ui.service.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.vip.ServiceProcessPlanFormBean
import com.melrevex.fxvip.utils.extensions.launchRequest

/**
 * 填报方案
 */
class CollegeApplyPlanViewModel : BaseViewModel() {
    var courseId: String = ""
    var stepId: String = ""

    var editable: Boolean = true

    private val mutablePlanForm = MutableLiveData<ServiceProcessPlanFormBean>()
    /**
     * Read-only view, so only this class can update the form.
     */
    val planForm: LiveData<ServiceProcessPlanFormBean>
        get() = mutablePlanForm

    /**
     * Reads stepId and courseId when called, so set both first; unset ids go out as empty
     * strings. A failed request leaves planForm unchanged.
     */
    fun loadPlanForm() {
        launchRequest(
            block = {
                getApiService().getVolunteerPlanForm(stepId, courseId)
            },
            success = {
                mutablePlanForm.value = it
            },
            showLoading = true
        )
    }
}
