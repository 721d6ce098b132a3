/*
 * Holds state of the course-detail page for its observers: a title event, share data exposed
 * read-only through shareInfo, share UI data, a share title and the source page.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.bean.local.product.ProductShareBean
import com.melrevex.fxvip.ui.course.share.ProductShareUiModel

/**
 * @desc : 课程详情
 */
class CourseDetailViewModel : BaseViewModel() {
    val titleEvent = EventLiveData<String>()
    val shareData = MutableLiveData<ProductShareBean>()
    val shareInfo: LiveData<ProductShareBean> = shareData
    val shareUiData = MutableLiveData<ProductShareUiModel>()
    /**
     * Keeps the first non-empty title: once one is held, later sets are dropped, while a null or
     * empty one can still be replaced.
     */
    var shareTitle: String? = null
        set(value) {
            if (field.isNullOrEmpty()) {
                field = value
            }
        }

    /**
     * postValue lets callers on any thread send the title.
     */
    fun postTitle(title: String) {
        titleEvent.postValue(title)
    }

    /**
     * The page the user came from; the course view is reported with it.
     */
    private var sourcePage: String? = null

    fun setSourcePage(page: String?) {
        sourcePage = page
    }

    fun getSourcePage(): String? = sourcePage
}
