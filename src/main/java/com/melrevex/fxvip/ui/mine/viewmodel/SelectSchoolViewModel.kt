/*
 * Backs a school and major picker: each search sends its keyword to the API service through
 * launchRequest and, on success, publishes the result to LiveData that the screen observes. The
 * mutable holders stay private, so only this model writes them.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.vip.AdmittedCollegeBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class SelectSchoolViewModel : BaseViewModel() {
    /**
     * 可用
     */
    var enabled = true

    /**
     * Null means either no search has succeeded yet or the response itself was null.
     */
    private val mutableSchools = MutableLiveData<List<AdmittedCollegeBean>?>()
    val schools: LiveData<List<AdmittedCollegeBean>?>
        get() = mutableSchools

    private val mutableMajors = MutableLiveData<List<String>?>()
    val majors: LiveData<List<String>?>
        get() = mutableMajors

    private val mutableLoading = MutableLiveData<Boolean?>()
    val loading: LiveData<Boolean?>
        get() = mutableLoading

    /**
     * 搜索专业名称列表
     */
    fun searchMajor(keyword: String) {
        launchRequest(
            block = {
                getApiService().getMajorNameList(keyword)
            },
            success = {
                mutableMajors.value = it?.toList()
            },
            showLoading = true)
    }

    /**
     * 搜索学校列表
     */
    fun searchSchool(keyword: String) {
        launchRequest(
            block = {
                getApiService().searchAdmittedColleges(keyword)
            },
            success = {
                mutableSchools.value = it
            },
            showLoading = true)
    }

    /**
     * 学校已经选过
     */
    fun onSchoolSelected(selectSchool: AdmittedCollegeBean) {
    }
}
