package com.melrevex.fxvip.bean.local.order

import androidx.compose.ui.graphics.Color
import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog.BundledRightsDialogItem

/**
 * Description : 订单详情内容：用户权益
 */
data class OrderDetailUserRightsModel(
    val items: List<BundledRightsDialogItem>,
    val titleColor: Color
)
