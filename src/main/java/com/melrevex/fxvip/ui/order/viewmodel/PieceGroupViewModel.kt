/*
 * Loads pages of group orders from the API, 20 per request, and publishes the results through
 * three event streams. A page load posts the page and then the done event, and on error posts only
 * the done event, so anyone waiting on done is released either way. A single-item refresh
 * re-fetches the whole page and emits just the matching entry together with its position.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.GroupOrderBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.utils.extensions.launchRequest

/**
 * 拼团订单列表ViewModel
 */
class PieceGroupViewModel : BaseViewModel() {
    @Suppress("DEPRECATION")
    private val pageEvent = EventLiveData<PageBean<GroupOrderBean>>()

    @Suppress("DEPRECATION")
    private val itemEvent = EventLiveData<Pair<Int, GroupOrderBean>>()

    @Suppress("DEPRECATION")
    private val doneEvent = EventLiveData<Unit>()

    fun getPageEvent(): EventLiveData<PageBean<GroupOrderBean>> = pageEvent
    fun getItemEvent(): EventLiveData<Pair<Int, GroupOrderBean>> = itemEvent
    fun getDoneEvent(): EventLiveData<Unit> = doneEvent

    /**
     * On success the page is posted before done, so an observer of done can rely on the page event
     * having been posted first; the error lambda returns false to launchRequest.
     */
    fun loadGroupOrderList(orderUuid: String?, page: Int) {
        launchRequest({ getApiService().getGroupOrderList(orderUuid, page, 20) },
            success = {
                @Suppress("DEPRECATION")
                pageEvent.postValue(it)
                @Suppress("DEPRECATION")
                doneEvent.postValue(Unit)
            },
            error = {
                @Suppress("DEPRECATION")
                doneEvent.postValue(Unit)
                false
            })
    }

    /**
     * Re-requests the page that held the item and matches it by pgb_uuid, because no single-item
     * request is used here; index is passed back unchanged so the observer can replace that row.
     */
    fun refreshGroupOrderItem(
        orderUuid: String?,
        page: Int,
        index: Int,
        current: GroupOrderBean
    ) {
        launchRequest({ getApiService().getGroupOrderList(orderUuid, page, 20) },
            success = {
                val latest = it?.results?.find { item -> item.pgb_uuid == current.pgb_uuid }
                if (latest != null) {
                    @Suppress("DEPRECATION")
                    itemEvent.postValue(index to latest)
                }
            },
            error = { true })
    }
}
