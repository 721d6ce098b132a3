/*
 * Keeps the state of a form for a user's exam year, province and score, and submits it through
 * apiService. loadInfo should run first: it fills the three fields from the stored info, starts
 * the year and province list requests, and sets inputNeeded, which submit reads to pick the update
 * endpoint. loadSubjects uses the current province, which comes from loadInfo's result or from
 * setProvince. Results reach the screen only through the LiveData fields, and a successful submit
 * posts true on submitEvent.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.NewMemberSubjectBean
import com.melrevex.fxvip.bean.NewMemberYearBean
import com.melrevex.fxvip.bean.ProvinceBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class UserNCEEInfoInputViewModel : BaseViewModel() {
  private val yearData = MutableLiveData<String>()
  val yearLiveData: LiveData<String> = yearData

  private val provinceData = MutableLiveData<String>()
  val provinceLiveData: LiveData<String> = provinceData

  private val scoreData = MutableLiveData<String>()
  val scoreLiveData: LiveData<String> = scoreData

  private val provinceListData = MutableLiveData<List<String>?>()
  val provinceListLiveData: LiveData<List<String>?> = provinceListData

  private val yearListData = MutableLiveData<List<String>?>()
  val yearListLiveData: LiveData<List<String>?> = yearListData

  private val subjectListData = MutableLiveData<List<NewMemberSubjectBean>?>()
  val subjectListLiveData: LiveData<List<NewMemberSubjectBean>?> = subjectListData

  // True when the stored info is missing or incomplete; selects the endpoint used by submit
  private var inputNeeded = false

  private val infoData = MutableLiveData<UserNCEEInfoBean?>()
  internal val infoLiveData: LiveData<UserNCEEInfoBean?> = infoData

  internal val submitEvent = EventLiveData<Boolean>()

  internal fun loadInfo() {
    launchRequest(block = {
      apiService.getUserNCEEInfo(null)
    }, success = {
      provinceData.value = it?.province
      yearData.value = it?.year
      scoreData.value = it?.score
      infoData.value = it
      inputNeeded = it == null || !it.checkIfFilled()
    })
    // These two requests start here, outside the success callback, so they do not wait on the info
    // request or depend on its result.
    loadYears()
    loadProvinces()
  }

  private fun loadProvinces() {
    // Maps the response to province names and moves the one stored under "home_current_province"
    // to the front, e.g. [A, B, C] with B stored gives [B, A, C]; a null response sets the list to
    // null.
    launchRequest(block = {
      apiService.getProvinces()
    }, success = {
      provinceListData.value = it?.province?.map { it.province }?.moveToFront(
        KVDataPersistenceUtils.readObject(
          KVDataPersistenceUtils.persistance, "home_current_province",
          ProvinceBean.Province::class.java
        )?.province
      )?.toMutableList()
    })
  }

  private fun loadYears() {
    launchRequest(block = {
      apiService.getNewMemberYears()
    }, success = {
      yearListData.value = it?.years
    })
  }

  /**
   * If loadInfo has not succeeded yet, inputNeeded is still false and updateCollegeDetail is the
   * endpoint used.
   */
  internal fun submit(data: HashMap<String, String>) {
    launchRequest(block = {
      if (inputNeeded) apiService.updateCollegeInfo(
        data
      )
      else apiService.updateCollegeDetail(data)
    }, success = {
      submitEvent.postValue(true)
    })
  }

  internal fun loadSubjects() {
    // With no province, or an empty one, no request is made and the subject list keeps its last
    // value.
    provinceData.value?.takeIf { it.isNotEmpty() }?.let {
      launchRequest(block = {
        apiService.getSubjectList(it)
      }, success = {
        subjectListData.value = it?.toMutableList()
      })
    }
  }

  internal fun setScore(newScore: String) {
    scoreData.value = newScore
  }

  internal fun setProvince(newProvince: String) {
    provinceData.value = newProvince
  }

  internal fun setYear(newYear: String) {
    yearData.value = newYear
  }

  /**
   * indexOf finds the first equal element, so only that copy moves and any later duplicates stay
   * where they are; a missing or null element leaves the list as it was.
   */
  private fun <T> List<T>.moveToFront(element: T?): List<T> {
    if (element == null) return this
    val index = this.indexOf(element)
    return if (index == -1) this // Element not found, return the original list
    else {
      val elementToMove = this[index]
      val mutableList = this.toMutableList()
      mutableList.removeAt(index)
      listOf(elementToMove) + mutableList
    }
  }
}
