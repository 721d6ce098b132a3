/*
 * Keeps a header adapter in step with whether the main list has items, then hands new data to the
 * main adapter.
 */
package com.melrevex.fxvip.utils.extensions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

fun <T, R> List<T>.submitListWithHeader(
    adapter: BaseQuickAdapter<T, *>,
    diffCallback: BaseQuickDiffCallback<T>,
    headerAdapter: BaseQuickAdapter<R, *>,
    useSetNewData: Boolean,
    headerDataFactory: () -> List<R>,
) {
    syncHeaderData(headerAdapter, headerDataFactory)

    if (useSetNewData) {
        adapter.setNewData(this)
    } else {
        // This branch does not pass the receiver list; the new items come from diffCallback.
        adapter.setNewDiffData(diffCallback)
    }
}


fun <T, R> List<T>.syncHeaderData(
    headerAdapter: BaseQuickAdapter<R, *>,
    headerDataFactory: () -> List<R>,
) {
    val hasData = this.isNotEmpty() //此前数据不为空
    val headerEmpty = headerAdapter.itemCount == 0 //头部数据为空

    // The factory runs only when the list has items and the header is empty, so an existing header
    // is left as is; an empty list clears a filled header.
    if (hasData && headerEmpty) {
        headerAdapter.setNewData(headerDataFactory())
    } else if (!hasData && !headerEmpty) {
        headerAdapter.setNewData(emptyList())
    }
}
