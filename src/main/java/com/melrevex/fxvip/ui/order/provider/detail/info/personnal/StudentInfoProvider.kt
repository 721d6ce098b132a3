/*
 * Builds the student-information section of an order detail. It adds a name row and an ID card
 * row, each only when isReal is true and the value is not blank. The ID card number goes through
 * maskMiddle(3, 4) before it is shown, and a section with no rows becomes null.
 */
package com.melrevex.fxvip.ui.order.provider.detail.info.personnal

import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.bean.local.order.OrderDetailOrderInfoModel
import com.melrevex.fxvip.utils.extensions.maskMiddle

/**
 * 构建学员信息部分
 *
 * 若 [OrderDetailBean.isReal] 不为 true 或关键数据为空，则返回 null。
 */
fun createStudentInfo(detail: OrderDetailBean): OrderDetailOrderInfoModel? {
    // isReal is nullable, and null counts as not real, so both rows are skipped in that case.
    val hasData = detail.isReal == true

    val itemList = buildList {
        detail.studentName
            ?.takeIf { hasData && it.isNotBlank() }
            ?.let {
                add(
                    OrderDetailInfoListType.Basic(
                        title = R.string.real_name,
                        content = it
                    )
                )
            }
        detail.studentIdCard
            ?.takeIf { hasData && it.isNotBlank() }
            ?.let {
                add(
                    OrderDetailInfoListType.Basic(
                        title = R.string.student_identity_card,
                        content = it.maskMiddle(3, 4)
                    )
                )
            }
    }

    // Returning null rather than an empty model lets callers leave the section out entirely.
    return if (itemList.isEmpty()) null else OrderDetailOrderInfoModel(itemList)
}
