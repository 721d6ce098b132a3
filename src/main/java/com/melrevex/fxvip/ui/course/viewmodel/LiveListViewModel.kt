/*
 * Keeps a growing list of teacher live entries, fetched ten per page and exposed as read-only
 * LiveData. refresh resets pageNum to 1 and loadMore asks for the next page, and both go through
 * loadLives. The accumulated list, pageNum and the server's total count are shared: the count
 * decides whether pageNum advances and whether loadMore sends a request at all.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.TeacherLiveBean
import com.melrevex.fxvip.utils.extensions.launchRequest

@StabilityInferred(parameters = 0)
class LiveListViewModel : BaseViewModel() {

    private val teacherListData = MutableLiveData<List<TeacherLiveBean>>()
    val teacherList: LiveData<List<TeacherLiveBean>> = teacherListData
    /**
     * Page the next request fetches, advanced only when a successful load leaves the list shorter
     * than the count.
     */
    private var pageNum = 1

    private var totalCountData = MutableLiveData<Int>()
    var totalCount: LiveData<Int> = totalCountData
    var failEvent = EventLiveData<Boolean>()

    // 获取老师列表
    private fun loadLives() {
        launchRequest({
            apiService.getTeacherLivePage(false, pageNum, 10)
        }, {
            // Works on a copy and publishes a new list, so observers see a fresh value.
            val curList = teacherListData.value?.toMutableList() ?: mutableListOf()
            if (pageNum == 1) {
                curList.clear()
                curList.addAll(it?.results ?: mutableListOf())
                teacherListData.value = curList.toList()
            } else {
                // An empty later page leaves the list, count and pageNum untouched; failEvent only
                // ends the load-more spinner.
                if (it?.results.isNullOrEmpty()) {
                    failEvent.postValue(true)
                    return@launchRequest
                } else {
                    curList.addAll(it?.results ?: mutableListOf())
                    teacherListData.value = curList.toList()
                }
            }
            totalCountData.value = it?.count ?: 0
            // With a count of 25, pages give sizes 10, 20 and 25, so pageNum goes to 2, then 3,
            // and stays 3 once the sizes match.
            if (totalCountData.value != teacherList.value?.size) {
                pageNum++
            }
        }, error = {
            failEvent.postValue(true)
            false
        })
    }

    fun loadMore() {
        val total = totalCountData.value
        // Before any load the total is null, so the request proceeds.
        if (total != null && total == teacherListData.value?.size) return
        loadLives()
    }

    fun refresh() {
        pageNum = 1
        loadLives()
    }
}
