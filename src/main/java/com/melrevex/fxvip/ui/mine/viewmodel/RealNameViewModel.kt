/*
 * Loads student identity info for display and lets the screen edit name and ID card directly on
 * the observed object, then saves those edits through the API. studentInfo is a separate snapshot
 * of loaded or saved data, so completeness checks ignore unsaved edits. A successful save merges
 * the response into both copies, then posts a change event, a toast and an activity finish. Error
 * code 50111 is sent to errorMessage instead.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.baserx.RxManager
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.StudentIdentityInfoBean
import com.melrevex.fxvip.bean.copyOrNew
import com.melrevex.fxvip.utils.extensions.launchRequest

class RealNameViewModel : BaseViewModel() {

    private val mutableStudentInfo = MutableLiveData<StudentIdentityInfoBean>()
    private val studentInfoLiveData: LiveData<StudentIdentityInfoBean> = mutableStudentInfo

    /**
     * Stays null when the load returned no data, so isIdentityComplete then returns false and the
     * merge after a save keeps it null.
     */
    private var studentInfo: StudentIdentityInfoBean? = null

    private val rxManager = RxManager()
    private val errorMessage = EventLiveData<String>()
    private fun updateMinePage() {
        RxManager().postEvent(AppConstant.eventUserInfoOrExamInfoChanged, null)
    }
    fun getErrorMessageEvent(): EventLiveData<String> = errorMessage
    fun getStudentInfoLiveData(): LiveData<StudentIdentityInfoBean> = studentInfoLiveData
    override fun onCleared() {
        rxManager.clear()
        super.onCleared()
    }


    fun loadStudentIdentityInfo() {
        launchRequest(
            block = { getApiService().getStudentIdentityInfo() },
            success = { data ->
                if (data != null) {
                    mutableStudentInfo.value = data
                    // A copy keeps the snapshot unchanged by updateStudentName and updateIdCard,
                    // which mutate the observed object.
                    studentInfo = data.copy()
                } else {
                    // 没有数据时创建一个新的空对象
                    mutableStudentInfo.value = StudentIdentityInfoBean()
                }
            },
            showLoading = true
        )
    }

    private var pendingValue: String? = null
    fun getPendingValue(): String? = pendingValue

    fun updateStudentName(studentName: String) {
        // Mutates in place without setting a new value, so observers are not notified, and does
        // nothing before the first load.
        studentInfoLiveData.value?.studentName = studentName
    }

    fun updateIdCard(idCard: String) {
        studentInfoLiveData.value?.idCard = idCard
    }

    fun isIdentityComplete(): Boolean {
        return !studentInfo?.studentName.isNullOrBlank() && !studentInfo?.idCard.isNullOrBlank()
    }

    fun setPendingValue(value: String?) {
        pendingValue = value
    }

    fun saveStudentInfo() {
        launchRequest(
            block = {
                val currentInfo = studentInfoLiveData.value
                val params = currentInfo?.getUpdateMap().orEmpty()
                getApiService().updateStudentInfo(params)
            },
            success = { updatedInfo: StudentIdentityInfoBean? ->
                updatedInfo?.let {
                    val old = mutableStudentInfo.value
                    // Before any load, old is null, so the displayed value becomes null too.
                    mutableStudentInfo.value = old?.let { prev -> prev.copyOrNew(it) }
                    studentInfo = studentInfo?.copyOrNew(it)
                    eventPost.postValue("student_info_changed" to studentInfo)
                    updateMinePage()
                    showToast.postValue("认证成功")
                    finishActivity.postValue(0)
                }
            },
            showLoading = true,
            error = {
                if (it.code == AppConstant.ApiStatus.code50111) {
                    getErrorMessageEvent().postValue(it.message ?: "")
                    true
                }
                else{
                    false
                }
            }
        )
    }
}
